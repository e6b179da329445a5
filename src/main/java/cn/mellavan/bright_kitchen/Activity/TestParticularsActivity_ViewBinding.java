/*
 * Connects TestParticularsActivity to its layout: each of the fourteen bound views is looked up in
 * source and stored in the matching activity field, and clicks on the back layout are routed to
 * the activity's onClick. unbind clears every field, detaches the listener and then drops the
 * target, after which a second call throws.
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

public class TestParticularsActivity_ViewBinding<T extends TestParticularsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back layout separately so its listener can still be removed after the activity field
   * is set to null.
   */
  private View view2131756068;

  @UiThread
  public TestParticularsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks that the view is a
    // LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131756068 = view;
    // Clicks are debounced before they reach onClick, so rapid repeat taps on back are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup here is required: a layout missing any of these ids, or one whose view is not a
    // TextView, fails in the constructor rather than leaving a null field.
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.testParticularsTv1 = Utils.findRequiredViewAsType(source, R.id.test_particulars_tv1, "field 'testParticularsTv1'", TextView.class);
    target.testParticularsTv2 = Utils.findRequiredViewAsType(source, R.id.test_particulars_tv2, "field 'testParticularsTv2'", TextView.class);
    target.particularsTv1 = Utils.findRequiredViewAsType(source, R.id.particulars_tv1, "field 'particularsTv1'", TextView.class);
    target.particularsTv2 = Utils.findRequiredViewAsType(source, R.id.particulars_tv2, "field 'particularsTv2'", TextView.class);
    target.particularsTv3 = Utils.findRequiredViewAsType(source, R.id.particulars_tv3, "field 'particularsTv3'", TextView.class);
    target.particularsTv4 = Utils.findRequiredViewAsType(source, R.id.particulars_tv4, "field 'particularsTv4'", TextView.class);
    target.particularsTv5 = Utils.findRequiredViewAsType(source, R.id.particulars_tv5, "field 'particularsTv5'", TextView.class);
    target.particularsTv6 = Utils.findRequiredViewAsType(source, R.id.particulars_tv6, "field 'particularsTv6'", TextView.class);
    target.particularsIv1 = Utils.findRequiredViewAsType(source, R.id.particulars_iv1, "field 'particularsIv1'", TextView.class);
    target.particularsIv2 = Utils.findRequiredViewAsType(source, R.id.particulars_iv2, "field 'particularsIv2'", TextView.class);
    target.particularsIv3 = Utils.findRequiredViewAsType(source, R.id.particulars_iv3, "field 'particularsIv3'", TextView.class);
    target.particularsIv4 = Utils.findRequiredViewAsType(source, R.id.particulars_iv4, "field 'particularsIv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.testParticularsTv1 = null;
    target.testParticularsTv2 = null;
    target.particularsTv1 = null;
    target.particularsTv2 = null;
    target.particularsTv3 = null;
    target.particularsTv4 = null;
    target.particularsTv5 = null;
    target.particularsTv6 = null;
    target.particularsIv1 = null;
    target.particularsIv2 = null;
    target.particularsIv3 = null;
    target.particularsIv4 = null;

    // Detaching the listener drops its hold on target, which the anonymous class captured in the
    // constructor.
    view2131756068.setOnClickListener(null);
    view2131756068 = null;

    this.target = null;
  }
}
