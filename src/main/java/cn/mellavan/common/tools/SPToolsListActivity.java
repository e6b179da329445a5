/*
 * Shows a paged stock list for the barcode in the query field, lets the user pick one row, fetches
 * that product's details and broadcasts them back before closing. initView injects the views,
 * seeds the query field from the launch extra "code", wires the listeners and starts the first
 * load. Pull-to-refresh, the Enter key, the search icon and the failure overlay all go through
 * setOnRefresh, which ends in updateListData and replaces the shared SPKCEntity. Scrolling to the
 * bottom runs onLoadMore and then addListData, which appends the next page to the same list, with
 * isLoadMore blocking overlapping requests. A receiver registered in onCreate and unregistered in
 * onDestroy takes scanned codes, puts them in the field and reloads.
 */
package cn.mellavan.common.tools;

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
import cn.mellavan.ltbiz.app.common.entity.LT_SPXH_ORGEntity;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.common.entity.SPKCEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SPKCToolsListAdapter;

import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.LinkedList;

import org.xutils.common.Callback.CacheCallback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Keeps the current page, the last loaded stock entity, its adapter and the selected product
 * detail as fields that the network callbacks and listeners read and change directly.
 */
@SuppressLint("NonConstantResourceId")
public class SPToolsListActivity extends CustomActivity {

