/*
 * Collects an enterprise registration form, checks it, and posts it to the register endpoint. On
 * create, it binds the views and restores a regulator chosen before this screen. It reads the
 * first-step phone, licence number and password from the intent, then loads the regulator tree and
 * a first dictionary list. The enterprise-type spinner decides which rows show, which dictionary
 * lists load and which keys the submit builds. Dialogs, the map screen, the image selector and the
 * regulator picker fill shared fields that initRegister later reads. Photos are uploaded as soon
 * as they are picked, and only the returned server paths are submitted.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.CompanyTypeBean;
import cn.mellavan.bright_kitchen.bean.RegisterGsBean;
import cn.mellavan.bright_kitchen.bean.RegulatorBean;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ningxia.bean.EnterDetailBean;
import cn.mellavan.ningxia.bean.QueryRegnoBean;
import cn.mellavan.recyclerview_adapter.utils.PatternUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * description: 共用注册
 */
@SuppressLint("NonConstantResourceId")
public class GsRegisterActivity extends CustomActivity {

    @BindView(R.id.tv_register_gs)
    TextView tvRegisterGs;//注册按钮
    //企业类型
    @BindView(R.id.spinner_enterprise_type)
    Spinner spinnerEnterpriseType;
    //证照类型
    @BindView(R.id.spinner_license_type)
    Spinner spinnerLicenseType;
    /**
     * Licence-type spinner shown in place of spinnerLicenseType only for 餐饮服务单位. Its listener
     * writes licenseType_cy, which that type sends as bustype, while every other type sends
     * licenseType.
     */
    @BindView(R.id.apinner_license_type_cy)
    Spinner apinnerLicenseTypeCy;
    //省内外企业
    @BindView(R.id.spinner_province_discern)
    Spinner spinnerProvinceDiscern;
    //统一信用代码
    @BindView(R.id.et_business_license)
    EditText etBusinessLicense;
    //注册企业
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    //企业绑定手机号
    @BindView(R.id.et_enterprise_phone)
    EditText et_enterprise_phone;
    //企业登录密码
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    //确认密码
    @BindView(R.id.et_login_password_2)
    EditText et_login_password_2;
    //营业地址
    @BindView(R.id.et_manage_site)
    EditText etManageSite;
    //统一信用代码查询
    @BindView(R.id.tv_btn_check)
    TextView tv_btn_check;
    //长期
    @BindView(R.id.long_date)
    CheckBox long_date;

    /**
     * 企业信息
     */
    //地理位置
    @BindView(R.id.tv_location)
    ImageView tvLocation;
    //经度
    @BindView(R.id.tv_longitude)
    TextView tvLongitude;
    //纬度
    @BindView(R.id.tv_latitude)
    TextView tvLatitude;
    //监管机构
    @BindView(R.id.tv_regulator)
    TextView tvRegulator;
    //负责人
    @BindView(R.id.et_principal)
    EditText etPrincipal;
    //邮箱
    @BindView(R.id.et_mailbox)
    EditText etMailbox;
    //联系人
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    //联系电话
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    /**
     * Caption of the first yes/no row. The enterprise-type listener rewrites it per type, yet
     * every type branch of initRegister sends the value as isworkshop.
     */
    @BindView(R.id.tv_whether1)
    TextView tvWhether1;//是否小作坊
    @BindView(R.id.spinner_whether1)
    Spinner spinnerWhether1;
    @BindView(R.id.ll_whether1)
    LinearLayout llWhether1;
    /**
     * Second yes/no row, made visible only for 餐饮服务单位. whether2 is sent only by that type, as
     * iscanteen.
     */
    @BindView(R.id.spinner_whether2)
    Spinner spinnerWhether2;
    @BindView(R.id.ll_whether2)
    LinearLayout llWhether2;
    /**
     * Third yes/no row, made visible only for 食品销售企业. whether3 is sent as attr4 by that type and
     * as islease by 餐饮服务单位.
     */
    @BindView(R.id.spinner_whether3)
    Spinner spinnerWhether3;
    @BindView(R.id.ll_whether3)
    LinearLayout llWhether3;
    //经营类别
    @BindView(R.id.tv_choose_to_run)
    TextView tvChooseToRun;
    //选择品种
    @BindView(R.id.tv_select_varieties)
    TextView tvSelectVarieties;
    //营业执照（卫生）
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    /**
     * Shown instead of the tvBusinessLicense caption only for 餐饮服务单位. Every other type shows the
     * caption and hides this spinner.
     */
    @BindView(R.id.spinner_business_license)
    Spinner spinnerBusinessLicense;
    //生产许可（卫生）
    @BindView(R.id.tv_production_variety)
    TextView tvProductionVariety;
    //经营业态
    @BindView(R.id.ll_business_jyyt)
    LinearLayout ll_business_jyyt;
    /**
     * Tapping it opens the single-choice dialog filled by initOkHttp_business_type. Only 食品销售企业
     * shows this row, must have text here before submitting, and sends the chosen code as
     * managestate.
     */
    @BindView(R.id.ed_regist_jyyt)
    TextView ed_regist_jyyt;
    //经营范围(第三方)
    @BindView(R.id.ll_business_category)
    LinearLayout ll_business_category;
    /**
     * Cold-storage category text. Its codes are kept in project_category, and the text is required
     * on submit for 第三方冷库 only.
     */
    @BindView(R.id.tv_choose_to_category)
    TextView tv_choose_to_category;
    //冷库存储类型(第三方)
    @BindView(R.id.ll_business_type)
    LinearLayout ll_business_type;
    /**
     * Cold-storage type text. Its codes are kept in project_type, and the text is required for
     * 第三方冷库 only.
     */
    @BindView(R.id.tv_choose_to_type)
    TextView tv_choose_to_type;
    //证书类别
    @BindView(R.id.et_license_mark)
    EditText etLicenseMark;
    /**
     * Filled either by the date picker or by the long_date checkbox. Ticking the box writes a
     * fixed far-future date, and unticking it clears the field.
     */
    @BindView(R.id.tv_license_validity)
    TextView tvLicenseValidity;
    @BindView(R.id.tv_license_issuing_date)
    TextView tvLicenseIssuingDate;
    /**
     * Detailed-statement row: tapping it picks an image for upload slot 1. Only 食品生产企业 shows it,
     * and only that type requires DetailedStatement_Path, which it sends as attr3.
     */
    @BindView(R.id.ll_detailed_statement)
    LinearLayout llDetailedStatement;
    @BindView(R.id.iv_detailed_statement)
    ImageView ivDetailedStatement;
    //经营方式/经营类别
    @BindView(R.id.ll_business_pattern)
    LinearLayout llBusinessPattern;
    @BindView(R.id.tv_business_pattern)
    TextView tvBusinessPattern;
    //营业执照
    @BindView(R.id.iv_open_photos)
    ImageView ivOpenPhotos;
    //经营许可
    @BindView(R.id.tv_approved_mark)
    EditText tvApprovedMark;
    @BindView(R.id.tv_approved_validity)
    TextView tvApprovedValidity;
    @BindView(R.id.tv_approved_issuing_date)
    TextView tvApprovedIssuingDate;
    @BindView(R.id.ll_license_issuing_date)
    LinearLayout llLicenseIssuingDate;
    //经营许可证
    @BindView(R.id.iv_approved_photos)
    ImageView ivApprovedPhotos;
    //营业经营许可证(卫生)
    @BindView(R.id.spinner_approved_type_sc)
    Spinner spinnerApprovedTypeSc;
    @BindView(R.id.spinner_approved_type_lt)
    Spinner spinnerApprovedTypeLt;
    @BindView(R.id.spinner_approved_type_cy)
    Spinner spinnerApprovedTypeCy;
    @BindView(R.id.spinner_approved_type_xs)
    Spinner spinnerApprovedTypeXs;
    @BindView(R.id.spinner_approved_type_lk)
    Spinner spinnerApprovedTypeLk;

    /**
     * Capacity and area rows, visible only for 第三方冷库. label_cold_total and label_cold_area must be
     * non-empty for that type and are sent as attr2 and attr3.
     */
    @BindView(R.id.label_cold_total_layout)
    LinearLayout label_cold_total_layout;//库容
    @BindView(R.id.label_cold_area_layout)
    LinearLayout label_cold_area_layout;//面积

    /**
     * Two caption sets for the operating-licence block. setXkzView shows either these plain labels
     * or the _2 labels, never both. The _2 set is used for the two types whose operating-licence
     * fields may be left blank on submit.
     */
    @BindView(R.id.label_tv17)
    TextView label_tv17;//经营许可证名称
    @BindView(R.id.label_tv18)
    TextView label_tv18;//许可证编号
    @BindView(R.id.label_tv19)
    TextView label_tv19;//有效日期
    @BindView(R.id.label_tv20)
    TextView label_tv20;//签发日期
    @BindView(R.id.label_tv21)
    TextView label_tv21;//经营许可证
    @BindView(R.id.label_tv17_2)
    TextView label_tv17_2;//经营许可证名称
    @BindView(R.id.label_tv18_2)
    TextView label_tv18_2;//许可证编号
    @BindView(R.id.label_tv19_2)
    TextView label_tv19_2;//有效日期
    @BindView(R.id.label_tv20_2)
    TextView label_tv20_2;//签发日期
    @BindView(R.id.label_tv21_2)
    TextView label_tv21_2;//经营许可证

    @BindView(R.id.label_cold_area)
    EditText label_cold_area;
    @BindView(R.id.label_cold_total)
    EditText label_cold_total;

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout mCcwbCommonTitleBarLayoutLeft;//左边按钮
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView mCcwbCommonTitleBarTvTitle;//标题
    /**
     * Bound with an id from another module's R class. ButterKnife still needs a view with this id
     * inside activity_gs_register.
     */
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;

    //    自查布局添加的
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;

    private AlertDialog.Builder spUnitDialog;
    /**
     * Shared progress dialog. uploadPic, getSyncEnterData_1 and initRegister each set its message
     * and show it, then close it in both their success and error callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Province flag sent as princeflag: "1" for 本省 (the default) and "2" for 外省. With "1",
     * initRegister demands all three regulator levels; with "2", it needs only the top level.
     */
    private String province_discern = "1";
    /**
     * licenseType becomes "5" when 营业执照 is chosen. licenseType_cy becomes "5", "11" or "12" from
     * the catering spinner. Each stays null until its spinner reports a selection.
     */
    private String licenseType, licenseType_cy;
    /**
     * Operating-licence codes, one per enterprise type. Each is set by its own spinner's listener
     * and is sent as lictype only by the matching type branch of initRegister.
     */
    private String approvedType_sc, approvedType_lt, approvedType_cy, approvedType_xs, approvedType_lk;
    /**
     * Enterprise-type code sent as enttype: "1" for 食品生产企业, "2" for 食品销售企业, "3" for 餐饮服务单位, "6"
     * for 食用农产品销售企业 and "4" for 第三方冷库. The type spinner's listener sets it.
     */
    private String type;
    /**
     * Values from the three yes/no spinners: "1" for 是 and "0" for 否. initData selects position 1
     * in each, so each becomes "0" once its listener runs.
     */
    private String whether1;
    private String whether2;
    private String whether3;


