/*
 * Runs a home screen whose content depends on SystemConfig.EVN: a title, a banner of local images,
 * a scrolling announcement marquee fed by a network request, a menu of titled rows with
 * four-column icon grids, a pop-up layer of sub-entries, a one-time three-step guide overlay and a
 * pending-task panel. onCreate must build the menu model in initMenuList before initAdapter passes
 * bean.getList() to the row adapter. Menu taps reach clickItem as display names, which start a
 * screen, open the pop-up through showMenuDailog, or rewrite a row's item list in place and
 * refresh mMenuAdapter. The task list is fetched at most once per instance by requestAgency,
 * reached from onWindowFocusChanged or from the last guide step. A broadcast receiver registered
 * in onCreate and unregistered in onDestroy shows scanned codes as toasts.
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

import cn.mellavan.bright_kitchen.Activity.CommitmentActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfExaminationActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfPostListActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfRankActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfRankNewActivity;
import cn.mellavan.bright_kitchen.Activity.ComplainSearchActivity;
import cn.mellavan.bright_kitchen.Activity.GsStoreEditActivity;
import cn.mellavan.bright_kitchen.Activity.GtasksActivity;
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
import cn.mellavan.cybiz.app.ui.activity.LT_SettingActivity;
import cn.mellavan.scbiz.app.ui.activity.SC_SettingActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyListActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYListActivity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_WSDHListActivity;
import cn.mellavan.cybiz.app.ui.rcgl.ScoreListsActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_CJJLListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_FQWListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_TJJListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_XDListActivity;
import cn.mellavan.cybiz.app.ui.videotrain.TrainEntersActivity;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainRecordListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SceneCheckRecordListActivity;
import cn.mellavan.module.feedback.SnapFeedbackActivity;
import cn.mellavan.module.goods_handle.GoodsHandleListActivity;
import cn.mellavan.module.stock.SC_StockManagerListActivity;
import cn.mellavan.module.warehouse.SC_WarehouseListActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.sh.SC_FXSListActivity;
import cn.mellavan.scbiz.app.ui.sh.SC_GHSListActivity;
import cn.mellavan.scbiz.app.ui.sh.SC_SCSListActivity;
import cn.mellavan.scbiz.app.ui.sp.SC_CPGLListActivity;
import cn.mellavan.scbiz.app.ui.sp.SC_SPYLListActivity;
import cn.mellavan.scbiz.app.ui.sym.SC_SPSYMListActivity;
import cn.mellavan.scbiz.app.ui.tz.SC_CPSCListActivity;
import cn.mellavan.scbiz.app.ui.tz.SC_CPXHListActivity;
import cn.mellavan.scbiz.app.ui.tz.SC_YLJHList2Activity;
import cn.mellavan.scbiz.app.ui.tz.SC_YLSYListActivity;
import cn.mellavan.scbiz.app.ui.ypym.SC_SPYPYMListActivity;
import cn.mellavan.scbiz.app.ui.zjbg.SC_SPZJBGListActivity;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The NonConstantResourceId lint check flags R.id values used as switch case labels, as in onClick
 * and dailogListener, and it is silenced here for the whole class.
 */
@SuppressLint("NonConstantResourceId")
public class SC_HomeActivity2 extends CustomFragmentActivity {


