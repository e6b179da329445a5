/*
 * Binds two RecyclerView fields of LT_SPJHUpdateActivity to views found under a source view, and
 * releases them on unbind.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class LT_SPJHUpdateActivity_ViewBinding<T extends LT_SPJHUpdateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LT_SPJHUpdateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be a RecyclerView.
    target.zjScbgRv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_rv, "field 'zjScbgRv'", RecyclerView.class);
    target.zj_hsjc_rv = Utils.findRequiredViewAsType(source, R.id.zj_hsjc_rv, "field 'zj_hsjc_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zjScbgRv = null;
    target.zj_hsjc_rv = null;

    this.target = null;
  }
}
