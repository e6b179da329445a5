/*
 * Shows a paged list of records from the SC_CPXH_LIST endpoint, ten rows per page, filtered by the
 * bill number typed in ed_query or filled in from a scan broadcast. A page-1 reload can be
 * triggered by pull-to-refresh, onResume, the Enter key, the search icon, tapping the failure
 * overlay or the broadcast. Most of these go through setOnRefresh, then handlerRefresh, then
 * updateListData. Scrolling to the bottom goes through onLoadMore, then handlerLoadMore, then
 * addListData, which appends rows to the list held in SCSListEntity. The fields page, isLoadMore,
 * SCSListEntity and adapter are shared between these paths. The toolbar's right button opens
 * SC_CPXHRecordActivity, either directly or through a wholesale/retail choice dialog.
 */
package cn.mellavan.scbiz.app.ui.tz;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import cn.mellavan.scbiz.app.common.entity.SC_CPXHListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_CPXHListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Turns off the lint check about resource ids that are not compile-time constants, for this class
 * whose view fields are bound through resource-id annotations.
 */
@SuppressLint("NonConstantResourceId")
public class SC_CPXHListActivity extends CustomActivity {

    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    // 公共部分控件
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    /**
     * Its text is sent as billno on every page request, so load-more keeps the same filter as the
     * first page.
     */
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    // 适配器
    private SC_CPXHListAdapter adapter;
    // 列表数据
    private SC_CPXHListEntity SCSListEntity;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * One-based page number. updateListData resets it to 1, and addListData increments it before
     * each request and decrements it on failure. For example, after page 1 a scroll requests page
     * 2, and if that fails page returns to 1 so the next scroll asks for page 2 again.
     */
    private int page = 1;
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    /**
     * Built once in initView by showChooseDialog and shown only from the toolbar button when
     * SystemConfig.EVN is 6.
     */
    private AlertDialog.Builder spUnitDialog;
    /**
     * 二维码按钮点击事件
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only starts the scanner and reads no result back here; the search field is filled by
            // CodeReceiver when a matching broadcast arrives.
            Intent intent = new Intent(SC_CPXHListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 搜索画面中的回车事件监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Hides the keyboard and schedules a page-1 reload; returning false lets the EditText
            // still handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };


    /**
     * 是否加载更多 正在加载更多过程中，不触发
     */
    private boolean isLoadMore = false;
    /**
     * 滑动事件监听，用以查询更多
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Records whether the latest scroll delta was downward; onScrolled sets it and
        // onScrollStateChanged reads it.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Load-more is checked only when scrolling stops. With 10 items, it fires only if item
            // 9 is fully visible and the last move was downward. The isLoadMore guard then blocks
            // further requests until addListData's callback clears it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    // 加载更多功能的代码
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
            //dx x轴移动距离，dy y轴移动距离
            if (dy > 0) {
                //大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }

    };

    /**
     * 下拉刷新监听
     */
    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pull-to-refresh is allowed only when the list content is already at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    };


    /**
     * 错误页面重新刷新功能
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The overlay is hidden before reloading; updateListData's onError shows it again if
            // the request fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before ButterKnife binding and xUtils injection in initView,
        // since both look views up in this layout.
        setContentView(R.layout.food_cy_scs_layout);
        ButterKnife.bind(this);

        initView();
        // Registers the scan-result receiver that onDestroy unregisters.
        codeIF();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Fills every @ViewInject field; it must run before any of them is touched below.
        x.view().inject(this);
        // 标题和添加按钮初始化
        ccwb_common_title_bar_tv_title.setText("产品销货列表");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");
        // 初始化列表控件
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        app_common_refresh.setEnabledNextPtrAtOnce(true);
        //更新时间
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        //这个是刷新的时候是否隐藏header，是否保持，默认false.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        // 搜索开始
        ed_query.setHint("请输入账单号");
        // 设置按钮监听
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        // 列表的监听
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // Creates spUnitDialog before the click listener below can show it.
        showChooseDialog();
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When EVN is 6 the user first picks a type in the dialog. Otherwise the record
                // screen opens directly with type "1", the same as picking the first dialog item.
                if(SystemConfig.EVN == 6){
                    spUnitDialog.show();
                }else{
                    Intent intent = new Intent(SC_CPXHListActivity.this,SC_CPXHRecordActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }

            }
        });
        // The listener is attached only when the icon view was injected.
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
        // Runs on every return to the foreground, including right after onCreate, so the list is
        // reloaded from page 1 each time, for example after coming back from the record screen.
        setOnRefresh();
    }

    /**
     * 绑定控件值
     */
    private void bindView() {
        // Nothing is bound when the first page failed to parse or has no rows list, so the list
        // keeps whatever it showed before.
        if (this.SCSListEntity != null && this.SCSListEntity.getRows() != null) {
            // The adapter is made again from each result so it holds the current rows.
            // 为适配器赋值
            adapter = new SC_CPXHListAdapter(this, this, SCSListEntity
                    .getRows(), "");
            app_common_list.setAdapter(adapter);
            common_layout_failure.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新数据
     */
    public void setOnRefresh() {
        // Waits 100 ms, then sends message 1 to handlerRefresh, which calls updateListData. Each
        // call schedules its own request, so two quick triggers make two page-1 requests.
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
     * 加载更多
     */
    public void onLoadMore() {
        // Same delay-and-message pattern as setOnRefresh, but it ends in addListData; isLoadMore
        // was already set by the scroll listener.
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
     * 刷新的Handler
     */
    private Handler handlerRefresh = new Handler() {
        // Created during field initialisation on the main thread without an explicit Looper, so
        // handleMessage, and the network calls it starts, run on that thread.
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
    /**
     * 加载更多的Handler
     */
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
     * 重新加载第一页数据
     */
    private void updateListData() {
        // A refresh always restarts from page 1. The user id and key come from shared preferences
        // and billno from the search field.
        page = 1;
        String url = SystemConfig.URL.SC_CPXH_LIST;

        RequestParams params = new RequestParams(url);
        // 添加公用参数
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("billno", ed_query.getText().toString());
        LogUtil.e("url", url);

        // On error a toast and the failure overlay are shown. onFinished ends the pull-to-refresh
        // animation whether the request succeeded or failed.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_CPXHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the whole first-page result. Its rows list is the one addListData later
                // appends to, and bindView skips binding when it is null.
                SCSListEntity = JSONHelper.getObject(result, SC_CPXHListEntity.class);
                bindView();
            }
        });
    }


    /**
     * 加载下一页数据
     */
    private void addListData() {
        // Advanced before the request so the body asks for the next page; for example, page 1
        // becomes 2.
        page += 1;
        String url = SystemConfig.URL.SC_CPXH_LIST;
        RequestParams params = new RequestParams(url);
        // 添加公用参数
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("billno", ed_query.getText().toString());
        LogUtil.e("url", url);

        // onCache returns false whatever checkNet reports, and onSuccess and onError handle the
        // result.
        x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back to the last loaded page and clears the guard so the next bottom
                // scroll retries the same page.
                page = page - 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_CPXHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
                if (SystemUtils.checkNet(SC_CPXHListActivity.this, SC_CPXHListActivity.this)) {

                }
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Rows are appended in order to SCSListEntity's rows list, the list handed to the
                // adapter in bindView. An empty page shows the no-more toast and leaves page
                // advanced.
                SC_CPXHListEntity entity = JSONHelper.getObject(result, SC_CPXHListEntity.class);
                try {
                    if (entity.getRows().size() > 0) {
                        for (int i = 0; i < entity.getRows().size(); i++) {
                            SCSListEntity.getRows().add(entity.getRows().get(i));
                        }
                    } else {
                        Toast.makeText(SC_CPXHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_CPXHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page = page - 1;

                }
                adapter.notifyDataSetChanged();
                // Clears the guard so the next scroll to the bottom can load again.
                isLoadMore = false;
            }
        });

    }

    @Override
    public void onDestroy() {
        try {
            try {
                // Unregistering is wrapped so that an exception is only printed and
                // super.onDestroy still runs.
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            throw e;
        }
        super.onDestroy();
    }

    private CodeReceiver codeReceiver;

    /**
     * The filter matches only the action "cn.mellavan.scbiz.qrcode", which onReceive checks again.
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
            // Puts the "result" extra into the search field and calls updateListData directly,
            // without setOnRefresh's 100 ms delay.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();
            }
        }
    }
    private void showChooseDialog() {
        // The list starts with item 0 checked. Picking index 0 passes type "1" and any other index
        // passes "2", and the dialog is cancelled after the record screen starts.
        String[] type = {"批发", "零售"};

        spUnitDialog = new AlertDialog.Builder(this);
        spUnitDialog.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(SC_CPXHListActivity.this,SC_CPXHRecordActivity.class);
                        if (which == 0) {
                            intent.putExtra("type","1");
                        }else{
                            intent.putExtra("type","2");
                        }
                        startActivity(intent);
                        dialog.cancel();
                    }
                });
    }
}
