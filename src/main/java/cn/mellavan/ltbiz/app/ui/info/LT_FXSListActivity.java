/*
 * Shows a paged list of distributors, ten rows per page, fetched by POST from
 * SystemConfig.URL.GetDistributors and filtered by the query field's text. updateListData resets
 * page to 1 and replaces SCSListEntity. It runs through setOnRefresh from onResume,
 * pull-to-refresh, the Enter key, the search icon and the failure layout, or directly on a scan
 * broadcast. Scrolling down to the last row calls onLoadMore, and addListData then appends the
 * next page into the same list. isLoadMore blocks a second load until the first one finishes. The
 * wording and the add target depend on SystemConfig.EVN.
 */
package cn.mellavan.ltbiz.app.ui.info;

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

import butterknife.ButterKnife;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_FXSListAdapter;
import cn.mellavan.ningxia.activity.NX_FXSRecordActivity;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback.CacheCallback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 分销商列表
 */

@SuppressLint("NonConstantResourceId")
public class LT_FXSListActivity extends CustomActivity {
    /**
     * These fields are filled by x.view().inject(this) in initView, so none of them may be used
     * before that call.
     */
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * This id comes from a different R class. The icon is null-checked in initView before use, so
     * the layout may leave it out.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    /**
     * Holds the first page's result. Load-more appends into its list, and a reload replaces the
     * whole object.
     */
    private LT_SCSListEntity SCSListEntity;
    /**
     * Page number last requested. A reload resets it to 1, each load-more raises it before
     * sending, and a failed load-more lowers it again.
     */
    private int page = 1;
    private LT_FXSListAdapter adapter;
    /**
     * Bound to the same id as ed_query, so both fields refer to one EditText.
     */
    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;
    private CodeReceiver codeReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        ButterKnife.bind(this);
        initView();
        // The receiver is registered after the views exist, because onReceive writes into the
        // query field.
        codeIF();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume covers both the first display and a return from the add screen,
        // and each reload starts again from page 1.
        setOnRefresh();
    }

    private void initView() {
        x.view().inject(this);
        // EVN values 3, 4 and 5 select the channel-registration title and hint. Any other value
        // keeps the distributor-list title and the hint set in the layout.
        if (SystemConfig.EVN == 3||SystemConfig.EVN == 4||SystemConfig.EVN == 5){
            ccwb_common_title_bar_tv_title.setText("销售渠道备案");
            ed_query.setHint("请输入企业名称/注册号");
        }else{
            ccwb_common_title_bar_tv_title.setText("分销商列表");
        }
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);

        app_common_refresh.setPtrHandler(ptrHandler);
        // The header stays visible during a refresh until refreshComplete is called in
        // updateListData's onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same EVN test as the title. Values 3 to 5 open NX_FXSRecordActivity
                // with isAdd set to true, and other values open LT_FXSRecordActivity without
                // extras.
                if (SystemConfig.EVN == 3||SystemConfig.EVN == 4||SystemConfig.EVN == 5){
                    Intent intent = new Intent(LT_FXSListActivity.this, NX_FXSRecordActivity.class);
                    intent.putExtra("isAdd",true);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(LT_FXSListActivity.this, LT_FXSRecordActivity.class);
                    startActivity(intent);
                }
            }
        });
        if(food_img_icon_search!=null){
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
    }
    /**
     * A null response or null list shows the failure layout; any other list, even an empty one,
     * hides it and replaces the adapter, so no previous rows remain visible.
     */
    private void bindView() {
        if(SCSListEntity!=null&&SCSListEntity.getListObject()!=null){
            adapter = new LT_FXSListAdapter(this, this,SCSListEntity.getListObject());
            app_common_list.setAdapter(adapter);
            common_layout_failure.setVisibility(View.GONE);
        }else{
            common_layout_failure.setVisibility(View.VISIBLE);
        }

    }

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the scanner screen. The search text changes only when a matching broadcast
            // reaches CodeReceiver.
            Intent intent = new Intent(LT_FXSListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The listener returns false so the key event is still passed on.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Hides the soft keyboard before the reload is scheduled, so the results are not
                // covered by it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(LT_FXSListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };
    /**
     * True while a load-more request is in flight. The scroll listener sets it, and addListData
     * clears it in onError and at the end of onSuccess.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records whether the latest scroll moved down, so that stopping at the bottom after an
        // upward or zero scroll does not load more.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemposition
                int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                int itemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    // Example: with 20 rows loaded, stopping after a downward scroll with position
                    // 19 fully visible starts one load. Later stops at the bottom are ignored
                    // until isLoadMore is cleared.
                    if (!isLoadMore) {
                        isLoadMore = true;
                        LT_FXSListActivity.this.onLoadMore();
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

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pull-to-refresh may start only when the list content is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            LT_FXSListActivity.this.setOnRefresh();
        }
    };
    /*************************************************************************
     * 错误提示加载
     ************************************************************************/
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The failure layout is hidden first, so the reload's outcome decides whether it
            // appears again.
            common_layout_failure.setVisibility(View.GONE);
            LT_FXSListActivity.this.setOnRefresh();
        }
    };

    /**
     * Waits 100 ms and then sends message 1 to handlerRefresh, which calls updateListData. Calls
     * made close together each produce their own request.
     */
    public void setOnRefresh() {
        handlerRefresh.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /**
     * Created as a field while the activity is being constructed on the main thread, so it uses
     * the main looper and its handling code may touch views.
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

    /**
     * Follows the same 100 ms delay and message pattern as setOnRefresh, but the message goes to
     * handlerLoadMore and then addListData.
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
        // A reload always starts at page 1, so pages loaded by scrolling are dropped when the new
        // result replaces SCSListEntity.
        page = 1;
        String url = SystemConfig.URL.GetDistributors;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        // userid and userkey are read from shared preferences again on each request.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The query text goes as both regno and entname, here and in load-more, so every page
        // belongs to the same result set.
        params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());
        params.addBodyParameter("entname", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("url", url);

        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_FXSListActivity.this,
                        "暂无数据，请稍候再试", Toast.LENGTH_SHORT)
                        .show();
                ex.printStackTrace();
                // An error shows the failure layout, but the current adapter and its rows stay in
                // place because bindView is not called.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull-to-refresh header is released
                // either way.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The parsed result goes straight to bindView, which shows the failure layout when
                // the entity or its list is null.
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindView();
            }
        });
    }

    private void addListData() {
        // The page is raised before the request, so the first load-more after a reload asks for
        // page 2.
        page++;
        String url = SystemConfig.URL.GetDistributors;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());
        params.addBodyParameter("entname", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means the cached copy is not accepted as the result, so the
                // request still goes to the network.
                if (SystemUtils.checkNet(LT_FXSListActivity.this, LT_FXSListActivity.this)) {

                }
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoing the increment makes the next bottom scroll ask for the same page again,
                // and clearing isLoadMore below allows that retry.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_FXSListActivity.this,
                        "暂无数据，请稍候再试", Toast.LENGTH_SHORT)
                        .show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    // New rows are appended one by one to the list held by SCSListEntity, which is
                    // the list passed to the adapter in bindView. An empty page only shows a toast
                    // and leaves page raised.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(LT_FXSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A null entity or list from parsing, or a null SCSListEntity, ends up here.
                    // It is reported as no more data, and the page step is undone.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_FXSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // adapter is null if the first page failed.
                adapter.notifyDataSetChanged();
                // Cleared only after the adapter update, so the next bottom scroll can start
                // another load.
                isLoadMore = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws when the receiver is not registered. Catching that lets
            // super.onDestroy still run.
            unregisterReceiver(codeReceiver);//取消注册
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    // 接收扫码结果的广播
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only the scan action is handled. The scanned text becomes the query, and the list
            // reloads at once, without the 100 ms delay that setOnRefresh adds.
            if(intent.getAction().equals("cn.mellavan.scbiz.qrcode")){
                String code = intent.getStringExtra("result");
                food_sc_jh_edt_code.setText(code);
                updateListData();
            }
        }
    }
    private void codeIF() {
        // Registered in onCreate and kept until onDestroy, so scan results still arrive while the
        // activity is paused.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }
}
