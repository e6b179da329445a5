/*
 * Records one incoming goods entry: the user looks up a product by barcode, the activity loads its
 * inspection report, the user picks a supplier from a paged list, attaches photos and posts the
 * record. onCreate registers a barcode broadcast receiver, then initView injects the views and
 * starts three independent requests: the unit dictionary, the licence-type dictionary and the
 * first supplier page. Verification runs getCheckProductData, then bindProductData, then
 * getCheckData when needed, then bindCheck, and it sets isCheck, which submission requires.
 * accounttype chooses the photo layout, skips the report lookup when it is "5" and picks the
 * submitted parameter names. imgTag routes a picked photo to its image slot and upload case, and
 * buspicpath carries the uploaded server paths into addData.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.LicenseActivity;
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
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_SPYLEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ZJBGCheckEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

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
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Extends CustomActivity for its checkpressmision permission helper. All view fields are filled by
 * x.view().inject in initView, so none of them may be touched before initView runs.
 */
public class CY_YBZRecordActivity extends CustomActivity {
    @ViewInject(R.id.food_sc_edt_issale)
    private TextView food_sc_edt_issale;
    /**
     * Created only in bindSCSListView, and only when the first supplier page is non-empty.
     * addListData notifies it after appending further pages.
     */
    private LT_SPJH_GHSListAdapter adapter;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * One builder is reused for every opening of the licence-type chooser. setSingleChoiceItems
     * replaces its items each time.
     */
    private AlertDialog.Builder spTypeDialog;
    /**
     * One dialog serves the purchase-date, expiry and production-date fields. choseTag records
     * which field the next confirmed date goes to.
     */
    private DatePickerDialog datePickerDialog;
    //检测报告编号
    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;
    //有效期
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;
    //商品名称
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    //商品规格
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    @ViewInject(R.id.food_sc_edt_10_2)
    private TextView food_sc_edt_10_2;
    //证照类型
    @ViewInject(R.id.food_sc_edt_9_2)
    private TextView food_sc_edt_9_2;
    //保质期
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    //供货商选择
    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;
    // 供给商弹出框控制
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * showPicLayout shows exactly one of this layout and food_cy_ybz_pic_layout_2, depending on
     * accounttype.
     */
    @ViewInject(R.id.food_cy_ybz_pic_layout)
    private LinearLayout food_cy_ybz_pic_layout;
    @ViewInject(R.id.food_cy_ybz_pic_layout_2)
    private LinearLayout food_cy_ybz_pic_layout_2;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Supplier list from the latest first-page load. addListData appends later pages into its list
     * in place, and the adapter and recyclerItemClickImp index into that same list.
     */
    private LT_SCSListEntity SCSListEntity;
    // 数据结果
    private LT_ZJBGCheckEntity lt_zjbgCheckEntity;
    //数据刷新
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    // 商品信息接口
    private CY_SPYLEntity SPListEntity;
    // 进货日期
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    //生产日期
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    //进货数量
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    // 商品条形码
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
    /**
     * Opens LicenseActivity with imgYYZZ, so it shows whichever image was stored there last.
     */
    @ViewInject(R.id.look_big_img)
    private TextView look_big_img;
    // 提交按钮
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    // 扫二维码按钮
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    // 失败
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    /**
     * Four image slots selected by imgTag: 1 is food_sc_img, 2 is food_sc_img_2, 3 is
     * food_sc_img_two and 4 is food_sc_img_three.
     */
    @ViewInject(R.id.food_sc_img)
    private ImageView food_sc_img;
    @ViewInject(R.id.food_sc_img_2)
    private ImageView food_sc_img_2;
    @ViewInject(R.id.food_sc_img_two)
    private ImageView food_sc_img_two;
    @ViewInject(R.id.food_sc_img_three)
    private ImageView food_sc_img_three;
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;
    @ViewInject(R.id.food_sc_layout_img_2)
    private LinearLayout food_sc_layout_img_2;
    @ViewInject(R.id.food_sc_layout_img_two)
    private LinearLayout food_sc_layout_img_two;
    @ViewInject(R.id.food_sc_layout_img_three)
    private LinearLayout food_sc_layout_img_three;
    // 商品单位
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;
    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    /**
     * Registered in codeIF and unregistered in onDestroy.
     */
    private CY_YBZRecordActivity.CodeReceiver codeReceiver;
    // 存放商品单位，受否，等数据
    private Intent intent;
    /**
     * Dictionary entries in which getDname is shown to the user and getDvalue is kept as the
     * view's tag. addData submits the tag, not the text.
     */
    private C_SPUnitEntity spTypeEntity;
    private C_SPUnitEntity spUnitEntity;
    private AlertDialog.Builder spUnitDialog;
    private ProgressDialog progressDialog;
    // 时间的选择
    private int choseTag = 0;
    /**
     * Photo slot from the last image tap. It stays set until onActivityResult hands the picked
     * file to addPicView and uploadPic.
     */
    private int imgTag = 1;
    // 上传照片地址
    private String mImgPath1;
    private String mImgPath2;
    private String mImgPath3;
    /**
     * Holds either the first report image URL from bindCheck or the local path of the last picked
     * photo.
     */
    private String imgYYZZ = "";
    // 存放图片的路径
    private String buspicpath = "";
    private String id = "";
    /**
     * Replaced in initView by the launching intent's "accounttype" extra. The value "5" switches
     * the layout, the verification path and the submitted fields.
     */
    private String accounttype = "1";

