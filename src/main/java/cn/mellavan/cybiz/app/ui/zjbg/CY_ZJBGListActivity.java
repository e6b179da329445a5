/*
 * Shows a server-side list of records, ten per page, that can be filtered by a barcode typed into
 * the query field or delivered by a broadcast. Every full reload goes through setOnRefresh, which
 * after a short delay runs updateListData: page 1 is fetched, the response replaces SCSListEntity,
 * and bindView builds a new adapter. Reloads come from onResume, pull-to-refresh, the Enter key,
 * the search icon, a tap on the failure layout and the barcode broadcast. Reaching the bottom
 * while scrolling down runs onLoadMore, then addListData, which appends the next page to
 * SCSListEntity's list. The isLoadMore flag keeps one load-more in flight at a time.
 */
package cn.mellavan.cybiz.app.ui.zjbg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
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
import cn.mellavan.cybiz.app.common.entity.CY_ZJBGListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJBGListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 合格证明列表，支持按条形码查询
 */
public class CY_ZJBGListActivity extends CustomActivity {

    /**
     * These view fields stay null until x.view().inject(this) runs at the start of initView, so
     * nothing may touch them before onCreate has reached that call.
     */
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr = null;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list = null;

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh = null;

    @ViewInject(R.id.ed_query)
    private EditText ed_query = null;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title = null;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load = null;

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure = null;

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn = null;

    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right = null;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv = null;
    /**
     * The 1-based page number sent to the server. updateListData resets it to 1, addListData
     * raises it before each request and lowers it again when a load-more fails.
     */
    private int page = 1;
    /**
     * Holds the latest full-refresh response. addListData appends into this entity's list, so a
     * load-more relies on an earlier refresh having filled it.
     */
    private CY_ZJBGListEntity SCSListEntity = null;
    /**
     * Replaced by a new adapter on every non-empty bindView. addListData calls
     * notifyDataSetChanged on it.
     */
    private CY_ZJBGListAdapter adapter;


