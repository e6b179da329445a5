/*
 * Lets a signed-in shop view and edit its stored profile, then posts the changes to the server.
 * onCreate reads the entity type and builds the dialog managers. initDict then sends three
 * dictionary requests through getDtypeData, whose onFinished starts getInfoData once two
 * completion flags are set. bindUpholdView fills the form and restores each selection. Dialog
 * callbacks, map and image results, the upload response and the organisation picker each write
 * codes into shared fields (shoptye, managertype, managerange, buspicpath, the regaddr codes), and
 * addData serialises those fields on submit.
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
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.IDictBean;
import cn.mellavan.bright_kitchen.widget.DictDialogManager;
import cn.mellavan.bright_kitchen.widget.DictsDialogManager;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.common.entity.CY_UserInfoResult;
import cn.mellavan.cybiz.app.common.entity.OrgEntity;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_PostUintData;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.cybiz.app.ui.adapter.OrgAdapter;
import cn.mellavan.cybiz.app.ui.rcgl.ScoreDetailActivity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 店铺维护
 */
@SuppressLint("NonConstantResourceId")
public class StoreUpholdActivity extends CustomActivity implements OrgAdapter.OnItemClickListener {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;

    /**
     * Name of the licence image on screen: the file name taken from the stored picpath, or the
     * local path of a newly picked image. It is not part of the submitted bean.
     */
    private String imgYYZZ = "";
    /**
     * Server path returned by uploadPic. This is the value addData sends as picpath, so it stays
     * empty unless an upload in this screen succeeded.
     */
    private String buspicpath = ""; //营业执照

    @ViewInject(R.id.pre_btn_add)
    private MaterialRippleLayout preBtnAdd;
    @ViewInject(R.id.img_path)
    private ImageView imgPath;

    @ViewInject(R.id.info_sc_edt_1)
    private EditText infoScEdt1;
    @ViewInject(R.id.info_sc_edt_2)
    private EditText infoScEdt2;
    @ViewInject(R.id.info_sc_edt_4)
    private TextView infoScEdt4;
    @ViewInject(R.id.info_sc_edt_5)
    private TextView infoScEdt5;
    @ViewInject(R.id.store_fzr_tv)
    private TextView store_fzr_tv;
    @ViewInject(R.id.store_yx_tv)
    private TextView store_yx_tv;
    @ViewInject(R.id.store_lxr_tv)
    private TextView store_lxr_tv;
    @ViewInject(R.id.store_lxdh_tv)
    private TextView store_lxdh_tv;
    @ViewInject(R.id.tv_loca)
    private TextView tvLoca;
    @ViewInject(R.id.ll_path_tv)
    private TextView ll_path_tv;
    @ViewInject(R.id.info_sc_tv_type)
    private TextView info_sc_tv_type;
    @ViewInject(R.id.ll_path)
    private LinearLayout llPath;
    @ViewInject(R.id.info_sc_tv_1)
    private TextView infoScTv1;
    @ViewInject(R.id.info_sc_tv_3)
    private TextView infoScTv3;
    @ViewInject(R.id.enter_cy_layout)
    private LinearLayout enter_cy_layout;
    @ViewInject(R.id.enter_info_layout)
    private LinearLayout enter_info_layout;

    @BindView(R.id.store_uphold_businesshours_edit)
    TextView storeUpholdBusinesshoursEdit;
    @BindView(R.id.store_uphold_introduce_edit)
    EditText storeUpholdIntroduceEdit;
    @BindView(R.id.store_address_tv)
    TextView mStoreAddressTv;
    @BindView(R.id.info_sc_managertype_tv)
    TextView infoScManagertypeTv;
    @BindView(R.id.info_sc_shopaddr_tv)
    TextView infoScShopaddrTv;

    /**
     * Dictionary codes held for submission. bindUpholdView seeds them from the server record and
     * the dialog callbacks overwrite them. addData sends these codes, not the label text that the
     * validation reads.
     */
    private String managertype;
    private String managerange;
    private String mTypeName = "";
    private String mTypeValue = "";
    private int mSelePostion = 0;
    private int mSeleShopPostion = 0;
    /**
     * Address and coordinates returned by the map screen under request code 100; addData reads the
     * coordinates back from the text views, not from these fields.
     */
    private String shopaddr;
    /**
     * Shop type code. It is seeded by bindUpholdView, replaced by the shop type dialog, and passed
     * to hookData each time the shop type dictionary reloads.
     */
    private String shoptye;
    private String lang;
    private String lat;
    private String city;   // 市级机构名称

    private String district; //区县机构名称
    private String suo; //所级机构名称

