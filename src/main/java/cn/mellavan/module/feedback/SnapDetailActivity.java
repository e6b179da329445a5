/*
 * Shows a paged list of capture records for the captime passed in the intent, with pull-to-refresh
 * and load-more when the list is scrolled to its end. Both triggers post a delayed message to a
 * Handler that calls getData. getData resets or advances page, sends page, rows, captime and the
 * stored user id and key, and appends the parsed records to snapList, the list behind mAdapter.
 * onFinished then releases the refresh header or the isLoadMore guard, redraws, and shows the
 * failure layout when snapList is empty. A refresh starts on every onResume, so the list reloads
 * whenever the screen comes back.
 */
package cn.mellavan.module.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageManager;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.module.entity.SnapListEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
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

public class SnapDetailActivity extends CustomActivity {

    /**
     * With SINGLE_TOP and CLEAR_TOP, an instance already in the task is brought to the front and
     * the activities above it are closed, instead of a new instance being stacked.
     */
    public static Intent getIntent(Context context, String captime) {
        return new Intent(context, SnapDetailActivity.class).putExtra("captime", captime).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.rv_snap)
    private RecyclerView rv_snap;

    /**
     * Read once in onCreate and sent with every page request.
     */
    private String captime;

    private int page = 1;//当前列表的页数，默认第一页
    /**
     * mAdapter is built over snapList, and getData clears and fills that same list object in place
     * rather than replacing it.
     */
    private CommonAdapter<SnapListEntity.ListObjectBean> mAdapter;
    private List<SnapListEntity.ListObjectBean> snapList = new ArrayList<>();
    /**
     * Set by the scroll listener and cleared only in onFinished of a load-more request.
     */
    private boolean isLoadMore = false;//是否加载更多标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_detail);
        ButterKnife.bind(this);
        captime = getIntent().getStringExtra("captime");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and again each time the activity returns to the
        // foreground.
        setOnRefresh();
    }

    private void initView() {
        // Fills the @ViewInject fields, which the lines below depend on.
        x.view().inject(this);

        ccwb_common_title_bar_tv_title.setText("智能抓拍详情");

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_snap.setLayoutManager(linearLayoutManager);

        //设置下拉刷新
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        rv_snap.addOnScrollListener(onScrollListener);// 设置加载更多监听器

        //设置adapter
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<SnapListEntity.ListObjectBean>(this, R.layout.item_snap, snapList) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final SnapListEntity.ListObjectBean item, int position) {
                    holder.setText(R.id.tv_title, String.format("违规行为：%s", item.getIllbehavior()));//(违规行为)
                    holder.setText(R.id.tv_time, String.format("抓拍时间：%s", item.getCreatetime()));//(时间)
                    holder.setText(R.id.tv_add, String.format("监控地点：%s", item.getOsdaddr()));//(地址)
                    final ImageView imageView = holder.getView(R.id.iv_pic);
                    // The full URL is the base address joined to the transformed picture path, and
                    // the same URL is reused by the click handler below.
                    final String imageUrl = SystemConfig.HTTP0 + StringTool.transPicpath(item.getPicpath());
                    ImageManager.load(mContext, imageView, imageUrl, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A one-item list is passed so the viewer opens at index 0 on this
                            // image.
                            List<String> picList = new ArrayList<String>();
                            picList.add(imageUrl);
                            ImageUtil.enlargeImage(mContext,imageView,picList,0);
                        }
                    });
                }
            };
            rv_snap.setLayoutManager(new LinearLayoutManager(this));
            rv_snap.setAdapter(mAdapter);
        }
    }

    /**
     * 加载更多监听器
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        //用来标记是否正在向最后一个滑动
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The cast holds because initView installs a LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的itemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    // isLoadMore blocks more page requests until onFinished clears it for a
                    // load-more request.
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
            //dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示正在向底部滑动
                isSlidingToLast = true;
            } else {
                //小于等于0表示停止或向顶部滑动
                isSlidingToLast = false;
            }

        }
    };

    /***
     * 下拉刷新监听器
     */
    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                         View content, View header) {
            // The default check permits a pull only when the content is already scrolled to its
            // top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    };

    /**
     * 延迟触发下拉刷新
     */
    public void setOnRefresh() {
        // After 100 ms, a message with what = 1 goes to handlerRefresh, whose handleMessage runs
        // getData(true) on the main thread.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /***
     * 下拉刷新处理
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 下拉刷新
                    getData(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 延迟触发上拉加载
     */
    public void onLoadMore() {
        // Same delayed message pattern as setOnRefresh, but through handlerLoadMore, which calls
        // getData(false).
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /***
     * 上拉加载处理
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://上拉加载
                    getData(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * flag is true for a refresh and false for a load-more, and every callback below branches on
     * it.
     */
    private void getData(final boolean flag) {
        if (flag) {//如果是下拉刷新
            page = 1;
            // The list is emptied before the request returns, so it stays empty until a successful
            // response arrives.
            snapList.clear();
        } else {//如果是上拉加载
            // page advances before the request is sent and is stepped back by onError or
            // onCancelled.
            page += 1;
        }
        String url = SystemConfig.URL.SPILLEGAL_FIND_LIST;
        RequestParams params = new RequestParams(url);
        // The page size is fixed at 10, and page numbering starts at 1.
        params.addBodyParameter("rows", "10");//每页显示记录条数
        params.addBodyParameter("page", "" + page);//第几页
        params.addBodyParameter("captime", captime);
        // Credentials are read from shared preferences on each request.
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        // The callback runs onSuccess, onError or onCancelled, and then onFinished, which handles
        // the state common to all outcomes.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("result", result);
                try {
                    SnapListEntity snapListEntity = JSONHelper.getObject(result, SnapListEntity.class);
                    if (snapListEntity != null) {
                        // Records are appended only when the flag is set. Otherwise a toast is
                        // shown and the list is left as it was.
                        if (snapListEntity.isTerminalExistFlag()) {
                            snapList.addAll(snapListEntity.getListObject());
                        } else {
                            Toast.makeText(SnapDetailActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SnapDetailActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // After a load-more the page number goes back by one, so the next load-more asks for
                // the same page again. For example, a failed request for page 4 leaves page at 3.
                if (!flag) {
                    page -= 1;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled load-more rolls page back in the same way as a failed one.
                if (!flag) {
                    page -= 1;
                }
            }

            @Override
            public void onFinished() {
                // A refresh closes the pull header. A load-more clears the load-more guard.
                if (flag) {//如果是下拉刷新
                    app_common_refresh.refreshComplete();
                } else {//如果是上拉加载
                    isLoadMore = false;
                }
                // Redraws after every outcome, including the list cleared by a refresh.
                mAdapter.notifyDataSetChanged();
                // A refresh that returns no records leaves snapList empty, so the failure layout
                // shows. A failed load-more on a non-empty list keeps it hidden.
                common_layout_failure.setVisibility(snapList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
