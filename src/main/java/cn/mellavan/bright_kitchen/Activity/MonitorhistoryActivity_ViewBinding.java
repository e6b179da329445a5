/*
 * Binds the title text and the left title-bar layout of a MonitorhistoryActivity, with the left
 * layout both stored as a field and wired to onClick. unbind clears both fields, detaches the
 * listener and may run only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of a MonitorhistoryActivity and wires its click handlers;
 * unbind() undoes both and may run only once.
 */
public class MonitorhistoryActivity_ViewBinding<T extends MonitorhistoryActivity> implements Unbinder {
  protected T target;

  private View ccwbCommonTitleBarLayoutLeftView;

  @UiThread
  public MonitorhistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    // One lookup serves both the field and the listener, and castView checks that the view is a
    // LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.mCcwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCcwbCommonTitleBarTvTitle = null;
    target.mCcwbCommonTitleBarLayoutLeft = null;

    // Detaching the listener removes the view's hold on target through it.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;

    this.target = null;
  }
}
