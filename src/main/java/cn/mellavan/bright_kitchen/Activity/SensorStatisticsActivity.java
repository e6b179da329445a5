/*
 * Shows a paged list of sensor history records from the server, filtered by sensor type, warning
 * state and a device-name search. The fields type, warnstate and page are shared state: each
 * filter change, search and pull-to-refresh sets page to 1 and calls initOKhttp(false), which
 * replaces the list. Load-more raises page and calls initOKhttp(true), which appends to the list.
 * A stored "whethers" flag is set true by each successful response and false when the screen is
 * left. The spinner listeners only send a request while that flag is true. onCreate wires the
 * toolbar, refresh layout, spinners and adapter before the first request, so every later request
 * finds its views and adapter ready.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.Sensormonitor_historyBean;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SensorStatisticsActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sensor_statistics_type_spinnner)
    Spinner sensorStatisticsTypeSpinnner;
    @BindView(R.id.sensor_statistics_warnstate_spinnner)
    Spinner sensorStatisticsWarnstateSpinnner;
    @BindView(R.id.ed_query)
    EditText edQuery;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView ivCode;
    /**
     * Backing list handed to the adapter in okAdapter; initOKhttp clears or extends this same
     * instance and then notifies, so replacing the reference would detach it from the adapter.
     */
    private List<Sensormonitor_historyBean.ListObjectBean> mList = new ArrayList<>();
    //类型下拉框
    String[] typeSpinner_list = {"", "1", "2", "3"};
    //报警状态下拉框
    String[] warnstateSpinner_list = {"","0", "1", "2"};
    /**
     * Filled from typeSpinner_list at the selected position and sent unchanged as the "type"
     * request parameter.
     */
    private String type = "";
    /**
     * Filled from warnstateSpinner_list at the selected position and sent as the "warnstate"
     * request parameter.
     */
    private String warnstate = "";

    /**
     * One-based page number sent with each request. Load-more is the only path that raises it;
     * every other path resets it to 1.
     */
    private int page = 1;
    private CommonAdapter<Sensormonitor_historyBean.ListObjectBean> mAdapter;

    /**
     * Only passed to the first request in onCreate. Its false value makes that response replace
     * the list rather than append to it.
     */
    private boolean whether = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_statistics);
        ButterKnife.bind(this);

        // The order matters: listeners and the adapter must exist before initOKhttp runs, because
        // its callback touches mAdapter and mList.
        initToolBar();

        initRecycleView();

        initData();
        //列表适配器
        okAdapter();
        //第一次进入网络请求
        initOKhttp(whether);
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.monitor_history));
        edQuery.setHint("请输入设备名称");
        ivCode.setVisibility(View.GONE);
        // Runs a new search from the keyboard's search action, using whatever text edQuery holds
        // at that moment as the devicename filter.
        edQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the default EditText handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) edQuery.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is closed before the request starts so it doesn't cover the
                    // list while the loading dialog is shown.
                    imm.hideSoftInputFromWindow(edQuery.getWindowToken(),0);
                    // Page is reset here, so a search after scrolling asks for page 1.
                    page = 1;
                    initOKhttp(false);
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * 下拉选择
     */
    private void initData() {
        sensorStatisticsTypeSpinnner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the array, so the array needs at least as
                // many entries as the spinner has items.
                type = typeSpinner_list[position];
                page = 1;
                // The flag is true only after a successful response on this screen. A selection
                // callback that arrives before then updates the filter but sends no request; the
                // first request from onCreate already uses the new value.
                boolean whethers = SharedPrefrenceUtils.getBoolean(SensorStatisticsActivity.this, "whethers");
                if(whethers){
                    initOKhttp(false);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sensorStatisticsWarnstateSpinnner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the type spinner: the selected code becomes the warnstate filter and the
                // list restarts at page 1.
                warnstate = warnstateSpinner_list[position];
                page = 1;
                boolean whethers = SharedPrefrenceUtils.getBoolean(SensorStatisticsActivity.this, "whethers");
                if(whethers){
                    initOKhttp(false);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }





    //上拉加载更多 ，刷新
    private void initRecycleView() {
        // Null check on the bound view; if it is missing, no refresh or load-more listener is
        // installed and only the first request runs.
        if (refreshLayout != null) {
            refreshLayout.setHeaderHeight(DensityUtil.px2dp(120));//(Header标准高度（单位dp）)
            refreshLayout.setFooterHeight(DensityUtil.px2dp(100));//(上拉加载更多 Footer标准高度（单位dp）)
            //下拉刷新监听
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh restarts at the first page and, through whether=false, replaces the
                    // rows rather than appending them.
                    page = 1;
                    initOKhttp(false);
                    // initOKhttp returns before the response arrives, so the refresh header closes
                    // at once. The loading dialog opened inside initOKhttp shows the wait instead.
                    refreshLayout.finishRefresh();
                }
            });
            //上拉加载更多 监听
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The counter is raised before the request. For example, after the first page,
                    // page becomes 2 and rows 21 to 40 are asked for and appended.
                    page++;
                    initOKhttp(true);
                    refreshLayout.finishLoadMore();
                }
            });
        }

    }


    private void okAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binds each history record: address, creation time, a label chosen by the warnstate code
        // ("0", "1" or "2") and the reading devdate with a unit chosen by the type code ("1", "2"
        // or "3"). Codes outside these sets leave that TextView untouched.
        mAdapter = new CommonAdapter<Sensormonitor_historyBean.ListObjectBean>(SensorStatisticsActivity.this, R.layout.item_sensor_statistics, mList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, Sensormonitor_historyBean.ListObjectBean listObjectBean, int position) {
                holder.setText(R.id.sensor_statistics_tv1, listObjectBean.getAddr());
                holder.setText(R.id.sensor_statistics_tv2, listObjectBean.getCreatetime());
                //报警状态
                String warnstate = listObjectBean.getWarnstate();
                if (warnstate.equals("0")) {
                    holder.setText(R.id.sensor_statistics_tv4, "正常");
                } else if (warnstate.equals("1")) {
                    holder.setText(R.id.sensor_statistics_tv4, "异常");
                } else if (warnstate.equals("2")) {
                    holder.setText(R.id.sensor_statistics_tv4, "注意");
                }
                //传感器类型
                switch (listObjectBean.getType()) {
                    case "1":
                        holder.setText(R.id.sensor_statistics_tv3, "温度:" + listObjectBean.getDevdate() + " ℃");
                        break;
                    case "2":
                        holder.setText(R.id.sensor_statistics_tv3, "湿度:" + listObjectBean.getDevdate() + " %rh");
                        break;
                    case "3":
                        holder.setText(R.id.sensor_statistics_tv3, "瓦斯浓度:" + listObjectBean.getDevdate() + " %LEL");
                        break;
                }

            }
        };
        recyclerView.setAdapter(mAdapter);

    }




    /**
     * The parameter shadows the field: true appends the response to mList and false replaces it.
     * Every filter comes from current state (type, warnstate, edQuery text, page), and the server
     * is asked for 20 rows per page.
     */
    private void initOKhttp(boolean whether) {
        // Opens the loading dialog. Both the success and the fail callback close it.
        LoadingUtils.newInstance(SensorStatisticsActivity.this, true);
        HashMap<String, String> params = new HashMap<>();
        String userkey = SystemUtils.getSharedPreferences(SensorStatisticsActivity.this, "userkey");
        params.put("userkey", userkey);
        params.put("type", type);
        params.put("warnstate",warnstate);
        params.put("devicename",edQuery.getText().toString());
        params.put("page", page + "");
        params.put("rows", "20");
        // Callbacks are delivered through the main looper, so they may change the views and
        // adapter directly.
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.SENSOR_MONITOR_HISTORY, new IBeanCallBack<Sensormonitor_historyBean>() {
                    @Override
                    public void success(String result, Sensormonitor_historyBean historyBean) {
                        // Set on every success, even when isTerminalExistFlag is false. From this
                        // point the spinner listeners start sending requests.
                        SharedPrefrenceUtils.saveBoolean(SensorStatisticsActivity.this, "whethers",true);
                        if (historyBean.isTerminalExistFlag()) {
                            List<Sensormonitor_historyBean.ListObjectBean> listObject = historyBean.getListObject();
                            // A null list and an empty list are treated the same and go to the "no
                            // more data" branch.
                            if (listObject != null && listObject.size() > 0) {
                                //非加载更多时清除集合数据，避免刷新数据重复
                                if (!whether) {
                                    mList.clear();
                                }
                                mList.addAll(listObject);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page, from a refresh or a changed filter, clears
                                // the old rows so no results from a previous filter stay on
                                // screen. An empty load-more page keeps the rows that are already
                                // shown.
                                if (!whether) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                Toast.makeText(SensorStatisticsActivity.this, "没有更多数据啦!!!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Reached whether or not isTerminalExistFlag is true, so the dialog closes
                        // on every successful response.
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    @OnClick({R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                boolean whether = false;
                // The flag is cleared before finishing so a later visit to this screen sends no
                // spinner requests until its own first request succeeds.
                SharedPrefrenceUtils.saveBoolean(SensorStatisticsActivity.this, "whethers",whether);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        boolean whether = false;
        // Same reset as the title-bar back button, for the system back key.
        SharedPrefrenceUtils.saveBoolean(SensorStatisticsActivity.this, "whethers",whether);
        super.onBackPressed();
    }
}
