/*
 * Looks up the target activity's views inside the given root view, stores each in the matching
 * field, and connects the submit button to the activity's onClick through a debouncing click
 * listener. The constructor has to run on the UI thread before the activity reads any of those
 * fields. unbind then nulls every field, detaches the click listener and clears the target, so a
 * second unbind call throws IllegalStateException.
 */
package cn.mellavan.bright_kitchen.Activity;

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

public class RemoteWarningDetailActivity_ViewBinding<T extends RemoteWarningDetailActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the activity later; a null value marks bindings that were already
   * cleared.
   */
  protected T target;

  /**
   * Holds the raw submit-button view so unbind can remove its listener even after the target's
   * typed field has been nulled.
   */
  private View baojingSubmitBtnView;

  @UiThread
  public RemoteWarningDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class; the quoted text names the field in that error message.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvWarnDate = Utils.findRequiredViewAsType(source, R.id.tv_warn_date, "field 'tvWarnDate'", TextView.class);
    target.tvWarnType = Utils.findRequiredViewAsType(source, R.id.tv_warn_type, "field 'tvWarnType'", TextView.class);
    target.tvWarnContent = Utils.findRequiredViewAsType(source, R.id.tv_warn_content, "field 'tvWarnContent'", TextView.class);
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'imgPath'", ImageView.class);
    target.llPath = Utils.findRequiredViewAsType(source, R.id.ll_path, "field 'llPath'", LinearLayout.class);
    target.foodCyYbzPicLayout = Utils.findRequiredViewAsType(source, R.id.food_cy_ybz_pic_layout, "field 'foodCyYbzPicLayout'", LinearLayout.class);
    target.zjScbgRv = Utils.findRequiredViewAsType(source, R.id.zj_scbg_rv, "field 'zjScbgRv'", RecyclerView.class);
    // Looked up once as a plain View because the same instance is used three ways: cast into the
    // typed field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.baojing_submit_btn, "field 'baojingSubmitBtn' and method 'onClick'");
    target.baojingSubmitBtn = Utils.castView(view, R.id.baojing_submit_btn, "field 'baojingSubmitBtn'", TextView.class);
    baojingSubmitBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvWarnType1 = Utils.findRequiredViewAsType(source, R.id.tv_warn_type1, "field 'tvWarnType1'", TextView.class);
    target.llWarnType1 = Utils.findRequiredViewAsType(source, R.id.ll_warn_type1, "field 'llWarnType1'", LinearLayout.class);
    target.cy_baojing_gz_layout = Utils.findRequiredViewAsType(source, R.id.cy_baojing_gz_layout, "field 'cy_baojing_gz_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is valid only once; a repeated call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.tvWarnDate = null;
    target.tvWarnType = null;
    target.tvWarnContent = null;
    target.imgPath = null;
    target.llPath = null;
    target.foodCyYbzPicLayout = null;
    target.zjScbgRv = null;
    target.baojingSubmitBtn = null;
    target.tvWarnType1 = null;
    target.llWarnType1 = null;
    target.cy_baojing_gz_layout = null;

    // Removing the listener drops the anonymous listener's reference to the final target, so the
    // button no longer points at the activity after unbinding.
    baojingSubmitBtnView.setOnClickListener(null);
    baojingSubmitBtnView = null;

    this.target = null;
  }
}
