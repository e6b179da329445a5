/*
 * Lets the user edit an already registered food business record. It loads the current record from
 * the server, fills the form, lets the user change fields, photos and the supervising regulator,
 * and then posts everything back. onCreate binds views, reads intent extras, builds dialogs and
 * wires spinner listeners, then getInfoData requests the record. Its success path, bindUpholdView,
 * reads the business type, and that type decides which rows are visible and which dictionary lists
 * (initOkHttp_way, initOkHttp_peoject) are fetched; it also starts the regulator tree request
 * (initOkHttp). Spinners, dialogs, the picker and the upload callbacks all write shared string
 * fields (codes, server photo paths, regulator codes). initRegister validates those fields and
 * copies them into one JSON body laid out by business type.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import cn.mellavan.bright_kitchen.bean.RegulatorBean;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.common.widget.CommonDialog;
import cn.mellavan.cybiz.app.common.entity.CY_UserInfoResult;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ningxia.bean.EnterDetailBean;
import cn.mellavan.scbiz.app.ui.R;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The lint suppression covers the switch over view ids in onClick.
 */
@SuppressLint("NonConstantResourceId")
public class GsStoreEditActivity extends CustomActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout mCcwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView mCcwbCommonTitleBarTvTitle;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;                           //右边文字
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;

    @BindView(R.id.spinner_enterprise_type)
    Spinner spinnerEnterpriseType;
    @BindView(R.id.et_enterprise_type)
    TextView et_enterprise_type;  //企业类型：1工业  2零售  3餐饮  6食用农贸品零售

    @BindView(R.id.spinner_whether1)
    Spinner spinnerWhether1;  //是否小作坊  是否小销售店  是否小作餐饮
    @BindView(R.id.tv_whether1)
    TextView tvWhether1;
    @BindView(R.id.ll_whether1)
    LinearLayout llWhether1;

    @BindView(R.id.spinner_whether2)
    Spinner spinnerWhether2;  //是否小作坊  是否销售店卖二次加工食品  是否小作餐饮
    @BindView(R.id.ll_whether2)
    LinearLayout llWhether2;

    @BindView(R.id.et_business_license)
    TextView etBusinessLicense;   //营业执照注册号

    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;

    @BindView(R.id.tv_btn_check)
    TextView tv_btn_check;      //验证按钮

    @BindView(R.id.spinner_business_license)
    Spinner spinnerBusinessLicense;  //营业执照注册号

    @BindView(R.id.et_enterprise_phone)
    EditText et_enterprise_phone;    //企业绑定手机号

    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;    //企业名称

    @BindView(R.id.et_manage_site)
    EditText etManageSite;        //经营地址

    @BindView(R.id.tv_longitude)
    TextView tvLongitude;        //定位后的经度

    @BindView(R.id.tv_latitude)
    TextView tvLatitude;         //定位后的纬度

    @BindView(R.id.tv_location)
    ImageView tvLocation;         //定位按钮

    @BindView(R.id.spinner_province_discern)
    Spinner spinnerProvinceDiscern;     //本省外省低
    /**
     * Sent as princeflag. The province spinner writes "1" or "2", while bindUpholdView writes "1"
     * or "0" from the record. Only "1" makes initRegister demand all three regulator levels; any
     * other value needs just the top level.
     */
    private String province_discern = "1";//默认本省

    @BindView(R.id.tv_regulator)
    TextView tvRegulator;      //隶属监管机构

    @BindView(R.id.et_principal)
    EditText etPrincipal;     //经营人/负责人

    @BindView(R.id.et_mailbox)
    EditText etMailbox;     //邮箱

    @BindView(R.id.et_linkman)
    EditText etLinkman;     //联系人

    @BindView(R.id.et_contact_number)
    EditText etContactNumber;     //联系电话

    @BindView(R.id.apinner_license_type_cy)
    Spinner apinnerLicenseTypeCy;  //证照类型 餐饮
    /**
     * The listener in initData reads this array by spinner position, so the spinner's entries must
     * be in the same order; the chosen label is mapped to the code kept in licenseType_cy.
     */
    String[] licenseTypeSpinner_list_cy = {"营业执照",
            "机关事业单位法人证书", "民办非企业单位登记证"};

    @BindView(R.id.ll_detailed_statement)
    LinearLayout llDetailedStatement;    //食品安全相关资质明细表

    @BindView(R.id.iv_detailed_statement)
    ImageView ivDetailedStatement;

    @BindView(R.id.ll_business_pattern)
    LinearLayout llBusinessPattern;    //经营方式

    @BindView(R.id.tv_business_pattern)
    TextView tvBusinessPattern;

    @BindView(R.id.tv_choose_to_run)
    TextView tvChooseToRun;     //选择经营方式

    @BindView(R.id.tv_production_variety)
    TextView tvProductionVariety;    //经营项目

    @BindView(R.id.spinner_license_type)
    Spinner spinnerLicenseType;    //证照类型    生产中证件类型
    String[] licenseTypeSpinner_list = {"营业执照"};
    /**
     * Sent as bustype for every business type except catering. The spinner listener sets it, and
     * the loaded business licence's type overwrites it when present.
     */
    private String licenseType;   //营业执照类型

    @BindView(R.id.et_license_mark)
    EditText etLicenseMark;     //证照信息证照号

    @BindView(R.id.tv_license_validity)
    TextView tvLicenseValidity;    //证照信息有效日期

    @BindView(R.id.ll_license_issuing_date)
    LinearLayout llLicenseIssuingDate;

    @BindView(R.id.tv_license_issuing_date)
    TextView tvLicenseIssuingDate;    //证照信息签发日期

    @BindView(R.id.iv_open_photos)
    ImageView ivOpenPhotos;

    @BindView(R.id.look_big_img_1)
    TextView look_big_img_1;

    @BindView(R.id.spinner_approved_type_sc)
    Spinner spinnerApprovedTypeSc;     //生产中许可证类型
    /**
     * Only the approvedType_* field that matches enterpriseType is sent as lictype; the other
     * three are filled but ignored on submit.
     */
    private String approvedType_sc;
    String[] approvedTypeSpinner_list_sc = {"生产许可证", "食品小作坊登记证"};

    @BindView(R.id.spinner_approved_type_lt)
    Spinner spinnerApprovedTypeLt;     //流通中许可证类型
    private String approvedType_lt;
    String[] approvedTypeSpinner_list_lt = {"流通许可证", "食品经营许可证", "食盐批发许可证"
            , "食品小经营店登记证", "其他许可证"};

    @BindView(R.id.spinner_approved_type_cy)
    Spinner spinnerApprovedTypeCy;     //餐饮中许可证类型
    private String approvedType_cy;
    String[] approvedTypeSpinner_list_cy = {"食品经营许可证", "餐饮服务许可证", "食品小经营店登记证"};

    @BindView(R.id.spinner_approved_type_xs)
    Spinner spinnerApprovedTypeXs;     //销售中许可证类型
    private String approvedType_xs;
    String[] approvedTypeSpinner_list_xs = {"食品经营许可证"};

    @BindView(R.id.tv_select_varieties)
    TextView tvSelectVarieties;     //选择品种

    @BindView(R.id.long_date)
    CheckBox long_date;

    @BindView(R.id.tv_approved_mark)
    EditText tvApprovedMark;     //许可证信息证照号

    @BindView(R.id.tv_approved_validity)
    TextView tvApprovedValidity;    //许可证信息有效日期

    @BindView(R.id.tv_approved_issuing_date)
    TextView tvApprovedIssuingDate;    //许可证信息签发日期

    @BindView(R.id.iv_approved_photos)
    ImageView ivApprovedPhotos;

    @BindView(R.id.look_big_img_2)
    TextView look_big_img_2;

    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;     //确定按钮

    @BindView(R.id.tv_register_gs)
    TextView tvRegisterGs;

    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;

    /**
     * Shown by uploadPic while a photo is posted and cancelled in both its success and error
     * callbacks; it is built as non-cancelable in setProgressDialog.
     */
    private ProgressDialog progressDialog;
    private AlertDialog.Builder spUnitDialog;
    /**
     * Photo slot for the next selector result: 1 detail sheet, 2 business licence photo, 3 permit
     * photo. It is set only when camera permission is granted and read by addPicView when the
     * selector returns.
     */
    private int imgTag;

    /**
     * Assigned in initView and used by getInfoData's request and callbacks, so initView must run
     * before getInfoData.
     */
    private Context mContext;

    /**
     * Codes parsed from the saved managerange string in bindUpholdView; initOkHttp_peoject turns
     * them back into names once the dictionary arrives.
     */
    private List<String> list_peoject_number_get;

    /**
     * Parallel lists: entry i of each name list belongs to entry i of the matching code list (and
     * of the check list). Each dictionary response replaces them.
     */
    private ArrayList<String> list_way;
    private ArrayList<String> list_way_number;
    private ArrayList<String> list_peoject;
    private ArrayList<String> list_peoject_number;
    private ArrayList<Boolean> list_peoject_check;

    /**
     * Last coordinates returned by the map screen; they reach the text views only when both parse
     * to non-zero numbers.
     */
    private String lang = "", lat = "";

    /**
     * Dictionary type keys sent as dtype; bindUpholdView picks the pair that matches the loaded
     * business type.
     */
    private String way_lt = "FS_MANAGETYPE", way_cy = "FS_MANAGECATEGORY", way_xs = "FS_MANAGETYPE";
    private String project_sc = "FS_PROTYPE",
            project_lt = "FS_MANAGERANGE",
            project_cy = "FS_MANAGERANGE",
            project_xs = "FS_MANAGERANGE_NCP";

    /**
     * Business type code from the loaded record ("1", "2", "3" or "6"), sent back unchanged as
     * enttype.
     */
    private String type;              //企业类型
    String[] enterpriseTypeSpinner_list = {"食品生产企业", "食品销售企业",
            "餐饮服务单位", "食用农产品销售企业"};
    private String enterpriseType;
    /**
     * Regulator codes at three levels. Intent extras fill them first, the loaded record replaces
     * them, and the picker replaces them again, setting lower levels to null when a higher level
     * is picked.
     */
    private String regaddrdl, regaddrzl, regaddrxl;
    private String city, district, suo;

    String[] whetherSpinner_list1 = {"是", "否"};
    /**
     * Sent as isworkshop, "1" for the first spinner entry and "0" for the second.
     */
    private String whether1;   //  是否小作坊  是否小销售店  是否小作餐饮
    String[] whetherSpinner_list2 = {"是", "否"};
    /**
     * Sent as iscanteen, only for catering units.
     */
    private String whether2;   //  是否小作坊  是否小销售店  是否小作餐饮

    String[] provinceDiscernSpinner_list = {"本省", "外省"};

    /**
     * Picker data built by initOkHttp. options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(j) holds the district names of city j. Each ID list mirrors its
     * name list index for index.
     */
    List<RegulatorBean.OrgListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsID = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsID = new ArrayList<>();
    private OptionsPickerView mPvOptions;
    /**
     * Most specific non-empty regulator code, sent as localadm.
     */
    private String tvRegulatorCode;
    /**
     * Stays false until the regulator request succeeds with the server's flag set; onClick will
     * not open the picker before that.
     */
    private boolean terminalExistFlag;

    /**
     * id comes from the loaded record and goes back through Encoder.decode. The other fields are a
     * snapshot of the form that initRegister takes just before validating.
     */
    private String id, phone = "", licno = "", password = "", createTime, businessLicense = "", enterpriseName = "", manageSite = "", longitude = "", latitude = "", regulator = "",
            principal = "", mailbox = "", linkman = "", contactNumber = "", chooseToRun = "",
            selectVarieties = "", licenseMark = "", licenseValidity = "", licenseIssuingDate = "",
            approvedMark = "", approvedValidity = "", approvedIssuingDate = "",
            licenseType_cy;
    /**
     * Sent as managetype and managerange. Both are preloaded from the record, so untouched choices
     * are submitted as they were; the project dialog rebuilds project_number with a trailing
     * comma.
     */
    private String way_number = "", project_number = "";//规则

    /**
     * Server paths of the three photos, from an upload or from the loaded record; empty means no
     * photo. The business licence and permit paths are always required, the detail sheet only for
     * production.
     */
    private String DetailedStatement_Path = "", OpenPhotos_Path = "", ApprovedPhotos_Path = "";

    /**
     * Kept so a new failure dialog first dismisses the one already showing.
     */
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gs_store_edit);
        // Binding has to come first because handleIntent already writes to tvRegulator, and
        // initView must precede getInfoData because the request uses mContext.
        ButterKnife.bind(this);
        handleIntent();
        setProgressDialog();
        initToolBar();
        initView();
        initData();
        getInfoData();
    }


    /**
     * Picks the most specific regulator code and name present in the extras. For example, with
     * regaddrxl empty and regaddrzl "B", the code becomes "B". The loaded record replaces these
     * values later.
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
     * Sets the status bar colour, and sets the title text only when SystemConfig.EVN is not 1.
     * Also reads the phone, licence number and password extras.
     */
    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        if (SystemConfig.EVN != 1) {
            mCcwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_admin_store));
        }

        Intent intent = getIntent();
        phone = intent.getStringExtra("firstphone");
        licno = intent.getStringExtra("firstlicno");
        password = intent.getStringExtra("password");

        // Prefills the permit number from the intent; bindUpholdView overwrites it when the record
        // includes a permit.
        tvApprovedMark.setText(licno);
        int[] intarray = {R.id.iv_detailed_statement_tv,
                R.id.label_tv1, R.id.label_tv2, R.id.label_tv2_1, R.id.label_tv3, R.id.label_tv4, R.id.label_tv5,
                R.id.label_tv6, R.id.label_tv7, R.id.label_tv9, R.id.label_tv10,
                R.id.label_tv11, R.id.label_tv12, R.id.label_tv13, R.id.label_tv14,
                R.id.label_tv16, R.id.label_tv17, R.id.label_tv18,
                R.id.label_tv19, R.id.label_tv20, R.id.label_tv21,
                R.id.label_tv,};
        // The array lists every label view that gets the required-field marker.
        StringTool.updateLabelTextView(GsStoreEditActivity.this, intarray);//为标题添加*
    }

    /**
     * Each listener maps the label at the selected position to the code the server expects.
     * Because a Spinner also reports its initial selection, each code field gets its first entry's
     * code even if the user never touches the spinner.
     */
    private void initData() {
        long_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box fills the licence validity with a fixed far-future date, and
                // unticking clears it, so the validity check in initRegister fails again until a
                // date is picked.
                if (isChecked) {
                    tvLicenseValidity.setText("2099-12-31");
                } else {
                    tvLicenseValidity.setText("");
                }
            }
        });

        //是否小作坊  是否小销售店  是否小作餐饮  Spinner
        spinnerWhether1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The lookup goes through the array, not the adapter, so position 0 must be "是"
                // for "1" to be recorded.
                String str = whetherSpinner_list1[position];
                if (str.equals("是")) {
                    whether1 = "1";
                } else if (str.equals("否")) {
                    whether1 = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //是否小作坊  是否销售店卖自制食品  是否小作餐饮  Spinner
        spinnerWhether2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String str = whetherSpinner_list2[position];
                if (str.equals("是")) {
                    whether2 = "1";
                } else if (str.equals("否")) {
                    whether2 = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //本省外省低  Spinner
        spinnerProvinceDiscern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Writes "2" for the second entry, while the loaded record path writes "0"
                // instead; only "1" changes submit validation.
                String str = provinceDiscernSpinner_list[position];
                if (str.equals("本省")) {
                    province_discern = "1";
                } else if (str.equals("外省")) {
                    province_discern = "2";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        //证照类型 生产企业
        spinnerLicenseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The array has a single entry, so any selection sets licenseType to "5".
                String str = licenseTypeSpinner_list[position];
                if (str.equals("营业执照")) {
                    licenseType = "5";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //证照类型 餐饮
        apinnerLicenseTypeCy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Three labels map to three codes; any other label leaves licenseType_cy
                // unchanged.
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
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //生产许可证类型
        spinnerApprovedTypeSc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String str = approvedTypeSpinner_list_sc[position];
                if (str.equals("生产许可证")) {
                    approvedType_sc = "1";
                } else if (str.equals("食品小作坊登记证")) {
                    approvedType_sc = "24";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //流通中许可证类型
        spinnerApprovedTypeLt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Five permit labels for sales businesses, each mapped to its own code, which is
                // sent as lictype when the type is 2.
                String str = approvedTypeSpinner_list_lt[position];
                if (str.equals("流通许可证")) {
                    approvedType_lt = "2";
                } else if (str.equals("食品经营许可证")) {
                    approvedType_lt = "4";
                } else if (str.equals("食盐批发许可证")) {
                    approvedType_lt = "23";
                } else if (str.equals("食品小经营店登记证")) {
                    approvedType_lt = "25";
                } else if (str.equals("其他许可证")) {
                    approvedType_lt = "26";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //餐饮中许可证类型
        spinnerApprovedTypeCy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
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
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //销售中许可证类型
        spinnerApprovedTypeXs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String str = approvedTypeSpinner_list_xs[position];
                if (str.equals("食品经营许可证")) {
                    approvedType_xs = "4";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Clears the old way lists and requests the dictionary for the given dtype. On success it
     * creates new lists and shows the name whose code equals way_number, which restores the saved
     * choice: if way_number is "02" and an entry has dvalue "02", that entry's dname appears. On
     * failure the lists stay cleared or null.
     */
    private void initOkHttp_way(String way) {
        if (list_way != null && list_way.size() > 0) {
            list_way.clear();
        }
        if (list_way_number != null && list_way_number.size() > 0) {
            list_way_number.clear();
        }
        //实例化提交数据对象
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("dtype", way);
        LogUtil.e("params", SystemConfig.URL.getData_DictInfo + params.toString());
        // Callbacks are delivered on the main looper, which lets them update views directly.
        OKHttp3Task.newInstance(params, getMainLooper())
                .test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
            @Override
            public void success(String json, CompanyTypeBean result) {
                List<CompanyTypeBean.DataBean> data_way = result.getListObject();
                // Only a non-empty response replaces the lists; an empty one leaves them as the
                // start of this method left them.
                if (data_way != null && data_way.size() > 0) {
                    list_way = new ArrayList<>();
                    list_way_number = new ArrayList<>();

                    for (int i = 0; i < data_way.size(); i++) {
                        list_way.add(data_way.get(i).getDname());
                        list_way_number.add(data_way.get(i).getDvalue());
                        if (data_way.get(i).getDvalue().equals(way_number)) {
                            tvChooseToRun.setText(data_way.get(i).getDname());
                        }
                    }
                }
            }

            @Override
            public void fail(String fail) {
                LogUtil.e("tag", "fail: " + fail);
                Toast.makeText(GsStoreEditActivity.this, fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as initOkHttp_way for the project dictionary. It also builds a check list of all
     * false entries and rebuilds the project label from the saved codes.
     */
    private void initOkHttp_peoject(String project) {
        if (list_peoject != null && list_peoject.size() > 0) {
            list_peoject.clear();
        }
        if (list_peoject_number != null && list_peoject_number.size() > 0) {
            list_peoject_number.clear();
        }
        if (list_peoject_check != null && list_peoject_check.size() > 0) {
            list_peoject_check.clear();
        }
        //实例化提交数据对象
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("dtype", project);
        LogUtil.e("params", SystemConfig.URL.getData_DictInfo + params.toString());
        OKHttp3Task.newInstance(params, getMainLooper())
                .test().responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
            @Override
            public void success(String json, CompanyTypeBean result) {
                List<CompanyTypeBean.DataBean> data_peoject = result.getListObject();
                if (data_peoject != null && data_peoject.size() > 0) {
                    list_peoject = new ArrayList<>();
                    list_peoject_number = new ArrayList<>();
                    list_peoject_check = new ArrayList<>();

                    for (int i = 0; i < data_peoject.size(); i++) {
                        list_peoject.add(data_peoject.get(i).getDname());
                        list_peoject_number.add(data_peoject.get(i).getDvalue());
                        list_peoject_check.add(false);
                    }

                    //展示经营项目
                    StringBuilder number =new StringBuilder();
                    if (list_peoject_number_get != null) {
                        for (int i=0;i<list_peoject_number_get.size();i++){
                            // Each saved code is matched against list_peoject_number, and the
                            // name at the matching position is shown followed by a space. A code
                            // with no match in the dictionary is skipped.
                            int index = list_peoject_number.indexOf(list_peoject_number_get.get(i));
                            if (index >= 0) {
                                number.append(list_peoject.get(index));
                                number.append(" ");
                            }
                        }
                    }
                    // When no codes were saved, list_peoject_number_get is null and the label is
                    // set to empty text.
                    tvSelectVarieties.setText(number);
                }
            }

            @Override
            public void fail(String fail) {
                LogUtil.e("tag", "fail: " + fail);
                Toast.makeText(GsStoreEditActivity.this, fail, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 拍照回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 returns from the image selector and 100 from the map screen; other results
        // pass through without effect.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            // Each image is scaled through ImageUtil.getSmallBitmap with 480 by 800 and saved
            // under FILERESOURCES. The name is a timestamp to the second plus the loop index, so
            // two images saved in the same second still differ by the digit before ".jpg".
            for (int i = 0; i < path.size(); i++) {//压缩后保存
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                String fileName = format.format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every saved copy goes to the same slot because imgTag does not change in the loop;
            // each later one replaces the previous preview and starts its own upload.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }

        if (requestCode == 100 && resultCode == RESULT_OK) {
            //获取地图返回的数据
            lang = data.getStringExtra("newlang");
            lat = data.getStringExtra("newlat");
            // Both strings must be non-empty and parse to non-zero numbers; otherwise the text
            // views keep their previous values even though lang and lat already hold the new ones.
            if (!StringTool.isEmpty(lang) && !StringTool.isEmpty(lat) && Double.valueOf(lang) != 0 && Double.valueOf(lat) != 0) {
                tvLongitude.setText(lang);
                tvLatitude.setText(lat);
            }
        }
    }

    /**
     * Shows the local file in the slot chosen by imgTag and uploads it; an imgTag outside 1 to 3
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
     * Posts one file as multipart under the field file_upload. type decides which path field
     * receives the server's answer.
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        //以multipart方式上传
        params.setMultipart(true);
        //file_upload需要与服务器提供字符串一致
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                // The dialog closes before parsing, so it goes away whatever the parse outcome.
                progressDialog.cancel();
                try {
                    ImageUploadEntity entity = JSONHelper.getObject(json, ImageUploadEntity.class);
                    if (entity != null) {
                        // A non-empty message is taken as the stored path; an empty one leaves the
                        // old path. A null message throws here and is handled by the catch below,
                        // which clears the slot.
                        if (entity.getMsg().length() > 0) {
                            if (type == 1) {
                                DetailedStatement_Path = entity.getMsg();
                            } else if (type == 2) {
                                OpenPhotos_Path = entity.getMsg();
                                look_big_img_1.setVisibility(View.VISIBLE);
                            } else if (type == 3) {
                                ApprovedPhotos_Path = entity.getMsg();
                                look_big_img_2.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A response that parses to null clears the slot without a toast.
                        clearPicPath(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    clearPicPath(type);
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** Clears the stored server path of the slot that type names and hides its "view large" link. */
    private void clearPicPath(int type) {
        if (type == 1) {
            DetailedStatement_Path = "";
        } else if (type == 2) {
            OpenPhotos_Path = "";
            look_big_img_1.setVisibility(View.GONE);
        } else if (type == 3) {
            ApprovedPhotos_Path = "";
            look_big_img_2.setVisibility(View.GONE);
        }
    }


    /**
     * Relabels the licence number row and shows the long-date checkbox when SystemConfig.EVN is 6
     * or 8.
     */
    private void initView() {
        mContext = this;
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            tvBusinessLicense.setText("统一社会信用代码");
            long_date.setVisibility(View.VISIBLE);
        }

        look_big_img_1.setOnClickListener(new View.OnClickListener() {    //查看大图
            @Override
            public void onClick(View v) {
                LogUtil.e("tag", "path" + OpenPhotos_Path);
                Intent intent = new Intent(GsStoreEditActivity.this, LicenseActivity.class);
                // The full URL is SystemConfig.HTTP0 followed by the stored path passed through
                // StringTool.transPicpath.
                intent.putExtra("url", SystemConfig.HTTP0 + StringTool.transPicpath(OpenPhotos_Path));
                startActivity(intent);
            }
        });

        look_big_img_2.setOnClickListener(new View.OnClickListener() {    //查看大图
            @Override
            public void onClick(View v) {
                LogUtil.e("tag", "path" + ApprovedPhotos_Path);
                Intent intent = new Intent(GsStoreEditActivity.this, LicenseActivity.class);
                intent.putExtra("url", SystemConfig.HTTP0 + StringTool.transPicpath(ApprovedPhotos_Path));
                startActivity(intent);
            }
        });
    }

    /**
     * Dispatches every bound click. Photo rows go through a camera permission check, date rows
     * open a date picker that writes into the given text view, and the register row submits.
     */
    @OnClick({R.id.tv_location, R.id.tv_regulator, R.id.ll_detailed_statement,
            R.id.tv_choose_to_run, R.id.tv_select_varieties, R.id.tv_license_validity,
            R.id.tv_license_issuing_date, R.id.ll_open_photos, R.id.tv_approved_validity,
            R.id.tv_approved_issuing_date, R.id.ll_approved_photos, R.id.tv_register_gs,
            R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:     //获取经纬度
                Intent intent = new Intent(GsStoreEditActivity.this, MyMapActivity.class);
                // Passes the current coordinate text so the map can start from it; the answer
                // comes back in onActivityResult under request code 100.
                intent.putExtra("lang", tvLongitude.getText().toString());
                intent.putExtra("lat", tvLatitude.getText().toString());
                intent.putExtra("type", "1");
                startActivityForResult(intent, 100);
                break;

            case R.id.tv_regulator:  //隶属监管机构
                // The picker needs the tree from initOkHttp; until that request has succeeded the
                // user only sees a toast.
                if (terminalExistFlag) {
                    initPickerView();
                } else {
                    Toast.makeText(GsStoreEditActivity.this, "网络请求慢", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_detailed_statement:
                // imgTag is set only inside onGranted, so a denied request leaves the previous
                // slot choice unchanged and opens nothing.
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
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


            case R.id.tv_choose_to_run:   //选择经营方式
                initDialog_way();
                break;

            case R.id.tv_select_varieties:   //选择经营品种
                initDialog_project();
                break;

            case R.id.tv_license_validity:    //证照信息有效日期
                UIHelper.showDatePicerDialog(GsStoreEditActivity.this, tvLicenseValidity);
                break;

            case R.id.tv_license_issuing_date:    //证照信息签发日期
                UIHelper.showDatePicerDialog(GsStoreEditActivity.this, tvLicenseIssuingDate);
                break;

            case R.id.ll_open_photos:    //拍照
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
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

            case R.id.tv_approved_validity:    //许可证信息有效日期
                UIHelper.showDatePicerDialog(GsStoreEditActivity.this, tvApprovedValidity);
                break;

            case R.id.tv_approved_issuing_date:    //许可证信息签发日期
                UIHelper.showDatePicerDialog(GsStoreEditActivity.this, tvApprovedIssuingDate);
                break;

            case R.id.ll_approved_photos:    //拍照
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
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

            case R.id.tv_register_gs:  //提交修改
                initRegister();
                break;


            case R.id.ccwb_common_title_bar_layout_left:    //左上角返回
                finish();
                break;
        }
    }

    //多种项目选择 弹窗 多选
    private void initDialog_project() {
        if (enterpriseType == null || list_peoject == null) {
            Toast.makeText(GsStoreEditActivity.this, "网络请求慢", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // enterpriseType is only set once the user record has loaded. Opening this dialog earlier
        // only shows a toast.
        if (enterpriseType.equals("食品生产企业")) {
            builder.setTitle("请选择您的生产品种");
        } else if (enterpriseType.equals("食品销售企业")) {
            builder.setTitle("请选择您的经营项目");
        } else if (enterpriseType.equals("餐饮服务单位")) {
            builder.setTitle("请选择您的经营项目");
        } else if (enterpriseType.equals("食用农产品销售企业")) {
            builder.setTitle("请选择您的经营范围");
        }

        // items holds the dictionary names in the same order as list_peoject_number, so index i of
        // the dialog maps to code i.
        int size = list_peoject.size();
        final String[] items = list_peoject.toArray(new String[size]);

        int size1 = list_peoject_check.size();
        final Boolean[] booleans = list_peoject_check.toArray(new Boolean[size1]);

        // The stored check list only provides the length; the dialog always opens with nothing
        // ticked, so confirming without ticking clears both the label and project_number.
        final boolean[] checkedItems = new boolean[booleans.length];
        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            //第一个参数是条目文本；第二个参数是条目的默认状态，true为选中，false为不选中；第三个参数是选中状态变化时的监听器
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
            }
        });
        // 添加确定按钮点击事件
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Rebuilt from scratch on each confirm. Example: with items 0 and 2 ticked and
                // codes "a" and "c", project_number becomes "a,c," and the label "N0 N2 ".
                project_number = "";//先置空
                String text = "";
                for (int i = 0; i < items.length; i++) {
                    if (checkedItems[i]) {
                        text = (text + items[i] + " ");
                        project_number += (list_peoject_number.get(i)) + ",";
                    }
                }
                tvSelectVarieties.setText(text);
                dialog.dismiss();
            }
        });

        builder.show();
    }

    //单选 经营方式或者经营类别
    private void initDialog_way() {
        if (enterpriseType == null || list_way == null) {
            Toast.makeText(GsStoreEditActivity.this, "网络请求慢", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (enterpriseType.equals("食品销售企业")) {
            builder.setTitle("请选择您的经营方式");
        } else if (enterpriseType.equals("餐饮服务单位")) {
            builder.setTitle("请选择您的经营类别");
        } else if (enterpriseType.equals("食用农产品销售企业")) {
            builder.setTitle("请选择您的经营方式");
        }

        int size = list_way.size();
        final String[] items = list_way.toArray(new String[size]);
        // -1 means no entry starts selected. A tap stores the code and name at that index and
        // closes the dialog; cancel changes nothing.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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

    //隶属监管机构
    private void initOkHttp() {
        //实例化提交数据对象
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orgcode", SystemConfig.ORGCODE);
        LogUtil.e("params", SystemConfig.URL.REGULATOR + params.toString());
        OKHttp3Task.newInstance(params, getMainLooper())
                .test().responseBean(SystemConfig.URL.REGULATOR, new IBeanCallBack<RegulatorBean>() {
            @Override
            public void success(String json, RegulatorBean result) {
                Log.i("json", json);
                // The flag is stored before the list is checked, so a successful but empty tree
                // still unlocks the picker.
                terminalExistFlag = result.isTerminalExistFlag();
                options1Items = result.getOrgList();
                if (options1Items != null && options1Items.size() > 0) {
                    // One list object is reused for every province and cleared at the start of
                    // each.
                    ArrayList<RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean> achildren = new ArrayList<>();
                    //遍历省份
                    for (int i1 = 0; i1 < options1Items.size(); i1++) {
                        //该省的城市列表（第二级）
                        ArrayList<String> CityList = new ArrayList<>();
                        ArrayList<String> CityListId = new ArrayList<>();
                        //该省的所有地区列表（第三极）
                        ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
                        ArrayList<ArrayList<String>> Province_AreaListId = new ArrayList<>();
                        options1Items.get(i1).setAreaName(options1Items.get(i1).getOrgname());
                        if (achildren.size() != 0) {
                            achildren.clear();
                        }
                        // Provinces whose city list does not have exactly one entry get a leading
                        // "全部" city carrying the province's own code.
                        if (options1Items.get(i1).getLowerList().size() != 1) {
                            achildren.add(0, new RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean("全部", "全部", options1Items.get(i1).getOrgcode()));
                            options1Items.get(i1).getLowerList().add(0, new RegulatorBean.OrgListBean.LowerListBeanX("全部", "全部", options1Items.get(i1).getOrgcode(), achildren));
                        }
                        //遍历该省份的所有城市
                        for (int c = 0; c < options1Items.get(i1).getLowerList().size(); c++) {
                            CityList.add(options1Items.get(i1).getLowerList().get(c).getOrgname());
                            CityListId.add(options1Items.get(i1).getLowerList().get(c).getOrgcode());
                            //该城市的所有地区列表
                            ArrayList<String> City_AreaList = new ArrayList<>();
                            ArrayList<String> City_AreaListId = new ArrayList<>();

                            //如果该城市无地区,AreaList 里面放一个空的字符串
                            if (options1Items.get(i1).getLowerList().get(c).getLowerList() == null || options1Items.get(i1).getLowerList().get(c).getLowerList().size() == 0) {
                                // A city with no districts still gets one empty-string entry, in both
                                // lists. This keeps options3Items aligned index-for-index with
                                // options2Items, which the three-level picker needs.
                                City_AreaList.add("");
                                City_AreaListId.add("");
                            } else {
                                List<RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean> children;
                                children = options1Items.get(i1).getLowerList().get(c).getLowerList();
                                // Districts get a leading "全部" entry with the city's code, except
                                // when the list has one entry and the province's first city is
                                // "全部". Example: after a "全部" city was inserted, a city with
                                // districts [D1] stays [D1], while [D1,D2] becomes [全部,D1,D2].
                                if (!(children.size() == 1 && options1Items.get(i1).getLowerList().get(0).getOrgname().equals("全部"))) {
                                    children.add(0, new RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean("全部", "全部", options1Items.get(i1).getLowerList().get(c).getOrgcode()));
                                }
                                for (int j = 0; j < children.size(); j++) {
                                    City_AreaList.add(children.get(j).getOrgname());
                                    City_AreaListId.add(children.get(j).getOrgcode());
                                }
                            }

                            Province_AreaList.add(City_AreaList);
                            Province_AreaListId.add(City_AreaListId);
                        }

                        // One entry per province is added in order, so outer indices match
                        // options1Items.
                        options2Items.add(CityList);
                        options2ItemsID.add(CityListId);
                        options3Items.add(Province_AreaList);
                        options3ItemsID.add(Province_AreaListId);
                    }
                }
            }

            @Override
            public void fail(String fail) {
                UIHelper.showToast(fail);
            }
        });
    }

    //隶属监管机构地址选择器
    private void initPickerView() {
        //条件选择器
        mPvOptions = new OptionsPickerBuilder(GsStoreEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String street = options3Items.get(options1).get(option2).get(options3);
                String area = options2Items.get(options1).get(option2);
                // A third column of "全部" or empty means the district level was not chosen. If the
                // city is also "全部", only the province is kept; otherwise province and city are
                // kept. Example: positions (0,2,0) with city "C2" and district "" store province
                // and C2 codes, with regaddrxl null.
                if (street.equals("全部") || street.isEmpty()) {
                    if (area.equals("全部")) {
                        tvRegulator.setText(options1Items.get(options1).getPickerViewText());
                        tvRegulatorCode = options1Items.get(options1).getOrgcode();
                        regaddrdl = options1Items.get(options1).getOrgcode();
                        regaddrzl = null;
                        regaddrxl = null;
                    } else {
                        tvRegulator.setText(options2Items.get(options1).get(option2));
                        tvRegulatorCode = options2ItemsID.get(options1).get(option2);
                        regaddrdl = options1Items.get(options1).getOrgcode();//大类
                        regaddrzl = options2ItemsID.get(options1).get(option2);//中类
                        regaddrxl = null;
                    }
                } else {
                    tvRegulator.setText(options3Items.get(options1).get(option2).get(options3));
                    tvRegulatorCode = options3ItemsID.get(options1).get(option2).get(options3);
                    regaddrdl = options1Items.get(options1).getOrgcode();//大类
                    regaddrzl = options2ItemsID.get(options1).get(option2);//中类
                    regaddrxl = options3ItemsID.get(options1).get(option2).get(options3);//小类
                }
                Log.i("TAG", options1Items.get(options1).getPickerViewText() + ":" + options1Items.get(options1).getOrgname());
                Log.i("TAG", options2Items.get(options1).get(option2) + ":" + options2ItemsID.get(options1).get(option2));
                Log.i("TAG", options3Items.get(options1).get(option2).get(options3) + ":" + options3ItemsID.get(options1).get(option2).get(options3));
            }
        }).setTitleText("地区选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Passes the names to the picker; the matching ID lists are read by the same positions in
        // the select callback.
        mPvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        mPvOptions.show();
    }

    /**
     * 提交企业信息修改
     */
    private void initRegister() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // createTime is the device's current local time in the pattern shown.
        createTime = format.format(date);
        businessLicense = etBusinessLicense.getText().toString();//营业执照注册号/统一信用代码
        enterpriseName = etEnterpriseName.getText().toString();// 企业名称
        manageSite = etManageSite.getText().toString();//经营地址
        longitude = tvLongitude.getText().toString();//定位后的经度
        latitude = tvLatitude.getText().toString();//定位后的纬度
        regulator = tvRegulator.getText().toString();//隶属监管机构
        principal = etPrincipal.getText().toString();//负责人
        mailbox = etMailbox.getText().toString();//邮箱
        linkman = etLinkman.getText().toString();//联系人
        contactNumber = etContactNumber.getText().toString();//联系电话
        chooseToRun = tvChooseToRun.getText().toString();//选择经营方式
        selectVarieties = tvSelectVarieties.getText().toString();//选择品种
        licenseMark = etLicenseMark.getText().toString();//证照信息证照号
        licenseValidity = tvLicenseValidity.getText().toString();//证照信息有效日期
        licenseIssuingDate = tvLicenseIssuingDate.getText().toString();//证照信息签发日期
        approvedMark = tvApprovedMark.getText().toString();//许可证信息证照号
        approvedValidity = tvApprovedValidity.getText().toString();//许可证信息有效日期
        approvedIssuingDate = tvApprovedIssuingDate.getText().toString();//许可证信息签发日期

        // Format check first, then the bound phone, name, address and both coordinates, and
        // finally the regulator.
        if (!StringTool.isRegno(businessLicense)) { //营业执照注册号 或 统一社会信用代码
            Toast.makeText(GsStoreEditActivity.this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(et_enterprise_phone.getText().toString())) {
            Toast.makeText(GsStoreEditActivity.this, "企业绑定手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (!StringTool.isMobileNumber(et_enterprise_phone.getText().toString())) {
            Toast.makeText(GsStoreEditActivity.this, "企业绑定手机号格式错误", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(enterpriseName)) { //企业名称
            Toast.makeText(GsStoreEditActivity.this, "企业名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(manageSite)) { //经营地址
            Toast.makeText(GsStoreEditActivity.this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(longitude)) { //经度
            Toast.makeText(GsStoreEditActivity.this, "请您定位自己的经度或者纬度", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(latitude)) { //纬度
            Toast.makeText(GsStoreEditActivity.this, "请您定位自己的经度或者纬度", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Businesses in this province need all three regulator levels, which the picker only
            // gives when a real district is chosen; others need only the top level.
            if (province_discern.equals("1")) {
                if (TextUtils.isEmpty(regaddrdl) || TextUtils.isEmpty(regaddrzl)
                        || TextUtils.isEmpty(regaddrxl)) {
                    Toast.makeText(GsStoreEditActivity.this, "请您选择最后一级监管机构", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (TextUtils.isEmpty(regaddrdl)) {
                    Toast.makeText(GsStoreEditActivity.this, "请您选择监管机构", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(principal)) {//负责人
            Toast.makeText(GsStoreEditActivity.this, "负责人不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(linkman)) {//联系人
            Toast.makeText(GsStoreEditActivity.this, "联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(contactNumber)) {//联系电话
            Toast.makeText(GsStoreEditActivity.this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(licenseMark)) {//证照信息证照号
            Toast.makeText(GsStoreEditActivity.this, "证照信息证照号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(licenseValidity)) {//证照信息有效日期
            Toast.makeText(GsStoreEditActivity.this, "证照信息有效日期不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(OpenPhotos_Path)) { //证照信息营业执照
            Toast.makeText(GsStoreEditActivity.this, "证照信息营业执照不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(approvedMark)) {//许可证信息证照号
            Toast.makeText(GsStoreEditActivity.this, "许可证信息证照号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(approvedValidity)) {//许可证信息有效日期
            Toast.makeText(GsStoreEditActivity.this, "许可证信息有效日期不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(approvedIssuingDate)) { //许可证信息签发日期
            Toast.makeText(GsStoreEditActivity.this, "许可证信息签发日期不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(ApprovedPhotos_Path)) { //许可证信息营业执照
            Toast.makeText(GsStoreEditActivity.this, "许可证信息营业执照不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only production businesses must have a detail sheet uploaded.
        if (TextUtils.isEmpty(DetailedStatement_Path)) { //食品生产许可品种明细表
            if (enterpriseType.equals("食品生产企业")) {
                Toast.makeText(GsStoreEditActivity.this, "食品生产许可品种明细表不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The way choice is required for every type except production, whose way row is hidden.
        if (TextUtils.isEmpty(chooseToRun)) { //选择经营方式
            if (enterpriseType.equals("食品销售企业")) {
                Toast.makeText(GsStoreEditActivity.this, "经营方式不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (enterpriseType.equals("餐饮服务单位")) {
                Toast.makeText(GsStoreEditActivity.this, "经营类别不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (enterpriseType.equals("食用农产品销售企业")) {
                Toast.makeText(GsStoreEditActivity.this, "经营方式不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(selectVarieties)) { //选择品种
            if (enterpriseType.equals("食品生产企业")) {
                Toast.makeText(GsStoreEditActivity.this, "生产品种不能为空", Toast.LENGTH_SHORT).show();
            } else if (enterpriseType.equals("食品销售企业")) {
                Toast.makeText(GsStoreEditActivity.this, "经营项目不能为空", Toast.LENGTH_SHORT).show();
            } else if (enterpriseType.equals("餐饮服务单位")) {
                Toast.makeText(GsStoreEditActivity.this, "经营项目不能为空", Toast.LENGTH_SHORT).show();
            } else if (enterpriseType.equals("食用农产品销售企业")) {
                Toast.makeText(GsStoreEditActivity.this, "经营范围不能为空", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (TextUtils.isEmpty(businessLicense)) {
            Toast.makeText(GsStoreEditActivity.this, "营业执照注册号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog is hidden in both onSuccess and onError of the post below.
        LoadingUtils.newInstance(GsStoreEditActivity.this, false);

        HashMap<String, String> params = new HashMap<>();
        // All four branches share the common keys. Production adds attr3 and omits managetype,
        // catering adds iscanteen and uses licenseType_cy, and each branch sends its own
        // approvedType_* as lictype.
        if (enterpriseType.equals("食品生产企业")) {
            params.put("createtime", createTime);
            params.put("regaddrdl", regaddrdl);
            params.put("regaddrzl", regaddrzl);
            params.put("regaddrxl", regaddrxl);
            params.put("phone", et_enterprise_phone.getText().toString());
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
            params.put("attr3", DetailedStatement_Path);//食品相关及明细表
            params.put("managerange", project_number);//生产企业经营范围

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
            params.put("phone", et_enterprise_phone.getText().toString());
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
            params.put("managerange", project_number);//流通企业经营范围

            params.put("bustype", licenseType);
            params.put("buslicno", licenseMark);
            params.put("buslicexpiry", licenseValidity);
            params.put("buslicesign", licenseIssuingDate);
            params.put("buspicpath", OpenPhotos_Path);

            params.put("lictype", approvedType_lt);
            // An empty permit number makes the business licence fields fill the permit slots.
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
        } else if (enterpriseType.equals("餐饮服务单位")) {
            params.put("createtime", createTime);
            params.put("regaddrdl", regaddrdl);
            params.put("regaddrzl", regaddrzl);
            params.put("regaddrxl", regaddrxl);
            params.put("phone", et_enterprise_phone.getText().toString());
            params.put("enttype", type);
            params.put("isworkshop", whether1);
            params.put("iscanteen", whether2);//是否小作餐饮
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
            params.put("managerange", project_number);//餐饮类型项目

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
            params.put("phone", et_enterprise_phone.getText().toString());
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
            params.put("managerange", project_number);//农产品经营范围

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
        }

        // The user key from shared preferences goes into the body, a request parameter and the
        // Authorization header.
        String userKey = SystemUtils.getSharedPreferences(this, "userkey");

        params.put("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.put("userkey", userKey);

        // The record id is run through Encoder.decode with SystemConfig.String_key before it is
        // sent.
        String s_id = Encoder.decode(SystemConfig.String_key, id);
        params.put("id", s_id);

        // The whole map is sent as one JSON string in the jsonObject parameter.
        String jsonStr = JSONObject.toJSONString(params);
        RequestParams requestParams = new RequestParams(SystemConfig.URL.USER_MODIFY);
        requestParams.addBodyParameter("jsonObject", jsonStr);
        requestParams.addParameter("userkey", userKey);
        requestParams.addHeader("Authorization", userKey);
        LogUtil.e("requestParams", SystemConfig.URL.USER_MODIFY);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                LoadingUtils.hideDialog();
                // Any response text containing "true" counts as success and closes the screen;
                // anything else shows a dialog and keeps the form.
                if (json.contains("true")) {
                    Toast.makeText(GsStoreEditActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    showCustomDialog("修改失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LoadingUtils.hideDialog();
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //多图选择器
    private void choseItemsByPic() {
        // Opens the selector with a camera option; its paths come back in onActivityResult under
        // request code 200.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置模式：单选
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * Must run before any upload, since uploadPic uses progressDialog without a null check.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
        spUnitDialog = new AlertDialog.Builder(this);
    }

    /**
     * Copies name, principal and address from a manufacturer bean into the form.
     */
    private void initEnter(EnterDetailBean.ListObjectBean listObject) {
        //企业名称
        etEnterpriseName.setText(listObject.getManufacturer().getEntname());
        //负责人
        etPrincipal.setText(listObject.getManufacturer().getFzr());
        //地址
        etManageSite.setText(listObject.getManufacturer().getAddr());
    }

    /**
     * Posts the saved user id and key to load the current record; the result drives the whole form
     * through bindUpholdView.
     */
    private void getInfoData() {
        String url = SystemConfig.URL.YN_GET_USER_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    Gson gson = new Gson();
                    CY_UserInfoResult entity = gson.fromJson(result, CY_UserInfoResult.class);
                    // On "usertimeout" it starts the login screen, shows a toast and calls
                    // CustomApplication.manager.exit(); parsing then goes on to the flag check
                    // below.
                    if ("usertimeout".equals(entity.getErrMessage())) {
                        //登录失效，重新登录
                        Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    // A false flag shows the server message in a dialog whose confirm closes this
                    // screen.
                    if (entity.isTerminalExistFlag()) {
                        bindUpholdView(entity.getListObject());

                    } else {//查询失败，弹出错误提示
                        showFailureDialog("提 示", entity.getErrMessage());
                    }
                } catch (Exception e) {
                    // Any parse or binding exception is only printed, leaving the form partly
                    // filled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only shows a toast; the form stays empty and the dictionaries
                // are never requested.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fills the form from the loaded record and starts the requests that depend on it. The
     * business type decides visible rows, labels and which dictionaries to load. way_number and
     * list_peoject_number_get are set before those requests start because their callbacks read
     * them to restore the saved choices.
     */
    private void bindUpholdView(CY_UserInfoResult.ListObjectBean listObjectBean) {

        CY_UserInfoResult.ListObjectBean.UserBean bean = listObjectBean.getUser();
        id = bean.getId();

        way_number = bean.getManagetype();//规则
        project_number = bean.getManagerange();//项目
        // Spaces are removed before splitting, so "a, b" gives ["a","b"]; a value without a comma
        // gives a one-element list.
        if (!StringUtils.isEmpty(project_number)) {
            list_peoject_number_get = new ArrayList<>();
            if (project_number.contains(",")) {
                list_peoject_number_get = Arrays.asList(project_number.replace(" ", "").split(","));
            } else {
                list_peoject_number_get.add(bean.getManagerange());
            }
        }

        // Started on every record load; the picker unlocks once this answers.
        initOkHttp();    //隶属监管机构


        // Types "1", "2", "3" and "6" each set enterpriseType, the row labels, which licence and
        // permit spinners show, and the dictionaries to load; any other type leaves enterpriseType
        // null.
        switch (bean.getEnttype()) {
            case "1":    //食品生产企业
                et_enterprise_type.setText("食品生产企业");
                enterpriseType = "食品生产企业";
                type = "1";
                tvWhether1.setText("是否小作坊");
                llWhether1.setVisibility(View.VISIBLE);
                llWhether2.setVisibility(View.GONE);
                tvBusinessLicense.setVisibility(View.VISIBLE);
                spinnerBusinessLicense.setVisibility(View.GONE);
                llDetailedStatement.setVisibility(View.VISIBLE);  //相关资质明细表
                llBusinessPattern.setVisibility(View.GONE);  //经营方式
                // The detail sheet path is read only for production businesses; other types keep
                // it empty.
                DetailedStatement_Path = listObjectBean.getUser().getFoodProductionPic();
                if (!StringUtils.isEmpty(DetailedStatement_Path)) {
                    String path = SystemConfig.HTTP0 + StringTool.transPicpath(DetailedStatement_Path);
                    LogUtil.e("path", path);
                    x.image().bind(ivDetailedStatement, path, new Callback.CommonCallback<Drawable>() {
                        @Override
                        public void onSuccess(Drawable result) {

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            ivDetailedStatement.setImageResource(R.drawable.upload_icon);
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            ivDetailedStatement.setImageResource(R.drawable.upload_icon);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
                tvProductionVariety.setText("生产品种");    //项目
                spinnerLicenseType.setVisibility(View.VISIBLE);//营业执照类型 生产、销售
                apinnerLicenseTypeCy.setVisibility(View.GONE);//营业执照类型 餐饮

                spinnerApprovedTypeSc.setVisibility(View.VISIBLE);  //许可证类型 生产
                spinnerApprovedTypeLt.setVisibility(View.GONE);  //许可证类型 流通
                spinnerApprovedTypeCy.setVisibility(View.GONE);  //许可证类型 餐饮
                spinnerApprovedTypeXs.setVisibility(View.GONE);  //许可证类型 销售

                // Production has no way dictionary, so only the project list is loaded.
                initOkHttp_peoject(project_sc);    //数据接口商品信息


                break;
            case "2":    //食品销售企业
                et_enterprise_type.setText("食品销售企业");
                enterpriseType = "食品销售企业";
                type = "2";
                tvWhether1.setText("是否小销售店");
                llWhether1.setVisibility(View.VISIBLE);
                llWhether2.setVisibility(View.GONE);
                tvBusinessLicense.setVisibility(View.VISIBLE);
                spinnerBusinessLicense.setVisibility(View.GONE);
                llDetailedStatement.setVisibility(View.GONE);  //相关资质明细表
                llBusinessPattern.setVisibility(View.VISIBLE);  //经营方式
                tvBusinessPattern.setText("经营方式");
                tvProductionVariety.setText("经营项目");  //项目
                spinnerLicenseType.setVisibility(View.VISIBLE);//营业执照类型 生产、销售
                apinnerLicenseTypeCy.setVisibility(View.GONE);//营业执照类型 餐饮

                spinnerApprovedTypeSc.setVisibility(View.GONE);  //许可证类型 生产
                spinnerApprovedTypeLt.setVisibility(View.VISIBLE);  //许可证类型 流通
                spinnerApprovedTypeCy.setVisibility(View.GONE);  //许可证类型 餐饮
                spinnerApprovedTypeXs.setVisibility(View.GONE);  //许可证类型 销售

                initOkHttp_way(way_lt);    //数据接口经营方式
                initOkHttp_peoject(project_lt);    //数据接口商品信息

                break;
            case "3":    //餐饮服务单位
                et_enterprise_type.setText("餐饮服务单位");
                enterpriseType = "餐饮服务单位";
                type = "3";
                tvWhether1.setText("是否小餐饮");
                llWhether1.setVisibility(View.VISIBLE);
                llWhether2.setVisibility(View.VISIBLE);
                tvBusinessLicense.setVisibility(View.GONE);
                spinnerBusinessLicense.setVisibility(View.VISIBLE);
                llDetailedStatement.setVisibility(View.GONE);  //相关资质明细表
                llBusinessPattern.setVisibility(View.VISIBLE);  //经营方式
                tvBusinessPattern.setText("经营类别");
                tvProductionVariety.setText("经营项目");  //项目
                spinnerLicenseType.setVisibility(View.GONE);//营业执照类型 生产、销售
                apinnerLicenseTypeCy.setVisibility(View.VISIBLE);//营业执照类型 餐饮

                spinnerApprovedTypeSc.setVisibility(View.GONE);  //许可证类型 生产
                spinnerApprovedTypeLt.setVisibility(View.GONE);  //许可证类型 流通
                spinnerApprovedTypeCy.setVisibility(View.VISIBLE);  //许可证类型 餐饮
                spinnerApprovedTypeXs.setVisibility(View.GONE);  //许可证类型 销售

                initOkHttp_way(way_cy);    //数据接口经营类别
                initOkHttp_peoject(project_cy);    //数据接口商品信息

                break;
            case "6":    //食用农产品销售企业
                et_enterprise_type.setText("食用农产品销售企业");
                enterpriseType = "食用农产品销售企业";
                type = "6";
                llWhether1.setVisibility(View.GONE);  //是否小餐饮
                llWhether2.setVisibility(View.GONE);   //是否卖自制食品
                tvBusinessLicense.setVisibility(View.VISIBLE);
                spinnerBusinessLicense.setVisibility(View.GONE);
                llDetailedStatement.setVisibility(View.GONE);  //相关资质明细表
                llBusinessPattern.setVisibility(View.VISIBLE);  //经营方式
                tvBusinessPattern.setText("经营方式");
                tvProductionVariety.setText("经营范围");  //项目

                spinnerLicenseType.setVisibility(View.VISIBLE);//营业执照类型 生产、销售
                apinnerLicenseTypeCy.setVisibility(View.GONE);//营业执照类型 餐饮
                spinnerApprovedTypeSc.setVisibility(View.GONE);  //许可证类型 生产
                spinnerApprovedTypeLt.setVisibility(View.GONE);  //许可证类型 流通
                spinnerApprovedTypeCy.setVisibility(View.GONE);  //许可证类型 餐饮
                spinnerApprovedTypeXs.setVisibility(View.VISIBLE);  //许可证类型 销售

                initOkHttp_way(way_xs);    //数据接口经营方式
                initOkHttp_peoject(project_xs);    //数据接口商品信息
                break;
        }

        //是否小作坊  是否小销售店  是否小作餐饮
        if (bean.getIsworkshop().equals("1")) {
            whether1 = "1";
            spinnerWhether1.setSelection(0);
        } else {
            whether1 = "0";
            spinnerWhether1.setSelection(1);
        }
        //是否卖自制食品  是否卖自制食品  是否卖自制食品
        if (StringUtils.isEmpty(bean.getIscanteen())) {
            whether2 = "0";
            spinnerWhether2.setSelection(1);
        } else if (bean.getIscanteen().equals("1")) {
            whether2 = "1";
            spinnerWhether2.setSelection(0);
        } else {
            whether2 = "0";
            spinnerWhether2.setSelection(1);
        }

        //营业执照注册号
        etBusinessLicense.setText(Encoder.decode(SystemConfig.String_key, bean.getRegno()));
        //企业绑定手机号
        et_enterprise_phone.setText(Encoder.decode(SystemConfig.String_key, bean.getPhone()));
        //企业名称
        etEnterpriseName.setText(Encoder.decode(SystemConfig.String_key, bean.getEntname()));
        //经营地址
        etManageSite.setText(bean.getAddr());
        //经度
        tvLongitude.setText(bean.getLang()); //定位后的经度
        //纬度
        tvLatitude.setText(bean.getLat()); //定位后的纬度
        //本省外省低
        if (bean.getPrinceflag().equals("1")) {
            province_discern = "1";
            spinnerProvinceDiscern.setSelection(0);
        } else {
            province_discern = "0";
            spinnerProvinceDiscern.setSelection(1);
        }
        //负责人
        etPrincipal.setText(bean.getFzr());
        //邮箱
        etMailbox.setText(Encoder.decode(SystemConfig.String_key, bean.getEmail()));
        //联系人
        etLinkman.setText(Encoder.decode(SystemConfig.String_key, bean.getLinkman()));
        //联系电话
        etContactNumber.setText(Encoder.decode(SystemConfig.String_key, bean.getLinktel()));


        // The licence type goes to licenseType_cy for catering and to licenseType otherwise. The
        // text spinners are not moved here, so a later spinner event can replace these codes.
        CY_UserInfoResult.ListObjectBean.UserLicno bus = listObjectBean.getBus();//营业执照
        if (bus != null) {
            //证照类型
            if (bean.getEnttype().equals("3")) {
                licenseType_cy = bus.getLictype();
            } else {
                licenseType = bus.getLictype();
            }
            //证照信息证照号
            etLicenseMark.setText(bus.getLicno());
            //证照信息有效日期
            String str;
            if (StringUtils.isEmpty(bus.getLicexpiry())) {
                str = "";
            } else {
                // Keeps the first ten characters, so a "yyyy-MM-dd HH:mm:ss" value shows as
                // "yyyy-MM-dd".
                str = bus.getLicexpiry().substring(0, 10);
            }
            tvLicenseValidity.setText(str);
            //证照信息签发日期
            String str1;
            if (StringUtils.isEmpty(bus.getLicesign())) {
                str1 = "";
            } else {
                str1 = bus.getLicesign().substring(0, 10);
            }
            tvLicenseIssuingDate.setText(str1);
            //证照信息营业执照
            OpenPhotos_Path = bus.getPicpath();
            if (!StringTool.isEmpty(OpenPhotos_Path)) {
                look_big_img_1.setVisibility(View.VISIBLE);
                x.image().bind(ivOpenPhotos, SystemConfig.HTTP0 + StringTool.transPicpath(OpenPhotos_Path), new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable result) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ivOpenPhotos.setImageResource(R.drawable.upload_icon);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        ivOpenPhotos.setImageResource(R.drawable.upload_icon);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        }

        //许可证
        CY_UserInfoResult.ListObjectBean.UserLicno lic = listObjectBean.getLic();//许可证类型
        if (lic != null) {
            // Stores the permit type for the loaded business type and selects the spinner entry
            // whose label equals licname; an unmatched name leaves the spinner where it was.
            switch (bean.getEnttype()) {
                case "1":    //食品生产企业
                    approvedType_sc = lic.getLictype();
                    for (int i = 0; i < approvedTypeSpinner_list_sc.length; i++) {
                        if (lic.getLicname().equals(approvedTypeSpinner_list_sc[i])) {
                            spinnerApprovedTypeSc.setSelection(i);
                        }
                    }
                    break;
                case "2":    //食品销售企业
                    approvedType_lt = lic.getLictype();
                    for (int i = 0; i < approvedTypeSpinner_list_lt.length; i++) {
                        if (lic.getLicname().equals(approvedTypeSpinner_list_lt[i])) {
                            spinnerApprovedTypeLt.setSelection(i);
                        }
                    }
                    break;
                case "3":    //餐饮服务单位
                    approvedType_cy = lic.getLictype();
                    for (int i = 0; i < approvedTypeSpinner_list_cy.length; i++) {
                        if (lic.getLicname().equals(approvedTypeSpinner_list_cy[i])) {
                            spinnerApprovedTypeCy.setSelection(i);
                        }
                    }
                    break;
                case "6":    //食用农产品销售企业
                    approvedType_xs = lic.getLictype();
                    for (int i = 0; i < approvedTypeSpinner_list_xs.length; i++) {
                        if (lic.getLicname().equals(approvedTypeSpinner_list_xs[i])) {
                            spinnerApprovedTypeXs.setSelection(i);
                        }
                    }
                    break;
            }
            //许可证信息证照号
            tvApprovedMark.setText(lic.getLicno());
            //许可证信息有效日期
            String str;
            if (StringUtils.isEmpty(lic.getLicexpiry())) {
                str = "";
            } else {
                str = lic.getLicexpiry().substring(0, 10);
            }
            tvApprovedValidity.setText(str);
            //许可证信息签发日期
            String str1;
            if (StringUtils.isEmpty(lic.getLicesign())) {
                str1 = "";
            } else {
                str1 = lic.getLicesign().substring(0, 10);
            }
            tvApprovedIssuingDate.setText(str1);
            //许可证信息营业执照
            ApprovedPhotos_Path = lic.getPicpath();
            if (!StringTool.isEmpty(ApprovedPhotos_Path)) {
                look_big_img_2.setVisibility(View.VISIBLE);
                x.image().bind(ivApprovedPhotos, SystemConfig.HTTP0 + StringTool.transPicpath(ApprovedPhotos_Path), new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable result) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ivApprovedPhotos.setImageResource(R.drawable.upload_icon);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        ivApprovedPhotos.setImageResource(R.drawable.upload_icon);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }

        // Regulator values from the record replace those from the intent; the code again uses the
        // most specific non-empty level.
        regaddrdl = bean.getRegaddrdl();
        regaddrzl = bean.getRegaddrzl();
        regaddrxl = bean.getRegaddrxl();
        city = bean.getOrgnamedl();
        district = bean.getOrgnamezl();
        suo = bean.getOrgnamexl();
        if (!TextUtils.isEmpty(regaddrxl)) {
            tvRegulatorCode = regaddrxl;
        } else if (!TextUtils.isEmpty(regaddrzl)) {
            tvRegulatorCode = regaddrzl;
        } else if (!TextUtils.isEmpty(regaddrdl)) {
            tvRegulatorCode = regaddrdl;
        }
        // Joins the non-empty names with "-": city "A", district "B" and an empty suo give "A-B".
        StringBuilder builder = new StringBuilder();
        builder.append(city);
        if (!TextUtils.isEmpty(district)) {
            builder.append("-").append(district);
        }
        if (!TextUtils.isEmpty(suo)) {
            builder.append("-").append(suo);
        }
        tvRegulator.setText(builder.toString());
    }

    /**
     * Shows a non-cancelable dialog with msg, or a default text when msg is empty; confirming
     * closes this screen.
     */
    private void showFailureDialog(String title, String msg) {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        String str = "加载失败，请退出后重试！";
        if (!StringUtils.isEmpty(msg)) {
            str = msg;
        }
        commonDialog = new CommonDialog(this, title, str, false);
        commonDialog.setConfirmOnclickListener("确定", new CommonDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                commonDialog.dismiss();
                finish();
            }
        });
        commonDialog.show();
    }
}
