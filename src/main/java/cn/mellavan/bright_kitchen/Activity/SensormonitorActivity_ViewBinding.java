/*
 * Puts the views of a SensormonitorActivity layout into that activity's fields and sends clicks on
 * four of those views to its onClick method. unbind undoes all of this. The constructor looks up
 * each view by id under the given source view and casts it to the field's type. For each clickable
 * view, it also keeps the View in a private field so that unbind can remove the listener later.
 * unbind may be called only once, because it clears target and a second call then throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class SensormonitorActivity_ViewBinding<T extends SensormonitorActivity> implements Unbinder {
  protected T target;

  private View view2131756068;

  private View view2131756070;

  private View view2131755904;

  private View view2131755901;

  @UiThread
  public SensormonitorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llViewDefault = Utils.findRequiredViewAsType(source, R.id.ll_view_default, "field 'llViewDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.mCcwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131756068 = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled. Each accepted click goes to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn' and method 'onClick'");
    target.mToolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'", TextView.class);
    view2131756070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sensormonitorRv = Utils.findRequiredViewAsType(source, R.id.sensormonitor_rv, "field 'sensormonitorRv'", RecyclerView.class);
    target.sensorsAmountTv = Utils.findRequiredViewAsType(source, R.id.sensors_amount_tv, "field 'sensorsAmountTv'", TextView.class);
    target.abnormalAmountTv = Utils.findRequiredViewAsType(source, R.id.abnormal_amount_tv, "field 'abnormalAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abnormal_number_tv, "field 'abnormalNumberTv' and method 'onClick'");
    target.abnormalNumberTv = Utils.castView(view, R.id.abnormal_number_tv, "field 'abnormalNumberTv'", TextView.class);
    view2131755904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The to_history view has no field on target. Only this private reference is kept, so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.to_history, "method 'onClick'");
    view2131755901 = view;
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
    // The local copy and the null check make a second unbind throw instead of failing partway
    // through the steps below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llViewDefault = null;
    target.mCcwbCommonTitleBarLayoutLeft = null;
    target.mCcwbCommonTitleBarTvTitle = null;
    target.mToolbarRightBtn = null;
    target.sensormonitorRv = null;
    target.sensorsAmountTv = null;
    target.abnormalAmountTv = null;
    target.abnormalNumberTv = null;

    // Removing the listeners releases the anonymous listeners, which hold the target. Views that
    // outlive the binding then do not keep the activity reachable.
    view2131756068.setOnClickListener(null);
    view2131756068 = null;
    view2131756070.setOnClickListener(null);
    view2131756070 = null;
    view2131755904.setOnClickListener(null);
    view2131755904 = null;
    view2131755901.setOnClickListener(null);
    view2131755901 = null;

    this.target = null;
  }
}
