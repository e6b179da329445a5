/*
 * Shows a searchable, paged list of enterprises from the server and returns the row the user taps
 * to the calling activity. The type extra (default 1) chooses both the title and the endpoint, and
 * the code extra seeds the search box. Pull-down, the search icon, the Enter key and the retry tap
 * all go through setOnRefresh and handlerRefresh to updateListData, which reloads page 1 and
 * rebuilds the adapter. Scrolling to the bottom goes through onLoadMore and handlerLoadMore to
 * addListData, which appends the next page to SPKCEntity. A broadcast receiver writes a scanned
 * code into the search box and reloads directly.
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
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 企业列表：type 为 1 时显示分销商，否则显示供货商
 */
public class EntersListActivity extends CustomActivity {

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
    @ViewInject(R.id.ed_query)
    private EditText food_sc_jh_edt_code;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    /**
     * Replaced by bindView on every successful non-empty refresh. addListData only notifies it,
     * relying on it still wrapping SPKCEntity's list.
     */
    private CommonAdapter adapter;
    /**
     * Latest page-1 response. Its listObject list backs the adapter, and addListData appends later
     * pages into that same list.
     */
    private LT_SCSListEntity SPKCEntity;

    private SPInfoEntity spInfoEntity;
    private Intent intent;
    /**
     * A value of 1 selects distributors via GetDistributors; any other value selects suppliers via
     * GetCeSupplier.
     */
    private int type;

    private CodeReceiver codeReceiver;

