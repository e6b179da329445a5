/*
 * Contract that takes MotionEvents, reports scaling and dragging state, and accepts an
 * OnGestureListener.
 */
package cn.mellavan.common.widget.custom.photoview;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	boolean isDragging();

	void setOnGestureListener(OnGestureListener listener);
}
