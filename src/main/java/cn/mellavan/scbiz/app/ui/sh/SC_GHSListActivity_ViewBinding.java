/*
 * Puts the toolbar's right-hand TextView into the activity's toolbarRightBtn on construction and
 * sets it back to null in unbind.
 */
package cn.mellavan.scbiz.app.ui.sh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the activity's one ButterKnife field; its other views are injected by xUtils.
 */
public class SC_GHSListActivity_ViewBinding<T extends SC_GHSListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SC_GHSListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A layout without toolbar_right_btn, or with a view there that is not a TextView, makes
    // construction throw.
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind gets past this check; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarRightBtn = null;

    this.target = null;
  }
}
