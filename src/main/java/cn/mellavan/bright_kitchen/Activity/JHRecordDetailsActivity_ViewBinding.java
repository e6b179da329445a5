/*
 * Binds eleven fields of JHRecordDetailsActivity to views in source and sends taps on the title
 * bar's left area and on jh_more to the activity's onClick. The two clickable views have no field
 * on the activity; only this class keeps them, so that unbind can detach their listeners. unbind
 * clears the fields, removes the listeners and drops the target, so it works only once.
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

public class JHRecordDetailsActivity_ViewBinding<T extends JHRecordDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * This field and jhMoreView are held only so that unbind can remove their click listeners.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  private View jhMoreView;

  @UiThread
  public JHRecordDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated type,
    // so construction fails before the activity can use any half-bound fields.
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.purchaseAuditTv9 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv9, "field 'purchaseAuditTv9'", TextView.class);
    target.purchaseAuditTv10 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv10, "field 'purchaseAuditTv10'", TextView.class);
    target.purchaseAuditTv11 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv11, "field 'purchaseAuditTv11'", TextView.class);
    target.purchaseAuditTv12 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv12, "field 'purchaseAuditTv12'", TextView.class);
    target.purchaseAuditTv13 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv13, "field 'purchaseAuditTv13'", TextView.class);
    target.purchaseAuditTv14 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv14, "field 'purchaseAuditTv14'", TextView.class);
    target.purchaseAuditTv15 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv15, "field 'purchaseAuditTv15'", TextView.class);
    target.purchaseAuditTv16 = Utils.findRequiredViewAsType(source, R.id.purchase_audit_tv16, "field 'purchaseAuditTv16'", TextView.class);
    target.jh_certificate_list = Utils.findRequiredViewAsType(source, R.id.jh_certificate_list, "field 'jh_certificate_list'", RecyclerView.class);
    target.jh_more_layout = Utils.findRequiredViewAsType(source, R.id.jh_more_layout, "field 'jh_more_layout'", LinearLayout.class);
    View view;
    // The description "method 'onClick'" names what needed this view and appears in the exception
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "method 'onClick'");
    ccwbCommonTitleBarLayoutLeftView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together, and it passes the
    // tapped view on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jh_more, "method 'onClick'");
    jhMoreView = view;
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
    // The first unbind sets target to null, so any later call fails at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarTvTitle = null;
    target.purchaseAuditTv9 = null;
    target.purchaseAuditTv10 = null;
    target.purchaseAuditTv11 = null;
    target.purchaseAuditTv12 = null;
    target.purchaseAuditTv13 = null;
    target.purchaseAuditTv14 = null;
    target.purchaseAuditTv15 = null;
    target.purchaseAuditTv16 = null;
    target.jh_certificate_list = null;
    target.jh_more_layout = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to target.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    jhMoreView.setOnClickListener(null);
    jhMoreView = null;

    // Clearing target last is what arms the guard against a second unbind.
    this.target = null;
  }
}
