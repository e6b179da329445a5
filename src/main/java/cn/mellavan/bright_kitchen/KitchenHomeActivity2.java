/*
 * Runs a home screen made of an image banner, a scrolling strip of announcements fetched from the
 * server, a vertical list of titled menu rows each holding a four-column grid of tiles, a pop-up
 * panel of sub-functions, a pending-task list and a first-run guide overlay. Which rows and tiles
 * exist, the screen title and several tap targets all depend on SystemConfig.EVN. A tile tap
 * reaches clickItem with the tile's label, which starts a screen, opens the pop-up panel through
 * showMenuDailog, or expands or collapses a row by editing the shared child lists and refreshing
 * mMenuAdapter. onCreate must build the menu model before the adapters. The pending-task request
 * runs only after the guide has been shown once, or when the guide is stepped past its end.
 */
package cn.mellavan.bright_kitchen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.Activity.AdditiveUseActivity;
import cn.mellavan.bright_kitchen.Activity.AdvertisingActivity;
import cn.mellavan.bright_kitchen.Activity.CommitmentActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfExaminationActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfPostListActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfRankActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfRankNewActivity;
import cn.mellavan.bright_kitchen.Activity.ComplainSearchActivity;
import cn.mellavan.bright_kitchen.Activity.ElectronicTicketActivity;
import cn.mellavan.bright_kitchen.Activity.GsStoreEditActivity;
import cn.mellavan.bright_kitchen.Activity.GtasksActivity;
import cn.mellavan.bright_kitchen.Activity.LicenceManageActivity;
import cn.mellavan.bright_kitchen.Activity.NewExamActivity;
import cn.mellavan.bright_kitchen.Activity.NewsActivity;
import cn.mellavan.bright_kitchen.Activity.OnlineExerciseActivity;
import cn.mellavan.bright_kitchen.Activity.OnlineTestActivity;
import cn.mellavan.bright_kitchen.Activity.PurchaseConfirmationActivity;
import cn.mellavan.bright_kitchen.Activity.RemoteShopActivity_YunNan;
import cn.mellavan.bright_kitchen.Activity.RemoteWarningActivity;
import cn.mellavan.bright_kitchen.Activity.SalesActivity;
import cn.mellavan.bright_kitchen.Activity.Scoring_recordActivity;
import cn.mellavan.bright_kitchen.Activity.SensormonitorActivity;
import cn.mellavan.bright_kitchen.Activity.StoreUpholdActivity;
import cn.mellavan.bright_kitchen.Activity.SxApplyActivity;
import cn.mellavan.bright_kitchen.Activity.VideoReviewActivity;
import cn.mellavan.bright_kitchen.bean.AgenceBean;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomFragmentActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.loader.GlideImageLoader;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_AnnounceResult;
import cn.mellavan.cybiz.app.ui.activity.AnnounceDetailActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_QrcodeActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_SettingActivity;
import cn.mellavan.cybiz.app.ui.activity.CyFoodSamplesActivity;
import cn.mellavan.cybiz.app.ui.activity.LT_SettingActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyListActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYListActivity2;
import cn.mellavan.cybiz.app.ui.jhgl.CY_JHTZ2ListActivity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_WSDHListActivity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_YBZListActivity;
import cn.mellavan.cybiz.app.ui.kc.CY_YBZXHKCListActivity;
import cn.mellavan.cybiz.app.ui.qrsh.ReceivingListsActivity;
import cn.mellavan.cybiz.app.ui.rcgl.DishesRecommendActivity;
import cn.mellavan.cybiz.app.ui.rcgl.EvaluateRecordActivity;
import cn.mellavan.cybiz.app.ui.rcgl.PrefersListsActivity;
import cn.mellavan.cybiz.app.ui.rcgl.ScoreListsActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_CJJLListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_FQWListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_TJJListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_XDListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_CYJXDQYListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_FQWHSQYListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_GHSListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_SCSListActivity;
import cn.mellavan.cybiz.app.ui.videotrain.TrainEntersActivity;
import cn.mellavan.cybiz.app.ui.xhgl.CY_YBZXHListActivity;
import cn.mellavan.cybiz.app.ui.yl.CY_SPYLListActivity;
import cn.mellavan.cybiz.app.ui.zjbg.CY_ZJBGListActivity;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainRecordListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SceneCheckRecordListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SchoolCheckRecordListActivity;
import cn.mellavan.module.feedback.SnapFeedbackActivity;
import cn.mellavan.module.goods_handle.GoodsHandleListActivity;
import cn.mellavan.module.warehouse.SC_WarehouseListActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.gson.JsonSyntaxException;
import com.gallerix.y_15_self_check.SelfCheckListActivity;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.gallerix.y_19_exam_control.ExamDetailActivity;
import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The annotation silences the lint warning about resource ids used as switch case labels, which
 * dailogListener and onClick below rely on.
 */
@SuppressLint("NonConstantResourceId")
public class KitchenHomeActivity2 extends CustomFragmentActivity {

    /**
     * Configured once by setBanner through initBanner; onStart and onStop resume and pause its
     * autoplay.
     */
    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Time in milliseconds of the last Back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint. mNewsDatas below gathers announcements from
     * updateListData and is handed to the marquee factory.
     */
    private long mExitTime;
    //公告数据
    private List<CY_AnnounceResult.DataBean> mNewsDatas = new ArrayList<>();
    /**
     * Gets a factory only after announcements arrive in updateListData; onStart and onStop start
     * and stop its flipping.
     */
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    /**
     * Text set per build variant in initializes; variants that have no branch there keep the
     * layout's text.
     */
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;//标题title
    @BindView(R.id.food_cy_function_12)
    TextView foodCyFunction12;

    /**
     * Panel around the pending-task list. requestAgency makes it visible only when at least one
     * task arrives, and its close icon hides it with GONE.
     */
    @BindView(R.id.agency_home_layout_list)
    LinearLayout agencyHomeLayoutList;

    @BindView(R.id.agency_home_layout_close)
    ImageView agencyHomeLayoutClose;
    /**
     * Shows mAgentList through mAgentAdapter with a vertical LinearLayoutManager set in
     * initAdapter.
     */
    @BindView(R.id.agency_home_layout_recycler)
    RecyclerView agencyHomeLayoutRecycler;
    /**
     * Title-bar button that opens one of two settings screens, chosen by EVN in onClick.
     */
    @BindView(R.id.food_sc_common_title_bar_layout_right)
    LinearLayout foodScCommonTitleBarLayoutRight;
    @BindView(R.id.nt_common_title_bar_layout_left)
    LinearLayout ntCommonTitleBarLayoutLeft;
    @BindView(R.id.food_sc_common_title_bar_tv_right)
    ImageView foodScCommonTitleBarTvRight;
    @BindView(R.id.notice_layout)
    LinearLayout notice_layout;

    @BindView(R.id.food_cy_function_12_m)
    TextView foodCyFunction12M;

    /**
     * Vertical list of menu rows. getGuidePicLayoutY reads the on-screen positions of its children
     * to place the guide pictures.
     */
    @BindView(R.id.home_menu_recycler)
    RecyclerView homeMenuRecycler;
    @BindView(R.id.home_dailog_title_tv)
    TextView homeDailogTitleTv;
    @BindView(R.id.home_dailog_close_img)
    ImageView homeDailogCloseImg;
    @BindView(R.id.home_dailog_grid_ll)
    LinearLayout homeDailogGridLl;
    /**
     * Overlay holding the pop-up panel. showMenuDailog makes it VISIBLE, and tapping the overlay,
     * tapping its close icon or pressing Back hides it again.
     */
    @BindView(R.id.home_dailog_ll)
    FrameLayout homeDailogLl;

    @BindView(R.id.img_top)
    NiceImageView imgTop;

    //待办任务集合
    private List<AgenceBean.DataBean> mAgentList = new ArrayList<>();


