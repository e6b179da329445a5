/*
 * Connects the views of a ComplainDetailActivity layout to its twenty-one annotated fields and
 * later disconnects them. The constructor finds each required view by id under the given root,
 * casts it to the field's type and stores it on the target. The reply view also gets a debounced
 * click listener that passes the clicked view to the target's onClick, where the activity switches
 * on the view id. unbind nulls the same twenty-one fields, removes that listener and drops the
 * target, so it succeeds only once.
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

import com.balysv.materialripple.MaterialRippleLayout;

public class ComplainDetailActivity_ViewBinding<T extends ComplainDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the reply view so that unbind can remove its click listener; it is non-null from
   * construction until unbind.
   */
  private View view2131755381;

  @UiThread
  public ComplainDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Used only for the reply view, which is both stored in a field and given a click listener.
    View view;
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // This id and the recycler view's id come from a different R class than the other lookups, so
    // the layout must provide both under that package's ids.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvCompPerson = Utils.findRequiredViewAsType(source, R.id.tv_comp_person, "field 'tvCompPerson'", TextView.class);
    target.tvCompDate = Utils.findRequiredViewAsType(source, R.id.tv_comp_date, "field 'tvCompDate'", TextView.class);
    target.tvCompIs = Utils.findRequiredViewAsType(source, R.id.tv_comp_is, "field 'tvCompIs'", TextView.class);
    target.tvCompContent = Utils.findRequiredViewAsType(source, R.id.tv_comp_content, "field 'tvCompContent'", TextView.class);
    target.llPath = Utils.findRequiredViewAsType(source, R.id.ll_path, "field 'llPath'", LinearLayout.class);
    target.foodCyYbzPicLayout = Utils.findRequiredViewAsType(source, R.id.food_cy_ybz_pic_layout, "field 'foodCyYbzPicLayout'", LinearLayout.class);
    target.tvCompDealTime = Utils.findRequiredViewAsType(source, R.id.tv_comp_deal_time, "field 'tvCompDealTime'", TextView.class);
    target.preBtnAdd = Utils.findRequiredViewAsType(source, R.id.pre_btn_add, "field 'preBtnAdd'", MaterialRippleLayout.class);
    // findRequiredView throws, with a message naming both the field and the method, when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.tv_item_comment, "field 'tvItemComment' and method 'onClick'");
    target.tvItemComment = Utils.castView(view, R.id.tv_item_comment, "field 'tvItemComment'", TextView.class);
    view2131755381 = view;
    // The debouncing listener collapses rapid repeat taps into a single doClick, so one tap opens
    // only one reply pop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.llComDealTime = Utils.findRequiredViewAsType(source, R.id.ll_com_deal_time, "field 'llComDealTime'", LinearLayout.class);
    target.llComDealInfo = Utils.findRequiredViewAsType(source, R.id.ll_com_deal_info, "field 'llComDealInfo'", LinearLayout.class);
    target.tvCompPhone = Utils.findRequiredViewAsType(source, R.id.tv_comp_phone, "field 'tvCompPhone'", TextView.class);
    target.tvCompQues = Utils.findRequiredViewAsType(source, R.id.tv_comp_ques, "field 'tvCompQues'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.tvCompPerson = null;
    target.tvCompDate = null;
    target.tvCompIs = null;
    target.tvCompContent = null;
    target.llPath = null;
    target.foodCyYbzPicLayout = null;
    target.tvCompDealTime = null;
    target.preBtnAdd = null;
    target.tvItemComment = null;
    target.llComDealTime = null;
    target.llComDealInfo = null;
    target.tvCompPhone = null;
    target.tvCompQues = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the reply view from holding the anonymous listener, which
    // captures the activity.
    view2131755381.setOnClickListener(null);
    view2131755381 = null;

    // Clearing target marks this binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
