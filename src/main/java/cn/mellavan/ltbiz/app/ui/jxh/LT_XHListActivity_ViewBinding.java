/*
 * Sets and clears the two ButterKnife-bound title-bar fields of the activity. The constructor
 * looks up each required view by id in source and casts it, failing if a view is absent. unbind
 * nulls those fields and the stored target.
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

public class LT_XHListActivity_ViewBinding<T extends LT_XHListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LT_XHListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mCommonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'mCommonTitleBarLayoutRight'", LinearLayout.class);
    target.toolbar_right_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTitleBarLayoutRight = null;
    target.toolbar_right_btn = null;

    this.target = null;
  }
}
