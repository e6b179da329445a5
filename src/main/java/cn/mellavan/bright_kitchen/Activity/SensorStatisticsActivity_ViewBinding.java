/*
 * Binds SensorStatisticsActivity's view fields to views found under the given root, and routes
 * clicks on the title-bar left layout to the activity's onClick. The constructor looks up each
 * required view by id and casts it to the field's type. unbind nulls those fields, detaches the
 * click listener and clears target, so a second call throws IllegalStateException.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SensorStatisticsActivity_ViewBinding<T extends SensorStatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the target's field so unbind can remove the click listener after the
   * field is nulled.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  @UiThread
  public SensorStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.commonLayoutFailure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'commonLayoutFailure'", FrameLayout.class);
    // This id and the one for ivCode come from com.gallerix.y_15_self_check.R, not the app's R, so
    // the inflated layout must contain views with those ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sensorStatisticsTypeSpinnner = Utils.findRequiredViewAsType(source, R.id.sensor_statistics_type_spinnner, "field 'sensorStatisticsTypeSpinnner'", Spinner.class);
    target.sensorStatisticsWarnstateSpinnner = Utils.findRequiredViewAsType(source, R.id.sensor_statistics_warnstate_spinnner, "field 'sensorStatisticsWarnstateSpinnner'", Spinner.class);
    target.edQuery = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'edQuery'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.commonLayoutFailure = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.sensorStatisticsTypeSpinnner = null;
    target.sensorStatisticsWarnstateSpinnner = null;
    target.edQuery = null;
    target.ivCode = null;

    // The listener holds the target, so it is removed before the view reference is dropped.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;

    this.target = null;
  }
}
