/*
 * Draws a grey full ring with a blue arc over it from the top, sized to the smaller side of the
 * view, and the percentage centred inside. setCurrentProgress clamps the value and invalidates, so
 * onDraw repaints with it.
 */
package cn.mellavan.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise to the current progress (0-100) with the percentage in its middle.
 */
public class CirCleProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentProgress;

    public CirCleProgressBar(Context context) {
        this(context, null);
    }

    public CirCleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(16);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40);
        textPaint.setColor(Color.parseColor("#38AFFF"));
    }

    public void setCurrentProgress(int progress) {
        // Clamped to 0-100, so 150 becomes 100 and -5 becomes 0.
        currentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is subtracted so the half of the stroke outside the path stays in the
        // view. A 200 by 150 view gives size 134 and an oval from (33, 8) to (167, 142).
        float size = Math.min(getWidth(), getHeight()) - ringPaint.getStrokeWidth();
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#38AFFF"));
        // The start angle of -90 is the top, and progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * currentProgress / 100, false, ringPaint);
        // Subtracting half of ascent plus descent centres the text vertically on the middle of the
        // view.
        canvas.drawText(currentProgress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
