/*
 * Shows the explanation of one answered single- or multiple-choice question. The question and exam
 * ids come from the launching Intent. Together with the user key kept in shared preferences they
 * are sent to the TEST_PARTICULARS endpoint, and the reply fills the question type, the numbered
 * stem and four option texts. The reply's counter field holds a second JSON document that is
 * parsed again to get options A to D. The question type then picks how the option markers are
 * painted: single choice marks the right answer and the user's pick, while multiple choice marks
 * the user's picks and prints the right answer as text.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.TestParticularsBean;
import cn.mellavan.bright_kitchen.bean.TestParticularsItemBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

/**
 * 答题解析
 */

public class TestParticularsActivity extends AppCompatActivity {
    @BindView(R.id.particulars_tv1)
    TextView particularsTv1;
    @BindView(R.id.particulars_tv2)
    TextView particularsTv2;
    @BindView(R.id.particulars_tv3)
    TextView particularsTv3;
    @BindView(R.id.particulars_tv4)
    TextView particularsTv4;
    @BindView(R.id.particulars_tv5)
    TextView particularsTv5;
    @BindView(R.id.particulars_tv6)
    TextView particularsTv6;
    @BindView(R.id.test_particulars_tv1)
    TextView testParticularsTv1;
    @BindView(R.id.test_particulars_tv2)
    TextView testParticularsTv2;
    /**
     * Though named like images, the four markers are TextViews, and only their background resource
     * is changed to show which option is right or was picked.
     */
    @BindView(R.id.particulars_iv1)
    TextView particularsIv1;
    @BindView(R.id.particulars_iv2)
    TextView particularsIv2;
    @BindView(R.id.particulars_iv3)
    TextView particularsIv3;
    @BindView(R.id.particulars_iv4)
    TextView particularsIv4;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    /**
     * Both ids are set in initToolBar from Intent extras and read only when the request is built;
     * each is null if the launcher did not put that extra.
     */
    private String id;
    private String examid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_particulars);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must come before the two init calls, which both write to bound views.
        ButterKnife.bind(this);
        initToolBar();
        // Runs after initToolBar because the request parameters read the id and examid that
        // initToolBar stores.
        initOKHttp();
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)//状态栏颜色
                .init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.test_particulars));
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        examid = intent.getStringExtra("examid");
    }

    private void initOKHttp() {
        // Every path through the callbacks below ends in LoadingUtils.hideDialog, so this call is
        // matched on success, on an empty reply and on failure.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Concatenating with an empty string turns a missing extra into the text null, so the map
        // never holds a null value.
        params.put("quesId", id + "");
        params.put("examid", examid + "");
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.TEST_PARTICULARS, new IBeanCallBack<TestParticularsBean>() {
                    @Override
                    public void success(String result, TestParticularsBean testParticularsBean) {
                        // When the flag is false, or dataObj is null, no view is filled and the
                        // layout keeps its defaults, but the dialog is still hidden below.
                        if (testParticularsBean.isTerminalExistFlag()) {
                            TestParticularsBean.DataObjBean dataObj = testParticularsBean.getDataObj();
                            if (dataObj != null) {
                                testParticularsTv1.setText(dataObj.getQuestiontype());
                                // For question number 3 and stem S the line reads 3.S.
                                testParticularsTv2.setText(dataObj.getQuestionno() + "." + dataObj.getQuestionstem());
                                String counter = dataObj.getCounter();
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                // counter is itself a JSON string inside the reply, so it is
                                // parsed a second time into an object holding the four options.
                                TestParticularsItemBean testParticularsItemBean = gson.fromJson(counter,TestParticularsItemBean.class);
                                particularsTv1.setText("A. " + testParticularsItemBean.getCounterA().getCounter());
                                particularsTv2.setText("B. " + testParticularsItemBean.getCounterB().getCounter());
                                particularsTv3.setText("C. " + testParticularsItemBean.getCounterC().getCounter());
                                particularsTv4.setText("D. " + testParticularsItemBean.getCounterD().getCounter());
                                String questiontype = dataObj.getQuestiontype();
                                // Single-choice branch. The right answer's marker gets the 24dp1
                                // drawable first, then the user's marker gets 24dp2. With right
                                // answer B and user answer B, particularsIv2 ends with 24dp2
                                // because the second switch overwrites it.
                                if(questiontype.equals("单选题")){
                                    switch (dataObj.getRightanswer()){
                                        case "A":
                                            particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                            break;
                                        case "B":
                                            particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                            break;
                                        case "C":
                                            particularsIv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                            break;
                                        case "D":
                                            particularsIv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                            break;

                                    }
                                    switch (dataObj.getUseranswer()){
                                        case "A":
                                            particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                            break;
                                        case "B":
                                            particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                            break;
                                        case "C":
                                            particularsIv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                            break;
                                        case "D":
                                            particularsIv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                            break;
                                    }
                                }if(questiontype.equals("多选题")){
                                    String rightanswer = dataObj.getRightanswer();
                                    String userAnswer = dataObj.getUseranswer();
                                    // Each letter is tested on its own with contains, so a user
                                    // answer of ACD paints three markers with 24dp2 and leaves B
                                    // untouched; the right answer gets no marker here and is
                                    // written as text instead.
                                    if(userAnswer.contains("A")){
                                        particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                    }if(userAnswer.contains("B")){
                                        particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                    }if(userAnswer.contains("C")){
                                        particularsIv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                    }if(userAnswer.contains("D")){
                                        particularsIv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                    }
                                    // particularsTv6 is made visible only in this multiple-choice
                                    // branch.
                                    particularsTv6.setVisibility(View.VISIBLE);
                                    particularsTv6.setText("正确答案是:" + rightanswer);
                                }
                            }
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    /**
     * Only the back layout is bound to this handler, and clicking it closes the screen.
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
