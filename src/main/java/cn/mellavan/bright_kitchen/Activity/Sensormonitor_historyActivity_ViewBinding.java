/*
 * Binds the views of the sensor history layout into fields of a target activity and routes clicks
 * on five of them to that activity's single onClick method. The constructor looks up each view by
 * id under a given root, casts it to the field's type, and also keeps the clickable ones in
 * private fields. unbind reverses this: it nulls every target field, detaches the five listeners
 * and drops the target. It may run only once per binding, after the constructor has finished.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.github.mikephil.charting.charts.LineChart;

/**
 * T is bounded by the activity class, so every field written here must be an accessible field of
 * that activity, and its onClick must take a View.
 */
public class Sensormonitor_historyActivity_ViewBinding<T extends Sensormonitor_historyActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener without going through the
   * target's fields.
   */
  private View view2131756068;

  private View view2131755913;

  private View view2131755914;

  private View view2131755915;

  private View view2131755909;

  /**
   * Runs on the UI thread after the layout is inflated under source, because every lookup is
   * required and fails at once if an id is missing.
   */
  @UiThread
  public Sensormonitor_historyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // naming the field and method goes into that message.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws if the layout declares
    // another type under this id.
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131756068 = view;
    // The debouncing listener lets one click through and ignores further clicks from any
    // debouncing listener until the main thread runs its posted reset, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick, so the activity must tell them apart by
        // the view it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abnormal_btn, "field 'abnormalBtn' and method 'onClick'");
    target.abnormalBtn = Utils.castView(view, R.id.abnormal_btn, "field 'abnormalBtn'", TextView.class);
    view2131755913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_btn, "field 'normalBtn' and method 'onClick'");
    target.normalBtn = Utils.castView(view, R.id.normal_btn, "field 'normalBtn'", TextView.class);
    view2131755914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", TextView.class);
    view2131755915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyAddrTv = Utils.findRequiredViewAsType(source, R.id.history_addr_tv, "field 'historyAddrTv'", TextView.class);
    target.historyStatisticsTv = Utils.findRequiredViewAsType(source, R.id.history_statistics_tv, "field 'historyStatisticsTv'", TextView.class);
    target.prescribedLimit = Utils.findRequiredViewAsType(source, R.id.prescribed_limit, "field 'prescribedLimit'", TextView.class);
    target.abnormalNumber = Utils.findRequiredViewAsType(source, R.id.abnormal_number, "field 'abnormalNumber'", TextView.class);
    target.sensorLinechart = Utils.findRequiredViewAsType(source, R.id.sensor_linechart, "field 'sensorLinechart'", LineChart.class);
    target.humitureTv = Utils.findRequiredViewAsType(source, R.id.humiture_tv, "field 'humitureTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.limitUnit = Utils.findRequiredViewAsType(source, R.id.limit_unit, "field 'limitUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_unormal_time, "field 'monthUnormalTime' and method 'onClick'");
    target.monthUnormalTime = Utils.castView(view, R.id.month_unormal_time, "field 'monthUnormalTime'", RelativeLayout.class);
    view2131755909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.abnormalBtn = null;
    target.normalBtn = null;
    target.allBtn = null;
    target.historyAddrTv = null;
    target.historyStatisticsTv = null;
    target.prescribedLimit = null;
    target.abnormalNumber = null;
    target.sensorLinechart = null;
    target.humitureTv = null;
    target.recyclerView = null;
    target.limitUnit = null;
    target.monthUnormalTime = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable from its view.
    view2131756068.setOnClickListener(null);
    view2131756068 = null;
    view2131755913.setOnClickListener(null);
    view2131755913 = null;
    view2131755914.setOnClickListener(null);
    view2131755914 = null;
    view2131755915.setOnClickListener(null);
    view2131755915 = null;
    view2131755909.setOnClickListener(null);
    view2131755909 = null;
    this.target = null;
  }
}