    /**
     * Coordinates from the last geocoding result. onGeocodeSearched writes them and copies them
     * into tvLongitude and tvLatitude.
     */
    private double mLat;
    private double mLang;
    /**
     * Photo slot that the next image selection fills: 1 is the detailed statement, 2 the business
     * licence, 3 the operating licence. It is set in onGranted just before the selector opens, and
     * addPicView reads it when the result returns.
     */
    private int imgTag;
    /**
     * Created only by initMapLatLnt. initView calls that only when SystemConfig.EVN is 6 or 8, and
     * getLatLnt needs it to be set.
     */
    private GeocodeSearch geoCoderSearch;

    /**
     * Default type labels. initView replaces this array with a resource array, and the type
     * listener indexes it by spinner position, so the adapter and the listener read the same
     * array.
     */
    String[] enterpriseTypeSpinner_list = {"食品生产企业", "食品销售企业", "餐饮服务单位", "食用农产品销售企业"};
    /**
     * Option labels for the yes/no, province and licence spinners. Each listener looks up its
     * position in the matching array and maps that label to a code. The spinners' entries must
     * therefore appear in the same order as these arrays.
     */
    String[] whetherSpinner_list1 = {"是", "否"};
    String[] whetherSpinner_list2 = {"是", "否"};
    String[] whetherSpinner_list3 = {"是", "否"};
    String[] provinceDiscernSpinner_list = {"本省", "外省",};
    String[] licenseTypeSpinner_list = {"营业执照"};
    String[] licenseTypeSpinner_list_cy = {"营业执照", "机关事业单位法人证书", "民办非企业单位登记证"};
    String[] approvedTypeSpinner_list_sc = {"生产许可证", "食品小作坊登记证",};
    String[] approvedTypeSpinner_list_lt = {"流通许可证", "食品经营许可证", "食盐批发许可证", "食品小经营店登记证", "屠宰证"};
    String[] approvedTypeSpinner_list_cy = {"食品经营许可证", "餐饮服务许可证", "食品小经营店登记证",};
    String[] approvedTypeSpinner_list_xs = {"食品经营许可证"};
    String[] approvedTypeSpinner_list_lk = {"食品经营许可证", "冷链运输许可证"};
    /**
     * Selected enterprise-type label, plus the raw longitude and latitude strings returned by the
     * map screen. lang and lat are stored even when onActivityResult decides not to show them.
     */
    private String enterpriseType, lang = "", lat = "";
    /**
     * Server paths returned by uploadPic for slots 1, 2 and 3. Empty means there is no accepted
     * upload, and clearPicPath resets a slot when an upload response cannot be used.
     */
    private String DetailedStatement_Path = "", OpenPhotos_Path = "", ApprovedPhotos_Path = "";


    /**
     * Set from the regulator response in initOkHttp. Until it is true, tapping tvRegulator only
     * shows a toast instead of opening the picker.
     */
    private boolean terminalExistFlag;

    /**
     * Dictionary keys sent as dtype to getData_DictInfo. The type listener passes the keys for the
     * chosen enterprise type to the initOkHttp_* loaders.
     */
    private String way_lt = "FS_MANAGETYPE";//流通
    private String way_cy = "FS_MANAGECATEGORY";//餐饮
    private String way_xs = "FS_MANAGETYPE";//食用农产品
    private String project_sc = "FS_PROTYPE"; //生产
    private String project_lt = "FS_MANAGERANGE"; //流通
    private String project_cy = "FS_MANAGERANGE"; //餐饮
    private String project_xs = "FS_MANAGERANGE_NCP"; //食用
    private String project_lk = "FS_MANAGERANGE_CC"; //第三方冷库
    private String business_type_lt = "FS_MANAGESTATE"; //流通  经营业态
    private String way_lk_category = "FS_MANAGECATEGORY_CC"; //第三方冷库 经营范围 选择品种
    private String way_lk_type = "FS_MANAGESTORAGE_CC"; //第三方冷库 冷库存储类型 选择品种

    /**
     * Regulator tree for the three-column picker. options1Items holds the top nodes,
     * options2Items[i] the names of node i's children, and options3Items[i][c] the names under
     * child c. The ID lists carry org codes at the same indexes.
     */
    List<RegulatorBean.OrgListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsID = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//三级联动地址
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsID = new ArrayList<>();//三级联动地址
    /**
     * Org code of the most specific regulator chosen, sent as localadm.
     */
    private String tvRegulatorCode;
    /**
     * Regulator codes for each level, sent as regaddrdl, regaddrzl and regaddrxl. handleIntent
     * fills them from the intent and the picker overwrites them, setting lower levels to null when
     * a 全部 row is chosen.
     */
    private String regaddrdl;
    private String regaddrzl;
    private String regaddrxl;

    /**
     * Regulator names from the intent, used only to choose the initial text of tvRegulator.
     */
    private String city;
    private String district;
    private String suo;
    private OptionsPickerView mPvOptions;

    /**
     * Snapshots of the form taken at the start of each initRegister call. Validation and request
     * building read most of their values from these rather than from the views.
     */
    private String createTime;
    private String businessLicense;
    private String enterpriseName;
    private String manageSite;
    private String longitude;
    private String latitude;
    private String regulator;
    private String principal;
    private String mailbox;
    private String linkman;
    private String contactNumber;
    private String chooseToRun;
    private String selectVarieties;
    private String licenseMark;
    private String licenseValidity;
    private String licenseIssuingDate;
    private String approvedMark;
    private String approvedValidity;
    private String approvedIssuingDate;
    /**
     * Values handed over from the previous registration step. licno prefills the operating-licence
     * number.
     */
    private String phone = "", licno = "", password = "";

    /**
     * Codes chosen in the dialogs. Multi-choice results are comma-joined with a trailing comma,
     * for example "x,z,". Single-choice results hold one code.
     */
    private String way_number = "";
    private String project_number = "";
    private String project_category = "";
    private String project_type = "";
    private String business_type = "";

