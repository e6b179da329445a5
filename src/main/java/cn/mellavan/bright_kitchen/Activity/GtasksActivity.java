/*
 * Shows the user's list of pending tasks and opens a task's post list when a row is tapped.
 * initView finds the views, wires the back button to finish, and sets the status bar colour and
 * the title. It then builds the adapter over mAgentList, and only after that requests the data, so
 * the adapter already exists when the response arrives. A successful response with
 * terminalExistFlag set and a non-empty data list is appended to mAgentList and the adapter is
 * refreshed. An empty or null list instead hides the RecyclerView and shows the no-data layout.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.bean.AgenceBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待完成任务列表
 */
public class GtasksActivity extends AppCompatActivity {
    private RecyclerView mSettingTaskRv;
    /**
     * Shared between the adapter and the response callback. The adapter reads this same list
     * object, so rows appear only after items are added to it and notifyDataSetChanged is called.
     */
    private List<AgenceBean.DataBean> mAgentList = new ArrayList<>();
    private CommonAdapter<AgenceBean.DataBean>mAgentAdapter;
    private TextView ccwbCommonTitleBarTvTitle;
    private LinearLayout mCcwb_common_title_bar_layout_left;
    private FrameLayout common_layout_failure;//没有数据的时候显示
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gtasks);
        initView();
    }

    private void initView() {

        common_layout_failure = (FrameLayout) findViewById(R.id.common_layout_failure);
        mSettingTaskRv = (RecyclerView) findViewById(R.id.setting_task_rv);
        ccwbCommonTitleBarTvTitle = (TextView) findViewById(R.id.ccwb_common_title_bar_tv_title);
        mCcwb_common_title_bar_layout_left = (LinearLayout) findViewById(R.id.ccwb_common_title_bar_layout_left);
        mCcwb_common_title_bar_layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GtasksActivity.this.finish();
            }
        });
        initTitleBar();
        okAdapter();
        okHttp();
    }
    /**
     * 修改顶部状态栏颜色
     */
    private void initTitleBar(){
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_gtasks));
    }
    private void okAdapter() {
        mSettingTaskRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAgentAdapter = new CommonAdapter<AgenceBean.DataBean>(this, R.layout.item_agence, mAgentList) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void convert(ViewHolder holder, final AgenceBean.DataBean dataBean,int position) {
                holder.setText(R.id.item_agence_tv, dataBean.getContent());
                holder.setText(R.id.item_agence_date, TimeTools.cutTime(dataBean.getCreated()));
                holder.setText(R.id.item_agence_taskprogress, "任务完成：");

                // Progress is shown as realnum over nums; for example, realnum 3 and nums 5 give
                // "3/5".
                holder.setText(R.id.item_task_progress, dataBean.getRealnum() + "/" + dataBean.getNums());

                holder.setOnClickListener(R.id.item_agence_rr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row's content and svrcode are passed as extras under the keys
                        // "content" and "svrcode", so whatever reads this intent needs those exact
                        // keys.
                        Intent intent = new Intent(mContext, CompanySelfPostListActivity.class);
                        intent.putExtra("content", dataBean.getContent());
                        intent.putExtra("svrcode", dataBean.getSvrcode());
                        startActivity(intent);
                    }
                });
            }

        };
        mSettingTaskRv.setAdapter(mAgentAdapter);
    }

    private void okHttp() {
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        // The userkey from shared preferences is the only request parameter sent.
        params.put("userkey", SystemUtils.getSharedPreferences(GtasksActivity.this, "userkey"));
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.YN_COMPANY_RANK_AGENCE, new IBeanCallBack<AgenceBean>() {
            @Override
            public void success(String result, AgenceBean agenceBean) {
                // When terminalExistFlag is false, neither branch runs: the list stays empty and
                // the views keep the visibility the layout gave them.
                if (agenceBean.isTerminalExistFlag()) {
                    List<AgenceBean.DataBean> data = agenceBean.getData();
                    if(data!=null&&data.size()>0){
                        mAgentList.addAll(agenceBean.getData());
                        mAgentAdapter.notifyDataSetChanged();
                    }else{
                        mSettingTaskRv.setVisibility(View.GONE);
                        common_layout_failure.setVisibility(View.VISIBLE);
                    }
                }
                // hideDialog is called on both the success and the fail path, so the LoadingUtils
                // call at the start of okHttp is matched whatever the outcome.
                LoadingUtils.hideDialog();
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
            }
        });
    }


}
