/*
 * Binds ComplainSearchActivity's view fields by id from a source view in the constructor, and sets
 * them all back to null in unbind.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.scbiz.app.ui.R;

public class ComplainSearchActivity_ViewBinding<T extends ComplainSearchActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public ComplainSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.edQuery = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'edQuery'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.spCompanytype = Utils.findRequiredViewAsType(source, R.id.sp_companytype, "field 'spCompanytype'", Spinner.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefaultInfo = Utils.findRequiredViewAsType(source, R.id.tv_default_info, "field 'tvDefaultInfo'", TextView.class);
    target.llViewDefault = Utils.findRequiredViewAsType(source, R.id.ll_view_default, "field 'llViewDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the target is cleared before the fields, so a second call finds null
    // and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds references to its views.
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.edQuery = null;
    target.ivCode = null;
    target.spCompanytype = null;
    target.llSpinner = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.ivDefault = null;
    target.tvDefaultInfo = null;
    target.llViewDefault = null;
  }
}
