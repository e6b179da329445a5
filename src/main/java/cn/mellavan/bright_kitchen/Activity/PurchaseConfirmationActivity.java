/*
 * A screen that lists purchase confirmations fetched from a server and filters them by the bill
 * number typed into the query box or delivered by a scan broadcast. A resume, a pull-down, the
 * Enter key or the search icon goes through setOnRefresh, then handlerRefresh, then
 * updateListData, which requests page 1 and replaces purchaseConfirmationBean and the adapter.
 * Scrolling down to the last row goes through onLoadMore, then handlerLoadMore, then addListData,
 * which requests the next page and appends its rows to that same bean. The page counter and the
 * isLoadMore flag are shared by both paths. The scan receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.PurchaseConfirmationBean;
import cn.mellavan.bright_kitchen.bean.SalesAddBean;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.PurchaseConfirmationAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;

import okhttp3.Response;

//快速进货确认
public class PurchaseConfirmationActivity extends AppCompatActivity {
    /**
     * The bound view fields are filled by ButterKnife.bind in onCreate. They must stay non-private
     * because the generated binding class assigns them directly.
     */
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.ed_query)
    EditText edQuery;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    @BindView(R.id.app_common_list)
    RecyclerView appCommonList;
    @BindView(R.id.app_common_refresh)
    PtrClassicFrameLayout appCommonRefresh;
    /**
     * Holds the response from the latest refresh. addListData appends later pages into its row
     * list and then notifies the adapter built from that list, so it must not be null when a
     * load-more result arrives.
     */
    private PurchaseConfirmationBean purchaseConfirmationBean;
    private PurchaseConfirmationAdapter adapter;
    @BindView(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    ImageView foodImgIconSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_confirmation);
        // Binding has to happen before initView, which dereferences every bound view.
        ButterKnife.bind(this);
        initView();
        // Registers the scan receiver. Its matching unregister is in onDestroy.
        codeIF();
    }

    private void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText("快速进货确认");
        ivCode.setVisibility(View.GONE);
        edQuery.setHint("请输入账单号");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appCommonList.setLayoutManager(linearLayoutManager);
        // Configures the pull-down header to keep showing while a refresh runs. It stays visible
        // until updateListData calls refreshComplete.
        appCommonRefresh.setEnabledNextPtrAtOnce(true);
        appCommonRefresh.setLastUpdateTimeRelateObject(this);
        appCommonRefresh.setPtrHandler(ptrHandler);
        appCommonRefresh.setKeepHeaderWhenRefresh(true);
        edQuery.setOnKeyListener(searchKeyListener);
        appCommonList.addOnScrollListener(onScrollListener);
        ccwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (foodImgIconSearch != null) {
            foodImgIconSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first display after onCreate, so
        // the list is reloaded each time.
        setOnRefresh();
    }

    //显示列表数据
    private void bindView() {


        // There are three outcomes. A null bean or null rows shows the failure layout and leaves
        // any old adapter in place. An empty list clears the adapter and shows the failure layout.
        // Rows present build a fresh adapter and hide the failure layout.
        if (purchaseConfirmationBean != null && purchaseConfirmationBean.getData().getRows() != null) {
            if (purchaseConfirmationBean.getData().getRows().size() > 0) {
                adapter = new PurchaseConfirmationAdapter(PurchaseConfirmationActivity.this, purchaseConfirmationBean.getData().getRows());
                appCommonList.setAdapter(adapter);
                commonLayoutFailure.setVisibility(View.GONE);
            } else {
                appCommonList.setAdapter(null);
                commonLayoutFailure.setVisibility(View.VISIBLE);
            }
        } else {
            commonLayoutFailure.setVisibility(View.VISIBLE);
        }

    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Dismisses the soft keyboard and reloads with the current query text.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false leaves the key unconsumed, so the EditText still gets its normal
            // handling.
            return false;
        }
    };
    /**
     * Set true just before a load-more starts and cleared only by addListData's completion or
     * failure callbacks. This keeps a second bottom-scroll from starting an overlapping request.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records whether the most recent onScrolled had a positive dy, meaning a downward scroll.
        boolean isSlidingToLast = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }

                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                //大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0表示停止或向上滚动
                isSlidingToLast = false;
            }

        }
    };

    /**
     * 加载更多
     */
    public void onLoadMore() {
        // Waits 100 ms, then sends message 1 to handlerLoadMore, whose handleMessage calls
        // addListData on that handler's thread.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
            // A pull is allowed only when the list content is already scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            setOnRefresh();
        }
    };

    /**
     * The no-argument Handler attaches to the looper of the thread constructing the activity, the
     * main thread, so updateListData runs there.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }
        }
    };

    public void setOnRefresh() {

        // Same 100 ms delay-then-message pattern as onLoadMore. Every refresh trigger funnels
        // through here into updateListData.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);

    }

    /**
     * A 1-based page index shared by both load paths. A refresh resets it to 1. A load-more
     * increments it before the request and decrements it on failure, so the next attempt asks for
     * the same page again.
     */
    private int page = 1;

    //刷新
    private void updateListData() {
        page = 1;
        String userkey = SystemUtils.getSharedPreferences(this, "userkey");
        // For example, the first refresh produces the endpoint followed by &userkey=<stored
        // key>&page=1&rows=20. The user key comes from shared preferences.
        String url = SystemConfig.URL.PURCHASE_CONFIRMATION + "&userkey=" + userkey + "&page=" + page + "&rows=20";
        LogUtil.e("url", url);
        SalesAddBean salesAddBean = new SalesAddBean();
        // The request body is the SalesAddBean serialized to JSON, with only billno set from the
        // query box. An empty box sends an empty bill number.
        salesAddBean.setBillno(edQuery.getText().toString());
        String json = new Gson().toJson(salesAddBean);
        OKHttp3Task.postLongJson(url, json, new OKHttp3Task.OnUploadListener() {
            @Override
            public void onSuccess(Response response) {
                try {
                    String responseResult = response.body().string();
                    LogUtil.e("responseResult", "responseResult:" + responseResult);
                    purchaseConfirmationBean = new Gson().fromJson(responseResult, PurchaseConfirmationBean.class);
                    // An error message of "usertimeout" opens the password login screen, shows a
                    // re-login toast and calls exit on the application's manager. Execution still
                    // continues to bindView below.
                    if ("usertimeout".equals(purchaseConfirmationBean.getErrMessage())) {
                        Intent intent = new Intent(PurchaseConfirmationActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(PurchaseConfirmationActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    // View changes are posted with runOnUiThread. refreshComplete releases the
                    // pull-down header kept visible during the refresh.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindView();
                            appCommonRefresh.refreshComplete();
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(PurchaseConfirmationActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PurchaseConfirmationActivity.this, "暂无数据，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
                commonLayoutFailure.setVisibility(View.VISIBLE);
            }
        });
    }

    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };

    //加载更多
    private void addListData() {
        // The page is incremented before the request. For example, after a refresh (page 1), the
        // first load-more asks for page 2 with 20 rows.
        page++;
        String userkey = SystemUtils.getSharedPreferences(this, "userkey");
        String url = SystemConfig.URL.PURCHASE_CONFIRMATION + "&userkey=" + userkey + "&page=" + page + "&rows=20";
        SalesAddBean salesAddBean = new SalesAddBean();
        salesAddBean.setBillno(edQuery.getText().toString());
        String json = new Gson().toJson(salesAddBean);
        OKHttp3Task.postLongJson(url, json, new OKHttp3Task.OnUploadListener() {
            @Override
            public void onSuccess(Response response) {
                try {
                    String responseResult = response.body().string();
                    LogUtil.e("responseResult", "responseResult:" + responseResult);
                    final PurchaseConfirmationBean entity = new Gson().fromJson(responseResult, PurchaseConfirmationBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the terminal-exist flag is false or the page has no rows, only a
                            // no-more-data toast is shown. Otherwise each returned row is appended
                            // in order after the rows already held.
                            if (entity.isTerminalExistFlag()) {
                                if (entity.getData().getRows() != null && entity.getData().getRows().size() > 0) {
                                    for (int i = 0; i < entity.getData().getRows().size(); i++) {
                                        purchaseConfirmationBean.getData().getRows().add(entity.getData().getRows().get(i));
                                    }
                                } else {
                                    Toast.makeText(PurchaseConfirmationActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(PurchaseConfirmationActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(PurchaseConfirmationActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    page--;
                }
                // Runs after both a parsed response and a caught exception. It notifies the
                // adapter and clears isLoadMore so the next bottom scroll can load again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        isLoadMore = false;
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
                // Rolls the page back and clears the flag, so a later scroll retries the same
                // page.
                page--;
                LogUtil.e("HTTPERROR", e.getMessage());
                Toast.makeText(PurchaseConfirmationActivity.this, "暂无数据，请稍后再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered. The catch lets
        // super.onDestroy still run in that case.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 扫码的广播接收者
     */
    private CodeReceiver codeReceiver;

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // 扫描数据广播的Action
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);

    }

    /**
     * Receives scan results. Receivers registered without a Handler run onReceive on the main
     * thread, so the query box can be set here directly. It calls updateListData immediately,
     * skipping the 100 ms handler delay that other refresh triggers use.
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {

                String code = intent.getStringExtra("result");
                edQuery.setText(code);
                updateListData();

            }

        }
    }
}
