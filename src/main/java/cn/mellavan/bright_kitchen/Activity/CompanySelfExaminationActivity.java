/*
 * Lists the self-examination tasks of the logged-in business and opens one task's posts on tap.
 * The adapter is built once over mList. onResume refills that same list from the agency URL each
 * time the screen comes back, so a task's progress is current after posts were added in later
 * screens. An empty result shows the shared failure layout in place of rows.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.AgenceBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 企业自查: the business's self-examination tasks with their progress; a task opens its post list,
 * where the posts are seen and a new one is made.
 */
public class CompanySelfExaminationActivity extends CustomActivity {

    FrameLayout common_layout_failure;
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    TextView toolbarRightBtn;
    TextView foodCommonTitleBarRightTv;
    ImageView foodCommonTitleBarRightImage;
    LinearLayout commonTitleBarLayoutRight;
    LinearLayout titlebar;
    RecyclerView companySelfExaminationRecycler;

    /**
     * The adapter is built over this list object, so each load clears and refills it in place and
     * then calls notifyDataSetChanged.
     */
    private final List<AgenceBean.DataBean> mList = new ArrayList<>();
    private CommonAdapter<AgenceBean.DataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_examination);
        ButterKnife.bind(this);
        ccwbCommonTitleBarTvTitle.setText("企业自查");
        companySelfExaminationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommonAdapter<AgenceBean.DataBean>(this, R.layout.item_agence, mList) {
            @Override
            protected void convert(ViewHolder holder, final AgenceBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_agence_tv, dataBean.getContent());
                holder.setText(R.id.item_agence_date, TimeTools.cutTime(dataBean.getCreated()));
                holder.setText(R.id.item_agence_taskprogress, "任务完成：");
                // Progress is shown as done over total; for example, realnum 2 and nums 5 give
                // "2/5".
                holder.setText(R.id.item_task_progress, dataBean.getRealnum() + "/" + dataBean.getNums());
                holder.setOnClickListener(R.id.item_agence_rr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CompanySelfExaminationActivity.this, CompanySelfPostListActivity.class);
                        // content becomes the post list's title, and svrcode selects which task's
                        // posts it loads.
                        intent.putExtra("content", dataBean.getContent());
                        intent.putExtra("svrcode", dataBean.getSvrcode());
                        startActivity(intent);
                    }
                });
            }
        };
        companySelfExaminationRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate also covers the first start, since onResume follows
        // onCreate.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.YN_COMPANY_RANK_AGENCE, new IBeanCallBack<AgenceBean>() {
            @Override
            public void success(String result, AgenceBean agenceBean) {
                mList.clear();
                // Old rows are cleared either way. A failed flag or missing data leaves the list
                // empty, which then shows the failure layout.
                if (agenceBean.isTerminalExistFlag() && agenceBean.getData() != null) {
                    mList.addAll(agenceBean.getData());
                }
                mAdapter.notifyDataSetChanged();
                common_layout_failure.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                LoadingUtils.hideDialog();
            }

            @Override
            public void fail(String result) {
                // On a network failure only the dialog is closed, and rows from an earlier load
                // stay.
                LoadingUtils.hideDialog();
            }
        });
    }

    public void onClick() {
        finish();
    }
}
