/*
 * Binds four views of an OnlineTestActivity and sends taps on three of them to its one onClick
 * method. The right toolbar button and the floating button are both fields and click targets,
 * while the left title-bar layout is only a click target. Each lookup is required and typed, so a
 * missing or mismatched view fails the constructor. unbind clears the fields and listeners and may
 * run only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of a OnlineTestActivity and wires its click handlers;
 * unbind() undoes both and may run only once.
 */
public class OnlineTestActivity_ViewBinding<T extends OnlineTestActivity> implements Unbinder {
  protected T target;

  /**
   * The three listener views are kept here so unbind can detach them; this binding does not store
   * the left layout on the activity.
   */
  private View fabButtonView;

  private View toolbarRightBtnView;

  private View ccwbCommonTitleBarLayoutLeftView;

  @UiThread
  public OnlineTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.onlineTestTab = Utils.findRequiredViewAsType(source, R.id.online_test_tab, "field 'onlineTestTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_button, "field 'fab_button' and method 'onClick'");
    // fab_button must be a Button. Its tap goes to the same onClick as the other two, so the
    // activity tells them apart by id.
    target.fab_button = Utils.castView(view, R.id.fab_button, "field 'fab_button'", Button.class);
    fabButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "method 'onClick'");
    ccwbCommonTitleBarLayoutLeftView = view;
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
    // Clearing this.target at the end of the first call is what makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.onlineTestTab = null;
    target.fab_button = null;

    fabButtonView.setOnClickListener(null);
    fabButtonView = null;
    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;

    this.target = null;
  }
}
