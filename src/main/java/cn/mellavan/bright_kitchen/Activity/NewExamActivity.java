/*
 * Lets a logged-in user name an exam, pick the people to take it and send it to the server. The
 * people list comes back from TestPeoplectivity as a JSON string, kept raw in testlist for the
 * request and parsed only to show the chosen names. submit sends the title and that string with
 * the stored userkey and userid, and closes the screen once the server reports success.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.bean.TestPeopleBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;
import java.util.List;

/**
 * 发起考试: the business names an exam and picks its employees (TestPeoplectivity in "multi" mode
 * answers 101 with the chosen people as JSON under "testlist"); the exam is then sent out to them.
 */
public class NewExamActivity extends CustomActivity implements View.OnClickListener {

    private EditText titleEdt;
    private TextView peopleTv;
    /**
     * Raw JSON of the chosen people as the picker returned it. It is null until a pick comes back,
     * and submit refuses to send while it is empty.
     */
    private String testlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exam);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("发起考试");
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(this);
        titleEdt = (EditText) findViewById(R.id.new_exam_title_edt);
        peopleTv = (TextView) findViewById(R.id.new_exam_people_tv);
        peopleTv.setOnClickListener(this);
        findViewById(R.id.new_exam_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_exam_people_tv:
                Intent intent = new Intent(this, TestPeoplectivity.class);
                intent.putExtra("from", "multi");
                // The picker is told "multi"; onActivityResult recognises its answer by the result
                // code 101, not by this request code.
                startActivityForResult(intent, 101);
                break;
            case R.id.new_exam_submit:
                submit();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode rather than requestCode, so any result delivered with code 101 and
        // data replaces the current selection.
        if (resultCode == 101 && data != null) {
            // A new pick replaces the whole list; nothing is merged with the previous choice.
            testlist = data.getStringExtra("testlist");
            List<TestPeopleBean.DataListBean> people = JSONHelper.getList(testlist, TestPeopleBean.DataListBean.class);
            StringBuilder names = new StringBuilder();
            for (TestPeopleBean.DataListBean bean : people) {
                // Names are joined with "、" with no separator before the first, so people A then B
                // show as "A、B".
                names.append(names.length() == 0 ? "" : "、").append(bean.getName());
            }
            peopleTv.setText(names);
        }
    }

    private void submit() {
        String examtitle = titleEdt.getText().toString();
        if (TextUtils.isEmpty(examtitle)) {
            Toast.makeText(this, "请输入考试名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(testlist)) {
            Toast.makeText(this, "请先选择考试人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is hidden in both callbacks, so every reply closes it.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.put("examtitle", examtitle);
        params.put("testlist", testlist);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.NEW_EXAM_ADD, new IBeanCallBack<BaseEntity>() {
            @Override
            public void success(String result, BaseEntity entity) {
                LoadingUtils.hideDialog();
                // isTerminalExistFlag is treated as the success flag. On false the server's error
                // message is shown and the screen stays open for another try.
                if (entity.isTerminalExistFlag()) {
                    Toast.makeText(NewExamActivity.this, "考试已发起", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(NewExamActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
            }
        });
    }
}
