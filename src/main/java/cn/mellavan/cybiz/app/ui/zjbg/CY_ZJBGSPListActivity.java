/*
 * Shows a paged, barcode-filtered list of stock rows fetched from the server and, when a row is
 * tapped, fetches that item's detail, broadcasts a combined result inside the app and finishes.
 * Start-up, pull-down, the Enter key, the search icon and the failure view all go through
 * setOnRefresh, then handlerRefresh, then updateListData, which reloads page 1 and replaces the
 * adapter. Scrolling to the bottom goes through onLoadMore, then handlerLoadMore, then
 * addListData, which appends the next page. detailEntity holds the shared list: load-more appends
 * to it and row taps read it by index. A receiver registered in onCreate and unregistered in
 * onDestroy puts a received code into the query box and reloads.
 */
package cn.mellavan.cybiz.app.ui.zjbg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCInfoEntity;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPXH_ORGEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJBGSPListAdapter;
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

public class CY_ZJBGSPListActivity extends CustomActivity {
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    /**
     * Registered in codeIF and unregistered in onDestroy; its onReceive uses ed_query, so views
     * must be injected first.
     */
    private CodeReceiver codeReceiver;
    private CY_ZJBGSPListAdapter adapter;
    private Intent intent;
    /**
     * Server page number of the last page loaded. A refresh resets it to 1, and load-more raises
     * it before sending, then lowers it again on a failed request.
     */
    private int page = 1;
    /**
     * Barcode from the launching intent. It is copied into the query box, and every list request
     * reads its barcode from that box rather than from this field.
     */
    private String code = "";
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    /**
     * Last refreshed list result. Load-more appends into its list and row taps read rows from it
     * by position, so both depend on a completed refresh.
     */
    private CY_YBZXHKCListEntity detailEntity;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    /**
     * Only emptiness is checked: any non-empty value adds accounttype 4 to both list requests.
     */
    private String type;
    /**
     * Detail result for the tapped row; bindJson reads only its first element.
     */
    private CY_YBZXHKCInfoEntity spInfoEntity;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            /*判断是否是回车键*/
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                /*隐藏软键盘*/
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
            return false;
        }
    };
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CY_ZJBGSPListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };


    /**
     * Guard so only one load-more request runs at a time: set just before onLoadMore and cleared
     * in addListData's onSuccess and onError.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Direction of the most recent scroll, so load-more fires only when the user pushed toward
        // the end, not when the list merely sits at the bottom.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: with 10 rows loaded, load-more starts once scrolling stops with
                // position 9 fully visible and the last move was downward.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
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
            if (dy > 0) {
                //大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pull-to-refresh may start only when the list content is already at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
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
     * Runs updateListData when a message with what 1 arrives; setOnRefresh is the only sender.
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
     * Runs addListData when a message with what 1 arrives; onLoadMore is the only sender.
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
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            // The tapped position indexes detailEntity's list, which is the list given to the
            // adapter in bindView, so positions match the rows shown.
            getSPDetailData(detailEntity.getListObject().get(index).getBarcode(), index);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_tools_layout);
        // initView already schedules the first refresh; codeIF then registers the receiver, before
        // that delayed request runs.
        initView();
        codeIF();
    }

    private void initView() {
        // Fills every @ViewInject field; any view access before this line would find those fields
        // null.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("商品列表");
        ed_query.setHint("请输入条形码");
        intent = getIntent();
        code = intent.getStringExtra("code");
        type = intent.getStringExtra("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        ed_query.setText(code);
        // The search icon may be absent from this layout, so its listener is set only when the
        // view was found.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        // Initial load, using the barcode placed in the query box above.
        setOnRefresh();
    }

    private void bindView() {
        // When parsing yields no entity, nothing is rebound and the failure view keeps its state.
        if (detailEntity != null) {
            // A new adapter is made for every result with a list, so an empty refresh clears the
            // previous rows.
            if (detailEntity.getListObject() != null) {
                adapter = new CY_ZJBGSPListAdapter(this, this, detailEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
        }
    }

    public void setOnRefresh() {
        // Posts a runnable that sends message 1 after 100 ms, so the request always runs later on
        // the handler's thread, never inside the caller.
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
        // Same 100 ms deferral as setOnRefresh, but routed to handlerLoadMore.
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
     * Fetches the first page of 10 rows. On success it replaces detailEntity and rebinds; on error
     * it shows the failure view. onFinished retracts the pull-down header in either case.
     */
    private void updateListData() {
        page = 1;
        String url = SystemConfig.URL.CY_GetReStore;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);

        if (!TextUtils.isEmpty(type)) {
            params.addBodyParameter("accounttype", "4");
        }

        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The query box is read when the request is built, so text typed during the 100 ms delay
        // is included.
        params.addBodyParameter("barcode", ed_query.getText().toString());

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                detailEntity = JSONHelper.getObject(result, CY_YBZXHKCListEntity.class);
                bindView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_ZJBGSPListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * Raises page before sending: after a refresh, page is 1 and the first load-more asks for page
     * 2. A failed request puts page back to 1 so the next try asks for 2 again. An empty page only
     * shows the no-more-data toast and leaves page at 2.
     */
    private void addListData() {
        page++;
        String url = SystemConfig.URL.CY_GetReStore;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        if (!TextUtils.isEmpty(type)) {
            params.addBodyParameter("accounttype", "4");
        }
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CY_YBZXHKCListEntity entity = JSONHelper.getObject(result, CY_YBZXHKCListEntity.class);
                try {
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Appends into the list the adapter was built with in bindView, so
                            // notifyDataSetChanged below shows the new rows.
                            detailEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_ZJBGSPListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_ZJBGSPListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT)
                            .show();
                    page--;
                }
                adapter.notifyDataSetChanged();
                // Clearing the guard here and in onError lets the next bottom-scroll request
                // another page.
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_ZJBGSPListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

            @Override
            public boolean onCache(String s) {
                if (SystemUtils.checkNet(CY_ZJBGSPListActivity.this, CY_ZJBGSPListActivity.this)) {

                }
                // Returning false rejects any cached response, so onSuccess gets the network
                // result.
                return false;
            }
        });
    }

    /**
     * Requests the detail for one barcode (page 1, 10 rows) and hands it with the tapped position
     * to bindJson. Exceptions from parsing or from bindJson are caught and logged, so the activity
     * then stays open.
     */
    private void getSPDetailData(String id, final int index) {
        String url = SystemConfig.URL.CY_GetReMaterial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", id);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "1");
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spInfoEntity = JSONHelper.getObject(result, CY_YBZXHKCInfoEntity.class);
                    bindJson(index);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void bindJson(int index) {
        // Builds a single record from the tapped row (name, barcode, lot) and the first detail row
        // (save date, unit). The unused fields are set to empty strings, and the record is
        // serialized with Gson as a one-element list.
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
        entity.setTypespf(spInfoEntity.getListObject().get(0).getUnit());
        entity.setUnit(spInfoEntity.getListObject().get(0).getUnit());
        LinkedList<LT_SPXH_ORGEntity> list = new LinkedList<LT_SPXH_ORGEntity>();
        list.add(entity);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        LogUtil.e("tojson", json);
        //编号+产品名称+生产批次+数量+条形码+单位+品牌+json
        //发送广播
        Intent intent = new Intent();
        intent.setAction("cn.mellavan.scbiz.common");
        // Restricting the package delivers the broadcast only to receivers inside this app.
        intent.setPackage(getPackageName());
        // Order is id, name, lot, remaining quantity, barcode, unit, brand, then the JSON. The
        // quantity is innum minus outnum, computed before string concatenation: innum 50 and
        // outnum 20 give "30".
        intent.putExtra("result", new String[]{spInfoEntity.getListObject().get(0).getId() + "",
                spInfoEntity.getListObject().get(0).getMdsename(),
                detailEntity.getListObject().get(index).getLotnumber(),
                detailEntity.getListObject().get(index).getInnum() - detailEntity.getListObject().get(index).getOutnum() + "",
                detailEntity.getListObject().get(index).getBarcode(),
                spInfoEntity.getListObject().get(0).getUnit(),
                spInfoEntity.getListObject().get(0).getBrand(),
                json});
        sendBroadcast(intent);
        // Finishes right after sending, so the list closes once a row has been chosen.
        finish();
    }

    @Override
    public void onDestroy() {
        try {
            try {
                // Wrapped in try so an exception during unregistering is only printed and
                // super.onDestroy still runs.
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {

        }

        super.onDestroy();
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly instead of setOnRefresh, so the reload starts at
                // once. It still resets page to 1 and searches the code just written into the
                // query box.
                updateListData();
            }
        }
    }
}
