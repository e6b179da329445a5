/*
 * Lists the signed-in business's warnings in pages of ten, filtered by a status spinner and a
 * content search. It reloads from page 1 on every resume, pull-down, Enter key and spinner
 * selection. All requests go through updateListData, which reads page, the spinner position and
 * the query text at call time. onRefresh resets page and replaces the contents of mLists, while
 * load-more advances page and appends to it. Each row opens the detail screen with the warning and
 * its state label.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.ynentity.YN_WarnResult;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 信息预警 / 远程报警: the business's warnings, untreated or treated (the spinner), searched by
 * content and paged 10 at a time; a warning opens RemoteWarningDetailActivity, where an untreated
 * one is rectified.
 */
public class RemoteWarningActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The index matches the status sent: spinner position 0 is sent as status 0 and position 1 as
     * status 1, and rows map status "1" back to index 1.
     */
    private static final String[] STATES = {"未处理", "已处理"};

    private EditText edQuery;
    private Spinner spState;
    private LoadMoreRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout llViewDefault;
    private String title;
    /**
     * 1-based page number. It is raised before each load-more request and stepped back if that
     * request fails.
     */
    private int page = 1;
    /**
     * The adapter holds this same list object, so the list is cleared and appended in place and
     * never replaced.
     */
    private final List<YN_WarnResult.DataBean> mLists = new ArrayList<>();
    private CommonAdapter<YN_WarnResult.DataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_warning);
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText(title);
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(com.gallerix.y_15_self_check.R.id.iv_code).setVisibility(View.GONE);
        edQuery = (EditText) findViewById(R.id.ed_query);
        edQuery.setHint("请输入预警内容");
        edQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter starts a search, so one press triggers one refresh.
                // Returning false lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    onRefresh();
                }
                return false;
            }
        });
        spState = (Spinner) findViewById(R.id.sp_companytype);
        ArrayAdapter<String> states = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, STATES);
        states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spState.setAdapter(states);
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        llViewDefault = (LinearLayout) findViewById(R.id.ll_view_default);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (LoadMoreRecyclerView) findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommonAdapter<YN_WarnResult.DataBean>(this, R.layout.item_complain_view, mLists) {
            @Override
            protected void convert(ViewHolder holder, final YN_WarnResult.DataBean bean, int position) {
                // Any status other than "1", including null, shows as 未处理.
                final String state = STATES["1".equals(bean.getStatus()) ? 1 : 0];
                holder.setText(R.id.tv_comp_title, title);
                holder.setText(R.id.tv_comp_iscomplete, state);
                holder.setText(R.id.tv_comp_summary, bean.getMsg());
                holder.setText(R.id.tv_comp_time, TimeTools.cutTime(bean.getCreated()));
                // The address line is always blanked for warnings.
                holder.setText(R.id.tv_comp_addr, "");
                holder.setOnClickListener(R.id.item_complain_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RemoteWarningActivity.this, RemoteWarningDetailActivity.class);
                        intent.putExtra("warninfo", bean);
                        intent.putExtra("type", bean.getType());
                        // The state label, not the warning title, is passed as name.
                        intent.putExtra("name", state);
                        intent.putExtra("pictures", bean.getPictures());
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request so updateListData asks for the next page;
                // fail() undoes the step.
                page++;
                updateListData(false);
            }
        });
    }

    /** Every return to the screen reloads from page 1, so a warning rectified meanwhile leaves 未处理. */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets paging and re-enables load-more, which an earlier empty page may have switched
        // off.
        page = 1;
        mRecyclerView.setCanloadMore(true);
        updateListData(true);
    }

    private void updateListData(final boolean pullToRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("userid", SystemUtils.getSharedPreferences(this, "userid"));
        // The spinner position is sent directly as the status value.
        params.put("status", String.valueOf(spState.getSelectedItemPosition()));
        params.put("msg", edQuery.getText().toString());
        params.put("pageno", String.valueOf(page));
        params.put("rows", "10");
        // The refresh spinner shows only for refreshes; a load-more request leaves it off.
        mSwipeRefreshLayout.setRefreshing(pullToRefresh);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.YN_WARN_URL, new IBeanCallBack<YN_WarnResult>() {
            @Override
            public void success(String result, YN_WarnResult warnResult) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (pullToRefresh) {
                    // A refresh replaces the list only when its reply arrives, so the old rows
                    // stay visible while it loads.
                    mLists.clear();
                }
                // A false flag or an empty page ends paging, and load-more stays off until the
                // next refresh. For example, 23 warnings load as 10, 10 and 3; then page 4 comes
                // back empty and stops paging.
                if (warnResult.isTerminalExistFlag() && !ListUtils.isEmpty(warnResult.getData())) {
                    mLists.addAll(warnResult.getData());
                    mRecyclerView.loadMoreComplete();
                } else {
                    mRecyclerView.loadMoreEnd();
                    mRecyclerView.setCanloadMore(false);
                }
                mAdapter.notifyDataSetChanged();
                // The empty-state view follows the whole list, not the last page, so an empty
                // load-more page keeps the earlier rows on screen.
                llViewDefault.setVisibility(mLists.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String result) {
                if (!pullToRefresh) {
                    // For example, a load-more that raised page from 2 to 3 and failed returns
                    // page to 2, so the next load-more asks for page 3 again. A failed refresh
                    // keeps page at 1 and leaves the old rows.
                    page--;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                mRecyclerView.loadMoreError();
            }
        });
    }
}
