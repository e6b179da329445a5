package com.gallerix.y_15_self_check.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.util.StringTool;

/**
 * The self-check module's name for cn.mellavan.common.util.StringTool, with the required-label
 * marking for views of an inflated layout (the forms' footer) as well.
 */
public class SelfStringTool extends StringTool {

    /**
     * Marks the labels with these ids inside parent as required: a red "*" in front.
     */
    public static void updateLabelTextView(Activity activity, View parent, int[] ids) {
        TextView[] textViews = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches only under parent. An id not found there leaves null in the array, which is
            // passed on as it is.
            textViews[i] = (TextView) parent.findViewById(ids[i]);
        }
        updateLabelTextView(activity, textViews);
    }
}
