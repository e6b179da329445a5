/*
 * Shows a paged list of records fetched from the server by POST, filtered by the name typed into
 * the search field or set by a QR-code broadcast. onResume, pull-down, the Enter key and the
 * search icon call setOnRefresh, which after 100 ms runs updateListData to reload page 1 and build
 * a new adapter. Reaching the list bottom while scrolling down calls onLoadMore, which fetches the
 * next page and appends it to the list held by salesBean. page, salesBean and isLoadMore are
 * shared by both paths, so load-more relies on an earlier successful refresh having set salesBean
 * and salesAdapter.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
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

import cn.mellavan.bright_kitchen.bean.SalesBean;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.SalesAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SalesActivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.ed_query)
    EditText edQuery;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    @BindView(R.id.app_common_list)
    RecyclerView appCommonList;
    @BindView(R.id.app_common_refresh)
    PtrClassicFrameLayout appCommonRefresh;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView ivCode;
    @BindView(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    ImageView foodImgIconSearch;
    /**
     * Reset to 1 on refresh, incremented before each load-more request and decremented again when
     * that request fails, so a failed page is asked for again next time.
     */
    private int page = 1;//当前页
    /**
     * Result of the last refresh; load-more appends into its list, which is the list passed to
     * salesAdapter, then calls notifyDataSetChanged.
     */
    private SalesBean salesBean;
    private SalesAdapter salesAdapter;
    private CodeReceiver codeReceiver;
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Enter starts a search refresh; returning false leaves the key for the EditText to
            // handle as well.
            if(keyCode==KeyEvent.KEYCODE_ENTER){
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };
    /**
     * Stops a second load-more from starting while one is running; set by the scroll listener and
     * cleared only in addListData's success and error callbacks.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records whether the last scroll step went downward, so coming to rest at the bottom
        // after scrolling up does not start paging.
        boolean isSlidingToLast=false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager= (LinearLayoutManager)recyclerView.getLayoutManager();

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: with 20 items loaded, paging starts when item 19 is fully visible once
                // a downward scroll has stopped.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1)&&isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多","加载更多");
                    if(!isLoadMore) {//设置正在加载，防止多次重复加载
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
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
     * Pull-down is allowed only when the list content is already at its top, as decided by the
     * library's default check; the refresh itself works like a search.
     */
    private PtrHandler ptrHandler=new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout,view,view1);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            setOnRefresh();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales);
        // Binding must happen before initView, which uses the bound fields right away.
        ButterKnife.bind(this);
        initView();
        // The receiver registered here is unregistered in onDestroy, matching the activity's
        // lifetime.
        codeIF();
    }
    private void initView(){
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText("退货列表");
        ivCode.setVisibility(View.GONE);
        edQuery.setHint("请输入食品名称");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appCommonList.setLayoutManager(linearLayoutManager);
        // Lets another pull start at once after a refresh ends; the header stays visible while the
        // request runs.
        appCommonRefresh.setEnabledNextPtrAtOnce(true);
        appCommonRefresh.setLastUpdateTimeRelateObject(this);
        appCommonRefresh.setPtrHandler(ptrHandler);
        appCommonRefresh.setKeepHeaderWhenRefresh(true);
        edQuery.setOnKeyListener(searchKeyListener);
        appCommonList.addOnScrollListener(onScrollListener);
        ccwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if(foodImgIconSearch != null){
            foodImgIconSearch.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         setOnRefresh();
                                                     }
                                                 }
            );
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen becomes visible, including the first time after
        // onCreate, so onCreate makes no separate first load.
        setOnRefresh();
    }
    private void bindView(){
        // A null response or null list shows the failure layout and leaves the previous adapter in
        // place; an empty list removes the adapter; a non-empty one gets a new adapter rather than
        // an update of the old one.
        if(salesBean==null||salesBean.getListObject()==null) {//为空时的相应处理
            commonLayoutFailure.setVisibility(View.VISIBLE);
            return;
        }
        if(salesBean.getListObject().size()>0) {
            salesAdapter = new SalesAdapter(this, salesBean.getListObject());
            appCommonList.setAdapter(salesAdapter);
            commonLayoutFailure.setVisibility(View.GONE);
        }else {
            appCommonList.setAdapter(null);
            commonLayoutFailure.setVisibility(View.VISIBLE);
        }
    }
    public void onLoadMore(){
        // Posts a runnable that sends message 1 to the load-more handler, so addListData runs
        // about 100 ms later from the handler's queue rather than inside the scroll callback.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message =new Message();
                message.what=1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }
    public void setOnRefresh(){
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message =new Message();
                message.what=1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it uses
     * the main looper and its handler may touch views.
     */
    private Handler handlerRefresh = new Handler(){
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
    private Handler handlerLoadMore = new Handler(){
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
    private void updateListData(){
        // Each refresh asks for page 1 with 20 rows, sending the stored userkey and the current
        // search text as mdsename.
        page = 1;
        String url = SystemConfig.URL.SALES_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("mdsename", edQuery.getText().toString());
        params.addBodyParameter("page", page +"");
        params.addBodyParameter("rows", "20");
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {
                    salesBean =JSONHelper.getObject(json, SalesBean.class);
                    // On usertimeout the password login screen is opened and the application
                    // manager's exit is called; bindView still runs afterwards on the same
                    // response.
                    if("usertimeout".equals(salesBean.getErrMessage())){
                        Intent intent = new Intent(SalesActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(SalesActivity.this,
                                "登录失效，请重新登录",Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Toast.makeText(SalesActivity.this,"暂无数据，请稍候再试",Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
                commonLayoutFailure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs once the request ends, whichever of success or error ran first,
                // so the pull-down header is released either way.
                appCommonRefresh.refreshComplete();
            }
        });
    }
    private void addListData(){
        // The page number goes up before sending; for example, right after a refresh this request
        // asks for page 2 with 20 rows.
        page = page + 1;
        String url = SystemConfig.URL.SALES_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("mdsename", edQuery.getText().toString());
        params.addBodyParameter("page", page +"");
        params.addBodyParameter("rows", "20");
        LogUtil.e("url", url);
        LogUtil.e("param", params.toString());
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String s) {

                SalesBean salesBeanLoad = JSONHelper.getObject(s, SalesBean.class);
                try {
                    // An empty page shows the no-more-data message and adds nothing to the list.
                    if(salesBeanLoad.getListObject().size()>0) {
                        for (int i = 0; i < salesBeanLoad.getListObject().size(); i++) {
                           salesBean.getListObject().add(salesBeanLoad.getListObject().get(i));
                        }
                    }else
                            Toast.makeText(SalesActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();

                }catch (Exception e){
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SalesActivity.this,"没有更多数据了....",Toast.LENGTH_SHORT).show();
                    // A null list or null salesBean ends up here; undoing the increment makes the
                    // next attempt ask for the same page.
                    page = page - 1;
                }
                salesAdapter.notifyDataSetChanged();
                // Cleared only after the merge, so the scroll listener can start the next page.
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The request failed, so the page number goes back and the same page is requested
                // on the next scroll to the bottom.
                page = page - 1;
                LogUtil.e("HTTPERROR", throwable.getMessage());
                Toast.makeText(SalesActivity.this,"暂无数据，请稍候再试",Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                if(SystemUtils.checkNet(SalesActivity.this,SalesActivity.this)){

                }
                // Returning false tells xUtils not to trust cached data, so the network result
                // still comes to onSuccess.
                return false;
            }
        });
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only the QR-code action is handled; its result extra becomes the search text and
            // page 1 is reloaded directly, without the 100 ms delay.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                edQuery.setText(code);
                updateListData();
            }
        }
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }
    @Override
    public void onDestroy()
    {
        try
        {
            try{
                // Wrapped so an exception from unregistering, such as a receiver that is not
                // registered, does not stop super.onDestroy from running.
                unregisterReceiver(codeReceiver);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        finally
        {
        }
        super.onDestroy();
    }
}
