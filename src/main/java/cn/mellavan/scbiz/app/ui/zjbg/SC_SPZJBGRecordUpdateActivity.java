/*
 * Loads one record by its id from the server, fills an edit form with it, lets the user change
 * fields and replace photos, and posts the edited record back. onCreate binds views, registers a
 * broadcast receiver for scan results, and starts the asynchronous detail request, whose callback
 * runs bindView to fill the form and build the photo list. Tapping a photo slot stores its index
 * in mPosition, asks for camera permission and opens the picker. onActivityResult then compresses
 * the picked image into that slot of bspLists and uploads it, and the upload callback writes the
 * server path into the same slot of image_list. addData checks the fields and sends image_list
 * joined by commas, so the two lists must stay index-aligned and mPosition must not change between
 * pick and upload.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SC_SPZJBGRecordUpdateActivity extends CustomActivity {

    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    @ViewInject(R.id.food_sc_edt_code)
    private TextView food_sc_edt_code;
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    @ViewInject(R.id.food_sc_edt_3)
    private EditText food_sc_edt_3;
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    @ViewInject(R.id.food_sc_edt_5)
    private TextView food_sc_edt_5;

    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Tells the shared date picker which field to fill: 0 targets food_sc_edt_2 and 1 targets
     * food_sc_edt_5. showDateClickListener sets it and dateSelectClickListener reads it.
     */
    private int choseTag = 0;
    private CodeReceiver codeReceiver;
    private Intent intent;
    private CY_ZJBGUpdateEntity spjhUpdateEntity;
    private DatePickerDialog datePickerDialog;
    private String buspicpath = "";
    private String id = "";
    /**
     * Overwritten in initView with the intent extra, which is null when the caller did not supply
     * one.
     */
    private String accounttype = "1";
    private ProgressDialog progressDialog;
    /**
     * Index of the photo slot being replaced. A tap sets it, and onActivityResult and uploadPic
     * both read it later, so one value links the pick, the save and the upload.
     */
    private int mPosition;


    /**
     * Image paths the adapter displays: server paths after loading, then a local file path for
     * each slot the user replaces. addData's minimum photo count is measured on this list.
     */
    private ArrayList<String> bspLists = new ArrayList<>();

    private CY_ZJitemAdapter cy_zJitemAdapter;
    /**
     * Paths sent as picpath on submit, at the same indexes as bspLists: each is a loaded path
     * passed through StringTool.updatePicPath, or the path the server returns after an upload.
     */
    private ArrayList<String> image_list = new ArrayList<>();

    @BindView(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;
    @BindView(R.id.zj_scbg_show_tv)
    TextView zjScbgShowTv;


    /**
     * Image loading options: show upload_icon if a load fails, use the memory cache, and keep GIFs
     * animated.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding must come before initView, which uses zjScbgShowTv. The receiver is
        // registered before the detail request so a scan result can reach the barcode field at any
        // time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_spzjbg_record);
        ButterKnife.bind(this);
        codeIF();
        initView();
    }


    private void initView() {

        // Fills every @ViewInject field. All code below that touches those views depends on this
        // running first.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        // id has to be read before getDetailData, which sends it in the request.
        id = intent.getStringExtra("id");
        accounttype = intent.getStringExtra("accounttype");
        ccwb_common_title_bar_tv_title.setText("合格证明");
        zjScbgShowTv.setVisibility(View.VISIBLE);




        Calendar calendar = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(SC_SPZJBGRecordUpdateActivity.this);
        // Limits the dates the picker offers, and the next call preselects the current date.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");//确定按钮
        datePickerDialog.negativeAction("取消");//取消按钮
        // The detail request is asynchronous. bspLists and image_list stay empty and the adapter
        // stays null until bindView runs.
        getDetailData();
        // The cancel button only closes the dialog. The confirm button writes the date into the
        // field chosen by choseTag.
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_5.setOnClickListener(showDateClickListener);
        // Enter on the barcode field runs searchKeyListener. A scan fills the same field through
        // CodeReceiver.
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
    }

    private void showAll() {
        // Opens the photo picker once the camera permission is granted. A denial does nothing and
        // shows no message.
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

    /**
     * Fills the form from the loaded record. Photos and the licence fields are shown only when
     * lictype is "3"; for any other type, both lists stay empty.
     */
    private void bindView() {
        if (spjhUpdateEntity.getListObject().getLictype().equals("3")) {
            food_sc_edt_3.setText(spjhUpdateEntity.getListObject().getLicname());
            food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getLicno());
            food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getLicexpiry());
            // Splits the stored comma list into one slot per photo: "a.jpg,b.jpg" gives two slots,
            // and an empty picpath gives one empty slot.
            String[] arr = spjhUpdateEntity.getListObject().getPicpath().split("[,]");
            bspLists = new ArrayList<>();
            image_list = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                bspLists.add(arr[i]);
                // Each index holds the raw path in bspLists and the converted path in image_list,
                // so a slot refers to the same photo in both lists.
                image_list.add(StringTool.updatePicPath(arr[i]));
            }
            cy_zJitemAdapter = new CY_ZJitemAdapter(this, bspLists);
            zjScbgRv.setAdapter(cy_zJitemAdapter);
            cy_zJitemAdapter.notifyDataSetChanged();
            cy_zJitemAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
                @Override
                public void onZjClick(int position) {
                    // Records the slot before the permission request so that the picker result and
                    // the upload go to this photo.
                    mPosition = position;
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

                @Override
                public void onLongZJClick(int position) {
                    View view = LayoutInflater.from(SC_SPZJBGRecordUpdateActivity.this).inflate(R.layout.popupitem, null, false);
                    // A long press enlarges the photo at this position from bspLists in a popup;
                    // onBackPressed closes that popup.
                    ImageUtil.enlargeImage(SC_SPZJBGRecordUpdateActivity.this, view, bspLists, position);
                }
            });
            zjScbgShowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = LayoutInflater.from(SC_SPZJBGRecordUpdateActivity.this).inflate(R.layout.popupitem, null, false);
                    // Opens the enlarged viewer at the first photo.
                    ImageUtil.enlargeImage(SC_SPZJBGRecordUpdateActivity.this, view, bspLists, 0);
                }
            });

        }
        // These three fields are filled whatever the licence type is.
        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());
        food_sc_edt_2.setText(spjhUpdateEntity.getListObject().getLotnumber());
    }

    //选择一张图片
    private void choseItemsByPic() {
        showImage();
    }

    private void showImage() {
        // Opens the picker with the camera option on. Request code 200 is the one onActivityResult
        // checks.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * 设置Dialog
     */
    private void setProgressDialog() {
        // One dialog is shared by the upload and the submit. Each sets its own message before
        // show(), so the message set here is replaced before any use shown.
        progressDialog = new ProgressDialog(SC_SPZJBGRecordUpdateActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);

    }

    // 上传图片
    private void uploadPic(String path) {
        // Sends the file as a multipart body under "file_upload".
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                progressDialog.cancel();

                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(json, ImageUploadEntity.class);

                    if (imageUploadEntity != null) {
                        // A non-empty msg becomes this slot's path in image_list. An empty msg
                        // leaves the slot as it was and shows no message.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            image_list.set(mPosition, imageUploadEntity.getMsg());
                            Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // If the reply cannot be parsed into an entity, or parsing throws, the
                        // slot is cleared. addData then sends an empty entry at that index while
                        // bspLists still holds the local file.
                        image_list.set(mPosition, "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    image_list.set(mPosition, "");
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the slot in image_list keeps its previous path. Only a
                // message is shown and the dialog is closed.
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

    // 提交修改
    private void addData() {
        // Checks run in this order: barcode, product name, date, certificate number, issue date,
        // then photo count. Only the first failure is shown, and food_sc_edt_3 is never checked.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else {
            //将图片地址列表拼成字符串后面传给服务器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Both branches give the same result: three slots "a", "b", "c" become "a,b,c".
                // String.join exists only from API 26, so older devices use TextUtils.join.
                buspicpath = String.join(",", image_list);
            } else {
                buspicpath = TextUtils.join(",", image_list);
            }
            LogUtil.e("tag", "buspicpath:" + buspicpath);
            if (food_sc_edt_1.getText().toString().length() == 0) {
                Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
            } else if (food_sc_edt_2.getText().toString().length() == 0) {
                Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, "请输入生产日期", Toast.LENGTH_SHORT).show();
            } else if (food_sc_edt_4.getText().toString().length() == 0) {
                Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, "请输入合格证明编号", Toast.LENGTH_SHORT).show();
            } else if (food_sc_edt_5.getText().toString().length() == 0) {
                Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, "请输入签发日期", Toast.LENGTH_SHORT).show();
            } else if (bspLists.size() < 3) {
                Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, "请您至少长传三张照片", Toast.LENGTH_SHORT).show();
            } else {
                String url = SystemConfig.URL.SC_SPZJBG_UPDATE;
                RequestParams params = new RequestParams(url);
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addBodyParameter("id", id);
                params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
                params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
                params.addBodyParameter("lotnumber", food_sc_edt_2.getText().toString());
                params.addBodyParameter("licname", food_sc_edt_3.getText().toString());
                params.addBodyParameter("licno", food_sc_edt_4.getText().toString());
                params.addBodyParameter("licexpiry", food_sc_edt_5.getText().toString());
                params.addBodyParameter("picpath", buspicpath);
                // lictype is always sent as "3", the only type for which bindView fills the
                // licence and photo fields.
                params.addBodyParameter("lictype", "3");
                LogUtil.e("params", params.toString());
                LogUtil.e("url", url);
                progressDialog.setMessage("正在提交数据，请稍候");
                progressDialog.show();
                x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.e("json", json);
                        progressDialog.cancel();
                        try {
                            BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);

                            // When the flag is true, the message is shown and the screen closes.
                            // Otherwise the message is shown and the form stays open for another
                            // try.
                            if (baseEntity.isTerminalExistFlag()) {
                                Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                                finish();
                            } else {

                                Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("error", e.toString());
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
        }

    }


    /**
     * 获取数据
     */

    private void getDetailData() {
        // Sends only userkey and id, while the update request also sends userid.
        String url = SystemConfig.URL.SC_SPZJBG_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {
                    // Any exception from parsing or from bindView is caught below and only logged,
                    // so the form can be left partly filled.
                    spjhUpdateEntity = JSONHelper.getObject(json, CY_ZJBGUpdateEntity.class);
                    //把数据填充到界面
                    bindView();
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
     * 控件按键事件的封装
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Both key-down and key-up of Enter reach this check. A barcode of fewer than 2
            // characters shows a warning, and a longer one closes the soft keyboard.
            if (keyCode == event.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_SPZJBGRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the key event unconsumed, so the view's default handling
            // still runs.
            return false;
        }
    };

    /**
     * 时间选择事件的封装
     */

    //关闭时间选择器
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };


    //显示时间选择器
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any view id other than these two leaves choseTag at its last value.
            switch (v.getId()) {

                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_5:
                    choseTag = 1;
                    break;
            }
            datePickerDialog.show();
        }
    };

    //选择时间
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The pattern gives a four-digit year, then a two-digit month and day, separated by
            // hyphens.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(dateFormat);
            // A choseTag of 0 writes the chosen date into food_sc_edt_2, and 1 writes it into
            // food_sc_edt_5.
            if (choseTag == 0) {
                food_sc_edt_2.setText(time);
            } else if (choseTag == 1) {
                food_sc_edt_5.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    //扫描二维码
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Started without a result request. The scanned code comes back through the
            // "cn.mellavan.scbiz.qrcode" broadcast that CodeReceiver handles.
            Intent intent = new Intent(SC_SPZJBGRecordUpdateActivity.this, CaptureActivity.class);
            SC_SPZJBGRecordUpdateActivity.this.startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };


    /**
     * 选择了图片的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理选择照片的结果
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Each selected image is shrunk to fit 480 by 800 and saved under FILERESOURCES. Every
            // one is written into the same slot mPosition, so when two are chosen the slot keeps
            // the second.
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // Adding the index i keeps names unique when several images are saved in the same
                // second: the first ends in 0.jpg and the second in 1.jpg.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";// 照片命名

                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(SC_SPZJBGRecordUpdateActivity.this, photo, strImgPath + fileName);
                bspLists.set(mPosition, (strImgPath + fileName));

            }
            cy_zJitemAdapter.notifyDataSetChanged();
            // Uploads the new file in bspLists[mPosition]. The server path replaces image_list at
            // the same index only when the upload succeeds.
            initImage();
        }
    }

/***
 * 上传当前位置的图片
 */
private void initImage(){
    // Uploads whatever path is in the current slot, so mPosition must still be the slot just
    // filled.
    uploadPic(bspLists.get(mPosition));
}

    /**
     * 注册扫码结果广播
     */
    private void codeIF() {
        // The receiver is registered here and unregistered in onDestroy.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // A failure to unregister is printed and swallowed, so super.onDestroy still runs.
        try {
            try {
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            throw e;

        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The enlarged-photo popup is held statically in ImageUtil. Back closes it first and
        // leaves the screen only when no popup is showing.
        PopupWindow mPopupWindow = ImageUtil.mPopupWindow;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 接收扫码结果广播，把结果填入条形码
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Copies the "result" extra into the barcode field. Any other action is only logged.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
            }
        }
    }
}
