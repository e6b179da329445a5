/*
 * Shows a searchable, paged list of waste disposal records and lets the user open, add or delete a
 * record. Refreshes come from onResume, the Enter key, the search icon and the pull-down header.
 * Each goes through setOnRefresh, whose handler runs updateListData about 100 ms later. That call
 * reloads page 1 with 20 rows filtered by the query text and rebuilds the adapter in bindView.
 * Scrolling down to the last fully visible row goes through the second handler to addListData,
 * which requests the next page and appends it to the list the adapter already shows. A broadcast
 * carrying a scanned result puts it into the query box and reloads.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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

import cn.mellavan.bright_kitchen.bean.WasteDisposalBean;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.WasteDisposalAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//废弃物处理记录
public class WasteDisposalActivity extends AppCompatActivity implements WasteDisposalAdapter.WasteDisposalClickListener {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.ed_query)
    EditText edQuery;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    @BindView(R.id.app_common_list)
    RecyclerView appCommonList;
    @BindView(R.id.app_common_refresh)
    PtrClassicFrameLayout appCommonRefresh;
    @BindView(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    ImageView foodImgIconSearch;


    /**
     * Holds the last page-1 response. Load more appends into its list, and row clicks, long clicks
     * and deletes index into it, so its positions must match the adapter's rows.
     */
    private WasteDisposalBean wasteDisposalBean;
    private WasteDisposalAdapter adapter;
    /**
     * Number of the last requested page: each refresh resets it to 1, load more raises it, and a
     * failed load-more request lowers it again.
     */
    private int page = 1;

    //键盘搜索监听事件
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Any Enter key event hides the soft keyboard and starts a delayed refresh with the
            // current query. Returning false lets the EditText still handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                setOnRefresh();
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waste_disposal);

        ButterKnife.bind(this);

        // Views must be bound before initView configures them. The receiver registered by codeIF
        // here is unregistered in onDestroy.
        initView();
        codeIF();
    }

    private void initView() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText("废弃物处理记录");

        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("添加");

        // The code icon is hidden, but the query can still be filled by the broadcast registered
        // in codeIF.
        ivCode.setVisibility(View.GONE);

        edQuery.setHint("请输入废弃物种类");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appCommonList.setLayoutManager(linearLayoutManager);
        appCommonRefresh.setEnabledNextPtrAtOnce(true);
        appCommonRefresh.setLastUpdateTimeRelateObject(this);
        // Pulling down starts only when ptrHandler finds the list at its top, and it then calls
        // setOnRefresh. The header stays shown until refreshComplete runs in updateListData's
        // onFinished.
        appCommonRefresh.setPtrHandler(ptrHandler);
        appCommonRefresh.setKeepHeaderWhenRefresh(true);
        edQuery.setOnKeyListener(searchKeyListener);
        appCommonList.addOnScrollListener(onScrollListener);

        //标题栏返回
        ccwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //标题栏添加
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the details screen without an id extra, unlike a row click, which passes
                // the record id.
                Intent intent = new Intent(WasteDisposalActivity.this, WasteDisposalDetailsActivity.class);
                startActivity(intent);
            }
        });


        if (foodImgIconSearch != null) {
            // The search icon starts the same delayed refresh as the Enter key.
            foodImgIconSearch.setOnClickListener(new View.OnClickListener() {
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
        // Reloads page 1 each time the screen comes to the foreground. This covers the first show
        // right after onCreate and every return, for example from the details screen.
        setOnRefresh();
    }

    /**
     * Builds a new adapter over the response list when it has at least one row, and hides the
     * failure layout. A null response, a null list or an empty list detaches the adapter and shows
     * the failure layout instead. Because the adapter wraps the bean's own list, later appends and
     * removals only need notifyDataSetChanged.
     */
    private void bindView() {
        if (wasteDisposalBean != null && wasteDisposalBean.getListObject() != null) {
            if (wasteDisposalBean.getListObject().size() > 0) {
                adapter = new WasteDisposalAdapter(this, wasteDisposalBean.getListObject());
                appCommonList.setAdapter(adapter);
                adapter.setWasteDisposalClickListener(this);
                commonLayoutFailure.setVisibility(View.GONE);

            } else {
                appCommonList.setAdapter(null);
                commonLayoutFailure.setVisibility(View.VISIBLE);
            }
        } else {
            appCommonList.setAdapter(null);
            commonLayoutFailure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps load-more requests from overlapping. It is set before onLoadMore and cleared when
     * addListData's request fails or finishes its success handling.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Direction of the latest scroll step, so that only a downward scroll that stops at the
        // end triggers loading.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: with 20 rows loaded, loading starts only when position 19 (20 - 1) is
                // fully visible and the last scroll step had dy > 0.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // Skips the call while an earlier load-more request is still pending.
                    if (isLoadMore == false) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //dy大于0表示向下滑动
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }

        }

    };

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Lets the header pull down only when the content cannot scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    /**
     * Both handlers send message 1 to their loader, so refresh and load-more requests start on the
     * main thread, where the activity is created.
     */
    private Handler handlerRefresh = new Handler() {
        public void handleMessage(android.os.Message message) {
            switch (message.what) {
                case 1:
                    updateListData();
                    break;
            }
        }
    };
    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(android.os.Message message) {
            switch (message.what) {
                case 1: {
                    addListData();
                    break;
                }
            }
        }
    };

    /**
     * Waits 100 ms, then sends message 1 to handlerLoadMore, which calls addListData.
     */
    public void onLoadMore() {
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Message message = new android.os.Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /**
     * Every refresh path except the broadcast goes through here. After 100 ms, message 1 reaches
     * handlerRefresh, which calls updateListData.
     */
    public void setOnRefresh() {
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Message message = new android.os.Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    //刷新列表
    private void updateListData() {
        // A refresh always restarts at page 1, so any pages appended by load more are dropped when
        // bindView replaces the adapter.
        page = 1;
        String url = SystemConfig.URL.WASTE_DISPOSAL_LIST;
        RequestParams params = new RequestParams(url);
        // The body sends the stored userkey, an empty dealtype, the query text as wtype, the page
        // number and a fixed 20 rows. addListData sends the same fields so the pages line up.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dealtype", "");
        params.addBodyParameter("wtype", edQuery.getText().toString());
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "20");
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable e, boolean arg1) {
                // The failure layout is made visible while any earlier adapter stays attached.
                Toast.makeText(WasteDisposalActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                commonLayoutFailure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the pull-down header is closed in each
                // case.
                appCommonRefresh.refreshComplete();
            }

            @Override
            public void onSuccess(String json) {

                LogUtil.e("json", json);
                try {
                    wasteDisposalBean = JSONHelper.getObject(json, WasteDisposalBean.class);
                    // An errMessage of usertimeout opens the login screen and calls exit on the
                    // application manager. bindView still runs afterwards with the same response.
                    if ("usertimeout".equals(wasteDisposalBean.getErrMessage())) {
                        Intent intent = new Intent(WasteDisposalActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(WasteDisposalActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    // Exceptions from parsing or binding are only printed and are not shown to the
                    // user.
                    e.printStackTrace();
                }
            }
        });
    }

    //加载更多
    private void addListData() {
        // The page is raised before the request. Example: after a refresh the page is 1, so this
        // asks for page 2; on error it drops back to 1, so the next attempt asks for page 2 again.
        page++;
        String url = SystemConfig.URL.WASTE_DISPOSAL_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dealtype", "");
        params.addBodyParameter("wtype", edQuery.getText().toString());
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "20");
        LogUtil.e("url", url);
        LogUtil.e("param", params.toString());

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable e, boolean arg1) {
                page--;
                LogUtil.e("HTTPERROR", e.getMessage());
                Toast.makeText(WasteDisposalActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String json) {
                WasteDisposalBean entity = null;
                entity = JSONHelper.getObject(json, WasteDisposalBean.class);

                try {
                    // Appends each returned row to the list the adapter already shows. An empty
                    // page only shows the no-more-data toast, and any exception here, such as a
                    // missing list, also lowers the page again.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            wasteDisposalBean.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(WasteDisposalActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(WasteDisposalActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Redraws after appending, then clears the load-more guard so the next scroll to
                // the end can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public boolean onCache(String json) {
                // Returning false means the cached text is not accepted as the result, so the
                // network response is still delivered to onSuccess or onError.
                if (SystemUtils.checkNet(WasteDisposalActivity.this, WasteDisposalActivity.this)) {

                }
                return false;
            }
        });
    }


    @Override
    public void WasteDisposalClick(int index) {
        Intent intent = new Intent(this, WasteDisposalDetailsActivity.class);
        // The adapter's row index selects the record in the bean list, and its id is sent as a
        // string extra named id.
        intent.putExtra("id", "" + wasteDisposalBean.getListObject().get(index).getId());
        startActivity(intent);
    }

    //长按监听
    @Override
    public void WasteDisposaLonglClick(final int index) {
        // Passes the record id, the delete endpoint and the row index to DeleteDataTools. When its
        // callback fires, the row at the index it reports is removed from the shared list and the
        // adapter is redrawn.
        DeleteDataTools deleteDataTools = new DeleteDataTools(this);
        deleteDataTools.doDelete("" + wasteDisposalBean.getListObject().get(index).getId(), SystemConfig.URL.WASTE_DISPOSAL_DELETE, index, new RecyclerItemDelImp() {
            @Override
            public void RecyclerItemOnDel(int index) {
                wasteDisposalBean.getListObject().remove(index);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Unregistering is wrapped so that a failure is only printed and super.onDestroy still
        // runs.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Created and registered in codeIF from onCreate, and the same instance is passed to
     * unregisterReceiver in onDestroy.
     */
    private CodeReceiver codeReceiver;

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach the receiver.
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");//代表监听的频道
        registerReceiver(codeReceiver, intentFilter);
    }

    //创建广播接收器
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Puts the result extra into the query box and reloads at once through updateListData,
            // without the 100 ms delay that setOnRefresh paths use.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                edQuery.setText(code);
                updateListData();
            }
        }
    }
}
