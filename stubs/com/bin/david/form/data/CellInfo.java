package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/**
 * Stand-in for SmartTable's CellInfo: one content cell (row and column index from 0, its column
 * and text).
 */
public class CellInfo {
    public int row;
    public int col;
    public Column column;
    public String value;
}
