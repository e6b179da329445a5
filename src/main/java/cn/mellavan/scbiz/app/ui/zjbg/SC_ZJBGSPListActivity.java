/*
 * Shows a paged list of items fetched by barcode. The user picks one item, and the activity
 * broadcasts a summary of it and closes. Every first-page load goes through setOnRefresh, then
 * handlerRefresh, then updateListData. That load can start from the first layout, a pull-down, the
 * search icon, the Enter key, a tap on the failure panel, or a scan broadcast (which calls
 * updateListData directly). Scrolling to the bottom goes through onLoadMore, then handlerLoadMore,
 * then addListData, which appends to the shared detailEntity list. The requests share page,
 * detailEntity, adapter and isLoadMore. A tap on a row fetches its detail, then bindJson
 * broadcasts and finishes. codeIF registers the scan receiver, and onDestroy unregisters it.
 */
package cn.mellavan.scbiz.app.ui.zjbg;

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
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCInfoEntity;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJBGSPListAdapter;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLDetailEntity;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressWarnings("all")
public class SC_ZJBGSPListActivity extends CustomActivity {

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;
    @ViewInject(R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    /**
     * Shared by both list requests: updateListData resets it to 1, addListData increments it
     * before sending and decrements it when the request fails or its response can't be read.
     */
    private int page = 1;//默认起始页为1

    /**
     * Set from the detail response, but bindJson builds its result from the list row, not from
     * this entity.
     */
    private CY_YBZXHKCInfoEntity spInfoEntity;
    private Intent intent;//用来接收从上个页面传过来的数据
    /**
     * Filled from the launching intent and copied into the query box; the requests read the box,
     * not this field.
     */
    private String code="";//查询编码
    @ViewInject(R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code; //编码

    @ViewInject(R.id.iv_code)
    private ImageView iv_code;//二维码

    private CY_ZJBGSPListAdapter adapter;
    /**
     * Replaced whole by each first-page response; addListData appends later pages into its list,
     * and the adapter is built from that list.
     */
    private CY_YBZXHKCListEntity detailEntity; //商品列表






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_tools_layout);
        initView(); //初始化页面
        // Registers the scan receiver after initView, so ed_query is already injected when a
        // broadcast arrives; it must stay paired with the unregister in onDestroy.
        codeIF();
    }


    private void initView() {
        // Every @ViewInject field stays null until this runs, so it must come before any view
        // access below.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("商品列表");
        ed_query.setHint("请输入条形码");
        intent = getIntent();
        code= intent.getStringExtra("code");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the pull header shown until refreshComplete runs in updateListData's onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        ed_query.setOnKeyListener(searchKeyListener);
        ed_query.setText(code);

        // Only the search icon is null-checked; when it exists, a tap reruns the first-page query.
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
        common_layout_failure.setOnClickListener(failureClickListener);
        // Initial load, using whatever barcode text was set from the intent above.
        setOnRefresh();
    }

    /**
     * Called only from updateListData's success path; a null parse result leaves the list and the
     * failure panel as they were.
     */
    private void bindView(){
        if(detailEntity!=null){
            // An empty result replaces the existing adapter too, so no rows from the previous
            // query stay on screen.
            if(detailEntity.getListObject() != null){
                adapter = new CY_ZJBGSPListAdapter(this,this,detailEntity.getListObject(),recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
           // Hides the failure panel even when the list is null, as long as the response parsed to
           // an entity.
           common_layout_failure.setVisibility(View.GONE);
        }
    }



    /**
     * 查询框回车键事件
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key code is checked, so both the down and up events of one Enter press pass
            // and each schedules a refresh.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                        (getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            // Returning false lets the EditText still process the key itself.
            return false;
        }
    };


    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // No result is read here; in this activity a scanned value reaches the query box only
            // through the broadcast handled by CodeReceiver.
            Intent intent = new Intent(SC_ZJBGSPListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };




    /**
     * Guards against overlapping page requests: set just before onLoadMore, cleared in
     * addListData's onSuccess and onError.
     */
    private boolean isLoadMore = false;
    /**
     * 上拉触及屏幕底端的事件监听
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Direction of the most recent scroll delta, read when scrolling stops.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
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
            // A pull starts a refresh only when the list is already at its top.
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
            setOnRefresh(); //重新刷新数据
        }
    };

    /**
     * Created while the activity is being constructed on the main thread, so updateListData runs
     * there.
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

    public void setOnRefresh() {
        // Two hops: after 100 ms the runnable sends message 1, and the handler then calls
        // updateListData. Each call schedules its own request, so rapid triggers send several.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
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



    /**
     * 请求第一页的数据
     */
    private void updateListData() {
        // Any new query starts over from the first page, dropping earlier paging.
        page = 1;
        String url = SystemConfig.URL.SC_GetMeMaterial;
        RequestParams params = new RequestParams(url);
        // Page size; addListData sends the same value so that page numbers line up between the two
        // requests.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The barcode is read from the box at send time, so edits made after scrolling apply to
        // later pages too.
        params.addBodyParameter("barcode", ed_query.getText().toString()); //查询条件

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_ZJBGSPListActivity.this
                        , "暂无数据，请稍候再试",Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Tapping the shown panel hides it again and retries through failureClickListener.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {

                // Runs after either success or error, releasing the pull header in both cases.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the whole previous result rather than merging into it.
                detailEntity = JSONHelper.getObject(result,CY_YBZXHKCListEntity.class);
                bindView();
            }
        });
    }


