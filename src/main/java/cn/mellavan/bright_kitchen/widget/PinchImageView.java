/*
 * Pinch zoom for an image: each touch event goes to a ScaleGestureDetector, and its onScale scales
 * the image matrix about the fingers' focus point, keeping the running total in scale.
 */
package cn.mellavan.bright_kitchen.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that two fingers zoom (from 1x to 4x, around the pinch point).
 */
public class PinchImageView extends ImageView {

    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The clamped target is turned back into a step relative to the current scale: at
                // 3x a gesture factor of 2 asks for 6x, which clamps to 4x, so the factor is 4/3
                // and the scale ends at 4x.
                float factor = Math.max(1f, Math.min(4f, scale * d.getScaleFactor())) / scale;
                scale *= factor;
                // Only on the first pinch: copying the matrix the current scale type drew with
                // lets the zoom start from the picture as shown rather than jumping.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoom.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Keeps the event when two fingers are down or on ACTION_DOWN, so the rest of the gesture
        // still reaches the detector even when the ImageView itself would not claim it.
        return event.getPointerCount() > 1 || super.onTouchEvent(event)
                || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
