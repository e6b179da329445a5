package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's Legend: the key under the chart, one form and label a data set.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = Utils.convertDpToPixel(8f);
    private float formLineWidth = Utils.convertDpToPixel(3f);
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /**
     * @param size in dp
     */
    public void setFormSize(float size) {
        // Stored in pixels here, so getFormSize returns pixels, while MPAndroidChart's Legend
        // keeps and returns the dp value.
        formSize = Utils.convertDpToPixel(size);
    }

    public float getFormSize() {
        return formSize;
    }

    /**
     * @param width in dp
     */
    public void setFormLineWidth(float width) {
        // Likewise pixels here, where the library keeps dp.
        formLineWidth = Utils.convertDpToPixel(width);
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }
}
