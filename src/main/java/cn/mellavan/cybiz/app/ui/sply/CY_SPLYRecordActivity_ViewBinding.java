/*
 * Wires the views of a CY_SPLYRecordActivity layout into the activity's fields and later detaches
 * them. The constructor looks up each view by id under the given root and assigns it to the
 * target. unbind then nulls those same fields and drops the target. The two calls must happen in
 * that order and unbind only once, since a second call finds no target and throws.
 */
package cn.mellavan.cybiz.app.ui.sply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.common.widget.custom.progress.ProgressWheel;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Generic over the activity type so a subclass of CY_SPLYRecordActivity can use these bindings;
 * because the target's fields are written directly from this package, none of them can be private.
 */
public class CY_SPLYRecordActivity_ViewBinding<T extends CY_SPLYRecordActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Runs on the UI thread after the layout has been inflated into source; every lookup searches
   * under source, so a root missing any listed id fails.
   */
  @UiThread
  public CY_SPLYRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each Butterknife lookup throws IllegalStateException if no view with the id exists under
    // source or the view is not an instance of the given class, and the quoted text names the
    // field in that message. Lookups run top to bottom, so a failure leaves earlier fields
    // assigned and later ones untouched.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // These two ids resolve through the com.gallerix.y_15_self_check R class rather than the
    // imported one, so the layout must hold views whose ids match the values defined there.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.foodImgIconSearch = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.food_img_icon_search, "field 'foodImgIconSearch'", ImageView.class);
    target.zjSpmcTv = Utils.findRequiredViewAsType(source, R.id.zj_spmc_tv, "field 'zjSpmcTv'", TextView.class);
    target.foodScEdt1 = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_1, "field 'foodScEdt1'", EditText.class);
    target.zjCcTv = Utils.findRequiredViewAsType(source, R.id.zj_cc_tv, "field 'zjCcTv'", TextView.class);
    target.foodScEdtCc = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_cc, "field 'foodScEdtCc'", EditText.class);
    target.tvLyTime = Utils.findRequiredViewAsType(source, R.id.tv_ly_time, "field 'tvLyTime'", TextView.class);
    target.appCommonImgQr = Utils.findRequiredViewAsType(source, R.id.app_common_img_qr, "field 'appCommonImgQr'", ImageView.class);
    target.llDateChose1 = Utils.findRequiredViewAsType(source, R.id.ll_date_chose1, "field 'llDateChose1'", LinearLayout.class);
    target.zjLyrTv = Utils.findRequiredViewAsType(source, R.id.zj_lyr_tv, "field 'zjLyrTv'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.foodScEdtLyr = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_lyr, "field 'foodScEdtLyr'", EditText.class);
    target.tvXhTime = Utils.findRequiredViewAsType(source, R.id.tv_xh_time, "field 'tvXhTime'", TextView.class);
    target.llDateChose2 = Utils.findRequiredViewAsType(source, R.id.ll_date_chose2, "field 'llDateChose2'", LinearLayout.class);
    target.zjXhrTv = Utils.findRequiredViewAsType(source, R.id.zj_xhr_tv, "field 'zjXhrTv'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    // The class check is an instance test, so an EditText at this id also passes as a TextView;
    // the field must have a type that accepts TextView.
    target.foodScEdtXhr = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_xhr, "field 'foodScEdtXhr'", TextView.class);
    target.zjCzTv = Utils.findRequiredViewAsType(source, R.id.zj_cz_tv, "field 'zjCzTv'", TextView.class);
    target.imgRight3 = Utils.findRequiredViewAsType(source, R.id.img_right3, "field 'imgRight3'", ImageView.class);
    target.foodScEdtCz = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_cz, "field 'foodScEdtCz'", TextView.class);
    target.zjScbgTv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_tv, "field 'zjScbgTv'", TextView.class);
    target.zjScbgRv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_rv, "field 'zjScbgRv'", RecyclerView.class);
    target.zjScbgShowTv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_show_tv, "field 'zjScbgShowTv'", TextView.class);
    // The add control is bound as the ripple wrapper layout itself, so listeners or state set
    // through this field act on that wrapper.
    target.foodScBtnAdd = Utils.findRequiredViewAsType(source, R.id.food_sc_btn_add, "field 'foodScBtnAdd'", MaterialRippleLayout.class);
    target.appCommonList = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'appCommonList'", RecyclerView.class);
    // The refresh container and the failure and progress views after it are required like the
    // rest, so a layout lacking any of them fails here rather than on first use.
    target.appCommonRefresh = Utils.findRequiredViewAsType(source, R.id.app_common_refresh, "field 'appCommonRefresh'", PtrClassicFrameLayout.class);
    target.commonFailureTvInfo = Utils.findRequiredViewAsType(source, R.id.common_failure_tv_info, "field 'commonFailureTvInfo'", TextView.class);
    target.commonLayoutFailure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'commonLayoutFailure'", FrameLayout.class);
    target.ccwbCommonPullHeadGifPic = Utils.findRequiredViewAsType(source, R.id.ccwb_common_pull_head_gif_pic, "field 'ccwbCommonPullHeadGifPic'", ProgressWheel.class);
    target.commonTvInfo = Utils.findRequiredViewAsType(source, R.id.common_tv_info, "field 'commonTvInfo'", TextView.class);
    target.foodScSpRecordImgClose = Utils.findRequiredViewAsType(source, R.id.food_sc_sp_record_img_close, "field 'foodScSpRecordImgClose'", ImageView.class);
    target.foodScSpRecordLayoutList = Utils.findRequiredViewAsType(source, R.id.food_sc_sp_record_layout_list, "field 'foodScSpRecordLayoutList'", FrameLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call ends here with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the views while the activity object may still be referenced;
    // code reading these fields afterwards sees null.
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.foodImgIconSearch = null;
    target.zjSpmcTv = null;
    target.foodScEdt1 = null;
    target.zjCcTv = null;
    target.foodScEdtCc = null;
    target.tvLyTime = null;
    target.appCommonImgQr = null;
    target.llDateChose1 = null;
    target.zjLyrTv = null;
    target.imgRight = null;
    target.foodScEdtLyr = null;
    target.tvXhTime = null;
    target.llDateChose2 = null;
    target.zjXhrTv = null;
    target.imgRight2 = null;
    target.foodScEdtXhr = null;
    target.zjCzTv = null;
    target.imgRight3 = null;
    target.foodScEdtCz = null;
    target.zjScbgTv = null;
    target.zjScbgRv = null;
    target.zjScbgShowTv = null;
    target.foodScBtnAdd = null;
    target.appCommonList = null;
    target.appCommonRefresh = null;
    target.commonFailureTvInfo = null;
    target.commonLayoutFailure = null;
    target.ccwbCommonPullHeadGifPic = null;
    target.commonTvInfo = null;
    target.foodScSpRecordImgClose = null;
    target.foodScSpRecordLayoutList = null;
    target.tvAdd = null;

    // Cleared after the fields so the check above rejects any later call.
    this.target = null;
  }
}
