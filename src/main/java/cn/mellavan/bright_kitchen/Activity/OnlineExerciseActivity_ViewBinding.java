/*
 * Binds the title bar, a ViewPager and three other views of an OnlineExerciseActivity, and sends
 * taps on the left title-bar layout to its onClick. The left layout is fetched once and then used
 * both as a field and as the listener's view. unbind nulls all six fields, removes the one
 * listener and may run only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of a OnlineExerciseActivity and wires its click handlers;
 * unbind() undoes both and may run only once.
 */
public class OnlineExerciseActivity_ViewBinding<T extends OnlineExerciseActivity> implements Unbinder {
  protected T target;

  private View ccwbCommonTitleBarLayoutLeftView;

  @UiThread
  public OnlineExerciseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left layout must exist and be a LinearLayout, or binding throws here before any other
    // field is set.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.onlineExerciseVp = Utils.findRequiredViewAsType(source, R.id.online_exercise_vp, "field 'onlineExerciseVp'", ViewPager.class);
    target.onlineExerciseTv = Utils.findRequiredViewAsType(source, R.id.online_exercise_tv, "field 'onlineExerciseTv'", TextView.class);
    target.online_exercise_tv_type = Utils.findRequiredViewAsType(source, R.id.online_exercise_tv_type, "field 'online_exercise_tv_type'", TextView.class);
    // online_line is only checked to be a View, so any view class under that id is accepted.
    target.online_line = Utils.findRequiredViewAsType(source, R.id.online_line, "field 'online_line'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.onlineExerciseVp = null;
    target.onlineExerciseTv = null;
    target.online_exercise_tv_type = null;
    target.online_line = null;

    // Only this one view got a listener, so it is the only one to detach.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;

    this.target = null;
  }
}
