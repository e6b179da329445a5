/*
 * Looks up every bound view of LT_SchoolCheckRecordInfoActivity in a source view and stores it in
 * the matching activity field, then clears them again on unbind. The constructor needs the layout
 * already inflated, since every lookup is required. Only tvMore gets a listener, which forwards
 * clicks to the activity's onClick. unbind nulls the fields, removes that listener and drops the
 * target; calling it a second time throws.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.common.widget.NoScrollGridView;
import cn.mellavan.scbiz.app.ui.R;

public class LT_SchoolCheckRecordInfoActivity_ViewBinding<T extends LT_SchoolCheckRecordInfoActivity> implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null and uses that to detect a repeat
   * call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvMoreView;

  @UiThread
  public LT_SchoolCheckRecordInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
    target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
    target.tvCheckNo = Utils.findRequiredViewAsType(source, R.id.tvCheckNo, "field 'tvCheckNo'", TextView.class);
    target.tvCheckUnit = Utils.findRequiredViewAsType(source, R.id.tvCheckUnit, "field 'tvCheckUnit'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tvCheckDate, "field 'tvCheckDate'", TextView.class);
    target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tvChecker, "field 'tvChecker'", TextView.class);
    target.tvCheckTimes = Utils.findRequiredViewAsType(source, R.id.tvCheckTimes, "field 'tvCheckTimes'", TextView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tvCheckResult, "field 'tvCheckResult'", TextView.class);
    target.tvHandleResult = Utils.findRequiredViewAsType(source, R.id.tvHandleResult, "field 'tvHandleResult'", TextView.class);
    target.tvFormId = Utils.findRequiredViewAsType(source, R.id.tvFormId, "field 'tvFormId'", TextView.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tvEntName, "field 'tvEntName'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tvCheckTime, "field 'tvCheckTime'", TextView.class);
    target.tvImportantItems = Utils.findRequiredViewAsType(source, R.id.tvImportantItems, "field 'tvImportantItems'", TextView.class);
    target.tvImportantItemIndex = Utils.findRequiredViewAsType(source, R.id.tvImportantItemIndex, "field 'tvImportantItemIndex'", TextView.class);
    target.tvImportantProblems = Utils.findRequiredViewAsType(source, R.id.tvImportantProblems, "field 'tvImportantProblems'", TextView.class);
    target.tvImportantProblemIndex = Utils.findRequiredViewAsType(source, R.id.tvImportantProblemIndex, "field 'tvImportantProblemIndex'", TextView.class);
    target.tvCommonItems = Utils.findRequiredViewAsType(source, R.id.tvCommonItems, "field 'tvCommonItems'", TextView.class);
    target.tvCommonItemIndex = Utils.findRequiredViewAsType(source, R.id.tvCommonItemIndex, "field 'tvCommonItemIndex'", TextView.class);
    target.tvCommonProblems = Utils.findRequiredViewAsType(source, R.id.tvCommonProblems, "field 'tvCommonProblems'", TextView.class);
    target.tvCommonProblemIndex = Utils.findRequiredViewAsType(source, R.id.tvCommonProblemIndex, "field 'tvCommonProblemIndex'", TextView.class);
    target.tvEnforcer1 = Utils.findRequiredViewAsType(source, R.id.tvEnforcer1, "field 'tvEnforcer1'", TextView.class);
    target.tvEnforcer2 = Utils.findRequiredViewAsType(source, R.id.tvEnforcer2, "field 'tvEnforcer2'", TextView.class);
    target.tvUnitDate = Utils.findRequiredViewAsType(source, R.id.tvUnitDate, "field 'tvUnitDate'", TextView.class);
    target.llEnforcer = Utils.findRequiredViewAsType(source, R.id.llEnforcer, "field 'llEnforcer'", LinearLayout.class);
    target.gvShowImage = Utils.findRequiredViewAsType(source, R.id.gvShowImage, "field 'gvShowImage'", NoScrollGridView.class);
    target.tvNoImgHint = Utils.findRequiredViewAsType(source, R.id.tvNoImgHint, "field 'tvNoImgHint'", TextView.class);
    target.tvOtherProblem = Utils.findRequiredViewAsType(source, R.id.tvOtherProblem, "field 'tvOtherProblem'", TextView.class);
    target.tvUnitOpinion = Utils.findRequiredViewAsType(source, R.id.tvUnitOpinion, "field 'tvUnitOpinion'", TextView.class);
    // Looked up once as a plain View so the same reference can be cast into the field and also
    // given the click listener; the description names both uses.
    View view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick, so
    // a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, whose id lets the activity's switch select the tvMore case.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ccwb_common_title_bar_tv_title = null;
    target.common_layout_failure = null;
    target.common_layout_load = null;
    target.tvCheckNo = null;
    target.tvCheckUnit = null;
    target.tvCheckDate = null;
    target.tvChecker = null;
    target.tvCheckTimes = null;
    target.tvCheckResult = null;
    target.tvHandleResult = null;
    target.tvFormId = null;
    target.tvEntName = null;
    target.tvCheckTime = null;
    target.tvImportantItems = null;
    target.tvImportantItemIndex = null;
    target.tvImportantProblems = null;
    target.tvImportantProblemIndex = null;
    target.tvCommonItems = null;
    target.tvCommonItemIndex = null;
    target.tvCommonProblems = null;
    target.tvCommonProblemIndex = null;
    target.tvEnforcer1 = null;
    target.tvEnforcer2 = null;
    target.tvUnitDate = null;
    target.llEnforcer = null;
    target.gvShowImage = null;
    target.tvNoImgHint = null;
    target.tvOtherProblem = null;
    target.tvUnitOpinion = null;
    target.tvMore = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    // Marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
