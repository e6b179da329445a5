/*
 * A paged list of additive usage records, loaded from the server 20 rows at a time and filtered by
 * the name in the search box. Every refresh path (resume, pull-down, Enter key, search icon) goes
 * through setOnRefresh, which posts to handlerRefresh after 100 ms and then calls updateListData.
 * updateListData resets page to 1, replaces additiveUseBean and builds a new adapter in bindView.
 * Scrolling down to the last item goes through onLoadMore and handlerLoadMore to addListData,
 * which appends the next page to the same bean's list. page, additiveUseBean, adapter and
 * isLoadMore are shared by these paths and by the click, delete and scan-broadcast handlers.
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

import cn.mellavan.bright_kitchen.bean.AdditiveUseBean;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.AdditiveUseAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 添加剂使用记录
 */
public class AdditiveUseActivity extends AppCompatActivity implements AdditiveUseAdapter.AdditiveUseClickListener {
    /**
     * The bound fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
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
     * The last page requested: updateListData sets it to 1, addListData raises it before each
     * request and lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Holds the list that bindView hands to the adapter; load-more appends to it, delete removes
     * from it, and item clicks index into it by position.
     */
    private AdditiveUseBean additiveUseBean;
    private AdditiveUseAdapter adapter;
    //软键盘监听
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ENTER triggers a search; any other key falls through.
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    //隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    setOnRefresh();
                    break;
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it.
            return false;
        }
    };
    /**
     * Registered in onCreate through codeIF and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additive_use);
        // Must come before initView, because initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
        //注册广播
        codeIF();
    }

    private void initView() {
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText("添加剂使用记录");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        // The add button opens the details screen with no "id" extra, whereas an item click passes
        // one.
        toolbarRightBtn.setText("添加");
        ivCode.setVisibility(View.GONE);
        edQuery.setHint("请输入添加剂名称");
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appCommonList.setLayoutManager(linearLayoutManager);
        appCommonRefresh.setEnabledNextPtrAtOnce(true);
        appCommonRefresh.setLastUpdateTimeRelateObject(this);
        appCommonRefresh.setPtrHandler(ptrHandler);
        // Keeps the pull header showing until refreshComplete is called in updateListData's
        // onFinished.
        appCommonRefresh.setKeepHeaderWhenRefresh(true);
        edQuery.setOnKeyListener(searchKeyListener);
        appCommonList.addOnScrollListener(onScrollListener);
        ccwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdditiveUseActivity.this.finish();
            }
        });
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdditiveUseActivity.this, AdditiveUseDetailsActivity.class);
                startActivity(intent);
            }
        });
        if (foodImgIconSearch != null) {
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
        // The first page is reloaded on every resume, so the first load happens here too, and the
        // list is rebuilt after returning from the details screen.
        setOnRefresh();
    }

    /**
     * A new adapter is built on each call. An empty list still gets an adapter, which clears the
     * old rows, and the failure layout is shown. A null bean or null list leaves the previous
     * adapter in place and shows only the failure layout.
     */
    private void bindView() {
        if (additiveUseBean != null && additiveUseBean.getListObject() != null) {
            if (additiveUseBean.getListObject().size() > 0) {
                adapter = new AdditiveUseAdapter(this, additiveUseBean.getListObject());
                appCommonList.setAdapter(adapter);
                adapter.setAdditiveUseClickListener(this);
                commonLayoutFailure.setVisibility(View.GONE);
            } else {
                adapter = new AdditiveUseAdapter(this, additiveUseBean.getListObject());
                appCommonList.setAdapter(adapter);
                adapter.setAdditiveUseClickListener(this);
                commonLayoutFailure.setVisibility(View.VISIBLE);
            }
        } else {
            commonLayoutFailure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set before onLoadMore and cleared only in addListData's onSuccess or onError, so at most one
     * load-more request is in flight.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records whether the latest scroll delta moved the content down; it is read when
        // scrolling stops.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的item位置
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动  列表拉到底时自动加载更多
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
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
            //dy大于0表示向下滑动
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                // A delta of zero also counts as not sliding down.
                isSlidingToLast = false;
            }
        }
    };
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pull-to-refresh is allowed only when the list content is already at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * The request is not sent directly: a Runnable runs after 100 ms and sends message 1, and
     * handlerLoadMore's handleMessage then calls addListData.
     */
    public void onLoadMore() {
        handlerLoadMore.postDelayed(
                new Runnable() {
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handlerLoadMore.sendMessage(message);
                    }
                }, 100);
    }

    /**
     * Uses the same delayed-message route as onLoadMore, but targets handlerRefresh and so ends in
     * updateListData.
     */
    public void setOnRefresh() {
        handlerRefresh.postDelayed(
                new Runnable() {
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handlerRefresh.sendMessage(message);
                    }
                }, 100);
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that creates it, which here is
     * the thread that builds the activity's fields.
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

    private void updateListData() {
        // Reset so that the next load-more requests page 2.
        page = 1;
        String url = SystemConfig.URL.ADDITIVE_USE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The current search text is sent on both refresh and load-more, so appended pages use the
        // same filter as the first page.
        params.addBodyParameter("mdsename", edQuery.getText().toString());
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", "20");
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    additiveUseBean = JSONHelper.getObject(result, AdditiveUseBean.class);
                    // On a "usertimeout" reply the login screen is started and the app manager
                    // exits, yet bindView below still runs on the parsed bean.
                    if ("usertimeout".equals(additiveUseBean.getErrMessage())) {
                        //跳转到登录页面
                        Intent intent = new Intent(AdditiveUseActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(AdditiveUseActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(AdditiveUseActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // The error path shows the failure layout but leaves the existing adapter and rows
                // in place.
                commonLayoutFailure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the pull header is always
                // released.
                appCommonRefresh.refreshComplete();
            }
        });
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

    private void addListData() {
        // Raised before the request; onError and the catch below lower it again, so a failed page
        // is asked for next time. Example: page 2 fails, page goes back to 1, and the next scroll
        // asks for page 2 again.
        page++;
        String url = SystemConfig.URL.ADDITIVE_USE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("mdsename", edQuery.getText().toString());
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", "20");
        LogUtil.e("url", url);
        LogUtil.e("param", params.toString());
        // onCache returns false, which in xUtils means the cached result is not accepted; its only
        // other step is the checkNet call.
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                SystemUtils.checkNet(AdditiveUseActivity.this, AdditiveUseActivity.this);
                return false;
            }

            @Override
            public void onSuccess(String result) {
                AdditiveUseBean entity = JSONHelper.getObject(result, AdditiveUseBean.class);
                try {
                    // An empty page only shows a toast and leaves page raised, so the next
                    // load-more asks for the page after it.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            additiveUseBean.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(AdditiveUseActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(AdditiveUseActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // adapter is only set once a first page has loaded; with no adapter this line
                // throws before isLoadMore is cleared.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(AdditiveUseActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
    public void AdditiveUseClick(int position) {
        Intent intent = new Intent(this, AdditiveUseDetailsActivity.class);
        intent.putExtra("id", additiveUseBean.getListObject().get(position).getId() + "");
        startActivity(intent);
    }

    @Override
    public void AdditiveUseLonglClick(int position) {
        DeleteDataTools deleteDataTools = new DeleteDataTools(this);
        // DeleteDataTools receives the record id, the delete URL and the position, and it hands
        // the position back to the callback.
        deleteDataTools.doDelete(additiveUseBean.getListObject().get(position).getId() + "",
                SystemConfig.URL.ADDITIVE_USE_DELETE,
                position,
                new RecyclerItemDelImp() {
                    @Override
                    public void RecyclerItemOnDel(int position) {
                        // The item is removed from the bean's list at the position returned by the
                        // callback, then the adapter is told to redraw.
                        AdditiveUseActivity.this.additiveUseBean.getListObject().remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 广播接收者
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The action must match the one registered in codeIF. The scanned "result" text
            // becomes the search text and reloads page 1 at once, without the 100 ms delay used by
            // setOnRefresh.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                edQuery.setText(code);
                updateListData();
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered, so the error is caught
            // here and super.onDestroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 意图过滤器
     */
    private void codeIF() {
        //注册广播
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");//只有持有相同的action的接受者才能接收此广播
        // The receiver stays registered from onCreate until onDestroy, so a scan broadcast also
        // updates the list while the activity is paused.
        registerReceiver(codeReceiver, filter);
    }
}
