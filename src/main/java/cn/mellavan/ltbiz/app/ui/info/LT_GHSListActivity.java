/*
 * Shows a paged, searchable list of suppliers fetched by POST from SystemConfig.URL.GetCeSupplier,
 * sending the userid and userkey kept in shared preferences. onResume, pull-to-refresh, the search
 * icon, the Enter key and the failure view all go through setOnRefresh, which reaches
 * updateListData on the main thread after 100 ms; updateListData reloads page 1, and bindView
 * rebuilds the adapter. Scrolling down until the last row is fully visible calls onLoadMore, which
 * reaches addListData to append the next page, and isLoadMore keeps load-mores from overlapping. A
 * broadcast receiver registered in onCreate and removed in onDestroy puts a scanned code into the
 * search box and reloads.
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
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_GHSListAdapter;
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
 * 供货商列表
 */
@SuppressLint("NonConstantResourceId")
public class LT_GHSListActivity extends CustomActivity {


    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    // 加载失败
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    /**
     * food_sc_jh_edt_code and ed_query below inject the same view id, so the hint set through
     * ed_query belongs to the box whose text is sent as regno and entname.
     */
    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Filled by ButterKnife.bind in onCreate, not by x.view().inject like the other view fields.
     */
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout mCommonTitleBarLayoutRight;

    @ViewInject(R.id.ed_query)
    private EditText ed_query;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;


    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;


    /**
     * Rebuilt by each successful bindView; addListData only notifies it, so a first page must have
     * loaded before any load-more.
     */
    private LT_GHSListAdapter adapter;

    /**
     * Result whose list backs the shown rows; replaced by updateListData and grown in place by
     * addListData.
     */
    private LT_SCSListEntity SCSListEntity;

    /**
     * Last page requested: 1 after a refresh, raised by one for each load-more and lowered again
     * when that load-more fails.
     */
    private int page = 1;


    private CodeReceiver codeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife and the xUtils injection look up their views.
        setContentView(R.layout.food_lt_scs_layout);
        ButterKnife.bind(this);
        initView();

