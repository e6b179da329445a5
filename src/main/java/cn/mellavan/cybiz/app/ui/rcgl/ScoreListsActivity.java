/*
 * Lists enterprises with their credit level and total score, and opens ScoreDetailActivity for the
 * tapped one. Filters are the flag (mSource, set from the "type" extra or the radio group), a
 * search text sent as regno or entname, and three area fields that this class leaves empty. The
 * search Enter key, the radio group and pull-to-refresh all reload page 1 through onRefresh, while
 * load-more asks for the next page. Every request goes through getScoreEnterData, which posts all
 * filters with size 10 and mPage and fills mLists, the list the adapter renders.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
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
import cn.mellavan.recyclerview_adapter.utils.PatternUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 维护分值界面
 */
public class ScoreListsActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Posted as regaddrdl, regaddrzl and regaddrxl. Nothing in this class assigns them, so they
     * are always sent as empty strings.
     */
    private String areaCityId = "";
    private String areacountyId = "";
    private String areaStationId = "";
    private String mRegno = "";
    private String mEntname = "";
    /**
     * Posted as "flag"; the radio group sets it to "", "red" or "black", and initData copies any
     * non-empty "type" extra.
     */
    private String mSource = "";
    private CommonAdapter<Enterinfo> mAdapter;
    /**
     * Shared with the adapter created in initView, so responses edit it in place with clear and
     * addAll.
     */
    private List<Enterinfo> mLists;
    private Context mContext;
    /**
     * One-based page index posted as currentPage. Load-more adds one first, and onRefresh resets
     * it to 1.
     */
    private int mPage = 1;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText foodScJhEdtCode;
    @ViewInject(R.id.red_radiobtn)
    RadioButton redBtn;
    @ViewInject(R.id.black_radiobtn)
    RadioButton blackBtn;
    @ViewInject(R.id.all_radiobtn)
    RadioButton allBtn;
    @ViewInject(R.id.filter_radio_group)
    RadioGroup rg;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    public boolean isKeyboardVisible;

    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_lists);
        x.view().inject(this);
        mContext = this;
        initTitleBar();
        initData();
        initView();
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        // A tap on the search box asks for the soft keyboard unless isKeyboardVisible is already
        // true.
        ed_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isKeyboardVisible) {
                    InputMethodManager inputManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed_query, 0);
                }
            }
        });
        ed_query.setOnKeyListener(searchKeyListener);
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of Enter triggers a search, so one press runs it once. Returning
            // false leaves every key event unconsumed, so typing still reaches the EditText.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//当点击键盘回车键时，关闭键盘
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // Registration number and name are exclusive. Setting one clears the other, and an
                // empty query clears both filters.
                if (patternAllword(ed_query.getText().toString()) == 1) {
                    mRegno = ed_query.getText().toString();
                    mEntname = "";
                } else if (patternAllword(ed_query.getText().toString()) == 2) {
                    mEntname = ed_query.getText().toString();
                    mRegno = "";
                }
                // Reloads from page 1 with the filter just set, replacing the list.
                onRefresh();
            }
            return false;
        }
    };

    /**
     * 1 按注册号查询，2 按企业名称查询
     */
    public int patternAllword(String word) {
        // Defaults to 2 (name search). It returns 1 only when PatternUtils.isHasWord is false and
        // the text has at least 6 characters, so any shorter text, such as a 5-character one, is
        // treated as a name.
        int pattern = 2;
        if (!PatternUtils.isHasWord(word) && word.length() >= 6) {
            pattern = 1;
        }
        return pattern;
    }

    private void initView() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // mSource is set before each request so that request posts the new flag. The
                // default case leaves it unchanged, but onRefresh below still reloads.
                switch (checkedId) {
                    case R.id.all_radiobtn:
                        mSource = "";
                        getScoreEnterData(true);
                        break;
                    case R.id.red_radiobtn:
                        mSource = "red";
                        getScoreEnterData(true);
                        break;
                    case R.id.black_radiobtn:
                        mSource = "black";
                        getScoreEnterData(true);
                        break;
                    default:
                        break;
                }
                onRefresh();
            }
        });
        // Rows bind straight from the Enterinfo getters, and the whole object is passed on when a
        // row is tapped.
        mAdapter = new CommonAdapter<Enterinfo>(mContext, R.layout.item_scroe_content, mLists) {
            @Override
            protected void convert(ViewHolder holder, final Enterinfo enterinfo, int position) {
                holder.setText(R.id.tv_name, enterinfo.getEntname());
                holder.setText(R.id.tv_address, enterinfo.getAddr());
                holder.setText(R.id.tv_regist_number, enterinfo.getRegno());
                holder.setText(R.id.tv_credit, "信用等级：" + enterinfo.getCredlevel());
                holder.setText(R.id.tv_score, "累计分值：" + enterinfo.getScore());
                holder.setOnClickListener(R.id.ll_item_score, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ScoreDetailActivity.class);
                        // ScoreDetailActivity reads this with getParcelableExtra("entinfor"), so
                        // the key must match there and Enterinfo must stay Parcelable.
                        intent.putExtra("entinfor", enterinfo);
                        startActivity(intent);
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The list is created before the first request so the callback and the adapter share one
     * non-null list.
     */
    private void initData() {
        if (mLists == null) {
            mLists = new ArrayList<>();
        }
        ccwbCommonTitleBarTvTitle.setText("红黑榜企业信息");
        String type = getIntent().getStringExtra("type");
        // Any non-empty type becomes the flag, but only "red" and "black" change the title; other
        // values keep the default title set above.
        if (!StringTool.isEmpty(type)) {
            mSource = type;
            if ("red".equals(type)) {
                ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_maintain_score_red));
            } else if ("black".equals(type)) {

                ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_maintain_score));
            }
        }
        // The first load takes the refresh path: spinner on, list replaced.
        getScoreEnterData(true);
    }

    private void initTitleBar() {
        iv_code.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Load-more and tap-to-reload both advance mPage and append the next page.
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage = mPage + 1;
                getScoreEnterData(false);
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                mPage = mPage + 1;
                getScoreEnterData(false);
            }
        });

    }

    /**
     * A refresh shows the spinner, and load-more resets the footer first. Each call posts every
     * filter, empty ones included, with the current mPage.
     */
    private void getScoreEnterData(final boolean pullToRefresh) {
        if (pullToRefresh) {
            showLoading();
        } else {
            onLoadMoreComplete();
        }
        PostFormBuilder build = OkHttpUtils.post()
                .url(SystemConfig.URL.URL_GET_SCORE_LISTS)
                .addParams("regaddrdl", areaCityId)
                .addParams("regaddrzl", areacountyId)
                .addParams("regaddrxl", areaStationId)
                .addParams("regno", mRegno)
                .addParams("entname", mEntname)
                .addParams("size", String.valueOf(10))
                .addParams("currentPage", String.valueOf(mPage))
                .addParams("flag", mSource)
                .addHeader("Accept-Encoding", "utf-8");
        build.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.e("TAG", "获取记分企业列表失败" + e);
                if (pullToRefresh) {
                    hideLoading();
                } else {
                    // A failed load-more disables more loading until onRefresh turns it back on.
                    onLoadMoreEnd();
                }
            }

            @Override
            public void onResponse(String s, int i) {
                // On load-more success the footer returns to its normal state and loading stays
                // enabled; it ends only when a page comes back empty. For example, if page 3
                // returns no rows, onLoadMoreEnd stops loading until the next refresh.
                if (pullToRefresh) {
                    hideLoading();
                } else {
                    onLoadMoreComplete();
                }
                LogUtil.e("json", s);
                if (!StringTool.isEmpty(s)) {
                    ScoreListResult res = JsonUtils.deserialize(s, ScoreListResult.class);
                    if (res.isSuccess()) {
                        // A refresh or filter change replaces the existing rows, even when it
                        // matches nothing.
                        if (pullToRefresh) {
                            mLists.clear();
                        }
                        if (!ListUtils.isEmpty(res.getData())) {
                            mLists.addAll(res.getData());
                        } else if (!pullToRefresh) {
                            onLoadMoreEnd();
                        }
                        // The adapter is notified even when nothing was added, so a refresh that
                        // matched no rows redraws an empty list.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An unsuccessful result shows the server's message and leaves the list as
                        // it was.
                        Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_LONG).show();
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
     * Sets the footer to its ended state and disables load-more; onRefresh turns it back on.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }


    @Override
    public void onRefresh() {
        // Reached from the swipe gesture and directly from the search key listener and the radio
        // group, so every filter change restarts at page 1.
        mPage = 1;
        getScoreEnterData(true);
        // Re-enables loading because an empty page or a failed request turns it off.
        mRecyclerView.setCanloadMore(true);
    }

}