    /**
     * Dictionary lists, where each name list is parallel by index to its code list and check list.
     * They stay null until a first successful load, and the dialogs open only when the name list
     * is non-null.
     */
    private ArrayList<String> list_way = null;
    private ArrayList<String> list_way_number = null;
    private ArrayList<String> list_peoject = null;
    private ArrayList<String> list_peoject_number = null;
    private ArrayList<Boolean> list_peoject_check = null;
    private ArrayList<String> list_category = null;
    private ArrayList<String> list_category_number = null;
    private ArrayList<Boolean> list_category_check = null;
    private ArrayList<String> list_type = null;
    private ArrayList<String> list_type_number = null;
    private ArrayList<Boolean> list_type_check = null;
    private ArrayList<String> list_business_type = null;
    private ArrayList<String> list_business_type_number = null;
    /**
     * Index preselected the next time the business-form dialog opens. It starts at 0 and then
     * follows the last pick.
     */
    private int business_type_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gs_register);
        ButterKnife.bind(this);

        // handleIntent writes tvRegulator, so it must run after ButterKnife.bind.
        // setProgressDialog must come before anything that shows progressDialog, and initView
        // creates the geocoder used by the address watcher.
        handleIntent();
        setProgressDialog();
        initToolBar();
        initView();
        initData();
        initOkHttp();

        // Loads the production list before any type is chosen. A later type selection reloads the
        // list with the key for that type.
        initOkHttp_peoject(project_sc);
    }

    /**
     * Restores a regulator chosen before this screen. The code comes from the most specific
     * non-empty level: with regaddrdl "A", regaddrzl "" and regaddrxl null, tvRegulatorCode
     * becomes "A". The shown name is picked the same way from orgnamexl, orgnamezl and orgnamedl,
     * falling back to empty text.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            regaddrdl = intent.getStringExtra("regaddrdl");
            regaddrzl = intent.getStringExtra("regaddrzl");
            regaddrxl = intent.getStringExtra("regaddrxl");
            if (!TextUtils.isEmpty(regaddrxl)) {
                tvRegulatorCode = regaddrxl;
            } else if (!TextUtils.isEmpty(regaddrzl)) {
                tvRegulatorCode = regaddrzl;
            } else if (!TextUtils.isEmpty(regaddrdl)) {
                tvRegulatorCode = regaddrdl;
            }
            city = intent.getStringExtra("orgnamedl");
            district = intent.getStringExtra("orgnamezl");
            suo = intent.getStringExtra("orgnamexl");
            if (!TextUtils.isEmpty(suo)) {
                tvRegulator.setText(suo);
            } else if (!TextUtils.isEmpty(district)) {
                tvRegulator.setText(district);
            } else if (!TextUtils.isEmpty(city)) {
                tvRegulator.setText(city);
            } else {
                tvRegulator.setText("");
            }
        }
    }

    /**
     * Colours the status bar, sets the title and reads the phone, licence number and password
     * extras.
     */
    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        mCcwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_regist_gs));
        Intent intent = getIntent();
        phone = intent.getStringExtra("firstphone");
        licno = intent.getStringExtra("firstlicno");
        password = intent.getStringExtra("password");
        tvApprovedMark.setText(licno);//许可证号默认用从注册第一界面带过来的 licno
        StringTool.updateLabelTextView(this, new int[]{
                R.id.label_tv2_2, R.id.label_tv2_3, R.id.label_tv1, R.id.label_tv2, R.id.label_tv3,
                R.id.label_tv4, R.id.label_tv5, R.id.label_tv6, R.id.label_tv7, R.id.label_tv9,
                R.id.label_tv10, R.id.label_tv11, R.id.label_tv12, R.id.label_tv13,
                R.id.label_tv14, R.id.label_tv15, R.id.label_tv16, R.id.label_tv17,
                R.id.label_tv18, R.id.label_tv19, R.id.label_tv20, R.id.label_tv21,
                R.id.label_tv, R.id.label_tv2_1,
                R.id.iv_detailed_statement_tv, R.id.label_cold_total_tv, R.id.label_cold_area_tv});
    }

    /**
     * Wires the long-term checkbox and the yes/no, province, licence-type and licence spinners.
     * Each spinner listener maps the chosen label to the code string that initRegister later
     * sends.
     */
    private void initData() {
        long_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A date picked before ticking is replaced, and unticking leaves the field
                    // empty rather than restoring it.
                    tvLicenseValidity.setText("2099-12-31");
                } else {
                    tvLicenseValidity.setText("");
                }
            }
        });
        spinnerWhether1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label at this position, not the position itself, decides the code. Any label
                // other than 是 or 否 leaves whether1 unchanged.
                String str = whetherSpinner_list1[position];
                if (str.equals("是")) {
                    whether1 = "1";
                } else if (str.equals("否")) {
                    whether1 = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preselects 否, so whether1 becomes "0" without user action once the listener fires.
        spinnerWhether1.setSelection(1);
        spinnerWhether2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = whetherSpinner_list2[position];
                if (str.equals("是")) {
                    whether2 = "1";
                } else if (str.equals("否")) {
                    whether2 = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerWhether2.setSelection(1);
        spinnerWhether3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = whetherSpinner_list3[position];
                if (str.equals("是")) {
                    whether3 = "1";
                } else if (str.equals("否")) {
                    whether3 = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerWhether3.setSelection(1);
        // Maps 本省 to "1" and 外省 to "2". Any other label leaves the previous value in place.
        spinnerProvinceDiscern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = provinceDiscernSpinner_list[position];
                if (str.equals("本省")) {
                    province_discern = "1";
                } else if (str.equals("外省")) {
                    province_discern = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The list has a single entry, which maps to "5".
        spinnerLicenseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = licenseTypeSpinner_list[position];
                if (str.equals("营业执照")) {
                    licenseType = "5";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Catering licence labels map to "5", "11" and "12" in list order.
        apinnerLicenseTypeCy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = licenseTypeSpinner_list_cy[position];
                if (str.equals("营业执照")) {
                    licenseType_cy = "5";
                } else if (str.equals("机关事业单位法人证书")) {
                    licenseType_cy = "11";
                } else if (str.equals("民办非企业单位登记证")) {
                    licenseType_cy = "12";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Production licence labels map to "1" and "24".
        spinnerApprovedTypeSc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = approvedTypeSpinner_list_sc[position];
                if (str.equals("生产许可证")) {
                    approvedType_sc = "1";
                } else if (str.equals("食品小作坊登记证")) {
                    approvedType_sc = "24";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Sales licence labels map to "2", "4", "23", "25" and "45" in list order.
        spinnerApprovedTypeLt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = approvedTypeSpinner_list_lt[position];
                if (str.equals("流通许可证")) {
                    approvedType_lt = "2";
                } else if (str.equals("食品经营许可证")) {
                    approvedType_lt = "4";
                } else if (str.equals("食盐批发许可证")) {
                    approvedType_lt = "23";
                } else if (str.equals("食品小经营店登记证")) {
                    approvedType_lt = "25";
                } else if (str.equals("屠宰证")) {
                    approvedType_lt = "45";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Catering labels map to "4", "6" and "25". The same 食品经营许可证 label maps to "4" in every
        // spinner that offers it.
        spinnerApprovedTypeCy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = approvedTypeSpinner_list_cy[position];
                if (str.equals("食品经营许可证")) {
                    approvedType_cy = "4";
                } else if (str.equals("餐饮服务许可证")) {
                    approvedType_cy = "6";
                } else if (str.equals("食品小经营店登记证")) {
                    approvedType_cy = "25";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerApprovedTypeXs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = approvedTypeSpinner_list_xs[position];
                if (str.equals("食品经营许可证")) {
                    approvedType_xs = "4";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Cold-storage labels map to "4" and "29".
        spinnerApprovedTypeLk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = approvedTypeSpinner_list_lk[position];
                if (str.equals("食品经营许可证")) {
                    approvedType_lk = "4";
                } else if (str.equals("冷链运输许可证")) {
                    approvedType_lk = "29";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    /**
     * 获取流通 餐饮 食用 经营方式的接口
     */
    private void initOkHttp_way(String way) {
        // Clears the previous lists before the request, so while it is pending the dialog shows an
        // empty list rather than the old type's entries. way_number and tvChooseToRun keep their
        // old values until the user picks again.
        if (list_way != null && list_way.size() > 0) {
            list_way.clear();
        }
        if (list_way_number != null && list_way_number.size() > 0) {
            list_way_number.clear();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("dtype", way);
        // Asks the dictionary endpoint for one dtype. On success, both lists are replaced by new
        // instances. An empty or missing list leaves the cleared lists empty, and a failure only
        // logs and toasts the message.
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
            @Override
            public void success(String result, CompanyTypeBean companyTypeBean) {
                List<CompanyTypeBean.DataBean> data_way = companyTypeBean.getListObject();
                if (data_way != null && data_way.size() > 0) {
                    list_way = new ArrayList<>();
                    list_way_number = new ArrayList<>();
                    for (int i = 0; i < data_way.size(); i++) {
                        list_way.add(data_way.get(i).getDname());
                        list_way_number.add(data_way.get(i).getDvalue());
                    }
                }
            }

            @Override
            public void fail(String result) {
                LogUtil.e("tag", "fail: " + result);
                Toast.makeText(GsRegisterActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取流通 餐饮 食用 项目的接口
     */
    private void initOkHttp_peoject(String project) {
        // Resetting the code and the shown text here means an items choice made under one
        // enterprise type is never sent under another.
        project_number = "";
        tvSelectVarieties.setText("");
        if (list_peoject != null && list_peoject.size() > 0) {
            list_peoject.clear();
        }
        if (list_peoject_number != null && list_peoject_number.size() > 0) {
            list_peoject_number.clear();
        }
        if (list_peoject_check != null && list_peoject_check.size() > 0) {
            list_peoject_check.clear();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("dtype", project);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
            @Override
            public void success(String result, CompanyTypeBean companyTypeBean) {
                List<CompanyTypeBean.DataBean> data_peoject = companyTypeBean.getListObject();
                if (data_peoject != null && data_peoject.size() > 0) {
                    list_peoject = new ArrayList<>();
                    list_peoject_number = new ArrayList<>();
                    list_peoject_check = new ArrayList<>();
                    for (int i = 0; i < data_peoject.size(); i++) {
                        list_peoject.add(data_peoject.get(i).getDname());
                        list_peoject_number.add(data_peoject.get(i).getDvalue());
                        // Each entry starts unticked, so the check list always has the same length
                        // as the name and code lists.
                        list_peoject_check.add(false);
                    }
                }
            }

            @Override
            public void fail(String result) {
                LogUtil.e("tag", "fail: " + result);
                Toast.makeText(GsRegisterActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取提交的食品经营类别
     */
    private void initOkHttp_category(String category) {
        // Same clear-then-replace pattern as initOkHttp_peoject, feeding the cold-storage category
        // dialog. Unlike that method, it leaves project_category and its text as they were.
        if (list_category != null && list_category.size() > 0) {
            list_category.clear();
        }
        if (list_category_number != null && list_category_number.size() > 0) {
            list_category_number.clear();
        }
        if (list_category_check != null && list_category_check.size() > 0) {
            list_category_check.clear();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("dtype", category);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
            @Override
            public void success(String result, CompanyTypeBean companyTypeBean) {
                List<CompanyTypeBean.DataBean> data_category = companyTypeBean.getListObject();
                if (data_category != null && data_category.size() > 0) {
                    list_category = new ArrayList<>();
                    list_category_number = new ArrayList<>();
                    list_category_check = new ArrayList<>();
                    for (int i = 0; i < data_category.size(); i++) {
                        list_category.add(data_category.get(i).getDname());
                        list_category_number.add(data_category.get(i).getDvalue());
                        list_category_check.add(false);
                    }
                }
            }

            @Override
            public void fail(String result) {
                LogUtil.e("tag", "fail: " + result);
                Toast.makeText(GsRegisterActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取提交的存储类型
     */
    private void initOkHttp_type(String type) {
        // Same clear-then-replace pattern for the storage-type dialog. project_type and its text
        // are left as they were.
        if (list_type != null && list_type.size() > 0) {
            list_type.clear();
        }
        if (list_type_number != null && list_type_number.size() > 0) {
            list_type_number.clear();
        }
        if (list_type_check != null && list_type_check.size() > 0) {
            list_type_check.clear();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("dtype", type);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
            @Override
            public void success(String result, CompanyTypeBean companyTypeBean) {
                List<CompanyTypeBean.DataBean> data_type = companyTypeBean.getListObject();
                if (data_type != null && data_type.size() > 0) {
                    list_type = new ArrayList<>();
                    list_type_number = new ArrayList<>();
                    list_type_check = new ArrayList<>();
                    for (int i = 0; i < data_type.size(); i++) {
                        list_type.add(data_type.get(i).getDname());
                        list_type_number.add(data_type.get(i).getDvalue());
                        list_type_check.add(false);
                    }
                }
            }

            @Override
            public void fail(String result) {
                LogUtil.e("tag", "fail: " + result);
                Toast.makeText(GsRegisterActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取经营业态的接口
     */
    private void initOkHttp_business_type(String way) {
        // Loads the business-form dictionary for 食品销售企业. business_type and business_type_position
        // survive a reload, so the dialog preselects by the old index.
        if (list_business_type != null && list_business_type.size() > 0) {
            list_business_type.clear();
        }
        if (list_business_type_number != null && list_business_type_number.size() > 0) {
            list_business_type_number.clear();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("dtype", way);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
            @Override
            public void success(String result, CompanyTypeBean companyTypeBean) {
                List<CompanyTypeBean.DataBean> data_way = companyTypeBean.getListObject();
                if (data_way != null && data_way.size() > 0) {
                    list_business_type = new ArrayList<>();
                    list_business_type_number = new ArrayList<>();
                    for (int i = 0; i < data_way.size(); i++) {
                        list_business_type.add(data_way.get(i).getDname());
                        list_business_type_number.add(data_way.get(i).getDvalue());
                    }
                }
            }

            @Override
            public void fail(String result) {
                LogUtil.e("tag", "fail: " + result);
                Toast.makeText(GsRegisterActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: 200 comes from the image selector and 100 from the map
        // screen. Other codes are ignored.
        switch (requestCode) {
            //相册召回
            case 200:
                if (resultCode == RESULT_OK) {
                    // 获取返回的图片列表
                    List<String> path = data.getStringArrayListExtra("select_result");
                    List<String> small = new ArrayList<>();
                    // Each picked image is reduced through ImageUtil.getSmallBitmap with a 480 by
                    // 800 target and saved under FILERESOURCES. The upload sends this copy, not
                    // the original.
                    for (int i = 0; i < path.size(); i++) {
                        String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                        // The name is a second-resolution timestamp followed by the index. Two
                        // images picked together become <timestamp>0.jpg and <timestamp>1.jpg, so
                        // they do not overwrite each other.
                        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                        int width = 480;
                        int height = 800;
                        Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                        ImageUtil.savaImage(this, photo, strImgPath + fileName);
                        small.add(strImgPath + fileName);
                    }
                    // Every saved copy goes to the slot named by imgTag. With several images, each
                    // one uploads into the same slot, and the path from the response handled last
                    // remains.
                    if (small.size() > 0) {
                        for (int i = 0; i < small.size(); i++) {
                            addPicView(small.get(i));
                        }
                    }
                }
                break;
            case 100:
                if (resultCode == RESULT_OK) {
                    lang = data.getStringExtra("newlang");
                    lat = data.getStringExtra("newlat");
                    // Coordinates are shown only if both are non-empty and neither parses to zero.
                    // For example, newlang "0" keeps the previous text in tvLongitude even though
                    // lang has already been overwritten.
                    if (!StringTool.isEmpty(lang) && !StringTool.isEmpty(lat) && Double.valueOf(lang) != 0 && Double.valueOf(lat) != 0) {
                        tvLongitude.setText(lang);
                        tvLatitude.setText(lat);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the local copy in the slot's image view, then uploads it. An imgTag outside 1 to 3
     * does nothing.
     */
    private void addPicView(String path) {
        if (imgTag == 1) {
            x.image().bind(ivDetailedStatement, new File(path).toURI().toString());
            uploadPic(1, path);
        } else if (imgTag == 2) {
            x.image().bind(ivOpenPhotos, new File(path).toURI().toString());
            uploadPic(2, path);
        } else if (imgTag == 3) {
            x.image().bind(ivApprovedPhotos, new File(path).toURI().toString());
            uploadPic(3, path);
        }
    }

    /**
     * Posts the file as the multipart field file_upload. The returned msg becomes the stored path
     * for the slot. An empty msg keeps the previous path, a null parse result or any exception
     * clears it, and a network error leaves it unchanged while showing a toast.
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing, so a parse failure cannot leave it showing.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (type == 1) {
                                DetailedStatement_Path = imageUploadEntity.getMsg();
                            } else if (type == 2) {
                                OpenPhotos_Path = imageUploadEntity.getMsg();
                            } else if (type == 3) {
                                ApprovedPhotos_Path = imageUploadEntity.getMsg();
                            }
                        }
                    } else {
                        clearPicPath(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Clears the stored server path of the slot that type names. */
    private void clearPicPath(int type) {
        if (type == 1) {
            DetailedStatement_Path = "";
        } else if (type == 2) {
            OpenPhotos_Path = "";
        } else if (type == 3) {
            ApprovedPhotos_Path = "";
        }
    }


    /**
     * Adapts the form to the build environment and installs the enterprise-type listener that
     * drives most of the screen. The two EVN checks are separate, so EVN 6 gets both the geocoding
     * setup and the lookup button.
     */
    private void initView() {
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            tvBusinessLicense.setText("统一社会信用代码/登录号");
            etBusinessLicense.setHint("统一社会信用代码/登录号");
            long_date.setVisibility(View.VISIBLE);//长期
            // The geocoder must exist before the watcher below can call getLatLnt.
            initMapLatLnt();
            etManageSite.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Geocodes after every edit, so typing an address sends one query per change.
                // Whichever response is handled last sets the coordinates.
                @Override
                public void afterTextChanged(Editable s) {
                    getLatLnt(s.toString());
                }
            });
        }
        if (SystemConfig.EVN == 6) {
            tv_btn_check.setVisibility(View.VISIBLE);
            tv_btn_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSyncEnterData_1();
                }
            });
            ll_business_jyyt.setVisibility(View.VISIBLE);
            // The type labels come from resources. Only labels that a branch below matches get a
            // type code and layout, and the 第三方冷库 branch runs only if the loaded array contains
            // that label.
            enterpriseTypeSpinner_list = getResources().getStringArray(R.array.enterprise_type_jx);
        } else {
            enterpriseTypeSpinner_list = getResources().getStringArray(R.array.enterprise_type);
        }
        ArrayAdapter<String> enttype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, enterpriseTypeSpinner_list);
        enttype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEnterpriseType.setAdapter(enttype);
        spinnerEnterpriseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each branch sets the type code, sets the visibility of the same group of rows
                // and reloads that type's dictionaries. As a result, the jyyt row shown above for
                // EVN 6 is hidden again unless 食品销售企业 is chosen.
                enterpriseType = enterpriseTypeSpinner_list[position];
                if (enterpriseType.equals("食品生产企业")) {
                    type = "1";
                    etBusinessLicense.setHint("统一社会信用代码/登录号");
                    tvWhether1.setText("是否小作坊");
                    llWhether1.setVisibility(View.VISIBLE);
                    llWhether2.setVisibility(View.GONE);
                    llWhether3.setVisibility(View.GONE);
                    tvBusinessLicense.setVisibility(View.VISIBLE);
                    spinnerBusinessLicense.setVisibility(View.GONE);
                    llDetailedStatement.setVisibility(View.VISIBLE);
                    llBusinessPattern.setVisibility(View.GONE);
                    tvProductionVariety.setText("生产品种");
                    spinnerLicenseType.setVisibility(View.VISIBLE);
                    apinnerLicenseTypeCy.setVisibility(View.GONE);
                    spinnerApprovedTypeSc.setVisibility(View.VISIBLE);
                    spinnerApprovedTypeLt.setVisibility(View.GONE);
                    spinnerApprovedTypeCy.setVisibility(View.GONE);
                    spinnerApprovedTypeXs.setVisibility(View.GONE);
                    spinnerApprovedTypeLk.setVisibility(View.GONE);
                    // Plain licence captions: for this type, initRegister requires every
                    // operating-licence field.
                    setXkzView(false);
                    label_cold_total_layout.setVisibility(View.GONE);
                    label_cold_area_layout.setVisibility(View.GONE);
                    ll_business_category.setVisibility(View.GONE);
                    ll_business_type.setVisibility(View.GONE);
                    ll_business_jyyt.setVisibility(View.GONE);

                    //生产许可 类别
                    initOkHttp_peoject(project_sc);
                } else if (enterpriseType.equals("食品销售企业")) {
                    // Sales loads its method, items and business-form lists, uses the alternate
                    // licence captions, and may leave the operating-licence fields empty.
                    type = "2";
                    etBusinessLicense.setHint("统一社会信用代码/登录号");
                    tvWhether1.setText("是否小销售店");
                    llWhether1.setVisibility(View.VISIBLE);
                    llWhether2.setVisibility(View.GONE);
                    llWhether3.setVisibility(View.VISIBLE);
                    tvBusinessLicense.setVisibility(View.VISIBLE);
                    spinnerBusinessLicense.setVisibility(View.GONE);
                    llDetailedStatement.setVisibility(View.GONE);
                    llBusinessPattern.setVisibility(View.VISIBLE);
                    tvBusinessPattern.setText("经营方式");
                    tvProductionVariety.setText("经营项目");
                    spinnerLicenseType.setVisibility(View.VISIBLE);
                    apinnerLicenseTypeCy.setVisibility(View.GONE);
                    spinnerApprovedTypeSc.setVisibility(View.GONE);
                    spinnerApprovedTypeLt.setVisibility(View.VISIBLE);
                    spinnerApprovedTypeCy.setVisibility(View.GONE);
                    spinnerApprovedTypeXs.setVisibility(View.GONE);
                    spinnerApprovedTypeLk.setVisibility(View.GONE);
                    setXkzView(true);
                    label_cold_total_layout.setVisibility(View.GONE);
                    label_cold_area_layout.setVisibility(View.GONE);
                    ll_business_category.setVisibility(View.GONE);
                    ll_business_type.setVisibility(View.GONE);
                    ll_business_jyyt.setVisibility(View.VISIBLE);
                    //流通 获取经营方式的接口 project_lt 获取经营项目的接口
                    initOkHttp_way(way_lt);
                    initOkHttp_peoject(project_lt);
                    initOkHttp_business_type(business_type_lt);
                } else if (enterpriseType.equals("餐饮服务单位")) {
                    // For catering, the registration caption is replaced by
                    // spinnerBusinessLicense, and the catering licence-type spinner and whether2
                    // are used. Its way list holds categories, so the dialog title reads 经营类别.
                    type = "3";
                    etBusinessLicense.setHint("统一社会信用代码");
                    tvWhether1.setText("是否小餐饮");
                    llWhether1.setVisibility(View.VISIBLE);
                    llWhether2.setVisibility(View.VISIBLE);
                    llWhether3.setVisibility(View.GONE);
                    tvBusinessLicense.setVisibility(View.GONE);
                    spinnerBusinessLicense.setVisibility(View.VISIBLE);
                    llDetailedStatement.setVisibility(View.GONE);
                    llBusinessPattern.setVisibility(View.VISIBLE);
                    tvBusinessPattern.setText("经营类别");
                    tvProductionVariety.setText("经营项目");
                    spinnerLicenseType.setVisibility(View.GONE);
                    apinnerLicenseTypeCy.setVisibility(View.VISIBLE);
                    spinnerApprovedTypeSc.setVisibility(View.GONE);
                    spinnerApprovedTypeLt.setVisibility(View.GONE);
                    spinnerApprovedTypeCy.setVisibility(View.VISIBLE);
                    spinnerApprovedTypeXs.setVisibility(View.GONE);
                    spinnerApprovedTypeLk.setVisibility(View.GONE);
                    setXkzView(false);
                    label_cold_total_layout.setVisibility(View.GONE);
                    label_cold_area_layout.setVisibility(View.GONE);
                    ll_business_category.setVisibility(View.GONE);
                    ll_business_type.setVisibility(View.GONE);
                    ll_business_jyyt.setVisibility(View.GONE);
                    //餐饮 获取经营类别的接口 project_cy 获取经营项目的接口
                    initOkHttp_way(way_cy);
                    initOkHttp_peoject(project_cy);
                } else if (enterpriseType.equals("食用农产品销售企业")) {
                    // This type hides all three yes/no rows, but whether1 is still sent as
                    // isworkshop.
                    type = "6";
                    etBusinessLicense.setHint("统一社会信用代码/登录号");
                    llWhether1.setVisibility(View.GONE);
                    llWhether2.setVisibility(View.GONE);
                    llWhether3.setVisibility(View.GONE);
                    tvBusinessLicense.setVisibility(View.VISIBLE);
                    spinnerBusinessLicense.setVisibility(View.GONE);
                    llDetailedStatement.setVisibility(View.GONE);
                    llBusinessPattern.setVisibility(View.VISIBLE);
                    tvBusinessPattern.setText("经营方式");
                    tvProductionVariety.setText("经营范围");
                    spinnerLicenseType.setVisibility(View.VISIBLE);
                    apinnerLicenseTypeCy.setVisibility(View.GONE);
                    spinnerApprovedTypeSc.setVisibility(View.GONE);
                    spinnerApprovedTypeLt.setVisibility(View.GONE);
                    spinnerApprovedTypeCy.setVisibility(View.GONE);
                    spinnerApprovedTypeXs.setVisibility(View.VISIBLE);
                    spinnerApprovedTypeLk.setVisibility(View.GONE);
                    setXkzView(false);
                    label_cold_total_layout.setVisibility(View.GONE);
                    label_cold_area_layout.setVisibility(View.GONE);
                    ll_business_category.setVisibility(View.GONE);
                    ll_business_type.setVisibility(View.GONE);
                    ll_business_jyyt.setVisibility(View.GONE);
                    //食用 获取经营方式的接口 project_xs 获取经营范围的接口
                    initOkHttp_way(way_xs);
                    initOkHttp_peoject(project_xs);
                } else if (enterpriseType.equals("第三方冷库")) {
                    // Cold storage shows the capacity, area, category and storage-type rows and
                    // loads three dictionaries. Its operating-licence fields are optional and fall
                    // back to the business-licence values on submit.
                    type = "4";
                    etBusinessLicense.setHint("统一社会信用代码/登录号");
                    tvWhether1.setText("是否集中监管仓");
                    llWhether1.setVisibility(View.VISIBLE);
                    llWhether2.setVisibility(View.GONE);
                    llWhether3.setVisibility(View.GONE);
                    tvBusinessLicense.setVisibility(View.VISIBLE);
                    spinnerBusinessLicense.setVisibility(View.GONE);
                    llDetailedStatement.setVisibility(View.GONE);
                    llBusinessPattern.setVisibility(View.GONE);
                    tvProductionVariety.setText("经营项目");
                    spinnerLicenseType.setVisibility(View.VISIBLE);
                    apinnerLicenseTypeCy.setVisibility(View.GONE);
                    spinnerApprovedTypeSc.setVisibility(View.GONE);
                    spinnerApprovedTypeLt.setVisibility(View.GONE);
                    spinnerApprovedTypeCy.setVisibility(View.GONE);
                    spinnerApprovedTypeXs.setVisibility(View.GONE);
                    spinnerApprovedTypeLk.setVisibility(View.VISIBLE);
                    setXkzView(true);
                    label_cold_total_layout.setVisibility(View.VISIBLE);
                    label_cold_area_layout.setVisibility(View.VISIBLE);
                    ll_business_category.setVisibility(View.VISIBLE);
                    ll_business_type.setVisibility(View.VISIBLE);
                    ll_business_jyyt.setVisibility(View.GONE);
                    //第三方冷库 获取经营项目的接口 project_lk  经营范围 way_lk_category  冷库存储类型 way_lk_type
                    initOkHttp_peoject(project_lk);
                    initOkHttp_category(way_lk_category);
                    initOkHttp_type(way_lk_type);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * true shows the _2 caption set and hides the plain one; false does the reverse.
     */
    private void setXkzView(boolean show) {
        if (show) {
            label_tv17.setVisibility(View.GONE);
            label_tv18.setVisibility(View.GONE);
            label_tv19.setVisibility(View.GONE);
            label_tv20.setVisibility(View.GONE);
            label_tv21.setVisibility(View.GONE);
            label_tv17_2.setVisibility(View.VISIBLE);
            label_tv18_2.setVisibility(View.VISIBLE);
            label_tv19_2.setVisibility(View.VISIBLE);
            label_tv20_2.setVisibility(View.VISIBLE);
            label_tv21_2.setVisibility(View.VISIBLE);
        } else {
            label_tv17.setVisibility(View.VISIBLE);
            label_tv18.setVisibility(View.VISIBLE);
            label_tv19.setVisibility(View.VISIBLE);
            label_tv20.setVisibility(View.VISIBLE);
            label_tv21.setVisibility(View.VISIBLE);
            label_tv17_2.setVisibility(View.GONE);
            label_tv18_2.setVisibility(View.GONE);
            label_tv19_2.setVisibility(View.GONE);
            label_tv20_2.setVisibility(View.GONE);
            label_tv21_2.setVisibility(View.GONE);
        }
    }

    /**
     * Single click handler for every form action bound through ButterKnife.
     */
    @OnClick({R.id.tv_register_gs, R.id.tv_location, R.id.tv_regulator, R.id.ll_detailed_statement, R.id.tv_select_varieties, R.id.tv_license_validity,
            R.id.tv_license_issuing_date, R.id.ll_open_photos, R.id.tv_approved_validity, R.id.tv_approved_issuing_date,
            R.id.ll_approved_photos, R.id.ccwb_common_title_bar_layout_left, R.id.tv_choose_to_run,
            R.id.tv_choose_to_category, R.id.tv_choose_to_type, R.id.ed_regist_jyyt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                // Opens the map with the current coordinates and address. The result returns to
                // onActivityResult under request code 100.
                Intent intent = new Intent(GsRegisterActivity.this, MyMapActivity.class);
                intent.putExtra("lang", tvLongitude.getText().toString());
                intent.putExtra("lat", tvLatitude.getText().toString());
                intent.putExtra("shopaddr", etManageSite.getText().toString());
                intent.putExtra("type", "1");
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_regulator:
                // The regulator tree is usable only after initOkHttp has succeeded and set
                // terminalExistFlag.
                if (terminalExistFlag) {
                    // 添加监听事件
                    initPickerView();
                } else {
                    Toast.makeText(GsRegisterActivity.this, "网络请求慢", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_detailed_statement:
                // The camera permission is checked first. imgTag is set only inside onGranted, so
                // a denied request changes no slot and opens nothing.
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        imgTag = 1;
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });
                break;
            case R.id.tv_choose_to_category://食品经营类别
                initDialog_category();
                break;
            case R.id.tv_choose_to_type://冷库存储类型
                initDialog_type();
                break;
            case R.id.tv_choose_to_run://经营方式
                initDialog_way();
                break;
            case R.id.ed_regist_jyyt://经营业态
                initDialog_business_type();
                break;
            case R.id.tv_select_varieties://选择品种
                initDialog_project();
                break;
            case R.id.tv_license_validity:
                // The date picker writes straight into the target view, and initRegister later
                // reads that text.
                UIHelper.showDatePicerDialog(this, tvLicenseValidity);
                break;
            case R.id.tv_license_issuing_date:
                UIHelper.showDatePicerDialog(this, tvLicenseIssuingDate);
                break;
            case R.id.ll_open_photos:
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        imgTag = 2;
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });
                break;
            case R.id.tv_approved_validity:
                UIHelper.showDatePicerDialog(this, tvApprovedValidity);
                break;
            case R.id.tv_approved_issuing_date:
                UIHelper.showDatePicerDialog(this, tvApprovedIssuingDate);
                break;
            case R.id.ll_approved_photos:
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        imgTag = 3;
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });
                break;
            case R.id.tv_register_gs:
                initRegister();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 经营范围 多选dialog
     */
    private void initDialog_project() {
        // Multi-choice dialog over the items list for the current type, with a title that depends
        // on enterpriseType. For example, names A, B, C with codes x, y, z and A and C ticked give
        // the text "A C " and project_number "x,z,".
        if (list_peoject != null) {
            // The codes are rebuilt from scratch when 确定 is pressed. Only the boxes ticked then
            // are sent.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (enterpriseType.equals("食品生产企业")) {
                builder.setTitle("请选择您的生产品种");
            } else if (enterpriseType.equals("食品销售企业")) {
                builder.setTitle("请选择您的经营项目");
            } else if (enterpriseType.equals("餐饮服务单位")) {
                builder.setTitle("请选择您的经营项目");
            } else if (enterpriseType.equals("食用农产品销售企业")) {
                builder.setTitle("请选择您的经营范围");
            } else if (enterpriseType.equals("第三方冷库")) {
                builder.setTitle("请选择您的经营范围");
            }
            int size = list_peoject.size();
            String[] items = list_peoject.toArray(new String[size]);
            int size1 = list_peoject_check.size();
            Boolean[] booleans = list_peoject_check.toArray(new Boolean[size1]);
            // Starts all false, so the dialog always opens with nothing ticked, even after an
            // earlier confirmed choice.
            boolean[] checkedItems = new boolean[booleans.length];
            builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checkedItems[which] = isChecked;
                }
            });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    project_number = "";
                    String text = "";
                    // Ticked indexes are read against items and list_peoject_number together,
                    // which works because both were filled in the same loop.
                    for (int i = 0; i < items.length; i++) {
                        if (checkedItems[i]) {
                            text = text + items[i] + " ";
                            project_number = project_number + list_peoject_number.get(i) + ",";
                        }
                    }
                    tvSelectVarieties.setText(text);
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * 经营方式  餐饮 食用 单选dialog
     */
    private void initDialog_way() {
        // Single-choice list with no preselection (-1). Tapping an entry stores its code and
        // closes the dialog at once, so there is no confirm button.
        if (list_way != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (enterpriseType.equals("食品销售企业")) {
                builder.setTitle("请选择您的经营方式");
            } else if (enterpriseType.equals("餐饮服务单位")) {
                builder.setTitle("请选择您的经营类别");
            } else if (enterpriseType.equals("食用农产品销售企业")) {
                builder.setTitle("请选择您的经营方式");
            }
            int size = list_way.size();
            String[] items = list_way.toArray(new String[size]);
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The code comes from the parallel list at the same index as the tapped name.
                    way_number = list_way_number.get(which);
                    tvChooseToRun.setText(items[which]);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }
    }

    /**
     * 提交的经营范围  多选dialog
     */
    private void initDialog_category() {
        // Same tick-and-confirm pattern as initDialog_project, writing project_category and
        // tv_choose_to_category.
        if (list_category != null) {
            // The category codes are rebuilt when 确定 is pressed. The result goes to the server
            // as managetype for cold storage.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择您的经营类别");
            int size = list_category.size();
            String[] items = list_category.toArray(new String[size]);
            int size1 = list_category_check.size();
            Boolean[] booleans = list_category_check.toArray(new Boolean[size1]);
            boolean[] checkedItems = new boolean[booleans.length];
            builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checkedItems[which] = isChecked;
                }
            });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    project_category = "";
                    String text = "";
                    for (int i = 0; i < items.length; i++) {
                        if (checkedItems[i]) {
                            text = text + items[i] + " ";
                            project_category = project_category + list_category_number.get(i) + ",";
                        }
                    }
                    tv_choose_to_category.setText(text);
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * 冷库存储类型  多选dialog
     */
    private void initDialog_type() {
        // Mirrors initDialog_category for storage types, writing project_type and
        // tv_choose_to_type.
        if (list_type != null) {
            // The storage codes are rebuilt when 确定 is pressed and sent as managestate for cold
            // storage.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择您的冷库存储类型");
            int size = list_type.size();
            String[] items = list_type.toArray(new String[size]);
            int size1 = list_type_check.size();
            Boolean[] booleans = list_type_check.toArray(new Boolean[size1]);
            boolean[] checkedItems = new boolean[booleans.length];
            builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checkedItems[which] = isChecked;
                }
            });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    project_type = "";
                    String text = "";
                    for (int i = 0; i < items.length; i++) {
                        if (checkedItems[i]) {
                            text = text + items[i] + " ";
                            project_type = project_type + list_type_number.get(i) + ",";
                        }
                    }
                    tv_choose_to_type.setText(text);
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * 获取经营业态 单选dialog
     */
    private void initDialog_business_type() {
        if (list_business_type != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择您的经营业态");
            int size = list_business_type.size();
            String[] items = list_business_type.toArray(new String[size]);
            // Preselects the last chosen index, so reopening the dialog shows the previous pick.
            builder.setSingleChoiceItems(items, business_type_position, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    business_type_position = which;
                    business_type = list_business_type_number.get(which);
                    ed_regist_jyyt.setText(items[which]);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }
    }

    /**
     * Loads the regulator tree for SystemConfig.ORGCODE and flattens it into the picker's parallel
     * name and code lists. onCreate calls it once, and the lists are appended to rather than
     * cleared.
     */
    private void initOkHttp() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orgcode", SystemConfig.ORGCODE);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.REGULATOR, new IBeanCallBack<RegulatorBean>() {
            @Override
            public void success(String result, RegulatorBean regulatorBean) {
                Log.i("json", result);
                // The picker stays locked until this flag is true, whatever the list holds.
                terminalExistFlag = regulatorBean.isTerminalExistFlag();
                options1Items = regulatorBean.getOrgList();
                if (options1Items != null && options1Items.size() > 0) {
                    ArrayList<RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean> achildren = new ArrayList<>();
                    for (int i1 = 0; i1 < options1Items.size(); i1++) {
                        ArrayList<String> CityList = new ArrayList<>();
                        ArrayList<String> CityListId = new ArrayList<>();
                        ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
                        ArrayList<ArrayList<String>> Province_AreaListId = new ArrayList<>();
                        options1Items.get(i1).setAreaName(options1Items.get(i1).getOrgname());
                        // One helper list is reused for every top node as the child list of its
                        // inserted 全部 row, so it is emptied first.
                        if (achildren.size() != 0) {
                            achildren.clear();
                        }
                        // A top node with other than exactly one child gets a 全部 row at index 0
                        // carrying the top node's code. That row's only child is a 全部 leaf with
                        // the same code, and choosing it selects the top level.
                        if (!(options1Items.get(i1).getLowerList().size() == 1)) {
                            achildren.add(0, new RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean("全部", "全部", options1Items.get(i1).getOrgcode()));
                            options1Items.get(i1).getLowerList().add(0, new RegulatorBean.OrgListBean.LowerListBeanX("全部", "全部", options1Items.get(i1).getOrgcode(), achildren));
                        }
                        for (int c = 0; c < options1Items.get(i1).getLowerList().size(); c++) {
                            CityList.add(options1Items.get(i1).getLowerList().get(c).getOrgname());
                            CityListId.add(options1Items.get(i1).getLowerList().get(c).getOrgcode());
                            //添加区
                            ArrayList<String> City_AreaList = new ArrayList<>();
                            ArrayList<String> City_AreaListId = new ArrayList<>();
                            // Example: a top node T with children C1 (leaves L1, L2) and C2 (no
                            // leaves) yields the second level [全部, C1, C2]. The matching third
                            // levels are [全部], [全部, L1, L2] and [""].
                            if (options1Items.get(i1).getLowerList().get(c).getLowerList() != null && options1Items.get(i1).getLowerList().get(c).getLowerList().size() != 0) {
                                List<RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean> children = options1Items.get(i1).getLowerList().get(c).getLowerList();
                                // Prepends a 全部 leaf carrying the second-level code, except when
                                // the list has one entry and second-level row 0 is named 全部. This
                                // keeps the inserted 全部 row at a single leaf. The test reads row 0
                                // for every c, so a one-leaf child also gets no 全部 leaf while that
                                // row exists.
                                if (!(children.size() == 1 && options1Items.get(i1).getLowerList().get(0).getOrgname().equals("全部"))) {
                                    children.add(0, new RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean("全部", "全部", options1Items.get(i1).getLowerList().get(c).getOrgcode()));
                                }
                                for (int j = 0; j < children.size(); j++) {
                                    City_AreaList.add(children.get(j).getOrgname());
                                    City_AreaListId.add(children.get(j).getOrgcode());
                                }
                            } else {
                                // A childless second-level node gets one "" name so the picker
                                // column is not empty. The matching ID list gets one "" too, so
                                // both lists keep the same length.
                                City_AreaList.add("");
                                City_AreaListId.add("");
                            }
                            // Names and codes are appended together, so index i in each name list
                            // always matches index i in its code list.
                            Province_AreaList.add(City_AreaList);
                            Province_AreaListId.add(City_AreaListId);
                        }
                        // One entry per top node keeps options2Items and options3Items aligned
                        // with options1Items for the picker.
                        options2Items.add(CityList);
                        options2ItemsID.add(CityListId);
                        options3Items.add(Province_AreaList);
                        options3ItemsID.add(Province_AreaListId);
                    }
                }
            }

            @Override
            public void fail(String result) {
                UIHelper.showToast(result);
            }
        });
    }

    /**
     * Builds a new picker on each tap. The deepest real level wins: a 全部 or empty third column
     * falls back to the second column, and a 全部 second column falls back to the top node. Lower
     * regaddr levels are set to null so initRegister can tell how deep the choice went.
     */
    private void initPickerView() {
        mPvOptions = new OptionsPickerBuilder(GsRegisterActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options3Items.get(options1).get(options2).get(options3).equals("全部")
                        || options3Items.get(options1).get(options2).get(options3).isEmpty()) {
                    // Example: T / C1 / 全部 shows C1, sets tvRegulatorCode and regaddrzl to C1's
                    // code and regaddrdl to T's code, and leaves regaddrxl null. That passes for
                    // 外省 but is rejected for 本省.
                    if (options2Items.get(options1).get(options2).equals("全部")) {
                        tvRegulator.setText(options1Items.get(options1).getPickerViewText());
                        tvRegulatorCode = options1Items.get(options1).getOrgcode();
                        regaddrdl = options1Items.get(options1).getOrgcode();
                        regaddrzl = null;
                        regaddrxl = null;
                    } else {
                        tvRegulator.setText(options2Items.get(options1).get(options2));
                        tvRegulatorCode = options2ItemsID.get(options1).get(options2);
                        regaddrdl = options1Items.get(options1).getOrgcode();
                        regaddrzl = options2ItemsID.get(options1).get(options2);
                        regaddrxl = null;
                    }
                } else {
                    // A real third-level pick fills all three levels, which is the only case
                    // accepted for 本省.
                    tvRegulator.setText(options3Items.get(options1).get(options2).get(options3));
                    tvRegulatorCode = options3ItemsID.get(options1).get(options2).get(options3);
                    regaddrdl = options1Items.get(options1).getOrgcode();
                    regaddrzl = options2ItemsID.get(options1).get(options2);
                    regaddrxl = options3ItemsID.get(options1).get(options2).get(options3);
                }
                Log.i("TAG", options1Items.get(options1).getPickerViewText() + ":" + options1Items.get(options1).getOrgname());
                Log.i("TAG", options2Items.get(options1).get(options2) + ":" + options2ItemsID.get(options1).get(options2));
                Log.i("TAG", (options3Items.get(options1).get(options2).get(options3)) + ":" + (options3ItemsID.get(options1).get(options2).get(options3)));
            }
        }).setTitleText("地区选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        mPvOptions.setPicker(options1Items, options2Items, options3Items);
        mPvOptions.show();
    }


    /**
     * Validates in a fixed order and stops at the first problem with a dialog. Only when every
     * check passes does it build the type-specific request and post it. The checks that read
     * enterpriseType rely on the type spinner having reported a selection.
     */
    private void initRegister() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        createTime = simpleDateFormat.format(date);
        // Read once here, so validation and the request use the same values.
        businessLicense = etBusinessLicense.getText().toString();
        enterpriseName = etEnterpriseName.getText().toString();
        manageSite = etManageSite.getText().toString();
        longitude = tvLongitude.getText().toString();
        latitude = tvLatitude.getText().toString();
        regulator = tvRegulator.getText().toString();
        principal = etPrincipal.getText().toString();
        mailbox = etMailbox.getText().toString();
        linkman = etLinkman.getText().toString();
        contactNumber = etContactNumber.getText().toString();
        chooseToRun = tvChooseToRun.getText().toString();
        selectVarieties = tvSelectVarieties.getText().toString();
        licenseMark = etLicenseMark.getText().toString();
        licenseValidity = tvLicenseValidity.getText().toString();
        licenseIssuingDate = tvLicenseIssuingDate.getText().toString();
        approvedMark = tvApprovedMark.getText().toString();
        approvedValidity = tvApprovedValidity.getText().toString();
        approvedIssuingDate = tvApprovedIssuingDate.getText().toString();
        if (TextUtils.isEmpty(etBusinessLicense.getText().toString())) {
            showCustomDialog("统一信用代码不能为空");
        } else {
            // Outside EVN 6, the code must pass StringTool.isRegno. In EVN 6 it only needs 8 to 18
            // letters or digits, so "AB12345678" passes and "AB-1234" fails.
            if (SystemConfig.EVN != 6) {
                if (!StringTool.isRegno(businessLicense)) {
                    showCustomDialog("统一信用代码格式不正确");
                    return;
                }
            } else {
                //企业二级验证
                Pattern pattern_qiye = Pattern.compile("^[a-zA-Z0-9]{8,18}$");
                boolean result = pattern_qiye.matcher(businessLicense).matches();
                if (!result) {
                    showCustomDialog("统一信用代码格式不正确");
                    return;
                }
            }

            // Phone, password and confirmation are checked in turn. The confirmation compares
            // trimmed text, so surrounding spaces on either side do not count as a mismatch.
            if (TextUtils.isEmpty(et_enterprise_phone.getText().toString())) {
                showCustomDialog("企业绑定手机号不能为空");
            } else if (!StringTool.isMobileNumber(et_enterprise_phone.getText().toString())) {
                showCustomDialog("企业绑定手机号格式错误");
            } else if (TextUtils.isEmpty(et_login_password.getText().toString())) {
                showCustomDialog("登录密码不能为空");
            } else if (!PatternUtils.isPassword(et_login_password.getText().toString())) {
                showCustomDialog(getResources().getString(R.string.password_verify_tip));
            } else if (TextUtils.isEmpty(et_login_password_2.getText().toString())) {
                showCustomDialog("确认密码不能为空");
            } else if (!et_login_password.getText().toString().trim().equals(
                    et_login_password_2.getText().toString().trim())) {
                showCustomDialog("确认密码和登录密码不一致");
            } else if (TextUtils.isEmpty(enterpriseName)) {
                showCustomDialog("企业名称不能为空");
            } else if (TextUtils.isEmpty(manageSite)) {
                showCustomDialog("经营地址不能为空");
                Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(longitude)) {
                // The coordinates come from the map screen or from geocoding. An address that
                // geocodes to no match clears them, and submission stops here.
                showCustomDialog("请您定位自己的经度或者纬度");
            } else if (TextUtils.isEmpty(latitude)) {
                showCustomDialog("请您定位自己的经度或者纬度");
            } else {
                // 本省 requires a leaf regulator with all three levels set. Any other province flag
                // needs only the top level.
                if (province_discern.equals("1")) {
                    //本省企业 必须选中到最后一级监管机构
                    if (TextUtils.isEmpty(regaddrdl) || TextUtils.isEmpty(regaddrzl) || TextUtils.isEmpty(regaddrxl)) {
                        showCustomDialog("请您选择最后一级监管机构");
                        return;
                    }
                } else if (TextUtils.isEmpty(regaddrdl)) {
                    showCustomDialog("请您选择监管机构");
                    Toast.makeText(this, "请您选择监管机构", Toast.LENGTH_SHORT).show();
                    return;
                }

                LogUtil.e("监管机构：", tvRegulatorCode);
                // These contact and business-licence checks apply to every type. The email field
                // is never checked.
                if (TextUtils.isEmpty(principal)) {
                    showCustomDialog("负责人不能为空");
                } else if (TextUtils.isEmpty(linkman)) {
                    showCustomDialog("联系人不能为空");
                } else if (TextUtils.isEmpty(contactNumber)) {
                    showCustomDialog("联系电话不能为空");
                } else if (TextUtils.isEmpty(licenseMark)) {
                    showCustomDialog("证照信息证照号不能为空");
                } else if (TextUtils.isEmpty(licenseValidity)) {
                    showCustomDialog("证照信息有效日期不能为空");
                } else if (TextUtils.isEmpty(licenseIssuingDate)) {
                    showCustomDialog("证照信息签发日期不能为空");
                } else if (TextUtils.isEmpty(OpenPhotos_Path)) {
                    showCustomDialog("证照信息营业执照不能为空");
                } else {
                    // Cold storage checks its own four fields and skips the operating-licence
                    // checks, and sales skips those checks too. Every other type must supply the
                    // number, both dates and the licence photo.
                    if (enterpriseType.equals("第三方冷库")) {
                        if (label_cold_total.getText().length() == 0) {
                            showCustomDialog("冷库库容不能为空");
                            return;
                        }
                        if (label_cold_area.getText().length() == 0) {
                            showCustomDialog("冷库面积不能为空");
                            return;
                        }
                        if (tv_choose_to_category.getText().length() == 0) {
                            showCustomDialog("经营类别不能为空");
                            return;
                        }
                        if (tv_choose_to_type.getText().length() == 0) {
                            showCustomDialog("冷库存储类型不能为空");
                            return;
                        }
                    } else if (!enterpriseType.equals("食品销售企业")) {
                        // These four operating-licence checks run only for production, catering
                        // and edible farm produce.
                        if (TextUtils.isEmpty(approvedMark)) {
                            showCustomDialog("许可证信息证照号不能为空");
                            return;
                        } else if (TextUtils.isEmpty(approvedValidity)) {
                            showCustomDialog("许可证信息有效日期不能为空");
                            return;
                        } else if (TextUtils.isEmpty(approvedIssuingDate)) {
                            showCustomDialog("许可证信息签发日期不能为空");
                            return;
                        } else if (TextUtils.isEmpty(ApprovedPhotos_Path)) {
                            showCustomDialog("许可证信息营业执照不能为空");
                            return;
                        }
                    }
                    // Only 食品生产企业 requires the detailed-statement upload.
                    if (TextUtils.isEmpty(DetailedStatement_Path) && enterpriseType.equals("食品生产企业")) {
                        showCustomDialog("食品生产许可品种明细表不能为空");
                    } else {
                        //经营方式/经营类别不能为空
                        if (TextUtils.isEmpty(chooseToRun)) {
                            // Production and cold storage have no method row, so an empty
                            // chooseToRun blocks only the other three types.
                            if (enterpriseType.equals("食品销售企业")) {
                                showCustomDialog("经营方式不能为空");
                                return;
                            } else if (enterpriseType.equals("餐饮服务单位")) {
                                showCustomDialog("经营类别不能为空");
                                return;
                            } else if (enterpriseType.equals("食用农产品销售企业")) {
                                showCustomDialog("经营方式不能为空");
                                return;
                            }
                        }
                        // Sales must pick a business form; after that, every type needs at least
                        // one items entry.
                        if (enterpriseType.equals("食品销售企业") && ed_regist_jyyt.getText().length() == 0) {//经营业态必选判断
                            showCustomDialog("经营业态不能为空");
                        } else if (TextUtils.isEmpty(selectVarieties)) {
                            if (enterpriseType.equals("食品生产企业")) {
                                showCustomDialog("生产品种不能为空");
                            } else if (enterpriseType.equals("食品销售企业")) {
                                showCustomDialog("经营项目不能为空");
                            } else if (enterpriseType.equals("餐饮服务单位")) {
                                showCustomDialog("经营项目不能为空");
                            } else if (enterpriseType.equals("食用农产品销售企业")) {
                                showCustomDialog("经营范围不能为空");
                            } else if (enterpriseType.equals("第三方冷库")) {
                                showCustomDialog("经营项目不能为空");
                            }
                        } else if (TextUtils.isEmpty(businessLicense)) {
                            showCustomDialog("营业执照注册号不能为空");
                        } else {
                            // Phone and password are encoded with SystemConfig.String_key before
                            // sending. These locals shadow the fields of the same names.
                            String phone = Encoder.encode(SystemConfig.String_key, et_enterprise_phone.getText().toString());
                            String password = Encoder.encode(SystemConfig.String_key, et_login_password.getText().toString());
                            HashMap<String, String> params = new HashMap<>();
                            params.put("phone", phone);
                            params.put("password", password);
                            // The five branches share the identity, address, regulator and
                            // business-licence keys. They differ in their licence-type codes, in
                            // where managetype and managestate come from, and in the
                            // optional-licence fallback.
                            if (enterpriseType.equals("食品生产企业")) {
                                params.put("createtime", createTime);
                                params.put("regaddrdl", regaddrdl);
                                params.put("regaddrzl", regaddrzl);
                                params.put("regaddrxl", regaddrxl);
                                params.put("enttype", type);
                                params.put("isworkshop", whether1);
                                params.put("regno", businessLicense);
                                params.put("entname", enterpriseName);
                                params.put("addr", manageSite);
                                params.put("lang", longitude);
                                params.put("lat", latitude);
                                params.put("princeflag", province_discern);
                                params.put("localadm", tvRegulatorCode);
                                params.put("fzr", principal);
                                params.put("email", mailbox);
                                params.put("linkman", linkman);
                                params.put("linktel", contactNumber);
                                // For production, attr3 carries the detailed-statement path,
                                // whereas cold storage uses attr3 for its area.
                                params.put("attr3", DetailedStatement_Path);
                                params.put("managerange", project_number);
                                params.put("bustype", licenseType);
                                params.put("buslicno", licenseMark);
                                params.put("buslicexpiry", licenseValidity);
                                params.put("buslicesign", licenseIssuingDate);
                                params.put("buspicpath", OpenPhotos_Path);
                                params.put("lictype", approvedType_sc);
                                params.put("liclicno", approvedMark);
                                params.put("liclicexpiry", approvedValidity);
                                params.put("liclicesign", approvedIssuingDate);
                                params.put("licpicpath", ApprovedPhotos_Path);
                            } else if (enterpriseType.equals("食品销售企业")) {
                                params.put("createtime", createTime);
                                params.put("regaddrdl", regaddrdl);
                                params.put("regaddrzl", regaddrzl);
                                params.put("regaddrxl", regaddrxl);
                                params.put("enttype", type);
                                params.put("isworkshop", whether1);
                                params.put("regno", businessLicense);
                                params.put("entname", enterpriseName);
                                params.put("addr", manageSite);
                                params.put("lang", longitude);
                                params.put("lat", latitude);
                                params.put("princeflag", province_discern);
                                params.put("localadm", tvRegulatorCode);
                                params.put("fzr", principal);
                                params.put("email", mailbox);
                                params.put("linkman", linkman);
                                params.put("linktel", contactNumber);
                                params.put("managetype", way_number);
                                params.put("managerange", project_number);
                                params.put("bustype", licenseType);
                                params.put("buslicno", licenseMark);
                                params.put("buslicexpiry", licenseValidity);
                                params.put("buslicesign", licenseIssuingDate);
                                params.put("buspicpath", OpenPhotos_Path);
                                params.put("lictype", approvedType_lt);
                                //配合供销冷链通用，流通需要带到下面的字段liclicno等
                                if (StringUtils.isEmpty(approvedMark) || StringUtils.isEmpty(approvedValidity) || StringUtils.isEmpty(approvedIssuingDate) || StringUtils.isEmpty(ApprovedPhotos_Path)) {
                                    // Sales fallback: if any of the four operating-licence values
                                    // is empty, all four are taken from the business licence
                                    // instead. For example, a number prefilled from licno with no
                                    // validity date sends licenseMark, licenseValidity,
                                    // licenseIssuingDate and OpenPhotos_Path.
                                    params.put("liclicno", licenseMark);
                                    params.put("liclicexpiry", licenseValidity);
                                    params.put("liclicesign", licenseIssuingDate);
                                    params.put("licpicpath", OpenPhotos_Path);
                                } else {
                                    params.put("liclicno", approvedMark);
                                    params.put("liclicexpiry", approvedValidity);
                                    params.put("liclicesign", approvedIssuingDate);
                                    params.put("licpicpath", ApprovedPhotos_Path);
                                }
                                params.put("attr4", whether3);
                                params.put("managestate", business_type);
                            } else if (enterpriseType.equals("餐饮服务单位")) {
                                params.put("createtime", createTime);
                                params.put("regaddrdl", regaddrdl);
                                params.put("regaddrzl", regaddrzl);
                                params.put("regaddrxl", regaddrxl);
                                params.put("enttype", type);
                                params.put("isworkshop", whether1);
                                // Catering is the only branch that sends iscanteen and islease.
                                params.put("iscanteen", whether2);
                                params.put("islease", whether3);
                                params.put("regno", businessLicense);
                                params.put("entname", enterpriseName);
                                params.put("addr", manageSite);
                                params.put("lang", longitude);
                                params.put("lat", latitude);
                                params.put("princeflag", province_discern);
                                params.put("localadm", tvRegulatorCode);
                                params.put("fzr", principal);
                                params.put("email", mailbox);
                                params.put("linkman", linkman);
                                params.put("linktel", contactNumber);
                                params.put("managetype", way_number);
                                params.put("managerange", project_number);
                                params.put("bustype", licenseType_cy);
                                params.put("buslicno", licenseMark);
                                params.put("buslicexpiry", licenseValidity);
                                params.put("buslicesign", licenseIssuingDate);
                                params.put("buspicpath", OpenPhotos_Path);
                                params.put("lictype", approvedType_cy);
                                params.put("liclicno", approvedMark);
                                params.put("liclicexpiry", approvedValidity);
                                params.put("liclicesign", approvedIssuingDate);
                                params.put("licpicpath", ApprovedPhotos_Path);
                            } else if (enterpriseType.equals("食用农产品销售企业")) {
                                params.put("createtime", createTime);
                                params.put("regaddrdl", regaddrdl);
                                params.put("regaddrzl", regaddrzl);
                                params.put("regaddrxl", regaddrxl);
                                params.put("enttype", type);
                                params.put("isworkshop", whether1);
                                params.put("regno", businessLicense);
                                params.put("entname", enterpriseName);
                                params.put("addr", manageSite);
                                params.put("lang", longitude);
                                params.put("lat", latitude);
                                params.put("princeflag", province_discern);
                                params.put("localadm", tvRegulatorCode);
                                params.put("fzr", principal);
                                params.put("email", mailbox);
                                params.put("linkman", linkman);
                                params.put("linktel", contactNumber);
                                params.put("managetype", way_number);
                                params.put("managerange", project_number);
                                params.put("bustype", licenseType);
                                params.put("buslicno", licenseMark);
                                params.put("buslicexpiry", licenseValidity);
                                params.put("buslicesign", licenseIssuingDate);
                                params.put("buspicpath", OpenPhotos_Path);
                                params.put("lictype", approvedType_xs);
                                params.put("liclicno", approvedMark);
                                params.put("liclicexpiry", approvedValidity);
                                params.put("liclicesign", approvedIssuingDate);
                                params.put("licpicpath", ApprovedPhotos_Path);
                            } else if (enterpriseType.equals("第三方冷库")) {
                                params.put("createtime", createTime);
                                params.put("regaddrdl", regaddrdl);
                                params.put("regaddrzl", regaddrzl);
                                params.put("regaddrxl", regaddrxl);
                                params.put("enttype", type);
                                params.put("isworkshop", whether1);
                                params.put("regno", businessLicense);
                                params.put("entname", enterpriseName);
                                params.put("addr", manageSite);
                                params.put("lang", longitude);
                                params.put("lat", latitude);
                                params.put("princeflag", province_discern);
                                params.put("localadm", tvRegulatorCode);
                                params.put("fzr", principal);
                                params.put("email", mailbox);
                                params.put("linkman", linkman);
                                params.put("linktel", contactNumber);
                                // Sales fills managetype and managestate from its method and
                                // business form. Cold storage fills them from its two multi-choice
                                // dialogs instead.
                                params.put("managetype", project_category);
                                params.put("managestate", project_type);
                                params.put("managerange", project_number);
                                params.put("attr2", label_cold_total.getText().toString());
                                params.put("attr3", label_cold_area.getText().toString());
                                params.put("bustype", licenseType);
                                params.put("buslicno", licenseMark);
                                params.put("buslicexpiry", licenseValidity);
                                params.put("buslicesign", licenseIssuingDate);
                                params.put("buspicpath", OpenPhotos_Path);
                                params.put("lictype", approvedType_lk);
                                // The cold-storage fallback looks only at the licence number.
                                // Because initToolBar prefills that number from licno, a non-empty
                                // licno selects the operating-licence values even when their dates
                                // or photo are empty.
                                if (StringUtils.isEmpty(approvedMark)) {
                                    params.put("liclicno", licenseMark);
                                    params.put("liclicexpiry", licenseValidity);
                                    params.put("liclicesign", licenseIssuingDate);
                                    params.put("licpicpath", OpenPhotos_Path);
                                } else {
                                    params.put("liclicno", approvedMark);
                                    params.put("liclicexpiry", approvedValidity);
                                    params.put("liclicesign", approvedIssuingDate);
                                    params.put("licpicpath", ApprovedPhotos_Path);
                                }
                            }
                            LogUtil.e("tag", "url: " + SystemConfig.URL.USER_REGISTER);
                            // 只记录参数名，不记录手机号和密码
                            LogUtil.e("tag", "initRegister: " + params.keySet());
                            // The dialog cannot be cancelled by the user, so the form stays
                            // blocked until success or fail dismisses it.
                            progressDialog.setMessage("正在提交数据，请稍候");
                            progressDialog.show();
                            OKHttp3Task.newInstance(params, this.getMainLooper()).test().responseBean(SystemConfig.URL.USER_REGISTER, new IBeanCallBack<RegisterGsBean>() {
                                @Override
                                public void success(String result, RegisterGsBean registerGsBean) {
                                    progressDialog.dismiss();
                                    // A true terminalExistFlag means registration went through:
                                    // the server message is toasted and the password login screen
                                    // opens. Otherwise the message plus a retry hint goes to
                                    // showCustomDialogFinish, and a failed request takes the same
                                    // route.
                                    if (registerGsBean.isTerminalExistFlag()) {
                                        // 终端账户信息存在
                                        Toast.makeText(GsRegisterActivity.this, registerGsBean.getErrMessage(), Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(GsRegisterActivity.this, CY_PwdLoginActivity.class);
                                        startActivity(intent);
                                    } else {
                                        // 终端账户信息不存在
                                        showCustomDialogFinish(registerGsBean.getErrMessage() + ",请重新注册");
                                    }
                                }

                                @Override
                                public void fail(String result) {
                                    progressDialog.dismiss();
                                    showCustomDialogFinish(result + ",请重新注册");
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the image selector with the camera option. Its result returns to onActivityResult
     * under request code 200 and goes to the slot in imgTag.
     */
    private void choseItemsByPic() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);// 单选
        startActivityForResult(intent, 200);
    }


    /**
     * 设置对话框
     */
    private void setProgressDialog() {
        // Must run before any request that shows the dialog.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("系统提示");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("正在加载，请稍候");
        // The back key cannot close the dialog, so only the request callbacks do.
        this.progressDialog.setCancelable(false);
        this.spUnitDialog = new AlertDialog.Builder(this);
    }


    /**
     * 根据统一信用代码查询企业信息
     */
    private void getSyncEnterData_1() {
        // Looks up the entered code on QUERY_REGISTER_NO and prefills the name, address, principal
        // and licence number. It is reachable only from the lookup button shown for EVN 6, where
        // the address watcher also exists.
        if (etBusinessLicense.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG).show();
        } else {
            // Hides the keyboard so the progress dialog and any result dialog are not covered.
            hideSoftInput(this);
            String url = SystemConfig.URL.QUERY_REGISTER_NO;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("regno", etBusinessLicense.getText().toString());
            LogUtil.e("params", params.toString());
            progressDialog.setMessage("正在查询数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    progressDialog.cancel();
                    showCustomDialog(GsRegisterActivity.this, "查询失败，请重试");
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // After the dialog closes, a null parse result does nothing more. A false
                    // terminalExistFlag or a missing list object shows the server message instead.
                    progressDialog.cancel();
                    EnterDetailBean baseEntity = JSONHelper.getObject(result, EnterDetailBean.class);
                    if (baseEntity != null) {
                        if (baseEntity.isTerminalExistFlag()) {
                            if (baseEntity.getListObject() != null) {
                                EnterDetailBean.SsEnterBaseInfo enter = baseEntity.getListObject().getEnter();
                                EnterDetailBean.SsEnterBaseInfo lice = baseEntity.getListObject().getLice();
                                if (enter != null) {
                                    // Setting the address fires the watcher installed by initView,
                                    // which geocodes the address and fills the coordinates.
                                    etEnterpriseName.setText(enter.getEntname());
                                    etManageSite.setText(enter.getAddr());
                                    etPrincipal.setText(enter.getFzr());
                                }
                                if (lice != null) {
                                    // The business-licence number field receives the regno of the
                                    // licence record, not the code the user searched with.
                                    etLicenseMark.setText(lice.getRegno());
                                }
                            } else {
                                showCustomDialog(GsRegisterActivity.this, baseEntity.getErrMessage());
                            }
                        } else {
                            showCustomDialog(GsRegisterActivity.this, baseEntity.getErrMessage());
                        }

                    }
                }
            });
        }
    }

    /**
     * 查询统一信用代码是否已注册
     */
    private void getSyncEnterData_2() {
        String url = SystemConfig.URL.QUERY_FR_BY_NO;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("regno", etBusinessLicense.getText().toString());
        params.addBodyParameter("enttype", type);
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showCustomDialog(GsRegisterActivity.this, "查询失败，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                QueryRegnoBean baseEntity = JSONHelper.getObject(result, QueryRegnoBean.class);
                if (baseEntity != null) {
                    if (baseEntity.isMsg()) {
                        showCustomDialog(GsRegisterActivity.this, "此统一社会信用代码/登录号可以注册使用");
                    } else {
                        showCustomDialog(GsRegisterActivity.this, "已存在此统一社会信用代码/登录号注册信息");
                    }
                } else {
                    showCustomDialog(GsRegisterActivity.this, "查询失败，请重试");
                }
            }
        });
    }

    private void initEnter(EnterDetailBean.ListObjectBean listObject) {

        etEnterpriseName.setText(listObject.getManufacturer().getEntname());
        etPrincipal.setText(listObject.getManufacturer().getFzr());
        etManageSite.setText(listObject.getManufacturer().getAddr());
    }

    /**
     * Registers the geocode callbacks; only forward geocoding updates the form.
     */
    private void initMapLatLnt() {
        geoCoderSearch = new GeocodeSearch(this);
        geoCoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            /**
             * 逆地理编码回调
             */
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                    }
                }
            }

            /**
             * 地理编码回调
             */
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Only result code 1000 is handled; any other code leaves the coordinates as they
                // were.
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        // The first match wins, and its point fills mLat, mLang and the two
                        // coordinate views.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        if (address != null) {
                            mLat = address.getLatLonPoint().getLatitude();
                            mLang = address.getLatLonPoint().getLongitude();
                            LogUtil.e("地理转码---", "经度==" + mLang + "--纬度==" + mLat);

                            StringBuilder strBuilder = new StringBuilder();
                            strBuilder.append(address.getCity() + ":" + address.getDistrict() + ";" + address.getFormatAddress() + ";" + address.getLevel());

                            LogUtil.e("地理转码---", "经度==" + address.getAdcode() + "--纬度==" + address.getBuilding() + strBuilder);

                            tvLongitude.setText(mLang + "");
                            tvLatitude.setText(mLat + "");
                        }
                    } else {
                        // A handled search with no match clears both coordinates. initRegister
                        // then asks the user to locate until a later edit or the map screen fills
                        // them again.
                        tvLongitude.setText("");
                        tvLatitude.setText("");
                    }
                }
            }
        });

    }

    /**
     * 响应地理编码
     */
    public void getLatLnt(String name) {
        // geoCoderSearch must already have been created by initMapLatLnt. The query is limited to
        // the fixed region given as the second argument, and its answer lands in
        // onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(name, "江西");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geoCoderSearch.getFromLocationNameAsyn(query);// 设置异步请求
    }

}
