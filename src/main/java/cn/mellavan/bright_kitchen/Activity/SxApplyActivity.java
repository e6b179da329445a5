/*
 * Runs a form screen where the user fills in personal details, opening hours, a term, an accepting
 * department and four images, then submits it as JSON to the server. onCreate reads the user id
 * and key from shared preferences, loads the top level of the department tree and fetches any
 * saved application; the audit status in that reply decides whether the form stays editable or is
 * filled in and locked. Each image tap stores a slot number in imgTag before a picker, camera or
 * signature screen starts, and that number later routes the returned file to an image view and the
 * uploaded server path to one of zmPath, fmPath, zpzPath or qmPath. commit refuses to send until
 * every one of those paths is set. A location fix is requested on each resume, and its address
 * text is stamped on the selfie together with the current time.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.FileUtil;
import cn.mellavan.bright_kitchen.GpsUtils;
import cn.mellavan.bright_kitchen.adapter.VpAdapter;
import cn.mellavan.bright_kitchen.bean.SanxiaoDetailsBean;
import cn.mellavan.bright_kitchen.widget.PinchImageView;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.IDCard;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.OrgEntity;
import cn.mellavan.cybiz.app.ui.adapter.OrgAdapter2;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import io.vov.vitamio.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the item-selected listener for the gender and term spinners, and as the click listener
 * for department rows in the OrgAdapter2 list.
 */
