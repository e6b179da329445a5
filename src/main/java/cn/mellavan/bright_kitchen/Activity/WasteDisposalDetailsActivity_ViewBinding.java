/*
 * Binds the annotated view fields and the click handler of WasteDisposalDetailsActivity to a view
 * tree, and releases them again. The constructor looks up each required view by id, casts it to
 * its field's type, and for the three clickable views also keeps the view and attaches a listener
 * that forwards to target.onClick. unbind reverses this: it nulls every bound field, detaches the
 * three listeners and clears target, so a second call throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class WasteDisposalDetailsActivity_ViewBinding<T extends WasteDisposalDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to refuse a second unbind.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View titleBarLayoutLeftView;

  private View wastedisposalIvView;

  private View wastedisposalSubmitView;

  @UiThread
  public WasteDisposalDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    titleBarLayoutLeftView = view;
    // The debouncing listener forwards a click to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling need only a lookup combined with a cast to their field type.
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.wastedisposalEdt1 = Utils.findRequiredViewAsType(source, R.id.wastedisposal_edt1, "field 'wastedisposalEdt1'", EditText.class);
    target.wastedisposalEdt2 = Utils.findRequiredViewAsType(source, R.id.wastedisposal_edt2, "field 'wastedisposalEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wastedisposal_iv, "field 'wastedisposalIv' and method 'onClick'");
    target.wastedisposalIv = Utils.castView(view, R.id.wastedisposal_iv, "field 'wastedisposalIv'", ImageView.class);
    wastedisposalIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wastedisposalTv1 = Utils.findRequiredViewAsType(source, R.id.wastedisposal_tv1, "field 'wastedisposalTv1'", TextView.class);
    target.wastedisposalEdt3 = Utils.findRequiredViewAsType(source, R.id.wastedisposal_edt3, "field 'wastedisposalEdt3'", EditText.class);
    target.wastedisposalEdt4 = Utils.findRequiredViewAsType(source, R.id.wastedisposal_edt4, "field 'wastedisposalEdt4'", EditText.class);
    target.wastedisposalEdt5 = Utils.findRequiredViewAsType(source, R.id.wastedisposal_edt5, "field 'wastedisposalEdt5'", EditText.class);
    target.wastedisposalEdt6 = Utils.findRequiredViewAsType(source, R.id.wastedisposal_edt6, "field 'wastedisposalEdt6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wastedisposal_submit, "field 'wastedisposalSubmit' and method 'onClick'");
    target.wastedisposalSubmit = Utils.castView(view, R.id.wastedisposal_submit, "field 'wastedisposalSubmit'", TextView.class);
    wastedisposalSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerWastedisposal = Utils.findRequiredViewAsType(source, R.id.spinner_wastedisposal, "field 'spinnerWastedisposal'", Spinner.class);
    target.wastedisposalTv2 = Utils.findRequiredViewAsType(source, R.id.wastedisposal_tv2, "field 'wastedisposalTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the activity holds no view references after unbinding.
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.wastedisposalEdt1 = null;
    target.wastedisposalEdt2 = null;
    target.wastedisposalIv = null;
    target.wastedisposalTv1 = null;
    target.wastedisposalEdt3 = null;
    target.wastedisposalEdt4 = null;
    target.wastedisposalEdt5 = null;
    target.wastedisposalEdt6 = null;
    target.wastedisposalSubmit = null;
    target.spinnerWastedisposal = null;
    target.wastedisposalTv2 = null;

    // Listeners are detached before the stored views are dropped, so no later click reaches the
    // activity.
    titleBarLayoutLeftView.setOnClickListener(null);
    titleBarLayoutLeftView = null;
    wastedisposalIvView.setOnClickListener(null);
    wastedisposalIvView = null;
    wastedisposalSubmitView.setOnClickListener(null);
    wastedisposalSubmitView = null;

    // Marks the binding as released; any further unbind throws.
    this.target = null;
  }
}
