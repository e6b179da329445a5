/*
 * Binds six views from an inflated layout into fields of a DishesEnterActivity, and later releases
 * them. The constructor looks each view up by id in the given source view and assigns it to the
 * matching target field. The lookup fails if a view is absent or has a different type. unbind
 * nulls the same six fields and then drops the target.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class DishesEnterActivity_ViewBinding<T extends DishesEnterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DishesEnterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.dishPriceTv = Utils.findRequiredViewAsType(source, R.id.dish_price_tv, "field 'dishPriceTv'", EditText.class);
    target.dishesEnter0RadioBtn = Utils.findRequiredViewAsType(source, R.id.dishes_enter0_radio_btn, "field 'dishesEnter0RadioBtn'", RadioButton.class);
    target.dishesEnter1RadioBtn = Utils.findRequiredViewAsType(source, R.id.dishes_enter1_radio_btn, "field 'dishesEnter1RadioBtn'", RadioButton.class);
    target.dishesEnterRg = Utils.findRequiredViewAsType(source, R.id.dishes_enter_rg, "field 'dishesEnterRg'", RadioGroup.class);
    target.layout_ycl = Utils.findRequiredViewAsType(source, R.id.layout_ycl, "field 'layout_ycl'", LinearLayout.class);
    target.info_sc_tv_2 = Utils.findRequiredViewAsType(source, R.id.info_sc_tv_2, "field 'info_sc_tv_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dishPriceTv = null;
    target.dishesEnter0RadioBtn = null;
    target.dishesEnter1RadioBtn = null;
    target.dishesEnterRg = null;
    target.layout_ycl = null;
    target.info_sc_tv_2 = null;

    // Clearing the target last is what arms the repeated-unbind check above.
    this.target = null;
  }
}
