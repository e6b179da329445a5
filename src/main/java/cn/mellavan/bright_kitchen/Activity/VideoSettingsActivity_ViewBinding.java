/*
 * Binds VideoSettingsActivity's annotated fields and click handler to views inside source. Each
 * required view is looked up by id and cast to its field's type. The back area, the add-number
 * view and the submit button get debouncing listeners that forward to target.onClick. Those three
 * views are kept so unbind can detach their listeners; unbind also nulls every bound field and
 * works once only.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * T lets a subclass of the activity reuse this binder.
 */
public class VideoSettingsActivity_ViewBinding<T extends VideoSettingsActivity> implements Unbinder {
  protected T target;

  private View viewTitleBarLayoutLeft;

  private View viewVideoListIv;

  /**
   * The submit button has no field in the activity, so this is the only reference to it and is
   * kept only for unbind.
   */
  private View viewSettingsButton;

  @UiThread
  public VideoSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // missing view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    viewTitleBarLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.videosettingsSpinner = Utils.findRequiredViewAsType(source, R.id.videosettings_spinner, "field 'videosettingsSpinner'", Spinner.class);
    target.videoListTv = Utils.findRequiredViewAsType(source, R.id.video_list_tv, "field 'videoListTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_list_iv, "field 'videoListIv' and method 'onClick'");
    target.videoListIv = Utils.castView(view, R.id.video_list_iv, "field 'videoListIv'", TextView.class);
    viewVideoListIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoListRv = Utils.findRequiredViewAsType(source, R.id.video_list_rv, "field 'videoListRv'", RecyclerView.class);
    target.commonLayoutFailure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'commonLayoutFailure'", FrameLayout.class);
    // Only the click method is bound here, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.videoprocessing_btn_settings, "method 'onClick'");
    viewSettingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.videosettingsSpinner = null;
    target.videoListTv = null;
    target.videoListIv = null;
    target.videoListRv = null;
    target.commonLayoutFailure = null;

    viewTitleBarLayoutLeft.setOnClickListener(null);
    viewTitleBarLayoutLeft = null;
    viewVideoListIv.setOnClickListener(null);
    viewVideoListIv = null;
    viewSettingsButton.setOnClickListener(null);
    viewSettingsButton = null;

    this.target = null;
  }
}
