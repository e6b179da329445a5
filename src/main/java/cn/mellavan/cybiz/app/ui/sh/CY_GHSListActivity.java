/*
 * Shows a paged, searchable list of suppliers fetched from a server, with pull-to-refresh, loading
 * more rows at the bottom of the list, a failure view that retries on tap, and a camera scan
 * entry. Every reload path (resume, pull, Enter key, search icon, failure tap) goes through
 * setOnRefresh, which after 100 ms hands a message to a Handler that calls updateListData.
 * Scrolling to the end goes the same way through onLoadMore to addListData. updateListData resets
 * page to 1 and replaces SCSListEntity, and bindView builds an adapter over its list; addListData
 * fetches the next page and appends its rows into that same list. The page counter and the
 * isLoadMore flag are shared by both loaders, and a broadcast receiver registered in onCreate and
 * unregistered in onDestroy feeds received codes into the query.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.Manifest;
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

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_GHSListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_GHSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 供货商列表
 */
public class CY_GHSListActivity extends CustomActivity {

    @ViewInject(R.id.common_layout_load)
    private
    FrameLayout common_layout_load;

    /**
     * Failure view: shown when a refresh fails or returns no usable list; tapping it hides it and
     * reloads.
     */
    @ViewInject(R.id.common_layout_failure)
    private
    FrameLayout common_layout_failure;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private
    TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.common_title_bar_layout_right)
    private
    LinearLayout common_title_bar_layout_right;

    @ViewInject(R.id.app_common_img_qr)
    private
    ImageView app_common_img_qr;

    @ViewInject(R.id.app_common_list)
    private
    RecyclerView app_common_list;

    /**
     * Pull-to-refresh container around the list; its header is collapsed by refreshComplete once
     * each updateListData request finishes.
     */
    @ViewInject(R.id.app_common_refresh)
    private
    PtrClassicFrameLayout app_common_refresh;

    /**
     * Text sent as the regno parameter of every list request; CodeReceiver also writes received
     * codes into it.
     */
    @ViewInject(R.id.ed_query)
    private
    EditText ed_query;


    @ViewInject(R.id.toolbar_right_btn)
    private
    TextView toolbar_right_btn;

    /**
     * Result of the last page-1 request; its list is the one handed to the adapter and the one
     * addListData appends later pages into.
     */
    private CY_GHSListEntity SCSListEntity;
    private CY_GHSListAdapter adapter;
    /**
     * Page number for the next request; reset to 1 by updateListData, incremented before each
     * load-more and decremented again when that load fails.
     */
    private int page = 1;

    //扫码
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;

    //用于接收扫码结果
    private CodeReceiver codeReceiver;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView so the injected views exist; codeIF then
        // registers the receiver that onDestroy unregisters.
        setContentView(R.layout.food_cy_scs_layout);
        initView();
        codeIF();

    }

    private void initView() {
        // Fills every @ViewInject field from the layout; all later view access in this class
        // depends on this running first.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("供货商列表");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        ed_query.setHint("请输入身份证号或者输入营业执照号");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // A new pull may start as soon as the last one completes, the last-update label is tracked
        // for this activity, and the header stays visible while refreshing.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);

        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        // Opens CY_GHSRecordActivity; the list reloads on return because onResume calls
        // setOnRefresh.
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CY_GHSListActivity.this, CY_GHSRecordActivity.class);
                startActivity(intent);
            }
        });

        // Null-checked, so a layout without this icon still initializes without a listener on it.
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
        // Reloads page 1 each time the activity comes to the foreground, including right after
        // onCreate on first start.
        setOnRefresh();
    }

    /**
     * When the response or its list is null, only the failure view is shown and the previous
     * adapter stays attached.
     */
    private void bindView() {
        if (SCSListEntity != null && SCSListEntity.getListObject() != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                // A fresh adapter is created on every refresh, which resets the list to the first
                // page; an empty result clears the old rows and shows the failure view.
                adapter = new CY_GHSListAdapter(this, CY_GHSListActivity.this, SCSListEntity.getListObject());
                app_common_list.setAdapter(adapter);

                common_layout_failure.setVisibility(View.GONE);
            } else {
                app_common_list.setAdapter(null);
                common_layout_failure.setVisibility(View.VISIBLE);
            }

        } else {
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // checkpressmision comes from the base activity; the scan screen opens only when
            // CAMERA is granted, and a denial does nothing.
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(CY_GHSListActivity.this, CaptureActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });

        }
    };

    /**
     * 搜索框的键盘监听事件
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 如果是回车键
            switch (keyCode) {
                // The search runs on both the down and the up event of Enter because the action is
                // not checked.
                case KeyEvent.KEYCODE_ENTER:
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the window token of the focused view before
                    // reloading with the typed query.
                    imm.hideSoftInputFromWindow(CY_GHSListActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    setOnRefresh();
                    break;
                default:
                    break;
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it as
            // usual.
            return false;
        }

    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Direction of the most recent scroll delta, set by onScrolled and read when scrolling
        // stops.
        boolean isSlidingToLast = false;

        /**
         * 滚动状态改变
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager
                        .findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    // 加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // isLoadMore blocks a second load while one is pending; addListData clears it
                    // on error and on success. Example: with 10 rows, stopping with index 9 fully
                    // visible after a downward drag gives 9 == 10 - 1 and loads page 2.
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

    /**
     * 下拉刷新的 监听事件
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                         View header) {
            // Lets a pull start only when the content cannot scroll further up, using the
            // library's default check.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                    header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // The header stays until updateListData's onFinished calls refreshComplete.
            setOnRefresh();
        }
    };

    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * 延时刷新的Handler处理
     */
    private Handler handlerRefresh = new Handler() {
        // A Handler created without a looper uses the creating thread's, here the main thread, so
        // updateListData may touch views.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();//下拉刷新,更新列表数据
                    break;

                default:
                    break;
            }
        }
    };

    public void setOnRefresh() {
        // The reload is deferred 100 ms and then sent as message 1 to handlerRefresh, which calls
        // updateListData; several calls within that time each schedule their own reload.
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
     * True while a load-more is scheduled or in flight; set by the scroll listener and cleared in
     * addListData's callbacks.
     */
    private boolean isLoadMore = false;
    /**
     * 上拉加载更多的 Handler处理
     */
    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();//加载更多,更新列表数据
                    break;

                default:
                    break;
            }
        }
    };

    public void onLoadMore() {
        // Same two-step delay as setOnRefresh, routed to handlerLoadMore and then to addListData.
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
     * 更新List列表的数据
     */
    private void updateListData() {

        // Page 1 is always requested here, so a refresh discards any pages appended by
        // addListData.
        page = 1;

        String url = SystemConfig.URL.CY_GetReSupplier;
        RequestParams params = new RequestParams(url);
        // Each request asks for 10 rows of the current page, carries userid and userkey read from
        // shared preferences, and is filtered by the query text.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_GHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // The failure view is shown but the existing adapter is not cleared.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Runs after either success or error, collapsing the pull-to-refresh header in
                // both cases.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                try {
                    // SCSListEntity is replaced before the login check, so bindView below shows
                    // whatever this response held.
                    SCSListEntity = JSONHelper.getObject(result, CY_GHSListEntity.class);
                    //登录失效
                    if("usertimeout".equals((SCSListEntity.getErrMessage()))){
                        // On the usertimeout message the login screen is opened and
                        // CustomApplication.manager.exit() is called; bindView still runs
                        // afterwards.
                        Intent intent = new Intent(CY_GHSListActivity.this,CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_GHSListActivity.this,"登录失效，请重新登录",Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 添加List列表的数据
     */
    private void addListData() {

        // The page is advanced before the request and both failure paths below undo it. Example:
        // after a refresh page is 1, this sends page 2, and an error sets it back to 1 so the next
        // attempt asks for page 2 again.
        page++;
        String url = SystemConfig.URL.CY_GetReSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", ed_query.getText().toString());
        LogUtil.e("url", url);
        // CacheCallback adds onCache; the remaining callbacks play the same roles as in
        // updateListData.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //加载错误时，页面数应该是+1之前
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_GHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                // Clearing the flag lets the next scroll to the bottom try again.
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                CY_GHSListEntity entity = JSONHelper.getObject(result, CY_GHSListEntity.class);
                try {
                    //查询到的数据份数>0
                    if (entity.getListObject().size() > 0) {

                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Rows go into SCSListEntity's list, the list bindView passed to the
                            // adapter, and notifyDataSetChanged below redraws it.
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }

                        //查询到没数据
                    } else {
                        Toast.makeText(CY_GHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception here, such as a null entity or list, is reported as no more
                    // data and rolls the page back.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_GHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public boolean onCache(final String result) {
                // Returning false means the cached string is not accepted in place of the network
                // response.
                if (SystemUtils.checkNet(CY_GHSListActivity.this, CY_GHSListActivity.this)) {
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; the catch keeps
        // super.onDestroy running in that case.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    /**
     * The receiver stays registered from onCreate to onDestroy, so codes arrive even while another
     * activity is in front.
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
            // The extra named result becomes the query, and updateListData runs at once without
            // setOnRefresh's 100 ms delay, replacing the list with matches for the received code.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();

            }
        }
    }
}
