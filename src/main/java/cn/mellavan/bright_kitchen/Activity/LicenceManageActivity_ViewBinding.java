/*
 * Looks up five views of a LicenceManageActivity's layout into its fields and sends taps on six
 * other views to its single onClick method. Every lookup is required, so a layout missing any of
 * these ids fails in the constructor rather than later. The private View fields hold the clickable
 * views only so that unbind can detach their listeners. unbind must run once, after which the
 * activity's view fields are null.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of a LicenceManageActivity and wires its click handlers;
 * unbind() undoes both and may run only once.
 */
public class LicenceManageActivity_ViewBinding<T extends LicenceManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; this binding does not store these six clickable views on the activity.
   */
  private View llLayoutJyzzView;

  private View big2View;

  private View businessIvView;

  private View llLayoutXkzView;

  private View big1View;

  private View licenceIvView;

  @UiThread
  public LicenceManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup with a type check: a missing id or a view of another class throws here, with
    // the field named in the message.
    target.jyzz = Utils.findRequiredViewAsType(source, R.id.img_jyzz, "field 'jyzz'", ImageView.class);
    target.licence_tv = Utils.findRequiredViewAsType(source, R.id.licence_tv, "field 'licence_tv'", TextView.class);
    target.business_tv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'business_tv'", TextView.class);
    target.xkz = Utils.findRequiredViewAsType(source, R.id.img_xkz, "field 'xkz'", ImageView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_jyzz, "method 'onClick'");
    llLayoutJyzzView = view;
    // All six listeners call the same target.onClick, so the activity must tell the views apart by
    // id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_2, "method 'onClick'");
    big2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_iv, "method 'onClick'");
    businessIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_xkz, "method 'onClick'");
    llLayoutXkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_1, "method 'onClick'");
    big1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.licence_iv, "method 'onClick'");
    licenceIvView = view;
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
    // A second unbind throws instead of doing nothing, because this.target is cleared at the end
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jyzz = null;
    target.licence_tv = null;
    target.business_tv = null;
    target.xkz = null;
    target.status_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through them.
    llLayoutJyzzView.setOnClickListener(null);
    llLayoutJyzzView = null;
    big2View.setOnClickListener(null);
    big2View = null;
    businessIvView.setOnClickListener(null);
    businessIvView = null;
    llLayoutXkzView.setOnClickListener(null);
    llLayoutXkzView = null;
    big1View.setOnClickListener(null);
    big1View = null;
    licenceIvView.setOnClickListener(null);
    licenceIvView = null;

    this.target = null;
  }
}