    /**
     * Every BindView field is filled by ButterKnife.bind in onCreate, so these views are null
     * until that call and nothing may touch them earlier.
     */
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.food_sc_common_title_bar_tv_right)
    ImageView foodScCommonTitleBarTvRight;
    @BindView(R.id.food_sc_common_title_bar_layout_right)
    LinearLayout foodScCommonTitleBarLayoutRight;

    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.nt_common_title_bar_layout_left)
    LinearLayout ntCommonTitleBarLayoutLeft;
    @BindView(R.id.food_cy_function_12)
    TextView foodCyFunction12;
    @BindView(R.id.food_cy_function_12_m)
    TextView foodCyFunction12M;

    @BindView(R.id.agency_home_layout_close)
    ImageView agencyHomeLayoutClose;
    @BindView(R.id.agency_home_layout_recycler)
    RecyclerView agencyHomeLayoutRecycler;
    @BindView(R.id.agency_home_layout_list)
    LinearLayout agencyHomeLayoutList;

    /**
     * One outer item per RowBean row, each binding its own inner grid; clickItem calls
     * notifyDataSetChanged on it after editing a row's item list, which is how expand and collapse
     * become visible.
     */
    private CommonAdapter<MenuBean.RowBean> mMenuAdapter;

    /**
     * The activity itself, used as the Context for intents, toasts, preferences and adapters; it
     * is assigned in onCreate right after binding and before any helper that reads it.
     */
    private SC_HomeActivity2 mContext;
    /**
     * Announcements received by updateListData; initMarqree hands this list to the marquee
     * factory.
     */
    private List<CY_AnnounceResult.DataBean> mNewsDatas = new ArrayList<>();
    /**
     * Backing list of mAgentAdapter; rows are only appended to it, by requestAgency.
     */
    private List<AgenceBean.DataBean> mAgentList = new ArrayList<>();
    private CommonAdapter<AgenceBean.DataBean> mAgentAdapter;
    /**
     * Menu model built by initMenuList: bean holds fatherList, which holds the row objects father1
     * to father3 (plus a local exam row) whose item lists are childrenList1 to childrenList3.
     * clickItem edits these lists directly, so the fields have to keep referring to the same
     * objects the menu adapter was built over.
     */
    private MenuBean bean;
    /**
     * Item lists of the first three rows, kept as fields because the expand and collapse cases in
     * clickItem rewrite childrenList1 and childrenList2; childrenList3 is only filled in
     * initMenuList.
     */
    private List<MenuBean.RowBean.RowItem> childrenList1, childrenList2, childrenList3;
    private MenuBean.RowBean father1, father2, father3;
    private List<MenuBean.RowBean> fatherList;

    /**
     * Time of the last back press that only showed the exit hint; it starts at 0, so the first
     * back press shows the hint.
     */
    private long mExitTime;
    private String mSource;
    @BindView(R.id.img_top)
    NiceImageView imgTop;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.home_dailog_ll)
    FrameLayout homeDailogLl;
    @BindView(R.id.home_dailog_title_tv)
    TextView homeDailogTitleTv;
    @BindView(R.id.home_dailog_grid_ll)
    LinearLayout homeDailogGridLl;
    @BindView(R.id.home_dailog_close_img)
    ImageView homeDailogCloseImg;
    @BindView(R.id.home_menu_recycler)
    RecyclerView homeMenuRecycler;

    @BindView(R.id.guide_layer_view)
    View guideLayer;
    @BindView(R.id.guide_pic_layout)
    View guidePicLayout;
    @BindView(R.id.guide_tv)
    TextView guideTv;
    @BindView(R.id.guide_next_tv)
    View guideNext;

    @BindView(R.id.guide_pic_layout2)
    View guidePicLayout2;

    @BindView(R.id.guide_pic_layout3)
    View guidePicLayout3;

    /**
     * Created and registered by codeIF; onDestroy unregisters this same instance.
     */
    private CodeReceiver codeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_sc_home2);
        ButterKnife.bind(this);

        // Set before initializes and the other helpers, all of which read mContext.
        mContext = this;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices skip it; on newer
        // ones the status bar icons are drawn dark to suit a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Sets the title only; it does not depend on the menu or network data, so it can run
        // first.
        initializes();
        // Returns at once; the announcements arrive later in the request callback, which then
        // starts the marquee.
        updateListData();//获取新闻公告
        initBanner();
        // initMenuList must come before initAdapter: bean is null until it is assigned here, and
        // initAdapter reads bean.getList().
        initMenuList();
        initAdapter();
        // A failure to register the receiver is only printed, so the screen still opens without
        // it.
        try {
            codeIF();//注册二维码广播接收器
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored source preference, then sets the title text by EVN; 0 and any value without
     * its own branch, for example 5 or 7, fall back to food_name.
     */
    private void initializes() {
        mSource = SystemUtils.getSharedPreferences(mContext, "source");
        //设置app名称
        if (SystemConfig.EVN == 0) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name);
        } else if (SystemConfig.EVN == 1) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name_sc);
        } else if (SystemConfig.EVN == 2) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_hcy);
        } else if (SystemConfig.EVN == 3) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_nx);
        } else if (SystemConfig.EVN == 6) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jx);
        } else if (SystemConfig.EVN == 4) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jl);
        }else if (SystemConfig.EVN == 8) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_nx_ks);
        } else {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name);
        }
    }

    //是否请求过任务列表
    boolean hasRequestAgency = false;

    /**
     * Fetches the pending-task list once per activity instance. hasRequestAgency is set as soon as
     * the request is sent, not when it succeeds, so neither a failed nor a successful request is
     * repeated by later calls from onWindowFocusChanged or showGuide.
     */
    private void requestAgency() {
        if (!hasRequestAgency) {
            // The loading dialog opened here is closed in both the success and the fail callback.
            LoadingUtils.newInstance(mContext, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.YN_COMPANY_RANK_AGENCE, new IBeanCallBack<AgenceBean>() {
                @Override
                public void success(String result, AgenceBean agenceBean) {
                    // Rows are used only when the server's flag is set; with the flag set but an
                    // empty list, the panel stays hidden and nothing is appended.
                    if (agenceBean.isTerminalExistFlag()) {//数据返回成功标识
                        //加载数据完成
                        if (agenceBean.getData().size() > 0) {
                            // The panel is made visible only here, when at least one row arrives;
                            // the close button in onClick hides it again.
                            agencyHomeLayoutList.setVisibility(View.VISIBLE);//展示清单
                        }
                        // Rows are appended, so the panel could only grow, but the once-only guard
                        // keeps this to a single batch.
                        mAgentList.addAll(agenceBean.getData());
                        mAgentAdapter.notifyDataSetChanged();
                    }
                    //关闭等待框
                    LoadingUtils.hideDialog();
                }

                @Override
                public void fail(String result) {
                    //关闭等待框
                    LoadingUtils.hideDialog();
                }
            });
            // Set outside the callback, immediately after dispatching, which is what makes the
            // guard hold while the request is still in flight.
            hasRequestAgency = true;
        }
    }

    /**
     * Listens for broadcasts with the action that CodeReceiver checks; the instance is kept in a
     * field so onDestroy can unregister it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        this.registerReceiver(codeReceiver, filter);
    }
    /**
     * Builds a new factory over mNewsDatas and starts flipping; it runs once per successful
     * announcement load with a non-empty list.
     */
    private void initMarqree() {
        MyMarqueeFactory marqueeFactory = new MyMarqueeFactory(mContext);
        marqueeFactory.setData(mNewsDatas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();

        // Tapping an item opens AnnounceDetailActivity with that announcement's content and
        // creation time as "content" and "date" extras.
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                // The item data is a DataBean given to MyMarqueeFactory, so this cast matches the
                // factory's type parameter.
                CY_AnnounceResult.DataBean bean = (CY_AnnounceResult.DataBean) mData;
                Intent intent = new Intent(mContext, AnnounceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("content", bean.getContent());
                bundle.putString("date", bean.getCreatetime());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 更新列表数据
     */
    private void updateListData() {
        // Posts a request for page 1 with 10 rows and ntype 10, identified by the stored userkey
        // and userid preferences.
        String url = SystemConfig.URL.CY_ANNOUNCE_LIST;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("pageno", "1");
        params.addBodyParameter("fstype", "");
        params.addBodyParameter("ntype", "10");
        params.addBodyParameter("title", "");
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));

        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        // The post is asynchronous; results come back through the four callback methods below, of
        // which only onSuccess and onError do anything.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                // An empty body is ignored; a body that fails to parse throws JsonSyntaxException,
                // which is only printed, leaving mNewsDatas unchanged and the marquee not started.
                try {
                    if (!StringTool.isEmpty(result)) {
                        CY_AnnounceResult bean = JsonUtils.deserialize(result, CY_AnnounceResult.class);
                        if (bean.isTerminalExistFlag()) {
                            // A non-empty result is appended to any earlier rows and starts the
                            // marquee; a result with the flag set but no rows clears the list
                            // instead.
                            if (!ListUtils.isEmpty(bean.getData())) {
                                mNewsDatas.addAll(bean.getData());
                                initMarqree();
                            } else {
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
                // Network or server failures only show a toast; the marquee is not started on this
                // path.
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

    /**
     * Sets up both lists: the menu rows over bean.getList(), each row nesting its own grid
     * adapter, and the task panel over mAgentList, which stays empty until requestAgency fills it.
     */
    private void initAdapter() {

        // Each bind of a row creates a fresh GridLayoutManager and inner adapter over that row's
        // current item list, so after clickItem edits a list and calls notifyDataSetChanged the
        // grid is rebuilt from the edited list.
        mMenuAdapter = new CommonAdapter<MenuBean.RowBean>(mContext, R.layout.item_home_menu, bean.getList()) {
            @Override
            protected void convert(final cn.mellavan.recyclerview_adapter.base.ViewHolder holder, final MenuBean.RowBean father, int position) {
                holder.setText(R.id.item_father_tv, father.getRowTitle());
                TextView tvFather = holder.getView(R.id.item_father_tv);
                // Fake bold thickens the row title through its Paint without needing a bold
                // typeface.
                tvFather.getPaint().setFakeBoldText(true);

                // With 4 columns a row's items wrap every fourth item: the expanded 企业自律 row under
                // EVN 0, 1 or 7 has 15 items and takes 4 lines, the last holding 3.
                RecyclerView recyclerView = holder.getView(R.id.item_children_list_recycler);
                //每行展示4个
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(new CommonAdapter<MenuBean.RowBean.RowItem>(mContext, R.layout.item_home_grid, father.getList()) {
                    @Override
                    protected void convert(cn.mellavan.recyclerview_adapter.base.ViewHolder holder, final MenuBean.RowBean.RowItem rowItem, int position) {
                        holder.setText(R.id.item_home_grid_tv, rowItem.name);
                        ImageView imageView = holder.getView(R.id.item_home_grid_img);
                        // The icon is decoded from the RowItem's resource id on every bind,
                        // including every rebind after an expand or collapse.
                        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), rowItem.getPic_id()));
                        holder.setOnClickListener(R.id.item_home_grid_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Taps are routed by the visible label, so a label has to match a
                                // case in clickItem exactly or the tap does nothing.
                                clickItem(rowItem.name);
                            }
                        });
                    }
                });
            }
        };

        // Rows stack vertically; the divider drawable comes from the self-check module's resources
        // and is drawn between rows.
        homeMenuRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置分割线
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, com.gallerix.y_15_self_check.R.drawable.shap_line_white));
        homeMenuRecycler.addItemDecoration(decoration);

        // The menu adapter exists from here on; clickItem's expand and collapse cases depend on it
        // being set.
        homeMenuRecycler.setAdapter(mMenuAdapter);
        /**
         * 加载agence清单
         */
        agencyHomeLayoutRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // One task per line: content, creation time passed through TimeTools.cutTime, and a
        // progress figure.
        mAgentAdapter = new CommonAdapter<AgenceBean.DataBean>(mContext, R.layout.item_agence, mAgentList) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void convert(cn.mellavan.recyclerview_adapter.base.ViewHolder holder, AgenceBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_agence_tv, dataBean.getContent());
                holder.setText(R.id.item_agence_date, TimeTools.cutTime(dataBean.getCreated()));
                holder.setText(R.id.item_agence_taskprogress, "任务完成：");
                // Progress is done over total: realnum 3 and nums 5 give "3/5".
                holder.setText(R.id.item_task_progress, dataBean.getRealnum() + "/" + dataBean.getNums());

                // Tapping a task opens CompanySelfPostListActivity with that task's content and
                // svrcode, the same screen the 进销货拍照上传 menu entry opens with fixed values.
                holder.setOnClickListener(R.id.item_agence_rr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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


    /**
     * Uses four bundled drawables, so the banner shows without any network request.
     */
    private void initBanner() {
        //本地资源
        List<Integer> imgLists = new ArrayList<>();
        // The order added here is the order the banner shows them; with the 3000 ms delay set in
        // setBanner, one full cycle of 4 images takes 12 s.
        imgLists.add(R.drawable.banner);
        imgLists.add(R.drawable.banner_1);
        imgLists.add(R.drawable.banner_2);
        imgLists.add(R.drawable.banner_3);
        setBanner(imgLists);
    }

    /**
     * Dispatches a grid tap by its label. Most labels start a screen, some with extras or an
     * EVN-dependent target; four open the pop-up layer; the 更多 and 折叠 labels rewrite row 0 or row
     * 1 in place and refresh the menu. Labels with no case do nothing.
     */
    private void clickItem(String name) {
        switch (name) {
            // The type extra picks one of two StudyListActivity lists: 视频 and 视频培训 pass "1", 图文
            // and 图文培训 pass "2".
            case "视频":
                Intent intent = new Intent(mContext, StudyListActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case "图文":
                intent = new Intent(mContext, StudyListActivity.class);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case "图文培训":
                intent = new Intent(mContext, StudyListActivity.class);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case "视频培训":
                intent = new Intent(mContext, StudyListActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case "知识库":
                // 知识库, 商户备案, 退货管理 and 商品处理 open the pop-up instead of a screen, so each needs a
                // layout in getDailogLayoutIdByname.
                showMenuDailog(name);
                break;
            case "在线考试":
                intent = new Intent(mContext, OnlineTestActivity.class);
                intent.putExtra("title", name);
                startActivity(intent);
                break;
            case "在线练习":
                intent = new Intent(mContext, OnlineExerciseActivity.class);
                startActivity(intent);
                break;
            case "在线培训":
                intent = new Intent(mContext, TrainEntersActivity.class);
                startActivity(intent);
                break;
            case "记分记录":
                intent = new Intent(mContext, Scoring_recordActivity.class);
                startActivity(intent);
                break;
            case "传感器监测":
                intent = new Intent(mContext, SensormonitorActivity.class);
                startActivity(intent);
                break;
            case "发起考试":
                intent = new Intent(mContext, NewExamActivity.class);
                startActivity(intent);
                break;
            case "企业自查":
                Bundle bundle = new Bundle();
                // EVN 6 and 8 use SelfCheckListActivity; every other EVN uses
                // CompanySelfExaminationActivity.
                if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                    intent = new Intent(mContext, SelfCheckListActivity.class);
                } else {
                    intent = new Intent(mContext, CompanySelfExaminationActivity.class);
                }
                startActivity(intent);
                break;
            case "远程报警":
                // 远程报警 and 信息预警 open the same screen and differ only in the title extra.
                intent = new Intent(mContext, RemoteWarningActivity.class);
                intent.putExtra("title", "远程报警");
                startActivity(intent);
                break;
            case "信息预警":
                intent = new Intent(mContext, RemoteWarningActivity.class);
                intent.putExtra("title", "信息预警");
                startActivity(intent);
                break;
            case "远程看店":
                Intent intent1 = new Intent(mContext, RemoteShopActivity_YunNan.class);
                startActivity(intent1);
                break;
            case "食安放心指数":
                // EVN 0 and 2 use CompanySelfRankActivity, EVN 1, 6 and 8 use
                // CompanySelfRankNewActivity; for any other EVN the tap starts nothing.
                if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2) {
                    intent = new Intent(mContext, CompanySelfRankActivity.class);
                    startActivity(intent);
                } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                    intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    startActivity(intent);
                }
                break;
            case "待办任务":
                intent = new Intent(mContext, GtasksActivity.class);
                startActivity(intent);
                break;
            case "一店一码":
                intent = new Intent(mContext, CY_QrcodeActivity.class);
                startActivity(intent);
                break;
            case "投诉查询":
                intent = new Intent(mContext, ComplainSearchActivity.class);
                startActivity(intent);
                break;
            case "商户备案":
                showMenuDailog(name);
                break;
            case "原料备案":
                intent = new Intent(mContext, SC_SPYLListActivity.class);
                startActivity(intent);
                break;
            case "产品备案":
                intent = new Intent(mContext, SC_CPGLListActivity.class);
                startActivity(intent);
                break;
            case "网上订货":
                intent = new Intent(mContext, CY_WSDHListActivity.class);
                startActivity(intent);
                break;
            case "从业人员管理":
                intent = new Intent(mContext, CY_CYRYListActivity.class);
                startActivity(intent);
                break;
            case "原料进货台账":
                intent = new Intent(mContext, SC_YLJHList2Activity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case "原料使用台账":
                intent = new Intent(mContext, SC_YLSYListActivity.class);
                startActivity(intent);
                break;
            case "快速进货确认":
                intent = new Intent(mContext, PurchaseConfirmationActivity.class);
                startActivity(intent);
                break;
            case "进销货拍照上传":
                // Same target and extras as the R.id.dailog_qhgl_frame_pzsc entry in
                // dailogListener.
                intent = new Intent(mContext, CompanySelfPostListActivity.class);
                intent.putExtra("content", "台账记录");
                intent.putExtra("svrcode", "PurchaseBillPhoto");
                startActivity(intent);
                break;
            case "库存管理":
                intent = new Intent(mContext, SC_StockManagerListActivity.class);
                // type is put as an int here and in the LT_ColdchainRecordListActivity cases,
                // while most other entries put it as a String.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case "退货管理":
                showMenuDailog(name);
                break;
            case "合格证明":
                intent = new Intent(mContext, SC_SPZJBGListActivity.class);
                startActivity(intent);
                break;
            case "产品生产台账":
                intent = new Intent(mContext, SC_CPSCListActivity.class);
                startActivity(intent);
                break;
            case "产品销货台账":
                intent = new Intent(mContext, SC_CPXHListActivity.class);
                startActivity(intent);
                break;
            case "商品处理":
                showMenuDailog(name);
                break;
            case "变更注册":
                intent = new Intent(mContext, GsStoreEditActivity.class);
                startActivity(intent);
                break;
            case "溯源码申请":
                intent = new Intent(mContext, SC_SPSYMListActivity.class);
                startActivity(intent);
                break;
            case "一品一码":
                intent = new Intent(mContext, SC_SPYPYMListActivity.class);
                startActivity(intent);
                break;
            case "溯源码管理":
                intent = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case "承诺书":
                intent = new Intent(mContext, CommitmentActivity.class);
                startActivity(intent);
                break;
            case "店铺维护":
                // EVN 6 edits the store through GsStoreEditActivity, the same screen as 变更注册;
                // other EVN values use StoreUpholdActivity.
                if (SystemConfig.EVN == 6) {
                    intent = new Intent(mContext, GsStoreEditActivity.class);
                } else {
                    intent = new Intent(mContext, StoreUpholdActivity.class);
                }
                startActivity(intent);
                break;
            // Each branch serves two labels; the 江西 labels come from the EVN 6 expanded list. The
            // 流入 labels pass type 1, the 流出 labels type 2, and 溯源码管理 type 3, all to the same
            // screen.
            case "流入登记":
            case "流入江西":
                intent = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case "流出登记":
            case "流出江西":
                intent = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case "监管仓报备申请":
                // The three 监管仓 entries share one screen and pass type "1", "2" and "3" as
                // Strings.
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
            // Expands row 0 in place: remove(3) drops the 管理更多 item itself, which sits at index 3
            // in the EVN 1 list from initMenuList, then three items and 管理折叠 are appended, giving
            // 3 + 4 = 7 items. The list must hold at least four items, since remove(3) throws
            // IndexOutOfBoundsException otherwise.
            case "管理更多":
                //展开商户管理菜单
                childrenList1.remove(3);
                // These three entries are reachable from row 0 only in the expanded state under
                // EVN 1.
                childrenList1.add(new MenuBean.RowBean.RowItem("承诺书", R.drawable.home_chengnuoshu_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("记分记录", R.drawable.scoring_record));
                childrenList1.add(new MenuBean.RowBean.RowItem("传感器监测", R.drawable.sensor_monitor));
                if (SystemConfig.EVN == 1) {
                }
                // The collapse entry goes last so it sits at the end of the grid, where the expand
                // entry was.
                childrenList1.add(new MenuBean.RowBean.RowItem("管理折叠", R.drawable.home_more_icon));
                father1.setList(childrenList1);
                // fatherList.set and bean.setList put back the same objects already in place; the
                // visible change comes from notifyDataSetChanged rebinding every row.
                fatherList.set(0, father1);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            // Rebuilds row 0 as the four-item list ending with 管理更多, without checking EVN; clear()
            // keeps the same list object, so the row and the field still share it.
            case "管理折叠":
                //收起商户管理菜单
                childrenList1.clear();
                childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
                father1.setList(childrenList1);
                fatherList.set(0, father1);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            // Expands row 1 in place: remove(3) drops 自律更多, which is the fourth item in both
            // initial row-1 lists. What is appended depends on EVN; under EVN 8 the row grows to 3
            // kept + 12 added + 自律折叠 = 16 items.
            case "自律更多":
                //展开企业自律菜单
                childrenList2.remove(3);
                // EVN 6 and 8 already show 产品备案 in the collapsed row, so they get 网上订货 in its
                // place here.
                if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("网上订货", R.drawable.online_ordering));
                } else {
                    childrenList2.add(new MenuBean.RowBean.RowItem("产品备案", R.drawable.product_recording));
                }
                childrenList2.add(new MenuBean.RowBean.RowItem("原料进货台账", R.drawable.home_jh_guanli_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("原料使用台账", R.drawable.home_xh_guanli_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("产品生产台账", R.drawable.product_production_ledger));
                childrenList2.add(new MenuBean.RowBean.RowItem("产品销货台账", R.drawable.product_sales_ledger));
                // The photo-upload entry is left out for EVN 6 and 8.
                if (SystemConfig.EVN != 6 && SystemConfig.EVN != 8) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("进销货拍照上传", R.mipmap.food_cy_home_function_3_7));
                }
                childrenList2.add(new MenuBean.RowBean.RowItem("快速进货确认", R.drawable.purchase_confirmation));
                childrenList2.add(new MenuBean.RowBean.RowItem("库存管理", R.drawable.home_kucun_guanli_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("退货管理", R.drawable.home_sh_beian_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("合格证明", R.drawable.home_qc_report_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("从业人员管理", R.drawable.people_management));
                // Code-related entries appear only under EVN 8.
                if (SystemConfig.EVN == 8) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("溯源码申请", R.drawable.home_qr_code_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("一品一码", R.drawable.home_qr_code_icon));
                }
                // Cold-chain, warehouse and goods-handling entries appear only under EVN 6,
                // bringing that row to 21 items.
                if (SystemConfig.EVN == 6) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("流入江西", R.drawable.icon_food_gp));
                    childrenList2.add(new MenuBean.RowBean.RowItem("监管仓报备申请", R.drawable.examinatio));
                    childrenList2.add(new MenuBean.RowBean.RowItem("监管仓入库单", R.drawable.home_examination_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("监管仓出库单", R.drawable.image_text));
                    childrenList2.add(new MenuBean.RowBean.RowItem("流出江西", R.drawable.icon_food_register));
                    childrenList2.add(new MenuBean.RowBean.RowItem("溯源码管理", R.drawable.icon_food_qroce));
                    childrenList2.add(new MenuBean.RowBean.RowItem("商品处理", R.drawable.home_yl_beian_icon));
                }
                // The collapse entry goes last so it ends the grid, where 自律更多 was.
                childrenList2.add(new MenuBean.RowBean.RowItem("自律折叠", R.drawable.home_more_icon));
                father2.setList(childrenList2);
                fatherList.set(1, father2);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            // Rebuilds row 1 as the collapsed list for EVN 0, 1 or 7, or for EVN 6 or 8; for any
            // other EVN the clear leaves the row with no items.
            case "自律折叠":
                //收起企业自律菜单
                childrenList2.clear();
                // These two branches match the ones in initMenuList, so collapsing restores the
                // row's initial contents.
                if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 7) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
                    childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("原料备案", R.drawable.home_yl_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
                } else if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("原料备案", R.drawable.home_yl_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("产品备案", R.drawable.product_recording));
                    childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
                }
                father2.setList(childrenList2);
                fatherList.set(1, father2);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "智能抓拍反馈":
                // SnapFeedbackActivity builds its own Intent through getIntent.
                startActivity(SnapFeedbackActivity.getIntent(mContext));
                break;
            case "现场检查反馈":
                intent = new Intent(mContext, LT_SceneCheckRecordListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "现场检查反馈");
                startActivity(intent);
                break;
            // Labels without a case are ignored.
            default:
                break;
        }
    }

    /**
     * Handles request codes 201, 202 and 203 with RESULT_OK, each carrying a Bitmap in the "data"
     * extra: 201 and 202 watermark it and open ExamDetailActivity with type "1" or "2", 203
     * watermarks it and opens StudyProgressListActivity. Any other code, or a result that is not
     * OK, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Directory and file name are worked out on every call, even when no branch below uses
        // them.
        String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;// 存放照片的文件夹
        // The name is the current time as 14 digits, yyyyMMddHHmmss, plus ".jpg", so two results
        // within the same second get the same name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date()) + ".jpg";//照片的命名，目前以时间为单位

        // The three checks are independent ifs, but a request code can match only one of them.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // The returned picture travels in the "data" extra of the result Intent.
            Bitmap bitmap = data.getParcelableExtra("data");

            // merge saves the file before it returns, so the next screen is started with the
            // path of a file that has been written.
            merge(bitmap, strImgPath, fileName);
            LogUtil.e("TAG", "防伪图片+===" + strImgPath + fileName);
            toExaActivity("1", strImgPath, fileName);

        }
        // Same steps as 201, but the exam screen receives type "2".
        if (requestCode == 202 && resultCode == RESULT_OK) {
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap, strImgPath, fileName);
            toExaActivity("2", strImgPath, fileName);
        }
        // Same saving steps, but the path goes to StudyProgressListActivity under the "img" key.
        if (requestCode == 203 && resultCode == RESULT_OK) {

            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap, strImgPath, fileName);

            Intent intent = new Intent(this, StudyProgressListActivity.class);
            intent.putExtra("img", strImgPath + fileName);
            startActivity(intent);

        }
    }

    /**
     * Passes the type unchanged and the directory and file name joined into one "img" string.
     */
    private void toExaActivity(String type, String strImgPath, String fileName) {
        Intent intent = new Intent(mContext, ExamDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("img", strImgPath + fileName);
        startActivity(intent);
    }

    /**
     * The picture is scaled to 800×800 by zoomBitmap. A label of the time and the user's name, in
     * red and size 30, is drawn at x 0 and 10 px above the bottom edge, and the result is saved
     * as JPEG to strImgPath/fileName. Errors are only printed.
     */
    private void merge(final Bitmap bitmap, final String strImgPath, final String fileName) {
        // run is called directly instead of start, so the Runnable executes on the calling thread
        // and no second thread is created.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Scaling comes first so the label position below uses the scaled height: for
                    // an 800 px high result the label's y is 800 - 10 = 790.
                    Bitmap bitmap1 = ImageUtil.zoomBitmap(bitmap, 800, 800);

                    // The File constructor joins directory and name with a separator.
                    File watermarkFile = new File(strImgPath, fileName);
                    // createNewFile makes an empty file only when none exists; if the parent
                    // directory is missing it throws IOException, which the catch below only
                    // prints.
                    if (!watermarkFile.exists()) {
                        watermarkFile.createNewFile();
                    }

                    //文字大小
                    int textSize = 30;

                    // The label is the date-time from DateUtil, a space, then the stored
                    // userrealname preference.
                    String nowDay = DateUtil.getSystemDateTime();
                    Bitmap bitmap2 = WatermarkUtil.addTextWatermark(bitmap1, nowDay + " " + SystemUtils.getSharedPreferences(mContext, "userrealname"), textSize, Color.RED, 0, (float) bitmap1.getHeight() - 10, true);
                    // The watermarked copy, not the original picture, is what gets written to the
                    // file passed on to the next screen.
                    WatermarkUtil.save(bitmap2, watermarkFile, Bitmap.CompressFormat.JPEG, true);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).run();

    }

    /**
     * 根据菜单名称获取弹出层布局
     */
    private int getDailogLayoutIdByname(String rootName) {
        // Maps five labels to pop-up layouts; any other label returns 0, which names no resource,
        // so showMenuDailog should only be given these labels.
        int id = 0;
        switch (rootName) {

            // clickItem sends 知识库, 商户备案, 退货管理 and 商品处理 here; 企业自查 also has a layout, but clickItem
            // opens a screen for that label.
            case "知识库":
                id = R.layout.dailog_xxwh;
                break;

            case "商户备案":
                id = R.layout.dailog_shba_lt;
                break;

            case "企业自查":
                id = R.layout.dailog_qyzc;
                break;
            case "退货管理":
                id = R.layout.dailog_qhgl;
                break;
            case "商品处理":
                id = R.layout.dailog_goods_handle;
                break;

        }

        // Each layout's root must be a LinearLayout, because showMenuDailog casts child 0 to one.
        return id;
    }

    /**
     * 构建主页菜单
     */
    private void initMenuList() {
        // Builds the rows from EVN and isEmployee() into fresh lists, filling the fields that
        // clickItem later edits.
        bean = new MenuBean();
        fatherList = new ArrayList<>();
        father1 = new MenuBean.RowBean();
        father1.setRowTitle("商户管理");
        childrenList1 = new ArrayList<>();
        // Row 0: EVN 0 and 2 get four items ending with 承诺书 and no expand entry, EVN 1 gets four
        // ending with 管理更多, EVN 6 and 8 get another four; other values leave the row empty.
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2) {
            childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("承诺书", R.drawable.home_chengnuoshu_icon));
        } else if (SystemConfig.EVN == 1) {
            childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
        } else if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            childrenList1.add(new MenuBean.RowBean.RowItem("信息预警", R.drawable.home_baojing_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
            childrenList1.add(new MenuBean.RowBean.RowItem("智能抓拍反馈", R.drawable.icon_ai_photo_feedback));
            childrenList1.add(new MenuBean.RowBean.RowItem("现场检查反馈", R.drawable.icon_scene_check_feedback));
        }
        // father1 holds childrenList1 itself, not a copy, which is what lets clickItem's edits to
        // the field show in the menu.
        father1.setList(childrenList1);

        father2 = new MenuBean.RowBean();
        father2.setRowTitle("企业自律");
        childrenList2 = new ArrayList<>();
        // Row 1: EVN 2 has no branch here, so its 企业自律 row has no items although the row is still
        // added below.
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 7) {
            childrenList2.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
            childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("原料备案", R.drawable.home_yl_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
        } else if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("原料备案", R.drawable.home_yl_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("产品备案", R.drawable.product_recording));
            childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
        }
        father2.setList(childrenList2);

        father3 = new MenuBean.RowBean();
        father3.setRowTitle("公众互动");
        childrenList3 = new ArrayList<>();
        childrenList3.add(new MenuBean.RowBean.RowItem("投诉查询", R.drawable.home_tousu_icon));
        // EVN 6 leaves out 一店一码 and 店铺维护, so row 2 has 2 items there and 4 otherwise.
        if (SystemConfig.EVN != 6) {
            childrenList3.add(new MenuBean.RowBean.RowItem("一店一码", R.drawable.home_qr_code_icon));
            childrenList3.add(new MenuBean.RowBean.RowItem("店铺维护", R.drawable.user_center_information_icon));
        }
        childrenList3.add(new MenuBean.RowBean.RowItem("待办任务", R.drawable.gtasks));
        father3.setList(childrenList3);
        // The exam row is local rather than a field because no case in clickItem rewrites it.
        MenuBean.RowBean father4 = new MenuBean.RowBean();
        father4.setRowTitle("考试管理");
        List<MenuBean.RowBean.RowItem> childrenList4 = new ArrayList<>();
        // isEmployee() chooses between the two item sets; the EVN 8 split into 视频 and 图文 applies
        // only to non-employees.
        if (isEmployee()) {
            childrenList4.add(new MenuBean.RowBean.RowItem("在线练习", R.drawable.home_examination_icon));
            childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
            childrenList4.add(new MenuBean.RowBean.RowItem("在线培训", R.drawable.online_video));
            childrenList4.add(new MenuBean.RowBean.RowItem("知识库", R.drawable.online_graphic));
        } else {
            childrenList4.add(new MenuBean.RowBean.RowItem("在线练习", R.drawable.home_examination_icon));
            childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
            if (SystemConfig.EVN == 8) {
                childrenList4.add(new MenuBean.RowBean.RowItem("视频", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("图文", R.drawable.online_graphic));
            } else {
                childrenList4.add(new MenuBean.RowBean.RowItem("在线培训", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("知识库", R.drawable.online_graphic));
            }
        }
        father4.setList(childrenList4);
        // EVN 0, 1, 2 and 7 show all four rows; EVN 6 and 8 show the first three without the exam
        // row; any other EVN gets no rows.
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 7 || SystemConfig.EVN == 2) {
            fatherList.add(father1);
            fatherList.add(father2);
            fatherList.add(father3);
            fatherList.add(father4);
        } else if (SystemConfig.EVN == 2) {
            fatherList.add(father1);
            fatherList.add(father3);
            fatherList.add(father4);
        } else if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            fatherList.add(father1);
            fatherList.add(father2);
            fatherList.add(father3);
        }
        // The row adapter created in initAdapter is built over this list.
        bean.setList(fatherList);


    }

    /**
     * 弹出详情界面
     *
     * @param rootName 菜单名称
     */
    private void showMenuDailog(String rootName) {
        // Fills and shows the pop-up for a label: title, the layout from getDailogLayoutIdByname,
        // then click listeners on its FrameLayout entries.
        homeDailogTitleTv.setText(rootName);
        // Clearing first leaves only the layout inflated next, so child 0 below is that layout.
        homeDailogGridLl.removeAllViews();
        // With a non-null root, inflate attaches the layout to homeDailogGridLl and returns that
        // root, not the inflated view, so the cast applies to the grid itself.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(getDailogLayoutIdByname(rootName), homeDailogGridLl);
        // The inflated layout's own root is child 0 of the grid and must be a LinearLayout for
        // this cast.
        LinearLayout dailogLayout = (LinearLayout) ll.getChildAt(0);//根节点
        //设置帧布局为一级点击
        foreachAndsetListener(dailogLayout);
        //显示弹出层
        homeDailogLl.setVisibility(View.VISIBLE);


    }

    /**
     * 递归设置点击监听
     *
     * @param dailogLayout 传入弹出层根布局
     */
    private void foreachAndsetListener(View dailogLayout) {
        // Only FrameLayouts become tap targets, and the walk stops at them; LinearLayouts and
        // RelativeLayouts are searched recursively; any other view, including other ViewGroup
        // types, is skipped along with its children.
        if (dailogLayout instanceof FrameLayout) {
            dailogLayout.setOnClickListener(dailogListener);
        } else if (dailogLayout instanceof LinearLayout || dailogLayout instanceof RelativeLayout) {
            // Each child is visited depth-first, so a FrameLayout nested under several
            // LinearLayouts still gets the listener.
            for (int i = 0; i < ((ViewGroup) dailogLayout).getChildCount(); i++) {
                foreachAndsetListener(((ViewGroup) dailogLayout).getChildAt(i));
            }
        }
    }

    /**
     * 弹出框统一监听，按ID进行界面跳转
     */
    private View.OnClickListener dailogListener = new View.OnClickListener() {
        // Chooses a target by the id of the tapped FrameLayout from any pop-up layout; one
        // listener instance serves every layout.
        @Override
        public void onClick(View v) {
            // Stays null when no case matches, or when EVN has no ranking screen, so nothing
            // starts.
            Intent intent = null;
            switch (v.getId()) {

                case R.id.dailog_dpwh_frame:
                    // Employees get their own progress list, with coursestype and their id and
                    // name as staffcard and staffname; others get StudyListActivity.
                    // dailog_dpwh_frame uses "1" and dailog_yhhd_frame uses "2".
                    if (isEmployee()) {
                        intent = new Intent(mContext, StudyProgressListActivity.class);
                        intent.putExtra("coursestype", "1");
                        intent.putExtra("staffcard", getUserid());
                        intent.putExtra("staffname", SystemUtils.getSharedPreferences(mContext, "userrealname"));
                    } else {
                        intent = new Intent(mContext, StudyListActivity.class);
                        intent.putExtra("type", "1");
                    }
                    break;
                case R.id.dailog_yhhd_frame:
                    if (isEmployee()) {
                        intent = new Intent(mContext, StudyProgressListActivity.class);
                        intent.putExtra("coursestype", "2");
                        intent.putExtra("staffcard", getUserid());
                        intent.putExtra("staffname", SystemUtils.getSharedPreferences(mContext, "userrealname"));
                    } else {
                        intent = new Intent(mContext, StudyListActivity.class);
                        intent.putExtra("type", "2");
                    }
                    break;
                //管理台账
                case R.id.dailog_qhgl_frame_pzsc:
                    intent = new Intent(mContext, CompanySelfPostListActivity.class);
                    intent.putExtra("content", "台账记录");
                    intent.putExtra("svrcode", "PurchaseBillPhoto");
                    break;
                //企业自查
                case R.id.dailog_qyzc_frame:
                    intent = new Intent(mContext, CompanySelfExaminationActivity.class);
                    break;
                case R.id.dailog_qhgl_frame_ybz:
                    intent = new Intent(mContext, SalesActivity.class);
                    break;
                case R.id.dailog_qypmpd_frame:
                    // Same EVN split as the 食安放心指数 menu entry: 0 and 2 old screen, 1, 6 and 8 new
                    // screen, anything else no screen.
                    if(SystemConfig.EVN == 0 || SystemConfig.EVN == 2){
                        intent = new Intent(mContext, CompanySelfRankActivity.class);
                    }else if(SystemConfig.EVN == 6 || SystemConfig.EVN == 8){
                        intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    }else if(SystemConfig.EVN == 1){
                        intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    }
                    break;
                case R.id.food_cy_home_function_layout_1_1:
                    intent = new Intent(mContext, SC_SCSListActivity.class);
                    break;

                case R.id.food_cy_home_function_layout_1_2:
                    intent = new Intent(mContext, SC_GHSListActivity.class);
                    break;

                case R.id.food_cy_home_function_layout_1_3:
                    intent = new Intent(mContext, SC_FXSListActivity.class);
                    break;

                case R.id.food_cy_home_function_layout_6_1:
                    intent = new Intent(mContext, CY_TJJListActivity.class);
                    break;

                case R.id.food_cy_home_function_layout_6_2:
                    intent = new Intent(mContext, CY_FQWListActivity.class);
                    break;

                case R.id.food_cy_home_function_layout_6_3:
                    intent = new Intent(mContext, CY_XDListActivity.class);
                    break;

                case R.id.food_cy_home_function_layout_6_4:
                    intent = new Intent(mContext, CY_CJJLListActivity.class);
                    break;

                case R.id.food_cy_home_function_layout_11_5:
                    intent = new Intent(mContext, CY_QrcodeActivity.class);
                    break;

                case R.id.food_cy_home_function_layout_13_1:
                    // The two score entries share ScoreListsActivity and differ only in the "red"
                    // or "black" type String.
                    intent = new Intent(mContext, ScoreListsActivity.class);
                    intent.putExtra("type", "red");
                    break;

                case R.id.food_cy_home_function_layout_13_2:
                    intent = new Intent(mContext, ScoreListsActivity.class);
                    intent.putExtra("type", "black");
                    break;

                case R.id.food_cy_home_function_layout_17_1:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type","1");
                    break;

                case R.id.food_cy_home_function_layout_17_2:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type","2");
                    break;

                // The four goods-handling entries share one screen and pass type "1" to "4" as
                // Strings.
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
                default:
                    break;
            }
            // Only a matched case leaves an intent to start.
            if (intent != null) {
                startActivity(intent);
            }

        }
    };

    /**
     * 隐藏弹出界面
     */
    private void dissMenuDailog() {
        // Hides the overlay only; its content stays until the next showMenuDailog clears it.
        homeDailogLl.setVisibility(View.GONE);
    }

    /**
     * ButterKnife routes taps on these six views here after bind; the guide views are handled
     * separately in guideDeal.
     */
    @OnClick({R.id.food_cy_function_12_m, R.id.home_dailog_ll, R.id.home_dailog_close_img, R.id.agency_home_layout_close, R.id.ll_qr_code_right, R.id.food_sc_common_title_bar_layout_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the news list; the braces only scope this case's local intent.
            case R.id.food_cy_function_12_m: {
                Intent intent = new Intent(mContext, NewsActivity.class);
                startActivity(intent);
            }
            break;
            //弹层
            case R.id.home_dailog_ll:
            // Tapping the overlay container itself or its close icon hides the pop-up; taps on
            // entries inside go to dailogListener instead.
            case R.id.home_dailog_close_img:
                dissMenuDailog();
                break;
            // Hides the task panel for this screen instance; requestAgency does not refetch, so it
            // stays hidden.
            case R.id.agency_home_layout_close:
                //关闭清单
                agencyHomeLayoutList.setVisibility(View.GONE);
                break;
            case R.id.ll_qr_code_right:
                // Starts the code scanner screen.
                Intent intentQr = new Intent(mContext, CaptureActivity.class);
                startActivity(intentQr);
                break;
            case R.id.food_sc_common_title_bar_layout_right:
                // EVN 0, 1 and 2 open SC_SettingActivity; every other EVN opens
                // LT_SettingActivity.
                if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 2) {
                    Intent intent = new Intent(mContext, SC_SettingActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LT_SettingActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 设置banner参数
     *
     * @param pathList 图片资源列表
     */
    private void setBanner(List<Integer> pathList) {

        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置图片网址或地址的集合
                .setImages(pathList)
                //设置banner动画效果
                .setBannerAnimation(Transformer.DepthPage)
                //设置自动轮播
                .isAutoPlay(true)
                //设置轮播时间
                .setDelayTime(3000)
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(BannerConfig.CENTER)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * Restarts banner auto-play and marquee flipping each time the screen becomes visible; onStop
     * stops both, so they do not animate while the screen is hidden.
     */
    @Override
    public void onStart() {
        //开始轮播
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
        if (simpleMarqueeView != null) {
            simpleMarqueeView.startFlipping();
        }
        super.onStart();
    }

    /**
     * Mirror of onStart, pausing both animations while the screen is not visible.
     */
    @Override
    public void onStop() {
        //结束轮播
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
        if (simpleMarqueeView != null) {
            simpleMarqueeView.stopFlipping();
        }
        super.onStop();
    }

    /**
     * Back first closes an open pop-up; otherwise it needs two presses within 2000 ms to leave.
     */
    @Override
    public void onBackPressed() {
        if (homeDailogLl.isShown()) {
            dissMenuDailog();
        } else {
            // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 is
            // 1500 ms later and exits; a press at 12500 instead is 2500 ms later, so the hint
            // shows again and the time resets.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(mContext, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Shows the "result" String of each received broadcast as a short toast.
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());

            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                // A broadcast without a "result" extra gives a null code here.
                String code = intent.getStringExtra("result");

                Toast.makeText(mContext, code, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Makes one TextView per announcement showing its title; the marquee flips through these
     * views.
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

    /**
     * Unregisters the receiver that codeIF registered.
     */
    @Override
    protected void onDestroy() {
        this.unregisterReceiver(codeReceiver);
        super.onDestroy();
    }

    /**
     * Menu model: MenuBean holds rows, RowBean a title and its items, RowItem a label and a
     * drawable or mipmap resource id. The setters store the given list itself, which clickItem
     * relies on when it edits the field lists.
     */
    public static class MenuBean {

        List<RowBean> list = new ArrayList<>();

        public List<RowBean> getList() {
            return list;
        }

        public void setList(List<RowBean> list) {
            this.list = list;
        }

        /**
         * One titled menu row; the row adapter shows rowTitle in bold and lays out list in a
         * 4-column grid.
         */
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
             * name is both the label shown under the icon and the key clickItem switches on;
             * pic_id is decoded with BitmapFactory.decodeResource.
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
    //////////////////////引导层////////////////////////////
    //引导层目前只放3步提示
    @OnClick({R.id.guide_next_tv, R.id.guide_tv})
    void guideDeal(View v) {
        // Only the next button advances; taps on guide_tv reach this method but change nothing.
        // Each tap raises guideStepIndex by 1 and redraws, and the tap that brings it to 3 hides
        // the layer.
        if (v.getId() == R.id.guide_next_tv) {
            guideStepIndex++;
            showGuide();
        }

    }

    /**
     * 0, 1 and 2 are the three steps; 3 or higher ends the guide.
     */
    private int guideStepIndex = 0;

    /**
     * Runs on every focus gain and loss, and hasFocus is not checked, so the body has to tolerate
     * repeats.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The guide shows only while the has_shown_guide preference is false, and the preference
        // is written at once, so later focus changes take the else branch to requestAgency, whose
        // own flag stops repeat fetches.
        if (!SystemUtils.getBoolean(this, "has_shown_guide", false)) {
            showGuide();
            SystemUtils.setBoolean(this, "has_shown_guide", true);
        } else {
            //已经显示引导层，展示列表
            requestAgency();
        }
    }

    /**
     * Positions one highlight picture and the guide text against the screen Y of the first two
     * menu rows, for the step in guideStepIndex.
     */
    public void showGuide() {
        guideLayer.setVisibility(View.VISIBLE);
        // Either Y is 0 when fewer than two rows were found, and then only the layer is shown,
        // with no picture placed and no step taken.
        int[] ys = getGuidePicLayoutY();
        if (ys[0] > 0 && ys[1] > 0) {
            FrameLayout.LayoutParams guidePicLayout_lp = (FrameLayout.LayoutParams) guidePicLayout.getLayoutParams();
            FrameLayout.LayoutParams guidePicLayout2_lp = (FrameLayout.LayoutParams) guidePicLayout2.getLayoutParams();
            FrameLayout.LayoutParams guidePicLayout3_lp = (FrameLayout.LayoutParams) guidePicLayout3.getLayoutParams();

            FrameLayout.LayoutParams guideTv_lp = (FrameLayout.LayoutParams) guideTv.getLayoutParams();
            // Heights are read from the current layout so each picture can be moved up by its own
            // height.
            int guidePicLayoutHeight = guidePicLayout.getHeight();
            int guidePicLayout2Height = guidePicLayout2.getHeight();
            int guidePicLayout3Height = guidePicLayout3.getHeight();
            // Step 0 keeps the guide text from the layout; steps 1 and 2 replace it with string
            // resources.
            if (guideStepIndex == 0) {
                guidePicLayout.setVisibility(View.VISIBLE);
                guidePicLayout2.setVisibility(View.GONE);
                guidePicLayout3.setVisibility(View.GONE);

                // The picture ends where row 1 starts and the text begins there: with ys[0] 600
                // and a 200 px picture, its topMargin is 400 and the text's topMargin is 600.
                guidePicLayout_lp.topMargin = ys[0] - guidePicLayoutHeight;
                guidePicLayout.setLayoutParams(guidePicLayout_lp);
                guideTv_lp.topMargin = ys[0];
                guideTv.setLayoutParams(guideTv_lp);
            } else if (guideStepIndex == 1) {
                // Steps 1 and 2 both anchor to the second row's Y and differ only in the picture
                // shown and the text.
                guidePicLayout.setVisibility(View.GONE);
                guidePicLayout2.setVisibility(View.VISIBLE);
                guidePicLayout3.setVisibility(View.GONE);
                // With ys[1] 900 and a 150 px picture, topMargin is 750 and the text starts at
                // 900.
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
                // Any index past 2 hides the layer and starts the task-list request.
                guideLayer.setVisibility(View.GONE);
                requestAgency();
            }
        }
    }

    /**
     * 获取引导步骤布局，对应的坐标Y轴
     */
    private int[] getGuidePicLayoutY() {
        // Only the children currently attached to the RecyclerView are scanned, in order.
        int count = homeMenuRecycler.getChildCount();
        int[] y1y2 = new int[2];
        int findCount = 0;
        int[] xy = new int[2];
        // Records the on-screen Y, xy[1], of the first two children whose id is item_parent; slots
        // not found stay 0, which showGuide treats as not found.
        for (int i = 0; i < count; i++) {
            View view = homeMenuRecycler.getChildAt(i);
            // Children with other ids are skipped without counting.
            if (view.getId() == R.id.item_parent) {
                view.getLocationOnScreen(xy);
                if (findCount == 0) {
                    y1y2[0] = xy[1];
                    findCount++;
                } else if (findCount == 1) {
                    y1y2[1] = xy[1];
                    findCount++;
                }
            }
            // Stops once both Y values are stored, so later rows are not examined.
            if (findCount == 2) {
                break;
            }
        }
        return y1y2;
    }

}
