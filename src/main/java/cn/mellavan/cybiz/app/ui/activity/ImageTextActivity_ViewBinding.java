/*
 * Connects an ImageTextActivity instance to the views of its inflated layout, in the pattern
 * ButterKnife uses for its bindings. The constructor looks up each required view under the given
 * source root and assigns it to the matching field on the target. It also wires the title bar's
 * left layout to the target's onClick through a debouncing listener. unbind reverses all of this:
 * it nulls every field, detaches the click listener and clears its own target, so a binding can be
 * unbound only once.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class ImageTextActivity_ViewBinding<T extends ImageTextActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable left-title view so unbind can still remove its listener after the target's
   * own field for it has been nulled.
   */
  private View view2131756068;

  @UiThread
  public ImageTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131756068 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so rapid taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.tvNameExam = Utils.findRequiredViewAsType(source, R.id.tv_name_exam, "field 'tvNameExam'", TextView.class);
    target.imgP = Utils.findRequiredViewAsType(source, R.id.img_p, "field 'imgP'", ImageView.class);
    target.checkStatusTv = Utils.findRequiredViewAsType(source, R.id.check_status_tv, "field 'checkStatusTv'", TextView.class);
    target.imageTextRv = Utils.findRequiredViewAsType(source, R.id.image_text_rv, "field 'imageTextRv'", RecyclerView.class);
    target.verify_layout = Utils.findRequiredViewAsType(source, R.id.verify_layout, "field 'verify_layout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.tvNameExam = null;
    target.imgP = null;
    target.checkStatusTv = null;
    target.imageTextRv = null;
    target.verify_layout = null;

    view2131756068.setOnClickListener(null);
    view2131756068 = null;

    this.target = null;
  }
}
