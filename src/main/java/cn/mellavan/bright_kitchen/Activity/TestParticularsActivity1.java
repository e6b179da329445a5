/*
 * Shows the explanation of one answered true/false question. It reads the question and exam ids
 * from the launching Intent, requests the same TEST_PARTICULARS endpoint with the stored user key,
 * and fills the question type and numbered stem from the reply. The two options are fixed texts
 * for true and false. The two markers are painted by matching the right answer and the user's
 * answer against those exact texts.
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
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

/**
 * 答题解析 判断题
 */

public class TestParticularsActivity1 extends AppCompatActivity {
    @BindView(R.id.particulars_tv1)
    TextView particularsTv1;
    @BindView(R.id.particulars_tv2)
    TextView particularsTv2;
    @BindView(R.id.test_particulars_tv1)
    TextView testParticularsTv1;
    @BindView(R.id.test_particulars_tv2)
    TextView testParticularsTv2;
    @BindView(R.id.particulars_iv1)
    TextView particularsIv1;
    @BindView(R.id.particulars_iv2)
    TextView particularsIv2;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    private String id;
    private String examid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses its own two-option layout, and the ViewBinding for this class looks up only the
        // views declared in it.
        setContentView(R.layout.activity_testp_particulars1);
        ButterKnife.bind(this);
        initToolBar();
        initOKHttp();
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)//状态栏颜色
                .init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.test_particulars));
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Neither extra is checked; a missing one reaches initOKHttp as null and is sent as the
        // text null.
        examid = intent.getStringExtra("examid");
    }

    private void initOKHttp() {
        // Closed by LoadingUtils.hideDialog in both callbacks, including when the flag is false or
        // dataObj is null.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("quesId", id + "");
        params.put("examid", examid + "");
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.TEST_PARTICULARS, new IBeanCallBack<TestParticularsBean>() {
                    @Override
                    public void success(String result, TestParticularsBean testParticularsBean) {
                        if (testParticularsBean.isTerminalExistFlag()) {
                            TestParticularsBean.DataObjBean dataObj = testParticularsBean.getDataObj();
                            if (dataObj != null) {
                                testParticularsTv1.setText(dataObj.getQuestiontype());
                                testParticularsTv2.setText(dataObj.getQuestionno() + "." + dataObj.getQuestionstem());
                                // The option labels are fixed, so unlike the multiple-choice
                                // screen the reply's counter field is not read.
                                particularsTv1.setText("正确");
                                particularsTv2.setText("错误");
                                // Matched against the exact texts for correct and wrong; any other
                                // value leaves both markers with their layout backgrounds.
                                switch (dataObj.getRightanswer()){
                                    case "正确":
                                        particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                        break;
                                    case "错误":
                                        particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                        break;
                                }
                                String useranswer = dataObj.getUseranswer();
                                // Runs after the right-answer switch, so when the user picked the
                                // right option its marker ends with 24dp2. A right answer of
                                // correct with a user answer of wrong gives particularsIv1 24dp1
                                // and particularsIv2 24dp2.
                                switch (useranswer){
                                    case "正确" :
                                        particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                        break;
                                    case "错误":
                                        particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                        break;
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
     * The switch has only the back layout case, the single view bound to this handler, and it
     * finishes the activity.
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
