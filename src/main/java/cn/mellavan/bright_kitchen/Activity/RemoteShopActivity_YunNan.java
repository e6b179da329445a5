/*
 * Shows a shop's remote view: a video player, a three-column grid of camera entries, the user's
 * company name with view and like counts and, when SystemConfig.EVN is 1, 6 or 8, a horizontal
 * strip of sensor readings. onCreate starts two xUtils requests (user info, video list), builds
 * the grid adapter over the shared mLists and configures the player. The list response fills
 * mLists and plays the first entry, either straight from its ipoutaddress or, for EVN 1, 6 or 8,
 * through a second request for a play address; tapping a grid cell takes the same branch. The
 * lifecycle overrides pause, resume and release the player, and OrientationUtils handles rotation
 * and fullscreen.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.SensormonitorBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.CY_UserInfoResult;
import cn.mellavan.cybiz.app.common.entity.SingleVideoAddressEntity;
import cn.mellavan.cybiz.app.common.entity.ynentity.YN_VieoResult;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.shehuan.niv.NiceImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Description: 云南远程查看
 */

public class RemoteShopActivity_YunNan extends CustomActivity {

    @BindView(R.id.img_tell)
    ImageView imgTell;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.jz_video)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_xinyong)
    TextView tvXinyong;
    @BindView(R.id.tv_liulanliang)
    TextView tvLiulanliang;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comapnyname)
    TextView tvComapnyname;
    @BindView(R.id.ll_video_lists)
    LinearLayout llVideoLists;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @BindView(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    /**
     * Holds this activity so the anonymous callbacks and adapters can pass it as a Context.
     */
    private RemoteShopActivity_YunNan mContext;
    /**
     * Backing list for the video grid; created in initData and handed to the adapter in initView,
     * so appending to it and calling notifyDataSetChanged is how the grid is refreshed.
     */
    private List<YN_VieoResult.ListObjectBean> mLists;
    private CommonAdapter<YN_VieoResult.ListObjectBean> mAdapter;
    private CommonAdapter<SensormonitorBean.ListObjectBean> mAgentAdapter;
    /**
     * Read once in initData, before getdateListData runs, and reused as the userkey for the list
     * and play-address requests.
     */
    private String mUserkey;

    /**
     * Play address of the first video entry, set by the list response and used for autoplay
     * outside EVN 1, 6 and 8.
     */
    private String mSource = "";
    /**
     * Set in initPlayer and passed as the title on every videoPlayer.setUp call.
     */
    private String mTitle;

    /**
     * True between onPause and onResume; with isPlay it decides whether onConfigurationChanged
     * forwards rotation to the player.
     */
    private boolean isPause;
    /**
     * Becomes true only in onPrepared, so onDestroy releases the player and rotation is handled
     * only once a video has actually been prepared.
     */
    private boolean isPlay;
    private OrientationUtils orientationUtils;
    /**
     * One spinner dialog shared by the video-list and play-address requests; each request shows it
     * and hides it from onFinished.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.sensormonitor_tv)
    TextView sensormonitorTv;
    @BindView(R.id.sensormonitor_rv)
    RecyclerView sensormonitorRv;

    /**
     * Created at declaration because okAdapter hands this same list to the sensor adapter; the
     * sensor response appends into it.
     */
    private List<SensormonitorBean.ListObjectBean> mAgentList = new ArrayList<>();
    /**
     * Order matters: ButterKnife.bind must run before any view field is used, the dialog must
     * exist before initData's requests call showLoading, and mLists is created in initData before
     * initView wraps it in the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_shop_yunnan);
        ButterKnife.bind(this);
        mContext = this;

        setProgressDialog();
        initToolBar();
        initData();
        initView();
        initPlayer();
        // The sensor strip is built and loaded only for EVN 1, 6 or 8; for every other value both
        // its heading and its list are hidden and no sensor request is made.
        if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            okAdapter();
            initOkHttp();
        }else{
            sensormonitorTv.setVisibility(View.GONE);
            sensormonitorRv.setVisibility(View.GONE);
        }


    }


    private void initToolBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.home_shanghu_entry_yckd));
    }

    private void setViewData(CY_UserInfoResult.ListObjectBean.UserBean bean) {
        // The entity name arrives encoded and is passed through Encoder.decode with
        // SystemConfig.String_key before it is shown.
        tvComapnyname.setText(Encoder.decode(SystemConfig.String_key,bean.getEntname()));
        // Counts are numbers in the bean, so String.valueOf is needed; setText with an int would
        // be read as a resource id.
        tvLiulanliang.setText(String.valueOf(bean.getLiulan()));
        tvLike.setText(String.valueOf(bean.getDianzan()));
    }


    @Override
    public void onClickBack(View v) {
        onBackPressed();
    }


    /**
     * 初始化dialog
     */
    private void setProgressDialog() {
        // Not cancelable, so the user cannot dismiss it while a request is in flight; it closes
        // only through hideLoading.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
    }

    private void initData() {
        mUserkey = SystemUtils.getSharedPreferences(mContext, "userkey");
        // On first call mLists is null, which ListUtils.isEmpty treats as empty, so a new list is
        // created here.
        if (ListUtils.isEmpty(mLists)) {
            mLists = new ArrayList<>();
        }
        // Both requests are only started here; their responses come back later through callbacks,
        // which rely on mAdapter being built by initView further down in onCreate.
        getInfoData();
        getdateListData();
    }

    private void initView() {
        // The null check keeps a second call from replacing the adapter and losing its binding to
        // mLists.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<YN_VieoResult.ListObjectBean>(mContext,
                    R.layout.item_remote_view, mLists) {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.N)
                protected void convert(ViewHolder holder, final YN_VieoResult.ListObjectBean bean, int position) {
                    holder.setText(R.id.tv_info, bean.getAddr());
                    NiceImageView media = holder.getView(R.id.iv_remote_img);
                    // With no picture URL nothing is loaded; when Glide fails it shows picture_2
                    // instead.
                    if (!StringTool.isEmpty(bean.getVideopic())) {
                        Glide.with(mContext).load(bean.getVideopic()).apply(new RequestOptions().error(R.drawable.picture_2)).into(media);
                    }
                    holder.setOnClickListener(R.id.ll_item_remote, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same branch as autoplay in getdateListData: for EVN 1, 6 or 8 the
                            // entry is sent to the server to obtain a play address, otherwise its
                            // own ipoutaddress is played directly.
                            if (SystemConfig.EVN==1||SystemConfig.EVN==6||SystemConfig.EVN==8){
                                getOutputAddress(bean);
                            }else{
                                videoPlayer.setUp(bean.getIpoutaddress(), true, mTitle);

                                videoPlayer.startPlayLogic();
                            }


                        }
                    });


                }
            };

            GridLayoutManager rightManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(rightManager);
            mRecyclerView.setAdapter(mAdapter);
        }
    }
    private void okAdapter() {
        // Horizontal and not reversed, so sensor cards scroll sideways in list order.
        sensormonitorRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mAgentAdapter = new CommonAdapter<SensormonitorBean.ListObjectBean>(this,R.layout.item_sensor_monitor1,mAgentList) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void convert(final ViewHolder holder, final SensormonitorBean.ListObjectBean listObjectBean, int position) {
                holder.setText(R.id.sensor_tv1,""+listObjectBean.getAddr());
                // Only the first 10 characters of currenttime are shown, e.g.
                // "2020-01-05 12:00:00" gives "2020-01-05"; a shorter value is shown whole and a
                // null value as empty.
                String currenttime = listObjectBean.getCurrenttime();
                String sub_currenttime = currenttime == null ? "" : (currenttime.length() >= 10 ? currenttime.substring(0, 10) : currenttime);
                holder.setText(R.id.sensor_tv4,"时间: "+sub_currenttime);

                // Warning state "0" shows normal in blue, "1" shows abnormal in amber and "2"
                // shows attention in blue; any other value sets nothing for these views.
                final String currentwarnstate = listObjectBean.getCurrentwarnstate();
                if (currentwarnstate.equals("0")){
                    holder.setText(R.id.sensor_tv5,"正常");
                    holder.setTextColor(R.id.sensor_tv5, Color.parseColor("#58A3F7"));
                    holder.setBackgroundRes(R.id.sensor_iv1, R.drawable.shape_shape_prescribed_limit1);
                }else if (currentwarnstate.equals("1")){
                    holder.setText(R.id.sensor_tv5,"异常");
                    holder.setTextColor(R.id.sensor_tv5, Color.parseColor("#FEC03D"));
                    holder.setBackgroundRes(R.id.sensor_iv1, R.drawable.shape_shape_prescribed_limit2);
                }else if(currentwarnstate.equals("2") ){
                    holder.setText(R.id.sensor_tv5,"注意");
                    holder.setTextColor(R.id.sensor_tv5, Color.parseColor("#58A3F7"));
                    holder.setBackgroundRes(R.id.sensor_iv1, R.drawable.shape_shape_prescribed_limit1);
                }

                // Type "1" labels the current value and the allowed range in ℃, "2" in %rh and "3"
                // in %LEL, for example a reading of 5 with range 2~8 and type "1" shows "当前值: 5 ℃"
                // and "要求范围: 2~8 ℃".
                String type = listObjectBean.getType();
                if (type.equals("1")){
                    holder.setImageResource(R.id.sensor_iv2,R.drawable.wendu);
                    holder.setText(R.id.sensor_tv2,"当前值: "+listObjectBean.getCurrentvalue()+" ℃");
                    holder.setText(R.id.sensor_tv3,"要求范围: "+listObjectBean.getMixnum()+"~"+listObjectBean.getMaxnum()+" ℃");
                }else if (type.equals("2")){
                    holder.setImageResource(R.id.sensor_iv2,R.drawable.shidu);
                    holder.setText(R.id.sensor_tv2,"当前值: "+listObjectBean.getCurrentvalue()+" %rh");
                    holder.setText(R.id.sensor_tv3,"要求范围: "+listObjectBean.getMixnum()+"~"+listObjectBean.getMaxnum()+" %rh");
                }else if (type.equals("3")){
                    holder.setImageResource(R.id.sensor_iv2,R.drawable.wasidu);
                    holder.setText(R.id.sensor_tv2,"当前值: "+listObjectBean.getCurrentvalue()+" %LEL");
                    holder.setText(R.id.sensor_tv3,"要求范围: "+listObjectBean.getMixnum()+"~"+listObjectBean.getMaxnum()+" %LEL");
                }
                holder.setOnClickListener(R.id.sensor_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The history screen receives the sensor id, type, location and range
                        // limits as extras so it can label its chart without another lookup.
                        Intent intent = new Intent(RemoteShopActivity_YunNan.this, Sensormonitor_historyActivity.class);
                        intent.putExtra("id",listObjectBean.getId());
                        intent.putExtra("type", listObjectBean.getType());
                        intent.putExtra("addr", listObjectBean.getAddr());
                        intent.putExtra("mixnum", listObjectBean.getMixnum());
                        intent.putExtra("maxnum", listObjectBean.getMaxnum());
                        startActivity(intent);
                    }
                });
            }
        };
        sensormonitorRv.setAdapter(mAgentAdapter);

    }

    private void initOkHttp() {
        // This request uses the LoadingUtils dialog rather than progressDialog, so it does not
        // interfere with the video requests' spinner.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SharedPrefrenceUtils.getString(getApplicationContext(), "userkey"));
        // type is sent empty, so the request does not narrow the result to one sensor type.
        params.put("type","");
        LogUtil.e("param", SystemConfig.URL.SENSOR_MONITOR+params.toString());
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.SENSOR_MONITOR, new IBeanCallBack<SensormonitorBean>() {
            @Override
            public void success(String result, SensormonitorBean sensormonitorBean) {
                LoadingUtils.hideDialog();
                // When terminalExistFlag is false nothing changes on screen; when it is true and
                // the list is non-empty the readings are appended, and an empty or null list swaps
                // the strip for the default view.
                if(sensormonitorBean.isTerminalExistFlag()){
                    List<SensormonitorBean.ListObjectBean> listObject = sensormonitorBean.getListObject();
                    if (listObject!=null&&listObject.size()>0){
                        mAgentList.addAll(listObject);
                        mAgentAdapter.notifyDataSetChanged();
                    }else  {
                        llViewDefault.setVisibility(View.VISIBLE);
                        sensormonitorRv.setVisibility(View.GONE);
                    }
                }

            }
            @Override
            public void fail(String result) {
                // On failure only the loading dialog is closed; the strip stays as built, empty.
                LoadingUtils.hideDialog();
            }
        });

    }

    /**
     * 获取个人信息
     */
    private void getInfoData() {
        // The userkey is sent both as a body parameter and as the Authorization header, next to
        // the userid from shared preferences.
        String url = SystemConfig.URL.YN_GET_USER_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext,"userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    CY_UserInfoResult entity = new Gson().fromJson(result, CY_UserInfoResult.class);
                    //用户登录失效
                    if ("usertimeout".equals(entity.getErrMessage())) {
                        Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    if (entity.isTerminalExistFlag()) {
                        setViewData(entity.getListObject().getUser());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取视屏播放地址
    private void getOutputAddress(YN_VieoResult.ListObjectBean param) {
        // The whole video entry is serialised by Gson into the request body, while the userkey
        // goes in the query string.
        String url = SystemConfig.URL.VIDEO_SINGLE_ADDRESS;
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("userkey", mUserkey);

        Gson gson = new Gson();
        String spvideoinfo = gson.toJson(param);
        params.setBodyContent(spvideoinfo);

        showLoading();

        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // An empty response, a null parse result, an empty ipoutaddress and a parse
                // exception all end in the same failure toast, with the player left unchanged.
                if (StringTool.isEmpty(result)) {
                    Toast.makeText(RemoteShopActivity_YunNan.this, "获取播放地址失败！", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        SingleVideoAddressEntity listResult = JsonUtils.deserialize(result, SingleVideoAddressEntity.class);

                        if (listResult != null && !TextUtils.isEmpty(listResult.getIpoutaddress())) {

                            // setUp with true turns on the player's cache before startPlayLogic
                            // begins loading the returned address.
                            videoPlayer.setUp(listResult.getIpoutaddress(), true, mTitle);
                            videoPlayer.startPlayLogic();
                        } else {
                            Toast.makeText(RemoteShopActivity_YunNan.this, "获取播放地址失败！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(RemoteShopActivity_YunNan.this, "获取播放地址失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the spinner shown above is always closed once
                // the request ends.
                hideLoading();
            }
        });
    }

    /**
     * 视屏列表
     */
    private void getdateListData() {
        String url = SystemConfig.URL.YN_VIDEO_URL;
        // For EVN 1, 6 or 8 the list comes from YN_VIDEO_URL2, the same condition that later
        // routes playback through getOutputAddress.
        if (SystemConfig.EVN == 1||SystemConfig.EVN == 6||SystemConfig.EVN == 8) {

            url = SystemConfig.URL.YN_VIDEO_URL2;
        }
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", mUserkey);
        showLoading();
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // An empty body returns without touching the grid; the spinner is still closed by
                // onFinished.
                if (StringTool.isEmpty(result))
                    return;

                try {
                    YN_VieoResult listResult = JsonUtils.deserialize(result, YN_VieoResult.class);
                    //用户登录失效
                    if ("usertimeout".equals(listResult.getErrMessage())) {
                        Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    if (listResult.isTerminalExistFlag()) {
                        if (!ListUtils.isEmpty(listResult.getListObject())) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            llViewDefault.setVisibility(View.GONE);


                            // The first entry drives autoplay; for example with three cameras, the
                            // first one starts playing and all three go into the grid.
                            mSource = listResult.getListObject().get(0).getIpoutaddress();


                            if (SystemConfig.EVN == 1||SystemConfig.EVN == 6||SystemConfig.EVN == 8) {

                                // This starts a second request on the shared progressDialog, while
                                // this request's onFinished will still call hideLoading.
                                getOutputAddress(listResult.getListObject().get(0));
                            } else {
                                if (!StringTool.isEmpty(mSource)) {

                                    videoPlayer.setUp(mSource, true, mTitle);
                                    videoPlayer.startPlayLogic();
                                }
                            }


                            // New entries are appended, not swapped in, so the grid shows
                            // everything received since the activity started.
                            mLists.addAll(listResult.getListObject());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // An empty list clears the grid and switches to the default
                            // placeholder through onLoadError.
                            mLists.clear();
                            mAdapter.notifyDataSetChanged();
                            onLoadError();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });

    }

    private void showLoading() {
        progressDialog.show();
    }

    private void hideLoading() {
        // cancel also dismisses the dialog, and doing so when it is not showing has no effect.
        progressDialog.cancel();
    }


    /**
     * Hides the whole video list area, not just the grid, and shows the placeholder with the
     * default message.
     */
    public void onLoadError() {
        llVideoLists.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }


    /**
     * 播放器视频
     */
    private void initPlayer() {
        // The player is configured once here; playback sources are set later by setUp calls from
        // the list response or a grid tap.
        mTitle = "远程看店";
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.play);
        // Null drawables for the bottom progress bar leave the player's default appearance.
        videoPlayer.setBottomShowProgressBarDrawable(null, null);
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);


        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Rotation stays disabled until onPrepared, so turning the device before a video is ready
        // does not switch orientation.
        orientationUtils.setEnable(false);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick rotates the screen first, then startWindowFullscreen moves
                // playback into the fullscreen window without showing its action or status bar.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });

        // Lets the player pick fullscreen orientation from the video's size, with an animation
        // when entering fullscreen.
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        // Gestures and auto-rotation are off, landscape is not locked, and fullscreen shows a lock
        // button.
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放后才能旋转
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Leaving fullscreen returns the screen to portrait.
                    orientationUtils.backToProtVideo();
                }
            }
        });

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer returns the fullscreen player while fullscreen is active, so the
        // visible player is the one paused.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onResume() {
        // Resumes the current player without seeking, then clears isPause so rotation handling is
        // allowed again.
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only after it has prepared at least once; OrientationUtils
        // listeners are removed in every case.
        if (isPlay) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first; if backFromWindowFull returns true the press only left
        // fullscreen and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    /**
     * The title bar's left button has the same effect as the system back key, including leaving
     * fullscreen first.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
