/*
 * Shows a paged list of raw-material usage records fetched by HTTP POST, filtered by the barcode
 * in ed_query. Pull-to-refresh, the Enter key, the search icon, a tap on the failure layout and
 * onResume call setOnRefresh, which about 100 ms later reaches updateListData through
 * handlerRefresh; that call resets page to 1 and replaces the adapter. Scrolling down to the last
 * row calls onLoadMore, which reaches addListData through handlerLoadMore; that call fetches the
 * next page and appends it to the shared SCSListEntity, with isLoadMore blocking overlapping
 * loads. A broadcast receiver registered in onCreate fills ed_query with a scanned code and
 * reloads the list.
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
import android.view.inputmethod.EditorInfo;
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
import cn.mellavan.scbiz.app.common.entity.SC_YLSYListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_YLSYListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_YLSYListActivity extends CustomActivity {

    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    /**
     * Both EditTexts get the same hint and key listener, but only ed_query's text is sent as the
     * barcode filter.
     */
    @ViewInject(R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    private SC_YLSYListAdapter adapter;
    /**
     * Holds the rows on screen: updateListData replaces it, addListData appends to its row list,
     * and the adapter was built on that list.
     */
    private SC_YLSYListEntity SCSListEntity;
    /**
     * The page last requested: 1 after a refresh, raised before each load-more request and lowered
     * again when that request fails.
     */
    private int page = 1;
    /**
     * Starts the scan screen without waiting for a result; this activity learns of a scanned code
     * only through CodeReceiver.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 启动扫描二维码界面
            Intent intent = new Intent(SC_YLSYListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // The key action is not checked, so the down and up events of one Enter press both
            // pass this test.
            if (keyCode == event.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) SC_YLSYListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SC_YLSYListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                setOnRefresh();
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        }
    };
    /**
     * 加载更多标识
     */
    private boolean isLoadMore = false;

    /**
     * 滑动监听
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // True only when the last onScrolled delta moved the content down (dy > 0), so reaching
        // the bottom while scrolling up loads nothing.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                         int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                // 获取最后一个完全显示的itemposition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: with 10 items, the last fully visible position 9 equals 10 - 1, so the
                // list counts as scrolled to the bottom.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部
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
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };

    /**
     * checkContentCanBePulledDown allows a pull only while the list is scrolled to its top, so
     * pulling in mid-list still scrolls the list.
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            setOnRefresh();
        }
    };

    /**
     * Hides the failure layout before reloading; bindView or onError shows it again if the reload
     * brings no rows.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        // Must run before initView, which uses toolbarRightBtn.
        ButterKnife.bind(this);

        initView();
        // Registers CodeReceiver; onDestroy unregisters it.
        codeIF();
    }

    private void initView() {
        // Fills every @ViewInject field; each line below depends on it.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("原料使用列表");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");
        // 设置RecyclerView 布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // 设置刷新控件
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header shown until refreshComplete is called in updateListData's onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);


        food_sc_jh_edt_code.setHint("请输入条形码");
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        ed_query.setHint("请输入条形码");
        ed_query.setOnKeyListener(searchKeyListener);

        //二维码扫码监听
        iv_code.setOnClickListener(showQRClickListener);
        // 设置滑动监听，向上滑动到底部时，增加更多记录
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        // The listener is attached only when the injection found this view.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击搜索
                    setOnRefresh();
                }
            });
        }


        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加
                Intent intent = new Intent(SC_YLSYListActivity.this, SC_YLSYRecordActivity.class);
                startActivity(intent);
            }
        });

        // The keyboard's search action calls updateListData at once, without setOnRefresh's 100 ms
        // delay.
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    updateListData();
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, so the first load of the list happens here, and again after
        // returning from SC_YLSYRecordActivity, so a new record shows up.
        setOnRefresh();
    }

    private void bindView() {
        // A response that parsed to null leaves the list and failure layout as they were.
        if (SCSListEntity != null) {

            // An empty rows list clears the old rows and shows the failure layout.
            if (SCSListEntity.getRows().size() > 0) {
                // A fresh adapter on each refresh drops any rows added by load-more and puts the
                // list back at its top.
                adapter = new SC_YLSYListAdapter(this, this, SCSListEntity.getRows());

                app_common_list.setAdapter(adapter);
                common_layout_failure.setVisibility(View.GONE);
            } else {
                app_common_list.setAdapter(null);
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The Runnable runs on handlerRefresh's thread after 100 ms and sends message 1, which calls
     * updateListData; each call schedules its own refresh.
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
     * Same delayed path as setOnRefresh, but through handlerLoadMore to addListData.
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

    /**
     * Created while the activity is built, so this Handler uses the main thread's looper, and the
     * list and views are updated on the UI thread.
     */
    private Handler handlerRefresh = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //刷新数据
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
                    //加载更多
                    addListData();

                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Always asks for page 1 with 10 rows, filtered by ed_query's text, and sends userid and
     * userkey read from shared preferences.
     */
    private void updateListData() {
        page = 1;
        String url = SystemConfig.URL.SC_YLSY_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("accounttype", "2");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_YLSYListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Shows the failure layout but keeps any adapter already set.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull-to-refresh header always closes.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the whole entity, so rows from earlier pages are gone.
                SCSListEntity = JSONHelper.getObject(result, SC_YLSYListEntity.class);
                bindView();
            }

        });
    }

    private void addListData() {
        // Example: after a refresh page is 1, so this request asks for page 2; if it fails,
        // onError sets page back to 1.
        page++;
        String url = SystemConfig.URL.SC_YLSY_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("accounttype", "2");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());

        LogUtil.e("url", url);
        // The parameters match updateListData except for the page number, so each page is a slice
        // of the same filtered query.
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_YLSYListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                SC_YLSYListEntity entity = JSONHelper.getObject(result, SC_YLSYListEntity.class);
                try {
                    // A null entity or a null row list throws here and lands in the catch, which
                    // also moves page back by one.
                    if (entity.getRows().size() > 0) {
                        for (int i = 0; i < entity.getRows().size(); i++) {
                            SCSListEntity.getRows().add(entity.getRows().get(i));
                        }
                    } else {
                        Toast.makeText(SC_YLSYListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_YLSYListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // The rows were added to the list given to the adapter when it was built, so a
                // change notice is enough to show them.
                adapter.notifyDataSetChanged();
                // Clearing the flag lets the next scroll to the bottom load another page.
                isLoadMore = false;
            }

            @Override
            public boolean onCache(String result) {
                // Returning false tells xUtils not to trust the cached result, so the network
                // response still arrives in onSuccess.
                if (SystemUtils.checkNet(SC_YLSYListActivity.this, SC_YLSYListActivity.this)) {

                }
                return false;
            }

        });
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws when the receiver is not registered, so the call is
            // wrapped and super.onDestroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach CodeReceiver; the sender must use the same
        // string.
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);

    }

    private CodeReceiver codeReceiver;

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                // The code is read from the "result" extra and may be null if the broadcast lacks
                // it.
                String code = intent.getStringExtra("result");

                // The scanned code becomes the barcode filter, and the list reloads from page 1 at
                // once.
                ed_query.setText(code);
                updateListData();
            }
        }
    }
}
