/*
 * Shows a paged list of suppliers fetched from the server and sends a picked supplier back to the
 * app by broadcast before closing. The filter is the search box text plus a barcode taken from the
 * launching intent. Pull-down, the search icon, the Enter key and the failure panel all go through
 * setOnRefresh and handlerRefresh to updateListData, which reloads page 1 and rebuilds the
 * adapter. Scrolling to the bottom goes through onLoadMore and handlerLoadMore to addListData,
 * which appends the next page into detailEntity's list. Both paths share page, detailEntity and
 * isLoadMore. A receiver puts scanned codes into the search box and reloads.
 */
package cn.mellavan.ltbiz.app.ui.info;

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
import cn.mellavan.ltbiz.app.common.entity.LT_WSDHGHSListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_WSDHGHSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//供货商列表列表 （外部端-名称/编码 带扫码）
public class LT_WSDHGHSListActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;//标题

    /**
     * Holds the launching intent; its "code" extra prefills the search box and its "barcode" extra
     * is sent with every list request.
     */
    private Intent intent;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;//列表
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;//刷新

    /**
     * Last accepted first-page response; load-more appends into its list and item clicks index
     * into it, so list positions must match adapter positions.
     */
    private  LT_WSDHGHSListEntity detailEntity;
    private LT_WSDHGHSListAdapter adapter;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;//加载
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;//加载失败

    /**
     * Its current text is sent as the regno parameter on first-page and later-page requests alike,
     * so editing it between loads changes the filter partway through a list.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;//供货商名称或注册号
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;//搜索
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;//扫一扫

    /**
     * 1-based page number. updateListData resets it to 1, and addListData advances it before each
     * request. addListData rolls it back on an error or an exception while merging, but an empty
     * page leaves it advanced.
     */
    private int page = 1;

    /**
     * Both are replaced by the intent extras in initView and are null when that extra is absent.
     */
    private String code = "";
    private String barcode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_tools_layout);

        initView();

        // Registered after initView because onReceive writes into the injected edit box, which is
        // null until injection.
        codeIF();//注册 扫描广播
    }

    private void initView() {
        // Must run first: every @ViewInject field stays null until this call.
        x.view().inject(this);

        ccwb_common_title_bar_tv_title.setText("供货商列表");

        intent = getIntent();
        code = intent.getStringExtra("code");
        barcode = intent.getStringExtra("barcode");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        //刷新操作
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header shown while loading until refreshComplete runs in updateListData's
        // onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_jh_edt_code.setHint("请输入供货商名称或注册号");
        food_sc_jh_edt_code.setText(code);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        app_common_list.addOnScrollListener(onScrollListener);

        // Guards against the icon being absent from the layout; searching then relies on the Enter
        // key or pull-down.
        if(food_img_icon_search != null){
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }

        // Loads the first page on open, filtered by the prefilled code.
        setOnRefresh();
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Only Enter acts: it hides the soft keyboard and refreshes, then falls into default,
            // which just breaks.
            switch(keyCode){

                case KeyEvent.KEYCODE_ENTER:
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    setOnRefresh();

                default:

                    break;
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it as
            // usual.
            return false;
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // No result is read back here; scanned codes reach this screen only through
            // CodeReceiver.
            Intent intent = new Intent(LT_WSDHGHSListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private void bindView() {

        // A null list keeps the previous adapter but still hides the failure panel.
        if (detailEntity != null) {

            if (detailEntity.getListObject() != null) {
                adapter = new LT_WSDHGHSListAdapter(this, LT_WSDHGHSListActivity.this, detailEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }

            common_layout_failure.setVisibility(View.GONE);
        }
    }

    public void setOnRefresh() {
        // After 100 ms a message with what = 1 goes to handlerRefresh. Both the handler and this
        // post run on the main looper, so updateListData and its view changes happen on the UI
        // thread.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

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

    private void updateListData() {

        // Resets paging so the next load-more asks for page 2.
        page = 1;

        String url = SystemConfig.URL.CY_WSDH_GHS_LIST;
        RequestParams params = new RequestParams(url);

        // Ten rows per page; addListData sends the same size so appended pages line up with this
        // one.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());
        params.addBodyParameter("barcode", barcode);

        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                LT_WSDHGHSListEntity entity = JSONHelper.getObject(result,
                        LT_WSDHGHSListEntity.class);

                // A false flag rejects the response: the old list stays and the failure panel
                // appears. A true flag replaces detailEntity and rebuilds the adapter.
                if (entity.isTerminalExistFlag()) {//登录正常
                    detailEntity = entity;
                    bindView();
                } else {
                    common_layout_failure.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or error, ending the pull-down animation either way.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_WSDHGHSListActivity.this, "暂无数据，请稍候再试",
                        Toast.LENGTH_SHORT).show();
                ex.printStackTrace();

                // The earlier list stays underneath; tapping the panel retries through
                // failureClickListener.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * The index maps straight into detailEntity's list, the same list bindView gave the adapter.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {

        @Override
        public void RecyclerItemOnClick(int index) {
            // 广播所选供货商后关闭页面
            Intent intent = new Intent();
            intent.setAction("cn.mellavan.scbiz.common");
            intent.setPackage(getPackageName());
            // The picked supplier is sent as a three-item array in the order id, name,
            // registration number. Receivers of "cn.mellavan.scbiz.common" read it by that
            // position. setPackage keeps the broadcast inside this app.
            intent.putExtra("result",new String[]{""+detailEntity.getListObject().get(index).getId(),detailEntity.getListObject().get(index).getEntname(),detailEntity.getListObject().get(index).getRegno()});
            sendBroadcast(intent);
            LT_WSDHGHSListActivity.this.finish();
        }
    };

    /**
     * Set before a load-more starts and cleared in addListData's onSuccess or onError, so another
     * bottom scroll during a pending request is ignored.
     */
    private boolean isLoadMore = false;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Direction of the latest onScrolled delta; a drag toward the top that stops at the bottom
        // does not load more.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: with 20 items loaded, loading starts only when item 19 is fully visible
                // and the last scroll moved down.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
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
            // Positive dy means movement toward later items; zero or negative counts as not
            // downward.
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }

        }
    };

    public void onLoadMore() {
        // Same 100 ms hop as setOnRefresh, but through a separate handler that calls addListData.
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

    private void addListData() {

        // Advanced before building params, so after page 1 this request asks for page 2.
        page++;

        String url = SystemConfig.URL.CY_WSDH_GHS_LIST;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("regno", food_sc_jh_edt_code.getText().toString());
        params.addBodyParameter("barcode", barcode);

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {

                LT_WSDHGHSListEntity entity = JSONHelper.getObject(result, LT_WSDHGHSListEntity.class);
                try {
                    // An empty page only shows a toast; page is not rolled back on this branch.
                    if (entity.getListObject().size() > 0) {

                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Appends into detailEntity's list, which bindView handed to the
                            // adapter; notifyDataSetChanged below then redraws it.
                            detailEntity.getListObject().add(entity.getListObject().get(i));
                        }

                    } else {
                        Toast.makeText(LT_WSDHGHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A null entity or list ends here; page is rolled back so the same page is
                    // requested next time.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_WSDHGHSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                // This assumes bindView has already set an adapter. If the first page failed,
                // adapter is still null at this point.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back the advance so a retry asks for the same page; clearing isLoadMore
                // lets the next bottom scroll try again.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_WSDHGHSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(LT_WSDHGHSListActivity.this, LT_WSDHGHSListActivity.this)) {// 有网络时
                } else {// 无网络
                }

                // Returning false tells xUtils not to use the cached body, so the network response
                // still reaches onSuccess.
                return false;
            }
        });
    }

    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                         View header) {
            // Pull-down is allowed only when the list is already scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                    header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Pull-down feeds the same delayed refresh path as the search actions.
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

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; catching it lets
        // super.onDestroy still run.
        try {
            //解注册广播
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private CodeReceiver codeReceiver;

    private void codeIF() {
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.e("ServiceAction", intent.getAction());

            // Only the scan action registered in codeIF is handled; any other action is logged and
            // ignored.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {

                // The scanned value replaces the search text and becomes the regno filter.
                // updateListData then reloads page 1 directly, without the 100 ms delay, and
                // barcode stays as the launching intent gave it.
                String code = intent.getStringExtra("result");

                food_sc_jh_edt_code.setText(code);
                updateListData();
            }
        }
    }
}
