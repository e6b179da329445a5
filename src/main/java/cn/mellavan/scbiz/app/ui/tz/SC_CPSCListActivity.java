/*
 * Shows a paged list of production records from the server, filtered by the barcode typed into the
 * query box. Pull-down, the Enter key, the search icon, tapping the failure layer and every
 * onResume all go through setOnRefresh, which ends in updateListData. Scrolling down to the last
 * item goes through onLoadMore and ends in addListData. Both loaders share page, SCSListEntity,
 * adapter and the isLoadMore flag. A broadcast receiver registered in onCreate fills the query
 * from a scan result and reloads; onDestroy unregisters it.
 */
package cn.mellavan.scbiz.app.ui.tz;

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
import cn.mellavan.scbiz.app.common.entity.SC_CPSCListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_CPSCListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 产品生产列表
 */
@SuppressLint("NonConstantResourceId")
public class SC_CPSCListActivity extends CustomActivity {

    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Holds the list currently shown. A refresh replaces the whole object; load-more appends its
     * page's items into this object's list and then notifies the adapter.
     */
    private SC_CPSCListEntity SCSListEntity;
    private SC_CPSCListAdapter adapter;
    /**
     * Page index starts at 1. A refresh resets it to 1. Load-more adds 1 before sending and takes
     * 1 back on error or parse exception, so the same page is asked for next time. Example:
     * refresh sets page=1, load-more sends page=2, and an error sets it back to 1.
     */
    private int page = 1;
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_CPSCListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    /**
     * On Enter it hides the soft keyboard and starts a refresh. It returns false, so the EditText
     * still handles the key itself.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //隐藏软键盘
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };
    /**
     * Stops a second load-more request from starting while one is in flight. The scroll listener
     * sets it, and addListData clears it in onError and at the end of onSuccess.
     */
    private boolean isLoadMore = false;
    //RecycleView滚动监听
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records only the sign of the latest scroll delta: true when the last movement was toward
        // the end of the list.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemPosition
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
                //大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    /**
     * Created on the thread that builds the activity, so messages are handled there. Only what ==
     * 1 triggers a reload; other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlerRefresh = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };
    /**
     * Pull-to-refresh starts only when the library's default check finds the content at its top.
     * The header is released by refreshComplete in updateListData's onFinished.
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // 默认实现
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            //刷新
            setOnRefresh();
        }
    };
    /**
     * Hides the failure layer before reloading. updateListData shows it again on error or when the
     * list is empty.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            //刷新
            setOnRefresh();
        }
    };
    private CodeReceiver codeReceiver;

    /**
     * Order matters: the layout must be set before binding and injection, and the receiver is
     * registered last.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        ButterKnife.bind(this);
        initView();
        codeIF();
    }

    private void initView() {
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("产品生产列表");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");
        //========recycleView设置========
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        //设置PtrFrameLayout处理类
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header visible until refreshComplete runs after the request ends.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setHint("请输入条形码");
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        //============recycleView滚动监听===========
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SC_CPSCListActivity.this, SC_CPSCRecordActivity.class);
                startActivity(intent);
            }
        });
        // Wires the search icon only when injection found it in this layout.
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
        // Reloads every time the screen comes back to the front, including after onCreate and
        // after returning from the add screen or the scanner.
        setOnRefresh();
    }

    /**
     * 绑定数据
     */
    private void bindView() {
        // A null entity leaves the views unchanged. An empty list shows the failure layer. The
        // first non-empty result creates the adapter; later results are handed to the existing
        // adapter through clearAllData.
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                common_layout_failure.setVisibility(View.GONE);
                if (adapter == null) {
                    adapter = new SC_CPSCListAdapter(this, this, SCSListEntity.getListObject());
                    app_common_list.setAdapter(adapter);
                } else {
                    adapter.clearAllData(SCSListEntity.getListObject());
                    adapter.notifyDataSetChanged();
                }

            } else {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置刷新事件
     */
    public void setOnRefresh() {
        // Waits 100 ms, then sends what=1 to handlerRefresh so updateListData runs in
        // handleMessage. Each call schedules its own request.
        handlerRefresh.postDelayed(new Runnable() {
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
        handlerLoadMore.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 刷新列表
     */
    private void updateListData() {
        // Always requests page 1 with 10 rows. It sends the user id and key stored in shared
        // preferences and the current query text as the barcode filter.
        page = 1;
        String url = SystemConfig.URL.SC_CPSC_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid",
                SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",
                SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean ifby) {
                // On failure it shows a toast and the failure layer, and keeps the previous
                // SCSListEntity.
                Toast.makeText(SC_CPSCListActivity.this, "暂无数据，请稍候再试",
                        Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, ending the pull-to-refresh animation.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the whole list with the parsed response before binding.
                SCSListEntity = JSONHelper.getObject(result, SC_CPSCListEntity.class);
                bindView();
            }

        });
    }

    /**
     * 向集合中添加新数据
     */
    private void addListData() {
        // Moves to the next page before the request is built, so the request carries the new
        // value.
        page = page + 1;
        String url = SystemConfig.URL.SC_CPSC_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid",
                SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",
                SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {


            }

            @Override
            public void onError(Throwable ex, boolean ifby) {
                // Takes back the increment so the next load-more asks for the same page again.
                page = page - 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_CPSCListActivity.this, "暂无数据，请稍候再试",
                        Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // Appends each returned item to SCSListEntity's list. An empty page shows a "no
                // more" toast and leaves page at its increased value. Any exception, such as a
                // null entity or list, shows the same toast and takes page back by 1.
                SC_CPSCListEntity entity = JSONHelper.getObject(result, SC_CPSCListEntity.class);
                try {
                    if (entity.getListObject().size() > 0) {
                        //将集合中的数据加入总集合中
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_CPSCListActivity.this,
                                "没有更多数据了....",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_CPSCListActivity.this, "没有更多数据了....",
                            Toast.LENGTH_SHORT).show();
                    page = page - 1;
                }
                // Runs on every success path, so the adapter redraws and load-more is allowed
                // again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;

            }

            @Override
            public boolean onCache(String result) {
                // Returns false whatever checkNet reports.
                if (SystemUtils.checkNet(SC_CPSCListActivity.this, SC_CPSCListActivity.this)) {

                }
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        // A failing unregister is only logged, so super.onDestroy still runs.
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

    /**
     * Listens for the action string sent with a scan result. It must stay paired with the
     * unregister in onDestroy.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Copies the "result" extra into the query box and calls updateListData directly,
            // without the 100 ms delay that setOnRefresh adds.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();
            }
        }
    }
}
