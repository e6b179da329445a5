/*
 * Loads one record by its id from a detail endpoint, fills a form with it, and lets the user
 * change the licence name, licence number and expiry date, replace single images, and submit
 * everything to an update endpoint. Two parallel lists drive the images: bspLists holds the paths
 * the adapter shows, and image_list holds the paths sent as picpath. mPosition marks which slot a
 * pick-and-upload round replaces. Both lists are created in bindView, which runs only after the
 * asynchronous detail request succeeds, so the image actions depend on that load. Two broadcast
 * receivers, registered in onCreate and removed in onDestroy, can also fill the barcode, name and
 * date fields.
 */
package cn.mellavan.cybiz.app.ui.zjbg;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_ZJBGUpdateEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJitemAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_ZJBGRecordUpdateActivity extends CustomActivity {
    private ProgressDialog progressDialog;
    @BindView(R.id.zj_scbg_show_tv)
    TextView zjScbgShowTv;
    @BindView(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;
    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    @ViewInject(R.id.food_sc_edt_3)
    private EditText food_sc_edt_3;
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    private CodeReceiver codeReceiver;
    private CommonReceiver commonReceiver;
    private DatePickerDialog datePickerDialog;

    private Intent intent;
    private  String mNowDay ;
    /**
     * Says which date field the shared picker writes to: 0 for food_sc_edt_2, 1 for food_sc_edt_5.
     * It is set on click and read when the user confirms a date.
     */
    private int choseTag = 0 ;
    /**
     * Record id read from the launching intent; it is sent to both the detail request and the
     * update request.
     */
    private   String id = "";
    /**
     * The default "1" is overwritten in initView by the intent extra, which is null when the
     * launching intent lacks it.
     */
    private  String accounttype = "1";
    private CY_ZJBGUpdateEntity spjhUpdateEntity ;
    /**
     * Paths the adapter shows. Detail load fills it with the raw server paths, and a replaced slot
     * then holds a local file path.
     */
    private  ArrayList<String> bspLists;
    /**
     * Paths submitted as picpath, index-aligned with bspLists. Detail load fills it with converted
     * paths, and a successful upload puts the server's returned path in one slot.
     */
    private  ArrayList<String> image_list;
    private  CY_ZJitemAdapter cy_zJitemAdapter ;

    /**
     * Opens the list screen with an empty "code" extra and does not wait for a result.
     */
    private View.OnClickListener openCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_ZJBGRecordUpdateActivity.this,CY_ZJBGSPListActivity.class);
            intent.putExtra("code", "");
            startActivity(intent);
        }
    };


    /**
     * The receivers are registered and ButterKnife binds before initView, because initView uses
     * the ButterKnife-bound zjScbgShowTv.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_zjbg_record);
        ButterKnife.bind(this);

        codeIF();
        commonIF();
        initView();
    }
    private void initView() {
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        accounttype = intent.getStringExtra("accounttype");
        ccwb_common_title_bar_tv_title.setText("合格证明");

        // Today's date in the same yyyy-MM-dd format the picker produces, used as the bound when
        // checking a chosen date.
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd") ;
        Calendar calendar = Calendar.getInstance();


        datePickerDialog = new DatePickerDialog(this);

        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        // Starts the asynchronous detail request. Setup continues without waiting, and the fields
        // are filled later in bindView.
        getDetailData();
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_5.setOnClickListener(showDateClickListener);
        food_sc_edt_code.setOnClickListener(openCodeClickListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        zjScbgShowTv.setVisibility(View.VISIBLE);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_3,10);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_4,30);
        //修改标题颜色
        StringTool.updateLabelTextView(this,new int[]{R.id.zj_txm_tv,
                R.id.zj_spmc_tv,  R.id.zj_scrq_tv,
                R.id.zj_scbg_tv, R.id.zj_zjbgbh_tv,R.id.zj_qfrq_tv, });
    }
    /**
     * Returns false in every case, so the key event is never consumed and normal handling still
     * runs.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        /*
         * 监听回车键，校验关键字长度并隐藏软键盘
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // The check is on the barcode text length: "a" is rejected with a toast, while
                // "ab" passes and hides the keyboard.
                if (food_sc_edt_code.getText().toString().length() < 2)
                    Toast.makeText(CY_ZJBGRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                else {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) CY_ZJBGRecordUpdateActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CY_ZJBGRecordUpdateActivity.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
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
     * Both date fields share one dialog. choseTag records which one was clicked so the confirm
     * handler knows where to write.
     */
    private   View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0 ;
                    break;
                case R.id.food_sc_edt_5:
                    choseTag = 1 ;
                    break;
            }
            datePickerDialog
                    .show();
        }
    };
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The chosen date is formatted as yyyy-MM-dd so it can be compared with mNowDay in the
            // same format.
            String time = datePickerDialog
                    .getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            long dirverTime = TimeTools.dateDiff(mNowDay, time,"yyyy-MM-dd","day");

            LogUtil.e("TAG", "当前时间=="+mNowDay+"---选择时间==="+time+"----间隔天数=="+dirverTime);


            // The day difference is recomputed here. Only a non-positive value is accepted;
            // otherwise a toast shows and the dialog stays open for another pick.
            if (TimeTools.dateDiff(mNowDay, time,"yyyy-MM-dd","day")>0) {
                Toast.makeText(getApplicationContext(),
                        "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
                return;
            }
            else {
                if ( choseTag == 0  ) {
                    food_sc_edt_2.setText(time);
                }
                else if  (choseTag ==1  ) {
                    food_sc_edt_5.setText(time);
                }
                datePickerDialog.dismiss();

            }

        }
    };

    /**
     * Called from the detail request's onSuccess once spjhUpdateEntity has been parsed. It fills
     * the fields, builds both image lists and wires the image interactions.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView () {
        food_sc_edt_3.setText(spjhUpdateEntity.getListObject().getLicname());
        food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getLicno());
        food_sc_edt_5.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getLicexpiry()));
        // Splits on commas: "a.jpg,b.jpg" gives two slots, "a.jpg,b.jpg," also gives two because
        // String.split drops trailing empty strings, and an empty picpath gives one empty slot.
        String[] arr = spjhUpdateEntity.getListObject().getPicpath().split("[,]") ;
        bspLists = new ArrayList<>();
        image_list = new ArrayList<>();
        for (int j = 0; j < arr.length; j++) {
            bspLists.add(arr[j]);
            // Both lists get one entry per split part, so index j refers to the same image in
            // each.
            image_list.add(StringTool.updatePicPath(arr[j])) ;

        }

        // The adapter keeps the bspLists object, so later set() calls on that list show after
        // notifyDataSetChanged.
        cy_zJitemAdapter = new CY_ZJitemAdapter(this,bspLists);
        zjScbgRv.setAdapter(cy_zJitemAdapter);
        cy_zJitemAdapter.notifyDataSetChanged();
        cy_zJitemAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
            @Override
            public void onZjClick(int position) {
                // The tapped index is stored before the permission check, because the picker
                // result and the upload later read mPosition to know which slot to replace.
                mPosition = position ;


                // The picker opens only after camera permission is granted; a denial does nothing.
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });


            }

            // A long press shows the enlarged image viewer starting at the pressed position.
            @Override
            public void onLongZJClick(int position) {
                LayoutInflater inflater = LayoutInflater.from(CY_ZJBGRecordUpdateActivity.this);
                View contentView = inflater.inflate(R.layout.popupitem, null, false);
                ImageUtil.enlargeImage(CY_ZJBGRecordUpdateActivity.this, contentView, bspLists, position);
            }
        });

        // Tapping the label opens the same enlarged viewer starting at the first image.
        zjScbgShowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(CY_ZJBGRecordUpdateActivity.this);
                View contentView = inflater.inflate(R.layout.popupitem, null, false);
                ImageUtil.enlargeImage(CY_ZJBGRecordUpdateActivity.this, contentView, bspLists, 0);
            }
        });


        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());

        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());
        food_sc_edt_2.setText(TimeTools.cutTime(spjhUpdateEntity.getListObject().getLotnumber()));

        // A disabled view ignores clicks, so after binding only the expiry field can still open
        // the date picker. The barcode, name and production date stay as loaded unless a broadcast
        // changes their text.
        food_sc_edt_code.setEnabled(false);
        food_sc_edt_1.setEnabled(false);
        food_sc_edt_2.setEnabled(false);
    }

    /**
     * Starts the scanner screen without waiting for a result; nothing in this activity reads a
     * return value from it.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_ZJBGRecordUpdateActivity.this,CaptureActivity.class);
            startActivity(intent);
        }
    };


    /**
     * 选择图片
     */
    private void choseItemsByPic() {

            showImage();
    }

    /**
     * 唤起图片选择器
     */
    private void showImage() {


        // Request code 200 is the value onActivityResult checks to handle the picked images.
        Intent intent = new Intent(this,MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode",0);
        startActivityForResult(intent,200);

    }


    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();
    /**
     * 设置ProgressDialog
     */
    private void setProgressDialog(){
        // One dialog is created and reused. Each request swaps its message before showing it, and
        // the user may cancel it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Index of the image slot being replaced, shared by the click handler, onActivityResult and
     * the upload callback.
     */
    private  int mPosition ;
    /**
     * Uploads one file as the multipart field file_upload. On success a non-empty msg replaces
     * image_list[mPosition]: with [s1,s2], mPosition 1 and msg "p", the list becomes [s1,p]. A
     * null entity, or any exception while parsing or reading msg, blanks that slot instead. A
     * network error only shows a toast and leaves the slot as it was.
     */
    private void uploadPic(String path) {

        final String url = SystemConfig.URL.webuploader;
        LogUtil.e("url",url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload",new File(path));


        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json",json);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity =  JSONHelper.getObject(json,ImageUploadEntity.class);
                    if (imageUploadEntity !=null ) {
                        // An empty msg changes nothing and shows no toast.
                        if (imageUploadEntity.getMsg().length()>0) {
                            image_list.set(mPosition, imageUploadEntity.getMsg()) ;
                            Toast.makeText(CY_ZJBGRecordUpdateActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        image_list.set(mPosition,"");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error",ex.toString());
                    image_list.set(mPosition,"");
                    Toast.makeText(CY_ZJBGRecordUpdateActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(CY_ZJBGRecordUpdateActivity.this.getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();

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


    private   String  buspicpath = "" ;
    /**
     * Both fields checked here are filled from the loaded record, so these toasts appear only when
     * the record itself has no barcode or name.
     */
    private void addData() {

        if (food_sc_edt_code.getText().toString().length()==0) {

            Toast.makeText(CY_ZJBGRecordUpdateActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
            return ;
        }
        else if (food_sc_edt_1.getText().toString().length()==0) {
            Toast.makeText(CY_ZJBGRecordUpdateActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
            return ;
        }

     buspicpath = "";
     if (TextUtils.isEmpty(buspicpath)) {
         // On API 26 and up, [a,b] joins to "a,b". The loop below gives "a,b," with a trailing
         // comma.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             buspicpath =  String.join(",", image_list);
         }
         else {
             for (int k = 0;k<image_list.size();k++) {
                 buspicpath = buspicpath+image_list.get(k)+",";
             }
         }
     }
        final String url = SystemConfig.URL.CY_ZJBG_UPDATE;
        RequestParams params = new RequestParams(url);
        // Credentials come from shared preferences stored under the keys "userid" and "userkey".
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("id", id);
        params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("lotnumber", food_sc_edt_2.getText().toString());
        params.addBodyParameter("licname", food_sc_edt_3.getText().toString());
        params.addBodyParameter("licno", food_sc_edt_4.getText().toString());
        params.addBodyParameter("licexpiry", food_sc_edt_5.getText().toString());
        params.addBodyParameter("picpath", buspicpath);
        // The licence type is sent as the fixed value "3" and is not read from the form.
        params.addBodyParameter("lictype", "3");
        LogUtil.e("url",url);
        LogUtil.e("url","buspicpath:"+buspicpath);

        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json",json);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(json,BaseEntity.class);
                    // isTerminalExistFlag serves as the success flag: true shows a toast and
                    // closes the screen, false shows the server's error message and keeps the form
                    // open.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(CY_ZJBGRecordUpdateActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                       finish();

                    }
                    else {
                        Toast.makeText(CY_ZJBGRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error",ex.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(CY_ZJBGRecordUpdateActivity.this.getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();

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
     * Sends the stored userkey and the record id. It shows no progress dialog. A parse or binding
     * exception is only logged, leaving the form empty and the image lists null.
     */
    private void getDetailData() {


        final String url = SystemConfig.URL.CY_ZJBG_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("id",id);
        LogUtil.e("url", url);

        x.http().post(params, new CommonCallback<String>() {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json",json);
                try {
                    spjhUpdateEntity = JSONHelper.getObject(json,CY_ZJBGUpdateEntity.class);
                    bindView();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error",ex.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力",
                        Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * Each picked image is scaled through getSmallBitmap with 480×800 bounds and saved under
     * FILERESOURCES, named from the current time plus its index, e.g. index 1 ends in "1.jpg".
     * Every pick is written into the same slot, bspLists[mPosition], so with several picks the
     * last one stays. Only that slot is then uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // 获取图片集合
            List<String> path = data.getStringArrayListExtra("select_result");

            int i = 0 ;
            for (  i = 0; i < path.size(); i++) {

                // The loop index is part of the file name, so picks saved within the same second
                // still get distinct names.
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date()) + i + ".jpg";
                int deviceWidth = 480;
                int deviceHeigth = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i),
                        deviceWidth, deviceHeigth);
                ImageUtil.savaImage(CY_ZJBGRecordUpdateActivity.this, photo,
                        strImgPath + fileName);
                bspLists.set(mPosition,strImgPath+fileName) ;
            }
            cy_zJitemAdapter.notifyDataSetChanged();
            initImage() ;
        }
    }

    /**
     * Uploads whatever local path now sits in the current slot.
     */
    private void initImage() {
        uploadPic(bspLists.get(mPosition));
    }

    private void addPicView(String path) {
    }

    /**
     * Listens for the "cn.mellavan.scbiz.qrcode" broadcast, which carries a single code string.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver() ;
        IntentFilter intentFilter = new  IntentFilter() ;
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    /**
     * Listens for the "cn.mellavan.scbiz.common" broadcast, which carries a string array of
     * product data.
     */
    private void commonIF() {
        commonReceiver = new CommonReceiver() ;
        IntentFilter intentFilter = new  IntentFilter() ;
        intentFilter.addAction("cn.mellavan.scbiz.common");
        registerReceiver(commonReceiver, intentFilter);
    }

    /**
     * Uses fixed array positions: index 4 becomes the barcode, 1 the name, and 2 the production
     * date after cutTime. The barcode view is tagged "true" to mark that it was filled this way.
     */
    private   class  CommonReceiver extends  BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common")) {
                String[] result = intent.getStringArrayExtra("result");
                // Arrays shorter than five entries are ignored, because index 4 is read below.
                if (result == null || result.length < 5) {
                    return;
                }
                food_sc_edt_code.setText(result[4]);
                food_sc_edt_code.setTag("true");
                food_sc_edt_1.setText(result[1]);
                food_sc_edt_2.setText(TimeTools.cutTime(result[2]));
            }
        }
    }


    /**
     * Unregisters both receivers from onCreate. Any exception is printed and destruction still
     * goes on to super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try
        {
            try
            {
                unregisterReceiver(codeReceiver);
                unregisterReceiver(commonReceiver);
            } catch(Exception e){
                e.printStackTrace();
            }

        }
        finally
        {

        }
        super.onDestroy();
    }


    /**
     * The enlarged image viewer keeps its popup in ImageUtil's shared static field, so Back closes
     * that popup first and leaves the screen only when no popup is showing.
     */
    @Override
    public void onBackPressed() {
        PopupWindow popupWindow = ImageUtil.mPopupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Puts the broadcast code into the barcode field without the "true" tag that CommonReceiver
     * sets.
     */
    private  class  CodeReceiver extends  BroadcastReceiver {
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
