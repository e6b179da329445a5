/*
 * Looks up the record-update activity's list and text views by resource id and stores them in its
 * fields when constructed. Calling unbind nulls both fields and the stored target so the views can
 * be released.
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

public class CY_ZJBGRecordUpdateActivity_ViewBinding<T extends CY_ZJBGRecordUpdateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CY_ZJBGRecordUpdateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.zjScbgRv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_rv, "field 'zjScbgRv'", RecyclerView.class);
    target.zjScbgShowTv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_show_tv, "field 'zjScbgShowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the first unbind sets target to null, a second call lands here and throws, so each
    // binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zjScbgRv = null;
    target.zjScbgShowTv = null;

    this.target = null;
  }
}
