/*
 * Binds the title, list and submit views of LT_SchoolCheckFeedbackActivity into its fields, and
 * sends debounced clicks on the submit layout to its onClick. Every id must exist in the layout
 * with the expected type, or the constructor throws. unbind clears the fields and the listener,
 * and may run only once.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class LT_SchoolCheckFeedbackActivity_ViewBinding<T extends LT_SchoolCheckFeedbackActivity> implements Unbinder {
  protected T target;

  private View llSubmitView;

  @UiThread
  public LT_SchoolCheckFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llSubmit, "field 'llSubmit' and method 'onClick'");
    target.llSubmit = Utils.castView(view, R.id.llSubmit, "field 'llSubmit'", LinearLayout.class);
    // The view is held separately so that unbind can remove its listener after the target's field
    // has been set to null.
    llSubmitView = view;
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
    // A repeated unbind throws here, before it can touch llSubmitView, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwb_common_title_bar_tv_title = null;
    target.app_common_list = null;
    target.llSubmit = null;

    llSubmitView.setOnClickListener(null);
    llSubmitView = null;

    this.target = null;
  }
}
