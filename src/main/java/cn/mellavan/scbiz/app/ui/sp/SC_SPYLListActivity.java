/*
 * Shows a paged list of SC_SPYLEntity records fetched by POST from
 * SystemConfig.URL.SC_GetMeMaterial, with an optional barcode filter. Resume, pull-down, the
 * search icon, the Enter key and a tap on the failure view all go through setOnRefresh. That posts
 * a delayed message which handlerRefresh turns into updateListData, which resets page to 1 and
 * replaces the adapter. Scrolling down to the last fully visible row goes through onLoadMore and
 * handlerLoadMore into addListData, which raises page and appends rows to SCSListEntity's list,
 * with isLoadMore blocking overlapping loads. A receiver registered in onCreate and unregistered
 * in onDestroy copies a scanned code into both barcode fields and reloads page one directly.
 */
package cn.mellavan.scbiz.app.ui.sp;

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
import cn.mellavan.scbiz.app.common.entity.SC_SPYLEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_SPYLListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 商品原料列表
 * <p/>
 */
@SuppressLint("NonConstantResourceId")
public class SC_SPYLListActivity extends CustomActivity {

    /**
     * Replaced by bindView on every successful refresh; load-more appends to SCSListEntity's list
     * and then only calls notifyDataSetChanged on this instance.
     */
    private SC_SPYLListAdapter adapter;
    /**
     * updateListData's onFinished calls refreshComplete here, so the header closes once the
     * request ends, whether it succeeded or failed.
     */
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;


    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;


    /**
     * 添加
     */
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;


    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    /**
     * Shown by a failed refresh, hidden again by a successful bindView or by its own click, which
     * also retries.
     */
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;


    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Holds the last page-one result; load-more adds later pages into its list, so it carries
     * every loaded row until the next refresh replaces it.
     */
    private SC_SPYLEntity SCSListEntity;

    /**
     * Both requests read this field before food_sc_jh_edt_code, so when both hold text this one
     * decides the barcode filter.
     */
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;

    /**
     * 当前页码
     */
    private int page = 1;

    /**
     * setContentView must run first, because both view binders look their views up in the inflated
     * layout; the first data load happens in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        ButterKnife.bind(this);
        initView();
        codeIF();//注册监听二维码的动态广播
    }

    private void initView() {
        // Until this call every @ViewInject field is null, so it has to precede all the setup
        // below.
        x.view().inject(this);

        /**
         * Title Bar
         */

        ccwb_common_title_bar_tv_title.setText("原料列表");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");
        /**
         * List Listenner
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Must stay a LinearLayoutManager: onScrollListener casts the list's layout manager to
        // that type.
        app_common_list.setLayoutManager(linearLayoutManager);

        /**
         * Pull Refresh
         */
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        // Releasing a pull calls onRefreshBegin in ptrHandler, which reloads page one.
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        /**
         * 模糊查询按回车查询
         */

