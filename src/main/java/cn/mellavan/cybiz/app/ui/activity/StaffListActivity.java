/*
 * onCreate reads coursestype and from, sets up the list and calls onRefresh, which resets to page
 * 1 and re-enables loading more. updateListData posts rows, page, the user id and key and an empty
 * name to the staff list endpoint. Page 1 replaces the list and later pages append to it. A reply
 * shorter than rows ends paging, and an empty first page or any network error swaps the list for
 * the default message view. Tapping a staff row opens the next screen and closes this one.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.videotrain.VideoTrainActivity2;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Chooses the staff member who studies next: the business's staff, page by page. Course types "1"
 * and "2" go on to that member's study progress, type "3" to the training platform of the
 * provider in "from".
 */
public class StaffListActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    @ViewInject(R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.tv_default_info)
    private TextView tvDefaultInfo;
    @ViewInject(R.id.ll_view_default)
    private LinearLayout llViewDefault;

    /**
     * Incremented before each load-more or reload request and reset to 1 by onRefresh.
     */
    private int page = 1;
    /**
     * Page size and also the last-page test: a reply with fewer than 10 items ends paging.
     */
    private int rows = 10;
    private String coursestype;
    private String from;
    private CommonAdapter<CY_CYRYListEntity.SizeBean> mAdapter;
    private List<CY_CYRYListEntity.SizeBean> staffList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        x.view().inject(this);
        coursestype = getIntent().getStringExtra("coursestype");
        from = getIntent().getStringExtra("from");
        ccwbCommonTitleBarTvTitle.setText("选择学习人员");
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                updateListData();
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                page++;
                updateListData();
            }
        });
        mAdapter = new CommonAdapter<CY_CYRYListEntity.SizeBean>(this, R.layout.item_staffstudy, staffList) {
            @Override
            protected void convert(ViewHolder holder, final CY_CYRYListEntity.SizeBean bean, int position) {
                holder.setText(R.id.staff_name, bean.getName());
                holder.setText(R.id.study_time, "身份证号：" + bean.getIdcard());
                // No study state is shown while choosing a member.
                holder.setVisible(R.id.study_state, false);
                holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toStudy(bean);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void toStudy(CY_CYRYListEntity.SizeBean bean) {
        Intent intent;
        // Only type "3" goes to the training platform and passes from; any other value, null
        // included, goes to the study progress list.
        if ("3".equals(coursestype)) {
            intent = new Intent(this, VideoTrainActivity2.class);
            intent.putExtra("from", from);
        } else {
            intent = new Intent(this, StudyProgressListActivity.class);
        }
        intent.putExtra("coursestype", coursestype);
        intent.putExtra("staffcard", bean.getIdcard());
        intent.putExtra("staffname", bean.getName());
        startActivity(intent);
        // Finishing here means pressing back on the next screen skips this chooser.
        finish();
    }

    private void updateListData() {
        // Only the first page shows the pull-to-refresh spinner; later pages use the load-more
        // footer.
        if (page == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        RequestParams params = new RequestParams(SystemConfig.URL.CY_CYRY);
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // This screen has no search, so the name is always sent empty.
        params.addBodyParameter("name", "");
        LogUtil.e("url", SystemConfig.URL.CY_CYRY);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Clearing happens in the callback rather than before the request, so the old list
                // stays visible while page 1 loads.
                if (page == 1) {
                    staffList.clear();
                }
                CY_CYRYListEntity entity = JSONHelper.getObject(result, CY_CYRYListEntity.class);
                // A reply that does not parse counts the same as an empty page.
                List<CY_CYRYListEntity.SizeBean> size = entity == null ? null : entity.getSize();
                if (size != null) {
                    staffList.addAll(size);
                }
                mAdapter.notifyDataSetChanged();
                // Example with rows 10: a first page of 0 items shows the no-data view, 4 items
                // show and end paging, and 10 items allow another load.
                if (page == 1 && staffList.isEmpty()) {
                    onLoadFailure(R.string.str_no_data);
                } else if (size == null || size.size() < rows) {
                    mRecyclerView.loadMoreEnd();
                    mRecyclerView.setCanloadMore(false);
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(StaffListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                // Any failed page, not only the first, hides the list and shows the error view;
                // onRefresh brings the list back.
                onLoadFailure(R.string.str_error);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the spinner started for page 1 always stops.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void onLoadFailure(int info) {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(info);
    }

    @Override
    public void onRefresh() {
        // Undoes onLoadFailure before loading and re-enables the load more that a short last page
        // turned off.
        mRecyclerView.setVisibility(View.VISIBLE);
        llViewDefault.setVisibility(View.GONE);
        page = 1;
        mRecyclerView.setCanloadMore(true);
        updateListData();
    }
}
