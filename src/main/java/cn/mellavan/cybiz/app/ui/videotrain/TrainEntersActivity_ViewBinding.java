/*
 * Binds the activity's layout to its fields when constructed. The title text and four clickable
 * text views are looked up in source, cast to TextView and stored on target. Each of the four
 * clickable views gets a debounced click listener that forwards to target.onViewClicked. The
 * binding keeps target and those four views so that unbind can later null the target's fields,
 * remove the listeners and drop its own references. unbind may run only once per binding: a second
 * call finds target null and throws.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of TrainEntersActivity's layout into its fields and wires its clickable views to
 * target.onViewClicked; a missing id throws during construction.
 */
public class TrainEntersActivity_ViewBinding<T extends TrainEntersActivity> implements Unbinder {
  /**
   * Held until unbind runs and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the same view it was added to; the other
   * three view fields do the same for their ids.
   */
  private View viewTrainOrg2;

  private View viewTrainOrg;

  private View viewTrainOrg4;

  private View viewTrainOrg3;

  @UiThread
  public TrainEntersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is bound but gets no listener, so unbind only nulls its field.
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the listener; the description string names both, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.train_org2, "field 'trainOrg2' and method 'onViewClicked'");
    target.trainOrg2 = Utils.castView(view, R.id.train_org2, "field 'trainOrg2'", TextView.class);
    viewTrainOrg2 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so
    // quick repeated taps reach onViewClicked once; all four views share that method, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_org, "field 'trainOrg' and method 'onViewClicked'");
    target.trainOrg = Utils.castView(view, R.id.train_org, "field 'trainOrg'", TextView.class);
    viewTrainOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_org4, "field 'trainOrg4' and method 'onViewClicked'");
    target.trainOrg4 = Utils.castView(view, R.id.train_org4, "field 'trainOrg4'", TextView.class);
    viewTrainOrg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_org3, "field 'trainOrg3' and method 'onViewClicked'");
    target.trainOrg3 = Utils.castView(view, R.id.train_org3, "field 'trainOrg3'", TextView.class);
    viewTrainOrg3 = view;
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
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarTvTitle = null;
    target.trainOrg2 = null;
    target.trainOrg = null;
    target.trainOrg4 = null;
    target.trainOrg3 = null;

    // Listeners are removed through the binding's own view references, because the target's fields
    // were just set to null.
    viewTrainOrg2.setOnClickListener(null);
    viewTrainOrg2 = null;
    viewTrainOrg.setOnClickListener(null);
    viewTrainOrg = null;
    viewTrainOrg4.setOnClickListener(null);
    viewTrainOrg4 = null;
    viewTrainOrg3.setOnClickListener(null);
    viewTrainOrg3 = null;

    // Clearing target last marks the binding as used up.
    this.target = null;
  }
}
