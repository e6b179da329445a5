/*
 * Wires five views of the printer settings screen into fields of its PrinterSettingsActivity and
 * later clears them. The constructor looks up each view by id in source and casts it to the
 * field's type. A missing view, or one of another type, makes the lookup fail with the quoted
 * field name. unbind nulls the same five fields and then its own target, so it can run only once
 * after construction.
 */
package com.dratara.print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class PrinterSettingsActivity_ViewBinding<T extends PrinterSettingsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public PrinterSettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.printer_setting_layout = Utils.findRequiredViewAsType(source, R.id.printer_setting_layout, "field 'printer_setting_layout'", MaterialRippleLayout.class);
    target.printer_setting_count_tv = Utils.findRequiredViewAsType(source, R.id.printer_setting_count_tv, "field 'printer_setting_count_tv'", EditText.class);
    target.printer_setting_paper_tv = Utils.findRequiredViewAsType(source, R.id.printer_setting_paper_tv, "field 'printer_setting_paper_tv'", TextView.class);
    target.toolbar_right_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwb_common_title_bar_tv_title = null;
    target.printer_setting_layout = null;
    target.printer_setting_count_tv = null;
    target.printer_setting_paper_tv = null;
    target.toolbar_right_btn = null;

    this.target = null;
  }
}
