/*
 * Shows a searchable, paginated list of records fetched by POST from SystemConfig.URL.CY_CYRY, ten
 * rows per page, filtered by the text in ed_query. Pull-to-refresh, the Enter key, the search icon
 * and tapping the failure panel all go through setOnRefresh, which posts a message to
 * handlerRefresh after 100 ms so that updateListData reloads page 1 and bindView builds a new
 * adapter. Reaching the bottom while scrolling down goes through onLoadMore and handlerLoadMore to
 * addListData, which requests the next page and appends its items to the list held in
 * SCSListEntity. The page counter and the isLoadMore flag are shared by both paths. A broadcast
 * receiver is registered in onCreate and unregistered in onDestroy; its result fills the query and
 * reloads at once.
 */
package cn.mellavan.cybiz.app.ui.cyry;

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
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_CYRYListAdapter2;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_CYRYListActivity2 extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Replaced by a new instance on every refresh that returns items; addListData only calls
     * notifyDataSetChanged on it after appending.
     */
    private CY_CYRYListAdapter2 adapter;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    /**
     * Latest page-1 response; addListData appends later pages into its getSize() list, the list
     * that was handed to the adapter when bindView built it.
     */
    private CY_CYRYListEntity SCSListEntity;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    /**
     * Value sent as the "page" parameter: reset to 1 by updateListData, raised before each
     * load-more, and lowered again when that load fails.
     */
    private int page = 1;//第一次获取前10

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_scs_layout);
        // Views must be injected before codeIF and the first load; setOnRefresh here makes the
        // initial request.
        initView();
        codeIF();
        setOnRefresh();
    }

    private void initView() {
        // Every @ViewInject field stays null until this runs, so no view may be touched before it.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("食品安全证管理");
        ed_query.setHint("请输入姓名");
        iv_code.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header shown during a load; updateListData's onFinished calls refreshComplete
        // to release it.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // The icon is bound from another R class, so it is null-checked before a listener is
        // attached.
        if (food_img_icon_search != null)
        food_img_icon_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnRefresh();
            }
        });
    }

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(CY_CYRYListActivity2.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it.
            return false;
        }
    };

    /**
     * Set when a load-more starts and cleared by addListData's onSuccess or onError, so no second
     * page request starts while one is pending.
     */
    private boolean isLoadMore = false;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records the direction of the last scroll step so a load-more only fires after the user
        // dragged toward the end, not on a stop while scrolling back up.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // With 10 items loaded, the last fully visible position must be 9, equal to 10 -
                // 1, to count as the bottom.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();         //当前RecyclerView的所有子项个数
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
            // A positive dy means the content moved toward its end.
            if (dy > 0) {
                isSlidingToLast = true;
            }else {
                isSlidingToLast = false;
            }
        }
    };

    private void bindView() {
        // A null response or list shows the failure panel; an empty list also clears the adapter;
        // otherwise a fresh adapter shows the items.
        if (SCSListEntity != null && SCSListEntity.getSize() != null) {
            if (SCSListEntity.getSize().size() > 0) {
                // A fresh adapter drops any pages appended earlier, which matches page being reset
                // to 1.
                adapter = new CY_CYRYListAdapter2(this, SCSListEntity.getSize(),SCSListEntity.getExamTime());
                app_common_list.setAdapter(adapter);
                common_layout_failure.setVisibility(View.GONE);
            } else {
                app_common_list.setAdapter(null);
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        }else {
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows the pull gesture only when the list cannot scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            //下拉刷新当前页面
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
    * @Description: 刷新
    */
    private Handler handlerRefresh = new Handler() {
         @Override
         public void handleMessage(Message msg) {
            switch (msg.what) {
                //刷新
            case 1:
                updateListData();
                break;
            default:
                break;
            }
         }
    };
    /**
     * Each call schedules its own request, so quick repeated triggers each start a page-1 load.
     */
    public void setOnRefresh() {
        // 刷新
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                // Message code 1 is the only case handlerRefresh acts on.
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }
    /**
    * @Description: 加载更多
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
    public void onLoadMore() {
        //加载更多
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }
    private void updateListData(){
        // Resets paging so any later load-more continues from page 2.
        page = 1;
        String url = SystemConfig.URL.CY_CYRY;
        RequestParams params = new RequestParams(url);
        // With 10 rows per page, page 1 holds items 1 to 10 and page 2 items 11 to 20.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_CYRYListActivity2.this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(CY_CYRYListActivity2.this, "userkey"));
        // The current query text is sent on every request, including load-more, so later pages
        // stay in the same filter; an empty field sends an empty name.
        params.addBodyParameter("name", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    SCSListEntity = JSONHelper.getObject(result, CY_CYRYListEntity.class);
                    // An expired session opens the login screen, shows a toast and calls exit on
                    // the application manager; bindView still runs afterward.
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        Intent intent = new Intent(CY_CYRYListActivity2.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_CYRYListActivity2.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_CYRYListActivity2.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull header is always released.
                app_common_refresh.refreshComplete();
            }
        });
    }
    private void addListData(){
        // Raised before the request: after a refresh page is 1, so the first load-more asks for
        // page 2.
        page++;
        String url = SystemConfig.URL.CY_CYRY;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_CYRYListActivity2.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_CYRYListActivity2.this, "userkey"));
        params.addBodyParameter("name", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CY_CYRYListEntity cycLisEntity = JSONHelper.getObject(result, CY_CYRYListEntity.class);
                try {
                    // A null list throws into the catch below, which lowers page so the next
                    // attempt asks for the same page again.
                    if (cycLisEntity.getSize().size() > 0) {
                        for (int i = 0; i < cycLisEntity.getSize().size(); i++) {
                            // Items are appended one by one, in server order, after the rows
                            // already shown.
                            SCSListEntity.getSize().add(cycLisEntity.getSize().get(i));
                        }
                    } else {
                        Toast.makeText(CY_CYRYListActivity2.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    LogUtil.e("HTTPERROR",e.toString());
                    Toast.makeText(CY_CYRYListActivity2.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs after both the append and the catch, then clears isLoadMore so the next
                // bottom reach can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back the increment so a retry asks for the same page.
                page--;
                LogUtil.e("HTTPERROR",ex.getMessage());
                Toast.makeText(CY_CYRYListActivity2.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
                // Returning false does not accept the cached result, so the network response is
                // still what reaches onSuccess.
                if (SystemUtils.checkNet(CY_CYRYListActivity2.this, CY_CYRYListActivity2.this)) {

                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; catching it keeps
        // super.onDestroy reachable.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private CodeReceiver codeReceiver;

    /**
     * This listens for the "cn.mellavan.scbiz.qrcode" broadcast. Its "result" extra becomes the
     * name query for an immediate refresh.
     */
    private void codeIF(){
        // Registration here is paired with the unregisterReceiver call in onDestroy.
        codeReceiver = new CodeReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter2);
    }
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction",intent.getAction());

            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {

                String strs = intent.getStringExtra("result");

                // Calls updateListData directly, skipping the 100 ms Handler delay, after
                // replacing whatever the user had typed with the broadcast value.
                ed_query.setText(strs);
                updateListData();
            }
        }
    }
}
