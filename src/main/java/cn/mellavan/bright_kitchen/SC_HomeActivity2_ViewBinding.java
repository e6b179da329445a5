/*
 * Connects the SC_HomeActivity2 layout to its target: each required view is looked up by id under
 * source, cast to its field type and assigned to target. Clickable views get a debounced listener
 * that forwards to target.onClick or target.guideDeal, and each is also kept in a private field
 * here. unbind reverses that in one pass, nulling the target's fields and detaching those
 * listeners, and then clears target so the binder cannot be used twice.
 */
package cn.mellavan.bright_kitchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;

public class SC_HomeActivity2_ViewBinding<T extends SC_HomeActivity2> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * These references exist so unbind can call setOnClickListener(null) on each listener-bearing
   * view. qrCodeRightView has no matching target field, so this is its only handle.
   */
  private View titleBarRightView;

  private View imgTopView;

  private View foodCyFunction12MView;

  private View homeDailogTitleView;

  private View homeDailogCloseView;

  private View homeDailogLlView;

  private View agencyHomeLayoutCloseView;

  private View guideLayerView;

  private View guideNextView;

  private View qrCodeRightView;

  /**
   * Touches views and sets listeners, so it belongs on the main thread. The final target is
   * captured by every anonymous listener below, which keeps it reachable until unbind.
   */
  @UiThread
  public SC_HomeActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException, and the quoted field
    // name appears in the message. Any fields assigned before the failing lookup remain set on
    // target.
    target.ntCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.nt_common_title_bar_layout_left, "field 'ntCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.foodScCommonTitleBarTvRight = Utils.findRequiredViewAsType(source, R.id.food_sc_common_title_bar_tv_right, "field 'foodScCommonTitleBarTvRight'", ImageView.class);
    // The view is found untyped first so the binder can keep the raw View for listener removal,
    // while castView supplies the LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.food_sc_common_title_bar_layout_right, "field 'foodScCommonTitleBarLayoutRight' and method 'onClick'");
    target.foodScCommonTitleBarLayoutRight = Utils.castView(view, R.id.food_sc_common_title_bar_layout_right, "field 'foodScCommonTitleBarLayoutRight'", LinearLayout.class);
    titleBarRightView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's re-enable step
    // has run; the flag is shared across all such listeners, not held per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All these onClick-bound views share one handler, which is passed the tapped view and
        // must branch on it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onClick'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", NiceImageView.class);
    imgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.foodCyFunction12 = Utils.findRequiredViewAsType(source, R.id.food_cy_function_12, "field 'foodCyFunction12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_cy_function_12_m, "field 'foodCyFunction12M' and method 'onClick'");
    target.foodCyFunction12M = Utils.castView(view, R.id.food_cy_function_12_m, "field 'foodCyFunction12M'", TextView.class);
    foodCyFunction12MView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeMenuRecycler = Utils.findRequiredViewAsType(source, R.id.home_menu_recycler, "field 'homeMenuRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_dailog_title_tv, "field 'homeDailogTitleTv' and method 'onClick'");
    target.homeDailogTitleTv = Utils.castView(view, R.id.home_dailog_title_tv, "field 'homeDailogTitleTv'", TextView.class);
    homeDailogTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dailog_close_img, "field 'homeDailogCloseImg' and method 'onClick'");
    target.homeDailogCloseImg = Utils.castView(view, R.id.home_dailog_close_img, "field 'homeDailogCloseImg'", ImageView.class);
    homeDailogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeDailogGridLl = Utils.findRequiredViewAsType(source, R.id.home_dailog_grid_ll, "field 'homeDailogGridLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_dailog_ll, "field 'homeDailogLl' and method 'onClick'");
    target.homeDailogLl = Utils.castView(view, R.id.home_dailog_ll, "field 'homeDailogLl'", FrameLayout.class);
    homeDailogLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.agencyHomeLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.agency_home_layout_recycler, "field 'agencyHomeLayoutRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.agency_home_layout_close, "field 'agencyHomeLayoutClose' and method 'onClick'");
    target.agencyHomeLayoutClose = Utils.castView(view, R.id.agency_home_layout_close, "field 'agencyHomeLayoutClose'", ImageView.class);
    agencyHomeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agencyHomeLayoutList = Utils.findRequiredViewAsType(source, R.id.agency_home_layout_list, "field 'agencyHomeLayoutList'", LinearLayout.class);
    // guideLayer is typed View on target, so no cast is made, and its clicks go to guideDeal
    // rather than onClick.
    view = Utils.findRequiredView(source, R.id.guide_layer_view, "field 'guideLayer' and method 'guideDeal'");
    target.guideLayer = view;
    guideLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideDeal(p0);
      }
    });
    target.guideTv = Utils.findRequiredViewAsType(source, R.id.guide_tv, "field 'guideTv'", TextView.class);
    // The three picture layouts are required yet bound untyped, because their fields accept any
    // View.
    target.guidePicLayout = Utils.findRequiredView(source, R.id.guide_pic_layout, "field 'guidePicLayout'");
    target.guidePicLayout2 = Utils.findRequiredView(source, R.id.guide_pic_layout2, "field 'guidePicLayout2'");
    target.guidePicLayout3 = Utils.findRequiredView(source, R.id.guide_pic_layout3, "field 'guidePicLayout3'");
    view = Utils.findRequiredView(source, R.id.guide_next_tv, "field 'guideNext' and method 'guideDeal'");
    target.guideNext = view;
    guideNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideDeal(p0);
      }
    });
    // Bound only for its click: target gets no field, and qrCodeRightView is the binder's single
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.ll_qr_code_right, "method 'onClick'");
    qrCodeRightView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the target cannot reach views from the released layout, and a later access gives
    // a NullPointerException instead of a stale view.
    target.ntCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.foodScCommonTitleBarTvRight = null;
    target.foodScCommonTitleBarLayoutRight = null;
    target.imgTop = null;
    target.mBanner = null;
    target.foodCyFunction12 = null;
    target.foodCyFunction12M = null;
    target.homeMenuRecycler = null;
    target.homeDailogTitleTv = null;
    target.homeDailogCloseImg = null;
    target.homeDailogGridLl = null;
    target.homeDailogLl = null;
    target.simpleMarqueeView = null;
    target.agencyHomeLayoutRecycler = null;
    target.agencyHomeLayoutClose = null;
    target.agencyHomeLayoutList = null;
    target.guideLayer = null;
    target.guideTv = null;
    target.guidePicLayout = null;
    target.guidePicLayout2 = null;
    target.guidePicLayout3 = null;
    target.guideNext = null;

    // Each listener captures target, so removing them stops any view that outlives the target from
    // keeping it alive. Each binder field is nulled right after its view is detached.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    foodCyFunction12MView.setOnClickListener(null);
    foodCyFunction12MView = null;
    homeDailogTitleView.setOnClickListener(null);
    homeDailogTitleView = null;
    homeDailogCloseView.setOnClickListener(null);
    homeDailogCloseView = null;
    homeDailogLlView.setOnClickListener(null);
    homeDailogLlView = null;
    agencyHomeLayoutCloseView.setOnClickListener(null);
    agencyHomeLayoutCloseView = null;
    guideLayerView.setOnClickListener(null);
    guideLayerView = null;
    guideNextView.setOnClickListener(null);
    guideNextView = null;
    qrCodeRightView.setOnClickListener(null);
    qrCodeRightView = null;

    // Done last so the guard above rejects any later call.
    this.target = null;
  }
}
