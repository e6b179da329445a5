package com.bin.david.form.data.column;

import java.lang.reflect.Field;

/**
 * Stand-in for SmartTable's Column: one column, read from an annotated field of the row class.
 */
public class Column {
    private final String columnName;
    private final Field field;

    public Column(String columnName, Field field) {
        this.columnName = columnName;
        this.field = field;
        field.setAccessible(true);
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * The text of this column in a row; empty for null.
     */
    public String format(Object row) {
        try {
            Object value = field.get(row);
            return value == null ? "" : String.valueOf(value);
        } catch (IllegalAccessException e) {
            return "";
        }
    }
}
