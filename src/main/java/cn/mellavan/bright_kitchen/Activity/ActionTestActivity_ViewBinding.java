/*
 * Wires ActionTestActivity's layout into its fields and clicks: the constructor looks up twelve
 * views from the source view and stores them in the target's fields, and it attaches click
 * listeners to two views that both forward to the target's single onClick. unbind undoes this by
 * clearing the target's fields, detaching both listeners and dropping the target. The constructor
 * must run before unbind, and unbind works only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.common.util.MyViewPager;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class ActionTestActivity_ViewBinding<T extends ActionTestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener that the constructor put on the title bar's left
   * layout.
   */
  private View viewCcwbCommonTitleBarLayoutLeft;

  /**
   * The submit_tv view has no field on the target and is bound only for its click, so this
   * reference is the only way unbind can reach it.
   */
  private View viewSubmitTv;

  @UiThread
  public ActionTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception that is thrown when the id is missing from
    // the source view, so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    viewCcwbCommonTitleBarLayoutLeft = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while the previous one is
    // still pending, so a rapid double tap gives one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call the same onClick, which can only tell them apart by the view it is
        // passed.
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.testTypeTv = Utils.findRequiredViewAsType(source, R.id.test_type_tv, "field 'testTypeTv'", TextView.class);
    target.testTimeTv = Utils.findRequiredViewAsType(source, R.id.test_time_tv, "field 'testTimeTv'", TextView.class);
    target.examHistoryVp = Utils.findRequiredViewAsType(source, R.id.exam_history_vp, "field 'examHistoryVp'", MyViewPager.class);
    target.submitTest = Utils.findRequiredViewAsType(source, R.id.submit_test, "field 'submitTest'", MaterialRippleLayout.class);
    target.selfImgSurfaceLayout = Utils.findRequiredViewAsType(source, R.id.self_img_surface_layout, "field 'selfImgSurfaceLayout'", RelativeLayout.class);
    target.selfImgSurface = Utils.findRequiredViewAsType(source, R.id.self_img_surface, "field 'selfImgSurface'", SurfaceView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.img_p2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.img_p3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.img_p4, "field 'imageView4'", ImageView.class);
    target.ll_line3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'll_line3'", LinearLayout.class);
    // Looked up without a cast because only the click handler is bound, not a field.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    viewSubmitTv = view;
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
    // this.target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.testTypeTv = null;
    target.testTimeTv = null;
    target.examHistoryVp = null;
    target.submitTest = null;
    target.selfImgSurfaceLayout = null;
    target.selfImgSurface = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.ll_line3 = null;

    // The anonymous listeners capture the final target, so detaching them stops the views from
    // keeping the activity reachable after unbind.
    viewCcwbCommonTitleBarLayoutLeft.setOnClickListener(null);
    viewCcwbCommonTitleBarLayoutLeft = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;

    this.target = null;
  }
}
