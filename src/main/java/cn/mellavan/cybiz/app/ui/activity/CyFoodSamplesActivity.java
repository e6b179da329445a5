/*
 * Shows a paged list of food-sample records fetched from a server and filtered by the text in
 * edQuery. Resume, pull-down, the Enter key and the search icon all go through setOnRefresh. It
 * waits 100 ms, posts message 1 to handlerRefresh, and that runs updateListData, which reloads
 * page 1 into listEntity. bindView then swaps in a new adapter, or shows the failure layout when
 * nothing came back. Scrolling down to the last row sets isLoadMore and takes the parallel path
 * (onLoadMore, handlerLoadMore, addListData), which appends the next page to
 * listEntity.listObject. A broadcast carrying a scan result writes the code into edQuery and
 * reloads page 1 at once.
 */
package cn.mellavan.cybiz.app.ui.activity;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.widget.custom.progress.ProgressWheel;
import cn.mellavan.cybiz.app.common.entity.CY_SPLYListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_CyFoodSamplesListAdapter;
import cn.mellavan.cybiz.app.ui.sply.CY_SPLYRecordActivity;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能描述：食品留样
 */

public class CyFoodSamplesActivity extends CustomActivity {
    /**
     * Every field annotated with a view id is filled by the generated binder when ButterKnife.bind
     * runs in onCreate, and the binder throws if any of these ids is missing from the inflated
     * layout.
     */
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;               //返回键
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;                     //标题
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;//添加button

    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;

    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;

    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.app_common_list)
    RecyclerView appCommonList;
    @BindView(R.id.app_common_refresh)
    PtrClassicFrameLayout appCommonRefresh;
    @BindView(R.id.common_failure_tv_info)
    TextView commonFailureTvInfo;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    @BindView(R.id.ccwb_common_pull_head_gif_pic)
    ProgressWheel ccwbCommonPullHeadGifPic;
    @BindView(R.id.common_tv_info)
    TextView commonTvInfo;
    @BindView(R.id.ed_query)
    EditText edQuery;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.sp_companytype)
    Spinner spCompanytype;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    EditText foodScJhEdtCode;
    @BindView(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    ImageView foodImgIconSearch;
    @BindView(R.id.app_common_img_qr)
    ImageView appCommonImgQr;
    /**
     * One-based page number sent with each request: updateListData resets it to 1, addListData
     * adds one and takes it back when a page can't be read or the request fails.
     */
    private int page = 1;//第几页

    private CY_CyFoodSamplesListAdapter adapter;
    /**
     * Holds the last first-page response; load-more results are appended to its listObject rather
     * than stored separately.
     */
    private CY_SPLYListEntity listEntity;
    /**
     * Registered in codeIF during onCreate and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // initView must come after bind because it uses the bound fields.
        setContentView(R.layout.food_cy_scs_layout);
        ButterKnife.bind(this);
        initView();
        codeIF();           //注册广播
    }

    /**
     * 功  能：初始化view
     * && x.view().inject(this);使用xutils框架时view绑定
     */
    private void initView() {
        x.view().inject(this);

        ccwbCommonTitleBarTvTitle.setText("食品留样");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");
        edQuery.setHint("请输入食品名称");
        ivCode.setVisibility(View.GONE);
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转点击添加
                startActivity(new Intent(CyFoodSamplesActivity.this, CY_SPLYRecordActivity.class));
            }
        });

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appCommonList.setLayoutManager(linearLayoutManager);

        // The pull header stays shown during a refresh until updateListData calls refreshComplete
        // in its onFinished callback.
        appCommonRefresh.setEnabledNextPtrAtOnce(true);
        appCommonRefresh.setLastUpdateTimeRelateObject(this);
        appCommonRefresh.setPtrHandler(ptrHandler);
        appCommonRefresh.setKeepHeaderWhenRefresh(true);

        //设置键盘监听
        edQuery.setOnKeyListener(searchKeyListener);

        //设置二维码图片点击监听
        ivCode.setOnClickListener(showQRClickListener);

        //设置滑动监听
        appCommonList.addOnScrollListener(onScrollListener);

        if (foodImgIconSearch!=null){
            foodImgIconSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the search icon reruns the first-page query with whatever is
                    // currently in edQuery.
                    setOnRefresh();
                }
            });
        }
    }

    /**
     * 功  能：显示二维码监听
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CyFoodSamplesActivity.this, CaptureActivity.class);

            // Starts the scanner without waiting for a result; a scanned code reaches this screen
            // through CodeReceiver.
            startActivity(intent);
        }
    };

    /**
     * 功能：键盘监听
     * 描述：监听用户是否进行点击键盘搜索键
     * 说明：未作输入内容有效性判断
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // The check does not look at event.getAction(), so the key-down and key-up of one
            // Enter press each call setOnRefresh.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                setOnRefresh();
            }
            // Returning false leaves the key event unconsumed, so the EditText still runs its own
            // handling.
            return false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from another screen, so the list is rebuilt
        // from page 1 each time.
        setOnRefresh();
    }

    /**
     * 功  能：绑定adappter
     */
    private void bindView() {



        // A null response, a null list or an empty list only shows the failure layout; any adapter
        // set earlier is left in place.
        if (listEntity == null || listEntity.listObject == null || listEntity.listObject.size() <= 0) {

            commonLayoutFailure.setVisibility(View.VISIBLE);
        } else {



            if (listEntity.listObject.size() > 0) {
                // A fresh adapter per first-page load means the list is rebuilt from
                // listEntity.listObject instead of being updated in place.
                adapter = new CY_CyFoodSamplesListAdapter(CyFoodSamplesActivity.this, CyFoodSamplesActivity.this, listEntity.listObject
                        , "");

                appCommonList.setAdapter(adapter);
            }
            commonLayoutFailure.setVisibility(View.GONE);
        }

    }

    //下拉刷新处理类
    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows a pull only when the content view is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {

            setOnRefresh();
        }
    };

    /**
     * 功能：手动刷新数据
     */
    public void setOnRefresh() {
        // Each call posts its own delayed runnable, so two triggers within 100 ms produce two
        // requests; both the runnable and the message run on the thread whose looper the Handler
        // was built with.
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
     * Set before onLoadMore and cleared only in addListData's success and error callbacks, so only
     * one next-page request is outstanding at a time.
     */
    private boolean isLoadMore = false;  //是否正在加载中

    /**
     * 功能：滑动加载更多监听
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 当不滚动时
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Example: with 10 rows loaded, totalItemCount is 10; if row 9 is fully visible when
            // scrolling stops and the last movement had dy greater than 0, the next page is
            // requested.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部并且是向下滚动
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
            // dy大于0时为上滑,dy小于0时为下滑
            if (dy > 0) {
                // dy of 0 counts as not moving down, so a stop without downward movement does not
                // trigger loading.
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };
    /**
     * 刷新
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only message 1 does anything; setOnRefresh is the only code shown that sends to this
            // handler.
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
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 triggers addListData, and onLoadMore is its only sender here.
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 功能：加载更多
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
     * 功  能：更新数据
     */
    private void updateListData() {
        // Resetting to 1 makes the next load-more request page 2.
        page = 1;
        String url = SystemConfig.URL.CY_SPLY_LIST;
        RequestParams params = new RequestParams(url);

        // Sends a page size of 10, the page number, the userkey stored in shared preferences, and
        // the edQuery text as mdsename (an empty string when the field is blank).
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        params.addBodyParameter("mdsename", edQuery.getText().toString());

        LogUtil.e("param", params.toString());

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {



            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);
                try {

                    listEntity = JSONHelper.getObject(result, CY_SPLYListEntity.class);
                    // On session expiry it opens the login screen, shows a toast and calls
                    // CustomApplication.manager.exit(); bindView still runs afterwards.
                    if ("usertimeout".equals(listEntity.errMessage)) {
                        Intent intent = new Intent(CyFoodSamplesActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CyFoodSamplesActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CyFoodSamplesActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Shows the failure layout on a network error; onFinished runs after this as well.
                commonLayoutFailure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the pull header after success and after error alike.
                appCommonRefresh.refreshComplete();
            }
        });
    }

    /**
     * 功  能：加载更多数据
     */
    private void addListData() {
        // Advanced before the request so the body carries the next page; example: after page 1 it
        // sends page=2.
        page++;
        String url = SystemConfig.URL.CY_SPLY_LIST;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        params.addBodyParameter("mdsename", edQuery.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // The returned false, not the network check, decides the outcome: the cached copy
                // is not accepted and the network result goes to onSuccess.
                if (SystemUtils.checkNet(CyFoodSamplesActivity.this, CyFoodSamplesActivity.this)) {

                }
                return false;
            }

            @Override
            public void onSuccess(String result) {

                CY_SPLYListEntity listEntity_more = JSONHelper.getObject(result, CY_SPLYListEntity.class);

                try {
                    // A null listObject in the response throws here and lands in the catch below,
                    // which treats it like an empty page but also rolls page back.
                    if (listEntity_more.listObject.size() > 0) {

                        for (int i = 0; i < listEntity_more.listObject.size(); i++) {
                            // Appends into the list held by the first-page response, which is also
                            // the list that bindView handed to the current adapter.
                            listEntity.listObject.add(listEntity_more.listObject.get(i));
                        }
                    } else {
                        Toast.makeText(CyFoodSamplesActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CyFoodSamplesActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // Undoes the increment from the start of addListData, so the next
                    // bottom-of-list scroll asks for the same page again.
                    page--;
                }
                // Notifies after both the append and the empty or unreadable case, and only then
                // clears isLoadMore so a later scroll can trigger another load.
                adapter.notifyDataSetChanged();

                isLoadMore = false;

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Example: if loading page 3 fails, page drops back to 2 and the next attempt
                // requests page 3 again.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CyFoodSamplesActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
     * 接收扫码结果并刷新页面
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Must match the action registered in codeIF; the scanned text becomes the query and
            // reloads page 1 directly, without the 100 ms delay.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                edQuery.setText(code);
                updateListData();
            }
        }
    }

    /**
     * 功  能：销毁activity
     */
    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered; the catch makes sure
            // super.onDestroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The receiver is registered dynamically, so it gets the scan broadcast whenever this activity
     * instance exists, including while it is not in the foreground.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    /**
     * The binder sets this for both ids, but initView later replaces the add button's listener, so
     * only the back arrow reaches this switch.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.toolbar_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
