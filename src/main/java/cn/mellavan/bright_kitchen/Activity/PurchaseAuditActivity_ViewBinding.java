/*
 * Attaches PurchaseAuditActivity's annotated views and click handlers to a view tree, in the style
 * of ButterKnife binding classes. The constructor looks up each required id, assigns it to the
 * matching target field, and gives the three clickable views debouncing listeners that call
 * target.onClick. It keeps those three views so unbind can later remove their listeners. unbind
 * clears every field and reference, and it can only run once.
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

public class PurchaseAuditActivity_ViewBinding<T extends PurchaseAuditActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; viewBtn1 and viewBtn2 exist for the same
   * reason.
   */
  private View viewLeft;

  private View viewBtn1;

  private View viewBtn2;

  @UiThread
  public PurchaseAuditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    viewLeft = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so one tap starts at most one request
    // or finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.purchaseAuditTv1 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv1, "field 'purchaseAuditTv1'", TextView.class);
    target.purchaseAuditTv2 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv2, "field 'purchaseAuditTv2'", TextView.class);
    target.purchaseAuditTv3 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv3, "field 'purchaseAuditTv3'", TextView.class);
    target.purchaseAuditTv4 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv4, "field 'purchaseAuditTv4'", TextView.class);
    target.purchaseAuditTv5 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv5, "field 'purchaseAuditTv5'", TextView.class);
    target.purchaseAuditTv6 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv6, "field 'purchaseAuditTv6'", TextView.class);
    target.purchaseAuditTv7 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv7, "field 'purchaseAuditTv7'", TextView.class);
    target.purchaseAuditTv8 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv8, "field 'purchaseAuditTv8'", TextView.class);
    target.record_list = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'record_list'", RecyclerView.class);
    // This button has no field, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.purchase_audit_btn1, "method 'onClick'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_audit_btn2, "method 'onClick'");
    viewBtn2 = view;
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
    // A second call, or a call after target was cleared, throws instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.purchaseAuditTv1 = null;
    target.purchaseAuditTv2 = null;
    target.purchaseAuditTv3 = null;
    target.purchaseAuditTv4 = null;
    target.purchaseAuditTv5 = null;
    target.purchaseAuditTv6 = null;
    target.purchaseAuditTv7 = null;
    target.purchaseAuditTv8 = null;
    target.record_list = null;

    // Removing the listeners ensures no click can call onClick on a target whose fields are now
    // null.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;

    this.target = null;
  }
}
