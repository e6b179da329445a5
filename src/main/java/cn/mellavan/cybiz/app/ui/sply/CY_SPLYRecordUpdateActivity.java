/*
 * Edits one existing food sample-retention record. The record id from the launching intent is used
 * to fetch the record from the server, the form is filled from the reply, and the user can replace
 * its photo and pick sample and destroy dates before posting the edited record back. The path runs
 * initView, then the asynchronous getDetailData, then bindView, which fills the fields and builds
 * two one-slot image lists. Tapping the photo goes through the camera permission and the image
 * selector to onActivityResult, which compresses and saves the picture and hands it to uploadPic.
 * uploadPic writes the returned server path into image_list, which the submit listener later joins
 * into picpath. updateEntity, mPosition, choseTag and the two chosen date strings carry state
 * between these callbacks, and submit does nothing until a detail load has reached bindView.
 */
package cn.mellavan.cybiz.app.ui.sply;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.Activity.LicenseActivity;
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
import cn.mellavan.common.widget.custom.progress.ProgressWheel;
import cn.mellavan.cybiz.app.common.entity.CY_SPLYUpdateEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJitemAdapter;
import cn.mellavan.cybiz.app.ui.zjbg.CY_ZJBGSPListActivity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CY_SPLYRecordUpdateActivity extends CustomActivity {
    /**
     * These views are injected by ButterKnife in onCreate, so they stay null until
     * ButterKnife.bind has run and must not be touched before it.
     */
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    /**
     * This id and the search icon id below come from a different module's R class than the other
     * bindings.
     */
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.common_tv_info)
    TextView commonTvInfo;
    @BindView(R.id.common_failure_tv_info)
    TextView commonFailureTvInfo;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    @BindView(R.id.ccwb_common_pull_head_gif_pic)
    ProgressWheel ccwbCommonPullHeadGifPic;
    @BindView(R.id.app_common_list)
    RecyclerView appCommonList;
    @BindView(R.id.app_common_refresh)
    PtrClassicFrameLayout appCommonRefresh;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.img_right3)
    ImageView imgRight3;
    @BindView(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    ImageView foodImgIconSearch;
    @BindView(R.id.app_common_img_qr)
    ImageView appCommonImgQr;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.food_sc_edt_1)
    EditText foodScEdt1;
    @BindView(R.id.zj_spmc_tv)
    TextView zjSpmcTv;
    @BindView(R.id.food_sc_edt_cc)
    EditText foodScEdtCc;
    @BindView(R.id.zj_cc_tv)
    TextView zjCcTv;
    @BindView(R.id.zj_lyr_tv)
    TextView zjLyrTv;
    @BindView(R.id.food_sc_edt_lyr)
    EditText foodScEdtLyr;
    @BindView(R.id.food_sc_edt_xhr)
    EditText foodScEdtXhr;
    @BindView(R.id.zj_xhr_tv)
    TextView zjXhrTv;
    @BindView(R.id.tv_ly_time)
    TextView tvLyTime;
    @BindView(R.id.tv_xh_time)
    TextView tvXhTime;
    @BindView(R.id.ll_date_chose1)
    LinearLayout llDateChose1;
    @BindView(R.id.ll_date_chose2)
    LinearLayout llDateChose2;
    @BindView(R.id.zj_cz_tv)
    TextView zjCzTv;
    @BindView(R.id.food_sc_edt_cz)
    TextView foodScEdtCz;
    @BindView(R.id.food_sc_btn_add)
    MaterialRippleLayout foodScBtnAdd;
    @BindView(R.id.food_sc_btn_print)
    MaterialRippleLayout foodScBtnPrint;
    @BindView(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;
    @BindView(R.id.zj_scbg_tv)
    TextView zjScbgTv;
    @BindView(R.id.zj_scbg_show_tv)
    TextView zjScbgShowTv;
    @BindView(R.id.food_sc_sp_record_img_close)
    ImageView foodScSpRecordImgClose;
    @BindView(R.id.food_sc_sp_record_layout_list)
    FrameLayout foodScSpRecordLayoutList;
    /**
     * One dialog serves both date rows; choseTag records which row opened it so the select
     * listener knows which field to fill.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Today as yyyy-MM-dd, captured once in initView; every date the user picks is checked against
     * this value, not against a fresh clock reading.
     */
    private String mNowDay;
    /**
     * Server-side picture paths, one per slot, that are joined with commas into picpath on submit;
     * stays null until bindView runs, which also blocks submit.
     */
    private ArrayList<String> image_list;
    private CY_ZJitemAdapter cy_zJitemAdapter;
    /**
     * Paths the adapter displays: first the stored path from the record, then the local compressed
     * file once the user picks a replacement.
     */
    private ArrayList<String> bspLists;
    /**
     * Set on each photo tap and read later by onActivityResult, initImage and the upload
     * callbacks, so all of them act on the slot the user last tapped.
     */
    private int mPosition; // 每个表单点击指定的position
    /**
     * Parsed detail reply; null until getDetailData succeeds, and its listObject.id identifies the
     * record when the edit is posted.
     */
    private CY_SPLYUpdateEntity updateEntity;
    private Intent intent;
    private ProgressDialog progressDialog;
    /**
     * 0 means the sample-time row opened the date dialog, 1 means the destroy-time row did; any
     * other view id leaves the previous value unchanged.
     */
    private int choseTag =0;
    // 返回给服务器的图片地址
    private String buspicpath = "";
    /**
     * Set only by the date dialog, never by bindView, so dates loaded from the server are not part
     * of the sample-versus-destroy ordering check until the user picks one again.
     */
    private String stringLyTime,stringXhTime;
    /**
     * Record id taken from the launching intent and sent to the detail endpoint.
     */
    private String id = "";
    private String accounttype = "1";
    // 列表条目图片配置
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft-input mode is set before the layout is inflated.
        super.onCreate(savedInstanceState);
        // 软键盘弹出时平移窗口
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cy_splyrecord_update);
        // Binding must happen before initView, because initView reads and configures the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // xUtils view injection runs on top of ButterKnife's binding.
        x.view().inject(this);
        setProgressDialog();
        intent = this.getIntent();
        // The intent extras replace the field defaults, so a missing extra leaves these fields
        // null.
        id = intent.getStringExtra("id");
        accounttype = intent.getStringExtra("accounttype");
        // 初始化相关配置
        ccwbCommonTitleBarTvTitle.setText("食品留样");
        // The pattern matches the one the date dialog formats with, so dateDiff compares the two
        // strings in the same form.
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // The arguments are day, month and year for the lower bound and then for the upper bound,
        // limiting picks to between 1 January 1900 and 30 December 2050.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");

        // The request is asynchronous, so the listeners registered below are already in place by
        // the time its callback runs bindView.
        getDetailData();

        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both date rows share one listener, which tells them apart by view id.
        llDateChose1.setOnClickListener(showDateClickListener);
        llDateChose2.setOnClickListener(showDateClickListener);
        foodScBtnAdd.setOnClickListener(updateClickListener);
        foodScBtnPrint.setOnClickListener(printClick);

        zjScbgShowTv.setVisibility(View.VISIBLE);

        StringTool.setEditTextInhibitInputSpeChatSply(foodScEdt1, 60);

        //赋值
        StringTool.updateLabelTextView(this, new int[]{R.id.zj_txm_tv, R.id.zj_spmc_tv, R.id.zj_scrq_tv
                , R.id.zj_scbg_tv, R.id.zj_zjbgbh_tv, R.id.zj_qfrq_tv, R.id.zj_lyr_tv, R.id.tv_lysj, R.id.zj_cc_tv});
    }

    private void doPrinter() {
    }


    /**
     * Maps numbered template placeholders to the current form text: 1 name, 2 meal, 3 sample time,
     * 4 sample holder, 5 destroy time, 6 destroyer. Empty fields map to empty strings.
     */
    public  HashMap<String, String> getPrintData(  ) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("${1}", foodScEdt1.getText().toString());
        map.put("${2}", foodScEdtCc.getText().toString());
        map.put("${3}", tvLyTime.getText().toString());
        map.put("${4}", foodScEdtLyr.getText().toString());
        map.put("${5}", tvXhTime.getText().toString());
        map.put("${6}", foodScEdtXhr.getText().toString());

        return map;

    }


    private OnClickListener printClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // 显示食品留样记录表图片
            Intent intent = new Intent(CY_SPLYRecordUpdateActivity.this, LicenseActivity.class);
            // Only a fixed bundled asset image is passed; none of the form values travel with this
            // intent.
            intent.putExtra("url", "file:///android_asset/sply.png");
            CY_SPLYRecordUpdateActivity.this.startActivity(intent);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindView() {
        // Fills the form from updateEntity.listObject and sets up the photo list. It runs inside
        // getDetailData's try block, so a failure here is only logged and leaves image_list null.
        foodScEdt1.setText(updateEntity.listObject.mdsename);
        foodScEdtCc.setText(updateEntity.listObject.mealtime);
        foodScEdtLyr.setText(updateEntity.listObject.sampleholder);
        foodScEdtXhr.setText(updateEntity.listObject.destroyperson);
        tvXhTime.setText(TimeTools.cutTime(updateEntity.listObject.destroytime));
        tvLyTime.setText(TimeTools.cutTime(updateEntity.listObject.sampletime));

        // 图片
        String picPaths = updateEntity.listObject.picpath;
        // The split is on commas, so for example "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"], and an
        // empty picpath gives a single empty element.
        String[] arr = picPaths.split("[,]");

        bspLists = new ArrayList<String>();
        image_list = new ArrayList<String>();


        // Only the first stored picture is kept, so both lists hold exactly one slot and a later
        // set at mPosition can only work for position 0.
        bspLists.add(arr[0]);
        image_list.add(StringTool.updatePicPath(arr[0]));

        cy_zJitemAdapter = new CY_ZJitemAdapter(this, bspLists);
        zjScbgRv.setAdapter(cy_zJitemAdapter);
        cy_zJitemAdapter.notifyDataSetChanged();
        // A tap replaces the picture, but only after the camera permission is granted; a long
        // press only enlarges it.
        cy_zJitemAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
            @Override
            public void onZjClick(final int position) {
                mPosition = position;
                // On denial nothing happens, and mPosition keeps the tapped slot for the next
                // attempt.
                checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                    @Override
                    public void onGranted() { // 权限允许后的操作
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }
                });
            }

            @Override
            public void onLongZJClick(int position) {
                // A popup layout is inflated so ImageUtil can show the displayed paths full size,
                // starting at the pressed position.
                View view = LayoutInflater.from(CY_SPLYRecordUpdateActivity.this).inflate(R.layout.popupitem, null, false);
                ImageUtil.enlargeImage(CY_SPLYRecordUpdateActivity.this, view, bspLists, position);
            }
        });

        // 放大显示图片
        zjScbgShowTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全屏效果
                View view = LayoutInflater.from(CY_SPLYRecordUpdateActivity.this).inflate(R.layout.popupitem, null, false);
                // Always opens the enlarged view at the first picture, the only slot bindView
                // creates.
                ImageUtil.enlargeImage(CY_SPLYRecordUpdateActivity.this, view, bspLists, 0);
            }
        });
    }

    // 选择照片
    private void choseItemsByPic() {
        // 调取摄像头或者相册
        showImage();
    }

    /**
     * 调用多选图片activity
     */
    private void showImage() {
        // The selector can also take a photo with the camera; its result comes back to
        // onActivityResult under request code 200.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置模式为单选
        intent.putExtra("select_count_mode", 0);
        // This code must match the check in onActivityResult, or the picked image is ignored.
        startActivityForResult(intent, 200);
    }

    /**
     * A single dialog is reused by the upload and submit flows, which change its message; it is
     * cancelable, so the user can dismiss it while a request is still running.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts the compressed local file as multipart to the upload endpoint and, on success, records
     * the returned server path in image_list at mPosition.
     */
    private void uploadPic(String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        // The server reads the file from the form field named file_upload.
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params,
                new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        // The dialog is cancelled before parsing, so it closes even when the reply
                        // cannot be parsed.
                        progressDialog.cancel();
                        try {
                            ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                            // A non-empty msg becomes the new server path; an empty msg leaves the
                            // slot unchanged; a null entity or a parse error clears the slot, so
                            // picpath is then submitted as an empty string.
                            if (imageUploadEntity != null) {
                                if (imageUploadEntity.getMsg().length() > 0) {
                                    // image_list holds server-side paths, while bspLists holds
                                    // what the adapter shows; only image_list is joined into
                                    // picpath on submit, so an upload that hits a network error
                                    // keeps the old server path for this slot.
                                    image_list.set(mPosition, imageUploadEntity.getMsg());
                                    Toast.makeText(CY_SPLYRecordUpdateActivity.this,
                                            "修改成功", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Clearing the slot here means submit sends an empty picpath, not
                                // the old picture.
                                image_list.set(mPosition,"");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("error", e.toString());
                            // As above, a failed parse clears the slot and so drops the old
                            // picture from the next submit.
                            image_list.set(mPosition,"");
                            Toast.makeText(getApplicationContext(),
                                    "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // On a network error image_list is not touched, while bspLists already
                        // shows the new local file.
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(),
                                "网络不给力", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }


                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }


    // 联网获取食品留样详细信息
    private void getDetailData() {
        // Fetches the record using the stored userkey and the intent id. On a parse failure the
        // form stays blank and updateEntity may be set while image_list is still null.
        String url = SystemConfig.URL.CY_SPLY_DETAIL;
        RequestParams params = new RequestParams(url);
        // userkey comes from shared preferences; submit sends the same key.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("url", url);
        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        try {
                            // The reply is parsed straight into the entity that submit later reads
                            // the record id from.
                            updateEntity = JSONHelper.getObject(result, CY_SPLYUpdateEntity.class);
                            bindView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("error", e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Only a toast is shown, so the screen stays empty with no way to retry
                        // except leaving and reopening it.
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(),
                                "网络不给力", Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    private void addPicView(String path) {
    }

    // 回调获取数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the image selector with RESULT_OK are handled; a cancelled pick
        // changes nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            // Each selected picture overwrites the same slot, so if several came back only the
            // last would stay; the selector is opened in single mode.
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES; // 绝对路径
                // The timestamp to the second plus the loop index keeps the names unique when
                // several files are saved within the same second.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";

                // 生成缩略存储图片，降低图片数据量，上传时间
                int width = 480;
                int height = 800;

                // Scaled to fit 480 by 800 before saving, to cut the upload size.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                // 设置图片名称和地址
                ImageUtil.savaImage(this, photo, strImgPath + fileName); // 保存图片
                // The adapter now shows the local file, while image_list keeps the old server path
                // until the upload succeeds.
                bspLists.set(mPosition, strImgPath+fileName);
            }
            // The list is redrawn with the local file before the upload starts.
            cy_zJitemAdapter.notifyDataSetChanged();
            // 上传图片
            initImage();
        }
    }

    private void initImage() {
        // Uploads the file just saved for the tapped slot, reading the same mPosition that
        // onActivityResult wrote.
        uploadPic(bspLists.get(mPosition));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 提交修改
    private OnClickListener updateClickListener = new OnClickListener() {
        // Validates the form and posts the edit. It returns silently until the detail load has
        // filled updateEntity and image_list, and shows at most one validation toast per tap.
        @Override
        public void onClick(View v) {
            // 基础判断
            if (updateEntity == null || image_list == null) {
                return;
            }
            // An empty list only warns and does not stop the submit; buspicpath then keeps its
            // previous value, which starts as an empty string.
            if (image_list.size() == 0) {
                Toast.makeText(CY_SPLYRecordUpdateActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();
            } else {
                // For example, a single slot holding "up/a.jpg" becomes "up/a.jpg", and two slots
                // would become "up/a.jpg,up/b.jpg".
                buspicpath = TextUtils.join(",", image_list);
            }
            // The checks run in order (name, sample time, sample holder, meal), and the first
            // empty field stops the request.
            if (foodScEdt1.getText().toString().length() == 0) {
                Toast.makeText(CY_SPLYRecordUpdateActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
            }  else if (tvLyTime.getText().toString().length() == 0) {
                Toast.makeText(CY_SPLYRecordUpdateActivity.this, "请输入留样时间", Toast.LENGTH_SHORT).show();
            } else if (foodScEdtLyr.getText().toString().length() == 0) {
                Toast.makeText(CY_SPLYRecordUpdateActivity.this, "请输入留样人", Toast.LENGTH_SHORT).show();
            }  else if (foodScEdtCc.getText().toString().length() == 0) {
                Toast.makeText(CY_SPLYRecordUpdateActivity.this, "请输入餐次", Toast.LENGTH_SHORT).show();
            } else {
                // Multipart POST carrying the userkey, the record id, the current user id and the
                // edited fields.
                String url = SystemConfig.URL.CY_SPLY_MODIFY;
                RequestParams params = new RequestParams(url);
                params.setMultipart(true);
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPLYRecordUpdateActivity.this, "userkey"));
                // Concatenating with an empty string turns the entity's id into the string form
                // the request needs.
                params.addBodyParameter("id", updateEntity.listObject.id + "");
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_SPLYRecordUpdateActivity.this, "userid")); // 当前记录人id
                // 指定参数
                params.addBodyParameter("mdsename", foodScEdt1.getText().toString());
                // Meal, destroyer and destroy time are sent only when non-empty, so the request
                // omits these fields instead of sending blanks.
                if (foodScEdtCc.getText().toString()!=null && !TextUtils.isEmpty(foodScEdtCc.getText().toString())) {
                    params.addBodyParameter("mealtime", foodScEdtCc.getText().toString());
                }
                params.addBodyParameter("sampleholder", foodScEdtLyr.getText().toString());
                params.addBodyParameter("sampletime", tvLyTime.getText().toString());
                if (foodScEdtXhr.getText().toString()!=null && !TextUtils.isEmpty(foodScEdtXhr.getText().toString())) {
                    params.addBodyParameter("destroyperson", foodScEdtXhr.getText().toString()); // 销毁人
                }
                if (tvXhTime.getText().toString()!=null && !TextUtils.isEmpty(tvXhTime.getText().toString())) {
                    params.addBodyParameter("destroytime", tvXhTime.getText().toString()); // 销毁时间
                }

                // Carries the joined server paths from image_list, not the local files held in
                // bspLists.
                params.addBodyParameter("picpath", buspicpath);
                x.http().post(params,
                        new Callback.CommonCallback<String>() {

                            @Override
                            public void onSuccess(String result) {
                                LogUtil.e("json", result);
                                // The dialog is cancelled even though this flow never shows it.
                                progressDialog.cancel();
                                try {
                                    CY_SPLYUpdateEntity entity = JSONHelper.getObject(result, CY_SPLYUpdateEntity.class);
                                    if (entity != null) {
                                        // Only a true terminalExistFlag counts as success and
                                        // closes the screen; a false flag or a null entity keeps
                                        // the user on the form with a failure toast.
                                        if (entity.terminalExistFlag == true) {
                                            Toast.makeText(CY_SPLYRecordUpdateActivity.this,
                                                    "修改成功", Toast.LENGTH_SHORT).show();
                                            CY_SPLYRecordUpdateActivity.this.finish();
                                        } else {
                                            Toast.makeText(CY_SPLYRecordUpdateActivity.this,
                                                    "修改失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(CY_SPLYRecordUpdateActivity.this,
                                                "修改失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.e("error", e.toString());
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // On a network error the form stays as it is, so the user can
                                // submit again.
                                LogUtil.e("HTTPERROR", ex.toString());
                                Toast.makeText(getApplicationContext(),
                                        "网络不给力", Toast.LENGTH_SHORT).show();
                                progressDialog.cancel();
                            }


                            @Override
                            public void onCancelled(Callback.CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                            }
                        });
            }
        }
    };

    // 查询搜索
    private OnKeyListener searchKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter with fewer than 2 characters in the name field only shows a toast; otherwise
            // the keyboard is hidden.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (foodScEdt1.getText().toString().length() < 2) {
                    Toast.makeText(CY_SPLYRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    // 关闭键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false lets the key event go on to the view's default handling.
            return false;
        }
    };

    // 关闭对话框
    private OnClickListener dateCloseClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    // 显示日期选择框
    private OnClickListener showDateClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Records which row opened the shared dialog before showing it.
            switch (v.getId()) {
                case R.id.ll_date_chose1:
                    choseTag = 0;
                    break;
                case R.id.ll_date_chose2:
                    choseTag = 1;
                    break;
            }
            // The dialog opens at whatever date it last held, which starts as today.
            datePickerDialog.show();
        }
    };

    // 时间选择事件
    private OnClickListener dateSelectClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picked date is formatted in the same yyyy-MM-dd form as mNowDay and the stored
            // picks.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            long diff = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + diff);
           // A positive day difference from today to the picked date is refused with a request for
           // a date no later than today; the dialog stays open so the user can pick again.
           if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                Toast.makeText(getApplicationContext(),
                        "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                // choseTag decides whether the pick is checked against a stored destroy date (for
                // the sample row) or a stored sample date (for the destroy row).
                if (choseTag==0) {
                    // The check is skipped until a destroy date has been picked in this session.
                    if (stringXhTime!=null) {
                        if (TimeTools.dateDiff(stringXhTime, time, "yyyy-MM-dd", "day") > 0) {
                            Toast.makeText(getApplicationContext(),
                                    "销毁时间不得小于留样时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The string is stored for later cross-checks and also shown in the label that
                    // submit reads.
                    stringLyTime = time;
                    tvLyTime.setText(time);
                } else if (choseTag ==1) {
                    if (stringLyTime!=null) {
                        // For the destroy row, a negative difference from the stored sample date
                        // is refused with the same ordering message.
                        if (TimeTools.dateDiff(stringLyTime, time, "yyyy-MM-dd", "day") < 0) {
                            Toast.makeText(getApplicationContext(),
                                    "销毁时间不得小于留样时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    stringXhTime = time;
                    tvXhTime.setText(time);
                }
                // The dialog closes only after an accepted pick; every rejection returns early or
                // skips this line, so the dialog stays open.
                datePickerDialog.dismiss();
            }
        }
    };

    // 扫码
    private OnClickListener showQRClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scanner is opened only once the camera permission is granted, and it is started
            // without expecting a result back here.
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    // 进行扫码操作就是了
                    Intent intent = new Intent(CY_SPLYRecordUpdateActivity.this, CaptureActivity.class);
                    CY_SPLYRecordUpdateActivity.this.startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        }
    };

    // 跳转到统一商品列表进行关联和搜索功能
    private OnClickListener openCodeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The list screen is opened with an empty code extra.
            Intent intent = new Intent(CY_SPLYRecordUpdateActivity.this, CY_ZJBGSPListActivity.class);
            intent.putExtra("code","");
            CY_SPLYRecordUpdateActivity.this.startActivity(intent);
        }
    };


    @Override
    public void onBackPressed() {
        // A popup held in ImageUtil's static field is closed first when it is showing; otherwise
        // Back behaves as usual and leaves the screen.
        PopupWindow mPopupWindow = ImageUtil.mPopupWindow;
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