    /**
     * Set to this in onCreate. It serves as the Context for intents, toasts and preference reads,
     * including those made from anonymous callbacks.
     */
    private KitchenHomeActivity2 mContext;
    /**
     * Created in initAdapter over bean's row list; clickItem calls notifyDataSetChanged on it
     * after rewriting a row's children.
     */
    private CommonAdapter<MenuBean.RowBean> mMenuAdapter;
    /**
     * Renders mAgentList, which starts empty and is appended to by requestAgency's success
     * callback.
     */
    private CommonAdapter<AgenceBean.DataBean> mAgentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kitchen_home2);
        // Binding has to follow setContentView so the annotated fields resolve, and every init
        // step below touches bound views.
        ButterKnife.bind(this);
        mContext = this;
        //设置状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for dark status-bar icons over a light bar. The flag only exists from API 23,
            // which is why it sits behind the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initializes();
        //更新列表数据
        updateListData();
        //初始化轮播数据
        initBanner();
        // initMenuList has to run before initAdapter, because initAdapter reads bean.getList()
        // when it builds mMenuAdapter, and bean is only assigned in initMenuList.
        initMenuList();
        initAdapter();
        // A failure while registering the scan receiver is only logged, so the rest of the screen
        // stays usable; onDestroy wraps the unregister in the same way.
        try {
            codeIF();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializes() {

        mSource = SystemUtils.getSharedPreferences(mContext,"source");
        // Chooses the title string for the build variant. EVN 2 and 3 share one string, EVN 4 and
        // 6 share another, and any value outside 0 to 8 leaves the layout's text.
        if (SystemConfig.EVN == 0) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name);
        }else if (SystemConfig.EVN == 1){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name_cy);
        }else if (SystemConfig.EVN == 2){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_hcy);
        }else if (SystemConfig.EVN == 3){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_hcy);
        }else if (SystemConfig.EVN == 4){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jx);
        }else if (SystemConfig.EVN == 5){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jl);
        }else if (SystemConfig.EVN == 6){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jx);
        }else if (SystemConfig.EVN == 7){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_lj);
        }else if (SystemConfig.EVN == 8){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_nx_ks);
        }
    }

    private String mSource;
    //标记请求过代办信息，防止再次获取
    boolean hasRequestAgency = false;

    private void requestAgency() {
        // The guard limits the task list to one fetch per activity instance, even though
        // onWindowFocusChanged calls this on every later focus change.
        if (!hasRequestAgency) {
            LoadingUtils.newInstance(mContext,false);
            HashMap<String, String> params = new HashMap<>();
            // The account is identified by the userkey saved in shared preferences.
            params.put("userkey", SystemUtils.getSharedPreferences(mContext,"userkey"));
            // The task gets the main looper, and both callbacks below touch views and the loading
            // dialog.
            OKHttp3Task.newInstance(params,getMainLooper()).test()
                    .responseBean(SystemConfig.URL.YN_COMPANY_RANK_AGENCE, new IBeanCallBack<AgenceBean>() {
                        @Override
                        public void success(String result, AgenceBean agenceBean) {
                            // Only a response whose terminal-exist flag is set gets used.
                            // Otherwise the loading dialog is dismissed and the list stays empty.
                            if (agenceBean.isTerminalExistFlag()) {
                                // The panel is revealed only for a non-empty list. An empty list
                                // still reaches addAll, which leaves mAgentList unchanged.
                                if (agenceBean.getData().size()>0) {
                                    //显示代办信息
                                    agencyHomeLayoutList.setVisibility(View.VISIBLE);
                                }
                                // Appends instead of replacing. Because the guard allows a single
                                // request, the list holds the tasks of one response.
                                mAgentList.addAll(agenceBean.getData());
                                mAgentAdapter.notifyDataSetChanged();
                            }
                            LoadingUtils.hideDialog();
                        }

                        @Override
                        public void fail(String result) {
                            LoadingUtils.hideDialog();
                        }
                    });
            // The flag is set as soon as the request is queued, not when it succeeds, so a failed
            // request is not retried while this activity lives.
            hasRequestAgency = true;
        }
    }

    /**
     * Kept in a field so that onDestroy can unregister the same instance that codeIF registered.
     */
    private CodeReceiver codeReceiver;

    /**
     * Receives the scan-result broadcast and shows its string extra "result" as a short toast.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Checks for the same action string that codeIF adds to the filter; a broadcast with
            // any other action is only logged.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                Toast.makeText(mContext,code,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The receiver stays registered from onCreate until onDestroy unregisters it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * 初始化跑马灯
     */

    private void initMarqree() {
        // Creates a new factory over the current mNewsDatas each time it is called, installs it on
        // the view and starts flipping.
        MyMarqueeFactory marqueeFactory = new MyMarqueeFactory(mContext);

        marqueeFactory.setData(mNewsDatas);

        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(new com.gongwen.marqueen.util.OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                // Items come from mNewsDatas, so the cast to DataBean holds. The detail screen
                // receives the content, the createtime under the key "date", and the title.
                CY_AnnounceResult.DataBean bean = (CY_AnnounceResult.DataBean) mData;
                Intent intent = new Intent(mContext, AnnounceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("content", bean.getContent());
                bundle.putString("date", bean.getCreatetime());
                bundle.putString("title", bean.getTitle());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 更新公告数据
     */

    private void updateListData() {
        // Requests the first page of up to 10 announcements of notice type 10, with empty type and
        // title filters, sending the userkey and userid stored in preferences.
        String url = SystemConfig.URL.CY_ANNOUNCE_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("pageno", "1");
        params.addBodyParameter("fstype", "");
        params.addBodyParameter("ntype", "10");//公告类型
        params.addBodyParameter("title", "");//标题
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only JSON syntax errors are caught here. They are logged and the marquee stays
                // without a factory.
                try {
                    LogUtil.e("json", result);
                    if (!StringTool.isEmpty(result)) {
                        CY_AnnounceResult bean = JsonUtils.deserialize(result, CY_AnnounceResult.class);
                        // As in requestAgency, a response without the terminal-exist flag is
                        // ignored.
                        if (bean.isTerminalExistFlag()) {
                            if (!ListUtils.isEmpty(bean.getData())) {
                                // Appends this page to mNewsDatas and only then builds the
                                // marquee, so the factory sees the full list. This runs from
                                // onCreate, so the list starts empty.
                                mNewsDatas.addAll(bean.getData());
                                initMarqree();
                            } else {
                                // An empty page clears the list and the marquee is not set up, so
                                // the strip shows nothing.
                                mNewsDatas.clear();
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failures show a fixed "no data" toast and log the throwable.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Turns each announcement into a plain TextView showing its title; the library builds one view
     * per item passed to setData.
     */
    public class MyMarqueeFactory extends MarqueeFactory<TextView, CY_AnnounceResult.DataBean> {
        public MyMarqueeFactory(Context mContext) {
            super(mContext);
        }


        @Override
        protected TextView generateMarqueeItemView(CY_AnnounceResult.DataBean data) {
            TextView mView = new TextView(mContext);
            mView.setText(data.getTitle());
            return mView;
        }
    }

    private void initAdapter() {
        // The outer adapter has one item per menu row. Each bind sets a bold row title and builds
        // a fresh grid adapter over that row's RowItem list, so a row rewritten by clickItem is
        // redrawn once notifyDataSetChanged runs.
        mMenuAdapter = new CommonAdapter<MenuBean.RowBean>(mContext, R.layout.item_home_menu, bean.getList()) {
            @Override
            protected void convert(ViewHolder holder, MenuBean.RowBean father, int position) {
                holder.setText(R.id.item_father_tv, father.getRowTitle());
                TextView tvFather = holder.getView(R.id.item_father_tv);
                tvFather.getPaint().setFakeBoldText(true);
                RecyclerView recyclerView = holder.getView(R.id.item_children_list_recycler);
                // Four columns per grid. A row of 12 tiles lays out as three full lines, and a row
                // of 5 as one line of 4 plus a line of 1.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(new CommonAdapter<MenuBean.RowBean.RowItem>(mContext, R.layout.item_home_grid, father.getList()) {
                    @Override
                    protected void convert(ViewHolder holder, MenuBean.RowBean.RowItem rowItem, int position) {
                        holder.setText(R.id.item_home_grid_tv, rowItem.name);
                        ImageView imageView = holder.getView(R.id.item_home_grid_img);
                        // The icon is decoded from the tile's drawable id on every bind.
                        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), rowItem.getPic_id()));
                        holder.setOnClickListener(R.id.item_home_grid_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tile's label is the dispatch key. clickItem matches it
                                // against its case strings, so renaming a tile in initMenuList or
                                // in an expand case means renaming its case too.
                                clickItem(rowItem.name);
                            }
                        });
                    }
                });
            }
        };
        homeMenuRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Rows are separated by a divider drawn with the white line drawable from the self-check
        // module's resources.
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        android.graphics.drawable.Drawable drawable = ContextCompat.getDrawable(mContext, com.gallerix.y_15_self_check.R.drawable.shap_line_white);
        decoration.setDrawable(drawable);
        homeMenuRecycler.addItemDecoration(decoration);
        homeMenuRecycler.setAdapter(mMenuAdapter);



        agencyHomeLayoutRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The task adapter shares mAgentList with requestAgency, which appends to it and then
        // notifies this adapter.
        mAgentAdapter = new CommonAdapter<AgenceBean.DataBean>(mContext, R.layout.item_agence, mAgentList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, final AgenceBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_agence_tv, dataBean.getContent());
                // The creation time is shortened by TimeTools.cutTime before display.
                holder.setText(R.id.item_agence_date, TimeTools.cutTime(dataBean.getCreated()));
                holder.setText(R.id.item_agence_taskprogress, "任务完成：");
                // Progress reads done over total: realnum 3 and nums 5 show as 3/5.
                holder.setText(R.id.item_task_progress, dataBean.getRealnum()+ "/" + dataBean.getNums() );
                holder.setOnClickListener(R.id.item_agence_rr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening a task passes its content and service code to the post-list
                        // screen.
                        Intent intent = new Intent(mContext, CompanySelfPostListActivity.class);
                        intent.putExtra("content", dataBean.getContent());
                        intent.putExtra("svrcode", dataBean.getSvrcode());
                        startActivity(intent);
                    }
                });
            }
        };
        agencyHomeLayoutRecycler.setAdapter(mAgentAdapter);
    }

    private void initBanner() {

        List<Integer> imgLists = new ArrayList<>();
        // EVN 7 drops the first banner image, so it cycles three images and every other variant
        // cycles four.
        if(SystemConfig.EVN != 7){
            imgLists.add(R.drawable.banner);
        }

        imgLists.add(R.drawable.banner_1);
        imgLists.add(R.drawable.banner_2);
        imgLists.add(R.drawable.banner_3);
        //设置banner
        setBanner(imgLists);
    }

    /**
     * The menu model and its first three rows live in fields because clickItem rewrites the child
     * lists of those rows on expand and collapse. The exam row stays local to initMenuList, since
     * nothing toggles it.
     */
    private MenuBean bean;
    private List<MenuBean.RowBean> fatherList;
    private MenuBean.RowBean father1, father2, father3;
    private List<MenuBean.RowBean.RowItem> childrenList1, childrenList2, childrenList3;

    /**
     * Dispatches a tile tap by its label. Most labels start one screen, sometimes with extras or
     * with a target class chosen by EVN. A few open the pop-up panel, and the more and fold labels
     * rewrite a row's children in place and refresh the list. A label with no case does nothing.
     */
    private void clickItem(String name) {
        Intent intent = null;
        switch (name) {
            case "流入江西":
                // This entry and the trace-code entry below open the same list screen and differ
                // only in the int extra "type": 1 here and 3 below.
                intent = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case "溯源码管理":
                intent = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;

            case "监管仓报备申请":
                // The three warehouse entries share one screen and differ only by the string extra
                // "type" of "1", "2" or "3".
                intent = new Intent(mContext, SC_WarehouseListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case "监管仓入库单":
                intent = new Intent(mContext, SC_WarehouseListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case "监管仓出库单":
                intent = new Intent(mContext, SC_WarehouseListActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;

            case "现场检查反馈":
                // The scene and school feedback entries open different screens. They pass int
                // types 1 and 2 and a fixed title, and the school title does not repeat the tile
                // label.
                intent = new Intent(mContext, LT_SceneCheckRecordListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title","现场检查反馈");
                startActivity(intent);
                break;
            case "校园检查反馈":
                intent = new Intent(mContext, LT_SchoolCheckRecordListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title","秋季检查结果");
                startActivity(intent);
                break;
            case "快速进货确认":
                intent = new Intent(mContext, PurchaseConfirmationActivity.class);
                startActivity(intent);
                break;

            case "广告上传":
                intent = new Intent(mContext, AdvertisingActivity.class);
                startActivity(intent);
                break;
            case "添加剂使用":
                intent = new Intent(mContext, AdditiveUseActivity.class);
                startActivity(intent);
                break;
            case "废弃物处理":
                intent = new Intent(mContext, CY_FQWListActivity.class);
                startActivity(intent);
                break;
            case "视频权限审核":
                intent = new Intent(mContext, VideoReviewActivity.class);
                startActivity(intent);
                break;
            case "记分记录":
                intent = new Intent(mContext, Scoring_recordActivity.class);
                startActivity(intent);
                break;
            case "电子证照":
                intent = new Intent(mContext, SxApplyActivity.class);
                startActivity(intent);
                break;
            case "传感器监测":
                intent = new Intent(mContext, SensormonitorActivity.class);
                startActivity(intent);
                break;
            // Each of these cases takes two labels because EVN 6 names the practice and training
            // tiles differently in initMenuList. The label that was tapped is passed on as the
            // title.
            case "在线练习":
            case "题库练习":
                intent = new Intent(mContext, OnlineExerciseActivity.class);
                intent.putExtra("title", name);
                startActivity(intent);
                break;
            case "在线考试":
                intent = new Intent(mContext, OnlineTestActivity.class);
                intent.putExtra("title", name);
                startActivity(intent);
                break;
            case "在线培训":
            case "线上培训":
                intent = new Intent(mContext, TrainEntersActivity.class);
                intent.putExtra("title", name);
                startActivity(intent);
                break;
            // These labels open the pop-up panel whose layout getDailogLayoutIdByname picks for
            // the same name.
            case "知识库":
                showMenuDailog(name);
                break;
            case "商品处理":
                showMenuDailog(name);
                break;
            case "晨检记录":
                // The tile version of the morning check uses checktype 1; the panel version in
                // dailogListener uses 2.
                intent = new Intent(mContext, CY_CJJLListActivity.class).putExtra("checktype", 1);
                startActivity(intent);
                break;

            case "库存管理":
                intent = new Intent(mContext, CY_YBZXHKCListActivity.class);
                startActivity(intent);
                break;
            case "移动配送":
                intent = new Intent(mContext, ReceivingListsActivity.class);
                startActivity(intent);
                break;
            case "网上订货":
                intent = new Intent(mContext, CY_WSDHListActivity.class);
                startActivity(intent);
                break;
            case "健康证管理":
            // Both labels open the same staff list. The expanded self-discipline row shows 从业人员管理
            // for EVN 6 and 8 and 健康证管理 for other variants.
            case "从业人员管理":
                intent = new Intent(mContext, CY_CYRYListActivity.class);
                startActivity(intent);

                break;
            case "变更注册":
                intent = new Intent(mContext, GsStoreEditActivity.class);
                startActivity(intent);
                break;
            case "食品安全证":
                intent = new Intent(mContext, CY_CYRYListActivity2.class);
                startActivity(intent);
                break;
            case "合格证明":
                intent = new Intent(mContext, CY_ZJBGListActivity.class);
                startActivity(intent);

                break;
            case "消毒记录":
                intent = new Intent(mContext, CY_XDListActivity.class);
                // The tile version passes checktype 1 and sterilizeType "1"; the panel's
                // disinfection entry passes 2 and "2".
                intent.putExtra("checktype", 1);
                intent.putExtra("sterilizeType","1");
                startActivity(intent);
                break;
            case "通知公告":
                intent = new Intent(mContext, NewsActivity.class);
                startActivity(intent);
                break;
            case "食品留样":
                intent = new Intent(mContext, CyFoodSamplesActivity.class);
                startActivity(intent);
                break;
            case "信息预警":
                intent = new Intent(mContext, RemoteWarningActivity.class);
                intent.putExtra("title", "信息预警");
                startActivity(intent);
                break;
            case "远程报警":
                intent = new Intent(mContext, RemoteWarningActivity.class);
                intent.putExtra("title", "远程报警");
                startActivity(intent);
                break;
            case "企业自查":
                // EVN 6 and 8 use the self-check module's list, and every other variant uses the
                // company self-examination screen.
                if(SystemConfig.EVN == 6 || SystemConfig.EVN == 8){
                    intent = new Intent(mContext, SelfCheckListActivity.class);
                }else {
                    intent = new Intent(mContext, CompanySelfExaminationActivity.class);
                }
                startActivity(intent);
                break;
            case "承诺书":
                intent = new Intent(mContext, CommitmentActivity .class);
                startActivity(intent);
                break;
            case "电子罚单":
                intent = new Intent(mContext, ElectronicTicketActivity .class);
                startActivity(intent);
                break;

            case "视频":
                intent = new Intent(mContext, StudyListActivity.class);
                intent.putExtra("type", "1");//视频
                startActivity(intent);
                break;
            case "图文":
                intent = new Intent(mContext, StudyListActivity.class);
                intent.putExtra("type", "2");//图文
                startActivity(intent);
                break;
            case "发起考试":
                intent = new Intent(mContext, NewExamActivity.class);
                startActivity(intent);
                break;
            case "店铺维护":
                // EVN 6 reuses the change-registration editor here; other variants open the store
                // upkeep screen.
                if(SystemConfig.EVN == 6){
                    intent = new Intent(mContext, GsStoreEditActivity.class);
                }else {
                    intent = new Intent(mContext, StoreUpholdActivity.class);
                }

                startActivity(intent);
                break;
            case "证照维护":
                intent = new Intent(mContext, LicenceManageActivity.class);
                startActivity(intent);
                break;

            case "待办任务":
                intent = new Intent(mContext, GtasksActivity.class);
                startActivity(intent);
                break;
            case "优惠活动":
                intent = new Intent(mContext, PrefersListsActivity.class);
                startActivity(intent);
                break;
            case "信息维护":
                showMenuDailog(name);
                break;
            case "食安放心指数":
                // EVN 0 opens the older rank screen and EVN 1, 6 and 8 open the newer one. For any
                // other value nothing starts.
                if (SystemConfig.EVN == 0) {
                    intent = new Intent(mContext, CompanySelfRankActivity.class);
                    startActivity(intent);
                } else if (SystemConfig.EVN == 1||SystemConfig.EVN==6||SystemConfig.EVN==8) {
                    intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    startActivity(intent);
                }

                break;
            case "一店一码":
                intent = new Intent(mContext, CY_QrcodeActivity.class);
                startActivity(intent);
                break;
            case "投诉查询":
                intent = new Intent(mContext, ComplainSearchActivity.class);
                startActivity(intent);
                break;
            case "名品名厨":
                intent = new Intent(mContext, DishesRecommendActivity.class);
                startActivity(intent);
                break;
            case "红黑榜":
                intent = new Intent(mContext, ScoreListsActivity.class);
                startActivity(intent);
                break;
            case "评分回复":
                intent = new Intent(mContext, EvaluateRecordActivity.class);
                startActivity(intent);
                break;
            case "远程看店":
                intent = new Intent(mContext, RemoteShopActivity_YunNan.class);
                startActivity(intent);
                break;

            case "商户备案":
                showMenuDailog(name);
                break;
            case "抗击肺炎":
                showMenuDailog(name);
                break;
            case "原料备案":
                intent = new Intent(mContext, CY_SPYLListActivity.class);//原料备案
                startActivity(intent);
                break;
            case "进货管理":

                // EVN 6 and 8 go straight to the purchase list with account type and type "1";
                // other variants open the purchase panel instead. The sales and returns cases
                // below follow the same split.
                if(SystemConfig.EVN == 6 || SystemConfig.EVN == 8){
                    intent = new Intent(mContext, CY_JHTZ2ListActivity.class);
                    intent.putExtra("accounttype","1");
                    intent.putExtra("type","1");
                    startActivity(intent);
                }else {
                    showMenuDailog(name);
                }
                break;
            case "销货管理":
                if(SystemConfig.EVN == 6 || SystemConfig.EVN == 8){
                    intent = new Intent(mContext, CY_YBZXHListActivity.class);
                    startActivity(intent);
                }else {
                    showMenuDailog(name);
                }


                break;
            case "退货管理":
                if(SystemConfig.EVN == 6 || SystemConfig.EVN == 8){
                    intent = new Intent(mContext, SalesActivity.class);
                    startActivity(intent);
                }else {
                    showMenuDailog(name);
                }
                break;

            case "日常记录":
                showMenuDailog(name);
                break;
            case "自律更多":
                // Expands the self-discipline row. remove(3) drops the more tile, which both
                // collapsed layouts hold at index 3, then the tiles for this variant are appended
                // and a fold tile ends the row. For EVN 0 that is 3 kept, plus 原料备案, 进货管理, 销货管理,
                // 库存管理, 健康证管理, 合格证明, 晨检记录 and 消毒记录, plus 自律折叠: 12 tiles, three grid lines.
                childrenList2.remove(3);

                if (SystemConfig.EVN != 6&&SystemConfig.EVN!=8){
                    childrenList2.add(new MenuBean.RowBean.RowItem("原料备案", R.drawable.home_yl_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("进货管理", R.drawable.home_jh_guanli_icon));
                }
                childrenList2.add(new MenuBean.RowBean.RowItem("销货管理", R.drawable.home_xh_guanli_icon));
                if (SystemConfig.EVN == 1||SystemConfig.EVN==6||SystemConfig.EVN==8) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("退货管理", R.drawable.home_yl_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("快速进货确认", R.drawable.purchase_confirmation));
                }
                childrenList2.add(new MenuBean.RowBean.RowItem("库存管理", R.drawable.home_kucun_guanli_icon));


                // EVN 6 and 8 add online ordering and name the staff tile 从业人员管理; other variants
                // add only 健康证管理, and both labels share one case above.
                if(SystemConfig.EVN ==6 || SystemConfig.EVN == 8){
                    childrenList2.add(new MenuBean.RowBean.RowItem("网上订货",R.drawable.online_ordering));
                    childrenList2.add(new MenuBean.RowBean.RowItem("从业人员管理", R.drawable.home_health_certificate_icon));
                }else {
                    childrenList2.add(new MenuBean.RowBean.RowItem("健康证管理", R.drawable.home_health_certificate_icon));
                }

                if (SystemConfig.EVN == 1){
                    childrenList2.add(new MenuBean.RowBean.RowItem("食品安全证", R.drawable.home_food_safe_icon));
                }

                childrenList2.add(new MenuBean.RowBean.RowItem("合格证明", R.drawable.home_qc_report_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("晨检记录", R.drawable.home_chenjian_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("消毒记录", R.drawable.home_xiaodu_icon));
                if (SystemConfig.EVN == 1||SystemConfig.EVN==6||SystemConfig.EVN==8) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("食品留样", R.drawable.icon_sply));
                    childrenList2.add(new MenuBean.RowBean.RowItem("废弃物处理", R.drawable.icon_fqwcl));
                    childrenList2.add(new MenuBean.RowBean.RowItem("添加剂使用", R.drawable.icon_tjj));
                }

                if(SystemConfig.EVN == 6){
                    childrenList2.add(new MenuBean.RowBean.RowItem("溯源码管理", R.drawable.icon_food_qroce));
                    childrenList2.add(new MenuBean.RowBean.RowItem("流入江西", R.drawable.icon_food_gp));
                    childrenList2.add(new MenuBean.RowBean.RowItem("监管仓报备申请", R.drawable.examinatio));
                    childrenList2.add(new MenuBean.RowBean.RowItem("监管仓入库单", R.drawable.home_examination_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("监管仓出库单", R.drawable.image_text));
                    childrenList2.add(new MenuBean.RowBean.RowItem("商品处理", R.drawable.home_yl_beian_icon));
                }

                childrenList2.add(new MenuBean.RowBean.RowItem("自律折叠", R.drawable.home_more_icon));
                // childrenList2 is the list father2 already holds, and index 1 of fatherList is
                // father2 in every variant that shows this row. The set calls restate that before
                // the list is refreshed.
                father2.setList(childrenList2);
                fatherList.set(1, father2);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "自律折叠":
                // Rebuilds the collapsed row from scratch with the same four tiles initMenuList
                // uses for this variant, which puts the more tile back at index 3 for the next
                // expand.
                childrenList2.clear();
                if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 7) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
                    childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("抗击肺炎", R.drawable.icon_yqsb));
                    childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
                } else if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("原料备案", R.drawable.home_yl_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("进货管理", R.drawable.home_jh_guanli_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
                }

                father2.setList(childrenList2);
                fatherList.set(1, father2);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "互动更多":
                // Expands the interaction row in the same way, removing the more tile at index 3.
                // EVN 6 and 8 skip the shop-code and chef tiles and end with 3 + 3 = 6 tiles;
                // other variants end with 3 + 2 + 3 = 8.
                childrenList3.remove(3);
                if (SystemConfig.EVN != 6&&SystemConfig.EVN!=8){
                    childrenList3.add(new MenuBean.RowBean.RowItem("一店一码", R.drawable.home_qr_code_icon));
                    childrenList3.add(new MenuBean.RowBean.RowItem("名品名厨", R.drawable.home_mingpin_icon));
                }
                childrenList3.add(new MenuBean.RowBean.RowItem("店铺维护", R.drawable.user_center_information_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("红黑榜", R.drawable.home_list_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("互动折叠", R.drawable.home_more_icon));

                father3.setList(childrenList3);
                // EVN 2 lists only the management and interaction rows, so this row sits at index
                // 1 there and at index 2 in every other variant that lists it.
                if (SystemConfig.EVN == 2) {
                    fatherList.set(1, father3);
                } else {
                    fatherList.set(2, father3);
                }

                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "互动折叠":
                // Restores the four default interaction tiles, matching initMenuList, so the more
                // tile is again at index 3.
                childrenList3.clear();
                childrenList3.add(new MenuBean.RowBean.RowItem("优惠活动", R.drawable.user_center_preferential_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("投诉查询", R.drawable.home_tousu_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("评分回复", R.drawable.user_center_appraise_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("互动更多", R.drawable.home_more_icon));

                father3.setList(childrenList3);
                if (SystemConfig.EVN == 2) {
                    fatherList.set(1, father3);
                } else {
                    fatherList.set(2, father3);
                }
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "管理更多":
                // Expands the management row. Only EVN 0, 7 and 1 have a more tile here, at index
                // 3. EVN 0 and 7 end with 3 + 2 + 1 = 6 tiles, and EVN 1 with 3 + 5 + 1 = 9.
                childrenList1.remove(3);
                if (SystemConfig.EVN == 0 || SystemConfig.EVN == 7) {
                    childrenList1.add(new MenuBean.RowBean.RowItem("承诺书", R.drawable.home_chengnuoshu_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("电子罚单", R.drawable.enterprise_comprehensive));
                } else if (SystemConfig.EVN == 1) {

                    childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("承诺书", R.drawable.home_chengnuoshu_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("记分记录", R.drawable.scoring_record));
                    childrenList1.add(new MenuBean.RowBean.RowItem("传感器监测", R.drawable.sensor_monitor));
                    childrenList1.add(new MenuBean.RowBean.RowItem("视频权限审核", R.drawable.icon_spqx));
                }

                childrenList1.add(new MenuBean.RowBean.RowItem("管理折叠", R.drawable.home_more_icon));
                father1.setList(childrenList1);
                fatherList.set(0, father1);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "管理折叠":
                // Restores the collapsed management tiles for EVN 0, 7 and 1 exactly as
                // initMenuList builds them.
                childrenList1.clear();
                if (SystemConfig.EVN == 0 || SystemConfig.EVN == 7) {
                    childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
                } else if (SystemConfig.EVN == 1) {
                    childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("电子证照", R.drawable.home_sanxiao_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
                    childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
                }


                father1.setList(childrenList1);
                fatherList.set(0, father1);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "智能抓拍反馈":
                // The feedback screen supplies its own intent through a static factory method.
                startActivity(SnapFeedbackActivity.getIntent(mContext));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each call builds a file name from the current time in the pattern yyyyMMddHHmmss
        // followed by .jpg, placed in the resource directory from SystemConfig, before the request
        // code is checked.
        String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date()) + ".jpg"; // 照片命名
        // Request codes 201 and 202 differ only in the exam type passed on, "1" or "2", while 203
        // goes to the study-progress screen. Each reads the returned bitmap from the extra "data",
        // has merge stamp and save it, then passes on the directory joined with the file name.
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = data.getParcelableExtra("data");
                // merge writes the file before it returns, so the next screen is started with
                // the path of a file that is on disk.
                merge(bitmap, strImgPath, fileName);
                LogUtil.e("TAG", "防伪图片+===" + strImgPath + fileName);
                toExaActivity("1", strImgPath, fileName);
            }
        }
        if (requestCode == 202) {
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = data.getParcelableExtra("data");
                merge(bitmap, strImgPath, fileName);
                toExaActivity("2", strImgPath, fileName);
            }
        }
        if (requestCode == 203) {
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = data.getParcelableExtra("data");
                merge(bitmap, strImgPath, fileName);
                Intent intent = new Intent(this, StudyProgressListActivity.class);
                intent.putExtra("img", strImgPath + fileName);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the exam detail screen with the type and the joined directory-plus-name path of the
     * saved photo.
     */
    private void toExaActivity(String type, String strImgPath, String fileName) {
        Intent intent = new Intent(mContext, ExamDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("img", strImgPath + fileName);
        startActivity(intent);
    }

    /**
     * The image is scaled to fit 800x800, and a red 30px watermark of the time and the user's name
     * is drawn 10px above its bottom edge. The result is then saved as JPEG. An existing file of the same name is
     * overwritten in place, and any error is only logged.
     */
    private void merge(Bitmap bitmap, String strImgPath, String fileName) {
        // The Runnable's run() is called directly rather than start(), so the body executes on the
        // calling thread before merge returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    //图片按比例大小压缩方法

                    Bitmap comp = ImageUtil.zoomBitmap(bitmap, 800, 800);
                    File imageFile = new File(strImgPath, fileName);
                    // An empty file is created first when none exists; WatermarkUtil.save then
                    // writes the stamped image into it.
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }
                    // The watermark text is the current date-time, a space, then the userrealname
                    // stored in preferences.
                    String nowDay = DateUtil.getSystemDateTime();
                    int textSize = 30;
                    Bitmap bitmap3 = WatermarkUtil.addTextWatermark(comp, nowDay + " " + SystemUtils.getSharedPreferences(mContext, "userrealname"), textSize,
                            Color.RED, 0, (comp.getHeight() - 10), true);

                    WatermarkUtil.save(bitmap3, imageFile, Bitmap.CompressFormat.JPEG, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).run();
    }

    /**
     * Maps a panel name from clickItem to its layout resource; any name without a case leaves id
     * at 0.
     */
    private int getDailogLayoutIdByname(String rootName) {
        int id = 0;
        switch (rootName) {
            case "知识库":
                id = R.layout.dailog_xxwh;
                break;
            case "商户备案":
                id = R.layout.dailog_shba;
                break;
            case "进货管理":
                id = R.layout.dailog_jhgl;
                break;
            case "销货管理":
                id = R.layout.dailog_xhgl;
                break;
            case "企业自查":
                id = R.layout.dailog_qyzc;
                break;
            case "抗击肺炎":
                id = R.layout.dailog_kjfy;
                break;
            case "退货管理":
                id = R.layout.dailog_qhgl;
                break;
            case "商品处理":
                id = R.layout.dailog_goods_handle;
                break;
        }
        return id;
    }

    /**
     * Builds up to four rows: merchant management, self-discipline, public interaction and exams.
     * Which rows join fatherList depends on EVN: 1, 6 and 8 get all four, 0 and 7 the first three,
     * 2 only the first and third, and any other value none. Each collapsed row that has a more
     * tile keeps it at index 3, which the expand cases in clickItem rely on.
     */
    private void initMenuList() {
        bean = new MenuBean();
        fatherList = new ArrayList<>();
        //商户管理
        father1 = new MenuBean.RowBean();
        father1.setRowTitle("商户管理");
        childrenList1 = new ArrayList<>();
        // EVN 2 gets a single tile here, and EVN 6 and 8 get five tiles with no more tile, so in
        // those variants this row never expands.
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 7) {
            childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
        } else if (SystemConfig.EVN == 1) {
            childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("电子证照", R.drawable.home_sanxiao_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
        } else if (SystemConfig.EVN == 2) {
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
        } else if (SystemConfig.EVN == 6||SystemConfig.EVN == 8) {
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("信息预警", R.drawable.home_baojing_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("企业自查",R.drawable.enterprise_comprehensive));
            childrenList1.add(new MenuBean.RowBean.RowItem("智能抓拍反馈",R.drawable.icon_ai_photo_feedback));
            childrenList1.add(new MenuBean.RowBean.RowItem("校园检查反馈",R.drawable.icon_school_check_feedback));
        }
        father1.setList(childrenList1);
        //企业自律
        father2 = new MenuBean.RowBean();
        father2.setRowTitle("企业自律");
        childrenList2 = new ArrayList<>();
        // EVN 2 and the unlisted variants leave this row empty, and for EVN 2 it is also left out
        // of fatherList.
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 7) {
            childrenList2.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
            childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("抗击肺炎", R.drawable.icon_yqsb));
            childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
        } else if (SystemConfig.EVN == 6 || SystemConfig.EVN==8) {
            childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("原料备案", R.drawable.home_yl_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("进货管理", R.drawable.home_jh_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));

        }
        father2.setList(childrenList2);
        //公众互动
        father3 = new MenuBean.RowBean();
        father3.setRowTitle("公众互动");
        // The interaction row has the same four starting tiles in every variant; the variant only
        // matters when it is expanded.
        childrenList3 = new ArrayList<>();
        childrenList3.add(new MenuBean.RowBean.RowItem("优惠活动", R.drawable.user_center_preferential_icon));
        childrenList3.add(new MenuBean.RowBean.RowItem("投诉查询", R.drawable.home_tousu_icon));
        childrenList3.add(new MenuBean.RowBean.RowItem("评分回复", R.drawable.user_center_appraise_icon));
        childrenList3.add(new MenuBean.RowBean.RowItem("互动更多", R.drawable.home_more_icon));
        father3.setList(childrenList3);
        //考试管理
        MenuBean.RowBean father4 = new MenuBean.RowBean();
        father4.setRowTitle("考试管理");
        List<MenuBean.RowBean.RowItem> childrenList4 = new ArrayList<>();

        // The employee check only changes the result for EVN 8 and EVN 1. EVN 8 employees get the
        // default four tiles while other EVN 8 users get video and image-text tiles. EVN 1
        // non-employees also get a fifth 发起考试 tile, which wraps to a second grid line.
        if(isEmployee()){
            if(SystemConfig.EVN == 6) {
                childrenList4.add(new MenuBean.RowBean.RowItem("题库练习", R.drawable.home_examination_icon));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
                childrenList4.add(new MenuBean.RowBean.RowItem("线上培训", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("知识库", R.drawable.online_graphic));
            } else {
                childrenList4.add(new MenuBean.RowBean.RowItem("在线练习", R.drawable.home_examination_icon));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线培训", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("知识库", R.drawable.online_graphic));
            }
        }else{
            if(SystemConfig.EVN == 8){
                childrenList4.add(new MenuBean.RowBean.RowItem("在线练习", R.drawable.home_examination_icon));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
                childrenList4.add(new MenuBean.RowBean.RowItem("视频", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("图文", R.drawable.online_graphic));
            }else if(SystemConfig.EVN == 6) {
                childrenList4.add(new MenuBean.RowBean.RowItem("题库练习", R.drawable.home_examination_icon));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
                childrenList4.add(new MenuBean.RowBean.RowItem("线上培训", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("知识库", R.drawable.online_graphic));
            } else {
                childrenList4.add(new MenuBean.RowBean.RowItem("在线练习", R.drawable.home_examination_icon));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线培训", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("知识库", R.drawable.online_graphic));
            }

            if(SystemConfig.EVN == 1){
                childrenList4.add(new MenuBean.RowBean.RowItem("发起考试", R.drawable.home_sanxiao_icon));
            }
        }

        father4.setList(childrenList4);

        // Row order sets the indexes used by clickItem: management 0 and self-discipline 1
        // wherever they appear, and interaction 2, or 1 when EVN is 2.
        if (SystemConfig.EVN == 1||SystemConfig.EVN == 6||SystemConfig.EVN == 8) {
            fatherList.add(father1);
            fatherList.add(father2);
            fatherList.add(father3);
            fatherList.add(father4);
        } else if (SystemConfig.EVN == 0 || SystemConfig.EVN == 7) {
            fatherList.add(father1);
            fatherList.add(father2);
            fatherList.add(father3);
        } else if (SystemConfig.EVN == 2) {
            fatherList.add(father1);
            fatherList.add(father3);
        }
        bean.setList(fatherList);
    }

    /**
     * Shows the pop-up panel for the given name with that name as its title.
     */
    private void showMenuDailog(String rootName) {
        homeDailogTitleTv.setText(rootName);
        // Clearing first keeps the tiles of an earlier panel from stacking under the new one.
        homeDailogGridLl.removeAllViews();
        // inflate with a root attaches the layout to that root and returns the root, so child 0 is
        // the newly inflated top view, which each panel layout must make a LinearLayout for the
        // cast below.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(getDailogLayoutIdByname(rootName), homeDailogGridLl);
        LinearLayout dailogLayout = (LinearLayout) ll.getChildAt(0);
        foreachAndsetListener(dailogLayout);
        homeDailogLl.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the panel tree depth-first. Each FrameLayout becomes a tile bound to dailogListener
     * and is not searched further; LinearLayout and RelativeLayout children are searched; any
     * other view is skipped. A tile therefore has to be a FrameLayout reached only through linear
     * or relative containers.
     */
    private void foreachAndsetListener(View dailogLayout) {
        if (dailogLayout instanceof FrameLayout) {
            dailogLayout.setOnClickListener(dailogListener);
        } else if (dailogLayout instanceof LinearLayout || dailogLayout instanceof RelativeLayout) {
            for (int i = 0; i < ((ViewGroup) dailogLayout).getChildCount(); i++) {
                foreachAndsetListener(((ViewGroup) dailogLayout).getChildAt(i));
            }

        }
    }

    /**
     * Hides with GONE. The inflated panel stays inside homeDailogGridLl until the next
     * showMenuDailog clears it.
     */
    private void dissMenuDailog() {
        homeDailogLl.setVisibility(View.GONE);
    }

    /**
     * Routes a panel tile by its view id to a screen, adding extras where the target needs a mode.
     * An id with no case, or a rank tile under an EVN outside 0, 1, 6 and 8, leaves intent null
     * and nothing starts. The panel stays open after a launch.
     */
    private View.OnClickListener dailogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()) {
                // The four goods-handling tiles open one list screen and differ only by a type of
                // "1" to "4".
                case R.id.function_layout_goods_handle_1:
                    intent = new Intent(mContext, GoodsHandleListActivity.class);
                    intent.putExtra("type", "1");
                    break;
                case R.id.function_layout_goods_handle_2:
                    intent = new Intent(mContext, GoodsHandleListActivity.class);
                    intent.putExtra("type", "2");
                    break;
                case R.id.function_layout_goods_handle_3:
                    intent = new Intent(mContext, GoodsHandleListActivity.class);
                    intent.putExtra("type", "3");
                    break;
                case R.id.function_layout_goods_handle_4:
                    intent = new Intent(mContext, GoodsHandleListActivity.class);
                    intent.putExtra("type", "4");
                    break;
                // The five list tiles share one screen, and accounttype "1" to "5" picks the
                // category while the title extra names it.
                case R.id.food_cy_home_function_layout_3_1:// 预包装列表
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "预包装列表");
                    intent.putExtra("accounttype", "1");//1 预包装列表 2散装食品列表
                    break;
                case R.id.food_cy_home_function_layout_3_2:// 散装食品列表
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "散装食品列表");
                    intent.putExtra("accounttype", "2");//1 预包装列表 2散装食品列表
                    break;
                case R.id.food_cy_home_function_layout_3_3:// 食品相关列表
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "食品相关列表");
                    intent.putExtra("accounttype", "3");
                    break;
                case R.id.food_cy_home_function_layout_3_4:// 食品添加剂列表
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "食品添加剂列表");
                    intent.putExtra("accounttype", "4");
                    break;
                case R.id.food_cy_home_function_layout_3_5:// 食品农产品列表
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "食品农产品列表");
                    intent.putExtra("accounttype", "5");
                    break;
                case R.id.food_cy_home_function_layout_3_6:// 网上订货
                    intent = new Intent(mContext, CY_WSDHListActivity.class);
                    break;
                // Two ids from different panels lead to the same ledger list with the same content
                // and service code; the returns panel's ledger tile below does the same.
                case R.id.food_cy_home_function_layout_5_2:// 台账记录
                case R.id.food_cy_home_function_layout_3_7:// 台账记录
                    intent = new Intent(mContext, CompanySelfPostListActivity.class);
                    intent.putExtra("content", "台账记录");
                    intent.putExtra("svrcode", "PurchaseBillPhoto");
                    break;
                case R.id.dailog_kjfy_frame_cj:// 晨检记录
                    // The panel versions of the morning check and disinfection pass checktype 2,
                    // and for disinfection also sterilizeType "2", where the tiles in clickItem
                    // pass 1.
                    intent = new Intent(mContext, CY_CJJLListActivity.class).putExtra("checktype", 2);
                    break;
                case R.id.dailog_kjfy_frame_xd:// 消毒记录
                    intent = new Intent(mContext, CY_XDListActivity.class);
                    intent.putExtra("checktype", 2);
                    intent.putExtra("sterilizeType","2");
                    break;
                case R.id.dailog_qhgl_frame_ybz:
                    intent = new Intent(mContext, SalesActivity.class);
                    break;
                case R.id.dailog_qhgl_frame_pzsc:// 台账记录
                    intent = new Intent(mContext, CompanySelfPostListActivity.class);
                    intent.putExtra("content", "台账记录");
                    intent.putExtra("svrcode", "PurchaseBillPhoto");
                    break;

                case R.id.dailog_qyzc_frame:// 企业自查
                    intent = new Intent(mContext, CompanySelfExaminationActivity.class);
                    break;
                case R.id.dailog_qypmpd_frame:
                    if (SystemConfig.EVN == 0) {
                        intent = new Intent(mContext, CompanySelfRankActivity.class);
                    } else if (SystemConfig.EVN == 1||SystemConfig.EVN==6||SystemConfig.EVN==8) {
                        intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    }
                    break;
                case R.id.food_cy_home_function_layout_1_1:
                    intent = new Intent(mContext, CY_SCSListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_1_2:
                    intent = new Intent(mContext, CY_GHSListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_1_3:
                    intent = new Intent(mContext, CY_CYJXDQYListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_1_4:
                    intent = new Intent(mContext, CY_FQWHSQYListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_5_1:
                    intent = new Intent(mContext, CY_YBZXHListActivity.class);
                    break;

                case R.id.dailog_dpwh_frame:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type", "1");
                    break;
                case R.id.dailog_yhhd_frame:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type", "2");
                    break;

                case R.id.food_cy_home_function_layout_6_1:
                    intent = new Intent(mContext, CY_TJJListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_6_2:
                    intent = new Intent(mContext, CY_FQWListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_6_3:
                    intent = new Intent(mContext, CY_XDListActivity.class).putExtra("checktype", 1);
                    break;
                case R.id.food_cy_home_function_layout_6_4:
                    intent = new Intent(mContext, CY_CJJLListActivity.class).putExtra("checktype", 1);
                    break;
                case R.id.food_cy_home_function_layout_11_1:
                    if (SystemConfig.EVN == 0) {
                        intent = new Intent(mContext, CompanySelfRankActivity.class);
                    } else if (SystemConfig.EVN == 1||SystemConfig.EVN==6||SystemConfig.EVN==8) {
                        intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    }
                    break;

                case R.id.food_cy_home_function_layout_11_2:
                    intent = new Intent(mContext, DishesRecommendActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_11_3:
                    intent = new Intent(mContext, PrefersListsActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_11_4:
                    intent = new Intent(mContext, EvaluateRecordActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_11_5:
                    intent = new Intent(mContext, CY_QrcodeActivity.class);
                    break;
                // The red and black list tiles open one screen with type "red" or "black".
                case R.id.food_cy_home_function_layout_13_1:
                    intent = new Intent(mContext, ScoreListsActivity.class);
                    intent.putExtra("type", "red");//红榜
                    break;
                case R.id.food_cy_home_function_layout_13_2:
                    intent = new Intent(mContext, ScoreListsActivity.class);
                    intent.putExtra("type", "black");//黑榜
                    break;
                case R.id.food_cy_home_function_layout_17_1:
                    intent = new Intent(KitchenHomeActivity2.this, StudyListActivity.class);
                    intent.putExtra("type", "1");//视频
                    break;
                case R.id.food_cy_home_function_layout_17_2:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type", "2");//图文
                    break;

            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    };

    /**
     * The handler is bound through the numeric resource ids listed in the annotation, and the
     * switch then routes by the id of the clicked view.
     */
    @OnClick({2131755683, 2131755690, 2131755691, 2131756428, 2131756427, 2131755687, 2131755689, 2131755695})
    public void onClick(View view) {
        switch (view.getId()) {
            // The intent declared in this first case stays in scope for the whole switch, and the
            // settings case below reuses it.
            case R.id.food_cy_function_12_m:
                Intent intent = new Intent(mContext, NewsActivity.class);
                startActivity(intent);
                break;
            // Tapping either the overlay background or its close icon hides the panel.
            case R.id.home_dailog_ll:
            case R.id.home_dailog_close_img:
                dissMenuDailog();
                break;
            case R.id.agency_home_layout_close:
                agencyHomeLayoutList.setVisibility(View.GONE);
                break;


            case R.id.ll_qr_code_right://二维码
               Intent intentQr = new Intent(mContext, CaptureActivity.class);
               startActivity(intentQr);

                    break;


            case R.id.food_sc_common_title_bar_layout_right:
                // EVN 0, 1, 2, 6 and 8 open one settings screen, and any other value opens the
                // other.
                if (SystemConfig.EVN == 0 ||
                        SystemConfig.EVN == 1 ||
                        SystemConfig.EVN == 6 ||
                        SystemConfig.EVN == 2||
                                SystemConfig.EVN == 8
                        ) {
                    intent = new Intent(mContext, CY_SettingActivity.class);
                } else {
                    intent = new Intent(mContext, LT_SettingActivity.class);
                }
                startActivity(intent);
                break;

        }
    }


    /**
     * 设置轮播图
     *
     * @param pathList 图片资源
     */
    private void setBanner(List<Integer> pathList) {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置图片集合
                .setImages(pathList)
                //设置banner动画效果
                .setBannerAnimation(Transformer.DepthPage)
                //设置自动轮播
                .isAutoPlay(true)
                //设置轮播时间
                .setDelayTime(3000)
                //设置指示器位置
                .setIndicatorGravity(BannerConfig.CENTER)
                //banner设置方法全部调用完毕时最后调用
                .start();

    }

    //开始自动翻页
    @Override
    public void onStart() {
        // Resumes banner autoplay and marquee flipping, paired with onStop so that neither
        // animates while the screen is hidden.
        if (mBanner != null) {
            //开始轮播
            mBanner.startAutoPlay();
        }
        if (simpleMarqueeView != null) {
            //开始轮播
            simpleMarqueeView.startFlipping();
        }
        super.onStart();
    }


    //结束翻页
    @Override
    public void onStop() {
        // Stops what onStart resumed, before the superclass call.
        if (mBanner != null) {
            //结束轮播
            mBanner.stopAutoPlay();
        }
        if (simpleMarqueeView != null) {
            //结束轮播
            simpleMarqueeView.stopFlipping();
        }
        super.onStop();
    }

    //物理按键监听
    @Override
    public void onBackPressed() {
        // Back first closes an open panel. Otherwise two presses within 2000 ms exit: a press at
        // 10000 ms with mExitTime 0 gives 10000 > 2000, so the hint shows and mExitTime becomes
        // 10000, and a press at 11500 gives 1500, which reaches super. A gap of exactly 2000 also
        // exits, because the test is strictly greater.
        if (homeDailogLl.isShown()) {
            dissMenuDailog();
        } else {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(mContext, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                //退出应用
                super.onBackPressed();
            }
        }
    }

    /**
     * 页面销毁的回调函数
     */
    @Override
    protected void onDestroy() {

        // Clears Glide's request manager for this activity and unregisters the scan receiver. The
        // try keeps a failure in either one from skipping super.onDestroy().
        try {
            Glide.with(this).onDestroy();
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    //引导层代码
    @BindView(R.id.guide_layer_view)
    View guideLayer;
    /**
     * Guide views: guideLayer holds three picture layouts, one per step, and a text view that
     * showGuide moves beside the picture for the current step.
     */
    @BindView(R.id.guide_pic_layout)
    View guidePicLayout;
    @BindView(R.id.guide_pic_layout2)
    View guidePicLayout2;
    @BindView(R.id.guide_pic_layout3)
    View guidePicLayout3;
    @BindView(R.id.guide_tv)
    TextView guideTv;
    @BindView(R.id.guide_next_tv)
    View guideNext;

    /**
     * Only the next button advances the guide. Taps on the layer itself are also bound here, but
     * they fall through the check and do nothing.
     */
    @OnClick({R.id.guide_next_tv, R.id.guide_layer_view})
    void guideDeal(View v) {
        if (v.getId() == R.id.guide_next_tv) {
            // There is no upper bound on the step. Any value of 3 or more makes showGuide close
            // the guide.
            guideStepIndex++;
            showGuide();
        }
    }

    //当前引导步骤
    private int guideStepIndex = 0;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain and loss. The first time ever, when the persisted flag is
        // false, it shows the guide and saves the flag at once, before the guide is finished.
        // After that, each call goes to requestAgency, whose own guard limits it to one fetch.
        super.onWindowFocusChanged(hasFocus);
        //检查是否显示引导图
        if (!SystemUtils.getBoolean(KitchenHomeActivity2.this, "has_shown_guide", false)) {
            showGuide();
            SystemUtils.setBoolean(KitchenHomeActivity2.this, "has_shown_guide", true);
        } else {
            //显示代办信息
            requestAgency();
        }

    }

    /**
     * Places one step of the guide using the screen y of the first two menu rows. If either y is
     * 0, as when fewer than two rows are laid out, the layer is shown but no picture is placed or
     * hidden.
     */
    public void showGuide() {
        guideLayer.setVisibility(View.VISIBLE);

        int[] ys = getGuidePicLayoutY();
        if (ys[0] > 0 && ys[1] > 0) {
            FrameLayout.LayoutParams guidePicLayout_lp = (FrameLayout.LayoutParams) guidePicLayout.getLayoutParams();
            FrameLayout.LayoutParams guidePicLayout2_lp = (FrameLayout.LayoutParams) guidePicLayout2.getLayoutParams();
            FrameLayout.LayoutParams guidePicLayout3_lp = (FrameLayout.LayoutParams) guidePicLayout3.getLayoutParams();
            FrameLayout.LayoutParams guideTv_lp = (FrameLayout.LayoutParams) guideTv.getLayoutParams();
            int guidePicLayoutHeight = guidePicLayout.getHeight();
            int guidePicLayout2Height = guidePicLayout2.getHeight();
            int guidePicLayout3Height = guidePicLayout3.getHeight();
            if (guideStepIndex == 0) {
                guidePicLayout.setVisibility(View.VISIBLE);
                guidePicLayout2.setVisibility(View.GONE);
                guidePicLayout3.setVisibility(View.GONE);
                // Each picture is placed so that its bottom meets the row's top, and the text
                // starts at the row: with ys[0] at 600 and a picture 200 high, the picture's
                // topMargin is 400 and the text's topMargin is 600.
                guidePicLayout_lp.topMargin = ys[0] - guidePicLayoutHeight;
                guidePicLayout.setLayoutParams(guidePicLayout_lp);
                guideTv_lp.topMargin = ys[0];
                guideTv.setLayoutParams(guideTv_lp);
            } else if (guideStepIndex == 1){
                guidePicLayout.setVisibility(View.GONE);
                guidePicLayout2.setVisibility(View.VISIBLE);
                guidePicLayout3.setVisibility(View.GONE);
                guidePicLayout2_lp.topMargin = ys[1] - guidePicLayout2Height;
                guidePicLayout2.setLayoutParams(guidePicLayout2_lp);
                guideTv_lp.topMargin = ys[1];
                guideTv.setLayoutParams(guideTv_lp);
                guideTv.setText(getString(R.string.home_guide_steptwo_text));
            } else if (guideStepIndex == 2) {
                guidePicLayout.setVisibility(View.GONE);
                guidePicLayout2.setVisibility(View.GONE);
                guidePicLayout3.setVisibility(View.VISIBLE);
                guidePicLayout3_lp.topMargin = ys[1] - guidePicLayout3Height;
                guidePicLayout3.setLayoutParams(guidePicLayout3_lp);
                guideTv_lp.topMargin = ys[1];
                guideTv.setLayoutParams(guideTv_lp);
                guideTv.setText(getString(R.string.home_guide_stepthree_text));
            } else {
                // Past the last step the layer is hidden and the pending-task list is requested.
                guideLayer.setVisibility(View.GONE);
                //显示代办信息
                requestAgency();
            }
        }
    }

    private int[] getGuidePicLayoutY(){
        // Scans the attached children of the list in order and records the on-screen y of the
        // first two whose id is item_parent. Any slot left unfilled stays 0, which showGuide reads
        // as not ready.
        int count = homeMenuRecycler.getChildCount();
        int[] y1y2 = new int[2];
        int findCount = 0;
        int[] xy = new int[2];
        for (int i = 0; i < count; i++) {
            View view = homeMenuRecycler.getChildAt(i);
            if (view.getId() == R.id.item_parent){
                view.getLocationOnScreen(xy);
                if (findCount==0){
                    y1y2[0] = xy[1];
                    findCount++;
                } else if (findCount ==1) {
                    y1y2[1] = xy[1];
                    findCount++;
                }
            }
            if (findCount==2){
                break;
            }
        }
        return y1y2;
    }

    /**
     * Plain holder for the menu: a list of rows, each with a title and a tile list. The setters
     * replace the list reference, so callers that keep their own list, such as childrenList2, edit
     * the same list the model holds.
     */
    public static class MenuBean {
        List<RowBean> list = new ArrayList<>();

        public List<RowBean> getList() {
            return list;
        }

        public void setList(List<RowBean> list) {
            this.list = list;
        }

        public static class RowBean {

            private String rowTitle;
            List<RowItem> list = new ArrayList<>();

            public String getRowTitle() {
                return rowTitle;
            }

            public void setRowTitle(String rowTitle) {
                this.rowTitle = rowTitle;
            }

            public List<RowItem> getList() {
                return list;
            }

            public void setList(List<RowItem> list) {
                this.list = list;
            }

            /**
             * A tile: its label, which is also clickItem's dispatch key, and a drawable resource
             * id that the grid adapter decodes on each bind.
             */
            public static class RowItem {
                private String name;
                private int pic_id;

                public RowItem(String name, int pic_id) {
                    this.name = name;
                    this.pic_id = pic_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getPic_id() {
                    return pic_id;
                }

                public void setPic_id(int pic_id) {
                    this.pic_id = pic_id;
                }
            }
        }
    }
}