    /**
     * 加载下一页的数据
     */
    private void addListData() {
        // Example: after page 1, this sends page 2; if that fails, onError puts page back to 1, so
        // the next scroll asks for 2 again.
        page++;
        String url = SystemConfig.URL.SC_GetMeMaterial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this,"userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString()); //查询条件

        LogUtil.e("url",url);


        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if(SystemUtils.checkNet(SC_ZJBGSPListActivity.this,SC_ZJBGSPListActivity.this)){

                }
                return false;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String result) {
                CY_YBZXHKCListEntity entity = JSONHelper.getObject(result,CY_YBZXHKCListEntity.class);
                // A null entity or a null list throws inside this block, which lands in the catch:
                // the no-more toast shows and page is rolled back.
                try{
                    // An empty page keeps the incremented page number, so the next scroll asks for
                    // the page after it.
                    if(entity.getListObject().size()>0){
                        for(int i=0;i<entity.getListObject().size();i++){
                            detailEntity.getListObject().add(entity.getListObject().get(i));
                        }

                    }else{
                        Toast.makeText(SC_ZJBGSPListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                }catch(Exception e){
                    LogUtil.e("HTTPERROR",e.toString());
                    Toast.makeText(SC_ZJBGSPListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // adapter is created in bindView once the first page has come back. If the first
                // page failed, adapter is still null here.
                adapter.notifyDataSetChanged();
                // Cleared after the refresh so the next bottom-of-list stop can request again.
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment made before sending so the same page is retried.
                page--;
                LogUtil.e("HTTPERROR",ex.getMessage());
                Toast.makeText(SC_ZJBGSPListActivity.this
                        , "暂无数据，请稍候再试",Toast.LENGTH_SHORT).show();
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




    /**
     *  商品点击事件
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {

            //获取商品详细信息
            getSPDetailData(detailEntity.getListObject().get(index).getId(),index);
        }
    };

    /**
     * 获取商品详细信息数据
     */
    private void getSPDetailData(final String id,final int index){

        String url = SystemConfig.URL.SC_GetMeMaterialDetail;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Id of the tapped row.
        params.addBodyParameter("id",id);  //记录的id值

        LogUtil.e("url",url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR",ex.toString());
                // On failure the activity stays open and nothing is selected.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // The detail request acts as a gate: bindJson runs only if the response
                    // arrives and parses without throwing.
                    spInfoEntity = JSONHelper.getObject(result, CY_YBZXHKCInfoEntity.class);
                    bindJson(index);

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * 将选中的商品广播回传并关闭页面
     */
    private void bindJson(int index){

        // Copies name, barcode, save date and creation time from the list row at index; the
        // address is set to an empty string.
        SC_SPYLDetailEntity.ListObjectBean entity = new SC_SPYLDetailEntity.ListObjectBean();
        entity.setMdsename(detailEntity.getListObject().get(index).getMdsename()); //商品名称
        entity.setBarcode(detailEntity.getListObject().get(index).getBarcode());//商品编码
        entity.setProadd("");  //地址置空
        entity.setSavedate(detailEntity.getListObject().get(index).getSavedate());   //保存日期
        entity.setCreatetime(detailEntity.getListObject().get(index).getCreatetime()); //添加时间

        Intent intent = new Intent();
        // Any receiver registered for this action gets the bean under the key databean; putExtra
        // with a custom object compiles only when its type is Serializable or Parcelable.
        intent.setAction("cn.mellavan.scbiz.common.sc");
        intent.putExtra("databean",entity);
        sendBroadcast(intent);
        // Closes right after broadcasting, so the screen that receives the broadcast regains the
        // foreground.
        finish();
    }


    @Override
    public void onDestroy() {
        try {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
                // registered; that is caught here so super.onDestroy still runs.
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
        super.onDestroy();
    }




    private void codeIF() {
        // Kept in a field so that onDestroy can unregister the same instance.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);

    }


    private CodeReceiver codeReceiver;

    /**
     * Receives scan results: it puts the scanned text into the query box and reloads page 1.
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction()
                    .equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly, without the 100 ms handler delay the other
                // triggers use; a receiver registered this way runs on the main thread, so view
                // access here is allowed.
                updateListData();
            }

        }

    }




}
