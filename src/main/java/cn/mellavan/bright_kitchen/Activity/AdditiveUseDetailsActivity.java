/*
 * Shows a form for one additive use record and sends it to the server through OKHttp3Task.
 * onCreate reads the "id" extra once into the id field, and that field then steers both requests.
 * initOKHttp_detail runs only when id is non-empty and fills the form from the server.
 * initOKHttp_submit uses id to choose the add or amend URL and the success and failure messages.
 * Each request carries the "userkey" stored in shared preferences and opens the loading dialog
 * that its own callbacks close again.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.bean.AdditiveUseDetailsBean;
import cn.mellavan.bright_kitchen.bean.StickBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

/**
 * Adds or edits one additive use record. A non-empty "id" extra means edit mode: the record is
 * loaded and submitted to the amend URL; otherwise a new record goes to the add URL.
 */
public class AdditiveUseDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The six editable fields of the form. Only the name, quantity and user are checked for
     * content before a submit; brand, lot number and use range may be sent empty.
     */
    private EditText nameEdt, brandEdt, lotnumberEdt, quanEdt, usemanEdt, userangeEdt;
    private TextView regdateTv;
    /**
     * Record id from the intent. Empty or null means a new record; otherwise it is sent back
     * unchanged with the amend request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additive_use_details);
        nameEdt = (EditText) findViewById(R.id.additive_use_edt1);
        brandEdt = (EditText) findViewById(R.id.additive_use_edt2);
        lotnumberEdt = (EditText) findViewById(R.id.additive_use_edt3);
        quanEdt = (EditText) findViewById(R.id.additive_use_edt4);
        usemanEdt = (EditText) findViewById(R.id.additive_use_edt5);
        userangeEdt = (EditText) findViewById(R.id.additive_use_edt6);
        regdateTv = (TextView) findViewById(R.id.additive_use_tv1);
        regdateTv.setOnClickListener(this);
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(this);
        TextView submit = (TextView) findViewById(R.id.additive_use_submit);
        submit.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.ccwb_common_title_bar_tv_title);
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            title.setText("添加剂使用详情");
            submit.setText("修改");
            // The form is shown at once with empty fields and filled only when the detail response
            // arrives. A submit pressed before that sends whatever has been typed so far.
            initOKHttp_detail();
        } else {
            title.setText("添加剂使用新增");
            submit.setText("提交");
        }
    }

    private void initOKHttp_detail() {
        LoadingUtils.newInstance(this, true);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("id", id);
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.ADDITIVE_USE_DETAIL, new IBeanCallBack<AdditiveUseDetailsBean>() {
                    @Override
                    public void success(String result, AdditiveUseDetailsBean bean) {
                        // terminalExistFlag is the response's success flag. listObject is read
                        // only when the flag is set; otherwise the server's errMessage is toasted
                        // and the fields stay empty.
                        if (bean.isTerminalExistFlag()) {
                            AdditiveUseDetailsBean.ListObjectBean listObject = bean.getListObject();
                            nameEdt.setText(listObject.getMdsename());
                            brandEdt.setText(listObject.getBrand());
                            lotnumberEdt.setText(listObject.getLotnumber());
                            // The concatenation turns the quantity into a String before setText.
                            // An int passed straight to setText would be taken as a resource id,
                            // not shown as digits.
                            quanEdt.setText(listObject.getQuan() + "");
                            usemanEdt.setText(listObject.getUseman());
                            userangeEdt.setText(listObject.getUserange());
                            regdateTv.setText(listObject.getRegdate());
                        } else {
                            Toast.makeText(AdditiveUseDetailsActivity.this, bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is closed on both branches here and in fail. fail shows no
                        // message, so a network error leaves the form empty without notice.
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();
                    }
                });
    }

    private void initOKHttp_submit() {
        String mdsename = nameEdt.getText().toString();
        String quan = quanEdt.getText().toString();
        String useman = usemanEdt.getText().toString();
        String regdate = regdateTv.getText().toString();
        // The checks run in order and stop at the first empty field, so each press shows one
        // message. For example, with both name and quantity empty, only the name message appears
        // and nothing is sent.
        if (TextUtils.isEmpty(mdsename)) {
            Toast.makeText(this, "添加剂名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(quan)) {
            Toast.makeText(this, "使用数量不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(useman)) {
            Toast.makeText(this, "使用人不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(regdate)) {
            Toast.makeText(this, "使用日期不能为空", Toast.LENGTH_SHORT).show();
        } else {
            LoadingUtils.newInstance(this, true);
            HashMap<String, String> params = new HashMap<>();
            params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.put("userid", SystemUtils.getSharedPreferences(this, "userid"));
            // A null id is sent as an empty string, so the parameter is present in both modes.
            params.put("id", TextUtils.isEmpty(id) ? "" : id);
            params.put("mdsename", mdsename);
            params.put("brand", brandEdt.getText().toString());
            params.put("lotnumber", lotnumberEdt.getText().toString());
            params.put("quan", quan);
            params.put("useman", useman);
            params.put("userange", userangeEdt.getText().toString());
            params.put("regdate", regdate);
            // Final so the anonymous callback can read it. It comes from the same id test as the
            // parameter above, so the URL, the messages and the id sent always agree.
            final boolean add = TextUtils.isEmpty(id);
            OKHttp3Task.newInstance(params, getMainLooper()).test()
                    .responseBean(add ? SystemConfig.URL.ADDITIVE_USE_ADD : SystemConfig.URL.ADDITIVE_USE_AMEND, new IBeanCallBack<StickBean>() {
                        @Override
                        public void success(String result, StickBean stickBean) {
                            LoadingUtils.hideDialog();
                            if (stickBean.isTerminalExistFlag()) {
                                Toast.makeText(AdditiveUseDetailsActivity.this, add ? "添加成功" : "修改成功", Toast.LENGTH_SHORT).show();
                                // On success the screen closes. On a refusal the form stays
                                // filled, so pressing submit again resends the same values.
                                finish();
                            } else {
                                Toast.makeText(AdditiveUseDetailsActivity.this, add ? "添加失败,请重新添加!!!" : "修改失败,请重新修改!!!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void fail(String result) {
                            // A network failure only closes the dialog, with no message.
                            LoadingUtils.hideDialog();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.additive_use_tv1:
                // The date view is handed to the picker. Whatever text it ends up holding is what
                // submit checks and sends as regdate.
                UIHelper.showDatePicerDialog(this, regdateTv);
                break;
            case R.id.additive_use_submit:
                initOKHttp_submit();
                break;
            // The back arrow of the shared title bar closes the screen without saving anything.
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