    /**
     * onItemClick rebuilds the organisation label from these three, so blanking the lower names
     * when a higher level is picked also drops them from the label.
     */
    private String cityLocal; //选择的市级机构名称
    private String districtLocal; //选择的区县机构名称
    private String suoLocal; //选择的所级机构名称

    private CY_DtypeResult dType;
    private String from;
    private Context mContext;
    /**
     * Codes that addData submits. bindUpholdView loads them, and onItemClick replaces only the
     * code of the level that was picked.
     */
    private String regaddrdl; //市级机构code
    private String regaddrzl; //区县机构code
    private String regaddrxl; //所级机构code
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.qylx_layout)
    LinearLayout qylx_layout;
    @BindView(R.id.org_tv)
    TextView orgTv;
    @BindView(R.id.filter_floating_layout)
    RelativeLayout filterFloatingLayout;
    @BindView(R.id.area_filter_result)
    LinearLayout areaFilterResult;
    @BindView(R.id.area_filter_list)
    RecyclerView areaFilterList;
    @BindView(R.id.area_filter_layout)
    LinearLayout areaFilterLayout;
    @BindView(R.id.filter_tab_layout)
    TabLayout filterTabLayout;
    /**
     * Created in initView. It shows one level's list at a time and tracks the chosen name at each
     * level.
     */
    private OrgAdapter orgAdapter;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Taken by position in initView; onItemClick selects the next one to move the picker down a
     * level.
     */
    TabLayout.Tab tabOne;
    TabLayout.Tab tabTwo;
    TabLayout.Tab tabThree;
    @BindView(R.id.business_category_tv)
    TextView businessCategoryTv;
    @BindView(R.id.scale_operation_tv)
    TextView scaleOperationTv;
    @BindView(R.id.scale_operation_ll)
    LinearLayout scaleOperationLl;
    /**
     * Loaded dictionaries. Each stays null until its request reports success, and onClick uses
     * null to offer a retry instead of opening the dialog.
     */
    private CY_DtypeResult mShoptye,mManagetype;
    private CY_DtypeResult mManagerange;
    /**
     * Managers bound to their label views. They are created in initView before any dictionary
     * request, because the request callbacks call into them.
     */
    private DictDialogManager dictDialogManager_DPLX, dictDialogManager_JYGM;
    private DictsDialogManager dictsDialogManager_JYLB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_store_uphold);
        ButterKnife.bind(this);
        x.view().inject(this);

        // "login" makes a successful submit open the main screen before closing this one.
        from = getIntent().getStringExtra("from");
        mContext = this;
        //限制简介输入特殊字符
        StringTool.setEditTextInhibitInputSpeChat(storeUpholdIntroduceEdit, 50);
        // initTitleBar must run before initDict: it sets enttype, which the three refresh methods
        // compare with equals.
        initTitleBar();

        // The progress dialog must exist before initDict, because refreshJYLB shows it straight
        // away.
        setProgressDialog();
        // initView creates the dialog managers and the organisation adapter that the later
        // responses use.
        initView();
        initDict();
        // Starts at the configured root organisation; the response fills the first-level cache and
        // the list.
        requestOrg(SystemConfig.ORGCODE);
    }

    /**
     * The three requests run at the same time and can finish in any order. That is why both the
     * dictionary callbacks and bindUpholdView call hookData.
     */
    private void initDict() {
        refreshDPLX();
        refreshJYGM();
        refreshJYLB();
    }

    /**
     * The shop type key depends on enttype: "1" and "3" use SHOPTYPE, "2" uses FS_MANAGESTATE. Any
     * other value sends no request, so mShoptye stays null and tapping the field offers a retry.
     */
    private void refreshDPLX() {
        if (enttype.equals("1")||enttype.equals("3") ){
            getDtypeData("SHOPTYPE",new IDictBean(){

                @Override
                public void callBack(CY_DtypeResult bean) {
                    // Re-applies the held code to the new list, so a record bound before the
                    // dictionary arrived still shows its label.
                    mShoptye = bean;
                    dictDialogManager_DPLX.initCY_DtypeResultAndRefresh(bean);
                    dictDialogManager_DPLX.hookData(shoptye);
                }
            });
        }else if ( enttype.equals("2")){
            getDtypeData("FS_MANAGESTATE",new IDictBean(){

                @Override
                public void callBack(CY_DtypeResult bean) {
                    mShoptye = bean;
                    dictDialogManager_DPLX.initCY_DtypeResultAndRefresh(bean);
                    dictDialogManager_DPLX.hookData(shoptye);
                }
            });
        }
    }

    /**
     * Chooses the key into way from SystemConfig.EVN and, for EVN 1, 6 and 8, from enttype; for
     * example, EVN 1 with enttype "2" asks for FS_MANAGETYPE. way is a field because
     * getDtypeData's onFinished compares the finished request's key against it.
     */
    private void refreshJYGM() {
        if (SystemConfig.EVN == 0|| SystemConfig.EVN == 7 ) {
             way= "FS_MANAGECATEGORY";
        }else if ( SystemConfig.EVN== 1||SystemConfig.EVN == 6||SystemConfig.EVN == 8) {
            if (enttype.equals("1")){
                way= "FS_MANAGESCALE";
            }else if (enttype.equals("2")){
                way= "FS_MANAGETYPE";
            } else if (enttype.equals("3")){
                way= "FS_MANAGECATEGORY";
            } else {
                way= "FS_MANAGETYPE";
            }
        } else if (SystemConfig.EVN ==2 ) {
            way="FS_MANAGECATEGORY";
        }
        // The String object held in way is passed here, which lets onFinished match it with ==.
        getDtypeData(way,new IDictBean(){

            @Override
            public void callBack(CY_DtypeResult bean) {
                mManagetype = bean;
                dictDialogManager_JYGM.initCY_DtypeResultAndRefresh(bean);
                dictDialogManager_JYGM.hookData(managertype);
            }
        });
    }

    /**
     * Shows the spinner, then picks the key into project in the same way. For example, EVN 6 with
     * enttype "1" asks for FS_PROTYPE, and with an enttype other than 1 to 3 it asks for
     * FS_MANAGERANGE_NCP.
     */
    private void refreshJYLB() {
        progressDialog.show();
        //经营类别
        if (SystemConfig.EVN == 0|| SystemConfig.EVN == 7) {
             project= "FS_MANAGERANGE";
        }else if ( SystemConfig.EVN == 1||SystemConfig.EVN == 6||SystemConfig.EVN == 8) {
            if (enttype.equals("1")){
                project= "FS_PROTYPE";
            }else if (enttype.equals("2")){
                project= "FS_MANAGERANGE";
            }else if (enttype.equals("3")){
                project= "FS_MANAGERANGE";
            } else {
                project= "FS_MANAGERANGE_NCP";
            }
        } else if (SystemConfig.EVN == 2) {
            project= "FS_MANAGERANGE";
        }
        getDtypeData(project,new IDictBean(){

            @Override
            public void callBack(CY_DtypeResult bean) {
                mManagerange = bean;
                dictsDialogManager_JYLB.initCY_DtypeResultAndRefresh(bean);
                dictsDialogManager_JYLB.hookData(managerange);
            }
        });
    }
    /**
     * Builds the managers with whatever dictionaries are loaded now, which is none on first run
     * because initDict comes after. It also wires the submit button and sets up the organisation
     * filter.
     */
    private void initView(){
        // Name and registration number are read-only. bindUpholdView fills them and addData does
        // not send them.
        infoScEdt1.setEnabled(false);
        infoScEdt2.setEnabled(false);
        dictsDialogManager_JYLB = new DictsDialogManager(info_sc_tv_type);
        dictsDialogManager_JYLB.initCY_DtypeResultAndRefresh(mManagerange);

        dictDialogManager_JYGM = new DictDialogManager(infoScManagertypeTv);
        dictDialogManager_JYGM.initCY_DtypeResultAndRefresh(mManagetype);

        dictDialogManager_DPLX = new DictDialogManager(infoScTv1);
        dictDialogManager_DPLX.initCY_DtypeResultAndRefresh(mShoptye);


        // Submit checks the displayed labels in a fixed order (shop type, then management type,
        // then range) and reports only the first empty one. Coordinates are read from the text
        // views at click time.
        preBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lang=infoScEdt4.getText().toString();
                String late=infoScEdt5.getText().toString();
                String type=infoScTv1.getText().toString();
                String managetype=infoScManagertypeTv.getText().toString();
                String manageange=info_sc_tv_type.getText().toString();

                //店铺类型为空
                if (StringTool.isEmpty(type) && (!enttype.equals("1")&&!enttype.equals("3")) ) {
                    Toast.makeText(getApplicationContext(),"请选择店铺类型",Toast.LENGTH_SHORT).show();
                }else if (StringTool.isEmpty(managetype)){ //经营方式为空
                    // The message wording matches the labels initTitleBar set for the same EVN and
                    // enttype. For an EVN value with no case, no message appears and nothing is
                    // submitted.
                    switch (SystemConfig.EVN){
                        case 0:
                            Toast.makeText(getApplicationContext(),"请选择经营类别",Toast.LENGTH_SHORT).show();
                            break;
                        case 7:
                            Toast.makeText(getApplicationContext(),"请选择经营类别",Toast.LENGTH_SHORT).show();
                            break;
                        case 1:
                        case 6:
                        case 8:
                            // enttype is read again from preferences here and shadows the field.
                            String enttype=SharedPrefrenceUtils.getString(getApplicationContext(),"enttypes");
                            if (enttype.equals("1")){
                                Toast.makeText(getApplicationContext(),"请选择经营类别",Toast.LENGTH_SHORT).show();
                            } else if (enttype.equals("2")){
                                Toast.makeText(getApplicationContext(),"请选择经营方式",Toast.LENGTH_SHORT).show();
                            }
                            else if (enttype.equals("3")){
                                Toast.makeText(getApplicationContext(),"请选择经营类别",Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(),"请选择经营方式",Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }else if (StringTool.isEmpty(manageange) ){ //经营范围为空
                    // Same wording rule for the range field; for example, EVN 1 with enttype "1"
                    // asks for the production variety.
                    switch (SystemConfig.EVN){
                        case 0:
                            Toast.makeText(getApplicationContext(),"请选择经营项目",Toast.LENGTH_SHORT).show();
                            break;
                        case 7:
                            Toast.makeText(getApplicationContext(),"请选择经营项目",Toast.LENGTH_SHORT).show();
                            break;
                        case 1:
                        case 6:
                        case 8:
                            String enttype=SharedPrefrenceUtils.getString(getApplicationContext(),"enttypes");
                            if (enttype.equals("1")){
                                Toast.makeText(getApplicationContext(),"请选择生产品种",Toast.LENGTH_SHORT).show();
                            } else if (enttype.equals("2")){
                                Toast.makeText(getApplicationContext(),"请选择经营项目",Toast.LENGTH_SHORT).show();
                            }
                            else if (enttype.equals("3")){
                                Toast.makeText(getApplicationContext(),"请选择经营项目",Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(),"请选择经营范围",Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                } else {
                    // Reached only when all required labels are non-empty.
                    addData(lang, late);
                }
            }
        });
        // EVN 6 and 8 replace the catering section with the info section.
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            enter_cy_layout.setVisibility(View.GONE);
            enter_info_layout.setVisibility(View.VISIBLE);
        }

        //过滤器
        tabOne = filterTabLayout.getTabAt(0);
        tabTwo = filterTabLayout.getTabAt(1);
        tabThree = filterTabLayout.getTabAt(2);
        // Selecting a tab puts the cached list whose level matches the tab text into the adapter;
        // a level not yet requested shows an empty list.
        filterTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("市".equals(tab.getText())) {
                    orgAdapter.setData(firstLevelOrgs);
                } else if ("区县".equals(tab.getText())) {
                    orgAdapter.setData(secondLevelOrgs);
                } else if ("所".equals(tab.getText())) {
                    orgAdapter.setData(thirdLevelOrgs);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        LinearLayoutManager managerTwo = new LinearLayoutManager(this);
        managerTwo.setOrientation(LinearLayoutManager.VERTICAL);
        areaFilterList.setLayoutManager(managerTwo);
        // This activity is the adapter's listener, so taps on rows go to onItemClick.
        orgAdapter= new OrgAdapter(this);
        orgAdapter.setListener(this);
        areaFilterList.setAdapter(orgAdapter);
    }

    //获取字典
    private void  getDtypeData(String dType,IDictBean iDictBean){
        // Posts userkey and dtype to the dictionary endpoint. The caller's IDictBean stores the
        // parsed result and its callBack applies it. Each call's onFinished also moves the
        // completion gate for getInfoData forward.
        String url = SystemConfig.URL.CY_GET_DTYPE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", dType);
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }
            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(),
                        "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    CY_DtypeResult dTypeBean= JSONHelper.getObject(result,CY_DtypeResult.class);
                    // Only a result with the terminal flag reaches the callback; otherwise the
                    // caller's dictionary field stays null.
                    if (dTypeBean.isTerminalExistFlag()) {

                      iDictBean.setBean(dTypeBean);
                      iDictBean.callBack(iDictBean.getBean());
                    }
                    // Dismissed on every success, so the spinner shown by refreshJYLB closes when
                    // the first of the parallel requests returns.
                    progressDialog.dismiss(); //隐藏
                    // "usertimeout" opens password login and exits through the application
                    // manager.
                    if ("usertimeout".equals(dTypeBean.getErrMessage())) {
                        Intent intent = new Intent(mContext,
                                CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
                public void onFinished() {
                    progressDialog.dismiss(); //隐藏
                    // == works here because dType is the same String object held in way or
                    // project, and the "SHOPTYPE" literal is interned by Java. A finish for
                    // project's key sets isJYGMReqOver, and a finish for way's key sets
                    // isJYLBReqOver.
                    if (dType == "SHOPTYPE"){
                        isDPLXReqOver=true;
                    }
                    else if (dType == project){
                        isJYGMReqOver=true;
                    }
                    else if (dType == way){
                        isJYLBReqOver=true;
                    }
                    // onFinished runs after success and after error. Once both flags are true,
                    // every later finish, such as a retry from a refresh dialog, fetches the
                    // record again.
                    if (isJYGMReqOver&&isJYLBReqOver ){
                        getInfoData();
                    }

                }
        });
    }

    //获取店铺信息
    private void getInfoData()
    {
        // Sends userid and userkey in the body, and userkey again as the Authorization header.
        String url = SystemConfig.URL.YN_GET_USER_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }
            @Override
            public void onError(Throwable ex, boolean arg1) {
                Toast.makeText(mContext, "暂无数据，请稍候再试",Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    CY_UserInfoResult entity = new Gson().fromJson(result, CY_UserInfoResult.class);
                    // A session timeout redirects to login and exits, the same as in getDtypeData.
                    if ("usertimeout".equals(entity.getErrMessage())) {
                        Intent intent = new Intent(mContext,
                                CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    // The record is bound only when the terminal flag is set.
                    if (entity.isTerminalExistFlag()) {
                        bindUpholdView(entity.getListObject().getUser());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Fills the form from the server record; encoded text fields go through Encoder.decode with
     * the configured key. It also reseeds the held codes and restores the dictionary selections,
     * which covers the case where the dictionaries loaded first.
     */
    private void bindUpholdView(CY_UserInfoResult.ListObjectBean.UserBean user) {
        if (!StringTool.isEmpty(user.getPicpath())) {
            // A path containing "http" is used as it is; any other path is converted and prefixed
            // with the configured host.
            if (user.getPicpath().contains("http")) {
                x.image().bind(imgPath, user.getPicpath());

            } else {
                x.image().bind(imgPath, SystemConfig.HTTP0 + StringTool.transPicpath(user.getPicpath()));
            }
            imgYYZZ = StringTool.getFileName(user.getPicpath());
        }
        infoScShopaddrTv.setText(user.getAddr());
        infoScEdt1.setText(Encoder.decode(SystemConfig.String_key, user.getEntname()));
        infoScEdt2.setText(Encoder.decode(SystemConfig.String_key, user.getRegno()));
        mStoreAddressTv.setText(user.getShopaddr());
        infoScEdt4.setText(user.getLang());
        infoScEdt5.setText(user.getLat());
        storeUpholdBusinesshoursEdit.setText(user.getBusinesshours());

        store_yx_tv.setText(Encoder.decode(SystemConfig.String_key, user.getEmail()));
        store_fzr_tv.setText(user.getFzr());
        store_lxr_tv.setText( Encoder.decode(SystemConfig.String_key, user.getLinkman()));
        store_lxdh_tv.setText( Encoder.decode(SystemConfig.String_key, user.getPhone()));

    // EVN 6 and 8 relabel the image row.
    if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
        ll_path_tv.setText("食品生产许可品种明细表");
    }
    storeUpholdIntroduceEdit.setText(user.getIntroduce());

        // Codes are stored before hookData, so later dictionary reloads re-hook the same values.
        managerange = user.getManagerange();
        managertype = user.getManagetype();
        dictsDialogManager_JYLB.hookData(user.getManagerange());
        dictDialogManager_JYGM.hookData(user.getManagetype());

        regaddrdl = user.getRegaddrdl();
        regaddrzl = user.getRegaddrzl();
        regaddrxl = user.getRegaddrxl();
        city = user.getOrgnamedl();
        district = user.getOrgnamezl();
        suo = user.getOrgnamexl();
        orgAdapter.setOrgNameOne(city);
        orgAdapter.setOrgNameTwo(district);
        orgAdapter.setOrgNameThree(suo);
        // The label joins city with district and suo and skips empty parts; for example, city "A",
        // district "B" and an empty suo give "A-B".
        StringBuilder sb = new StringBuilder();
        sb.append(city);
        if (!TextUtils.isEmpty(district)) {
            sb.append("-");
            sb.append(district);
        }
        if (!TextUtils.isEmpty(suo)) {
            sb.append("-");
            sb.append(suo);
        }
        orgTv.setText(sb);
        shoptye = user.getShoptye();
        dictDialogManager_DPLX.hookData(user.getShoptye());
    }


    /**
     * Opens the score detail screen for the regno kept in preferences.
     */
    private void toScoreLists() {
        Intent intent = new Intent(mContext, ScoreDetailActivity.class);
        intent.putExtra("regno", SystemUtils.getSharedPreferences(mContext, "userregno"));
        startActivity(intent);
    }

    /**
     * 添加数据
     */
    private void addData(String lang, String late) {
        // Builds the submission from the held codes and the current field values. userid comes
        // from preferences and must be numeric, because Integer.valueOf throws on anything else
        // before any request is made.
        String url = SystemConfig.URL.CY_INFO_MAINTAIN;
        String userId = SystemUtils.getSharedPreferences(mContext, "userid");
        CY_PostUintData bean = new CY_PostUintData();
        bean.setUserid(Integer.valueOf(userId));
        bean.setShoptye(shoptye);
        bean.setManagetype(managertype);
        bean.setManagerange(managerange);
        bean.setShopaddr(String.valueOf(mStoreAddressTv.getText()));
        bean.setLang(lang);
        bean.setLat(late);
        // Only the uploaded server path is sent, so a picked image whose upload failed leaves this
        // empty.
        bean.setPicpath(buspicpath);
        bean.setBusinesshours(storeUpholdBusinesshoursEdit.getText().toString());
        bean.setIntroduce(storeUpholdIntroduceEdit.getText().toString());
        bean.setRegaddrdl(regaddrdl );
        bean.setRegaddrzl(regaddrzl );
        bean.setRegaddrxl(regaddrxl );
        // The bean is serialised and sent as the single jsonObject form field, together with
        // userkey.
        String preJson = JsonUtils.serialize(bean);
        LogUtil.e("preJson",preJson);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsonObject",preJson);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(),
                        "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result,
                            BaseEntity.class);
                    // On success the server message is shown, the submitted coordinates and type
                    // values are cached in preferences, and the screen closes; when opened from
                    // login, the main screen opens first. On failure only the message is shown and
                    // the form stays open.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        SystemUtils.setSharedPreferences(mContext, "entlang", lang);
                        SystemUtils.setSharedPreferences(mContext, "entlat", late);
                        SystemUtils.setSharedPreferences(mContext, "dTypeName", mTypeName);
                        SystemUtils.setSharedPreferences(mContext, "dTypeValue", mTypeValue);
                        SystemUtils.setSharedPreferences(mContext, "managetype",managertype);
                        if ("login".equals(from)) {
                            toMainActivity();
                            finish();
                        }else{
                            finish();
                        }

                    } else {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }


    //选择图片
    private void choseItemsByPic() {
        showImage();
    }
    /**
     * 打开图片选择页
     */
    private void showImage() {
        // Opens the picker with the camera option; its result comes back to onActivityResult with
        // request code 200.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);


        intent.putExtra("show_camera", true);

        intent.putExtra("select_count_mode", 0);

        startActivityForResult(intent, 200);
    }
    //返回数据获取 文件内容
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200: each chosen image is scaled down to fit 480x800 and saved in the configured
        // resource folder. The name is a 14-digit yyyyMMddHHmmss timestamp plus the image's index,
        // so the third image saved in the same second ends in "2.jpg"; the index keeps names in
        // one batch apart.
        if (requestCode == 200 && resultCode == RESULT_OK) {

            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            int i = 0;
            for (; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath
                        + fileName);
            small.add(strImgPath + fileName);
            }

            // Each saved copy is shown and uploaded in turn. With several images the view ends on
            // the last one, and buspicpath holds whichever upload responds last.
            if (small.size() > 0)
                for (i = 0; i < small.size(); i++)
                    addPicView(small.get(i));

        }
        // Request 100: the address is always copied, with null shown as empty. The coordinates
        // replace the fields only when both are non-empty and parse to non-zero numbers, so a "0"
        // from the map keeps the old values; a non-numeric value makes Double.valueOf throw.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            shopaddr = data.getStringExtra("address");
            lang = data.getStringExtra("newlang");
            lat = data.getStringExtra("newlat");

            mStoreAddressTv.setText(shopaddr == null ? "" : shopaddr);
            if (!StringTool.isEmpty(lang) && !StringTool.isEmpty(lat)
                    && Double.valueOf(lang) != 0 && Double.valueOf(lat) != 0) {
                infoScEdt4.setText(lang);
                infoScEdt5.setText(lat);
            }
        }
    }
    /**
     * The local path is shown through a file URI, then uploaded.
     */
    private void addPicView(String path) {
        imgYYZZ = path;
        x.image().bind(imgPath,new File(path).toURI().toString());
        uploadPic(imgYYZZ);
    }

    /**
     * 上传图片
     */
    private void uploadPic (String path) {
        // Multipart upload of the file under the field file_upload.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(),
                        "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result,
                            ImageUploadEntity.class);
                    // A non-empty msg becomes buspicpath and an empty msg keeps the previous
                    // value. A null entity clears it, and any parse error also clears it and shows
                    // a toast.
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0){
                            buspicpath = imageUploadEntity.getMsg();
                        }
                    }else{
                        buspicpath = "";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    buspicpath = "";
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * 初始化title
     */
    private String enttype;
    /**
     * Title and labels depend on SystemConfig.EVN and, for EVN 1, 6 and 8, on enttype. "1"
     * relabels the range as production variety and hides the scale and type rows, "2" relabels
     * type as management mode and adds the format label, and "3" hides the type row. Other EVN
     * values keep the layout's labels.
     */
    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_admin_store));
        // enttype is read once here and later compared with equals by the dictionary and
        // validation code, so the "enttypes" preference must hold a value before this screen
        // opens.
        enttype=SharedPrefrenceUtils.getString(getApplicationContext(),"enttypes");
        switch (SystemConfig.EVN){
            case  0:
                businessCategoryTv.setText("经营项目：");
                scaleOperationTv.setText("经营类别：");
                break;
            case  7:
                businessCategoryTv.setText("经营项目：");
                scaleOperationTv.setText("经营类别：");
                break;
            case  1:
            case  6:
            case  8:

                if (enttype.equals("1")){
                    businessCategoryTv.setText("生产品种：");
                    scaleOperationTv.setText("经营类别：");
                    scaleOperationLl.setVisibility(View.GONE);
                    qylx_layout.setVisibility(View.GONE);
                } else if (enttype.equals("2")){
                    businessCategoryTv.setText("经营项目：");
                    scaleOperationTv.setText("经营方式：");
                    textView4.setText("经营业态：");
                }
                else if (enttype.equals("3")){
                    businessCategoryTv.setText("经营项目：");
                    scaleOperationTv.setText("经营类别：");
                    qylx_layout.setVisibility(View.GONE);
                } else {
                    businessCategoryTv.setText("经营范围：");
                    scaleOperationTv.setText("经营方式：");
                }
        }
    }

    private ProgressDialog progressDialog;
    /**
     * 设置进度条
     */
    private void setProgressDialog() {
        // The dialog cannot be cancelled by touch, so only the code's dismiss or cancel calls
        // close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
    }
    /**
     * Dictionary keys chosen by refreshJYLB and refreshJYGM; they also identify each request in
     * onFinished.
     */
    private String project; private String way;
    /**
     * Completion gate for getInfoData. isDPLXReqOver is set but does not take part in the gate.
     */
    boolean isJYGMReqOver;
    boolean isJYLBReqOver;
    boolean isDPLXReqOver;
    /**
     * Clicks bound through ButterKnife. A dictionary row opens its dialog only once its list has
     * loaded; otherwise it offers a retry.
     */
    @OnClick({R.id.ll_path, R.id.info_sc_tv_1, R.id.tv_loca, R.id.info_sc_tv_3,
            R.id.org_tv, R.id.sure_tv,R.id.info_sc_managertype_tv,R.id.info_sc_tv_type,R.id.filter_floating_layout,R.id.store_uphold_businesshours_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_path:
                // Camera and storage permissions must both be granted before the picker opens.
                checkpressmision(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        //有相机权限
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        UIHelper.showToast("未获取到相机权限，请打开权限");
                    }
                });


                break;
            case R.id.info_sc_tv_1: //"店铺类型"
                // null means the shop type request has not succeeded yet; confirming runs
                // refreshDPLX again.
                if (mShoptye == null ){
                    new AlertDialog.Builder(mContext)
                            .setTitle("网络异常,是否刷新")
                            .setView(null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    refreshDPLX();
                                }
                            })
                            .setNegativeButton("取消", null).show();
                    return;
                }
                dictDialogManager_DPLX.show(new DictsDialogManager.ICallback() {
                    @Override
                    public void showResult(String result) {
                        // The dialog returns the chosen code, which addData sends.
                        shoptye = result;
                    }
                });
                break;
            case R.id.tv_loca: //点击重新定位
                checkpressmision(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        //有定位权限
                        Intent intent = new Intent(mContext, MyMapActivity.class);
                        intent.putExtra("lang", infoScEdt4.getText().toString());
                        intent.putExtra("lat", infoScEdt5.getText().toString());
                        intent.putExtra("shopaddr", mStoreAddressTv.getText().toString());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        UIHelper.showToast("未获取到定位权限，请打开权限");
                    }
                });

                break;
            case R.id.info_sc_tv_3:
                toScoreLists();
                break;
            // The label opens the organisation overlay; tapping the overlay itself or confirm
            // hides it.
            case R.id.org_tv:
                filterFloatingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.filter_floating_layout:
            case R.id.sure_tv:
                filterFloatingLayout.setVisibility(View.GONE);
                break;
            case R.id.info_sc_managertype_tv:

                if ( mManagetype == null)
                 {
                        new AlertDialog.Builder(mContext)
                                .setTitle("网络异常,是否刷新")
                                .setView(null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        refreshJYGM();
                                    }
                                })
                                .setNegativeButton("取消", null).show();
                        return;
                    }
                dictDialogManager_JYGM.show(new DictsDialogManager.ICallback() {
                    @Override
                    public void showResult(String result) {
                        managertype = result;
                    }
                });

                break;
            case R.id.info_sc_tv_type:

                if (mManagerange == null ){
                    new AlertDialog.Builder(mContext)
                            .setTitle("网络异常,是否刷新")
                            .setView(null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    refreshJYLB();
                                }
                            })
                            .setNegativeButton("取消", null).show();
                    return;
                }
                dictsDialogManager_JYLB.show(new DictsDialogManager.ICallback() {
                    @Override
                    public void showResult(String result) {
                        LogUtil.e("test", "showResult: "+result );
                        managerange = result;
                    }
                });
                break;
            case R.id.store_uphold_businesshours_edit: //营业时间
                // TimeTools writes the picked time slot into the same view, starting from its
                // current text.
                TimeTools.getTimeSlot(mContext, storeUpholdBusinesshoursEdit, storeUpholdBusinesshoursEdit.getText().toString(), "取消");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(OrgEntity area) {
        // Level 0 is city, 1 is district and 2 is suo. A pick stores that level's code, marks the
        // name in the adapter and blanks the names below it.
        if (area != null) {
            // 选择市级机构
            if (area.getLevel() == 0) {
                cityLocal = area.getOrgname();
                districtLocal = "";
                suoLocal = "";
                regaddrdl = area.getOrgcode();
                orgAdapter.setOrgNameOne(area.getOrgname());
            } else if (area.getLevel() == 1 || area.getLevel() == 2){
                String temp = orgTv.getText().toString();
                orgTv.setText(temp + "-" +area.getOrgname());

                if (area.getLevel() == 1) {
                    districtLocal = area.getOrgname();
                    suoLocal = "";
                    orgAdapter.setOrgNameTwo(area.getOrgname());
                    regaddrzl = area.getOrgcode();
                }
                if (area.getLevel() == 2) {
                    suoLocal = area.getOrgname();
                    orgAdapter.setOrgNameThree(area.getOrgname());
                    regaddrxl= area.getOrgcode();
                }

            }

            // 拼接地址
            String temp = "";
            // The label is rebuilt from the picked names and overwrites the append above; for
            // example, city "A" then district "B" gives "A-B", and picking city "C" after that
            // gives "C".
            if (!TextUtils.isEmpty(cityLocal)) {
                temp = cityLocal;
            }
            if (!TextUtils.isEmpty(districtLocal)) {
                temp += "-" + districtLocal;
            }
            if (!TextUtils.isEmpty(suoLocal)) {
                temp += "-" + suoLocal;
            }
            orgTv.setText(temp);

            // Refreshes the rows so the new chosen name is highlighted.
            orgAdapter.notifyDataSetChanged();
        // After a city or district pick, the next tab is selected and its children are requested;
        // a suo pick closes the overlay.
        if (area.getLevel() == 0) {
            tabTwo.select();
            requestOrg(area.getOrgcode());
        } else if (area.getLevel() == 1) {
            tabThree.select();
            requestOrg(area.getOrgcode());
        } else if (area.getLevel() == 2) {
            filterFloatingLayout.setVisibility(View.GONE);
        }
    }
    }
    /**
     * Per-level caches for the tabs. requestOrg replaces one of them based on the level of the
     * response's first item.
     */
    List<OrgEntity> firstLevelOrgs = new ArrayList<OrgEntity>();
    List<OrgEntity> secondLevelOrgs = new ArrayList<OrgEntity>();
    List<OrgEntity> thirdLevelOrgs = new ArrayList<OrgEntity>();
    /**
     * GET request for the child organisations of orgCode.
     */
    private void requestOrg(String orgCode) {
        String url = SystemConfig.URL.GET_ORG_LIST_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("orgcode", orgCode);

        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    List<OrgEntity> list = new Gson()
                            .fromJson(result,
                                    new TypeToken<List<OrgEntity>>() {
                                    }.getType());
                    if (list != null && list.size() > 0) {
                        OrgEntity item = list.get(0);
                        // The level of the first item picks the cache, and any level other than 0
                        // or 1 goes to the third list. The adapter always shows the newest
                        // response.
                        if (item.getLevel()== 0) { //市级列表
                            firstLevelOrgs = list;
                        }
                        else if (item.getLevel()== 1) {
                            secondLevelOrgs = list;
                        } else {
                            thirdLevelOrgs = list;
                        }
                        orgAdapter.setData(list);
                    } else {
                        // A null or empty list shows a toast and clears the adapter; the caches
                        // are left as they were.
                        Toast.makeText(StoreUpholdActivity.this, "获取机构列表失败", Toast.LENGTH_SHORT)
                                .show();
                        orgAdapter.clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
