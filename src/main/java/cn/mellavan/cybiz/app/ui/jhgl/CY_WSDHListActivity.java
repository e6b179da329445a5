/*
 * Shows a paged list of online orders fetched by HTTP POST, with pull-to-refresh, loading of the
 * next page when the list is scrolled to its end, and a failure view that retries when tapped.
 * Resuming, pulling down and tapping the failure view all call setOnRefresh, which after 100 ms
 * posts a message whose handler runs updateListData on the main thread. updateListData resets page
 * to 1 and rebuilds the adapter from the parsed entity; an update broadcast runs updateListData
 * directly. Scrolling up to the last item calls onLoadMore, which runs addListData the same way to
 * append the next page to SCSListEntity's list and notify the adapter.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.CY_WSDHListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_WSDHListAdapter;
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
 *  网上订货列表
 */
public class CY_WSDHListActivity extends CustomActivity {
    /**
     * These views are filled by x.view().inject in initView, so they stay null until initView has
     * run after setContentView.
     */
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;// 右边按钮
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;


    private CY_WSDHListAdapter adapter;
    /**
     * Holds the result of the latest page-1 request; load-more pages are added to its list rather
     * than replacing it.
     */
    private CY_WSDHListEntity SCSListEntity;//列表数据
    /**
     * Page number sent to the server: updateListData sets it to 1, addListData raises it before
     * each request, and an error or exception while appending lowers it again.
     */
    private int page =1;
    /**
     * Stays "0" unless the launching intent carries a non-empty accounttype; it is sent with every
     * request and passed to the adapter.
     */
    private String accounttype="0";
    private String title="";
    /**
     * Set by the scroll listener just before onLoadMore and cleared when the append request
     * reports success or error, so end-of-list scrolls in between start no second request.
     */
    private boolean isLoadMore=false;
    private UpdateReceiver updateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_wsdh_layout);
        updateIF();
        // initView injects views from the layout, so it must follow setContentView.
        initView();
    }

    private void initView() {
        //绑定ID
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("网上订货");
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");


        // An absent or empty extra keeps the default account type.
        String type = getIntent().getStringExtra("accounttype");

        if(!StringTool.isEmpty(type))
        {
            accounttype=type;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // The pull handler decides when a pull may start and what it triggers; the header stays
        // visible until refreshComplete is called from updateListData's onFinished.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CY_WSDHListActivity.this,CY_WSDHRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is fetched again on every resume, including the first one after onCreate and each
        // return from the add screen.
        setOnRefresh();
    }

    /**
     * 绑定视图
     */
    private void bindView() {
        // An adapter is created whenever the first page carries a list, so an empty result clears
        // the rows shown before. The failure view is hidden for any parsed
        // response.
        if(SCSListEntity!=null){
            // A null list leaves the previous adapter and its rows in place.
            if(SCSListEntity.getListObject()!=null){
                adapter = new CY_WSDHListAdapter(CY_WSDHListActivity.this,CY_WSDHListActivity.this, SCSListEntity.getListObject(),accounttype);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);

        }
    }

    private RecyclerView.OnScrollListener onScrollListener=new RecyclerView.OnScrollListener() {
        // True when the latest scroll moved the content up (dy > 0), so reaching the last item
        // counts only when the user was scrolling toward it.
        boolean isSlidingToLast=false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager=(LinearLayoutManager)recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // With 10 items, a last completely visible index of 9 equals 10 - 1, so stopping
                // there after an upward scroll starts a load; a partly visible last item does not
                // count.
                int lastVisibleItem=manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount=manager.getItemCount();
                if(lastVisibleItem==(totalItemCount-1)&& isSlidingToLast) {
                    LogUtil.e("加载更多","加载更多");
                    if(!isLoadMore){
                        isLoadMore=true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy > 0)
                //大于0表示，正在向上滚动
                isSlidingToLast = true;
            else
                //小于等于0 表示停止或向下滚动
                isSlidingToLast = false;

        }
    };
    private PtrHandler ptrHandler=new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A pull is allowed only when the content is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    private View.OnClickListener failureClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    public void setOnRefresh(){
        // Each call posts its own delayed runnable, so quick repeated triggers each send one
        // reload message.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=1;
                handlerRefresh.sendMessage(message);
            }
        },100);
    };
    /**
     * Created on the thread that builds the activity, so updateListData runs there; only what == 1
     * does anything.
     */
    private Handler handlerRefresh=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    updateListData();
                    break;
                default:
                    break;
            }
        }
    };
    public void onLoadMore(){
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=1;
                handlerLoadMore.sendMessage(message);
            }
        },100);
    };
    /**
     * Same pattern as handlerRefresh, but what == 1 runs addListData.
     */
    private Handler handlerLoadMore=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    addListData();
                    break;
                default:
                    break;
            }
        }
    };
    /**刷新事件**/
    private void updateListData(){

        // Page resets first so the following load-more requests start from page 2.
        page=1;
        String url = SystemConfig.URL.CY_WSDH;
        RequestParams params = new RequestParams(url);
        // Ten rows per page; addListData sends the same rows, msgtype, user and account values so
        // its pages follow this one.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("msgtype", "30");
        params.addBodyParameter("page", ""+page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("accounttype",accounttype);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {

                    // Any exception from parsing, a null entity or binding is only printed, so the
                    // screen keeps its previous rows and failure-view state.
                    SCSListEntity = JSONHelper.getObject(result, CY_WSDHListEntity.class);
                    // On a usertimeout error the password login is opened, a notice shown and
                    // CustomApplication.manager.exit() called; bindView still runs afterwards.
                    if("usertimeout".equals(SCSListEntity.getErrMessage()))
                    {
                        Intent intent=new Intent(CY_WSDHListActivity.this,CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_WSDHListActivity.this,"登录失效，请重新登录",Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();

                    }
                    bindView();
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_WSDHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // The failure view is shown; tapping it hides it and retries through setOnRefresh.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error and ends the pull-to-refresh animation.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**添加更多事件**/
    private void addListData() {
        // Raised before the request: after page 1 this asks for page 2. An empty page keeps the
        // raised number; only an exception or error lowers it.
        page++;
        String url = SystemConfig.URL.CY_WSDH;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", ""+page);
        params.addBodyParameter("msgtype", "30");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("accounttype",accounttype);
        LogUtil.e("url", url);
        x.http().post(params,new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false tells xUtils not to use the cached response, so the request
                // still goes to the network.
                if (SystemUtils.checkNet(CY_WSDHListActivity.this, CY_WSDHListActivity.this)) {
                }
                return false;
            }

            @Override
            public void onSuccess(String result) {
                CY_WSDHListEntity entity = JSONHelper.getObject(result, CY_WSDHListEntity.class);
                try {
                    // Rows are appended one by one in server order; a null entity or list, or no
                    // first page yet, lands in the catch, which shows the no-more-data notice and
                    // steps page back.
                    if (entity.getListObject().size() > 0) {
                        //将新的列表数据添加到原来的列表中
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_WSDHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_WSDHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                // Runs for every outcome of a successful response, then clears isLoadMore so the
                // next end-of-list scroll can load again.
                adapter.notifyDataSetChanged();
                isLoadMore=false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Stepping back makes the next attempt ask for the same page again.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_WSDHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore=false;

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** 注册一个广播 **/
    private void updateIF() {
        updateReceiver = new UpdateReceiver();
        // Only the cn.mellavan.scbiz.update action is received; registering in onCreate pairs with
        // unregistering in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.update");
        registerReceiver(updateReceiver, filter);
    }
    @Override
    public void onDestroy() {
        // A failed unregister is printed and ignored so super.onDestroy still runs; other
        // Throwables are rethrown.
        try {
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }catch (Throwable e) {
            throw e;
        }
        super.onDestroy();
    }


    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction",intent.getAction());
            // The action is checked again before page 1 is reloaded, here without the delayed
            // handler path.
            if (intent.getAction().equals("cn.mellavan.scbiz.update")) {
                updateListData();
            }
        }
    }
}
