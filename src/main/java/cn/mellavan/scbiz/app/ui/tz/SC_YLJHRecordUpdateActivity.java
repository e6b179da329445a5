/*
 * Loads one stored record by the "id" extra, shows it in an editable form, and posts the edited
 * values back. Start-up chains three requests: the unit dictionary, then the first page of the
 * user's suppliers, then the record detail. Each success handler starts the next, so bindView can
 * turn the stored unit value and supplier id into display names. Depending on the licence type,
 * the record's pictures appear either in one replaceable strip or in four ImagePickerAdapter
 * galleries. A replaced picture is compressed, saved locally and uploaded, and the returned path
 * waits in buspicpath until addData submits the form. A supplier overlay list supports
 * pull-to-refresh, paging at the list end, and pushes the chosen supplier into the form.
 */
package cn.mellavan.scbiz.app.ui.tz;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.SalesAddActivity;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJitemAdapter;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.scbiz.app.common.entity.SC_YLJHUpdateEntity2;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.cold.SC_ColdStorageListActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_YLJHRecordUpdateActivity extends CustomActivity {
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Launching intent, kept so initView can read the "id" and "type" extras from it.
     */
    private Intent intent;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;//入库日期
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;//批号
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;//数量
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7; //单位

    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;//供货商
    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;

    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;
    @ViewInject(R.id.food_sc_edt_12)
    private TextView food_sc_edt_12;



    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;

    @ViewInject(R.id.food_sc_btn_sales)
    private MaterialRippleLayout food_sc_btn_sales;

    private ProgressDialog progressDialog;

    /**
     * Supplier list from SC_GetMeSupplier. getGHSListData replaces it with page 1 and addListData
     * appends later pages to its inner list. The adapter, recyclerItemClickImp and bindView all
     * index into that same list.
     */
    private LT_SCSListEntity SCSListEntity;

    private DatePickerDialog datePickerDialog;
    private LT_SPJH_GHSListAdapter adapter;
    /**
     * Record detail parsed in getDataDetail. It stays null until that request succeeds, which is
     * why the sales listener checks it and addData reads it inside a try.
     */
    private SC_YLJHUpdateEntity2 spjhUpdateEntity;
    private AlertDialog.Builder spUnitDialog;
    /**
     * Unit dictionary from getUnitData. bindUnitView builds the unit picker from it, and bindView
     * searches it for the record's stored unit value.
     */
    private C_SPUnitEntity spUnitEntity;


    @ViewInject(R.id.zj_scbg_show_tv)
    private TextView zjScbgShowTv;


    @ViewInject(R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(R.id.cb_check)
    private CheckBox checkBox;


    @ViewInject(R.id.tv_btn_cold)
    private TextView tv_btn_cold;
    @ViewInject(R.id.food_cy_ybz_pic_layout)
    LinearLayout food_cy_ybz_pic_layout;




    @ViewInject(R.id.food_yljh_cold_layout)
    LinearLayout food_yljh_cold_layout;
    @ViewInject(R.id.jh_crlk_layout)
    private  LinearLayout jh_crlk_layout;
    @ViewInject(R.id.jh_crlk_layout2)
    private LinearLayout jh_crlk_layout2;

    @ViewInject(R.id.zj_xdjl_rv_2)
     RecyclerView zj_xdjl_rv_2;
    @ViewInject(R.id.zj_xdjl_rv_3)
    RecyclerView zj_xdjl_rv_3;
    @ViewInject(R.id.zj_xdjl_rv_4)
    RecyclerView zj_xdjl_rv_4;
    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;

    /**
     * Display lists for the four galleries. Entries are full addresses, made by prefixing
     * SystemConfig.HTTP0 or by StringTool.getListFromPath, and they are handed to the matching
     * adapter through setImages.
     */
    private ArrayList<String> xdjlList;
    private ArrayList<String> xdjlList2;
    private ArrayList<String> xdjlList3;
    private ArrayList<String> xdjlList4;

    private ImagePickerAdapter xdjlImageAdapter;
    private ImagePickerAdapter xdjlImageAdapter2;
    private ImagePickerAdapter xdjlImageAdapter3;
    private ImagePickerAdapter xdjlImageAdapter4;

    /**
     * Raw picture paths paired with the display lists, filled from the same source strings but
     * without the HTTP0 prefix.
     */
    private ArrayList<String> xdjl_image;
    private ArrayList<String>xdjl_image2;
    private ArrayList<String>xdjl_image3;
    private ArrayList<String>xdjl_image4;


    @ViewInject(R.id.food_lt_edt_xdjl)
    private EditText food_lt_edt_xdjl;
    @ViewInject(R.id.food_lt_edt_xdjl_hg)
    TextView food_lt_edt_xdjl_hg;
    @ViewInject(R.id.food_lt_edt_xdjl_2)
    private TextView food_lt_edt_xdjl_2;
    @ViewInject(R.id.food_lt_edt_xdjl_hg_2)
    TextView food_lt_edt_xdjl_hg2;
    @ViewInject(R.id.food_lt_edt_xdjl_3)
    private EditText food_lt_edt_xdjl_3;
    @ViewInject(R.id.food_lt_edt_xdjl_hg_3)
    TextView food_lt_edt_xdjl_hg3;
    @ViewInject(R.id.food_lt_edt_xdjl_4)
    private EditText food_lt_edt_xdjl_4;
    @ViewInject(R.id.food_lt_edt_xdjl_hg_4)
    TextView food_lt_edt_xdjl_hg4;
    @ViewInject(R.id.food_lt_edt_xdjl_2_code)
    private EditText food_lt_edt_xdjl_2_code;
    @ViewInject(R.id.jh_xdjl_tv_2_code_layout)LinearLayout jh_xdjl_tv_2_code_layout;

    /**
     * Picture path strings copied from the detail beans in initImageData. One string may hold
     * several comma-separated paths.
     */
    private String xdjlpicpath;
    private String xdjlpicpath2;
    private String xdjlpicpath3;
    private String xdjlpicpath4;


    /**
     * Only the checkbox listener changes this value, and initView registers that listener only
     * when SystemConfig.EVN is 6. In every other case it stays "0".
     */
    private String isSelfCold="0";//是否自建冷库
    /**
     * Pictures shown by mAdapter in the licence-type-3 strip. bindView rebuilds the list, and
     * onActivityResult overwrites the slot at mPosition with a newly saved local file path.
     */
    private ArrayList<String> paths;
    /**
     * Index of the tapped picture in paths. onZjClick sets it before opening the picker, and
     * onActivityResult and initImage both read it afterwards.
     */
    private int mPosition;
    /**
     * Number (1 to 4) of the gallery whose add button last opened the picker. It is set together
     * with request codes 100, 200, 300 and 400 in initImageView.
     */
    private int imgTag=1;
    private CY_ZJitemAdapter mAdapter;
    /**
     * Target of the shared date picker: 0 writes to food_sc_edt_2, 1 to food_sc_edt_10 and 2 to
     * food_sc_edt_3. showDateClickListener sets it before each show.
     */
    private int choseTag = 0;
    private String imgYYZZ="";
    /**
     * Value that addData sends as licpicpath. bindView seeds it from the loaded picture. uploadPic
     * replaces it with the server's returned path, or sets it to empty on a null parse or an
     * exception.
     */
    private String buspicpath = "";

    /**
     * Record id from the intent. It is sent with the detail and update requests and passed on to
     * the sales screen.
     */
    private String id="";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_yljh_record);
        // The barcode broadcast receiver is registered before any view work, and onDestroy
        // unregisters it, so each creation is paired with one release.
        codeIF();
        initView();
    }

    private void initView() {
        // Injection must run before anything below, since every listener and setter here uses the
        // injected fields.
        x.view().inject(this);
        setProgressDialog();
        intent=getIntent();
        id=intent.getStringExtra("id");
        String type=intent.getStringExtra("type");
        // A type of "1" hides both the add and sales buttons and "2" shows both. Any other value
        // leaves the layout's own visibility in place.
        if(type.equals("1")){
            food_sc_btn_add.setVisibility(View.GONE);
            food_sc_btn_sales.setVisibility(View.GONE);
        }else if(type.equals("2")){
            food_sc_btn_add.setVisibility(View.VISIBLE);
            food_sc_btn_sales.setVisibility(View.VISIBLE);
        }


        ccwb_common_title_bar_tv_title.setText("原料进货");
        // Because this runs after the type check, environment 6 hides the add button even when
        // type "2" has just shown it.
        if(SystemConfig.EVN==6) {
            food_sc_btn_add.setVisibility(View.GONE);
        }

        Calendar now = Calendar.getInstance();
        // One picker serves every date field. It opens at the current time, and dateRange bounds
        // the dates that can be chosen. The two action listeners close it, and the neutral one
        // also writes the chosen date.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(now.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLayoutManager(layoutManager);

        // The supplier overlay list refreshes through ptrHandler, pages through onScrollListener,
        // and retries from the failure layout. All three paths end in getGHSListData or
        // addListData.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        //下拉刷新保持头部新样式
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        food_sc_edt_code.setOnKeyListener(searchKeyListener);


        food_sc_btn_add.setOnClickListener(addClickListener);
        food_sc_btn_sales.setOnClickListener(salesAddClickListener);

        app_common_img_qr.setOnClickListener(showQRClickListener);
        // Both date fields share one listener, which tells them apart by view id in its switch.
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_10.setOnClickListener(showDateClickListener);

        // The galleries and their lists must exist before the detail arrives, because
        // initImageData only appends to those lists and adapters.
        initImageView();
        // Only environment 6 shows the cold-storage rows and attaches their listeners. bindView
        // later hides tv_btn_cold and jh_crlk_layout2 again once the record is loaded.
        if(SystemConfig.EVN==6) {
            jh_crlk_layout.setVisibility(View.VISIBLE);
            jh_crlk_layout2.setVisibility(View.VISIBLE);
            tv_btn_cold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SC_YLJHRecordUpdateActivity.this, SC_ColdStorageListActivity.class);
                    // Opens the cold-storage list with request code 500.
                    startActivityForResult(intent,500);

                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        isSelfCold="1";
                    }else {
                        isSelfCold="0";
                    }
                }
            });
        }

        // Starts the load chain: units, then suppliers from bindUnitView, then the detail from
        // bindSCSListView. bindView needs the first two results to map the stored unit and
        // supplier to names.
        getUnitData();

        StringTool.updateLabelTextView(SC_YLJHRecordUpdateActivity.this,new int[]{
           R.id.jh_txm_tv,
                R.id.jh_spmc_tv,
                R.id.jh_jhrq_tv,
                R.id.jh_scrq_tv,
                R.id.jh_jhsl_tv,
                R.id.jh_bzq_tv,
                R.id.jh_dw_tv,
                R.id.jh_gysxz_tv,
                R.id.jh_scbg_tv,
                R.id.jh_zjbgbh_tv,
                R.id.jh_qfrq_tv,
                R.id.jh_sczp_tv,
                R.id.jh_zjlx_tv
        });
    }


    /**
     * Copies the loaded record into the form. The try wraps only the picture section, so a failure
     * there is logged and the plain fields below are still filled. The method reads
     * spjhUpdateEntity, spUnitEntity and SCSListEntity, which the load chain sets before it gets
     * here.
     */
    private void bindView(){
        try {
            // Licence type "3" shows the single replaceable picture strip and hides the
            // cold-storage layout. Any other type shows the four galleries that initImageData
            // fills.
            if(spjhUpdateEntity.getListObject().getLic().getLictype().equals("3")){
                food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
                food_yljh_cold_layout.setVisibility(View.GONE);

                food_sc_edt_9.setText(spjhUpdateEntity.getListObject().getLic().getBarcode());
                food_sc_edt_10.setText(spjhUpdateEntity.getListObject().getLic().getLicexpiry());

                String path=spjhUpdateEntity.getListObject().getLic().getPicpath();
                paths=new ArrayList<>();
                // For several comma-separated paths, each part that already contains "http" is
                // kept as is, and every other part gets SystemConfig.HTTP0 plus transPicpath. The
                // first resulting entry becomes buspicpath. Example: a bare path followed by a
                // full address gives two entries, the first prefixed and the second unchanged.
                if(!TextUtils.isEmpty(path)&& path.contains(",")){
                    paths.clear();
                    String[] split=path.split(",");
                    for (String s : split) {
                        if(s.contains("http")){
                            paths.add(s);
                        }else{
                            paths.add(SystemConfig.HTTP0 + StringTool.transPicpath(s));
                        }
                    }

                    String s=path.split(",")[0];
                    buspicpath = paths.get(0);
                }
                else{
                    // A single full address is shown as is and stored without its host by
                    // updatePicPath. A bare path is shown with the prefix but stored unchanged.
                    if(path.contains("http")){
                        paths.add(path);//初始地址
                        buspicpath =StringTool.updatePicPath(path);//去掉域名地址
                    }
                    else{
                        paths.add(SystemConfig.HTTP0 + StringTool.transPicpath(path));
                        buspicpath=path;
                    }
                }

                // In the comma case the first entry may now carry a host, so it is stripped in the
                // same way before it is sent as licpicpath.
                if (buspicpath.contains("http")) {
                    buspicpath = StringTool.updatePicPath(buspicpath);//去掉域名地址
                }

                LinearLayoutManager zjlayoutManager = new LinearLayoutManager(this); //新建布局管理器用于View排列
                zjlayoutManager.setOrientation(OrientationHelper.HORIZONTAL);

                recycler_view.setLayoutManager(zjlayoutManager); //为RecyclerView添加布局
                mAdapter = new CY_ZJitemAdapter(this,paths);
                recycler_view.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Tapping a picture records its index. Once the camera permission is granted, the
                // picker opens with request code 666 so that onActivityResult replaces exactly
                // that slot.
                mAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
                    @Override
                    public void onZjClick(int position) {
                        mPosition = position;
                        checkpressmision(new String[]{android.Manifest.permission.CAMERA}, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                choseItemsByPic();
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {

                            }
                        });


                    }

                    // A long press enlarges the whole paths list, starting at the pressed picture.
                    @Override
                    public void onLongZJClick(int position) {
                        View view = LayoutInflater.from(SC_YLJHRecordUpdateActivity.this).inflate(R.layout.popupitem, null, false);
                        ImageUtil.enlargeImage(SC_YLJHRecordUpdateActivity.this, view, paths, position);

                    }
                });

                // This view always opens the enlarged view at the first picture.
                zjScbgShowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        View view = LayoutInflater.from(SC_YLJHRecordUpdateActivity.this).inflate(R.layout.popupitem, null, false);
                        ImageUtil.enlargeImage(SC_YLJHRecordUpdateActivity.this, view, paths, 0);

                    }
                });

            }else{
                food_cy_ybz_pic_layout.setVisibility(View.GONE);
                food_yljh_cold_layout.setVisibility(View.VISIBLE);
                initImageData();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // These fields are filled from the data part of the detail, outside the try above, so
        // their reads are not covered by its catch.
        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getData().getBarcode());
        // The barcode field is disabled for typing. CodeReceiver can still change its text through
        // setText.
        food_sc_edt_code.setEnabled(false);
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getData().getMdsename());
        food_sc_edt_2.setText(spjhUpdateEntity.getListObject().getData().getRegdate());
        food_sc_edt_3.setText(spjhUpdateEntity.getListObject().getData().getLotnumber());
        // Appending an empty string turns quan into text whatever type the entity returns.
        food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getData().getQuan() + "");
        food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getData().getSavedate());
        food_sc_edt_6.setText(spjhUpdateEntity.getListObject().getData().getTypespf());
        // Finds the dictionary entry whose dvalue equals the stored unit. Example: stored unit "2"
        // matching an entry with dvalue "2" shows that entry's dname and tags the field with "2".
        // With no match, the default set by bindUnitView, the first entry, remains.
        for(int i=0;i<spUnitEntity.getData().size();i++) {
            if (spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getData().getUnit())) {

                food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname() + "");
                food_sc_edt_7.setTag(spjhUpdateEntity.getListObject().getData().getUnit() + "");
            }
        }
        // The stored supplier name is shown first. It is replaced by entname when a supplier id in
        // the loaded list equals supplyregno. At this point only the first page of ten has loaded,
        // so a supplier beyond it keeps the stored name.
        food_sc_edt_8.setText(spjhUpdateEntity.getListObject().getData().getSupplyenter());
        for(int i=0;i<SCSListEntity.getListObject().size();i++) {
            if (String.valueOf(SCSListEntity.getListObject().get(i).getId()).equals(spjhUpdateEntity.getListObject().getData().getSupplyregno())) {
                food_sc_edt_8.setText(SCSListEntity.getListObject().get(i).getEntname());
            }
        }
        // The tag holds supplyregno whether or not a match was found, so addData resends the
        // stored supplier id unless the user picks another supplier.
        food_sc_edt_8.setTag(spjhUpdateEntity.getListObject().getData().getSupplyregno()+"");

        // The check, scan and cold-storage controls are hidden once a record is shown.
        food_sc_btn_check.setVisibility(View.GONE);
        app_common_img_qr.setVisibility(View.GONE);

        tv_btn_cold.setVisibility(View.GONE);
        jh_crlk_layout2.setVisibility(View.GONE);
        jh_xdjl_tv_2_code_layout.setVisibility(View.GONE);

        // With a cold-store id, an empty lkname marks the store as the user's own: the checkbox is
        // ticked and the current user name is shown. Otherwise the stored lkname is shown. Without
        // a cold-store id, both controls are left as they are.
        if(!StringUtils.isEmpty(spjhUpdateEntity.getListObject().getData().getColdstoreid())){
            if(StringUtils.isEmpty(spjhUpdateEntity.getListObject().getData().getColdstorelkname())){
                checkBox.setChecked(true);
                food_sc_edt_12.setText(getSystemUserName());
            }else{
                food_sc_edt_12.setText(spjhUpdateEntity.getListObject().getData().getColdstorelkname());
            }
        }





    }


    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returning false lets the key still reach the EditText.
            // Input of one character or less only shows a toast.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_YLJHRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;

                    break;
                case R.id.food_sc_edt_3:
                    choseTag = 2;
                    break;
                case R.id.food_sc_edt_10:
                    choseTag = 1;
                    break;
                default:
                    break;
            }
            // The picker opens after choseTag is set, including for ids outside the switch, which
            // keep the previous choseTag.
            datePickerDialog.show();
        }
    };
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The date is formatted as four-digit year, month and day joined by dashes. choseTag
            // picks the target view, and any other value writes nothing but still closes the
            // dialog.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 0) {
                food_sc_edt_2.setText(time);
            }
            else if(choseTag==1) {
                food_sc_edt_10.setText(time);
            }

            else if(choseTag==2){
                food_sc_edt_3.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scanner is started without a request code, so no activity result is read here.
            // The scanned text reaches the form through CodeReceiver when a matching broadcast
            // arrives.
            Intent intent = new Intent(SC_YLJHRecordUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };


    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The whole save, with its validation and request, happens in addData.
            addData();
        }
    };

    private View.OnClickListener salesAddClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the loaded record to the sales screen. The userid is sent as a String and
            // quan in its own type. A tap before the detail has loaded is ignored.
            if (spjhUpdateEntity == null || spjhUpdateEntity.getListObject() == null) {
                return;
            }
            Intent intent=new Intent(SC_YLJHRecordUpdateActivity.this,SalesAddActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("entname",spjhUpdateEntity.getListObject().getData().getEntername());
            intent.putExtra("mdsename",spjhUpdateEntity.getListObject().getData().getMdsename());
            intent.putExtra("barcode",spjhUpdateEntity.getListObject().getData().getBarcode());
            intent.putExtra("quan",spjhUpdateEntity.getListObject().getData().getQuan());
            intent.putExtra("regno",spjhUpdateEntity.getListObject().getData().getRegno());
            intent.putExtra("lotnumber",spjhUpdateEntity.getListObject().getData().getLotnumber());
            intent.putExtra("userid",spjhUpdateEntity.getListObject().getData().getUserid()+"");
            startActivity(intent);
        }
    };

    /**
     * Prevents overlapping page loads. It is set just before onLoadMore and cleared only in
     * addListData's onSuccess and onError callbacks.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // This cast assumes app_common_list keeps the LinearLayoutManager that initView
            // installs.
            LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // More is loaded only when scrolling has stopped, the last fully visible item is
                // the last item, and the final movement was downward. Example: with 10 items,
                // index 9 fully visible after a downward fling triggers one load.
                int totalItemCount = manager.getItemCount();

                //判断是否滚动到底部并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        // Records the direction of the latest scroll step. onScrolled runs during the movement, so
        // when the state turns idle the flag reflects the last step, and a dy of 0 counts as not
        // downward.
        boolean isSlidingToLast = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy > 0) {
                //大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };




    /**
     * Attaches the supplier list, wires the overlay open and close actions, and then requests the
     * record detail. It runs after every first-page response, so a refresh or retry also reloads
     * the detail.
     */
    private void bindSCSListView() {

        if (SCSListEntity != null) {
            // The adapter is created only for a non-empty list. An empty first page leaves
            // app_common_list without a new adapter.
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new LT_SPJH_GHSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);

            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            food_sc_edt_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
        // This call is reached whether or not SCSListEntity parsed, so bindView runs again after
        // each supplier refresh.
        getDataDetail();
    }


    /**
     * Builds a single-choice unit dialog from the dictionary names and preselects the first entry.
     * An empty dictionary makes get(0) throw, and that exception lands in getUnitData's catch, so
     * the supplier and detail requests never start.
     */
    private void bindUnitView() {
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);

        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The entry's name becomes the text and its dvalue the tag. addData sends the tag
                // as unit.
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        // The first entry is the default until bindView finds the record's own unit.
        food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
        // Next step of the load chain, so suppliers are requested only after the unit picker
        // exists.
        getGHSListData();
    }



    private void choseItemsByPic() {//点击证件图片后选择替换的图片
        // Request code 666 is the only one onActivityResult acts on, and it replaces the picture
        // at mPosition.
        showImage(666);
    }


    private void showImage(int code) { //显示图片选择器
        // show_camera and select_count_mode are extras read by MultiImageSelector7Activity. The
        // picked files come back in the "select_result" string list.
        Intent intent = new Intent(SC_YLJHRecordUpdateActivity.this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);//这个参数为单选多选
        startActivityForResult(intent, code);
    }


    /**
     * One dialog is reused by the upload and the save, and each sets its own message before
     * showing it. It is cancelable, so the user can dismiss it while the request keeps running.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(SC_YLJHRecordUpdateActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts the file as a multipart "file_upload" part. The server's msg becomes buspicpath, so a
     * save started before this returns still sends the old path.
     */
    private void uploadPic(int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();

        RequestParams params = new RequestParams(url);
        params.setMultipart(true);//设置可多传
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A non-empty msg replaces buspicpath. An empty msg leaves the previous value
                    // in place.
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {


                            buspicpath = imageUploadEntity.getMsg();
                        }
                    } else {
                        buspicpath ="";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    buspicpath = "";
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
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
     * Checks only that the name is filled, then posts every form field, the picture path and
     * values from the loaded record. The screen closes only when the server's flag says so.
     */
    private void addData() {

        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入原料名称", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_YLJH_UPDATE;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(SC_YLJHRecordUpdateActivity.this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordUpdateActivity.this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());
            params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
            params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            // The unit tag comes from bindUnitView's default, from the dialog, or from bindView's
            // match.
            params.addBodyParameter("unit", food_sc_edt_7.getTag().toString());
            params.addBodyParameter("quan", food_sc_edt_4.getText().toString());

            params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());
            params.addBodyParameter("licpicpath", buspicpath);

            // The supplier fields sit in their own try, so a missing tag only drops supplyregno
            // and the submit still goes ahead.
            try {
                params.addBodyParameter("supplyenter", food_sc_edt_8.getText().toString()+"");
                params.addBodyParameter("supplyregno", food_sc_edt_8.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // reportid and oldQuan come from the loaded record. If the detail never loaded,
                // they are left out and the request still goes.
                params.addBodyParameter("reportid", spjhUpdateEntity.getListObject().getData().getId()+"");
                params.addBodyParameter("oldQuan", spjhUpdateEntity.getListObject().getData().getQuan()+"");
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // A true isTerminalExistFlag shows the message and closes the screen.
                        // False shows the same message and keeps the form open.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(SC_YLJHRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            SC_YLJHRecordUpdateActivity.this.finish();
                        } else {
                            Toast.makeText(SC_YLJHRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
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

    private void getUnitData() {
        // Requests the SP_UNIT dictionary without a progress dialog. On error the toast is shown
        // and the load chain stops here.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordUpdateActivity.this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // bindUnitView runs inside this try, so any exception it throws synchronously
                    // is logged and ends the chain before suppliers load.
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //下拉刷新事件
    private PtrHandler ptrHandler = new PtrHandler() {
        // Pulling is allowed only when the content cannot scroll further up, using the library's
        // default check.
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            //// 默认实现，根据实际情况做改动
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // A pull reloads supplier page 1, which also reloads the detail through
            // bindSCSListView.
            setOnRefresh();
        }
    };

    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure layout and retries the same first-page load as a pull.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Both handlers act only on what == 1. setOnRefresh and onLoadMore send that message from a
     * runnable posted 100 ms earlier, so each request starts from the main thread's queue.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getGHSListData();
                    break;
                default:
                    break;
            }
        }
    };
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
                default:
                    break;
            }
        }
    };

    public void setOnRefresh() {
        // Delays the first-page reload by 100 ms through handlerRefresh.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    public void onLoadMore() {
        // Delays the next-page load by 100 ms through handlerLoadMore.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /**
     * Supplier page number, with 10 rows per request. getGHSListData resets it to 1 and
     * addListData moves it forward.
     */
    private int page = 1;

    /**
     * Reloads supplier page 1. Success replaces SCSListEntity and continues to bindSCSListView.
     * Error shows the failure layout, whose tap retries.
     */
    private void getGHSListData() {
        page = 1;
        String url = SystemConfig.URL.SC_GetMeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(SC_YLJHRecordUpdateActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordUpdateActivity.this, "userkey"));
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_YLJHRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // There is no try here: the parsed entity goes straight to bindSCSListView, which
                // checks it for null.
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // refreshComplete runs after both success and error, ending the pull animation.
                app_common_refresh.refreshComplete();
            }
        });
    }


    /**
     * Requests the next supplier page and appends its rows to the list the adapter already shows.
     * Example: with page 1 loaded, reaching the end requests page 2, and an error drops page back
     * to 1.
     */
    private void addListData() {
        page++;
        String url = SystemConfig.URL.SC_GetMeSupplier;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(SC_YLJHRecordUpdateActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordUpdateActivity.this, "userkey"));


        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                // Returning false tells xUtils not to accept a cached result, so the network
                // request still runs.
                if (SystemUtils.checkNet(SC_YLJHRecordUpdateActivity.this, SC_YLJHRecordUpdateActivity.this)) {

                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                // Undoes the increment so the same page is asked for again on the next scroll.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_YLJHRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;

            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    // An empty page only shows a toast and keeps the incremented number. So after
                    // an empty page 3, the next scroll asks for page 4.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_YLJHRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_YLJHRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // Only a parse or list exception rolls the page number back.
                    page--;
                }

                // The adapter holds the same list that was just appended to, so notifying it is
                // enough to show the new rows.
                adapter.notifyDataSetChanged();

                isLoadMore = false;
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
     * Fetches the record by id. Success stores it and fills the form through bindView, and errors
     * only show a toast.
     */
    private void getDataDetail() {
        String url = SystemConfig.URL.SC_YLJH_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordUpdateActivity.this, "userkey"));
        params.addBodyParameter("id", id);

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spjhUpdateEntity = JSONHelper.getObject(result, SC_YLJHUpdateEntity2.class);
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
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
     * Writes the picked supplier's entname as text and its id as the tag object, then closes the
     * overlay. index is a position in SCSListEntity's list, which addListData extends.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            food_sc_edt_8.setText(SCSListEntity.getListObject().get(index).getEntname());
            food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getId());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 666 with RESULT_OK is handled here.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");

            for(int i=0;i<path.size();i++){
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;//图片储存路径
                // The name is the fourteen-digit timestamp followed by the loop index, so the
                // second file of one batch ends in "1.jpg".
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+i + ".jpg";
                int width = 480;
                int height = 800;
                // Each picked image is scaled to fit 480 by 800 before saving, which keeps the
                // upload small.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);//按定义大小大小压缩
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                // Every selected file is written into the same slot mPosition, so after the loop
                // that slot holds the last one.
                paths.set(mPosition,strImgPath + fileName);

            }
            mAdapter.notifyDataSetChanged();

            // The upload starts only after the adapter shows the new local file.
            initImage();

        }
    }

    private void initImage() {
        // Uploads the picture now in slot mPosition. The type argument is always 1 here.
        uploadPic(1, paths.get(mPosition));
    }

    /**
     * <br> 方法说明:初始化添加图片页面
     */
    private void initImageView(){

        // Builds the four galleries with their own display lists, raw lists and adapters. Each add
        // button sets imgTag and opens the picker with its own request code: 100, 200, 300 or 400.
        xdjlList=new ArrayList<>();
        xdjl_image=new ArrayList<>();
        xdjlImageAdapter=new ImagePickerAdapter(this, 4, false);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View v, int position) { //点击了添加图片按钮 //显示系统图片选择器
                // imgTag and the request code both identify which gallery asked for pictures.
                imgTag=1;
                showAll(100);
            }

        });

        xdjlImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });


        xdjlList2=new ArrayList<>();
        xdjl_image2=new ArrayList<>();
        xdjlImageAdapter2=new ImagePickerAdapter(this, 4, false);
        zj_xdjl_rv_2.setAdapter(xdjlImageAdapter2);
        xdjlImageAdapter2.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View v, int position) { //点击了添加图片按钮 //显示系统图片选择器
                imgTag=2;

                showAll(200);
            }

        });



        xdjlImageAdapter2.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });



        xdjlList3=new ArrayList<>();
        xdjl_image3=new ArrayList<>();
        xdjlImageAdapter3=new ImagePickerAdapter(this, 4, false);
        zj_xdjl_rv_3.setAdapter(xdjlImageAdapter3);
        xdjlImageAdapter3.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View v, int position) { //点击了添加图片按钮 //显示系统图片选择器
                imgTag=3;
                showAll(300);

            }

        });
        xdjlImageAdapter3.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });




        xdjlList4=new ArrayList<>();
        xdjl_image4=new ArrayList<>();
        xdjlImageAdapter4=new ImagePickerAdapter(this, 4, false);
        zj_xdjl_rv_4.setAdapter(xdjlImageAdapter4);
        xdjlImageAdapter4.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View v, int position) { //点击了添加图片按钮 //显示系统图片选择器
                imgTag=4;
                showAll(400);

            }

        });
        xdjlImageAdapter4.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });



    }
    /**
     * Fills three of the galleries from the lic, bus and ncov beans and the first one from xdjl,
     * each with its number, its expiry and its pictures. A null bean leaves that gallery
     * untouched. The lists are appended to and never cleared, so each call adds to what is already
     * there.
     */
    private void initImageData(){
        if(spjhUpdateEntity.getListObject().getLic()!=null){
            SC_YLJHUpdateEntity2.ListObjectBean.LicBean bean=spjhUpdateEntity.getListObject().getLic();
            food_lt_edt_xdjl_2.setText(bean.getLicno());
            food_lt_edt_xdjl_hg2.setText(bean.getLicexpiry());
            xdjlpicpath2 = bean.getPicpath();
            // Example: a single bare path becomes one HTTP0-prefixed display entry and one raw
            // entry. A comma list is split by StringTool into a display list and a raw list.
            if(!StringUtils.isEmpty(xdjlpicpath2)) {
                if(xdjlpicpath2.contains(",")){
                    List<String> list=StringTool.getListFromPath(xdjlpicpath2);
                    xdjlList2.addAll(list);
                    xdjl_image2.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath2));
                }else{
                    xdjlList2.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath2));
                    xdjl_image2.add(xdjlpicpath2);
                }
                xdjlImageAdapter2.setImages(xdjlList2);
                xdjlImageAdapter2.notifyDataSetChanged();
            }
        }
        if(spjhUpdateEntity.getListObject().getBus()!=null){
            SC_YLJHUpdateEntity2.ListObjectBean.BusBean bean=spjhUpdateEntity.getListObject().getBus();
            food_lt_edt_xdjl_3.setText(bean.getLicno());
            food_lt_edt_xdjl_hg3.setText(bean.getLicexpiry());
            xdjlpicpath3 = bean.getPicpath();
            if(!StringUtils.isEmpty(xdjlpicpath3)) {
                if(xdjlpicpath3.contains(",")){
                    List<String> list=StringTool.getListFromPath(xdjlpicpath3);
                    xdjlList3.addAll(list);
                    xdjl_image3.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath3));
                }else{
                    xdjlList3.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath3));
                    xdjl_image3.add(xdjlpicpath3);
                }
                xdjlImageAdapter3.setImages(xdjlList3);
                xdjlImageAdapter3.notifyDataSetChanged();
            }
        }
        if(spjhUpdateEntity.getListObject().getNcov()!=null){
            SC_YLJHUpdateEntity2.ListObjectBean.NcovBean bean=spjhUpdateEntity.getListObject().getNcov();
            food_lt_edt_xdjl_4.setText(bean.getLicno());
            food_lt_edt_xdjl_hg4.setText(bean.getLicexpiry());
            xdjlpicpath4 = bean.getPicpath();
            if(!StringUtils.isEmpty(xdjlpicpath4)) {
                if(xdjlpicpath4.contains(",")){
                   List<String>  list=StringTool.getListFromPath(xdjlpicpath4);
                    xdjlList4.addAll(list);
                    xdjl_image4.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath4));
                }else{
                    xdjlList4.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath4));
                    xdjl_image4.add(xdjlpicpath4);
                }
                xdjlImageAdapter4.setImages(xdjlList4);
                xdjlImageAdapter4.notifyDataSetChanged();
            }
        }
        if(spjhUpdateEntity.getListObject().getXdjl()!=null){
            SC_YLJHUpdateEntity2.ListObjectBean.XdjlBean bean=spjhUpdateEntity.getListObject().getXdjl();
            food_lt_edt_xdjl.setText(bean.getLicno());
            food_lt_edt_xdjl_hg.setText(bean.getLicexpiry());
            xdjlpicpath = bean.getPicpath();
            if(!StringUtils.isEmpty(xdjlpicpath)) {
                if(xdjlpicpath.contains(",")){
                    List<String> list=StringTool.getListFromPath(xdjlpicpath);
                    xdjlList.addAll(list);
                    xdjl_image.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath));
                }else{
                    xdjlList.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath));
                    xdjl_image.add(xdjlpicpath);
                }
                xdjlImageAdapter.setImages(xdjlList);
                xdjlImageAdapter.notifyDataSetChanged();
            }
        }
    }



    /**
     * Asks for the camera permission and, if granted, opens the picker with the given request
     * code. A denial does nothing.
     */
    private void showAll(int fromCode){//添加图片
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                showImage(fromCode);

            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }


    /**
     * Listens for the "cn.mellavan.scbiz.qrcode" broadcast for as long as this activity lives.
     */
    private void codeIF() {
        codeReceiver = new SC_YLJHRecordUpdateActivity.CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Unregistering sits in its own try, and super.onDestroy runs in the finally, so a failed
        // unregister does not skip the framework's teardown.
        try {
            try {
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            super.onDestroy();
        }
    }

    private SC_YLJHRecordUpdateActivity.CodeReceiver codeReceiver;

    /**
     * Copies the "result" extra of a matching broadcast into the barcode field, even though
     * bindView disables that field for typing.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);

            }
        }
    }

}
