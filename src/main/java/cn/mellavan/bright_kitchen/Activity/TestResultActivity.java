/*
 * Shows one exam's result: a summary in text views plus three 10-column grids of question numbers,
 * one per question group (judgement, single choice, multiple choice). onCreate runs in a fixed
 * order. First it reads the exam id, then it builds the three adapters over empty lists, then it
 * sends the request. The success callback fills the text views, appends to the three lists and
 * refreshes each adapter. In every grid, a cell whose attr1 is 1 gets one background and a
 * "correct" toast. A cell whose attr1 is 2 gets the other background and opens a details page with
 * its question id and exam id.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.TestResultBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.UIHelper;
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
 * 考试结果页面
 */
public class TestResultActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.firm_name_tv)
    TextView firmNameTv;
    @BindView(R.id.test_name_tv)
    TextView testNameTv;
    @BindView(R.id.test_result_tv)
    TextView testResultTv;
    @BindView(R.id.test_score_tv)
    TextView testScoreTv;
    @BindView(R.id.all_topic_tv)
    TextView allTopicTv;
    @BindView(R.id.yes_topic_tv)
    TextView yesTopicTv;
    @BindView(R.id.accuracy_tv)
    TextView accuracyTv;
    @BindView(R.id.single_topic_tv)
    TextView singleTopicTv;
    @BindView(R.id.single_topic_rv)
    RecyclerView singleTopicRv;
    @BindView(R.id.single_choice_tv)
    TextView singleChoiceTv;
    @BindView(R.id.single_choice_rv)
    RecyclerView singleChoiceRv;
    @BindView(R.id.multiple_choice_tv)
    TextView multipleChoiceTv;
    @BindView(R.id.multiple_choice_rv)
    RecyclerView multipleChoiceRv;
    /**
     * Taken from the launching intent's "id" extra in initTitleBar and sent as spexampaperId.
     */
    private String id;
    /**
     * These three lists are owned by the activity and handed to the adapters once; the callback
     * only appends to them, so the adapters see the new rows after notifyDataSetChanged.
     */
    private List<TestResultBean.DataBean.JudgenumslistBean> list1 = new ArrayList<>();
    private List<TestResultBean.DataBean.SinglenumslistBean> list2 = new ArrayList<>();
    private List<TestResultBean.DataBean.MultnumlistlistBean> list3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        ButterKnife.bind(this);
        // initTitleBar must run before initOKHttp, because it sets id, which the request needs.
        initTitleBar();
        // Adapters are attached before the request, so the grids exist empty and are refreshed
        // when data arrives.
        okAdapter1();
        okAdapter2();
        okAdapter3();
        initOKHttp();
    }

    private void initTitleBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.test_result));
        id = getIntent().getStringExtra("id");
    }

    private CommonAdapter<TestResultBean.DataBean.JudgenumslistBean> mAgentAdapter1;

    private void okAdapter1() {
        // Ten cells per row; for example, 23 questions fill rows of 10, 10 and 3.
        singleTopicRv.setLayoutManager(new GridLayoutManager(this, 10));
        mAgentAdapter1 = new CommonAdapter<TestResultBean.DataBean.JudgenumslistBean>(this, R.layout.item_test_result, list1) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, final TestResultBean.DataBean.JudgenumslistBean subListBean, final int position) {
                // Prefixing "" turns the numeric question number into a String for the cell text.
                holder.setText(R.id.test_result_tv, "" + subListBean.getQuestionno());
                // 1 marks a correctly answered question, which only gets a toast; 2 gets the other
                // background and opens the details page. convert sets neither a background nor a
                // click listener for any other value.
                if (subListBean.getAttr1() == 1) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape1);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "该题回答是正确的", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (subListBean.getAttr1() == 2) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only this judgement grid opens TestParticularsActivity1; the single-
                            // and multiple-choice grids open TestParticularsActivity.
                            Intent intent = new Intent(TestResultActivity.this, TestParticularsActivity1.class);
                            // The details page receives the question id under "id" and the exam id
                            // under "examid".
                            intent.putExtra("id", subListBean.getQuestionid());
                            intent.putExtra("examid", subListBean.getExamid());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        singleTopicRv.setAdapter(mAgentAdapter1);
    }

    private CommonAdapter<TestResultBean.DataBean.SinglenumslistBean> mAgentAdapter2;

    private void okAdapter2() {
        // Same 10-column layout and same cell layout as the judgement grid, bound to list2.
        singleChoiceRv.setLayoutManager(new GridLayoutManager(this, 10));
        mAgentAdapter2 = new CommonAdapter<TestResultBean.DataBean.SinglenumslistBean>(this, R.layout.item_test_result, list2) {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, final TestResultBean.DataBean.SinglenumslistBean subListBean, final int position) {
                holder.setText(R.id.test_result_tv, "" + subListBean.getQuestionno());
                // The same attr1 rule as the judgement grid: 1 shows the correct-answer toast, 2
                // opens the details page.
                if (subListBean.getAttr1() == 1) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape1);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "该题回答是正确的", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (subListBean.getAttr1() == 2) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TestResultActivity.this, TestParticularsActivity.class);
                            intent.putExtra("id", subListBean.getQuestionid());
                            intent.putExtra("examid", subListBean.getExamid());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        singleChoiceRv.setAdapter(mAgentAdapter2);
    }

    private CommonAdapter<TestResultBean.DataBean.MultnumlistlistBean> mAgentAdapter3;

    private void okAdapter3() {
        // Multiple-choice grid over list3, built the same way as the other two.
        multipleChoiceRv.setLayoutManager(new GridLayoutManager(this, 10));
        mAgentAdapter3 = new CommonAdapter<TestResultBean.DataBean.MultnumlistlistBean>(this, R.layout.item_test_result, list3) {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, final TestResultBean.DataBean.MultnumlistlistBean subListBean, final int position) {
                holder.setText(R.id.test_result_tv, "" + subListBean.getQuestionno());
                // The same attr1 rule as the other grids; only the details target differs from the
                // first grid.
                if (subListBean.getAttr1() == 1) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape1);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "该题回答是正确的", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (subListBean.getAttr1() == 2) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TestResultActivity.this, TestParticularsActivity.class);
                            intent.putExtra("id", subListBean.getQuestionid());
                            intent.putExtra("examid", subListBean.getExamid());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        multipleChoiceRv.setAdapter(mAgentAdapter3);
    }

    private void initOKHttp() {
        // Shows the loading dialog; every path through the callback hides it.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Concatenation sends the literal text "null" if the intent had no "id" extra.
        params.put("spexampaperId", "" + id);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.Test_RESULT, new IBeanCallBack<TestResultBean>() {
            @Override
            public void success(String result, TestResultBean testResultBean) {
                // When the flag is false, the server's message is shown as a toast and no view is
                // filled.
                if (testResultBean.isFlag()) {
                    // A null data object leaves every view and grid empty; the dialog is still
                    // hidden below.
                    if (testResultBean.getData() != null) {
                        firmNameTv.setText(testResultBean.getData().getEntname());
                        testNameTv.setText(testResultBean.getData().getExamername());
                        // ispass is shown as sent by the server, with no local mapping.
                        testResultTv.setText(testResultBean.getData().getIspass());
                        // Numeric score and counts are turned into Strings by concatenation before
                        // display.
                        testScoreTv.setText("" + testResultBean.getData().getScore());
                        allTopicTv.setText("" + testResultBean.getData().getTotalcout());
                        yesTopicTv.setText("" + testResultBean.getData().getRightcout());
                        accuracyTv.setText(testResultBean.getData().getRightpercent());
                        // Each group's text view shows that group's correct-percentage string
                        // right above its grid.
                        singleTopicTv.setText(testResultBean.getData().getJudgerightpercent());
                        // addAll appends, so each list holds exactly one response because the
                        // request runs once per onCreate.
                        list1.addAll(testResultBean.getData().getJudgenumslist());
                        mAgentAdapter1.notifyDataSetChanged();
                        singleChoiceTv.setText(testResultBean.getData().getSinglerightpercent());
                        list2.addAll(testResultBean.getData().getSinglenumslist());
                        mAgentAdapter2.notifyDataSetChanged();
                        multipleChoiceTv.setText(testResultBean.getData().getMultnumrightpercent());
                        list3.addAll(testResultBean.getData().getMultnumlistlist());
                        mAgentAdapter3.notifyDataSetChanged();
                    }
                } else {
                    UIHelper.showToast(testResultBean.getMsg());
                }
                // Hidden after both branches, so the dialog closes whether or not flag was true.
                LoadingUtils.hideDialog();
            }

            @Override
            public void fail(String result) {
                // On failure the dialog is closed and a fixed "failed to get exam result details"
                // toast is shown.
                LoadingUtils.hideDialog();
                UIHelper.showToast("获取考试结果详情失败");
            }
        });
    }

    /**
     * Only the title bar's back area is bound; tapping it closes the page.
     */
    @OnClick(R.id.ccwb_common_title_bar_layout_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
