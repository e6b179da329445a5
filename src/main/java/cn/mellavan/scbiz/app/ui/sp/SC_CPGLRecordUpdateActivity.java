/*
 * Lets the user edit an existing product record, picked by the "id" intent extra, and post the
 * changes to the update endpoint. Loading runs as a chain of callbacks: the product type
 * dictionary, then the unit dictionary, then page one of the raw-material list, then the product
 * detail. That order lets bindDetailView map the stored type and unit codes back to dictionary
 * names. The form's state lives in fields: picPath1 to picPath4 hold server-side image paths,
 * matids holds the chosen material ids, and the tags on the two unit views and the type view hold
 * the codes that addData submits. Barcodes arrive from the scan screen by broadcast, and photos
 * come back through onActivityResult and are uploaded into one slot at a time.
 */
package cn.mellavan.scbiz.app.ui.sp;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPTypeEntity;
import cn.mellavan.scbiz.app.common.entity.SC_CPGLUpdateRecordEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_CPGL_YLListAdapter;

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

/**
 * @描述：产品信息修改页面
 */
public class SC_CPGLRecordUpdateActivity extends CustomActivity{
    /**
     * Built in bindSPType once the type dictionary has loaded. Until then it is null, so tapping
     * the type field does nothing.
     */
    private AlertDialog.Builder spTypeDialog;
    /**
     * Built in bindUnitView and shared by both unit fields. Its choice callback reads unitTag to
     * decide which field to fill.
     */
    private AlertDialog.Builder spUnitDialog;
    /**
     * Set up in initView with a fixed day range, the current time and two button labels.
     * dateCloseClickListener dismisses it.
     */
    private DatePickerDialog datePickerDialog;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Edit fields 1 to 6 are plain inputs that bindDetailView fills and addData reads. In order
     * they are sent as mdsename, savedate, typespf, proadd, brand and packquan, so field 2 is
     * savedate and field 3 is typespf.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;

    @ViewInject(R.id.food_sc_edt_2)
    private EditText food_sc_edt_2;

    @ViewInject(R.id.food_sc_edt_3)
    private EditText food_sc_edt_3;

    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;

    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;

    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;

    /**
     * Packing-unit picker. The text shows a dictionary name, and the tag holds the code that
     * addData sends as packunit.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;

    /**
     * Product type picker. Its tag is sent as spfwdl.
     */
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;

    /**
     * Spec-unit picker. Its tag is sent as unit.
     */
    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;

    /**
     * The two unit layouts are hidden when SystemConfig.EVN is 6 or 8, and relabeled when it is 1.
     */
    @ViewInject(R.id.jh_bzdw_layout)
    private LinearLayout jh_bzdw_layout;

    @ViewInject(R.id.jh_bzdw_tv)
    private TextView jh_bzdw_tv;

    @ViewInject(R.id.jh_dwlx_layout)
    private LinearLayout jh_dwlx_layout;

    @ViewInject(R.id.jh_dwlx_tv)
    private TextView jh_dwlx_tv;

    /**
     * Photo slots 0 to 3, matching choseTag values 0 to 3 and fields picPath1 to picPath4. These
     * are sent as brandpath, frontpath, sidepath and backpath.
     */
    @ViewInject(R.id.food_sc_img_path1)
    private ImageView food_sc_img_path1;

    @ViewInject(R.id.food_sc_img_path2)
    private ImageView food_sc_img_path2;

    @ViewInject(R.id.food_sc_img_path3)
    private ImageView food_sc_img_path3;

    @ViewInject(R.id.food_sc_img_path4)
    private ImageView food_sc_img_path4;

