/*
 * Shows a searchable, paged list of records that it loads from the CY_GetReStore URL, ten rows per
 * page, filtered by the barcode typed into the search box. Every full reload goes through
 * setOnRefresh, then handlerRefresh, then updateListData, which resets page to 1 and builds a new
 * adapter. Resume, pull-down, the Enter key, the search icon, and a tap on the failure layout all
 * start this path. When the list is scrolled down to its end, onLoadMore goes through
 * handlerLoadMore to addListData, which appends the next page into the list held by SCSListEntity.
 * isLoadMore keeps two of these appends from running at once. A broadcast receiver registered in
 * onCreate and unregistered in onDestroy puts a received code into the search box and reloads.
 */
package cn.mellavan.cybiz.app.ui.kc;

import android.Manifest;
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
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZXHKCListAdapter;
import cn.mellavan.cybiz.app.ui.sh.CY_SCSRecordActivity;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 库存列表
 *
 */
public class CY_YBZXHKCListActivity extends CustomActivity {
    /**
     * Shown when a load returns no rows or fails; failureClickListener hides it again and retries.
     */
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;

    @ViewInject(R.id.ed_query)
    private EditText ed_query;

    /**
     * Resolved through a different R class, so initView wires its click only when injection left
     * it non-null.
     */
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

    @ViewInject(R.id.app_common_list)
    // 列表
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    // 下拉刷新
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
    private EditText food_sc_jh_edt_code;
    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * The page number sent with each request. updateListData resets it to 1, and addListData
     * increments it before posting. Example: after a refresh, page is 1 and the first load-more
     * sends 2. If that request fails, page drops back to 1, so the next attempt sends 2 again.
     */
    private int page = 1;// 列表数据从第一页开始显示
    /**
     * Holds the response from the last full reload. addListData appends later pages into its list
     * and then notifies the adapter that bindView built from that list.
     */
    private CY_YBZXHKCListEntity SCSListEntity;// 库存列表实体

