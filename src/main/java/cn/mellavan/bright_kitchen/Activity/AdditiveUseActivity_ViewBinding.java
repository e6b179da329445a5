/*
 * Fills AdditiveUseActivity's nine view fields from a source view and clears them again on unbind.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails at bind
 * time. No listeners are attached here, because the activity sets up its own click, key and scroll
 * handlers in initView.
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

public class AdditiveUseActivity_ViewBinding<T extends AdditiveUseActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from the source view or if the
   * view is not of the given class.
   */
  @UiThread
  public AdditiveUseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.edQuery = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'edQuery'", EditText.class);
    // ivCode and foodImgIconSearch take their ids from a different R class than the other fields.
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
    // this.target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields are cleared here, because this binding attached no listeners.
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
