/*
 * Connects an EmployeeRegisterActivity instance to the views of an already inflated layout, and
 * later disconnects it. The constructor looks up each view by resource id under source and stores
 * it in a field of the activity. For four of those views it also installs a debouncing click
 * listener that forwards to the activity's single onViewClicked method. unbind may run once, after
 * construction: it nulls the activity's view fields, removes the four listeners and drops its own
 * reference to the activity.
 */
package cn.mellavan.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class EmployeeRegisterActivity_ViewBinding<T extends EmployeeRegisterActivity> implements Unbinder {
  /**
   * Held so unbind can reach the activity. unbind sets it to null at the end, which is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Keeps the clickable view itself, apart from the activity field, so unbind can still remove its
   * listener after the activity fields are cleared. The next three fields do the same for the
   * other clickable views.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  private View cyryRltpImgView;

  private View lookBigImgRlView;

  private View foodScBtnAddView;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing under source or the view
   * is not of the requested class, so these ids and classes must match the layout.
   */
  @UiThread
  public EmployeeRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, saved in a private
    // field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onViewClicked'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // Drops a repeat click that arrives before the previous click's re-enable has run on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same method, so it has to tell the views apart from the
        // view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.jkzYhlxTv = Utils.findRequiredViewAsType(source, R.id.jkz_yhlx_tv, "field 'jkzYhlxTv'", TextView.class);
    // Looked up as TextView, like foodScEdt4, while edt2, edt3, edt5 and edt6 are looked up as
    // EditText. The activity's field types must accept these classes.
    target.foodScEdt1 = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_1, "field 'foodScEdt1'", TextView.class);
    target.jkzSfzhmTv = Utils.findRequiredViewAsType(source, R.id.jkz_sfzhm_tv, "field 'jkzSfzhmTv'", TextView.class);
    target.foodScEdt2 = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_2, "field 'foodScEdt2'", EditText.class);
    target.jkzXmTv = Utils.findRequiredViewAsType(source, R.id.jkz_xm_tv, "field 'jkzXmTv'", TextView.class);
    target.foodScEdt3 = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_3, "field 'foodScEdt3'", EditText.class);
    target.jkzXbTv = Utils.findRequiredViewAsType(source, R.id.jkz_xb_tv, "field 'jkzXbTv'", TextView.class);
    target.foodScEdt4 = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_4, "field 'foodScEdt4'", TextView.class);
    target.jkzSjhmTv = Utils.findRequiredViewAsType(source, R.id.jkz_sjhm_tv, "field 'jkzSjhmTv'", TextView.class);
    target.foodScEdt5 = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_5, "field 'foodScEdt5'", EditText.class);
    target.jkzGhTv = Utils.findRequiredViewAsType(source, R.id.jkz_gh_tv, "field 'jkzGhTv'", TextView.class);
    target.foodScEdt6 = Utils.findRequiredViewAsType(source, R.id.food_sc_edt_6, "field 'foodScEdt6'", EditText.class);
    target.cyryRltpTv = Utils.findRequiredViewAsType(source, R.id.cyry_rltp_tv, "field 'cyryRltpTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cyry_rltp_img, "field 'cyryRltpImg' and method 'onViewClicked'");
    target.cyryRltpImg = Utils.castView(view, R.id.cyry_rltp_img, "field 'cyryRltpImg'", ImageView.class);
    cyryRltpImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_big_img_rl, "field 'lookBigImgRl' and method 'onViewClicked'");
    // Cast to TextView, so the view with this id must be a TextView or a subclass of it.
    target.lookBigImgRl = Utils.castView(view, R.id.look_big_img_rl, "field 'lookBigImgRl'", TextView.class);
    lookBigImgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_sc_btn_add, "field 'foodScBtnAdd' and method 'onViewClicked'");
    target.foodScBtnAdd = Utils.castView(view, R.id.food_sc_btn_add, "field 'foodScBtnAdd'", MaterialRippleLayout.class);
    foodScBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds null here and throws, because the first call cleared target at its end.
    // Overrides must call this version, as @CallSuper requires.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.jkzYhlxTv = null;
    target.foodScEdt1 = null;
    target.jkzSfzhmTv = null;
    target.foodScEdt2 = null;
    target.jkzXmTv = null;
    target.foodScEdt3 = null;
    target.jkzXbTv = null;
    target.foodScEdt4 = null;
    target.jkzSjhmTv = null;
    target.foodScEdt5 = null;
    target.jkzGhTv = null;
    target.foodScEdt6 = null;
    target.cyryRltpTv = null;
    target.cyryRltpImg = null;
    target.lookBigImgRl = null;
    target.foodScBtnAdd = null;

    // Listeners are removed through the saved views because the activity fields were nulled just
    // above. This also drops each listener's reference to the activity.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    cyryRltpImgView.setOnClickListener(null);
    cyryRltpImgView = null;
    lookBigImgRlView.setOnClickListener(null);
    lookBigImgRlView = null;
    foodScBtnAddView.setOnClickListener(null);
    foodScBtnAddView = null;

    this.target = null;
  }
}
