/*
 * Shows a searchable, paged list of entries taken from the GetCeEnterinfo endpoint in a
 * pull-to-refresh RecyclerView. A refresh asks for page 1 and replaces the whole list. It runs on
 * every resume, on pull, on Enter, on the search icon and on a QR broadcast. Scrolling down to the
 * last item asks for the next page and appends it. Both paths go through a 100 ms delayed post and
 * a Handler message before the request is sent. They share the page counter, the parsed entity and
 * the adapter, and isLoadMore keeps a second load-more from starting while one is in flight.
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
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SCSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LT_SCSListActivity extends CustomActivity {

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Uses the R class of another package, and initView checks this field for null before
     * attaching a listener.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    /**
     * Holds the latest page-1 result, and load-more appends into its list. It stays null until the
     * first refresh succeeds, and bindView then shows the failure layout.
     */
    private LT_SCSListEntity SCSListEntity;

    /**
     * Read from the "frominflow" extra, false when absent, and handed to each new adapter through
     * setFrom.
     */
    private boolean fromInflow;

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout mCommonTitleBarLayoutRight;

    //数据填充Adapter
    private LT_SCSListAdapter adapter;

    /**
     * One-based page number. A refresh resets it to 1, each load-more increments it before
     * sending, and a failed load-more steps it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.food_lt_scs_layout);

        // The layout must be set before ButterKnife and the xUtils injection in initView can find
        // the views.
        ButterKnife.bind(this);

        fromInflow = getIntent().getBooleanExtra("frominflow", false);

        initView();

        // Registers the QR receiver that onDestroy unregisters.
        codeIF();//注册二维码收信器
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this loads the first page initially and reloads it
        // after returning from the add screen.
        setOnRefresh();
    }

    private void initView() {
        x.view().inject(this);

        // EVN values 3, 4 and 5 pick the second title and a search hint. Any other value keeps the
        // other title and the layout's own hint.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4|| SystemConfig.EVN == 5) {
            ccwb_common_title_bar_tv_title.setText("首站企业备案");
            food_sc_jh_edt_code.setHint("请输入企业名称/注册号");
        } else {
            ccwb_common_title_bar_tv_title.setText("生产商列表");
        }

        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh setup: the header stays visible while loading, and onRefreshBegin in
        // ptrHandler starts the reload.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        //搜索键的监听
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);

        app_common_img_qr.setOnClickListener(showQRClickListener);//二维码的监听

        app_common_list.addOnScrollListener(onScrollListener);//加载更多


        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LT_SCSListActivity.this, LT_SCSRecordActivity.class);
                startActivity(intent);
            }
        });

        // The search icon may be absent from this layout, so its click listener is attached only
        // when the injection found it.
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
     * A null entity or null list shows the failure layout and keeps the old adapter. Otherwise a
     * fresh adapter is built on the new list.
     */
    private void bindView() {
        if (null == SCSListEntity || null == SCSListEntity.getListObject()) {
            common_layout_failure.setVisibility(View.VISIBLE);

        } else {
            // An empty list replaces the previous adapter too. The failure layout is hidden.
            adapter = new LT_SCSListAdapter(this, this, SCSListEntity.getListObject());

            app_common_list.setAdapter(adapter);

            adapter.setFrom(fromInflow);

            common_layout_failure.setVisibility(View.GONE);
        }
    }

    //搜索键的监听
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only Enter reacts: it hides the keyboard, then schedules a refresh that reads the
            // current text. Returning false leaves the key to the EditText as well.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };

    //二维码扫描的监听
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LT_SCSListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    //加载更多
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Set by onScrolled, so reaching the bottom triggers load-more only when the last movement
        // was downward (dy > 0).
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemposition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {

                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // Blocks a second load-more until addListData's onSuccess or onError clears
                    // the flag.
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
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    private boolean isLoadMore = false;

    //刷新回调
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // The default check allows a pull only when the list is already scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {

            setOnRefresh();
        }
    };

    /**
     * Waits 100 ms, then sends message 1 to handlerRefresh, whose handleMessage calls
     * updateListData.
     */
    public void setOnRefresh() {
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
     * Same delayed hand-off as setOnRefresh, but to handlerLoadMore, which calls addListData.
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

    private Handler handlerRefresh = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Case 1 falls through to case 5's break, so only what == 1 does any work.
                case 1:
                    updateListData();
                case 5:
                    break;
            }
        }
    };

    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 1:
                    addListData();
                case 5:
                    break;
            }
        }
    };

    private void updateListData() {

        // A refresh always starts again at page 1, so a later load-more asks for page 2.
        page = 1;

        String url = SystemConfig.URL.GetCeEnterinfo;

        RequestParams params = new RequestParams(url);

        // Ten rows per page. The user id and key come from shared preferences on each request.
        params.addBodyParameter("rows", "10");

        params.addBodyParameter("page", page + "");

        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));

        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        // The same search text is sent as both "regno" and "entname", so the server receives both
        // fields on every refresh and every load-more.
        params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());

        params.addBodyParameter("entname", food_sc_jh_edt_code.getText().toString());

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The parsed result replaces the old entity as a whole, and bindView builds a new
                // adapter for it.
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_SCSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // On error the failure layout is shown, but the previous adapter and its rows are
                // left in place.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, ending the pull header even when the refresh did
                // not come from a pull.
                app_common_refresh.refreshComplete();
            }
        });
    }

    //加载更多请求数据
    private void addListData() {


        // Incremented before the request: after page 1, the first load-more sends page 2. On
        // failure, onError steps it back to 1, so the next attempt asks for page 2 again.
        page++;

        String url = SystemConfig.URL.GetCeEnterinfo;

        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");

        params.addBodyParameter("page", page + "");

        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));

        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        // As in updateListData, so that every page belongs to the same result set.
        params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());

        params.addBodyParameter("entname", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(LT_SCSListActivity.this, LT_SCSListActivity.this)) {

                }

                return false;
            }

            @Override
            public void onSuccess(String result) {

                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);

                try {
                    // Appends the new rows to SCSListEntity's list. An empty page only shows the
                    // toast and leaves page incremented. A thrown exception, for example from a
                    // null entity or list, shows the same toast and steps page back.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(LT_SCSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_SCSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs whether or not rows were appended, then clears isLoadMore so the next
                // bottom scroll can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Steps page back so the next load-more asks for the same page again.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_SCSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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


    private CodeReceiver codeReceiver;

    @Override
    public void onDestroy() {
        try {

            try {
                // A failure to unregister is only printed, and the finally block makes
                // super.onDestroy run in every case.
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {

            super.onDestroy();
        }

    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // The same action string is checked again in onReceive.
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                // The scanned text becomes the search text. updateListData is then called
                // directly, without the 100 ms delay, so the code is sent as both regno and
                // entname.
                food_sc_jh_edt_code.setText(code);

                updateListData();
            }
        }
    }

}
