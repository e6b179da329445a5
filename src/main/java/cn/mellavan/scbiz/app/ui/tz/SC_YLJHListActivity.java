/*
 * Shows a paged list of records fetched by POST from SystemConfig.URL.SC_YLJH_LIST, filtered by
 * the barcode in the query field. Resume, pull-down, the search icon, the Enter key and a tap on
 * the failure layout all go through setOnRefresh, which waits 100 ms and reaches updateListData
 * through handlerRefresh; updateListData resets page to 1 and replaces the rows through bindView.
 * Scrolling down until the last row is fully visible calls onLoadMore, which reaches addListData
 * through handlerLoadMore; addListData fetches the next page and appends it to the list held by
 * SCSListEntity. Both paths share the page counter, and the load-more path also uses the
 * isLoadMore flag. A broadcast receiver registered in onCreate fills the query field and reloads,
 * and onDestroy unregisters it.
 */
package cn.mellavan.scbiz.app.ui.tz;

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
import cn.mellavan.scbiz.app.common.entity.SC_YLJHListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_YLJHListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_YLJHListActivity extends CustomActivity {

    /*-----------------------以下为view---------------------------*/
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    /**
     * This field uses the same id as ed_query, so after injection both fields refer to the same
     * EditText.
     */
    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;

    /**
     * Package-private because ButterKnife binds it; it is set by ButterKnife.bind before initView
     * changes its text and visibility.
     */
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;

    private CodeReceiver codeReceiver;

    /**
     * One-based page number sent to the server: refresh sets it to 1, load-more adds one, and the
     * load-more failure paths subtract that one again.
     */
    private int page = 1;
    /**
     * Holds the last parsed refresh result and stays null until a refresh succeeds; load-more
     * appends its rows into this entity's list.
     */
    private SC_YLJHListEntity SCSListEntity;
    private SC_YLJHListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        // Must come before initView, which uses toolbarRightBtn straight away.
        ButterKnife.bind(this);
        initView();

        // Registered once for each creation and paired with the unregister in onDestroy.
        codeIF();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 1 each time the screen becomes visible, which covers the first start and
        // the return from the record screen opened by the add button.
        setOnRefresh();
    }

    private void initView() {
        // Until this call the @ViewInject fields are null, so every other line in this method has
        // to come after it.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("原料进货列表");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // Keeps the header on screen during a refresh; the header is released only by
        // refreshComplete in updateListData's onFinished.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        // 回车键监听事件
        ed_query.setHint("请输入条形码");
        ed_query.setOnKeyListener(searchKeyListener);

        // The scan icon is shown only when SystemConfig.EVN equals 1, but its click listener is
        // attached in every case.
        if (SystemConfig.EVN == 1) {
            iv_code.setVisibility(View.VISIBLE);
        }
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SC_YLJHListActivity.this, SC_YLJHRecordActivity.class);
                // The record screen is opened with the extra "type" set to "1".
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        // The search icon gets its listener only when injection found the view.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
    }

    /*绑定View*/
    private void bindView() {

        // A parse result with an empty list clears the rows already shown, and the failure
        // layout is hidden.
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject() != null) {
                // The first non-null list creates and attaches the adapter.
                if (adapter == null) {
                    adapter = new SC_YLJHListAdapter(SC_YLJHListActivity.this, this, SCSListEntity.getListObject());
                    app_common_list.setAdapter(adapter);
                } else {
                    // Later refreshes reuse the existing adapter and hand it the new list; only
                    // the first result creates and attaches the adapter.
                    adapter.clearAllData(SCSListEntity.getListObject());
                    adapter.notifyDataSetChanged();
                }
            }
            // Hidden whenever parsing returned an entity, even when that entity's list is null.
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    // 跳转到二维码界面 直接扫
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        // Starts the scanner with startActivity instead of waiting for a result, so this screen
        // reads nothing back from it here.
        public void onClick(View v) {
            Intent intent = new Intent(SC_YLJHListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only the key code is checked, not the action, so both the down and up events of one
            // Enter press reach this branch; returning false lets the EditText handle the key as
            // well.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //  隐藏输入法
                InputMethodManager imm = (InputMethodManager) SC_YLJHListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        SC_YLJHListActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // 刷新数据
                setOnRefresh();
            }
            return false;
        }
    };

    // 标志位：正在加载更多时不重复触发
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Keeps the direction of the latest scroll delta, so load-more fires only after a downward
        // drag.
        boolean isSlidingToLast = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的item位置
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // Example: with 10 rows, load-more starts when scrolling stops with row 9 fully
                // visible and the last dy positive; isLoadMore blocks repeat calls until
                // addListData's callback clears it.
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多","加载更多");
                    if(!isLoadMore){
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //dx,dy表示水平和竖直方向滑动的距离(大于0：向右、向下,小于0：向左、向上),正负表示方向
            if (dy > 0) {
                //大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A pull is accepted only when the list content cannot scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // 刷新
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
     * Both handlers are created with the activity, so handleMessage runs on the main thread; only
     * what == 1 does anything.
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
     * Each call schedules its own request after 100 ms, so calls that come close together, such as
     * a resume and a pull, are not merged.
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

    /*下拉刷新*/
    private void updateListData() {
        // Resetting here makes the next load-more ask for page 2.
        page = 1;
        final String url = SystemConfig.URL.SC_YLJH_LIST;

        RequestParams params = new RequestParams(url);
        // The page size is fixed at 10, and addListData sends the same value so that its page
        // numbers match the rows already loaded.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // An empty query field sends an empty barcode filter.
        params.addBodyParameter("barcode", ed_query.getText().toString());

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_YLJHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // The failure layout stays visible until a tap on it hides it and refreshes again.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SCSListEntity = JSONHelper.getObject(result, SC_YLJHListEntity.class);
                bindView();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, and ends the pull header even when the
                // refresh was not started by a pull.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /*加载更多*/
    private void addListData() {
        // Increments before the request. After a refresh, page 1 becomes page 2; on error or parse
        // exception it goes back to 1, so the next scroll asks for page 2 again.
        page = page + 1;
        final String url = SystemConfig.URL.SC_YLJH_LIST;

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(SC_YLJHListActivity.this, SC_YLJHListActivity.this)) {

                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoing the increment and clearing isLoadMore lets the next scroll retry the
                // same page.
                page = page - 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_YLJHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String result) {

                SC_YLJHListEntity entity = JSONHelper.getObject(result, SC_YLJHListEntity.class);

                try {
                    // Appends each row of the new page to SCSListEntity's list. An empty page
                    // keeps the increased counter, so the next scroll asks for the page after it.
                    // A null entity, a null list or a null SCSListEntity ends in the catch, which
                    // shows the same message and undoes the increment.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_YLJHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_YLJHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page = page - 1;

                }
                // The adapter is told to redraw even when nothing was added; isLoadMore is cleared
                // only after that.
                adapter.notifyDataSetChanged();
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
        // A failure to unregister is only logged, so super.onDestroy still runs.
        try {
            try {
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
     * On the matching action it puts the "result" extra into the query field and calls
     * updateListData directly, without the 100 ms delay used by setOnRefresh.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();
            }
        }
    }

    /**
     * The filter lists a single action, so the receiver gets only that broadcast.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }


}
