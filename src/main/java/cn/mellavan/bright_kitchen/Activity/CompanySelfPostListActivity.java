/*
 * Shows the posts of one self-examination task and starts the flow that adds one. content and
 * svrcode come from the task list's intent: content titles the screen and is passed on, and
 * svrcode scopes both the list request and the new post. The adapter sits over mList, which
 * onResume refills on every return, so a post added in the later screens appears when the user
 * comes back. Each row's two pictures are loaded by Glide from the selfpic and bgpic values of the
 * post.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.bean.CompanySelfPostBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The posts of one self-examination task (the "content" and "svrcode" extras). 新增 takes a selfie
 * and a photo of the checked place (CompanySelfImgActivity), then the post is written in
 * CompanySelfAddActivity2.
 */
public class CompanySelfPostListActivity extends CustomActivity {

    /**
     * Read once in onCreate, then reused by the add button and by every reload.
     */
    private String content;
    private String svrcode;
    /**
     * Shared empty-state view, shown when a load leaves the list with no posts.
     */
    private View failure;
    private final List<CompanySelfPostBean.ListObjectBean> mList = new ArrayList<>();
    private CommonAdapter<CompanySelfPostBean.ListObjectBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_post_list);
        content = getIntent().getStringExtra("content");
        svrcode = getIntent().getStringExtra("svrcode");
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText(content);
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView add = (TextView) findViewById(R.id.toolbar_right_btn);
        add.setText("新增");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanySelfPostListActivity.this, CompanySelfImgActivity.class);
                // title and content both carry the task content. name is the username stored in
                // shared preferences, not a value from this list.
                intent.putExtra("title", content);
                intent.putExtra("name", SystemUtils.getSharedPreferences(CompanySelfPostListActivity.this, "username"));
                intent.putExtra("content", content);
                intent.putExtra("svrcode", svrcode);
                startActivity(intent);
            }
        });
        failure = findViewById(R.id.common_layout_failure);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.company_self_post_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommonAdapter<CompanySelfPostBean.ListObjectBean>(this, R.layout.item_company_self_post, mList) {
            @Override
            protected void convert(ViewHolder holder, CompanySelfPostBean.ListObjectBean bean, int position) {
                holder.setText(R.id.company_self_post_name, bean.getName());
                holder.setText(R.id.company_self_post_time, TimeTools.cutTime(bean.getCreated()));
                holder.setText(R.id.company_self_post_remark, bean.getRemark());
                // Glide loads each picture into its own view, so rows recycled by the RecyclerView
                // get the current post's images.
                Glide.with(CompanySelfPostListActivity.this).load(bean.getSelfpic()).into((ImageView) holder.getView(R.id.company_self_post_self));
                Glide.with(CompanySelfPostListActivity.this).load(bean.getBgpic()).into((ImageView) holder.getView(R.id.company_self_post_bg));
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // svrcode limits the list to this task's posts.
        params.put("svrcode", svrcode);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.COMPANY_SELF_POST_LIST, new IBeanCallBack<CompanySelfPostBean>() {
            @Override
            public void success(String result, CompanySelfPostBean bean) {
                mList.clear();
                // Rows are cleared first, so a refused or empty answer ends with no rows and the
                // failure view shown.
                if (bean.isTerminalExistFlag() && bean.getListObject() != null) {
                    mList.addAll(bean.getListObject());
                }
                mAdapter.notifyDataSetChanged();
                failure.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                LoadingUtils.hideDialog();
            }

            @Override
            public void fail(String result) {
                // On a network failure only the dialog closes, and rows from the previous load
                // stay.
                LoadingUtils.hideDialog();
            }
        });
    }
}
