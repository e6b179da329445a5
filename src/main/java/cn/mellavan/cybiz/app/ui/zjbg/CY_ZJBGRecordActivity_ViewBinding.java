/*
 * Butter Knife binding that looks up the picture RecyclerView and the preview TextView in the
 * given view and assigns them to the activity's package-private fields. unbind sets both fields
 * and the stored target back to null, and after that a second unbind throws IllegalStateException.
 */
package cn.mellavan.cybiz.app.ui.zjbg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class CY_ZJBGRecordActivity_ViewBinding<T extends CY_ZJBGRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CY_ZJBGRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.zjScbgRv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_rv, "field 'zjScbgRv'", RecyclerView.class);
    target.zjScbgShowTv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_show_tv, "field 'zjScbgShowTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zjScbgRv = null;
    target.zjScbgShowTv = null;

    this.target = null;
  }
}
