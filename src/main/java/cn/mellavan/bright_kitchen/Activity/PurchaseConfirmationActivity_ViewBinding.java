/*
 * Generated by ButterKnife for PurchaseConfirmationActivity. The constructor looks up each view by
 * its resource id in the given source view and assigns it to the activity's package-visible field.
 * unbind later clears those fields and the stored target.
 */
package cn.mellavan.bright_kitchen.Activity;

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

import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PurchaseConfirmationActivity_ViewBinding<T extends PurchaseConfirmationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseConfirmationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.edQuery = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'edQuery'", EditText.class);
    // These two ids come from the other module's R class rather than this app's R, matching the
    // @BindView annotations on ivCode and foodImgIconSearch.
    target.ivCode = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.commonLayoutFailure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'commonLayoutFailure'", FrameLayout.class);
    target.appCommonList = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'appCommonList'", RecyclerView.class);
    target.appCommonRefresh = Utils.findRequiredViewAsType(source, R.id.app_common_refresh, "field 'appCommonRefresh'", PtrClassicFrameLayout.class);
    target.foodImgIconSearch = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.food_img_icon_search, "field 'foodImgIconSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's view references, so any later use of a bound view
    // after unbind throws a NullPointerException.
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.edQuery = null;
    target.ivCode = null;
    target.commonLayoutFailure = null;
    target.appCommonList = null;
    target.appCommonRefresh = null;
    target.foodImgIconSearch = null;

    this.target = null;
  }
}
