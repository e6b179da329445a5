/*
 * Runs a food production self-check form: enterprise details from the intent's record, an
 * expandable list of 61 check items in 13 groups, a footer with result fields, and one watermarked
 * photo. onCreate binds views, and initView must run before initTitle because initTitle reads the
 * intent that initView stores. The first onResume then builds the list in a fixed order: footer
 * fields and checkResult, item map and labels, adapter, click wiring, date dialog. When tiaojian
 * is "add" the form is editable and can be submitted; any other value shows a saved record
 * read-only. A photo goes from picker to merge (background compress, watermark and save) to
 * uploadPic, which stores the server path in uploadImgUrl; submission then sends that path with
 * the form through commitzichaInfo.
 */
package com.gallerix.y_15_self_check.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jaeger.library.StatusBarUtil;
import com.gallerix.y_15_self_check.Constant;
import com.gallerix.y_15_self_check.R;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import com.gallerix.y_15_self_check.adapter.SCQYZCExpandbleAdapter;
import com.gallerix.y_15_self_check.bean.BaseParm;
import com.gallerix.y_15_self_check.bean.SCQYZCBean;
import com.gallerix.y_15_self_check.bean.SelfCheckImageUploadEntity;
import com.gallerix.y_15_self_check.bean.SelfCheckListResponse;
import com.gallerix.y_15_self_check.util.DateUtil;
import cn.mellavan.common.util.ImageUtil;
import com.gallerix.y_15_self_check.util.MyHttpUtil;
import com.gallerix.y_15_self_check.util.SelfCheckVpAdapter;
import com.gallerix.y_15_self_check.util.SelfStringTool;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import cn.mellavan.cybiz.app.common.widget.MyExpandbleListView;
import cn.mellavan.cybiz.app.common.widget.MyGroupClickListner;
import com.gallerix.y_15_self_check.widget.SelfCheckPinchImageView;
import com.rey.material.app.DatePickerDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 食品生产企业自查表
 */
public class ProduceCompnySelfCheckActivity extends Activity implements View.OnClickListener {


    private String[] titlStrings ={"first","second","thrid"};
    /**
     * Maps group index to a map of child position to that item's result label, taken in order from
     * checkResult; built by initFirstRadiaGroup and handed to the adapter.
     */
    private HashMap<Integer,Map<Integer,String>> firstRadioGroup_type=new HashMap<Integer, Map<Integer, String>>();
    private Resources resources;
    private View footView;
    private HashMap<String, String> orginfo;
    /**
     * Progress dialog shown while commitzichaInfo sends the record; it is dismissed in both
     * network callbacks.
     */
    private ProgressDialog dialog;
    /**
     * Group titles from resources; its length sets the outer loop in initFirstRadiaGroup, so it
     * must not exceed the 13 groups that setDate puts in map.
     */
    String[] headerStrings;
    String[] itemsStrings;
    private TextView checknum_tv;

    /**
     * Group index 0..12 to that group's item beans, filled by setDate.
     */
    private HashMap<Integer,ArrayList<SCQYZCBean>> map;

    /**
     * Record passed in the "objectbean" extra; it is dereferenced without a null check in
     * initTitle, initEvent, initFootView and commitzichaInfo, so the extra is required.
     */
    private SelfCheckListResponse.SelfCheckBean bean;

    private EditText enter_name_edt,enter_faren_edt,produce_address_edt,xkzbh_zdt;
    private EditText photo_path_edt;
    private EditText bufuhex_edt,zcsj_edt,endtime_edt,zgcs_edt,zcry_edt,fzr_zdt;
    private ImageView zicha_endtime_img;

    /**
     * Cleared just before commitzichaInfo and set back to true on a non-200 reply or a failure; on
     * HTTP 200 the activity finishes instead.
     */
    protected boolean button_flage=true;  //按钮标记 防止连续点击，
    private TextView title_tv;
    private ImageView iv_add_img,check_imageview;
    private LinearLayout sent_photo_layout,hecha_layout;
    private SCQYZCExpandbleAdapter adapter;
    private Button commit_btn,check_btn,scan_photo_btn,selfcheckcommit_btn;
    private MyExpandbleListView listView;
    private ScrollView scrollView;

