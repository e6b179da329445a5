package com.bin.david.form.data.format.bg;

/**
 * Stand-in for SmartTable's ICellBackgroundFormat: the background and text colour of a cell
 * (0 keeps the table's own).
 */
public interface ICellBackgroundFormat<T> {
    int getBackGroundColor(T t);

    int getTextColor(T t);
}
