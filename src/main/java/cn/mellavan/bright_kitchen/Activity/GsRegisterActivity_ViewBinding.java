/*
 * Connects a registration screen's layout to its activity: each view is looked up by resource id,
 * cast to the type of a field on the activity, and stored there. Sixteen of those views also get a
 * click listener that forwards every click to the activity's single onClick method, so that method
 * must tell the controls apart by the view it receives. The constructor must run once the layout
 * is in place and before the activity reads any bound field. The unbind method reverses all of
 * this exactly once: it clears the activity's fields, removes the listeners and drops the activity
 * reference, and a second call throws.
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
 * The type parameter accepts the activity or any subclass of it, so a binding for a subclass can
 * extend this one and reuse the same field assignments. Implementing Unbinder lets the owner hold
 * the result and release every view with one unbind call.
 */
public class GsRegisterActivity_ViewBinding<T extends GsRegisterActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbinding. It is set to null as the last step of
   * unbind, and that null value is what unbind tests to reject a second call.
   */
  protected T target;

  /**
   * Each private View field below keeps one view that got a click listener. These are kept here
   * rather than read back from the activity because unbind nulls the activity's fields first, and
   * the two photo containers are never stored on the activity at all.
   */
  private View titleBarLeftView;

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

  private View tvChooseToCategoryView;

  private View tvChooseToTypeView;

  private View edRegistJyytView;

  /**
   * This view and the next one are bound only for clicks. Without this field unbind would have no
   * way to reach the view and remove its listener.
   */
  private View llOpenPhotosView;

  private View llApprovedPhotosView;

  /**
   * Marked for the UI thread because it reads the view hierarchy and attaches listeners, which
   * Android allows only on the main thread. The parameter is final because each anonymous listener
   * below captures it directly rather than reading the field.
   */
  @UiThread
  public GsRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Each
    // use first looks the view up, then stores it in a private field, then attaches the listener.
    View view;
    // findRequiredView throws if the layout has no view with this id. The description string is
    // only used in that error message, so a missing view shows up at once as a named field and
    // method, not as a later null dereference.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft' and method 'onClick'");
    // castView checks that the found view is an instance of the given class and fails with the
    // field name if it is not. Changing the widget type in the layout without changing this class
    // argument and the activity's field type will therefore break binding here.
    target.mCcwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    // The view is kept before the listener is attached so that unbind can later detach the
    // listener. Each clickable view below follows the same three steps.
    titleBarLeftView = view;
    // The debouncing listener filters out rapid repeat taps before doClick runs. This stops a
    // double tap from, for example, submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method. Adding a new clickable view means adding a
        // branch for its id in the activity's onClick.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the checked cast in one call. It is used for
    // views that are only stored and never get a listener.
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // This id comes from the self-check module's R class, not the app's own. The layout therefore
    // has to include the element that defines it, or binding fails here.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // The remaining plain bindings follow layout order. Any id missing from the inflated layout
    // fails the whole constructor, so a layout variant that omits one of these views cannot be
    // used with this class.
    target.spinnerEnterpriseType = Utils.findRequiredViewAsType(source, R.id.spinner_enterprise_type, "field 'spinnerEnterpriseType'", Spinner.class);
    target.tvWhether1 = Utils.findRequiredViewAsType(source, R.id.tv_whether1, "field 'tvWhether1'", TextView.class);
    target.spinnerWhether1 = Utils.findRequiredViewAsType(source, R.id.spinner_whether1, "field 'spinnerWhether1'", Spinner.class);
    target.llWhether1 = Utils.findRequiredViewAsType(source, R.id.ll_whether1, "field 'llWhether1'", LinearLayout.class);
    target.spinnerWhether2 = Utils.findRequiredViewAsType(source, R.id.spinner_whether2, "field 'spinnerWhether2'", Spinner.class);
    target.llWhether2 = Utils.findRequiredViewAsType(source, R.id.ll_whether2, "field 'llWhether2'", LinearLayout.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.spinnerBusinessLicense = Utils.findRequiredViewAsType(source, R.id.spinner_business_license, "field 'spinnerBusinessLicense'", Spinner.class);
    target.etBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_business_license, "field 'etBusinessLicense'", EditText.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etManageSite = Utils.findRequiredViewAsType(source, R.id.et_manage_site, "field 'etManageSite'", EditText.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    // This location control is bound as an ImageView even though its field name looks like a text
    // view. The class argument must match the real widget, not the name.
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
    // The regulator, detail-statement, business-pattern and variety controls below are clickable
    // text or layout views. Their taps all arrive at the activity's onClick, where the id decides
    // which picker or dialog runs.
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
    // The validity and issuing-date views for both the license and the approval are clickable. The
    // activity's onClick must handle all four ids, which presumably open date pickers.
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
    target.spinnerApprovedTypeLk = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_lk, "field 'spinnerApprovedTypeLk'", Spinner.class);
    // Although its name starts like a text view, this is cast to EditText, so the layout must
    // declare an editable field for this id.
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
    // The register control is the only view here whose click starts the form submission path in
    // the activity. Its listener is debounced like all the others.
    view = Utils.findRequiredView(source, R.id.tv_register_gs, "field 'tvRegisterGs' and method 'onClick'");
    target.tvRegisterGs = Utils.castView(view, R.id.tv_register_gs, "field 'tvRegisterGs'", TextView.class);
    tvRegisterGsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and the two password fields are plain editable bindings without listeners. Any
    // checks on them, such as comparing the two passwords, are left to the activity.
    target.et_enterprise_phone = Utils.findRequiredViewAsType(source, R.id.et_enterprise_phone, "field 'et_enterprise_phone'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    target.et_login_password_2 = Utils.findRequiredViewAsType(source, R.id.et_login_password_2, "field 'et_login_password_2'", EditText.class);
    // Bound as a CheckBox, so the layout element must be a CheckBox or a subclass of it.
    target.long_date = Utils.findRequiredViewAsType(source, R.id.long_date, "field 'long_date'", CheckBox.class);
    target.tv_btn_check = Utils.findRequiredViewAsType(source, R.id.tv_btn_check, "field 'tv_btn_check'", TextView.class);
    target.spinnerWhether3 = Utils.findRequiredViewAsType(source, R.id.spinner_whether3, "field 'spinnerWhether3'", Spinner.class);
    target.llWhether3 = Utils.findRequiredViewAsType(source, R.id.ll_whether3, "field 'llWhether3'", LinearLayout.class);
    target.label_cold_total_layout = Utils.findRequiredViewAsType(source, R.id.label_cold_total_layout, "field 'label_cold_total_layout'", LinearLayout.class);
    target.label_cold_total = Utils.findRequiredViewAsType(source, R.id.label_cold_total, "field 'label_cold_total'", EditText.class);
    target.label_cold_area_layout = Utils.findRequiredViewAsType(source, R.id.label_cold_area_layout, "field 'label_cold_area_layout'", LinearLayout.class);
    target.label_cold_area = Utils.findRequiredViewAsType(source, R.id.label_cold_area, "field 'label_cold_area'", EditText.class);
    target.ll_business_category = Utils.findRequiredViewAsType(source, R.id.ll_business_category, "field 'll_business_category'", LinearLayout.class);
    // The category, type and jyyt selectors below are clickable text views placed inside layouts
    // that are bound separately. The activity can show or hide each container without losing the
    // click binding on the control inside it.
    view = Utils.findRequiredView(source, R.id.tv_choose_to_category, "field 'tv_choose_to_category' and method 'onClick'");
    target.tv_choose_to_category = Utils.castView(view, R.id.tv_choose_to_category, "field 'tv_choose_to_category'", TextView.class);
    tvChooseToCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_business_type = Utils.findRequiredViewAsType(source, R.id.ll_business_type, "field 'll_business_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_to_type, "field 'tv_choose_to_type' and method 'onClick'");
    target.tv_choose_to_type = Utils.castView(view, R.id.tv_choose_to_type, "field 'tv_choose_to_type'", TextView.class);
    tvChooseToTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_business_jyyt = Utils.findRequiredViewAsType(source, R.id.ll_business_jyyt, "field 'll_business_jyyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_regist_jyyt, "field 'ed_regist_jyyt' and method 'onClick'");
    // Cast to TextView, so this succeeds for a plain TextView and also for an EditText, which is a
    // subclass. The activity only gets TextView methods through this field.
    target.ed_regist_jyyt = Utils.castView(view, R.id.ed_regist_jyyt, "field 'ed_regist_jyyt'", TextView.class);
    edRegistJyytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ten label views form two parallel sets, one suffixed with 2. Each is a plain binding
    // with no listener.
    target.label_tv17 = Utils.findRequiredViewAsType(source, R.id.label_tv17, "field 'label_tv17'", TextView.class);
    target.label_tv18 = Utils.findRequiredViewAsType(source, R.id.label_tv18, "field 'label_tv18'", TextView.class);
    target.label_tv19 = Utils.findRequiredViewAsType(source, R.id.label_tv19, "field 'label_tv19'", TextView.class);
    target.label_tv20 = Utils.findRequiredViewAsType(source, R.id.label_tv20, "field 'label_tv20'", TextView.class);
    target.label_tv21 = Utils.findRequiredViewAsType(source, R.id.label_tv21, "field 'label_tv21'", TextView.class);
    target.label_tv17_2 = Utils.findRequiredViewAsType(source, R.id.label_tv17_2, "field 'label_tv17_2'", TextView.class);
    target.label_tv18_2 = Utils.findRequiredViewAsType(source, R.id.label_tv18_2, "field 'label_tv18_2'", TextView.class);
    target.label_tv19_2 = Utils.findRequiredViewAsType(source, R.id.label_tv19_2, "field 'label_tv19_2'", TextView.class);
    target.label_tv20_2 = Utils.findRequiredViewAsType(source, R.id.label_tv20_2, "field 'label_tv20_2'", TextView.class);
    target.label_tv21_2 = Utils.findRequiredViewAsType(source, R.id.label_tv21_2, "field 'label_tv21_2'", TextView.class);
    // Bound only for its click, so the lookup description names just the method. The view is
    // stored only in the private field and never on the activity.
    view = Utils.findRequiredView(source, R.id.ll_open_photos, "method 'onClick'");
    llOpenPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
   * CallSuper requires any subclass binding that overrides unbind to call this method, so the
   * fields bound here are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the method test and use the activity without reading the field
    // again. The field itself is cleared only at the end.
    T target = this.target;
    // A second unbind finds the field already null and throws. Callers must therefore unbind
    // exactly once, typically when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from using views after teardown and lets the
    // views be collected. Reading any of these fields after unbind yields null.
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
    target.spinnerApprovedTypeLk = null;
    target.tvApprovedMark = null;
    target.tvApprovedValidity = null;
    target.tvApprovedIssuingDate = null;
    target.ivApprovedPhotos = null;
    target.tvRegisterGs = null;
    target.et_enterprise_phone = null;
    target.et_login_password = null;
    target.et_login_password_2 = null;
    target.long_date = null;
    target.tv_btn_check = null;
    target.spinnerWhether3 = null;
    target.llWhether3 = null;
    target.label_cold_total_layout = null;
    target.label_cold_total = null;
    target.label_cold_area_layout = null;
    target.label_cold_area = null;
    target.ll_business_category = null;
    target.tv_choose_to_category = null;
    target.ll_business_type = null;
    target.tv_choose_to_type = null;
    target.ll_business_jyyt = null;
    target.ed_regist_jyyt = null;
    target.label_tv17 = null;
    target.label_tv18 = null;
    target.label_tv19 = null;
    target.label_tv20 = null;
    target.label_tv21 = null;
    target.label_tv17_2 = null;
    target.label_tv18_2 = null;
    target.label_tv19_2 = null;
    target.label_tv20_2 = null;
    target.label_tv21_2 = null;

    // Removing each listener drops the anonymous object that captured the activity. Without this
    // step a view that outlives the screen would keep the activity reachable. The stored view is
    // nulled right after.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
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
    tvChooseToCategoryView.setOnClickListener(null);
    tvChooseToCategoryView = null;
    tvChooseToTypeView.setOnClickListener(null);
    tvChooseToTypeView = null;
    edRegistJyytView.setOnClickListener(null);
    edRegistJyytView = null;
    // The two photo containers exist only in these private fields, so this is the only place their
    // listeners are removed.
    llOpenPhotosView.setOnClickListener(null);
    llOpenPhotosView = null;
    llApprovedPhotosView.setOnClickListener(null);
    llApprovedPhotosView = null;

    // Clearing the activity reference last marks the binding as finished. A later unbind call then
    // fails the null check at its start instead of repeating the teardown.
    this.target = null;
  }
}
