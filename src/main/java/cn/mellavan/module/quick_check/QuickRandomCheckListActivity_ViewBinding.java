/*
 * Binds the quick-check list activity's title, toolbar button, status layouts, list, search box
 * and scan icon to its fields. Clicks on toolbar_right_btn and iv_code are sent to its onClick.
 * unbind nulls those fields, detaches both listeners and clears the target, so a second unbind
 * throws.
 */
package cn.mellavan.module.quick_check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class QuickRandomCheckListActivity_ViewBinding<T extends QuickRandomCheckListActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. Null marks a cleared binding.
   */
  protected T target;

  /**
   * Both click sources are kept here only so unbind can remove their listeners.
   */
  private View toolbarRightBtnView;

  private View ivCodeView;

  @UiThread
  public QuickRandomCheckListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view looked up here must exist in source, or the lookup throws with the quoted field
    // name.
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn' and method 'onClick'");
    target.toolbar_right_btn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
    toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
    target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
    target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", PullLoadMoreRecyclerView.class);
    target.ed_query = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'ed_query'", EditText.class);
    // iv_code's id comes from a different R class, the same one the activity's onClick switch
    // compares against.
    view = Utils.findRequiredView(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = Utils.castView(view, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are nulled first and listeners removed next. The target is cleared last, so a repeat
   * call fails the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_right_btn = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.common_layout_failure = null;
    target.common_layout_load = null;
    target.app_common_list = null;
    target.ed_query = null;
    target.iv_code = null;

    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;

    this.target = null;
  }
}
