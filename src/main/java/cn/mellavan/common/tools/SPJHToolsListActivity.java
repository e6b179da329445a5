/*
 * Shows a paged, pull-to-refresh list of goods fetched from the server for the code typed in the
 * search box, and sends the details of a tapped item to the rest of the app in a broadcast.
 * Pull-to-refresh, the retry layout, the search icon and the Enter key all go through
 * setOnRefresh. After 100 ms, setOnRefresh posts message 1 to handlerRefresh, so updateListData
 * reloads page 1. Stopping a downward scroll at the bottom goes through onLoadMore and
 * handlerLoadMore to addListData, which fetches the next page and appends it. The page counter,
 * the isLoadMore flag and listObjectBeans are shared by these paths. A tap fetches the item's
 * detail, broadcasts it and closes the activity; scan results arrive through a registered receiver
 * that fills the box and reloads.
 */
package cn.mellavan.common.tools;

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
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.ltbiz.app.common.entity.LT_SPListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPXH_ORGEntity;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SPJHToolsListActivity extends CustomActivity {
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    /**
     * One-based page number sent as "page". updateListData resets it to 1, addListData raises it
     * before each request, and failed load-more requests step it back.
     */
    private int page = 1;
    private SPJHToolsListAdapter adapter;
    /**
     * Rows shown by the adapter. A refresh replaces this reference with the server's list and
     * builds a new adapter over it, while a load-more appends to the same list so the current
     * adapter shows the new rows after notifyDataSetChanged.
     */
    private List<LT_SPListEntity.ListObjectBean> listObjectBeans = new ArrayList<>();
    private Intent intent;
    /**
     * Detail response for the last tapped row, set in getSPDetailData and read by bindJson.
     */
    private SPInfoEntity spInfoEntity;

    /**
     * Filled from the launching intent's "code" extra and used only to prefill the search box.
     */
    private String code = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_tools_layout);
        // initView also starts the first load, and codeIF then registers the scan receiver that
        // onDestroy unregisters.
        initView();
        codeIF();
    }
    private void initView() {
        // Every @ViewInject field is null until this injection runs, so it must stay ahead of any
        // view access.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("商品列表");
        intent = getIntent();
        code = intent.getStringExtra("code");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // The header stays visible while a refresh runs; updateListData's onFinished calls
        // refreshComplete to close it.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        // When EVN is 3, 4 or 5, the hint asks for a goods code; any other value asks for a
        // barcode. The adapter's row label follows the same rule.
        food_sc_jh_edt_code.setHint(
                SystemConfig.EVN==3 || SystemConfig.EVN==4 || SystemConfig.EVN==5 ?"请输入商品编码：":"请输入条形码：");
        // The first load below reads the search text, so this prefill makes it search by the
        // passed code.
        food_sc_jh_edt_code.setText(code);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // The listener is set only when the search icon view was found.
        if(food_img_icon_search!=null){
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
        // First load of page 1, delayed 100 ms through setOnRefresh.
        setOnRefresh();
    }

    /**
     * Called after each successful refresh and builds a fresh adapter over whatever list
     * listObjectBeans currently refers to.
     */
    private void bindView() {
        adapter = new SPJHToolsListAdapter(this,this, listObjectBeans,recyclerItemClickImp);
        app_common_list.setAdapter(adapter);
        common_layout_failure.setVisibility(View.GONE);
    }
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter hides the keyboard and reruns the search with the current text.
            if ((keyCode == KeyEvent.KEYCODE_ENTER)) { //这里的keyCode就是相应键盘的键码
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(SPJHToolsListActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false leaves the key event to the EditText's normal handling.
            return false;
        }
    };
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the scanning screen; this listener reads nothing back from it.
            Intent intent = new Intent(SPJHToolsListActivity.this,CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Set before onLoadMore and cleared in addListData's onSuccess and onError, so only one
     * load-more request runs at a time.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Holds the direction of the last onScrolled call, so stopping at the bottom after an
        // upward scroll does not load more.
        boolean isSlidingToLast = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: with 10 rows, if row 9 is fully visible then 9 == 10 - 1, and the last
                // scroll had dy > 0, so the next page is requested.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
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

            //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示，正在向下滚动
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
            // The default check allows a pull only when the list content is scrolled to its top.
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
     * A Handler built with no Looper binds to the thread that creates the activity, so
     * updateListData and the UI changes it makes run on the main thread.
     */
    private Handler handlerRefresh = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    updateListData();
                    break;
            }
        }
    };
    private Handler handlerLoadMore = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    addListData();
                    break;
            }
        }
    };

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(final int index) {
            // index is the position the adapter stored in the tapped row's tag, and the barcode
            // comes from the row at that position.
            getSPDetailData(listObjectBeans.get(index).getBarcode(),index);
        }
    };

    /**
     * Each call queues its own delayed message, so two quick calls lead to two reloads of page 1.
     */
    public  void setOnRefresh(){
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        },100);
    }

    /**
     * Works like setOnRefresh but through handlerLoadMore, which leads to addListData.
     */
    public void onLoadMore(){
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        },100);
    }




    /**
     * Requests page 1 with 10 rows, sending the stored userid and userkey and the current search
     * text as "barcode".
     */
    private void updateListData(){
        page = 1;
        String url = SystemConfig.URL.GetCeFoodinfo;
        RequestParams params = new  RequestParams(url);
        params.addBodyParameter("rows","10");
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(),"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(getApplicationContext(),"userkey"));
        params.addBodyParameter("barcode",food_sc_jh_edt_code.getText().toString());
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json",json);
                LT_SPListEntity SPKCEntity = JSONHelper.getObject(json,LT_SPListEntity.class);
                // Rows are shown only when the flag is true and at least one row comes back;
                // otherwise the failure layout appears, and tapping it retries.
                if(SPKCEntity.isTerminalExistFlag() && SPKCEntity.getListObject().size()>0){
                    // Replaces the list reference, which is why bindView then creates a new
                    // adapter.
                    listObjectBeans = SPKCEntity.getListObject();
                    bindView();
                    common_layout_failure.setVisibility(View.GONE);
                }else{
                    common_layout_failure.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinished() {
                // onFinished follows both success and error, so the refresh header is closed
                // either way.
                app_common_refresh.refreshComplete();
            }
        });

    }
    private void addListData(){
        // Raised before the request. Example: after the first page, page becomes 2; if that
        // request fails, it returns to 1, so the next scroll asks for page 2 again.
        page ++ ;

        String url = SystemConfig.URL.GetCeFoodinfo;
        RequestParams params = new  RequestParams(url);
        params.addBodyParameter("rows","10");
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(),"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(getApplicationContext(),"userkey"));
        params.addBodyParameter("barcode",food_sc_jh_edt_code.getText().toString());
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                // onCache always returns false, so the result is taken from onSuccess.
                if(SystemUtils.checkNet(SPJHToolsListActivity.this,SPJHToolsListActivity.this)){

                }
                return false;
            }

            @Override
            public void onSuccess(String json) {
                LT_SPListEntity entity = JSONHelper.getObject(json,LT_SPListEntity.class);
                try {
                    // An empty page shows the "no more data" toast. An exception here, such as a
                    // missing list, shows the same toast and steps page back.
                    if (entity.getListObject().size()>0){
                        listObjectBeans.addAll(entity.getListObject());
                    }else{
                        Toast.makeText(SPJHToolsListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    LogUtil.e("HTTPERROR",e.toString());
                    Toast.makeText(SPJHToolsListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs on every success path, so new rows appear and the load-more guard is
                // released.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Steps page back and releases the guard, so the next scroll to the bottom retries
                // the same page.
                page--;
                LogUtil.e("HTTPERROR",ex.getMessage());
                Toast.makeText(SPJHToolsListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Posts the tapped row's barcode to the detail URL. On a true flag, bindJson broadcasts the
     * detail and finishes the activity; otherwise it shows the server's error message and the list
     * stays open.
     */
    private void getSPDetailData(String id,final int index){
        String url = SystemConfig.URL.GetCeFoodDtailinfo;
        RequestParams params = new  RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("barcode", id);
        LogUtil.e("url",url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {

                LogUtil.e("json",json);
                try {
                    spInfoEntity = JSONHelper.getObject(json,SPInfoEntity.class);
                    if (spInfoEntity.isTerminalExistFlag()){
                        bindJson(index);
                        finish();
                    }else{
                        Toast.makeText(getApplicationContext(),spInfoEntity.getErrMessage(),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("error",e.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds a one-element list of LT_SPXH_ORGEntity and serializes it with Gson into a JSON array
     * string. Price, quantity, registration date and total price are set to empty strings.
     */
    private void bindJson(int index){
        LT_SPXH_ORGEntity saveEntity = new LT_SPXH_ORGEntity();
        saveEntity.setMdsename(spInfoEntity.getListObject().getMdsename());
        saveEntity.setBarcode(spInfoEntity.getListObject().getBarcode());
        saveEntity.setBrand(spInfoEntity.getListObject().getBrand());
        saveEntity.setPrice("");
        saveEntity.setProadd(spInfoEntity.getListObject().getProadd());
        saveEntity.setQuan("");
        saveEntity.setRegdate("");
        saveEntity.setSavedate(spInfoEntity.getListObject().getSavedate());
        saveEntity.setTotalprice("");
        saveEntity.setTypespf(spInfoEntity.getListObject().getUnit());
        saveEntity.setUnit(spInfoEntity.getListObject().getUnit());
        LinkedList<LT_SPXH_ORGEntity> entitys = new LinkedList<>();
        entitys.add(saveEntity);
        Gson gson = new Gson();
        String tojson = gson.toJson(entitys);
        LogUtil.e("tojson",tojson);
        Intent intent = new Intent();
        intent.setAction("cn.mellavan.scbiz.common");
        // setPackage limits delivery to receivers inside this app's package.
        intent.setPackage(getPackageName());
        // A 14-element positional array, so any reader indexes it by position. The barcode at
        // position 4 is taken from the tapped list row rather than from the detail response.
        intent.putExtra("result",new String[]{
                spInfoEntity.getListObject().getId()+"",
                spInfoEntity.getListObject().getMdsename(),
                spInfoEntity.getListObject().getBrand(),
                spInfoEntity.getListObject().getProadd(),
                listObjectBeans.get(index).getBarcode(),
                spInfoEntity.getListObject().getUnit(),
                "",
                tojson,
                spInfoEntity.getListObject().getSavedate(),
                spInfoEntity.getListObject().getTypespf(),
                spInfoEntity.getListObject().getFoodtype(),
                "2",
                spInfoEntity.getListObject().getSpfwdl(),
                spInfoEntity.getListObject().getSpfwzl()
        });
        sendBroadcast(intent);

        finish();
    }
    /**
     * Created and registered in codeIF and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;
    @Override
    public void onDestroy() {
        // unregisterReceiver throws when the receiver is not registered; catching it lets
        // super.onDestroy still run.
        try {
            unregisterReceiver(codeReceiver); // 注销扫码广播
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    /**
     * Listens for scan broadcasts for as long as the activity lives.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter inf = new IntentFilter();
        inf.addAction("cn.mellavan.scbiz.qrcode");  // 监听扫码广播
        registerReceiver(codeReceiver, inf);  // 注册扫码广播
    }

    private class CodeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction",intent.getAction());
            if(intent.getAction().equals("cn.mellavan.scbiz.qrcode"))
            {   String code = intent.getStringExtra("result");
                food_sc_jh_edt_code.setText(code);
                // Calls updateListData directly, without the 100 ms delay; receivers registered
                // this way run on the main thread, so the views can be touched here.
                updateListData();
            }
        }
    }
}
