/*
 * Loads one producer filing by the "id" intent extra, shows it in an editable form, and posts the
 * edited values back to the server. onCreate registers the scan-result receiver, then initView
 * injects the views, wires the listeners and starts getData, whose success callback parses the
 * reply into scsRecordEntity and lets bindView fill the form and seed the two stored picture
 * paths. A photo pick goes from choserImgClickListener through the picker (request 200) to
 * onActivityResult, addPicView and uploadPic, which replaces the stored path for one slot.
 * Submitting runs addClickListener, then addData, which finishes the screen when the server
 * reports success. All three requests share one progressDialog and change its message before
 * showing it.
 */
package cn.mellavan.scbiz.app.ui.sh;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.PicUploadImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSRecordEntity;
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
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 生产商备案信息修改
 */

@SuppressLint("NonConstantResourceId")
public class SC_SCSRecordUpdateActivity extends CustomActivity {

  /**
   * Title text, set in initView.
   */
  @ViewInject(R.id.ccwb_common_title_bar_tv_title) private TextView ccwb_common_title_bar_tv_title;

  @ViewInject(R.id.food_sc_scs_record_edt_1) private EditText  food_sc_scs_record_edt_1;//企业名称
  @ViewInject(R.id.food_sc_scs_record_edt_2) private EditText  food_sc_scs_record_edt_2;//负责人姓名
  @ViewInject(R.id.food_sc_scs_record_edt_3) private EditText  food_sc_scs_record_edt_3;//营业执照编号
  @ViewInject(R.id.food_sc_scs_record_edt_4) private EditText  food_sc_scs_record_edt_4;//经营地址
  @ViewInject(R.id.food_sc_scs_record_edt_5) private EditText  food_sc_scs_record_edt_5;//联系电话
  @ViewInject(R.id.food_sc_scs_record_btn_add) private MaterialRippleLayout food_sc_scs_record_btn_add;//提交按钮

  @ViewInject(R.id.app_common_img_qr) private ImageView app_common_img_qr;//扫码
  @ViewInject(R.id.food_sc_scs_record_edt_8) private TextView food_sc_scs_record_edt_8;//营业执照到期日期
  @ViewInject(R.id.food_sc_scs_record_edt_9) private EditText food_sc_scs_record_edt_9;//生产许可证编号
  @ViewInject(R.id.food_sc_scs_record_edt_10) private TextView food_sc_scs_record_edt_10;//生产许可到期

  @ViewInject(R.id.food_sc_scs_record_jyzz) private ImageView food_sc_scs_record_jyzz;//营业执照照片
  @ViewInject(R.id.food_sc_scs_record_layout_jyzz) private FrameLayout food_sc_scs_record_layout_jyzz;//营业执照照片选择
  @ViewInject(R.id.food_sc_scs_record_scxk) private ImageView food_sc_scs_record_scxk;//生产许可证照片
  @ViewInject(R.id.food_sc_scs_record_layout_scxk) private FrameLayout food_sc_scs_record_layout_scxk;//生产许可证照片选择

  @ViewInject(R.id.food_sc_scs_record_edt_code) private EditText food_sc_scs_record_edt_code;//搜索框


  //Dialog
  private ProgressDialog progressDialog;

  /**
   * Raw expiry values, written by bindView and by dateSelectClickListener; addData sends the
   * visible text of food_sc_scs_record_edt_8 and food_sc_scs_record_edt_10 rather than these
   * strings.
   */
  private String time_jyzz = "";//营业执照日期
  private String time_scxk = "";//生产许可证日期
  private DatePickerDialog datePickerDialog;

  //扫码结果广播
  private CodeReceiver codeReceiver;

  // 当前日期
  private String mNowDay;

  /**
   * One DatePickerDialog serves both dates, so showDateClickListener sets this before showing it
   * and dateSelectClickListener reads it to choose the target field.
   */
  private int choseTag = 0;//日期选择标记：0营业执照，1生产许可证

  /**
   * Local paths of the compressed copies, set in addPicView just before they are uploaded.
   */
  private String imgYYZZ = "";
  private String imgJYXKZ = "";

  /**
   * Server-side picture paths that addData sends; bindView seeds them from the loaded record, and
   * a finished upload replaces or clears them.
   */
  private String buspicpath = "";
  private String licpicpath = "";