    /**
     * These three are injected with ids from a different R class. Only the search icon is
     * null-checked before use in initView.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code = null;

    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code = null;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search = null;

    /**
     * 点击扫描操作
     */
    private OnClickListener showQRClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            //扫描
            checkCamera();
        }
    };

    /**
     * 键盘监听
     */
    private OnKeyListener searchKeyListener = new OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key code is checked, not the event's action, so any Enter key event passed
            // to this listener hides the keyboard and schedules a reload.
            if (keyCode == event.KEYCODE_ENTER) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the window token of whichever view currently has
                // focus.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false leaves the key event unconsumed, so the EditText still receives it
            // as usual.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run after setContentView so injection can find the views. The broadcast
        // receiver is registered afterwards and is unregistered in onDestroy.
        super.onCreate(savedInstanceState);
        // 设置界面
        setContentView(R.layout.food_cy_scs_layout);
        //初始化界面
        initView();
        //注册
        codeIF();
    }


    /**
     * 初始化众控件
     */
    private void initView() {
        // Injection must come first, because every statement below dereferences injected fields.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("合格证明");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        ed_query.setHint("请输入条形码");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CY_ZJBGListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // With the header kept during refresh, the spinner stays visible until updateListData's
        // onFinished calls refreshComplete.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(CY_ZJBGListActivity.this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        // Enter in the query field, the scan icon, list scrolling and a tap on the failure layout
        // are all wired here to the listeners declared above.
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);

        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }

        // Opens the record screen. When the user returns, onResume reloads the list.
        toolbar_right_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_ZJBGListActivity.this, CY_ZJBGRecordActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display after onCreate, so the initial load
        // starts here too.
        setOnRefresh();
    }

    /**
     * 绑定列表数据，无数据时显示失败布局
     */
    private void bindView() {
        // A null response, a null list or an empty list all show the failure layout. The previous
        // adapter, if any, stays attached to the RecyclerView.
        if (SCSListEntity == null || SCSListEntity.getListObject() == null || SCSListEntity.getListObject().size() <= 0) {
            common_layout_failure.setVisibility(View.VISIBLE);
        } else {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new CY_ZJBGListAdapter(this, CY_ZJBGListActivity.this, SCSListEntity.getListObject(), "");
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    /**
     * Set by the scroll listener before onLoadMore. It is cleared only in addListData's success
     * and error callbacks, so further bottom scrolls are ignored until one of them runs.
     */
    private boolean isLoadMore = false;

    /**
     * 列表滑动到底部时加载更多
     */
    private OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records whether the latest onScrolled delta moved toward the end of the list. It is read
        // when scrolling stops.
        boolean isSlidingToLast = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当前状态为停止滑动
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: with 10 items, a last fully visible index of 9 equals 10 - 1. If the
                // last scroll had dy > 0, a load-more starts.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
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
            //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示，正在向上滑动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向下滑动
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pulling is allowed only when the content cannot scroll further up, so
            // pull-to-refresh starts only from the top of the list.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    private OnClickListener failureClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The failure layout is hidden before retrying. bindView shows it again if the reload
            // is still empty.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Both handlers are created without a Looper while the activity is being constructed, so they
     * deliver their messages on that thread. Only what == 1 is acted on.
     */
    private Handler handlerRefresh = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }
        }
    };
    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };

    public void setOnRefresh() {
        // After about 100 ms the runnable sends a what = 1 message to the same handler, which then
        // calls updateListData on the handler's thread. Every call schedules its own request, even
        // if calls come close together.
        handlerRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    public void onLoadMore() {
        handlerLoadMore.postDelayed(new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    private void updateListData() {
        // Resetting to 1 means the next load-more asks for page 2.
        page = 1;
        String url = SystemConfig.URL.CY_ZJBG;
        RequestParams params = new RequestParams(url);
        // The page size of 10 is sent as text. The barcode filter is the query field's current
        // text, which may be empty.
        params.addBodyParameter("rows", 10 + "");
        params.addBodyParameter("page", page + "");
        // The credentials come from shared preferences under "userid" and "userkey".
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // The parsed response is stored in the shared field before it is checked. Any
                    // exception during parsing or binding is caught and printed, and no error UI
                    // is shown.
                    SCSListEntity = JSONHelper.getObject(result, CY_ZJBGListEntity.class);

                    // For the "usertimeout" error message, the login screen is opened and a toast
                    // is shown before CustomApplication.manager.exit() is called. bindView still
                    // runs afterwards.
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        Intent intent = new Intent(CY_ZJBGListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_ZJBGListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure, a toast is shown and the failure layout becomes visible.
                // The list itself is left unchanged.
                Toast.makeText(CY_ZJBGListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the pull-to-refresh header is
                // always released.
                app_common_refresh.refreshComplete();
            }
        });
    }


    private void addListData() {

        // The page is raised before the request. Example: after a refresh, page 1 becomes 2 and
        // page 2 is requested. If the request fails, it goes back to 1, so the next attempt asks
        // for page 2 again.
        page += 1;

        String url = SystemConfig.URL.CY_ZJBG;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", 10 + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());

        LogUtil.e("url", url);

        // A CacheCallback is used here, unlike the CommonCallback in updateListData. This adds the
        // onCache hook below.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // The response is parsed outside the try block below.
                CY_ZJBGListEntity entity = JSONHelper.getObject(result, CY_ZJBGListEntity.class);

                try {
                    // Each item of the new page is appended, in order, to the list held by
                    // SCSListEntity. A page with no items only shows the no-more-data toast.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_ZJBGListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // If appending throws, for example because the list is null, the same
                    // no-more-data toast is shown and the page number is rolled back.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_ZJBGListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page -= 1;
                }

                // The adapter is notified on every success, and the guard is cleared so the next
                // bottom scroll can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The page is rolled back and the guard cleared, so the next bottom scroll retries
                // the same page.
                page -= 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_ZJBGListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(CY_ZJBGListActivity.this, CY_ZJBGListActivity.this)) {
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * 注销
     */
    @Override
    public void onDestroy() {
        // Unregistering inside try/catch keeps an exception here, such as the receiver not being
        // registered, from skipping super.onDestroy.
        try {
            try {
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
        super.onDestroy();
    }

    private CodeReceiver codeReceiver;

    /**
     * 注册
     */
    private void codeIF() {
        //第一步
        codeReceiver = new CodeReceiver();
        //第二步
        //生成一个IntentFilter 用于过滤换转
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver, and onReceive checks for the same
        // string again.
        filter.addAction("cn.mellavan.scbiz.qrcode");
        //第三步
        registerReceiver(codeReceiver, filter);  //注册
    }

    /**
     * 条码广播
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The barcode from the "result" extra is put into the query field, then updateListData
            // is called directly, without the 100 ms delay that setOnRefresh adds.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();
            }
        }
    }
}
