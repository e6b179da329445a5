/*
 * Shows a paged list loaded from the server, ten rows per request, filtered by the bill number
 * typed into the query field. Pulling down, pressing Enter, tapping the search icon or failure
 * view, resuming, or returning from the add screen all call setOnRefresh, which reloads page 1
 * through handlerRefresh. Scrolling to the bottom calls onLoadMore, which goes through
 * handlerLoadMore to fetch the next page and append it to the rows already held in SCSListEntity.
 * A broadcast receiver, registered in onCreate and unregistered in onDestroy, fills the query
 * field from a scanned code and reloads at once.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZXHListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class CY_YBZXHListActivity extends CustomActivity {
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    private CodeReceiver codeReceiver;
    /**
     * Page number of the last request: reset to 1 by updateListData, raised by one before each
     * addListData request, and lowered again when that request fails.
     */
    private int page = 1;
    private View.OnClickListener showQRClickListener = v -> checkCamera();
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    /**
     * Returns false so the key event is not consumed and the field still handles it normally.
     */
    private View.OnKeyListener searchKeyListener = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(CY_YBZXHListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            setOnRefresh();
        }
        return false;
    };
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    /**
     * Guards against starting a second page load while one is pending; set by the scroll listener
     * and cleared only in addListData's onSuccess and onError.
     */
    private boolean isLoadMore = false;
    /**
     * Loads more only when scrolling stops with the last item fully visible and the last movement
     * downward. Example: with 10 items, index 9 fully visible and the last dy positive, 9 == 10 -
     * 1, so a load starts.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Holds the direction of the latest onScrolled call, read when the scroll state becomes
        // idle.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    if (!isLoadMore){
                        isLoadMore = true;
                        CY_YBZXHListActivity.this.onLoadMore();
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
            // Lets the default helper allow a pull only when the content can be pulled down, so a
            // pull mid-list scrolls instead of refreshing.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    private CY_YBZXHListAdapter adapter;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    /**
     * Latest page-1 result; addListData appends later pages to its rows, and bindView builds the
     * adapter from those same rows.
     */
    private CY_YBZXHListEntity SCSListEntity;

    /**
     * Hides the failure view before reloading; bindView or onError shows it again if the reload
     * still yields nothing.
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
        // The layout is set before initView, whose injection looks up the annotated views in it.
        setContentView(R.layout.food_cy_scs_layout);
        initView();
        codeIF();
    }

    private void initView() {
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("预包装销货");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        ed_query.setHint("请输入账单号");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        app_common_refresh.setEnabledNextPtrAtOnce(true);// 刷新完成后可立即再次下拉
        // Ties the header's last-update time to this activity.
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the pull header visible until refreshComplete is called in updateListData's
        // onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // Only this view is null-checked before a listener is set; the other injected views are
        // used directly.
        if (food_img_icon_search != null) {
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
                //打开添加页面
                Intent intent = new Intent(CY_YBZXHListActivity.this, CY_YBZXHRecordActivity.class);
                // Request code 200 is matched in onActivityResult, where result code 20 triggers a
                // reload.
                startActivityForResult(intent, 200);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so this is also where the
        // first load starts.
        setOnRefresh();
    }

    /**
     * A non-empty row list gets a new adapter; an empty list clears the adapter and shows the
     * failure view; a missing entity or row list shows the failure view and leaves the current
     * adapter as it is.
     */
    private void bindView() {
        if (this.SCSListEntity != null && this.SCSListEntity.getRows() != null){
            if (SCSListEntity.getRows().size() > 0){
                adapter = new CY_YBZXHListAdapter(this,this, SCSListEntity.getRows(),"");
                app_common_list.setAdapter(adapter);
                common_layout_failure.setVisibility(View.GONE);
            }else{
                app_common_list.setAdapter(null);
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        }else{
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Waits 100 ms, then sends message 1 to handlerRefresh, which runs updateListData; each caller
     * that asks for a refresh goes through this same path.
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
     * Same delayed path as setOnRefresh, but handlerLoadMore runs addListData.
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
        // A refresh always starts over from the first page, whatever was loaded before.
        page = 1;
        String url = SystemConfig.URL.CY_YBZXH;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        // Sends the field's current text, which is empty when nothing has been typed.
        params.addBodyParameter("billno", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // If parsing throws, the catch below skips bindView and the list keeps showing
                    // the earlier data.
                    SCSListEntity = JSONHelper.getObject(result, CY_YBZXHListEntity.class);
                    // On this error message the login screen is opened and the application manager
                    // exits; bindView still runs afterwards on the same entity.
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        Intent intent = new Intent(CY_YBZXHListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_YBZXHListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                        //完全退出应用
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_YBZXHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Shows the failure view over the list; SCSListEntity and the adapter are left
                // unchanged.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull header always closes.
                app_common_refresh.refreshComplete();
            }
        });
    }

    private void addListData() {
        // Raised before the request is built, so page 1 is followed by a request for page 2.
        page += 1;
        String url = SystemConfig.URL.CY_YBZXH;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("billno", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                //从本地获取的数据
                if (SystemUtils.checkNet(CY_YBZXHListActivity.this, CY_YBZXHListActivity.this)) {
                } else {
                }
                // Returning false tells xUtils not to use the cached result, so the response still
                // arrives in onSuccess; both branches of the network check are empty.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                //追加下一页数据
                CY_YBZXHListEntity entity;
                entity = JSONHelper.getObject(result, CY_YBZXHListEntity.class);
                try {
                    // A page with zero rows only shows the no-more-data toast. A missing row list
                    // makes the size call throw, and the catch lowers page again, so after a
                    // failed request for page 3 the next scroll asks for page 3 once more.
                    if (entity.getRows().size() > 0) {
                        for (int i = 0; i < entity.getRows().size(); i++) {
                            SCSListEntity.getRows().add(entity.getRows().get(i));
                        }
                    } else {
                        Toast.makeText(CY_YBZXHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_YBZXHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page -= 1;
                }
                // Called after every success, whether rows were added or not, before the guard
                // flag is cleared.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment from the start of addListData so the same page is requested
                // next time.
                page -= 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_YBZXHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
     * Created when the activity object is built, so it handles messages on the main thread, where
     * the views and the network callbacks used by updateListData can be reached.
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

    @Override
    public void onDestroy() {
        try {
            // Wrapped in try so an exception from unregistering, for example if the receiver was
            // never registered, is only printed and super.onDestroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        // Registered for as long as the activity exists, so scans that arrive while it is in the
        // background are also handled.
        registerReceiver(codeReceiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the add screen with result code 20 reloads here; onResume also
        // reloads on any return.
        if (requestCode == 200 && resultCode == 20) {
            setOnRefresh();
        }
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Puts the scanned result into the query field and calls updateListData directly,
            // skipping the 100 ms delay of setOnRefresh, so the search uses the new bill number.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();

            }
        }
    }

}
