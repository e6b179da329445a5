/*
 * Binds the activity's annotated view fields to views found in the source hierarchy and routes
 * clicks on the back and play images to the activity's onClick. The constructor looks up each id
 * with required lookups, which throw when a view is missing or has the wrong type. The two click
 * targets are also kept in fields so that unbind can detach their listeners. unbind nulls every
 * bound field and then the target, so a second call throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class RemoteShopVLCActivity_ViewBinding<T extends RemoteShopVLCActivity> implements Unbinder {
  protected T target;

  /**
   * The img_back view, kept only so unbind can remove its click listener.
   */
  private View view2131757803;

  /**
   * The pause_img view, kept only so unbind can remove its click listener.
   */
  private View view2131755825;

  @UiThread
  public RemoteShopVLCActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131757803 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_img, "field 'pauseImg' and method 'onClick'");
    target.pauseImg = Utils.castView(view, R.id.pause_img, "field 'pauseImg'", ImageView.class);
    view2131755825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.masklayout = Utils.findRequiredViewAsType(source, R.id.masklayout, "field 'masklayout'", RelativeLayout.class);
    target.tvComapnyname = Utils.findRequiredViewAsType(source, R.id.tv_comapnyname, "field 'tvComapnyname'", TextView.class);
    target.tvXinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tvXinyong'", TextView.class);
    target.tvLiulanliang = Utils.findRequiredViewAsType(source, R.id.tv_liulanliang, "field 'tvLiulanliang'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.imgTell = Utils.findRequiredViewAsType(source, R.id.img_tell, "field 'imgTell'", ImageView.class);
    // This id comes from a different R class than the others, matching the activity's own
    // annotation for this field.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llVideoLists = Utils.findRequiredViewAsType(source, R.id.ll_video_lists, "field 'llVideoLists'", LinearLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefaultInfo = Utils.findRequiredViewAsType(source, R.id.tv_default_info, "field 'tvDefaultInfo'", TextView.class);
    target.llViewDefault = Utils.findRequiredViewAsType(source, R.id.ll_view_default, "field 'llViewDefault'", LinearLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.activityCompanyDetail = Utils.findRequiredViewAsType(source, R.id.activity_company_detail, "field 'activityCompanyDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jzVideo = null;
    target.imgBack = null;
    target.pauseImg = null;
    target.masklayout = null;
    target.tvComapnyname = null;
    target.tvXinyong = null;
    target.tvLiulanliang = null;
    target.tvLike = null;
    target.tvAddr = null;
    target.imgTell = null;
    target.recyclerView = null;
    target.llVideoLists = null;
    target.ivDefault = null;
    target.tvDefaultInfo = null;
    target.llViewDefault = null;
    target.videoLayout = null;
    target.activityCompanyDetail = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    view2131757803.setOnClickListener(null);
    view2131757803 = null;
    view2131755825.setOnClickListener(null);
    view2131755825 = null;

    this.target = null;
  }
}
