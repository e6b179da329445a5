/*
 * Shows a paged stock list filtered by barcode and sends one chosen item back to another screen by
 * broadcast. The text in ed_query drives every list request. updateListData resets to page 1 and
 * builds a new adapter. addListData runs when scrolling stops at the last row, and it appends the
 * next ten rows into the same list. A scanned code arrives through a registered broadcast
 * receiver, which fills the query box and reloads page one. Tapping a row with a positive quantity
 * fetches item details by barcode, broadcasts a positional string array that includes a JSON
 * payload, and closes the activity.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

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
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp2;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCInfoEntity;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPXH_ORGEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZXHKCToolsListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.LinkedList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 食品库存列表
 */
@SuppressLint("NonConstantResourceId")
public class CY_YBZXHKCListActivity extends CustomActivity {
    /**
     * Fields marked with ViewInject stay null until x.view().inject(this) runs in initView, so
     * none of them can be used before that call.
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    /**
     * These three views use ids from another module's R class; of them, only food_img_icon_search
     * is null-checked before use in initView.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    private Intent intent;
    /**
     * Created and registered in codeIF from onCreate, and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;

    /**
     * The page number is 1-based and sent as the page parameter. updateListData resets it, and
     * addListData increments it and rolls it back on failure: for example, 2 becomes 3 and returns
     * to 2 if the request errors.
     */
    private int page = 1;//当前页
    /**
     * Holds the last first-page response. Its list is handed to the adapter, load-more appends
     * into it, and row clicks and bindJson look items up in it by index.
     */
    private CY_YBZXHKCListEntity detailEntity;
    /**
     * Holds the detail response for the tapped row; bindJson reads only element 0 of its list.
     */
    private CY_YBZXHKCInfoEntity spInfoEntity;

    private CY_YBZXHKCToolsListAdapter adapter;

    /**
     * Holds the barcode from the launching intent's code extra, which may be null when the extra
     * is absent.
     */
    private String code = "";

    /**
     * 查询条点击事件
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key triggers a refresh. Returning false lets the EditText still
            // handle every key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) CY_YBZXHKCListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                CY_YBZXHKCListActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                CY_YBZXHKCListActivity.this.setOnRefresh();
            }
            return false;
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(CY_YBZXHKCListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Stops page loads from overlapping. It is set before onLoadMore and cleared only in
     * addListData's onSuccess or onError; onCancelled and onFinished leave it unchanged.
     */
    private boolean isLoadMore = false;

    /**
     * RecyclerView滑动监听事件
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // 用来标记是否正在向最后一个滑动
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Load-more fires only when scrolling settles at the last fully visible row after a
            // downward scroll. For example, with 10 items, position 9 equals 10 - 1, and if the
            // last dy was positive, onLoadMore runs.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当前状态为停止滑动
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //当前可见条目
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                //总条目数
                int totalItemCount = manager.getItemCount();

                // 判断是否滑动到了最后一个条目，同时要在滑动状态
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    // 加载更多
                    LogUtil.e("加载更多", "加载更多");
                    // While a page request is outstanding, reaching the bottom again is ignored.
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
            // Only the sign of the latest scroll delta counts. A final upward or zero delta blocks
            // load-more even when the last row is showing.
            if (dy > 0) {

                // 大于0表示，正在向下滚动
                isSlidingToLast = true;

            } else {

                // 小于等于0 表示停止或向上滚动
                isSlidingToLast = false;

            }
        }
    };

    /**
     * 下拉刷新监听事件
     */
    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public void onRefreshBegin(final PtrFrameLayout frame) {
            // A pull-down takes the same delayed path as the search key and the search icon, so it
            // always reloads page 1.
            setOnRefresh();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // The library's default check permits a pull only when the content is scrolled to its
            // top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    };
    /**
     * 网络故障点击事件
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The overlay is hidden before the retry; updateListData's onError shows it again if
            // the retry also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_tools_layout);
        // initView ends by scheduling the first page request, so the list starts loading before
        // the scan receiver is registered.
        initView();
        codeIF();// 注册条码广播接收
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Must run first so that every annotated view field below is bound.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("商品库存列表");
        ed_query.setHint("请输入条形码");
        intent = getIntent();
        code = intent.getStringExtra("code");
        //**********************************RecyclerView布局******************************************/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        //刷新控件
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the pull header showing until refreshComplete is called from updateListData's
        // onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        //点击事件
        ed_query.setOnKeyListener(searchKeyListener);
        // Pre-fills the box with the launching barcode, so the first request scheduled below
        // already filters by it.
        ed_query.setText(code);
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
        // The scan icon opens CaptureActivity. Its result comes back through the
        // "cn.mellavan.scbiz.qrcode" broadcast handled by CodeReceiver, not through
        // onActivityResult.
        iv_code.setOnClickListener(showQRClickListener);
        // Attaches the scroll listener that drives paging through onLoadMore.
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        //请求数据
        setOnRefresh();
    }

