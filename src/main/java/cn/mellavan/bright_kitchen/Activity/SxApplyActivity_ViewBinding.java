/*
 * Connects the views of a SxApplyActivity layout to its fields and routes taps on eleven of them
 * to the activity's single onClick(View). The constructor looks up each view by id in source,
 * casts it to the field's type and assigns it. For each clickable view it also keeps the view in a
 * private field so that unbind can later remove the listener. Every listener is a debouncing one
 * and calls the same onClick, which must tell the views apart by their ids.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the views of a SxApplyActivity and wires its click handlers;
 * unbind() undoes both and may run only once.
 */
public class SxApplyActivity_ViewBinding<T extends SxApplyActivity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind, which treats null as
   * the already-unbound marker.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can clear their listeners. The activity's fields hold the
   * same views but are nulled first.
   */
  private View filterFloatingLayoutView;

  private View sureTvView;

  private View dzzzIvView;

  private View sxStartView;

  private View sxEndView;

  private View sxOrgView;

  private View sfzfmIvView;

  private View sfzzmIvView;

  private View zpzIvView;

  private View grqmIvView;

  private View sxApplyView;

  @UiThread
  public SxApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, for views that only need a field and no
    // listener.
    target.toolbar_right_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
    // A clickable view is first looked up as a plain View and kept in view, then cast for the
    // field. The description text names both the field and the method so that a failed lookup
    // reports them.
    view = Utils.findRequiredView(source, R.id.dzzz_iv, "field 'dzzz_iv' and method 'onClick'");
    target.dzzz_iv = Utils.castView(view, R.id.dzzz_iv, "field 'dzzz_iv'", ImageView.class);
    dzzzIvView = view;
    // Forwards the clicked view to the shared onClick. The debouncing listener drops a tap that
    // arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_dzzz = Utils.findRequiredViewAsType(source, R.id.layout_dzzz, "field 'layout_dzzz'", LinearLayout.class);
    target.sx_reason = Utils.findRequiredViewAsType(source, R.id.sx_reason, "field 'sx_reason'", TextView.class);
    target.layout_reason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layout_reason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sx_apply, "field 'sx_apply' and method 'onClick'");
    target.sx_apply = Utils.castView(view, R.id.sx_apply, "field 'sx_apply'", Button.class);
    sxApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sx_addr = Utils.findRequiredViewAsType(source, R.id.sx_addr, "field 'sx_addr'", EditText.class);
    target.sx_name = Utils.findRequiredViewAsType(source, R.id.sx_name, "field 'sx_name'", EditText.class);
    target.sx_sex = Utils.findRequiredViewAsType(source, R.id.sx_sex, "field 'sx_sex'", Spinner.class);
    target.sx_phone = Utils.findRequiredViewAsType(source, R.id.sx_phone, "field 'sx_phone'", EditText.class);
    target.sx_xs = Utils.findRequiredViewAsType(source, R.id.sx_xs, "field 'sx_xs'", CheckBox.class);
    target.sx_zs = Utils.findRequiredViewAsType(source, R.id.sx_zs, "field 'sx_zs'", CheckBox.class);
    target.sx_sfz = Utils.findRequiredViewAsType(source, R.id.sx_sfz, "field 'sx_sfz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sx_end, "field 'sx_end' and method 'onClick'");
    target.sx_end = Utils.castView(view, R.id.sx_end, "field 'sx_end'", TextView.class);
    sxEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sx_start, "field 'sx_start' and method 'onClick'");
    target.sx_start = Utils.castView(view, R.id.sx_start, "field 'sx_start'", TextView.class);
    sxStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sx_yxq = Utils.findRequiredViewAsType(source, R.id.sx_yxq, "field 'sx_yxq'", Spinner.class);
    // The sx_org view goes into the field orgTv, so the id and the field name differ here.
    view = Utils.findRequiredView(source, R.id.sx_org, "field 'orgTv' and method 'onClick'");
    target.orgTv = Utils.castView(view, R.id.sx_org, "field 'orgTv'", TextView.class);
    sxOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filterTabLayout = Utils.findRequiredViewAsType(source, R.id.filter_tab_layout, "field 'filterTabLayout'", TabLayout.class);
    target.areaFilterList = Utils.findRequiredViewAsType(source, R.id.area_filter_list, "field 'areaFilterList'", RecyclerView.class);
    // The floating filter layout itself is clickable, so a tap on its background reaches onClick
    // just like the confirm button below.
    view = Utils.findRequiredView(source, R.id.filter_floating_layout, "field 'filterFloatingLayout' and method 'onClick'");
    target.filterFloatingLayout = Utils.castView(view, R.id.filter_floating_layout, "field 'filterFloatingLayout'", RelativeLayout.class);
    filterFloatingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaFilterLayout = Utils.findRequiredViewAsType(source, R.id.area_filter_layout, "field 'areaFilterLayout'", LinearLayout.class);
    target.areaFilterResult = Utils.findRequiredViewAsType(source, R.id.area_filter_result, "field 'areaFilterResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzzm_iv, "field 'sfzzm_iv' and method 'onClick'");
    target.sfzzm_iv = Utils.castView(view, R.id.sfzzm_iv, "field 'sfzzm_iv'", ImageView.class);
    sfzzmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzfm_iv, "field 'sfzfm_iv' and method 'onClick'");
    target.sfzfm_iv = Utils.castView(view, R.id.sfzfm_iv, "field 'sfzfm_iv'", ImageView.class);
    sfzfmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zpz_iv, "field 'zpz_iv' and method 'onClick'");
    target.zpz_iv = Utils.castView(view, R.id.zpz_iv, "field 'zpz_iv'", ImageView.class);
    zpzIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grqm_iv, "field 'grqm_iv' and method 'onClick'");
    target.grqm_iv = Utils.castView(view, R.id.grqm_iv, "field 'grqm_iv'", ImageView.class);
    grqmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCcwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    // The title bar id comes from a different module's R class than the other ids.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared before the listeners, while the private copies can still reach
    // the views.
    target.toolbar_right_btn = null;
    target.dzzz_iv = null;
    target.layout_dzzz = null;
    target.sx_reason = null;
    target.layout_reason = null;
    target.sx_apply = null;
    target.sx_addr = null;
    target.sx_name = null;
    target.sx_sex = null;
    target.sx_phone = null;
    target.sx_xs = null;
    target.sx_zs = null;
    target.sx_sfz = null;
    target.sx_end = null;
    target.sx_start = null;
    target.sx_yxq = null;
    target.orgTv = null;
    target.filterTabLayout = null;
    target.areaFilterList = null;
    target.filterFloatingLayout = null;
    target.areaFilterLayout = null;
    target.areaFilterResult = null;
    target.sureTv = null;
    target.sfzzm_iv = null;
    target.sfzfm_iv = null;
    target.zpz_iv = null;
    target.grqm_iv = null;
    target.mCcwbCommonTitleBarLayoutLeft = null;
    target.mCcwbCommonTitleBarTvTitle = null;
    target.titlebar = null;

    // Removing each listener drops that listener's reference to the activity, and nulling the copy
    // releases the view from this binding.
    filterFloatingLayoutView.setOnClickListener(null);
    filterFloatingLayoutView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    dzzzIvView.setOnClickListener(null);
    dzzzIvView = null;
    sxStartView.setOnClickListener(null);
    sxStartView = null;
    sxEndView.setOnClickListener(null);
    sxEndView = null;
    sxOrgView.setOnClickListener(null);
    sxOrgView = null;
    sfzfmIvView.setOnClickListener(null);
    sfzfmIvView = null;
    sfzzmIvView.setOnClickListener(null);
    sfzzmIvView = null;
    zpzIvView.setOnClickListener(null);
    zpzIvView = null;
    grqmIvView.setOnClickListener(null);
    grqmIvView = null;
    sxApplyView.setOnClickListener(null);
    sxApplyView = null;

    // Cleared last, so the null check above rejects any later unbind.
    this.target = null;
  }
}
