/*
 * Collects one food-sample record in a form and posts it to the server. The user picks a sample
 * date and an optional destroy date through one shared date picker, fills in name, sampler and
 * meal, and adds a picture. Each picture is scaled, saved locally in bspLists and uploaded at
 * once, and the server paths that come back are gathered in success_image. The save button checks
 * the required fields and that at least one server path exists, joins the paths and posts the
 * record, closing the screen when the reply's terminalExistFlag is true. success_image is rebuilt
 * on every picker return, so uploads must finish before saving for their paths to be included.
 */
package cn.mellavan.cybiz.app.ui.sply;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.FrameLayout;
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
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.common.widget.custom.progress.ProgressWheel;
import cn.mellavan.cybiz.app.common.entity.CY_SPLYUpdateEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJitemAdapter;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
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
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 功    能：食品留样记录
 */

public class CY_SPLYRecordActivity extends CustomActivity {
    /**
     * Save button; its click runs updateClickListener, which validates the form and posts it.
     */
    @BindView(R.id.food_sc_btn_add)
    MaterialRippleLayout foodScBtnAdd;

    private Intent intent;
    /**
     * Server-side paths returned by picture uploads, in reply order. It is null until the first
     * picture is chosen, is recreated empty by initImage before each round of uploads, and is
     * joined into picpath on save.
     */
    private ArrayList<String> success_image;
    private ProgressDialog progressDialog;
    /**
     * Which date the shared picker is editing: 0 for the sample date (ll_date_chose1), 1 for the
     * destroy date (ll_date_chose2). It is set before the picker opens and read when its confirm
     * button is pressed.
     */
    private int choseTag = 0;
    /**
     * Local file paths of scaled pictures shown by imagePickerAdapter; onActivityResult keeps at
     * most one entry, and initDelete removes by adapter position.
     */
    private ArrayList<String> bspLists;
    /**
     * Comma-joined copy of success_image sent as picpath; it is overwritten on each save that
     * passes validation.
     */
    private String buspicpath = "";

