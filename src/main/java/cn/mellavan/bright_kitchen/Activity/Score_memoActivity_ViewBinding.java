/*
 * Copies each view found by id in the given source tree into the matching view field of a
 * Score_memoActivity target, and clears those fields again on unbind.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Score_memoActivity_ViewBinding<T extends Score_memoActivity> implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public Score_memoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mCcwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    target.scoreder = Utils.findRequiredViewAsType(source, R.id.score_company, "field 'scoreder'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.score_num, "field 'number'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.score_date, "field 'date'", TextView.class);
    target.dw = Utils.findRequiredViewAsType(source, R.id.score_dw, "field 'dw'", TextView.class);
    target.enforce_1 = Utils.findRequiredViewAsType(source, R.id.enforce_1, "field 'enforce_1'", TextView.class);
    target.enforce_zj_1 = Utils.findRequiredViewAsType(source, R.id.enforce_zj_1, "field 'enforce_zj_1'", TextView.class);
    // Uses the id from com.gallerix.y_15_self_check's R class, matching the @BindView on the
    // activity's recyclerView field.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
    target.mCcwbCommonTitleBarLayoutLeft = null;
    target.mCcwbCommonTitleBarTvTitle = null;
    target.scoreder = null;
    target.phone = null;
    target.number = null;
    target.date = null;
    target.dw = null;
    target.enforce_1 = null;
    target.enforce_zj_1 = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
