/*
 * Binds the ranking fragment's single table view by id and sets it back to null on unbind. That
 * null is what lets the fragment's late network callback see that the view is gone.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.bin.david.form.core.SmartTable;

public class CompanySelfRankingFragment_ViewBinding<T extends CompanySelfRankingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompanySelfRankingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.table = null;

    this.target = null;
  }
}
