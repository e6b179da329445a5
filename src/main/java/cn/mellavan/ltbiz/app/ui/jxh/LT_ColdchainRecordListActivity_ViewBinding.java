/*
 * Binds the record-list screen's title bar, list, loading and failure layouts, query box and code
 * image to fields of the activity. Three of these views get click listeners: the right toolbar
 * button, the right title-bar layout and the code image. Each listener forwards to the activity's
 * single onClick. unbind() nulls every field and detaches those listeners, and it may run only
 * once.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class LT_ColdchainRecordListActivity_ViewBinding<T extends LT_ColdchainRecordListActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist so unbind() can remove the click listeners after the target's
   * fields are gone.
   */
  private View toolbarRightBtnView;

  private View titleBarLayoutRightView;

  private View ivCodeView;

  @UiThread
  public LT_ColdchainRecordListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class makes Butter Knife throw, with this description in the
    // message, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn' and method 'onClick'");
    target.toolbar_right_btn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
    toolbarRightBtnView = view;
    // Debouncing means repeated taps before the first click is handled produce one onClick call,
    // and onClick must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    // The field name differs from the resource id, so searches by id will not find this field by
    // its name.
    target.ivBluetooth = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'ivBluetooth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_bar_layout_right, "field 'common_title_bar_layout_right' and method 'onClick'");
    target.common_title_bar_layout_right = Utils.castView(view, R.id.common_title_bar_layout_right, "field 'common_title_bar_layout_right'", LinearLayout.class);
    titleBarLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.food_common_title_bar_right_tv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'food_common_title_bar_right_tv'", TextView.class);
    target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
    target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
    target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", PullLoadMoreRecyclerView.class);
    target.ed_query = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'ed_query'", EditText.class);
    // This id is taken from a different R class than the other views, so the view must carry that
    // resource's id in the inflated layout.
    view = Utils.findRequiredView(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = Utils.castView(view, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code'", ImageView.class);
    ivCodeView = view;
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
    // Calling unbind() twice throws, so the owner must call it once, after construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_right_btn = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.ivBluetooth = null;
    target.common_title_bar_layout_right = null;
    target.food_common_title_bar_right_tv = null;
    target.common_layout_failure = null;
    target.common_layout_load = null;
    target.app_common_list = null;
    target.ed_query = null;
    target.iv_code = null;

    // Detaching the listeners drops the views' references back to the activity through the
    // anonymous classes.
    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
    titleBarLayoutRightView.setOnClickListener(null);
    titleBarLayoutRightView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;

    // The null target is what the guard at the top of unbind() checks.
    this.target = null;
  }
}