    /**
     * Submit button; its listener calls addData.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;


    /**
     * Barcode input. The scan broadcast fills it, and bindDetailView disables it once the product
     * detail has loaded.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    /**
     * Opens the scan screen. bindDetailView hides it together with locking the barcode field.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    //原料列表
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Created in bindSCSListView only when page one has rows. It shares SCSListEntity's list, so
     * addListData appends to that list and then notifies this adapter.
     */
    private SC_CPGL_YLListAdapter adapter;
    //加载视图
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    //失败加载视图
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    /**
     * Pull-to-refresh container. A pull reloads the material list from page one.
     */
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    //原料画面
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    @ViewInject(R.id.food_sc_btn_addyl)
    private MaterialRippleLayout food_sc_btn_addyl;
    /**
     * Holds one row per chosen material. The ids of these rows are mirrored in matids.
     */
    @ViewInject(R.id.food_sc_layout_yl_list)
    private LinearLayout food_sc_layout_yl_list;
    private Intent intent;
    //进度条
    private ProgressDialog progressDialog;
    /**
     * Server-side paths, not local files. Each is seeded from the product detail and overwritten
     * by a successful upload's msg. addData sends them as they stand.
     */
    private String picPath1="";
    private String picPath2="";
    private String picPath3="";
    private String picPath4="";
    /**
     * Must be set before the image selector opens, because addPicView reads it when the selection
     * returns.
     */
    private int choseTag=0;//选择照片layout标签
    private int checkTag=3;
    private int unitTag=0;//0标识包装单位、1（规格单位）
    /**
     * Record id taken from the intent. It is sent to both the detail request and the update
     * request.
     */
    private String id="";
    /**
     * Comma-terminated id list, for example "7,12,". addYL and addUpdateYL append to it, and a tap
     * on a detail row removes that row's entry.
     */
    private String matids="";
    /**
     * Replaced on every page-one load. Later pages are appended to its list.
     */
    private SC_SPYLEntity SCSListEntity; //商品原料列表
    /**
     * Stays null until the detail has parsed. bindSCSListView uses that null check so the detail
     * is requested once, not on every list reload.
     */
    private SC_CPGLUpdateRecordEntity scsRecordEntity; //产品详情
    private LT_SPTypeEntity spTypeEntity; //商品类型
    private C_SPUnitEntity spUnitEntity;//商品单位
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (spTypeDialog!=null){
                spTypeDialog.show();
            }
        }
    };
    /**
     * Reads the slot number from the clicked view's tag. A non-numeric tag makes Integer.parseInt
     * throw NumberFormatException.
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag= Integer.parseInt(v.getTag().toString());
            choseTag=tag;
            choseItemsByPic();
        };
    };
    //用户回车搜索进入
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            //修改回车键功能
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // A one-character entry shows the toast. Two or more characters only hide the soft
                // keyboard; no search request is made here.
                if (food_sc_scs_record_edt_code.getText().toString().length()<2){
                    Toast.makeText(SC_CPGLRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                }else {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false lets the EditText also handle the Enter key in its normal way.
            return false;
        }
    };
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //打开扫描二维码界面
            Intent intent=new Intent(SC_CPGLRecordUpdateActivity.this,CaptureActivity.class);
            startActivity(intent);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before initView, because x.view().inject looks up the
        // annotated ids in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_cpgl_record);
        codeIF();
        initView();
    }

    private void initView(){
        // Injection has to happen first; every annotated view field is null until this call.
        x.view().inject(this);
        setProgressDialog();
        intent=getIntent();
        // getStringExtra returns null when the extra is absent, and the value is then sent as
        // given.
        id=intent.getStringExtra("id");
        /*设置标题*/
        ccwb_common_title_bar_tv_title.setText("产品管理");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        /*初始化列表*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // The pull-to-refresh setup keeps the header visible while loading, and ptrHandler starts
        // the reload.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        // The scroll listener starts load-more when the user drags to the bottom.
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);

        food_sc_edt_9.setOnClickListener(showSPTypeClickListener);
        // unitTag is set after show(), which still works because show() returns before the user
        // picks. The choice callback reads the flag later.
        food_sc_edt_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spUnitDialog!=null){
                    spUnitDialog.show();
                }
                unitTag=1;
            }
        });
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spUnitDialog!=null){
                    spUnitDialog.show();
                }
                unitTag=0;
            }
        });


        // Each slot's click listener fixes choseTag first, then opens the image selector.
        food_sc_img_path1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag=0;
                choseItemsByPic();
            }
        });
        food_sc_img_path2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag=1;
                choseItemsByPic();
            }
        });
        food_sc_img_path3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag=2;
                choseItemsByPic();
            }
        });
        food_sc_img_path4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag=3;
                choseItemsByPic();
            }
        });
        // SystemConfig.EVN switches labels and visibility here; other values keep the layout
        // defaults.
        if (SystemConfig.EVN==1){
            jh_bzdw_tv.setText("包装单位数量");
            jh_dwlx_tv.setText("包装单位类型");
        }
        StringTool.updateLabelTextView(this,new int[]{
                R.id.jh_txm_tv,
                R.id.jh_cpmn_tv,
                R.id.jh_bzq_tv,
                R.id.jh_gg_tv,
                R.id.jh_bzdw_tv,
                R.id.jh_dwlx_tv,
                R.id.jh_zxxsdw_tv,
                R.id.food_sc_cpgl_tv_bq,
                R.id.ghs_grbmz_tv,
                R.id.ghs_grzmz_tv,
                R.id.food_sc_cpgl_tv_back,
                R.id.jh_splx_tv
        });
        // The material picker overlay starts hidden until the add-material button is tapped.
        food_sc_sp_record_layout_list.setVisibility(View.GONE);
        if (SystemConfig.EVN==6||SystemConfig.EVN==8){
            jh_dwlx_layout.setVisibility(View.GONE);
            jh_bzdw_layout.setVisibility(View.GONE);
        }
        // Starts the load chain: type dictionary, then unit dictionary, then material list, then
        // product detail.
        getSPTyleData();
    }
    /**
     * The material list binds only when it has at least one row. Either way, the product detail
     * request follows while scsRecordEntity is null, so the detail screen still loads when there
     * are no materials.
     */
    private void bindSCSListView() {
        // A null SCSListEntity, from a response that failed to parse, skips all list binding and
        // its listeners, but the detail is still requested below.
        if (SCSListEntity != null) {
            // An empty first page leaves adapter null and the list empty.
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new SC_CPGL_YLListAdapter(this,
                        this,
                        SCSListEntity.getListObject(),
                        recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
//            初始化列表关闭按钮
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
//            初始化添加原料按钮
            food_sc_btn_addyl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
        // getSCSListData also runs on pull-to-refresh and on retry after a failure. The product
        // detail is requested only while it has not been loaded yet, so unsaved edits are kept.
        if (scsRecordEntity == null) {
            getDetailData();
        }
    }
    private void bindUnitView() {
        // The names array runs parallel to getData(), so the dialog index "which" points back to
        // the same dictionary entry.
        final String type[] = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        // Checked index 0 matches the first-entry defaults set below.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (unitTag==0){
                    food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                    food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                }else {
                    food_sc_edt_8.setText(spUnitEntity.getData().get(which).getDname());
                    food_sc_edt_8.setTag(spUnitEntity.getData().get(which).getDvalue());
                }
                // cancel closes the dialog right after a single choice.
                dialog.cancel();
            }
        });
        // Both unit fields default to the first entry. An empty list makes get(0) throw;
        // getUnitData's try catches it, and the chain stops before the material list loads.
        food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_8.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_8.setTag(spUnitEntity.getData().get(0).getDvalue());
