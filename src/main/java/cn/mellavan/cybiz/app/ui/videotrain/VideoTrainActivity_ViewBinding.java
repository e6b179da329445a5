/*
 * Butter Knife view binding for VideoTrainActivity: three views are looked up by id in the source
 * view and assigned to the target's fields, and unbind nulls them and the target reference, so a
 * second call throws.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class VideoTrainActivity_ViewBinding<T extends VideoTrainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoTrainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.videoWebWebview = Utils.findRequiredViewAsType(source, R.id.video_web_webview, "field 'videoWebWebview'", WebView.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // Here video_title must be a FrameLayout.
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoWebWebview = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.video_title = null;

    this.target = null;
  }
}
