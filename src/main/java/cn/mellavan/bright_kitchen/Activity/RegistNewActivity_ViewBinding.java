/*
 * Connects RegistNewActivity's fields to the widgets of its layout and sends clicks from eleven
 * views to the activity's single onClick(View) method. The constructor performs all lookups in one
 * pass; a missing id or a wrong widget class aborts it with an IllegalStateException that names
 * the field. For every clickable view the raw View is kept in a private field. That lets unbind
 * null the activity's fields first, then detach each listener, then clear target, so a second
 * unbind call fails at once. Because all clicks reach one method, the activity must tell them
 * apart by the View it receives.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class RegistNewActivity_ViewBinding<T extends RegistNewActivity> implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind completes, and its
   * nullness is what the unbind guard checks.
   */
  protected T target;

  /**
   * Each of these eleven raw views is stored only so unbind can detach the listener set on it. The
   * licence_iv and business_iv views have no matching activity field, so these fields are the
   * binding's only references to them.
   */
  private View tvBtnLocationView;

  private View llLayoutXkzView;

  private View llLayoutJyzzView;

  private View tvRegistShoptypeView;

  private View tvRegistDimensionsView;

  private View tvRegistTypesView;

  private View filterFloatingLayoutView;

  private View sureTvView;

  private View orgTvView;

  private View licenceIvView;

  private View businessIvView;

  @UiThread
  public RegistNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain fields go through findRequiredViewAsType, which finds the view by id under source and
    // casts it, throwing with the quoted description if either step fails.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.edRegistEntname = Utils.findRequiredViewAsType(source, R.id.ed_regist_entname, "field 'edRegistEntname'", EditText.class);
    target.edRegistRegcode = Utils.findRequiredViewAsType(source, R.id.ed_regist_regcode, "field 'edRegistRegcode'", EditText.class);
    target.edRegistLxr = Utils.findRequiredViewAsType(source, R.id.ed_regist_lxr, "field 'edRegistLxr'", EditText.class);
    // The cast accepts TextView or any subclass of it, so the layout may supply an EditText under
    // this id.
    target.edRegistLocation = Utils.findRequiredViewAsType(source, R.id.ed_regist_location, "field 'edRegistLocation'", TextView.class);
    // The local view is reused for each clickable widget: found untyped, cast into the activity
    // field, stored raw for unbind, then given a listener. The same four steps repeat for each
    // clickable view below.
    View view = Utils.findRequiredView(source, R.id.tv_btn_location, "field 'tvBtnLocation' and method 'onClick'");
    target.tvBtnLocation = Utils.castView(view, R.id.tv_btn_location, "field 'tvBtnLocation'", TextView.class);
    tvBtnLocationView = view;
    // Every listener forwards to the same target.onClick, so the activity must branch on p0. The
    // debouncing base class drops a repeat click that arrives before the previous one is released;
    // a quick double tap on the location button produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgXkz = Utils.findRequiredViewAsType(source, R.id.img_xkz, "field 'imgXkz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_xkz, "field 'llLayoutXkz' and method 'onClick'");
    target.llLayoutXkz = Utils.castView(view, R.id.ll_layout_xkz, "field 'llLayoutXkz'", LinearLayout.class);
    llLayoutXkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgJyzz = Utils.findRequiredViewAsType(source, R.id.img_jyzz, "field 'imgJyzz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_jyzz, "field 'llLayoutJyzz' and method 'onClick'");
    target.llLayoutJyzz = Utils.castView(view, R.id.ll_layout_jyzz, "field 'llLayoutJyzz'", LinearLayout.class);
    llLayoutJyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnRegist is bound as a field only; this binding attaches no click handler to it.
    target.btnRegist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btnRegist'", MaterialRippleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_shoptype, "field 'tvRegistShoptype' and method 'onClick'");
    target.tvRegistShoptype = Utils.castView(view, R.id.tv_regist_shoptype, "field 'tvRegistShoptype'", TextView.class);
    tvRegistShoptypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_dimensions, "field 'tvRegistDimensions' and method 'onClick'");
    target.tvRegistDimensions = Utils.castView(view, R.id.tv_regist_dimensions, "field 'tvRegistDimensions'", TextView.class);
    tvRegistDimensionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_types, "field 'tvRegistTypes' and method 'onClick'");
    target.tvRegistTypes = Utils.castView(view, R.id.tv_regist_types, "field 'tvRegistTypes'", TextView.class);
    tvRegistTypesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRegistaddr = Utils.findRequiredViewAsType(source, R.id.ed_regist_addr, "field 'edRegistaddr'", EditText.class);
    target.regist_ll1 = Utils.findRequiredViewAsType(source, R.id.regist_ll1, "field 'regist_ll1'", LinearLayout.class);
    target.regist_ll2 = Utils.findRequiredViewAsType(source, R.id.regist_ll2, "field 'regist_ll2'", LinearLayout.class);
    target.regist_ll3 = Utils.findRequiredViewAsType(source, R.id.regist_ll3, "field 'regist_ll3'", LinearLayout.class);
    // These two are cast to EditText, so the layout must provide an EditText or a subclass under
    // these ids, or the constructor throws.
    target.tv_regist_licno_tv = Utils.findRequiredViewAsType(source, R.id.tv_regist_licno_tv, "field 'tv_regist_licno_tv'", EditText.class);
    target.tv_regist_phone_tv = Utils.findRequiredViewAsType(source, R.id.tv_regist_phone_tv, "field 'tv_regist_phone_tv'", EditText.class);
    target.ed_regist_pass = Utils.findRequiredViewAsType(source, R.id.ed_regist_pass, "field 'ed_regist_pass'", EditText.class);
    target.licenceTv = Utils.findRequiredViewAsType(source, R.id.licence_tv, "field 'licenceTv'", TextView.class);
    target.businessTv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'businessTv'", TextView.class);
    // The floating filter container is itself clickable, so taps that its children do not consume
    // reach onClick like any button. The children bound next are plain fields.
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
    target.filterTabLayout = Utils.findRequiredViewAsType(source, R.id.filter_tab_layout, "field 'filterTabLayout'", TabLayout.class);
    target.areaFilterResult = Utils.findRequiredViewAsType(source, R.id.area_filter_result, "field 'areaFilterResult'", LinearLayout.class);
    target.areaFilterList = Utils.findRequiredViewAsType(source, R.id.area_filter_list, "field 'areaFilterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_tv, "field 'orgTv' and method 'onClick'");
    target.orgTv = Utils.castView(view, R.id.org_tv, "field 'orgTv'", TextView.class);
    orgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because licence_iv has no activity field; after this
    // call the view is reachable from the binding only through licenceIvView.
    view = Utils.findRequiredView(source, R.id.licence_iv, "method 'onClick'");
    licenceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same method-only binding as licence_iv: the view is kept just so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.business_iv, "method 'onClick'");
    businessIvView = view;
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
    // Makes a second unbind throw IllegalStateException instead of a NullPointerException from the
    // already-cleared listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the activity outlive its view hierarchy without holding on to those
    // widgets.
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.edRegistEntname = null;
    target.edRegistRegcode = null;
    target.edRegistLxr = null;
    target.edRegistLocation = null;
    target.tvBtnLocation = null;
    target.imgXkz = null;
    target.llLayoutXkz = null;
    target.imgJyzz = null;
    target.llLayoutJyzz = null;
    target.btnRegist = null;
    target.tvRegistShoptype = null;
    target.tvRegistDimensions = null;
    target.tvRegistTypes = null;
    target.edRegistaddr = null;
    target.regist_ll1 = null;
    target.regist_ll2 = null;
    target.regist_ll3 = null;
    target.tv_regist_licno_tv = null;
    target.tv_regist_phone_tv = null;
    target.ed_regist_pass = null;
    target.licenceTv = null;
    target.businessTv = null;
    target.filterFloatingLayout = null;
    target.areaFilterLayout = null;
    target.filterTabLayout = null;
    target.areaFilterResult = null;
    target.areaFilterList = null;
    target.sureTv = null;
    target.orgTv = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures target,
    // so leaving them attached would keep the activity reachable through the views.
    tvBtnLocationView.setOnClickListener(null);
    tvBtnLocationView = null;
    llLayoutXkzView.setOnClickListener(null);
    llLayoutXkzView = null;
    llLayoutJyzzView.setOnClickListener(null);
    llLayoutJyzzView = null;
    tvRegistShoptypeView.setOnClickListener(null);
    tvRegistShoptypeView = null;
    tvRegistDimensionsView.setOnClickListener(null);
    tvRegistDimensionsView = null;
    tvRegistTypesView.setOnClickListener(null);
    tvRegistTypesView = null;
    filterFloatingLayoutView.setOnClickListener(null);
    filterFloatingLayoutView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    orgTvView.setOnClickListener(null);
    orgTvView = null;
    licenceIvView.setOnClickListener(null);
    licenceIvView = null;
    businessIvView.setOnClickListener(null);
    businessIvView = null;

    // Clearing target last marks the binding as spent; it is also the value that the guard above
    // tests on a later call.
    this.target = null;
  }
}
