/*
 * Loads one stored purchase record from the server, fills an edit form with it and posts the
 * edited fields back. Loading runs as a chain of callbacks: the unit dictionary reply builds the
 * unit picker and requests the supplier list, whose reply builds the supplier list and requests
 * the record detail, whose reply fills the form through bindView. The certificate-type dictionary
 * is fetched alongside that chain. Picked images are shrunk, saved, shown and uploaded, and their
 * returned paths collect in buspicpath and the mImgPath slots that addData sends. Scan broadcasts
 * write into the barcode field, and a pull-to-refresh reruns the chain from the supplier list.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZUpdateEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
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

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_YBZRecordUpdateActivity extends CustomActivity{

    /**
     * Created and registered in codeIF during onCreate and unregistered in onDestroy, so it
     * receives scan broadcasts only while this screen exists.
     */
    private CodeReceiver codeReceiver;
    /**
     * Parsed detail reply from getSPJHData; it stays null until that request succeeds, and
     * bindView, addData and the sales button all read its list object and license info.
     */
    private CY_YBZUpdateEntity spjhUpdateEntity;
    /**
     * Supplier list reply, replaced on every run of getGHSListData; row clicks index into its
     * list, which is the same list handed to the adapter.
     */
    private LT_SCSListEntity SCSListEntity;
    private int choseTag=0;//0 进货日期，1 有效日期，2 生产日期
    /**
     * addPicView uses this value to choose the target image view and passes it to uploadPic as the
     * slot type.
     */
    private int imgTag=1;//1 营业执照  2 图片  3、4 身份证
    /**
     * Path opened by the view-larger link: the first comma part of the stored picture value after
     * bindView, then the local file of each newly picked image.
     */
    private String imgYYZZ="";
    /**
     * Picture path value sent by addData; in the three-image layout it is a comma-joined triple,
     * otherwise a single value, and both bindView and each successful upload rebuild it.
     */
    private String buspicpath="";
    private String id="";
    /**
     * Replaced by the intent extra in initView; "5" switches to the second picture layout and the
     * farm certificate fields, while "1" and "2" use three image slots.
     */
    private String accounttype="1";

    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;// 选择上游供货商显示列布局
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;// 选择上游供货商关闭按钮

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_img_two)
    private ImageView food_sc_img_two;//身份证
    @ViewInject(R.id.food_sc_img_three)
    private ImageView food_sc_img_three;//身份证
    @ViewInject(R.id.food_sc_layout_img_two)
    private LinearLayout food_sc_layout_img_two;
    @ViewInject(R.id.food_sc_layout_img_three)
    private LinearLayout food_sc_layout_img_three;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;
    @ViewInject(R.id.food_sc_btn_sales)
    private MaterialRippleLayout food_sc_btn_sales;
    @ViewInject(R.id.look_big_img)
    private TextView look_big_img;

    @ViewInject(R.id.food_sc_img)
    private ImageView food_sc_img;//营业执照
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;//营业执照布局
    @ViewInject(R.id.food_sc_img_2)
    private ImageView food_sc_img_2;//图片
    @ViewInject(R.id.food_sc_layout_img_2)
    private LinearLayout food_sc_layout_img_2;//图片布局
    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;//许可证编号

    @ViewInject(R.id.food_cy_ybz_pic_layout)
    private LinearLayout food_cy_ybz_pic_layout;
    @ViewInject(R.id.food_cy_ybz_pic_layout_2)
    private LinearLayout food_cy_ybz_pic_layout_2;

    @ViewInject(R.id.food_sc_edt_9_2)
    private TextView food_sc_edt_9_2;//类型

    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;  //商品名称
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code; //条码
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;  //数量
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;  //规格型号
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;  //保质期
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;  //计量单位
    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;  //供货商名称

    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;  //进货日期
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;  //生产日期
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;  //有效日期
    @ViewInject(R.id.food_sc_edt_10_2)
    private TextView food_sc_edt_10_2;  //有效日期

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;  //扫码
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;  //搜索

    @ViewInject(R.id.food_sc_edt_issale)
    private TextView food_sc_edt_issale;  //是否销售

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    /**
     * One dialog serves all three date fields; choseTag tells the select listener which view
     * receives the picked date.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Today as yyyy-MM-dd, captured once in initView; picked dates are compared against this
     * value, not against the clock at pick time.
     */
    private String mNowDay;//当前日期
    /**
     * One dialog is reused for loading, uploading and submitting; callers change its message
     * before showing it and cancel it in their callbacks.
     */
    private ProgressDialog progressDialog;
    private Intent intent;

    /**
     * Upload slots for the license image and the two ID images, joined in this order into
     * buspicpath; a slot never filled is null and joins as the text null, so with only slot 1 set
     * to a the result is "a,null,null".
     */
    private String mImgPath1;
    private String mImgPath2;
    private String mImgPath3;
    /**
     * 是否销售选择监听
     */
    private View.OnClickListener showIsSaleClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The sale flag lives in the view's tag as Y or N while the text shows the label;
            // addData sends the tag.
            bindIsSale();
        }
    };

    /**
     * 搜索按键监听
     */
    private View.OnKeyListener searchKeyListener=new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // onKey receives both the press and the release of Enter and the action is not
            // checked, so this branch runs for each; returning false leaves the key to the
            // EditText's own handling.
            if(keyCode==KeyEvent.KEYCODE_ENTER){//当是确定键时
                // Fewer than two characters gives only a toast; two or more only hides the
                // keyboard, and no request starts here.
                if(food_sc_edt_code.getText().toString().length()<2){
                    Toast.makeText(CY_YBZRecordUpdateActivity.this,"关键字必须大于2个字", Toast.LENGTH_LONG).show();
                }else{
                    InputMethodManager imm=(InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
    /**
     * 日期关闭监听
     */
    private View.OnClickListener dateCloseClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * 显示日期监听
     */
    private View.OnClickListener showDateClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each date view sets its own choseTag before the shared dialog opens; a view id
            // outside these cases would keep the previous tag.
            switch (v.getId()){
                case R.id.food_sc_edt_2:
                    choseTag=0;
                    break;
                case R.id.food_sc_edt_3:
                    choseTag=2;
                    break;
                case R.id.food_sc_edt_10:
                    choseTag=1;
                    break;
            }
            datePickerDialog.show();
        }
    };
    /**
     * 选择日期监听
     */
    private View.OnClickListener dateSelectClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String dateStr=datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            // Day difference from today to the picked day; the check below repeats the same call
            // and rejects any positive result.
            long dates=TimeTools.dateDiff(mNowDay,dateStr,"yyyy-MM-dd","day");
            LogUtil.e("TAG","当前时间=="+mNowDay+"---选择时间==="+dateStr+"----间隔天数=="+dates);
            //选择日期晚于今天时不可选
            if((TimeTools.dateDiff(mNowDay,dateStr,"yyyy-MM-dd","day"))>0){
                Toast.makeText(getApplicationContext(),"请选择有效期日期小于或等于今天日期",Toast.LENGTH_SHORT).show();
            }else{
                // Maps choseTag back to the view chosen in showDateClickListener: 0 purchase date,
                // 1 validity date, 2 production date.
                if(choseTag==0){
                    food_sc_edt_2.setText(dateStr);
                }else if(choseTag==1){
                    food_sc_edt_10.setText(dateStr);
                }else if(choseTag==2){
                    food_sc_edt_3.setText(dateStr);
                }
                // Dismissed only after an accepted pick, so a rejected date leaves the dialog up
                // for another choice.
                datePickerDialog.dismiss();
            }
        }
    };
    /**
     * 扫码监听
     */
    private View.OnClickListener showQRClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Started without a request code, so nothing returns through onActivityResult; in this
            // class the barcode field changes from a scan only via CodeReceiver.
            Intent intent=new Intent(CY_YBZRecordUpdateActivity.this,CaptureActivity.class);
            startActivity(intent);
        }
    };
    /**
     * 新增按钮监听
     */
    private View.OnClickListener addClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(accounttype.equals("1")||accounttype.equals("2")){
                addData();
            }else{
                addData();
            }
        }
    };
    /**
     * 销售单录入监听
     */
    private View.OnClickListener salesAddClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_YBZRecordUpdateActivity.this, SalesAddActivity.class);
            intent.putExtra("id", id);
            // This depends on spjhUpdateEntity being loaded. A tap before the detail reply arrives
            // is ignored.
            if(spjhUpdateEntity==null||spjhUpdateEntity.getListObject()==null){
                return;
            }
            intent.putExtra("supplyenter", spjhUpdateEntity.getListObject().getSupplyenter());
            intent.putExtra("mdsename", spjhUpdateEntity.getListObject().getMdsename());
            intent.putExtra("barcode", spjhUpdateEntity.getListObject().getBarcode());
            intent.putExtra("quan", spjhUpdateEntity.getListObject().getQuan());
            // refundregno carries the record's own regno while regno below carries the supplier's
            // regno.
            intent.putExtra("refundregno", spjhUpdateEntity.getListObject().getRegno());
            intent.putExtra("lotnumber", spjhUpdateEntity.getListObject().getLotnumber());
            intent.putExtra("userid", "" + spjhUpdateEntity.getListObject().getUserid());
            intent.putExtra("regno", spjhUpdateEntity.getListObject().getSupplyregno());
            startActivity(intent);
        }
    };

    /**
     * 显示选择图片监听
     */
    private View.OnClickListener choserImgClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the tapped image area to imgTag: 1 license, 3 and 4 the two ID images, 2 the
            // single-picture layout; the picker result later fills this slot.
            switch (v.getId()){
                case R.id.food_sc_layout_img://营业执照或许可证
                    imgTag=1;
                break;
                case R.id.food_sc_layout_img_two://身份证
                    imgTag=3;
                break;
                case R.id.food_sc_layout_img_three://身份证
                    imgTag=4;
                break;
                case R.id.food_sc_layout_img_2://上传图片布局
                    imgTag=2;
                break;
            }
            choseItemsByPic();
        }
    };

    private AlertDialog.Builder spUnitDialog;
    //单位类型
    private C_SPUnitEntity spUnitEntity;
    //证件类型
    private C_SPUnitEntity spTypeEntity;
    //类型选项
    private AlertDialog.Builder spTypeDialog;
    private boolean isLoadMore=false;
    ImageOptions options = new ImageOptions.Builder()

            .setFailureDrawableId(R.drawable.upload_icon)
                        // 是否使用内存缓存
            .setUseMemCache(true)
            // 是否忽略gif格式的图片
            .setIgnoreGif(false)
            .build(); // 构建

    /**
     * 滚动监听
     */
    private RecyclerView.OnScrollListener onScrollListener=new RecyclerView.OnScrollListener() {
        // Records the direction of the last vertical scroll so that only reaching the end while
        // scrolling down counts.
        boolean isSlidingToLast=false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager=(LinearLayoutManager)recyclerView.getLayoutManager();
            if(newState==RecyclerView.SCROLL_STATE_IDLE){
                // Fires only when scrolling stops with the last item fully shown after a downward
                // move, e.g. 10 items with index 9 fully visible after dy greater than 0.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多","加载更多");
                    // isLoadMore blocks further onLoadMore calls for as long as it stays true.
                    if(!isLoadMore){
                        isLoadMore=true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy>0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
        }
    };

    /**
     * 刷新监听
     */
    private PtrHandler ptrHandler=new PtrHandler() {
        /**
         * 开始刷新
         * @param frame
         */
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // A pull reruns getGHSListData through the same delayed path as a retry tap, which in
            // turn refetches the detail and rebinds the form, replacing unsaved edits.
            setOnRefresh();
        }
        /**
         * 检测是否下拉刷新
         * @param frame
         * @param content
         * @param header
         * @return
         */
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pulling is allowed only when the library's default check reports the content is at
            // its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

        }
    };
    private View.OnClickListener failureClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hidden before retrying; getGHSListData shows it again if the request fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    private LT_SPJH_GHSListAdapter adapter;

    private Handler handlerRefresh=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // what 1 comes from setOnRefresh; the supplier request then starts on the looper of
            // the thread that built this handler, which for a field set during construction is the
            // main thread.
            switch (msg.what){
                case 1:
                    getGHSListData();
                    break;
            }
        }
    };
    private Handler handlerLoadMore=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:

                    break;
            }
        }
    };

    private int page=1;
    private RecyclerItemClickImp recyclerItemClickImp=new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            // index is an adapter position over this same list, so it picks the matching supplier;
            // the regno goes into the tag that addData sends as supplyregno.
            food_sc_edt_8.setText(SCSListEntity.getListObject().get(index).getEntname());
            food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getRegno());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);

        }
    };
    /**
     * 初始化控件
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_ybz_record);
        // codeIF registers the scan receiver, paired with the unregister in onDestroy.
        codeIF();
        initView();
    }
    /**
     * Needs intent extras id, accounttype and type; type and accounttype must be non-null because
     * equals is called on them here and in showPicLayout. Injection must come first because every
     * listener setup below uses the injected fields, and getUnitData starts the load chain only
     * after all listeners are in place.
     */
    private void initView(){
        x.view().inject(this);
        setProgressDialog();
        intent=getIntent();
        id=intent.getStringExtra("id");
        accounttype=intent.getStringExtra("accounttype");
        String type=intent.getStringExtra("type");
        // type 1 shows the sales button only for SystemConfig.EVN 1, 6 or 8; type 2 hides it; any
        // other value leaves the layout's own visibility.
        if(type.equals("1")){
            if(SystemConfig.EVN==1||SystemConfig.EVN==6||SystemConfig.EVN==8){
                food_sc_btn_sales.setVisibility(View.VISIBLE);
            }
        }else if(type.equals("2")){
            food_sc_btn_sales.setVisibility(View.GONE);
        }

        ccwb_common_title_bar_tv_title.setText("进货管理");

        food_sc_btn_check.setVisibility(View.GONE);
        mNowDay=TimeTools.getSystemDateTime("yyyy-MM-dd");


        //显示日期对话框
        Calendar calendar = Calendar.getInstance();
        // The neutral action is the confirm button wired to dateSelectClickListener; the negative
        // action only dismisses.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1,1,1900,30,12,2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);


        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        //刷新监听
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // The three date views share one listener that switches on view id to set choseTag.
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);

        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_edt_code.setHint("请输入条形码");

        food_sc_btn_add.setOnClickListener(addClickListener);
        food_sc_btn_add.setVisibility(View.GONE);
        food_sc_btn_sales.setOnClickListener(salesAddClickListener);

        app_common_img_qr.setVisibility(View.GONE);
        app_common_img_qr.setOnClickListener(showQRClickListener);

        food_sc_edt_issale.setOnClickListener(showIsSaleClickListener);

        look_big_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CY_YBZRecordUpdateActivity.this, LicenseActivity.class);
                // imgYYZZ may be a server path from bindView or a local file path from addPicView,
                // whichever was set last.
                intent.putExtra("url",imgYYZZ);
                startActivity(intent);
            }
        });
        // Default sale flag Y with label 是 until bindView reads the record.
        food_sc_edt_issale.setTag("Y");
        food_sc_edt_issale.setText("是");
        // food_img_icon_search comes from another module's R class; its listener is set only when
        // injection found the view.
        if(food_img_icon_search!=null){
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }


        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_6,10);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_code,30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_9,30);
        // Unit data starts the chain unit, supplier list, record detail; type data is requested in
        // parallel, and bindView reads it for accounttype 5, so for that type its reply has to be
        // parsed before the detail reply arrives.
        getUnitData();
        getTypeData();
        showPicLayout();
        StringTool.updateLabelTextView(this, new int[]{R.id.jh_txm_tv,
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
                R.id.jh_zjlx_tv});
    }

    /**
     * 显示当前操作布局
     */
    private void showPicLayout(){
        // accounttype 5 shows the second picture layout and hides the first; any other value does
        // the reverse.
        if(accounttype.equals("5")){
            food_cy_ybz_pic_layout.setVisibility(View.GONE);
            food_cy_ybz_pic_layout_2.setVisibility(View.VISIBLE);
        }else{
            food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
            food_cy_ybz_pic_layout_2.setVisibility(View.GONE);
        }
    }
    /**
     * Fills the form from spjhUpdateEntity and needs spUnitEntity and SCSListEntity already
     * parsed, plus spTypeEntity when accounttype is 5. It runs inside getSPJHData's reply, whose
     * try catches any exception thrown here, so fields after the failing step stay unset.
     * RequiresApi is a lint marker and adds no runtime check.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView(){
        // License number, validity and images are filled only when the license info's lictype is
        // "3".
        if(spjhUpdateEntity.getReQualitylicinfo()!=null&&"3".equals(spjhUpdateEntity.getReQualitylicinfo().getLictype())){
            food_sc_edt_9.setText(spjhUpdateEntity.getReQualitylicinfo().getLicno());//许可证编号
            food_sc_edt_10.setText(TimeTools.cutTime(spjhUpdateEntity.getReQualitylicinfo().getLicexpiry()));//有效日期
            try {

                String imgPath=spjhUpdateEntity.getReQualitylicinfo().getPicpath();
                // Splits the stored picture value at commas into up to three parts: index 0 the
                // license image, 1 and 2 the ID images.
                String imgPath1=StringTool.getPingString(imgPath,",",0) ;
                String imgPath2=StringTool.getPingString(imgPath,",",1) ;
                String imgPath3=StringTool.getPingString(imgPath,",",2) ;
                imgYYZZ=imgPath1;
                x.image().bind(food_sc_img,imgPath1,options);
                // Three-slot account types keep each part in its own mImgPath slot so a later
                // upload of one slot keeps the other two; other types store the whole value as
                // one.
                if(accounttype.equals("1")||accounttype.equals("2")){
                    mImgPath1= StringTool.updatePicPath(imgPath1);
                    mImgPath2=StringTool.updatePicPath(imgPath2);
                    mImgPath3=StringTool.updatePicPath(imgPath3);
                    x.image().bind(food_sc_img_two,imgPath2,options);
                    x.image().bind(food_sc_img_three,imgPath3,options);
                    buspicpath=mImgPath1+","+mImgPath2+","+mImgPath3;
                }else{
                    buspicpath=StringTool.updatePicPath(imgPath);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(accounttype.equals("5")&&spjhUpdateEntity.getReQualitylicinfo()!=null){
            // Finds the dictionary entry whose value equals the record's lictype to show its name;
            // with no match the view keeps the first entry set by bindTypeView.
            for (int i=0;i<spTypeEntity.getData().size();i++){
                // This reads getReQualitylicinfo(), which the enclosing condition checks for
                // null.
                if(spTypeEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getReQualitylicinfo().getLictype())){
                    food_sc_edt_9_2.setText(""+spTypeEntity.getData().get(i).getDname());
                    food_sc_edt_9_2.setTag(""+spTypeEntity.getData().get(i).getDvalue());
                }
            }

            // The single-picture layout takes the whole picpath, and the buspicpath set here
            // replaces any value from the block above.
            x.image().bind(food_sc_img_2,spjhUpdateEntity.getReQualitylicinfo().getPicpath(),options);
            buspicpath=StringTool.updatePicPath(spjhUpdateEntity.getReQualitylicinfo().getPicpath());
        }
        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());//条形码
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());//商品名称
        food_sc_edt_2.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getRegdate()));//进货日期
        food_sc_edt_3.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getLotnumber()));//生产日期
        food_sc_edt_4.setText(""+spjhUpdateEntity.getListObject().getQuan());//进货数量
        food_sc_edt_5.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getSavedate()));//保质期
        food_sc_edt_6.setText(spjhUpdateEntity.getListObject().getTypespf());//规格型号
        // Quantity is display-only here; addData still sends it together with the loaded value as
        // oldquan.
        food_sc_edt_4.setEnabled(false);
        // No break, so with duplicate values the last matching unit wins; with no match the unit
        // keeps bindUnitView's first entry.
        for (int i=0;i<spUnitEntity.getData().size();i++){
            if(spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getUnit())){
                food_sc_edt_7.setText(""+spUnitEntity.getData().get(i).getDname());//单位
                food_sc_edt_7.setTag(""+spjhUpdateEntity.getListObject().getUnit());//单位
            }
        }



        // The text set by this lookup is overwritten a few steps below by the record's own
        // supplier name.
        for(int i=0;i<SCSListEntity.getListObject().size();i++){
            if(SCSListEntity.getListObject().get(i).getRegno().equals(spjhUpdateEntity.getListObject().getSupplyregno())){
                food_sc_edt_8.setText(SCSListEntity.getListObject().get(i).getEntname());//供货商
            }
        }
        try {
            // A null issale throws here and is caught, leaving the default Y and 是 from initView.
            if(spjhUpdateEntity.getListObject().getIssale().equals("N")){
                food_sc_edt_issale.setText("否");
                food_sc_edt_issale.setTag("N");
            }else{
                food_sc_edt_issale.setText("是");
                food_sc_edt_issale.setTag("Y");
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Supplier text and regno tag come straight from the record, and this tag is what addData
        // sends as supplyregno.
        food_sc_edt_8.setText(spjhUpdateEntity.getListObject().getSupplyenter());//供货商
        food_sc_edt_8.setTag(""+spjhUpdateEntity.getListObject().getSupplyregno());
        // Barcode, product name and production date become read-only; a disabled view no longer
        // fires its click listener, so the production date can no longer open the picker, while
        // setText from code still works.
        food_sc_edt_code.setEnabled(false);
        food_sc_edt_1.setEnabled(false);
        food_sc_edt_3.setEnabled(false);
    }

    private void bindIsSale(){
        String[] arrayType = {"是", "否"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Preselects 是 each time regardless of the current tag; which 0 maps to Y and 1 to N.
        dialog.setSingleChoiceItems(arrayType, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which==0){
                    food_sc_edt_issale.setTag("Y");
                }else{
                    food_sc_edt_issale.setTag("N");
                }
                food_sc_edt_issale.setText(arrayType[which]);
                dialog.cancel();
            }
        });
        dialog.show();

    }

    /**
     * Runs after each supplier reply; a null entity skips the list setup, but the detail request
     * below still follows, because bindView must run only after the suppliers are known.
     */
    private void bindSCSListView(){
        if(SCSListEntity!=null){
            // An empty list sets no adapter, so any adapter from an earlier refresh stays on the
            // list.
            if(SCSListEntity.getListObject().size()>0){
                adapter=new LT_SPJH_GHSListAdapter(this,this,SCSListEntity.getListObject(),recyclerItemClickImp,true);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            // Tapping the supplier field opens the list overlay; picking a row or the close button
            // hides it.
            food_sc_edt_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
    /**
     * 获取商品数据必须在常用供货商数据之后
     */

        getSPJHData();
    }
    /**
     * 绑定证件类型数据
     */
    private void bindTypeView(){
        // Names and values share indexes, so the dialog's which maps straight to
        // getData().get(which).
        String[] type=new String[spTypeEntity.getData().size()];
        for(int i=0;i<spTypeEntity.getData().size();i++){
            type[i]=spTypeEntity.getData().get(i).getDname();
        }
        spTypeDialog=new AlertDialog.Builder(CY_YBZRecordUpdateActivity.this);
        spTypeDialog.setSingleChoiceItems(type, 0,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_9_2.setText(spTypeEntity.getData().get(which).getDname());
                food_sc_edt_9_2.setTag(spTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });

        // Preselects the first type so the tag is set before any user choice; empty data throws
        // here and is caught in getTypeData's reply handler.
        food_sc_edt_9_2.setText(spTypeEntity.getData().get(0).getDname());
        food_sc_edt_9_2.setTag(spTypeEntity.getData().get(0).getDvalue());
        food_sc_edt_9_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spTypeDialog.show();
            }
        });
    }

    /**
     * 绑定单位数据
     */
    private void bindUnitView(){
        // Builds the unit name list in dictionary order so dialog positions line up with getData()
        // indexes.
        String[] type=new String[spUnitEntity.getData().size()];
        for(int i=0;i<spUnitEntity.getData().size();i++){
            type[i]=spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog=new AlertDialog.Builder(CY_YBZRecordUpdateActivity.this);
        spUnitDialog.setSingleChoiceItems(type, 0,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });

        // An empty unit list throws here; getUnitData's handler catches it, so the supplier list
        // and the record detail are never requested.
        food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
        // Continues the load chain only once the unit picker exists, because bindView maps the
        // record's unit through spUnitEntity.
        getGHSListData();

    }

    private void choseItemsByPic(){
        showImage();
    }

    /**
     * 显示相册
     */
    private void showImage(){
        // Request code 200 ties this picker to the matching branch in onActivityResult.
        Intent intent=new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }
    /**
     * 创建进度对话框
     */
    private void setProgressDialog(){
      progressDialog=new ProgressDialog(this);
       progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // Cancelable, so the user can dismiss it while a request is still running; the callbacks
        // cancel it again when they finish.
        progressDialog.setCancelable(true);
    }

    /**
     * 上传图片
     *@param
     */
    private void uploadPic(final int type, String path){
            // Posts the file as a multipart form under file_upload. On a reply with a non-empty
            // msg it stores the returned path by type: 1, 3 and 4 fill mImgPath1, mImgPath2 and
            // mImgPath3 and rebuild the comma triple, 2 replaces buspicpath. A null parse result
            // or a parse exception clears buspicpath; a network error leaves it as it was.
            String url=SystemConfig.URL.webuploader;
            LogUtil.e("url",url);
            progressDialog.setMessage("正在上传图片，请稍候");
            progressDialog.show();
            RequestParams params = new RequestParams(url);
            // 设置为multipart表单上传
            params.setMultipart(true);
            params.addBodyParameter("file_upload", new File(path));
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json",result);
                    progressDialog.cancel();
                    try {
                        ImageUploadEntity imageUploadEntity= JSONHelper.getObject(result,ImageUploadEntity.class);
                        if(imageUploadEntity!=null){
                            // An empty msg leaves every path unchanged.
                            if(imageUploadEntity.getMsg().length()>0){
                                switch (type){
                                    case 1:
                                        mImgPath1=imageUploadEntity.getMsg();
                                        buspicpath=mImgPath1+","+mImgPath2+","+mImgPath3;
                                        break;
                                    case 2:
                                        buspicpath=imageUploadEntity.getMsg();
                                        break;
                                    case 3:
                                        mImgPath2=imageUploadEntity.getMsg();
                                        buspicpath=mImgPath1+","+mImgPath2+","+mImgPath3;
                                        break;
                                    case 4:
                                        mImgPath3=imageUploadEntity.getMsg();
                                        buspicpath=mImgPath1+","+mImgPath2+","+mImgPath3;
                                        break;
                                }
                            }
                        }else{
                            buspicpath="";
                        }

                    }catch(Exception e){
                        e.printStackTrace();
                        LogUtil.e("error",e.toString());
                        buspicpath="";
                        Toast.makeText(getApplicationContext(),"图片上传失败",Toast.LENGTH_SHORT).show();

                    }

                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR",ex.toString());
                    Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
    }
    /**
     * 点击确定提交更新后数据
     */
    private void addData(){
        // Reads both dates first so the production-before-purchase check can stop the submit
        // before any request is built.
        String date2 = food_sc_edt_2.getText().toString();
        String date3 = food_sc_edt_3.getText().toString();
        // The check runs only when both fields are filled and of equal length; otherwise, or when
        // parsing throws, submission goes ahead unchecked.
        if (date2.length() == date3.length() && date2.length() > 0) {
            try {
                String[] ds3 = date3.split("-");
                String[] ds2 = date2.split("-");
                // Each date scores (year*12+month)*30+day. In one year, production month 2 day 30
                // scores 90 above the base and purchase month 3 day 1 scores 91, so it passes;
                // month 1 day 31 and month 2 day 1 both score 61, equal, so that pair is not
                // rejected either.
                if(((Integer.valueOf(ds3[0])* 12 + Integer.valueOf(ds3[1])) * 30 + Integer.valueOf(ds3[2]))>((Integer.valueOf(ds2[0]) * 12 + Integer.valueOf(ds2[1])) * 30 + Integer.valueOf(ds2[2]))) {
                    Toast.makeText(this, "生产日期需早于进货日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String url=SystemConfig.URL.CY_SPYLJH_UPDATE;
        RequestParams params=new RequestParams(url);
        // Credentials are read from shared preferences on every submit.
        params.addBodyParameter("userid",(SystemUtils.getSharedPreferences(this,"userid")));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("id",id);
        params.addBodyParameter("mdsename",food_sc_edt_1.getText().toString());//商品名称
        params.addBodyParameter("barcode",food_sc_edt_code.getText().toString());//条形码
        params.addBodyParameter("typespf",food_sc_edt_6.getText().toString());//规格
        params.addBodyParameter("regdate",food_sc_edt_2.getText().toString());//进货日期
        params.addBodyParameter("savedate",food_sc_edt_5.getText().toString());//保质期
        params.addBodyParameter("lotnumber",food_sc_edt_3.getText().toString());//生产日期
        // The unit tag is set by bindUnitView or its dialog; this line sits outside any try, so a
        // null tag ends addData here before any request.
        params.addBodyParameter("unit",food_sc_edt_7.getTag().toString());//计量单位
        params.addBodyParameter("quan",food_sc_edt_4.getText().toString());//数量
        try {
            params.addBodyParameter("supplyenter", food_sc_edt_8.getText().toString());//供货商
            params.addBodyParameter("supplyregno", food_sc_edt_8.getTag().toString());//供货商
        }catch (Exception e){
            e.printStackTrace();
        }

        // One try covers the remaining fields: if getReQualitylicinfo() is null the exception
        // skips accounttype, issale and the certificate fields, yet the request below is still
        // sent.
        try{
            params.addBodyParameter("oldquan",""+spjhUpdateEntity.getListObject().getQuan());//原数量
            params.addBodyParameter("reportid",""+spjhUpdateEntity.getReQualitylicinfo().getId());//证件id
            params.addBodyParameter("accounttype",accounttype);//账号类型
            params.addBodyParameter("issale",food_sc_edt_issale.getTag().toString());//是否有销售
            // accounttype 5 sends the certificate type tag and farm picture path; others send
            // license number, validity date and license picture path, each carrying buspicpath.
            if(accounttype.equals("5")){
                params.addBodyParameter("farmlictype",food_sc_edt_9_2.getTag().toString());//证件类型
                params.addBodyParameter("farmpicpath",buspicpath);//图片路径
            }else{
                params.addBodyParameter("liclicno",food_sc_edt_9.getText().toString());//许可证编号
                params.addBodyParameter("liclicexpiry",food_sc_edt_10.getText().toString());//有效日期
                params.addBodyParameter("licpicpath",buspicpath);//图片路径
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        LogUtil.e("url",url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity= JSONHelper.getObject(result,BaseEntity.class);
                    // A true flag shows the server message and closes the screen; false shows the
                    // message and keeps the form open.
                    if (baseEntity.isTerminalExistFlag()){
                        Toast.makeText(CY_YBZRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        Toast.makeText(CY_YBZRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 获取证件类型数据
     *
     */
    private void getTypeData(){

        // Fetches the RE_FARMLICTYPE dictionary; its reply builds the certificate type picker and
        // starts no further request, unlike getUnitData.
        String url=SystemConfig.URL.getDictInfo;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("dtype","RE_FARMLICTYPE");
        LogUtil.e("url",url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                try {
                    spTypeEntity=JSONHelper.getObject(result,C_SPUnitEntity.class);
                    bindTypeView();
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 获取单位数据
     *
     */
    private void getUnitData(){

        // Fetches the SP_UNIT dictionary; its reply is the first link of the load chain through
        // bindUnitView.
        String url=SystemConfig.URL.getDictInfo;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("dtype","SP_UNIT");
        LogUtil.e("url",url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                try {
                    spUnitEntity=JSONHelper.getObject(result,C_SPUnitEntity.class);
                    bindUnitView();
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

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
        // Posts a runnable that after 100 ms sends what 1 to handlerRefresh, so the supplier
        // request runs later on that handler's thread rather than inside the caller.
        handlerRefresh.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100L);
    }
    /**
     * Same delayed message pattern as setOnRefresh, sent to handlerLoadMore.
     */
    public void onLoadMore() {
        handlerLoadMore.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100L);
    }

    /**
     * 获取常用供货商信息
     *
     */
    private void getGHSListData(){
            // Resets page to 1 and requests the supplier list; onFinished ends the pull indicator
            // after success and error alike.
            page=1;
            String url=SystemConfig.URL.CY_QUERY_SUPPLIER_LIST;
            RequestParams params=new RequestParams(url);
            params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this,"userid"));
            params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
            LogUtil.e("url",url);
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json",result);
                    SCSListEntity= JSONHelper.getObject(result,LT_SCSListEntity.class);
                    bindSCSListView();
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(CY_YBZRecordUpdateActivity.this,"暂无数据，请稍候再试",Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                    // A failed request shows the retry layout, whose tap calls setOnRefresh again.
                    common_layout_failure.setVisibility(View.VISIBLE);
                }
                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    app_common_refresh.refreshComplete();
                }
            });

    }
    /**
     * 获取商品数据
     */
    private void getSPJHData(){
        // Requests the record detail by id and accounttype; it is called only from
        // bindSCSListView, so the supplier list is already parsed when bindView uses it.
        String url=SystemConfig.URL.CY_SPYLJH_DETAIL;
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("id",id);
        params.addBodyParameter("accounttype",accounttype);
        LogUtil.e("url",url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                try {
                    spjhUpdateEntity=JSONHelper.getObject(result,CY_YBZUpdateEntity.class);
                    bindView();
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 显示并上传所选图片
     * @param path
     */
    private void addPicView(String path){
        // Every picked image becomes imgYYZZ whatever its slot, so view-larger opens the newest
        // local pick.
        imgYYZZ=path;
        switch (imgTag){
            case 1:
                // The local file is shown at once through a file URI while the upload runs.
                x.image().bind(food_sc_img, new File(path).toURI().toString(), options);
                break;
            case 2:
                x.image().bind(food_sc_img_2,new File(path).toURI().toString(), options);
                break;
            case 3:
                x.image().bind(food_sc_img_two,new File(path).toURI().toString(), options);
                break;
            case 4:
                x.image().bind(food_sc_img_three,new File(path).toURI().toString(), options);
                break;
        }
        // Uploads right after showing; the slot takes the server path only when the reply carries
        // one.
        uploadPic(imgTag,imgYYZZ);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 200) {
            if(resultCode == Activity.RESULT_OK) {
                // Each selected image goes through ImageUtil.getSmallBitmap with 480 by 800 and is
                // saved under FILERESOURCES before it is shown and uploaded.
                List<String> path = data.getStringArrayListExtra("select_result");
                List<String> small = new ArrayList<>();
                String strImgPath=SystemConfig.AndroidConfig.FILERESOURCES;
                for(int i=0;i<path.size();i++){
                    SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyyMMddHHmmss");
                    String date    =    sDateFormat.format(new Date());
                    // The index suffix keeps names distinct within one second: with timestamp T,
                    // two images become T0.jpg and T1.jpg.
                    String fileName=date+i+".jpg";
                    int width=480;
                    int height=800;
                    Bitmap photo= ImageUtil.getSmallBitmap(path.get(i),width,height);
                    ImageUtil.savaImage(this, photo, strImgPath+fileName);
                    small.add(strImgPath+fileName);
                }
                // All selected images go to the same imgTag slot, so each upload overwrites that
                // slot and the last reply to finish decides its path.
                if(small.size()>0){
                    for(int i=0;i<small.size();i++){
                        addPicView(small.get(i));
                    }
                }
            }
        }

    }

    /**
     * 扫描IF
     */
    private void codeIF() {
        // Listens for the scan action on this activity's context until onDestroy unregisters it.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        this.registerReceiver(codeReceiver, filter);

    }
    @Override
    public void onDestroy() {
        try {
            // Wrapped so that an unregister failure still lets super.onDestroy run.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The filter already limits the action; the check writes the result extra into the
            // barcode field, which setText changes even after bindView disabled it.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
            }
        }
    }

}
