/*
 * Looks up the views of the outflow-record screen in a layout and stores them in the activity's
 * fields, using Butter Knife's helpers. Six of the views get click listeners, and each one
 * forwards to the single target.onClick, so that method must tell them apart by view id. The
 * constructor does all the lookup and wiring at once. unbind() must then be called exactly once,
 * and it reverses the work by nulling the target's fields and detaching every listener.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Bounding T by the activity lets the same binding serve subclasses. target is held until unbind()
 * clears it, and that null is the marker that bindings are gone.
 */
public class LT_ColdchainOutflowRecordActivity_ViewBinding<T extends LT_ColdchainOutflowRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept in their own fields so unbind() can still detach their listeners
   * after the target's fields are nulled.
   */
  private View lclkView;

  private View provinceView;

  private View jydhView;

  private View codeSearchView;

  private View commitTextView;

  /**
   * The lcrq button has no field on the target, so this reference is the only handle unbind() has
   * for it.
   */
  private View lcrqBtnView;

  @UiThread
  public LT_ColdchainOutflowRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class. The quoted description appears in that error message.
    target.food_outflow_record_code = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_code, "field 'food_outflow_record_code'", EditText.class);
    target.food_outflow_record_name = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_name, "field 'food_outflow_record_name'", TextView.class);
    target.food_outflow_record_pc = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_pc, "field 'food_outflow_record_pc'", EditText.class);
    target.food_outflow_record_weight = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_weight, "field 'food_outflow_record_weight'", EditText.class);
    target.food_outflow_record_lcqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_lcqy, "field 'food_outflow_record_lcqy'", EditText.class);
    target.food_outflow_record_qxqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_qxqy, "field 'food_outflow_record_qxqy'", EditText.class);
    target.food_outflow_record_lclkqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_lclkqy, "field 'food_outflow_record_lclkqy'", EditText.class);
    target.food_outflow_record_qxlkqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_qxlkqy, "field 'food_outflow_record_qxlkqy'", EditText.class);
    target.food_outflow_record_lcqyno = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_lcqyno, "field 'food_outflow_record_lcqyno'", EditText.class);
    target.food_outflow_record_ssqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_ssqy, "field 'food_outflow_record_ssqy'", EditText.class);
    target.food_outflow_record_qxlk = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_qxlk, "field 'food_outflow_record_qxlk'", EditText.class);
    // A single lookup serves both the field and the listener. The description names both uses so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.food_outflow_record_lclk, "field 'food_outflow_record_lclk' and method 'onClick'");
    target.food_outflow_record_lclk = Utils.castView(view, R.id.food_outflow_record_lclk, "field 'food_outflow_record_lclk'", TextView.class);
    lclkView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.food_outflow_record_lcrq = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_lcrq, "field 'food_outflow_record_lcrq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_outflow_record_province, "field 'food_outflow_record_province' and method 'onClick'");
    target.food_outflow_record_province = Utils.castView(view, R.id.food_outflow_record_province, "field 'food_outflow_record_province'", TextView.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_outflow_record_jydh, "field 'food_outflow_record_jydh' and method 'onClick'");
    target.food_outflow_record_jydh = Utils.castView(view, R.id.food_outflow_record_jydh, "field 'food_outflow_record_jydh'", TextView.class);
    jydhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_outflow_record_code_search, "field 'food_outflow_record_code_search' and method 'onClick'");
    target.food_outflow_record_code_search = Utils.castView(view, R.id.food_outflow_record_code_search, "field 'food_outflow_record_code_search'", TextView.class);
    codeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_outflow_record_commit_text, "field 'food_outflow_record_commit_text' and method 'onClick'");
    target.food_outflow_record_commit_text = Utils.castView(view, R.id.food_outflow_record_commit_text, "field 'food_outflow_record_commit_text'", TextView.class);
    commitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.food_outflow_record_xhrq = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_xhrq, "field 'food_outflow_record_xhrq'", TextView.class);
    target.zj_xdjl_rv = Utils.findRequiredViewAsType(source, R.id.zj_xdjl_rv, "field 'zj_xdjl_rv'", RecyclerView.class);
    target.food_lt_edt_xdjl = Utils.findRequiredViewAsType(source, R.id.food_lt_edt_xdjl, "field 'food_lt_edt_xdjl'", EditText.class);
    // Only a listener is attached here and no target field is set, which matches the "method
    // 'onClick'" description.
    view = Utils.findRequiredView(source, R.id.food_outflow_record_lcrq_btn, "method 'onClick'");
    lcrqBtnView = view;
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
    // A second unbind(), or one after the target was cleared, fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from holding the view hierarchy after unbinding. Any
    // later access to them in the activity will see null.
    target.food_outflow_record_code = null;
    target.food_outflow_record_name = null;
    target.food_outflow_record_pc = null;
    target.food_outflow_record_weight = null;
    target.food_outflow_record_lcqy = null;
    target.food_outflow_record_qxqy = null;
    target.food_outflow_record_lclkqy = null;
    target.food_outflow_record_qxlkqy = null;
    target.food_outflow_record_lcqyno = null;
    target.food_outflow_record_ssqy = null;
    target.food_outflow_record_qxlk = null;
    target.food_outflow_record_lclk = null;
    target.food_outflow_record_lcrq = null;
    target.food_outflow_record_province = null;
    target.food_outflow_record_jydh = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.food_outflow_record_code_search = null;
    target.food_outflow_record_commit_text = null;
    target.food_outflow_record_xhrq = null;
    target.zj_xdjl_rv = null;
    target.food_lt_edt_xdjl = null;

    // Removing each listener breaks the view-to-listener-to-target reference chain. These fields
    // are always set by the constructor, so none of them can be null here on the first call.
    lclkView.setOnClickListener(null);
    lclkView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    jydhView.setOnClickListener(null);
    jydhView = null;
    codeSearchView.setOnClickListener(null);
    codeSearchView = null;
    commitTextView.setOnClickListener(null);
    commitTextView = null;
    lcrqBtnView.setOnClickListener(null);
    lcrqBtnView = null;

    // Clearing target last makes the guard above reject any repeat call.
    this.target = null;
  }
}
