/*
 * Lets the user search food items page by page and pick one, then hands the chosen row back by
 * broadcast. The search text comes from the "code" extra, typed input or a scanned-code broadcast.
 * setOnRefresh and onLoadMore each post a delayed message to their own Handler, which then runs
 * updateListData or addListData. updateListData restarts at page 1 and rebinds the list, while
 * addListData fetches the next page and appends it to detailEntity's rows; page, total and
 * isLoadMore are shared between the two. A tapped row is broadcast as the databean extra and the
 * activity finishes.
 */
package cn.mellavan.module.warehouse;

import android.annotation.SuppressLint;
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
import cn.mellavan.scbiz.app.common.entity.SC_FoodListEntity;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_ChooseFoodListActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;

    private SC_ChooseFoodListAdapter adapter;
    private SC_FoodListEntity spInfoEntity;
    /**
     * Holds the rows the adapter shows. Load-more appends to its row list, and row taps index into
     * it, so it must match what is on screen.
     */
    private SC_FoodListEntity detailEntity;
    private Intent intent;
    /**
     * The initial search text, read from the "code" extra in initView and copied into ed_query
     * before the first load.
     */
    private String code = "";
    /**
     * Registered in onCreate through codeIF and unregistered in onDestroy, so it receives scan
     * broadcasts for the whole life of the activity.
     */
    private CodeReceiver codeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_tools_layout);

        initView();
        codeIF();
    }

    private void initView() {
        // Fills every @ViewInject field; it must run before any of those views is touched below.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("商品列表");
        ed_query.setHint("请输入食品名称");
        intent = getIntent();
        code = intent.getStringExtra("code");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // With keep-header set, the pull header stays visible until refreshComplete is called in
        // updateListData's onFinished.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        // Puts the passed-in code in the search box, so the first request below already filters by
        // it.
        ed_query.setText(code);

        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
        iv_code.setOnClickListener(showQRClickListener);

        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // Starts the first page load without waiting for a pull gesture.
        setOnRefresh();
    }

    /**
     * Replaces the adapter whenever the response has a list, even an empty one, so no old rows stay
     * on screen.
     */
    private void bindView() {
        if (detailEntity != null) {
            if (detailEntity.getRows() != null) {
                // Keeps the server's total row count, which addListData compares with the loaded
                // row count to decide whether another page exists.
                total = detailEntity.getTotal();
                adapter = new SC_ChooseFoodListAdapter(this, this, detailEntity.getRows(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    /**
     * page is 1-based and names the last page requested; total is the server's total row count for
     * the current search.
     */
    private int page = 1, total;

    public void setOnRefresh() {
        // Both refresh paths (search icon, Enter key, pull gesture and failure tap) end up here,
        // and the actual load runs 100 ms later through handlerRefresh with message code 1.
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

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Hides the soft keyboard before searching, so the results are not covered.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it
            // normally.
            return false;
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_ChooseFoodListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Guards against overlapping page loads. It is set before the request and cleared when no
     * more pages remain or in the load-more success and error callbacks.
     */
    private boolean isLoadMore = false;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records the direction of the latest scroll step; only a downward scroll that stops at
        // the end triggers load-more.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当前屏幕所看到的子项的最后一项
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Checked only when scrolling stops. The last row must be fully visible, not just
                // partly shown.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // 数据总数
                int totalItemCount = manager.getItemCount();
                // 判断是否滑动到底部，并且是向下滑动。
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    // The flag is set before onLoadMore posts its delayed message, so repeated
                    // idle events at the bottom cannot queue a second load while one is pending.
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
            //dx水平滚动距离 >0向右滚动  <0向左滚动    dy垂直滚动距离  >0向下滚动  <0向上滚动
            if (dy > 0) {
                //向下滚动
                isSlidingToLast = true;
            } else {
                //向上滚动
                isSlidingToLast = false;
            }
        }
    };


    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows the pull-to-refresh gesture only when the list is scrolled to its top;
            // otherwise the drag scrolls the list.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the error panel before retrying; updateListData shows it again if the retry
            // also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Created during activity construction on the main thread, so handleMessage and the request it
     * starts run on the UI thread.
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

    private void updateListData() {
        // Resets paging so a new search or refresh starts again from page 1 and its count comes
        // from this response.
        total = 0;
        page = 1;
        String url = SystemConfig.URL.WAREHOUSE_REPORTING_FIND_FOOD;
        RequestParams params = new RequestParams(url);
        // The same stored userkey is sent both as the Authorization header and as a query
        // parameter.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        // The first page sends rows, page and the filter as query parameters, with the filter
        // named "mdsename". Later pages send them the same way.
        params.addParameter("rows", "10");
        params.addParameter("page", page + "");
        params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        // Filters by whatever the search box holds now, whether typed, passed in as the extra, or
        // set from a scan.
        params.addParameter("mdsename", ed_query.getText().toString());
        LogUtil.e("param", url);
        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_ChooseFoodListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Shows the tap-to-retry panel; the list keeps whatever adapter it had.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SC_FoodListEntity entity = JSONHelper.getObject(result, SC_FoodListEntity.class);
                // Only a response with a row list replaces detailEntity, as only such a response
                // replaces the adapter in bindView, so taps always index the rows shown.
                if (entity != null && entity.getRows() != null) {
                    detailEntity = entity;
                }
                bindView();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull header always retracts.
                app_common_refresh.refreshComplete();
            }
        });
    }

    private void addListData() {
        // Stops when every row the server reported is already loaded. For example, total 25 loads
        // pages of 10, 10 and 5; after the third page 25 >= 25 and no further request is sent.
        if (detailEntity.getRows().size() >= total) {
            Toast.makeText(this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
            isLoadMore = false;
        } else {
            // The page number is moved forward before the request; the error callback and the
            // catch below move it back, so a failed page is requested again next time.
            page++;
            String url = SystemConfig.URL.WAREHOUSE_REPORTING_FIND_FOOD;
            RequestParams params = new RequestParams(url);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("rows", "10");
            params.addParameter("page", page + "");
            params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

            params.addParameter("mdsename", ed_query.getText().toString());
            LogUtil.e("params", url);
            x.http().request(HttpMethod.GET, params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    page--;
                    LogUtil.e("HTTPERROR", ex.getMessage());
                    Toast.makeText(SC_ChooseFoodListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                    isLoadMore = false;
                }

                @Override
                public void onSuccess(String result) {
                    SC_FoodListEntity entity = JSONHelper.getObject(result, SC_FoodListEntity.class);
                    try {
                        // A null entity or null row list throws here, and the catch handles it the
                        // same way as a failed page.
                        if (entity.getRows().size() > 0) {
                            for (int i = 0; i < entity.getRows().size(); i++) {
                                detailEntity.getRows().add(entity.getRows().get(i));
                            }
                        } else {
                            Toast.makeText(SC_ChooseFoodListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        LogUtil.e("HTTPERROR", e.toString());
                        Toast.makeText(SC_ChooseFoodListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                        page--;
                    }
                    // The new rows were added to detailEntity's row list, which bindView gave to
                    // the adapter; this makes the list redraw to show them.
                    adapter.notifyDataSetChanged();
                    // Clears the guard only after the rows are merged, so the next scroll to the
                    // bottom can start the following page.
                    isLoadMore = false;
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            bindJson(index);
        }
    };

    /**
     * POSTs the row id with the user credentials, stores the parsed reply in spInfoEntity, then
     * completes the pick through bindJson with the same index.
     */
    private void getSPDetailData(String id, final int index) {
        String url = SystemConfig.URL.SC_GetMeMaterialDetail;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", url);
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spInfoEntity = JSONHelper.getObject(result, SC_FoodListEntity.class);
                    bindJson(index);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }


            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void bindJson(int index) {
        // index is the adapter position taken from the row's tag, so it points to the same entry
        // in detailEntity's row list.
        SC_FoodListEntity.ListObjectBean entity = detailEntity.getRows().get(index);
        Intent intent = new Intent();
        intent.setAction("cn.mellavan.scbiz.common.sc");
        // This putExtra overload needs ListObjectBean to be Serializable or Parcelable; any
        // receiver of this action reads the row back from "databean".
        intent.putExtra("databean", entity);
        sendBroadcast(intent);
        // Closes the chooser right after the broadcast, so each pick returns exactly one row.
        finish();
    }

    /**
     * 反注册，防止泄露
     */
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
        } catch (Throwable e) {
            throw e;
        }
        super.onDestroy();
    }

    /**
     * 注册广播
     */
    private void codeIF() {
        // Listens for the scan-result action; the scanned text arrives in the intent's "result"
        // extra.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly rather than through setOnRefresh, so a scan
                // reloads page 1 at once with no 100 ms delay.
                updateListData();
            }
        }
    }
}
