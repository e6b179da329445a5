/*
 * Shows a pull-to-refresh list of records fetched page by page, ten rows at a time, from the
 * CY_GetReReclaim endpoint, filtered by the text in the search field. Refresh requests from
 * onResume, pull-down, the Enter key, the search icon and the failure view all go through
 * setOnRefresh, which reaches updateListData on the main thread via handlerRefresh. Scrolling to
 * the bottom reaches addListData the same way via handlerLoadMore. The fields page, isLoadMore and
 * SCSListEntity are shared between these two paths. A broadcast receiver registered in onCreate
 * and unregistered in onDestroy puts a scanned code into the search field and reloads.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_FQWHSQYListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_FQWHSQYListAdapter;
import cn.mellavan.scbiz.app.ui.R;


import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_FQWHSQYListActivity extends CustomActivity {
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    private CY_FQWHSQYListAdapter adapter;
    /**
     * Holds the most recent first-page response; addListData appends later pages into its list, so
     * a first page must load before any load-more.
     */
    private CY_FQWHSQYListEntity SCSListEntity;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    /**
     * 1-based number of the last page requested; reset to 1 by updateListData and advanced by
     * addListData.
     */
    private int page = 1;
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Delegates to checkCamera, inherited from the base activity.
            checkCamera();
        }
    };
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The key action is not checked, so every Enter key event reaches this branch;
            // returning false lets the EditText still handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(CY_FQWHSQYListActivity.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };
    /**
     * Guard so that only one load-more request is in flight; set before onLoadMore and cleared in
     * both the success and error callbacks of addListData.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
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
            // Records the direction of the most recent scroll step, which onScrollStateChanged
            // reads once scrolling stops.
            super.onScrolled(recyclerView, dx, dy);
            //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_scs_layout);
        // initView must run after setContentView, because injection looks the annotated views up
        // in the inflated layout.
        initView();
        // The receiver is registered here and unregistered in onDestroy, so it lives as long as
        // the activity.
        codeIF();
    }

    private void initView() {
        // Fills every @ViewInject field; every line below dereferences these fields, so it has to
        // run first.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("废弃物回收企业列表");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        ed_query.setHint("请输入营业执照号");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the pull header visible until refreshComplete is called from updateListData's
        // onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_FQWHSQYListActivity.this, CY_FQWHSQYRecordActivity.class);
                startActivity(intent);
            }
        });
        // This view may be absent from the layout, so its click handler is attached only when
        // injection found it.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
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
        // The first load happens here rather than in onCreate, so the list also reloads on
        // returning from the add screen.
        setOnRefresh();
    }

    /**
     * 绑定页面UI
     */
    private void bindView() {
        // A null entity or a null list shows the failure view but leaves any existing adapter in
        // place; an empty list also detaches the adapter.
        if (SCSListEntity != null && SCSListEntity.getListObject() != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                // A new adapter is built on every first-page load, so the list shows the new
                // query's results from the top.
                adapter = new CY_FQWHSQYListAdapter(this, this, SCSListEntity.getListObject());
                app_common_list.setAdapter(adapter);
                common_layout_failure.setVisibility(View.GONE);
            } else {
                app_common_list.setAdapter(null);
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        } else {
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * UI操作
     */
    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows a pull only when the content is already at the top and cannot scroll further
            // up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    /**
     * 刷新事件
     */
    public void setOnRefresh() {
        // Waits 100 ms and then sends message 1 to handlerRefresh, so updateListData always runs
        // from the main-thread handler.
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
     * 加载更多事件
     */
    public void onLoadMore() {
        // Same deferral as setOnRefresh, but the message goes to handlerLoadMore and ends in
        // addListData.
        handlerLoadMore.postDelayed(new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    /**
     * 更新UI
     */
    private Handler handlerRefresh = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only message 1 triggers a reload; any other value is ignored.
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
                default:
                    break;
            }
        }
    };
    private Handler handlerLoadMore = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
                default:
                    break;
            }
        }
    };

    private void updateListData() {
        // Any fresh query restarts paging, so the next load-more asks for page 2.
        page = 1;
        String url = SystemConfig.URL.CY_GetReReclaim;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        // Credentials are read from shared preferences on every request, so a new login takes
        // effect without restarting the screen.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The current search text is sent as regno; an empty field is sent as an empty value.
        params.addBodyParameter("regno", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    SCSListEntity = JSONHelper.getObject(result, CY_FQWHSQYListEntity.class);
                    // A session-timeout reply opens the login screen and closes every activity
                    // through the application's manager; bindView still runs afterwards.
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        Intent intent = new Intent(CY_FQWHSQYListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_FQWHSQYListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();

                        //结束所有的，退回到登陆页面
                        CustomApplication.manager.exit();
                    }


                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_FQWHSQYListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // A network error shows the failure view, which can be tapped to retry through
                // failureClickListener.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the pull header never stays stuck open.
                app_common_refresh.refreshComplete();
            }
        });
    }

    private void addListData() {
        // The page is advanced before sending; each failure path below steps it back, so a failed
        // page 2 is requested as page 2 again.
        page++;
        String url = SystemConfig.URL.CY_GetReReclaim;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Uses the same query text as the first page, so pages stay consistent only while the
        // search field is unchanged.
        params.addBodyParameter("regno", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(CY_FQWHSQYListActivity.this, CY_FQWHSQYListActivity.this)) {
                }
                // Returning false means any cached copy is not accepted in place of the network
                // response.
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back the increment from addListData and clears the load-more guard so
                // scrolling can retry.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_FQWHSQYListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                CY_FQWHSQYListEntity es = JSONHelper.getObject(result, CY_FQWHSQYListEntity.class);

                try {
                    // A page with items is appended to the list held by SCSListEntity; an empty
                    // page only shows a no-more-data message and keeps the advanced page number.
                    if (es.getListObject().size() > 0) {
                        for (int i = 0; i < es.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(es.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_FQWHSQYListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_FQWHSQYListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // Example: if page 3 fails to parse, page returns to 2, so the next scroll
                    // asks for page 3 again.
                    page--;
                }
                // Refreshes the adapter after the list has grown; the guard is cleared last so
                // another load-more can start.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

        });

    }

    @Override
    public void onDestroy() {
        try {
            // Unregistering throws if the receiver was never registered, so the exception is
            // caught and only printed, and super.onDestroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Created and registered by codeIF; onDestroy only unregisters it.
     */
    private CodeReceiver codeReceiver;

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach CodeReceiver; onReceive checks the action again
        // before using the extra.
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                // The scanned value from the "result" extra replaces the search text and triggers
                // a first-page reload directly, without setOnRefresh's 100 ms delay.
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();
            }

        }

    }
}