    /**
     * 解析请求结果
     */
    private void bindView() {
        //解析请求结果
        if (detailEntity != null) {
            // An empty first page still replaces the adapter, so a search with no hits clears the
            // previous rows.
            if (detailEntity.getListObject() != null) {
                //设置适配器
                adapter = new CY_YBZXHKCToolsListAdapter(this, this, detailEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            // The overlay is hidden only when a response parsed to a non-null entity; a null parse
            // leaves the views as they were.
            common_layout_failure.setVisibility(View.GONE);
        }

    }

    /**
     * 刷新数据
     */
    public void setOnRefresh() {
        // Waits 100 ms and then posts message 1, so updateListData runs later on the handler's
        // thread. Each call queues its own request; nothing merges repeated calls.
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
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the callbacks may touch views. Only what == 1 does any work.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
     * 查询下一页数据
     */
    public void onLoadMore() {
        // Uses the same two-step 100 ms delay as setOnRefresh, but routes to addListData.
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

                default:
                    break;
            }
        }
    };

    /**
     * 请求第一页数据
     */
    private void updateListData() {
        // Resetting the page here makes the next load-more request page 2.
        page = 1;

        String url = SystemConfig.URL.CY_GetReStore;
        RequestParams params = new RequestParams(url);
        // The page size is fixed at ten rows and must match what addListData sends, or pages would
        // overlap or skip rows.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("accounttype", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The barcode is read when the request is built, so later load-more requests use whatever
        // text is in the box at that moment.
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("param", url);

        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_YBZXHKCListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Shows the tappable overlay whose click listener clears it and retries.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the pull header
                // closes in every case.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);
                // If parsing returns null, bindView does nothing and the previous rows stay on
                // screen.
                detailEntity = JSONHelper.getObject(result, CY_YBZXHKCListEntity.class);

                bindView();

            }

        });

    }

    /**
     * 查询下一页数据
     */
    private void addListData() {
        // The page is incremented before sending, for example 1 to 2; the error and exception
        // branches below subtract one so the same page is requested again next time.
        page = page + 1;

        String url = SystemConfig.URL.CY_GetReStore;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("accounttype", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("params", url);

        // Because onCache returns false, a cached result is never accepted as the answer, and the
        // network response still arrives through onSuccess.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public boolean onCache(String result) {
                if(SystemUtils.checkNet(CY_YBZXHKCListActivity.this, CY_YBZXHKCListActivity.this)){
                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back the increment made at the top of this method so a later scroll
                // retries the same page.
                page = page - 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_YBZXHKCListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();

                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                CY_YBZXHKCListEntity entity = JSONHelper.getObject(result, CY_YBZXHKCListEntity.class);

                try {
                    // An empty page only shows a notice; unlike the branches that roll back, it
                    // leaves the page number advanced.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Appends each row into detailEntity's list, which was passed to the
                            // adapter's constructor; notifyDataSetChanged below then redraws the
                            // list.
                            detailEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_YBZXHKCListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // This branch also covers a null entity or null list from parsing, which is
                    // treated like an empty page, with the page number rolled back.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_YBZXHKCListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page = page - 1;
                }
                // This line runs outside the try. If the first page never arrived, no adapter was
                // ever created, and this throws.
                adapter.notifyDataSetChanged();

                // Cleared last, after the adapter is notified, so the next scroll that reaches the
                // bottom can load again.
                isLoadMore = false;
            }

        });

    }

    /**
     * recyclerView的item监听
     */
    private RecyclerItemClickImp2 recyclerItemClickImp = new RecyclerItemClickImp2() {

        @Override
        public void RecyclerItemOnClick(int index, float number) {
            /**
             * 点击添加食品信息到入库页面
             */
            if(number>0){
                // Only a positive number goes on to the detail request. Zero or a negative value
                // shows the shortage dialog instead. The index selects the row's barcode from
                // detailEntity's list.
                getSPDetailData(detailEntity.getListObject().get(index).getBarcode(), index, number);
            }else {
                showCustomDialog("库存量不足，无法销货");
            }
        }
    };

    /**
     * 请求商品详情数据
     *
     * @param id 商品条形码获取商品信息
     */
    private void getSPDetailData(String id, final int index, final float number) {
        // The detail lookup always asks for page 1 of ten rows for this barcode; bindJson uses
        // only the first record.
        String url = SystemConfig.URL.CY_GetReMaterial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode",id);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "1");
        LogUtil.e("params", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) { // 手动调用cancelled才会回调此方法
            }
            //错误返回值
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFinished() {

            }
            //成功获取数据
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json",result);
                try {
                    spInfoEntity = JSONHelper.getObject(result, CY_YBZXHKCInfoEntity.class);
                    //判断是否返回成功
                    if (spInfoEntity !=null) {
                        // The outcomes are split three ways: a null entity shows the not-found
                        // dialog, and a false flag shows the server's message. Any exception
                        // raised in bindJson, such as an empty detail list, is caught and only
                        // logged.
                        if (spInfoEntity.isTerminalExistFlag()) {
                            bindJson(index,number);

                        } else {
                            showCustomDialog(spInfoEntity.getErrMessage());
                        }
                    } else {
                        showCustomDialog("未查询到商品信息");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }
        });

    }

    private void bindJson(int index, float number) {

        // Combines the tapped row's name, barcode and lot number with the first detail record's
        // save date, type and unit. Fields not known here, such as price and quantity, are filled
        // with empty strings.
        LT_SPXH_ORGEntity entity = new LT_SPXH_ORGEntity();
        entity.setMdsename(detailEntity.getListObject().get(index).getMdsename());
        entity.setBarcode(detailEntity.getListObject().get(index).getBarcode());
        entity.setLotnumber(detailEntity.getListObject().get(index).getLotnumber());
        entity.setPrice("");
        entity.setProadd("");
        entity.setQuan("");
        entity.setRegdate("");
        entity.setSavedate(spInfoEntity.getListObject().get(0).getSavedate());
        entity.setTotalprice("");
        entity.setTypespf(spInfoEntity.getListObject().get(0).getTypespf());
        entity.setUnit(spInfoEntity.getListObject().get(0).getUnit());
        LinkedList<LT_SPXH_ORGEntity> list = new LinkedList<LT_SPXH_ORGEntity>();
        list.add(entity);

        Gson gson = new Gson();
        // Gson serialises the one-element list, so the json entry is a JSON array holding a single
        // object.
        String json = gson.toJson(list);
        LogUtil.e("tojson", json);

        //创建
        Intent intent = new Intent();
        //设置Action
        intent.setAction("cn.mellavan.scbiz.common");
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(getPackageName());
        // The order of this array is positional: id, name, lot number, quantity, barcode, unit,
        // json. Whatever receives "cn.mellavan.scbiz.common" reads the values by index, so
        // reordering or inserting an entry shifts every field after it.
        intent.putExtra("result", new String[]{
                spInfoEntity.getListObject().get(0).getId() + "",
                spInfoEntity.getListObject().get(0).getMdsename(),//商品名称
                detailEntity.getListObject().get(index).getLotnumber(),// 生产批号
                number+"",//数量
                detailEntity.getListObject().get(index).getBarcode(),// 商品条形码
                spInfoEntity.getListObject().get(0).getUnit(),//单位
                json//详情表单json数据
        });
        //广播键值对传递数据
        sendBroadcast(intent);
        // Closing right after the broadcast returns the user to the screen that opened this one.
        finish();
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch absorbs it so super.onDestroy still runs.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
            }
        } finally {

        }
        super.onDestroy();
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter counterActionFilter = new IntentFilter();
        counterActionFilter.addAction("cn.mellavan.scbiz.qrcode");
        // Registered for the activity's whole lifetime rather than only while resumed, so a scan
        // broadcast reloads this list even while the screen is covered.
        registerReceiver(codeReceiver, counterActionFilter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly, skipping setOnRefresh's 100 ms delay. A receiver
                // registered without a handler runs on the main thread, so changing the EditText
                // here is allowed.
                updateListData();
            }
        }
    }
}
