/*
 * Copies each view found by id in the source tree into the matching field of a
 * Scoring_recordActivity target, and nulls them again on unbind.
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

public class Scoring_recordActivity_ViewBinding<T extends Scoring_recordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards.
   */
  protected T target;

  @UiThread
  public Scoring_recordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another class; the
    // quoted field name goes into that error.
    target.mCcwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'name'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.company_rg, "field 'rg'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.company_addr, "field 'addr'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.company_level, "field 'level'", TextView.class);
    target.jf = Utils.findRequiredViewAsType(source, R.id.company_jf, "field 'jf'", TextView.class);
    // Uses the id from com.gallerix.y_15_self_check's R class, as the activity's @BindView does.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's hold on the view tree; @CallSuper makes
    // overriding subclasses run this too.
    target.mCcwbCommonTitleBarLayoutLeft = null;
    target.mCcwbCommonTitleBarTvTitle = null;
    target.name = null;
    target.rg = null;
    target.addr = null;
    target.level = null;
    target.jf = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
