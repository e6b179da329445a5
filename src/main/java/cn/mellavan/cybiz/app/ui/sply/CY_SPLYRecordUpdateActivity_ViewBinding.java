/*
 * Attaches the views of a CY_SPLYRecordUpdateActivity layout to the activity's fields and releases
 * them again. The constructor finds each view by id under the root it is given and stores it on
 * the target. unbind clears exactly those fields and forgets the target. Construction must come
 * first and unbind may run only once; the second call throws because the target is already gone.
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
 * Accepts any subclass of CY_SPLYRecordUpdateActivity; assignments go straight to the target's
 * fields, so those fields must be reachable from this package.
 */
public class CY_SPLYRecordUpdateActivity_ViewBinding<T extends CY_SPLYRecordUpdateActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on its null to refuse a repeat call.
   */
  protected T target;

  /**
   * Call on the UI thread once the layout is inflated into source, since each id is searched only
   * under that view.
   */
  @UiThread
  public CY_SPLYRecordUpdateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the Butterknife lookup throw
    // IllegalStateException naming the quoted field. Fields assigned before the failing line stay
    // set.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // These two ids come from the com.gallerix.y_15_self_check R class, not the imported one, so
    // the layout must use ids matching that class's values.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.foodImgIconSearch = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.food_img_icon_search, "field 'foodImgIconSearch'", ImageView.class);
    target.zjSpmcTv = Utils.findRequiredViewAsType(source, R.id.zj_spmc_tv, "field 'zjSpmcTv'", TextView.class);
    target.foodScEdt1 = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_1, "field 'foodScEdt1'", EditText.class);
    target.zjCcTv = Utils.findRequiredViewAsType(source, R.id.zj_cc_tv, "field 'zjCcTv'", TextView.class);
    target.foodScEdtCc = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_cc, "field 'foodScEdtCc'", EditText.class);
    target.tvLyTime = Utils.findRequiredViewAsType(source, R.id.tv_ly_time, "field 'tvLyTime'", TextView.class);
    target.appCommonImgQr = Utils.findRequiredViewAsType(source, R.id.app_common_img_qr, "field 'appCommonImgQr'", ImageView.class);
    target.zjLyrTv = Utils.findRequiredViewAsType(source, R.id.zj_lyr_tv, "field 'zjLyrTv'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.foodScEdtLyr = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_lyr, "field 'foodScEdtLyr'", EditText.class);
    target.tvXhTime = Utils.findRequiredViewAsType(source, R.id.tv_xh_time, "field 'tvXhTime'", TextView.class);
    target.zjXhrTv = Utils.findRequiredViewAsType(source, R.id.zj_xhr_tv, "field 'zjXhrTv'", TextView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
    // This lookup demands an EditText, so a plain TextView at this id fails the instance check.
    target.foodScEdtXhr = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_xhr, "field 'foodScEdtXhr'", EditText.class);
    target.zjCzTv = Utils.findRequiredViewAsType(source, R.id.zj_cz_tv, "field 'zjCzTv'", TextView.class);
    target.imgRight3 = Utils.findRequiredViewAsType(source, R.id.img_right3, "field 'imgRight3'", ImageView.class);
    // Only TextView is required here, so either a TextView or an EditText at this id is accepted.
    target.foodScEdtCz = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_cz, "field 'foodScEdtCz'", TextView.class);
    target.zjScbgTv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_tv, "field 'zjScbgTv'", TextView.class);
    target.zjScbgRv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_rv, "field 'zjScbgRv'", RecyclerView.class);
    target.zjScbgShowTv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_show_tv, "field 'zjScbgShowTv'", TextView.class);
    target.foodScBtnAdd = Utils.findRequiredViewAsType(source, R.id.food_sc_btn_add, "field 'foodScBtnAdd'", MaterialRippleLayout.class);
    // The print control is bound as its ripple wrapper layout, so anything attached through this
    // field applies to the wrapper.
    target.foodScBtnPrint = Utils.findRequiredViewAsType(source, R.id.food_sc_btn_print, "field 'foodScBtnPrint'", MaterialRippleLayout.class);
    target.appCommonList = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'appCommonList'", RecyclerView.class);
    // The refresh container and the failure and progress views are required too; the layout has to
    // contain them even when they are not in use.
    target.appCommonRefresh = Utils.findRequiredViewAsType(source, R.id.app_common_refresh, "field 'appCommonRefresh'", PtrClassicFrameLayout.class);
    target.commonFailureTvInfo = Utils.findRequiredViewAsType(source, R.id.common_failure_tv_info, "field 'commonFailureTvInfo'", TextView.class);
    target.commonLayoutFailure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'commonLayoutFailure'", FrameLayout.class);
    target.ccwbCommonPullHeadGifPic = Utils.findRequiredViewAsType(source, R.id.ccwb_common_pull_head_gif_pic, "field 'ccwbCommonPullHeadGifPic'", ProgressWheel.class);
    target.commonTvInfo = Utils.findRequiredViewAsType(source, R.id.common_tv_info, "field 'commonTvInfo'", TextView.class);
    target.foodScSpRecordImgClose = Utils.findRequiredViewAsType(source, R.id.food_sc_sp_record_img_close, "field 'foodScSpRecordImgClose'", ImageView.class);
    target.foodScSpRecordLayoutList = Utils.findRequiredViewAsType(source, R.id.food_sc_sp_record_layout_list, "field 'foodScSpRecordLayoutList'", FrameLayout.class);
    // The two date rows are looked up last, so if either is missing every other field is already
    // assigned when the exception is thrown.
    target.llDateChose1 = Utils.findRequiredViewAsType(source, R.id.ll_date_chose1, "field 'llDateChose1'", LinearLayout.class);
    target.llDateChose2 = Utils.findRequiredViewAsType(source, R.id.ll_date_chose2, "field 'llDateChose2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind with IllegalStateException rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null lets the views be released even if the activity outlives them;
    // later reads of these fields return null.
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
    target.zjLyrTv = null;
    target.imgRight = null;
    target.foodScEdtLyr = null;
    target.tvXhTime = null;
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
    target.foodScBtnPrint = null;
    target.appCommonList = null;
    target.appCommonRefresh = null;
    target.commonFailureTvInfo = null;
    target.commonLayoutFailure = null;
    target.ccwbCommonPullHeadGifPic = null;
    target.commonTvInfo = null;
    target.foodScSpRecordImgClose = null;
    target.foodScSpRecordLayoutList = null;
    target.llDateChose1 = null;
    target.llDateChose2 = null;

    // Done last, after every field is cleared, so any further unbind call hits the check above.
    this.target = null;
  }
}
