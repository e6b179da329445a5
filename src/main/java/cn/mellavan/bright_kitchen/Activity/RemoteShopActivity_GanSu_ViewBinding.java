/*
 * Wires a RemoteShopActivity_GanSu instance to the views of an inflated layout. The constructor
 * looks up each view by id under the given root and stores it in the matching field of the target,
 * and unbind clears those same fields and then drops the target. Construction must run on the UI
 * thread after the layout exists. unbind may run only once, because a second call finds the target
 * reference already null and throws. No click listeners are attached, so unbind has nothing to
 * detach and only nulls fields.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class RemoteShopActivity_GanSu_ViewBinding<T extends RemoteShopActivity_GanSu> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * already unbound.
   */
  protected T target;

  @UiThread
  public RemoteShopActivity_GanSu_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if source has no view with
    // that id or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here instead of leaving a null field.
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.tvComapnyname = Utils.findRequiredViewAsType(source, R.id.tv_comapnyname, "field 'tvComapnyname'", TextView.class);
    target.tvLiulanliang = Utils.findRequiredViewAsType(source, R.id.tv_liulanliang, "field 'tvLiulanliang'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.imgTell = Utils.findRequiredViewAsType(source, R.id.img_tell, "field 'imgTell'", ImageView.class);
    // This id comes from the self-check module's R class, so the layout must contain a view whose
    // id is that one.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llVideoLists = Utils.findRequiredViewAsType(source, R.id.ll_video_lists, "field 'llVideoLists'", LinearLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefaultInfo = Utils.findRequiredViewAsType(source, R.id.tv_default_info, "field 'tvDefaultInfo'", TextView.class);
    target.llViewDefault = Utils.findRequiredViewAsType(source, R.id.ll_view_default, "field 'llViewDefault'", LinearLayout.class);
    target.tvXinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tvXinyong'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.loadTv = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadTv'", TextView.class);
    target.pauseImg = Utils.findRequiredViewAsType(source, R.id.pause_img, "field 'pauseImg'", ImageView.class);
    target.mCcwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    target.sensormonitorRv = Utils.findRequiredViewAsType(source, R.id.sensormonitor_rv, "field 'sensormonitorRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the check and every assignment below work on a single reference.
    T target = this.target;
    // Guards against a repeat call after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.videoLayout = null;
    target.tvComapnyname = null;
    target.tvLiulanliang = null;
    target.tvLike = null;
    target.tvAddr = null;
    target.imgTell = null;
    target.mRecyclerView = null;
    target.llVideoLists = null;
    target.ivDefault = null;
    target.tvDefaultInfo = null;
    target.llViewDefault = null;
    target.tvXinyong = null;
    target.mSurfaceView = null;
    target.loadTv = null;
    target.pauseImg = null;
    target.mCcwbCommonTitleBarLayoutLeft = null;
    target.mCcwbCommonTitleBarTvTitle = null;
    target.sensormonitorRv = null;

    // Cleared last, so any later call hits the check above.
    this.target = null;
  }
}