        food_sc_jh_edt_code.setHint("请输入条形码");
        // The same listener serves both barcode fields, so Enter in either one runs the same
        // page-one query.
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        ed_query.setHint("请输入条形码");
        ed_query.setOnKeyListener(searchKeyListener);
        /**
         * 扫描二维码
         */
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // The scanner is opened with plain startActivity, so this screen learns a scanned code
        // only through CodeReceiver.
        iv_code.setOnClickListener(showQRClickListener);
        /**
         * List Scroll Listener
         */
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        /**
         * 查询按钮
         */
        if (food_img_icon_search != null) {
            // Guarded because the injected field stays null when the layout has no view with that
            // id.
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setOnRefresh();
                }
            });
        }

        /**
         * 添加原料
         */
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On return onResume reloads page one, so a newly added record appears without any
                // extra call.
                Intent intent = new Intent(SC_SPYLListActivity.this, SC_SPYLRecordActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 扫码
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_SPYLListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so each visit starts
        // again from page one.
        setOnRefresh();
    }

    /**
     * 填充数据
     */
    private void bindView() {
        // A null parse result leaves the old list on screen and the failure view untouched.
        if (SCSListEntity != null) {
            // An empty first page still gets a new adapter, so no old rows stay on screen.
            if (SCSListEntity.getListObject() != null) {
                adapter = new SC_SPYLListAdapter(SC_SPYLListActivity.this, SC_SPYLListActivity.this, SCSListEntity.getListObject());
                app_common_list.setAdapter(adapter);
            }
            //刷新数据无异常
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    // 刷新
    public void setOnRefresh() {
        // The Runnable runs after 100 ms and then sends a what == 1 message, which handlerRefresh
        // dispatches to updateListData on the main thread.
        handlerRefresh.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    // 加载更多
    public void onLoadMore() {
        // Same two-step delay as setOnRefresh, but handlerLoadMore dispatches to addListData.
        handlerLoadMore.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 加载更多
     */
    private boolean isLoadMore = false;
    /**
     * Starts a load-more only when scrolling stops at the end of the list after a downward scroll,
     * and only when no other load-more is running.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Holds the direction of the most recent onScrolled call; it is true only if the last
        // movement had a positive dy.
        boolean isSlidingToLast = false;

        @Override
        //newState 0表示静止状态，1表示手指拖动着屏幕或者惯性滑动尚未停止时的状态，2表示手指离开屏幕
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                int totalItemCount = linearLayoutManager.getItemCount();
                // Example: with 10 rows loaded, the last fully visible index 9 equals 10 - 1, so
                // if the last scroll was downward a load-more starts.
                if (lastVisibleItem + 0 == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    // isLoadMore is cleared only in addListData's onSuccess and onError, so
                    // further scrolls do nothing until the current request answers.
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }

        }


        @Override
        //dx,dy表示水平和竖直方向的滑动距离
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                //大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };


    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows the pull to start only while the content can still be pulled down, that is,
            // when the list is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    /**
     * 点击重新加载
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Hidden before the retry so a repeated failure shows it again through onError.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    /**
     * Declared without a Looper argument, so it binds to the thread creating the activity and runs
     * updateListData there; other what values are ignored.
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


    /**
     * Counterpart of handlerRefresh for load-more messages; only what == 1 reaches addListData.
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
     * 键盘监听事件
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:// 发送查询
                    //点完回车键就隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    setOnRefresh();
                    break;
            }
            // Returning false leaves the key unconsumed, so the EditText still handles it after
            // the query is sent.
            return false;
        }
    };

    /**
     * 刷新数据
     */
    private void updateListData() {
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1;
        String url = SystemConfig.URL.SC_GetMeMaterial;
        RequestParams params = new RequestParams(url);
        // Ten rows per page; addListData uses the same size so the pages line up.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        //经营商的ID
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        //经营商的key
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        if (ed_query.getText().toString().length() != 0) {
            params.addBodyParameter("barcode", ed_query.getText().toString());//条形码
        } else if (food_sc_jh_edt_code.getText().toString().length() != 0) {
            params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());//条形码
        }
        LogUtil.e("param", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The previous list stays on screen; only the toast and the failure view show the
                // error.
                Toast.makeText(SC_SPYLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                //显示加载失败
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The whole entity is replaced rather than merged, dropping rows that earlier
                // load-mores appended.
                SCSListEntity = JSONHelper.getObject(result, SC_SPYLEntity.class);
                bindView();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();
            }

        });

    }

    /**
     * 上拉加载更多
     */
    private void addListData() {
        // Raised before the request so it names the page wanted; the error paths undo it. Example:
        // after a refresh page is 1, this asks for 2, and a failure sets it back to 1 so the next
        // try asks for 2 again.
        page += 1;
        String url = SystemConfig.URL.SC_GetMeMaterial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        //经营商的ID
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        //经营商的key
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        if (ed_query.getText().toString().length() != 0) {
            params.addBodyParameter("barcode", ed_query.getText().toString());//条形码
        } else if (food_sc_jh_edt_code.getText().toString().length() != 0) {
            params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());//条形码
        }
        LogUtil.e("params", params.toString());
        // A cache callback whose onCache returns false, so a cached response is never shown in
        // place of the network reply.
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(SC_SPYLListActivity.this, SC_SPYLListActivity.this)) {
                }
                //不使用缓存数据
                return false;
            }

            @Override
            public void onSuccess(String result) {

                SC_SPYLEntity  tempEntity= JSONHelper.getObject(result,SC_SPYLEntity.class);

                try {
                    // Throws when the first refresh failed, because SCSListEntity or adapter is
                    // then null; the catch below turns that into a "no more data"
                    // message.
                    if (tempEntity.getListObject() != null && tempEntity.getListObject().size() > 0) {
                        // Copies the rows one by one onto the end of the list already loaded,
                        // keeping earlier pages in order.
                        for (int i = 0; i < tempEntity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(tempEntity.getListObject().get(i));
                        }

                    } else {
                        Toast.makeText(SC_SPYLListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_SPYLListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // Undoes the increment so a later scroll asks for the same page again.
                    page -= 1;
                }

                adapter.notifyDataSetChanged();
                // Clearing the flag after the update lets the next scroll to the end start another
                // load.
                isLoadMore = false;

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Restores the page number and clears the flag, so the same page can be asked for
                // again.
                page -= 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_SPYLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }


        });

    }


    /**
     * 扫描二维码的动态广播
     */
    private CodeReceiver codeReceiver;

    @Override
    public void onDestroy() {
        // Wrapped in try because unregisterReceiver throws when the receiver is not registered;
        // the exception is only printed.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    /**
     * 注册扫描二维码的广播
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // Only this action is accepted; onReceive checks it again before reading the result extra.
        filter.addAction("cn.mellavan.scbiz.qrcode");
        //调用父类的方法注册广播
        registerReceiver(codeReceiver, filter);
    }

    /**
     * 扫码的广播
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                // Both fields get the code; because ed_query is read first, the scanned code is
                // the barcode sent.
                food_sc_jh_edt_code.setText(code);
                ed_query.setText(code);
                // Calls updateListData directly, without the 100 ms delay of setOnRefresh, so page
                // resets to 1 and the list is replaced.
                updateListData();
            }
        }
    }
}
