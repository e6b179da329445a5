/*
 * Keeps a reference to the activity from construction until unbind. The constructor looks up the
 * title bar text view by id and stores it in the activity's titleBarTv; unbind clears that field
 * and then the reference itself.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of CY_QRcodeSaveSuccActivity's layout into its fields; a missing id throws
 * during construction.
 */
public class CY_QRcodeSaveSuccActivity_ViewBinding<T extends CY_QRcodeSaveSuccActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CY_QRcodeSaveSuccActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarTv = null;

    this.target = null;
  }
}
