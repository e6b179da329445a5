/*
 * Shows a paged, searchable list of announcements fetched by HTTP POST and opens a detail screen
 * when an item is tapped. onCreate injects the views, builds the adapter over mLists, wires the
 * refresh, load-more and search-key listeners, then fetches page 1. Every fetch goes through
 * updateListData: a refresh resets page to 1 and replaces the list, while load-more and footer
 * reload increment page and append. The page number, the title filter and mLists are shared by
 * these paths, and the request callbacks switch the swipe spinner, the load-more footer and an
 * empty-state placeholder according to the outcome.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.CY_AnnounceResult;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 网上公布
 */
public class AnnounceActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Views are filled by x.view().inject in onCreate, so they are null until that call; their ids
     * come from several generated R classes.
     */
    @ViewInject(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @ViewInject(R.id.app_common_img_qr)
    ImageView appCommonImgQr;
    @ViewInject(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @ViewInject(R.id.activity_receiving_lists)
    LinearLayout activityReceivingLists;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    ImageView foodImgIconSearch;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    EditText foodScJhEdtCode;
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;

    /**
     * Created once in initView and bound directly to mLists, so changing mLists and calling
     * notifyDataSetChanged redraws the list.
     */
    private CommonAdapter<CY_AnnounceResult.DataBean> mAdapter;
    private Context mContext;
    /**
     * One-based page number sent as pageno; onRefresh resets it to 1 and each load-more increments
     * it before its request.
     */
    private int page = 1;
    /**
     * Title filter sent with every request; it stays empty until the user presses Enter in the
     * search box, and it is kept for later pages.
     */
    private String mTitle = "";
    /**
     * Backing list shared with the adapter; a refresh clears it and a load-more appends to it.
     */
    private List<CY_AnnounceResult.DataBean> mLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce);
        // Injection must run before any init method touches the annotated view fields.
        x.view().inject(this);
        // Set before the init calls because the adapter, the shared-preference reads and the
        // toasts use mContext.
        mContext = this;
        initTitleBar();
        // initView runs before initData, so mAdapter exists when the first response arrives and
        // calls notifyDataSetChanged.
        initView();
        initListener();
        initRecyclerView();
        initData();
    }

    private void initListener() {
        // searchKeyListener is a field initialized at construction, so it is already set when
        // onCreate reaches this line.
        foodScJhEdtCode.setOnKeyListener(searchKeyListener);
    }

    private void initData() {
        // Loads page 1 in refresh mode, which shows the swipe spinner.
        updateListData(true);
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Advances the page before fetching in append mode; for example, after the first page,
        // page becomes 2 and the request sends pageno=2.
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                updateListData(false);
            }
        });

        // Footer reload also advances the page and fetches in append mode, the same as a normal
        // load-more.
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                page++;
                updateListData(false);
            }
        });
    }

    /**
     * Posts one page request; with pullToRefresh true it replaces mLists and drives the swipe
     * spinner, with false it appends and drives the load-more footer.
     */
    private void updateListData(final boolean pullToRefresh) {
        String url = SystemConfig.URL.CY_ANNOUNCE_LIST;
        RequestParams params = new RequestParams(url);
        // Each request asks for 10 rows of the current page, filtered by mTitle and sent with the
        // stored userkey and userid.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("pageno", page + "");
        params.addBodyParameter("fstype", "");
        params.addBodyParameter("ntype", "10");
        params.addBodyParameter("title", mTitle);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));

        if (pullToRefresh) {
            showLoading();
        } else {
            onLoadMoreComplete();
        }

        // One-element array so the anonymous callback can set it in onSuccess and read it in
        // onFinished; it becomes true only when a non-empty page was added.
        final boolean[] loadedMore = {false};
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {
                    // An empty body returns without touching the list; onFinished still runs, and
                    // in append mode it then ends load-more.
                    if (StringTool.isEmpty(json)) {
                        return;
                    }
                    CY_AnnounceResult result = JsonUtils.deserialize(json, CY_AnnounceResult.class);

                    // A usertimeout message opens the password login screen, shows a toast and
                    // calls the application manager's exit.
                    if ("usertimeout".equals(result.getErrMessage())) {
                        Intent intent = new Intent(AnnounceActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(AnnounceActivity.this, "\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }

                    // When the terminal flag is false, the placeholder replaces the list in either
                    // mode.
                    if (result.isTerminalExistFlag()) {
                        if (!ListUtils.isEmpty(result.getData())) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            llViewDefault.setVisibility(View.GONE);
                            // A refresh replaces the old rows; a load-more keeps them, so page 2's
                            // 10 rows follow page 1's.
                            if (pullToRefresh) {
                                mLists.clear();
                            }
                            mLists.addAll(result.getData());
                            mAdapter.notifyDataSetChanged();
                            loadedMore[0] = true;
                        } else {
                            // An empty page on refresh clears the list and shows the placeholder;
                            // on load-more nothing changes here, and onFinished then ends paging.
                            if (pullToRefresh) {
                                mLists.clear();
                                mAdapter.notifyDataSetChanged();
                                onLoadError();
                            }
                        }
                    } else {
                        onLoadError();
                    }


                } catch (JsonSyntaxException e) {
                    // Only malformed JSON is caught here, and the list is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // A network or server failure marks the footer as errored and disables load-more
                // until the next refresh.
                onLoadMoreError();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after onSuccess or onError: a refresh stops the spinner; a load-more
                // completes the footer if rows were added, otherwise it marks the end and disables
                // further loading.
                if (pullToRefresh) {
                    hideLoading();
                } else if (loadedMore[0]) {
                    onLoadMoreComplete();
                } else {
                    onLoadMoreEnd();
                }
            }
        });
    }

    //监听软键盘的输入
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        // On Enter, hides the soft keyboard, stores the typed text as the title filter and reloads
        // from page 1.
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //点击搜索按钮时触发事件
            if (keyCode == KeyEvent.KEYCODE_ENTER) {//66
                ((InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                AnnounceActivity.this.getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                mTitle = foodScJhEdtCode.getText().toString();
                onRefresh();
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it.
            return false;
        }
    };

    private void initView() {
        // The guard keeps the adapter and layout manager from being set up twice.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<CY_AnnounceResult.DataBean>(mContext, R.layout.item_food_announce, mLists) {

                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final CY_AnnounceResult.DataBean dataBean, int position) {
                    holder.setText(R.id.tv_content, dataBean.getTitle());
                    holder.setText(R.id.tv_start_time, dataBean.getCreatetime());
                    holder.setOnClickListener(R.id.item_food_announce_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, AnnounceDetailActivity.class);
                            intent.putExtra("content", dataBean.getContent());
                            intent.putExtra("date", dataBean.getCreatetime());
                            intent.putExtra("title", dataBean.getTitle());
                            startActivity(intent);
                        }
                    });
                }

            };
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_announce));
        ed_query.setHint("\u8bf7\u8f93\u5165\u6807\u9898");

        // The code icon is hidden on this screen.
        iv_code.setVisibility(View.GONE);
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

    /**
     * Disables load-more after an error; onRefresh turns it back on.
     */
    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Called when a load-more page brought no rows; load-more stays off until onRefresh.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Hides the list and shows the placeholder view with the default message.
     */
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    @Override
    public void onRefresh() {
        // The page is reset before the fetch so the request sends pageno=1; load-more is then
        // re-enabled because an earlier end or error turned it off.
        page = 1;
        updateListData(true);
        mRecyclerView.setCanloadMore(true);
    }
}
