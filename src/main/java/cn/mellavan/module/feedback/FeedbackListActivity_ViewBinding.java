/*
 * Binds the views of a FeedbackListActivity target to its fields, wires two of them to its
 * onClick, and undoes all of it in unbind. The constructor looks up each required view in source,
 * casts it to the field's type, stores it on the target, and keeps the two clickable views so
 * unbind can detach their listeners. unbind is meant to be called once: it clears every field and
 * then target, so a second call throws.
 */
package cn.mellavan.module.feedback;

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

public class FeedbackListActivity_ViewBinding<T extends FeedbackListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on this view; viewFeedbackCode serves
   * the same purpose for the second clickable view.
   */
  private View viewToolbarRightBtn;

  private View viewFeedbackCode;

  @UiThread
  public FeedbackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error raised when
    // source has no view with this id.
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn' and method 'onClick'");
    target.toolbar_right_btn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
    viewToolbarRightBtn = view;
    // Both clickable views forward to the same target.onClick, so that method has to tell them
    // apart by the clicked view.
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
    viewFeedbackCode = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_right_btn = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.common_layout_failure = null;
    target.common_layout_load = null;
    target.app_common_list = null;
    target.ed_query = null;
    target.iv_code = null;

    // Listeners are detached before the references are dropped, so a later click cannot call into
    // a released target.
    viewToolbarRightBtn.setOnClickListener(null);
    viewToolbarRightBtn = null;
    viewFeedbackCode.setOnClickListener(null);
    viewFeedbackCode = null;

    this.target = null;
  }
}
