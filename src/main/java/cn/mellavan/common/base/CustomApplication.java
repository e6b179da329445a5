package cn.mellavan.common.base;

import android.app.Activity;
import android.app.Application;

import com.bumptech.glide.request.RequestOptions;

import cn.mellavan.scbiz.app.ui.R;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: starts xUtils and keeps the open screens so that a lapsed login can close
 * them all.
 */
public class CustomApplication extends Application {

    /**
     * The screens (CustomActivity) that are open.
     */
    public static final AppManager manager = new AppManager();

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils is set up before any screen is created, so its helpers work from the first one.
        x.Ext.init(this);
    }

    /**
     * Glide options for the pictures the server serves.
     */
    public static RequestOptions getGlideOptions() {
        // A new options object on each call, so a caller may change it without affecting others.
        return new RequestOptions().placeholder(R.drawable.upload_icon).error(R.drawable.ic_pic_error);
    }

    public static class AppManager {

        private final List<Activity> activities = new ArrayList<>();

        void add(Activity activity) {
            activities.add(activity);
        }

        void remove(Activity activity) {
            // Called from onDestroy. After exit has cleared the list, this finds nothing to
            // remove.
            activities.remove(activity);
        }

        /**
         * Closes every open screen.
         */
        public void exit() {
            // The loop runs over a copy, so a screen leaving the list while the loop runs can't
            // break it.
            for (Activity activity : new ArrayList<>(activities)) {
                activity.finish();
            }
            // Cleared here rather than waiting for each screen's onDestroy.
            activities.clear();
        }
    }
}
