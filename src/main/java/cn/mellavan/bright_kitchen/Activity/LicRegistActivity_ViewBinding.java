/*
 * Connects the fields of a LicRegistActivity to the views of its layout and routes clicks on six
 * of those views to the activity's onClick. The constructor looks up every view in the given
 * source view and writes it into the matching target field. For each clickable view it also keeps
 * a private reference and attaches a debouncing listener. unbind reverses this: it nulls all
 * target fields, detaches the six listeners and drops the target, so it can run only once per
 * binding and only after the constructor has finished.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class LicRegistActivity_ViewBinding<T extends LicRegistActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, and that is what the guard in unbind
   * checks.
   */
  protected T target;

  /**
   * Each of these six fields keeps the view that received a click listener, so unbind can still
   * detach the listener after the activity's own field has been nulled.
   */
  private View viewTvRegistType;

  private View viewTvBtnLocation;

  private View viewLlLayoutXkz;

  private View viewBtnRegist;

  private View viewTvRegistShoptype;

  private View viewTvRegistDimensions;

  @UiThread
  public LicRegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.edRegistPass = Utils.findRequiredViewAsType(source, R.id.ed_regist_pass, "field 'edRegistPass'", EditText.class);
    target.edRegistEntname = Utils.findRequiredViewAsType(source, R.id.ed_regist_entname, "field 'edRegistEntname'", EditText.class);
    // Clickable views are fetched as a plain View first and cast afterwards, because this same
    // untyped reference is kept for unbinding and is given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_regist_type, "field 'tvRegistType' and method 'onClick'");
    target.tvRegistType = Utils.castView(view, R.id.tv_regist_type, "field 'tvRegistType'", TextView.class);
    viewTvRegistType = view;
    // The debouncing listener drops further clicks that arrive before the main thread re-enables
    // it after the previous click, so a quick double tap yields one onClick call. All six handlers
    // forward to the same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRegistRegcode = Utils.findRequiredViewAsType(source, R.id.ed_regist_regcode, "field 'edRegistRegcode'", EditText.class);
    target.edRegistLxr = Utils.findRequiredViewAsType(source, R.id.ed_regist_lxr, "field 'edRegistLxr'", EditText.class);
    target.edRegistLocation = Utils.findRequiredViewAsType(source, R.id.ed_regist_location, "field 'edRegistLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_location, "field 'tvBtnLocation' and method 'onClick'");
    target.tvBtnLocation = Utils.castView(view, R.id.tv_btn_location, "field 'tvBtnLocation'", TextView.class);
    viewTvBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgXkz = Utils.findRequiredViewAsType(source, R.id.img_xkz, "field 'imgXkz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_xkz, "field 'llLayoutXkz' and method 'onClick'");
    target.llLayoutXkz = Utils.castView(view, R.id.ll_layout_xkz, "field 'llLayoutXkz'", LinearLayout.class);
    viewLlLayoutXkz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onClick'");
    // The register view is bound as a MaterialRippleLayout, so the click listener sits on the
    // ripple layout itself.
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", MaterialRippleLayout.class);
    viewBtnRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegistLicnoTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_licno_tv, "field 'tvRegistLicnoTv'", EditText.class);
    target.tvRegistPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_phone_tv, "field 'tvRegistPhoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_shoptype, "field 'tvRegistShoptype' and method 'onClick'");
    target.tvRegistShoptype = Utils.castView(view, R.id.tv_regist_shoptype, "field 'tvRegistShoptype'", TextView.class);
    viewTvRegistShoptype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_dimensions, "field 'tvRegistDimensions' and method 'onClick'");
    target.tvRegistDimensions = Utils.castView(view, R.id.tv_regist_dimensions, "field 'tvRegistDimensions'", TextView.class);
    viewTvRegistDimensions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes everything the constructor attached. A second call throws IllegalStateException because
   * the first call cleared target. Subclasses that override this method must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.edRegistPass = null;
    target.edRegistEntname = null;
    target.tvRegistType = null;
    target.edRegistRegcode = null;
    target.edRegistLxr = null;
    target.edRegistLocation = null;
    target.tvBtnLocation = null;
    target.imgXkz = null;
    target.llLayoutXkz = null;
    target.btnRegist = null;
    target.tvRegistLicnoTv = null;
    target.tvRegistPhoneTv = null;
    target.tvRegistShoptype = null;
    target.tvRegistDimensions = null;

    // Listeners are removed before the saved views are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view tree.
    viewTvRegistType.setOnClickListener(null);
    viewTvRegistType = null;
    viewTvBtnLocation.setOnClickListener(null);
    viewTvBtnLocation = null;
    viewLlLayoutXkz.setOnClickListener(null);
    viewLlLayoutXkz = null;
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
    viewTvRegistShoptype.setOnClickListener(null);
    viewTvRegistShoptype = null;
    viewTvRegistDimensions.setOnClickListener(null);
    viewTvRegistDimensions = null;

    // Clearing target as the last step is what makes the guard at the top reject a repeated
    // unbind.
    this.target = null;
  }
}
