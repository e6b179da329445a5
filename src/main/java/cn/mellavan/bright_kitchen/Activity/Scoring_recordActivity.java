/*
 * Lists the scoring records for the stored userkey from SystemConfig.URL.SCORING_RECORD ten at a
 * time, with pull-to-refresh restarting at page 1 and load-more appending the next page. onCreate
 * builds the adapter before the first initOKhttp(false), which notifies it. Each bound row also
 * writes its company data into the header views above the list, and tapping a row opens
 * Score_memoActivity with that record as the "bean" extra.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.ScoringRecordBean;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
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

public class Scoring_recordActivity extends AppCompatActivity {

    private static final String TAG = "Scoring_recordActivity";

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout mCcwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView mCcwbCommonTitleBarTvTitle;
    @BindView(R.id.company_name)
    TextView name;
    @BindView(R.id.company_rg)
    TextView rg;
    @BindView(R.id.company_addr)
    TextView addr;
    @BindView(R.id.company_level)
    TextView level;
    @BindView(R.id.company_jf)
    TextView jf;
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows shown by the adapter; emptied on refresh and appended to by each non-empty reply.
     */
    private List<ScoringRecordBean.ListObjectBean> ScoringList = new ArrayList<>();
    private CommonAdapter<ScoringRecordBean.ListObjectBean> mScoringAdapter;

    /**
     * Page to request as currentPage: 1 on create and on refresh, raised by one before each
     * load-more.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_record);
        ButterKnife.bind(this);
        initToolBar();
        initRecycleView();
        okAdapter();
        initOKhttp(false);
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        mCcwbCommonTitleBarTvTitle.setText("记分记录");
        mCcwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initRecycleView() {
        if (refreshLayout != null){
            refreshLayout.setHeaderHeight(DensityUtil.px2dp(120));
            refreshLayout.setFooterHeight(DensityUtil.px2dp(100));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh resets to page 1 and passes false so the old rows are cleared first;
                    // finishRefresh runs right after the request is sent.
                    page = 1;
                    initOKhttp(false);
                    refreshLayout.finishRefresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more raises page first and passes true so earlier rows stay; for
                    // example after two load-mores page is 3, which with size 10 asks for the
                    // third block of ten. finishLoadMore also runs as soon as the request is sent.
                    page ++;
                    initOKhttp(true);
                    refreshLayout.finishLoadMore();
                }
            });
        }
    }

    private void okAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mScoringAdapter = new CommonAdapter<ScoringRecordBean.ListObjectBean>(this, R.layout.item_score_record, ScoringList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, ScoringRecordBean.ListObjectBean listObjectBean, int position) {
                // These header views belong to the activity, not the row, so every bind overwrites
                // them and they show the company of whichever row was bound last.
                name.setText(listObjectBean.getEntname());
                rg.setText(listObjectBean.getRegno());
                addr.setText(listObjectBean.getOrgname());
                level.setText(listObjectBean.getCredlevel());
                // Appending "" makes the total score a String so setText shows it as text; a bare
                // int would be taken as a string resource id.
                jf.setText(listObjectBean.getTotalscore()+"");
                ScoringRecordBean.ListObjectBean bean = ScoringList.get(position);
                holder.setText(R.id.record_num,"记分通知单编号："+bean.getIlegalno());
                holder.setText(R.id.record_value,"记分值："+bean.getScore());
                holder.setText(R.id.record_time,"记分时间："+bean.getScoretime());
                // The click captures this row's bean and passes it under the key "bean", which
                // Score_memoActivity reads back with getSerializableExtra and casts to this same
                // type.
                holder.setOnClickListener(R.id.scoring_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Scoring_recordActivity.this, Score_memoActivity.class);
                        intent.putExtra("bean",bean);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(mScoringAdapter);
    }

    /**
     * Requests the current page; false means a fresh load that empties ScoringList and redraws
     * before sending, true keeps the rows so the reply appends.
     */
    private void initOKhttp(boolean whether) {
        if (!whether){
            ScoringList.clear();
            mScoringAdapter.notifyDataSetChanged();
        }
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        // userkey comes from SharedPrefrenceUtils under the key "userkey"; size 10 together with
        // currentPage picks the block of records returned.
        params.put("userkey", SharedPrefrenceUtils.getString(getApplicationContext(),"userkey"));
        params.put("currentPage",page + "");
        params.put("size", "10");

        OKHttp3Task.newInstance(params, this.getMainLooper()).test()
                .responseBean(SystemConfig.URL.SCORING_RECORD, new IBeanCallBack<ScoringRecordBean>() {
                    @Override
                    public void success(String result, ScoringRecordBean bean) {
                        // A true terminal flag with a non-empty list appends the rows; an empty or
                        // null list shows "no more data", and a false flag shows the server's
                        // error message instead.
                        if (bean.isTerminalExistFlag()){
                            List<ScoringRecordBean.ListObjectBean> listObject = bean.getListObject();
                            if (listObject!= null && listObject.size() > 0){
                                ScoringList.addAll(listObject);
                                mScoringAdapter.notifyDataSetChanged();
                            }else{
                                Toast.makeText(Scoring_recordActivity.this, "没有更多数据了...", Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Toast.makeText(Scoring_recordActivity.this, bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // The loading dialog opened before the request is closed on every success
                        // branch and in fail.
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        // On failure only the dialog is closed; no message is shown and rows are
                        // left as they were.
                        LoadingUtils.hideDialog();
                    }
                });
    }
}
