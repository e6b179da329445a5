/*
 * Shows a vertical list fetched by a POST request and reloads it on demand. onResume, the
 * pull-down gesture and a tap on the failure layout all call setOnRefresh, which waits 100 ms and
 * then messages handlerRefresh, and that handler calls updateListData. A scan-result broadcast
 * calls updateListData directly, without the delay. The response is parsed into SCSListEntity, and
 * bindView builds a fresh adapter from it. The receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package cn.mellavan.cybiz.app.ui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_VideoListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_VideoListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 监控列表
 */
public class CY_VideoListActivity extends CustomActivity {
    /**
     * Right-hand area of the title bar; initView hides it, so this screen shows no right-side
     * action.
     */
    @ViewInject(R.id.common_title_bar_layout_right)
    private LinearLayout common_title_bar_layout_right;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)// 标题
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.app_common_refresh)// 刷新布局
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)// 列表
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;// 没有数据或加载失败布局
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;//加载数据
    //是否正在加载更多
    private boolean isLoadMore=false;
    //    数据对象
    private CY_VideoListEntity SCSListEntity;
    //    列表适配器
    private CY_VideoListAdapter adapter;
    //接收扫码结果广播
    private CodeReceiver codeReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because injection looks up the annotated
        // views inside this layout.
        setContentView(R.layout.food_cy_video_layout);
        this.initView();
        codeIF();
    }
    private void initView(){
        // Every @ViewInject field is null until this call, so it has to run before any of them is
        // used below.
        x.view().inject(this);
        ccwb_common_title_bar_tv_title.setText("\u76d1\u63a7\u5217\u8868");
        common_title_bar_layout_right.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        //刷新
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        // The header's last-update time is stored and looked up by this activity object.
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the header visible while loading; it only closes when refreshComplete runs in
        // onFinished.
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        common_layout_failure.setOnClickListener(failureClickListener);
    }
    @Override
    protected void onResume(){
        // onResume runs after onCreate and again whenever the screen returns to the foreground, so
        // the list reloads on first show and on each return.
        super.onResume();
        this.setOnRefresh();
    }
    //绑定数据
    private void bindView(){
        // A null entity leaves the failure layout as it was. Any list, even an empty one, gets a
        // new adapter, so rows from an earlier response do not stay on screen.
        if(SCSListEntity!=null){
            if(SCSListEntity.getListObject() != null){
                adapter=new CY_VideoListAdapter(this,this,SCSListEntity.getListObject());
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
        }
    }
//    recyclerview滑动监听
private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    // Written by onScrolled and read in onScrollStateChanged; it is true only when the last scroll
    // step moved the content with a positive dy.
    boolean isSlidingToLast = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The cast holds because initView installs a LinearLayoutManager on this list.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取最后一个完全显示的ItemPosition
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = manager.getItemCount();

            // 判断是否滚动到底部，并且是向下滚动
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                //加载更多功能的代码
                LogUtil.e("\u52a0\u8f7d\u66f4\u591a","\u52a0\u8f7d\u66f4\u591a");
                // isLoadMore guards against a second trigger while the first is still pending.
                if(!isLoadMore){
                    isLoadMore=true;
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
            //大于0表示向下滚动
            isSlidingToLast = true;
        } else {
            //小于等于0表示停止或向上滚动
            isSlidingToLast = false;
        }
    }
};

    //刷新数据
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows the pull only when the content cannot scroll further up, so an ordinary
            // upward scroll of the list is not taken as a refresh.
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
            // The layout is hidden before retrying; onError shows it again if the new request also
            // fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    //刷新数据延时
    public void setOnRefresh(){
        // Posts a runnable that runs after 100 ms and sends message what=1 to the same handler, so
        // the load runs on that handler's thread.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1 ;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }
    //加载延时
    public void onLoadMore(){
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1 ;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, which
     * is the main thread, so updateListData starts there.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 starts a reload; any other value is ignored.
            switch (msg.what) {
                case 1:
                    //刷新数据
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
    //获取当前列表数据
    private void updateListData(){
        //接口
        String url = SystemConfig.URL.CY_VIDEO_LIST;
        RequestParams params = new RequestParams(url);
        // Both values come from shared preferences under the keys "userid" and "userkey".
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param",params.toString());
        LogUtil.e("url",url);
        // xUtils delivers these callbacks on the main thread, which is why they change views
        // directly.
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json",json);
                // The parse result replaces any earlier entity before bindView reads it.
                SCSListEntity = JSONHelper.getObject(json, CY_VideoListEntity.class);
                bindView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_VideoListActivity.this, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel alike, so the refresh header always
                // closes.
                app_common_refresh.refreshComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets super.onDestroy still run.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    //注册扫码结果广播
    private void codeIF() {
        // Kept in a field so that onDestroy unregisters this same instance.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    //收到扫码结果后重新加载列表
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Reacts only to the single action added to the filter in codeIF.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                intent.getStringExtra("result");
                // Reloads at once, skipping setOnRefresh's 100 ms delay and its handler.
                updateListData();
            }
        }
    }

}
