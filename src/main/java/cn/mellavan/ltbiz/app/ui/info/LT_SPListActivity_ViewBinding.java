/*
 * Butter Knife binder for LT_SPListActivity: construction copies the title bar's right-hand layout
 * into the activity's field and keeps the activity, and unbind reverses both. A second unbind
 * throws.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of LT_SPListActivity's layout into its fields; a missing id throws during
 * construction.
 */
public class LT_SPListActivity_ViewBinding<T extends LT_SPListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LT_SPListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The found view is cast to LinearLayout; another view type with this id throws here.
    target.mCommonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'mCommonTitleBarLayoutRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard relies on unbind nulling target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is nulled so the activity does not keep a view from a destroyed layout.
    target.mCommonTitleBarLayoutRight = null;

    this.target = null;
  }
}
