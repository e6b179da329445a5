/*
 * Lays out the plot area afresh in each onDraw from label widths and text sizes; unlike
 * MPAndroidChart, it offers no pinch zoom, dragging or scrolling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart: keeps its data and draws the axes with their labels,
 * grid and limit lines, each data set as a line (straight or curved, optionally filled) with its
 * points, the description and the legend. A tap shows the marker over the nearest point.
 */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private IMarker marker;
    private Entry highlighted;
    private final RectF content = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    /**
     * Recomputes the axis ranges from the data and redraws.
     */
    public void notifyDataSetChanged() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        // With no entries the axes span 0 to 1 and are drawn empty, where MPAndroidChart shows its
        // no-data text instead.
        if (xMin > xMax) {
            xMin = yMin = 0;
            xMax = yMax = 1;
        }
        xAxis.calculate(xMin, xMax);
        // Both y axes take the exact data range, without the spacing above and below that
        // MPAndroidChart's YAxis adds by default.
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
        invalidate();
    }

    /**
     * Draws at once; the stand-in has no animation.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    private float toX(float x) {
        return content.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * content.width();
    }

    private float toY(float y) {
        // All data sets share one axis, the left unless only the right is enabled; MPAndroidChart
        // maps each set to the axis of its own axis dependency.
        YAxis axis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        return content.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = Utils.convertDpToPixel(8);
        paint.setTextSize(axisLeft.getTextSize());
        float left = axisLeft.isEnabled() ? widestLabel(axisLeft) + gap : gap;
        float right = getWidth() - (axisRight.isEnabled() ? widestLabel(axisRight) + gap : gap);
        float xLabels = xAxis.isEnabled() ? xAxis.getTextSize() + gap : 0;
        float legendSpace = legend.isEnabled() ? legend.getTextSize() + gap : 0;
        // Any position but BOTTOM puts the labels on top, so MPAndroidChart's both-sided and
        // inside positions are not reproduced.
        boolean xAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.set(left, gap + (xAtBottom ? 0 : xLabels), right,
                getHeight() - gap - legendSpace - (xAtBottom ? xLabels : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        // Limit lines are drawn before the data and so lie under it; MPAndroidChart draws them
        // above the data unless told otherwise.
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas, xAtBottom);
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                drawDataSet(canvas, set, data.isDrawValuesEnabled());
            }
        }
        drawDescription(canvas);
        drawLegend(canvas);
        if (marker != null && highlighted != null) {
            marker.draw(canvas, toX(highlighted.getX()), toY(highlighted.getY()));
        }
    }

    private float widestLabel(AxisBase axis) {
        paint.setTextSize(axis.getTextSize());
        float widest = 0;
        for (float v : axis.getLabelValues()) {
            widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(v)));
        }
        return widest;
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(1);
        float[] dash = axis.getGridDash();
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    private void textPaint(AxisBase axis, Paint.Align align) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize());
        paint.setTextAlign(align);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        for (float v : axis.getLabelValues()) {
            float y = content.bottom - (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * content.height();
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            textPaint(axis, isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = isLeft ? content.left - Utils.convertDpToPixel(4) : content.right + Utils.convertDpToPixel(4);
            canvas.drawText(axis.getFormattedLabel(v), x, y + axis.getTextSize() / 3, paint);
        }
        for (LimitLine line : axis.getLimitLines()) {
            float y = content.bottom - (line.getLimit() - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * content.height();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            float[] dash = line.getDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            canvas.drawLine(content.left, y, content.right, y, paint);
            if (line.getLabel() != null && line.getLabel().length() > 0) {
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(line.getTextSize());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right, y - Utils.convertDpToPixel(2), paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean atBottom) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1);
        float axisY = atBottom ? content.bottom : content.top;
        // This line is drawn even with the x axis disabled, and no y axis line is drawn at all,
        // unlike MPAndroidChart.
        canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        if (!xAxis.isEnabled()) {
            return;
        }
        for (float v : xAxis.getLabelValues()) {
            float x = toX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint(xAxis);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            textPaint(xAxis, Paint.Align.CENTER);
            float y = atBottom ? content.bottom + xAxis.getTextSize() + Utils.convertDpToPixel(2)
                    : content.top - Utils.convertDpToPixel(4);
            canvas.drawText(xAxis.getFormattedLabel(v), x, y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, boolean drawValues) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        line.moveTo(toX(entries.get(0).getX()), toY(entries.get(0).getY()));
        for (int i = 1; i < entries.size(); i++) {
            float x = toX(entries.get(i).getX());
            float y = toY(entries.get(i).getY());
            // Any mode but CUBIC_BEZIER draws straight segments, where MPAndroidChart draws steps
            // for STEPPED and horizontal curves for HORIZONTAL_BEZIER.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry before = entries.get(Math.max(0, i - 2));
                Entry prev = entries.get(i - 1);
                Entry next = entries.get(Math.min(entries.size() - 1, i + 1));
                float k = set.getCubicIntensity();
                float c1x = toX(prev.getX()) + (x - toX(before.getX())) * k;
                float c1y = toY(prev.getY()) + (y - toY(before.getY())) * k;
                float c2x = x - (toX(next.getX()) - toX(prev.getX())) * k;
                float c2y = y - (toY(next.getY()) - toY(prev.getY())) * k;
                line.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        paint.setPathEffect(null);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // The fill always reaches the plot's bottom edge; MPAndroidChart's default fill stops
            // at zero when the data cross it.
            fill.lineTo(toX(entries.get(entries.size() - 1).getX()), content.bottom);
            fill.lineTo(toX(entries.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(line, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(9));
        for (Entry e : entries) {
            float x = toX(e.getX());
            float y = toY(e.getY());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, set.getCircleRadius(), paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, set.getCircleRadius() / 2, paint);
            }
            if (drawValues) {
                paint.setColor(set.getColor());
                // Values print as raw floats such as 12.0, ignoring any value formatter that
                // MPAndroidChart would apply.
                canvas.drawText(String.valueOf(e.getY()), x, y - set.getCircleRadius() - Utils.convertDpToPixel(2), paint);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null) {
            return;
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(description.getTextSize());
        paint.setTextAlign(Paint.Align.RIGHT);
        float x = Float.isNaN(description.getX()) ? getWidth() - Utils.convertDpToPixel(8) : description.getX();
        float y = Float.isNaN(description.getY()) ? getHeight() - Utils.convertDpToPixel(8) : description.getY();
        canvas.drawText(description.getText(), x, y, paint);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || data == null) {
            return;
        }
        paint.setTextSize(legend.getTextSize());
        float size = legend.getFormSize();
        float space = Utils.convertDpToPixel(6);
        float total = 0;
        for (LineDataSet set : data.getDataSets()) {
            total += size + space + paint.measureText(set.getLabel() == null ? "" : set.getLabel()) + space;
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? content.left
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - total) / 2
                : getWidth() - total;
        float y = getHeight() - Utils.convertDpToPixel(4);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(legend.getFormLineWidth());
                canvas.drawLine(x, y - size / 2, x + size, y - size / 2, paint);
            } else if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2, y - size / 2, size / 2, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - size, x + size, y, paint);
            }
            x += size + space;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(legend.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + space;
        }
    }

    /**
     * A tap highlights the nearest point and shows the marker over it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || marker == null) {
            return super.onTouchEvent(event);
        }
        // Only a lift highlights, choosing by x alone; MPAndroidChart also highlights while
        // dragging and clears the highlight when the same value is tapped again.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    float d = Math.abs(toX(e.getX()) - event.getX());
                    if (d < best) {
                        best = d;
                        nearest = e;
                    }
                }
            }
            highlighted = nearest;
            if (nearest != null) {
                marker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY()));
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
