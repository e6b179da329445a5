/*
 * Collects a food production certificate record (barcode, product name, production date,
 * certificate number, issue date and at least three photos) and posts it to the server. onCreate
 * registers two broadcast receivers, then initView injects the views and wires the listeners.
 * Images picked in MultiImageSelector7Activity come back through onActivityResult, which shrinks
 * and saves them, appends them to bspLists and calls initImage to upload every image. Each upload
 * fills the matching slot of success_image, and addData joins those slots into picpath. bspLists
 * and success_image are parallel lists sharing indexes, and choseTag is shared by the two date
 * listeners.
 */
package cn.mellavan.scbiz.app.ui.zjbg;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLDetailEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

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
 * 食品生产-合格证明录入
 */
public class SC_SPZJBGRecordActivity extends CustomActivity {

    /**
     * When Enter is pressed, text shorter than two characters only shows a toast; otherwise the
     * soft keyboard is hidden. It returns false, so the key event still goes on to default
     * handling.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_SPZJBGRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
    /**
     * Barcode field; addData refuses to submit while it is empty. CodeReceiver and CommonReceiver
     * can fill it from broadcasts, and tapping it opens the product list.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;

    /**
     * Product name, sent as mdsename and required by addData.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;

    /**
     * Production date, set through the shared date picker when choseTag is 0 and sent as
     * lotnumber.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;

    /**
     * Sent as licname; addData does not require it.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private EditText food_sc_edt_3;

    /**
     * Certificate number, sent as licno and required by addData.
     */
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;

    /**
     * Issue date, set by the date picker when choseTag is 1 and sent as licexpiry.
     */
    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5;

    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;


    /**
     * One dialog serves both date fields; choseTag decides which field receives the picked date.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Local paths of the compressed copies, in the same order as success_image.
     */
    private ArrayList<String> bspLists;// 显示的图片列表
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Shared by the image uploads and the final submit, so its message is reset before each use.
     */
    private ProgressDialog progressDialog;
    /**
     * 0 targets the production date field and 1 the issue date field.
     */
    private int choseTag = 0;
    private Intent intent;
    /**
     * Comma-joined server values for the uploaded images, sent as picpath.
     */
    private String buspicpath = "";
    /**
     * Filled from the launching intent in initView.
     */
    private String id = "";
    private String accounttype="1";
    private CodeReceiver codeReceiver;
    /**
     * One server value per entry of bspLists; an empty string means that upload has not succeeded
     * yet.
     */
    private ArrayList<String> success_image;
    /**
     * Index of the tapped image, stored before the delete dialog opens so the confirm button knows
     * what to remove.
     */
    private int mPosition;