    @BindView(R.id.zj_cc_tv)
    TextView zjCcTv;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.zj_cz_tv)
    TextView zjCzTv;
    @BindView(R.id.zj_xhr_tv)
    TextView zjXhrTv;
    @BindView(R.id.zj_lyr_tv)
    TextView zjLyrTv;
    @BindView(R.id.zj_scbg_show_tv)
    TextView zjScbgShowTv;
    @BindView(R.id.zj_scbg_tv)
    TextView zjScbgTv;
    @BindView(R.id.zj_spmc_tv)
    TextView zjSpmcTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cy_splyrecord);
        ButterKnife.bind(this);
        // initView must follow ButterKnife.bind, since it reads the bound views right away.
        initView();
    }

    @BindView(R.id.app_common_list)
    RecyclerView appCommonList;

    @BindView(R.id.app_common_refresh)
    PtrClassicFrameLayout appCommonRefresh;
    @BindView(R.id.ccwb_common_pull_head_gif_pic)
    ProgressWheel ccwbCommonPullHeadGifPic;
    @BindView(R.id.common_failure_tv_info)
    TextView commonFailureTvInfo;
    @BindView(R.id.common_tv_info)
    TextView commonTvInfo;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(R.id.app_common_img_qr)
    ImageView appCommonImgQr;
    @BindView(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    ImageView foodImgIconSearch;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.food_sc_sp_record_img_close)
    ImageView foodScSpRecordImgClose;
    @BindView(R.id.food_sc_sp_record_layout_list)
    FrameLayout foodScSpRecordLayoutList;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.img_right3)
    ImageView imgRight3;
    @BindView(R.id.food_sc_edt_1)
    EditText foodScEdt1;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.food_sc_edt_xhr)
    TextView foodScEdtXhr;
    @BindView(R.id.tv_xh_time)
    TextView tvXhTime;
    @BindView(R.id.food_sc_edt_cc)
    EditText foodScEdtCc;

    @BindView(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;
    @BindView(R.id.food_sc_edt_cz)
    TextView foodScEdtCz;
    @BindView(R.id.ll_date_chose1)
    LinearLayout llDateChose1;
    @BindView(R.id.ll_date_chose2)
    LinearLayout llDateChose2;

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.food_sc_edt_lyr)
    EditText foodScEdtLyr;
    @BindView(R.id.tv_ly_time)
    TextView tvLyTime;
    private DatePickerDialog datePickerDialog;
    private String stringLyTime;
    private String stringXhTime;
    private String mNowDay;

    private void initView() {
        // Runs xUtils view injection on this activity, in addition to the ButterKnife binding done
        // in onCreate.
        x.view().inject(this);
        // Creating the dialog here means uploadPic and the save callbacks can show or cancel it
        // without null checks.
        setProgressDialog();
        intent = getIntent();

        ccwbCommonTitleBarTvTitle.setText("食品留样");

        // Today's date in the same yyyy-MM-dd form the picker returns, so dateSelectClickListener
        // can compare the two strings through TimeTools.dateDiff.
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        //日期选择器初始化
        Calendar calendar = Calendar.getInstance();
        // One picker serves both date rows; which field receives the result is decided by choseTag
        // at confirm time. It opens on the current moment.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog
                .dateRange(1, 1, 1900, 30, 12, 2050)
                .date(calendar.getTimeInMillis());
        // The neutral action serves as confirm and the negative as cancel; both listeners close
        // the dialog themselves, the confirm one only when the date passes its checks.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Both rows share one listener that records which row was tapped in choseTag before
        // showing the picker.
        llDateChose1.setOnClickListener(showDateClickListener);
        llDateChose2.setOnClickListener(showDateClickListener);
        tvAdd.setText("添加");
        //点击保存
        foodScBtnAdd.setOnClickListener(updateClickListener);

        // Tapping the picture label previews the local pictures starting at index 0, or asks for
        // an upload first when none has been chosen.
        zjScbgShowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bspLists != null && bspLists.size() > 0) {
                    View popupItem = LayoutInflater.from(CY_SPLYRecordActivity.this).inflate(R.layout.popupitem, null, false);
                    ImageUtil.enlargeImage(CY_SPLYRecordActivity.this, popupItem, bspLists, 0);
                } else {
                    Toast.makeText(CY_SPLYRecordActivity.this, "请先上传图片", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Created before the adapter, so the picker result and the delete dialog always find a
        // list.
        bspLists = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(CY_SPLYRecordActivity.this);
        zjScbgRv.setAdapter(imagePickerAdapter);


        // 添加图片
        imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int process) {
                showAll();
            }
        });
        // Tapping a picture remembers its position for the delete dialog, which removes that index
        // from both lists.
        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPosition = position;
                initDelete();
            }
        });

        StringTool.setEditTextInhibitInputSpeChatSply(foodScEdt1, 20);
        StringTool.updateLabelTextView(
                this,
                new int[]{
                        R.id.zj_txm_tv,
                        R.id.zj_spmc_tv,
                        R.id.zj_scrq_tv,
                        R.id.zj_scbg_tv,
                        R.id.zj_zjbgbh_tv,
                        R.id.zj_qfrq_tv,
                        R.id.tv_ly_time_title,
                        R.id.zj_lyr_tv,
                        R.id.zj_cc_tv
                });
    }


    /**
     * 照片上传
     */
    private void showAll() {
        // The picture selector may open the camera, so the camera permission is requested first;
        // on denial nothing happens and no message is shown.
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
     * Asks for confirmation before deleting the picture at mPosition; cancelling or tapping
     * outside leaves both lists unchanged.
     */
    private void initDelete() {
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same position is removed from bspLists, and from success_image when
                        // it holds that index; if the upload has not finished or failed,
                        // success_image may be shorter or null.
                        if (success_image != null && mPosition < success_image.size()) {
                            success_image.remove(mPosition);
                        }
                        bspLists.remove(mPosition);
                        // Refreshes the thumbnails after removal; an upload still in flight for
                        // the removed path is dropped by uploadPic when it returns.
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


    private void choseItemsByPic() {
        showImage();

    }

    /**
     * Request code matched in onActivityResult to recognise the selector's reply.
     */
    private static final int REQUEST_IMAGE = 300;

    /**
     * Opens the multi-image selector with the camera option on and select_count_mode 0; the chosen
     * paths come back in onActivityResult.
     */
    private void showImage() {

        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // select mode
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, REQUEST_IMAGE);

    }

    /**
     * 初始化Progress
     */
    private void setProgressDialog() {
        // Shared by all network calls here: uploadPic sets its message and shows it, and every
        // success or error callback cancels it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // Cancelable, so back dismisses it; no cancel listener is attached, so a running request
        // keeps going after the dialog closes.
        progressDialog.setCancelable(true);

    }

    /**
     * 上传保存记录
     */
    private View.OnClickListener updateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Built before validation, so a failed check simply drops it without sending anything.
            RequestParams params = new RequestParams(SystemConfig.URL.CY_SPLY_ADD);


            // Checks run in a fixed order and only the first failure is shown: name, sample date,
            // sampler, meal, then at least one uploaded server path. The destroy fields are
            // optional.
            if (foodScEdt1.getText().toString().length() == 0) {
                Toast.makeText(CY_SPLYRecordActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
            } else if (tvLyTime.getText().toString().length() == 0) {
                Toast.makeText(CY_SPLYRecordActivity.this, "请输入留样时间", Toast.LENGTH_SHORT).show();
            } else if (foodScEdtLyr.getText().toString().length() == 0) {
                Toast.makeText(CY_SPLYRecordActivity.this, "请输入留样人", Toast.LENGTH_SHORT).show();
            } else if (foodScEdtCc.getText().toString().length() == 0) {
                Toast.makeText(CY_SPLYRecordActivity.this, "请输入餐次", Toast.LENGTH_SHORT).show();
            } else if (success_image == null || success_image.size() == 0) {
                Toast.makeText(CY_SPLYRecordActivity.this, "请输入上传图片", Toast.LENGTH_SHORT).show();
            } else {
                // Both branches give the same comma-joined string; String.join exists only from
                // API 26, so older devices use TextUtils.join. For example, the paths a.jpg and
                // b.jpg become a.jpg,b.jpg.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buspicpath = String.join(",", success_image);
                } else {
                    buspicpath = TextUtils.join(",", success_image);
                }

                params.setMultipart(true);
                // Credentials are read from shared preferences on every save, so the values stored
                // at tap time are the ones sent.
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPLYRecordActivity.this, "userkey"));
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_SPLYRecordActivity.this, "userid"));
                params.addBodyParameter("mdsename", foodScEdt1.getText().toString());
                // Optional parameters are sent only when non-empty, so the request carries no
                // blank mealtime, destroyperson or destroytime fields.
                if (foodScEdtCc.getText().toString() != null && !TextUtils.isEmpty(foodScEdtCc.getText().toString())) {
                    params.addBodyParameter("mealtime", foodScEdtCc.getText().toString());
                }

                params.addBodyParameter("sampleholder", foodScEdtLyr.getText().toString());
                params.addBodyParameter("sampletime", tvLyTime.getText().toString());
                if (foodScEdtXhr.getText().toString() != null && !TextUtils.isEmpty(foodScEdtXhr.getText().toString())) {
                    params.addBodyParameter("destroyperson", foodScEdtXhr.getText().toString());
                }
                if (tvXhTime.getText().toString() != null && !TextUtils.isEmpty(tvXhTime.getText().toString())) {
                    params.addBodyParameter("destroytime", tvXhTime.getText().toString());
                }

                params.addBodyParameter("picpath", buspicpath);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        progressDialog.cancel();
                        try {
                            CY_SPLYUpdateEntity entity = JSONHelper.getObject(result, CY_SPLYUpdateEntity.class);
                            if (entity != null) {
                                // Success is judged only by terminalExistFlag. True closes the
                                // screen, while false or a null entity leaves the form filled so
                                // the user can retry.
                                if (entity.terminalExistFlag) {
                                    Toast.makeText(CY_SPLYRecordActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                    finish();


                                } else {
                                    Toast.makeText(CY_SPLYRecordActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(CY_SPLYRecordActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            // A parse exception is only logged; no toast appears and the screen
                            // stays open.
                            e.printStackTrace();
                            LogUtil.e("error", e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A network failure keeps the form as it is, so it can be resubmitted.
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
    };

    private CY_ZJitemAdapter cy_zJitemAdapter;
    private CY_SPLYUpdateEntity updateEntity;
    /**
     * Image options that fall back to upload_icon when loading fails, with memory caching on and
     * GIFs not ignored.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false).build();

    /**
     * 食品查询输入法监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        // Handles Enter in the name field: fewer than 2 characters shows a hint, otherwise the
        // soft keyboard is hidden.
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (foodScEdt1.getText().toString().length() < 2) {
                    Toast.makeText(CY_SPLYRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false lets the field's own key handling run as well, for Enter and for
            // every other key.
            return false;
        }
    };


    /**
     * 日期选择器关闭按钮
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 留样/销毁日期选择button
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any other id leaves choseTag at its previous value, so the picker then edits the
            // last chosen field.
            switch (view.getId()) {
                case R.id.ll_date_chose1:
                    choseTag = 0;
                    break;
                case R.id.ll_date_chose2:
                    choseTag = 1;
                    break;
            }
            datePickerDialog.show();
        }
    };

    /**
     * 日期选择器的确定按钮
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The picker's date is formatted as yyyy-MM-dd to match mNowDay and the stored dates.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            // diff is only logged; the check below calls dateDiff again with the same arguments.
            long diff = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + diff);
            // A positive dateDiff(today, chosen) rejects the choice with a toast and leaves the
            // dialog open for another pick.
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {

                // When the other date is already set, the new one is compared with it before it is
                // stored. A sample date is rejected when dateDiff(destroy, sample) is positive,
                // and a destroy date when dateDiff(sample, destroy) is negative. A difference of 0
                // passes both checks, so the two dates may be the same day.
                if (choseTag == 0) {
                    if (stringXhTime != null) {
                        if (TimeTools.dateDiff(stringXhTime, time, "yyyy-MM-dd", "day") > 0) {
                            Toast.makeText(getApplicationContext(), "销毁时间不得小于留样时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Kept as a string so later destroy-date choices can be compared with it;
                    // while it is null, that comparison is skipped.
                    stringLyTime = time;
                    tvLyTime.setText(time);
                } else if (choseTag == 1) {
                    if (stringLyTime != null) {
                        if (TimeTools.dateDiff(stringLyTime, time, "yyyy-MM-dd", "day") < 0) {
                            Toast.makeText(getApplicationContext(), "销毁时间不得小于留样时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    stringXhTime = time;
                    tvXhTime.setText(time);
                }
                // The dialog closes only after a valid date is stored; every reject path above
                // returns or skips this line.
                datePickerDialog.dismiss();
            }

        }
    };


    /**
     * Posts one local picture as the multipart part file_upload. When the reply is still relevant,
     * it appends the returned server path to success_image.
     */
    private void uploadPic(final String uploadPhotoPath) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        // Each call shows the shared dialog, and the first reply of any kind cancels it.
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(uploadPhotoPath));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                // A reply for a picture deleted before it arrived is dropped.
                if (!bspLists.contains(uploadPhotoPath)) {
                    return;
                }
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);

                    // A parsed reply adds its msg only when it is non-empty, while a null parse
                    // adds an empty string. Exceptions are only logged and add nothing.
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            success_image.add(imageUploadEntity.getMsg());
                        }
                    } else {
                        success_image.add("");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed upload adds nothing to success_image, so saving stays blocked until a
                // picture is chosen again and its upload succeeds.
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


    private void addPicView(String img) {
    }

    /**
     * 图片选择界面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled selections are ignored, leaving both lists as they
        // were.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            List<String> path = data.getStringArrayListExtra("select_result");

            // Each selected path is scaled and written to FILERESOURCES, but only a write into an
            // empty list adds to bspLists; every later one replaces index 0. With three selected
            // pictures, three files are saved and bspLists ends with the third; if a picture is
            // already shown, even the first new one replaces it.
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The name is a seconds-resolution timestamp followed by the index i, so pictures
                // saved in the same second still differ; for example, index 1 ends in 1.jpg.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                // Target bounds passed to ImageUtil.getSmallBitmap when reducing the picture
                // before saving.
                int width = 480;
                int height = 800;

                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);

                if (bspLists.size() == 0) {
                    bspLists.add(strImgPath + fileName);
                } else {
                    bspLists.set(0, strImgPath + fileName);
                }
            }
            // The adapter is given the list itself, then every path in it is uploaded again.
            imagePickerAdapter.setImages(bspLists);
            initImage();

        }
    }

    private ImagePickerAdapter imagePickerAdapter;
    private int mPosition;

    /**
     * Starts a fresh success_image and uploads every path now in bspLists. Earlier server paths
     * are discarded, so after a replacement only the new picture's path can reach the save.
     */
    private void initImage() {
        success_image = new ArrayList<>();
        for (int j = 0; j < bspLists.size(); j++) {
            uploadPic(bspLists.get(j));

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A static popup held by ImageUtil is dismissed first, so back closes an open preview
        // instead of leaving the screen.
        PopupWindow mPopupWindow = ImageUtil.mPopupWindow;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            //隐藏 popupwindow
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }

    }


    /**
     * 二维码识别点击事件
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Opens the scanner only after camera permission is granted; denial does nothing.
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {//获取到权限后
                    Intent intent = new Intent(CY_SPLYRecordActivity.this, CaptureActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        }
    };

}