        // Only registers the scan receiver; the first query comes from onResume, which follows
        // onCreate.
        codeIF();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example from the add-supplier or scanner screen,
        // reloads page 1 with the current search text.
        setOnRefresh();
    }

    private void initView() {
        // Must run first, since the @ViewInject fields used below stay null until it does.
        x.view().inject(this);

        // EVN values 3, 4 and 5 get a different title plus a search hint; any other value keeps
        // the layout's own hint.
        if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
            ccwb_common_title_bar_tv_title.setText("供货渠道备案");
            ed_query.setHint("请输入企业名称/注册号");
        } else {
            ccwb_common_title_bar_tv_title.setText("供货商列表");
        }
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        // Keys the pull header's last-updated time to this activity.
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        //设置刷新时是否保持头部显示
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加供货商
                Intent intent = new Intent(LT_GHSListActivity.this, LT_GHSRecordActivity.class);
                startActivity(intent);
            }
        });
        //点击搜索图标 查询
        if (food_img_icon_search != null) {
            // The field stays null if the layout lacks that view; when it is present, a tap starts
            // the same refresh as Enter.
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
    }

    private void bindView() {
        // The failure view is shown only when the entity or its list is null. An empty list hides
        // the failure view and shows a toast, and the list is replaced by the empty result.
        if (SCSListEntity != null && SCSListEntity.getListObject() != null) {
            // A new adapter is created on every success instead of reusing the old one, which also
            // resets the scroll position.
            adapter = new LT_GHSListAdapter(this, this, SCSListEntity.getListObject());
            app_common_list.setAdapter(adapter);
            if (SCSListEntity.getListObject().size() == 0) {
                Toast.makeText(this, "未查询到数据", Toast.LENGTH_SHORT).show();
            }
            common_layout_failure.setVisibility(View.GONE);
        } else {
            // A failed parse leaves the previous adapter and rows in place behind the failure
            // view.
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 搜索结果的监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter arrives once for the key press and once for its release, so each press
            // schedules two refreshes; returning false still lets the EditText handle the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(LT_GHSListActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };

    /**
     * 加载更多
     */
    private boolean isLoadMore = false;

    /**
     * 上拉加载更多
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Holds the direction of the latest onScrolled call, so a load-more needs the list to have
        // just moved down.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的item位置
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // With 10 rows, reaching the bottom makes lastVisibleItem 9, which equals 10 - 1,
                // so a load-more starts if the last scroll went down.
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // Cleared only in addListData's onSuccess or onError, so a second bottom reach
                    // while a page is in flight is ignored.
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
            // Layout passes can report dy of 0, which clears the flag until the user scrolls down
            // again.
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
     * 下拉刷新
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pulling starts a refresh only when the list is already at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * 打开二维码扫描
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent startCqiAct = new Intent(LT_GHSListActivity.this, CaptureActivity.class);
            startActivity(startCqiAct);
        }
    };

    /**
     * 错误刷新的点击监听
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Hidden before the retry; bindView or onError shows it again if the retry fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    /**
     * Created on the main thread, so handleMessage and the request it starts run there; any what
     * other than 1 is ignored.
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

    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };

    public void setOnRefresh() {
        // Each call schedules its own delayed message, so several quick calls each send a separate
        // page-1 request.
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
     * Starts a fresh query: resets page to 1 and replaces SCSListEntity and the adapter, so any
     * rows appended by load-more are dropped. The search text is sent as both regno and entname,
     * here and in addListData, so page 1 and later pages filter alike.
     */
    private void updateListData() {
        // Reset before the request, so a refresh always starts at page 1 no matter how many pages
        // were appended.
        page = 1;
        String url = SystemConfig.URL.GetCeSupplier;
        RequestParams params = new RequestParams(url);
        // The page size of 10 must match addListData, or appended pages would skip or repeat rows.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());
        params.addBodyParameter("entname", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                // bindView, not this callback, decides between showing the rows and the failure
                // view.
                SCSListEntity = JSONHelper.getObject(json, LT_SCSListEntity.class);
                bindView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_GHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // On error the old entity and adapter remain, so earlier rows stay in the list
                // behind the failure view.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows both success and error, so the pull header stops animating
                // either way.
                app_common_refresh.refreshComplete();
            }
        });

    }

    /**
     * Fetches the next page of 10 rows and appends it into SCSListEntity's list in place, then
     * notifies the existing adapter. This assumes updateListData has already set SCSListEntity and
     * adapter; if the first page failed, both stay null and the append or notify throws.
     */
    private void addListData() {
        // Raised before the request: after a refresh page goes from 1 to 2, so the request asks
        // for rows 11 to 20.
        page += 1;
        String url = SystemConfig.URL.GetCeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());
        params.addBodyParameter("entname", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LT_SCSListEntity _SCSListEntity = JSONHelper.getObject(json, LT_SCSListEntity.class);
                try {
                    // If the entity or its list is null, the call throws and the catch below
                    // handles it as no more data.
                    if (_SCSListEntity.getListObject().size() > 0) {
                        for (int i = 0; i < _SCSListEntity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(_SCSListEntity.getListObject().get(i));
                        }
                    } else {

                        Toast.makeText(LT_GHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_GHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // Undoes the increment, so page 2 failing returns page to 1 and the next
                    // load-more asks for page 2 again.
                    page -= 1;

                }
                // Called after both branches; when nothing was appended the list simply redraws
                // unchanged.
                adapter.notifyDataSetChanged();

                // Cleared only after the append, so the next load-more always sees the grown list.
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same rollback as the parse failure, keeping page equal to the last page actually
                // appended.
                page -= 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_GHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String arg0) {
                if (SystemUtils.checkNet(LT_GHSListActivity.this, LT_GHSListActivity.this)) {

                }
                // Returning false tells xUtils not to trust any cached response, so the network
                // result still arrives in onSuccess.
                return false;
            }
        });


    }


    @Override
    public void onDestroy() {
        // Unregistering a receiver that is not registered throws; catching it lets super.onDestroy
        // still run.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 二维码扫描
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is delivered to the receiver, and onReceive checks it again before use.
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                // The scanned text becomes the search text, sent as both regno and entname.
                String code = intent.getStringExtra("result");
                food_sc_jh_edt_code.setText(code);
                // Called directly rather than through setOnRefresh, so it runs without the 100 ms
                // delay; returning from the scanner also fires onResume, which queues one more
                // refresh.
                updateListData();
            }

        }
    }


}
