/*
 * Runs the screen for entering one conformity-certificate record. The user fills a barcode, a
 * product name, two dates and two licence fields, then picks pictures, which are shrunk, saved
 * locally and uploaded; addData sends everything in one POST. Local paths are kept in bspLists and
 * server paths in success_image at matching positions, and submission is refused until every
 * position holds a server path. The barcode and product data arrive through two broadcast
 * receivers, which are registered in onCreate and unregistered in onDestroy. Both date fields
 * share one picker, and choseTag decides which field gets the picked date.
 */
package cn.mellavan.cybiz.app.ui.zjbg;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 合格证明
 */
public class CY_ZJBGRecordActivity extends CustomActivity {
  @ViewInject(R.id.ccwb_common_title_bar_tv_title)
  private TextView ccwb_common_title_bar_tv_title;
  @ViewInject(R.id.food_sc_edt_1)
  private EditText food_sc_edt_1;
  @ViewInject(R.id.food_sc_edt_2)
  private TextView food_sc_edt_2;
  @ViewInject(R.id.food_sc_edt_3)
  private EditText food_sc_edt_3;
@ViewInject(R.id.food_sc_edt_4)
  private EditText food_sc_edt_4;
  @ViewInject(R.id.food_sc_edt_5)
  private TextView food_sc_edt_5;
  @ViewInject(R.id.food_sc_edt_code)
  private TextView food_sc_edt_code;
  @ViewInject(R.id.app_common_img_qr)
  private ImageView app_common_img_qr;
  @ViewInject(R.id.food_sc_btn_add)
  private MaterialRippleLayout food_sc_btn_add;

