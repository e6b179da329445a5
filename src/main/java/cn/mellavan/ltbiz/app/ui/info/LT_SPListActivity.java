/*
 * Shows a server-backed, paged list of goods records, filtered by the text in the search field.
 * Resume, pull-down, the Enter key, the search icon and a tap on the failure view all call
 * setOnRefresh, which reaches updateListData through handlerRefresh to fetch page 1 and rebuild
 * the adapter in bindView. Scrolling down to the last row calls onLoadMore, which reaches
 * addListData through handlerLoadMore to fetch the next page and append it to the list held by
 * SPListEntity. The page counter and the isLoadMore flag are shared by both paths. A receiver
 * registered in onCreate and unregistered in onDestroy puts scanned text into the search field and
 * reloads.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.LT_SPListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPListAdapter;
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
public class LT_SPListActivity extends CustomActivity {
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout mCommonTitleBarLayoutRight;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    /**
     * Its id comes from another module's R class, so initView wires a click handler only when
     * injection found this view.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    /**
     * Holds the latest page-1 response; addListData appends later pages into its list before
     * notifying the adapter.
     */
    private LT_SPListEntity SPListEntity;

    private LT_SPListAdapter adapter;
    /**
     * Every refresh resets this to 1, and each load-more raises it before sending. If the request
     * fails it goes back down, so after a refresh and a failed load-more it reads 2 and then 1
     * again.
     */
    private int page = 1;//页码

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Started with startActivity, so no activity result returns here; scanned text reaches
            // this screen only through the broadcast CodeReceiver handles.
            Intent intent = new Intent(LT_SPListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) LT_SPListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Takes the window token from the focused view to close the soft keyboard before
                // the list reloads.
                inputMethodManager.hideSoftInputFromWindow(LT_SPListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false leaves the key to the EditText's own handling as well.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        // Must follow setContentView because the binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        initView();
        codeIF();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so this gives the first load and also reloads on return
        // from the add screen opened by the toolbar button.
        setOnRefresh();
    }


    private void initView() {
        // Must run before any @ViewInject field below is touched, since those fields are null
        // until injection.
        x.view().inject(this);
        // SystemConfig.EVN values 3, 4 and 5 get one title; any other value gets the other.
        if (SystemConfig.EVN==3||SystemConfig.EVN==4||SystemConfig.EVN==5) {
            ccwb_common_title_bar_tv_title.setText("冷链食品备案");
        }else{
            ccwb_common_title_bar_tv_title.setText("商品列表");
        }
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        //显示最后一次刷新的状态
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // The header stays shown until refreshComplete runs in the refresh request's onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_jh_edt_code.setHint("请输入条形码或商品名称");
        // Drives load-more: see onScrollListener for the bottom-of-list test.
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LT_SPListActivity.this,LT_SPRecordActivity.class);
                startActivity(intent);
            }
        });

        if(food_img_icon_search!=null){
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setOnRefresh();
                }
            });
        }
    }

    /**
     *
     * 绑定数据
     */
    private void bindView(){
        // The adapter is rebuilt whenever the response carries a list, even an empty one, so an
        // empty result clears the previous rows. The failure view is hidden in either case.
        if(SPListEntity != null){
            if(SPListEntity.getListObject() != null){
                // A new adapter per refresh means the adapter field always belongs to the latest
                // page-1 list, which addListData later notifies.
                adapter = new LT_SPListAdapter(this, LT_SPListActivity.this,SPListEntity.getListObject());
                app_common_list.setAdapter(adapter);
            }

            // 隐藏失败界面
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    //接口到数据及刷新
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows a pull only when the list is already scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(final PtrFrameLayout frame) {
            // The spinner this starts is stopped by refreshComplete once the request ends.
            setOnRefresh();
        }
    };

    //失败事件
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hidden before retrying; onError shows it again if this attempt also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    public void setOnRefresh() {
        // Waits 100 ms, then queues what = 1 on handlerRefresh, so updateListData runs on the
        // thread that created the activity after two queue hops.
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
     * Only what = 1 does anything; other codes are ignored.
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
    //刷新
    private void updateListData() {
        page = 1;
        String url = SystemConfig.URL.GetCeFoodinfo;
        RequestParams params = new RequestParams(url);
        // Ten rows per page; page is always 1 here, and barcode carries the raw search text, an
        // empty string when the field is blank.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(LT_SPListActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(LT_SPListActivity.this, "userkey"));
        params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("url", url);
        //加载数据
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // SPListEntity is left as it was, so rows from the last good load stay on screen
                // under the failure view.
                Toast.makeText(LT_SPListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Called after success, error or cancel, so the pull-to-refresh header is released
                // in every case.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the previous response outright; bindView does nothing at all when this
                // is null.
                SPListEntity = JSONHelper.getObject(result, LT_SPListEntity.class);

                bindView();
            }
        });
    }

    //是否正在加载更多的数据
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Keeps the direction of the latest onScrolled call for the idle check below.
        boolean isSlidingToLast = false;

        //RecyclerView滑动到了某种状态：静止、手指正在拖动、向上滑动等
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // With 10 rows, a last fully visible position of 9 equals 10 - 1, so if the last
                // scroll was downward the next page is requested.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // Blocks a second load-more until addListData's onError or onSuccess clears
                    // the flag.
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A positive dy means the content moved up, that is, the user scrolled toward the end
            // of the list.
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
     * 加载更多
     */
    public void onLoadMore() {
        // Same 100 ms delay and message hop as setOnRefresh, but into handlerLoadMore.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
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

    //加载更多方法
    private void addListData() {
        // Raised before sending, so page 1 requests page 2.
        page = page + 1;
        String url = SystemConfig.URL.GetCeFoodinfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(LT_SPListActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(LT_SPListActivity.this, "userkey"));
        params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("url", url);
        //加载数据
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls page back so the next attempt asks for the same page again.
                page --;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_SPListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                // Cleared here and in onSuccess so another scroll to the bottom can trigger a new
                // request.
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }


            @Override
            public void onSuccess(String result) {
                LT_SPListEntity secondEntity = JSONHelper.getObject(result, LT_SPListEntity.class);
                // A null response, a null list, or a null SPListEntity throws inside this block,
                // which lands in the catch and undoes the page increment.
                try {
                    if (secondEntity.getListObject().size() > 0) {
                        for (int i = 0; i < secondEntity.getListObject().size(); i++) {
                            // Appends one by one into the list SPListEntity holds, keeping server
                            // order after the rows already shown.
                            SPListEntity.getListObject().add(secondEntity.getListObject().get(i));
                        }
                    } else {
                        // An empty page shows the message but keeps page advanced.
                        Toast.makeText(LT_SPListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_SPListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page --;
                }

                // Runs on every onSuccess, including the empty and exception cases.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public boolean onCache(String result) {

                // Whatever checkNet returns, onCache's answer is the fixed false below.
                if(SystemUtils.checkNet(LT_SPListActivity.this,LT_SPListActivity.this)) {
                }
                return false;
            }
        });
    }
    @Override
    public void onDestroy() {
        try {
            // Any exception from unregistering is caught and printed so super.onDestroy still
            // runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    //注册扫码结果广播
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts carrying exactly this action reach onReceive.
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Created and registered in codeIF during onCreate; onDestroy unregisters this same instance.
     */
    private CodeReceiver codeReceiver;

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //获取触发广播的Action
            LogUtil.e("ServiceAction", intent.getAction());
            // The filter already limits delivery to this action; the check repeats it before
            // reading the extra.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_jh_edt_code.setText(code);
                // Reloads at once, skipping setOnRefresh's delay; the new search text is read from
                // the field when the request is built.
                updateListData();
            }
        }
    }

}
