/*
 * Connects the hand-writing commitment screen's views to the activity's fields and sends clicks on
 * four views to the activity's single onClick, which tells them apart by view id. The constructor
 * looks up each view in the source hierarchy; a missing id or a view of the wrong type throws, so
 * the layout must contain every one of them. The clickable views are also kept privately, because
 * the preview view has no activity field and unbind still has to reach it. unbind clears the
 * activity's fields and all four listeners, and can run only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.bright_kitchen.widget.HandWriteView;
import cn.mellavan.scbiz.app.ui.R;

public class CommitmentHandWriteActivity_ViewBinding<T extends CommitmentHandWriteActivity> implements Unbinder {
  /**
   * The bound activity; it stays non-null from construction until the end of unbind, and its null
   * value is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the other three private views below
   * serve the same purpose.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  private View handWriteClearView;

  private View handWritePostView;

  private View handWritePreviewView;

  @UiThread
  public CommitmentHandWriteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap on the back area reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // This id comes from a different R class than the other ids, so the layout must also contain a
    // view with that package's titlebar id.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.handwriteImg = Utils.findRequiredViewAsType(source, R.id.handwrite_img, "field 'handwriteImg'", ImageView.class);
    target.handwriteWrite = Utils.findRequiredViewAsType(source, R.id.handwrite_write, "field 'handwriteWrite'", HandWriteView.class);
    view = Utils.findRequiredView(source, R.id.hand_write_clear, "field 'handWriteClear' and method 'onClick'");
    target.handWriteClear = Utils.castView(view, R.id.hand_write_clear, "field 'handWriteClear'", TextView.class);
    handWriteClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_write_post, "field 'handWritePost' and method 'onClick'");
    target.handWritePost = Utils.castView(view, R.id.hand_write_post, "field 'handWritePost'", TextView.class);
    handWritePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The preview view gets a listener but no activity field; after this line it is reachable only
    // through handWritePreviewView.
    view = Utils.findRequiredView(source, R.id.hand_write_preview, "method 'onClick'");
    handWritePreviewView = view;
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
    // A second unbind finds target already null and throws instead of failing on the view
    // references, which are nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.handwriteImg = null;
    target.handwriteWrite = null;
    target.handWriteClear = null;
    target.handWritePost = null;

    // Detaching the listeners stops these views calling onClick on an activity whose fields are
    // now null; the views are still reachable here because this binding holds them, not the
    // activity.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    handWriteClearView.setOnClickListener(null);
    handWriteClearView = null;
    handWritePostView.setOnClickListener(null);
    handWritePostView = null;
    handWritePreviewView.setOnClickListener(null);
    handWritePreviewView = null;

    this.target = null;
  }
}
