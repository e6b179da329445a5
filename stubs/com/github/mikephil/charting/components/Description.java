package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: a text drawn right-aligned at a position of the
 * chart (by default its bottom right corner).
 */
public class Description extends ComponentBase {
    /**
     * Empty here; MPAndroidChart starts with "Description Label".
     */
    private String text = "";
    private float x = Float.NaN;
    private float y = Float.NaN;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