  private String mNowDay;
  private DatePickerDialog datePickerDialog;
  /**
   * 0 sends the picked date to food_sc_edt_2 and 1 sends it to food_sc_edt_5;
   * showDateClickListener sets it just before the picker opens.
   */
  private int choseTag = 0;
  /**
   * Holds the comma-joined server paths sent as picpath; addData clears and rebuilds it on each
   * attempt.
   */
  private String buspicpath = "";
  private String id = "";
  private String accounttype = "1";
  private CodeReceiver codeReceiver;
  private CommonReceiver commonReceiver;
  private Intent intent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    setContentView(R.layout.food_cy_zjbg_record);
    // Binds zjScbgRv and zjScbgShowTv, and must run before initView, which uses both of them
    // straight away.
    ButterKnife.bind(this);
    // Both receivers stay registered from here until onDestroy, so broadcasts can fill the fields
    // at any time while the screen exists.
    codeIF();
    commonIF();
    initView();
  }

  private void initView() {
    // Fills the @ViewInject fields, and every listener and text call below depends on them being
    // set.
    x.view().inject(this);
    setProgressDialog();
    intent = getIntent();

    id = intent.getStringExtra("id");
    accounttype = intent.getStringExtra("accounttype");

    ccwb_common_title_bar_tv_title.setText("合格证明");
    // Today's date as yyyy-MM-dd, the reference against which dateSelectClickListener rejects a
    // picked date.
    mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    datePickerDialog = new DatePickerDialog(this);
    datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
    // The picker opens on the current day each time until the user moves it.
    datePickerDialog.date(calendar.getTimeInMillis());
    datePickerDialog.neutralAction("确定");
    datePickerDialog.negativeAction("取消");
    datePickerDialog.negativeActionClickListener(dateCloseClickListener);
    datePickerDialog.neutralActionClickListener(dateSelectClickListener);

    food_sc_edt_2.setOnClickListener(showDateClickListener);
    food_sc_edt_5.setOnClickListener(showDateClickListener);
    food_sc_edt_code.setOnClickListener(openCodeClickListener);
    food_sc_btn_add.setOnClickListener(addClickListener);
    app_common_img_qr.setOnClickListener(showQRClickListener);
    // The product name cannot be typed. Only CommonReceiver fills it, and addData refuses to
    // submit while it is empty.
    food_sc_edt_1.setEnabled(false);

    zjScbgShowTv.setVisibility(View.GONE);
    bspLists = new ArrayList<>();
    imagePickerAdapter = new ImagePickerAdapter(this);
    zjScbgRv.setAdapter(imagePickerAdapter);
    imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
      @Override
      public void onAddItemClick(View view, int position) {
        showAll();
      }
    });
    imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Remembered for the confirm button in initDelete, which removes this position from both
        // lists.
        mPosition = position;
        initDelete();
      }
    });

    zjScbgShowTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With pictures present it enlarges them starting at index 0; with none it only shows a
        // toast.
        if (bspLists != null && bspLists.size() > 0) {
          View view = LayoutInflater.from(CY_ZJBGRecordActivity.this).inflate(R.layout.popupitem, null, false);
          ImageUtil.enlargeImage(CY_ZJBGRecordActivity.this, view, bspLists, 0);
        } else {
          Toast.makeText(CY_ZJBGRecordActivity.this, "请先上传图片", Toast.LENGTH_SHORT).show();
        }
      }
    });

    StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_3,60);
    StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_4,30);
    StringTool.updateLabelTextView(CY_ZJBGRecordActivity.this, new int[]{R.id.zj_txm_tv,R.id.zj_spmc_tv,R.id.zj_scrq_tv,R.id.zj_scbg_tv,R.id.zj_zjbgbh_tv,R.id.zj_qfrq_tv});

  }

  private void initDelete() {
    new TUIKitDialog(CY_ZJBGRecordActivity.this)
        .builder()
        .setCancelable(true)
        .setCancelOutside(true)
        .setTitle("您确定要删除么？")
        .setDialogWidth(0.75f)
        .setPositiveButton("确定", new View.OnClickListener() {
          @Override
          public void onClick(View arg0) {
            // success_image holds one entry per picture in bspLists, so both are removed at the
            // same position.
            success_image.remove(mPosition);
            bspLists.remove(mPosition);
            imagePickerAdapter.notifyDataSetChanged();
          }
        })
        .setNegativeButton("取消", new View.OnClickListener() {
          @Override
          public void onClick(View arg0) {
          }
        })
        .show();
  }

  private void showAll() {
    // The picture selector opens only after the camera permission is granted; on denial nothing
    // happens and no selector appears.
    checkpressmision(new String[]{
        Manifest.permission.CAMERA
    }, new CustomActivity.PermissionListener() {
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
   * 上传图片
   */
  private void choseItemsByPic() {
    showImage();
  }

  private void showImage() {
    Intent intent = new Intent(this, MultiImageSelector7Activity.class);
    intent.putExtra("show_camera", true);
    intent.putExtra("select_count_mode", 0);
    // Request code 200 is the only one onActivityResult handles.
    startActivityForResult(intent, 200);
  }

  private void setProgressDialog() {
    // One dialog is shared by the uploads and by submission, and each caller sets its own message
    // before calling show().
    progressDialog = new ProgressDialog(this);
    progressDialog.setTitle("系统提示");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage("获取详细信息中....");
    progressDialog.setCancelable(true);
  }

  /**
   * Uploads one local file as a multipart "file_upload" part; on success the server path from msg
   * is stored in success_image at that picture's position.
   */
  private void uploadPic(final String path) {
    String url = SystemConfig.URL.webuploader;
    LogUtil.e("url", url);

    progressDialog.setMessage("正在上传图片，请稍候");
    progressDialog.show();

    RequestParams params = new RequestParams(url);
    // Multipart is needed so the File body parameter is sent as a file part named file_upload.
    params.setMultipart(true);

    params.addBodyParameter("file_upload", new File(path));

    x.http().post(params, new Callback.CommonCallback<String>() {
      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.e("HTTPERROR", ex.toString());
        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
        // After a failed upload that picture's success_image entry stays empty. addData then keeps
        // refusing until the picture is deleted or a new selection uploads the list again.
        progressDialog.cancel();
      }

      @Override
      public void onSuccess(String result) {
        LogUtil.e("json", result);
        progressDialog.cancel();
        try {
          // A null msg throws inside this try; like a parse failure, it is only logged and leaves
          // the entry empty.
          ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
          if (imageUploadEntity != null) {
            // An empty msg leaves that picture's entry empty; a path is stored at the first still
            // empty position of that picture (two pictures saved in the same second share a name).
            if (imageUploadEntity.getMsg().length() > 0) {
              for (int i = 0; i < bspLists.size() && i < success_image.size(); i++) {
                if (bspLists.get(i).equals(path) && success_image.get(i).length() == 0) {
                  success_image.set(i, imageUploadEntity.getMsg());
                  break;
                }
              }
              Toast.makeText(CY_ZJBGRecordActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
            }
          } else {
            // A body that does not parse leaves the empty entry so the position is still taken.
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

  /**
   * 增加记录
   */
  private void addData() {
    // At least three local pictures are required, and each must have finished uploading.
    if (bspLists.size() < 3) {
      Toast.makeText(CY_ZJBGRecordActivity.this, "请您至少长传三张照片", Toast.LENGTH_SHORT).show();
    } else {
      if (success_image == null || success_image.size() != bspLists.size() || success_image.contains("")) {
        Toast.makeText(CY_ZJBGRecordActivity.this, "图片尚未全部上传成功，请稍候", Toast.LENGTH_SHORT).show();
        return;
      }
      // The joined path is rebuilt on each attempt from the current uploaded paths.
      buspicpath = "";
      if (TextUtils.isEmpty(buspicpath)) {
        // Both branches use the same order, but they differ at the end: ["a","b"] gives "a,b"
        // through String.join and "a,b," through the loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          buspicpath = String.join(",", success_image);
        } else {
          for (int i = 0; i < success_image.size(); i++) {
            buspicpath = buspicpath + success_image.get(i) + ",";
          }
        }
      }
      LogUtil.e("tag", "buspicpath:" + buspicpath);

      // The field checks run only after the picture checks pass, so a missing barcode is reported
      // only once every picture has uploaded.
      if (food_sc_edt_code.getText().toString().length() == 0) {
        Toast.makeText(CY_ZJBGRecordActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
        return;
      }
      if (food_sc_edt_1.getText().toString().length() == 0) {
        Toast.makeText(CY_ZJBGRecordActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
        return;
      }
      String url = SystemConfig.URL.CY_ZJBG_ADD;
      RequestParams params = new RequestParams(url);
      // The user id and key are read from shared preferences on every submit, not cached in the
      // activity.
      params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_ZJBGRecordActivity.this, "userid"));
      params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_ZJBGRecordActivity.this, "userkey"));
      params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
      params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
      params.addBodyParameter("lotnumber", food_sc_edt_2.getText().toString());
      params.addBodyParameter("licname", food_sc_edt_3.getText().toString());
      params.addBodyParameter("licno", food_sc_edt_4.getText().toString());
      params.addBodyParameter("licexpiry", food_sc_edt_5.getText().toString());
      params.addBodyParameter("picpath", buspicpath);
      params.addBodyParameter("lictype", "3");
      LogUtil.e("params", params.toString());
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
            // When the flag is true, the server message is shown and the screen closes; otherwise
            // the message is shown and the input stays for another try.
            if (baseEntity.isTerminalExistFlag()) {
              Toast.makeText(CY_ZJBGRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
              finish();
            } else {
              Toast.makeText(CY_ZJBGRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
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

  private View.OnClickListener openCodeClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Intent intent = new Intent(CY_ZJBGRecordActivity.this, CY_ZJBGSPListActivity.class);
      // The list screen starts with an empty code and no result is awaited here; in this activity
      // only the two receivers write the barcode and product fields.
      intent.putExtra("code", "");
      startActivity(intent);
    }
  };

  private View.OnClickListener showQRClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The scanner is started without awaiting a result; CodeReceiver writes the barcode when a
      // qrcode broadcast arrives.
      Intent intent = new Intent(CY_ZJBGRecordActivity.this, CaptureActivity.class);
      startActivity(intent);
    }
  };

  private View.OnClickListener addClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      addData();
    }
  };

  private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Closes the picker without changing either date field.
      datePickerDialog.dismiss();
    }
  };

  private View.OnClickListener showDateClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Records which field was tapped so that the shared picker's confirm button knows where to
      // write.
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

  private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
      // A positive day difference between today and the picked date rejects the pick and keeps the
      // picker open. Zero or a negative difference writes the date to the field chosen by choseTag
      // and closes the picker.
      long format = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
      LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + format);
      if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
        Toast.makeText(getApplicationContext(), "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
      } else {
        if (choseTag == 0) {
          food_sc_edt_2.setText(time);
        } else if (choseTag == 1) {
          food_sc_edt_5.setText(time);
        }
        datePickerDialog.dismiss();
      }
    }
  };

  private class CodeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      LogUtil.e("ServiceAction", intent.getAction());
      // Only the qrcode action is handled, and its result extra replaces the barcode text.
      if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
        String code = intent.getStringExtra("result");
        food_sc_edt_code.setText(code);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 200 && resultCode == RESULT_OK) {
      //浏览图片
      List<String> Path = data.getStringArrayListExtra("select_result");
      // Each picked file is shrunk within 480 by 800, then saved as a timestamp to the second
      // followed by its index j, so one batch gives names ending 0.jpg, 1.jpg and so on. New paths
      // are appended, so earlier pictures stay in the list.
      for (int j = 0; j < Path.size(); j++) {
        String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
            .format(new Date()) + j + ".jpg";
        int imageWidth = 480;
        int imageHeight = 800;
        Bitmap bitmap = ImageUtil.getSmallBitmap(Path.get(j), imageWidth, imageHeight);
        ImageUtil.savaImage(CY_ZJBGRecordActivity.this, bitmap, strImgPath + fileName);
        bspLists.add(strImgPath + fileName);
      }
      imagePickerAdapter.setImages(bspLists);
      // initImage uploads the whole of bspLists again, including pictures from earlier selections,
      // and gives each one a fresh empty entry.
      initImage();
    }
  }

  private void initImage() {
    // A new list is made on each selection; uploads run in parallel, and each path is stored at
    // its picture's position, which stays empty until that upload succeeds.
    success_image = new ArrayList<>();
    for (int i = 0; i < bspLists.size(); i++) {
      success_image.add("");
      uploadPic(bspLists.get(i));
    }
  }

  private class CommonReceiver extends BroadcastReceiver {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onReceive(Context context, Intent intent) {
      LogUtil.e("ServiceAction", intent.getAction());
      if (intent.getAction().equals("cn.mellavan.scbiz.common")) {
        String[] result = intent.getStringArrayExtra("result");
        // Index 4 is read, so arrays shorter than five are ignored. Index 1 goes to the product
        // name, index 2 is trimmed by cutTime into food_sc_edt_2, and index 4 goes to the barcode.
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

  private void codeIF() {
    codeReceiver = new CodeReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("cn.mellavan.scbiz.qrcode");
    registerReceiver(codeReceiver, intentFilter);
  }

  private void commonIF() {
    commonReceiver = new CommonReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("cn.mellavan.scbiz.common");
    registerReceiver(commonReceiver, intentFilter);
  }

  @Override
  public void onDestroy() {
    // unregisterReceiver throws for a receiver that is not registered; the catch makes sure
    // super.onDestroy() is still reached.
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
    PopupWindow mPopupWindow = ImageUtil.mPopupWindow;
    // The enlarged-picture popup is held in a static field of ImageUtil, so Back closes it first
    // and leaves the screen only when no popup is showing.
    if (mPopupWindow != null && mPopupWindow.isShowing()) {
      mPopupWindow.dismiss();
    } else {
      super.onBackPressed();
    }
  }

  private ImagePickerAdapter imagePickerAdapter;
  private ProgressDialog progressDialog;
  @BindView(R.id.zj_scbg_rv)
  RecyclerView zjScbgRv;
  @BindView(R.id.zj_scbg_show_tv)
  TextView zjScbgShowTv;
  /**
   * Server paths parallel to bspLists, where an empty string means not yet uploaded. initImage
   * creates the list, so it is null before the first selection.
   */
  private ArrayList<String> success_image;
  /**
   * Paths of the locally saved, shrunk copies, in the order the adapter shows them.
   */
  private ArrayList<String> bspLists;
  private int mPosition;
}
