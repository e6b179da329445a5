/*
 * Shows a paged, barcode-filtered list fetched by POST from SystemConfig.URL.CY_TJJ in a
 * pull-to-refresh RecyclerView. The pull gesture, the Enter key, the search icon and a tap on the
 * failure view all go through setOnRefresh and handlerRefresh to updateListData. That method
 * resets page to 1, replaces SCSListEntity and builds a new adapter. Scrolling to the bottom goes
 * through onLoadMore and handlerLoadMore to addListData, which raises page, appends rows to
 * SCSListEntity's list and notifies the adapter. The isLoadMore flag blocks a new load-more until
 * the previous one reports success or error. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, copies scanned codes into the query box and reloads.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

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
import cn.mellavan.cybiz.app.common.entity.CY_TJJListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_TJJListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_TJJListActivity extends CustomActivity {

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    /**
     * This field, iv_code and food_img_icon_search take ids from the com.gallerix.y_15_self_check
     * R class rather than this app's R; food_img_icon_search is null-checked before use in
     * initView.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView  toolbar_right_btn;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout  common_title_bar_layout_right;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    private CY_TJJListAdapter adapter;

    /**
     * Holds the last parsed first-page response; addListData appends later pages into its list, so
     * it must be non-null before a load-more succeeds.
     */
    private CY_TJJListEntity SCSListEntity;

    private CodeReceiver codeReceiver;//二维码扫描结果广播接收器

    /**
     * One-based page number sent to the server: updateListData resets it to 1, and addListData
     * raises it before sending and lowers it again on failure, so a retry asks for the same page.
     */
    private int page =  1;



    // 扫描二维码
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // No result is read back here; a scanned code reaches this screen only through the
            // broadcast handled by CodeReceiver.
            Intent intent = new Intent(CY_TJJListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {
                // Returning false afterwards leaves the key to the EditText's own handling.
                case KeyEvent.KEYCODE_ENTER:
                    // The listener does not check event.getAction(), so the down and up events of
                    // one Enter press each hide the keyboard and schedule a refresh.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    setOnRefresh();
                    break;

            }
            return false;
        }
    };


    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // True when the latest scroll delta moved the content toward the end of the list, so
        // settling at the bottom after an upward scroll does not trigger a load.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的itemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    // The flag is cleared only in addListData's onSuccess or onError, so
                    // bottom-scrolls during a pending request are ignored.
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
                //大于0表示正在向下滚动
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
            // Allows a pull only when the list content is already scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }

    };

    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay is hidden before retrying; updateListData's onError shows it again if
            // the retry fails too.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    private boolean isLoadMore = false;


    /**
     * Created on the main thread without a looper argument, so it is bound to the main looper;
     * what == 1 reloads page 1, and other values are ignored.
     */
    private Handler handlerRefresh = new Handler() {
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
     * Same pattern as handlerRefresh, but what == 1 fetches and appends the next page.
     */
    private Handler handlerLoadMore = new Handler() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView so the injection finds the views; codeIF then
        // starts listening for scan results.
        setContentView(R.layout.food_cy_scs_layout);
        initView();
        codeIF();
    }

    private void initView() {
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("添加剂使用");
        toolbar_right_btn.setVisibility(View.VISIBLE);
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
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_TJJListActivity.this, CY_TJJRecordActivity.class);
                startActivity(intent);
            }
        });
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
        // The first load happens here rather than in onCreate, and it repeats on every return to
        // the screen, for example after CY_TJJRecordActivity closes, always restarting at page 1
        // with the current query text.
        updateListData();
    }

    /**
     * Called only from updateListData's onSuccess, after SCSListEntity has been replaced by the
     * new response.
     */
    private void bindView() {
        // A new adapter is built even when the response has no rows, so the list never keeps
        // rows from an earlier response.
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject() != null) {

                adapter = new CY_TJJListAdapter(this, this, SCSListEntity.getListObject(), "");
                app_common_list.setAdapter(adapter);
            }
            // Any response that parses hides the failure overlay, even when it carries no list.
            common_layout_failure.setVisibility(View.GONE);

        }

    }


    /**
     * Waits 100 ms, then sends what = 1 to handlerRefresh, whose handleMessage runs
     * updateListData; the HTTP request itself is asynchronous.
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
     * Same delayed hop as setOnRefresh, routed to handlerLoadMore so that addListData runs.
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
     * Requests page 1 with 10 rows, the stored userid and userkey, and the query box text sent
     * unchanged as barcode.
     */
    private void updateListData() {
        page =  1;
        final String url = SystemConfig.URL.CY_TJJ;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {
                    // If parsing throws or gives null, the catch below only prints the trace and
                    // the list keeps its previous adapter.
                    SCSListEntity = JSONHelper.getObject(json, CY_TJJListEntity.class);
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        Intent intent = new Intent(CY_TJJListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_TJJListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        // bindView below still runs for this response after the login screen is
                        // started.
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows a toast and the failure overlay; tapping the overlay retries through
                // failureClickListener.
                Toast.makeText(CY_TJJListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);

            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh header animation, whichever of the callbacks above ran.
                app_common_refresh.refreshComplete();

            }
        });
    }

    /**
     * Example: after a first load page is 1, so this sends page=2; on success the rows are
     * appended, and on error page drops back to 1 so the next bottom-scroll asks for 2 again.
     */
    private void addListData() {

        page++;
        final String url = SystemConfig.URL.CY_TJJ;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String json) {
                // Returning false means a cached body is not taken as the result, and the network
                // response is still awaited.
                if (SystemUtils.checkNet(CY_TJJListActivity.this, CY_TJJListActivity.this)) {

                }

                return false;
            }

            @Override
            public void onSuccess(String json) {


                CY_TJJListEntity entity = JSONHelper.getObject(json, CY_TJJListEntity.class);
                try {

                    // An empty page only shows a toast; page is not lowered in that case.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Rows are appended in server order after the rows already shown.
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }

                    } else {
                        Toast.makeText(CY_TJJListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_TJJListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // A failure inside the try block, such as a response without a list, rolls the
                    // page back the same way onError does.
                    page--;
                }

                // Runs after both branches and the catch, then clears isLoadMore so the next
                // bottom-scroll can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back the increment made before sending, shows a toast and frees the
                // load-more guard; the failure overlay is not shown for load-more errors.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_TJJListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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


    @Override
    public void onDestroy() {
        try {
            try {
                // Unregisters the receiver registered in codeIF; an exception here is only
                // printed, so super.onDestroy still runs.
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            throw e;
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it is registered without a handler, so it may update views
     * directly.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {

                String code = intent.getStringExtra("result");

                // Calls updateListData directly rather than through setOnRefresh, so there is no
                // 100 ms delay and the scanned code becomes the barcode filter for page 1.
                ed_query.setText(code);

                updateListData();
            }
        }
    }


    /**
     * 注册二维码扫描结果广播
     */
    private void codeIF() {
        // Registered in onCreate and kept until onDestroy, so a scan result that arrives while
        // CaptureActivity is in front still updates this screen.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }
}
