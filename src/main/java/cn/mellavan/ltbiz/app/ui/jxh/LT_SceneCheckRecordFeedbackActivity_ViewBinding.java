/*
 * Connects a LT_SceneCheckRecordFeedbackActivity to the views in its layout, in the style of a
 * Butter Knife generated binder. The constructor looks up each required view in source by resource
 * id, casts it, and stores it in the matching field on the target. Two of those views, item_list
 * and tvReport, also get debounced click listeners that pass the clicked view to target.onClick.
 * unbind reverses all of this: it nulls the fields, detaches both listeners and drops the target,
 * so a second unbind throws.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.common.widget.NoScrollGridView;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class LT_SceneCheckRecordFeedbackActivity_ViewBinding<T extends LT_SceneCheckRecordFeedbackActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener that was set on this view.
   */
  private View itemListView;

  private View tvReportView;

  @UiThread
  public LT_SceneCheckRecordFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
    target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
    target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", RecyclerView.class);
    target.tvCheckNo = Utils.findRequiredViewAsType(source, R.id.tvCheckNo, "field 'tvCheckNo'", TextView.class);
    target.tvCheckUnit = Utils.findRequiredViewAsType(source, R.id.tvCheckUnit, "field 'tvCheckUnit'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tvCheckDate, "field 'tvCheckDate'", TextView.class);
    target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tvChecker, "field 'tvChecker'", TextView.class);
    target.tvCheckTimes = Utils.findRequiredViewAsType(source, R.id.tvCheckTimes, "field 'tvCheckTimes'", TextView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tvCheckResult, "field 'tvCheckResult'", TextView.class);
    target.tvHandleResult = Utils.findRequiredViewAsType(source, R.id.tvHandleResult, "field 'tvHandleResult'", TextView.class);
    View view;
    // The description names both the field and the onClick method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.item_list, "field 'item_list' and method 'onClick'");
    target.item_list = Utils.castView(view, R.id.item_list, "field 'item_list'", LinearLayout.class);
    itemListView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until it is re-enabled on
    // the main thread, so a quick double tap runs onClick once. The clicked view is passed on,
    // which lets one onClick serve both item_list and tvReport.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup uses the id food_sc_scs_record_btn_add, which does not match the field name
    // materialRippleLayout.
    target.materialRippleLayout = Utils.findRequiredViewAsType(source, R.id.food_sc_scs_record_btn_add, "field 'materialRippleLayout'", MaterialRippleLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoFeedbackHint = Utils.findRequiredViewAsType(source, R.id.tvNoFeedbackHint, "field 'tvNoFeedbackHint'", TextView.class);
    target.llModifyContent = Utils.findRequiredViewAsType(source, R.id.llModifyContent, "field 'llModifyContent'", LinearLayout.class);
    target.tvModifyContent = Utils.findRequiredViewAsType(source, R.id.tvModifyContent, "field 'tvModifyContent'", TextView.class);
    target.tvModifyOpinion = Utils.findRequiredViewAsType(source, R.id.tvModifyOpinion, "field 'tvModifyOpinion'", TextView.class);
    target.gvShowImage = Utils.findRequiredViewAsType(source, R.id.gvShowImage, "field 'gvShowImage'", NoScrollGridView.class);
    target.tvModifyDate = Utils.findRequiredViewAsType(source, R.id.tvModifyDate, "field 'tvModifyDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwb_common_title_bar_tv_title = null;
    target.common_layout_failure = null;
    target.common_layout_load = null;
    target.app_common_list = null;
    target.tvCheckNo = null;
    target.tvCheckUnit = null;
    target.tvCheckDate = null;
    target.tvChecker = null;
    target.tvCheckTimes = null;
    target.tvCheckResult = null;
    target.tvHandleResult = null;
    target.item_list = null;
    target.materialRippleLayout = null;
    target.tvReport = null;
    target.tvNoFeedbackHint = null;
    target.llModifyContent = null;
    target.tvModifyContent = null;
    target.tvModifyOpinion = null;
    target.gvShowImage = null;
    target.tvModifyDate = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped. Otherwise the views would keep the activity reachable.
    itemListView.setOnClickListener(null);
    itemListView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;

    this.target = null;
  }
}
