package com.bin.david.form.data.format.bg;

/**
 * Stand-in for SmartTable's BaseCellBackgroundFormat: a cell format that keeps the table's text
 * colour unless getTextColor is overridden.
 */
public abstract class BaseCellBackgroundFormat<T> implements ICellBackgroundFormat<T> {

    @Override
    public abstract int getBackGroundColor(T t);

    @Override
    public int getTextColor(T t) {
        return 0;
    }
}
