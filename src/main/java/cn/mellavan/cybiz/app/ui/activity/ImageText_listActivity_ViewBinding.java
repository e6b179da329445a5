/*
 * Connects an ImageText_listActivity to its layout views: the title bar, a PDFView, two page-label
 * text views, a surface view inside a relative layout and a collect icon. The constructor resolves
 * each required view from source and stores it on the target. It also routes clicks on the title
 * bar's left layout through a debouncing listener to the target's onClick. unbind clears those
 * fields, detaches that listener and drops the target, and the null check on target makes a repeat
 * call throw rather than run twice.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.github.barteksc.pdfviewer.PDFView;

public class ImageText_listActivity_ViewBinding<T extends ImageText_listActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately because unbind reaches the clicked view after the target's field for it has
   * already been set to null.
   */
  private View view2131756068;

  @UiThread
  public ImageText_listActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    // castView checks that the view found above really is a LinearLayout, so a type change in the
    // layout fails here at bind time.
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131756068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // findRequiredViewAsType combines lookup and cast, so a missing pdf_view, or one that is not a
    // PDFView, throws during construction.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.pageTv1 = Utils.findRequiredViewAsType(source, R.id.pageTv1, "field 'pageTv1'", TextView.class);
    target.pageTv = Utils.findRequiredViewAsType(source, R.id.pageTv, "field 'pageTv'", TextView.class);
    target.selfImgSurfaceLayout = Utils.findRequiredViewAsType(source, R.id.self_img_surface_layout, "field 'selfImgSurfaceLayout'", RelativeLayout.class);
    target.selfImgSurface = Utils.findRequiredViewAsType(source, R.id.self_img_surface, "field 'selfImgSurface'", SurfaceView.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.pdfView = null;
    target.pageTv1 = null;
    target.pageTv = null;
    target.selfImgSurfaceLayout = null;
    target.selfImgSurface = null;
    target.img_collect = null;

    // Removing the listener drops the anonymous class's reference to the target, which unbind is
    // releasing.
    view2131756068.setOnClickListener(null);
    view2131756068 = null;

    this.target = null;
  }
}
