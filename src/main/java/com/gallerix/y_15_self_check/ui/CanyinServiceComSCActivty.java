/*
 * Presents a self-check form of 55 check items, grouped into nine expandable sections, for the
 * enterprise passed in the launching intent, and either fills it in for a new record or shows a
 * stored one. onCreate binds the header views and the enterprise fields. The first onResume posts
 * the rest of the setup: footer fields, the item map, the adapter, the listeners and the date
 * dialog. When the intent's "tiaojian" extra is "add", the user picks a photo. merge watermarks it
 * on a worker thread and uploadPic sends it, which sets uploadImgUrl. The submit click then checks
 * the required fields and commitzichaInfo posts the record. In any other mode the stored values
 * are shown in read-only fields, and tapping the image opens a full-screen viewer.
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
import android.widget.ExpandableListView;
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
import com.gallerix.y_15_self_check.adapter.FoodSaleComExpandbleAdapter;
import com.gallerix.y_15_self_check.bean.BaseParm;
import com.gallerix.y_15_self_check.bean.FoodSaleComSCBean;
import com.gallerix.y_15_self_check.bean.SelfCheckImageUploadEntity;
import com.gallerix.y_15_self_check.bean.SelfCheckListResponse;
import com.gallerix.y_15_self_check.util.DateUtil;
import cn.mellavan.common.util.ImageUtil;
import com.gallerix.y_15_self_check.util.MyHttpUtil;
import com.gallerix.y_15_self_check.util.SelfCheckVpAdapter;
import com.gallerix.y_15_self_check.util.SelfStringTool;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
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

public class CanyinServiceComSCActivty extends Activity implements View.OnClickListener {
    /**
     * Group index (0 to 8) mapped to that group's item beans; addItemtoMap fills it, and it must
     * hold a key for every header index before initFirstRadiaGroup runs.
     */
    private HashMap<Integer,ArrayList<FoodSaleComSCBean>> map=new HashMap<>();
    private Resources resources;
    private String[] headerStrings;
    private String[] item_array;
    /**
     * Zero-based item indexes that addItemtoMap marks with type 3 instead of 2; for example, index
     * 9 becomes item "10" with type 3.
     */
    private int[] item_label={9,19,33,45,46,47,48,49,50,51,52,53,54};
    private ExpandableListView listView;
    private ImageView zicha_endtime_img;
    private ScrollView scrollView;
    private TextView checknum_tv,title_tv;//自查编号
    private View footView;
    private LinearLayout sent_photo_layout;
    private EditText endtime_edt,zgcs_edt,zcry_edt,zcsj_edt,fzr_zdt,bufuhex_edt,hecha_jfqk_edt,
            hecha_qkjl_edt,hecha_ry_edt,enter_name_edt,enter_faren_edt,produce_address_edt,
            hecha_bufuhex_edt,hecha_sjedt,photo_path_edt,xkzbh_zdt;
    private Button check_btn,selfcheckcommit_btn,scan_photo_btn;
    private ImageView check_imageview,iv_add_img;
    private FoodSaleComExpandbleAdapter adapter;
    private LinearLayout hecha_layout;
    /**
     * Group index mapped to item position and that item's result string, sliced in order from
     * checkResult and handed to the adapter.
     */
    private HashMap<Integer,Map<Integer,String>> firstRadioGroup_type=new HashMap<>();
    private Button commit_btn;
    private Intent intent;
    /**
     * tiaojian selects the mode: "add" means a new editable check, and any other value shows an
     * existing record; it must be non-null, since it is compared with equals in several places.
     */
    private String tiaojian,userKey;
    /**
     * Comma-separated per-item results: fifty-five "1" values in add mode, or the stored result
     * string otherwise; initDate splits it into firstRadioGroup_type.
     */
    private String checkResult;
    private Context  mContext;
    /**
     * Cleared when a submit starts and set again when the request fails or returns a non-200 code,
     * so a second tap during a submit only shows a warning.
     */
    protected boolean button_flage=true;
    private HashMap<String, String> orginfo;
    private ProgressDialog dialog;
    private PopupWindow mPopupWindow;
    /**
     * Full URL of the stored check image, set only in non-add mode; showBigImage refuses to open
     * while it is null or empty.
     */
    private String selfCheckSignImage;
    private SelfCheckListResponse.SelfCheckBean bean;
    private DatePickerDialog datePickerDialog;
    /**
     * Makes the deferred setup in onResume run once, so returning to this screen does not add the
     * header and footer again or rebuild the map.
     */
    private boolean isLoadFirst=true;
    /**
     * Built when the class loads and ends with a separator, so merge and its upload callback can
     * append a bare file name to form the full path.
     */
    public static final String FILERESOURCES = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "food" + File.separator;
    private String srcPath;
    private ProgressDialog progressDialog;
    /**
     * Server path of the uploaded check image; it stays empty until an upload returns a non-empty
     * msg, and the submit click refuses to proceed while it is empty.
     */
    private String uploadImgUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait only when it is already portrait at creation; a landscape
        // start leaves the orientation free.
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){  //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.scqyzc_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //修改状态栏颜色
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        mContext=this;
        // initView must run before initTitle, because initTitle reads the intent that initView
        // stores.
        initView();
        initTitle();
    }
    @Override
    protected void onResume() {
        Glide.with(this).resumeRequests();
        if(isLoadFirst){
            isLoadFirst=false;
            // Posting to the main looper runs the heavy setup after onResume returns, instead of
            // inside the lifecycle call. The order inside matters: initFootView sets checkResult
            // and binds the footer fields, initDate parses checkResult, setView needs the map and
            // those fields, initEvent needs the bound views, and initDateDialog creates the dialog
            // that the date listeners show.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    initFootView();
                    initDate();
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
        // Pauses Glide loads while the screen is hidden; onResume resumes them.
        Glide.with(this).pauseRequests();
    }

    /**
     * Wires the shared click handler after the footer is bound. In add mode the check number is
     * filled by MyHttpUtil.setBianhao2 from the entity type and user key; otherwise the stored
     * number from the bean is shown. The licence field is filled from the bean in both modes.
     */
    private void initEvent(){
        commit_btn.setOnClickListener(this);
        endtime_edt.setOnClickListener(this);
        listView.setOnGroupClickListener(new MyGroupClickListner());
        check_btn.setOnClickListener(this);
        selfcheckcommit_btn.setOnClickListener(this);
        scan_photo_btn.setOnClickListener(this);
        iv_add_img.setOnClickListener(this);
        if(tiaojian.equals("add")){
            MyHttpUtil.setBianhao2(checknum_tv,bean.getEnttype(),userKey);
        }else{
            checknum_tv.setText(bean.getChecknum());
        }
        xkzbh_zdt.setText(bean.getLicno());
    }
    /**
     * Walks the groups in order and hands out label entries with a running index x, so group 0
     * takes entries 0 to 5, group 1 takes entries 6 to 9, and so on. label must have at least as
     * many entries as there are items (55), or the array access throws.
     */
    private void initFirstRadiaGroup(String[] label){
        int x=0;
        for (int i = 0; i < headerStrings.length; i++) {
            Map<Integer, String> xxMap = new HashMap<>();
            for (int j = 0; j < map.get(i).size(); j++) {
                xxMap.put(j,label[x]);
                x++;
            }
            firstRadioGroup_type.put(i,xxMap);
        }
    }
    /**
     * Splits on commas without trimming, so "1,0,1" gives three entries, and an empty string gives
     * one empty entry.
     */
    private String[] strToshuzu(String str) {
        return str.split(",");
    }

    /**
     * Reads the "tiaojian" and "userkey" extras and binds the top-level views. The footer layout
     * is only inflated here; its fields are bound later in initFootView.
     */
    private void initView() {
        setProgressDialog();
        intent = getIntent();
        tiaojian=intent.getStringExtra("tiaojian");
        userKey = intent.getStringExtra("userkey");
        scrollView = (ScrollView) findViewById(R.id.this_layout);
        check_btn = (Button) findViewById(R.id.check_photo_btn);
        check_btn.setVisibility(View.GONE);
        check_imageview = (ImageView) findViewById(R.id.check_imageview);
        sent_photo_layout = (LinearLayout) findViewById(R.id.sent_photo_layout);
        scrollView.smoothScrollTo(0, 0);//将ScrollView滚动到顶部
        listView = (ExpandableListView) findViewById(R.id.scqyzc_explistview);
        commit_btn = (Button) findViewById(R.id.check_commit);
        selfcheckcommit_btn=(Button) findViewById(R.id.selfcheck_commit);
        scan_photo_btn=(Button) findViewById(R.id.scan_photo_btn);
        photo_path_edt=(EditText) findViewById(R.id.photopath_edt);
        // The submit button is revealed only for a new check, so an existing record cannot be sent
        // from this screen.
        if(tiaojian.equals("add")){
            selfcheckcommit_btn.setVisibility(View.VISIBLE);
        }
        listView.setGroupIndicator(null);//去掉分组的指示器
        footView = LayoutInflater.from(this).inflate(R.layout.selfcheck_layout, null );
        // dialog covers the record submit, while progressDialog, built by setProgressDialog,
        // covers the image upload.
        dialog=new ProgressDialog(this);
        dialog.setTitle("信息提示");
        dialog.setMessage("正在上传核查记录！");
        dialog.setProgress(0);
        SelfStringTool.updateLabelTextView(CanyinServiceComSCActivty.this, footView, new int[]{R.id.zicha_bfh_tv, R.id.zicha_zgcs_tv, R.id.zicha_ry_tv, R.id.zicha_fzr_tv, R.id.zicha_shijian_tv});
    }
    /**
     * Loads the "objectbean" extra and copies the enterprise name, address and legal
     * representative into the header; the extra must be present, because bean is dereferenced at
     * once and by later setup.
     */
    private void initTitle() {
        title_tv = (TextView) findViewById(R.id.title);
        title_tv.setText("餐饮服务企业自查表");
        enter_name_edt=(EditText) findViewById(R.id.enter_name_edt);
        enter_faren_edt=(EditText) findViewById(R.id.enter_faren_edt);
        produce_address_edt=(EditText) findViewById(R.id.enter_dizhi_edt);
        xkzbh_zdt=(EditText) findViewById(R.id.enter_licno_edt);
        bean=(SelfCheckListResponse.SelfCheckBean)intent.getSerializableExtra("objectbean");
        checknum_tv=(TextView)findViewById(R.id.checknum);
        iv_add_img=(ImageView) findViewById(R.id.iv_add_img);
        enter_name_edt.setText(bean.getEntname());
        produce_address_edt.setText(bean.getAddr());
        enter_faren_edt.setText(bean.getFddbr());
    }
    private void initFootView() {
        bufuhex_edt=(EditText) footView.findViewById(R.id.zicha_bfh_edt);
        endtime_edt=(EditText)footView.findViewById(R.id.zicha_endtime_edt);
        zicha_endtime_img=(ImageView)footView.findViewById(R.id.zicha_endtime_img);
        zgcs_edt=(EditText)footView.findViewById(R.id.zicha_zgcs_edt);
        zcry_edt=(EditText)footView.findViewById(R.id.zicha_ry_edt);
        fzr_zdt=(EditText)footView.findViewById(R.id.zicha_fzr_edt);
        zcsj_edt=(EditText)footView.findViewById(R.id.zicha_shijian_edt);
        // The check date defaults to BaseParm.getYYMMDD() in both modes; commitzichaInfo appends a
        // time of day to it.
        zcsj_edt.setText(BaseParm.getYYMMDD());
        // Add mode starts editable with zero failures and every item set to "1". The remark,
        // checker and responsible-person fields get input limits of 50, 10 and 10. The end-date
        // field and its icon open datePickerDialog.
        if(tiaojian.equals("add")){
            endtime_edt.setOnClickListener(showDateClickListener);
            zicha_endtime_img.setOnClickListener(showDateClickListener);
            bufuhex_edt.setText("0");
            StringBuilder builder=new StringBuilder();
            // Builds 55 "1" entries separated by 54 commas, one for each item index 0 to 54 that
            // initDate loads.
            for (int i = 1; i <= 55; i++) {
                if(i!=55){
                    builder.append("1").append(",");
                }else{
                    builder.append("1");
                }
            }
            checkResult=builder.toString();
            SelfStringTool.setEditTextInhibitInputSpeChat(zgcs_edt,50);
            SelfStringTool.setEditTextInhibitInputSpeChat(zcry_edt,10);
            SelfStringTool.setEditTextInhibitInputSpeChat(fzr_zdt,10);
        }else{
            // View mode hides the date icon, loads the stored image from Constant.HTTP0 plus the
            // translated check path, and makes the text fields non-focusable so the stored values
            // cannot be edited.
            zicha_endtime_img.setVisibility(View.GONE);
            selfCheckSignImage = Constant.HTTP0+SelfStringTool.transPicpath(bean.getCheckpath());
            Picasso.with(mContext).load(selfCheckSignImage).placeholder(R.drawable.upload_icon).into(iv_add_img);
            zgcs_edt.setFocusable(false);
            zgcs_edt.setText(bean.getCheckremark());
            bufuhex_edt.setText(""+bean.getCheckfailnum());
            checkResult = bean.getCheckresult();
            zcry_edt.setFocusable(false);
            zcry_edt.setText(bean.getChecker());
            fzr_zdt.setFocusable(false);
            fzr_zdt.setText(bean.getFzr());
        }
    }
    /**
     * The header is added before setAdapter, which older ListView versions require. The adapter
     * also receives the footer's failure-count field and the mode string.
     */
    private void setView(){
        //添加头部和尾部
        View layout = LayoutInflater.from(this).inflate(R.layout.scqyzcheader, null);
        listView.setGroupIndicator(null);//去掉分组的指示器
        listView.addHeaderView(layout);
        listView.addFooterView(footView);
        adapter = new FoodSaleComExpandbleAdapter(headerStrings, map, this, firstRadioGroup_type,hecha_bufuhex_edt,bufuhex_edt,tiaojian);
        listView.setAdapter(adapter);
        // Add mode leaves the rectification date empty with a hint, and commitzichaInfo then sends
        // an empty rectifytime.
        if(tiaojian.equals("add")){
            endtime_edt.setText("");
            endtime_edt.setHint("请选择");
        }else{
            endtime_edt.setText(bean.getRectifytime());
        }
        // Every group is expanded at start, so all 55 items show at once.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }
    /**
     * Loads the header and item string arrays, splits the indexes 0 to 54 into nine groups of 6,
     * 4, 7, 9, 13, 6, 4, 3 and 3 items, then slices checkResult across them. checkResult must
     * already be set by initFootView.
     */
    private void initDate(){
        resources = getResources();
        headerStrings = resources.getStringArray(R.array.canyinserviceselfcheck_header);
        item_array = resources.getStringArray(R.array.canyinserviceselfcheck_items_array);
        addItemtoMap(0, 5, 0,2);
        addItemtoMap(6, 9, 1,2);
        addItemtoMap(10, 16, 2,2);
        addItemtoMap(17, 25, 3,2);
        addItemtoMap(26, 38, 4,3);
        addItemtoMap(39, 44, 5,3);
        addItemtoMap(45, 48, 6,3);
        addItemtoMap(49, 51, 7,3);
        addItemtoMap(52, 54, 8,3);
        initFirstRadiaGroup(strToshuzu(checkResult));
    }
    /**
     * Builds beans for the item indexes start to end inclusive, each with the one-based number as
     * its id. For example, addItemtoMap(6, 9, 1, 2) stores items "7" to "10" under group 1, and
     * item "10" gets type 3 because 9 is listed in item_label.
     */
    private void addItemtoMap(int start, int end, int position,int item_num) {
        ArrayList<FoodSaleComSCBean> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            boolean flage = false;
            for (int j = 0; j < item_label.length; j++) {//如果等于这个数字则显示动态添加view
                if(i==item_label[j]){
                    flage=true;
                    break;
                }
            }
            if (flage) {
                list.add(new FoodSaleComSCBean("" + (i + 1), item_array[i], "true","true",3));
            }else{
                list.add(new FoodSaleComSCBean("" + (i + 1), item_array[i], "true","true",2));
            }
        }
        map.put(position, list);
    }
    /**
     * Independent if blocks, each matching one view id; only the ids registered with this listener
     * reach here.
     */
    @Override
    public void onClick(View v) {
        if(v!=null){
            int id = v.getId();
            if(id==R.id.check_photo_btn){
                if(!TextUtils.isEmpty(photo_path_edt.getText().toString())){
                    String imageUrl = BaseParm.transPicpath(photo_path_edt.getText().toString());
                    Picasso.with(getApplicationContext()).load(imageUrl).into(check_imageview);
                    check_imageview.setVisibility(View.VISIBLE);
                }
            }if(id==R.id.scan_photo_btn){
                if(!TextUtils.isEmpty(photo_path_edt.getText().toString())){
                    check_btn.setVisibility(View.GONE);
                    photo_path_edt.setText("");
                    check_imageview.setVisibility(View.GONE);
                }
                Intent local=new Intent();
                local.setType("image/*");
                local.setAction(Intent.ACTION_GET_CONTENT);
                this.startActivityForResult(local, 2);
            }if(id==(R.id.zicha_endtime_edt)){
                DateUtil dateUtil = new DateUtil();
                dateUtil.getData(CanyinServiceComSCActivty.this, null, endtime_edt);
            }if(id==(R.id.zicha_shijian_edt)){
                DateUtil dateUtil = new DateUtil();
                dateUtil.getData(CanyinServiceComSCActivty.this, null, zcsj_edt);
            }if(id==R.id.hecha_hcsj_edt){
                DateUtil dateUtil = new DateUtil();
                dateUtil.getData(CanyinServiceComSCActivty.this, null, hecha_sjedt);
            }if(id==R.id.selfcheck_commit){
                // Submit requires a licence number, an uploaded image and the three starred
                // fields, in that order; only when all pass is the flag cleared and the request
                // sent.
                if(button_flage){
                    if(TextUtils.isEmpty(xkzbh_zdt.getText().toString())){
                        Toast.makeText(getApplicationContext(), "许可证编号为空，请输入！", Toast.LENGTH_SHORT).show();
                    }else if(TextUtils.isEmpty(uploadImgUrl)){
                        Toast.makeText(getApplicationContext(), "请先上传自查图片，再提交！", Toast.LENGTH_SHORT).show();
                    }else{
                        ArrayList<EditText> list = new ArrayList<>();
                        list.add(zgcs_edt);
                        list.add(zcry_edt);
                        list.add(fzr_zdt);
                        boolean bitianStation = BaseParm.getBitianStation(list);
                        if(bitianStation){
                            button_flage=false;
                            commitzichaInfo();
                        }else{
                            Toast.makeText(getApplicationContext(), "带*的选项为必填项！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "请勿重复提交！", Toast.LENGTH_SHORT).show();
                }
            }if(id==R.id.iv_add_img){
                if(tiaojian.equals("add")){
                    addImage();
                }else{
                    showBigImage();
                }
            }
        }
    }
    /**
     * 打开图片选择页面选择一张照片，返回后加水印并上传至服务器
     */
    private void addImage() {
        // Opens the image selector with camera capture enabled; onActivityResult matches request
        // code 200 and uses only the first returned path.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // whether show camera
        intent.putExtra("show_camera", true);//true
        // select mode
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }
    // 压缩图片最大为480 * 480
    private static final int MAX_WIDTH_SIZE = 480;
    private static final int MAX_HEIGHT_SIZE = 480;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 200 is handled; other requests and cancelled picks
        // are ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            //请求成功
            // 获取选择的图片
            List<String> path = data
                    .getStringArrayListExtra("select_result");
            String strImgPath = FILERESOURCES;
            // Names the output file after the current time to the second, so two picks within the
            // same second produce the same name.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String fileName = sdf.format(new Date()) + ".jpg";
            // merge writes the file on a background thread and returns at once. It starts
            // uploadPic only after the file has been saved.
            merge(path.get(0), strImgPath, fileName);
        }
    }
    /**
     * Decoding, watermarking and saving are blocking work, so they run on a new thread. The upload
     * is then started through runOnUiThread, because uploadPic shows a dialog and creates a
     * Handler, and both need the main thread.
     */
    private void merge(final String path, final String strImgPath, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //得到需要进行处理的图片名称
                    Bitmap bitmap1 = ImageUtil.getSmallBitmap(path, MAX_WIDTH_SIZE, MAX_HEIGHT_SIZE);
                    //得到需要上传的图片名称
                    File zhangphil = new File(strImgPath, fileName);
                    // The empty file is created before the bitmap is saved. If saving throws, the
                    // error is printed, a notice is shown and nothing is uploaded.
                    if (!zhangphil.exists()) {
                        zhangphil.getParentFile().mkdirs();
                        zhangphil.createNewFile();
                    }
                    // Stamps the current date and time in red at text size 30, at x 0 and 10
                    // pixels above the bottom edge of the scaled bitmap.
                    int texsize = 30;
                    //时间作为水印字符串，将时间水印放置在左下角
                    String nowDay = DateUtil.getSystemDateTime();
                    Bitmap bitmap2 = WatermarkUtil.addTextWatermark(bitmap1, nowDay+" ", texsize, Color.RED, 0, bitmap1.getHeight() - 10, true);
                    //将输入流写入我们需要上传的图片
                    WatermarkUtil.save(bitmap2, zhangphil, Bitmap.CompressFormat.JPEG, true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadPic(strImgPath + fileName, fileName);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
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
    /**
     * Sends the same fields twice: as a JSON body built from mapInfo, and as query parameters on
     * the URL. The check time and any rectification date are the date text plus
     * BaseParm.gethhmmss(), and the item results come from the adapter at the moment of submit.
     */
    public void commitzichaInfo() {
        dialog.show();
        HashMap<String, String> mapInfo = new HashMap<>();
        mapInfo.put("checknum",checknum_tv.getText().toString());
        mapInfo.put("userkey",userKey);
        mapInfo.put("fddbr",enter_faren_edt.getText().toString().trim());
        mapInfo.put("enttype",bean.getEnttype());
        mapInfo.put("checktime",zcsj_edt.getText().toString().trim()+BaseParm.gethhmmss());
        mapInfo.put("checkresult",adapter.getselfCheckResult());
        mapInfo.put("checkfailnum",bufuhex_edt.getText().toString().trim());
        mapInfo.put("checker",zcry_edt.getText().toString().trim());
        mapInfo.put("fzr",fzr_zdt.getText().toString().trim());
        mapInfo.put("checkremark",zgcs_edt.getText().toString().trim());
        mapInfo.put("checkpath", uploadImgUrl);
        String endTime="";
        // An empty end date sends rectifytime as an empty string; otherwise the chosen date gets a
        // time of day appended.
        if(TextUtils.isEmpty(endtime_edt.getText().toString().trim()))
            mapInfo.put("rectifytime",endTime);
        else {
            endTime=endtime_edt.getText().toString().trim()+BaseParm.gethhmmss();
            mapInfo.put("rectifytime",endTime);
        }
        Gson gson = new Gson();
        String json = gson.toJson(mapInfo);
        String url = Constant.ADD_SELF_CHECK + "?userkey="+userKey+"&checknum=" + checknum_tv.getText().toString()
                + "&fddbr=" + enter_faren_edt.getText().toString().trim()
                + "&enttype=" + bean.getEnttype()
                + "&checktime=" + zcsj_edt.getText().toString().trim()+BaseParm.gethhmmss()
                + "&checkresult=" + adapter.getselfCheckResult()
                + "&checkfailnum=" + bufuhex_edt.getText().toString().trim()
                + "&checker=" + zcry_edt.getText().toString().trim()
                + "&fzr=" + fzr_zdt.getText().toString().trim()
                + "&checkremark=" + zgcs_edt.getText().toString().trim()
                + "&checkpath=" + uploadImgUrl
                + "&rectifytime=" + endTime;
        OKHttp3Task.okhttpPostJson(url,json,userKey,new OKHttp3Task.OnUploadListener() {
            @Override
            public void onSuccess(Response response) {
                CanyinServiceComSCActivty.this.dialog.dismiss();
                // Only HTTP 200 shows success and closes the screen. Any other code closes the
                // dialog and shows a failure notice.
                if(response.code()==200){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "提交自查成功！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    finish();
                }else{
                    // Resetting the flag lets the user tap submit again after a rejected request.
                    button_flage=true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CanyinServiceComSCActivty.this, "提交自查提交失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            @Override
            public void onFail(Exception e) {
                // A transport failure also resets the flag and closes the progress dialog before
                // showing the failure notice.
                button_flage=true;
                CanyinServiceComSCActivty.this.dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CanyinServiceComSCActivty.this, "提交自查提交失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    public void onClickBack(View v){
        finish();
    }
    /**
     * Builds the cancelable spinner dialog that uploadPic reuses; its message is replaced before
     * each upload.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置样式为圆形样式
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }
    private void uploadPic(final String path, final String fileName) {
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        android.os.Handler mhandler=new Handler();
        // Delayed 1500 ms before the upload starts. merge calls this only after the file is
        // written.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OKHttp3Task.startUploadTask(Constant.webuploader, fileName, new File(path), userKey,new OKHttp3Task.OnUploadListener() {
                    @Override
                    public void onSuccess(Response response) {
                        try {
                            // The response body is read once, as text, and parsed into
                            // SelfCheckImageUploadEntity, whose msg carries the stored image path.
                            String responseResult = response.body().string();
                            Log.e("onSuccess", "onSuccess: "+responseResult );
                            Gson gson = new Gson();
                            SelfCheckImageUploadEntity result = gson.fromJson(responseResult,SelfCheckImageUploadEntity.class);
                            // Only a non-empty msg is accepted. It becomes uploadImgUrl, the
                            // preview is loaded from Constant.HTTP0 plus the translated path, and
                            // the submit check then passes.
                            if(result!=null&&result.getMsg()!=null&&result.getMsg().length()>0){
                                uploadImgUrl = result.getMsg();
                                Log.e("uploadImgUrl", "uploadImgUrl: "+uploadImgUrl );
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                       Picasso.with(mContext).load(Constant.HTTP0+SelfStringTool.transPicpath(uploadImgUrl)).placeholder(R.drawable.upload_icon).into(iv_add_img);
                                        progressDialog.cancel();
                                    }
                                });
                            }else{
                                // A missing or empty msg clears uploadImgUrl, so the submit check
                                // keeps refusing until a later upload succeeds.
                                progressDialog.cancel();
                                uploadImgUrl="";
                            }

                        }catch (IOException | JsonParseException e) {
                            progressDialog.cancel();
                            e.printStackTrace();
                            Log.e("IOException", "IOException: "+e.getMessage() );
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
                        Log.e("onFail", "Exception: "+e.getMessage() );
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }
        },1500);


    }
    /**
     * Shows the stored check image in a full-screen popup holding a one-page pager. The popup
     * window is created on the first call and reused after that. A tap on the image closes it, and
     * so does the back key, through onBackPressed.
     */
    private void showBigImage(){
        if(selfCheckSignImage ==null||selfCheckSignImage.equals("")){
            Toast.makeText(mContext, "暂无图片信息", Toast.LENGTH_SHORT).show();
            return;
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popupitem_self, null, false);
        RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.rl);
        ImageView view=(ImageView) inflate.findViewById(R.id.iv_black);
        final ViewPager mItem_vp = (ViewPager) inflate.findViewById(R.id.item_vp);
        final TextView tv_pagination=(TextView)inflate.findViewById(R.id.tv_pagination);
        if(mPopupWindow==null){
            mPopupWindow = new PopupWindow(inflate,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        }
        mPopupWindow.showAsDropDown(title_tv);
        // The pager always holds a single view, so the page label reads "1/1", and onPageSelected
        // computes the same value for position 0.
        ArrayList<View> views=new ArrayList<>() ;
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_self_check, null);
        SelfCheckPinchImageView iv = (SelfCheckPinchImageView) view1.findViewById(R.id.iv);
        Picasso.with(mContext).load(selfCheckSignImage).placeholder(R.drawable.upload_icon).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        views.add(view1);
        SelfCheckVpAdapter adapter=new SelfCheckVpAdapter(views);
        mItem_vp.setAdapter(adapter);
        mItem_vp.setCurrentItem(0);
        tv_pagination.setText("当前页面:1/1");
        // Scrolls the form to the bottom, where the footer fields and the image sit.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        mItem_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                tv_pagination.setText("当前页面:"+(position+1)+"/"+1);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open image popup and only leaves the screen when none is showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }
    //初始化日历对话框
    private void initDateDialog() {
        // Bounds the selectable dates with the six day, month and year arguments and starts on
        // today; the neutral action confirms the choice and the negative action closes the dialog.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    }
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            datePickerDialog.dismiss();
        }
    };
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Writes the chosen date as yyyy-MM-dd, the format to which commitzichaInfo appends a
            // time before sending.
            String end_time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            endtime_edt.setText(end_time);
            datePickerDialog.dismiss();
        }
    };
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads datePickerDialog when clicked, so it relies on initDateDialog having run in
            // the deferred setup.
            datePickerDialog.show();
        }
    };
}
