package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

/**
 * Stand-in for com.gyf.barlibrary ImmersionBar: a builder that colours the activity's status bar
 * when init() is called.
 */
public class ImmersionBar {
    private final Activity activity;
    private int statusBarColorRes;
    private boolean colorSet;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param statusBarColorRes a colour resource id
     */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        this.colorSet = true;
        return this;
    }

    /**
     * Without statusBarColor, init() does nothing in this stub; the library still applies its
     * default bar settings.
     */
    public void init() {
        if (colorSet) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
    }
}
