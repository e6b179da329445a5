/*
 * Shows a paged, pull-to-refresh list of online orders, fetched by POST from
 * SystemConfig.URL.CY_WSDH at ten rows per page and filtered by the accounttype taken from the
 * launching Intent. A full reload resets page to 1, replaces the stored entity and rebuilds the
 * adapter. It runs through setOnRefresh on every onResume, on a pull-down and on a tap of the
 * failure layout, and runs directly when the update broadcast arrives. Scrolling to the bottom
 * while moving downward runs onLoadMore, which fetches the next page and appends its rows into the
 * same list the adapter already holds. The isLoadMore flag keeps only one next-page request
 * pending at a time.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.LT_WSDHListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_WSDHListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LT_WSDHListActivity extends CustomActivity {
    /**
     * Parsed result of the last first-page load. Its list object is the adapter's backing list,
     * and load-more appends into it in place before notifying the adapter.
     */
    private LT_WSDHListEntity SCSListEntity;
    private LT_WSDHListAdapter adapter;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    //页码
    private int page = 1;
    /**
     * Overwritten in initView with the Intent extra. It is sent with every request and passed to
     * the adapter.
     */
    private String accounttype = "1";
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    private String title = "";
    /**
     * Set true just before a next-page request and cleared in that request's onSuccess or onError,
     * so bottom scrolls made while a request is pending start nothing.
     */
    private boolean isLoadMore = false;
    private UpdateReceiver updateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_wsdh_layout);
        // Registers the update receiver for the lifetime of the activity. onDestroy unregisters
        // it.
        updateIF();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one each time the activity comes to the foreground, including first start
        // and the return from the record screen opened by the toolbar button.
        setOnRefresh();
    }

    private void initView() {
        // Must run before any @ViewInject field is used, because those fields stay null until
        // injection.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("网上订货");
        accounttype = getIntent().getStringExtra("accounttype");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LT_WSDHListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header shown until refreshComplete is called in updateListData's onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LT_WSDHListActivity.this, LT_WSDHRecordActivity.class);
                startActivity(intent);
            }
        });


    }

    private void bindView() {
        // When no entity has been parsed yet, the current list and failure view are left as they
        // are.
        if (SCSListEntity != null) {
            // An empty result also replaces the previous adapter, so the list is cleared
            // when the server returns no rows.
            if (SCSListEntity.getListObject() != null) {
                //创建adapter
                adapter = new LT_WSDHListAdapter(this, this, SCSListEntity.getListObject(), accounttype);
                //展示界面
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records whether the most recent scroll delta moved the content downward. It is written
        // in onScrolled and read when scrolling stops.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: with 10 items, the last fully visible position 9 equals 10 - 1, so
                // load-more fires only if the last onScrolled had dy > 0. A list shorter than the
                // screen produces no positive dy and so never loads more.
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
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows the pull gesture only when the list cannot scroll further up, so it does not
            // compete with normal scrolling.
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
            // Hides the failure layout before retrying. updateListData's onError shows it again if
            // the retry fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();

        }
    };

    /**
     * Created with no Looper argument, so it binds to the main thread that constructs the
     * activity, and its what == 1 messages run there.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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

    /**
     * 下拉刷新
     */
    public void setOnRefresh() {
        // Waits 100 ms, then sends what == 1 back to the same handler, so updateListData starts
        // from handleMessage on the main thread. Each call schedules its own reload, even when
        // calls come in quick succession.
        handlerRefresh.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 加载更多
     */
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
        // Resets paging so that the next load-more asks for page 2.
        page = 1;
        String url = SystemConfig.URL.CY_WSDH;

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("accounttype", accounttype);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);
                // Replacing the entity drops any rows that load-more appended, and bindView then
                // builds a fresh adapter on the new list.
                SCSListEntity = JSONHelper.getObject(result, LT_WSDHListEntity.class);
                bindView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_WSDHListActivity.this,
                        "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Reveals the tap-to-retry layout. Its click listener hides it again and reloads.
                common_layout_failure.setVisibility(View.VISIBLE);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel, so the pull header is released in
                // every case.
                app_common_refresh.refreshComplete();

            }
        });
    }

    private void addListData() {
        // The page number is advanced before the request. Example: after a fresh load page goes 1
        // → 2; an error sets it back to 1, so the next bottom scroll asks for page 2 again.
        page = page + 1;
        String url = SystemConfig.URL.CY_WSDH;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("accounttype", accounttype);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(LT_WSDHListActivity.this, LT_WSDHListActivity.this)) ;
                // Returning false tells xUtils not to use the cached response, so the network
                // result is what gets delivered.
                return false;
            }


            @Override
            public void onSuccess(String result) {
                LT_WSDHListEntity obj = JSONHelper.getObject(result, LT_WSDHListEntity.class);
                try {
                    // An empty page shows the end message and leaves page at its advanced value.
                    // An exception thrown while reading the result rolls page back by one instead.
                    if (obj.getListObject().size() > 0) {
                        for (int i = 0; i < obj.getListObject().size(); i++) {
                            //添加数据
                            SCSListEntity.getListObject().add(obj.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(LT_WSDHListActivity.this,
                                "没有更多数据了....", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_WSDHListActivity.this,
                            "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page = page - 1;
                }
                //刷新数据
                adapter.notifyDataSetChanged();
                // Cleared only after the adapter has been notified, so the next bottom scroll can
                // request another page.
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment from the start of addListData so that a later attempt
                // requests the same page.
                page = page - 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_WSDHListActivity.this,
                        "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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

    private void updateIF() {
        updateReceiver = new UpdateReceiver();
        IntentFilter filter = new IntentFilter();
        // Must match the action the sender broadcasts, or onReceive never runs.
        filter.addAction("cn.mellavan.scbiz.update");
        registerReceiver(updateReceiver, filter);

    }

    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Reloads immediately, skipping the 100 ms handler delay that setOnRefresh uses.
            if (intent.getAction().equals("cn.mellavan.scbiz.update")) {
                //界面更新
                updateListData();

            }

        }

    }

    @Override
    public void onDestroy() {
        //在这里防止报错
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the call is wrapped to let super.onDestroy still run.
            unregisterReceiver(updateReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }
}