  /**
   * Read by addPicView to pick the photo slot; it starts at 1, and any value other than 1 goes to
   * the production licence slot.
   */
  private int imgTag = 1;//图片上传标记
  private Intent intent;
  /**
   * Record key taken from the "id" extra and sent by both getData and addData; it is null when the
   * extra is absent.
   */
  private String id = "";

  /**
   * Stays null until getData succeeds; bindView reads it without a null check.
   */
  private SC_SCSRecordEntity scsRecordEntity;

  /**
   * Shows upload_icon when loading fails; bindView applies it to the business licence image only.
   */
  ImageOptions options = new ImageOptions.Builder()
      .setFailureDrawableId(R.drawable.upload_icon).setUseMemCache(true).setIgnoreGif(false)
      .build();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ADJUST_PAN moves the window rather than resizing it, so the lower inputs stay visible when
    // the keyboard opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    setContentView(R.layout.food_sc_scs_record);
    // Registered before initView, so a scan broadcast can reach the receiver as soon as the screen
    // exists; onDestroy undoes it.
    codeIF();
    initView();
  }

  private void initView() {
    // Every @ViewInject field is null until this runs, so it must come before any view access
    // below.
    x.view().inject(this);
    // Must precede getData, which shows this dialog.
    setProgressDialog();
    intent = getIntent();
    id = intent.getStringExtra("id");
    ccwb_common_title_bar_tv_title.setText("生产商备案");
    // Today's date in the same pattern the picker returns, used as the lower bound for expiry
    // dates.
    mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    datePickerDialog = new DatePickerDialog(this);
    datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
    datePickerDialog.date(calendar.getTimeInMillis());
    // Confirmation is the neutral button, so dateSelectClickListener is attached as the neutral
    // listener.
    datePickerDialog.neutralAction("确定");
    datePickerDialog.negativeAction("取消");
    datePickerDialog.negativeActionClickListener(dateCloseClickListener);
    datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    // Both date fields share one listener, which tells them apart by view id.
    food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
    food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);

    //查询点击事件
    food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);

    //上传照片
    food_sc_scs_record_layout_jyzz.setOnClickListener(choserImgClickListener);
    food_sc_scs_record_layout_scxk.setOnClickListener(choserImgClickListener);

    food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
    app_common_img_qr.setOnClickListener(showQRClickListener);
    // The scan icon is hidden, so showQRClickListener cannot be triggered by a tap while it is
    // GONE.
    app_common_img_qr.setVisibility(View.GONE);

    // Applies StringTool's input limit to the text fields, with maximum lengths of 80, 15, 30, 60
    // and 30; the phone field gets no such limit.
    StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
    StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
    StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
    StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 60);
    StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);

    // The request is asynchronous, so the fields stay empty until bindView runs in the success
    // callback.
    getData();
    StringTool.updateLabelTextView(this,
        new int[] { R.id.tv_jydz, R.id.scs_qymc_tv, R.id.scs_fzr_tv, R.id.scs_yyzzh_tv,
            R.id.scs_scyyzz_tv, R.id.scs_yxq1_tv, R.id.scs_scxkz_tv, R.id.scs_xkbh_tv,
            R.id.scs_yxq2_tv, R.id.scs_lxdh_tv });
  }

  private void bindView() {
    // The registration number fills both the search box and food_sc_scs_record_edt_3. That field
    // and the company name are then disabled, so addData sends them unchanged.
    food_sc_scs_record_edt_code.setText(scsRecordEntity.getListObject().getRegno());
    food_sc_scs_record_edt_1.setText(scsRecordEntity.getListObject().getEntname());
    food_sc_scs_record_edt_1.setEnabled(false);
    food_sc_scs_record_edt_2.setText(scsRecordEntity.getListObject().getFzr());
    food_sc_scs_record_edt_3.setText(scsRecordEntity.getListObject().getRegno());
    food_sc_scs_record_edt_3.setEnabled(false);
    food_sc_scs_record_edt_4.setText(scsRecordEntity.getListObject().getAddr());
    food_sc_scs_record_edt_5.setText(scsRecordEntity.getListObject().getPhone());
    // Each licence entry is matched by lictype. "1" fills the production licence number, date and
    // picture, and "5" fills the business licence date and picture. Other types are skipped, and
    // when a type repeats, the last entry wins. A null lictype throws, which getData's catch
    // absorbs, leaving later entries unbound.
    for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
      if (scsRecordEntity.getData().get(i).getLictype().equals("1")) {
        // The stored path is the StringTool.updatePicPath form, which is what addData resends if
        // no new photo is uploaded, while the image view loads the raw picpath.
        licpicpath =
            StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
        LogUtil.e("pic", licpicpath);
        // The text shows the expiry passed through TimeTools.cutTime, while time_scxk keeps the
        // raw value.
        food_sc_scs_record_edt_10.setText(
            TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
        food_sc_scs_record_edt_9.setText(scsRecordEntity.getData().get(i).getLicno());
        x.image().bind(food_sc_scs_record_scxk, scsRecordEntity.getData().get(i).getPicpath());
        time_scxk = scsRecordEntity.getData().get(i).getLicexpiry();
      } else if (scsRecordEntity.getData().get(i).getLictype().equals("5")) {
        buspicpath =
            StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
        LogUtil.e("pic", buspicpath);
        food_sc_scs_record_edt_8.setText(
            TimeTools.cutTime(scsRecordEntity.getData().get(i).getLicexpiry()));
        x.image()
            .bind(food_sc_scs_record_jyzz, scsRecordEntity.getData().get(i).getPicpath(),
                options);
        time_jyzz = scsRecordEntity.getData().get(i).getLicexpiry();
      }
    }
  }

  // 搜索框回车监听
  private EditText.OnKeyListener searchKeyListener = new EditText.OnKeyListener() {
    // Only ENTER is handled. With fewer than 2 characters a toast appears; otherwise the keyboard
    // is hidden and no query is sent. Returning false lets the EditText still process the key
    // itself.
    @Override public boolean onKey(View view, int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
        if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
          Toast.makeText(SC_SCSRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG)
              .show();
        } else {
          InputMethodManager imm =
              (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
        }
      }
      return false;
    }
  };

  // 日期控件取消按钮的监听
  private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      datePickerDialog.dismiss();
    }
  };

  // 营业执照 生产许可日期选择按钮点击
  private View.OnClickListener showDateClickListener = new View.OnClickListener() {
    // An id matching neither case leaves choseTag at its previous value.
    @Override public void onClick(View view) {
      switch (view.getId()) {
        case R.id.food_sc_scs_record_edt_8:
          choseTag = 0;
          break;
        case R.id.food_sc_scs_record_edt_10:
          choseTag = 1;
          break;
      }
      datePickerDialog.show();
    }
  };

  // 日期控件完成按钮的监听
  private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
    public void onClick(View v) {

      // time_jyzz is assigned before the check, so a rejected pick still replaces it, while the
      // visible text keeps the last accepted date.
      if (choseTag == 0) {
        time_jyzz =
            datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
        // dateDiff from today to the picked day: yesterday gives -1 and is rejected with the
        // dialog left open; today gives 0 and is accepted.
        if (TimeTools.dateDiff(mNowDay, time_jyzz, "yyyy-MM-dd", "day") < 0) {
          Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT)
              .show();
          return;
        }
        food_sc_scs_record_edt_8.setText(time_jyzz);
      } else {
        time_scxk =
            datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
        if (TimeTools.dateDiff(mNowDay, time_scxk, "yyyy-MM-dd", "day") < 0) {
          Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT)
              .show();
          return;
        }
        food_sc_scs_record_edt_10.setText(time_scxk);
      }
      // Reached only when a date was accepted; a rejected pick returns early and the dialog stays
      // up.
      datePickerDialog.dismiss();
    }
  };

  // 打开二维码扫描
  private View.OnClickListener showQRClickListener = new View.OnClickListener() {

    @Override public void onClick(View view) {
      // The scan result does not come back through onActivityResult; it arrives as a broadcast
      // handled by CodeReceiver.
      Intent intent = new Intent(SC_SCSRecordUpdateActivity.this, CaptureActivity.class);
      startActivity(intent);
    }
  };

  // 提交数据点击
  private View.OnClickListener addClickListener = new View.OnClickListener() {

    @Override public void onClick(View view) {
      // The phone is checked before addData checks the address, so the address message can only
      // appear once the phone passes StringTool.isMobileNumber.
      String phone = food_sc_scs_record_edt_5.getText().toString();
      if (!StringTool.isMobileNumber(phone)) {
        Toast.makeText(getApplicationContext(), "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
      } else {
        addData();
      }
    }
  };

  //选择证照照片
  private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      switch (view.getId()) {
        case R.id.food_sc_scs_record_layout_jyzz:
          imgTag = 1;
          choseItemsByPic();
          break;
        case R.id.food_sc_scs_record_layout_scxk:
          imgTag = 2;
          choseItemsByPic();
          break;
      }
    }
  };

  /**
   * Cancels the shared dialog and logs the JSON it is handed.
   */
  private PicUploadImp picUploadImp = new PicUploadImp() {
    @Override public void getPicJson(String json) {
      progressDialog.cancel();
      LogUtil.e("json", json);
    }
  };

  /**
   * 相册选择
   */
  private void choseItemsByPic() {
    showImage();
  }

  private void showImage() {
    Intent intent = new Intent(this, MultiImageSelector7Activity.class);
    // 是否显示相机
    intent.putExtra("show_camera", true);
    // 选择模式
    intent.putExtra("select_count_mode", 0);
    // Request code 200 must match the check in onActivityResult, or the picked images are ignored.
    startActivityForResult(intent, 200);
  }

  //初始化进度对话框
  private void setProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setTitle("系统提示");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage("获取详细信息中....");
    // Cancelable means Back hides the spinner, but the pending request still completes and its
    // callbacks still run.
    progressDialog.setCancelable(true);
  }

  /**
   * Uploads one image and stores the server's returned path in buspicpath (type 1) or licpicpath
   * (type 2). Those fields are sent by addData. On a network error the previous path is kept. An
   * empty msg also keeps the previous path, and only a null parse result or a missing msg clears
   * it.
   */
  private void uploadPic(int type, String path) {
    // The upload endpoint answers with the stored server path in msg.
    String url = SystemConfig.URL.webuploader;
    LogUtil.e("url", url);
    progressDialog.setMessage("正在上传图片，请稍候");
    progressDialog.show();
    RequestParams params = new RequestParams(url);
    // Multipart is required to send the file body under the "file_upload" part name.
    params.setMultipart(true);
    params.addBodyParameter("file_upload", new File(path));
    x.http().post(params, new Callback.CommonCallback<String>() {
      @Override public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.e("HTTPERROR", ex.toString());
        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
        progressDialog.cancel();
      }

      @Override public void onSuccess(String result) {
        LogUtil.e("json", result);
        progressDialog.cancel();
        try {
          ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result,
              ImageUploadEntity.class);
          if (imageUploadEntity != null) {
            // getMsg() returning null throws here, which lands in the catch and clears the slot.
            if (imageUploadEntity.getMsg().length() > 0) {
              if (type == 1) {//营业执照
                buspicpath = imageUploadEntity.getMsg();
              } else if (type == 2) {//生产许可证
                licpicpath = imageUploadEntity.getMsg();
              }
            }
          } else {
            clearPicPath(type);
          }
        } catch (Exception e) {
          e.printStackTrace();
          LogUtil.e("error", e.toString());
          clearPicPath(type);
          Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
        }
      }

      @Override public void onCancelled(CancelledException cex) {

      }

      @Override public void onFinished() {

      }
    });
  }

  /** Clears the stored server path of the slot that type names. */
  private void clearPicPath(int type) {
    if (type == 1) {//营业执照
      buspicpath = "";
    } else if (type == 2) {//生产许可证
      licpicpath = "";
    }
  }

  /**
   * 添加数据
   */
  private void addData() {
    // Only the address is checked for emptiness; every other field may be sent empty.
    if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
      Toast.makeText(this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
    } else {
      String url = SystemConfig.URL.SC_GetUpdateManinfo;
      RequestParams params = new RequestParams(url);
      params.addBodyParameter("id", id);
      // Credentials come from shared preferences saved elsewhere; missing keys are sent as
      // whatever SystemUtils returns.
      params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
      params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
      params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText().toString());
      params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText().toString());
      params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText().toString());
      params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText().toString());
      params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText().toString());
      // Dates go out as displayed: cutTime output from bindView, or yyyy-MM-dd from the picker.
      params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8.getText().toString());
      params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText().toString());
      params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10.getText().toString());
      // These hold the value from bindView or from the last upload that finished; an upload still
      // in flight leaves the earlier value here.
      params.addBodyParameter("buspicpath", buspicpath);
      params.addBodyParameter("licpicpath", licpicpath);

      LogUtil.e("url", url);

      progressDialog.setMessage("正在提交数据，请稍候");
      progressDialog.show();
      x.http().post(params, new Callback.CommonCallback<String>() {
        @Override public void onError(Throwable ex, boolean isOnCallback) {
          LogUtil.e("HTTPERROR", ex.toString());
          Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
          progressDialog.cancel();
        }

        @Override public void onSuccess(String result) {
          LogUtil.e("json", result);
          progressDialog.cancel();
          try {
            BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
            // A true flag counts as success: the server message is shown and the screen closes.
            // Otherwise the message is shown and the form stays open for another try. A null parse
            // result throws and is only logged.
            if (baseEntity.isTerminalExistFlag()) {
              Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                  .show();
              finish();
            } else {
              Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                  .show();
            }
          } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("error", e.toString());
          }
        }

        @Override public void onCancelled(CancelledException cex) {

        }

        @Override public void onFinished() {

        }
      });
    }
  }

  /**
   * Shows the local file first through a file URI so the user sees it immediately, then uploads it
   * into the slot chosen by imgTag.
   */
  private void addPicView(String picpath) {
    if (imgTag == 1) {
      imgYYZZ = picpath;
      x.image().bind(food_sc_scs_record_jyzz, new File(picpath).toURI().toString());
      uploadPic(1, imgYYZZ);
    } else {
      imgJYXKZ = picpath;
      x.image().bind(food_sc_scs_record_scxk, new File(picpath).toURI().toString());
      uploadPic(2, imgJYXKZ);
    }
  }

  /**
   * Each selected image is downscaled by ImageUtil.getSmallBitmap against a 480 by 800 bound and
   * saved under FILERESOURCES. The file name is a seconds timestamp plus the index, so the second
   * image picked in a given second ends in "1.jpg". The index keeps names distinct within one
   * batch.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 200 && resultCode == RESULT_OK) {
      // Get the result list of select image paths
      List<String> pathList = data.getStringArrayListExtra("select_result");
      List<String> pathArr = new ArrayList<>();
      for (int i = 0; i < pathList.size(); i++) {
        String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
        String strPicName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
        int width = 480;
        int height = 800;
        Bitmap bitmap = ImageUtil.getSmallBitmap(pathList.get(i), width, height);//压缩图片
        ImageUtil.savaImage(this, bitmap, strImgPath + strPicName);
        pathArr.add(strImgPath + strPicName);
      }
      if (pathArr.size() > 0) {
        // Several picks all go to the same slot, because imgTag is unchanged, and whichever upload
        // finishes last sets the stored path.
        for (int i = 0; i < pathArr.size(); i++) {
          addPicView(pathArr.get(i));
        }
      }
    }
  }

  /**
   * Listens for "cn.mellavan.scbiz.qrcode" broadcasts that carry the scan result in the
   * "result" extra. It must be unregistered in onDestroy.
   */
  private void codeIF() {
    codeReceiver = new CodeReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("cn.mellavan.scbiz.qrcode");
    registerReceiver(codeReceiver, filter);
  }

  private class CodeReceiver extends BroadcastReceiver {
    /**
     * Writes the "result" extra into the search box; it does not fill the other fields.
     */
    @Override public void onReceive(Context context, Intent intent) {
      LogUtil.e("ServiceAction", intent.getAction());
      if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
        String qrdata = intent.getStringExtra("result");
        food_sc_scs_record_edt_code.setText(qrdata);
      }
    }
  }

  @Override public void onDestroy() {
    try {
      // unregisterReceiver throws if the receiver is not registered, so the failure is caught and
      // super.onDestroy still runs.
      unregisterReceiver(codeReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  /**
   * 根据id获取数据
   */
  private void getData() {
    // Fetches the record for id with the user's credentials. A network error only shows a toast,
    // and a parse or bind failure is only logged, leaving the form empty in both cases.
    String url = SystemConfig.URL.SC_getMeEnterlDetial;
    RequestParams params = new RequestParams(url);
    params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
    params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
    params.addBodyParameter("id", id);
    LogUtil.e("url", url);
    progressDialog.setMessage("正在获取详细信息，请稍候");
    progressDialog.show();
    x.http().post(params, new Callback.CommonCallback<String>() {
      @Override public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.e("HTTPERROR", ex.toString());
        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
        progressDialog.cancel();
      }

      @Override public void onSuccess(String result) {
        LogUtil.e("json", result);
        progressDialog.cancel();
        try {
          // A null parse result makes bindView throw, and the catch below absorbs it.
          scsRecordEntity = JSONHelper.getObject(result, SC_SCSRecordEntity.class);
          bindView();
        } catch (Exception e) {
          e.printStackTrace();
          LogUtil.e("error", e.toString());
        }
      }

      @Override public void onCancelled(CancelledException cex) {

      }

      @Override public void onFinished() {

      }
    });
  }
}
