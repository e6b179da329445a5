/*
 * Connects GoodsHandleListActivity's bound view fields and its onClick handler to the views under
 * a given root, and undoes that in unbind. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it. The two clickable views are also kept in fields so
 * that unbind can remove their listeners. unbind clears every field and can run only once.
 */
package cn.mellavan.module.goods_handle;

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

public class GoodsHandleListActivity_ViewBinding<T extends GoodsHandleListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the toolbar button so unbind can detach its click listener.
   */
  private View view2131756070;

  /**
   * Keeps the iv_code view so unbind can detach its click listener.
   */
  private View view2131756465;

  @UiThread
  public GoodsHandleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the view is absent, lookup fails here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn' and method 'onClick'");
    target.toolbar_right_btn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
    view2131756070 = view;
    // The debouncing listener forwards the click to target.onClick, which chooses its action by
    // the view's id.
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
    view = Utils.findRequiredView(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = Utils.castView(view, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code'", ImageView.class);
    view2131756465 = view;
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
    // target is nulled at the end of unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_right_btn = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.common_layout_failure = null;
    target.common_layout_load = null;
    target.app_common_list = null;
    target.ed_query = null;
    target.iv_code = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131756070.setOnClickListener(null);
    view2131756070 = null;
    view2131756465.setOnClickListener(null);
    view2131756465 = null;

    this.target = null;
  }
}
