/*
 * Shows a remote view of a kitchen: company details, a three-column grid of camera thumbnails, a
 * horizontal strip of sensor readings and a live video surface. onCreate fires three network
 * requests whose callbacks fill the shared lists mLists and mAgentList and refresh their adapters,
 * with llViewDefault shown when data is missing. Playing a camera goes through MonitorUtils.login,
 * whose result comes back to onLoginResult, and then through initReal, which streams the camera
 * named by mSource into mPlayer. A bound KeepaliveService reports connection loss through
 * onKeepaliveFailed, and onStop ends the stream and shows the pause image again, so playback needs
 * a new tap.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.SensormonitorBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.MonitorUtils;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.CY_UserInfoResult;
import cn.mellavan.cybiz.app.common.entity.ynentity.YN_VieoResult;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.shehuan.niv.NiceImageView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.lanvitia.airimos.Player;
import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.manager.ServiceManager;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.service.KeepaliveService;
import com.lanvitia.airimos.thread.RecvStreamThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RemoteShopActivity_GanSu extends CustomActivity implements KeepaliveService.OnKeepaliveListener, OnLoginListener {
    private static final String TAG = "RemoteShopActivity";
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout mCcwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView mCcwbCommonTitleBarTvTitle;
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sensormonitor_rv)
    RecyclerView sensormonitorRv;
    //户外摄像头预览
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    //公司名称
    @BindView(R.id.tv_comapnyname)
    TextView tvComapnyname;
    //信用
    @BindView(R.id.tv_xinyong)
    TextView tvXinyong;
    //地址
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    // 浏览量
    @BindView(R.id.tv_liulanliang)
    TextView tvLiulanliang;
    // 喜欢量
    @BindView(R.id.tv_like)
    TextView tvLike;
    //拨打电话
    @BindView(R.id.img_tell)
    ImageView imgTell;
    @BindView(R.id.loading)
    TextView loadTv;
    @BindView(R.id.pause_img)
    ImageView pauseImg;
    @BindView(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @BindView(R.id.ll_video_lists)
    LinearLayout llVideoLists;
    /**
     * Serial number of the camera to play. It is set to the first camera when the video list loads
     * and replaced on each grid tap, and initReal reads it once login succeeds.
     */
    private String mSource = "";
    /**
     * Chooses how playback is torn down in onStop ("real" stops a live session, "historical" stops
     * a replay); initReal returns early for "historical" or null.
     */
    private String VIDEO_TYPE = "real";
    private RecvStreamThread mRecvStreamThread = null;
    private KeepaliveService mService = null;
    private boolean mBound = false;
    /**
     * The same list instance is handed to mAgentAdapter, so adding to it and calling
     * notifyDataSetChanged is enough to show new sensors.
     */
    private List<SensormonitorBean.ListObjectBean> mAgentList = new ArrayList<>();
    /**
     * Once bound, the service is started with this activity as its keepalive listener, so failures
     * arrive in onKeepaliveFailed; mBound keeps onStart from binding a second time.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            KeepaliveService.KeepaliveBinder binder = (KeepaliveService.KeepaliveBinder) service;
            mService = binder.getService();
            mService.start(RemoteShopActivity_GanSu.this);
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };
    private Player mPlayer;
    private CommonAdapter<YN_VieoResult.ListObjectBean> mAdapter;
    private ProgressDialog progressDialog;
    /**
     * Backing list for mAdapter; it must be the same instance the adapter holds, so responses add
     * to it or clear it rather than reassigning it.
     */
    private List<YN_VieoResult.ListObjectBean> mLists;
    private String mUserkey;
    private OrientationUtils orientationUtils;
    private boolean isPause;
    private boolean isPlay;
    private RemoteShopActivity_GanSu mContext;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    /**
     * This handler is passed to MonitorUtils.getResource; message codes 1 and 2 both hide the
     * pause image, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                pauseImg.setVisibility(View.GONE);
            }
            if (msg.what == 2) {
                pauseImg.setVisibility(View.GONE);
            }
        }
    };
    private CommonAdapter<SensormonitorBean.ListObjectBean> mAgentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_shop_gansu);
        ButterKnife.bind(this);
        mContext = this;
        // setProgressDialog must run before initData, because getdateListData calls showLoading
        // and would otherwise find progressDialog still null.
        initTitleBar();
        setProgressDialog();
        // initData creates mLists before initView passes it to the adapter, and the video
        // response, which arrives after onCreate returns, relies on mAdapter already existing.
        initData();
        initView();
        // initialize creates mPlayer, which the login and stop paths use.
        initialize();
        initData2();
        okAdapter();
        //OK网络请求
        initOkHttp();
    }

    /**
     * init title bar
     */
    private void initTitleBar() {
        // Colours the status bar, sets the screen title, and makes the left title area close the
        // activity.
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        mCcwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.home_shanghu_entry_yckd));
        mCcwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initialize() {
        // The callback is registered before the player is initialised with the same holder, so
        // later size changes reach the player through changeDisplaySize.
        mSurfaceView.getHolder().addCallback(new surfaceCallback());
        mPlayer = new Player();
        mPlayer.AVInitialize(mSurfaceView.getHolder());
    }

    /**
     * 适配器
     */
    private void okAdapter() {
        // Sensor cards scroll horizontally, one item layout per sensor in mAgentList.
        sensormonitorRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAgentAdapter = new CommonAdapter<SensormonitorBean.ListObjectBean>(this, R.layout.item_sensor_monitor1, mAgentList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, SensormonitorBean.ListObjectBean listObjectBean, int position) {
                holder.setText(R.id.sensor_tv1, listObjectBean.getAddr()+"");
                //时间
                String currenttime = listObjectBean.getCurrenttime();
                // Keeps at most the first 10 characters of the time: a 19-character timestamp is
                // cut to its first 10, a 7-character value is shown whole, and null becomes an
                // empty string.
                String sub_currenttime = currenttime == null ? "" : (currenttime.length() >= 10 ? currenttime.substring(0, 10) : currenttime);
                holder.setText(R.id.sensor_tv4, "时间: " + sub_currenttime);
                //状态
                //      0-正常 1-异常 2-注意
                String currentwarnstate = listObjectBean.getCurrentwarnstate();
                // Codes 0 and 2 share the same colour and background and differ only in label,
                // while 1 gets its own colour and drawable; any other code leaves the recycled
                // view as it was.
                if (currentwarnstate.equals("0")) {
                    holder.setText(R.id.sensor_tv5, "正常");
                    holder.setTextColor(R.id.sensor_tv5, Color.parseColor("#58A3F7"));
                    holder.setBackgroundRes(R.id.sensor_iv1, R.drawable.shape_shape_prescribed_limit1);
                } else if (currentwarnstate.equals("1")) {
                    holder.setText(R.id.sensor_tv5, "异常");
                    holder.setTextColor(R.id.sensor_tv5, Color.parseColor("#FEC03D"));
                    holder.setBackgroundRes(R.id.sensor_iv1, R.drawable.shape_shape_prescribed_limit2);
                } else if (currentwarnstate.equals("2")) {
                    holder.setText(R.id.sensor_tv5, "注意");
                    holder.setTextColor(R.id.sensor_tv5, Color.parseColor("#58A3F7"));
                    holder.setBackgroundRes(R.id.sensor_iv1, R.drawable.shape_shape_prescribed_limit1);
                }
                //温度  湿度
                String type = listObjectBean.getType();
                //当前值  和范围
                //      1-温度   2-湿度  3-可燃气体
                if (type.equals("1")) {
                    // The type code picks the icon and the unit suffix; the current value and the
                    // min~max range come from the bean and are shown unchanged.
                    holder.setImageResource(R.id.sensor_iv2, R.drawable.wendu);
                    holder.setText(R.id.sensor_tv2, "当前值: " + listObjectBean.getCurrentvalue() + " ℃");
                    holder.setText(R.id.sensor_tv3, "要求范围: " + listObjectBean.getMixnum() + "~" + listObjectBean.getMaxnum() + " ℃");
                } else if (type.equals("2")) {
                    holder.setImageResource(R.id.sensor_iv2, R.drawable.shidu);
                    holder.setText(R.id.sensor_tv2, "当前值: " + listObjectBean.getCurrentvalue() + " %rh");
                    holder.setText(R.id.sensor_tv3, "要求范围: " + listObjectBean.getMixnum() + "~" + listObjectBean.getMaxnum() + " %rh");
                } else if (type.equals("3")) {
                    holder.setImageResource(R.id.sensor_iv2, R.drawable.wasidu);
                    holder.setText(R.id.sensor_tv2, "当前值: " + listObjectBean.getCurrentvalue() + " %LEL");
                    holder.setText(R.id.sensor_tv3, "要求范围: " + listObjectBean.getMixnum() + "~" + listObjectBean.getMaxnum() + " %LEL");
                }
                // Tapping a card opens the history screen, passing the sensor's id, type, address
                // and limits as extras so that screen can show the same range.
                holder.setOnClickListener(R.id.sensor_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RemoteShopActivity_GanSu.this, Sensormonitor_historyActivity.class);
                        intent.putExtra("id", listObjectBean.getId());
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

    /**
     * Fetches the sensor list with the stored userkey and an empty type filter, using a blocking
     * loading dialog that both callbacks dismiss.
     */
    private void initOkHttp() {
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SharedPrefrenceUtils.getString(getApplicationContext(), "userkey"));
        params.put("type", "");
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.SENSOR_MONITOR, new IBeanCallBack<SensormonitorBean>() {
                    @Override
                    public void success(String result, SensormonitorBean sensormonitorBean) {
                        LoadingUtils.hideDialog();
                        // Nothing is shown unless the terminal flag is true; with the flag set, an
                        // empty or null list swaps the sensor strip for the shared default view.
                        if (sensormonitorBean.isTerminalExistFlag() == true) {
                            List<SensormonitorBean.ListObjectBean> listObject = sensormonitorBean.getListObject();
                            if (listObject == null || listObject.size() <= 0) {
                                llViewDefault.setVisibility(View.VISIBLE);
                                sensormonitorRv.setVisibility(View.GONE);
                            }else {
                                // Appends rather than replaces, so a second call would show the
                                // sensors twice.
                                mAgentList.addAll(listObject);
                                mAgentAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    private void initData2() {

        LoginParam params = new LoginParam();
        params.setServer("203.0.113.10");
        params.setPort(Integer.parseInt("52060"));
        params.setUserName("demo_user");
        params.setPassword("PASSWORD_PLACEHOLDER");

        // Tapping the pause image logs in again for the current mSource; when the video list has
        // loaded, that is the first camera.
        pauseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays until onLoginResult hides it, either through initReal on
                // success or directly on failure.
                showLoading();
                MonitorUtils.login(RemoteShopActivity_GanSu.this);
                // Hides the loading text 2.5 seconds after the tap, whether or not login has
                // finished by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadTv.setVisibility(View.GONE);
                    }
                }, 2500);
            }
        });
    }

    private void initData() {
        // The userkey is cached here for getdateListData, while getInfoData reads it again from
        // preferences itself.
        mUserkey = SystemUtils.getSharedPreferences(mContext, "userkey");

        // Creates the list only when it is null or empty, so the adapter built in initView always
        // gets a non-null list.
        if (ListUtils.isEmpty(mLists)) {
            mLists = new ArrayList<>();
        }
        // 查询公司信息
        getInfoData();

        // 查询所有视频
        getdateListData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Builds the grid adapter only once; later data changes go through mLists and
        // notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<YN_VieoResult.ListObjectBean>(mContext, R.layout.item_remote_view, mLists) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final YN_VieoResult.ListObjectBean bean, int position) {
                    holder.setText(R.id.tv_info, bean.getAddr());
                    NiceImageView media = (NiceImageView) holder.getView(R.id.iv_remote_img);
                    // Items with no picture URL skip Glide and keep whatever image the recycled
                    // view last held.
                    if (!StringTool.isEmpty(bean.getVideopic())) {
                        Glide.with(mContext).load(bean.getVideopic()).into(media);
                    }
                    holder.setOnClickListener(R.id.ll_item_remote, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //监控播放
                            LogUtil.e("ddsfec","播放地址 "+bean.getIpoutaddress());
                            showLoading();
                            // Switching the target camera before login matters: onLoginResult
                            // leads to initReal, which streams whatever mSource holds at that
                            // moment.
                            mSource = bean.getSerialnumber();
                            MonitorUtils.login(RemoteShopActivity_GanSu.this);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadTv.setVisibility(View.GONE);
                                }
                            }, 2500);
                        }
                    });
                }
            };
            // Camera thumbnails are laid out three per row.
            GridLayoutManager rightManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(rightManager);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 初始化公司信息
     */
    private void getInfoData() {

        // Posts the stored userid and userkey; a good response fills the company name, view count
        // and like count.
        String url = SystemConfig.URL.YN_GET_USER_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));

        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On network error the user sees a toast, while onFinished still runs and closes
                // the dialog.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onFinished() {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    Gson gson = new Gson();

                    CY_UserInfoResult entity = gson.fromJson(result, CY_UserInfoResult.class);
                    // An expired session opens the password login screen and exits through the
                    // application's manager; the check below still runs on the same parsed entity.
                    if ("usertimeout".equals(entity.getErrMessage())) {
                        Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    if (entity.isTerminalExistFlag()) {
                        // Only the terminal flag is checked here, and any exception while parsing
                        // or filling the views is caught and logged.
                        setViewData(entity.getListObject().getUser());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置相应的数据结果
     */
    private void setViewData(CY_UserInfoResult.ListObjectBean.UserBean bean) {
        // Counts are numbers in the bean and are turned into strings before display.
        tvComapnyname.setText(bean.getEntname());
        tvLiulanliang.setText(String.valueOf(bean.getLiulan()));
        tvLike.setText(String.valueOf(bean.getDianzan()));
    }

    /**
     * 获取所有视频数据
     */
    private void getdateListData() {

        // Loads every camera for the stored userkey and shows the shared progress dialog until
        // onFinished.
        String url = SystemConfig.URL.YN_VIDEO_URL;
        RequestParams param = new RequestParams(url);
        param.addBodyParameter("userkey", mUserkey);

        showLoading();
        LogUtil.e("param", param.toString());
        LogUtil.e("url", url);

        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onFinished() {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // An empty body is ignored and keeps whatever list is on screen; only
                // JsonSyntaxException is caught, so other failures in this callback are not
                // handled here.
                if (!StringTool.isEmpty(result)) {
                    try {
                        YN_VieoResult listResult = JsonUtils.deserialize(result, YN_VieoResult.class);
                        if ("usertimeout".equals(listResult.getErrMessage())) {
                            Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            CustomApplication.manager.exit();
                        }

                        // Nothing on screen changes unless the terminal flag is true.
                        if (listResult.isTerminalExistFlag()) {
                            if (!ListUtils.isEmpty(listResult.getListObject())) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                llViewDefault.setVisibility(View.GONE);
                                // Preselects the first camera so the pause image has a source to
                                // play before any grid item is tapped.
                                mSource = listResult.getListObject().get(0).getSerialnumber();
                                if (!StringTool.isEmpty(mSource)) {
                                }
                                // Appends the response to mLists and refreshes the grid, so every
                                // camera in the list gets a cell.
                                mLists.addAll(listResult.getListObject());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty result clears the grid and switches to the default
                                // message through onLoadError.
                                mLists.clear();
                                mAdapter.notifyDataSetChanged();
                                onLoadError();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置进度条
     */
    private void setProgressDialog() {
        // The dialog cannot be cancelled by the user; it is closed only through hideLoading.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
    }

    /**
     * 显示进度条
     */
    private void showLoading() {
        progressDialog.show();
    }

    /**
     * 隐藏进度条
     */
    private void hideLoading() {
        progressDialog.cancel();
    }

    /**
     * Hides the whole video list section and shows the default view with its fallback message.
     */
    public void onLoadError() {
        llVideoLists.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    class surfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Creation and destruction are only logged; the player was bound to the holder already
            // in initialize.
            Log.d(TAG, "===== surfaceCreated =====");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.d(TAG, "===== surfaceChanged =====");
            if (mPlayer != null) {
                // Passes each new surface size to the player so the video fits the view.
                mPlayer.changeDisplaySize(width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.d(TAG, "===== surfaceDestroyed =====");
        }
    }

    /**
     * The login result arrives here because this activity is passed as the listener to
     * MonitorUtils.login. A code of 0 means success, and any other code hides the loading dialog
     * and shows a toast, so the user has to tap again to retry.
     */
    @Override
    public void onLoginResult(long code, String message) {
        Log.i("liyy", code + "|" + message);
        if (code == 0) {
            // A successful login leads straight to streaming the currently selected camera.
            initReal();
        } else {
            //登录失败，请重新打开摄像头
            hideLoading();
            Toast.makeText(mContext, "登录失败，请重新打开摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the camera's resource with the message handler, then starts live playback of
     * mSource into mPlayer and closes the dialog. When mSource is null, a long toast appears and
     * the dialog is left open.
     */
    private void initReal() {
        if (VIDEO_TYPE == null || VIDEO_TYPE.equals("historical")) {
            return;
        }
        if (mSource != null) {
            MonitorUtils.getResource(mSource, handler);
            MonitorUtils.startLive(mSource, mPlayer);
            hideLoading();
        } else {
            Toast.makeText(mContext, "未找到监控资源,请返回上级菜单", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStop() {
        // Stops the server session for the current play mode, interrupts any receiving thread and
        // stops local playback, so nothing is decoded while the screen is hidden.
        if (VIDEO_TYPE.equals("real")) {
            ServiceManager.stopLive(mPlayer.getPlaySession(), null);
            if (mRecvStreamThread != null) {
                mRecvStreamThread.interrupt();
            }
            mPlayer.AVStopPlay();
        }
        if (VIDEO_TYPE.equals("historical")) {
            ServiceManager.stopReplay(mPlayer.getPlaySession(), null);
            if (mRecvStreamThread != null) {
                mRecvStreamThread.interrupt();
                mRecvStreamThread = null;
            }

            mPlayer.AVStopPlay();
        }
        LogUtil.e(TAG, "onStop: --->stop");
        // Showing the pause image again means that after returning to the screen, the user taps it
        // to log in and restart the stream.
        pauseImg.setVisibility(View.VISIBLE);
        super.onStop();
    }


    @Override
    public void onStart() {

        // Binds only while unbound; startService plus BIND_AUTO_CREATE lets the service run on its
        // own as well as while bound.
        if (!mBound) {
            Intent intent = new Intent(this, KeepaliveService.class);
            startService(intent);
            bindService(intent, mConnection, BIND_AUTO_CREATE);
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mService is set only in onServiceConnected, so unbinding and stopping happen only after
        // a connection was made.
        if (mService != null) {
            unbindService(mConnection);
            Intent intent = new Intent(this, KeepaliveService.class);
            stopService(intent);
        }
    }

    @Override
    public void onKeepaliveFailed() {
        // Only a toast is shown; the user must reopen the screen to reconnect.
        Toast.makeText(mContext, "与服务器连接断开，请重新进入当前页面", Toast.LENGTH_SHORT).show();
    }
}
