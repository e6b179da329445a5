/*
 * Keeps the target activity from construction until unbind. The constructor finds the query edit
 * text and the code image view by id and stores them in edQuery and ivCode; unbind nulls both
 * fields before dropping the target.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of MyMapActivity's layout into its fields; a missing id throws during
 * construction.
 */
public class MyMapActivity_ViewBinding<T extends MyMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edQuery = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'edQuery'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edQuery = null;
    target.ivCode = null;

    this.target = null;
  }
}
