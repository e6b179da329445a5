/*
 * Looks up each bound view in source, stores it in target's fields, and routes clicks from the
 * rotate, path and preview views to target.onClick; unbind later clears both the fields and the
 * listeners.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of PrefersEnterActivity's layout into its fields and wires its clickable views
 * to target.onClick; a missing id throws during construction.
 */
public class PrefersEnterActivity_ViewBinding<T extends PrefersEnterActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener; img_path and img_preview_tv have no target
   * field.
   */
  private View viewImgPath;

  private View viewImgRotate;

  private View viewImgPreviewTv;

  @UiThread
  public PrefersEnterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the named class; the quoted text names the
    // field in that error.
    target.preScPretypeEdt = Utils.findRequiredViewAsType(source, R.id.pre_sc_pretype_edt, "field 'preScPretypeEdt'", TextView.class);
    target.preScPerpriceEdt = Utils.findRequiredViewAsType(source, R.id.pre_sc_perprice_edt, "field 'preScPerpriceEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_rotate, "field 'imgRotate' and method 'onClick'");
    target.imgRotate = Utils.castView(view, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    viewImgRotate = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so
    // one quick double tap runs target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_path, "method 'onClick'");
    viewImgPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_preview_tv, "method 'onClick'");
    viewImgPreviewTv = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preScPretypeEdt = null;
    target.preScPerpriceEdt = null;
    target.imgRotate = null;

    viewImgPath.setOnClickListener(null);
    viewImgPath = null;
    viewImgRotate.setOnClickListener(null);
    viewImgRotate = null;
    viewImgPreviewTv.setOnClickListener(null);
    viewImgPreviewTv = null;

    this.target = null;
  }
}
