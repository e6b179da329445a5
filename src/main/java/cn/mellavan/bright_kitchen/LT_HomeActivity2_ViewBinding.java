/*
 * Binds the views of the LT_HomeActivity2 layout to the target's fields and sends their clicks to
 * its handlers, then undoes both. The constructor looks up each view by resource id under source,
 * casts it to the field's type and stores it on target. Views that take clicks also get a
 * DebouncingOnClickListener that calls target.onClick or target.guideDeal, and the binder keeps
 * its own reference to each of those views. unbind is meant to be called once after construction:
 * it nulls the target's view fields, detaches every listener set here and clears target, so a
 * second call fails.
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

public class LT_HomeActivity2_ViewBinding<T extends LT_HomeActivity2> implements Unbinder {
  /**
   * Holds the bound instance until unbind sets it to null; unbind checks for that null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each view that received a click listener is kept here as well as on target, so unbind can
   * remove the listener. Two of these, qrCodeRightView and employeeStudyCloseView, have no target
   * field at all.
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

  private View employeeStudyCloseView;

  /**
   * Must run on the main thread because it reads the view tree and attaches listeners. target is
   * final so each anonymous listener can capture it, and those listeners keep target reachable
   * until unbind detaches them.
   */
  @UiThread
  public LT_HomeActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws IllegalStateException if the
    // id is absent under source or the view has another type, and the quoted text names the field
    // in that message. A failure stops the constructor with the earlier fields and listeners
    // already set.
    target.ntCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.nt_common_title_bar_layout_left, "field 'ntCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.foodScCommonTitleBarTvRight = Utils.findRequiredViewAsType(source, R.id.food_sc_common_title_bar_tv_right, "field 'foodScCommonTitleBarTvRight'", ImageView.class);
    // Clickable views are looked up untyped first, so the same View can be kept for later listener
    // removal, and then cast separately for the target field.
    view = Utils.findRequiredView(source, R.id.food_sc_common_title_bar_layout_right, "field 'foodScCommonTitleBarLayoutRight' and method 'onClick'");
    target.foodScCommonTitleBarLayoutRight = Utils.castView(view, R.id.food_sc_common_title_bar_layout_right, "field 'foodScCommonTitleBarLayoutRight'", LinearLayout.class);
    titleBarRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // step has run. That flag is shared by all such listeners, so a tap on one bound view can
    // suppress a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Most clickable views here call the same onClick, which receives the clicked view and has
        // to branch on it itself.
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
    target.employeeHomeLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.home_layout_employee_study_recycler, "field 'employeeHomeLayoutRecycler'", RecyclerView.class);
    target.home_layout_employee_study = Utils.findRequiredViewAsType(source, R.id.home_layout_employee_study, "field 'home_layout_employee_study'", LinearLayout.class);
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", LinearLayout.class);
    // guideLayer and guideNext are stored as plain View, so no cast is needed, and both call
    // guideDeal instead of onClick.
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
    // The three guide picture layouts are required but bound without a type check, since their
    // target fields accept any View.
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
    // This view is bound only for its click handler and nothing is stored on target.
    // qrCodeRightView is therefore the only reference unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_qr_code_right, "method 'onClick'");
    qrCodeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the QR code view, this close button exists on the binder alone, so
    // employeeStudyCloseView must stay in step with the listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.home_layout_employee_study_close, "method 'onClick'");
    employeeStudyCloseView = view;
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

    // Nulling the target's view fields means the target can no longer reach views from the
    // released layout; a later access fails with a NullPointerException instead of touching a
    // stale view.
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
    target.employeeHomeLayoutRecycler = null;
    target.home_layout_employee_study = null;
    target.notice_layout = null;
    target.guideLayer = null;
    target.guideTv = null;
    target.guidePicLayout = null;
    target.guidePicLayout2 = null;
    target.guidePicLayout3 = null;
    target.guideNext = null;

    // Each listener holds target, so a view that outlives the target would keep it alive until the
    // listener is removed here. Each binder field is set to null right after its view is detached.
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
    employeeStudyCloseView.setOnClickListener(null);
    employeeStudyCloseView = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
