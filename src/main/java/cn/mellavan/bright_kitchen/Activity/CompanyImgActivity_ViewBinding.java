/*
 * Connects CompanyImgActivity's title bar, camera surface, buttons and preview images to its
 * fields, and sends clicks on four views to its onClick, which tells them apart by view id. A
 * lookup throws when an id is missing or names a view of the wrong type, so the layout must
 * contain all of them. The clickable views are also held privately so unbind can remove their
 * listeners. unbind clears the activity's fields and listeners and throws if called a second time.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class CompanyImgActivity_ViewBinding<T extends CompanyImgActivity> implements Unbinder {
  /**
   * The bound activity; it is nulled at the end of unbind, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  private View companySelfImgFaceShotTvView;

  private View companySelfImgBtnView;

  private View companyBackgroundImgPreviewImgView;

  /**
   * The rotate view has no activity field, so this reference is the only way unbind can reach it.
   */
  private View companyBackgroundImgFaceRotateTvView;

  @UiThread
  public CompanyImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // This id comes from a different R class than the rest, so the layout must contain that
    // package's titlebar view as well.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // The surface must be bound here, because onCreate takes its holder right after binding and
    // registers the camera callbacks on it.
    target.companySelfImgSurface = Utils.findRequiredViewAsType(source, R.id.company_self_img_surface, "field 'companySelfImgSurface'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.company_self_img_face_shot_tv, "field 'companySelfImgFaceShotTv' and method 'onClick'");
    target.companySelfImgFaceShotTv = Utils.castView(view, R.id.company_self_img_face_shot_tv, "field 'companySelfImgFaceShotTv'", TextView.class);
    companySelfImgFaceShotTvView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending, so
    // a quick double tap on the shot view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_self_img_btn, "field 'companySelfImgBtn' and method 'onClick'");
    target.companySelfImgBtn = Utils.castView(view, R.id.company_self_img_btn, "field 'companySelfImgBtn'", TextView.class);
    companySelfImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companySelfImgPreviewImg = Utils.findRequiredViewAsType(source, R.id.company_self_img_preview_img, "field 'companySelfImgPreviewImg'", ImageView.class);
    // The background preview image is both a displayed field and a click target; in onClick its
    // tap starts the permission check and the system camera.
    view = Utils.findRequiredView(source, R.id.company_background_img_preview_img, "field 'companyBackgroundImgPreviewImg' and method 'onClick'");
    target.companyBackgroundImgPreviewImg = Utils.castView(view, R.id.company_background_img_preview_img, "field 'companyBackgroundImgPreviewImg'", ImageView.class);
    companyBackgroundImgPreviewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_background_img_face_rotate_tv, "method 'onClick'");
    companyBackgroundImgFaceRotateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before touching the view
    // references that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.companySelfImgSurface = null;
    target.companySelfImgFaceShotTv = null;
    target.companySelfImgBtn = null;
    target.companySelfImgPreviewImg = null;
    target.companyBackgroundImgPreviewImg = null;

    // Removing the listeners stops these views calling onClick on an activity whose bound fields
    // are now null.
    companySelfImgFaceShotTvView.setOnClickListener(null);
    companySelfImgFaceShotTvView = null;
    companySelfImgBtnView.setOnClickListener(null);
    companySelfImgBtnView = null;
    companyBackgroundImgPreviewImgView.setOnClickListener(null);
    companyBackgroundImgPreviewImgView = null;
    companyBackgroundImgFaceRotateTvView.setOnClickListener(null);
    companyBackgroundImgFaceRotateTvView = null;

    this.target = null;
  }
}