    private Context mContext;
    private Intent intent;
    /**
     * tiaojian is the mode string ("add" means a new record); checkResult is the comma-separated
     * per-item result string; selfCheckSignImage is the full URL of a saved record's image.
     */
    private String tiaojian,checkResult,selfCheckSignImage;
    private String userKey;

    /**
     * Makes the list build in onResume run once, so returning from the image picker does not add a
     * second header, footer or adapter.
     */
    private boolean isLoadFirst=true;
    private DatePickerDialog datePickerDialog;
    /**
     * Spinner shown during the image upload in uploadPic; it can be cancelled by the user.
     */
    private ProgressDialog progressDialog;
    /**
     * Created on the first showBigImage call and reused after that.
     */
    private PopupWindow mPopupWindow;
    private String srcPath;
    /**
     * Server path returned by the image upload; while it is empty, submission is refused.
     */
    private String uploadImgUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait only if the activity started in portrait.
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.scqyzc_layout);
        //浅色状态栏
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // On API 23 and above, dark status bar icons are requested so they stay visible on the
            // white status bar set next.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StatusBarUtil.setColor(ProduceCompnySelfCheckActivity.this,Color.WHITE,0);
        mContext = this;
        initView();
        initTitle();
    }


    @Override
    protected void onResume() {
        Glide.with(this).resumeRequests();
        // Only the first resume builds the form; the flag is cleared before the posted work runs.
        if(isLoadFirst){
            isLoadFirst=false;
            // The build is posted to the main thread's queue and runs after this resume call has
            // finished. Order matters: initFootView sets checkResult before setDate splits it, and
            // setView needs map, headerStrings and bufuhex_edt from the two earlier steps.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    initFootView();
                    setDate();
                    setView();
                    initEvent();
                    initDateDialog();
                }
            });
        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Image loading paused here is resumed at the top of onResume.
        Glide.with(this).pauseRequests();
    }

    private void initEvent() {
        commit_btn.setOnClickListener(this);
        check_btn.setOnClickListener(this);
        selfcheckcommit_btn.setOnClickListener(this);
        scan_photo_btn.setOnClickListener(this);
        listView.setOnGroupClickListener(new MyGroupClickListner());
        iv_add_img.setOnClickListener(this);
        // tiaojian must be present, because equals is called on it directly. In add mode,
        // MyHttpUtil.setBianhao2 fills the check number using the enterprise type and user key;
        // otherwise the saved number is shown.
        if (tiaojian.equals("add")) {
            MyHttpUtil.setBianhao2(checknum_tv,bean.getEnttype(),userKey);
        }else{
            checknum_tv.setText(bean.getChecknum());
        }
        xkzbh_zdt.setText(bean.getLicno());
    }


    /**
     * A running index x walks the flat label array across groups, so item j of group i gets the
     * label at its overall position. Example: group 0 holds items 0..2 and gets labels[0..2];
     * group 1 holds items 3..9 and gets labels[3..9]. The labels must cover all 61 items, or
     * indexing past the end throws.
     */
    private void initFirstRadiaGroup(String[] label) {
        int x=0;
        for (int i = 0; i < headerStrings.length; i++) {
            Map<Integer, String> xxMap=new HashMap<Integer, String>();
            for (int j = 0; j < map.get(i).size(); j++) {
                xxMap.put(j, label[x]);
                x++;
            }
            firstRadioGroup_type.put(i, xxMap);
        }

    }

    private void initView() {
        // Creates the upload spinner first so that uploadPic can use it later.
        setProgressDialog();
        intent = getIntent();
        tiaojian = intent.getStringExtra("tiaojian");
        userKey=intent.getStringExtra("userkey");
        scrollView = (ScrollView) findViewById(R.id.this_layout);
        scrollView.smoothScrollTo(0,0);
        listView = (MyExpandbleListView) findViewById(R.id.scqyzc_explistview);
        //生成记录按钮
        commit_btn = (Button) findViewById(R.id.check_commit);
        check_btn = (Button) findViewById(R.id.check_photo_btn);
        // The photo-preview button starts hidden.
        check_btn.setVisibility(View.GONE);
        check_imageview = (ImageView) findViewById(R.id.check_imageview);
        selfcheckcommit_btn = (Button) findViewById(R.id.selfcheck_commit);
        scan_photo_btn = (Button) findViewById(R.id.scan_photo_btn);
        photo_path_edt = (EditText) findViewById(R.id.photopath_edt);
        sent_photo_layout = (LinearLayout) findViewById(R.id.sent_photo_layout);
        // The submit button is made visible only for a new record.
        if (tiaojian.equals("add")) {
            selfcheckcommit_btn.setVisibility(View.VISIBLE);
        }

        // The footer is inflated here, but its fields are bound later in initFootView and it is
        // attached to the list in setView.
        footView = LayoutInflater.from(this).inflate(R.layout.selfcheck_layout, null);
        listView.setGroupIndicator(null);
        dialog = new ProgressDialog(this);
        dialog.setTitle("信息提示");
        dialog.setMessage("正在上传记录！");
        dialog.setProgress(0);
        SelfStringTool.updateLabelTextView(this,footView, new int[]{R.id.zicha_bfh_tv,R.id.zicha_zgcs_tv,R.id.zicha_ry_tv,R.id.zicha_fzr_tv,R.id.zicha_shijian_tv});
    }

    private void initTitle() {
        title_tv = (TextView) findViewById(R.id.title);
        title_tv.setText("食品生产企业自查表");
        enter_name_edt = (EditText) findViewById(R.id.enter_name_edt);
        enter_faren_edt = (EditText) findViewById(R.id.enter_faren_edt);
        produce_address_edt = (EditText) findViewById(R.id.enter_dizhi_edt);
        xkzbh_zdt = (EditText) findViewById(R.id.enter_licno_edt);
        // The intent field used here is set in initView, which onCreate calls first.
        bean = (SelfCheckListResponse.SelfCheckBean) intent.getSerializableExtra("objectbean");
        checknum_tv = (TextView) findViewById(R.id.checknum);
        iv_add_img = (ImageView) findViewById(R.id.iv_add_img);
        enter_name_edt.setText(bean.getEntname());
        produce_address_edt.setText(bean.getAddr());
        enter_faren_edt.setText(bean.getFddbr());
    }

    private void initFootView() {
        bufuhex_edt = (EditText) footView.findViewById(R.id.zicha_bfh_edt);
        endtime_edt = (EditText) footView.findViewById(R.id.zicha_endtime_edt);
        zicha_endtime_img = (ImageView) footView.findViewById(R.id.zicha_endtime_img);
        zgcs_edt = (EditText) footView.findViewById(R.id.zicha_zgcs_edt);
        zcry_edt = (EditText) footView.findViewById(R.id.zicha_ry_edt);
        fzr_zdt = (EditText) footView.findViewById(R.id.zicha_fzr_edt);
        zcsj_edt = (EditText) footView.findViewById(R.id.zicha_shijian_edt);
        // The check date defaults to today in both modes; view mode does not replace it from the
        // record.
        zcsj_edt.setText(BaseParm.getYYMMDD());
        if (tiaojian.equals("add")) {
            endtime_edt.setOnClickListener(showDateClickListener);
            zicha_endtime_img.setOnClickListener(showDateClickListener);
            // A new record starts with zero non-conforming items.
            bufuhex_edt.setText("0");
            StringBuilder xxBuilder=new StringBuilder();
            // Builds "1,1,...,1" with 61 entries. Iterations 1..60 append "1,", and 61 appends a
            // bare "1", so splitting gives exactly 61 tokens, one per item index 0..60 in setDate.
            for (int i = 1; i <= 61; i++) {
                if (i!=61) {
                    xxBuilder.append("1").append(",");
                }else{
                    xxBuilder.append("1");
                }
            }
            checkResult=xxBuilder.toString();    //没有选则默认都是合格
            // Applies SelfStringTool's input restriction with limits of 50, 10 and 10 characters
            // to the measures, checker and responsible-person fields.
            SelfStringTool.setEditTextInhibitInputSpeChat(zgcs_edt,50);
            SelfStringTool.setEditTextInhibitInputSpeChat(zcry_edt,10);
            SelfStringTool.setEditTextInhibitInputSpeChat(fzr_zdt,10);
        }else{
            // View mode hides the date icon, loads the saved image from Constant.HTTP0 plus the
            // transformed checkpath, and makes the text fields non-focusable so they cannot be
            // edited. The saved checkresult must also split into at least 61 tokens.
            zicha_endtime_img.setVisibility(View.GONE);
            selfCheckSignImage=Constant.HTTP0+SelfStringTool.transPicpath(bean.getCheckpath());
            Picasso.with(mContext).load(selfCheckSignImage).placeholder(R.drawable.upload_icon).into(iv_add_img);
            zgcs_edt.setFocusable(false);
            zgcs_edt.setText(bean.getCheckremark());
            bufuhex_edt.setText(bean.getCheckfailnum() + "");
            checkResult=bean.getCheckresult();
            zcry_edt.setFocusable(false);
            zcry_edt.setText(bean.getChecker());
            fzr_zdt.setFocusable(false);
            fzr_zdt.setText(bean.getFzr());
        }
    }

    private String[] strToshuzu(String str) {
        // String.split drops trailing empty strings, so "1,1," gives 2 tokens and an empty input
        // gives 1 empty token.
        return str.split(",");
    }

    private void setView() {
        View layout1 = LayoutInflater.from(this).inflate(R.layout.scqyzcheader, null);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(layout1);
        listView.addFooterView(footView);
        // The adapter receives the group titles, item map, label map, the fail-count field and the
        // mode.
        adapter = new SCQYZCExpandbleAdapter(headerStrings, map,
                ProduceCompnySelfCheckActivity.this, firstRadioGroup_type,null,bufuhex_edt,tiaojian);
        listView.setAdapter(adapter);
        if (tiaojian.equals("add")) {
            endtime_edt.setText("");
            endtime_edt.setHint("请选择");
        }else{
            endtime_edt.setText(bean.getRectifytime());
        }
        // Every group is expanded so all items are shown at once inside the scroll view.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }

    }

    private void setDate() {
        map = new HashMap<Integer, ArrayList<SCQYZCBean>>();
        resources = this.getResources();
        headerStrings = resources.getStringArray(R.array.foodproducehead_array);
        itemsStrings = resources.getStringArray(R.array.foodproduce_items_array);
        // Each call takes an inclusive, zero-based range of itemsStrings and a group index.
        // Together they cover items 0..60 without gaps, 61 items in groups 0..12. Example: (3, 9,
        // 1) puts seven items numbered "4".."10" in group 1.
        addItemtoMap(0, 2, 0);
        addItemtoMap(3, 9, 1);
        addItemtoMap(10, 15, 2);
        addItemtoMap(16, 27, 3);
        addItemtoMap(28, 34, 4);
        addItemtoMap(35, 43, 5);
        addItemtoMap(44, 47, 6);
        addItemtoMap(48, 52, 7);
        addItemtoMap(53, 55, 8);
        addItemtoMap(56, 56, 9);
        addItemtoMap(57, 58, 10);
        addItemtoMap(59, 59, 11);
        addItemtoMap(60, 60, 12);
        // Must follow the map fill, because initFirstRadiaGroup reads each group's size.
        initFirstRadiaGroup(strToshuzu(checkResult));
    }

    private void addItemtoMap(int i, int j, int position) {
        ArrayList<SCQYZCBean> itemlist = new ArrayList<SCQYZCBean>();
        // Both ends are inclusive, and each item's shown number is k+1; if i is greater than j the
        // group is empty.
        for (int k = i; k <= j; k++) {
            itemlist.add(new SCQYZCBean("" + (k + 1), itemsStrings[k], false, false));
        }
        map.put(position, itemlist);
    }


    @Override
    public void onClick(View v) {
        if (v != null) {
            int i = v.getId();
            // Loads the path typed or picked into photo_path_edt into the preview image and shows
            // it.
            if (i == R.id.check_photo_btn) {   //显示刚才选中的图片
                if (!TextUtils.isEmpty(photo_path_edt.getText().toString())) {
                    String imageUrl = BaseParm.transPicpath(photo_path_edt.getText().toString());
                    Picasso.with(getApplicationContext())
                            .load(imageUrl)
                            .into(check_imageview);
                    check_imageview.setVisibility(View.VISIBLE);
                }
            }
            if (i == R.id.scan_photo_btn) {
                // Clears any previous path and hides the preview before opening the system content
                // picker with request code 2.
                if (!TextUtils.isEmpty(photo_path_edt.getText().toString())) {
                    check_btn.setVisibility(View.GONE);
                    photo_path_edt.setText("");
                    check_imageview.setVisibility(View.GONE);
                }
                Intent local = new Intent();
                local.setType("image/*");
                local.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(local, 2);
            }

            if (i == R.id.zicha_endtime_edt) {
                // DateUtil.getData is given the field that should receive the chosen date.
                DateUtil.getData(this,null,endtime_edt);
            }

            if (i == R.id.zicha_shijian_edt) {  // 自查时间
                DateUtil.getData(this,null,zcsj_edt);
            }

            if (i == R.id.selfcheck_commit) {
                // Checks run in a fixed order: license number present, image uploaded, then the
                // three required fields checked by BaseParm.getBitianStation. The flag is cleared
                // only when every check passes, which blocks a second tap while the request is in
                // flight.
                if (button_flage) {
                    if (TextUtils.isEmpty(xkzbh_zdt.getText().toString())) {
                        Toast.makeText(getApplicationContext(),"许可证编号为空，请输入！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(uploadImgUrl)) {
                        Toast.makeText(getApplicationContext(),"请先上传自查图片，再提交！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    ArrayList<EditText> editTexts=new ArrayList<EditText>();
                    editTexts.add(zgcs_edt);
                    editTexts.add(zcry_edt);
                    editTexts.add(fzr_zdt);
                    if (BaseParm.getBitianStation(editTexts)) {
                        button_flage=false;
                        commitzichaInfo();
                    }else{
                        Toast.makeText(getApplicationContext(),"带*的选项为必填项！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请勿重复提交！", Toast.LENGTH_SHORT).show();
                }
            }

            if (i==R.id.iv_add_img) {
                // A new record opens the picker; a saved record shows its image enlarged.
                if (tiaojian.equals("add")) {
                    addImage();
                }else{
                    showBigImage();
                }
            }
        }
    }

    /**
     * 添加图片
     */
    private  void addImage() {
        // Opens the image selector with the camera shown and select_count_mode 0; the result comes
        // back to onActivityResult under REQUEST_IMAGE.
        Intent intent = new Intent(ProduceCompnySelfCheckActivity.this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置选择模式
        intent.putExtra("select_count_mode",0);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Request code that links addImage to its result branch in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 200;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择图片返回
        if(requestCode==REQUEST_IMAGE&&resultCode==RESULT_OK){
            // Selected paths come back in the "select_result" list extra.
            List<String> path = data.getStringArrayListExtra("select_result");
            String strImgPath = FILERESOURCES;
            // The name uses yyyyMMddHHmmss plus ".jpg", so two picks within the same second get
            // the same file name.
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            // Only the first selected path is used. The picker is opened in single-select mode.
            // merge writes the file on its own thread and returns at once. It starts uploadPic
            // on the UI thread only after the compress and save have finished.
            merge(path.get(0), strImgPath, fileName);
        }
    }
    private void merge(final String path, final String strImgPath, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The picked image is first reduced by ImageUtil.getSmallBitmap toward 480 by 480.
                int width = 480;
                int height = 480;
                try {


                    Bitmap bitmap1 = ImageUtil.getSmallBitmap(path, width, height);
                    File zhangphil = new File(strImgPath, fileName);
                    // Creates the parent directories and an empty file when the target does not
                    // exist yet.
                    if (!zhangphil.exists()) {
                        zhangphil.getParentFile().mkdirs();
                        zhangphil.createNewFile();
                    }

                    int textSize = 30;
                    String nowDay = DateUtil.getSystemDateTime();

                    // Stamps the current date-time plus a space at 30 px in red, starting at x 0
                    // and 10 px above the bottom edge.
                    Bitmap bitmap2 = WatermarkUtil.addTextWatermark(bitmap1, nowDay + " ", textSize, Color.RED, 0, bitmap1.getHeight() - 10, true );
                    WatermarkUtil.save( bitmap2, zhangphil, Bitmap.CompressFormat.JPEG, true );
                    // uploadPic shows a dialog and creates a Handler, so it is posted to the UI
                    // thread. The path joins directly because FILERESOURCES ends with a separator.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadPic(strImgPath + fileName, fileName);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
    public void commitzichaInfo() {
        dialog.show();
        // The fields are gathered into a map that is sent as a JSON body.
        HashMap<String, String> maps=new HashMap<String, String>();
        maps.put("checknum",checknum_tv.getText().toString());//编号 ok
        maps.put("userkey",userKey);
        maps.put("fddbr",enter_faren_edt.getText().toString().trim());//法定代表人ok
        maps.put("enttype",bean.getEnttype());//企业类型ok
        // The check time is the date text followed by BaseParm.gethhmmss().
        maps.put("checktime",zcsj_edt.getText().toString().trim()+BaseParm.gethhmmss());
        maps.put("checkresult",adapter.getselfCheckResult());//自查结果ok
        maps.put("checkfailnum",bufuhex_edt.getText().toString().trim());//不符合项数ok
        maps.put("checker",zcry_edt.getText().toString().trim());//自查人员ok
        maps.put("fzr",fzr_zdt.getText().toString().trim());
        maps.put("checkremark",zgcs_edt.getText().toString().trim());//整改措施ok
        maps.put("checkpath",uploadImgUrl);
        // Left empty when no rectification date was chosen; otherwise the date followed by the
        // time-of-day.
        String rectifytime = "";
        if(TextUtils.isEmpty(endtime_edt.getText().toString().trim())){
            maps.put("rectifytime",rectifytime);
        }else{
            rectifytime = endtime_edt.getText().toString().trim()+BaseParm.gethhmmss();
            maps.put("rectifytime", rectifytime);
        }

        Gson gson = new Gson();
        String json = gson.toJson(maps);
        // The same values are also added as query parameters to the ADD_SELF_CHECK URL, and both
        // forms go out in one okhttpPostJson call with the user key.
        String url = Constant.ADD_SELF_CHECK + "?userkey=" + userKey + "&checknum=" + checknum_tv.getText().toString()
                + "&fddbr=" + enter_faren_edt.getText().toString().trim() + "&enttype=" + bean.getEnttype()
                + "&checktime=" + zcsj_edt.getText().toString().trim()+BaseParm.gethhmmss() + "&checkresult=" + adapter.getselfCheckResult()
                + "&checkfailnum=" + bufuhex_edt.getText().toString().trim() + "&checker=" + zcry_edt.getText().toString().trim()
                + "&fzr=" + fzr_zdt.getText().toString().trim() + "&checkremark=" + zgcs_edt.getText().toString().trim() + "&checkpath=" + uploadImgUrl + "&rectifytime=" + rectifytime;
        OKHttp3Task.okhttpPostJson(url, json, userKey, new OKHttp3Task.OnUploadListener() {
            @Override
            public void onSuccess(Response response) {
                dialog.dismiss();
                // The progress dialog closes on any response. The activity only finishes on HTTP
                // 200; other codes leave the form open with a failure notice.
                if(response.code()==200){
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(ProduceCompnySelfCheckActivity.this.mContext, "提交自查成功！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    finish();
                }else{
                    button_flage=true;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(ProduceCompnySelfCheckActivity.this, "提交自查提交失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }

            @Override
            public void onFail(Exception e) {
                // Re-enables submission so the user can retry after a network failure.
                button_flage=true;
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(ProduceCompnySelfCheckActivity.this, "提交自查提交失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    public void onClickBack(View view) {
        finish();
    }

    private void setProgressDialog(){
        // Cancelable spinner used only by uploadPic.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    private void uploadPic(final String path, final String fileName) {
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();

        // merge calls this only after the watermarked file is saved; the upload still starts
        // after a 1500 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posts the saved file under its file name to Constant.webuploader with the user
                // key.
                OKHttp3Task.startUploadTask(Constant.webuploader, fileName, new File(path), userKey, new OKHttp3Task.OnUploadListener() {
                    @Override
                    public void onSuccess(Response response) {
                        try {
                            // The body is read once as a string and logged before it is parsed
                            // with Gson.
                            String responseResult = response.body().string();
                            Log.e("onSuccess", "onSuccess: " + responseResult);
                            SelfCheckImageUploadEntity result = new Gson().fromJson(responseResult, SelfCheckImageUploadEntity.class);
                            // Success needs a parsed result with a non-empty msg, which is stored
                            // as the server path. The preview is reloaded from Constant.HTTP0 plus
                            // the transformed path, and the spinner closes on the UI thread.
                            if (result != null && result.getMsg() != null && result.getMsg().length() > 0) {
                                uploadImgUrl = result.getMsg();
                                Log.e("uploadImgUrl", "uploadImgUrl: " + uploadImgUrl);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Picasso.with(mContext)
                                                .load(Constant.HTTP0 + SelfStringTool.transPicpath(uploadImgUrl))
                                                .placeholder(R.drawable.upload_icon)
                                                .into(iv_add_img);
                                        progressDialog.cancel();
                                    }
                                });
                                return;
                            }
                            // A reply without a usable msg clears the path, so submission stays
                            // blocked; this branch shows no toast.
                            uploadImgUrl = "";
                            progressDialog.cancel();

                        } catch (IOException | JsonParseException e) {
                            // A read or parse error closes the spinner and shows a retry toast.
                            progressDialog.cancel();
                            e.printStackTrace();
                            Log.e("IOException", "IOException: " + e.getMessage());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        progressDialog.cancel();
                        Log.e("onFail", "Exception: " + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }, 1500L);
    }

    private void showBigImage() {
        // A null or empty image URL shows a toast and opens nothing.
        if(selfCheckSignImage==null){
            Toast.makeText(mContext, "暂无图片信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if(selfCheckSignImage.equals("")){
            Toast.makeText(mContext, "暂无图片信息", Toast.LENGTH_SHORT).show();
            return;
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popupitem_self, null, false);
        RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.rl);
        ImageView view = (ImageView) inflate.findViewById(R.id.iv_black);
        ViewPager mItem_vp = (ViewPager) inflate.findViewById(R.id.item_vp);
        final TextView tv_pagination = (TextView) inflate.findViewById(R.id.tv_pagination);
        if (mPopupWindow==null){
            // The popup is full screen with no background drawable, takes touches, uses
            // popwindow_anim_style and is anchored below the title.
            mPopupWindow= new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        }
        mPopupWindow.showAsDropDown(title_tv);
        // The pager holds a single pinch-zoom page with the record image; tapping the image closes
        // the popup.
        ArrayList<View> views = new ArrayList<>();
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_self_check, null);

        SelfCheckPinchImageView iv = (SelfCheckPinchImageView) view1.findViewById(R.id.iv);
        //加载图片
        Picasso.with(mContext).load(selfCheckSignImage).placeholder(R.drawable.upload_icon).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        views.add(view1);
        SelfCheckVpAdapter adapter = new SelfCheckVpAdapter(views);
        mItem_vp.setAdapter(adapter);
        mItem_vp.setCurrentItem(0);
        //设置初始值
        // 初始化分页器显示
        tv_pagination.setText("当前页面"+":1/1");
        // Scrolls the form to the bottom while the popup is shown.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        mItem_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                tv_pagination.setText("当前页面"+":"+(position+1)+"/1");
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible popup; only when no popup is showing does the activity
        // handle back normally.
        if (mPopupWindow!=null){
            if (mPopupWindow.isShowing()){
                mPopupWindow.dismiss();
            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }
    private void initDateDialog() {
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Sets the bounds for selectable dates, starts on the current time, and uses the neutral
        // action to confirm and the negative action to cancel.
        datePickerDialog.dateRange(1,1,1900,30,12,2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    }

    public static final String secret_key = "YOUR_SECRET_KEY";
    /**
     * Photos are saved under DCIM/Camera/food/ on external storage; the trailing separator lets
     * file names be appended directly.
     */
    public static final String FILERESOURCES = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "food" + File.separator;

    /**
     * 关闭dialog
     */
    private View.OnClickListener dateCloseClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePickerDialog.dismiss();
                }
            };

    /**
     * 界面上显示选择的日期
     */
    private View.OnClickListener dateSelectClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen date is shown as yyyy-MM-dd; commitzichaInfo later appends the
                    // time-of-day when it sends the rectification time.
                    String end_time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                    endtime_edt.setText(end_time);
                    datePickerDialog.dismiss();
                }
            };

    /**
     * 点击按钮调用日期控件
     */
    private View.OnClickListener showDateClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the dialog built in initDateDialog; this listener is attached only in
                    // add mode.
                    datePickerDialog.show();
                }
            };
}
