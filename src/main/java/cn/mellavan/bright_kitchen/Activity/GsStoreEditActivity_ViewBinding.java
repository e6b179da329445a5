/*
 * Connects GsStoreEditActivity's view fields to the views of its layout with ButterKnife, and
 * sends clicks on thirteen of those views to the activity's single onClick method. The constructor
 * looks up each view by resource id inside the given source view, casts it to the declared widget
 * type and stores it in the activity's field. For each clickable view it also keeps the view in a
 * private field and installs a debouncing listener. unbind must be called once, after the
 * constructor: it nulls every field the constructor set, removes each listener it installed and
 * clears target, so a second call throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * T is bounded by the activity type, so a subclass of the activity can reuse this binding and
 * still reach its fields. Because the fields are assigned directly here, they must be visible from
 * this package.
 */
public class GsStoreEditActivity_ViewBinding<T extends GsStoreEditActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses the null state
   * to detect a repeat call.
   */
  protected T target;

  /**
   * Each of these thirteen View fields holds one clickable view so that unbind can detach the
   * listener installed on it. They are set only in the constructor and nulled only in unbind.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  private View tvLocationView;

  private View tvRegulatorView;

  private View llDetailedStatementView;

  private View tvChooseToRunView;

  private View tvSelectVarietiesView;

  private View tvLicenseValidityView;

  private View tvLicenseIssuingDateView;

  private View tvApprovedValidityView;

  private View tvApprovedIssuingDateView;

  private View tvRegisterGsView;

  private View llOpenPhotosView;

  private View llApprovedPhotosView;

  /**
   * Must run on the UI thread after the activity's layout has been inflated into source. A missing
   * id, or a view of another type, makes ButterKnife's Utils throw IllegalStateException naming
   * the field from the description string. A layout change that drops or retypes one of these
   * views therefore fails here at bind time rather than later.
   */
  @UiThread
  public GsStoreEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Its result is both cast into the activity field
    // and kept in a private field for unbind.
    View view;
    // The description names both the field and the method, so an exception for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.mCcwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onClick only once. Every listener here
    // forwards to the same target.onClick, which must tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. Views bound this way get a
    // field but no listener.
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // titlebar's id comes from a different R class than the other lookups, so the layout must
    // contain a view with that class's id value.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.spinnerEnterpriseType = Utils.findRequiredViewAsType(source, R.id.spinner_enterprise_type, "field 'spinnerEnterpriseType'", Spinner.class);
    target.tvWhether1 = Utils.findRequiredViewAsType(source, R.id.tv_whether1, "field 'tvWhether1'", TextView.class);
    target.spinnerWhether1 = Utils.findRequiredViewAsType(source, R.id.spinner_whether1, "field 'spinnerWhether1'", Spinner.class);
    target.llWhether1 = Utils.findRequiredViewAsType(source, R.id.ll_whether1, "field 'llWhether1'", LinearLayout.class);
    target.spinnerWhether2 = Utils.findRequiredViewAsType(source, R.id.spinner_whether2, "field 'spinnerWhether2'", Spinner.class);
    target.llWhether2 = Utils.findRequiredViewAsType(source, R.id.ll_whether2, "field 'llWhether2'", LinearLayout.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.spinnerBusinessLicense = Utils.findRequiredViewAsType(source, R.id.spinner_business_license, "field 'spinnerBusinessLicense'", Spinner.class);
    // etBusinessLicense is cast to TextView, so the activity field must be declared as TextView or
    // a supertype of it. Any TextView subclass in the layout, including EditText, passes the cast.
    target.etBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_business_license, "field 'etBusinessLicense'", TextView.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etManageSite = Utils.findRequiredViewAsType(source, R.id.et_manage_site, "field 'etManageSite'", EditText.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    // The cast checks the view's real type, not the name, so the layout view with this id must be
    // an ImageView.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", ImageView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tvLatitude'", TextView.class);
    target.spinnerProvinceDiscern = Utils.findRequiredViewAsType(source, R.id.spinner_province_discern, "field 'spinnerProvinceDiscern'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_regulator, "field 'tvRegulator' and method 'onClick'");
    target.tvRegulator = Utils.castView(view, R.id.tv_regulator, "field 'tvRegulator'", TextView.class);
    tvRegulatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrincipal = Utils.findRequiredViewAsType(source, R.id.et_principal, "field 'etPrincipal'", EditText.class);
    target.etMailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'etMailbox'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.ivDetailedStatement = Utils.findRequiredViewAsType(source, R.id.iv_detailed_statement, "field 'ivDetailedStatement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_detailed_statement, "field 'llDetailedStatement' and method 'onClick'");
    target.llDetailedStatement = Utils.castView(view, R.id.ll_detailed_statement, "field 'llDetailedStatement'", LinearLayout.class);
    llDetailedStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusinessPattern = Utils.findRequiredViewAsType(source, R.id.tv_business_pattern, "field 'tvBusinessPattern'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_to_run, "field 'tvChooseToRun' and method 'onClick'");
    target.tvChooseToRun = Utils.castView(view, R.id.tv_choose_to_run, "field 'tvChooseToRun'", TextView.class);
    tvChooseToRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBusinessPattern = Utils.findRequiredViewAsType(source, R.id.ll_business_pattern, "field 'llBusinessPattern'", LinearLayout.class);
    target.tvProductionVariety = Utils.findRequiredViewAsType(source, R.id.tv_production_variety, "field 'tvProductionVariety'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_varieties, "field 'tvSelectVarieties' and method 'onClick'");
    target.tvSelectVarieties = Utils.castView(view, R.id.tv_select_varieties, "field 'tvSelectVarieties'", TextView.class);
    tvSelectVarietiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerLicenseType = Utils.findRequiredViewAsType(source, R.id.spinner_license_type, "field 'spinnerLicenseType'", Spinner.class);
    target.apinnerLicenseTypeCy = Utils.findRequiredViewAsType(source, R.id.apinner_license_type_cy, "field 'apinnerLicenseTypeCy'", Spinner.class);
    target.etLicenseMark = Utils.findRequiredViewAsType(source, R.id.et_license_mark, "field 'etLicenseMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_license_validity, "field 'tvLicenseValidity' and method 'onClick'");
    target.tvLicenseValidity = Utils.castView(view, R.id.tv_license_validity, "field 'tvLicenseValidity'", TextView.class);
    tvLicenseValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_issuing_date, "field 'tvLicenseIssuingDate' and method 'onClick'");
    target.tvLicenseIssuingDate = Utils.castView(view, R.id.tv_license_issuing_date, "field 'tvLicenseIssuingDate'", TextView.class);
    tvLicenseIssuingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLicenseIssuingDate = Utils.findRequiredViewAsType(source, R.id.ll_license_issuing_date, "field 'llLicenseIssuingDate'", LinearLayout.class);
    target.ivOpenPhotos = Utils.findRequiredViewAsType(source, R.id.iv_open_photos, "field 'ivOpenPhotos'", ImageView.class);
    target.spinnerApprovedTypeSc = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_sc, "field 'spinnerApprovedTypeSc'", Spinner.class);
    target.spinnerApprovedTypeLt = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_lt, "field 'spinnerApprovedTypeLt'", Spinner.class);
    target.spinnerApprovedTypeCy = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_cy, "field 'spinnerApprovedTypeCy'", Spinner.class);
    target.spinnerApprovedTypeXs = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_xs, "field 'spinnerApprovedTypeXs'", Spinner.class);
    // tvApprovedMark must be an EditText in the layout; a plain TextView with this id fails the
    // cast.
    target.tvApprovedMark = Utils.findRequiredViewAsType(source, R.id.tv_approved_mark, "field 'tvApprovedMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_approved_validity, "field 'tvApprovedValidity' and method 'onClick'");
    target.tvApprovedValidity = Utils.castView(view, R.id.tv_approved_validity, "field 'tvApprovedValidity'", TextView.class);
    tvApprovedValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approved_issuing_date, "field 'tvApprovedIssuingDate' and method 'onClick'");
    target.tvApprovedIssuingDate = Utils.castView(view, R.id.tv_approved_issuing_date, "field 'tvApprovedIssuingDate'", TextView.class);
    tvApprovedIssuingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivApprovedPhotos = Utils.findRequiredViewAsType(source, R.id.iv_approved_photos, "field 'ivApprovedPhotos'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_gs, "field 'tvRegisterGs' and method 'onClick'");
    target.tvRegisterGs = Utils.castView(view, R.id.tv_register_gs, "field 'tvRegisterGs'", TextView.class);
    tvRegisterGsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_enterprise_phone = Utils.findRequiredViewAsType(source, R.id.et_enterprise_phone, "field 'et_enterprise_phone'", EditText.class);
    // long_date is a CheckBox bound without any listener here.
    target.long_date = Utils.findRequiredViewAsType(source, R.id.long_date, "field 'long_date'", CheckBox.class);
    target.tv_btn_check = Utils.findRequiredViewAsType(source, R.id.tv_btn_check, "field 'tv_btn_check'", TextView.class);
    target.et_enterprise_type = Utils.findRequiredViewAsType(source, R.id.et_enterprise_type, "field 'et_enterprise_type'", TextView.class);
    target.look_big_img_1 = Utils.findRequiredViewAsType(source, R.id.look_big_img_1, "field 'look_big_img_1'", TextView.class);
    target.look_big_img_2 = Utils.findRequiredViewAsType(source, R.id.look_big_img_2, "field 'look_big_img_2'", TextView.class);
    // ll_open_photos is looked up only for its click. The description names just the method and no
    // activity field receives the view, so llOpenPhotosView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_open_photos, "method 'onClick'");
    llOpenPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_approved_photos is handled the same way: it is bound for its click only and is referenced
    // only by llApprovedPhotosView.
    view = Utils.findRequiredView(source, R.id.ll_approved_photos, "method 'onClick'");
    llApprovedPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this only once per binding. It clears the activity fields first and then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, before the steps below would dereference
    // the View fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the view tree be released while the activity object lives
    // on. Any later dereference of these fields fails with NullPointerException instead of
    // touching stale views.
    target.mCcwbCommonTitleBarLayoutLeft = null;
    target.mCcwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.spinnerEnterpriseType = null;
    target.tvWhether1 = null;
    target.spinnerWhether1 = null;
    target.llWhether1 = null;
    target.spinnerWhether2 = null;
    target.llWhether2 = null;
    target.tvBusinessLicense = null;
    target.spinnerBusinessLicense = null;
    target.etBusinessLicense = null;
    target.etEnterpriseName = null;
    target.etManageSite = null;
    target.tvLongitude = null;
    target.tvLocation = null;
    target.tvLatitude = null;
    target.spinnerProvinceDiscern = null;
    target.tvRegulator = null;
    target.etPrincipal = null;
    target.etMailbox = null;
    target.etLinkman = null;
    target.etContactNumber = null;
    target.ivDetailedStatement = null;
    target.llDetailedStatement = null;
    target.tvBusinessPattern = null;
    target.tvChooseToRun = null;
    target.llBusinessPattern = null;
    target.tvProductionVariety = null;
    target.tvSelectVarieties = null;
    target.spinnerLicenseType = null;
    target.apinnerLicenseTypeCy = null;
    target.etLicenseMark = null;
    target.tvLicenseValidity = null;
    target.tvLicenseIssuingDate = null;
    target.llLicenseIssuingDate = null;
    target.ivOpenPhotos = null;
    target.spinnerApprovedTypeSc = null;
    target.spinnerApprovedTypeLt = null;
    target.spinnerApprovedTypeCy = null;
    target.spinnerApprovedTypeXs = null;
    target.tvApprovedMark = null;
    target.tvApprovedValidity = null;
    target.tvApprovedIssuingDate = null;
    target.ivApprovedPhotos = null;
    target.tvRegisterGs = null;
    target.et_enterprise_phone = null;
    target.long_date = null;
    target.tv_btn_check = null;
    target.et_enterprise_type = null;
    target.look_big_img_1 = null;
    target.look_big_img_2 = null;

    // Removing each listener drops that anonymous listener's reference to target, so a view that
    // outlives this binding no longer holds the activity. Each view is then nulled so the binding
    // holds no views either.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvRegulatorView.setOnClickListener(null);
    tvRegulatorView = null;
    llDetailedStatementView.setOnClickListener(null);
    llDetailedStatementView = null;
    tvChooseToRunView.setOnClickListener(null);
    tvChooseToRunView = null;
    tvSelectVarietiesView.setOnClickListener(null);
    tvSelectVarietiesView = null;
    tvLicenseValidityView.setOnClickListener(null);
    tvLicenseValidityView = null;
    tvLicenseIssuingDateView.setOnClickListener(null);
    tvLicenseIssuingDateView = null;
    tvApprovedValidityView.setOnClickListener(null);
    tvApprovedValidityView = null;
    tvApprovedIssuingDateView.setOnClickListener(null);
    tvApprovedIssuingDateView = null;
    tvRegisterGsView.setOnClickListener(null);
    tvRegisterGsView = null;
    llOpenPhotosView.setOnClickListener(null);
    llOpenPhotosView = null;
    llApprovedPhotosView.setOnClickListener(null);
    llApprovedPhotosView = null;

    // target is cleared last so that the check at the top of this method sees the binding as
    // unbound.
    this.target = null;
  }
}
