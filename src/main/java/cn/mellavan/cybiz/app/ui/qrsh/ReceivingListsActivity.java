/*
 * Shows a paged list of bills waiting for receipt and lets the user confirm one, by sending POST
 * requests through xUtils with the user id and key read from shared preferences. Pull-to-refresh,
 * onResume, the Enter key in the search field and a scan broadcast all go through onRefresh, which
 * goes back to page 1 and replaces the rows. Scrolling to the end raises the page and appends the
 * next ten rows. The page counter, the bill number filter and the row list are shared by all these
 * paths. After a confirmation that the server reports as successful, the list reloads.
 */
package cn.mellavan.cybiz.app.ui.qrsh;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.receiving.CY_BillListResult;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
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
 * Implements the swipe layout's refresh listener, so a pull calls onRefresh directly.
 */
public class ReceivingListsActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(com.gallerix.y_15_self_check.R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    private ProgressDialog progressDialog;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout commonTitleBarLayoutRight;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.food_common_title_bar_right_image)
    private ImageView foodCommonTitleBarRightImage;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView foodCommonTitleBarRightTv;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView foodImgIconSearch;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText foodScJhEdtCode;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    private Context mContext;
    private CommonAdapter<CY_BillListResult.ListObjectBean> mAdapter;
    /**
     * Page number sent with each list request. It starts at 1, onRefresh sets it back to 1, and it
     * is raised by one before each load-more request, so it always holds the last page asked for.
     */
    private int page = 1;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView appCommonImgQr;
    @ViewInject(R.id.activity_receiving_lists)
    private LinearLayout activityReceivingLists;
    /**
     * Bill number filter sent as billno with every list request. It stays empty until the search
     * key or a scan sets it, and it is kept across refreshes and later pages.
     */
    private String mBillno = "";
    /**
     * Row list handed to the adapter in initView. It is never reassigned here, only cleared and
     * filled in place, with the adapter notified after each change.
     */
    private List<CY_BillListResult.ListObjectBean> mLists = new ArrayList<>();
    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    /**
     * 扫描得到的信息
     */
    private CodeReceiver codeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_lists);
        // Injection must run before any of the calls below, because they use the annotated view
        // fields.
        x.view().inject(this);
        mContext = this;
        initTitleBar();
        // The dialog is built once here but is shown only by confirmReceiving.
        setProgressDialog();
        // The adapter and layout manager are attached here, before the load-more listeners are set
        // in initRecyclerView.
        initView();
        // Registers the receiver that handles scan results for the action
        // cn.mellavan.scbiz.qrcode.
        codeIF();
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        initRecyclerView();
    }

    private void initRecyclerView() {

        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. For example, once page 1 is shown,
                // reaching the end asks for page 2 and appends its rows.
                page++;
                updateListData(false);
            }
        });

        // Reloading from the footer asks again for the page that failed, already advanced above.
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                updateListData(false);

            }
        });
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");//设置标题
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//进度圆圈样式
        progressDialog.setMessage("正在加载，请稍候");//内容
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载当前页面数据
        initData();
    }

    /**
     * Called from onResume, so the list reloads every time the screen comes back into view. It
     * asks for page 1 again and switches load-more back on, as a pull does.
     */
    private void initData() {
        onRefresh();
    }

    /**
     * Posts one request for ten rows of the current page. With pullToRefresh true, it shows the
     * swipe spinner and the reply replaces the rows. With false, the reply is appended as the next
     * page.
     */
    private void updateListData(final boolean pullToRefresh) {
        String url = SystemConfig.URL.CY_BILLNO_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        // Credentials are read fresh from shared preferences on every call, so they are never
        // cached in this class.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("billno", mBillno);
        if (pullToRefresh) {
            showLoading();
        } else {
            // For a load-more call, the footer is marked complete before the request is sent, not
            // when the reply comes back.
            onLoadMoreComplete();
        }
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        // Every path ends in onFinished. The refresh path stops the spinner. An empty load-more
        // page disables further loading until onRefresh turns it back on.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // An empty reply leaves the list and footer as they are. onFinished still runs and
                // stops the spinner.
                if (StringTool.isEmpty(result)) {
                    return;
                }
                try {
                    CY_BillListResult billListResult = JsonUtils.deserialize(result, CY_BillListResult.class);

                    // On a session timeout, this opens the password login screen, shows a toast
                    // and exits through the application's manager.
                    if ("usertimeout".equals(billListResult.getErrMessage())) {
                        Intent intent = new Intent(ReceivingListsActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(ReceivingListsActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    // The flag decides whether the reply is used at all. When it is false, the
                    // empty-data panel replaces the list, whatever page was asked for.
                    if (billListResult.isTerminalExistFlag()) {
                        if (billListResult == null || ListUtils.isEmpty(billListResult.getListObject())) {
                            // An empty first page clears the old rows and shows the empty-data
                            // panel. An empty later page only marks the footer as at the end,
                            // which stops load-more.
                            if (pullToRefresh) {
                                mLists.clear();
                                mAdapter.notifyDataSetChanged();
                                onLoadError();
                            } else {
                                onLoadMoreEnd();
                            }
                        } else {
                            // Brings the list back if an earlier empty reply had swapped it for
                            // the default panel.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            llViewDefault.setVisibility(View.GONE);
                            // A refresh replaces the rows and a load-more appends them. For
                            // example, page 1 and then page 2 of ten rows each leave twenty rows.
                            if (pullToRefresh) {
                                mLists.clear();
                            }
                            mLists.addAll(billListResult.getListObject());
                            mAdapter.notifyDataSetChanged();
                            // A page with rows turns load-more back on, including after a footer
                            // reload that follows an error.
                            mRecyclerView.setCanloadMore(true);
                        }
                    } else {
                        onLoadError();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // A failed request also turns off load-more until the next refresh, or a reloaded
                // page with rows, turns it back on.
                onLoadMoreError();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Only the refresh path started the spinner, so only that path stops it here. It
                // runs after success, error and cancel alike.
                if (pullToRefresh) {
                    hideLoading();
                }
            }
        });

    }


    private void initView() {
        // The adapter is built only once, so calling this again would not replace it.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<CY_BillListResult.ListObjectBean>(mContext, R.layout.item_recordlist, mLists) {
                @Override
                protected void convert(ViewHolder holder, final CY_BillListResult.ListObjectBean bean, int position) {
                    // Each row shows the bill number with a label, the supplier, the company name
                    // and the registration date. Each value is turned into a string, so a null
                    // shows as text and does not throw.
                    holder.setText(R.id.item_recordlist_qymc_tv, "账单号:" + bean.getBillno());
                    holder.setText(R.id.item_recordlist_zch_tv, bean.getSupplyenter() + "");
                    holder.setText(R.id.item_recordlist_fzr_tv, bean.getEntname() + "");
                    holder.setText(R.id.item_recordlist_dz_tv, bean.getRegdate() + "");
                    holder.setVisible(R.id.item_recordlist_fzr_layout, true);
                    ((ImageView) holder.getView(R.id.item_recordlist_fzr_iv)).setImageDrawable(getResources().getDrawable(R.drawable.icon_supply));
                    ((ImageView) holder.getView(R.id.item_recordlist_zch_iv)).setImageDrawable(getResources().getDrawable(R.drawable.icon_sale));
                    // Tapping the row opens the detail screen and passes the bill number as the
                    // billno extra.
                    holder.setOnClickListener(R.id.item_recordlist_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ReceivingDetailActivity.class);
                            intent.putExtra("billno", bean.getBillno());
                            startActivity(intent);
                        }
                    });
                    // The confirm button sends the row's own userid, not the one stored in
                    // preferences.
                    holder.setOnClickListener(R.id.btn_true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmReceiving(bean.getBillno(), bean.getUserid());
                        }
                    });
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Posts a confirmation for one bill and holds the progress dialog up until onFinished. The
     * userid comes from the row, while the userkey comes from preferences.
     */
    private void confirmReceiving(String billno, int userid) {
        String url = SystemConfig.URL.CY_BILLNO_CONFIRM;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", String.valueOf(userid));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("billno", billno);
        progressDialog.show();
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                if (StringTool.isEmpty(result)) {
                    return;
                }
                try {
                    CY_BillListResult billResult = JsonUtils.deserialize(result, CY_BillListResult.class);
                    // When the server reports success, onRefresh reloads from page 1 so the list
                    // reflects the confirmation. The server's message is shown as a toast either
                    // way.
                    if (billResult.isTerminalExistFlag()) {
                        onRefresh();
                    }
                    Toast.makeText(getApplicationContext(), billResult.getErrMessage(), Toast.LENGTH_LONG).show();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the dialog on every outcome, so it never stays stuck on screen.
                progressDialog.cancel();
            }
        });

    }

    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_receiving));
        // The search field is given its hint here rather than in the layout.
        ed_query.setHint("请输入账单号");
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
     * Both this method and onLoadMoreEnd turn load-more off. They differ only in the footer state
     * they show, error or end.
     */
    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * loading暂无数据
     */
    public void onLoadError() {
        // Hides the list and shows the default panel with the empty-data text. The rows in mLists
        // stay unless the caller cleared them first.
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    @Override
    public void onRefresh() {
        // Shared by the pull gesture, onResume, the search key, a scan and a successful
        // confirmation.
        page = 1;
        updateListData(true);
        // Load-more is turned back on right after page 1 is requested, which undoes any earlier
        // end or error state.
        mRecyclerView.setCanloadMore(true);
    }

    /**
     * 打开扫码界面
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            // The scanner is started with startActivity, so no result comes back here. In this
            // class, a scanned code arrives through CodeReceiver.
            Intent intent = new Intent(mContext, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Listens for the scan broadcast from onCreate onward.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key triggers a search. Returning false lets the event pass on to the
            // field as usual.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ReceivingListsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Whatever is typed becomes the filter, an empty field included, and onRefresh
                // then reloads from page 1 with it.
                mBillno = ed_query.getText().toString();
                onRefresh();
            }
            return false;
        }
    };

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The filter in codeIF already limits delivery to this action, so this check repeats
            // that condition.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                //扫描结果处理
                if (code.indexOf("billno=") != -1) {//账单编号截取
                    String billNo = StringTool.getPingString(code, "billno=", 1);
                    //如果有第二个参数
                    billNo = StringTool.getPingString(billNo, "&", 0);
                    ed_query.setText(billNo);
                } else {//普通条形码
                    ed_query.setText(code);
                }
                // The filter sent to the server is the same text that was put in the field.
                mBillno = ed_query.getText().toString();
                onRefresh();
            }
        }

    }
}
