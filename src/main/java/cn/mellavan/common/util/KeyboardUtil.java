package cn.mellavan.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard of an activity: the keyboard is taken as shown while the visible part
 * of the window is shorter than the window by more than a fifth of the window.
 */
public class KeyboardUtil {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }

    /**
     * Calls the listener each time the keyboard shows or hides. The returned layout listener is
     * what the caller removes from the decor view's tree observer when it is done.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard hidden reports nothing.
            private boolean lastVisible;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getHeight();
                // rect.bottom is where the visible frame ends, so the rest of the window height
                // counts as keyboard.
                int keyboardHeight = height - rect.bottom;
                // Example: on a 1920-pixel window the limit is 384, so an 800-pixel gap counts as
                // shown.
                boolean visible = keyboardHeight > height / 5;
                if (visible != lastVisible) {
                    lastVisible = visible;
                    // The listener hears only changes of state, with height 0 when hidden.
                    listener.onSoftKeyBoardChange(visible ? keyboardHeight : 0, visible);
                }
            }
        };
        // Stays attached, and keeps the activity reachable, until the caller removes the returned
        // listener.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