public class SxApplyActivity extends CustomActivity implements AdapterView.OnItemSelectedListener,OrgAdapter2.OnItemClickListener {
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    @BindView(R.id.dzzz_iv)
    ImageView dzzz_iv;
    @BindView(R.id.layout_dzzz)
    LinearLayout layout_dzzz;
    @BindView(R.id.sx_reason)
    TextView sx_reason;
    @BindView(R.id.layout_reason)
    LinearLayout layout_reason;
    @BindView(R.id.sx_apply)
    Button sx_apply;
    @BindView(R.id.sx_addr)
    EditText sx_addr;
    @BindView(R.id.sx_name)
    EditText sx_name;
    @BindView(R.id.sx_sex)
    Spinner sx_sex;
    @BindView(R.id.sx_phone)
    EditText sx_phone;
    @BindView(R.id.sx_xs)
    CheckBox sx_xs;
    @BindView(R.id.sx_zs)
    CheckBox sx_zs;
    @BindView(R.id.sx_sfz)
    EditText sx_sfz;
    @BindView(R.id.sx_end)
    TextView sx_end;
    @BindView(R.id.sx_start)
    TextView sx_start;
    @BindView(R.id.sx_yxq)
    Spinner sx_yxq;
    @BindView(R.id.sx_org)
    TextView orgTv;
    @BindView(R.id.filter_tab_layout)
    TabLayout filterTabLayout;
    @BindView(R.id.area_filter_list)
    RecyclerView areaFilterList;
    @BindView(R.id.filter_floating_layout)
    RelativeLayout filterFloatingLayout;
    @BindView(R.id.area_filter_layout)
    LinearLayout areaFilterLayout;
    @BindView(R.id.area_filter_result)
    LinearLayout areaFilterResult;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.sfzzm_iv)
    ImageView sfzzm_iv;
    @BindView(R.id.sfzfm_iv)
    ImageView sfzfm_iv;
    @BindView(R.id.zpz_iv)
    ImageView zpz_iv;
    @BindView(R.id.grqm_iv)
    ImageView grqm_iv;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout mCcwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView mCcwbCommonTitleBarTvTitle;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    /**
     * One adapter serves all three tabs of the department picker; requestOrg and the tab listener
     * swap the list it shows.
     */
    private OrgAdapter2 orgAdapter;
    /**
     * These lists cache one level of the department tree each. requestOrg files a reply by the
     * level of its first entry, and the tab listener reads them back when the user switches tabs.
     */
    private List<OrgEntity> firstLevelOrgs = new ArrayList<>();
    private List<OrgEntity> secondLevelOrgs = new ArrayList<>();
    private List<OrgEntity> thirdLevelOrgs = new ArrayList<>();

    /**
     * Holds the gender code sent by commit: spinner position plus 1, so this default matches
     * position 0.
     */
    private String sex = "1";
    /**
     * Holds the term code sent by commit, derived from the spinner position the same way as sex.
     */
    private String yxq = "1";
    private TabLayout.Tab tabOne, tabTwo, tabThree;
    /**
     * Read from shared preferences in onCreate. commit runs Integer.parseInt on userid, so it has
     * to hold a decimal integer there.
     */
    private String userid, userkey;
    private SxApplyActivity mContext;
    /**
     * The four image paths are the server paths returned by uploadPic, or the URLs loaded by
     * setData; commit checks each one is non-empty. dzzzPath is the license image URL handed to
     * LicenseActivity.
     */
    private String zmPath, fmPath, zpzPath, qmPath, dzzzPath;
    /**
     * Names the image slot being worked on: 0 ID front, 1 ID back, 2 selfie, 3 signature, 4
     * license. onClick sets it, and onActivityResult, addPicView, saveAndCompressPhoto and the
     * upload callback read it when their results arrive, so the value current at that moment
     * decides where a result lands.
     */
    private int imgTag;
    private PopupWindow mPopupWindow;
    /**
     * The local file the camera writes into, set by setPath; for an album pick it is replaced by
     * the picked file's real path.
     */
    private String photoPath;
    /**
     * Becomes true only in setViewsDisable. From then on, image taps open the viewer instead of a
     * picker.
     */
    private boolean displayBig;
    /**
     * Hold the name and code of the department chosen at each of the three levels; onItemClick
     * uses the deepest non-empty name as the text of orgTv.
     */
    private String cityLocal, districtLocal, suoLocal, regaddrdl, regaddrzl, regaddrxl;
    private ProgressDialog progressDialog;
    private AlertDialog.Builder spUnitDialog;

    /**
     * Runs location() on every resume. Coming back from the GPS settings screen therefore repeats
     * the permission and GPS check; request code 101 is not handled in onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();
        location();
    }

    /**
     * Stops and releases the location client before the activity is torn down, so its listener is
     * not called after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Asks for coarse location permission. When it is granted, it starts a fix if GPS is on and
     * otherwise sends the user to enable it; a denial shows a toast and closes the screen, so the
     * form cannot be used without the permission.
     */
    private void location() {
        checkpressmision(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                if (GpsUtils.isOPen()) {
                    getLocationByGaode();
                } else {
                    toOpen();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                Toast.makeText(mContext, "没有定位权限，无法注册！", Toast.LENGTH_SHORT).show();
                finish();
            }

        });
    }
    /**
     * Shows a dialog that cannot be cancelled and whose only button opens the system location
     * settings. onResume then checks again when the user comes back.
     */
    private void toOpen() {
        new AlertDialog.Builder(mContext)
                .setMessage("GPS未开启，请开启")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //设置请求码
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(locationIntent, 101);
                    }
                })
                .setCancelable(false)
                .show();
    }
    /*  高德      */
    private AMapLocationClient mLocationClient;
    /**
     * Starts empty and is replaced on each successful fix. makeWaterPicV2 stamps whatever value it
     * holds at capture time, so a selfie taken before the first fix carries no address text.
     */
    private AMapLocationClientOption mLocationOption;
    private String mAddress="";

    /**
     * On error code 0 it stores the address followed by the coordinates, e.g. an address with
     * latitude 30.5 and longitude 120.1 becomes "address(30.5,120.1)". Failed fixes are only
     * logged, and the previous mAddress is kept.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getAddress();
                    Log.d("Location", "aMapLocation.getAddress(): "+aMapLocation.getAddress()+"坐标"+aMapLocation.getLatitude());
                    mAddress=aMapLocation.getAddress()+"("+aMapLocation.getLatitude()+","+aMapLocation.getLongitude()+")";

                } else {
                    LogUtil.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Image URLs for the full-screen viewer, indexed by slot number. Only setData adds to this
     * list, and each call adds four entries.
     */
    private List<String> mList=new ArrayList<>();
    /**
     * The client is started twice: first in the default mode, then again after high accuracy is
     * set. Each call stops and destroys the previous client before making a new one.
     */
    private void getLocationByGaode() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // Refuses mock locations and tags the request with the sign-in purpose before the first
        // start.
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * Must run before any uploadPic call, because uploadPic dereferences progressDialog. The
     * dialog cannot be cancelled by the user and is closed only by the upload callbacks.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
        spUnitDialog = new AlertDialog.Builder(this);
    }

    /**
     * Sends every bound tap to its handler. Each image case sets imgTag first, because the pickers
     * it launches return later through onActivityResult, which reads that value.
     */
    @OnClick({R.id.filter_floating_layout, R.id.sure_tv,R.id.dzzz_iv, R.id.sx_start,R.id.sx_end,R.id.sx_org, R.id.sfzfm_iv, R.id.sfzzm_iv, R.id.zpz_iv, R.id.grqm_iv, R.id.sx_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the dimmed backdrop or the confirm text hides the department picker.
            case R.id.filter_floating_layout:
            case R.id.sure_tv:
                filterFloatingLayout.setVisibility(View.GONE);
                break;
            // The layout holding this image is shown only for audit status "4", which is also the
            // only case where dzzzPath is set; the license opens in landscape.
            case R.id.dzzz_iv:
                imgTag = 4;
                Intent dispaly=new Intent(mContext, LicenseActivity.class);
                dispaly.putExtra("url", dzzzPath);
                dispaly.putExtra("landscape", true);
                startActivity(dispaly);
                break;
            case R.id.sx_start:
                setTime(1);
                break;
            case R.id.sx_end:
                setTime(2);
                break;
            // Only shows the picker; the department lists were loaded in onCreate or by earlier
            // clicks.
            case R.id.sx_org:
                filterFloatingLayout.setVisibility(View.VISIBLE);
                break;
            // Slot 0, ID front. A locked form opens the viewer at page 0; an editable form goes to
            // the gallery picker after a camera permission check.
            case R.id.sfzzm_iv:
                imgTag = 0;
                if (displayBig) {
                    displayBigPic();
                } else {
                    selectPicFrom();
                }
                break;
            case R.id.sfzfm_iv:
                imgTag = 1;
                if (displayBig) {
                    displayBigPic();
                } else {
                    selectPicFrom();
                }
                break;
            // Slot 2, the selfie, goes straight to the camera; the result is watermarked in
            // makeWaterPicV2 rather than passing through the gallery path.
            case R.id.zpz_iv:
                imgTag = 2;
                if (displayBig) {
                    displayBigPic();
                } else {
                    takePhoto();
                }
                break;
            // Slot 3, the signature, comes from the handwriting screen, whose result is handled
            // under HANDWRITECODE.
            case R.id.grqm_iv:
                imgTag = 3;
                if (displayBig) {
                    displayBigPic();
                } else {
                    Intent intent = new Intent(mContext, CommitmentHandWriteActivity.class);
                    startActivityForResult(intent, CommitmentHandWriteActivity.HANDWRITECODE);
                }
                break;
            case R.id.sx_apply:
                commit();
                break;
        }
    }

    /**
     * Recreates a fixed file in the external cache so the camera writes into an empty file. It
     * also sets photoPath, which the result handlers rely on later. If creation fails, the error
     * is only printed and the file object is still returned.
     */
    private File setPath() {
        File outputImage = new File(getExternalCacheDir(), "outputImage.jpg");
        photoPath = outputImage.getAbsolutePath();
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputImage;
    }

    // 启动系统照相机进行拍摄
    private void takePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "cn.mellavan.scbiz.app.ui.gs.FileProvider", setPath());
        } else {
            uri = Uri.fromFile(setPath());
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // A camera app may ignore this extra, in which case the default lens is used.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);//前置摄像头
        startActivityForResult(intent, 100);
    }

    /**
     * Back first closes an open image viewer and leaves the screen only when no viewer is showing.
     */
    @Override
    public void onBackPressed() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the same pager as displayBigPic and adds two buttons. Camera resets photoPath through
     * setPath and returns under request code 300; album returns under 400. onActivityResult sends
     * both to saveAndCompressPhoto.
     */
    private void displayBigPic2() {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popupitem2, null, false);
        ViewPager mItem_vp = (ViewPager) inflate.findViewById(R.id.item_vp);
        TextView tv_pagination = (TextView) inflate.findViewById(R.id.tv_pagination);
        Button camera = (Button) inflate.findViewById(R.id.camera);
        Button album = (Button) inflate.findViewById(R.id.album);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPath();
                FileUtil.goCamera(mContext, 300, photoPath);
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.goPhotoAlbum(mContext, 400);
            }
        });
        // The popup fills the screen and is anchored below the title bar; a tap on any image page
        // dismisses it.
        mPopupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.showAsDropDown(titlebar);
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, null);
            PinchImageView iv = (PinchImageView) view.findViewById(R.id.iv);
            Glide.with(mContext).load(mList.get(i)).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            views.add(view);
        }
        VpAdapter adapter = new VpAdapter(views);
        mItem_vp.setAdapter(adapter);
        // Opens on the page of the tapped slot. With imgTag 2 and four URLs, the label reads page
        // 3 of 4.
        mItem_vp.setCurrentItem(imgTag);
        tv_pagination.setText("当前页面:" + (imgTag + 1) + "/" + mList.size());
        mItem_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_pagination.setText("当前页面:" + (position + 1) + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Read-only full-screen viewer: one zoomable page per mList URL, opened at the page of the
     * tapped slot and closed by tapping an image. The page label is updated on every page change.
     */
    private void displayBigPic() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popupitem, null, false);
        ViewPager mItem_vp = (ViewPager) inflate.findViewById(R.id.item_vp);
        TextView tv_pagination = (TextView) inflate.findViewById(R.id.tv_pagination);
        mPopupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.showAsDropDown(titlebar);
        ArrayList<View> views = new ArrayList<>();
        // mList is filled only by setData, so the pages exist only after a saved application has
        // been shown.
        for (int i = 0; i < mList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, null);
            PinchImageView iv = (PinchImageView) view.findViewById(R.id.iv);
            Glide.with(mContext).load(mList.get(i)).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            views.add(view);
        }
        VpAdapter adapter = new VpAdapter(views);
        mItem_vp.setAdapter(adapter);
        mItem_vp.setCurrentItem(imgTag);
        tv_pagination.setText("当前页面:" + (imgTag + 1) + "/" + mList.size());
        mItem_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_pagination.setText("当前页面:" + (position + 1) + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * type 1 writes the chosen time into the start field and any other value writes it into the
     * end field. Both parts are zero-padded, so 9 h 5 min becomes "09:05".
     */
    private void setTime(final int type) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog pickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hour, minu;
                if (hourOfDay < 10) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = hourOfDay + "";
                }
                if (minute < 10) {
                    minu = "0" + minute;
                } else {
                    minu = minute + "";
                }
                if (type == 1) {
                    sx_start.setText(hour + ":" + minu);
                } else {
                    sx_end.setText(hour + ":" + minu);
                }

            }
        }, hour, minute, true);
        pickerDialog.show();
    }

    /**
     * Checks the fields in a fixed order, shows a toast for the first one that fails and returns.
     * Then it builds the JSON body, posts it with userkey as a query parameter and closes the
     * screen when the reply reports success.
     */
    private void commit() {
        if (TextUtils.isEmpty(sx_name.getText())) {
            Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(sx_sfz.getText())) {
            Toast.makeText(mContext, "身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (!"".equals(IDCard.IDCardValidate(sx_sfz.getText().toString()))) {
            Toast.makeText(mContext, IDCard.IDCardValidate(sx_sfz.getText().toString()), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(sx_phone.getText())) {
            Toast.makeText(mContext, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(sx_addr.getText())) {
            Toast.makeText(mContext, "经营地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(orgTv.getText())) {
            Toast.makeText(mContext, "受理部门不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (!sx_xs.isChecked() && !sx_zs.isChecked()) {
            Toast.makeText(mContext, "请选择经营项目", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(sx_start.getText()) && TextUtils.isEmpty(sx_end.getText())) {
            Toast.makeText(mContext, "请选择经营时段", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(zmPath)) {
            Toast.makeText(mContext, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(fmPath)) {
            Toast.makeText(mContext, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(zpzPath)) {
            Toast.makeText(mContext, "请上传自拍照片", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(qmPath)) {
            Toast.makeText(mContext, "请上传签名照片", Toast.LENGTH_SHORT).show();
            return;
        }

        SanxiaoDetailsBean.DataBean bean = new SanxiaoDetailsBean.DataBean();
        bean.setFzrname(sx_name.getText().toString());
        bean.setFzrgender(sex);
        bean.setIdcardnum(sx_sfz.getText().toString());
        bean.setPhone(sx_phone.getText().toString());
        // The earlier check guarantees that at least one box is ticked, so the final branch is
        // reached only when both are ticked, giving "1,2".
        if (sx_xs.isChecked() && !sx_zs.isChecked()) {
            bean.setManagetype("1");
        } else if (!sx_xs.isChecked() && sx_zs.isChecked()) {
            bean.setManagetype("2");
        } else {
            bean.setManagetype("1,2");
        }
        bean.setStarttime(sx_start.getText().toString());
        bean.setEndtime(sx_end.getText().toString());
        bean.setTermdate(yxq);
        // Sends the text shown in orgTv, which onItemClick sets to the name of the deepest chosen
        // department.
        bean.setRegaddrxl(orgTv.getText().toString());
        bean.setEsignature(qmPath);
        bean.setIdcardposipic(zmPath);
        bean.setIdcardnegapic(fmPath);
        bean.setFzrpic(zpzPath);
        bean.setManageaddress(sx_addr.getText().toString());
        bean.setUserid(Integer.parseInt(userid));
        String url = SystemConfig.URL.SANXIAO_APPLY;
        RequestParams params = new RequestParams(url);
        // The whole bean is serialized as the request body; the image fields carry server paths,
        // not local files.
        String content = JSONHelper.getStringFromObject(bean);
        params.setBodyContent(content);
        params.addQueryStringParameter("userkey", userkey);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SanxiaoDetailsBean bean = new Gson().fromJson(result, new TypeToken<SanxiaoDetailsBean>() {
                }.getType());
                // The flag in the reply decides between success, which finishes the screen, and
                // showing the server's error message.
                if (bean.isTerminalExistFlag()) {
                    Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * The camera permission is requested because the selector is started with show_camera set. A
     * denial does nothing, and the tap has no effect.
     */
    private void selectPicFrom() {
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
     * Opens the selector in single-select mode with a camera entry; the chosen paths return under
     * request code 200.
     */
    private void choseItemsByPic() {
        Intent intent = new Intent(SxApplyActivity.this, MultiImageSelector7Activity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * Routes each result by request code: 200 gallery, HANDWRITECODE signature, 100 selfie camera,
     * 300 and 400 the viewer's camera and album. Each branch acts only on its expected result
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                List<String> path = data.getStringArrayListExtra("select_result");
                int width;
                int height;
                List<String> small = new ArrayList<>();
                for (int i = 0; i < path.size(); i++) {
                    // Each pick is downscaled to fit 480 by 800 and saved under a name made of a
                    // yyyyMMddHHmmss timestamp plus the loop index, so two picks saved in the same
                    // second still get different files.
                    String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    width = 480;
                    height = 800;
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                    Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                    ImageUtil.savaImage(this, photo, strImgPath + fileName);
                    small.add(strImgPath + fileName);
                }

                // Every copy goes through addPicView with the same imgTag, so all picks of one
                // return fill the same slot, and each one is uploaded.
                if (small.size() > 0) {
                    for (int i = 0; i < small.size(); i++) {
                        addPicView(small.get(i));
                    }
                }
            }
        } else if (requestCode == CommitmentHandWriteActivity.HANDWRITECODE) {
            // The handwriting screen reports success with result code 200 rather than RESULT_OK,
            // and leaves its image at the fixed name handwrite.png.
            if (resultCode == 200) {
                String path = SystemConfig.AndroidConfig.FILERESOURCES + "handwrite.png";
                uploadPic(path);
                Bitmap bitmap = ImageUtil.getSmallBitmap(path, 150, 150);
                grqm_iv.setImageBitmap(bitmap);
            }
        } else if (requestCode == 100) { // 拍摄生成的照片
            if (resultCode == RESULT_OK) {
                makeWaterPicV2();
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                saveAndCompressPhoto();
            }
        } else if (requestCode == 400) {
            if (resultCode == RESULT_OK) {
                // An album pick replaces photoPath with the picked file's real path, so
                // saveAndCompressPhoto reads that file instead of the camera file.
                photoPath = FileUtil.getRealPathFromUri(this, data.getData());
                saveAndCompressPhoto();
            }
        }
    }

    /**
     * Downscales photoPath to fit 480 by 800, shows it and saves a copy as zm.jpg or fm.jpg in the
     * external cache for slots 0 and 1, then uploads that copy. For any other imgTag no file is
     * written, and path stays empty when it is passed to uploadPic.
     */
    private void saveAndCompressPhoto() {
        int width;
        int height;
        width = 480;
        height = 800;
        Bitmap photo = ImageUtil.getSmallBitmap(photoPath, width, height);
        String path = "";
        if (imgTag == 0) {
            sfzzm_iv.setImageBitmap(photo);
            path = getExternalCacheDir() + "/zm.jpg";
            ImageUtil.savaImage(this, photo, path);
        } else if (imgTag == 1) {
            sfzfm_iv.setImageBitmap(photo);
            path = getExternalCacheDir() + "/fm.jpg";
            ImageUtil.savaImage(this, photo, path);
        }
        uploadPic(path);
    }

    /**
     * Decodes the camera file and rotates it by its stored orientation. It then stamps a
     * rectangle, the address text at the bottom left and the capture time at the bottom right,
     * shows the result and uploads a JPEG copy. Finally it deletes the raw camera file.
     */
    private void makeWaterPicV2() {

        Bitmap bitmap = BitmapFactory.decodeFile(this.photoPath);
        Bitmap bitmapBackground = WatermarkUtil.rotateBitmap(bitmap, WatermarkUtil.readPictureDegree(this.photoPath));

        // 底图的高宽
        int height = bitmapBackground.getHeight();
        int width = bitmapBackground.getWidth();


        int limit_textSize;
        // Portrait images start from width/20 and landscape ones from height/18; a 3000 by 4000
        // portrait photo gives 150.
        if (height > width) {
            limit_textSize = width / 4;
            limit_textSize = width / 20;
        } else {
            limit_textSize = height / 4;
            limit_textSize = height / 18;
        }

        //水印文字尺寸
        limit_textSize = calculateTextSize(width, mAddress, limit_textSize);
        // 设置矩形水印
        Bitmap b = WatermarkUtil.addRectWatermark(bitmapBackground, true);
        // 设置文字水印
        Bitmap b2 = WatermarkUtil.addTextWatermark(b, mAddress, limit_textSize, Color.RED, 5,
                b.getHeight() - limit_textSize * 3 / 2, Paint.Align.LEFT, false);

        String waterStringDate = DateUtils.getDate("yyyy-MM-dd HH:mm:ss");
        // The date is 19 characters long, and integer arithmetic gives 19*3/5 = 11, so at size 150
        // the date starts 1650 pixels left of the right edge and sits half a text size above the
        // bottom.
        Bitmap pitchBitmap = WatermarkUtil.addTextWatermark(b2, waterStringDate, limit_textSize, Color.RED,
                b.getWidth() - waterStringDate.length() * 3 / 5 * limit_textSize, b.getHeight() - limit_textSize / 2, false);

        zpz_iv.setImageBitmap(pitchBitmap);

        // Saved under a fixed name, so each new selfie overwrites the previous copy before it is
        // uploaded.
        File file = new File(getExternalCacheDir().getAbsolutePath() + File.separator + "zpz.jpg");
        WatermarkUtil.save(pitchBitmap, file, Bitmap.CompressFormat.JPEG, false);
        uploadPic(file.getPath());
        WatermarkUtil.delFile(photoPath);
    }

    /**
     * Lowers the size in steps of 5 until the measured text width fits within width. An empty
     * string measures 0, so the starting size is kept; a long address on a narrow image may step
     * down many times.
     */
    private int calculateTextSize(int width, String str, int defaultSize) {
        Paint p = new Paint();
        int textSize = defaultSize;
        do {
            p.setTextSize(textSize);
            float temp = p.measureText(str);

            if (temp <= width) {
                break;
            }
            textSize -= 5;
        } while (true);

        return textSize;
    }

    /**
     * Shows the local copy for slot 0, 1 or 2 and uploads it. With any other imgTag nothing is
     * shown and nothing is uploaded.
     */
    private void addPicView(String path) {
        switch (imgTag) {
            case 0:
                x.image().bind(sfzzm_iv, new File(path).toURI().toString());
                uploadPic(path);
                break;
            case 1:
                x.image().bind(sfzfm_iv, new File(path).toURI().toString());
                uploadPic(path);
                break;
            case 2:
                x.image().bind(zpz_iv, new File(path).toURI().toString());
                uploadPic(path);
                break;
        }
    }

    /**
     * Sends the file as the multipart field file_upload and shows the blocking dialog. On success,
     * the msg of the reply is stored as the server path of the slot named by imgTag when the reply
     * arrives; every imgTag other than 0, 1 and 2 goes to qmPath. A network error leaves the
     * stored path unchanged.
     */
    private void uploadPic(String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        //创建RequestParams对象
        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);//多种文件类型混合上传，必须设置改参数为true
        requestParams.addBodyParameter("file_upload", new File(path));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                // The dialog is closed before parsing, so a parse failure still leaves the screen
                // usable; it then clears the slot and shows a failure toast.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(json, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty msg leaves the previous path in place. A null entity or a
                        // missing msg clears the slot, and commit then blocks on that empty path.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (imgTag == 0) {
                                zmPath =  imageUploadEntity.getMsg();
                            } else if (imgTag == 1) {
                                fmPath =  imageUploadEntity.getMsg();
                            } else if (imgTag == 2) {
                                zpzPath =  imageUploadEntity.getMsg();
                            } else {
                                qmPath =imageUploadEntity.getMsg();
                            }
                        }
                    }else{
                        clearPicPath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    clearPicPath();
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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

    /** Clears the stored server path of the slot that imgTag names. */
    private void clearPicPath() {
        if (imgTag == 0) {
            zmPath =  null;
        } else if (imgTag == 1) {
            fmPath =  null;
        } else if (imgTag == 2) {
            zpzPath =  null;
        } else {
            qmPath =null;
        }
    }

    /**
     * Order matters: views are bound before any access, and mContext is set before any callback
     * uses it. initView creates the adapter that requestOrg's callback fills, and
     * setProgressDialog runs before any upload can start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sanxiao_detail_activity);
        ButterKnife.bind(this);
        mContext = this;
        userid = SystemUtils.getSharedPreferences(getApplicationContext(), "userid");
        userkey = SystemUtils.getSharedPreferences(getApplicationContext(), "userkey");
        initToolBar();
        initView();
        setProgressDialog();
        // Loads the first level of the department tree; deeper levels are loaded by onItemClick.
        requestOrg(SystemConfig.ORGCODE);
        getDetails();
    }

    /**
     * Locks every form field and hides the submit button. Setting displayBig makes later image
     * taps open the viewer instead of a picker.
     */
    private void setViewsDisable() {
        displayBig = true;
        sx_apply.setVisibility(View.GONE);
        sx_addr.setEnabled(false);
        sx_name.setEnabled(false);
        sx_sex.setEnabled(false);
        sx_phone.setEnabled(false);
        sx_xs.setEnabled(false);
        sx_zs.setEnabled(false);
        sx_end.setEnabled(false);
        sx_start.setEnabled(false);
        sx_yxq.setEnabled(false);
        orgTv.setEnabled(false);
        sx_sfz.setEnabled(false);
    }

    /**
     * Shows a saved application. Gender and term codes are turned back into spinner positions
     * (code minus 1). A managetype of "1,2" checks both boxes.
     * The four image URLs are appended to mList in slot order 0 to 3, which is the order imgTag
     * uses to open the viewer on the right page.
     */
    private void setData(SanxiaoDetailsBean bean) {
        sx_addr.setText(bean.getData().getManageaddress());
        sx_name.setText(bean.getData().getFzrname());
        sx_sex.setSelection(Integer.parseInt(bean.getData().getFzrgender()) - 1);
        sx_phone.setText(bean.getData().getPhone());
        sx_sfz.setText(bean.getData().getIdcardnum());
        if (bean.getData().getManagetype().equals("1")) {
            sx_xs.setChecked(true);
        } else if (bean.getData().getManagetype().equals("2")) {
            sx_zs.setChecked(true);
        } else if (bean.getData().getManagetype().equals("1,2")) {
            sx_xs.setChecked(true);
            sx_zs.setChecked(true);
        }
        sx_start.setText(bean.getData().getStarttime());
        sx_end.setText(bean.getData().getEndtime());
        sx_yxq.setSelection(Integer.parseInt(bean.getData().getTermdate()) - 1);
        orgTv.setText(bean.getData().getRegaddrxl());
        // Loading the saved server paths here means a rejected application, which stays editable,
        // can be resubmitted without uploading the images again.
        zmPath = bean.getData().getIdcardposipic();
        fmPath = bean.getData().getIdcardnegapic();
        zpzPath = bean.getData().getFzrpic();
        qmPath = bean.getData().getEsignature();
        mList.add(zmPath);
        mList.add(fmPath);
        mList.add(zpzPath);
        mList.add(qmPath);
        Glide.with(mContext).load(zmPath).into(sfzzm_iv);
        Glide.with(mContext).load(fmPath).into(sfzfm_iv);
        Glide.with(mContext).load(zpzPath).into(zpz_iv);
        Glide.with(mContext).load(qmPath).into(grqm_iv);
    }

    /**
     * Fetches the user's saved application. When one exists, the badge in the toolbar shows its
     * audit status: "1" pending and "3" approved lock the form; "2" rejected keeps it editable and
     * shows the reason; "4" issued locks it and also shows the license image. Any other status
     * makes the badge visible without setting its text. Parse or field errors are caught and only
     * printed.
     */
    private void getDetails() {
        String url = SystemConfig.URL.SANXIAO_DETAILS;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", userid);
        params.addBodyParameter("userkey", userkey);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    SanxiaoDetailsBean bean = new Gson().fromJson(result, new TypeToken<SanxiaoDetailsBean>() {
                    }.getType());
                    // A false flag means the server reported an error, and its message is shown; a
                    // true flag with null data leaves the empty form as it is.
                    if (bean.isTerminalExistFlag()) {
                        if (null != bean.getData()) {
                            toolbar_right_btn.setVisibility(View.VISIBLE);
                            switch (bean.getData().getAuditstatus()) {
                                case "1":    /*待审核*/
                                    toolbar_right_btn.setText("待审核");
                                    toolbar_right_btn.setTextColor(Color.RED);
                                    setViewsDisable();
                                    setData(bean);
                                    break;
                                case "2":    /*审核不通过*/
                                    toolbar_right_btn.setText("审核未通过");
                                    toolbar_right_btn.setTextColor(Color.RED);
                                    layout_reason.setVisibility(View.VISIBLE);
                                    sx_reason.setText(bean.getData().getAuditreason());
                                    setData(bean);
                                    break;
                                case "3":     /*审核通过*/
                                    toolbar_right_btn.setText("审核通过");
                                    toolbar_right_btn.setTextColor(Color.GREEN);
                                    sx_apply.setVisibility(View.GONE);
                                    setViewsDisable();
                                    setData(bean);
                                    break;
                                case "4":     /*已发证*/
                                    toolbar_right_btn.setText("已发证");
                                    toolbar_right_btn.setTextColor(Color.GREEN);
                                    sx_apply.setVisibility(View.GONE);
                                    layout_dzzz.setVisibility(View.VISIBLE);
                                    Glide.with(mContext).load(bean.getData().getElicense()).into(dzzz_iv);
                                    setViewsDisable();
                                    setData(bean);
                                    // Stored so that a tap on the license image can open it in
                                    // LicenseActivity.
                                    dzzzPath = bean.getData().getElicense();
                                    break;
                            }
                        }
                    } else {
                        Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads one level of departments under orgCode. The level of the first entry decides which
     * cache receives the list, and the list is shown right away. An empty or missing reply shows a
     * toast and empties the adapter.
     */
    private void requestOrg(String orgCode) {
        String url = SystemConfig.URL.GET_ORG_LIST_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("orgcode", orgCode);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    List<OrgEntity> list = new Gson().fromJson(result, new TypeToken<List<OrgEntity>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        OrgEntity item = list.get(0);
                        if (item.getLevel() == 0) {
                            firstLevelOrgs = list;
                        } else if (item.getLevel() == 1) {
                            secondLevelOrgs = list;
                        } else {
                            thirdLevelOrgs = list;
                        }
                        orgAdapter.setData(list);
                    } else {
                        Toast.makeText(mContext, "没有机构数据了", Toast.LENGTH_SHORT).show();
                        orgAdapter.clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The spinners report to onItemSelected. The tab handles taken at positions 0 to 2 are what
     * onItemClick selects to move to the next level, and tab switching picks a cached list by the
     * tab's text, so the layout's tab order and texts have to match these.
     */
    private void initView() {
        sx_sex.setOnItemSelectedListener(this);
        sx_yxq.setOnItemSelectedListener(this);
        tabOne = filterTabLayout.getTabAt(0);
        tabTwo = filterTabLayout.getTabAt(1);
        tabThree = filterTabLayout.getTabAt(2);
        filterTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("市".equals(tab.getText())) {
                    orgAdapter.setData(firstLevelOrgs);
                } else if ("区县".equals(tab.getText())) {
                    orgAdapter.setData(secondLevelOrgs);
                } else if ("所".equals(tab.getText())) {
                    orgAdapter.setData(thirdLevelOrgs);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates the adapter and registers this activity for row clicks before it is attached to
        // the list.
        LinearLayoutManager managerTwo = new LinearLayoutManager(this);
        managerTwo.setOrientation(LinearLayoutManager.VERTICAL);
        areaFilterList.setLayoutManager(managerTwo);
        orgAdapter = new OrgAdapter2(this);
        orgAdapter.setListener(this);
        areaFilterList.setAdapter(orgAdapter);

    }

    /**
     * Colors the status bar, sets the title and makes the left title-bar area close the screen.
     */
    private void initToolBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        mCcwbCommonTitleBarTvTitle.setText("电子证照");
        mCcwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Turns a spinner position into the code commit sends: position 1 becomes "2". Other spinners
     * are ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (parent.getId()) {
            case R.id.sx_sex:
                sex = String.valueOf(pos + 1);
                break;
            case R.id.sx_yxq:
                yxq = String.valueOf(pos + 1);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * A city click resets the district and station choices and stores the city code. A district
     * click clears only the station, and a station click stores the station. orgTv ends up showing
     * the deepest non-empty name. After a city or district click, the next tab is selected and its
     * children are requested; a station click loads nothing further.
     */
    @Override
    public void onItemClick(OrgEntity area) {
        if (area != null) {
            String temp;
            // Clearing the deeper names here stops an earlier district or station from still
            // showing after a different city is picked.
            if (area.getLevel() == 0) {
                cityLocal = area.getOrgname();
                districtLocal = "";
                suoLocal = "";
                regaddrdl = area.getOrgcode();
                orgAdapter.setOrgNameOne(area.getOrgname());
            } else if (area.getLevel() == 1 || area.getLevel() == 2) {
                temp = orgTv.getText().toString();
                orgTv.setText(temp + "-" + area.getOrgname());

                if (area.getLevel() == 1) {
                    districtLocal = area.getOrgname();
                    suoLocal = "";
                    orgAdapter.setOrgNameTwo(area.getOrgname());
                    regaddrzl = area.getOrgcode();
                }
                if (area.getLevel() == 2) {
                    suoLocal = area.getOrgname();
                    orgAdapter.setOrgNameThree(area.getOrgname());
                    regaddrxl = area.getOrgcode();
                }

            }
            //取最后一级的机构名称
            if (!TextUtils.isEmpty(suoLocal)) {
                temp = suoLocal;
            } else if (!TextUtils.isEmpty(districtLocal)) {
                temp = districtLocal;
            } else {
                temp = cityLocal;
            }

            orgTv.setText(temp);
            orgAdapter.notifyDataSetChanged();

            // Selecting the next tab first shows its cached list, which may be stale; the
            // requestOrg reply then replaces it with the children of the clicked department.
            if (area.getLevel() == 0) {
                tabTwo.select();
                requestOrg(area.getOrgcode());
            } else if (area.getLevel() == 1) {
                tabThree.select();
                requestOrg(area.getOrgcode());
            }
        }
    }

}
