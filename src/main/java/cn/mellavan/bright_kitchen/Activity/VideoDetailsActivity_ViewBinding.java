/*
 * Binds the views of a VideoDetailsActivity layout to the activity's fields and routes clicks on
 * two of them to the activity's onClick. The constructor looks up each view by id under the given
 * root and stores it on the target. For the two clickable views it also keeps its own reference,
 * so that unbind can detach their listeners later. unbind undoes all of this and may run only
 * once; after it, the binding holds no views and no activity.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class VideoDetailsActivity_ViewBinding<T extends VideoDetailsActivity> implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener. The activity's field for the same view
   * is cleared separately.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  private View videoprocessingTv8View;

  @UiThread
  public VideoDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description when the id is absent under
    // source, so binding stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    // castView checks that the found view really is a LinearLayout and throws otherwise.
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. It forwards
    // the rest to the activity's onClick with the clicked view, whose id tells the handler which
    // view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.videoprocessingTv1 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_tv1, "field 'videoprocessingTv1'", TextView.class);
    target.videoprocessingTv2 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_tv2, "field 'videoprocessingTv2'", TextView.class);
    target.videoprocessingTv3 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_tv3, "field 'videoprocessingTv3'", TextView.class);
    target.videoprocessingTv4 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_tv4, "field 'videoprocessingTv4'", TextView.class);
    target.videoprocessingTv5 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_tv5, "field 'videoprocessingTv5'", TextView.class);
    target.videoprocessingTv6 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_tv6, "field 'videoprocessingTv6'", TextView.class);
    target.videoprocessingTv7 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_tv7, "field 'videoprocessingTv7'", TextView.class);
    // Uses the same lookup-then-cast steps as the title bar's left area, because this TextView
    // also needs a listener. The single-call lookups around it are for views that only need a
    // field.
    view = Utils.findRequiredView(source, R.id.videoprocessing_tv8, "field 'videoprocessingTv8' and method 'onClick'");
    target.videoprocessingTv8 = Utils.castView(view, R.id.videoprocessing_tv8, "field 'videoprocessingTv8'", TextView.class);
    videoprocessingTv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoprocessingEdt = Utils.findRequiredViewAsType(source, R.id.videoprocessing_edt, "field 'videoprocessingEdt'", EditText.class);
    target.videoprocessingLl1 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_ll1, "field 'videoprocessingLl1'", LinearLayout.class);
    target.videoprocessingLl2 = Utils.findRequiredViewAsType(source, R.id.videoprocessing_ll2, "field 'videoprocessingLl2'", LinearLayout.class);
    // The submit control is bound as a MaterialRippleLayout, and no click is wired to it here.
    target.videoprocessingBtnSubmit = Utils.findRequiredViewAsType(source, R.id.videoprocessing_btn_submit, "field 'videoprocessingBtnSubmit'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing the fields stops the activity from holding on to the layout's views after
    // unbinding.
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.videoprocessingTv1 = null;
    target.videoprocessingTv2 = null;
    target.videoprocessingTv3 = null;
    target.videoprocessingTv4 = null;
    target.videoprocessingTv5 = null;
    target.videoprocessingTv6 = null;
    target.videoprocessingTv7 = null;
    target.videoprocessingTv8 = null;
    target.videoprocessingEdt = null;
    target.videoprocessingLl1 = null;
    target.videoprocessingLl2 = null;
    target.videoprocessingBtnSubmit = null;

    // Removing the listeners releases the anonymous listeners, which hold the target captured by
    // the constructor.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    videoprocessingTv8View.setOnClickListener(null);
    videoprocessingTv8View = null;

    this.target = null;
  }
}
