/*
 * Attaches the phone-entry screen's title bar, four text fields and settings button to the
 * activity's fields, and sends clicks on the title bar's left container to the activity's onClick.
 * unbind clears the same fields, removes that listener and forgets the target, so it can run only
 * once per binding.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class VideoAddPhoneActivity_ViewBinding<T extends VideoAddPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Saved so that unbind can remove the listener after the target's field is cleared.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  @UiThread
  public VideoAddPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View because it backs both a field and the click handler; the typed cast
    // follows.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the activity's
    // onClick, which finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.videoAddPhoneEdt1 = Utils.findRequiredViewAsType(source, R.id.video_add_phone_edt1, "field 'videoAddPhoneEdt1'", EditText.class);
    target.videoAddPhoneEdt2 = Utils.findRequiredViewAsType(source, R.id.video_add_phone_edt2, "field 'videoAddPhoneEdt2'", EditText.class);
    target.videoAddPhoneEdt3 = Utils.findRequiredViewAsType(source, R.id.video_add_phone_edt3, "field 'videoAddPhoneEdt3'", EditText.class);
    target.videoAddPhoneEdt4 = Utils.findRequiredViewAsType(source, R.id.video_add_phone_edt4, "field 'videoAddPhoneEdt4'", EditText.class);
    // The submit button is bound only as a field; the activity attaches its click handler itself
    // in initData.
    target.videoAddPhoneBtnSettings = Utils.findRequiredViewAsType(source, R.id.video_add_phone_btn_settings, "field 'videoAddPhoneBtnSettings'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.videoAddPhoneEdt1 = null;
    target.videoAddPhoneEdt2 = null;
    target.videoAddPhoneEdt3 = null;
    target.videoAddPhoneEdt4 = null;
    target.videoAddPhoneBtnSettings = null;

    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;

    this.target = null;
  }
}
