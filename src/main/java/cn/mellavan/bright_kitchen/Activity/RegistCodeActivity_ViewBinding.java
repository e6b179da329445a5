/*
 * Fills RegistCodeActivity's view fields from the widgets under a root view and sends clicks on
 * the get-code text view to the activity's onClick. The constructor does every lookup in one pass,
 * so the layout passed in must contain each id, or construction stops with an exception that names
 * the missing field. The binding keeps the activity and the clickable view so that unbind can
 * later null every field, detach the listener and mark itself cleared. Unbind is meant to run
 * once, after the constructor, on the UI thread.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class RegistCodeActivity_ViewBinding<T extends RegistCodeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Raw view that carries the click listener, kept only so unbind can remove that listener.
   */
  private View tvGetCodeView;

  @UiThread
  public RegistCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing under source or the
    // view is not the stated class; the quoted string is the text used in that message.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_regist_phone, "field 'edPhone'", EditText.class);
    target.edVerification = Utils.findRequiredViewAsType(source, R.id.ed_regist_verification, "field 'edVerification'", EditText.class);
    target.registBtnNext = Utils.findRequiredViewAsType(source, R.id.regist_btn_next, "field 'registBtnNext'", MaterialRippleLayout.class);
    // Looked up untyped and cast separately because the same view is needed twice: cast for the
    // activity's field and raw for the listener below.
    View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRegistXkz = Utils.findRequiredViewAsType(source, R.id.ed_regist_xkz, "field 'edRegistXkz'", EditText.class);
    target.edRegistPass = Utils.findRequiredViewAsType(source, R.id.ed_regist_pass, "field 'edRegistPass'", EditText.class);
    target.businessLicenseTv = Utils.findRequiredViewAsType(source, R.id.business_license_tv, "field 'businessLicenseTv'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logo'", ImageView.class);
    target.edRegistFr = Utils.findRequiredViewAsType(source, R.id.ed_regist_fr, "field 'edRegistFr'", EditText.class);
    target.passEyeBox = Utils.findRequiredViewAsType(source, R.id.pass_eye_box, "field 'passEyeBox'", CheckBox.class);
    target.layout_fr = Utils.findRequiredViewAsType(source, R.id.layout_fr, "field 'layout_fr'", LinearLayout.class);
    target.line_fr = Utils.findRequiredView(source, R.id.line_fr, "field 'line_fr'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard must come first: on a second call tvGetCodeView is already null, and the listener
    // removal below would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.edPhone = null;
    target.edVerification = null;
    target.registBtnNext = null;
    target.tvGetCode = null;
    target.edRegistXkz = null;
    target.edRegistPass = null;
    target.businessLicenseTv = null;
    target.logo = null;
    target.edRegistFr = null;
    target.passEyeBox = null;
    target.layout_fr = null;
    target.line_fr = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures
    // target, so the view no longer keeps the activity reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;

    this.target = null;
  }
}
