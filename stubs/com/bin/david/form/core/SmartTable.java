/*
 * Draws every row at the table's full measured size, with one fixed light-grey grid for content
 * cells, whereas huangyanbin's SmartTable also scrolls and zooms the table, reports cell clicks
 * and takes a configurable content grid style; this view offers none of these.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for huangyanbin's SmartTable: draws a list of annotated beans as a table. The row
 * class's @SmartTable name is the title, each @SmartColumn field a column (ordered by id, headed
 * by name); the TableConfig sets fonts, colours and the optional title, letter row and number
 * column. Columns share out any width left over.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Column> columns = new ArrayList<>();
    private final List<String[]> rows = new ArrayList<>();
    private String title = "";

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setData(List<T> data) {
        columns.clear();
        rows.clear();
        title = "";
        if (data != null && !data.isEmpty()) {
            Class<?> rowClass = data.get(0).getClass();
            com.bin.david.form.annotation.SmartTable table = rowClass.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
            title = table == null ? "" : table.name();
            final List<Field> fields = new ArrayList<>();
            for (Field field : rowClass.getDeclaredFields()) {
                if (field.getAnnotation(SmartColumn.class) != null) {
                    fields.add(field);
                }
            }
            Collections.sort(fields, new Comparator<Field>() {
                @Override
                public int compare(Field a, Field b) {
                    return Integer.compare(a.getAnnotation(SmartColumn.class).id(), b.getAnnotation(SmartColumn.class).id());
                }
            });
            for (Field field : fields) {
                columns.add(new Column(field.getAnnotation(SmartColumn.class).name(), field));
            }
            for (T item : data) {
                String[] cells = new String[columns.size()];
                for (int c = 0; c < cells.length; c++) {
                    cells[c] = columns.get(c).format(item);
                }
                rows.add(cells);
            }
        }
        requestLayout();
        invalidate();
    }

    private float rowHeight(FontStyle style) {
        return style.getTextSize() + 2 * config.verticalPadding;
    }

    private float sequenceWidth() {
        paint.setTextSize(config.contentStyle.getTextSize());
        return config.showYSequence ? paint.measureText(String.valueOf(rows.size())) + 2 * config.horizontalPadding : 0;
    }

    private float[] columnWidths(int available) {
        float[] widths = new float[columns.size()];
        float total = sequenceWidth();
        for (int c = 0; c < widths.length; c++) {
            paint.setTextSize(config.columnTitleStyle.getTextSize());
            float width = paint.measureText(columns.get(c).getColumnName());
            paint.setTextSize(config.contentStyle.getTextSize());
            for (String[] row : rows) {
                width = Math.max(width, paint.measureText(row[c]));
            }
            widths[c] = width + 2 * config.horizontalPadding;
            total += widths[c];
        }
        if (widths.length > 0 && available > total) {
            float extra = (available - total) / widths.length;
            for (int c = 0; c < widths.length; c++) {
                widths[c] += extra;
            }
        }
        return widths;
    }

    private float tableHeight() {
        float height = rowHeight(config.columnTitleStyle) + rows.size() * rowHeight(config.contentStyle);
        if (config.showTableTitle) {
            height += rowHeight(config.columnTitleStyle);
        }
        if (config.showXSequence) {
            height += rowHeight(config.contentStyle);
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = sequenceWidth();
        for (float w : columnWidths(0)) {
            width += w;
        }
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(tableHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (columns.isEmpty()) {
            return;
        }
        float[] widths = columnWidths(getWidth());
        float left = sequenceWidth();
        float right = left;
        for (float w : widths) {
            right += w;
        }
        float y = 0;
        if (config.showTableTitle) {
            float h = rowHeight(config.columnTitleStyle);
            drawText(canvas, title, 0, y, right, h, config.columnTitleStyle.getTextSize(), config.columnTitleStyle.getTextColor());
            y += h;
        }
        if (config.showXSequence) {
            float h = rowHeight(config.contentStyle);
            float x = left;
            for (int c = 0; c < widths.length; c++) {
                drawGrid(canvas, x, y, widths[c], h);
                drawText(canvas, sequenceName(c), x, y, widths[c], h, config.contentStyle.getTextSize(), Color.GRAY);
                x += widths[c];
            }
            y += h;
        }
        float titleHeight = rowHeight(config.columnTitleStyle);
        float x = left;
        LineStyle grid = config.columnTitleGridStyle;
        for (int c = 0; c < widths.length; c++) {
            Column column = columns.get(c);
            int background = config.columnCellBackgroundFormat == null ? 0 : config.columnCellBackgroundFormat.getBackGroundColor(column);
            if (background == 0 && grid.isFill()) {
                background = grid.getColor();
            }
            fill(canvas, x, y, widths[c], titleHeight, background);
            if (!grid.isFill()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(grid.getWidth());
                paint.setColor(grid.getColor());
                canvas.drawRect(x, y, x + widths[c], y + titleHeight, paint);
            }
            int textColor = config.columnCellBackgroundFormat == null ? 0 : config.columnCellBackgroundFormat.getTextColor(column);
            drawText(canvas, column.getColumnName(), x, y, widths[c], titleHeight, config.columnTitleStyle.getTextSize(),
                    textColor != 0 ? textColor : config.columnTitleStyle.getTextColor());
            x += widths[c];
        }
        y += titleHeight;
        float h = rowHeight(config.contentStyle);
        CellInfo cell = new CellInfo();
        for (int r = 0; r < rows.size(); r++) {
            if (config.showYSequence) {
                drawGrid(canvas, 0, y, left, h);
                drawText(canvas, String.valueOf(r + 1), 0, y, left, h, config.contentStyle.getTextSize(), Color.GRAY);
            }
            x = left;
            for (int c = 0; c < widths.length; c++) {
                cell.row = r;
                cell.col = c;
                cell.column = columns.get(c);
                cell.value = rows.get(r)[c];
                int background = config.contentCellBackgroundFormat == null ? 0 : config.contentCellBackgroundFormat.getBackGroundColor(cell);
                fill(canvas, x, y, widths[c], h, background);
                drawGrid(canvas, x, y, widths[c], h);
                int textColor = config.contentCellBackgroundFormat == null ? 0 : config.contentCellBackgroundFormat.getTextColor(cell);
                drawText(canvas, cell.value, x, y, widths[c], h, config.contentStyle.getTextSize(),
                        textColor != 0 ? textColor : config.contentStyle.getTextColor());
                x += widths[c];
            }
            y += h;
        }
    }

    private static String sequenceName(int index) {
        String name = "";
        for (int i = index; i >= 0; i = i / 26 - 1) {
            name = (char) ('A' + i % 26) + name;
        }
        return name;
    }

    private void fill(Canvas canvas, float x, float y, float w, float h, int color) {
        if (color != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(x, y, x + w, y + h, paint);
        }
    }

    private void drawGrid(Canvas canvas, float x, float y, float w, float h) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(x, y, x + w, y + h, paint);
    }

    private void drawText(Canvas canvas, String text, float x, float y, float w, float h, float size, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, x + w / 2, y + h / 2 - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
