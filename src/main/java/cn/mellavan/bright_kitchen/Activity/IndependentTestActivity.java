/*
 * Collects the examinee's identity and an anti-counterfeit photo, then asks the server to start an
 * exam. Values arrive through the launching Intent, and an optional serialized exam bean overrides
 * several of them before initView fills the form. A camera result is either watermarked on a
 * worker thread and passed to uploadPic through mHandler, or composed with a background image by
 * makeWaterPicV2 and then uploaded. A successful upload stores the server-returned path in
 * picPath. initActionTest checks picPath and the form; actionTest then posts everything and, on
 * success, opens ActionTestActivity and finishes. Fields such as id, examertype, nameType, picPath
 * and time are shared state that several steps write and the final request reads.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.ActionTestBean;
import cn.mellavan.bright_kitchen.bean.OnlinetestBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.IDCard;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import io.vov.vitamio.utils.DateUtils;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 独立测试
 */
public class IndependentTestActivity extends CustomActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.test_title_tv)
    TextView testTitleTv;
    @BindView(R.id.test_enterprise_tv)
    TextView testEnterpriseTv;
    @BindView(R.id.test_personnel_tv)
    TextView testPersonnelTv;
    @BindView(R.id.test_type_et)
    EditText testTypeEt;
    @BindView(R.id.test_iv)
    ImageView testIv;
    @BindView(R.id.test_name_et)
    EditText testNameEt;
    @BindView(R.id.test_id_number_et)
    EditText testIdNumberEt;
    @BindView(R.id.action_test)
    TextView actionTest;
    @BindView(R.id.test_personnel_layout)
    LinearLayout test_personnel_layout;

    @BindView(R.id.test_orgcode_tv)
    TextView test_orgcode_tv;
    @BindView(R.id.test_orgcode_tv_tv)
    TextView test_orgcode_tv_tv;
    @BindView(R.id.test_endline_tv)
    TextView test_endline_tv;
    @BindView(R.id.test_tip_tv)
    TextView test_tip_tv;

    @BindView(R.id.exam_layout)
    LinearLayout exam_layout;
    /**
     * id is sent as spexampaperId and forwarded as "id" in the non-independent flow; examid is
     * only forwarded to ActionTestActivity.
     */
    private String id,examid;
    /**
     * Sent as qyuserid; it stays 0 when neither the extra nor a bean supplies it.
     */
    private int userid;
    private String examiner = "";
    private String examtitle = "";
    /**
     * examcount comes from the "examTotal" extra, defaults to 5, and only feeds the
     * independent-mode tip text together with alreadyTotal.
     */
    private int examcount, alreadyTotal;
    private String idcard = "";
    /**
     * Server path of the uploaded photo, taken from the upload response message. While it is
     * empty, the exam cannot start unless EVN is 1.
     */
    private String picPath;
    private String time;
    private String examtype = "";
    /**
     * The value "Independent" switches the screen into independent mode, which changes the tip
     * text, the request parameters and the id forwarded after success.
     */
    private String from = "";
    /**
     * Display label for the examinee type, set from examertype or from the picker result; it is
     * sent as eyType.
     */
    private String nameType = "";
    private String orgname = "";
    private ProgressDialog progressDialog;
    private String mLat;
    private String mLang;
    private String mAddr = "";
    /**
     * Final composite made by makeWaterPicV2; zipPic() reads it for the non-6/8 preview, so it
     * must be set before that preview runs.
     */
    private Bitmap pitchBitmap;
    /**
     * waterStringDate and waterText are filled by makeWaterString and must exist before
     * makeWaterPicV2 draws them.
     */
    String waterStringDate;
    String waterText = "";
    private OnlinetestBean.DataListBean bean;
    private String passpoint = "";
    private String totalpoint = "";
    private String endtime = "";
    /**
     * Examinee type code "1", "2" or "3". When a bean supplies null it becomes "3"; without a bean
     * it keeps its initial empty string.
     */
    private String examertype = "";
    private String sponsortype = "";

    @BindView(R.id.verify_layout)
    LinearLayout verifyLayout;

    private String svrcode;

    /**
     * Local image shown in the preview and opened by the "view" link; it comes from the "imgPath"
     * extra or is overwritten by merge with the saved watermarked file.
     */
    private String imgPath;

    @BindView(R.id.scs_ckdt_tv)
    TextView scs_ckdt_tv;


    /**
     * Read from the Intent only when EVN is 6 or 8, otherwise it stays empty; it is forwarded
     * unchanged to ActionTestActivity.
     */
    private   String  lastid = "";

    /**
     * Created during construction on the main thread, so the worker thread in merge can post to it
     * and uploadPic then runs on the UI thread. what == 100 marks a selfie (zipai true) and any
     * other value a non-selfie; uploads happen only when EVN is 6 or 8.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            if (msg.what == 100) {
                if(SystemConfig.EVN == 6||SystemConfig.EVN == 8){
                    uploadPic((String) msg.obj,true);
                }

            } else {
                if(SystemConfig.EVN == 6||SystemConfig.EVN == 8)
                    uploadPic((String) msg.obj,false);
            }

        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initTitleBar and initView, because both write to bound
        // views that are null until binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_independent_test);
        ButterKnife.bind(this);
        setProgressDialog();
        initTitleBar();
        initView();
    }

    /**
     * One dialog is reused for image processing and uploads; callers only change its message and
     * show or dismiss it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    @SuppressLint("SetTextI18n")
    private void initTitleBar() {

        // Tints the status bar to match the title bar colour.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();

        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.action_test));
    }

    private void initView() {

        Intent intent = getIntent();
        // When the bean is present, its values replace the matching extras read below, so a bean
        // always wins over separate extras.
        bean = (OnlinetestBean.DataListBean) intent.getSerializableExtra("bean");
        id = intent.getStringExtra("id");
        examid =  intent.getStringExtra("examid");
        from = intent.getStringExtra("from");
        examiner = intent.getStringExtra("examiner");
        userid = intent.getIntExtra("userid", 0);
        examcount = intent.getIntExtra("examTotal", 5);
        alreadyTotal = intent.getIntExtra("alreadyTotal", 0);
        examtype = intent.getStringExtra("examtype");
        idcard = intent.getStringExtra("idcard");
        examtitle = intent.getStringExtra("examtitle");
        picPath = intent.getStringExtra("picPath");

        // When EVN is 6 or 8, a previously captured image is shown at once and the link opens
        // LicenseActivity with that path as "url".
        if(SystemConfig.EVN == 6||SystemConfig.EVN == 8) {
            imgPath = intent.getStringExtra("imgPath");
            lastid = getIntent().getStringExtra("lastid");
            LogUtil.e("imgPath",imgPath);
            Glide.with(this).load(imgPath).into(testIv);
            scs_ckdt_tv.setVisibility(View.VISIBLE);
            scs_ckdt_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e("tag", "path" + imgPath);
                    Intent intent1 = new Intent(IndependentTestActivity.this, LicenseActivity.class);
                    intent1.putExtra("url", imgPath);
                    startActivity(intent1);
                }
            });
        }

        // orgname, passpoint, totalpoint, sponsortype and endtime are filled only from the bean;
        // without one they keep their initial empty strings.
        if (bean != null) {
            id = bean.getId();
            examid =  bean.getExamid();
            examiner = bean.getExaminers();
            userid = bean.getUserid();
            examtype = bean.getExamtype();
            orgname = bean.getOrgname();
            passpoint = bean.getPasspoint();
            totalpoint = bean.getTotalpoint();
            examertype = bean.getExamertype();
            idcard = bean.getRegistrationnumber();
            sponsortype = bean.getSponsortype();
            endtime = bean.getEndtime();
        }

        // The ID number is prefilled only when an examiner name is also present.
        if (!TextUtils.isEmpty(examiner)) {
            testPersonnelTv.setText(examiner);
            testNameEt.setText(examiner);
            if (!TextUtils.isEmpty(idcard)) {
                testIdNumberEt.setText(idcard);
            }
        }

        if (SystemConfig.EVN == 1) {
            verifyLayout.setVisibility(View.GONE);
        }
        if(SystemConfig.EVN == 8){
            test_personnel_layout.setVisibility(View.GONE);
        }

        // For an employee the personnel picker is hidden, and shared-preference values are used
        // only when examiner or idcard is null; an empty string is kept as is.
        if (isEmployee()) {
            test_personnel_layout.setVisibility(View.GONE);
            testNameEt.setText( examiner == null ?SystemUtils.getSharedPreferences(this, "userrealname") : examiner);
            testIdNumberEt.setText( idcard == null ?SystemUtils.getSharedPreferences(this, "loginname") : idcard);
        }

        // Maps the type code to its label: "1" and "2" have their own labels, and any other code
        // or null becomes the worker label. Only the null case also rewrites examertype to "3".
        if (examertype != null){
            if (examertype.equals("1")) {
                nameType = "法人";
                testTypeEt.setText("法人");
            } else if (examertype.equals("2")) {
                nameType = "管理员";
                testTypeEt.setText("管理员");
            } else if (examertype.equals("3")) {
                nameType = "从业人员";
                testTypeEt.setText("从业人员");
            } else {
                nameType = "从业人员";
                testTypeEt.setText("从业人员");
            }

        } else {
            nameType = "从业人员";
            testTypeEt.setText("从业人员");
            examertype = "3";
        }


        // In independent mode, a count of 0 is shown as 5. For example, examcount 0 and
        // alreadyTotal 2 show 5 chances with 2 already used. The exam details block is hidden in
        // this mode.
        if (from != null && from.equals("Independent")) {
            test_tip_tv.setText("考试者必须为登录用户本人。\n每年有 " + ((examcount == 0) ? 5 : examcount) + " 次考试机会,本年您已考 " + alreadyTotal + " 次。\n点击开始答题，考试开始。请您务必提交答案，否则会计0分。");
            exam_layout.setVisibility(View.GONE);
        } else {
            test_tip_tv.setText("总分 " + totalpoint + " 分; 及格 " + passpoint + " 分");
        }

        LogUtil.e("tag", "id:" + id);
        LogUtil.e("tag", "userid:" + userid);
        LogUtil.e("tag", "examtype:" + examtype);

        if (endtime != null ){
            // Keeps only the first 10 characters, the yyyy-MM-dd part of a longer timestamp;
            // shorter values are shown whole.
            test_endline_tv.setText(endtime.length()>10?endtime.substring(0,10):endtime);
        }
        test_orgcode_tv.setText(orgname);
        // sponsortype can only be non-empty when it came from the bean, so bean is non-null
        // whenever getEntname is called here.
        if (!StringUtils.isEmpty(sponsortype) && sponsortype.equals("3")){
            test_orgcode_tv_tv.setText("发起企业:");
            test_orgcode_tv.setText(bean.getEntname());
        }
        testTitleTv.setText(examtitle == null ? "" : examtitle);
        testEnterpriseTv.setText(SystemUtils.getSharedPreferences(this, "empcode"));
    }


    @OnClick({2131756068, 2131755619, 2131755628, 2131755634})
    public void onClick(View view) {
        // Dispatches by view id; an id without a matching case does nothing.
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.test_personnel_tv:
                Intent intent = new Intent(this, TestPeoplectivity.class);
                // Request code 50 pairs with the result code 100 check in onActivityResult.
                startActivityForResult(intent, 50);
                break;
            case R.id.action_test:
                initActionTest();
                break;
        }
    }


    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // No output Uri is supplied, so the system camera returns only a small thumbnail Bitmap in
        // the "data" extra, which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
        intent.putExtra("autofocus", true); // 自动对焦
        intent.putExtra("fullScreen", false); // 全屏
        intent.putExtra("showActionIcons", false);
        intent.putExtra("exatype", "2");
        // Request code 1 (independent) leads to merge with isSelf true and code 2 with isSelf
        // false, which decides the handler message and the upload mode.
        if (from != null && from.equals("Independent")) {
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 重写拦截返回键
     */
    @Override
    public void onBackPressed() {

        // ImageUtil.mPopupWindow is a static, shared popup; Back first closes it if it is visible,
        // and only otherwise leaves the screen.
        if (ImageUtil.mPopupWindow != null) {
            if (ImageUtil.mPopupWindow.isShowing()) {
                ImageUtil.mPopupWindow.dismiss();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // type must be non-null, because a switch on a null String throws NullPointerException.
        // Values other than "1" to "3" leave nameType and the type field unchanged while the name
        // and ID are still copied.
        if (requestCode == 50 && resultCode == 100) {
            String name = data.getStringExtra("name");
            String type = data.getStringExtra("type");
            String idcard = data.getStringExtra("idcard");
            switch (type) {
                case "1":
                    nameType = "法人";
                    testTypeEt.setText("法人");
                    break;
                case "2":
                    nameType = "管理员";
                    testTypeEt.setText("管理员");
                    break;
                case "3":
                    nameType = "从业人员";
                    testTypeEt.setText("从业人员");
                    break;
            }
            testPersonnelTv.setText(name);
            testNameEt.setText(name);
            testIdNumberEt.setText(idcard);
        }

        //获取相机的界面返回的值
        if (requestCode == 5 && resultCode == 10) {
            // The result carries two file paths, "self" and "background". makeWaterString must run
            // first because makeWaterPicV2 draws waterText and waterStringDate. Any exception only
            // dismisses the dialog.
            progressDialog.setMessage("正在处理图片，请稍候");
            progressDialog.show();
            try {
                //制作水印文字
                makeWaterString();
                //把图片地址传递到上传图片中
                String selfFilePath = data.getStringExtra("self");
                // The selfie is uploaded as is with zipai true; the background is composed with
                // the selfie and uploaded separately with zipai false.
                uploadPic(selfFilePath,true);

                //把图片地址传递到上传图片中营业执照
                String backFilePath = data.getStringExtra("background");
                makeWaterPicV2(selfFilePath, backFilePath);
            } catch (Exception e) {
                progressDialog.dismiss();
            }
        }
        //使用系统相机
        if (requestCode == 1) {
            // The directory string and file name are joined without a separator, so the file lands
            // directly in the external cache dir with a name starting with "self" followed by the
            // timestamp and ".jpg".
            if (resultCode == RESULT_OK) {

                //存放路径
                String strImgPath = getExternalCacheDir().getAbsolutePath() + File.separator + "self";
                //图片名字
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";

                Bitmap  bitmap = (Bitmap) data.getParcelableExtra("data");

                merge(bitmap,strImgPath,fileName,true);
            } else {
                Log.i("", "");
            }
        }
        //使用系统相机
        if (requestCode == 2) {
            // Same as request 1, but merge runs with isSelf false, so the handler uploads it in
            // non-selfie mode.
            if (resultCode == RESULT_OK) {
                //存放路径
                String strImgPath = getExternalCacheDir().getAbsolutePath() + File.separator + "self";
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
                Bitmap  bitmap = (Bitmap) data.getParcelableExtra("data");

                merge(bitmap,strImgPath,fileName,false);
            } else {
                Log.i("", "");
            }

        }


    }


    private void merge(final Bitmap bitmap,final String strImgPath, final String fileName, final boolean isSelf){
        // Decoding, watermarking and saving run off the UI thread; the result returns only through
        // mHandler. Any exception is printed and no message is sent, so nothing is uploaded.
        new Thread( new Runnable() {
         @Override
         public void run() {

          try {
           Bitmap   bitmap1 = bitmap;
           // The thumbnail is resized to 800x800 before the timestamp is drawn.
           bitmap1 = ImageUtil.zoomBitmap(bitmap1, 800, 800);

           File file = new File(strImgPath+fileName);
           if (!file.exists()) {
            file.createNewFile();
           }
           int textSize = 30;
           //水印颜色
           int color = Color.RED;
           String nowDay = DateUtil.getSystemDateTime();
           // 原生绘制
           Bitmap resultBmp = WatermarkUtil.addTextWatermark(bitmap1, nowDay, textSize, color, 200, bitmap1.getHeight() - 10, true);

           //保存水印后图片
           WatermarkUtil.save(resultBmp, file, Bitmap.CompressFormat.JPEG, true);

           // imgPath is written from this worker thread, and the preview link reads it later on
           // the UI thread.
           imgPath = file.getPath();

           Message msg = new Message();
           if (isSelf) {
            msg.what = 100;
           } else {
            msg.what = 200;
           }
           // Equal to file.getPath(), since the File was built from the same concatenated string.
           msg.obj = strImgPath + fileName;
           mHandler.sendMessage(msg);
          } catch (Exception e) {
           e.printStackTrace();
          }
         }
        }).start();
    }

    /**
     * 制作图片
     */
    private void makeWaterPicV2(String selfFilePath, String backFilePath) {
        Bitmap bitmapBackground ;
        int limit_height = 0;
        int limit_width = 0;
        int limit_textSize;
        // The background is rotated by its stored orientation before its size is read, so the
        // portrait or landscape test uses the displayed orientation.
        Bitmap bitmap = BitmapFactory.decodeFile(backFilePath);
        bitmapBackground = WatermarkUtil.rotateBitmap(bitmap, WatermarkUtil.readPictureDegree(backFilePath));
        int height = bitmapBackground.getHeight();
        int width = bitmapBackground.getWidth();
        // Only one limit is set and the other stays 0. A 1080x1920 portrait gives limit_width 270
        // and text size 54; a 1920x1080 landscape gives limit_height 270 and text size 60.
        if (height > width) {
            //宽度为短边
            limit_width = width / 4;
            limit_textSize = width / 20;
        } else {
            //高度为短边
            limit_height = height / 4;
            limit_textSize = height / 18;
        }
        limit_textSize = calculateTextSize(width, waterText, limit_textSize);
        Bitmap bitmapSelf = BitmapFactory.decodeFile(selfFilePath);
        // 按比例缩放图片
        Bitmap bitmapWater = WatermarkUtil.scaleBitmapLimit(bitmapSelf, limit_height, limit_width);
        //合成长图
        Bitmap temp = WatermarkUtil.addRectWatermark(bitmapBackground, bitmapWater, true);
        //第一行
        temp = WatermarkUtil.addTextWatermark(temp, waterText, limit_textSize, Color.RED, 5, temp.getHeight() - limit_textSize * 3 / 2, Paint.Align.LEFT, false);

        //第二行
        pitchBitmap = WatermarkUtil.addTextWatermark(temp, waterStringDate, limit_textSize, Color.RED, temp.getWidth()
                - waterStringDate.length() * 6 / 10 * limit_textSize, temp.getHeight() - limit_textSize / 2, false);
        // The output file is named after waterText, so the same watermark text overwrites the same
        // file.
        File file = new File(getExternalCacheDir().getAbsolutePath() + File.separator + waterText + ".jpg");
        //保存图片
        WatermarkUtil.save(pitchBitmap, file, Bitmap.CompressFormat.JPEG, false);
        uploadPic(file.getPath(),false);
        // Both source files are deleted after the upload request has taken the composite's path.
        WatermarkUtil.delFile(selfFilePath);
        WatermarkUtil.delFile(backFilePath);
        progressDialog.dismiss();
    }

    /**
     * 计算字体的长度
     */
    private int calculateTextSize(int screenWidth, String str, int size) {
        // Shrinks by 5 until the measured width fits. For example, text that measures 1200 px at
        // size 60 against width 1080 is measured again at 55, and so on, until it fits.
        Paint paint = new Paint();
        while (true) {
            paint.setTextSize(size);
            float dimension = paint.measureText(str);
            if (dimension > screenWidth) {
                size = size - 5;
            } else {
                return size;
            }
        }
    }


    //制作的水印文字
    private void makeWaterString() {

        // Location and address come from values that other screens put in shared preferences.
        mLat = SystemUtils.getSharedPreferences(this, "gsp_lat");
        mLang = SystemUtils.getSharedPreferences(this, "gps_lang");
        mAddr = SystemUtils.getSharedPreferences(this, "gps_address");

        String entername = SystemUtils.getSharedPreferences(this, "empcode");
        String tz = getIntent().getStringExtra("tz");
        String addr = SystemUtils.getSharedPreferences(this, "entaddr");

        waterStringDate = DateUtils.getDate("yyyy-MM-dd HH:mm:ss");
        waterText = entername + " " + tz == null ? "" : tz + " " + addr;

        if ("79".equals(svrcode)) {

        }

        // Builds "address(lng°, lat°) tz masked-phone". The coordinate part appears only when the
        // longitude value is non-empty.
        StringBuilder sb = new StringBuilder();
        sb.append(mAddr);
        if (!StringUtils.isEmpty(mLang)) {
            sb.append("(");
            sb.append(mLang);
            sb.append("°, ");
            sb.append(mLat);
            sb.append("°) ");
        }
        sb.append(tz == null ? "" : tz);
        sb.append(" ");

        String phone = SystemUtils.getSharedPreferences(this, "phone");
        // Keeps the first three and the digits from index 7 to 10, so an 11-digit number
        // abcdefghijk becomes abc****hijk; the phone must have at least 11 characters.
        String secretPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);

        sb.append(secretPhone);

        waterText = sb.toString();
    }



    /**
     * 压缩图片
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Doubles the factor while half the size divided by it still meets both targets. For
        // 1000x800 against 200x200: the halves are 500x400, factor 2 gives 250x200, factor 4 gives
        // 125x100, which fails, so the result is 4.
        int inSampleSize = 1;
        // An image already within both target sizes returns 1 and is decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 取宽高的一半仍不小于目标宽高的最大2的幂作为inSampleSize的值
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    private Bitmap zipPic(String path) {
        // The first decode reads only the bounds; the second decodes pixels with the computed
        // sample size, which keeps memory near the 200x200 target.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, 200, 200);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }


    private Bitmap zipPic() {
        // Returns a 30% copy of pitchBitmap for the preview; pitchBitmap must already be set.
        Matrix matrix = new Matrix();
        matrix.setScale(0.3f, 0.3f);
        return Bitmap.createBitmap(pitchBitmap, 0, 0, pitchBitmap.getWidth(), pitchBitmap.getHeight(),
                matrix, false);
    }

    /**
     * 上传图片
     */

    private void uploadPic(String path, final boolean zipai) {
        // Sends a multipart POST with the file under the "file_upload" field; the reply is parsed
        // as ImageUploadEntity, whose msg holds the stored path.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error cancels the dialog and shows a toast; picPath keeps its previous
                // value.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                // A parse failure or a null msg throws into the catch below, which only logs, so
                // picPath is not changed.
                try {
                    final ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // Selfie mode sets picPath whenever msg is non-empty, but updates the preview
                    // and link only when EVN is 6 or 8.
                    if (zipai) {
                        if (imageUploadEntity != null && imageUploadEntity.getMsg().length() > 0) {
                            picPath = imageUploadEntity.getMsg();
                            if( SystemConfig.EVN == 6||SystemConfig.EVN == 8){
                                Glide.with(IndependentTestActivity.this).load(path).into(testIv);

                                scs_ckdt_tv.setVisibility(View.VISIBLE);
                                scs_ckdt_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogUtil.e("tag", "path" + path);
                                        Intent intent = new Intent(IndependentTestActivity.this, LicenseActivity.class);
                                        intent.putExtra("url", path);
                                        startActivity(intent);
                                    }
                                });
                                LogUtil.e("tag","picPath"+picPath);
                                Toast.makeText(IndependentTestActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (imageUploadEntity != null) {
                            if (imageUploadEntity.getMsg().length() > 0) {
                                // In non-6/8 environments the only non-selfie upload comes from
                                // makeWaterPicV2, so pitchBitmap is set when zipPic() runs here.
                                if( SystemConfig.EVN == 6|| SystemConfig.EVN == 8) {
                                    Glide.with(IndependentTestActivity.this).load(path).into(testIv);
                                }else{
                                    testIv.setImageBitmap(zipPic());
                                }

                                picPath = imageUploadEntity.getMsg();

                                scs_ckdt_tv.setVisibility(View.VISIBLE);
                                scs_ckdt_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogUtil.e("tag", "path" + path);
                                        Intent intent = new Intent(IndependentTestActivity.this, LicenseActivity.class);
                                        intent.putExtra("url", path);
                                        startActivity(intent);
                                    }
                                });
                                LogUtil.e("tag","picPath"+picPath);
                                Toast.makeText(IndependentTestActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A null response clears picPath, which blocks starting the exam
                            // unless EVN is 1.
                            picPath = "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void initActionTest() {

        // The click time is recorded before validation and sent as examtimestr.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        time = simpleDateFormat.format(date);

        // Checks run in order and stop at the first failure: photo (skipped when EVN is 1), name,
        // ID number, then type.
        if (SystemConfig.EVN != 1 && TextUtils.isEmpty(picPath)) {
            Toast.makeText(IndependentTestActivity.this, "请先上传防伪图片,然后考试!!!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(testNameEt.getText().toString())) {
            Toast.makeText(IndependentTestActivity.this, "请在添加考试人员", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(testIdNumberEt.getText().toString())) {
            Toast.makeText(IndependentTestActivity.this, "请输入考试人员身份证号", Toast.LENGTH_SHORT).show();
        } else if (nameType.equals("请选择")) {
            Toast.makeText(IndependentTestActivity.this, "请选择用户类型", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // IDCardValidate returns an empty string for a valid number and an error message
                // otherwise; the message is shown and the request is not sent. An exception from
                // the validator is only printed, and the exam still starts.
                if (!"".equals(IDCard.IDCardValidate(testIdNumberEt.getText().toString()))){
                    Toast.makeText(IndependentTestActivity.this, IDCard.IDCardValidate(testIdNumberEt.getText().toString()),  Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            actionTest();
        }
    }

    private void actionTest() {
        // Shows a blocking loading dialog that both callbacks hide.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        // Independent mode sends only the "from" marker, and the paper id comes back in the
        // response. Otherwise the paper id, qyuserid, title and exam type are sent.
        if (from != null && from.equals("Independent")) {
            params.put("from", "Independent");
        } else {
            params.put("from", "");
            params.put("spexampaperId", "" + id);
            params.put("qyuserid", "" + userid);
            params.put("examtitle", testTitleTv.getText().toString());
            params.put("examtype", examtype);
        }
        params.put("examertype", examertype);
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Read from the personnel field even when its row is hidden; it holds the examiner text
        // set in initView or by the picker.
        params.put("examername", testPersonnelTv.getText().toString());
        params.put("examtimestr", time);
        params.put("picPath", picPath);
        params.put("inName", testNameEt.getText().toString());
        params.put("idcard", testIdNumberEt.getText().toString());
        params.put("eyType", nameType);

        LogUtil.e("url",SystemConfig.URL.ACTION_TEST);
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.ACTION_TEST, new IBeanCallBack<ActionTestBean>() {
                    @Override
                    public void success(String result, final ActionTestBean actionTestBean) {
                        LoadingUtils.hideDialog();
                        Log.i("json", result);

                        // A true flag requires dataList to hold at least three entries, which
                        // become list1 to list3; fewer would throw IndexOutOfBoundsException.
                        if (actionTestBean.isTerminalExistFlag()) {
                            Intent intent = new Intent(IndependentTestActivity.this, ActionTestActivity.class);
                            intent.putExtra("list1", (Serializable) actionTestBean.getDataList().get(0));
                            intent.putExtra("list2", (Serializable) actionTestBean.getDataList().get(1));
                            intent.putExtra("list3", (Serializable) actionTestBean.getDataList().get(2));
                            intent.putExtra("spexamtime", actionTestBean.getSpexamtime()); //时长
                            intent.putExtra("inName", testNameEt.getText().toString());
                            intent.putExtra("idcard", testIdNumberEt.getText().toString());
                            if (from != null && from.equals("Independent")) {
                                // The paper id forwarded is the server-chosen one in independent
                                // mode and the local id otherwise.
                                intent.putExtra("id", actionTestBean.getSpexampaperId());
                            } else {
                                intent.putExtra("id", "" + id);
                                intent.putExtra("examtitle", testTitleTv.getText().toString());
                            }
                            intent.putExtra("examid",examid);
                            // CLEAR_TOP plus SINGLE_TOP reuse an existing exam screen on the back
                            // stack; finish removes this form, so Back does not return to it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("zipaiUrl", picPath);
                            intent.putExtra("lastid",lastid);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other flag shows the server's error text; the form stays open so
                            // the user can retry.
                            IndependentTestActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                     Toast.makeText(getApplicationContext(),actionTestBean.getErrMessage(),Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(String result) {
                        // A failed request only hides the loading dialog, with no message and no
                        // change to state.
                        LoadingUtils.hideDialog();
                    }
                });

    }
}
