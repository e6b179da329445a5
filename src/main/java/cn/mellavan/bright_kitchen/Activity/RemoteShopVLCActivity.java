/*
 * Shows a grid of remote video entries fetched by a POST that sends the stored user key, fills the
 * header text from the first entry, and plays a chosen entry's stream in a SurfaceView through
 * LibVLC. onCreate binds the views, builds the loading dialog, creates the LibVLC instance and a
 * player bound to the surface, starts the list request, and attaches the grid adapter over the
 * shared mLists. Tapping a grid cell or the play overlay calls getdataById, whose response yields
 * a stream address that is handed to playVLC. playingId holds the first listed entry's id so the
 * overlay can play it. onStop stops playback, and onDestroy cancels a pending by-id request before
 * releasing the player and then the library.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.ynentity.YN_VieoResult;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.JsonSyntaxException;
import com.shehuan.niv.NiceImageView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Passed to attachViews in initLibVLC, so LibVLC reports video geometry changes to
 * onNewVideoLayout.
 */
public class RemoteShopVLCActivity extends CustomActivity
        implements IVLCVout.OnNewVideoLayoutListener {
    private static final String TAG = "JavaActivity";
    private static String SAMPLE_URL = "rtsp://c.itvitv.com/hj.kprkjmf";
    @BindView(R.id.jz_video)
    SurfaceView jzVideo;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.pause_img)
    ImageView pauseImg;
    /**
     * This activity, used as the Context for the adapter, toasts, intents and shared-preference
     * reads.
     */
    private RemoteShopVLCActivity mContext;
    private final Handler mHandler = new Handler();
    private View.OnLayoutChangeListener mOnLayoutChangeListener = null;

    // media player
    private LibVLC mLibVLC = null;
    /**
     * One player is created in initLibVLC and reused for every playVLC call; it is released before
     * mLibVLC in onDestroy because it was built from it.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Geometry last reported by onNewVideoLayout; all stay zero until LibVLC reports a layout.
     */
    private int mVideoHeight = 0;
    private int mVideoWidth = 0;
    private int mVideoVisibleHeight = 0;
    private int mVideoVisibleWidth = 0;
    private int mVideoSarNum = 0;
    private int mVideoSarDen = 0;

    private static final int SURFACE_BEST_FIT = 0;
    private static final int SURFACE_FIT_SCREEN = 1;
    private static final int SURFACE_FILL = 2;
    private static final int SURFACE_16_9 = 3;
    private static final int SURFACE_4_3 = 4;
    private static final int SURFACE_ORIGINAL = 5;
    /**
     * Static, so this value is shared by every instance of the activity.
     */
    private static int CURRENT_SIZE = SURFACE_BEST_FIT;
    private static final boolean ENABLE_SUBTITLES = true;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.masklayout)
    RelativeLayout masklayout;
    @BindView(R.id.activity_company_detail)
    LinearLayout activityCompanyDetail;
    @BindView(R.id.tv_comapnyname)
    TextView tvComapnyname;
    @BindView(R.id.tv_xinyong)
    TextView tvXinyong;
    @BindView(R.id.tv_liulanliang)
    TextView tvLiulanliang;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.img_tell)
    ImageView imgTell;
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_video_lists)
    LinearLayout llVideoLists;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @BindView(R.id.ll_view_default)
    LinearLayout llViewDefault;
    private OrientationUtils orientationUtils;
    private String mUserkey;

    /**
     * Backing list shared with mAdapter; the list callback appends to or clears it in place and
     * then notifies the adapter, so this reference must not be replaced after initView.
     */
    private List<YN_VieoResult.ListObjectBean> mLists;
    private CommonAdapter<YN_VieoResult.ListObjectBean> mAdapter;
    /**
     * Built in setProgressDialog before any request runs, shown by showLoading and cancelled from
     * each request's onFinished.
     */
    private ProgressDialog progressDialog;
    private String mTitle;
    /**
     * Handle of the latest by-id request, kept so onDestroy can cancel it; each getdataById call
     * overwrites it, so only the newest request can be cancelled.
     */
    private Callback.Cancelable mByIdRequest;


    /**
     * Order matters: views must be bound before initLibVLC uses jzVideo, and the dialog must exist
     * before initData, because getdateListData calls showLoading. The request is asynchronous, so
     * mAdapter from initView exists by the time its success callback uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_shop_vlc);
        ButterKnife.bind(this);
        mContext = this;

        setProgressDialog();
        initLibVLC();
        pauseImg.setVisibility(View.GONE);
        initData();
        initView();
    }

    /**
     * "-vvv" is the VLC verbosity option. The video output is bound to jzVideo with this activity
     * as its layout listener; onDestroy detaches these views.
     */
    private void initLibVLC() {
        ArrayList<String> args = new ArrayList<>();
        args.add("-vvv");
        mLibVLC = new LibVLC(this, args);
        mMediaPlayer = new MediaPlayer(mLibVLC);
        final IVLCVout vlcVout = mMediaPlayer.getVLCVout();
        vlcVout.setVideoView(jzVideo);
        vlcVout.attachViews(this);

    }

    /**
     * Counts go through String.valueOf because setText with an int would be read as a string
     * resource id.
     */
    private void setViewData(YN_VieoResult.ListObjectBean bean) {
        tvComapnyname.setText(bean.getEntname());
        tvLiulanliang.setText(String.valueOf(bean.getLiulan()));
        tvLike.setText(String.valueOf(bean.getDianzan()));
    }

    /**
     * Not cancelable, so the spinner stays up until hideLoading runs from a request's onFinished.
     */
    private void setProgressDialog() {
        // 创建ProgressDialog实例
        progressDialog = new ProgressDialog(this);
        // 设置标题、信息
        progressDialog.setTitle("系统提示");
        // 设置风格为圆形进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        // 设置ProgressDialog 不可以按退回按键取消
        progressDialog.setCancelable(false);
    }

    /**
     * Reads the user key sent with every request, creates the list only when ListUtils reports it
     * empty, then starts the list request.
     */
    private void initData() {
        mUserkey = SystemUtils.getSharedPreferences(mContext, "userkey");
        if (ListUtils.isEmpty(mLists)) {
            mLists = new ArrayList<>();
        }
        getdateListData();
    }

    /**
     * The adapter is created only once. It lays out entries in a three-column grid; each cell
     * shows the entry's addr, and tapping the cell's ll_item_remote view requests the stream for
     * that entry's id.
     */
    private void initView() {
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<YN_VieoResult.ListObjectBean>(mContext, R.layout
                    .item_remote_view, mLists) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final YN_VieoResult.ListObjectBean bean,
                                       int position) {
                    holder.setText(R.id.tv_info, bean.getAddr());
                    NiceImageView view1 = holder.getView(R.id.iv_remote_img);
                    holder.setOnClickListener(R.id.ll_item_remote, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtil.e("ddsfec", "onClick: " + bean.getId());
                            // The int id becomes a String body value by concatenation; for example
                            // id 42 is sent as "42".
                            getdataById(bean.getId() + "");
                        }
                    });
                }
            };
            GridLayoutManager rightManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(rightManager);
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 获取列表数据
     */
    private void getdateListData() {
        // Posts the user key to the list endpoint. An empty response body is ignored and a JSON
        // syntax error is only printed, so in both cases the views stay as they were.
        String url = SystemConfig.URL.YN_VIDEO_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", mUserkey);
        showLoading();
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                if (!StringTool.isEmpty(result)) {
                    try {
                        YN_VieoResult listResult = JsonUtils.deserialize(result, YN_VieoResult
                                .class);
                        // On a "usertimeout" message it opens the password login screen, shows a
                        // toast and calls manager.exit().
                        if ("usertimeout".equals(listResult.getErrMessage())) {
                            Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            CustomApplication.manager.exit();
                        }
                        // Nothing changes unless the terminal flag is true; with a false flag the
                        // grid and default view keep their current state.
                        if (listResult.isTerminalExistFlag()) {
                            if (!ListUtils.isEmpty(listResult.getListObject())) {
                                recyclerView.setVisibility(View.VISIBLE);
                                llViewDefault.setVisibility(View.GONE);
                                pauseImg.setVisibility(View.VISIBLE);
                                // The first entry supplies both the header and playingId, so the
                                // now-visible play overlay plays it; for example, a first entry
                                // with id 7 gives playingId "7".
                                playingId = listResult.getListObject().get(0).getId() + "";
                                setViewData(listResult.getListObject().get(0));
                                // Entries are appended, not swapped in, so a later response would
                                // add to the items already shown.
                                mLists.addAll(listResult.getListObject());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty list clears the grid, then onLoadError swaps in the
                                // default placeholder.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast; the default view is not shown, and
                // onFinished still hides the dialog.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation, so the non-cancelable
                // dialog is closed in every outcome.
                hideLoading();
            }
        });
    }


    //根据id获取播放地址
    private void getdataById(String id) {
        // Posts the user key and video id to the stream-address endpoint and keeps the handle in
        // mByIdRequest for cancellation.
        String url = SystemConfig.URL.YN_VIDEO_URL_id;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", mUserkey);
        params.addBodyParameter("videoid", id);
        showLoading();
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        mByIdRequest = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                if (!StringTool.isEmpty(result)) {
                    try {
                        Bean bean = JsonUtils.deserialize(result, Bean.class);
                        // Plays only the first data entry, and only when the data list has one.
                        if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                            playVLC(bean.getData().get(0).getIpoutaddress());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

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
        progressDialog.cancel();
    }

    /**
     * Hides the list container and shows the default placeholder with the default-info string.
     */
    public void onLoadError() {
        llVideoLists.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    /**
     * Runs after onCreate too, so the overlay is visible on every start even before the list
     * arrives; until then playingId is empty and a tap sends an empty videoid.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pauseImg.setVisibility(View.VISIBLE);

    }

    private String mSource = "";
    private String playingUrl = "";
    /**
     * Empty until the first list response; sent as videoid when the play overlay is tapped.
     */
    private String playingId = "";

    /**
     * A null or empty address only shows a toast and leaves the player unchanged. Otherwise the
     * new Media replaces the current one on the shared player. The local Media is released right
     * after setMedia because the player keeps its own reference to it.
     */
    public void playVLC(String url) {
        LogUtil.e("ddsfec", "playVLC: url " + url);
        if (url == null || url.equals("")) {
            Toast.makeText(mContext, "视频异常", Toast.LENGTH_SHORT).show();
        } else {
            final Media media = new Media(mLibVLC, Uri.parse(url));
            mMediaPlayer.setMedia(media);
            media.release();
            mMediaPlayer.play();
            pauseImg.setVisibility(View.GONE);

        }


    }

    /**
     * Stops the stream whenever the activity is hidden; onStart only shows the overlay again, so
     * playback resumes only when the user taps it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mMediaPlayer.stop();
    }

    /**
     * Cancelling the pending request first keeps its callback from reaching playVLC after the
     * player is released. Views are detached before the player is released, and the player is
     * released before the LibVLC instance it was created from.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mByIdRequest != null) {
            mByIdRequest.cancel();
        }
        mMediaPlayer.getVLCVout().detachViews();

        mMediaPlayer.release();
        mLibVLC.release();
    }

    /**
     * Only records the reported sizes and aspect ratio; the surface is not resized here.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth,
                                 int visibleHeight, int sarNum, int sarDen) {
        mVideoWidth = width;
        mVideoHeight = height;
        mVideoVisibleWidth = visibleWidth;
        mVideoVisibleHeight = visibleHeight;
        mVideoSarNum = sarNum;
        mVideoSarDen = sarDen;
    }

    /**
     * The play overlay hides itself and requests the stream for playingId again; the back image
     * finishes the activity.
     */
    @OnClick({R.id.img_back, R.id.pause_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pause_img:
                pauseImg.setVisibility(View.GONE);
                getdataById(playingId);
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 按id查询播放地址的返回数据
     */
    public static class Bean {

        private String msg;
        private boolean flag;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry of the by-id response; the shown code uses only ipoutaddress.
         */
        public static class DataBean {

            private String serialnumber;
            private String ipaddress;
            private int bindcompid;
            private String attr1;
            private String idSecKey;
            private String label;
            private String regno;
            private String startlang;
            private String startlat;
            private String ipoutaddress;
            private String status;
            private String addr;
            private String platetype;
            private int userid;
            private String entname;
            private int id;
            private String buytime;
            private String createtime;
            private int dianzan;
            private int liulan;

            public String getSerialnumber() {
                return serialnumber;
            }

            public void setSerialnumber(String serialnumber) {
                this.serialnumber = serialnumber;
            }

            public String getIpaddress() {
                return ipaddress;
            }

            public void setIpaddress(String ipaddress) {
                this.ipaddress = ipaddress;
            }

            public int getBindcompid() {
                return bindcompid;
            }

            public void setBindcompid(int bindcompid) {
                this.bindcompid = bindcompid;
            }

            public String getAttr1() {
                return attr1;
            }

            public void setAttr1(String attr1) {
                this.attr1 = attr1;
            }

            public String getIdSecKey() {
                return idSecKey;
            }

            public void setIdSecKey(String idSecKey) {
                this.idSecKey = idSecKey;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getRegno() {
                return regno;
            }

            public void setRegno(String regno) {
                this.regno = regno;
            }

            public String getStartlang() {
                return startlang;
            }

            public void setStartlang(String startlang) {
                this.startlang = startlang;
            }

            public String getStartlat() {
                return startlat;
            }

            public void setStartlat(String startlat) {
                this.startlat = startlat;
            }

            /**
             * The address getdataById passes to playVLC as the stream URI.
             */
            public String getIpoutaddress() {
                return ipoutaddress;
            }

            public void setIpoutaddress(String ipoutaddress) {
                this.ipoutaddress = ipoutaddress;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getPlatetype() {
                return platetype;
            }

            public void setPlatetype(String platetype) {
                this.platetype = platetype;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getEntname() {
                return entname;
            }

            public void setEntname(String entname) {
                this.entname = entname;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBuytime() {
                return buytime;
            }

            public void setBuytime(String buytime) {
                this.buytime = buytime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getDianzan() {
                return dianzan;
            }

            public void setDianzan(int dianzan) {
                this.dianzan = dianzan;
            }

            public int getLiulan() {
                return liulan;
            }

            public void setLiulan(int liulan) {
                this.liulan = liulan;
            }
        }
    }
}
