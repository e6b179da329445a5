package cn.mellavan.common.widget.custom.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning wheel shown while a video or a list is loading.
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context) {
        super(context);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the spinning bar. */
    public void setBarColor(int barColor) {
        // This tints only the indeterminate drawable and needs API 21 or later.
        setIndeterminateTintList(ColorStateList.valueOf(barColor));
    }
}