//        获取商品原料列表
        getSCSListData();
    }
    private void bindSPType() {
        // The same parallel-array scheme as bindUnitView, for the product type dictionary.
        final String type[] = new String[spTypeEntity.getData().size()];
        for (int i = 0; i < spTypeEntity.getData().size(); i++) {
            type[i] = spTypeEntity.getData().get(i).getDname();
        }
        spTypeDialog = new AlertDialog.Builder(this);
        spTypeDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_9.setText(spTypeEntity.getData().get(which).getDname());
                food_sc_edt_9.setTag(spTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        // Defaults the type to the first entry. bindDetailView later replaces this with the stored
        // code's entry if one matches.
        food_sc_edt_9.setText(spTypeEntity.getData().get(0).getDname());
        food_sc_edt_9.setTag(spTypeEntity.getData().get(0).getDvalue());
//        获取商品单位
        getUnitData();
    }
    private void choseItemsByPic(){
        showImage();
    }
    private void showImage(){
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // The camera is offered in the selector. Request code 200 is the one onActivityResult
        // checks.
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent,200);
    }
    /* 设置提示框 */
    private void setProgressDialog() {
        // The dialog is cancelable, so the back key closes it without stopping the request.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Uploads one compressed image for slot "type" (0 to 3) as the multipart field file_upload.
     * The response's msg is taken as the server path for that slot.
     */
    private void uploadPic(final int type, String path){
        setProgressDialog();
        String url=SystemConfig.URL.webuploader;
        LogUtil.e("url",url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload",new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                // The dialog is closed before parsing, so it also closes when parsing throws.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity= JSONHelper.getObject(result,ImageUploadEntity.class);
                    // On a null parse result or msg, the slot keeps its previous path, which may be
                    // the one loaded from the product detail.
                    if (imageUploadEntity!=null && imageUploadEntity.getMsg()!=null){
                        // Any type outside 0 to 2 falls to picPath4.
                        if (type == 0) {
                            picPath1=imageUploadEntity.getMsg();
                        }else if (type ==1){
                            picPath2=imageUploadEntity.getMsg();
                        }else if (type ==2){
                            picPath3=imageUploadEntity.getMsg();
                        }else {
                            picPath4=imageUploadEntity.getMsg();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // On a network error the slot keeps its previous path, while the preview already
                // shows the new local image.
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
    /**
     * Shows the local file right away through its file URI, then uploads it. If the upload fails,
     * the preview and the stored path no longer match.
     */
    private void addPicView(String path){
        if (choseTag==0){
            x.image().bind(food_sc_img_path1,new File(path).toURI().toString());
            uploadPic(0,path);
        }else if (choseTag==1){
            x.image().bind(food_sc_img_path2,new File(path).toURI().toString());
            uploadPic(1,path);
        }else if (choseTag==2){
            x.image().bind(food_sc_img_path3,new File(path).toURI().toString());
            uploadPic(2,path);
        }else {
            x.image().bind(food_sc_img_path4,new File(path).toURI().toString());
            uploadPic(3,path);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the selector's request code with RESULT_OK are handled. A cancelled
        // pick leaves the slot unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small=new ArrayList<>();
            for (int i=0;i<path.size();i++){

                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The name is a timestamp to the second, then the loop index, then ".jpg". The
                // second image of a batch ends in "1.jpg", so names differ even within the same
                // second.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";//照片命名
                int width=480;
                int height=800;

                // A reduced copy is saved under FILERESOURCES, and that copy is uploaded instead
                // of the original.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every image goes through addPicView with the same choseTag, so several picks fill
            // the same slot. picPath then holds whichever upload succeeds last.
            if (small.size()>0){
                for (int j=0;j<small.size();j++){
                    addPicView(small.get(j));
                }
            }
        }
    }
    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private CodeReceiver codeReceiver;
    private void codeIF(){
        codeReceiver=new CodeReceiver();
        IntentFilter itFilter=new IntentFilter();
        // Only broadcasts with this action reach CodeReceiver.
        itFilter.addAction("cn.mellavan.scbiz.qrcode");  //扫一扫完成广播
        registerReceiver(codeReceiver,itFilter);
    }
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The IntentFilter already limits the actions, so this check always passes for
            // registered deliveries.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
//                获取条码
                String code=intent.getStringExtra("result");
                // setText still changes the text after bindDetailView has disabled the field,
                // because disabling blocks only user input.
                food_sc_scs_record_edt_code.setText(code);
            }
        }
    }


    /**
     * This submits the edited product. The three unit and type fields send their tag codes, not
     * the shown names. The tags are set by the dictionary binding, so until that load chain has
     * finished the submit stops with a toast.
     */
    private void addData() {
        if (food_sc_edt_7.getTag()==null||food_sc_edt_8.getTag()==null||food_sc_edt_9.getTag()==null){
            Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            return;
        }
        String url= SystemConfig.URL.SC_CPGL_UPDATE;
        RequestParams params = new RequestParams(url);
        // Credentials come from shared preferences and are sent with every request.
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id",id);
        params.addBodyParameter("mdsename",food_sc_edt_1.getText().toString());//商品名称
        params.addBodyParameter("barcode",food_sc_scs_record_edt_code.getText().toString());//条形码
        params.addBodyParameter("typespf",food_sc_edt_3.getText().toString());//类别或规格
        params.addBodyParameter("savedate",food_sc_edt_2.getText().toString());//保质期
        params.addBodyParameter("proadd",food_sc_edt_4.getText().toString());//生产企业
        params.addBodyParameter("brand",food_sc_edt_5.getText().toString());//品牌
        params.addBodyParameter("packquan",food_sc_edt_6.getText().toString());//包装单位数量
        // Tags are converted to strings, so the dictionary codes are sent rather than the
        // displayed names.
        params.addBodyParameter("packunit",food_sc_edt_7.getTag().toString());//包装单位
        params.addBodyParameter("unit",food_sc_edt_8.getTag().toString());//规格单位
        params.addBodyParameter("spfwdl",food_sc_edt_9.getTag().toString());//适用范围大类
        params.addBodyParameter("brandpath",picPath1);//商标图片
        params.addBodyParameter("frontpath",picPath2);//正面图片
        params.addBodyParameter("sidepath",picPath3);//侧面图片
        params.addBodyParameter("backpath",picPath4);//反面图片
        // Sent with its trailing comma, for example "7,12,".
        params.addBodyParameter("matids",matids);//商品原料
        LogUtil.e("url", url);
        LogUtil.e("param", params.toString());
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                // The dialog is closed first, so a parse failure below leaves no dialog open.
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity=JSONHelper.getObject(result, BaseEntity.class);
                    // A true isTerminalExistFlag closes the screen after the message. Otherwise
                    // the screen stays with the server's message so the user can resubmit. A null
                    // baseEntity throws here; the error is only logged.
                    if (baseEntity.isTerminalExistFlag()){
                        Toast.makeText(SC_CPGLRecordUpdateActivity.this.getApplicationContext(),
                                baseEntity.getErrMessage(),
                                Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        Toast.makeText(SC_CPGLRecordUpdateActivity.this.getApplicationContext(),
                                baseEntity.getErrMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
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
    /**
     * Requests the product type dictionary (dtype SS_SPFW). A network error shows a toast and ends
     * the load chain; the failure view's retry reruns only the material list.
     */
    private void getSPTyleData() {
        String url= SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype","SS_SPFW");
        LogUtil.e("params", params.toString());
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                try {
                    // Parsing and binding share one try, so an exception in bindSPType is logged
                    // and nothing further loads.
                    spTypeEntity=JSONHelper.getObject(result, LT_SPTypeEntity.class);
                    bindSPType();
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
    /**
     * Requests the unit dictionary (dtype SP_UNIT). It runs only from bindSPType, after the type
     * dictionary has bound.
     */
    private void getUnitData() {
        String url= SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype","SP_UNIT");
        LogUtil.e("params", params.toString());
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                try {
                    // The same shared try as the type load. A failure in bindUnitView stops the
                    // chain before the material list.
                    spUnitEntity=JSONHelper.getObject(result,C_SPUnitEntity.class);
                    bindUnitView();
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
    /*初始化控件结束*/
    /*列表操作*/
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getSCSListData();//获取商品原料列表
                    break;
            }
        }
    };
    /**
     * Takes two hops: a runnable posted after 100 ms sends a message, and the handler's case 1
     * reloads page one.
     */
    public void setOnRefresh() {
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
     * Same pattern as handlerRefresh; case 1 fetches the next page.
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();//加载列表数据
                    break;
            }
        }
    };
    public void onLoadMore() {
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
     * Pages are numbered from 1 with 10 rows each.
     */
    private int page=1;
    /**
     * Set by the scroll listener before a load-more starts, and cleared in addListData's success
     * and error callbacks.
     */
    private boolean isLoadMore=false;
    private void getSCSListData() {
        // Resetting to 1 makes a pull-to-refresh or retry drop the appended pages. The result
        // replaces SCSListEntity, and bindSCSListView creates a new adapter.
        page=1;
        String url= SystemConfig.URL.SC_GetMeMaterial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                SCSListEntity= JSONHelper.getObject(result,SC_SPYLEntity.class);
                bindSCSListView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_CPGLRecordUpdateActivity.this,
                        "暂无数据，请稍候再试",
                        Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Shows the failure view; tapping it hides the view again and retries page one.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the refresh header always stops.
                app_common_refresh.refreshComplete();
            }
        });
    }
    private void addListData() {
        // Incremented before the request. From page 1 it asks for page 2; on an error it drops
        // back to 1, so the next scroll asks for page 2 again.
        page++;
        String url= SystemConfig.URL.SC_GetMeMaterial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(SC_CPGLRecordUpdateActivity.this, SC_CPGLRecordUpdateActivity.this)) {
                }
                return false;
            }

            @Override
            public void onSuccess(String result) {
                SC_SPYLEntity entity = JSONHelper.getObject(result, SC_SPYLEntity.class);
                try {
                    // Each row of the new page is appended to the list the adapter already holds,
                    // and one notify follows.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_CPGLRecordUpdateActivity.this
                                , "没有更多数据了...."
                                , Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_CPGLRecordUpdateActivity.this
                            , "没有更多数据了...."
                            , Toast.LENGTH_SHORT).show();
                    // A parse or null failure rolls the page back, so the same page is requested
                    // again next time.
                    page--;
                }
                // Runs after the append and after the empty-page toast alike.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_CPGLRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
    /*监听加载更多*/
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Holds the sign of the latest scroll delta. A downward scroll (dy > 0) sets it, and any
        // other delta clears it.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    // The flag blocks a second request while one is still pending.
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
            //dx>0 向右滚动,反之向左
            //dy>0 向下滚动,反之向上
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
            // A pull starts a refresh only when the content cannot scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    //失败点击监听
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Hides the failure view and reloads page one after the usual 100 ms delay.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    private RecyclerItemClickImp recyclerItemClickImp=new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            // index is the adapter position, which matches SCSListEntity's list because the
            // adapter was given that same list.
            addYL(index);
        }
    };
    /**
     * 获取产品详情
     */
    private void getDetailData() {
        // Fetches the product for id. Its only caller is bindSCSListView, which runs after both
        // dictionaries have bound.
        String url = SystemConfig.URL.SC_CPGL_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id",id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // Parsing and binding share a try. If bindDetailView throws partway, the
                    // fields already set keep their values, and the error is only logged.
                    scsRecordEntity = JSONHelper.getObject(result,SC_CPGLUpdateRecordEntity.class);
                    bindDetailView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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


    /**
     * 绑定产品详情视图
     */
    private void bindDetailView() {

        food_sc_edt_1.setText(scsRecordEntity.getListObject().getMeProduct().getMdsename());
        food_sc_edt_2.setText(scsRecordEntity.getListObject().getMeProduct().getSavedate());
        food_sc_edt_3.setText(scsRecordEntity.getListObject().getMeProduct().getTypespf());
        food_sc_edt_4.setText(scsRecordEntity.getListObject().getMeProduct().getProadd());
        food_sc_edt_5.setText(scsRecordEntity.getListObject().getMeProduct().getBrand());
        // packquan is concatenated with "" to turn it into text.
        food_sc_edt_6.setText(scsRecordEntity.getListObject().getMeProduct().getPackquan()+"");
        food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getMeProduct().getBarcode());
        // The barcode and the name are locked and the scan icon is hidden, so this screen cannot
        // change those two values.
        food_sc_scs_record_edt_code.setEnabled(false);
        app_common_img_qr.setVisibility(View.GONE);
        food_sc_edt_1.setEnabled(false);
        // Loads the stored images from the server paths in the record.
        x.image().bind(food_sc_img_path1, scsRecordEntity.getListObject().getMeProduct().getBrandpath());
        x.image().bind(food_sc_img_path2, scsRecordEntity.getListObject().getMeProduct().getFrontpath());
        x.image().bind(food_sc_img_path3, scsRecordEntity.getListObject().getMeProduct().getSidepath());
        x.image().bind(food_sc_img_path4, scsRecordEntity.getListObject().getMeProduct().getBackpath());

        // Seeding picPath from the record means a resubmit with no new photo sends the existing
        // images back.
        picPath1=scsRecordEntity.getListObject().getMeProduct().getBrandpath();
        picPath2=scsRecordEntity.getListObject().getMeProduct().getFrontpath();
        picPath3=scsRecordEntity.getListObject().getMeProduct().getSidepath();
        picPath4=scsRecordEntity.getListObject().getMeProduct().getBackpath();
        try {
            // Both unit codes are compared with every dictionary entry. An unmatched code keeps
            // the first-entry default set in bindUnitView. A null dvalue throws, and the catch
            // skips the remaining entries.
            for (int i=0;i<spUnitEntity.getData().size();i++){
                if (spUnitEntity.getData().get(i).getDvalue().equals(scsRecordEntity.getListObject().getMeProduct().getPackunit())){
                    food_sc_edt_7.setText(""+spUnitEntity.getData().get(i).getDname());
                    food_sc_edt_7.setTag(""+spUnitEntity.getData().get(i).getDvalue());
                }
                if (spUnitEntity.getData().get(i).getDvalue().equals(scsRecordEntity.getListObject().getMeProduct().getUnit())){
                    food_sc_edt_8.setText(""+spUnitEntity.getData().get(i).getDname());
                    food_sc_edt_8.setTag(""+spUnitEntity.getData().get(i).getDvalue());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Uses a separate try, so a failure in the unit mapping does not stop the type mapping.
        try {
            for (int i=0;i<spTypeEntity.getData().size();i++){
                if (spTypeEntity.getData().get(i).getDvalue().equals(scsRecordEntity.getListObject().getMeProduct().getSpfwdl())){
                    food_sc_edt_9.setText(""+spTypeEntity.getData().get(i).getDname());
                    food_sc_edt_9.setTag(""+spTypeEntity.getData().get(i).getDvalue());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Existing materials become removable rows and seed matids. Ids 7 and 12 give "7,12,".
        for(int i=0;i<scsRecordEntity.getListObject().getData().size();i++){
            addUpdateYL(scsRecordEntity.getListObject().getData().get(i));
        }
    }
    private void addYL(int index){
        // The id is appended every time, so tapping the same material twice adds it twice to
        // matids and adds two rows.
        matids +=SCSListEntity.getListObject().get(index).getId()+",";
        food_sc_layout_yl_list.addView(createYLView(SCSListEntity.getListObject().get(index)));
    }

    private void addUpdateYL(SC_CPGLUpdateRecordEntity.ListObjectBean.DataBean e){
        matids +=e.getId()+",";
        food_sc_layout_yl_list.addView(createYLUpdateView(e));
    }
    private View createYLUpdateView(SC_CPGLUpdateRecordEntity.ListObjectBean.DataBean e) {
        // Inflated with no parent, then added to food_sc_layout_yl_list by the caller.
        View view = getLayoutInflater().inflate(R.layout.food_sc_cpgl_record_item, null);
        TextView food_sc_spxh_list_tv_1;
        TextView food_sc_spxh_list_tv_2;
        TextView food_sc_spxh_list_tv_3;
        food_sc_spxh_list_tv_1 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1);
        food_sc_spxh_list_tv_2 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2);
        food_sc_spxh_list_tv_3 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3);
        food_sc_spxh_list_tv_1.setText(e.getId()+"(点击删除)");
        food_sc_spxh_list_tv_2.setText(e.getBarcode());
        food_sc_spxh_list_tv_3.setText(e.getMdsename());
        // The bean is stored in the tag so the click handler can find the id to remove.
        view.setTag(e);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SC_CPGLUpdateRecordEntity.ListObjectBean.DataBean bean=(SC_CPGLUpdateRecordEntity.ListObjectBean.DataBean)v.getTag();

                // matids is a comma-terminated id list, so removing "id," drops one entry. For
                // example, "7,12," with 7 tapped becomes "12,". The match starts at a comma, so an
                // id that is the tail of another ("2" in "12,2,") removes only itself.
                String ids=","+matids;
                int pos=ids.indexOf(","+bean.getId()+",");
                if (pos>=0){
                    // With ids ",3,7,12," and 7 tapped, pos is 2. The prefix ",3" plus the suffix
                    // ",12," gives ",3,12,", and dropping the leading comma gives "3,12,".
                    matids=(ids.substring(0,pos)+ids.substring(pos+(","+bean.getId()).length())).substring(1);
                }
                // The row is removed even when its id was not found in matids.
                food_sc_layout_yl_list.removeView(v);
            }
        });
        return view;
    }
    private View createYLView(SC_SPYLEntity.ListObjectBean e) {
        // These rows get no tag and no click listener, so tapping them does nothing.
        View view = getLayoutInflater().inflate(R.layout.food_sc_cpgl_record_item, null);
        TextView food_sc_spxh_list_tv_1;
        TextView food_sc_spxh_list_tv_2;
        TextView food_sc_spxh_list_tv_3;
        food_sc_spxh_list_tv_1 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1);
        food_sc_spxh_list_tv_2 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2);
        food_sc_spxh_list_tv_3 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3);
        food_sc_spxh_list_tv_1.setText(e.getId()+"");
        food_sc_spxh_list_tv_2.setText(e.getBarcode());
        food_sc_spxh_list_tv_3.setText(e.getMdsename());
        return view;
    }
    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch keeps onDestroy going so super.onDestroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
