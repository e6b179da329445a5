/*
 * Shows a paged list of enterprises from the score-list endpoint and opens a check screen for the
 * one the user taps. onCreate injects the views, then initData creates mLists and starts the first
 * request, initView binds an adapter over that same list, and initRecyclerView attaches the
 * refresh, load-more and reload listeners. getEnterInfoData serves every load: in refresh mode it
 * replaces the rows, in load-more mode it appends the page numbered by mPage. mPage and mLists are
 * shared across the listeners and the asynchronous callbacks, and the load-more switch is turned
 * on and off according to how many rows each page returns.
 */
package cn.mellavan.cybiz.app.ui.zjzc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.score.Enterinfo;
import cn.mellavan.cybiz.app.common.entity.score.ScoreListResult;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CheckActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText foodScJhEdtCode;
    /**
     * One-based page number sent as currentPage; it is raised before each load-more request,
     * lowered again on failure and reset to 1 by onRefresh.
     */
    private int mPage = 1;
    /**
     * The adapter holds this same list object, so it is cleared and appended in place and never
     * replaced; a new list would leave the adapter showing stale rows.
     */
    private List<Enterinfo> mLists;
    private Context mContext;
    private CommonAdapter<Enterinfo> mAdapter;
    /**
     * Sent as the regno filter; nothing shown assigns it, so requests go out with an empty value.
     */
    private String mRegno = "";
    /**
     * Sent as the entname filter, empty unless assigned elsewhere.
     */
    private String mEntname = "";
    private String mPhone = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        x.view().inject(this);
        mContext = this;
        initTitleBar();
        // Must run before initView, because the adapter is built over mLists, which initData
        // creates when it is null.
        initData();
        initView();
        initRecyclerView();
    }

    private void initView() {
        mAdapter = new CommonAdapter<Enterinfo>(this, R.layout.item_recordlist, mLists) {
            @Override
            protected void convert(ViewHolder holder, final Enterinfo enterinfo, int position) {
                // The item layout is shared with other lists, so two of its text views are hidden
                // here.
                holder.setVisible(R.id.tv_name2,false);
                holder.setVisible(R.id.tv_name3,false);
                holder.setText(R.id.item_recordlist_qymc_tv, "公司名称：" + enterinfo.getEntname());
                holder.setText(R.id.item_recordlist_zch_tv, "注册号：" + enterinfo.getRegno());
                holder.setText(R.id.item_recordlist_fzr_tv, "地址：" + enterinfo.getAddr());
                holder.setText(R.id.item_recordlist_dz_tv, "负责人：" + enterinfo.getFzr());

                // The whole row is clickable and passes the row's own Enterinfo, captured as
                // final, to dalyCheck.
                holder.setOnClickListener(R.id.item_recordlist_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dalyCheck("1", enterinfo);
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if it fails, onError lowers it again so
                // the same page is asked for next time, e.g. 2 to 3 and back to 2.
                mPage ++;
                getEnterInfoData(false);
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                // The reload also advances the page, which balances the decrement made by the
                // failed attempt, so the failed page number is requested again.
                mPage ++;
                getEnterInfoData(false);
            }
        });
    }

    /**
     * pullToRefresh true shows the swipe spinner and replaces the list with the returned page;
     * false appends that page and drives the load-more footer instead.
     */
    private void getEnterInfoData(final boolean pullToRefresh) {

        if (pullToRefresh) {
            showLoading();
        }else {
            onLoadMoreComplete();
        }

        OkHttpUtils.post()
                .url(SystemConfig.URL.URL_GET_SCORE_LISTS)
                .addParams("regaddrdl", "")
                .addParams("regaddrzl", "")
                .addParams("regaddrxl", "")
                .addParams("regno", mRegno)
                .addParams("entname", mEntname)
                .addParams("size", String.valueOf(10))
                .addParams("currentPage", String.valueOf(mPage))
                .addParams("flag", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("TAG","获取企业列表失败" + e);
                        if (pullToRefresh) {
                            hideLoading();
                        }else {
                            // Undoes the increment made by the load-more or reload listener,
                            // keeping mPage on the last page that actually arrived.
                            mPage --;
                            onLoadMoreError();
                        }
                        Toast.makeText(mContext, "获取企业列表失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Every response ends loading. In load-more mode it also turns further
                        // load-more off, unless a full page arrives or a refresh follows.
                        if (pullToRefresh) {
                            hideLoading();
                        }else {
                            onLoadMoreEnd();
                        }
                        LogUtil.e("json", response);
                        // An empty body changes nothing beyond ending the loading state above.
                        if (!StringTool.isEmpty(response)) {
                            ScoreListResult res = JsonUtils.deserialize(response, ScoreListResult.class);
                            if (res.isSuccess()) {
                                if (!ListUtils.isEmpty(res.getData())) {
                                    if (pullToRefresh){
                                        // The old rows are cleared only when the refresh returned
                                        // data, so a refresh with no rows leaves the previous list
                                        // on screen.
                                        mLists.clear();
                                    }
                                    mLists.addAll(res.getData());
                                    mAdapter.notifyDataSetChanged();
                                    // A full page, e.g. 10 rows, re-enables load-more; a short
                                    // page, e.g. 7 rows, leaves it off from onLoadMoreEnd and is
                                    // treated as the last page.
                                    if (!pullToRefresh && res.getData().size() >= 10) {
                                        onLoadMoreComplete();
                                        mRecyclerView.setCanloadMore(true);
                                    }
                                }
                            }else {
                                // Only a reply that parses but reports failure shows the server
                                // message. Network errors are handled in onError.
                                Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                });
    }


    /**
     * 选择企业进入检查记录表
     *
     * @param type        检查类型
     * @param enterinfo 被检查企业信息
     */
    private void dalyCheck(final String type, Enterinfo enterinfo) {
        // Passes the enterprise type and the whole Enterinfo as extras; putExtra accepts the
        // object only because Enterinfo is Serializable or Parcelable.
        Intent intent = new Intent(mContext,FoodProduceCheckPointActivity.class);
        intent.putExtra("type", enterinfo.getEnttype());
        intent.putExtra("bean", enterinfo);
        startActivity(intent);
    }

    private void initData() {
        if (mLists == null) {
            mLists = new ArrayList<>();
        }
        // The first load runs in refresh mode, so it shows the swipe spinner and fills the empty
        // list.
        getEnterInfoData(true);
    }

    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_maintain_check));
    }

    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }


    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        // After a failure, automatic load-more stays off; only the footer's reload click or a
        // refresh requests again.
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Switches load-more off after a page has arrived. A full page or onRefresh switches it back
     * on.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 means the next load-more after the refresh asks for page 2;
        // load-more is switched back on at once, before the response arrives.
        mPage = 1;
        getEnterInfoData(true);
        mRecyclerView.setCanloadMore(true);
    }
}
