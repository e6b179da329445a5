/*
 * Attaches the activity's views from an inflated layout to the matching fields of a
 * LT_SceneCheckRecordInfoActivity and detaches them again. The constructor looks up each view id
 * under the given source view and stores the typed view on the target, so it has to run after that
 * layout exists. unbind() sets every one of those same fields back to null and then drops the
 * target reference. The two methods share only the target field, so they must be called in the
 * order construct, then unbind once. A second unbind finds target already null and throws.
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
import butterknife.internal.Utils;

import cn.mellavan.common.widget.NoScrollGridView;
import cn.mellavan.scbiz.app.ui.R;

/**
 * The type parameter lets subclasses of the activity reuse this binding, because the target only
 * needs the fields declared on LT_SceneCheckRecordInfoActivity.
 */
public class LT_SceneCheckRecordInfoActivity_ViewBinding<T extends LT_SceneCheckRecordInfoActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards, and unbind uses that null
   * to detect a repeated call.
   */
  protected T target;

  @UiThread
  public LT_SceneCheckRecordInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested class; the quoted field name is used in that error message.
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
    target.tvCheckFormHint = Utils.findRequiredViewAsType(source, R.id.tvCheckFormHint, "field 'tvCheckFormHint'", TextView.class);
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
    // Container view, bound as a LinearLayout rather than a TextView.
    target.llEnforcer = Utils.findRequiredViewAsType(source, R.id.llEnforcer, "field 'llEnforcer'", LinearLayout.class);
    // Custom grid class from the common widget package; the lookup requires the view under this id
    // to be that exact type or a subclass.
    target.gvShowImage = Utils.findRequiredViewAsType(source, R.id.gvShowImage, "field 'gvShowImage'", NoScrollGridView.class);
    target.tvNoImgHint = Utils.findRequiredViewAsType(source, R.id.tvNoImgHint, "field 'tvNoImgHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clearing all act on the same reference.
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each field bound in the constructor, in the same order, so the activity keeps no view
    // references after unbind.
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
    target.tvCheckFormHint = null;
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

    // Cleared last so that a later unbind() hits the IllegalStateException above.
    this.target = null;
  }
}
