package com.gallerix.y_15_self_check.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.mellavan.bright_kitchen.widget.PinchImageView;

/**
 * The self-check module's name for PinchImageView: an image view that zooms with two fingers.
 */
public class SelfCheckPinchImageView extends PinchImageView {

    /**
     * For instances made in code.
     */
    public SelfCheckPinchImageView(Context context) {
        super(context);
    }

    /**
     * For inflation from XML. attrs pass on to PinchImageView.
     */
    public SelfCheckPinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
