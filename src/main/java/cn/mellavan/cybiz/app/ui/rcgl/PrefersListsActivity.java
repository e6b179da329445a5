/*
 * Shows a paged, searchable list of discount activities fetched from the server and lets the user
 * add, open or delete them. onCreate injects the views and wires up the title bar, progress
 * dialog, adapter and listeners. onResume and onRefresh reset page to 1 and call
 * updateListData(true), which replaces the rows; load-more raises page and calls
 * updateListData(false), which appends. The fields page, mContent (the search text) and mLists
 * (the adapter's backing list) are shared by every request. Tapping a row opens
 * PrefersEnterActivity with that item, and a long press confirms a delete that posts the item back
 * and then reloads page 1.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_PreferEnter;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_PreferResult;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Also serves as the swipe layout's refresh listener, so a pull-down gesture calls onRefresh
 * directly.
 */
public class PrefersListsActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout commonTitleBarLayoutRight;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView foodCommonTitleBarRightTv;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText foodScJhEdtCode;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    /**
     * Built once in initView over mLists; every list change goes through mLists followed by
     * notifyDataSetChanged.
     */
    private CommonAdapter<CY_PreferResult.DataBean> mAdapter;
    private Context mContext;
    /**
     * Used only by delData; list loads show the swipe spinner instead.
     */
    private ProgressDialog progressDialog;
    /**
     * 1-based page number sent as "pageno". Refresh and resume reset it to 1; load-more
     * increments it before requesting, and reload-click requests the same page again.
     */
    private int page = 1;
    /**
     * Search title sent as "title" with every list request. It starts empty and changes only when
     * Enter is pressed in ed_query.
     */
    private String mContent = "";
    /**
     * The adapter keeps this same list object, so it is cleared and refilled in place; assigning a
     * new list here would leave the adapter showing the old rows.
     */
    private List<CY_PreferResult.DataBean> mLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefers_lists);
        // Must run before any init method, because the @ViewInject fields stay null until
        // injection fills them.
        x.view().inject(this);
        mContext = this;
        initTitleBar();
        // Created once here and reused for every delete; its message is overwritten in delData
        // before each show.
        setProgressDialog();
        initView();
        initListener();
        initRecyclerView();

    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");//设置标题
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        // Not cancelable, so the user waits until a delete callback dismisses it.
        progressDialog.setCancelable(false);//设置为不可取消
    }

    private void initListener() {
        ed_query.setOnKeyListener(searchKeyListener);
        //新增按钮点击事件处理
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PrefersEnterActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and every time the activity returns to the front, for example after
        // PrefersEnterActivity closes, so added or edited items appear without a manual refresh.
        initData();
    }

    private void initData() {
        page = 1;
        updateListData(true);
    }

    //获取列表数据
    private void updateListData(final boolean pullToRefresh) {
        String url = SystemConfig.URL.CY_PREFERS_LIST;
        RequestParams params = new RequestParams(url);
        // Page size is fixed at 10, and pageno is the current page value as text, so the second
        // load-more after a refresh sends "3".
        params.addBodyParameter("pagesize", "10");
        params.addBodyParameter("pageno", page + "");
        // The user id and key are read from shared preferences on every request, not cached in a
        // field.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("title", mContent);
        // Only first-page loads show the swipe spinner; onFinished hides it under the same
        // condition.
        if (pullToRefresh) {
            showLoading();
        } else {
            // A load-more request marks the footer complete before it is sent; the footer's end
            // state is set in onSuccess when a page comes back empty.
            onLoadMoreComplete();
        }
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // An empty body skips all handling, leaving the list and footer untouched;
                // onFinished still stops the spinner.
                if (!StringTool.isEmpty(result)) {
                    try {
                        CY_PreferResult listResult = JsonUtils.deserialize(result, CY_PreferResult.class);
                        // A "usertimeout" message opens the password login screen and exits
                        // through the application's activity manager.
                        if ("usertimeout".equals(listResult.getErrMessage())) {
                            Intent intent = new Intent(PrefersListsActivity.this, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(PrefersListsActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            CustomApplication.manager.exit();
                        }
                        // The flag works as the success marker. With rows, a refresh clears first
                        // and then appends, so 10 rows on refresh give 10 items and 4 more on page
                        // 2 give 14. An empty refresh clears the list and shows the default view.
                        // An empty load-more marks the end of the list.
                        if (listResult.isTerminalExistFlag()) {
                            if (!ListUtils.isEmpty(listResult.getData())) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                llViewDefault.setVisibility(View.GONE);
                                if (pullToRefresh) {
                                    mLists.clear();
                                }
                                mLists.addAll(listResult.getData());
                                mAdapter.notifyDataSetChanged();
                                // Turned back on after any page with rows, undoing an earlier
                                // error or end state.
                                mRecyclerView.setCanloadMore(true);
                            } else if (pullToRefresh) {
                                mLists.clear();
                                mAdapter.notifyDataSetChanged();
                                onLoadError();
                            } else {
                                onLoadMoreEnd();
                            }
                        } else {
                            onLoadMoreError();
                        }
                    } catch (JsonSyntaxException e) {
                        // A malformed reply is only printed, so the list keeps its previous rows.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures on refresh and load-more share this toast and footer error
                // state.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                onLoadMoreError();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (pullToRefresh) {
                    hideLoading();
                }
            }
        });
    }

    private void initRecyclerView() {
        // The accent colour comes from the resources of another bundled module.
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request is sent, so updateListData sends the next page
                // number.
                page++;
                updateListData(false);
            }
        });
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                // A reload request after an error keeps page, so the page that failed is retried.
                updateListData(false);
            }
        });

    }

    private void initView() {
        // initView runs only from onCreate, and this guard keeps a single adapter and layout
        // manager on the view.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<CY_PreferResult.DataBean>(mContext, R.layout.item_prefers_view, mLists) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final CY_PreferResult.DataBean bean, int position) {
                    NiceImageView imageView = holder.getView(R.id.img_icon);
                    // With no picture path the layout's default picture is loaded, so a recycled
                    // row does not show the previous item's image.
                    if (!StringTool.isEmpty(bean.getPicpath())) {
                        // Glide loads the picture path as given, without checks here.
                        Glide.with(mContext).load(bean.getPicpath()).into(imageView);
                    } else {
                        Glide.with(mContext).load(R.drawable.picture_1).into(imageView);
                    }
                    holder.setText(R.id.tv_content, bean.getTitle());
                    // Both dates go through TimeTools.cutTime before display; the raw values stay
                    // on the bean.
                    holder.setText(R.id.tv_start_time, TimeTools.cutTime(bean.getStartdate()));
                    holder.setText(R.id.tv_end_time, TimeTools.cutTime(bean.getEnddate()));

                    holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, PrefersEnterActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole item goes to the entry screen under the key "prefers"; the
                            // add button starts the same screen with no extras.
                            bundle.putSerializable("prefers", bean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    holder.setOnLongClickListener(R.id.item_prefers_view, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            new AlertDialog.Builder(mContext)
                                    .setTitle("确定删除这条优惠活动？")//设置对话框的标题
                                    .setView(null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            delData(bean);
                                        }
                                    }).setNegativeButton("取消", null).show();
                            // Returning true consumes the long press, so the row's click listener
                            // does not also open the entry screen.
                            return true;
                        }
                    });

                }
            };

            LinearLayoutManager manager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * Starts a search when Enter is pressed in the query box.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The check does not look at the action, so it fires for both key down and key up, and
            // two refreshes can start. Returning false lets the EditText also handle the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                // The text is stored before onRefresh so the page-1 request carries the new title;
                // an empty box clears the filter value.
                mContent = ed_query.getText().toString();
                onRefresh();
            }
            return false;
        }
    };

    //初始化应用标题栏
    private void initTitleBar() {
        // Also turns the toolbar button into the add button and hides the scan icon next to the
        // search box.
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_prefers));
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        iv_code.setVisibility(View.GONE);
        ed_query.setHint("请输入活动主题");
    }

    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onLoadMoreComplete() {
        // Resets the footer's loading state so a later scroll can trigger the next page.
        mRecyclerView.loadMoreComplete();
    }

    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        // Any error or non-success reply disables load-more until onRefresh, or a page with rows,
        // turns it back on.
        mRecyclerView.setCanloadMore(false);
    }

    private void onLoadMoreEnd() {
        // Also turns off load-more so scrolling to the bottom no longer requests pages past the
        // last one.
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    //列表数据为空
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    @Override
    public void onRefresh() {
        // The order matters: page goes back to 1 before the request, and load-more is re-enabled
        // after a stop caused by an error or the end of the list.
        page = 1;
        updateListData(true);
        mRecyclerView.setCanloadMore(true);
    }

    /**
     * Deletes by posting a copy of the item to the add/edit endpoint with optype "3", carrying the
     * id, user, title, comment and dates unchanged.
     */
    private void delData(CY_PreferResult.DataBean preBean) {

        String url = SystemConfig.URL.CY_ADD_PREFERS;
        String picPath = "";
        CY_PreferEnter bean = new CY_PreferEnter();
        bean.setId(preBean.getId());
        bean.setUserid(preBean.getUserid());
        bean.setTitle(preBean.getTitle());
        bean.setComment(preBean.getComment());
        bean.setStartdate(preBean.getStartdate());
        bean.setEnddate(preBean.getEnddate());
        // The picture is sent as a file name extracted by StringTool.getFileName; an item with no
        // picture sends an empty string.
        if (!StringTool.isEmpty(preBean.getPicpath())) {
            picPath = StringTool.getFileName(preBean.getPicpath());
        }
        bean.setPicpath(picPath);
        String preJson = JsonUtils.serialize(bean);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsonObject", preJson);
        // Only the user key goes with this request; the user id travels inside the JSON copy.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("optype", "3");
        LogUtil.e("url", url);
        // Replaces the message set in setProgressDialog before showing the shared dialog.
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                // The dialog is dismissed here and in onSuccess, because onFinished does nothing.
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    // The reply is read as a plain BaseEntity, and only its success flag and
                    // message are used.
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        // On success the list is reloaded through onResume, which resets page to 1
                        // and refreshes from the server so the deleted row disappears.
                        onResume();
                    } else
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // A parse failure is only logged; the dialog was already dismissed before
                    // parsing.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }
}
