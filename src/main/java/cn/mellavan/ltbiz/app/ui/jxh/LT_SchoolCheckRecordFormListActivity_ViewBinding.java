/*
 * Binds the title, list, loading, failure and hint views of LT_SchoolCheckRecordFormListActivity
 * into its fields; none of these views gets a click listener. The constructor throws if any id is
 * missing from the layout or holds a view of another type. unbind nulls the five fields and may
 * run only once.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class LT_SchoolCheckRecordFormListActivity_ViewBinding<T extends LT_SchoolCheckRecordFormListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LT_SchoolCheckRecordFormListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
    target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
    target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", RecyclerView.class);
    target.tvCheckFormHint = Utils.findRequiredViewAsType(source, R.id.tvCheckFormHint, "field 'tvCheckFormHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwb_common_title_bar_tv_title = null;
    target.common_layout_failure = null;
    target.common_layout_load = null;
    target.app_common_list = null;
    target.tvCheckFormHint = null;

    // Clearing target is what marks this binder as used, and the check above relies on it.
    this.target = null;
  }
}