    /**
     * Gate for submission. bindCheck and the "5" branch of bindProductData set it to true. A
     * failed product lookup and a barcode arriving through CodeReceiver set it to false.
     */
    private boolean isCheck = false;

    /**
     * Preselected rows for the licence-type and unit choosers. bindProductData also moves
     * spUnitPostion to the unit matched for the product.
     */
    private int spTypePostion = 0;
    private int spUnitPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adjust-pan mode keeps a focused field visible above the keyboard without resizing the
        // form. The receiver is registered before initView, and onReceive writes to an injected
        // view.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_ybz_record);
        codeIF();
        initView();
    }

    // 商品信息验证
    private View.OnClickListener checkDataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getCheckProductData();
        }
    };

    /**
     * Report id set by bindCheck and cleared by clearbindCheck. addData sends it only when it is
     * non-empty.
     */
    private String reportid = "";

    /**
     * 图片加载器
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon) // 加载失败时显示的图片
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();


    private View.OnClickListener showIsSaleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bindIsSale();
        }
    };

    // 键盘回车键监听
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // 按下回车后隐藏软键盘
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(CY_YBZRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

    /**
     * Sets choseTag from the tapped field before showing the shared picker, so
     * dateSelectClickListener knows where the date goes.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.food_sc_edt_2: { // 进货日期
                    choseTag = 0;
                }
                break;
                case R.id.food_sc_edt_3: { // 生产日期

                    choseTag = 2;
                }
                break;
                case R.id.food_sc_edt_10: { // 有效日期

                    choseTag = 1;
                }
                break;
            }
            datePickerDialog.show();
        }
    };

    private String mNowDay;

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picked date is formatted as yyyy-MM-dd to match mNowDay, so the day difference
            // compares like with like.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            // 与当前日期的间隔天数
            long diff = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + diff);
            // A positive day difference from today rejects the date for all three fields. The
            // return happens before dismiss, so the picker stays open for another choice.
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
                return;
            }
            if (choseTag == 0) {
                food_sc_edt_2.setText(time);
            } else if (choseTag == 1) {
                food_sc_edt_10.setText(time);
            } else if (choseTag == 2) {

                if (datePickerDialog.getDate() > Calendar.getInstance().getTime().getTime()) ;
                {
                    food_sc_edt_3.setText(time);
                }

            }
            // Reached only for accepted dates.
            datePickerDialog.dismiss();
        }
    };

    /**
     * 显示扫二维码
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(CY_YBZRecordActivity.this, CaptureActivity.class);
                    CY_YBZRecordActivity.this.startActivity(intent);
                }
                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            }) ;
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Submission is refused until verification has set isCheck.
            if (!isCheck) {
                Toast.makeText(getApplicationContext(), "请先进行商品信息验证", Toast.LENGTH_SHORT).show();
                return;
            }
            // Every accounttype ends in addData. The per-type differences are handled inside it.
            if (accounttype.equals("1")||accounttype.equals("2")) {
                    addData();
            } else {
                addData();
            }

        }
    };

    @SuppressWarnings("all")
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            switch (v.getId()) {
                case R.id.food_sc_layout_img: {
                    imgTag = 1;

                }
                break;
                case R.id.food_sc_layout_img_two: {
                    imgTag = 3;

                }
                break;
                case R.id.food_sc_layout_img_three: {
                    imgTag = 4;

                }
                break;
                case R.id.food_sc_layout_img_2: {
                    imgTag = 2;
                }
                break;
            }

            choseItemsByPic();
        }
    };

    /**
     * Prevents more than one page fetch at a time. It is set before onLoadMore and cleared in both
     * the success and error callbacks of addListData.
     */
    private boolean isLoadMore = false;

    /**
     * Triggers a page load when scrolling comes to rest with the last item fully visible and the
     * last movement going down. With 10 items loaded, the last visible position 9 equals 10 - 1
     * and a load starts.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();

                int totalItemCount = manager.getItemCount();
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

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A positive dy means the content moved toward the end of the list. Any upward or zero
            // move clears the flag, so a load needs a downward fling.
            if (dy > 0) {

                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pull-to-refresh starts only when the list is already scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure view before retrying. getGHSListData shows it again if the retry
            // also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Message code 1 reloads the first supplier page. Other codes are ignored.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getGHSListData(); // 网络请求的部分
                    break;

            }
        }
    };

    /**
     * Message code 1 fetches the next supplier page. Other codes are ignored.
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();  // 请求更多的部分
                    break;

            }
        }
    };

    private void initView() {
        // Must run first, because every @ViewInject field is null until this call.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        // accounttype must be read before showPicLayout and before any click handler uses it.
        accounttype = intent.getStringExtra("accounttype");
        ccwb_common_title_bar_tv_title.setText("新增进货");
        spTypeDialog = new AlertDialog.Builder(this);
        spUnitDialog = new AlertDialog.Builder(this);
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Arguments are day, month and year for the minimum and the maximum, so the range runs
        // from 1 January 1900 to 30 December 2050.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());

        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");

        // Reference day for the future-date check in dateSelectClickListener.
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        // The purchase date starts as today, so addData's date comparison works even if the user
        // never opens the picker for it.
        food_sc_edt_2.setText(sdf.format(calendar.getTime()));   // 当前系统日期
        // Configures the pull-to-refresh container: the last-update label is keyed to this
        // activity, the header stays visible while loading, and ptrHandler supplies the refresh
        // action.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);
        food_sc_edt_code.setOnKeyListener(searchKeyListener);     // 搜索
        food_sc_edt_code.setHint("请输入条形码");
        food_sc_layout_img_2.setOnClickListener(choserImgClickListener);
        food_sc_layout_img.setOnClickListener(choserImgClickListener);
        food_sc_layout_img_two.setOnClickListener(choserImgClickListener);
        food_sc_layout_img_three.setOnClickListener(choserImgClickListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_edt_issale.setOnClickListener(showIsSaleClickListener);
        food_sc_btn_check.setOnClickListener(checkDataClickListener);
        // The search icon id comes from another resource class and may not exist in this layout,
        // so the listener is attached only when injection found the view.
        if(food_img_icon_search!=null)
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();

                }
            });

        look_big_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_YBZRecordActivity.this, LicenseActivity.class);
                intent.putExtra("url", imgYYZZ);
                CY_YBZRecordActivity.this.startActivity(intent);
            }
        });
        // Passes the spec, barcode and report-number fields to StringTool with the limits 10, 30
        // and 30.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_6, 10);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_code, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_9, 30);
        // Defaults to "Y", which matches index 0 of bindIsSale's choices, so addData always has a
        // tag to submit.
        food_sc_edt_issale.setTag("Y");
        food_sc_edt_issale.setText("是");
        // The product name is read-only. It is filled only by a successful barcode lookup.
        food_sc_edt_1.setEnabled(false);
        // These three requests run concurrently and may finish in any order. bindProductData
        // therefore checks spUnitEntity for null before matching units.
        getUnitData();  // 获取商品单位的信息
        getTypeData();   // 证照类型
        showPicLayout();
        getGHSListData();// 供给商的信息

        StringTool.updateLabelTextView(this,new int[]{R.id.jh_txm_tv,R.id.jh_spmc_tv,R.id.jh_jhrq_tv,R.id.jh_scrq_tv,
                R.id.jh_jhsl_tv,R.id.jh_bzq_tv,R.id.jh_dw_tv,
                R.id.jh_gysxz_tv,R.id.jh_scbg_tv,R.id.jh_zjbgbh_tv,
                R.id.jh_qfrq_tv,R.id.jh_sczp_tv,R.id.jh_zjlx_tv});
    }

    // 绑定商品的数据
    private void bindProductData() {
        // An empty or missing list means the barcode is unknown. The else branch clears report
        // data and blocks submission.
        if (SPListEntity.getListObject() != null && SPListEntity.getListObject().size() > 0) {
            food_sc_edt_1.setText(SPListEntity.getListObject().get(0).getMdsename());          // 商品名称
            food_sc_edt_5.setText(SPListEntity.getListObject().get(0).getSavedate());           // 保质期
            food_sc_edt_6.setText(SPListEntity.getListObject().get(0).getTypespf());              // 商品规格
            String unit = SPListEntity.getListObject().get(0).getUnit();
            // Finds the dictionary entry whose dvalue equals the product's unit code and shows its
            // name, tag and chooser position. The null checks let it run before the unit
            // dictionary has arrived. If nothing matches, the field keeps its previous unit.
            for (int i = 0; spUnitEntity != null && spUnitEntity.getData() != null && unit != null && i < spUnitEntity.getData().size(); i++) {
                if (unit.equals(spUnitEntity.getData().get(i).getDvalue())) {
                    food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());            // 商品单位
                    food_sc_edt_7.setTag(spUnitEntity.getData().get(i).getDvalue());
                    spUnitPostion = i;
                }
            }
            // Account type "5" is marked as verified without an inspection report. Other types go
            // on to the report lookup, which sets isCheck in bindCheck.
            if (!"5".equals(accounttype)) {
                getCheckData();
            } else {
                Toast.makeText(getApplicationContext(), "检测成功", Toast.LENGTH_SHORT).show();
                isCheck = true;
            }
        } else {
            clearbindCheck();
            isCheck = false;
            Toast.makeText(getApplicationContext(), "商品不存在，无法进货", Toast.LENGTH_SHORT).show();
        }
    }

    // 绑定检测的数据
    private void bindCheck() {
        // A response without a report object clears the report fields and shows the server's
        // message.
        if (lt_zjbgCheckEntity.getListObject() != null) {
            reportid = lt_zjbgCheckEntity.getListObject().getId();
            food_sc_edt_9.setText(lt_zjbgCheckEntity.getListObject().getLicno());
            food_sc_edt_10.setText(lt_zjbgCheckEntity.getListObject().getLicexpiry());
            try {
                String picPath = lt_zjbgCheckEntity.getListObject().getPicpath();
                // The report's picpath is read at indexes 0, 1 and 2 with "," as the separator,
                // one entry for each photo slot.
                String imgPath1 = StringTool.getPingString(picPath, ",", 0);
                String imgPath2 = StringTool.getPingString(picPath, ",", 1);
                String imgPath3 = StringTool.getPingString(picPath, ",", 2);
                x.image().bind(food_sc_img, imgPath1, options);
                imgYYZZ = imgPath1;
                // Types "1" and "2" fill all three slots and rebuild buspicpath from the
                // normalized slot paths. Other types pass the whole picpath through updatePicPath
                // at once.
                if (accounttype.equals("1")||accounttype.equals("2")) {
                    mImgPath1 = StringTool.updatePicPath(imgPath1);
                    mImgPath2 = StringTool.updatePicPath(imgPath2);
                    mImgPath3 = StringTool.updatePicPath(imgPath3);
                    x.image().bind(food_sc_img_two, imgPath2, options);
                    x.image().bind(food_sc_img_three, imgPath3, options);
                    buspicpath = mImgPath1 + "," + mImgPath2 + "," + mImgPath3;
                } else
                    buspicpath = StringTool.updatePicPath(picPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(getApplicationContext(), "检测成功", Toast.LENGTH_SHORT).show();
        } else {
            clearbindCheck();
            Toast.makeText(getApplicationContext(), lt_zjbgCheckEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches. A product without a report is still allowed to be submitted, with
        // empty report fields.
        isCheck = true;
    }

    /**
     * 清除数据
     */
    private void clearbindCheck() {
        // Resets the report id, number, expiry, submitted image paths and all four image views.
        // mImgPath1..3 and imgYYZZ keep their values.
        reportid = "";
        food_sc_edt_9.setText("");
        food_sc_edt_10.setText("");
        buspicpath = "";
        food_sc_img.setImageDrawable(null);
        food_sc_img_2.setImageDrawable(null);
        food_sc_img_two.setImageDrawable(null);
        food_sc_img_three.setImageDrawable(null);
    }

    // 获取商品的信息
    private void getCheckProductData() {
        // The production date is required here because getCheckData sends it as the lot number.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入生产日期", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.CY_SPYL;
            RequestParams params = new RequestParams(url);
            // Requests a single row, because bindProductData reads only the first item.
            params.addBodyParameter("rows", "1");
            params.addBodyParameter("page", "1");
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("foodtype", accounttype);   //行业类别
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            LogUtil.e("url", url);
            x.http().post(params, new Callback.CommonCallback<String>() {
                // A network failure leaves isCheck and the form unchanged.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        SPListEntity = JSONHelper.getObject(result, CY_SPYLEntity.class);
                        bindProductData();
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

    // 获取检测报告的信息
    private void getCheckData() {
        // Repeats the checks of getCheckProductData, because this method reads the same two fields
        // for its own request.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_3.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入生产日期", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.CY_ZJBG_CHECK;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            // The production date is sent as the report's lot number, so changing it and verifying
            // again can return a different report.
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            params.addBodyParameter("foodtype", accounttype);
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
                        lt_zjbgCheckEntity = JSONHelper.getObject(result, LT_ZJBGCheckEntity.class);
                        bindCheck();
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

    private void showPicLayout() {
        // Account type "5" shows the second photo layout, and addData sends farm licence fields
        // for it. Every other type shows the first layout.
        if (accounttype.equals("5")) {
            food_cy_ybz_pic_layout.setVisibility(View.GONE);
            food_cy_ybz_pic_layout_2.setVisibility(View.VISIBLE);
        } else {
            food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
            food_cy_ybz_pic_layout_2.setVisibility(View.GONE);
        }
    }

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        // index points into SCSListEntity's list, which also holds appended pages. The name
        // becomes the text and the regno the tag, and addData submits them as supplyenter and
        // supplyregno.
        @Override
        public void RecyclerItemOnClick(int index) {
            food_sc_edt_8.setText(SCSListEntity.getListObject().get(index).getEntname());
            food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getRegno());
            // 隐藏供给商的ListView所在的FrameLayout
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };

    private void bindSCSListView() {
        if (SCSListEntity != null) {
            // The adapter is created only for a non-empty list. An empty first page leaves the
            // previous adapter, or none.
            if (SCSListEntity.getListObject() != null && SCSListEntity.getListObject().size() > 0) {

                adapter = new LT_SPJH_GHSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);

            }
            common_layout_failure.setVisibility(View.GONE);

            // Both listeners are attached only after the first successful list load, so tapping
            // the supplier field earlier opens nothing. Each refresh attaches them again.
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

    }

    // 填入证照类型
    private void bindTypeView() {

        // Selects the first dictionary entry by default. An empty list throws here, and
        // getTypeData's try block catches and logs it, leaving the field unset.
        food_sc_edt_9_2.setText(spTypeEntity.getData().get(0).getDname());// 设置显示的文字
        food_sc_edt_9_2.setTag(spTypeEntity.getData().get(0).getDvalue());
        food_sc_edt_9_2.setOnClickListener(new View.OnClickListener() { // 点击事件
            @Override
            public void onClick(View v) {
                String[] type = new String[spTypeEntity.getData().size()];
                for (int i = 0; i < spTypeEntity.getData().size(); i++) {
                    type[i] = spTypeEntity.getData().get(i).getDname();
                }
                // The dialog opens on the last chosen row. The tag, not the displayed name, is
                // what addData submits as farmlictype.
                spTypeDialog.setSingleChoiceItems(type, spTypePostion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_9_2.setText(spTypeEntity.getData().get(which).getDname());
                        food_sc_edt_9_2.setTag(spTypeEntity.getData().get(which).getDvalue());
                        spTypePostion = which;
                        dialog.cancel();
                    }
                });
                spTypeDialog.show(); // 弹出对话框

            }
        });
    }

    /**
     * A new dialog is built on each tap and always preselects "是" (index 0), whatever the current
     * value is. Index 0 sets tag "Y" and index 1 sets tag "N".
     */
    private void bindIsSale() {
        final String[] arrayType = {"是", "否"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(arrayType, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    food_sc_edt_issale.setTag("Y");
                } else {
                    food_sc_edt_issale.setTag("N");
                }
                food_sc_edt_issale.setText(arrayType[which]);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    // 绑定商品单位的对话框
    private void bindUnitView() {
        // The first unit is the default until the user chooses another or bindProductData matches
        // the product's unit.
        food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] type = new String[spUnitEntity.getData().size()];
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    type[i] = spUnitEntity.getData().get(i).getDname();
                }
                // spUnitPostion reflects the last user choice or the unit matched by
                // bindProductData, so the chooser opens on the unit currently shown.
                spUnitDialog.setSingleChoiceItems(type, spUnitPostion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                        food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                        spUnitPostion = which;
                        dialog.cancel();
                    }
                });
                spUnitDialog.show();

            }
        });

    }

    /**
     * 选择图片
     */
    private void choseItemsByPic() {
        showImage();
    }

    private void showImage() {
        // Request code 200 is the one onActivityResult checks before reading "select_result".
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 显示拍照入口
        intent.putExtra("show_camera", true);
        // 单选模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * 初始化进度对话框
     */
    private void setProgressDialog() {
        // The message is replaced before each show, once for uploads and once for submission.
        // Being cancelable lets the user dismiss it, while the request keeps running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 上传图片
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        // Sent as a multipart file part named "file_upload".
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
                    if (imageUploadEntity != null) {
                        // An empty reply message leaves every path unchanged. A null parsed entity
                        // clears buspicpath in the else branch.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            switch (type) {
                                case 1: { // 第一张
                                    mImgPath1 = imageUploadEntity.getMsg();
                                    // Slots 1, 3 and 4 always rebuild the string in the order 1,
                                    // 2, 3. After a slot 3 upload returning p, it becomes
                                    // mImgPath1 + "," + p + "," + mImgPath3.
                                    buspicpath =
                                            mImgPath1 + "," + mImgPath2 + "," + mImgPath3;
                                }
                                break;
                                case 2: {
                                    // Slot 2 holds a single photo, so its path replaces buspicpath
                                    // entirely.
                                    buspicpath = imageUploadEntity.getMsg();
                                }
                                break;
                                case 3: { // 第二张照片
                                    mImgPath2 = imageUploadEntity.getMsg();
                                    buspicpath =
                                            mImgPath1 + "," + mImgPath2 + "," + mImgPath3;

                                }
                                break;
                                case 4: { // 第三张照片
                                    mImgPath3 = imageUploadEntity.getMsg();
                                    buspicpath =
                                            mImgPath1 + "," + mImgPath2 + "," + mImgPath3;

                                }
                                break;

                            }

                        }
                    }else
                        buspicpath="";

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    // Any exception, including a null message, clears buspicpath, so none of the
                    // earlier photos are submitted until another upload rebuilds it.
                    buspicpath="";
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

    // 提交数据
    private void addData() {
        String date2 = food_sc_edt_2.getText().toString();
        String date3 = food_sc_edt_3.getText().toString();
        // Dates are compared only when both are non-empty and of equal string length.
        if (date2.length() == date3.length() && date2.length() > 0) {
            try {
                String[] ds3 = date3.split("-");
                String[] ds2 = date2.split("-");
                // Day counts use 360-day years and 30-day months. In the same year, month 3 day 1
                // gives 91 and month 2 day 30 gives 90, so that production date counts as later
                // and is rejected. Equal dates pass.
                int mm3 = Integer.valueOf(ds3[0]) * 30 * 12 + Integer.valueOf(ds3[1]) * 30 + Integer.valueOf(ds3[2]);
                int mm2 = Integer.valueOf(ds2[0]) * 30 * 12 + Integer.valueOf(ds2[1]) * 30 + Integer.valueOf(ds2[2]);
                if (mm3 > mm2) {
                    Toast.makeText(this, "生产日期需早于进货日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(food_sc_edt_4.getText())) {
            Toast.makeText(this, "请填写进货数量", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_edt_5.getText())) {
            Toast.makeText(this, "请填写保质期", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_edt_8.getText())) {
            Toast.makeText(this, "请选择供应商", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.CY_SPYLJH_ADD;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());
            params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
            params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            // The unit is sent as the dictionary code stored in the tag, not as the displayed
            // name.
            params.addBodyParameter("unit", food_sc_edt_7.getTag().toString());
            params.addBodyParameter("quan", food_sc_edt_4.getText().toString());
            // If the supplier tag is missing, supplyenter has already been added, and the
            // exception only drops supplyregno.
            try {
                params.addBodyParameter("supplyenter", food_sc_edt_8.getText().toString());
                params.addBodyParameter("supplyregno", food_sc_edt_8.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (reportid.length() > 0) {
                params.addBodyParameter("reportid", reportid);
            }
            params.addBodyParameter("accounttype", accounttype);
            params.addBodyParameter("issale", food_sc_edt_issale.getTag().toString());
            // Account type "5" sends the licence-type code and farmpicpath. Every other type sends
            // the report number, expiry and licpicpath, all with the same buspicpath.
            if (accounttype.equals("5")) {
                params.addBodyParameter("farmlictype", food_sc_edt_9_2.getTag().toString());
                params.addBodyParameter("farmpicpath", buspicpath);
            } else {
                params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
                params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());
                params.addBodyParameter("licpicpath", buspicpath);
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
                        // Only a true flag closes the screen. Otherwise the server's message is
                        // shown and the form stays open for another attempt.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(CY_YBZRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(CY_YBZRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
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

    // 获取商品单位
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Fetches the dictionary whose dtype is "SP_UNIT". bindUnitView then sets the default unit
        // and its chooser.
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

    // 获取证照类型
    private void getTypeData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Uses the same dictionary endpoint with dtype "RE_FARMLICTYPE", parsed into the same
        // entity class as the units.
        params.addBodyParameter("dtype", "RE_FARMLICTYPE");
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
                    spTypeEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindTypeView();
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
     * 下拉刷新
     */
    public void setOnRefresh() {
        // Defers the reload by 100 ms and runs it through handlerRefresh. Pull-to-refresh, the
        // failure view and the search icon all come through here.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
        // Deferred by 100 ms through handlerLoadMore. It is called only when isLoadMore has just
        // been set, so this is the single path to addListData.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    // 供给商的信息
    private int page = 1; // 当前页码

    private void getGHSListData() {
        // Resetting to 1 makes the next load-more request ask for page 2.
        page = 1;
        String url = SystemConfig.URL.CY_GetReSupplier;
        RequestParams params = new RequestParams(url);
        // Each page holds 10 suppliers.
        params.addBodyParameter("rows", "10");  // 每页加载的供给商个数
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_YBZRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Shows the tappable failure view, and failureClickListener retries the load.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                // The list is bound only when the response flag is true. Otherwise the previous
                // list stays.
                if (SCSListEntity.isTerminalExistFlag()) {
                    bindSCSListView();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success and failure alike, so the pull-to-refresh header is always
                // released.
                app_common_refresh.refreshComplete();
            }
        });
    }


    private void addListData() {
        // The page is advanced before the request. The error callback and the parse-exception path
        // step it back, so a failed page is requested again.
        page++;
        String url = SystemConfig.URL.CY_GetReSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(CY_YBZRecordActivity.this, CY_YBZRecordActivity.this)) {
                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Clears isLoadMore so a later scroll can retry.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_YBZRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    // New items are appended to the list the adapter already holds, which keeps
                    // earlier indexes valid for recyclerItemClickImp.
                    if (entity.getListObject() != null && entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_YBZRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_YBZRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }


                adapter.notifyDataSetChanged();
                // Cleared after every success, including an empty page, so further scrolls can
                // request again.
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

    private void addPicView(String path) {
        // Stores the local path so the large-image view shows the new photo before its upload
        // finishes.
        imgYYZZ = path;
        // imgTag picks which slot shows the local file. uploadPic later gets the same tag, so the
        // display and the stored path stay in the same slot.
        switch (imgTag) {
            case 1: {
                x.image().bind(food_sc_img, new File(path).toURI().toString(), options);
                break;
            }
            case 2: {
                x.image().bind(food_sc_img_2, new File(path).toURI().toString(), options);
                break;
            }
            case 3: {
                x.image().bind(food_sc_img_two, new File(path).toURI().toString(), options);
                break;
            }
            case 4: {
                x.image().bind(food_sc_img_three, new File(path).toURI().toString(), options);
                break;
            }
        }
        uploadPic(imgTag, imgYYZZ);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String strImgPath = "";
        String fileName = "";
        // Only results for request code 200 with RESULT_OK are handled. A cancelled picker changes
        // nothing.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            for (int i=0;i<path.size();i++){
                strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // The name is a yyyyMMddHHmmss timestamp plus the loop index plus ".jpg". Index 0
                // and index 1 get different names even within the same second.
                fileName = dateFormat.format(new Date())+i+".jpg";
                int width = 480, height = 800;
                // Each picked image is decoded to fit 480 by 800 and saved as a new file, and that
                // smaller file is the one shown and uploaded.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath+fileName);
            }
            if(small.size()>0){
                // Every saved file goes through addPicView with the current imgTag, so all of them
                // go to the same slot.
                for(int i=0;i<small.size();i++)
                    addPicView(small.get(i));
                }
        }

    }
private void codeIF() {
    // Listens for the broadcast action "cn.mellavan.scbiz.qrcode", which carries a scanned code in
    // the "result" extra.
    codeReceiver=new CodeReceiver();
    IntentFilter filter=new IntentFilter() ;
    filter.addAction("cn.mellavan.scbiz.qrcode");
    registerReceiver(codeReceiver, filter);

}
    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered. The catch keeps that from
        // stopping super.onDestroy.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {

            e.printStackTrace();
        }
        super.onDestroy();
    }
    /**
     * Delivers scanned barcodes into the form. It runs on the main thread, so it can write to
     * views directly.
     */
    private class CodeReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");

                // A new barcode invalidates the earlier verification, so submission is blocked
                // until the check runs again. Typing in the barcode field does not reset isCheck.
                food_sc_edt_code.setText(code);
                isCheck = false;
            }


        }


    }
}
