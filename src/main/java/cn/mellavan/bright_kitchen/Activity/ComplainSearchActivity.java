/*
 * Shows a searchable, paged complaint list with pull-to-refresh. BuildConfig.EVN picks one of two
 * response shapes: 1, 6 and 8 use GS_ComplainResult rows with mgsLists and mgsAdapter, while 0 and
 * 2 use YN_ComplainResult rows with mLists and mAdapter. Every load goes through updateListData,
 * which posts page, page size, search text and the stored userkey, then parses the reply with the
 * type for that EVN. onResume, pull-down and Enter in the search box restart at page 1 and replace
 * the rows; load-more and reload append. The callbacks share page, mSearch, the row lists and the
 * footer's load-more state.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.gsentity.GS_ComplainResult;
import cn.mellavan.cybiz.app.common.entity.ynentity.YN_ComplainResult;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.BuildConfig;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
 *投诉信息搜素
 */
public class ComplainSearchActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * ButterKnife.bind in onCreate assigns these fields through
     * ComplainSearchActivity_ViewBinding, which writes them directly. That is why they are not
     * private, and why they are null before that call.
     */
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ed_query)
    EditText edQuery;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.sp_companytype)
    Spinner spCompanytype;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @BindView(R.id.ll_view_default)
    LinearLayout llViewDefault;

    /**
     * The activity itself, set in onCreate and used as the Context for adapters, intents, toasts
     * and the keyboard service.
     */
    private ComplainSearchActivity mContext;
    /**
     * Starts empty, so every request sends an empty "name" until Enter is pressed in the search
     * box.
     */
    private String mSearch = "";
    /**
     * One-based page number sent as "pageno"; onRefresh resets it to 1 and each load-more
     * increments it before the request.
     */
    private int page = 1;

    /**
     * Created and used only when EVN is 0 or 2; otherwise both stay null.
     */
    private List<YN_ComplainResult.DataBeanX.DataBean> mLists;
    private CommonAdapter<YN_ComplainResult.DataBeanX.DataBean> mAdapter;

    /**
     * Created and used only when EVN is 1, 6 or 8; otherwise both stay null.
     */
    private List<GS_ComplainResult.DataBean> mgsLists;
    private CommonAdapter<GS_ComplainResult.DataBean> mgsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData must create the row list before initView hands it to the
        // adapter, and initRecyclerView registers the refresh and load-more listeners. The first
        // load comes from onResume, not from here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_warning);
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        initData();
        initView();
        initListener();
        initRecyclerView();
    }

    /**
     * Sets the title and the search hint, and hides ivCode.
     */
    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText("投诉查询");
        edQuery.setHint("请输入投诉人");
        ivCode.setVisibility(View.GONE);
    }

    /**
     * Creates the empty row list for the EVN branch in use. For an EVN outside these cases no list
     * is made, and initView builds no adapter either.
     */
    private void initData() {
        switch (BuildConfig.EVN) {
            case 1:
            case 6:
            case 8:
                if (ListUtils.isEmpty(mLists)) {
                    mgsLists = new ArrayList<>();
                }
                break;
            case 2:
            case 0:
                if (ListUtils.isEmpty(mLists)) {
                    mLists = new ArrayList<>();
                }
                break;
        }

    }

    /**
     * Every return to the screen reloads from the first page with pullToRefresh true, which clears
     * the list first, so rows are not appended twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Builds only the adapter matching BuildConfig.EVN. EVN 1, 6 and 8 share mgsAdapter.
     */
    private void initView() {
        // Vertical and not reversed, so page 1 is at the top and appended pages go below it.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        switch (BuildConfig.EVN) {
            case 1:
            case 6:
            case 8:
                if (mgsAdapter == null) {
                    mgsAdapter = new CommonAdapter<GS_ComplainResult.DataBean>(mContext, R.layout.item_complain_view, mgsLists) {
                        @RequiresApi(api = Build.VERSION_CODES.N)
                        @Override
                        protected void convert(ViewHolder holder, GS_ComplainResult.DataBean bean, final int position) {

                            // Status "1" gets the pending label with its own background and text
                            // color. Any other status, null included, gets the replied label and
                            // the other style.
                            if ("1".equals(bean.status)) {
                                holder.setText(R.id.tv_comp_iscomplete, "待处理");
                                holder.setBackgroundRes(R.id.tv_comp_iscomplete, com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                holder.setTextColor(R.id.tv_comp_iscomplete, ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                            } else {
                                holder.setText(R.id.tv_comp_iscomplete, "已回复");
                                holder.setBackgroundRes(R.id.tv_comp_iscomplete, R.drawable.shape_d2_corner_4dp);
                                holder.setTextColor(R.id.tv_comp_iscomplete, ContextCompat.getColor(mContext, R.color.color_38afff));
                            }

                            String detais = null;
                            try {
                                // The question arrives URL-encoded and is decoded as UTF-8, so
                                // "a%20b" and "a+b" both display as "a b".
                                detais = URLDecoder.decode(bean.question, "UTF-8");
                                holder.setText(R.id.tv_comp_summary, detais);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            holder.setText(R.id.tv_comp_addr, bean.addr);
                            holder.setText(R.id.tv_comp_time, TimeTools.cutTime(bean.createtime));
                            String phone;
                            // The title falls back from name to phone, and then to the
                            // anonymous-user label. With name "" and phone "", the anonymous label
                            // is shown.
                            if (TextUtils.isEmpty(bean.name)) {
                                phone = bean.phone;
                            } else {
                                phone = bean.name;
                            }
                            holder.setText(R.id.tv_comp_title, TextUtils.isEmpty(phone) ? "匿名用户" : phone);

                            // Opens ComplainDetailActivity for this row, passing its id as
                            // "complaintid" and its status as "status". onResume reloads page 1 on
                            // return, so changes made there show up.
                            holder.setOnClickListener(R.id.item_complain_layout, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, ComplainDetailActivity.class);
                                    intent.putExtra("complaintid", bean.id);
                                    intent.putExtra("status", bean.status);
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    mRecyclerView.setAdapter(mgsAdapter);
                }
                break;
            case 2:
            case 0:
                if (mAdapter == null) {
                    mAdapter = new CommonAdapter<YN_ComplainResult.DataBeanX.DataBean>(mContext, R.layout.item_complain_view, mLists) {
                        @RequiresApi(api = Build.VERSION_CODES.N)
                        @Override
                        protected void convert(ViewHolder holder, YN_ComplainResult.DataBeanX.DataBean bean, final int position) {
                            holder.setText(R.id.tv_comp_title, "类别：" + bean.getObtypegb());
                            holder.setText(R.id.tv_comp_iscomplete, bean.getIntresult());
                            holder.setText(R.id.tv_comp_summary, "处理单位：" + bean.getDealorgan());
                            holder.setText(R.id.tv_comp_time, TimeTools.cutTime(bean.getTsdate()));
                            holder.setText(R.id.tv_comp_addr, "处理时间：" + TimeTools.cutTime(bean.getDealdate()));

                        }
                    };
                    mRecyclerView.setAdapter(mAdapter);
                }
                break;
        }

    }

    /**
     * Enter hides the keyboard, stores the query and reloads from page 1. Returning false lets the
     * EditText still run its own key handling.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the view that currently has focus.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // mSearch is sent as the complainant name by updateListData.
                mSearch = edQuery.getText().toString();
                onRefresh();
            }
            return false;
        }
    };

    private void initListener() {
        edQuery.setOnKeyListener(searchKeyListener);
    }

    /**
     * The spinner color comes from a color resource in another library's R class.
     */
    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Load-more advances the page before fetching; a reload after an error repeats the
        // failed page.
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After a refresh and two load-mores, page is 3, so the request sends pageno "3"
                // with rows "10".
                page++;
                updateListData(false);
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {

            @Override
            public void onClickReload() {
                // Unlike load-more, this does not change page.
                updateListData(false);
            }
        });

    }

    /**
     * The refresh spinner is shown only for page-1 loads; onFinished hides it again.
     */
    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Called before a load-more request is sent and again after one succeeds, returning the footer
     * to its normal state.
     */
    private void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * After an error, load-more is switched off until onRefresh or a reloaded page enables it
     * again.
     */
    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Called when a load-more request returns an empty page, so paging stops until the next
     * refresh.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Replaces the list with the default view and its message. Used when a first page comes back
     * empty and whenever the reply's flag is false.
     */
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    @Override
    public void onRefresh() {
        // page must be reset before updateListData, because the request reads it. The post is
        // asynchronous, so load-more is re-enabled before any reply arrives.
        page = 1;
        updateListData(true);
        mRecyclerView.setCanloadMore(true);
    }

    /**
     * 更新列表数据
     *
     * @param pullToRefresh true:下拉刷新；false:上拉刷新
     */
    private void updateListData(final boolean pullToRefresh) {
        // Both EVN branches post the same URL and parameters. They differ only in the result type
        // they parse and the list they fill.
        String url = SystemConfig.URL.YN_COMPLAINT_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("pageno", "" + page);
        params.addBodyParameter("rows", String.valueOf(10));
        params.addBodyParameter("name", mSearch);
        // The userkey is read from shared preferences on every request, so a later login is picked
        // up without restarting the screen.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        // A refresh shows the spinner; a load-more only resets the footer, since its own progress
        // shows there.
        if (pullToRefresh) {
            showLoading();
        } else {
            onLoadMoreComplete();
        }

        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);

        // Any EVN other than these five sends no request.
        switch (BuildConfig.EVN) {
            case 1:
            case 6:
            case 8:
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                        onLoadMoreError();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        // Only a refresh turned the spinner on, so only a refresh turns it off.
                        if (pullToRefresh) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        // An empty body is ignored. Malformed JSON is caught below and only
                        // printed, so in both cases the list keeps its current rows.
                        if (!StringTool.isEmpty(result)) {
                            try {
                                GS_ComplainResult listResult = JsonUtils.deserialize(result, GS_ComplainResult.class);
                                // When errMessage is "usertimeout", the password login screen
                                // opens, a re-login toast is shown and
                                // CustomApplication.manager.exit() is called. After that the flag
                                // check below still runs.
                                if ("usertimeout".equals(listResult.errMessage)) {
                                    Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                                    CustomApplication.manager.exit();
                                }
                                // A refresh clears and then appends; a load-more only appends and
                                // re-enables paging. A refresh returning 10 rows leaves 10, and a
                                // following load-more returning 4 leaves 14.
                                if (listResult.flag) {
                                    if (!ListUtils.isEmpty(listResult.data)) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        llViewDefault.setVisibility(View.GONE);
                                        if (pullToRefresh) {
                                            mgsLists.clear();
                                        }
                                        mgsLists.addAll(listResult.data);
                                        mgsAdapter.notifyDataSetChanged();
                                        if (!pullToRefresh) {
                                            onLoadMoreComplete();
                                            mRecyclerView.setCanloadMore(true);
                                        }
                                    } else {
                                        // An empty first page clears the rows and shows the
                                        // default view. An empty later page only ends paging and
                                        // keeps the rows already shown.
                                        if (pullToRefresh) {
                                            mgsLists.clear();
                                            mgsAdapter.notifyDataSetChanged();
                                            onLoadError();
                                        } else {
                                            onLoadMoreEnd();
                                        }

                                    }

                                } else {
                                    // flag false shows the default view but leaves the row list as
                                    // it was.
                                    onLoadError();
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case 2:
            case 0:
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                        onLoadMoreError();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        if (pullToRefresh) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        if (!StringTool.isEmpty(result)) {
                            try {
                                // Same handling as the branch above, but on the YN result type
                                // through its getters.
                                YN_ComplainResult listResult = JsonUtils.deserialize(result, YN_ComplainResult.class);
                                if ("usertimeout".equals(listResult.getErrMessage())) {
                                    Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                                    CustomApplication.manager.exit();
                                }
                                if (listResult.isFlag()) {
                                    // YN rows sit one level deeper, under getData().getData().
                                    if (!ListUtils.isEmpty(listResult.getData().getData())) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        llViewDefault.setVisibility(View.GONE);
                                        if (pullToRefresh) {
                                            mLists.clear();
                                        }
                                        mLists.addAll(listResult.getData().getData());
                                        mAdapter.notifyDataSetChanged();
                                        if (!pullToRefresh) {
                                            onLoadMoreComplete();
                                            mRecyclerView.setCanloadMore(true);
                                        }
                                    } else {
                                        if (pullToRefresh) {
                                            mLists.clear();
                                            mAdapter.notifyDataSetChanged();
                                            onLoadError();
                                        } else {
                                            onLoadMoreEnd();
                                        }

                                    }

                                } else {
                                    onLoadError();
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
        }

    }
}
