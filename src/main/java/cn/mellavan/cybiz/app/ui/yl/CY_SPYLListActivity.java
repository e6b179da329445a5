/*
 * Shows a server-backed, paged list of raw-material filing records, filtered by the barcode in the
 * search box or by a scanner broadcast. Resume, pull-down, the Enter key, the search icon and a
 * tap on the failure view all call setOnRefresh, which posts to handlerRefresh; that runs
 * updateListData to fetch page 1 and bindView to rebuild the adapter. Scrolling to the bottom
 * posts to handlerLoadMore, which runs addListData to fetch the next page and append it to the
 * list in SCSListEntity. The fields page, SCSListEntity, adapter and isLoadMore link the two
 * paths, so loading more relies on an earlier successful refresh.
 */
package cn.mellavan.cybiz.app.ui.yl;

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

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_SPYLEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_SPYLListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 原料备案列表
 */
public class CY_SPYLListActivity extends CustomActivity {
    private static final String TAG = "CY_SPYLListActivity";
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Holds the last page-1 response and stays null until a refresh succeeds; later pages are
     * appended to its list, so it grows across load-more calls.
     */
    private CY_SPYLEntity SCSListEntity;
    /**
     * One-based page number sent as the "page" parameter. Refresh resets it to 1, each load-more
     * increments it before the request, and a failed load-more decrements it back.
     */
    private int page = 1;
    private CY_SPYLListAdapter adapter;

    //标题
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    //二维码
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        // initView must run before codeIF, because the receiver that codeIF registers writes into
        // ed_query and calls updateListData, both of which need the injected views.
        initView();
        codeIF();
    }
    private void initView() {
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("原料备案列表");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        // The add button opens the record screen; because onResume refreshes, returning from that
        // screen reloads the list.
        toolbar_right_btn.setText("添加");
        ed_query.setHint("请输入条形码");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        //点击显示二维码
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // Only the search icon is null-checked; if the layout lacks it, searching still works
        // through the Enter key.
        if(food_img_icon_search!= null){
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }

        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_SPYLListActivity.this,CY_SPYLRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No load happens in onCreate; this call makes the first load, and every return to the
        // foreground reloads page 1 with the current barcode.
        setOnRefresh();
    }

    /**
     * 加载列表
     */
    private void bindView() {
        // A null entity or a null list counts as a failure. An empty list clears the previous
        // rows and shows the failure view.
        if (SCSListEntity != null && SCSListEntity.getListObject() != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                // A new adapter is built on every refresh, replacing the old one; addListData
                // later notifies this field, so it must be set before any load-more.
                adapter = new CY_SPYLListAdapter(this, this, SCSListEntity.getListObject());
                app_common_list.setAdapter(adapter);
                common_layout_failure.setVisibility(View.GONE);
            } else {
                app_common_list.setAdapter(null);
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(CY_SPYLListActivity.this, "暂无此数据", Toast.LENGTH_SHORT).show();
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }
    //点击二维码
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkCamera();
        }
    };
    //搜索框点击回车查询
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key triggers a search; returning false leaves every key event
            // unconsumed, so the EditText still handles it.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };

    /**
     * 刷新监听
     */
    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows the pull-down only when the list is already scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    /**
     * 失败的点击监听
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The failure view is hidden before the retry; bindView or onError shows it again if
            // the retry also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Created on the thread building the activity, the main thread, so the network request starts
     * from there. Message code 1 starts a full reload; other codes are ignored.
     */
    private Handler handlerRefresh = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }
        }
    };

    /**
     * Same pattern as handlerRefresh, but code 1 fetches and appends the next page.
     */
    private Handler handlerLoadMore = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };

    /**
     * Guards load-more so that only one next-page request is in flight; the scroll listener sets
     * it and addListData's onSuccess or onError clears it.
     */
    private boolean isLoadMore = false;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records the direction of the latest scroll, so load-more fires only when the user was
        // scrolling toward the end, not when the list settles after an upward scroll.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 当不滚动时
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 获取最后一个完全显示的item位置
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: with 10 rows loaded, the last fully visible position 9 equals 10 - 1,
                // so if the last scroll had dy > 0 the next page is requested.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e(TAG,"加载更多");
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
            // dy>0:说明向下滚动
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };


    public void setOnRefresh() {
        // Delays by 100 ms and then sends code 1, so the reload runs later from the handler's
        // queue instead of inside the caller's listener or callback.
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

    /**
     * 刷新列表数据
     */
    private void updateListData() {
        // A refresh always restarts from page 1, whatever page load-more had reached.
        page = 1;
        String url = SystemConfig.URL.CY_SPYL;
        RequestParams params = new RequestParams(url);    //创建params对象
        // Ten rows per page. The barcode is the current search text, an empty string when the box
        // is empty.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText()+"");
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {
                    SCSListEntity = JSONHelper.getObject(json, CY_SPYLEntity.class);
                    //判断是否超时
                    if("usertimeout".equals(SCSListEntity.getErrMessage())){
                        Intent intent = new Intent(CY_SPYLListActivity.this,CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_SPYLListActivity.this,"登录失效，请重新登录",Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // 失败时被回调
            @Override
            public void onError(Throwable ex, boolean arg1) {
                Toast.makeText(CY_SPYLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Rows from an earlier successful load stay in the list behind the failure view.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the refresh header is always released,
                // even when the load was not started by a pull.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void addListData() {
        // Incremented before the request. Example: after a refresh page is 1, so this asks for
        // page 2; if that fails, page returns to 1 and the next attempt asks for page 2 again.
        page++;
        String url = SystemConfig.URL.CY_SPYL;
        RequestParams params = new RequestParams(url);    //创建params对象
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText()+"");
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(CY_SPYLListActivity.this, CY_SPYLListActivity.this)) {
                }
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // The parse sits outside the try, but a null list inside the entity throws within
                // the try and is handled as "no more data" with page rolled back.
                CY_SPYLEntity entity = JSONHelper.getObject(result, CY_SPYLEntity.class);
                try {
                    // An empty page shows "no more data" without decrementing page. Example: if
                    // page 3 comes back empty, page stays 3 and the next scroll asks for page 4.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Appends each new row to the list held in SCSListEntity, the one the
                            // current adapter was built with.
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_SPYLListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_SPYLListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs on both the append and the empty path, and isLoadMore is cleared afterwards
                // so the next scroll to the bottom can request again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;

            }

            // 失败时被回调
            @Override
            public void onError(Throwable ex, boolean arg1) {
                // Undoes the increment so a later load-more requests the same page again.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_SPYLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 回收资源
     */
    @Override
    public void onDestroy() {
        try {
            try {
                // The unregister call is wrapped so an IllegalArgumentException, thrown if the
                // receiver is not registered, cannot stop super.onDestroy from running.
                unregisterReceiver(codeReceiver);// 取消注册

            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {

        }
        super.onDestroy();
    }
    /************** 获取IF扫码设备返回的数据 ********************/
    private CodeReceiver codeReceiver;

    /**
     * Registers the scanner receiver for the life of the activity; onDestroy unregisters it.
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
            // Repeats the action check that the IntentFilter already applies.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly instead of setOnRefresh, so a scan reloads without
                // the 100 ms delay; the reload reads the scanned code back from ed_query as the
                // barcode filter.
                updateListData();
            }
        }
    }
}
