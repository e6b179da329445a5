/*
 * Lists suppliers fetched by paged POST requests and hands the tapped one back by broadcast.
 * Creation reads a query code and a barcode from the launching intent, puts the code in the search
 * box and starts a refresh. Pull-to-refresh, the Enter key, the search icon and the failure view
 * all go through setOnRefresh, which reaches updateListData by way of a delayed runnable and
 * handlerRefresh. Scrolling to the bottom goes through onLoadMore and handlerLoadMore to
 * addListData, which appends the next page to detailEntity's list. A receiver registered in
 * onCreate and unregistered in onDestroy fills the search box from a code broadcast and reloads
 * page one.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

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
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.cybiz.app.common.entity.CY_WSDHGHSListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_WSDHGHSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_WSDHGHSListActivity extends CustomActivity {
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    private CY_WSDHGHSListAdapter adapter;
    @ViewInject(value = R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(value = R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(value = R.id.ed_query)
    private EditText ed_query;
    @ViewInject(value = R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(value = com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(value = com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;

    /**
     * Number of the last requested page: reset to 1 by each refresh, raised before each load-more
     * request and lowered again when that request fails.
     */
    private int page = 1;
    private Intent intent;
    /**
     * Result of the latest refresh; load-more appends to its list and item taps index into it, so
     * it is null until a refresh response has been parsed.
     */
    private CY_WSDHGHSListEntity detailEntity;
    /**
     * Both are overwritten from intent extras in initView, and getStringExtra returns null when an
     * extra is absent, replacing the empty default.
     */
    private String code = "";
    private String barcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_tools_layout);
        initView();
        // codeIF runs after initView, so the receiver is only registered once the views it writes
        // to have been injected.
        codeIF();
    }

    private void initView() {
        // Injection must come first, since every setter and listener below works on the annotated
        // fields.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("供货商列表");
        ed_query.setHint("请输入企业注册号");
        intent = getIntent();
        code = intent.getStringExtra("code");
        barcode = intent.getStringExtra("barcode");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        // Pulling down calls ptrHandler, which starts the same refresh as the other triggers.
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        // Prefilling the box makes the first request send the launching code as regno.
        ed_query.setText(code);
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // This view is looked up through a different R class, so it is null-checked before a
        // listener is set.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
        // Initial load; the list stays empty until this first refresh returns.
        setOnRefresh();
    }

    private void bindView() {
        // A null parse result leaves the current adapter and the failure view as they are.
        if (detailEntity != null) {
            // Every result with a list rebuilds the adapter, so an empty result clears the previous
            // rows.
            if (detailEntity.getListObject() != null) {
                adapter = new CY_WSDHGHSListAdapter(this, this, detailEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            // Hides any failure view left by an earlier error once a response parses.
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        }
    };
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Started with startActivity, not for a result, so no value is read back from this
            // activity directly.
            Intent intent = new Intent(CY_WSDHGHSListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Blocks overlapping load-more requests; set before onLoadMore and cleared by addListData's
     * success or error callback.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Holds the direction of the latest onScrolled call, so load-more only fires after a
        // downward scroll, not when the list merely rests at its end.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // With 10 rows loaded, totalItemCount is 10 and load-more needs item 9 fully
                // visible.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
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
                // 大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                // 小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };
    // 刷新
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A refresh may start only when the content is scrolled to its top, so pulling
            // mid-list just scrolls.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // The header stays shown until updateListData's onFinished calls refreshComplete.
            setOnRefresh();
        }
    };
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hidden before retrying; it shows again only if this request also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    /**
     * Both handlers are built on the main thread with its looper and only act on message code 1.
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
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            Intent intent = new Intent();
            intent.setAction("cn.mellavan.scbiz.common");
            // Setting the package limits delivery of the broadcast to this app.
            intent.setPackage(getPackageName());
            // The result array is ordered id, entname, regno; the id becomes a string by
            // concatenation.
            intent.putExtra("result", new String[]{"" + detailEntity.getListObject().get(index).getId(), detailEntity.getListObject().get(index).getEntname(), detailEntity.getListObject().get(index).getRegno()});
            sendBroadcast(intent);
            finish();
        }
    };

    public void setOnRefresh() {
        // The 100 ms delay plus the message hop makes the refresh run on a later main-thread turn,
        // never inside the caller; several quick triggers each still send their own request.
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
        // Same two-step hop as setOnRefresh, ending in addListData.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 更新列表数据
     */
    private void updateListData() {
        // Resetting page here makes the next load-more ask for page 2.
        page = 1;
        String url = SystemConfig.URL.CY_WSDH_GHS_LIST;
        RequestParams params = new RequestParams(url);
        // Page size is fixed at 10, and addListData sends the same size so pages line up.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", +page + "");
        // Credentials are read from shared preferences on every request rather than cached in this
        // activity.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // regno is whatever the search box holds now, which may differ from the launching code
        // after typing or a scan.
        params.addBodyParameter("regno", ed_query.getText().toString());
        // Load-more requests send the same barcode, so later pages match this query.
        params.addBodyParameter("barcode", barcode);
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The previous result is replaced, not merged, even when the new one is null.
                detailEntity = JSONHelper.getObject(result, CY_WSDHGHSListEntity.class);
                bindView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_WSDHGHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // The failure view stays until tapped, which hides it and retries.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success or error alike, so the pull header does not stay open.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * 添加数据到列表
     */
    private void addListData() {
        // Increments before sending: from page 1 the first load-more asks for page 2.
        page++;
        String url = SystemConfig.URL.CY_WSDH_GHS_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", +page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", ed_query.getText().toString());
        params.addBodyParameter("barcode", barcode);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CY_WSDHGHSListEntity entity = JSONHelper.getObject(result, CY_WSDHGHSListEntity.class);

                try {
                    // A null entity or list throws into the catch block, which shows the same
                    // toast and rolls page back. An empty page keeps its number: if page 4 comes
                    // back empty, the next scroll asks for page 5.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            detailEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_WSDHGHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_WSDHGHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // adapter and detailEntity are only set once a refresh has returned a list. A
                // load-more before that throws here or inside the loop.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment, so a failed page 3 leaves page at 2 and the next scroll
                // requests 3 again.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_WSDHGHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
                if (SystemUtils.checkNet(CY_WSDHGHSListActivity.this, CY_WSDHGHSListActivity.this)) {
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            try {
                // unregisterReceiver throws if the receiver is not registered; catching it lets
                // super.onDestroy still run.
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
        super.onDestroy();
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Other actions are only logged.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly rather than setOnRefresh, so the new code is
                // queried at once without the 100 ms delay.
                updateListData();
            }
        }
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        // Registered here in onCreate and paired with unregisterReceiver in onDestroy.
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Assigned in codeIF; onDestroy unregisters this same instance.
     */
    private CodeReceiver codeReceiver;
}
