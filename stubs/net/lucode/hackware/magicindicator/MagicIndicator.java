package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for hackware's MagicIndicator: the container a pager's tab indicator is drawn in; the
 * app only places and hides it.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
