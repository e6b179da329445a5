/*
 * Connects SalesDetailsActivity to its layout. The constructor looks up each required view in
 * source, stores the twelve bound fields on target, and sends clicks on the back area and the two
 * action ids to target.onClick. The yes and no click views are looked up by different ids from the
 * yes and no button fields. unbind sets every bound field to null, detaches the three listeners,
 * and can run only once.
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

import com.balysv.materialripple.MaterialRippleLayout;

public class SalesDetailsActivity_ViewBinding<T extends SalesDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Click views kept only so that unbind can remove their listeners; unbind leaves none of the
   * three referenced.
   */
  private View salesDetailsYesView;

  private View salesDetailsNoView;

  private View ccwbLeftView;

  @UiThread
  public SalesDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back area is both a field and a click source, so it is looked up once and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbLeftView = view;
    // Each DebouncingOnClickListener filters clicks that arrive in quick succession, then hands
    // the view to target.onClick, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.salesDetailsTv1 = Utils.findRequiredViewAsType(source, R.id.sales_details_tv1, "field 'salesDetailsTv1'", TextView.class);
    target.salesDetailsTv2 = Utils.findRequiredViewAsType(source, R.id.sales_details_tv2, "field 'salesDetailsTv2'", TextView.class);
    target.salesDetailsTv3 = Utils.findRequiredViewAsType(source, R.id.sales_details_tv3, "field 'salesDetailsTv3'", TextView.class);
    target.salesDetailsTv4 = Utils.findRequiredViewAsType(source, R.id.sales_details_tv4, "field 'salesDetailsTv4'", TextView.class);
    target.salesDetailsTv5 = Utils.findRequiredViewAsType(source, R.id.sales_details_tv5, "field 'salesDetailsTv5'", TextView.class);
    target.salesDetailsTv6 = Utils.findRequiredViewAsType(source, R.id.sales_details_tv6, "field 'salesDetailsTv6'", TextView.class);
    target.salesDetailsTv7 = Utils.findRequiredViewAsType(source, R.id.sales_details_tv7, "field 'salesDetailsTv7'", TextView.class);
    target.salesDetailsTv8 = Utils.findRequiredViewAsType(source, R.id.sales_details_tv8, "field 'salesDetailsTv8'", TextView.class);
    // The ripple layouts are bound as MaterialRippleLayout fields so that initView can change
    // their visibility; no clicks are taken from them.
    target.salesDetailsYesBtn = Utils.findRequiredViewAsType(source, R.id.sales_details_yes_btn, "field 'salesDetailsYesBtn'", MaterialRippleLayout.class);
    target.salesDetailsNoBtn = Utils.findRequiredViewAsType(source, R.id.sales_details_no_btn, "field 'salesDetailsNoBtn'", MaterialRippleLayout.class);
    // findRequiredView fails the binding if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.sales_details_yes, "method 'onClick'");
    salesDetailsYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_details_no, "method 'onClick'");
    salesDetailsNoView = view;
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
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.salesDetailsTv1 = null;
    target.salesDetailsTv2 = null;
    target.salesDetailsTv3 = null;
    target.salesDetailsTv4 = null;
    target.salesDetailsTv5 = null;
    target.salesDetailsTv6 = null;
    target.salesDetailsTv7 = null;
    target.salesDetailsTv8 = null;
    target.salesDetailsYesBtn = null;
    target.salesDetailsNoBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    ccwbLeftView.setOnClickListener(null);
    ccwbLeftView = null;
    salesDetailsYesView.setOnClickListener(null);
    salesDetailsYesView = null;
    salesDetailsNoView.setOnClickListener(null);
    salesDetailsNoView = null;

    this.target = null;
  }
}
