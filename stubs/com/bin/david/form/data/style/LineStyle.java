package com.bin.david.form.data.style;

/**
 * Stand-in for SmartTable's LineStyle: the grid of a part of the table, as lines of a width (px)
 * and colour, or (fill) as cells filled with the colour.
 */
public class LineStyle {
    private final float width;
    private int color;
    private boolean fill;

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public boolean isFill() {
        return fill;
    }
}
