/*
 * Copies the six views found by id in the inflated layout into the fragment's fields, and clears
 * those fields again on unbind. ButterKnife.bind creates this class by name and returns it as the
 * fragment's Unbinder.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.common.widget.CirCleProgressBar;
import cn.mellavan.scbiz.app.ui.R;

import com.bin.david.form.core.SmartTable;

public class CompanySelfQYPDFragment_ViewBinding<T extends CompanySelfQYPDFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompanySelfQYPDFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the quoted text, if the id is
    // absent or the view is not of the given class.
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
    target.ccCinemaSentiment = Utils.findRequiredViewAsType(source, R.id.cc_cinema_sentiment, "field 'ccCinemaSentiment'", CirCleProgressBar.class);
    target.qypdPoint = Utils.findRequiredViewAsType(source, R.id.qypd_point, "field 'qypdPoint'", TextView.class);
    target.qypdMaxTv = Utils.findRequiredViewAsType(source, R.id.qypd_max_tv, "field 'qypdMaxTv'", TextView.class);
    target.qypdWeightTv = Utils.findRequiredViewAsType(source, R.id.qypd_weight_tv, "field 'qypdWeightTv'", TextView.class);
    target.qypdReportTv = Utils.findRequiredViewAsType(source, R.id.qypd_report_tv, "field 'qypdReportTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The binding can be cleared only once; target is nulled at the end, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.table = null;
    target.ccCinemaSentiment = null;
    target.qypdPoint = null;
    target.qypdMaxTv = null;
    target.qypdWeightTv = null;
    target.qypdReportTv = null;

    this.target = null;
  }
}
