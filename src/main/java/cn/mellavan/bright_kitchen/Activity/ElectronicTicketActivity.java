/*
 * Shows a paged list of electronic tickets fetched over HTTP and filtered by the number typed in
 * the search box. Every reload path (onResume, pull-to-refresh, the Enter key and a tap on the
 * failure layer) goes through setOnRefresh. After 100 ms it posts a message that makes
 * updateListData request page 1 and rebuild the list through bindView. Scrolling down until the
 * last row is fully visible calls onLoadMore, which in the same delayed way runs addListData to
 * fetch the next page and append it to dataList, the list the current adapter draws. page and
 * isLoadMore are shared by both paths: a refresh resets page to 1, and isLoadMore blocks a second
 * load-more until the running one reports success or error.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_ElectronicTicketListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_ElectronicTicketListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <p/>
 * 电子罚单管理
 */
public class ElectronicTicketActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
    private ImageView iv_code;

    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;

    @ViewInject(R.id.food_common_title_bar_right_tv)
    private TextView food_common_title_bar_right_tv;

    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    /**
     * 公用异常显示层
     */
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    /**
     * 公用加载层
     */
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    /**
     * One-based page number sent as pageno: a refresh sets it to 1, load-more raises it before its
     * request and lowers it again on error or on an unreadable body.
     */
    private int page = 1;
    /**
     * Holds the last page-1 response only; bindView reads it, while load-more responses are
     * appended to dataList without being stored here.
     */
    private CY_ElectronicTicketListEntity SCSListEntity;
    /**
     * Created anew by each non-empty refresh around dataList; addListData calls
     * notifyDataSetChanged on it after appending rows.
     */
    private CY_ElectronicTicketListAdapter adapter;
    private Context mContext;
    @ViewInject(R.id.ed_query)
    private EditText ed_query;

    @ViewInject(R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;// 添加按钮
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkCamera();
        }
    };

    // 文本框回车事件
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter hides the keyboard and reloads page 1 with the box text as regno; returning
            // false also lets the EditText handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                setOnRefresh();
            }
            return false;
        }
    };

    /**
     * Shared with the adapter: a non-empty refresh clears and refills it, and load-more appends to
     * it, so the adapter sees both changes.
     */
    private List<CY_ElectronicTicketListEntity.ElectronicTicket> dataList;
    /**
     * Set by the scroll listener just before onLoadMore and cleared in both the success and error
     * callbacks of addListData, so at most one load-more is queued at a time.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_ticket);
        mContext = this;
        // Runs after setContentView because the view injection in initView looks up its views in
        // the layout that call inflates.
        initView();

    }

    private void initView() {
        // Fills every @ViewInject field from the layout; all uses of those fields below depend on
        // this happening first.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("电子罚单");
        toolbar_right_btn.setVisibility(View.GONE);
        ed_query.setHint("请输入电子罚单编号");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // The pull handler routes a pull to setOnRefresh, and updateListData's onFinished calls
        // refreshComplete to retract the header afterwards.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        ed_query.setOnKeyListener(searchKeyListener);
        iv_code.setOnClickListener(showQRClickListener);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // Created here, before onResume starts the first load, so bindView always has a list to
        // fill.
        dataList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list on first display and each time this screen
        // comes back to the front, so changes made on other screens appear.
        setOnRefresh();
    }

    /***
     * 加载Bean并绑定UI
     */
    private void bindView() {
        // The list and the adapter are replaced only when the response holds at least one ticket.
        // An empty list clears the old rows; a null entity or null data just shows the failure
        // layer over whatever was bound before.
        if (SCSListEntity != null) {
            if (SCSListEntity.getData() != null) {
                if (SCSListEntity.getData().size() > 0) {
                    dataList.clear();
                    dataList.addAll(SCSListEntity.getData());
                    adapter = new CY_ElectronicTicketListAdapter(ElectronicTicketActivity.this, ElectronicTicketActivity.this, dataList);
                    app_common_list.setAdapter(adapter);
                    common_layout_failure.setVisibility(View.GONE);
                } else {
                    // A null adapter empties the view, but dataList keeps its old tickets until
                    // the next non-empty refresh clears it.
                    app_common_list.setAdapter(null);
                    common_layout_failure.setVisibility(View.VISIBLE);
                }
            } else {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
        } else {
            common_layout_failure.setVisibility(View.VISIBLE);
        }
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Records whether the last onScrolled moved downward; load-more fires only if the scroll
        // that just stopped was going down, not when the bottom is reached while scrolling up.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动并且最后一个item是可见的时候
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: with 10 rows totalItemCount is 10, so load-more starts only when row 9
                // is completely visible, not merely partly shown.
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
            //dy大于0表示向下滚动
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {//下拉刷新
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // The default check allows a pull only when the list is already scrolled to its top,
            // so pulling mid-list scrolls instead of refreshing.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {

            setOnRefresh();
        }
    };

    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Made with the looper of the thread that builds the activity, so updateListData and its UI
     * calls run on that thread.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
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

    public void setOnRefresh() {
        // Each call queues its own delayed message, so several triggers within 100 ms each start a
        // separate page-1 request.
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
     * Same pattern as handlerRefresh, but message 1 runs addListData for the next page.
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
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
     * 更新数据
     */
    private void updateListData() {
        // Resetting here means the next load-more asks for page 2.
        page = 1;
        String url = SystemConfig.URL.YN_ELECTRONIC_TICKET_LIST;
        RequestParams params = new RequestParams(url);
        // Ten rows per page; the search text goes as regno and is empty when the box is empty, and
        // the user id and key are read from shared preferences on each request.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("pageno", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("regno", ed_query.getText().toString());
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // The failure layer covers the list while the rows already bound stay underneath.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                // Called after both success and error, so the pull header always retracts.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    SCSListEntity = JSONHelper.getObject(result, CY_ElectronicTicketListEntity.class);
                    // On the timeout marker the login screen is started and the app's manager exit
                    // is called; bindView still runs on this response afterwards.
                    if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
                        Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
                    bindView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void addListData() {
        // Advanced before the request, e.g. from 1 after a refresh to 2, so the request asks for
        // the next page.
        page += 1;
        String url = SystemConfig.URL.YN_ELECTRONIC_TICKET_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("pageno", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("regno", ed_query.getText().toString());
        LogUtil.e("url", url);
        x.http().get(params, new Callback.CacheCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolling the page back lets the next bottom scroll ask for the same page again,
                // and clearing isLoadMore allows that retry.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                CY_ElectronicTicketListEntity getClassAllEntity = JSONHelper.getObject(result, CY_ElectronicTicketListEntity.class);
                try {
                    // A non-empty page is appended after the existing rows; an empty one only
                    // shows the no-more-data toast.
                    if (getClassAllEntity.getData().size() > 0) {
                        dataList.addAll(getClassAllEntity.getData());
                    } else {
                        Toast.makeText(mContext, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A null entity or null data lands here; page is rolled back just as on a
                    // network error.
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(mContext, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Redraws with the appended rows, then clears isLoadMore so the next downward
                // scroll to the bottom can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public boolean onCache(String result) {
                // Returning false rejects any cached copy, so the result always comes from the
                // network.
                return false;
            }
        });
    }

}
