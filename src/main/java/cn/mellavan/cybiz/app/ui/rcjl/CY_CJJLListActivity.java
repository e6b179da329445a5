/*
 * Shows a paged list of check records fetched from the server, filtered by the name in the search
 * box and by the checktype passed in the launching intent. Pull-to-refresh, the Enter key, the
 * search icon, tapping the failure view and every onResume all go through setOnRefresh. After a
 * 100 ms delay it hands message 1 to handlerRefresh, so updateListData reloads page 1 and bindView
 * builds a new adapter. Scrolling down to the last row goes through onLoadMore and handlerLoadMore
 * to addListData, which fetches the next page and appends it into the list held by SCSListEntity.
 * A receiver registered in onCreate and unregistered in onDestroy puts a scanned code into the
 * search box and reloads.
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
import cn.mellavan.cybiz.app.common.entity.CY_CJJLListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_CJJLListAdapter;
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

public class CY_CJJLListActivity extends CustomActivity {
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list; // 记录列表
    /**
     * Holds the result of the last page-1 load. addListData appends later pages into its list, and
     * the adapter shows that same list, so the screen and the data only stay in step while both
     * refer to it.
     */
    private CY_CJJLListEntity SCSListEntity; // 记录列表数据实体类
    /**
     * Set true by the scroll listener before a load-more and cleared only in addListData's
     * onSuccess and onError. While it is true, further scrolls to the bottom start no new request.
     */
    private boolean isLoadMore = false;

    // 下拉刷新
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    /**
     * One-based page number sent to the server. Each refresh resets it to 1, each load-more raises
     * it before the request, and a failed request lowers it again. Example: the first load-more
     * goes from 1 to 2; if it errors it drops back to 1, so the next try asks for page 2 again.
     */
    private int page = 1;
    // 加载失败
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    /**
     * Read from the launching intent, with -1 when the extra is absent. It picks the title, is
     * sent with every request, and is passed on to the add screen and the adapter.
     */
    private int checktype;

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    /**
     * Asks for the camera permission first and opens CaptureActivity only once it is granted; a
     * denial does nothing. It is attached only to iv_code.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(CY_CJJLListActivity.this, CaptureActivity.class);
                    CY_CJJLListActivity.this.startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });
        }
    };
    /**
     * 监听回车
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Any Enter key event hides the keyboard and reloads from page 1 using the current
            // search text. Returning false leaves the event unconsumed, so the EditText still
            // handles it.
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    InputMethodManager imm = (InputMethodManager) CY_CJJLListActivity.this.getSystemService(CY_CJJLListActivity.this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CY_CJJLListActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    setOnRefresh();
                    break;

                default:
                    break;
            }
            return false;
        }
    };

    /**
     * 滚动监听
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        //用来标记是否正在向最后一个滑动
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The cast needs a LinearLayoutManager, which initView sets on the list before this
            // listener is added.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    // Example: with 10 rows loaded, the bottom counts as reached when the last
                    // completely visible position is 9, and only if the last scroll moved down. A
                    // short list that shows every row without scrolling has no downward scroll, so
                    // it never triggers a load.
                    LogUtil.e("加载更多", "加载更多");
                    //加载更多功能的代码
                    if (!isLoadMore) {
                        // Set before the delayed request is posted, so another idle event during
                        // the 100 ms delay or the network call cannot queue the same page twice.
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        /**
         * y轴只要滚动了，就会调用此方法
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    // 下拉刷新监听器
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

            // Allows the pull only when the list cannot scroll further up, so dragging in the
            // middle of the list scrolls instead of refreshing.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // The header stays shown until updateListData's onFinished calls refreshComplete.
            setOnRefresh();
        }
    };

    // 加载失败监听器
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure view before reloading. bindView or onError shows it again if the
            // new load fails or returns no rows.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    private CodeReceiver codeReceiver;  //广播接受者


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_scs_layout);
        checktype = getIntent().getIntExtra("checktype", -1);
        initView();
        codeIF();
    }

    private void initView() {
        x.view().inject(this);
        // Only checktype 2 gets the temperature title; -1 and every other value fall to the
        // default title.
        if (checktype == 2) {
            ccwb_common_title_bar_tv_title.setText("体温检测");
        } else {
            ccwb_common_title_bar_tv_title.setText("晨检记录");

        }
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        iv_code.setVisibility(View.GONE);
        ed_query.setHint("请输入姓名");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // 状态监听监听器绑定
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(this.ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        //  加载更多
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The add screen gets the same checktype. When it closes, onResume reloads this
                // list, so new records appear with no extra wiring.
                Intent intent = new Intent(CY_CJJLListActivity.this, CY_CJJLRecordActivity.class).putExtra("checktype", checktype);
                startActivity(intent);
            }
        });
        // The view comes from another module's resources, and the field stays null when this
        // layout has no such view.
        if (food_img_icon_search != null) {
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
        // This also runs when the screen is first shown, so onCreate needs no separate first load.
        // Each return from another screen reloads page 1 and drops any pages added by scrolling.
        setOnRefresh();
    }

    /**
     * 更新列表
     */
    private void bindView() {

        // A null entity or a null list counts the same as an empty list: the failure view is shown
        // (an empty list also clears the old rows). A new adapter is created on every refresh, and
        // addListData relies on it being the one bound to SCSListEntity's list.
        if ((SCSListEntity != null) && (SCSListEntity.getSize() != null)) {

            if (SCSListEntity.getSize().size() > 0) {
                // The adapter wraps the entity's own list, which addListData later appends into.
                adapter = new CY_CJJLListAdapter(this, this, SCSListEntity.getSize(), "", checktype);
                app_common_list.setAdapter(adapter);
                common_layout_failure.setVisibility(View.GONE);
            } else {
                // Clearing the adapter removes rows left over from an earlier search that now
                // matches nothing.
                app_common_list.setAdapter(null);
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        } else {
            // The failure view is shown, but the previous adapter and its rows remain.
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Assigned only by bindView. addListData calls notifyDataSetChanged on it, so it must already
     * exist from a page-1 load that returned rows.
     */
    private CY_CJJLListAdapter adapter;
    /**
     * 刷新Handler
     */
    private Handler handlerRefresh = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled; the Runnable in setOnRefresh sends it. The Handler is
            // created with the activity, so updateListData runs on the main thread.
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
     * 加载更多Handler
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

    /**
     * 下拉刷新
     */
    public void setOnRefresh() {
        // Delays the reload by 100 ms and then routes it through handleMessage. Several calls
        // within that window each post their own request; nothing merges them.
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
    public void onLoadMore() {
        // Same delayed route as setOnRefresh, but through handlerLoadMore to addListData.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }


    // 记录列表数据更新部分
    private void updateListData() {

        // Back to the first page, because this load replaces the whole list.
        page = 1;
        String url = SystemConfig.URL.CY_CJJL;
        RequestParams params = new RequestParams(url);
        // addListData sends the same six parameters, with only page differing, so both requests
        // apply the same filter.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        // Credentials are read from shared preferences at request time, so they reflect the latest
        // login.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("chkname", ed_query.getText().toString());
        params.addBodyParameter("checktype", String.valueOf(checktype));

        LogUtil.e("url", url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // If parsing throws, or returns null so the getErrMessage call throws, the
                    // catch below only prints it. bindView is then skipped and the previous rows
                    // stay.
                    SCSListEntity = JSONHelper.getObject(result, CY_CJJLListEntity.class);
                    // 用户掉线处理部分 判断是否属于用户掉线 掉线进行跳转 重新登陆
                    if (("usertimeout".equals(SCSListEntity.getErrMessage()))) {
                        // On a session timeout the login screen is started and
                        // CustomApplication.manager.exit() is called. bindView still runs after
                        // this block.
                        Intent intent = new Intent(CY_CJJLListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_CJJLListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_CJJLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // A network failure shows the failure view but leaves the old rows and adapter in
                // place.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull header always closes.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void addListData() {
        // Raised before the request is built; both failure paths below lower it again.
        page++;
        // 获取列表数据Url
        String url = SystemConfig.URL.CY_CJJL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("chkname", ed_query.getText().toString());
        params.addBodyParameter("checktype", String.valueOf(checktype));
        LogUtil.e("url", url);
        x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(CY_CJJLListActivity.this, CY_CJJLListActivity.this)) {

                }
                // Returning false tells xUtils not to use the cached text, so the request goes on
                // to the network.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                CY_CJJLListEntity entity = JSONHelper.getObject(result, CY_CJJLListEntity.class);
                try {
                    // A null entity or list throws here and lands in the catch, which lowers page.
                    // An empty list only shows the toast and keeps page raised, so the next
                    // load-more asks for the page after it.
                    if (entity.getSize().size() > 0) {
                        for (int i = 0; i < entity.getSize().size(); i++) {
                            // Rows go into the list the adapter already shows, so
                            // notifyDataSetChanged below is enough to display them.
                            SCSListEntity.getSize().add(entity.getSize().get(i));
                        }
                    } else {
                        Toast.makeText(CY_CJJLListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_CJJLListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;

                }
                adapter.notifyDataSetChanged();
                // Cleared here and in onError, so the next scroll to the bottom can fetch another
                // page.
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the raise made before the request, so a retry asks for the same page.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_CJJLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onDestroy() {
        // 尝试注销广播
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The error is only printed, and the normal destroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter codeIF = new IntentFilter();
        // Only broadcasts carrying exactly this action reach the receiver.
        codeIF.addAction("cn.mellavan.scbiz.qrcode");//只有持有相同的action的接受者才能接收此广播
        // Stays registered until onDestroy, so codes are delivered while this activity exists,
        // including when another screen is in front.
        registerReceiver(codeReceiver, codeIF);
    }

    /**
     * 广播接受者
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                // The scanned text from the result extra becomes the search name, so the reload
                // filters by it.
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly, without the 100 ms delay that setOnRefresh adds.
                updateListData();
            }
        }
    }

}