    private CY_YBZXHKCListAdapter adapter;
    private CodeReceiver codeReceiver;
    /**
     * Created by createPopupView during initView; addClickListener dismisses it, so it must exist
     * before that listener can fire.
     */
    PopupWindow popupWindow;
    private View.OnClickListener addClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            // 跳转
            Intent intent = new Intent(CY_YBZXHKCListActivity.this, CY_SCSRecordActivity.class);
            startActivity(intent);
            popupWindow.dismiss();
        }
    };
    // 二维码按钮
    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;

    /**
     * Asks for camera permission through checkpressmision first; the scanner opens only in
     * onGranted, and a denial does nothing.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    //处理权限通过后的逻辑
                    Intent intent = new Intent(CY_YBZXHKCListActivity.this, CaptureActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                }
            });
        }
    };
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only Enter acts. It hides the soft keyboard, then reloads page 1 using the current
            // text as the barcode filter.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //   隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) CY_YBZXHKCListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(CY_YBZXHKCListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                setOnRefresh();

            }
            // Returning false leaves the key event to the EditText's own handling as well.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its injection looks the annotated ids up
        // in this content view.
        setContentView(R.layout.food_lt_scs_layout);
        initView();

        // Registers the receiver that onDestroy later unregisters.
        codeIF();

    }

    private void initView() {
        // Fills every @ViewInject field; every use of those fields below depends on this running
        // first.
        x.view().inject(this);



        ccwb_common_title_bar_tv_title.setText("库存列表");
        ed_query.setHint("请输入条形码");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // Pull-down calls ptrHandler, which only posts a reload. The header stays visible until
        // updateListData's onFinished calls refreshComplete.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);


        // 上拉加载数据
        app_common_list.addOnScrollListener(onScrollListener);
        // Tapping the failure layout hides it and reloads page 1.
        common_layout_failure.setOnClickListener(failureClickListener);
        /*
         * "新增"按钮
         */
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // 跳转
                Intent intent = new Intent(CY_YBZXHKCListActivity.this, CY_SCSRecordActivity.class);
                startActivity(intent);
            }
        });
        createPopupView();
        if (food_img_icon_search != null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    setOnRefresh();
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first load of the list comes from here, as does a
        // fresh reload each time the screen returns to the foreground.
        setOnRefresh();
    }

    /**
     * @Title: createPopupView
     * @Description: popupview的创建
     */
    private void createPopupView() {
        View popupView = getLayoutInflater().inflate(R.layout.food_common_popup, null);
        TextView food_common_popup_tv_title_1 = (TextView) popupView.findViewById(R.id.food_common_popup_tv_title_1);
        TextView foodCommonPopupTvTitle2 = (TextView) popupView.findViewById(R.id.food_common_popup_tv_title_2);
        // Width is 100dp converted to pixels, and height wraps the content. It is created
        // non-focusable; setFocusable(true) below changes that.
        popupWindow = new PopupWindow(popupView, DensityUtil.dip2px(100), LinearLayout.LayoutParams.WRAP_CONTENT, false);
        // An outside-touchable PopupWindow needs a background drawable for outside touches to
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
            }
        });
        popupWindow.setFocusable(true);
        food_common_popup_tv_title_1.setOnClickListener(addClickListener);


    }


    // 绑定视图
    private void bindView() {
        // There are three cases. Rows present: a new adapter is set and the failure layout is
        // hidden. Empty list: the adapter is cleared and the failure layout is shown. No entity or
        // no list: only the failure layout is shown.
        if (SCSListEntity != null && SCSListEntity.getListObject() != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new CY_YBZXHKCListAdapter(this, this, SCSListEntity.getListObject());
                app_common_list.setAdapter(adapter);
                common_layout_failure.setVisibility(View.GONE);
            } else {
                app_common_list.setAdapter(null);
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        } else {
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 下拉刷新
     */
    public void setOnRefresh() {
        // Waits 100 ms and then sends what=1 to handlerRefresh, which calls updateListData on the
        // thread the handler was created on.
        handlerRefresh.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /*
     * 上拉加载更多
     */
    public void onLoadMore() {
        // Same delay pattern as setOnRefresh, but it goes through handlerLoadMore to addListData.
        handlerLoadMore.postDelayed(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /*
     * 手动下拉刷新数据
     */
    private void updateListData() {
        // A full reload always asks for the first page, so a load-more that follows starts again
        // from page 2.
        page = 1;
        String url = SystemConfig.URL.CY_GetReStore;
        RequestParams params = new RequestParams(url);
        // The page size is ten rows. The scroll listener's end-of-list check compares against the
        // row count this produces.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("accounttype", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The current search text is sent as-is; an empty box sends an empty barcode.
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    SCSListEntity = JSONHelper.getObject(result, CY_YBZXHKCListEntity.class);
                    // If the error message is "usertimeout", the login screen opens and
                    // CustomApplication.manager.exit() is called. bindView still runs afterwards.
                    // If parsing returned no entity, the exception handler catches the failure and
                    // bindView is skipped.
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        //重新登录
                        Intent intent = new Intent(CY_YBZXHKCListActivity.this, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(CY_YBZXHKCListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    // Builds a new adapter on each refresh; an empty list clears the old rows, and
                    // a missing one only shows the failure layout.
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any transport failure shows a toast and the failure layout; the previously bound
                // rows are left as they were.
                Toast.makeText(CY_YBZXHKCListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success and after error alike, so the pull-down header always closes.
                app_common_refresh.refreshComplete();// 刷新完成
            }
        });
    }

    /*
     * 上拉加载更多的显示列表
     */
    private void addListData() {
        // The page number is advanced before the request. The error handlers below undo this
        // advance.
        page++;
        String url = SystemConfig.URL.CY_GetReStore;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("accounttype", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(CY_YBZXHKCListActivity.this, CY_YBZXHKCListActivity.this)) {
                }
                return false;
            }

            @Override
            public void onSuccess(String result) {
                CY_YBZXHKCListEntity entity = JSONHelper.getObject(result, CY_YBZXHKCListEntity.class);
                try {
                    // Each row of the new page is added to the list of the entity from the last
                    // full reload. An empty page only shows a toast.
                    if (entity.getListObject().size() > 0) {
                        // 添加进实体的ListObject中
                        for (int i = 0; i < entity.getListObject().size(); i++) {

                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_YBZXHKCListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_YBZXHKCListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page = page - 1;
                }
                // Tells the adapter to redraw, then clears isLoadMore so that reaching the end of
                // the list again can trigger another load.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment at the start of addListData, so a retry asks for the same
                // page.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_YBZXHKCListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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
     * Set to true by the scroll listener before onLoadMore and cleared only in addListData's
     * success or error callbacks. Until one of them runs, further end-of-list events are ignored.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records the direction of the last onScrolled call. A load triggers only if the user was
        // moving downward when the scroll came to rest.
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
                    LogUtil.e("加载更多", "加载更多");
                    //加载更多功能的代码
                    if (isLoadMore == false) {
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
                //小于等于0表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows a pull-down only when the content view can no longer scroll up, that is, when
            // it is at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();// 手动下拉刷新时调用
        }
    };
    /**
     * 重新加载
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    /*
     * 创建Handler
     */
    private Handler handlerRefresh = new Handler() {
        // Acts only on what == 1, the only value setOnRefresh sends.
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

    private Handler handlerLoadMore = new Handler() {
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

    @Override
    public void onDestroy() {
        try {
            try {
                // Removes the receiver that codeIF registered in onCreate.
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Throwable throwable) {
            throw throwable;



        }

        super.onDestroy();
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.e("ServiceAction", intent.getAction());
            // Acts only on the action that codeIF subscribed to; the scanned text comes from the
            // "result" extra.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                ed_query.setText(code);
                // Calls updateListData directly, without the 100 ms handler delay that
                // setOnRefresh adds, so it reloads page 1 filtered by the received code.
                updateListData();

            }
        }
    }

    /**
     * Must run once per activity instance, because onDestroy unregisters this single codeReceiver.
     */
    private void codeIF() {
        codeReceiver = new CY_YBZXHKCListActivity.CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

}
