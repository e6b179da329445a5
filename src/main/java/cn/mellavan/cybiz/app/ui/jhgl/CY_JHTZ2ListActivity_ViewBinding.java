/*
 * Connects the activity's annotated view fields to the views found in the layout root it is given.
 * Clicks on the add button and the scan icon go to target.onClick through debouncing listeners,
 * which filter out rapid repeated taps. unbind reverses this: it nulls every bound field and
 * removes both listeners, and it may be called only once.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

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

public class CY_JHTZ2ListActivity_ViewBinding<T extends CY_JHTZ2ListActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null check in unbind relies on this field.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the add button.
   */
  private View toolbarRightBtnView;

  /**
   * Kept so that unbind can remove the click listener from the scan icon.
   */
  private View ivCodeView;

  @UiThread
  public CY_JHTZ2ListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is not in the layout; the description
    // text is used in that error message.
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
    // The scan icon's id comes from a different R class than the other views, and it must match
    // the id used by the activity's @OnClick.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_right_btn = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.common_layout_failure = null;
    target.common_layout_load = null;
    target.app_common_list = null;
    target.ed_query = null;
    target.iv_code = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;

    this.target = null;
  }
}
