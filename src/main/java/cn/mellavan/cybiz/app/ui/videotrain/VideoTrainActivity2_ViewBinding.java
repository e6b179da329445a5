/*
 * Butter Knife view binding for VideoTrainActivity2. The constructor looks up three views by id in
 * the source view and stores them on the target's fields. unbind clears those fields and drops the
 * target, so it may be called only once, after construction.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class VideoTrainActivity2_ViewBinding<T extends VideoTrainActivity2> implements Unbinder {
    protected T target;

    @UiThread
    public VideoTrainActivity2_ViewBinding(T target, View source) {
        this.target = target;

        target.videoWebWebview = Utils.findRequiredViewAsType(source, R.id.video_web_webview, "field 'videoWebWebview'", WebView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
        // Bound as a plain View with no type check, unlike the two lookups above.
        target.video_title = Utils.findRequiredView(source, R.id.video_title, "field 'video_title'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.videoWebWebview = null;
        target.mFrameLayout = null;
        target.video_title = null;
        this.target = null;
    }
}
