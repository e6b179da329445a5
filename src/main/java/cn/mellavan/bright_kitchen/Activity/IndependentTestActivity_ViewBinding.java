/*
 * Binds the views of the IndependentTestActivity layout onto the target's fields and sends taps on
 * four of them to the target's onClick. The constructor finds each view in source by resource id,
 * casts it to the field's type and stores it on the target. The four clickable views are also kept
 * in private fields here so that unbind can remove their listeners. unbind clears every bound
 * field, removes those listeners and then drops the target, so a second call throws
 * IllegalStateException.
 */
package cn.mellavan.bright_kitchen.Activity;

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

public class IndependentTestActivity_ViewBinding<T extends IndependentTestActivity> implements Unbinder {
  /**
   * The activity whose fields receive the views; it becomes null once unbind has run, which is the
   * condition unbind's guard tests.
   */
  protected T target;

  /**
   * This and the next three View fields exist only so unbind can detach click listeners; each
   * holds the same object that is stored in the matching target field.
   */
  private View testIvView;

  private View testPersonnelTvView;

  private View ccwbCommonTitleBarLayoutLeftView;

  private View actionTestView;

  @UiThread
  public IndependentTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for every clickable lookup. findRequiredView returns the plain View,
    // which is needed both for the listener and for the private reference. The description string
    // appears in the exception ButterKnife throws when the id is missing.
    View view;
    view = Utils.findRequiredView(source, R.id.test_iv, "field 'testIv' and method 'onClick'");
    target.testIv = Utils.castView(view, R.id.test_iv, "field 'testIv'", ImageView.class);
    testIvView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together, so one tap makes one
    // onClick call. All four clickable views share target.onClick and pass the tapped view p0, so
    // onClick has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. A missing id or a view of another type
    // throws during construction, so the layout must contain every id bound here.
    target.testTitleTv = Utils.findRequiredViewAsType(source, R.id.test_title_tv, "field 'testTitleTv'", TextView.class);
    target.testEnterpriseTv = Utils.findRequiredViewAsType(source, R.id.test_enterprise_tv, "field 'testEnterpriseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_personnel_tv, "field 'testPersonnelTv' and method 'onClick'");
    target.testPersonnelTv = Utils.castView(view, R.id.test_personnel_tv, "field 'testPersonnelTv'", TextView.class);
    testPersonnelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testNameEt = Utils.findRequiredViewAsType(source, R.id.test_name_et, "field 'testNameEt'", EditText.class);
    target.testIdNumberEt = Utils.findRequiredViewAsType(source, R.id.test_id_number_et, "field 'testIdNumberEt'", EditText.class);
    target.testTypeEt = Utils.findRequiredViewAsType(source, R.id.test_type_et, "field 'testTypeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_test, "field 'actionTest' and method 'onClick'");
    target.actionTest = Utils.castView(view, R.id.action_test, "field 'actionTest'", TextView.class);
    actionTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These snake_case fields follow the same rule: each id must exist in source with the named
    // view type.
    target.scs_ckdt_tv = Utils.findRequiredViewAsType(source, R.id.scs_ckdt_tv, "field 'scs_ckdt_tv'", TextView.class);
    target.test_tip_tv = Utils.findRequiredViewAsType(source, R.id.test_tip_tv, "field 'test_tip_tv'", TextView.class);
    target.test_endline_tv = Utils.findRequiredViewAsType(source, R.id.test_endline_tv, "field 'test_endline_tv'", TextView.class);
    target.test_orgcode_tv = Utils.findRequiredViewAsType(source, R.id.test_orgcode_tv, "field 'test_orgcode_tv'", TextView.class);
    target.test_orgcode_tv_tv = Utils.findRequiredViewAsType(source, R.id.test_orgcode_tv_tv, "field 'test_orgcode_tv_tv'", TextView.class);
    target.test_personnel_layout = Utils.findRequiredViewAsType(source, R.id.test_personnel_layout, "field 'test_personnel_layout'", LinearLayout.class);
    target.exam_layout = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'exam_layout'", LinearLayout.class);
    target.verifyLayout = Utils.findRequiredViewAsType(source, R.id.verify_layout, "field 'verifyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use: the first call sets target to null, and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testIv = null;
    target.testTitleTv = null;
    target.testEnterpriseTv = null;
    target.testPersonnelTv = null;
    target.testNameEt = null;
    target.testIdNumberEt = null;
    target.testTypeEt = null;
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.actionTest = null;
    target.scs_ckdt_tv = null;
    target.test_tip_tv = null;
    target.test_endline_tv = null;
    target.test_orgcode_tv = null;
    target.test_orgcode_tv_tv = null;
    target.test_personnel_layout = null;
    target.exam_layout = null;
    target.verifyLayout = null;

    // Removing the listener lets the view release the anonymous listener, which holds a reference
    // to target. The private reference is needed because the target field was already set to null
    // above.
    testIvView.setOnClickListener(null);
    testIvView = null;
    testPersonnelTvView.setOnClickListener(null);
    testPersonnelTvView = null;
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    actionTestView.setOnClickListener(null);
    actionTestView = null;

    // Clearing target last is what makes the guard at the top reject a repeated unbind.
    this.target = null;
  }
}
