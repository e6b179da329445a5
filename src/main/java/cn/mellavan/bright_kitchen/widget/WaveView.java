package cn.mellavan.bright_kitchen.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.mellavan.common.util.LogUtil;

/**
 * Draws a filled wave whose middle height is set by weight (percent of height from the top) with
 * an XOR circle over it.
 */
public class WaveView extends View {
    private int waveLength = 0;
    private int weight = 50;
    private Paint paint;
    private Path path;
    private int dx;
    private int dy;
    private ValueAnimator animator;
    Paint paint2 = new Paint();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.rgb(166, 83, 200));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint2.setColor(Color.rgb(166, 83, 200));
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        canvas.drawColor(Color.argb(255, 255, 255, 255));
        LogUtil.e("ddsfec", "onDraw: " + getHeight() + " " + getWidth());
        path.reset();

        int swide = getWidth() / 2;
        int shigh = getHeight() / 2;
        int x0 = 0;
        waveLength = getWidth();
        // weight 50 on a 200 px tall view gives y0 = 100; the curve bends 30 px below then 30 px
        // above that line.
        int y0 = weight * getHeight() / 100;
        int x1 = waveLength / 2;
        int y1 = y0;

        // The wave starts at mid height, not at y0, so only weight 50 gives a flat start.
        path.moveTo(x0, shigh);
        path.quadTo(x1 / 2, y0 + 30, x1, y1);
        path.quadTo(3 * x1 / 2, y1 - 30, waveLength, y1);

        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());

        path.close();
        // Drawn twice, dx to the right of one wavelength back and of the start, so the animated
        // offset moves the wave across the view with no gap.
        path.offset(dx - waveLength, 0);
        canvas.drawPath(path, paint2);
        path.offset(waveLength, 0);
        canvas.drawPath(path, paint2);
        // The circle is centred in the view with a radius of half the height.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 2, paint);


    }

    /**
     * Should run after layout: the width is 0 until then, which makes the animation range 0 to 0.
     */
    public void startAnimation() {
        ValueAnimator va = ValueAnimator.ofInt(0, getWidth());
        va.setDuration(1000);
        va.setInterpolator(new LinearInterpolator());
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // dx is updated each frame and onDraw shifts the wave by it.
                dx = (Integer) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        if (animator != null) {
            animator.cancel();
        }
        animator = va;
        va.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Percentage from the top; 0 puts the wave at the top, 100 at the bottom.
     */
    public void setWeight(int weight) {
        this.weight = weight;
        invalidate();
    }
}
