package com.bin.david.form.data.style;

/**
 * Stand-in for SmartTable's FontStyle: text size (px) and colour.
 */
public class FontStyle {
    private final int textSize;
    private final int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
