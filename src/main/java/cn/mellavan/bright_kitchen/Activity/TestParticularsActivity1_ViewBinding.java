/*
 * Connects TestParticularsActivity1 to its layout: the constructor looks up each bound view in
 * source and stores it in the matching activity field, and wires the back layout's clicks to the
 * activity's onClick. unbind reverses this and may be called only once.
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

public class TestParticularsActivity1_ViewBinding<T extends TestParticularsActivity1> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity field is
   * cleared.
   */
  private View view2131756068;

  @UiThread
  public TestParticularsActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup throws with the field and method names in its
    // message instead of returning null.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131756068 = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a fast
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.testParticularsTv1 = Utils.findRequiredViewAsType(source, R.id.test_particulars_tv1, "field 'testParticularsTv1'", TextView.class);
    target.testParticularsTv2 = Utils.findRequiredViewAsType(source, R.id.test_particulars_tv2, "field 'testParticularsTv2'", TextView.class);
    target.particularsTv1 = Utils.findRequiredViewAsType(source, R.id.particulars_tv1, "field 'particularsTv1'", TextView.class);
    target.particularsTv2 = Utils.findRequiredViewAsType(source, R.id.particulars_tv2, "field 'particularsTv2'", TextView.class);
    target.particularsIv1 = Utils.findRequiredViewAsType(source, R.id.particulars_iv1, "field 'particularsIv1'", TextView.class);
    target.particularsIv2 = Utils.findRequiredViewAsType(source, R.id.particulars_iv2, "field 'particularsIv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.testParticularsTv1 = null;
    target.testParticularsTv2 = null;
    target.particularsTv1 = null;
    target.particularsTv2 = null;
    target.particularsIv1 = null;
    target.particularsIv2 = null;

    view2131756068.setOnClickListener(null);
    view2131756068 = null;

    this.target = null;
  }
}
