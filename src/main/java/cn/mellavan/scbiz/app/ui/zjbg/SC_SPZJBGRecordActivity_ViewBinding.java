package cn.mellavan.scbiz.app.ui.zjbg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the activity's one ButterKnife field; its other views are injected by xUtils.
 */
public class SC_SPZJBGRecordActivity_ViewBinding<T extends SC_SPZJBGRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SC_SPZJBGRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.zjScbgRv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_rv, "field 'zjScbgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zjScbgRv = null;

    this.target = null;
  }
}
