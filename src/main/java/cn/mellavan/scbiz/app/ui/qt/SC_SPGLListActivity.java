/*
 * Shows a paged inventory list fetched from a server, filtered by the barcode in the search box.
 * Pull-down, the Enter key, the search icon and the failure retry all call setOnRefresh. It waits
 * 100 ms, then messages handlerRefresh, which runs updateListData to fetch page 1 and rebuild the
 * adapter in bindView. Scrolling to the bottom while moving down calls onLoadMore, which goes
 * through handlerLoadMore to addListData; that appends the next page to the list in SCSListEntity.
 * Appending assumes a refresh has already filled SCSListEntity and set the adapter. The page
 * counter and isLoadMore flag are shared by both paths.
 */
package cn.mellavan.scbiz.app.ui.qt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.ui.sh.CY_SCSRecordActivity;
import cn.mellavan.scbiz.app.common.entity.SC_SPGLListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_SPGLListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SC_SPGLListActivity extends CustomActivity {

    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * Holds the barcode filter; its text is sent as the barcode parameter on every request, and
     * CodeReceiver writes scanned codes into it.
     */
    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    private SC_SPGLListAdapter adapter;
    /**
     * Last parsed page-1 response; load-more appends new rows to its list and then notifies the
     * adapter that bindView built from that list.
     */
    private SC_SPGLListEntity SCSListEntity;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    /**
     * Created and registered in codeIF during onCreate and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;

    /**
     * 1-based page sent to the server: reset to 1 on refresh, raised before each load-more and
     * lowered back when that load fails. Example: after a refresh page is 1, a load-more sends 2,
     * an error drops it to 1, so the next scroll sends 2 again.
     */
    private int page = 1;
    /**
     * Built once in createPopupView; addClickListener dismisses it after opening the record
     * screen.
     */
    PopupWindow popupWindow;
    /**
     * 弹出框选项点击事件
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
            Intent mIntent = new Intent(SC_SPGLListActivity.this, CY_SCSRecordActivity.class);
            startActivity(mIntent);
            popupWindow.dismiss();
        }
    };

    /**
     * Uses startActivity, not startActivityForResult, so this screen takes scanned codes from the
     * broadcast that CodeReceiver listens for.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
            Intent i = new Intent(SC_SPGLListActivity.this, CaptureActivity.class);
            startActivity(i);
        }
    };

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returns false below in every case, so the key event still reaches the EditText's own
            // handling after the refresh is queued.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // 先隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };
    /**
     * 监听加载更多
     */
    private boolean isLoadMore = false;
    /**
     * Triggers load-more when scrolling settles with the last item fully visible and the last
     * movement was downward. Example: with 10 items, a last fully visible position of 9 equals 10
     * - 1, so it fires.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();//加载更多
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // isSlidingToLast keeps the direction of the latest scroll step, so an upward fling
            // that ends at the bottom does not load more.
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
     * 下拉刷新
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // The library default allows a pull only when the list cannot scroll further up, so
            // pulling mid-list scrolls instead of refreshing.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            //列表数据刷新
            setOnRefresh();
        }
    };

    /**
     * 加载失败点击重试
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure layout before refreshing; updateListData's onError shows it again
            // if the retry also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_scs_layout);
        initView();
        // Runs after initView, so the first refresh is already queued before the scan receiver is
        // registered.
        codeIF();

    }

    /**
     * 初始化布局
     */
    private void initView() {
        //注入
        x.view().inject(this);

        // Every view field used from here on is filled by the inject call above.
        ccwb_common_title_bar_tv_title.setText("库存列表");
        common_title_bar_layout_right.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // Allows a new pull as soon as the previous one completes; with setKeepHeaderWhenRefresh
        // the header stays visible until refreshComplete in updateListData's onFinished.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        food_sc_jh_edt_code.setHint("请输入条形码");
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        //右上角点击事件
        common_title_bar_layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SC_SPGLListActivity.this, CY_SCSRecordActivity.class);
                startActivity(intent);
            }
        });
        //弹出框内容
        createPopupView();
        //刷新数据
        setOnRefresh();

        //点击搜索信息
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }

    }


    /**
     * 创建弹出视图
     */
    private void createPopupView() {
        View contentView = getLayoutInflater().inflate(R.layout.food_common_popup, null);
        TextView food_common_popup_tv_title_1 = (TextView) contentView.findViewById(R.id.food_common_popup_tv_title_1);
        TextView food_common_popup_tv_title_2 = (TextView) contentView.findViewById(R.id.food_common_popup_tv_title_2);

        // Width is 100 dp converted to pixels; focusable is set afterward, overriding the false
        // passed here. The background drawable is what lets outside touches dismiss the window on
        // older platform versions.
        popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(100), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.setFocusable(true);

        food_common_popup_tv_title_1.setOnClickListener(addClickListener);

    }

    /**
     * 数据绑定
     */
    private void bindView() {
        // A null parse result changes nothing, so the previous rows and the failure layout stay as
        // they were.
        if (SCSListEntity != null) {
            // A new list replaces the adapter even when it is empty, so old rows do not stay on
            // screen.
            if (SCSListEntity.getListObject() != null) {
                adapter = new SC_SPGLListAdapter(this, this, SCSListEntity.getListObject());
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    /**
     * 列表刷新
     */
    private Handler handlerRefresh = new Handler() {
        // Created during construction on the main thread, so handleMessage and the updateListData
        // call run on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateListData();
                    break;
            }
        }
    };

    /**
     * 数据刷新
     */
    public void setOnRefresh() {
        // Each call posts its own delayed runnable, so two triggers in quick succession send two
        // separate page-1 requests.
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
     * 数据加载更多
     */
    public void onLoadMore() {
        // Same 100 ms delay and message pattern as setOnRefresh, but through handlerLoadMore, so
        // it ends in addListData.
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
     * 加载更多
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //设置list列表值
                case 1:
                    addListData();
                    break;
            }
        }
    };

    /**
     * list列表刷新
     */
    private void updateListData() {
        // Reset first so the next load-more asks for page 2.
        page = 1;
        String url = SystemConfig.URL.SC_YLKC_LIST;

        RequestParams params = new RequestParams(url);
        // Ten rows per page; the user id and key are read from shared preferences on each request.
        params.addBodyParameter("rows","10");
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("barcode",food_sc_jh_edt_code.getText().toString());
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("json", s);
                // Replaces the whole entity, dropping rows appended by earlier load-mores;
                // bindView then builds a new adapter from it.
                SCSListEntity = JSONHelper.getObject(s, SC_SPGLListEntity.class);
                bindView();

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Shows the failure layout, whose click listener hides it and retries.
                Toast.makeText(SC_SPGLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                //停止刷新
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * 加载更多数据
     */

    private void addListData() {
        // Raised before the request so the server gets the next page; the failure paths below undo
        // it.
        page++;
        String url = SystemConfig.URL.SC_YLKC_LIST;

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows","10");
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("barcode",food_sc_jh_edt_code.getText().toString());
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                if (SystemUtils.checkNet(SC_SPGLListActivity.this, SC_SPGLListActivity.this)) {

                }
                // Returning false means cached content is not trusted, so the request still goes
                // to the network.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                SC_SPGLListEntity entity = JSONHelper.getObject(s, SC_SPGLListEntity.class);
                try {
                    // A null entity or list throws here, is caught, shows the no-more-data toast
                    // and lowers page, so the same page is asked for on the next scroll. An empty
                    // list only shows the toast and keeps the raised page.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_SPGLListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_SPGLListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Refreshes the rows after appending, then clears the flag so the next bottom
                // scroll can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Undoes the increment so the failed page is requested again.
                page--;
                LogUtil.e("HTTPERROR", throwable.getMessage());
                Toast.makeText(SC_SPGLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver was never registered; the catch keeps
            // destruction going so super.onDestroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * 监听事件注册
     */
    private void codeIF() {
        // Registered at runtime, so scans are received only while this activity exists.
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    //接收扫码数据
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.e("ServiceAction", intent.getAction());
            // Puts the scanned code in the search box, then calls updateListData directly,
            // skipping the 100 ms delay; it runs on the main thread, so touching views here is
            // allowed.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_jh_edt_code.setText(code);
                updateListData();
            }

        }
    }
}
