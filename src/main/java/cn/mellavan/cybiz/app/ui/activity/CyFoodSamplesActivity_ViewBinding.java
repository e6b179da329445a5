/*
 * Wires CyFoodSamplesActivity's annotated fields to views under a source view. The constructor
 * looks up each id, casts it to the field's type and assigns it, and it attaches debouncing click
 * listeners to the back arrow and the add button that forward to onViewClicked. unbind reverses
 * this: it nulls every field, detaches the two listeners and clears target. A second call to
 * unbind throws.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.common.widget.custom.progress.ProgressWheel;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CyFoodSamplesActivity_ViewBinding<T extends CyFoodSamplesActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the name is just the
   * view's resource id number.
   */
  private View view2131756068;

  private View view2131756070;

  @UiThread
  public CyFoodSamplesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onViewClicked'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131756068 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, then
    // passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onViewClicked'");
    target.toolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    view2131756070 = view;
    // This listener is overwritten when initView sets its own click listener on the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // Ids from another R class are looked up the same way and must also exist in the inflated
    // layout.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.appCommonList = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'appCommonList'", RecyclerView.class);
    target.appCommonRefresh = Utils.findRequiredViewAsType(source, R.id.app_common_refresh, "field 'appCommonRefresh'", PtrClassicFrameLayout.class);
    target.commonFailureTvInfo = Utils.findRequiredViewAsType(source, R.id.common_failure_tv_info, "field 'commonFailureTvInfo'", TextView.class);
    target.commonLayoutFailure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'commonLayoutFailure'", FrameLayout.class);
    target.ccwbCommonPullHeadGifPic = Utils.findRequiredViewAsType(source, R.id.ccwb_common_pull_head_gif_pic, "field 'ccwbCommonPullHeadGifPic'", ProgressWheel.class);
    target.commonTvInfo = Utils.findRequiredViewAsType(source, R.id.common_tv_info, "field 'commonTvInfo'", TextView.class);
    target.edQuery = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'edQuery'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.spCompanytype = Utils.findRequiredViewAsType(source, R.id.sp_companytype, "field 'spCompanytype'", Spinner.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
    target.foodScJhEdtCode = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code, "field 'foodScJhEdtCode'", EditText.class);
    target.foodImgIconSearch = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.food_img_icon_search, "field 'foodImgIconSearch'", ImageView.class);
    target.appCommonImgQr = Utils.findRequiredViewAsType(source, R.id.app_common_img_qr, "field 'appCommonImgQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that touches these fields sees null.
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.appCommonList = null;
    target.appCommonRefresh = null;
    target.commonFailureTvInfo = null;
    target.commonLayoutFailure = null;
    target.ccwbCommonPullHeadGifPic = null;
    target.commonTvInfo = null;
    target.edQuery = null;
    target.ivCode = null;
    target.spCompanytype = null;
    target.llSpinner = null;
    target.foodScJhEdtCode = null;
    target.foodImgIconSearch = null;
    target.appCommonImgQr = null;

    // Detaches the listeners so the views no longer keep references to target through them.
    view2131756068.setOnClickListener(null);
    view2131756068 = null;
    view2131756070.setOnClickListener(null);
    view2131756070 = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
