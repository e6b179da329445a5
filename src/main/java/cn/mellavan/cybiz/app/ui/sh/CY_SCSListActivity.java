/*
 * Shows a paged list of producers fetched from a server, filtered by the text typed in the query
 * field. Every full reload (from onResume, pull-to-refresh, the enter key, the search icon or a
 * tap on the failure layout) goes through setOnRefresh. That waits 100 ms and then posts to
 * handlerRefresh, which calls updateListData to reset page to 1, replace SCSListEntity and rebuild
 * the adapter in bindView. Scrolling down to the last row runs onLoadMore and addListData the same
 * way, appending the next page to SCSListEntity's list, while isLoadMore blocks a second page
 * request until the first ends. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, copies a received code into the query field and reloads.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_SCSListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_SCSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class CY_SCSListActivity extends CustomActivity {

    @ViewInject(R.id.common_layout_load) private FrameLayout common_layout_load;
    /**
     * Shown by bindView when the reply has no rows and by a failed reload; tapping it hides it and
     * reloads.
     */
    @ViewInject(R.id.common_layout_failure) private FrameLayout common_layout_failure;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code) private ImageView iv_code;
    @ViewInject(R.id.toolbar_right_btn) private TextView toolbar_right_btn;
    @ViewInject(R.id.app_common_refresh) private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list) private RecyclerView app_common_list;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title) private TextView ccwb_common_title_bar_tv_title;
    private CY_SCSListAdapter adapter;
    private CY_SCSListEntity SCSListEntity;
    private CodeReceiver codeReceiver;
    /**
     * One-based page number sent with each request: updateListData resets it to 1, addListData
     * raises it before asking, and a failed or unreadable next-page reply lowers it back.
     */
    private int page = 1;
    @ViewInject(R.id.common_title_bar_layout_right) private LinearLayout common_title_bar_layout_right;
    /**
     * Wired to the popup's first item in createPopupView; it opens the record screen and then
     * dismisses the popup.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_SCSListActivity.this, CY_SCSRecordActivity.class);
            CY_SCSListActivity.this.startActivity(intent);
            popupWindow.dismiss();
        }
    };

    @ViewInject(R.id.food_common_title_bar_right_tv) private TextView food_common_title_bar_right_tv;
    /**
     * Built once by createPopupView during initView, so it exists before any popup item can be
     * clicked.
     */
    PopupWindow popupWindow;

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkCamera();
        }
    };



    @ViewInject(R.id.ed_query) private EditText ed_query;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code) private EditText food_sc_jh_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search) private ImageView food_img_icon_search;


    @ViewInject(R.id.app_common_img_qr) private ImageView app_common_img_qr;

    /**
     * On enter, hides the keyboard and reloads with the current query text; returning false leaves
     * the key event unconsumed, so the EditText still handles it.
     */
    private View.OnKeyListener searchKeyListener=new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because injection looks the views up in it; the
        // first fetch comes from onResume, not from here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);

        initView();
        codeIF();
    }

    private void initView() {
        // Every @ViewInject field stays null until this call, so it must run before any of them is
        // used below.
        x.view().inject(this);

        ccwb_common_title_bar_tv_title.setText("生产商列表");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        ed_query.setHint("请输入营业执照号");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh calls ptrHandler, and the header stays visible until updateListData's
        // onFinished calls refreshComplete.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        //上滑加载
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_SCSListActivity.this, CY_SCSRecordActivity.class);
                CY_SCSListActivity.this.startActivity(intent);
            }
        });
        // Only wired when injection set this field; the other injected views are used without a
        // null check.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
        createPopupView();
    }

    /**
     * Runs on every return to the foreground, including after CY_SCSRecordActivity closes, so the
     * list is fetched again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setOnRefresh();
    }

    private void createPopupView() {
        View contentView = getLayoutInflater().inflate(R.layout.food_common_popup, null);

        TextView food_common_popup_tv_title_1 = (TextView) contentView.findViewById(R.id.food_common_popup_tv_title_1);
        TextView popupTitle2 = (TextView) contentView.findViewById(R.id.food_common_popup_tv_title_2);

        // The width is 100 dp converted to pixels and the height wraps its content; it is made
        // focusable later, in setFocusable.
        popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(100), ViewGroup.LayoutParams.WRAP_CONTENT, false);

        // A background drawable is set together with setOutsideTouchable so that a touch outside
        // the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.setFocusable(true);
        food_common_popup_tv_title_1.setOnClickListener(addClickListener);
    }



    /**
     * When SCSListEntity or its list is null, the previous adapter stays in place and only the
     * failure layout is shown over it.
     */
    private void bindView() {
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject() != null) {
                if (SCSListEntity.getListObject().size() > 0) {
                    // A new adapter is built on each reload that has rows. When the reply has no
                    // rows, the old rows are cleared and the failure layout is shown.
                    adapter = new CY_SCSListAdapter(this, this, SCSListEntity.getListObject());
                    app_common_list.setAdapter(adapter);
                    common_layout_failure.setVisibility(View.GONE);
                } else {
                    app_common_list.setAdapter(null);
                    common_layout_failure.setVisibility(View.VISIBLE);
                }
            } else {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        } else {
            common_layout_failure.setVisibility(View.VISIBLE);
        }

    }

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A pull starts a refresh only when the list content is already scrolled to its top.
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
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Created on the main thread with no looper argument, so updateListData runs on the main
     * thread; only what == 1 is handled.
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
     * Set by the scroll listener before onLoadMore and cleared in both onSuccess and onError of
     * addListData, so at most one page request is pending.
     */
    private boolean isLoadMore = false;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Holds the direction of the last onScrolled call, so when scrolling stops it tells
        // whether the user was moving down.
        boolean isSlidingToLast = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // With 10 rows, a fully visible item at index 9 equals 10 - 1 and, if the last
                // move was downward, a next-page load starts.
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");

                    //这里实现分页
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
     * Each call schedules its own request, so two quick triggers such as onResume and a search key
     * both reach updateListData.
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
     * Same 100 ms delay and message pattern as setOnRefresh, but through handlerLoadMore into
     * addListData.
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
        // A reload always starts again from the first page, whatever addListData had reached.
        page = 1;
        String url = SystemConfig.URL.CY_GetReManuftinfo;
        RequestParams params = new RequestParams(url);
        // Pages hold 10 rows; the credentials come from shared preferences and regno is the query
        // text as typed.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", ed_query.getText().toString());

        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("json", result);
                try {
                    SCSListEntity = JSONHelper.getObject(result, CY_SCSListEntity.class);
                    // On a timed-out session it opens the login screen, shows a toast and calls
                    // the manager's exit; bindView still runs after that.
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        // 转到登陆界面
                        Intent intent = new Intent(CY_SCSListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_SCSListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The failure layout is shown, but the adapter from an earlier reload stays
                // attached behind it.
                Toast.makeText(CY_SCSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error and ends the pull-to-refresh header animation.
                app_common_refresh.refreshComplete();
            }
        });
    }




    /**
     * The page is raised before the request, for example from 1 to 2, and lowered again if the
     * reply fails.
     */
    private void addListData(){
        page++;
        String url = SystemConfig.URL.CY_GetReManuftinfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,
                "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                "userkey"));
        params.addBodyParameter("regno", ed_query.getText().toString());
        LogUtil.e("url", url);

        // onCache always returns false, so cached text is not used as the reply and both of its
        // branches do nothing.
        x.http().post(params, new Callback.CacheCallback<String>() {

            // 设置缓存
            @Override
            public boolean onCache(String result) {
                if (SystemUtils
                        .checkNet(CY_SCSListActivity.this, CY_SCSListActivity.this)) {
                } else {
                }
                return false;
            }

            @Override
            public void onSuccess(final String result) {
                final CY_SCSListEntity addEntity = JSONHelper.getObject(result, CY_SCSListEntity.class);
                try {
                    // New rows are appended to SCSListEntity's list: a second page of 10 rows
                    // grows it from 10 to 20. An empty reply keeps the raised page number.
                    if (addEntity.getListObject().size() > 0) {
                        // 加载数据成功
                        for (int i = 0; i < addEntity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(addEntity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_SCSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_SCSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs after both branches above, so the shown rows are refreshed and scrolling
                // can start another load.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls the page back to the last one loaded and clears isLoadMore so a later
                // scroll can retry.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                // 加载数据失败
                Toast.makeText(CY_SCSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // Nothing to do here, because isLoadMore is already cleared in onSuccess and onError.
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The unregister call is wrapped in try so that an exception there can't stop super.onDestroy
     * from running.
     */
    @Override
    public void onDestroy() {
        // 取消接收器注册
        try{
            unregisterReceiver(codeReceiver);
        }
        catch (Exception e){e.printStackTrace();}
        super.onDestroy();
    }
    /**
     * Called from onCreate and paired with the unregister in onDestroy; the broadcast carries the
     * code in its "result" extra.
     */
    private void codeIF(){
        // 识别完成后结果的添加
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver,intentFilter);
    }
    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch views
     * directly.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Acts only on the action it was registered for and ignores any other.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                // 客户端的结果
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly, skipping setOnRefresh's 100 ms delay, so the list
                // is filtered by the received code.
                updateListData();
            }
        }
    }
}
