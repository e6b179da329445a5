/*
 * Connects a KitchenHomeActivity2 instance to the views inside a root view and detaches them
 * again. The constructor looks up each view id inside source and assigns it to a field of target,
 * then adds click listeners that forward to target.onClick or target.guideDeal. Views that carry a
 * listener are also stored in this object's private fields so that unbind can remove those
 * listeners later. The expected order is to construct once with the target and its root view, and
 * later call unbind exactly once. A second unbind throws.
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

/**
 * Ties a target of type T (KitchenHomeActivity2 or a subclass) to the views found in one source
 * view.
 */
public class KitchenHomeActivity2_ViewBinding<T extends KitchenHomeActivity2> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * This field and the nine like it below keep each view that got a listener, so unbind can clear
   * listeners even where the target holds no field for the view.
   */
  private View layoutRightView;

  private View imgTopView;

  private View foodCyFunction12MView;

  private View homeDailogTitleTvView;

  private View homeDailogCloseImgView;

  private View homeDailogLlView;

  private View agencyHomeLayoutCloseView;

  private View guideLayerView;

  private View guideNextView;

  private View llQrCodeRightView;

  /**
   * Must run on the UI thread. Each required lookup fails with an exception if its id is missing
   * from source or the view has the wrong type, so a layout change that drops one of these ids
   * breaks construction.
   */
  @UiThread
  public KitchenHomeActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    target.ntCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.nt_common_title_bar_layout_left, "field 'ntCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.foodScCommonTitleBarTvRight = Utils.findRequiredViewAsType(source, R.id.food_sc_common_title_bar_tv_right, "field 'foodScCommonTitleBarTvRight'", ImageView.class);
    // The same local view variable is reused for each clickable view: it is looked up once, cast
    // into the target field, stored for unbind, and then given a listener.
    View view = Utils.findRequiredView(source, R.id.food_sc_common_title_bar_layout_right, "field 'foodScCommonTitleBarLayoutRight' and method 'onClick'");
    target.foodScCommonTitleBarLayoutRight = Utils.castView(view, R.id.food_sc_common_title_bar_layout_right, "field 'foodScCommonTitleBarLayoutRight'", LinearLayout.class);
    layoutRightView = view;
    // A debouncing listener drops rapid repeat clicks. Eight views forward to target.onClick, so
    // that method must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    homeDailogTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dailog_close_img, "field 'homeDailogCloseImg' and method 'onClick'");
    target.homeDailogCloseImg = Utils.castView(view, R.id.home_dailog_close_img, "field 'homeDailogCloseImg'", ImageView.class);
    homeDailogCloseImgView = view;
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
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", LinearLayout.class);
    // guideLayer and guideNext are stored as plain View without a cast, and both forward to
    // guideDeal rather than onClick.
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
    // These three guide layouts are only assigned to the target; they get no listener and no
    // private field here.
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
    // Bound for its click only: the target has no field for this view, so the private
    // llQrCodeRightView is the only reference that unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_qr_code_right, "method 'onClick'");
    llQrCodeRightView = view;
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
    // Reading target into a local and testing it first makes a second unbind throw instead of
    // working on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 24 view fields set in the constructor, so the target no longer holds views from
    // the old layout.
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
    target.notice_layout = null;
    target.guideLayer = null;
    target.guideTv = null;
    target.guidePicLayout = null;
    target.guidePicLayout2 = null;
    target.guidePicLayout3 = null;
    target.guideNext = null;

    // Removes the listener from each of the ten stored views before dropping the reference,
    // because each listener holds the target.
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    foodCyFunction12MView.setOnClickListener(null);
    foodCyFunction12MView = null;
    homeDailogTitleTvView.setOnClickListener(null);
    homeDailogTitleTvView = null;
    homeDailogCloseImgView.setOnClickListener(null);
    homeDailogCloseImgView = null;
    homeDailogLlView.setOnClickListener(null);
    homeDailogLlView = null;
    agencyHomeLayoutCloseView.setOnClickListener(null);
    agencyHomeLayoutCloseView = null;
    guideLayerView.setOnClickListener(null);
    guideLayerView = null;
    guideNextView.setOnClickListener(null);
    guideNextView = null;
    llQrCodeRightView.setOnClickListener(null);
    llQrCodeRightView = null;

    // Cleared last, so the null check at the top can detect a repeated call.
    this.target = null;
  }
}
