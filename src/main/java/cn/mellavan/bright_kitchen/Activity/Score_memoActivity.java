/*
 * Shows one scoring notice: header text views are filled from the record passed in the intent
 * extra "bean", and the notice's scoring items are requested from SystemConfig.URL.SCORE_MEMO
 * using that record's ilegalno. onCreate runs binding, toolbar, header, refresh setup, adapter and
 * then the first request, and that order matters because the request reads ilegalno and notifies
 * the adapter. Replies append to ScoreList and to mData, a parallel list of image paths, so one
 * position indexes both. Tapping an item image enlarges it through ImageUtil, and back first
 * closes that enlarged view.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.ScoreMemoBean;
import cn.mellavan.bright_kitchen.bean.ScoringRecordBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Score_memoActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout mCcwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView mCcwbCommonTitleBarTvTitle;
    @BindView(R.id.score_company)
    TextView scoreder;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.score_num)
    TextView number;
    @BindView(R.id.score_date)
    TextView date;
    @BindView(R.id.score_dw)
    TextView dw;
    @BindView(R.id.enforce_1)
    TextView enforce_1;
    @BindView(R.id.enforce_zj_1)
    TextView enforce_zj_1;
    /**
     * The only view here whose id comes from the com.gallerix.y_15_self_check resource class
     * rather than this module's R.
     */
    @BindView(com.gallerix.y_15_self_check.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows shown by the adapter; emptied on a fresh load and grown by each successful non-empty
     * reply.
     */
    private List<ScoreMemoBean.ListObjectBean> ScoreList = new ArrayList<>();
    private CommonAdapter<ScoreMemoBean.ListObjectBean> mScoreAdapter;
    /**
     * Notice number taken from the intent's bean; it stays null when no bean was passed, and is
     * then sent as a null request parameter.
     */
    private String ilegalno;
    /**
     * Image path of each row, added in the same order as ScoreList so that an adapter position
     * also picks the right picture for ImageUtil.enlargeImage.
     */
    List<String> mData = new ArrayList<>();

    /**
     * Page sent as currentPage; in this class only refresh writes it, setting it back to 1.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_memo);
        ButterKnife.bind(this);
        initToolBar();
        // initView has to run before initOKhttp because it sets ilegalno, which the request sends.
        initView();
        initRecycleView();
        // The adapter must exist before initOKhttp(false), which calls
        // mScoreAdapter.notifyDataSetChanged() and would throw NullPointerException otherwise.
        okAdapter();
        initOKhttp(false);
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        mCcwbCommonTitleBarTvTitle.setText("记分通知单详情");
        mCcwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        ScoringRecordBean.ListObjectBean serializableExtra = (ScoringRecordBean.ListObjectBean) getIntent().getSerializableExtra("bean");
        if(serializableExtra!=null){
            ilegalno=serializableExtra.getIlegalno();
            scoreder.setText(serializableExtra.getDeenforcename());
            phone.setText(serializableExtra.getPhone());
            number.setText(serializableExtra.getIlegalno());
            date.setText(serializableExtra.getScoretime());
            dw.setText(serializableExtra.getOrgname());
            enforce_1.setText(serializableExtra.getEnforcename1());
            enforce_zj_1.setText(serializableExtra.getEnforceno1());
        }
    }
    private void initRecycleView() {
        if (refreshLayout != null){
            refreshLayout.setHeaderHeight(DensityUtil.px2dp(120));
            refreshLayout.setFooterHeight(DensityUtil.px2dp(100));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh starts again from page 1, and initOKhttp(false) empties both lists
                    // before the request; finishRefresh runs as soon as the request is sent, not
                    // when its reply arrives.
                    page = 1;
                    initOKhttp(false);
                    refreshLayout.finishRefresh();
                }
            });
        }
    }
    private void okAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        mScoreAdapter = new CommonAdapter<ScoreMemoBean.ListObjectBean>(this, R.layout.item_ticket_score, ScoreList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, ScoreMemoBean.ListObjectBean listObjectBean, int position) {
                ScoreMemoBean.ListObjectBean bean = ScoreList.get(position);
                holder.setText(R.id.record_code,"记分编码："+bean.getCode());
                holder.setText(R.id.record_value,"记分值："+bean.getScore());
                holder.setText(R.id.record_content,"违法违规行为："+bean.getContent());

                ImageView record_iv = holder.getView(R.id.record_iv);
                // Glide's RoundedCorners radius is in pixels, so corners are rounded by 10 px
                // whatever the screen density.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions options = new RequestOptions();
                // fallback covers a null image path and error covers a failed load, both showing
                // the default head drawable.
                options = RequestOptions.bitmapTransform(roundedCorners)
                        .fallback(R.drawable.me_menu_head)
                        .error(R.drawable.me_menu_head);
                Glide.with(Score_memoActivity.this).load(bean.getIlegalpicpath()).apply(options).into(record_iv);

                // The click passes the whole mData list and this row's position, so enlarging
                // picks the right picture only while mData stays aligned with ScoreList.
                record_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageUtil.enlargeImage(mContext,record_iv,mData,position);
                    }
                });
            }
        };
        recyclerView.setAdapter(mScoreAdapter);
    }

    /**
     * Sends one page request; whether false means a fresh load that first empties ScoreList and
     * mData and redraws the empty list, while true keeps existing rows so the reply appends.
     */
    private void initOKhttp(boolean whether) {
        if (!whether){
            ScoreList.clear();
            mData.clear();
            mScoreAdapter.notifyDataSetChanged();
        }
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        // userkey is read from shared preferences under the key "userkey"; ilegalno narrows the
        // reply to this notice, and currentPage with size 20 selects the page.
        params.put("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
        params.put("ilegalno",ilegalno);
        params.put("currentPage",page + "");
        params.put("size", "20");

        OKHttp3Task.newInstance(params, this.getMainLooper()).test()
                .responseBean(SystemConfig.URL.SCORE_MEMO, new IBeanCallBack<ScoreMemoBean>() {
                    @Override
                    public void success(String result, ScoreMemoBean bean) {
                        // Items are used only when the reply's terminal flag is true and its list
                        // is non-empty; a false flag and an empty or null list both end in the
                        // same "no more data" toast.
                        if (bean.isTerminalExistFlag()){
                            List<ScoreMemoBean.ListObjectBean> listObject = bean.getListObject();
                            if (listObject != null && listObject.size() > 0){
                                ScoreList.addAll(listObject);
                                mScoreAdapter.notifyDataSetChanged();
                                // Paths are appended right after the rows, in the same order,
                                // keeping mData index-aligned with ScoreList; an item adds
                                // whatever path it has, even null.
                                for(int i = 0;i < listObject.size();i++){
                                    mData.add(listObject.get(i).getIlegalpicpath());
                                }
                            }else{
                                Toast.makeText(Score_memoActivity.this, "没有更多数据了...", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(Score_memoActivity.this,"没有更多数据了...", Toast.LENGTH_SHORT).show();
                        }

                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        // On failure nothing is shown and the lists keep their current content,
                        // which is empty after a fresh load.
                        LoadingUtils.hideDialog();
                    }
                });
    }

    /**
     * ImageUtil.mPopupWindow is a static field shared by every screen using ImageUtil, so back
     * closes an open enlarged image and stays here; only when none is showing does the activity
     * handle back normally.
     */
    @Override
    public void onBackPressed() {
        if (ImageUtil.mPopupWindow != null && ImageUtil.mPopupWindow.isShowing()){ // 先响应取消 PopupWindow 页面
            ImageUtil.mPopupWindow.dismiss();
        }else {
            super.onBackPressed ();
        }
    }
}
