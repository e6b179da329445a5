/*
 * Binds the views of the store maintenance layout into fields of a target activity and routes
 * clicks on eleven views to that activity's single onClick method. Five of the clickable views are
 * also stored in target fields. Six others, such as those with ids tv_loca and pre_btn_add, are
 * reachable only through this class's private fields. Display-only views, including an edit text,
 * a tab layout and a recycler view, are only assigned. unbind reverses all of this in one pass and
 * may run once, after the constructor has finished.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * T bounds the activity type; with eleven click targets sharing one handler, the activity's
 * onClick must branch on the clicked view.
 */
public class StoreUpholdActivity_ViewBinding<T extends StoreUpholdActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eleven fields keeps one clickable view for unbind; for six of them it is the
   * only reference this binding holds.
   */
  private View view2131755943;

  private View view2131755933;

  private View view2131755790;

  private View view2131755793;

  private View view2131755801;

  private View view2131755418;

  private View view2131755935;

  private View view2131755638;

  private View view2131755641;

  private View view2131755351;

  private View view2131755355;

  /**
   * Lookups run in a fixed order, and the first missing or wrongly typed view throws, leaving the
   * target partly bound with earlier listeners already attached.
   */
  @UiThread
  public StoreUpholdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and onClick, so an error message for a missing id
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.store_uphold_businesshours_edit, "field 'storeUpholdBusinesshoursEdit' and method 'onClick'");
    // castView only checks that the view is a TextView, so a subclass such as EditText also
    // passes.
    target.storeUpholdBusinesshoursEdit = Utils.castView(view, R.id.store_uphold_businesshours_edit, "field 'storeUpholdBusinesshoursEdit'", TextView.class);
    view2131755943 = view;
    // Debouncing drops further clicks from any such listener until the main thread runs the reset
    // it posts, so rapid taps across these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that get no
    // click handler.
    target.storeUpholdIntroduceEdit = Utils.findRequiredViewAsType(source, R.id.store_uphold_introduce_edit, "field 'storeUpholdIntroduceEdit'", EditText.class);
    target.infoScShopaddrTv = Utils.findRequiredViewAsType(source, R.id.info_sc_shopaddr_tv, "field 'infoScShopaddrTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_sc_managertype_tv, "field 'infoScManagertypeTv' and method 'onClick'");
    target.infoScManagertypeTv = Utils.castView(view, R.id.info_sc_managertype_tv, "field 'infoScManagertypeTv'", TextView.class);
    view2131755933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStoreAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'mStoreAddressTv'", TextView.class);
    target.businessCategoryTv = Utils.findRequiredViewAsType(source, R.id.business_category_tv, "field 'businessCategoryTv'", TextView.class);
    target.scaleOperationTv = Utils.findRequiredViewAsType(source, R.id.scale_operation_tv, "field 'scaleOperationTv'", TextView.class);
    target.scaleOperationLl = Utils.findRequiredViewAsType(source, R.id.scale_operation_ll, "field 'scaleOperationLl'", LinearLayout.class);
    target.qylx_layout = Utils.findRequiredViewAsType(source, R.id.qylx_layout, "field 'qylx_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.org_tv, "field 'orgTv' and method 'onClick'");
    target.orgTv = Utils.castView(view, R.id.org_tv, "field 'orgTv'", TextView.class);
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_floating_layout, "field 'filterFloatingLayout' and method 'onClick'");
    target.filterFloatingLayout = Utils.castView(view, R.id.filter_floating_layout, "field 'filterFloatingLayout'", RelativeLayout.class);
    view2131755793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaFilterLayout = Utils.findRequiredViewAsType(source, R.id.area_filter_layout, "field 'areaFilterLayout'", LinearLayout.class);
    target.filterTabLayout = Utils.findRequiredViewAsType(source, R.id.filter_tab_layout, "field 'filterTabLayout'", TabLayout.class);
    target.areaFilterResult = Utils.findRequiredViewAsType(source, R.id.area_filter_result, "field 'areaFilterResult'", LinearLayout.class);
    target.areaFilterList = Utils.findRequiredViewAsType(source, R.id.area_filter_list, "field 'areaFilterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131755801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views carry only a click binding: no target field is set, so the activity
    // cannot reach these views through its fields, and unbind detaches them only through the
    // private references.
    view = Utils.findRequiredView(source, R.id.info_sc_tv_1, "method 'onClick'");
    view2131755418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sc_tv_type, "method 'onClick'");
    view2131755935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loca, "method 'onClick'");
    view2131755638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sc_tv_3, "method 'onClick'");
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_path, "method 'onClick'");
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_btn_add, "method 'onClick'");
    view2131755355 = view;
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
    // A repeated unbind throws, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all seventeen fields lets the view hierarchy be collected even if the activity
    // object outlives it.
    target.storeUpholdBusinesshoursEdit = null;
    target.storeUpholdIntroduceEdit = null;
    target.infoScShopaddrTv = null;
    target.infoScManagertypeTv = null;
    target.mStoreAddressTv = null;
    target.businessCategoryTv = null;
    target.scaleOperationTv = null;
    target.scaleOperationLl = null;
    target.qylx_layout = null;
    target.orgTv = null;
    target.textView4 = null;
    target.filterFloatingLayout = null;
    target.areaFilterLayout = null;
    target.filterTabLayout = null;
    target.areaFilterResult = null;
    target.areaFilterList = null;
    target.sureTv = null;

    // Every listener is removed because each one captures target; a listener left attached would
    // keep the activity reachable from its view.
    view2131755943.setOnClickListener(null);
    view2131755943 = null;
    view2131755933.setOnClickListener(null);
    view2131755933 = null;
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
    view2131755793.setOnClickListener(null);
    view2131755793 = null;
    view2131755801.setOnClickListener(null);
    view2131755801 = null;
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
    view2131755935.setOnClickListener(null);
    view2131755935 = null;
    view2131755638.setOnClickListener(null);
    view2131755638 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    // Cleared last, so an exception earlier in unbind leaves target set and a later call does not
    // throw the already-cleared error.
    this.target = null;
  }
}
