/*
 * Connects SalesAddActivity to its layout. The constructor looks up each required view in source,
 * stores it in the matching target field, and sends clicks on the back area and the submit button
 * to target.onClick. unbind clears those fields and listeners and may be called only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class SalesAddActivity_ViewBinding<T extends SalesAddActivity> implements Unbinder {
  protected T target;

  /**
   * Click sources kept so that unbind can remove their listeners; the submit button has no field
   * on the activity, so this is its only reference.
   */
  private View ccwbLeftView;

  private View salesAddBtnView;

  @UiThread
  public SalesAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back area is both a bound field and a click source, so one lookup serves both and
    // castView checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbLeftView = view;
    // DebouncingOnClickListener filters clicks that come in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.salesAddTv1 = Utils.findRequiredViewAsType(source, R.id.sales_add_tv1, "field 'salesAddTv1'", TextView.class);
    target.salesAddTv2 = Utils.findRequiredViewAsType(source, R.id.sales_add_tv2, "field 'salesAddTv2'", TextView.class);
    target.salesAddTv3 = Utils.findRequiredViewAsType(source, R.id.sales_add_tv3, "field 'salesAddTv3'", TextView.class);
    target.salesAddEdt1 = Utils.findRequiredViewAsType(source, R.id.sales_add_edt1, "field 'salesAddEdt1'", EditText.class);
    target.salesAddEdt2 = Utils.findRequiredViewAsType(source, R.id.sales_add_edt2, "field 'salesAddEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sales_add_btn, "method 'onClick'");
    salesAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.salesAddTv1 = null;
    target.salesAddTv2 = null;
    target.salesAddTv3 = null;
    target.salesAddEdt1 = null;
    target.salesAddEdt2 = null;

    ccwbLeftView.setOnClickListener(null);
    ccwbLeftView = null;
    salesAddBtnView.setOnClickListener(null);
    salesAddBtnView = null;

    this.target = null;
  }
}
