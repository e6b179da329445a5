/*
 * Shows a paged list of sales records fetched by HTTP POST. The list can be filtered by optional
 * start and end dates and by the query box text, which is sent as billno. Every refresh path leads
 * to updateListData, which resets page to 1 and replaces the shown rows through bindView: resume,
 * pull-down, the search icon, the Enter key and a tap on the failure view all go there, and a
 * scanned-code broadcast calls it directly. Scrolling to the end goes through onLoadMore to
 * addListData, which requests the next page and appends it to xhEntity's list. The title-bar
 * button opens a dialog that starts one of two entry screens. The receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.common.entity.LT_XHEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPXHListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 销货列表
 */
@SuppressLint("NonConstantResourceId")
public class LT_XHListActivity extends CustomActivity {
    /**
     * An empty value means no stime parameter is sent. Only dateSelectClickListener sets it, in
     * yyyy-MM-dd form.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * Tells dateSelectClickListener which field the shared picker writes to. showDateClickListener
     * sets it before opening the dialog.
     */
    private int choseTag = 0; // 0开始日期 1结束日期
    /**
     * A 1-based page number sent with every request. updateListData resets it to 1, addListData
     * increments it, and failed load-mores step it back.
     */
    private int page = 1;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh; //刷新控件
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load; //加载
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure; //失败
    /**
     * Created on the first non-empty result and reused afterwards; later refreshes refill it
     * through clearAllData.
     */
    private LT_SPXHListAdapter spkcListAdapter;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title; //标题
    @ViewInject(R.id.food_sc_jh_tv_start_time)
    private TextView food_sc_jh_tv_start_time; //开始时间
    @ViewInject(R.id.food_sc_jh_tv_end_time)
    private TextView food_sc_jh_tv_end_time; //结束时间
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code; //扫码
    @ViewInject(R.id.ed_query)
    private EditText ed_query; //查询框
    /**
     * The last parsed page-1 response. addListData appends the rows of later pages into this
     * entity's list before notifying the adapter.
     */
    private LT_XHEntity xhEntity;
    private DatePickerDialog datePickerDialog; // 日期控件
    private CodeReceiver codeReceiver;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout mCommonTitleBarLayoutRight;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;//右上角按钮
    /**
     * Built once in showChooseDialog. Each tap on the add button calls show on it.
     */
    private AlertDialog.Builder spUnitDialog; //销货类型选择

    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.food_lt_jh_layout);
        // Must run before initView, because initView uses toolbar_right_btn and only this binding
        // sets it.
        ButterKnife.bind(this);

        initView();
        // Registers the scan-result receiver for the activity's lifetime.
        codeIF();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the activity comes back to the foreground, for example after
        // returning from an entry screen, so new entries appear.
        updateListData();
    }

    /**
     * 初始化参数
     */
    private void initView() {
        // Fills every @ViewInject field. All later view access in this method depends on this
        // call.
        x.view().inject(this);
        //设置标题
        ccwb_common_title_bar_tv_title.setText("销货列表");
        //右上角按钮
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        //列表布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        //下拉刷新控件
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header visible while a refresh runs; the request's onFinished closes it with
        // refreshComplete.
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        Calendar calendar = Calendar.getInstance();
        // 时间
        datePickerDialog = new DatePickerDialog(this);
        // 限定选择区间
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // 设置初始时间
        datePickerDialog.date(calendar.getTimeInMillis());
        // Confirm is wired as the neutral action, so dateSelectClickListener handles it. Cancel
        // only dismisses the picker and leaves the dates unchanged.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        // 开始时间
        food_sc_jh_tv_start_time.setOnClickListener(showDateClickListener);
        // 时间结束
        food_sc_jh_tv_end_time.setOnClickListener(showDateClickListener);
        // 设置查询框
        ed_query.setOnKeyListener(searchKeyListener);
        ed_query.setHint(R.string.foot_sc_search_info);
        // 扫码
        iv_code.setOnClickListener(showQRClickListener);
        // 监听
        app_common_list.addOnScrollListener(onScrollListener);
        // Tapping the failure view hides it and schedules a refresh.
        common_layout_failure.setOnClickListener(failureClickListener);

        //销货入口的弹窗
        showChooseDialog();
        //弹窗入口
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spUnitDialog.show();
            }
        });
        // The search icon is wired only when the layout provides it.
        if(food_img_icon_search!=null){
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }

    }

    /**
     * Shows the failure view when the response failed to parse or has no rows. Otherwise it
     * creates the adapter or refills it with the new page-1 list.
     */
    private void bindView() {
        if (xhEntity != null) {
            if (xhEntity.getListObject().size() > 0) {
                common_layout_failure.setVisibility(View.GONE);
                // 适配器为空则创建
                if (spkcListAdapter == null) {
                    spkcListAdapter = new LT_SPXHListAdapter(this, this, xhEntity.getListObject());
                    app_common_list.setAdapter(spkcListAdapter);
                } else {
                    // Replaces the old rows with the new list and redraws, so a refresh never
                    // appends.
                    spkcListAdapter.clearAllData(xhEntity.getListObject());
                    spkcListAdapter.notifyDataSetChanged();
                }
            } else {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        } else {
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示日期选择
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The tapped view's id picks which date the picker will fill; any other id leaves
            // choseTag unchanged.
            switch (view.getId()) {
                case R.id.food_sc_jh_tv_start_time:
                    choseTag = 0;
                    break;

                case R.id.food_sc_jh_tv_end_time:
                    choseTag = 1;
                    break;
                default:
                    break;
            }
            // Both date fields share one picker instance.
            datePickerDialog.show();
        }

    };

    /**
     * 隐藏日期
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            datePickerDialog.dismiss();
        }

    };

    /**
     * 日期选定
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Any choseTag other than 0 writes the end date.
            if (choseTag == 0) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Picking a date only updates the field and its label. The list is not reloaded
                // until a refresh or search runs.
                start_time = datePickerDialog.getFormattedDate(simpleDateFormat);
                food_sc_jh_tv_start_time.setText(start_time);
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                end_time = datePickerDialog.getFormattedDate(simpleDateFormat);
                food_sc_jh_tv_end_time.setText(end_time);
            }

            datePickerDialog.dismiss();
        }

    };

    /**
     * 扫码查询
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // No result is read here. A scanned value reaches this screen through CodeReceiver's
            // broadcast.
            Intent intent = new Intent(LT_XHListActivity.this, CaptureActivity.class);
            startActivity(intent);
        }

    };

    /**
     * 键盘监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Hides the soft keyboard, then schedules a refresh. Returning false lets the EditText
            // still handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(LT_XHListActivity.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }

    };

    /**
     * 是否加载更多
     */
    private boolean isLoadMore = false;
    /**
     * Triggers a load-more when scrolling stops with the last row fully visible after an upward
     * swipe.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //newState,当前RecyclerView的滚动状态  dx为横向滑动距离，dy为竖向滑动距离
            //SCROLL_STATE_IDLE：停止滚动
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //最后一项完全可见，并且向上滑动
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // For example, with 10 rows totalItemCount is 10, so a load fires only when row 9
                // is fully visible and the last scroll had dy > 0. isLoadMore then blocks further
                // requests until addListData's callback clears it.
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

            //dy 的正负来判断上滑下滑
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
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
            // A pull-down refresh is allowed only when the list content is at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * 重新加载
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    // 延迟刷新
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

    // 延迟加载更多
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

    /**
     * After 100 ms the posted Runnable sends message 1 to the same handler, and handleMessage then
     * calls updateListData. The refresh therefore runs on the handler's thread after a short
     * delay.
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
     * Uses the same 100 ms delay-then-message route as setOnRefresh, ending in addListData.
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

    // 刷新列表数据
    private void updateListData() {
        // Resetting to 1 here means the next load-more asks for page 2.
        page = 1;
        final String url = SystemConfig.URL.GetSaleAct;
        RequestParams params = new RequestParams(url);
        // Ten rows per page; addListData uses the same size so the pages line up.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        // The user credentials are read from shared preferences on every request.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Empty dates are omitted, which leaves that end of the date range open.
        if (start_time.length() != 0) {
            params.addBodyParameter("stime", start_time);
        }
        if (end_time.length() != 0) {
            params.addBodyParameter("etime", end_time);
        }
        // 编号
        if (ed_query.getText().toString().length() != 0) {
            if (StringTool.isNum(ed_query.getText().toString())) {
                params.addBodyParameter("billno", ed_query.getText().toString());
            } else {
                params.addBodyParameter("billno", ed_query.getText().toString());
            }
        }
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_XHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Runs after either success or error, so the pull-down header is closed in both
                // cases.
                app_common_refresh.refreshComplete();//结束刷新状态
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Replaces the whole entity. Later load-mores append to this new one.
                xhEntity = JSONHelper.getObject(result, LT_XHEntity.class);
                bindView();
            }

        });

    }

    // 加载下一页数据
    private void addListData() {
        // Incremented before the request so it asks for the next page. For example, after a
        // refresh page is 1, this request sends 2, and an error or exception sets it back to 1.
        page++;
        final String url = SystemConfig.URL.GetSaleAct;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(LT_XHListActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(LT_XHListActivity.this, "userkey"));
        if (start_time.length() != 0) {
            params.addBodyParameter("stime", start_time);
        }
        if (end_time.length() != 0) {
            params.addBodyParameter("etime", end_time);
        }
        // Load-more sends the query as billno, the same as a refresh.
        if (ed_query.getText().toString().length() != 0) {
            if (StringTool.isNum(ed_query.getText().toString())) {
                params.addBodyParameter("billno", ed_query.getText().toString());
            } else {
                params.addBodyParameter("billno", ed_query.getText().toString());
            }
        }
        LogUtil.e("url", url);
        // Returning false from onCache means a cached body is not accepted in place of the network
        // response.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(LT_XHListActivity.this, LT_XHListActivity.this)) {
                    return false;
                }
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Steps page back so the same page is requested on the next attempt.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_XHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                // Clears the guard so the next scroll to the end can retry.
                isLoadMore = false;

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LT_XHEntity entity = JSONHelper.getObject(result, LT_XHEntity.class);
                // Any exception here, such as a null parse result or null list, is reported as no
                // more data and rolls page back.
                try {
                    if (entity.getListObject().size() > 0) {
                        // Appends the new rows one by one into xhEntity's list.
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            xhEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(LT_XHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(LT_XHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                // Redraws after the append, then clears isLoadMore so another load can start.
                spkcListAdapter.notifyDataSetChanged();
                isLoadMore = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // 页面注销之后这个广播就不接收了
        try {
            // Wrapped because unregisterReceiver throws if the receiver is not registered.
            // super.onDestroy still runs either way.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 获取扫码结果广播
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Ignores any other action. A scan result fills the query box and reloads page 1 at
            // once, without the 100 ms delay.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                updateListData();
            }
        }
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * 销货类型选择
     */
    private void showChooseDialog() {
        // Choice 0 opens the wholesale entry screen and any other choice opens the retail one; 0
        // is pre-checked.
        final String[] type = new String[]{"批发", "零售"};
        //弹窗展示内容
        spUnitDialog = new AlertDialog.Builder(this);
        spUnitDialog.setSingleChoiceItems(type, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {//批发销货
                            Intent intent = new Intent(LT_XHListActivity.this, LT_SPXHActivity.class);
                            startActivity(intent);
                        } else {//零售销货
                            Intent intent = new Intent(LT_XHListActivity.this, LT_SPXHRetailActivity.class);
                            startActivity(intent);
                        }
                        // Closes the dialog after the screen is started. onResume reloads the list
                        // on return.
                        dialog.cancel();
                    }
                });
    }

}
