package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label.
 */
public class ValueFormatter {

    public String getAxisLabel(float value, AxisBase axis) {
        // MPAndroidChart's default label is String.valueOf(value).
        return new DecimalFormat("#.#").format(value);
    }
}
