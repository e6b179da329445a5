/*
 * Binds the sales list screen's views: the constructor finds each required child view of source by
 * id and stores it in the matching field of the target activity, and unbind nulls those fields and
 * drops the target. The constructor has to run on the UI thread before the activity uses any
 * field. unbind may run only once, since a second call finds target null and throws
 * IllegalStateException.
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

public class SalesActivity_ViewBinding<T extends SalesActivity> implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind call is detected.
   */
  protected T target;

  @UiThread
  public SalesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, so a
    // layout without one of these ids fails at bind time rather than at first use.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.edQuery = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'edQuery'", EditText.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each view field so the activity no longer holds any of the bound views after
    // unbinding.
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
