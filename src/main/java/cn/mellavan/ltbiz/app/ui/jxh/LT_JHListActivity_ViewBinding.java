/*
 * Binds LT_JHListActivity's two ButterKnife fields to views found under a source view, and clears
 * them again on unbind.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class LT_JHListActivity_ViewBinding<T extends LT_JHListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LT_JHListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail, using the quoted field
    // name in its message.
    target.mCommonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'mCommonTitleBarLayoutRight'", LinearLayout.class);
    target.toolbar_right_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTitleBarLayoutRight = null;
    target.toolbar_right_btn = null;

    this.target = null;
  }
}