    /**
     * Last page requested. updateListData resets it to 1, and addListData increments it before
     * each load-more and steps it back when that load fails.
     */
    private int page = 1;
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_sp_tools_layout);
        // Read before initView, because initView uses type to choose the title.
        type = getIntent().getIntExtra("type", 1);
        initView();
        // Registered after initView, so the search box is already injected before any broadcast
        // can write into it.
        codeIF();
    }

    private void initView() {
        // Injection must come before every use of the annotated fields below.
        x.view().inject(this);
        if (type == 1) {
            ccwb_common_title_bar_tv_title.setText("分销商列表");
        } else {
            ccwb_common_title_bar_tv_title.setText("供货商列表");
        }
        intent = getIntent();
        code = intent.getStringExtra("code");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_jh_edt_code.setText(code);
        food_sc_jh_edt_code.setHint("请输入企业名称");
        app_common_img_qr.setOnClickListener(showQRClickListener);

        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // The null check lets the screen open in a layout without the search icon; searching then
        // relies on the Enter key.
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setOnRefresh();
                        }
                    }
            );
        }

        // Initial load, delayed 100 ms through handlerRefresh like every other refresh.
        setOnRefresh();
    }

    /**
     * Builds an adapter only when there is at least one row. With an empty result, any previous
     * adapter stays attached.
     */
    private void bindView() {
        if (SPKCEntity != null && SPKCEntity.getListObject().size() > 0) {
            adapter = new CommonAdapter<LT_SCSListEntity.ListObjectBean>(this, R.layout.food_lt_home_kc_list_item, SPKCEntity.getListObject()) {
                @Override
                protected void convert(ViewHolder holder, final LT_SCSListEntity.ListObjectBean bean, final int position) {
                    holder.setText(R.id.food_sc_home_kc_list_tv_title, String.valueOf(bean.getEntname()));
                    // Joins fzr and phone with a '|'; a null field prints as the text null.
                    holder.setText(R.id.food_sc_home_kc_list_tv_summary, "" + String.valueOf(bean.getFzr() + "|" + bean.getPhone()));
                    holder.setText(R.id.food_sc_home_kc_list_tv_id, "" + bean.getRegno());
                    holder.setVisible(R.id.food_sc_home_kc_list_tv_num, false);
                    // Keeps at most the first 10 characters. For example, a 19-character
                    // createtime shows as its first 10, while a value of 10 or fewer characters is
                    // shown whole.
                    holder.setText(R.id.food_sc_home_kc_list_tv_time, bean.getCreatetime().length() > 10 ? bean.getCreatetime().substring(0, 10) : bean.getCreatetime());
                    holder.setOnClickListener(R.id.food_sc_home_kc_list_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the bound bean, so the row still resolves after SPKCEntity
                            // has been replaced by a later search.
                            bindJson(bean);
                        }
                    });
                }
            };
            app_common_list.setAdapter(adapter);
            common_layout_failure.setVisibility(View.GONE);
        }
    }


    /**
     * Posts a runnable that sends what=1 to handlerRefresh after 100 ms. The reload therefore runs
     * on the main thread even when triggered from the pull-to-refresh callback.
     */
    public void setOnRefresh() {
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
     * Same 100 ms hop as setOnRefresh, but to handlerLoadMore. The scroll listener sets isLoadMore
     * before calling this, and only addListData's callbacks clear it.
     */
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
     * Always requests page 1 with 10 rows, filtered by the current search text. A successful
     * non-empty response rebuilds the list. An empty or unsuccessful one shows the failure layout
     * while the old rows stay in the adapter. onFinished ends the pull-to-refresh animation.
     */
    private void updateListData() {
        page = 1;
        String url;
        if (type == 1) {
            url = SystemConfig.URL.GetDistributors;
        } else {
            url = SystemConfig.URL.GetCeSupplier;
        }
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(EntersListActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(EntersListActivity.this, "userkey"));
        params.addBodyParameter("entname", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("param", result);
                SPKCEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                if (SPKCEntity.isTerminalExistFlag() && SPKCEntity.getListObject().size() > 0) {
                    bindView();
                    common_layout_failure.setVisibility(View.GONE);
                } else {
                    common_layout_failure.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(EntersListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
     * Increments page first, then requests it with the same size and filter as updateListData.
     * Returned rows are appended to SPKCEntity's list and the adapter is notified. Example: after
     * a refresh, page is 1 and the first load-more asks for 2; if that fails, page returns to 1,
     * so the next attempt asks for 2 again.
     */
    private void addListData() {
        page++;
        String url;
        if (type == 1) {
            url = SystemConfig.URL.GetDistributors;
        } else {
            url = SystemConfig.URL.GetCeSupplier;
        }
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(EntersListActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(EntersListActivity.this, "userkey"));
        params.addBodyParameter("entname", food_sc_jh_edt_code.getText().toString());
        LogUtil.e("params", params.toString());
        // Returning false from onCache means a cached response is not accepted as the result, and
        // the network response is still used.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(EntersListActivity.this, EntersListActivity.this)) {

                }
                return false;
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("params", result.toString());
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SPKCEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(EntersListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(EntersListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs after both the append branch and the catch branch, so the flag below is
                // always cleared and another load-more can start.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(EntersListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
     * Writes the chosen row into this activity's own launch intent and returns it with result code
     * 100. The caller gets entname, regno and the bean itself. putExtra only accepts the bean
     * because it is Serializable or Parcelable.
     */
    private void bindJson(LT_SCSListEntity.ListObjectBean bean) {
        Intent intent = getIntent();
        intent.putExtra("entname", bean.getEntname());
        intent.putExtra("regno",bean.getRegno());
        intent.putExtra("bean", bean);
        setResult(100, intent);
        finish();
    }


    @Override
    public void onDestroy() {
        // The try keeps a failing unregister from stopping super.onDestroy.
        try {
            unregisterReceiver(codeReceiver);// 取消注册
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Registered at runtime, so scan broadcasts arrive only while this activity is alive;
     * onDestroy unregisters the receiver.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {

        /**
         * Replaces the search text with the scanned result and reloads page 1 at once, skipping
         * setOnRefresh's 100 ms delay.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_jh_edt_code.setText(code);
                updateListData();
            }
        }
    }

    /**
     * Prevents overlapping load-more requests. The scroll listener sets it, and addListData's
     * success and error callbacks clear it.
     */
    private boolean isLoadMore = false;

    /**
     * Enter hides the keyboard and reloads. Returning false lets the EditText still handle the key
     * itself.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };
    // 启动二维码扫描界面
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(EntersListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Load-more fires only when scrolling stops with the last item fully visible and the last
     * movement was downward. Example: with 10 rows, settling at position 9 after a downward fling
     * triggers it, while settling there after an upward scroll does not.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy > 0) {
                //大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Uses complete visibility, so a half-shown last row does not start a load.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }
    };
    /**
     * Pull-down is allowed only when the list can be pulled at its top. Releasing it starts the
     * same delayed refresh as the other triggers.
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    // 重试点击监听
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            //重试
            setOnRefresh();
        }
    };

    /**
     * Both handlers are created with the activity on the main thread, so updateListData and
     * addListData run there. Only what=1 is acted on.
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
                    addListData();
                    break;
            }
        }
    };
}