    /**
     * This view is injected from a different R class than the others and may be missing from the
     * layout, so initView null-checks it before wiring.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Holds the launching intent, read only once to get the initial barcode.
     */
    private Intent intent;
    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;// 二维码

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    /**
     * One-based page number sent with every list request; updateListData resets it to 1 and
     * addListData raises it, lowering it again when a load fails.
     */
    private int page = 1;
    /**
     * Initial barcode from the launch extra; requests read the query field, not this value, so it
     * matters only because it is copied into the field.
     */
    private String code = "";

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.food_lt_sp_tools_layout);
        initView();
        codeIF();
    }

    private void initView() {
        // Injection must run before any annotated field is touched, otherwise every view field
        // below is still null.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("商品库存列表");
        intent = getIntent();
        code = intent.getStringExtra("code");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // Configures pull-to-refresh: the header stays visible during loading, and ptrHandler
        // decides when a pull may start and what it triggers.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);// 更新刷新时间
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);//绑定键盘回车事件
        // Seeding the field here means the first refresh at the end of initView already queries
        // the passed barcode; an empty field sends an empty barcode.
        food_sc_jh_edt_code.setText(code);
        food_sc_jh_edt_code.setHint("请输入条形码");
        app_common_img_qr.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
        // The initial load uses the same delayed refresh path as every user-triggered reload.
        setOnRefresh();
    }

    private SPKCToolsListAdapter adapter;
    /**
     * Builds a new adapter over the entity's own list, so later appends to that list in
     * addListData show up after notifyDataSetChanged; an empty or missing list leaves the current
     * adapter in place.
     */
    private void bindView(){
        if(SPKCEntity != null && SPKCEntity.getListObject().size() > 0){
            adapter = new SPKCToolsListAdapter(this,this,SPKCEntity.getListObject(),recyclerItemClickImp);
            app_common_list.setAdapter(adapter);
            common_layout_failure.setVisibility(View.GONE);
        }
    }


    /**
     * 键盘回车事件，刷新页面数据
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
            // Enter hides the soft keyboard and reloads; returning false lets the field still
            // handle the key normally.
            if (keyCode == android.view.KeyEvent.KEYCODE_ENTER) {
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };

    /**
     * 二维码事件监听
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the scanner; the scanned code comes back through the broadcast handled by
            // CodeReceiver rather than as an activity result.
            Intent intent = new Intent(SPToolsListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * RecyclerView滑动事件监听
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Remembers whether the most recent scroll delta moved downward, so reaching the bottom by
        // scrolling up does not trigger a load.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 当不滑动时
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Checks only when scrolling stops: with 10 items, last fully visible position 9
            // equals 10 - 1, and together with a downward last scroll this starts loading more.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部并且是向下滑动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    // 加载更多功能的代码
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
                // 大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                // 小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    /**
     * PTR刷新事件监听
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A pull may start only when the list content is already at its top.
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
            // Tapping the failure overlay hides it and retries the full reload.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Posts a runnable that, after 100 ms, sends message 1 to handlerRefresh, so the reload runs
     * later on the handler's looper rather than inside the caller.
     */
    public void setOnRefresh() {
        handlerRefresh.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity; message 1 reloads the first page.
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

    /**
     * Same delayed message pattern as setOnRefresh, but ends in addListData to fetch the next
     * page.
     */
    public void onLoadMore() {
        handlerLoadMore.postDelayed(new Runnable() {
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

    private SPKCEntity SPKCEntity;
    /**
     * Reloads page 1: posts rows=10, page, the stored userid and userkey, and the field's barcode
     * to the store URL. On a usable response it replaces SPKCEntity and rebuilds the adapter;
     * otherwise it shows the failure overlay and leaves the previous list on screen.
     */
    private void updateListData() {
        page = 1;
        String url = SystemConfig.URL.GetStore;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("param", url);
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SPToolsListActivity.this, "暂无数据，请稍候再试",
                        Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SPKCEntity entity = JSONHelper.getObject(result, SPKCEntity.class);
                // The list replaces the current one only when the terminal flag is set and at
                // least one row came back; an empty result counts as failure.
                if (entity.isTerminalExistFlag() && entity.getListObject().size() > 0) {
                    SPKCEntity = entity;
                    bindView();
                    common_layout_failure.setVisibility(View.GONE);
                } else {
                    common_layout_failure.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the pull header always retracts.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * Raises the page before building the request, for example 1 to 2; on error it drops back to
     * 1, so the next attempt asks for page 2 again.
     */
    private void addListData() {
        page++;
        String url = SystemConfig.URL.GetStore;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("params", url);
        x.http().post(params, new CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                boolean checkNet = SystemUtils.checkNet(SPToolsListActivity.this, SPToolsListActivity.this);
                if (checkNet) {
                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment so a failed page is requested again on the next bottom
                // scroll.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SPToolsListActivity.this, "暂无数据，请稍候再试",
                        Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onSuccess(String result) {
                SPKCEntity entity = JSONHelper.getObject(result, SPKCEntity.class);
                try {
                    // Appends the rows into the list owned by SPKCEntity, which the adapter also
                    // displays; an empty page shows the "no more data" toast instead.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); ++i) {
                            SPKCEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SPToolsListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SPToolsListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                adapter.notifyDataSetChanged();
                // Cleared after both branches so the next bottom scroll can load again.
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 具体商品列表项点击事件监听，此界面为选择需要销货的商品界面
     */
    private RecyclerItemClickImp2 recyclerItemClickImp = new RecyclerItemClickImp2() {
        @Override
        public void RecyclerItemOnClick(int index,float number) {
            // Only rows with a positive number continue to the detail request; zero or less shows
            // the insufficient-stock dialog.
            if(number>0){
                // The index points into the currently displayed list, so its barcode is taken from
                // the same SPKCEntity that bindJson reads later.
                getSPDetailData(SPKCEntity.getListObject().get(index).getBarcode(),index,number);
            }else{
                showCustomDialog("库存量不足，无法销货");
            }
        }
    };

    /**
     * 查询商品的详细信息
     * @param id
     */
    private SPInfoEntity spInfoEntity;
    /**
     * Posts the stored credentials and the row's barcode to the detail URL. On success it keeps
     * the result in spInfoEntity, which bindJson reads, and passes index and number through
     * unchanged; a cleared terminal flag shows the server's error message instead.
     */
    private void getSPDetailData(String id, final int index, final float number) {
        String url = SystemConfig.URL.GetCeFoodDtailinfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("barcode",id);
        LogUtil.e("params", url);
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(),"网络不给力",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spInfoEntity = JSONHelper.getObject(result,SPInfoEntity.class);
                    if(spInfoEntity.isTerminalExistFlag()){
                        bindJson(index,number);
                    }else{
                        Toast.makeText(getApplicationContext(),spInfoEntity.getErrMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Combines the fetched detail with the selected stock row. Only the lot number comes from the
     * row; price, quantity, total price and reg date are empty strings. The entity is serialized
     * as a one-element JSON array.
     */
    private void bindJson(int index,float number){
        LT_SPXH_ORGEntity lt_spxh_orgEntity = new LT_SPXH_ORGEntity();
        lt_spxh_orgEntity.setMdsename(spInfoEntity.getListObject().getMdsename());
        lt_spxh_orgEntity.setBarcode(spInfoEntity.getListObject().getBarcode());
        lt_spxh_orgEntity.setBrand(spInfoEntity.getListObject().getBrand());
        lt_spxh_orgEntity.setLotnumber(SPKCEntity.getListObject().get(index).getLotnumber());
        lt_spxh_orgEntity.setPrice("");
        lt_spxh_orgEntity.setProadd(spInfoEntity.getListObject().getProadd());
        lt_spxh_orgEntity.setQuan("");
        lt_spxh_orgEntity.setRegdate("");
        lt_spxh_orgEntity.setSavedate(spInfoEntity.getListObject().getSavedate());
        lt_spxh_orgEntity.setTotalprice("");
        lt_spxh_orgEntity.setTypespf(spInfoEntity.getListObject().getTypespf());
        lt_spxh_orgEntity.setUnit(spInfoEntity.getListObject().getUnit());
        LinkedList<LT_SPXH_ORGEntity> lt_spxh_orgEntities = new LinkedList<>();
        lt_spxh_orgEntities.add(lt_spxh_orgEntity);
        Gson gson = new Gson();
        String tojson = gson.toJson(lt_spxh_orgEntities);
        LogUtil.e("tojson",tojson);
        Intent intent = new Intent();
        // Setting the package limits delivery to receivers inside this app.
        intent.setAction("cn.mellavan.scbiz.common");
        intent.setPackage(getPackageName());
        // Receivers read this array by position, so its 15 entries must keep this order: id, name,
        // lot, innum, barcode, unit, outnum, JSON, savedate, typespf, foodtype, accounttype,
        // proadd, brand, chosen number.
        intent.putExtra("result", new String[]{spInfoEntity.getListObject().getId()+"",spInfoEntity.getListObject().getMdsename(),
                SPKCEntity.getListObject().get(index).getLotnumber(),
                SPKCEntity.getListObject().get(index).getInnum()+"",
                SPKCEntity.getListObject().get(index).getBarcode(),
                spInfoEntity.getListObject().getUnit(),
                SPKCEntity.getListObject().get(index).getOutnum()+"",
                tojson,
                spInfoEntity.getListObject().getSavedate(),
                spInfoEntity.getListObject().getTypespf(),
                spInfoEntity.getListObject().getFoodtype(),
                SPKCEntity.getListObject().get(index).getAccounttype(),
                spInfoEntity.getListObject().getProadd(),
                spInfoEntity.getListObject().getBrand(),number+""});
        sendBroadcast(intent);
        // The screen closes right after broadcasting, so the selection is handed over only through
        // the broadcast.
        finish();
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it keeps super.onDestroy from being skipped.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private CodeReceiver codeReceiver;

    /**
     * Registers the scan-result receiver for the qrcode action; it stays active until onDestroy
     * unregisters it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Receives scanned codes from the qrcode broadcast, puts each code in the query field and
     * reloads page 1.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Repeats the filter's action check before reading the "result" extra.
            if ((intent.getAction()).equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_jh_edt_code.setText(code);
                // Calls updateListData directly, skipping the 100 ms handler delay used by the
                // other reload paths.
                updateListData();
            }
        }
    }
}
