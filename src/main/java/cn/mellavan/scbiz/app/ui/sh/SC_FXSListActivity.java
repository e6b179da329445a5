/*
 * Shows a paged list of distributors fetched from the server, filtered by an optional business
 * registration number typed in or taken from a QR scan. Pull-to-refresh, the Enter key, the search
 * icon, the failure view and each onResume all go through setOnRefresh, which reaches
 * updateListData on the main thread after a 100 ms delay. Scrolling down to the last row goes
 * through onLoadMore to addListData, which fetches the next page and appends it to the list in
 * SCSListEntity. A broadcast receiver registered in onCreate and unregistered in onDestroy fills
 * both search fields with a scanned code and reloads page 1. The page, isLoadMore and
 * SCSListEntity fields are shared between the refresh and load-more paths.
 */
package cn.mellavan.scbiz.app.ui.sh;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.scbiz.app.common.entity.SC_GHSListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_FXSListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Views come from two injectors: ButterKnife binds the toolbar button, and xUtils injects every
 * field marked with ViewInject.
 */
public class SC_FXSListActivity extends CustomActivity {
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    /**
     * Bound by ButterKnife.bind in onCreate, so it is usable before xUtils injection runs.
     */
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    @ViewInject(R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    private SC_FXSListAdapter adapter;
    /**
     * Holds the last page-1 response; addListData appends later pages to its list, so load-more
     * needs a prior successful refresh.
     */
    private SC_GHSListEntity SCSListEntity;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;

    /**
     * One-based page number sent to the server, with 10 rows per page; reset to 1 on refresh and
     * raised by load-more.
     */
    private int page = 1;

    /**
     * Opens the scanner screen; scanned results reach this activity through codeReceiver, which
     * listens for the QR-code action.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_FXSListActivity.this,CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key code is checked, not the key action, and false is returned, so the
            // field still handles the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the focused view before starting
                // the reload.
                manager.hideSoftInputFromWindow(SC_FXSListActivity
                        .this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };

    /**
     * Guards against overlapping load-more requests: set before onLoadMore and cleared in
     * addListData's onError and onSuccess.
     */
    private boolean isLoadMore = false;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Tracks the direction of the latest scroll step, so reaching the bottom only loads more
        // when the list was moving down.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                         int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager
                        .findLastCompletelyVisibleItemPosition();
                // Example: with 10 items the last index is 9, so more are loaded only when item 9
                // is fully visible, the list has stopped and the last dy was positive.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    // 加载更多功能的代码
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
            // dy>0 表示向下滑动
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }

        }
    };

    // 列表下拉刷新
    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                         View header) {
            // Pull-to-refresh is allowed only when the content can no longer scroll up, which is
            // the library's default check.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                    header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }

    };


    /**
     * 初始化方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        // ButterKnife must bind before initView, because initView sets text and a listener on
        // toolbarRightBtn.
        ButterKnife.bind(this);
        initView();
        codeIF();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, such as coming back from the add
        // screen, so the list is always reloaded from page 1.
        setOnRefresh();
    }

    private void initView() {
        // xUtils injection must run before any ViewInject field is used below.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("分销商列表");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // Keeps the header shown while the request runs; refreshComplete in updateListData's
        // onFinished hides it again.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        // Both search fields get the same hint and Enter handling; updateListData reads ed_query
        // first.
        food_sc_jh_edt_code.setHint("请输入营业注册号");
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        ed_query.setHint("请输入营业注册号");
        ed_query.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-distributor screen; onResume reloads the list on return.
                Intent intent = new Intent(SC_FXSListActivity.this, SC_FXSRecordActivity.class);
                startActivity(intent);
            }
        });
        // Wired only when injection found this view, so a layout without it does not fail here.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
    }


    /**
     * 刷新列表数据
     */
    private void bindView() {
        // A response with an empty list still replaces the adapter, so old rows do not stay on
        // screen.
        if (SCSListEntity != null) {
            // A null list keeps the previous adapter, but the failure layout is still hidden
            // because a response was parsed.
            if (SCSListEntity.getListObject() != null) {
                adapter = new SC_FXSListAdapter(this, this, SCSListEntity.getListObject());
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);

        }
    }

    /**
     * A no-arg Handler created with the activity runs handleMessage on the main thread, so the
     * network calls and view updates below start there.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /**
                 * 刷新数据
                 */
                case 1:
                    updateListData();
                    break;

            }
        }
    };

    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /**
                 * 加载更多数据
                 */
                case 1:
                    addListData();
                    break;

            }
        }
    };

    public void setOnRefresh() {
        // Waits 100 ms, then sends message 1 to the same handler, which calls updateListData.
        handlerRefresh.postDelayed(new Runnable() {

            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    public void onLoadMore() {
        handlerLoadMore.postDelayed(new Runnable() {

            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    private void updateListData() {
        // A refresh always starts over at page 1 and replaces the whole list rather than
        // appending.
        page = 1;
        String url = SystemConfig.URL.SC_GetDistributors;

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", Integer.toString(page));
        params.addBodyParameter("userid",
                SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",
                SystemUtils.getSharedPreferences(this, "userkey"));
        // ed_query takes priority: if both fields hold text, only ed_query is sent as regno, and
        // if both are empty no regno filter is sent.
        if (ed_query.getText().toString().length() != 0) {
            params.addBodyParameter("regno",
                    ed_query.getText().toString());
        } else if (food_sc_jh_edt_code.getText().toString().length() != 0) {
            params.addBodyParameter("regno",
                    food_sc_jh_edt_code.getText().toString());

        }

        LogUtil.e("param", params.toString());

        LogUtil.e("url", url);
        x.http().post(params,
                new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException ex) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // On failure the old rows stay, and the failure layout is shown so a tap
                        // can retry through failureClickListener.
                        Toast.makeText(SC_FXSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                        common_layout_failure.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        // Called after either success or error, so the pull-to-refresh header
                        // always closes.
                        app_common_refresh.refreshComplete();
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        // Replaces the previous result; bindView then rebuilds the adapter from
                        // it.
                        SCSListEntity = JSONHelper.getObject(result,
                                SC_GHSListEntity.class);
                        bindView();
                    }

                });
    }

    private void addListData() {
        // Raised before the request; both error paths step it back. For example, page 2 fails and
        // returns to 1, so the next scroll asks for 2 again.
        page++;
        String url = SystemConfig.URL.SC_GetDistributors;

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", Integer.toString(page));
        params.addBodyParameter("userid",
                SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",
                SystemUtils.getSharedPreferences(this, "userkey"));

        if (ed_query.getText().toString().length() != 0) {
            params.addBodyParameter("regno",
                    ed_query.getText().toString());
        } else if (food_sc_jh_edt_code.getText().toString().length() != 0) {
            params.addBodyParameter("regno",
                    food_sc_jh_edt_code.getText().toString());

        }
        LogUtil.e("url", url);
        // A CacheCallback is used here, unlike the refresh, so onCache is called whenever a cached
        // response exists.
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public void onCancelled(CancelledException ex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment and clears isLoadMore so a later scroll can retry the same
                // page.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_FXSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                // 缓存结果从不使用
                SystemUtils.checkNet(SC_FXSListActivity.this,SC_FXSListActivity.this);
                return false;
            }

            @Override
            public void onSuccess(String result) {
                SC_GHSListEntity entity = JSONHelper.getObject(result,
                        SC_GHSListEntity.class);
                try {
                    // An empty page shows a no-more-data toast and leaves page at its raised
                    // value.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Rows are appended to the list held by SCSListEntity, keeping earlier
                            // pages above them.
                            SCSListEntity.getListObject().add(
                                    entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_FXSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // Any exception, such as a null parse result or missing list, is treated as no
                    // more data and rolls page back.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_FXSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;

                }

                // Redraws the list after appending and then clears the guard so the next
                // bottom-scroll can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;

            }
        });
    }


    /**
     * Hides the failure layout and retries page 1 through the same delayed path as
     * pull-to-refresh.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    @Override
    public void onDestroy() {
        try{
            try{
                // Pairs with registerReceiver in codeIF; an exception during unregistering is only
                // printed, and super.onDestroy still runs.
                unregisterReceiver(codeReceiver);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }catch(Throwable defaultExceptionHandler){
            throw defaultExceptionHandler;
        }
        super.onDestroy();
    }

    private void codeIF() {
        // Registered in onCreate so scans made from CaptureActivity are received while this
        // activity exists.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private CodeReceiver codeReceiver;

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Both search fields get the code, so updateListData sends it as regno through
            // ed_query; the reload runs at once, without the 100 ms delay.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_jh_edt_code.setText(code);
                ed_query.setText(code);
                updateListData();
            }
        }
    }

}
