/*
 * Butter Knife binder for LT_ColdchainCodeActivity. The constructor fills the activity's view
 * fields and attaches listeners that forward taps to onClick and a long press on saveTV to
 * longClick. It keeps each view with a listener so unbind can detach them, then clears the fields
 * and drops the activity.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of LT_ColdchainCodeActivity's layout into its fields and wires its clickable
 * views to target.onClick and its save view's long press to target.longClick; a missing id throws
 * during construction.
 */
public class LT_ColdchainCodeActivity_ViewBinding<T extends LT_ColdchainCodeActivity> implements Unbinder {
  protected T target;

  /**
   * These five views are kept only so unbind can remove the listeners attached here.
   */
  private View viewCommitmentPostTv;

  private View viewTvGetCode;

  private View viewToolbarRightBtn;

  private View viewTvConnectPrinter;

  private View viewSaveTV;

  @UiThread
  public LT_ColdchainCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can both fill the field and take the
    // listener.
    view = Utils.findRequiredView(source, R.id.commitment_post_tv, "field 'commitment_post_tv' and method 'onClick'");
    target.commitment_post_tv = Utils.castView(view, R.id.commitment_post_tv, "field 'commitment_post_tv'", TextView.class);
    viewCommitmentPostTv = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here, so no view reference needs keeping for unbind.
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn' and method 'onClick'");
    target.toolbar_right_btn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
    viewToolbarRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_printer, "field 'tv_connect_printer' and method 'onClick'");
    target.tv_connect_printer = Utils.castView(view, R.id.tv_connect_printer, "field 'tv_connect_printer'", TextView.class);
    viewTvConnectPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codephoto = Utils.findRequiredViewAsType(source, R.id.codephoto, "field 'codephoto'", ImageView.class);
    // saveTV fills no field; it is looked up only to carry the long-press handler.
    view = Utils.findRequiredView(source, R.id.saveTV, "method 'longClick'");
    viewSaveTV = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from longClick tells Android whether the press was consumed; false lets the
        // event go on to other handling.
        return target.longClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commitment_post_tv = null;
    target.tv_get_code = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.toolbar_right_btn = null;
    target.tv_connect_printer = null;
    target.codephoto = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewCommitmentPostTv.setOnClickListener(null);
    viewCommitmentPostTv = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewToolbarRightBtn.setOnClickListener(null);
    viewToolbarRightBtn = null;
    viewTvConnectPrinter.setOnClickListener(null);
    viewTvConnectPrinter = null;
    viewSaveTV.setOnLongClickListener(null);
    viewSaveTV = null;

    // Cleared last, so a failure partway leaves the guard able to tell that unbinding did not
    // finish.
    this.target = null;
  }
}
