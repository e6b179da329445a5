/*
 * Shows a paged list of video applications for one audit status, loaded from the server 20 rows
 * per page into a RecyclerView inside a pull-to-refresh layout. The status comes from the fragment
 * arguments, is sent with every request, and also decides whether each row shows its status label
 * and what status the details screen receives. initView finds the views, sets the listeners and
 * the adapter, then issues the first request. Refresh and onResume reset page to 1 and replace the
 * list, while load-more increments page and appends. mAgentList is shared by the adapter and the
 * response callback.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.VideoDetailsActivity;
import cn.mellavan.bright_kitchen.bean.VideoProcessingBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoProcessingFragment extends Fragment {
    /**
     * One-based page number sent as "pageno". Refresh and onResume reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;
    /**
     * Read once in initView. The row binding and the click handler only act on "1" and "2".
     */
    private String auditstatus;
    private FrameLayout common_layout_failure;
    /**
     * The adapter keeps this exact list, so the callback clears and adds to it in place and then
     * notifies the adapter.
     */
    private List<VideoProcessingBean.DataBean> mAgentList = new ArrayList<>();
    private CommonAdapter<VideoProcessingBean.DataBean> mAgentAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The child views are looked up later through
        // getView() in initView.
        return inflater.inflate(R.layout.fragment_video_processing, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() is non-null here.
        initView();
    }

    private void initView() {
        View view = getView();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        common_layout_failure = view.findViewById(R.id.common_layout_failure);
        // The RecyclerView id comes from another module's R class, so the inflated layout must
        // contain a view with that id.
        recyclerView = view.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this throws.
        auditstatus = getArguments().getString("auditstatus");
        // Order matters: the response callback uses mAgentAdapter, so the adapter must exist
        // before the first request is sent.
        initRecycleView();
        initAdapter();
        initOKhttp(false,auditstatus);
    }

    private void initRecycleView() {
        if (refreshLayout != null) {
            refreshLayout.setHeaderHeight(DensityUtil.px2dp(120));
            refreshLayout.setFooterHeight(DensityUtil.px2dp(100));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    initOKhttp(false, auditstatus);
                    // Finishing happens right after the request is issued, not in the response
                    // callback.
                    refreshLayout.finishRefresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                page++;
                // true selects append mode, so the new page is added after the rows already shown.
                initOKhttp(true, auditstatus);
                refreshLayout.finishLoadMore();
            }
        });

    }
    }
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAgentAdapter = new CommonAdapter<VideoProcessingBean.DataBean>(getActivity(), R.layout.item_videoprocessing, mAgentList) {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void convert(ViewHolder holder, final VideoProcessingBean.DataBean dataBean,
                                   int position) {
                holder.setText(R.id.videoprocessing_tv1, "申请人: " + dataBean.getApplyname());
                TextView videoprocessing_tv2 = (TextView) holder.getView(R.id.videoprocessing_tv2);
                // Any value other than "1" or "2" leaves the visibility a recycled holder had
                // before.
                if (auditstatus.equals("1")){
                    videoprocessing_tv2.setVisibility(View.GONE);
                }else if (auditstatus.equals("2")){
                    videoprocessing_tv2.setVisibility(View.VISIBLE);

                }
                String auditstatuss = dataBean.getAuditstatus();
                // Only statuses "1", "2" and "3" set a label. Any other value keeps the text of
                // whichever row the holder showed before.
                if (auditstatuss.equals("1")){
                    videoprocessing_tv2.setText("审核中");
                }else if (auditstatuss.equals("2")){
                    videoprocessing_tv2.setText("申请通过");
                }else if (auditstatuss.equals("3")){
                    videoprocessing_tv2.setText("申请未通过");
                }
                holder.setText(R.id.videoprocessing_tv3, dataBean.getApplyreason());
                // Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". A
                // shorter string throws StringIndexOutOfBoundsException.
                String  applytime =dataBean.getApplytime().substring(0,10);
                holder.setText(R.id.videoprocessing_tv4,"申请时间: "+applytime);
                holder.setOnClickListener(R.id.videoprocessing_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                        if (auditstatus.equals("1")){
                            intent.putExtra("auditstatus","1");
                        }else if (auditstatus.equals("2")){
                            intent.putExtra("auditstatus","2");
                        }
                        // The id is turned into a String by concatenating it with an empty string.
                        intent.putExtra("id","" + dataBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(mAgentAdapter);
    }
    /**
     * When whether is false the list is replaced; when true it is appended. The auditstatus
     * parameter shadows the field, and every caller passes the field.
     */
    private void initOKhttp(final boolean whether, String auditstatus) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(getActivity(),"userkey"));
        params.put("auditstatus", auditstatus);
        params.put("pageno", page + "");
        // The page size is fixed at 20 rows.
        params.put("rows", "20");
        OKHttp3Task.newInstance(params, Looper.getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.VIDEO_PROCESSING, new IBeanCallBack<VideoProcessingBean>() {
                    @Override
                    public void success(String result, VideoProcessingBean videoProcessingBean) {
                        if (videoProcessingBean.isFlag()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            common_layout_failure.setVisibility(View.GONE);
                            // A refresh drops the old rows first, so one that returns nothing shows
                            // an empty list; an empty extra page leaves the list untouched.
                            if (!whether){
                                mAgentList.clear();
                                mAgentAdapter.notifyDataSetChanged();
                            }
                            // The page counter is not rolled back on an empty page. For example,
                            // if page 3 comes back empty it stays 3, and the next load-more asks
                            // for page 4.
                            if (videoProcessingBean.getData() != null && videoProcessingBean.getData().size() > 0) {
                                mAgentList.addAll(videoProcessingBean.getData());
                                mAgentAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // A false flag hides the list and shows the failure layout; a later
                            // success makes the list visible again.
                            recyclerView.setVisibility(View.GONE);
                            common_layout_failure.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();

                        }
                    }

                    // On failure nothing changes: the rows, the visibility and any already
                    // incremented page number stay as they are.
                    @Override
                    public void fail(String result) {
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page with replace semantics each time the fragment resumes,
        // e.g. after returning from the details screen.
        page = 1;
        initOKhttp(false,auditstatus);
        // Stops any refresh animation still showing when the fragment comes back into view.
        refreshLayout.finishRefresh();
    }
}
