/*
 * Holds a table's fonts, grid style, cell background formats, sequence and title switches and
 * paddings as package-private fields with defaults; the setters only store values, and no getters
 * are offered.
 */
package com.bin.david.form.core;

import android.graphics.Color;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

/**
 * Stand-in for SmartTable's TableConfig: how a SmartTable looks.
 */
public class TableConfig {
    FontStyle contentStyle = new FontStyle(36, Color.DKGRAY);
    FontStyle columnTitleStyle = new FontStyle(36, Color.DKGRAY);
    LineStyle columnTitleGridStyle = new LineStyle(1, Color.LTGRAY);
    ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    ICellBackgroundFormat<Column> columnCellBackgroundFormat;
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    int horizontalPadding = 20;
    int verticalPadding = 10;

    public void setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public void setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
    }

    public void setColumnTitleGridStyle(LineStyle columnTitleGridStyle) {
        this.columnTitleGridStyle = columnTitleGridStyle;
    }

    public void setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
    }

    public void setColumnCellBackgroundFormat(ICellBackgroundFormat<Column> format) {
        this.columnCellBackgroundFormat = format;
    }

    /**
     * The row of column letters (A, B, C, ...) above the column titles.
     */
    public void setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
    }

    /**
     * The column of row numbers (1, 2, 3, ...) left of the rows.
     */
    public void setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
    }

    public void setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
    }

    /**
     * @param horizontalPadding space (px) left and right of a cell's text
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }
}
