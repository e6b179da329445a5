/*
 * Builds the home screen, whose function grid, banner, announcement ticker and optional agency and
 * study panels depend on SystemConfig.EVN and on user flags read at start. onCreate reads stored
 * preferences and intent extras and starts this user's network request. It then builds the
 * MenuBean row tree and binds it to a vertical list in which each row holds a four-column grid.
 * Grid taps go to clickItem, keyed on the item's label text; it launches a screen, opens a picture
 * dialog or expands or collapses a row in place. Dialog taps go through dailogListener, keyed on
 * view ids. A one-time guide overlay, tracked by a stored flag, decides whether the agency request
 * runs at once or after its last step.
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
import android.text.TextPaint;
import android.text.TextUtils;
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
import cn.mellavan.bright_kitchen.bean.EmployeeStudyInfo;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomFragmentActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.loader.GlideImageLoader;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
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
import cn.mellavan.cybiz.app.ui.activity.StudyListActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYListActivity;
import cn.mellavan.cybiz.app.ui.rcgl.DishesRecommendActivity;
import cn.mellavan.cybiz.app.ui.rcgl.EvaluateRecordActivity;
import cn.mellavan.cybiz.app.ui.rcgl.PrefersListsActivity;
import cn.mellavan.cybiz.app.ui.rcgl.ScoreListsActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_CJJLListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_FQWListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_TJJListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_XDListActivity;
import cn.mellavan.cybiz.app.ui.videotrain.TrainEntersActivity;
import cn.mellavan.cybiz.app.ui.zjbg.CY_ZJBGListActivity;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.ui.info.LT_FXSListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_GHSListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_SCSListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_SPListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_StockControActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_WSDHListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainRecordListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_JHListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SceneCheckRecordListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SchoolCheckRecordListActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_XHListActivity;
import cn.mellavan.module.feedback.FeedbackListActivity;
import cn.mellavan.module.feedback.SnapFeedbackActivity;
import cn.mellavan.module.goods_handle.GoodsHandleListActivity;
import cn.mellavan.module.quick_check.QuickRandomCheckListActivity;
import cn.mellavan.module.third_cold_stoorage.ColdStorageCheckListActivity;
import cn.mellavan.module.warehouse.SC_WarehouseListActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.register.EmployeeRegisterActivity;
import cn.mellavan.scbiz.app.ui.R;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class LT_HomeActivity2 extends CustomFragmentActivity {

    @BindView(R.id.home_menu_recycler)
    RecyclerView homeMenuRecycler;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;

    // banner
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.img_top)
    NiceImageView imgTop;
    // menu list
    private MenuBean bean;
    /**
     * Rows shown by the menu list, in display order; the expand and collapse cases in clickItem
     * write back into index 0 and index 1 of this list.
     */
    private List<MenuBean.RowBean> fatherList;
    /**
     * Row holders kept as fields so clickItem can swap their item lists later; father1 and father2
     * sit at indexes 0 and 1 only in the default layout, not for employees or warehouse users.
     */
    private MenuBean.RowBean father1;
    private MenuBean.RowBean father2;
    private MenuBean.RowBean father3;
    /**
     * Backing item lists of the three rows; the 更多 and 折叠 cases mutate these lists directly and
     * then push them back into their rows.
     */
    private List<MenuBean.RowBean.RowItem> childrenList1;
    private List<MenuBean.RowBean.RowItem> childrenList2;
    private List<MenuBean.RowBean.RowItem> childrenList3;
    /**
     * Outer adapter over the row list; clickItem calls notifyDataSetChanged on it after changing a
     * row's items so the nested grids are rebound.
     */
    private CommonAdapter<MenuBean.RowBean> mMenuAdapter;

    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    /**
     * Announcements for the ticker, appended by updateListData and handed to a new marquee factory
     * each time initMarqree runs.
     */
    private List<CY_AnnounceResult.DataBean> mNewsDatas = new ArrayList<>();

    @BindView(R.id.food_cy_function_12)
    TextView foodCyFunction12;
    /**
     * Tapping this view opens NewsActivity through the ButterKnife onClick handler.
     */
    @BindView(R.id.food_cy_function_12_m)
    TextView foodCyFunction12M;

    // 代办企业
    @BindView(R.id.agency_home_layout_close)
    ImageView agencyHomeLayoutClose;
    /**
     * Agency panel, kept hidden until requestAgency receives at least one entry; the close icon
     * hides it again.
     */
    @BindView(R.id.agency_home_layout_list)
    LinearLayout agencyHomeLayoutList;
    @BindView(R.id.agency_home_layout_recycler)
    RecyclerView agencyHomeLayoutRecycler;
    /**
     * Agency rows fed by requestAgency; the agency adapter is built over this list, so appending
     * followed by notifyDataSetChanged refreshes the panel.
     */
    private List<AgenceBean.DataBean> mAgentList = new ArrayList<>();
    private CommonAdapter<AgenceBean.DataBean> mAgentAdapter;

    // 员工考试数据
    @BindView(R.id.home_layout_employee_study)
    LinearLayout home_layout_employee_study;
    @BindView(R.id.home_layout_employee_study_recycler)
    RecyclerView employeeHomeLayoutRecycler;
    /**
     * After a successful study request this holds four references to the same DataBean; the study
     * adapter chooses which field to show from the position alone.
     */
    private List<EmployeeStudyInfo.DataBean> mEmployeeStudyList = new ArrayList<>();
    private CommonAdapter<EmployeeStudyInfo.DataBean> mEmployeeStudyAdapter;
    private EmployeeStudyInfo.DataBean employeeStudy;


    // 带图片的dailog
    @BindView(R.id.home_dailog_grid_ll)
    LinearLayout homeDailogGridLl;
    /**
     * Overlay container of the picture dialog; its visibility is what onBackPressed tests to
     * decide whether back closes the dialog or counts toward exit.
     */
    @BindView(R.id.home_dailog_ll)
    FrameLayout homeDailogLl;
    @BindView(R.id.home_dailog_title_tv)
    TextView homeDailogTitleTv;
    @BindView(R.id.home_dailog_close_img)
    ImageView homeDailogCloseImg;

    // 应用二维码收集
    private CodeReceiver codeReceiver;

    @BindView(R.id.food_sc_common_title_bar_layout_right)
    LinearLayout foodScCommonTitleBarLayoutRight;
    @BindView(R.id.food_sc_common_title_bar_tv_right)
    ImageView foodScCommonTitleBarTvRight;
    @BindView(R.id.nt_common_title_bar_layout_left)
    LinearLayout ntCommonTitleBarLayoutLeft;

    /**
     * Copied from the "source" preference in initializes.
     */
    private String mSource;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast instead of exiting.
     */
    private long mExitTime;

    // 自定义遮罩
    @BindView(R.id.guide_layer_view)
    View guideLayer;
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
    @BindView(R.id.notice_layout)
    LinearLayout notice_layout;

    /**
     * Set in onCreate before any helper that needs a Context runs; every inner listener and
     * callback uses it.
     */
    private LT_HomeActivity2 mContext;

    /**
     * Set as soon as the agency request is sent, not when it answers, so repeated focus changes
     * send it at most once per activity instance and a failed request is not retried.
     */
    boolean hasRequestAgency = false;

    /**
     * Intent extras read in initializes. isWareHouse replaces the whole menu with one review row,
     * isColdStorage appends a cold-storage row to the default rows, and the employee check takes
     * precedence over both.
     */
    private boolean isWareHouse = false;
    private boolean isColdStorage = false;

    /**
     * Current guide step: 0, 1 and 2 position the three highlight layouts, and any higher value
     * hides the overlay and sends the agency request.
     */
    private int guideStepIndex = 0;
    /**
     * Enterprise type from the "enttypes" preference; under EVN 6 or 8 a value of "2" or "3" adds
     * the school-check feedback item to the first row.
     */
    String enttype = "";

    /**
     * Order matters. initializes fills enttype and the warehouse and cold-storage flags that
     * initMenuList reads. initMenuList creates bean, whose row list initAdapter hands to the menu
     * adapter. Receiver registration is wrapped so an exception there is only printed and the
     * screen still opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lt_home2);
        ButterKnife.bind(this);
        mContext = this;
        //兼容android6.0及以上版本

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests dark status-bar icons; the flag only exists from API 23, which is why it
            // sits behind the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体颜色
        }
        initializes();
        initBanner();
        initMenuList();
        initAdapter();
        try {
            codeIF();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the title and notice area, then starts at most one data request. Employees load study
     * info only under EVN 6, warehouse users load nothing, and everyone else loads announcements.
     */
    private void initializes() {
        mSource = SystemUtils.getSharedPreferences(mContext, "source");
        enttype = SystemUtils.getSharedPreferences(mContext, "enttypes");
        isWareHouse = getIntent().getBooleanExtra("isWareHouse", false);
        isColdStorage = getIntent().getBooleanExtra("isColdStorage", false);

        // EVN values without a case here, for example 5, keep whatever title the layout sets.
        if (SystemConfig.EVN == 0) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name);
        } else if (SystemConfig.EVN == 1) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name_1t);
        } else if (SystemConfig.EVN == 2) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_hcy);
        } else if (SystemConfig.EVN == 3) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_nx);
        } else if (SystemConfig.EVN == 4) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jl);
        }else if (SystemConfig.EVN == 6) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jx);
        } else if (SystemConfig.EVN == 11) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_test);
            notice_layout.setVisibility(View.GONE);
        } else if (SystemConfig.EVN == 8) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_nx_ks);
        }
        // The employee check runs after the EVN chain, so an employee always ends up with the
        // food_app_name_test title and a hidden notice area whatever EVN is.
        if (isEmployee()) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_test);
            notice_layout.setVisibility(View.GONE);
            if (SystemConfig.EVN == 6){
                // The response callback uses mEmployeeStudyAdapter, which initAdapter creates
                // later in onCreate.
                getEmployeeStudyInfo();
            }
        } else if (isWareHouse) {
            notice_layout.setVisibility(View.GONE);
        } else {
            updateListData();
        }
    }

    /**
     * Loads the agency task list once and shows the panel only when the server flags success and
     * returns at least one entry. The loading dialog opened here is closed in both the success and
     * failure callbacks.
     */
    private void requestAgency() {
        if (!hasRequestAgency) {
            LoadingUtils.newInstance(mContext, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.YN_COMPANY_RANK_AGENCE, new IBeanCallBack<AgenceBean>() {
                @Override
                public void success(String result, AgenceBean agenceBean) {
                    // Entries are appended rather than replacing the list, even when there are
                    // none; the once-only guard keeps them from being added twice.
                    if (agenceBean.isTerminalExistFlag()) {
                        if (agenceBean.getData().size() > 0) {
                            agencyHomeLayoutList.setVisibility(View.VISIBLE);
                        }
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
            hasRequestAgency = true;
        }
    }

    /**
     * Registers the receiver for the scan broadcast action; onDestroy unregisters this same
     * instance, so the two calls must stay paired.
     */
    private void codeIF() {
        //注册二维码接收器
        IntentFilter filter = new IntentFilter();
        codeReceiver = new CodeReceiver();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * 二维码CodeReceiver接收类
     */
    private class CodeReceiver extends BroadcastReceiver {
        /**
         * Shows the "result" extra of a matching broadcast as a toast; the action check repeats
         * the filter, so only that single action reaches the toast.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                Toast.makeText(mContext, code, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化Marquee
     */
    private void initMarqree() {
        // Builds a fresh factory over mNewsDatas on every call and starts flipping. Clicking an
        // item opens AnnounceDetailActivity with that announcement's content and creation time.
        MyMarqueeFactory marqueeFactory = new MyMarqueeFactory(mContext);
        marqueeFactory.setData(mNewsDatas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(new com.gongwen.marqueen.util.OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                // The marquee hands back the data object the factory was built from, so this cast
                // holds as long as setData only ever receives announcement beans.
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
     * Turns each announcement into a plain TextView that shows only its title; the other fields
     * reach the user through the ticker's click handler.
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
     * Posts a request for page 1 with 10 rows of ntype 10 announcements for the stored user key
     * and id. A non-empty result is appended to mNewsDatas and the ticker is rebuilt. An empty
     * data list clears mNewsDatas, a JSON syntax error is only printed, and a transport error
     * shows a "try later" toast.
     */
    private void updateListData() {
        String url = SystemConfig.URL.CY_ANNOUNCE_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("pageno", "1");
        params.addBodyParameter("fstype", "");
        params.addBodyParameter("ntype", "10");
        params.addBodyParameter("title", "");
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // An empty body skips everything, so the ticker never gets a factory and stays
                    // blank.
                    if (!StringTool.isEmpty(result)) {
                        CY_AnnounceResult bean = JsonUtils.deserialize(result, CY_AnnounceResult.class);
                        if (bean.isTerminalExistFlag()) {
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
     * Creates the three list adapters. The menu adapter builds a second CommonAdapter inside each
     * row, so every time a row is bound its RowItem list is bound into its own four-column grid.
     */
    private void initAdapter() {
        mMenuAdapter = new CommonAdapter<MenuBean.RowBean>(mContext, R.layout.item_home_menu, bean.getList()) {
            @Override
            protected void convert(ViewHolder holder, MenuBean.RowBean father, int position) {
                holder.setText(R.id.item_father_tv, father.getRowTitle());
                TextView tvFather = holder.getView(R.id.item_father_tv);
                TextPaint textPaint = tvFather.getPaint();
                // Fake bold draws the row title heavier without needing a bold typeface.
                textPaint.setFakeBoldText(true);
                RecyclerView recyclerView = holder.getView(R.id.item_children_list_recycler);
                // Four columns, so a row of 13 items wraps into four grid lines of 4, 4, 4 and 1.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(new CommonAdapter<MenuBean.RowBean.RowItem>(mContext, R.layout.item_home_grid, father.getList()) {
                    @Override
                    protected void convert(ViewHolder holder, MenuBean.RowBean.RowItem rowItem, int position) {
                        holder.setText(R.id.item_home_grid_tv, rowItem.name);
                        ImageView imageView = holder.getView(R.id.item_home_grid_img);
                        // The drawable resource is decoded to a Bitmap on every bind, using the id
                        // stored in the RowItem.
                        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), rowItem.getPic_id()));
                        holder.setOnClickListener(R.id.item_home_grid_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the label is passed on, so the case strings in clickItem
                                // must match the names used in initMenuList and in the expand
                                // cases character for character.
                                clickItem(rowItem.name);
                            }
                        });

                    }
                });
            }
        };
        homeMenuRecycler.setLayoutManager(new LinearLayoutManager(LT_HomeActivity2.this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable comes from the self-check module's resources, not this module's R
        // class.
        decoration.setDrawable(ContextCompat.getDrawable(mContext, com.gallerix.y_15_self_check.R.drawable.shap_line_white));
        homeMenuRecycler.addItemDecoration(decoration);
        homeMenuRecycler.setAdapter(mMenuAdapter);

        // 代办企业相关
        agencyHomeLayoutRecycler.setLayoutManager(new LinearLayoutManager(LT_HomeActivity2.this, LinearLayoutManager.VERTICAL, false));
        mAgentAdapter = new CommonAdapter<AgenceBean.DataBean>(mContext, R.layout.item_agence, mAgentList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, AgenceBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_agence_tv, dataBean.getContent());
                holder.setText(R.id.item_agence_date, TimeTools.cutTime(dataBean.getCreated()));
                holder.setText(R.id.item_agence_taskprogress, "任务完成：");
                // Progress reads done over total; realnum 3 and nums 5 display as "3/5".
                holder.setText(R.id.item_task_progress, dataBean.getRealnum() + "/" + dataBean.getNums());
                holder.setOnClickListener(R.id.item_agence_rr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the post list for that task, passing its content and svrcode
                        // through unchanged.
                        Intent intent = new Intent(mContext, CompanySelfPostListActivity.class);
                        intent.putExtra("content", dataBean.getContent());
                        intent.putExtra("svrcode", dataBean.getSvrcode());
                        startActivity(intent);
                    }
                });
            }
        };
        agencyHomeLayoutRecycler.setAdapter(mAgentAdapter);

        // 员工学习数据
        employeeHomeLayoutRecycler.setLayoutManager(new LinearLayoutManager(LT_HomeActivity2.this, LinearLayoutManager.VERTICAL, false));
        mEmployeeStudyAdapter = new CommonAdapter<EmployeeStudyInfo.DataBean>(mContext, R.layout.item_employee_study, mEmployeeStudyList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, EmployeeStudyInfo.DataBean dataBean, int position) {
                // All four list entries are the same DataBean, so position alone picks the label,
                // icon and field. Position 0 shows exam status, 1 graphic study time, 2 course
                // hours and 3 third-party video hours; any other position only gets the hide and
                // click steps below.
                if (position == 0){
                    holder.setText(R.id.item_employee_tv,"自主考试状态：");
                    holder.setImageResource(R.id.item_employee_img,R.mipmap.cy_state);
                    // Any status of 1 or more shows 合格; a status of 0 shows 不合格 and 2 shows 合格.
                    holder.setText(R.id.item_task_progress, dataBean.getExamStatus()>=1?"合格":"不合格");
                }else if (position == 1){
                    holder.setText(R.id.item_employee_tv,"图文学时：");
                    holder.setImageResource(R.id.item_employee_img,R.mipmap.cy_pic_study);
                    // %s prints the raw value, so 45 shows as "45分钟".
                    holder.setText(R.id.item_task_progress, String.format("%s分钟",dataBean.getGraphicstudytime()));
                }else if (position == 2){
                    holder.setText(R.id.item_employee_tv,"视频学时：");
                    holder.setImageResource(R.id.item_employee_img,R.mipmap.cy_video_study);
                    holder.setText(R.id.item_task_progress, String.format("%s分钟",dataBean.getCoursehour()));
                }else if (position == 3){
                    holder.setText(R.id.item_employee_tv,"第三方视频学时：");
                    holder.setImageResource(R.id.item_employee_img,R.mipmap.cy_video);
                    holder.setText(R.id.item_task_progress, String.format("%s分钟",dataBean.getThirdPartyVideoHours()));
                }
                holder.setVisible(R.id.item_employee_todo,false);
                // The listener body is empty, so tapping a study row has no effect.
                holder.setOnClickListener(R.id.item_employee_rr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        employeeHomeLayoutRecycler.setAdapter(mEmployeeStudyAdapter);
    }

    /**
     * EVN 3, 4 and 5 get three local banner images and every other value gets four; the resource
     * ids are then passed to setBanner.
     */
    private void initBanner() {
        List<Integer> imgLists = new ArrayList<>();
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            imgLists.add(R.drawable.nx_banner1);
            imgLists.add(R.drawable.nx_banner2);
            imgLists.add(R.drawable.nx_banner3);
        } else {
            imgLists.add(R.drawable.banner);
            imgLists.add(R.drawable.banner_1);
            imgLists.add(R.drawable.banner_2);
            imgLists.add(R.drawable.banner_3);
        }
        setBanner(imgLists);
    }

    /**
     * Dispatches a grid tap by its label text. Most cases start one screen, some adding a title or
     * type extra. 知识库, 信息维护, 商户备案, 退货管理 and 商品处理 open the picture dialog instead, and the 更多 and
     * 折叠 cases rewrite a row in place. A label without a case does nothing.
     */
    private void clickItem(String name) {
        switch (name) {
            case "远程看店":
                Intent intent1 = new Intent(mContext, RemoteShopActivity_YunNan.class);
                startActivity(intent1);
                break;
            case "记分记录":
                Intent intent = new Intent(mContext, Scoring_recordActivity.class);
                startActivity(intent);
                break;
            case "传感器监测":
                Intent intent11 = new Intent(mContext, SensormonitorActivity.class);
                startActivity(intent11);
                break;
            // Grouped labels share a target screen, and the tapped label itself is sent as
            // "title".
            case "题库练习":
            case "在线练习":
                Intent intent2 = new Intent(mContext, OnlineExerciseActivity.class);
                intent2.putExtra("title", name);
                startActivity(intent2);
                break;
            case "线上培训":
            case "在线培训":
                Intent intent4 = new Intent(mContext, TrainEntersActivity.class);
                intent4.putExtra("title", name);
                startActivity(intent4);
                break;
            case "抽查考试":
            case "自主考试":
            case "在线考试":
                Intent intent3 = new Intent(mContext, OnlineTestActivity.class);
                intent3.putExtra("title", name);
                startActivity(intent3);
                break;
            case "发起考试":
                Intent intent8 = new Intent(mContext, NewExamActivity.class);
                startActivity(intent8);
                break;
            case "知识库":
                showMenuDailog(name);
                break;
            // Employees open their progress list with coursestype "1" plus their user id and
            // stored real name; everyone else opens the general study list with type "1". The 图文
            // case below does the same with "2".
            case "视频":
                if (isEmployee()) {
                    Intent intent5 = new Intent(mContext, StudyProgressListActivity.class);
                    intent5.putExtra("coursestype", "1");
                    intent5.putExtra("staffcard", getUserid());
                    intent5.putExtra("staffname", SystemUtils.getSharedPreferences(LT_HomeActivity2.this, "userrealname"));
                    startActivity(intent5);
                } else {
                    Intent intent5 = new Intent(mContext, StudyListActivity.class);
                    intent5.putExtra("type", "1");
                    startActivity(intent5);
                }
                break;
            case "图文":
                if (isEmployee()) {
                    Intent intent6 = new Intent(mContext, StudyProgressListActivity.class);
                    intent6.putExtra("coursestype", "2");
                    intent6.putExtra("staffcard", getUserid());
                    intent6.putExtra("staffname", SystemUtils.getSharedPreferences(LT_HomeActivity2.this, "userrealname"));
                    startActivity(intent6);
                } else {
                    Intent intent6 = new Intent(mContext, StudyListActivity.class);
                    intent6.putExtra("type", "2");
                    startActivity(intent6);
                }
                break;
            // EVN 6 opens the store editing screen; every other value opens the store upkeep
            // screen.
            case "店铺维护":
                Intent intent7;
                if (SystemConfig.EVN == 6){
                    intent7 = new Intent(mContext, GsStoreEditActivity.class);
                }else {
                    intent7 = new Intent(mContext, StoreUpholdActivity.class);
                }
                startActivity(intent7);
                break;
            case "待办任务":
                Intent intent9 = new Intent(mContext, GtasksActivity.class);
                startActivity(intent9);
                break;
            case "信息维护":
                showMenuDailog(name);
                break;
            // Only EVN 0, 1, 2, 6 and 8 have a target; for any other EVN the tap does nothing.
            case "食安放心指数":
                if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2) {
                    Intent intent10 = new Intent(mContext, CompanySelfRankActivity.class);
                    startActivity(intent10);
                } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                    Intent intent10 = new Intent(mContext, CompanySelfRankNewActivity.class);
                    startActivity(intent10);
                }
                break;
            // 公众互动
            case "一店一码":
                Intent intent13 = new Intent(mContext, CY_QrcodeActivity.class);
                startActivity(intent13);
                break;
            case "投诉查询":
                Intent intent12 = new Intent(mContext, ComplainSearchActivity.class);
                startActivity(intent12);
                break;
            // 企业自律
            case "企业自查":
                // EVN 6 and 8 use the self-check list module; other values use the
                // self-examination screen.
                Intent intentSelfCheck;
                if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                     intentSelfCheck = new Intent(mContext, SelfCheckListActivity.class);
                } else {
                    intentSelfCheck = new Intent(mContext, CompanySelfExaminationActivity.class);
                }
                startActivity(intentSelfCheck);
                break;
            case "商户备案":
                showMenuDailog(name);
                break;
            case "商品备案":
            case "冷链食品备案":
                Intent intent14 = new Intent(mContext, LT_SPListActivity.class);
                startActivity(intent14);
                break;
            case "合格证明":
                Intent intent15 = new Intent(mContext, CY_ZJBGListActivity.class);
                startActivity(intent15);
                break;
            case "进货管理":
                Intent intent16 = new Intent(mContext, LT_JHListActivity.class);
                startActivity(intent16);
                break;
            // Reuses the post list with a fixed content and svrcode, the same pair dailogListener
            // sends for the photo-upload frame.
            case "进销货拍照上传":
                Intent intent18 = new Intent(mContext, CompanySelfPostListActivity.class);
                intent18.putExtra("content", "台账记录");
                intent18.putExtra("svrcode", "PurchaseBillPhoto");
                startActivity(intent18);
                break;
            case "销货管理":
                Intent intent17 = new Intent(mContext, LT_XHListActivity.class);
                startActivity(intent17);
                break;
            case "库存管理":
                Intent intent20 = new Intent(mContext, LT_StockControActivity.class);
                startActivity(intent20);
                break;
            case "快速进货确认":
                Intent intent21 = new Intent(mContext, PurchaseConfirmationActivity.class);
                startActivity(intent21);
                break;
            case "网上订货":
                Intent intent22 = new Intent(mContext, LT_WSDHListActivity.class);
                startActivity(intent22);
                break;
            case "从业人员管理":
                Intent intent23 = new Intent(mContext, CY_CYRYListActivity.class);
                startActivity(intent23);
                break;
            case "远程报警":
                Intent intent24 = new Intent(mContext, RemoteWarningActivity.class);
                intent24.putExtra("title", "远程报警");
                startActivity(intent24);
                break;
            case "承诺书":
                Intent intent25 = new Intent(mContext, CommitmentActivity.class);
                startActivity(intent25);
                break;
            case "退货管理":
                showMenuDailog(name);
                break;
            case "首站企业备案":
            case "生产商备案":
                Intent intent26 = new Intent(mContext, LT_SCSListActivity.class);
                startActivity(intent26);
                break;
            case "供货渠道备案":
            case "供货商备案":
                Intent intent27 = new Intent(mContext, LT_GHSListActivity.class);
                startActivity(intent27);
                break;
            case "销售渠道备案":
            case "分销商备案":
                Intent intent28 = new Intent(mContext, LT_FXSListActivity.class);
                startActivity(intent28);
                break;
            case "食品备案":
                Intent intent29 = new Intent(mContext, CommitmentActivity.class);
                startActivity(intent29);
                break;
            case "变更注册":
                Intent intentStoreEdit = new Intent(mContext, GsStoreEditActivity.class);
                startActivity(intentStoreEdit);
                break;
            case "信息预警":
                Intent intentWarning = new Intent(mContext, RemoteWarningActivity.class);
                intentWarning.putExtra("title", "信息预警");
                startActivity(intentWarning);
                break;

            // Both label variants open the cold-chain list. The int "type" extra tells the four
            // entries apart: 1 for 流入, 2 for 流出, 3 for 溯源码管理 and 4 for 冷库管理.
            case "流入登记":
            case "流入江西":
                Intent intentcoldchainRecordListActivity = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intentcoldchainRecordListActivity.putExtra("type", 1);
                startActivity(intentcoldchainRecordListActivity);
                break;
            case "流出登记":
            case "流出江西":
                Intent intentcoldchainRecordListActivity1 = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intentcoldchainRecordListActivity1.putExtra("type", 2);
                startActivity(intentcoldchainRecordListActivity1);
                break;
            case "溯源码管理":
                Intent intentcoldchainRecordListActivity2 = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intentcoldchainRecordListActivity2.putExtra("type", 3);
                startActivity(intentcoldchainRecordListActivity2);
                break;
            case "冷库管理":
                Intent intentcoldchainRecordListActivity3 = new Intent(mContext, LT_ColdchainRecordListActivity.class);
                intentcoldchainRecordListActivity3.putExtra("type", 4);
                startActivity(intentcoldchainRecordListActivity3);
                break;
            // Warehouse entries all share SC_WarehouseListActivity and differ only in a string
            // "type" running from "1" to "9" in the order the cases appear here, unlike the int
            // type used for the cold-chain list.
            case "监管仓报备申请":
                Intent intent30 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent30.putExtra("type", "1");
                startActivity(intent30);
                break;

            case "监管仓入库单":
                Intent intent31 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent31.putExtra("type", "2");
                startActivity(intent31);
                break;

            case "监管仓出库单":
                Intent intent32 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent32.putExtra("type", "3");
                startActivity(intent32);
                break;

            case "报备审核":
                Intent intent33 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent33.putExtra("type", "4");
                startActivity(intent33);
                break;
            case "报备单查询":
                Intent intent34 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent34.putExtra("type", "5");
                startActivity(intent34);
                break;
            case "入库管理":
                Intent intent35 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent35.putExtra("type", "6");
                startActivity(intent35);
                break;
            case "入库单查询":
                Intent intent36 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent36.putExtra("type", "7");
                startActivity(intent36);
                break;
            case "出库管理":
                Intent intent37 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent37.putExtra("type", "8");
                startActivity(intent37);
                break;
            case "出库单查询":
                Intent intent38 = new Intent(mContext, SC_WarehouseListActivity.class);
                intent38.putExtra("type", "9");
                startActivity(intent38);
                break;
            case "商品处理":
                showMenuDailog(name);
                break;
            // Expands row 0 by removing 管理更多 at index 3 and appending three items plus 管理折叠. The
            // EVN 1 starting row of four items becomes 3 + 4 = 7 items, which fill two grid lines.
            // Index 3 must exist, as it does in that starting row.
            case "管理更多":
                childrenList1.remove(3);
                childrenList1.add(new MenuBean.RowBean.RowItem("承诺书", R.drawable.home_chengnuoshu_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("记分记录", R.drawable.scoring_record));
                childrenList1.add(new MenuBean.RowBean.RowItem("传感器监测", R.drawable.sensor_monitor));
                if (SystemConfig.EVN == 1) {
                }
                childrenList1.add(new MenuBean.RowBean.RowItem("管理折叠", R.drawable.home_more_icon));
                father1.setList(childrenList1);
                // Writes father1 back at index 0, the position it holds in the default layout, the
                // only layout whose grid shows these items.
                fatherList.set(0, father1);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            // Collapses row 0 by clearing the list and rebuilding the four EVN 1 starting items,
            // ending again with 管理更多.
            case "管理折叠":
                childrenList1.clear();
                childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
                father1.setList(childrenList1);
                fatherList.set(0, father1);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            // Expands row 1 the same way. It drops 自律更多 at index 3 and appends eight items, three
            // cold-chain items under EVN 1, 6 or 8, and 自律折叠. Under EVN 1 the row grows to 3 + 8 +
            // 3 + 1 = 15 items on four grid lines; under EVN 0 or 2 it grows to 12 items on three
            // lines.
            case "自律更多":
                childrenList2.remove(3);
                childrenList2.add(new MenuBean.RowBean.RowItem("进货管理", R.drawable.home_jh_guanli_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("销货管理", R.drawable.home_xh_guanli_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("退货管理", R.drawable.home_sh_beian_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("进销货拍照上传", R.mipmap.food_cy_home_function_3_7));
                childrenList2.add(new MenuBean.RowBean.RowItem("快速进货确认", R.drawable.purchase_confirmation));
                childrenList2.add(new MenuBean.RowBean.RowItem("网上订货", R.drawable.online_ordering));
                childrenList2.add(new MenuBean.RowBean.RowItem("库存管理", R.drawable.home_kucun_guanli_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("从业人员管理", R.drawable.people_management));
                if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("流入登记", R.drawable.icon_food_gp));
                    childrenList2.add(new MenuBean.RowBean.RowItem("流出登记", R.drawable.icon_food_register));
                    childrenList2.add(new MenuBean.RowBean.RowItem("溯源码管理", R.drawable.icon_food_qroce));
                }
                childrenList2.add(new MenuBean.RowBean.RowItem("自律折叠", R.drawable.home_more_icon));
                father2.setList(childrenList2);
                fatherList.set(1, father2);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            // Restores the four starting items of the default 企业自律 row, ending with 自律更多.
            case "自律折叠":
                childrenList2.clear();
                childrenList2.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
                childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("商品备案", R.drawable.home_yl_beian_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
                father2.setList(childrenList2);
                fatherList.set(1, father2);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            // Cold-storage checks share one list screen, with a string type of "1" for inbound and
            // "2" for outbound.
            case "入库查验":
                Intent intent39 = new Intent(mContext, ColdStorageCheckListActivity.class);
                intent39.putExtra("type", "1");
                startActivity(intent39);
                break;
            case "出库查验":
                Intent intent40 = new Intent(mContext, ColdStorageCheckListActivity.class);
                intent40.putExtra("type", "2");
                startActivity(intent40);
                break;
            case "快检随机抽样":
                Intent intent41 = new Intent(mContext, QuickRandomCheckListActivity.class);
                intent41.putExtra("type", "1");
                startActivity(intent41);
                break;

            case "快检结果":
                Intent intent42 = new Intent(mContext, QuickRandomCheckListActivity.class);
                intent42.putExtra("type", "2");
                startActivity(intent42);
                break;

            // Sends the stored login name as "idcard" and the stored employee id as "id".
            case "人脸维护":
                Intent intent43 = new Intent(mContext, EmployeeRegisterActivity.class);
                intent43.putExtra("idcard", SystemUtils.getSharedPreferences(mContext, "loginname"));
                intent43.putExtra("id", SystemUtils.getSharedPreferences(mContext, "employeeid"));
                startActivity(intent43);
                break;
            case "现场检查反馈":
                Intent intent44 = new Intent(mContext, LT_SceneCheckRecordListActivity.class);
                // The int type and the title sent here differ from the label shown in the grid.
                intent44.putExtra("type", 1);
                intent44.putExtra("title","现场检查结果");
                startActivity(intent44);
                break;
            case "违规反馈":
                Intent intent45 = new Intent(mContext, FeedbackListActivity.class);
                intent45.putExtra("type", "2");
                intent45.putExtra("title","违规反馈");
                startActivity(intent45);
                break;
            case "智能抓拍反馈":
                // This screen builds its own intent through a static factory, so no extras are set
                // here.
                startActivity(SnapFeedbackActivity.getIntent(mContext));
                break;
            case "校园检查反馈":
                Intent intent46 = new Intent(mContext, LT_SchoolCheckRecordListActivity.class);
                intent46.putExtra("type", 2);
                intent46.putExtra("title","秋季检查结果");
                startActivity(intent46);
                break;
        }
    }

    /*回调方法，从第二个页面回来的时候会执行这个方法*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Builds one file name per call before any request-code check: the current time as
        // yyyyMMddHHmmss plus ".jpg", 14 digits and 4 more characters. Each handled code reads the
        // "data" Bitmap extra, writes a watermarked copy through merge and then opens the next
        // screen with the saved path.
        String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = simpleDateFormat.format(new Date()) + ".jpg";

        // Codes 201 and 202 both lead to the exam detail screen and differ only in the type sent,
        // "1" or "2"; code 203 opens the study progress list instead.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap, strImgPath, fileName);
            LogUtil.e("TAG", "防伪图片+===" + strImgPath + fileName);
            // The path passed on is plain string concatenation, so it names the saved file only
            // when FILERESOURCES ends with a path separator.
            toExaActivity("1", strImgPath, fileName);
        }
        if (requestCode == 202 && resultCode == RESULT_OK) {
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap, strImgPath, fileName);
            toExaActivity("2", strImgPath, fileName);
        }
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap, strImgPath, fileName);
            Intent intent = new Intent(this, StudyProgressListActivity.class);
            intent.putExtra("img", strImgPath + fileName);
            startActivity(intent);
        }
    }

    /**
     * 前往考试界面
     */
    private void toExaActivity(String type, String strImgPath, String fileName) {
        // Sends the type and the joined image path; the image is already on disk, because merge
        // finishes before this is called.
        Intent intent = new Intent(mContext, ExamDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("img", strImgPath + fileName);
        startActivity(intent);
    }

    /**
     * Shrinks the bitmap with ImageUtil.zoomBitmap using 800 and 800, stamps the current date-time
     * and the stored real name in red, and saves the result as JPEG to the file fileName inside
     * strImgPath.
     */
    private void merge(Bitmap bitmap, String strImgPath, String fileName) {
        // Scaling, watermarking and saving run on the calling thread, so the file is written
        // before this returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap newbitmap = ImageUtil.zoomBitmap(bitmap, 800, 800);
                    File zhangphil = new File(strImgPath, fileName);
                    // createNewFile makes sure the target exists before WatermarkUtil.save writes
                    // into it.
                    if (!zhangphil.exists()) {
                        zhangphil.createNewFile();
                    }
                    int wordSize = 30;
                    String nowDay = DateUtil.getSystemDateTime();
                    // Text size 30 with x 0 and y equal to the height minus 10, for example 790
                    // for a bitmap 800 pixels high.
                    Bitmap bitmap7 = WatermarkUtil.addTextWatermark(newbitmap, nowDay + " " + SystemUtils.getSharedPreferences(mContext, "userrealname"), wordSize,
                            Color.RED, 0, newbitmap.getHeight() - 10, true);
                    WatermarkUtil.save(bitmap7, zhangphil, Bitmap.CompressFormat.JPEG, true);
                } catch (Exception e) {
                    // Any failure is only printed; the caller still goes on and launches the next
                    // screen with the path.
                    e.printStackTrace();
                }

            }
        }).run();
    }

    /**
     * Maps a dialog title to the layout that showMenuDailog inflates; a name with no case yields
     * 0.
     */
    private int getDailogLayoutIdByname(String rootName) {
        int id = 0;
        switch (rootName) {
            case "商户备案":
                id = R.layout.dailog_shba_lt;
                break;
            case "企业自查":
                id = R.layout.dailog_qyzc;
                break;
            case "退货管理":
                id = R.layout.dailog_qhgl;
                break;
            case "知识库":
                id = R.layout.dailog_xxwh;
                break;
            case "商品处理":
                id = R.layout.dailog_goods_handle;
                break;
        }
        return id;
    }

    /**
     * Builds up to four rows from SystemConfig.EVN, enttype and the user flags, then chooses which
     * rows enter fatherList. An employee gets only the exam row and a warehouse user only that row
     * retitled for warehouse review. Everyone else gets rows 1 and 2, plus row 3 under EVN 0, 2, 6
     * or 8, the exam row under EVN 1, and the cold-storage row when isColdStorage is set.
     */
    private void initMenuList() {
        bean = new MenuBean();
        fatherList = new ArrayList<>();
        father1 = new MenuBean.RowBean();
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            father1.setRowTitle("备案信息管理");
        } else {
            father1.setRowTitle("商户管理");
        }
        childrenList1 = new ArrayList<>();
        // EVN 0 and 2 start with three items, and EVN 1 with four ending in 管理更多; EVN values with
        // no branch here, such as 7, leave row 1 empty.
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2) {
            childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("承诺书", R.drawable.home_chengnuoshu_icon));
        } else if (SystemConfig.EVN == 1) {
            childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
        } else if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            childrenList1.add(new MenuBean.RowBean.RowItem("首站企业备案", R.drawable.producer));
            childrenList1.add(new MenuBean.RowBean.RowItem("供货渠道备案", R.drawable.buyer));
            childrenList1.add(new MenuBean.RowBean.RowItem("销售渠道备案", R.drawable.distributor));
            childrenList1.add(new MenuBean.RowBean.RowItem("冷链食品备案", R.drawable.icon_food_beian));
        } else if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            childrenList1.add(new MenuBean.RowBean.RowItem("生产商备案", R.drawable.producer));
            childrenList1.add(new MenuBean.RowBean.RowItem("供货商备案", R.drawable.buyer));
            childrenList1.add(new MenuBean.RowBean.RowItem("分销商备案", R.drawable.distributor));
            childrenList1.add(new MenuBean.RowBean.RowItem("商品备案", R.drawable.icon_food_beian));
            childrenList1.add(new MenuBean.RowBean.RowItem("合格证明", R.drawable.home_qc_report_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("从业人员管理", R.drawable.people_management));
            childrenList1.add(new MenuBean.RowBean.RowItem("智能抓拍反馈", R.drawable.icon_ai_photo_feedback));
            // TextUtils.isEmpty also returns true for null, so equals is never called on a missing
            // preference value.
            if (!TextUtils.isEmpty(enttype) && (enttype.equals("2") || enttype.equals("3"))) {
                childrenList1.add(new MenuBean.RowBean.RowItem("校园检查反馈", R.drawable.icon_school_check_feedback));
            }
        }
        father1.setList(childrenList1);

        father2 = new MenuBean.RowBean();
        childrenList2 = new ArrayList<>();
        // The second row's title and items depend on EVN; only the final default branch ends with
        // 自律更多, which is the item clickItem expands.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            father2.setRowTitle("进销存管理");
            childrenList2.add(new MenuBean.RowBean.RowItem("流入登记", R.drawable.icon_food_gp));
            childrenList2.add(new MenuBean.RowBean.RowItem("进货管理", R.drawable.home_jh_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("销货管理", R.drawable.home_xh_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("流出登记", R.drawable.icon_food_register));
            childrenList2.add(new MenuBean.RowBean.RowItem("快速进货确认", R.drawable.purchase_confirmation));
            childrenList2.add(new MenuBean.RowBean.RowItem("库存管理", R.drawable.home_kucun_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("溯源码管理", R.drawable.icon_food_qroce));
        } else if (SystemConfig.EVN == 6) {
            father2.setRowTitle("进销存管理");
            childrenList2.add(new MenuBean.RowBean.RowItem("流入江西", R.drawable.icon_food_gp));
            childrenList2.add(new MenuBean.RowBean.RowItem("监管仓报备申请", R.drawable.examinatio));
            childrenList2.add(new MenuBean.RowBean.RowItem("监管仓入库单", R.drawable.home_examination_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("监管仓出库单", R.drawable.image_text));
            childrenList2.add(new MenuBean.RowBean.RowItem("进货管理", R.drawable.home_jh_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("销货管理", R.drawable.home_xh_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("流出江西", R.drawable.icon_food_register));
            childrenList2.add(new MenuBean.RowBean.RowItem("快速进货确认", R.drawable.purchase_confirmation));
            childrenList2.add(new MenuBean.RowBean.RowItem("网上订货", R.drawable.online_ordering));
            childrenList2.add(new MenuBean.RowBean.RowItem("库存管理", R.drawable.home_kucun_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("退货管理", R.drawable.home_sh_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("溯源码管理", R.drawable.icon_food_qroce));
            childrenList2.add(new MenuBean.RowBean.RowItem("商品处理", R.drawable.home_yl_beian_icon));
        } else if (SystemConfig.EVN == 8) {
            father2.setRowTitle("进销存管理");
            childrenList2.add(new MenuBean.RowBean.RowItem("进货管理", R.drawable.home_jh_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("销货管理", R.drawable.home_xh_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("快速进货确认", R.drawable.purchase_confirmation));
            childrenList2.add(new MenuBean.RowBean.RowItem("库存管理", R.drawable.home_kucun_guanli_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("退货管理", R.drawable.home_sh_beian_icon));
        } else {
            father2.setRowTitle("企业自律");
            childrenList2.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
            childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("商品备案", R.drawable.home_yl_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
        }
        father2.setList(childrenList2);

        father3 = new MenuBean.RowBean();
        childrenList3 = new ArrayList<>();
        // EVN 6 and 8 turn the third row into a merchant row; every other value gets the
        // public-interaction row. The row is only displayed under EVN 0, 2, 6 or 8.
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            father3.setRowTitle("商户管理");
            childrenList3.add(new MenuBean.RowBean.RowItem("信息预警", R.drawable.home_baojing_icon));
            childrenList3.add(new MenuBean.RowBean.RowItem("投诉查询", R.drawable.home_tousu_icon));
            childrenList3.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
        } else {
            father3.setRowTitle("公众互动");
            childrenList3.add(new MenuBean.RowBean.RowItem("投诉查询", R.drawable.home_tousu_icon));
            childrenList3.add(new MenuBean.RowBean.RowItem("一店一码", R.drawable.home_qr_code_icon));
            childrenList3.add(new MenuBean.RowBean.RowItem("店铺维护", R.drawable.user_center_information_icon));
            childrenList3.add(new MenuBean.RowBean.RowItem("待办任务", R.drawable.gtasks));
        }
        father3.setList(childrenList3);


        // Row 4 is built for every user, but its items and final title depend on the same flags
        // that later decide whether it is added at all.
        MenuBean.RowBean father4 = new MenuBean.RowBean();
        father4.setRowTitle("考试管理");
        List<MenuBean.RowBean.RowItem> childrenList4 = new ArrayList<>();
        // The employee check is tested before isWareHouse and isColdStorage, so an employee who
        // also has those extras still gets study items.
        if (isEmployee()) {
            if (SystemConfig.EVN == 8) {
                childrenList4.add(new MenuBean.RowBean.RowItem("在线练习", R.drawable.home_examination_icon));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));

                childrenList4.add(new MenuBean.RowBean.RowItem("视频", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("图文", R.drawable.online_graphic));
            } else if (SystemConfig.EVN == 6) {
                childrenList4.add(new MenuBean.RowBean.RowItem("题库练习", R.drawable.home_examination_icon));
                childrenList4.add(new MenuBean.RowBean.RowItem("抽查考试", R.drawable.examinatio));
                childrenList4.add(new MenuBean.RowBean.RowItem("自主考试", R.drawable.examinatio));

                childrenList4.add(new MenuBean.RowBean.RowItem("线上培训", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("知识库", R.drawable.online_graphic));
                childrenList4.add(new MenuBean.RowBean.RowItem("人脸维护", R.drawable.user_center_information_icon));
            } else {
                childrenList4.add(new MenuBean.RowBean.RowItem("在线练习", R.drawable.home_examination_icon));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
                childrenList4.add(new MenuBean.RowBean.RowItem("在线培训", R.drawable.online_video));
                childrenList4.add(new MenuBean.RowBean.RowItem("知识库", R.drawable.online_graphic));
            }
        } else if (isWareHouse) {
            childrenList4.add(new MenuBean.RowBean.RowItem("报备审核", R.drawable.home_examination_icon));
            childrenList4.add(new MenuBean.RowBean.RowItem("报备单查询", R.drawable.enterprise_comprehensive));

            childrenList4.add(new MenuBean.RowBean.RowItem("入库管理", R.drawable.icon_food_gp2));
            childrenList4.add(new MenuBean.RowBean.RowItem("入库单查询", R.drawable.home_jh_guanli_icon));

            childrenList4.add(new MenuBean.RowBean.RowItem("出库管理", R.drawable.icon_food_register));
            childrenList4.add(new MenuBean.RowBean.RowItem("出库单查询", R.drawable.home_xh_guanli_icon));
        } else if (isColdStorage) {
            childrenList4.add(new MenuBean.RowBean.RowItem("入库查验", R.drawable.home_examination_icon));
            childrenList4.add(new MenuBean.RowBean.RowItem("出库查验", R.drawable.enterprise_comprehensive));

            childrenList4.add(new MenuBean.RowBean.RowItem("快检随机抽样", R.drawable.icon_food_gp2));
            childrenList4.add(new MenuBean.RowBean.RowItem("快检结果", R.drawable.home_jh_guanli_icon));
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


        // Picks the rows to display; father4 keeps the 考试管理 title unless the warehouse or
        // cold-storage branch renames it.
        if (isEmployee()) {
            fatherList.add(father4);
        } else if (isWareHouse) {
            father4.setRowTitle("集中监管仓审核");
            fatherList.add(father4);
        } else {
            fatherList.add(father1);
            fatherList.add(father2);
            if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                fatherList.add(father3);
            }
            if (SystemConfig.EVN == 1) {
                fatherList.add(father4);
            }
            if (isColdStorage) {
                father4.setRowTitle("第三方冷库职能");
                fatherList.add(father4);
            }
        }
        bean.setList(fatherList);
    }

    /**
     * 显示带图片的dailog
     */
    private void showMenuDailog(String rootName) {
        // Fills the overlay with the layout for rootName, wires its FrameLayouts to dailogListener
        // and then makes the overlay visible.
        homeDailogTitleTv.setText(rootName);
        // Clearing first matters: inflate with a parent attaches the new layout and returns the
        // parent, so child 0 is the new layout only when the container was empty before.
        homeDailogGridLl.removeAllViews();
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(getDailogLayoutIdByname(rootName), homeDailogGridLl);
        // The inflated layout's root must be a LinearLayout for this cast to succeed.
        LinearLayout dailogLayout = (LinearLayout) ll.getChildAt(0);
        foreachAndsetListener(dailogLayout);
        homeDailogLl.setVisibility(View.VISIBLE);
    }


    /**
     * Shared by every FrameLayout in the dialog layouts, with each id mapped to one target. The
     * yhhd and dpwh frames start their own activity and leave intent null, and the final null
     * check keeps a second launch from happening. Unknown ids, and the rank frames under an EVN
     * outside 0, 1, 2, 6 and 8, also leave it null.
     */
    private View.OnClickListener dailogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.food_cy_home_function_layout_1_3:
                    intent = new Intent(mContext, LT_FXSListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_1_2:
                    intent = new Intent(mContext, LT_GHSListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_1_1:
                    intent = new Intent(mContext, LT_SCSListActivity.class);
                    break;
                case R.id.dailog_qhgl_frame_ybz:
                    intent = new Intent(mContext, SalesActivity.class);
                    break;

                case R.id.dailog_qyzc_frame:
                    intent = new Intent(mContext, CompanySelfExaminationActivity.class);
                    break;
                case R.id.dailog_qypmpd_frame:
                    if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2) {
                        intent = new Intent(mContext, CompanySelfRankActivity.class);
                    } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                        intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    }
                    break;
                //进销货台账照片上传
                case R.id.dailog_qhgl_frame_pzsc:
                    intent = new Intent(mContext, CompanySelfPostListActivity.class);
                    intent.putExtra("content", "台账记录");
                    intent.putExtra("svrcode", "PurchaseBillPhoto");
                    break;
                case R.id.dailog_yhhd_frame:
                    if (isEmployee()) {
                        Intent intent5 = new Intent(mContext, StudyProgressListActivity.class);
                        intent5.putExtra("coursestype", "2");
                        intent5.putExtra("staffcard", getUserid());
                        intent5.putExtra("staffname", SystemUtils.getSharedPreferences(LT_HomeActivity2.this, "userrealname"));
                        startActivity(intent5);
                    } else {
                        Intent intent5 = new Intent(mContext, StudyListActivity.class);
                        intent5.putExtra("type", "2");
                        startActivity(intent5);
                    }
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
                case R.id.food_cy_home_function_layout_11_1:
                    if (SystemConfig.EVN == 0 || SystemConfig.EVN == 2) {
                        intent = new Intent(mContext, CompanySelfRankActivity.class);
                    } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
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
                case R.id.food_cy_home_function_layout_13_1:
                    intent = new Intent(mContext, ScoreListsActivity.class);
                    intent.putExtra("type", "red");
                    break;
                case R.id.food_cy_home_function_layout_13_2:
                    intent = new Intent(mContext, ScoreListsActivity.class);
                    intent.putExtra("type", "black");
                    break;
                case R.id.dailog_dpwh_frame:
                    if (isEmployee()) {
                        Intent intent4 = new Intent(mContext, StudyProgressListActivity.class);
                        intent4.putExtra("coursestype", "1");
                        intent4.putExtra("staffcard", getUserid());
                        intent4.putExtra("staffname", SystemUtils.getSharedPreferences(LT_HomeActivity2.this, "userrealname"));
                        startActivity(intent4);
                    } else {
                        Intent intent4 = new Intent(mContext, StudyListActivity.class);
                        intent4.putExtra("type", "1");
                        startActivity(intent4);
                    }
                    break;
                case R.id.food_cy_home_function_layout_17_1:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type", "1");
                    break;
                case R.id.food_cy_home_function_layout_17_2:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type", "2");
                    break;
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


            if (intent != null) {
                startActivity(intent);
            }
        }
    };

    /**
     * 遍历子布局添加监听
     */
    private void foreachAndsetListener(View dailogLayout) {
        // Walks the view tree depth first. A FrameLayout gets the shared listener and its children
        // are not visited, LinearLayout and RelativeLayout are descended into, and any other view
        // is skipped. Clickable dialog entries must therefore be FrameLayouts, and a FrameLayout
        // inside another FrameLayout is never reached.
        if (dailogLayout instanceof FrameLayout) {
            dailogLayout.setOnClickListener(dailogListener);
        } else if (dailogLayout instanceof LinearLayout || dailogLayout instanceof RelativeLayout) {

            for (int i = 0; i < ((ViewGroup) dailogLayout).getChildCount(); i++) {
                foreachAndsetListener(((ViewGroup) dailogLayout).getChildAt(i));
            }
        }
    }

    private void dissMenuDailog() {
        // Only hides the overlay; the inflated content stays until the next showMenuDailog clears
        // it.
        homeDailogLl.setVisibility(View.GONE);
    }


    /**
     * ButterKnife routes taps on these ids here. home_dailog_ll is the overlay container itself,
     * so a tap on it closes the dialog just like the close icon.
     */
    @OnClick({R.id.food_cy_function_12_m, R.id.home_dailog_ll, R.id.home_dailog_close_img
            , R.id.agency_home_layout_close, R.id.home_layout_employee_study_close, R.id.ll_qr_code_right, R.id.food_sc_common_title_bar_layout_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.food_cy_function_12_m:
                //单击跳转到公告列表页面
                Intent intent = new Intent(mContext, NewsActivity.class);
                startActivity(intent);
                break;
            case R.id.home_dailog_ll:
            case R.id.home_dailog_close_img:
                dissMenuDailog();
                break;
            case R.id.agency_home_layout_close:
                agencyHomeLayoutList.setVisibility(View.GONE);
                break;
            case R.id.home_layout_employee_study_close:
                home_layout_employee_study.setVisibility(View.GONE);
                break;
            case R.id.ll_qr_code_right:
                // Opens the scanner screen.
                Intent intentQr = new Intent(mContext, CaptureActivity.class);
                startActivity(intentQr);
                break;
            case R.id.food_sc_common_title_bar_layout_right:
                // The title bar's right-hand button opens the settings screen.
                Intent intent1 = new Intent(mContext, LT_SettingActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Circle indicator, Glide-based loader, depth-page animation and auto play every 3000 ms with
     * a centred indicator; onStart and onStop resume and pause the auto play.
     */
    private void setBanner(List<Integer> pathList) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置图片集合
                .setImages(pathList)
                //设置banner动画效果
                .setBannerAnimation(Transformer.DepthPage)
                //设置自动轮播
                .isAutoPlay(true)
                //设置轮播图片间隔时间
                .setDelayTime(3000)
                //设置指示器位置
                .setIndicatorGravity(BannerConfig.CENTER)
                .start();
    }

    @Override
    public void onStart() {
        // Pairs with onStop so the banner and ticker only animate while the screen is visible.
        if (mBanner != null) mBanner.startAutoPlay();//开启轮播
        if (simpleMarqueeView != null) simpleMarqueeView.startFlipping();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (mBanner != null) mBanner.stopAutoPlay();//停止轮播
        if (simpleMarqueeView != null) simpleMarqueeView.stopFlipping();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open dialog. Otherwise two presses within 2000 ms exit: a press at
        // 10000 ms shows the toast and stores that time, one at 11500 ms (1500 later) exits, and
        // one at 12500 ms (2500 later) only shows the toast again.
        if (homeDailogLl.isShown()) {
            dissMenuDailog();
        } else {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(mContext, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver that codeIF registered.
        unregisterReceiver(codeReceiver);
    }

    /**
     * Taps on the overlay layer are consumed without effect; only the next button advances.
     * Starting from step 0, the first tap shows step 1, the second shows step 2, and the third
     * moves the index to 3, which closes the overlay and sends the agency request.
     */
    @OnClick({R.id.guide_layer_view, R.id.guide_next_tv})
    void guideDeal(View v) {
        if (v.getId() == R.id.guide_next_tv) {
            guideStepIndex++;
            if (!isEmployee()) {
                showGuide();
            }
        }
    }

    /**
     * Runs on every focus change for non-employees. While the stored has_shown_guide flag is
     * false, the guide starts only under EVN 0, 1 and 2, and the flag is saved either way. The
     * agency request then waits for the guide's end or, under other EVN values, for the next focus
     * change. Once the flag is true, each focus change calls requestAgency, whose own guard sends
     * it once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isEmployee()) {
            if (!SystemUtils.getBoolean(LT_HomeActivity2.this, "has_shown_guide", false)) {
                if (((SystemConfig.EVN == 0 || SystemConfig.EVN == 1 || SystemConfig.EVN == 2))) {
                    showGuide();
                }
                SystemUtils.setBoolean(LT_HomeActivity2.this, "has_shown_guide", true);
            } else {
                requestAgency();
            }
        }
    }

    /**
     * Shows the overlay and positions one highlight layout plus the hint text against the top of
     * the first or second menu row, depending on guideStepIndex.
     */
    public void showGuide() {
        guideLayer.setVisibility(View.VISIBLE);
        int[] ys = getGuidePicLayoutY();
        // Both row tops must be known; if either is still 0, nothing is positioned and the step
        // does not end, though the layer is already visible.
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
                // topMargin is the row's screen Y minus the highlight's height; a row top of 600
                // with a 200-pixel-high layout gives 400, and the hint text starts at 600.
                guidePicLayout_lp.topMargin = ys[0] - guidePicLayoutHeight;
                guidePicLayout.setLayoutParams(guidePicLayout_lp);

                guideTv_lp.topMargin = ys[0];
                guideTv.setLayoutParams(guideTv_lp);
            } else if (guideStepIndex == 1) {
                guidePicLayout.setVisibility(View.GONE);
                guidePicLayout2.setVisibility(View.VISIBLE);
                guidePicLayout3.setVisibility(View.GONE);
                // Steps 1 and 2 both anchor to the second row's top and differ in the highlight
                // layout and the hint string they show.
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
                // Any index past 2 ends the guide and hands over to the agency request.
                guideLayer.setVisibility(View.GONE);
                requestAgency();
            }
        }
    }

    /**
     * 获取引导图片相对于屏幕的Y轴坐标点
     */
    private int[] getGuidePicLayoutY() {
        // Returns the on-screen Y of the first two menu rows whose root id is item_parent, in list
        // order; an entry stays 0 when fewer are found. Only children currently attached to the
        // RecyclerView are scanned, so the result depends on layout having already run.
        int count = homeMenuRecycler.getChildCount();
        int[] tops = new int[2];
        int findCount = 0;
        int[] location = new int[2];
        for (int i = 0; i < count; i++) {
            View view = homeMenuRecycler.getChildAt(i);
            if (view.getId() == R.id.item_parent) {
                view.getLocationOnScreen(location);
                if (findCount == 0) {
                    tops[0] = location[1];
                    findCount++;
                } else if (findCount == 1) {
                    tops[1] = location[1];
                    findCount++;
                }
            }
            if (findCount == 2) {
                break;
            }
        }
        return tops;
    }

    /**
     * Guard that lets the study request go out at most once per activity instance, set right after
     * sending.
     */
    private boolean hasRequestStudy = false;

    /**
     * Sends a GET with the user key and login name as parameters and the user key again as the
     * Authorization header. On a flagged success it adds the one returned DataBean four times and
     * shows the study panel; errors are only logged.
     */
    private void getEmployeeStudyInfo() {
        if (!hasRequestStudy) {

            String url = SystemConfig.URL.EMPLOYEE_GET_STUDY_INFO;
            RequestParams params = new RequestParams(url);

            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("idcard", SystemUtils.getSharedPreferences(this, "loginname"));
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", ":" + result);
                    // A null result from JSONHelper leaves the list empty and the panel hidden.
                    EmployeeStudyInfo entity = JSONHelper.getObject(result, EmployeeStudyInfo.class);
                    if (entity != null) {
                        if (entity.isTerminalExistFlag()) {
                            // Four references match the four positions the study adapter renders;
                            // since the request is only sent once, the list never grows past four.
                            for (int i = 0; i < 4; i++) {
                                mEmployeeStudyList.add(entity.getListObject());
                            }
                            mEmployeeStudyAdapter.notifyDataSetChanged();
                            home_layout_employee_study.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
            hasRequestStudy = true;
        }
    }


    /**
     * Plain holder for the home menu: a list of rows, each with a title and a list of named items
     * that carry a resource id. Setters store the list reference they are given.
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
            List<RowBean.RowItem> list = new ArrayList<>();

            public String getRowTitle() {
                return rowTitle;
            }

            public void setRowTitle(String rowTitle) {
                this.rowTitle = rowTitle;
            }

            public List<RowBean.RowItem> getList() {
                return list;
            }

            public void setList(List<RowBean.RowItem> list) {
                this.list = list;
            }

            /**
             * The name is both the grid label and the key that clickItem switches on; pic_id is a
             * drawable or mipmap id that the grid adapter decodes on every bind.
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
