/*
 * Keeps the target activity from construction until unbind. The constructor stores the cache info
 * text view found by id into the activity's casheInfoTv, and unbind nulls that field and the
 * target reference.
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
 * Binds the views of CY_SettingActivity's layout into its fields; a missing id throws during
 * construction.
 */
public class CY_SettingActivity_ViewBinding<T extends CY_SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CY_SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.casheInfoTv = Utils.findRequiredViewAsType(source, R.id.cashe_info_tv, "field 'casheInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.casheInfoTv = null;

    this.target = null;
  }
}