    /**
     * Bound by ButterKnife, while the other views are bound by xUtils inject in initView.
     */
    @BindView(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;
    private CommonReceiver commonReceiver;
    private ImagePickerAdapter imagePickerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and the inject in initView, because both
        // look up views in it.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.food_sc_spzjbg_record);
        ButterKnife.bind(this);
        codeIF();
        commonIF();
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Must run before the listeners below are attached, since every @ViewInject field stays
        // null until then.
        x.view().inject(this);
        setProgressDialog();
        intent=getIntent();
        id=intent.getStringExtra("id");
        accounttype=intent.getStringExtra("accounttype");
        ccwb_common_title_bar_tv_title.setText("合格证明");
        // The picker is limited to the given day/month/year bounds and opens at the current time.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(SC_SPZJBGRecordActivity.this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_5.setOnClickListener(showDateClickListener);
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        // Opens the product list with request code 100. onActivityResult handles only code 200, so
        // the fields here are filled by CommonReceiver when its broadcast arrives.
        food_sc_edt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SC_SPZJBGRecordActivity.this,SC_ZJBGSPListActivity.class);
                intent.putExtra("code","");
                startActivityForResult(intent,100);
            }
        });
        food_sc_btn_add.setOnClickListener(addClickListener);

        // Created empty here; each image pick appends to it, so earlier images are kept.
        bspLists=new ArrayList<>();
        imagePickerAdapter=new ImagePickerAdapter(this);
        zjScbgRv.setAdapter(imagePickerAdapter);

        imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                showAll();
            }
        });
        // Tapping an image records its index and asks whether to delete it.
        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPosition = position;
                initdelete();
            }
        });
        // Label views whose text is passed to StringTool for updating.
        int[] labelsToUpdate = {
                R.id.zj_txm_tv,
                R.id.zj_spmc_tv,
                R.id.zj_scrq_tv,
                R.id.zj_scbg_tv,
                R.id.zj_zjbgbh_tv,
                R.id.zj_qfrq_tv,
        };

        StringTool.updateLabelTextView(this,labelsToUpdate);
    }

    /**
     * Confirming removes index mPosition from both lists, which keeps them parallel and aligned
     * before the adapter is refreshed.
     */
    private void initdelete() {
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        success_image.remove(mPosition);
                        bspLists.remove(mPosition);
                        imagePickerAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    //申请相机权限后选择图片
    private void showAll() {
        // Asks for camera permission first. Only when it is granted does the image picker open; a
        // denial does nothing.
        checkpressmision(new String[]{Manifest.permission.CAMERA},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        choseItemsByPic();

                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });
    }

    //选择图片
    private void choseItemsByPic() {
        showImage();
    }

    //拍照或者从相册选择照片
    private void showImage() {
        // Request code 200 is the one onActivityResult matches. The camera entry is shown and
        // selection mode 0 is passed.
        Intent intent1 = new Intent(SC_SPZJBGRecordActivity.this, MultiImageSelector7Activity.class);
        intent1.putExtra("show_camera", true);
        intent1.putExtra("select_count_mode", 0);
        startActivityForResult(intent1, 200);
    }
    /**
     * 设置进度提示
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // The user can cancel the dialog, which does not stop the HTTP request behind it.
        progressDialog.setCancelable(true);
    }

    /**
     * 上传图片到服务器
     */
    private void uploadPic(final String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);// 有上传文件时使用multipart表单,否则上传原始文件流
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("json", s);
                progressDialog.cancel();
                //try-catch捕获错误异常
                try {
                    ImageUploadEntity bean = JSONHelper.getObject(s,ImageUploadEntity.class);
                    if(bean!=null){//判断类是否为空，判断是否有返回数据
                        // An empty msg leaves the slot empty, and addData then blocks submission.
                        if(bean.getMsg().length()>0){
                            for (int i = 0; i < bspLists.size() && i < success_image.size(); i++) {
                                if (bspLists.get(i).equals(path) && success_image.get(i).length() == 0) {
                                    success_image.set(i, bean.getMsg());
                                    break;
                                }
                            }
                            Toast.makeText(SC_SPZJBGRecordActivity.this,"上传成功",Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtil.e("HTTPERROR", throwable.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private View.OnClickListener addClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };
    /**
     * 提交入库
     * */
    private void addData(){
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入条形码", Toast.LENGTH_SHORT).show();
        }else {
            if (success_image != null) {
                // The join runs before the remaining checks; success_image is still null until the
                // first image pick.
                buspicpath= android.text.TextUtils.join(",", success_image);
            }
            LogUtil.e("tag","buspicpath:"+buspicpath);
            if(food_sc_edt_1.getText().toString().length() == 0){
                Toast.makeText(this, "请输入商品名称", Toast.LENGTH_SHORT).show();
            }else if(food_sc_edt_2.getText().toString().length() == 0){
                Toast.makeText(this, "请输入生产日期", Toast.LENGTH_SHORT).show();
            }else if(food_sc_edt_4.getText().toString().length() == 0){
                Toast.makeText(this, "请输入合格证明编号", Toast.LENGTH_SHORT).show();
            }else if(food_sc_edt_5.getText().toString().length() == 0){
                Toast.makeText(this, "请输入签发日期", Toast.LENGTH_SHORT).show();
            }else if(bspLists.size() < 3){
                Toast.makeText(this, "请您至少长传三张照片", Toast.LENGTH_SHORT).show();
            }else if(success_image == null || success_image.size() != bspLists.size() || success_image.contains("")){
                Toast.makeText(this, "图片尚未全部上传成功，请稍候", Toast.LENGTH_SHORT).show();
            }else {
                String url = SystemConfig.URL.SC_SPZJBG_ADD;
                RequestParams params = new RequestParams(url);
                // The user id and key come from shared preferences and are sent with each submit.
                // lictype is always the constant 3.
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("mdsename",food_sc_edt_1.getText().toString());
                params.addBodyParameter("barcode",food_sc_edt_code.getText().toString());
                params.addBodyParameter("lotnumber",food_sc_edt_2.getText().toString());
                params.addBodyParameter("licname", food_sc_edt_3.getText().toString());
                params.addBodyParameter("licno", food_sc_edt_4.getText().toString());
                params.addBodyParameter("licexpiry", food_sc_edt_5.getText().toString());
                params.addBodyParameter("picpath",buspicpath);
                params.addBodyParameter("lictype","3");


                LogUtil.e("url", url);
                progressDialog.setMessage("正在提交数据，请稍候");
                progressDialog.show();
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.e("json", s);
                        progressDialog.cancel();
                        //try-catch捕获错误异常
                        try {
                            BaseEntity bean = JSONHelper.getObject(s,BaseEntity.class);
                            // A true flag shows the server message and closes the screen;
                            // otherwise the message is shown and the form stays open for another
                            // try.
                            if(bean.isTerminalExistFlag()){
                                Toast.makeText(SC_SPZJBGRecordActivity.this, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                                finish();
                            }else{
                                Toast.makeText(SC_SPZJBGRecordActivity.this, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("error",e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        LogUtil.e("HTTPERROR", throwable.toString());
                        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        }
    }
    private View.OnClickListener dateCloseClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * Formats the chosen date as a four-digit year, month and day joined by hyphens. It then
     * writes the result into the field picked by choseTag and closes the dialog.
     */
    private View.OnClickListener dateSelectClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if(choseTag==0){
                food_sc_edt_2.setText(time);
            }else if(choseTag==1){
                food_sc_edt_5.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    /**
     * Records which date field was tapped before showing the shared picker. An id that matches
     * neither case keeps the previous choseTag.
     */
    private View.OnClickListener showDateClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag=0;
                    break;
                case R.id.food_sc_edt_5:
                    choseTag=1;
                    break;
            }
            datePickerDialog.show();
        }
    };

    /**
     * Opens CaptureActivity without waiting for a result.
     */
    private View.OnClickListener showQRClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(SC_SPZJBGRecordActivity.this,CaptureActivity.class);
            startActivity(intent);
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picked image is scaled through getSmallBitmap with 480 by 800 bounds and saved
        // under FILERESOURCES as a timestamp plus its index. For example, two images picked in the
        // same second get names ending in 0.jpg and 1.jpg. All paths are then handed to the
        // adapter and uploaded.
        if(requestCode== 200 && resultCode==RESULT_OK) {//选择图片成功后
            List<String> path= data.getStringArrayListExtra("select_result");
            ArrayList<String> fileName_paths=new ArrayList<>();
            for (int i=0;i<path.size(); i++){
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;//取得sdcard文件存储路径
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                String fileName=formatter.format(new Date())+i+".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath+ fileName);
                bspLists.add(strImgPath+fileName);
            }
            imagePickerAdapter.setImages(bspLists);
            initImage();
        }
    }

    /**
     * Copies the result extra of a qrcode broadcast into the barcode field.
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

    /**
     * On its broadcast, fills the barcode, product name and production date from the serialized
     * databean and tags the barcode field with "true".
     */
    private class CommonReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common.sc")) {
                SC_SPYLDetailEntity.ListObjectBean databean = (SC_SPYLDetailEntity.ListObjectBean) intent.getSerializableExtra("databean");
                food_sc_edt_code.setText(databean.getBarcode());
                food_sc_edt_code.setTag("true");
                food_sc_edt_1.setText(databean.getMdsename());
                food_sc_edt_2.setText(databean.getCreatetime());
            }
        }
    }

    /**
     * Registers CommonReceiver for the common.sc action until onDestroy.
     */
    private void commonIF() {
        commonReceiver = new CommonReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.common.sc");
        registerReceiver(commonReceiver, intentFilter);
    }

    /**
     * Rebuilds success_image with one empty slot per image and starts an upload for each. Images
     * uploaded earlier are therefore sent again, and the slots fill in as the replies arrive.
     */
    private void initImage() {
        success_image=new ArrayList<>();
        for(int i=0;i<bspLists.size();i++){
            success_image.add("");
            uploadPic(bspLists.get(i));
        }
    }
    /**
     * 接受广播
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregistering errors are caught and printed so that super.onDestroy still runs.
        try {
            unregisterReceiver(codeReceiver);
            unregisterReceiver(commonReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // If the popup held by ImageUtil is showing, Back only closes it instead of leaving the
        // screen.
        PopupWindow mPopupWindow = ImageUtil.mPopupWindow;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

}
