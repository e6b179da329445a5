/*
 * Shows a paged, name-searchable list of employee records fetched from a server, with a button
 * that opens the add screen. Every full reload goes through setOnRefresh: it posts a 100 ms
 * delayed message to handlerRefresh, which calls updateListData. That fetches page 1, replaces
 * SCSListEntity and rebinds the list through bindView. When a downward scroll stops at the last
 * row, onLoadMore and handlerLoadMore lead to addListData, which fetches the next page and appends
 * its rows to SCSListEntity's list; isLoadMore and page are the state shared between these calls.
 * A broadcast receiver, registered in onCreate and unregistered in onDestroy, puts a received code
 * into the search box and reloads.
 */
package cn.mellavan.cybiz.app.ui.cyry;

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
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_CYRYListAdapter;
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

public class CY_CYRYListActivity extends CustomActivity {
    /**
     * The view fields below stay null until x.view().inject(this) runs in initView, so no listener
     * or view call may come before that.
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;

    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.ed_query)
    private EditText ed_query;

    /**
     * These three views use ids from a different R class than the rest of the fields.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;


    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;


    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;


    /**
     * One-based page number sent to the server. updateListData resets it to 1. addListData
     * increments it before each request and decrements it again on a parse exception or a network
     * error. For example, after pages 1 and 2 have loaded, a failed third request leaves it at 2.
     */
    private int page = 1;
    /**
     * Holds the last page-1 response. addListData appends later pages into its getSize() list, so
     * this must be set before a load-more succeeds.
     */
    private CY_CYRYListEntity SCSListEntity;
    private CY_CYRYListAdapter adapter;
    /**
     * Search text taken from the launching intent's "name" extra.
     */
    private String name = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView injects the views. codeIF then registers
        // the code receiver that onDestroy unregisters.
        setContentView(R.layout.food_cy_scs_layout);
        initView();
        codeIF();
    }

    private void initView() {
        x.view().inject(this);
        // Picks one of two titles. The stored "enttypes" value defaults to "3" here, and the first
        // title is used only when SystemConfig.EVN is not 6.
        if (SharedPrefrenceUtils.getString(getApplicationContext(), "enttypes", "3").equals("3") && SystemConfig.EVN != 6) {
            ccwb_common_title_bar_tv_title.setText("健康证管理");
        } else {
            ccwb_common_title_bar_tv_title.setText("从业人员管理");
        }

        // Prefills the search box, so the first refresh from onResume is already filtered by this
        // name.
        name = getIntent().getStringExtra("name");
        if (!StringUtils.isEmpty(name)) {
            ed_query.setText(name);
        }
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");

        ed_query.setHint("请输入姓名");
        // With iv_code gone, showQRClickListener cannot be reached through this view.
        iv_code.setVisibility(View.GONE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CY_CYRYListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // Pull-down calls ptrHandler, which calls setOnRefresh. The header is closed again by
        // refreshComplete in updateListData's onFinished.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        ed_query.setOnKeyListener(searchKeyListener);

        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_CYRYListActivity.this, CY_CYRYRecordUpdateActivity.class);
                startActivity(intent);
            }
        });

        // This search icon is null-checked before use, unlike the other injected views.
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
        // Runs after onCreate for the first load and again each time the activity returns, for
        // example back from the add screen.
        setOnRefresh();
    }


    //绑定data以及adapter
    private void bindView() {
        // A missing or empty list shows the failure layout instead of rows. Only an empty list
        // also clears the old rows.
        if (SCSListEntity != null && SCSListEntity.getSize() != null) {
            if (SCSListEntity.getSize().size() > 0) {
                // Each refresh builds a new adapter over the entity's current list. addListData
                // appends to that list and then calls notifyDataSetChanged on this adapter.
                adapter = new CY_CYRYListAdapter(CY_CYRYListActivity.this, this, SCSListEntity.getSize(), "");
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

    /**
     * 刷新添加数据
     */
    public void setOnRefresh() {
        // Waits 100 ms, then sends what=1, which handlerRefresh maps to updateListData. Each call
        // posts its own message, so several quick calls each start a request.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);//刷新
            }
        }, 100);//延时0.1s
    }

    /**
     * 加载更多添加数据
     */
    public void onLoadMore() {
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);//加载更多
            }
        }, 100);
    }


    /**
     * 接收从业人员列表
     */
    private void updateListData() {
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1;
        String url;
        // The endpoint depends on whether the stored "enttypes" equals "3"; this read has no
        // default, unlike the one in initView.
        if (SystemUtils.getSharedPreferences(this, "enttypes").equals("3")) {
            url = SystemConfig.URL.CY_CYRY;
        } else {
            url = SystemConfig.URL.GET_EMPLOYEE_LIST;
        }
        RequestParams params = new RequestParams(url);
        // Ten rows per page, filtered by the current search-box text.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("name", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {

                    // SCSListEntity is replaced before bindView. A parse or access exception is
                    // only printed, and the old rows stay.
                    SCSListEntity = JSONHelper.getObject(json, CY_CYRYListEntity.class);
                    // A "usertimeout" message opens the login screen, shows a toast and calls
                    // CustomApplication.manager.exit(); bindView still runs afterwards.
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        Intent intent = new Intent(CY_CYRYListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_CYRYListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows the failure layout over the list without clearing rows that are already
                // loaded.
                Toast.makeText(CY_CYRYListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull-down header always closes.
                app_common_refresh.refreshComplete();
            }
        });
    }

    private void addListData() {
        // Incremented before the request. The error paths below decrement it again.
        page++;
        String url;
        if (SystemUtils.getSharedPreferences(this, "enttypes").equals("3")) {
            url = SystemConfig.URL.CY_CYRY;
        } else {
            url = SystemConfig.URL.GET_EMPLOYEE_LIST;
        }
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("name", ed_query.getText().toString());

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                if (SystemUtils.checkNet(CY_CYRYListActivity.this, CY_CYRYListActivity.this)) {

                }
                return false;
            }

            @Override
            public void onSuccess(String json) {
                CY_CYRYListEntity SCSListEntitys = JSONHelper.getObject(json, CY_CYRYListEntity.class);
                try {
                    // Appends every row of the new page to SCSListEntity's list. An empty page
                    // only shows a toast and keeps the incremented page, so the next load-more
                    // asks for the following page.
                    if (SCSListEntitys.getSize().size() > 0) {
                        for (int i = 0; i < SCSListEntitys.getSize().size(); i++) {
                            SCSListEntity.getSize().add(SCSListEntitys.getSize().get(i));
                        }
                    } else {
                        Toast.makeText(CY_CYRYListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // An exception while reading the new page is logged, shown as "no more data"
                    // and rolls page back.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_CYRYListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                // Refreshes the adapter, then clears isLoadMore so the next bottom scroll can load
                // again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                // A network error rolls the page back and clears isLoadMore, so the same page is
                // requested on the next bottom scroll.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_CYRYListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /*以下监听*/

    /**
     * 扫描二维码
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Asks for camera permission through CustomActivity's checkpressmision.
            // CaptureActivity starts only in onGranted; a denial does nothing.
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(CY_CYRYListActivity.this, CaptureActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });

        }
    };


    //键盘回车事件
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter hides the keyboard and schedules a refresh with the current text. Returning
            // false leaves the event unconsumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };


    /**
     * app_common_list监听上拉加载
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        //用来标记是否正在向最后一个滑动，既是否向下滑动
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 当不滚动时
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Loads only when scrolling has stopped, the last fully visible row is the last item
            // and the latest scroll moved downward. For example, with 10 items a downward scroll
            // that stops with position 9 fully shown triggers a load; an upward one does not.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的item
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // 获取总数量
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

    /**
     * 下拉刷新监听
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        //判断当最上面的时候才刷新让布局可以滑动
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

            // Allows the pull-down only while the content cannot scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        //刷新的时候执行
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();

        }
    };


    /**
     * 请求失败时候界面
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure layout and reloads. bindView or onError shows it again if the
            // result is missing, empty or fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    /**
     * 刷新数据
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
     * 加载更多
     */
    private Handler handlerLoadMore = new Handler() {
        // Same thread rule as handlerRefresh; what=1 maps to addListData.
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

    private CodeReceiver codeReceiver;

    @Override
    public void onDestroy() {
        // Unregistering is wrapped so that an exception here is printed rather than stopping
        // super.onDestroy from running.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter codeIf = new IntentFilter();
        // Only broadcasts with exactly this action string reach the receiver.
        codeIf.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, codeIf);
    }

    //二维码接收广播
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Puts the "result" extra into the search box and calls updateListData directly,
            // without the 100 ms delay, so the list reloads filtered by that text.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();
            }
        }
    }

}
