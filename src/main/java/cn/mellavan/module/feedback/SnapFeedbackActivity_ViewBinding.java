/*
 * Butter Knife binder for SnapFeedbackActivity that sets no fields and only routes taps on the
 * date icon and the submit view to the activity's onClick. unbind detaches both listeners and
 * forgets the activity, and it may run only once.
 */
package cn.mellavan.module.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class SnapFeedbackActivity_ViewBinding<T extends SnapFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are kept only so unbind can remove their listeners.
   */
  private View ivDateView;

  private View tvSubmitView;

  @UiThread
  public SnapFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names the method because the binding exists only for onClick; the lookup throws
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_date, "method 'onClick'");
    ivDateView = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    // No local copy of target is taken, since no field of the activity was set and none needs
    // clearing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    ivDateView.setOnClickListener(null);
    ivDateView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // Nulling target makes a later unbind throw and releases the activity.
    this.target = null;
  }
}
