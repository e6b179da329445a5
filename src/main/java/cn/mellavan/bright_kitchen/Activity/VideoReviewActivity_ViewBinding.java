/*
 * Binds five views of the VideoReviewActivity layout to the activity's fields and routes clicks on
 * four of them to its single onClick handler. The constructor finds each view by id under source
 * and casts it to the field's type. For each clickable view it also stores a private reference and
 * attaches a debouncing listener. unbind clears the activity's fields, detaches all four listeners
 * and nulls the target, so it may run only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class VideoReviewActivity_ViewBinding<T extends VideoReviewActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * These four View fields cover exactly the views that receive listeners. unbind can therefore
   * detach the listeners even after it has already nulled the activity's fields.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  private View toolbarRightBtnView;

  private View foodScGhsSelect1View;

  private View foodScGhsSelect2View;

  @UiThread
  public VideoReviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // Every listener calls the same onClick, and the handler tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id videoReview_select_1 is bound to the field foodScGhsSelect1. The field and id names
    // differ, so match them by id when editing the layout.
    view = Utils.findRequiredView(source, R.id.videoReview_select_1, "field 'foodScGhsSelect1' and method 'onClick'");
    target.foodScGhsSelect1 = Utils.castView(view, R.id.videoReview_select_1, "field 'foodScGhsSelect1'", TextView.class);
    foodScGhsSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoReview_select_2, "field 'foodScGhsSelect2' and method 'onClick'");
    target.foodScGhsSelect2 = Utils.castView(view, R.id.videoReview_select_2, "field 'foodScGhsSelect2'", TextView.class);
    foodScGhsSelect2View = view;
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
    // Reached on a repeated call, because target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodScGhsSelect1 = null;
    target.foodScGhsSelect2 = null;

    // The listeners are removed through the saved references, because the activity's fields for
    // these views were cleared just above.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
    foodScGhsSelect1View.setOnClickListener(null);
    foodScGhsSelect1View = null;
    foodScGhsSelect2View.setOnClickListener(null);
    foodScGhsSelect2View = null;

    // This final null is what makes any later unbind call throw.
    this.target = null;
  }
}
