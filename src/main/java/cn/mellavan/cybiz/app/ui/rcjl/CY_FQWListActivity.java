/*
 * Shows a paged, pull-to-refresh list of waste-handling records from a server, filtered by the
 * text in the query box. Every refresh trigger ends in updateListData: resuming the screen, the
 * pull gesture, the Enter key, the search icon, a tap on the failure panel, or a scan broadcast.
 * updateListData resets the page to 1, replaces SCSListEntity and builds a new adapter. Reaching
 * the bottom of the list goes through onLoadMore to addListData, which requests the next page and
 * appends it to SCSListEntity's list. Both paths share page, isLoadMore and SCSListEntity, so
 * load-more relies on a first load having already set SCSListEntity and adapter.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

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
import cn.mellavan.cybiz.app.common.entity.CY_FQWListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_FQWCLListAdapter;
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
 * 废弃物处理列表
 */
public class CY_FQWListActivity extends CustomActivity {

    /**
     * Result of the latest first-page load; each refresh replaces it, and addListData appends
     * later pages into its list before notifying the adapter.
     */
    private CY_FQWListEntity SCSListEntity = null;
    /**
     * Created and registered in codeIF during onCreate; onDestroy unregisters it.
     */
    private CodeReceiver codeReceiver;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;

    @ViewInject(R.id.ed_query)
    private EditText ed_query;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    /**
     * These three views use ids from a different R class; food_img_icon_search is null-checked
     * before use in initView.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    /**
     * Sent as the "page" body parameter; reset to 1 by updateListData, raised before each
     * load-more request and lowered again when that request fails or its response cannot be read.
     */
    private int page = 1;//当前页码
    private CY_FQWCLListAdapter adapter;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_scs_layout);
        initView();
        codeIF();
    }

    private void initView()
    {
        // 依赖注入
        x.view().inject(this);
        // Runs after injection, because every annotated view field stays null until
        // x.view().inject fills it.
        ccwb_common_title_bar_tv_title.setText("废弃物处理");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        iv_code.setVisibility(View.GONE);
        ed_query.setHint("请输入废弃物种类名称");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // Lets a new pull start as soon as the previous refresh ends; keeping the header shows the
        // spinner until onFinished of the first-page request calls refreshComplete.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // Opens the add-record screen; on return, onResume reloads page 1, so a newly added entry
        // appears without a manual refresh.
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CY_FQWListActivity.this,CY_FQWRecordActivity.class);
                startActivity(intent);
            }
        });
        // Guarded so that a layout without this view does not throw a NullPointerException when
        // the listener is set.
        if(food_img_icon_search != null)
        {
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
        // Runs on every return to the screen, including the first start after onCreate, and
        // reloads page 1 with the current query text.
        updateListData();
    }

    /**
     * 显示列表
     */
    private void bindView()
    {
        // After a failed request this field keeps its previous value, so the list and adapter stay
        // unchanged.
        if(SCSListEntity != null)
        {
            //需要判断json非异常情况下才进行数据绑定列表操作
            if(SCSListEntity.getListObject() != null)
            {
                // A fresh adapter is made on every first-page load, which drops any pages appended
                // before.
                adapter = new CY_FQWCLListAdapter(this, this,
                        SCSListEntity.getListObject(),"");
                app_common_list.setAdapter(adapter);
            }
            // Hidden for any parsed response, even one whose list is null.
            common_layout_failure.setVisibility(View.GONE);
        }

    }

    /**
     * 设置界面刷新
     */
    public void setOnRefresh()
    {
        // The runnable and handlerRefresh both run on the main thread, so updateListData starts
        // about 100 ms after the trigger.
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
     * 加载更多
     */
    public void onLoadMore()
    {
        // Same delayed path, ending in addListData. isLoadMore is already true by now, so further
        // bottom hits are ignored until the request ends.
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
     * 点击二维码图标扫码
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The scanner is opened with startActivity, so this screen receives a scanned code
            // only through the broadcast that CodeReceiver listens for; a denied permission does
            // nothing.
            checkpressmision(new String[]{Manifest.permission.CAMERA},new PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(CY_FQWListActivity.this, CaptureActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });
        }


    };

    /**
     * 失败的点击事件
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // 设置失败界面不可见
            common_layout_failure.setVisibility(View.GONE);
            //每次只刷新第一页
            setOnRefresh();
        }
    };

    /**
     * 键盘监听事件
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //修改回车键功能
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Returning false below lets the EditText still handle the key after the keyboard
                // is hidden.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //每次只刷新第一页
                setOnRefresh();
            }
            return false;
        }
    };

    //是否加载更多，避免加载过多情况出现
    private boolean isLoadMore = false;
    /**
     * Load-more fires only when scrolling settles, the last item is fully visible and the last
     * movement was downward. Example: with 10 rows loaded, the last fully visible position is 9,
     * which equals getItemCount() - 1 = 9. A downward fling that stops there triggers a load; an
     * upward scroll that stops there does not.
     */
    private RecyclerView.OnScrollListener onScrollListener=new RecyclerView.OnScrollListener() {
        /**
         * 标记 RecyclerView 是否正在向下滑
         */
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滑动时

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //直接判断是否滑动到了最底部
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多","加载更多");
                    // Prevents duplicate page requests. The flag is cleared in addListData's
                    // onError and at the end of its onSuccess.
                    if(!isLoadMore) {
                        isLoadMore = true;
                        CY_FQWListActivity.this.onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is the vertical change of the latest scroll step, so the last step before idle
            // decides the direction.
            if (dy > 0) {
                //大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    /**
     * 刷新的事件
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                         View header) {
            // The pull is allowed only while the content is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                    content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * 刷新的handler
     */
    private Handler handlerRefresh = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }

        }

    };

    /**
     * 加载更多的handler
     */
    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }

        }

    };

    /**
     * 初始化总数据获取
     */
    private void updateListData()
    {
        // Restarts pagination. Each request asks for 10 rows of the given page.
        page = 1;
        String url = SystemConfig.URL.CY_FQWCL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,
                "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                "userkey"));
        // The query text is sent as the "wtype" filter, as an empty string when the box is blank.
        params.addBodyParameter("wtype", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows the failure panel; tapping it hides the panel and schedules another
                // first-page load.
                Toast.makeText(CY_FQWListActivity.this, "暂无数据，请稍候再试",
                        Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // onFinished follows both success and error, so the pull header is released either
                // way.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    SCSListEntity = JSONHelper.getObject(
                            result, CY_FQWListEntity.class);

                    // An "usertimeout" errMessage opens the password login screen and exits
                    // through the application's manager. bindView still runs afterwards.
                    // Exceptions from parsing or binding are only printed, so the list stays as it
                    // was.
                    if("usertimeout".equals(SCSListEntity.getErrMessage()))
                    {
                        Intent intent = new Intent(CY_FQWListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_FQWListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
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
     * 加载更多的数据获取
     */
    private void addListData(){
        // Raised before the request so it names the next page. Example: after a first load page is
        // 1, so this requests page 2. If that fails, page drops back to 1 and the next bottom hit
        // asks for page 2 again.
        page++;
        String url = SystemConfig.URL.CY_FQWCL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,
                "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                "userkey"));
        params.addBodyParameter("wtype", ed_query.getText().toString());
        LogUtil.e("url", url);
        // This load-more request uses CacheCallback, while the first-page request uses
        // CommonCallback.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // onCache always returns false, so no cached result is accepted from this
                // callback.
                if(SystemUtils.checkNet(CY_FQWListActivity.this, CY_FQWListActivity.this)) {

                }

                return false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //最后一页请求结束后跳页码修正
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_FQWListActivity.this, "暂无数据，请稍候再试",
                        Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                CY_FQWListEntity SCSListEntity1 = null;
                SCSListEntity1 = JSONHelper.getObject(
                        result, CY_FQWListEntity.class);
                try {
                    // Each item of the new page is added to the list held in SCSListEntity. An
                    // empty page only shows a "no more data" message.
                    if (SCSListEntity1.getListObject().size() > 0) {
                        //增加返回的数据
                        for (int i = 0; i < SCSListEntity1.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(SCSListEntity1.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_FQWListActivity.this, "没有更多数据了....",
                                Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e) {
                    // Reached when the response has no readable list. page is stepped back so that
                    // the same page is requested on the next bottom hit.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_FQWListActivity.this, "没有更多数据了....",
                            Toast.LENGTH_SHORT).show();
                    //没有更多数据
                    page--;
                }
                // Runs on every success path so the adapter redraws appended rows; clearing
                // isLoadMore afterwards allows the next load.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }


        });
    }

    @Override
    public void onDestroy() {
        try {
            try
            {
                // Wrapped so that a failed unregister cannot skip super.onDestroy, which the
                // finally block always runs.
                this.unregisterReceiver(codeReceiver);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        } finally {
            super.onDestroy();
        }
    }

    /**
     * 生成码扫描返回后加入EDITTEXT
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction",intent.getAction());
            // Only the scan-result action is handled. The "result" extra becomes the query text,
            // and page 1 is reloaded filtered by it.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();
            }
        }
    }

    /**
     * Registers the receiver for the same action string that CodeReceiver.onReceive checks; the
     * two strings must stay equal, or scan results are ignored.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

}
