/*
 * Looks up one product by its barcode on the server and shows its product details and its
 * supplier's details, so the user can hand that product back to whichever screen listens for it. A
 * barcode comes in through the "code" intent extra, from the text field (Enter key or search
 * icon), or from a "cn.mellavan.scbiz.qrcode" broadcast. The field and icon paths go through
 * setOnRefresh, which posts a delayed message to handlerRefresh, and that handler calls
 * updateListData. The broadcast path calls updateListData directly. A successful reply is kept in
 * detailEntity and shown by bindView, which also arms the add button. The add button broadcasts
 * the barcode and name on "cn.mellavan.scbiz.commonfood" and closes the screen.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.LT_WSDHCodeListEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LT_WSDHCodeListActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    @ViewInject(R.id.food_sc_tv_1)
    private TextView food_sc_tv_1;

    @ViewInject(R.id.food_sc_tv_2)
    private TextView food_sc_tv_2;

    @ViewInject(R.id.food_sc_tv_3)
    private TextView food_sc_tv_3;

    @ViewInject(R.id.food_sc_tv_4)
    private TextView food_sc_tv_4;

    @ViewInject(R.id.food_sc_tv_5)
    private TextView food_sc_tv_5;

    @ViewInject(R.id.food_sc_tv_2_1)
    private TextView food_sc_tv_2_1;

    @ViewInject(R.id.food_sc_tv_2_2)
    private TextView food_sc_tv_2_2;

    @ViewInject(R.id.food_sc_tv_2_3)
    private TextView food_sc_tv_2_3;

    @ViewInject(R.id.food_sc_tv_2_4)
    private TextView food_sc_tv_2_4;

    /**
     * Sent with each query, but updateListData resets it to 1 first, so every request asks for the
     * first page of 10 rows.
     */
    private int page = 1;
    private String code = "";
    private String barcode = "";
    private Intent intent;
    /**
     * Last parsed server reply, shared by bindView and the add button; it is replaced on every
     * successful request, even by one that then gets cleared.
     */
    private LT_WSDHCodeListEntity detailEntity;
    private CodeReceiver codeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the views are injected. This works because onReceive
        // runs on the main thread and cannot fire until onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_wsdh_code_layout);
        codeIF();
        initView();
    }

    private void initView() {
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("商品条形码");
        intent = getIntent();
        // May be null when the extra is absent; setText(null) then just leaves the field empty.
        code = intent.getStringExtra("code");
        food_sc_jh_edt_code.setHint("请输入" + "商品条形码");
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_jh_edt_code.setText(code);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // The search icon's id comes from another R class, so the listener is only attached when
        // injection actually found a view.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }
    }

    /** Empties the product and supplier fields and takes the add button's listener off. */
    private void clearFood() {
        food_sc_tv_1.setText("");
        food_sc_tv_2.setText("");
        food_sc_tv_3.setText("");
        food_sc_tv_4.setText("");
        food_sc_tv_5.setText("");
        food_sc_tv_2_1.setText("");
        food_sc_tv_2_2.setText("");
        food_sc_tv_2_3.setText("");
        food_sc_tv_2_4.setText("");
        food_sc_btn_add.setOnClickListener(null);
    }

    /**
     * Fills the product fields and then the supplier fields, and arms the add button only if the
     * product part succeeds. If the reply lacks its list object or food part, the resulting
     * exception falls to the outer catch, which shows the server's error message and clears
     * everything. A missing supplier part only blanks the four supplier fields and keeps the
     * product shown.
     */
    private void bindView() {
        try {
            if (detailEntity != null) {
                food_sc_tv_1.setText(detailEntity.getListObject().getFood().getMdsename());
                food_sc_tv_2.setText(detailEntity.getListObject().getFood().getUnit());
                food_sc_tv_3.setText(detailEntity.getListObject().getFood().getSavedate());
                food_sc_tv_4.setText(detailEntity.getListObject().getFood().getWholesaleprice());
                food_sc_tv_5.setText(detailEntity.getListObject().getFood().getRetailprice());
                try {
                    food_sc_tv_2_1.setText(detailEntity.getListObject().getData().getEntname());
                    food_sc_tv_2_2.setText(detailEntity.getListObject().getData().getFzr());
                    food_sc_tv_2_3.setText(detailEntity.getListObject().getData().getPhone());
                    food_sc_tv_2_4.setText(detailEntity.getListObject().getData().getAddr());
                } catch (Exception e) {
                    food_sc_tv_2_1.setText("");
                    food_sc_tv_2_2.setText("");
                    food_sc_tv_2_3.setText("");
                    food_sc_tv_2_4.setText("");
                    e.printStackTrace();
                }
            }
            food_sc_btn_add.setOnClickListener(addFoodClickListener);
        } catch (Exception e) {
            Toast.makeText(this, detailEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
            clearFood();
            e.printStackTrace();

        }
    }

    /**
     * Sends an array of exactly two strings, barcode first and product name second, and then
     * closes this screen; it relies on detailEntity still holding the reply that bindView showed.
     */
    private View.OnClickListener addFoodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setAction("cn.mellavan.scbiz.commonfood");
            intent.putExtra("result", new String[]{detailEntity.getListObject().getFood().getBarcode(), detailEntity.getListObject().getFood().getMdsename()});
            sendBroadcast(intent);
            finish();
        }
    };

    /**
     * Returning false lets the EditText still handle the key normally after the keyboard is hidden
     * and a query is scheduled.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Started without a request code, so no result comes back here through
            // onActivityResult; the only way this screen takes in an outside code at run time is
            // CodeReceiver.
            Intent intent = new Intent(LT_WSDHCodeListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };


    /**
     * Set to true before onLoadMore is called, so a second idle event at the bottom cannot start
     * another load while the flag stays set.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Remembers the direction of the most recent onScrolled call, so that the idle check below
        // can tell a downward scroll from an upward one.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemposition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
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
            // Lets the pull-to-refresh gesture start only when the content is already scrolled to
            // its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    // 下拉刷新接口
    public void setOnRefresh() {
        // The runnable runs on the main thread after about 100 ms and then sends what = 1 to the
        // same handler. That handler calls updateListData, so the query always starts on the UI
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

    // 加载更多接口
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
     * Created on the main thread with the default looper, so updateListData and the view updates
     * that follow it run there.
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

    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    break;
            }
        }
    };

    /**
     * Posts the current text of the barcode field, along with the user id and key from shared
     * preferences, to the list URL. The xUtils callbacks run on the main thread, which lets
     * onSuccess touch the views directly.
     */
    private void updateListData() {
        page = 1;
        String url = SystemConfig.URL.CY_WSDH_Code_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params,
                new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A network or server failure only shows a toast. The fields and
                        // detailEntity keep whatever they held from the last successful reply.
                        Toast.makeText(LT_WSDHCodeListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        detailEntity = JSONHelper.getObject(result, LT_WSDHCodeListEntity.class);
                        // A reply is shown only if it parses and its terminal-exist flag is set;
                        // otherwise the fields are cleared and the add button is disarmed.
                        if (detailEntity != null && detailEntity.isTerminalExistFlag()) {
                            //更新数据
                            bindView();
                        } else {
                            // A reply that does not parse has no error message to show, so only the fields are cleared.
                            if (detailEntity != null) {
                                Toast.makeText(LT_WSDHCodeListActivity.this, detailEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                            }
                            clearFood();
                        }
                    }

                });
    }


    @Override
    public void onDestroy() {
        try {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. Catching it here means super.onDestroy still runs.
                unregisterReceiver(codeReceiver);//取消注册
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {

        }
        super.onDestroy();
    }

    private void codeIF() {
        // A new receiver is created and registered on every onCreate, and onDestroy removes it, so
        // each instance of this activity listens only for its own lifetime.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Only this action is in the filter, so the check is always true for broadcasts
            // delivered here.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                // Overwrites whatever the user typed and queries at once, skipping the 100 ms
                // delay that setOnRefresh adds. A missing "result" extra gives null, which
                // searches with an empty field.
                food_sc_jh_edt_code.setText(code);
                updateListData();
            }
        }

    }


}
