/*
 * Shows one enterprise's score records as a paged list under a header block. The enterprise comes
 * from the "entinfor" Parcelable extra, while a non-empty "regno" extra overrides the query key
 * and switches the list to a plain adapter with no headers. initData requests page 1, initView
 * builds the row adapter and its wrappers and picks the one to attach, and initRecyclerView
 * connects pull-to-refresh and load-more to getScoreData. Every request posts regno, a page size
 * of 10 and mPage, and its callback changes contentData, the list the adapter renders, then
 * notifies whichever adapter is attached.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.score.Enterinfo;
import cn.mellavan.cybiz.app.common.entity.score.Ilegal;
import cn.mellavan.cybiz.app.common.entity.score.ScoreDetailsListResult;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.recyclerview_adapter.wrapper.HeaderAndFooterWrapper;
import cn.mellavan.recyclerview_adapter.wrapper.LoadMoreWrapper;
import cn.mellavan.scbiz.app.ui.R;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 记分详情列表
 */
public class ScoreDetailActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;

    private Context mContext;
    /**
     * Starts as an empty Enterinfo so mEnterinfo is never null when no "entinfor" extra is passed;
     * the header and the regno fallback read it directly.
     */
    private Enterinfo mEnterinfo = new Enterinfo();
    private CommonAdapter<Ilegal> mAdapter;
    /**
     * The same list object is handed to the adapter in initView, so rows change only through clear
     * and addAll on it; assigning a new list would leave the adapter rendering the old one.
     */
    private List<Ilegal> contentData;

    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * One-based page index posted as currentPage. Load-more and reload add one before requesting,
     * and onRefresh sets it back to 1.
     */
    private int mPage = 1;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * A non-empty value fixes both the query key and the choice of adapter for the whole screen.
     * mRegno holds the key actually posted, chosen again on each request.
     */
    private String mIntentRegno = "";
    private String mRegno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        x.view().inject(this);
        mContext = this;
        initTitleBar();
        // initData must run before initView, because initView copies mEnterinfo into the header
        // views only once.
        initData();
        initView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Load-more and the footer's tap-to-reload do the same thing: move mPage to the next page
        // and request it without clearing the list.
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage = mPage + 1;
                getScoreData(false);
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                mPage = mPage + 1;
                getScoreData(false);
            }
        });

    }

    private void initData() {
        if (contentData == null) {
            contentData = new ArrayList<>();
        }
        // An absent or empty extra leaves the regno choice to mEnterinfo.getRegno() in
        // getScoreData.
        mIntentRegno = getIntent().getStringExtra("regno");
        Enterinfo info = getIntent().getParcelableExtra("entinfor");
        if (info != null) {
            mEnterinfo = info;
        }
        // The first load goes through the refresh path, so it shows the spinner and replaces the
        // list instead of appending to it.
        getScoreData(true);
    }

    private void initView() {
        // Rows bind straight from the Ilegal getters; a null fromtype is switched on as the text
        // "null" and matches no case.
        mAdapter = new CommonAdapter<Ilegal>(mContext, R.layout.item_scroe_details, contentData) {
            @Override
            protected void convert(ViewHolder holder, Ilegal ilegal, int position) {
                holder.setText(R.id.tv_ilegalno, ilegal.getIlegalno());
                holder.setText(R.id.tv_createtime, ilegal.getCreatetime());
                holder.setText(R.id.tv_score, String.valueOf(ilegal.getScore()));
                holder.setText(R.id.tv_orgname, ilegal.getOrgname());
                holder.setText(R.id.tv_scored_code, ilegal.getCode());
                // Only the exact status "Y" counts as cleared; any other value, null included,
                // shows the not-cleared text.
                if ("Y".equals(ilegal.getStatus())) {
                    holder.setText(R.id.tv_status, "已清除");
                } else {
                    holder.setText(R.id.tv_status, "未清除");
                }
                switch (String.valueOf(ilegal.getFromtype())) {
                    case "1"://	1 现场核查,2 网上巡查
                        holder.setText(R.id.tv_fromtype, "现场核查");
                        break;
                    case "2":
                        holder.setText(R.id.tv_fromtype, "网上巡查");
                        break;
                }
                holder.setOnClickListener(R.id.ll_item_score_details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // Headers take the first positions in the order they are added (section title, enterprise
        // info, list title), and data rows follow them.
        HeaderAndFooterWrapper headerWrapper = new HeaderAndFooterWrapper(mAdapter);//给adapter添加头部
        // Inflating against mRecyclerView with attachToRoot false gives the header the
        // RecyclerView's layout params without attaching it; the wrapper attaches it later.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.enterprise_title_view, mRecyclerView, false);//头部
        TextView textView = view1.findViewById(R.id.tv_score_title);
        textView.setText("企业信息");
        headerWrapper.addHeaderView(view1);

        View view = LayoutInflater.from(mContext).inflate(R.layout.enterprise_info_view, mRecyclerView, false);//头部
        //初始化头部数据
        TextView tvEnterName = view.findViewById(R.id.tv_enter_name);//企业名称
        TextView tvAddress = view.findViewById(R.id.tv_address);//企业地址
        TextView tvRegistNumber = view.findViewById(R.id.tv_regist_number);//注册号
        TextView tvFzr = view.findViewById(R.id.tv_fzr);//信用等级
        TextView tvTotalScore = view.findViewById(R.id.tv_total_score);//累计分值

        // The header is filled once from mEnterinfo, and later responses do not update it.
        tvEnterName.setText(mEnterinfo.getEntname());
        tvAddress.setText(mEnterinfo.getAddr());
        tvRegistNumber.setText(mEnterinfo.getRegno());
        tvFzr.setText(mEnterinfo.getCredlevel());
        tvTotalScore.setText(String.valueOf(mEnterinfo.getScore()));

        headerWrapper.addHeaderView(view);

        View view2 = LayoutInflater.from(mContext).inflate(R.layout.enterprise_title_view, mRecyclerView, false);//标题
        TextView textView2 = view2.findViewById(R.id.tv_score_title);
        textView2.setText("记分详情列表");
        headerWrapper.addHeaderView(view2);
        // The load-more wrapper wraps the header wrapper, so it is the outermost adapter and the
        // one that must be notified when it is attached.
        mLoadMoreWrapper = new LoadMoreWrapper(headerWrapper);//添加上拉加载更多
        // With an intent regno the bare mAdapter is attached, so neither headers nor the load-more
        // wrapper appear; getScoreData notifies the same adapter chosen here.
        if (!StringTool.isEmpty(mIntentRegno)) {
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        }

    }

    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_maintain_score_detail));
    }

    /**
     * A refresh shows the spinner, and load-more first resets the footer. The regno is picked per
     * call (intent value first, then mEnterinfo), and the page posted is whatever mPage holds at
     * this moment.
     */
    private void getScoreData(final boolean pullToRefresh) {
        if (pullToRefresh) {
            showLoading();
        } else {
            onLoadMoreComplete();
        }
        if (!StringTool.isEmpty(mIntentRegno)) {
            mRegno = mIntentRegno;
        } else {
            mRegno = mEnterinfo.getRegno();
        }
        // The size of 10 posted here is the same threshold the response handler uses to decide
        // whether another page may exist.
        OkHttpUtils
                .post()
                .url(SystemConfig.URL.URL_GET_SCORE_DETAILS_LISTS)
                .addParams("regno", mRegno)
                .addParams("size", String.valueOf(10))
                .addParams("currentPage", String.valueOf(mPage))
                .addHeader("Accept-Encoding", "utf-8")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtil.e("TAG", "获取记分列表失败" + e);
                        if (pullToRefresh) {
                            hideLoading();
                        } else {
                            // A failed load-more ends with loadMoreEnd and disables further
                            // loading until the next pull-to-refresh.
                            onLoadMoreEnd();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // For load-more the footer is first set to ended and loading is disabled.
                        // It is turned back on below only for a full page: for example, 10 rows
                        // re-enable loading, while 7 rows leave it ended until the next refresh.
                        if (pullToRefresh) {
                            hideLoading();
                        } else {
                            onLoadMoreEnd();
                        }
                        LogUtil.e("json", s);
                        // An empty body changes nothing beyond the spinner or footer state set
                        // above.
                        if (!StringTool.isEmpty(s)) {
                            ScoreDetailsListResult res = JsonUtils.deserialize(s, ScoreDetailsListResult.class);
                            if (res.isSuccess()) {
                                // A missing or empty data list leaves contentData untouched, on a
                                // refresh as well, because the clear only happens inside this
                                // branch.
                                if (!ListUtils.isEmpty(res.getData())) {
                                    if (pullToRefresh) {
                                        // Clearing only on refresh makes page 1 replace the list
                                        // while later pages append to it.
                                        contentData.clear();
                                    }
                                    contentData.addAll(res.getData());
                                    if (!pullToRefresh && res.getData().size() >= 10) {
                                        onLoadMoreComplete();
                                        mRecyclerView.setCanloadMore(true);
                                    }
                                    if (!StringTool.isEmpty(mIntentRegno)) {
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        mLoadMoreWrapper.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A response the server marks unsuccessful is shown as its error
                                // message, and the list is kept.
                                Toast.makeText(mContext, res.getErrMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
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
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Sets the footer to its ended state and stops further load-more calls; onRefresh re-enables
     * them.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getScoreData(true);
        // Loading is re-enabled here because a load-more that fails or ends short turns it off.
        mRecyclerView.setCanloadMore(true);
    }

}
