/*
 * Binds the three rating radio buttons and their radio group of EvaluateRecordActivity from the
 * inflated layout, and clears them again. The constructor looks up each id in source and fails if
 * a view is missing or of another type. unbind nulls the same four fields and drops the target.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class EvaluateRecordActivity_ViewBinding<T extends EvaluateRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.evaluate1Radiobtn = Utils.findRequiredViewAsType(source, R.id.evaluate_1_radiobtn, "field 'evaluate1Radiobtn'", RadioButton.class);
    target.evaluate2Radiobtn = Utils.findRequiredViewAsType(source, R.id.evaluate_2_radiobtn, "field 'evaluate2Radiobtn'", RadioButton.class);
    target.evaluate3Radiobtn = Utils.findRequiredViewAsType(source, R.id.evaluate_3_radiobtn, "field 'evaluate3Radiobtn'", RadioButton.class);
    target.evaluateRadioGroup = Utils.findRequiredViewAsType(source, R.id.evaluate_radio_group, "field 'evaluateRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.evaluate1Radiobtn = null;
    target.evaluate2Radiobtn = null;
    target.evaluate3Radiobtn = null;
    target.evaluateRadioGroup = null;

    this.target = null;
  }
}
