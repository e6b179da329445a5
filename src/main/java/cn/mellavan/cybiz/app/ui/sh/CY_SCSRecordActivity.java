/*
 * Collects a manufacturer's filing: typed fields, two licence expiry dates from one shared date
 * picker, and up to three pictures, each uploaded as soon as it is picked. The click listeners set
 * choseTag or imgTag before opening the picker or image selector, and the result handlers read the
 * same tag to decide which field or path to fill, so the tag always belongs to the last tap.
 * Uploads leave server paths in buspicpath, licpicpath and scmxpath. addData validates the form,
 * posts those paths with the fields to CY_GetSaveManinfo, and closes the screen on success.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 生产商备案：the add form of CY_SCSRecordUpdateActivity (same layout and fields), saved as a new
 * record.
 */
public class CY_SCSRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_scs_record_layout_jyzz)
    private FrameLayout food_sc_scs_record_layout_jyzz;
    @ViewInject(R.id.food_sc_scs_record_layout_scxk)
    private FrameLayout food_sc_scs_record_layout_scxk;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private EditText food_sc_scs_record_edt_3;
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;
    @ViewInject(R.id.food_sc_scs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;
    @ViewInject(R.id.food_sc_scs_record_edt_8)
    private TextView food_sc_scs_record_edt_8;
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private EditText food_sc_scs_record_edt_9;
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private TextView food_sc_scs_record_edt_10;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    @ViewInject(R.id.food_sc_scs_record_jyzz)
    private ImageView food_sc_scs_record_jyzz;
    @ViewInject(R.id.food_sc_scs_record_scxk)
    private ImageView food_sc_scs_record_scxk;
    @ViewInject(R.id.food_sc_scs_scmx)
    private ImageView food_sc_scs_scmx;
    @ViewInject(R.id.scs_scmxb_layout)
    private LinearLayout scs_scmxb_layout;
    @ViewInject(R.id.scs_jyfw_layout)
    private LinearLayout scs_jyfw_layout;

    /**
     * Single picker shared by both expiry fields; choseTag says which field a confirmed date goes
     * to.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * One dialog serves both submits and uploads; each reply, success or error, cancels it.
     */
    private ProgressDialog progressDialog;
    /**
     * Today as yyyy-MM-dd, taken once in initView and used as the lower bound for expiry dates.
     */
    private String mNowDay;
    /**
     * Expiry dates as yyyy-MM-dd, empty until picked; they are posted as they stand, so a date
     * that was never picked is sent empty.
     */
    private String time_jyzz = "";
    private String time_scxk = "";
    /**
     * 0 means the business licence expiry field (edt_8), 1 the production licence one (edt_10).
     */
    private int choseTag = 0;
    /**
     * 1 is the business licence picture, 2 the production licence picture, 3 the production detail
     * sheet; the tag picks both the preview view and the path an upload fills.
     */
    private int imgTag = 1;
    /**
     * Server paths returned by uploadPic, empty until an upload reply fills them.
     */
    private String buspicpath = "";
    private String licpicpath = "";
    private String scmxpath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.food_cy_scs_record);
        initView();
    }

    private void initView() {
        x.view().inject(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        ccwb_common_title_bar_tv_title.setText("生产商备案");
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");

        datePickerDialog = new DatePickerDialog(this);
        // The picker is bounded by dateRange and opens on today.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        // Only the neutral action confirms a date. Its listener is a field further down, but field
        // initializers run at construction, before onCreate, so it is already set here.
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // The two date fields are text views; tapping either opens the shared picker.
        food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
        food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
        food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);
        food_sc_scs_scmx.setOnClickListener(choserImgClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addData();
            }
        });
        // The QR icon in the shared title bar is hidden on this screen.
        app_common_img_qr.setVisibility(View.GONE);

        // The phone field and business scope are not passed through
        // setEditTextInhibitInputSpeChat; the phone is checked in addData instead.
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 80);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);
        StringTool.updateLabelTextView(this, new int[]{R.id.tv_jydz, R.id.scs_qymc_tv, R.id.scs_fzr_tv, R.id.scs_yyzzh_tv
                , R.id.scs_scyyzz_tv, R.id.scs_yxq1_tv, R.id.scs_scxkz_tv, R.id.scs_xkbh_tv, R.id.scs_yxq2_tv, R.id.scs_lxdh_tv});
        // Only when EVN is 6 or 8 do the detail sheet and business scope rows show, and addData
        // requires the sheet under the same condition.
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            scs_scmxb_layout.setVisibility(View.VISIBLE);
            scs_jyfw_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same checks as the update screen, then saves a new record.
     */
    private void addData() {
        // Checks stop at the first failure, each with its own toast, in this order: name, person
        // in charge, credit code through isRegno, address, the sheet where it is shown, then the
        // mobile number. Business scope, licence number, dates and licence pictures are not
        // checked and may be posted empty.
        if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "企业名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
            Toast.makeText(this, "负责人不能为空", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
        } else if ((SystemConfig.EVN == 6 || SystemConfig.EVN == 8) && scmxpath.equals("")) {
            Toast.makeText(getApplicationContext(), "请上传生产明细表", Toast.LENGTH_SHORT).show();
        } else {
            if (!StringTool.isMobileNumber(food_sc_scs_record_edt_5.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            String url = SystemConfig.URL.CY_GetSaveManinfo;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
            params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("opscope", food_sc_scs_record_edt_6.getText().toString());
            params.addBodyParameter("buslicexpiry", time_jyzz);
            params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", time_scxk);
            params.addBodyParameter("buspicpath", buspicpath);
            params.addBodyParameter("licpicpath", licpicpath);
            params.addBodyParameter("enterdetail", scmxpath);
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        // A reply that doesn't parse gives a null t; the resulting exception is
                        // caught and only logged, after the dialog has already been cancelled.
                        BaseEntity t = JSONHelper.getObject(result, BaseEntity.class);
                        Toast.makeText(getApplicationContext(), t.getErrMessage(), Toast.LENGTH_LONG).show();
                        // The server's message is shown either way. Only a set flag closes the
                        // form, so a rejected record keeps the typed data for another try.
                        if (t.isTerminalExistFlag()) {
                            finish();
                        }
                    } catch (Exception e) {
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

    /**
     * Posts the file as the multipart field "file_upload" and stores the returned msg as the path
     * for type 1, type 2, or, for any other type, the sheet.
     */
    private void uploadPic(final int type, String path) {
        RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                progressDialog.cancel();
                try {
                    ImageUploadEntity emp = JSONHelper.getObject(result, ImageUploadEntity.class);
                    String msg = emp == null ? "" : emp.getMsg();
                    // A parsed reply with an empty msg keeps the earlier path; a missing reply
                    // gives msg "" and clears it.
                    if (emp == null || msg.length() > 0) {
                        if (type == 1) {
                            buspicpath = msg;
                        } else if (type == 2) {
                            licpicpath = msg;
                        } else {
                            scmxpath = msg;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                    // A reply that throws while being read clears the path for that type and tells
                    // the user the upload failed.
                    if (type == 1) {
                        buspicpath = "";
                    } else if (type == 2) {
                        licpicpath = "";
                    } else {
                        scmxpath = "";
                    }
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the stored path is left unchanged.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // select_result holds the file paths chosen in the selector.
            List<String> path = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                // The name joins the time to the second with the index i, so files from the same
                // pick get different names.
                String small = SystemConfig.AndroidConfig.FILERESOURCES
                        + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                // Each picture is shrunk through getSmallBitmap with 480 and 800 before saving, so
                // the upload sends the smaller copy rather than the original.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), 480, 800);
                ImageUtil.savaImage(this, photo, small);
                // Same mapping as uploadPic: tags 1 and 2 are the licence pictures, and any other
                // tag is the sheet preview.
                ImageView img = imgTag == 1 ? food_sc_scs_record_jyzz : imgTag == 2 ? food_sc_scs_record_scxk : food_sc_scs_scmx;
                // The preview comes from the local copy, so it shows before the upload ends and
                // stays even if the upload fails.
                x.image().bind(img, new File(small).toURI().toString());
                uploadPic(imgTag, small);
            }
        }
    }

    /**
     * Sets imgTag from the tapped view before opening the selector with request code 200; the
     * sheet image falls to the default case and gets 3.
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_scs_record_layout_jyzz:
                    imgTag = 1;
                    break;
                case R.id.food_sc_scs_record_layout_scxk:
                    imgTag = 2;
                    break;
                default:
                    imgTag = 3;
                    break;
            }
            Intent intent = new Intent(CY_SCSRecordActivity.this, MultiImageSelector7Activity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("select_count_mode", 0);
            startActivityForResult(intent, 200);
        }
    };

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // edt_8 maps to 0 and any other view, here edt_10, to 1.
            choseTag = v.getId() == R.id.food_sc_scs_record_edt_8 ? 0 : 1;
            datePickerDialog.show();
        }
    };

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the picked date in the same yyyy-MM-dd pattern as mNowDay, so the two compare
            // by day.
            String date = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            // A day difference below zero is refused with a toast asking for today or later, and
            // the picker stays open.
            if (TimeTools.dateDiff(mNowDay, date, "yyyy-MM-dd", "day") < 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // choseTag from the last tap decides which licence date is set; both the posted value
            // and the shown text are updated.
            if (choseTag == 0) {
                time_jyzz = date;
                food_sc_scs_record_edt_8.setText(date);
            } else {
                time_scxk = date;
                food_sc_scs_record_edt_10.setText(date);
            }
            datePickerDialog.dismiss();
        }
    };
}
