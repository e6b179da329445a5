/*
 * Binds a RemoteShopActivity_YunNan instance to its layout. The constructor fills the target's
 * view fields by id lookups under source, including a video player view. It also attaches a
 * debounced click handler to the title bar's left area, which forwards clicks to the target's
 * onClick. That view is kept in titleBarLeftView so that unbind can detach the handler. unbind
 * then nulls each field and the target, and a second call throws.
 */
package cn.mellavan.bright_kitchen.Activity;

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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class RemoteShopActivity_YunNan_ViewBinding<T extends RemoteShopActivity_YunNan> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, since the target has no field for this view.
   */
  private View titleBarLeftView;

  @UiThread
  public RemoteShopActivity_YunNan_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.tvComapnyname = Utils.findRequiredViewAsType(source, R.id.tv_comapnyname, "field 'tvComapnyname'", TextView.class);
    target.tvLiulanliang = Utils.findRequiredViewAsType(source, R.id.tv_liulanliang, "field 'tvLiulanliang'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.imgTell = Utils.findRequiredViewAsType(source, R.id.img_tell, "field 'imgTell'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llVideoLists = Utils.findRequiredViewAsType(source, R.id.ll_video_lists, "field 'llVideoLists'", LinearLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefaultInfo = Utils.findRequiredViewAsType(source, R.id.tv_default_info, "field 'tvDefaultInfo'", TextView.class);
    target.llViewDefault = Utils.findRequiredViewAsType(source, R.id.ll_view_default, "field 'llViewDefault'", LinearLayout.class);
    target.tvXinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tvXinyong'", TextView.class);
    target.sensormonitorTv = Utils.findRequiredViewAsType(source, R.id.sensormonitor_tv, "field 'sensormonitorTv'", TextView.class);
    target.sensormonitorRv = Utils.findRequiredViewAsType(source, R.id.sensormonitor_rv, "field 'sensormonitorRv'", RecyclerView.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    View view;
    // Uses the untyped lookup because this view only serves as a click source. The quoted text
    // names the bound method in the failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "method 'onClick'");
    titleBarLeftView = view;
    // The debouncing base class drops rapid repeat clicks and passes only the accepted ones to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the target captured at construction, not this.target, so the listener must be
        // removed in unbind to stop calls after clearing.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.videoPlayer = null;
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
    target.sensormonitorTv = null;
    target.sensormonitorRv = null;
    target.ccwbCommonTitleBarTvTitle = null;

    // Detached before the reference is dropped. Otherwise the view would keep a listener that
    // holds target, leaving the activity reachable and still receiving clicks after unbind.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;

    // Cleared last, so a second unbind fails at the null check instead of touching the views
    // again.
    this.target = null;
  }
}
