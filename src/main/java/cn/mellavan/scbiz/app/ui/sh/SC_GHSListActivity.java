/*
 * Shows a paged list of records fetched from a server, with pull-to-refresh, load-more on
 * scrolling to the bottom, and a registration-number filter that is typed in or received from a
 * scan broadcast. Refresh triggers go through setOnRefresh, whose delayed message makes
 * handlerRefresh call updateListData, which fetches page 1 and rebuilds the adapter in bindView.
 * Reaching the bottom goes through onLoadMore and handlerLoadMore to addListData, which requests
 * the next page and appends it to the list that an earlier refresh stored in SCSListEntity. The
 * page counter and the isLoadMore flag are shared by both paths, and the receiver registered by
 * codeIF in onCreate is released in onDestroy.
 */
package cn.mellavan.scbiz.app.ui.sh;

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
import cn.mellavan.scbiz.app.common.entity.SC_GHSListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_GHSListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Suppresses the lint warning about R.id values used where constants are expected, as in the
 * view-injection annotations below.
 */
@SuppressLint("NonConstantResourceId")
public class SC_GHSListActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    /**
     * Holds the last page-1 response; addListData appends later pages into its list and then
     * notifies the adapter built from it.
     */
    private SC_GHSListEntity SCSListEntity;            // json解析entity
    /**
     * One-based page number sent with each request: reset to 1 by a refresh, raised before each
     * load-more and lowered again when a load-more fails, so after page 1 and two good load-mores
     * it is 3.
     */
    private int page = 1;
    private SC_GHSListAdapter adapter;
    @ViewInject(R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    /**
     * Bound by ButterKnife rather than xUtils, which is why onCreate calls ButterKnife.bind as
     * well as initView's injection.
     */
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scanner is started without waiting for a result; scanned codes reach this screen
            // only through CodeReceiver.
            Intent intent = new Intent(SC_GHSListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    // 搜索监听
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The Enter key hides the soft keyboard and reloads page 1 with the current filter
            // text.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SC_GHSListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false leaves the key unconsumed, so the EditText still gets its normal
            // handling.
            return false;
        }
    };

    //监听是否需要加载更多
    private boolean isLoadMore = false;
    // 监听事件
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Records whether the latest scroll moved toward the end (dy > 0), so reaching the bottom
        // while scrolling upward does not load more.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 当不滚动时
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 获取最后一个完全显示的itemposition
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // With 10 rows loaded, load-more starts once row 9 is fully visible after a
                // downward scroll and the list has come to rest.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // The flag blocks a second request while one is pending; addListData clears it
                    // in onSuccess or onError.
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
            if (dy > 0)
                isSlidingToLast = true;
            else
                isSlidingToLast = false;

        }
    };

    // 刷新监听
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                         View header) {
            // Pull-to-refresh is allowed only when the list content is at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                    header);
        }
    };

    //点击重新加载监听
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The failure overlay is hidden before retrying; onError in updateListData shows it
            // again if the retry fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    // 刷新事件
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 is handled; the no-argument Handler uses the looper of the
            // thread that built the activity, so updateListData runs on the main thread.
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }
        }

    };

    // 加载事件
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the xUtils injection in initView can
        // find the views.
        setContentView(R.layout.food_lt_scs_layout);
        ButterKnife.bind(this);
        initView();
        codeIF();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded every time the screen returns, for example after the add screen
        // opened from the title button closes.
        setOnRefresh();
    }

    private void initView() {
        // Fills all @ViewInject fields; every use of them below depends on this running first.
        x.view().inject(this);

        //title name
        ccwb_common_title_bar_tv_title.setText("供货商列表");

        //title right
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置 recyclerview 布局方式为线性布局
        app_common_list.setLayoutManager(linearLayoutManager); // 设置布局管理器

        // 下拉控件设置
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header shown during a refresh until onFinished calls refreshComplete.
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        //注册号输入框
        food_sc_jh_edt_code.setHint("请输入营业注册号");
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);

        //注册号输入框
        ed_query.setHint("请输入营业注册号");
        ed_query.setOnKeyListener(searchKeyListener);

        //二维码查询
        app_common_img_qr.setOnClickListener(showQRClickListener);
        iv_code.setOnClickListener(showQRClickListener);

        // 添加滚动监听
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        //标题添加按钮
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SC_GHSListActivity.this,SC_GHSRecordActivity.class);
                startActivity(intent);
            }
        });

        // The search icon is only wired up when injection found it in the layout.
        if (food_img_icon_search!=null){
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }

    }

    /**
     * Builds a fresh adapter from the response list each time; if the list is absent the old
     * adapter stays, and a null entity changes nothing at all.
     */
    private void bindView() {
        if (SCSListEntity != null) {
            // 判断是否有数据
            if (SCSListEntity.getListObject() != null) {
                adapter = new SC_GHSListAdapter(this, this, SCSListEntity.getListObject()); // 设置适配器

                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    //设置下拉刷新
    public void setOnRefresh() {
        // 延迟100毫秒刷新列表
        handlerRefresh.postDelayed(new Runnable() {
            // After 100 ms this runs on handlerRefresh's thread and queues message 1, so
            // updateListData runs one message-loop turn later.
            @Override
            public void run() {
                // 发送消息 进行刷新
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    //设置滚动到底部加载更多
    public void onLoadMore() {
        // 延迟100毫秒加载更多
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 发送消息 进行加载
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    //下拉刷新
    private void updateListData() {
        // 页面初始化
        page = 1;
        String url = SystemConfig.URL.SC_GetMeSupplier;
        RequestParams params = new RequestParams(url);
        // Refresh and load-more both ask for 10 rows, so their page numbers line up.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        // The top query field wins; the code field is used only when the query is empty, and with
        // both empty no regno is sent, giving an unfiltered list.
        if (ed_query.getText().toString().length() != 0) {
            params.addBodyParameter("regno", ed_query.getText().toString());
        } else if (food_sc_jh_edt_code.getText().toString().length() != 0) {
            params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());
        }


        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the whole entity, discarding any pages appended by earlier load-mores.
                SCSListEntity = JSONHelper.getObject(result, SC_GHSListEntity.class);
                bindView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_GHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // bindView hides this overlay again on the next successful refresh.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the pull-down header is always dismissed.
                app_common_refresh.refreshComplete();
            }

        });
    }

    //加载更多
    private void addListData() {
        // Raised before the request is built, so the request carries the next page number.
        page++;
        String url = SystemConfig.URL.SC_GetMeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        if (ed_query.getText().toString().length() != 0) {
            params.addBodyParameter("regno", ed_query.getText().toString());
        } else if (food_sc_jh_edt_code.getText().toString().length() != 0) {
            params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());
        }

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(SC_GHSListActivity.this, SC_GHSListActivity.this)) {

                }
                return false;
            }

            @Override
            public void onSuccess(String result) {
                SC_GHSListEntity entity = JSONHelper.getObject(result, SC_GHSListEntity.class);
                try {
                    // Any exception here, including a null entity from parsing, is treated as no
                    // more data and undoes the page increase, so the next load-more asks for the
                    // same page again.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // 追加到已有列表中
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_GHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_GHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                // This needs the adapter made in bindView. If the first load failed, the adapter is
                // never set.
                adapter.notifyDataSetChanged();

                // Cleared only after the adapter update, which lets the next bottom-reached event
                // start another load.
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increase made before the request, so a retry asks for the same page.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_GHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so it is caught and super.onDestroy still runs.
        try {
            unregisterReceiver(codeReceiver); //停用广播
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 注册二维码扫码广播接收器
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");//添加动作，需要与广播发送相同的action
        // Registered in onCreate and released in onDestroy, so scans are received even while the
        // screen is paused.
        registerReceiver(codeReceiver, filter);
    }

    private CodeReceiver codeReceiver;

    // 接收二维码扫码广播
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result"); //取出广播中附加的数据
                // Both fields get the code, so the regno filter uses it whichever field takes
                // precedence.
                food_sc_jh_edt_code.setText(code);
                ed_query.setText(code);
                // Calls the refresh directly, skipping setOnRefresh's 100 ms delay; onReceive for
                // a receiver registered this way runs on the main thread.
                updateListData();
            }
        }
    }
}
