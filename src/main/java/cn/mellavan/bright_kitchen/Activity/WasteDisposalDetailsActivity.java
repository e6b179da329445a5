/*
 * Shows a form for one waste-disposal record, used both to add a record and to view and change an
 * existing one, depending on whether the launching intent carries a non-empty "id" extra. onCreate
 * starts the dictionary request for disposal methods and wires the spinner to the shared name and
 * code lists. It then sets up the title bar, which stamps the creation time, reads the id and, in
 * edit mode, starts the detail request. Both responses write into the same state (dealtype, the
 * two lists and the code-to-name map), so either answer may apply the spinner selection.
 * Submitting checks every field, fills the shared params map and posts it to the add or change
 * endpoint; a successful answer closes the screen.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.CompanyTypeBean;
import cn.mellavan.bright_kitchen.bean.StickBean;
import cn.mellavan.bright_kitchen.bean.WasteDisposalDetailsBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WasteDisposalDetailsActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.wastedisposal_edt1)
    EditText wastedisposalEdt1;
    @BindView(R.id.wastedisposal_edt2)
    EditText wastedisposalEdt2;
    @BindView(R.id.wastedisposal_iv)
    ImageView wastedisposalIv;
    @BindView(R.id.wastedisposal_tv1)
    TextView wastedisposalTv1;
    @BindView(R.id.wastedisposal_edt3)
    EditText wastedisposalEdt3;
    @BindView(R.id.wastedisposal_edt4)
    EditText wastedisposalEdt4;
    @BindView(R.id.wastedisposal_edt5)
    EditText wastedisposalEdt5;
    @BindView(R.id.wastedisposal_edt6)
    EditText wastedisposalEdt6;
    @BindView(R.id.wastedisposal_submit)
    TextView wastedisposalSubmit;
    @BindView(R.id.spinner_wastedisposal)
    Spinner spinnerWastedisposal;
    @BindView(R.id.wastedisposal_tv2)
    TextView wastedisposalTv2;


    /**
     * Display names of the disposal methods, kept index-aligned with mList_dvalue; the spinner
     * adapter shows this list directly, so one spinner position indexes both lists.
     */
    private List<String> mList_dname = new ArrayList<>();//类型
    /**
     * Codes of the disposal methods, in the same order as mList_dname; the spinner listener and
     * both responses look codes up here by position or by indexOf.
     */
    private List<String> mList_dvalue = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Maps each disposal code to its display name, so the detail response can turn a stored code
     * into a label; a repeated code keeps the last name received.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Code of the chosen disposal method, sent as "dealtype"; it is written by the spinner
     * listener and by the loaded record, whichever runs last.
     */
    private String dealtype;
    /**
     * Formatted once during setup, so it records when the screen was opened, not when the form is
     * submitted.
     */
    private String createTime;
    /**
     * Null or empty means add mode; the title, the button text, the detail request and the choice
     * of endpoint all test it.
     */
    private String id;
    /**
     * Filled by initOKHttp_submit and read by init_add and init_amend, so those two must only run
     * after it has been rebuilt.
     */
    private HashMap<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waste_disposal_details);
        ButterKnife.bind(this);

        // The dictionary callback uses adapter, which initSpinner creates on the next line; that
        // works as long as the callback runs after onCreate returns.
        initOKhTTP_disposeWay();//获得处理方式
        initSpinner();
        // Runs last because it reads the id and may start the detail request, whose answer needs
        // the spinner and its lists to exist.
        initToolBar();


    }

    /**
     * ToolBar设置
     */
    private void initToolBar() {
        //更新必填项标签
        StringTool.updateLabelTextView(this, new int[]{R.id.wastedisposal_must_tv1,
                R.id.wastedisposal_must_tv2,
                R.id.wastedisposal_must_tv3,
                R.id.wastedisposal_must_tv4,
                R.id.wastedisposal_must_tv5,
                R.id.wastedisposal_must_tv6,
                R.id.wastedisposal_must_tv7,
                R.id.wastedisposal_must_tv8,

        });


        //获得当前时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the current clock with the pattern above, e.g. giving a value shaped like
        // "yyyy-MM-dd HH:mm:ss".
        Date date = new Date(System.currentTimeMillis());
        createTime = simpleDateFormat.format(date);


        //获得id
        id = getIntent().getStringExtra("id");


        //沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();

        //设置标题
        if (!TextUtils.isEmpty(id)) {
            // Edit mode: the button becomes a change action and the stored record is loaded into
            // the form.
            ccwbCommonTitleBarTvTitle.setText("废弃物处理详情");
            wastedisposalSubmit.setText("修改");
            initOKHttp_detail();//获得详情

        } else {
            // Add mode: the form starts empty and dealtype is set only through the spinner.
            ccwbCommonTitleBarTvTitle.setText("废弃物处理新增");
            wastedisposalSubmit.setText("提交");
        }


    }

    private void initSpinner() {
        //下拉列表
        adapter = new ArrayAdapter<>(WasteDisposalDetailsActivity.this, android.R.layout.simple_spinner_item, mList_dname);
        // The adapter wraps mList_dname itself, so later additions show once notifyDataSetChanged
        // is called.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWastedisposal.setAdapter(adapter);
        spinnerWastedisposal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The same position picks the name for the label and the code for dealtype, which
                // relies on the two lists staying aligned.
                String type = adapter.getItem(position);
                wastedisposalTv1.setText(type);
                dealtype = mList_dvalue.get(position);
                // Keeps the spinner shown after any selection.
                parent.setVisibility(View.VISIBLE);
                LogUtil.e("tag", type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 请求网络获得处理方式
     */

    private void initOKhTTP_disposeWay() {
        // A local map, separate from the params field used for submitting.
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(WasteDisposalDetailsActivity.this, "userkey"));
        // Asks the dictionary service for the category holding the disposal methods.
        params.put("dtype", "RE_WASTEDEALTYPE");

        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.getData_DictInfo, new IBeanCallBack<CompanyTypeBean>() {
                    @Override
                    public void success(String result, CompanyTypeBean k_companyTypeBean) {
                        // The dictionary lists are appended to and never cleared, so each call
                        // adds more entries. The spinner adapter is notified after the lists change.
                        List<CompanyTypeBean.DataBean> data = k_companyTypeBean.getListObject();
                        // A null or empty list only shows a no-data message and leaves the spinner
                        // empty.
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                mList_dname.add(data.get(i).getDname());
                                mList_dvalue.add(data.get(i).getDvalue());
                            }

                            for (int i = 0; i < data.size(); i++) {
                                map.put(data.get(i).getDvalue(), data.get(i).getDname());
                            }
                            adapter.notifyDataSetChanged();
                            // If the detail answer came first, dealtype already holds the stored
                            // code, so its position is selected here; otherwise indexOf returns -1
                            // and nothing changes.
                            if (mList_dvalue.indexOf(dealtype) >= 0) {
                                spinnerWastedisposal.setSelection(mList_dvalue.indexOf(dealtype));
                            }
                        } else {
                            Toast.makeText(WasteDisposalDetailsActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void fail(String result) {

                    }
                });

    }

    /**
     * 废弃物详情网络请求
     */
    private void initOKHttp_detail() {

        // Shows the loading dialog; both the success and the fail paths below hide it again.
        LoadingUtils.newInstance(WasteDisposalDetailsActivity.this,true);


        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(WasteDisposalDetailsActivity.this, "userkey"));
        // Only called in edit mode, so id is non-empty here.
        params.put("id", id + "");


        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.WASTE_DISPOSAL_DETAIL, new IBeanCallBack<WasteDisposalDetailsBean>() {
                    @Override
                    public void success(String result, WasteDisposalDetailsBean wasteDisposalDetailsBean) {
                        // A false flag means the server refused the request; its message is shown
                        // and the form stays as it is.
                        if (wasteDisposalDetailsBean.isTerminalExistFlag()) {
                            WasteDisposalDetailsBean.ListObjectBean listObject = wasteDisposalDetailsBean.getListObject();
                            wastedisposalEdt1.setText(listObject.getWtype());
                            wastedisposalEdt2.setText(listObject.getContainer());
                            wastedisposalEdt3.setText(listObject.getSendname());
                            // Appending an empty string turns the quantity into text whatever its
                            // type.
                            wastedisposalEdt4.setText(listObject.getQuan() + "");
                            wastedisposalEdt5.setText(listObject.getRecname());
                            wastedisposalEdt6.setText(listObject.getUsefor());

                            //设置处理方式
                            dealtype = listObject.getDealtype();
                            // This needs the dvalue-to-dname map filled by the dictionary request.
                            // Both requests run at the same time, so if the detail answer arrives
                            // first, the label is filled when the dictionary answer selects the code.
                            String dealName = map.get(dealtype);
                            wastedisposalTv1.setText(dealName);
                            // Selecting the position also fires the spinner listener, which
                            // rewrites the label and dealtype from the lists.
                            if (mList_dvalue.indexOf(dealtype) >= 0) {
                                spinnerWastedisposal.setSelection(mList_dvalue.indexOf(dealtype));
                            }
                            //设置处理时间
                            String dealdate = listObject.getDealdate().substring(0, 10);
                            wastedisposalTv2.setText(dealdate);
                        } else {
                            Toast.makeText(WasteDisposalDetailsActivity.this, wasteDisposalDetailsBean.getErrMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // Hidden only after the fields are filled, on both the accepted and the
                        // refused path.
                        LoadingUtils.hideDialog();

                    }

                    @Override
                    public void fail(String result) {

                        LoadingUtils.hideDialog();

                    }
                });
    }

    /**
     * 点击提交后的网络请求
     */
    private void initOKHttp_submit() {

        //获得所有输入数据
        String wtype = wastedisposalEdt1.getText().toString();
        String container = wastedisposalEdt2.getText().toString();
        String sendname = wastedisposalEdt3.getText().toString();
        String quan = wastedisposalEdt4.getText().toString();
        String recname = wastedisposalEdt5.getText().toString();
        String usefor = wastedisposalEdt6.getText().toString();
        String dealtypes = wastedisposalTv1.getText().toString();
        String dealdate = wastedisposalTv2.getText().toString();

        // The checks run in a fixed order and only the first empty field is reported; the request
        // is built only when all eight values are non-empty.
        if (TextUtils.isEmpty(wtype)) {
            Toast.makeText(WasteDisposalDetailsActivity.this, "废弃物种类不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(container)) {
            Toast.makeText(WasteDisposalDetailsActivity.this, "存放容器不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(sendname)) {
            Toast.makeText(WasteDisposalDetailsActivity.this, "发送人不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(quan)) {
            Toast.makeText(WasteDisposalDetailsActivity.this, "废弃物数量不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(recname)) {
            Toast.makeText(WasteDisposalDetailsActivity.this, "收运人不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(usefor)) {
            Toast.makeText(WasteDisposalDetailsActivity.this, "用途不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(dealtypes)) {
            Toast.makeText(WasteDisposalDetailsActivity.this, "处理方式不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(dealdate)) {
            Toast.makeText(WasteDisposalDetailsActivity.this, "处理日期不能为空", Toast.LENGTH_SHORT).show();
        } else {

            // Hidden again by whichever add or change callback answers.
            LoadingUtils.newInstance(WasteDisposalDetailsActivity.this,true);

            //网络请求
            params = new HashMap<>();
            params.put("userkey", SystemUtils.getSharedPreferences(WasteDisposalDetailsActivity.this, "userkey"));
            params.put("userid", SystemUtils.getSharedPreferences(WasteDisposalDetailsActivity.this, "userid"));
            // In add mode the key is still sent, with an empty value.
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            } else {
                params.put("id", "");
            }
            params.put("createtime", createTime);
            params.put("dealdate", dealdate);
            params.put("wtype", wtype);
            params.put("quan", quan);
            params.put("container", container);
            // This sends the dealtype field, not the dealtypes label text checked above. In edit
            // mode it is set from the loaded record and then from any spinner selection.
            params.put("dealtype", dealtype);
            params.put("sendname", sendname);
            // These keys are always sent with empty values.
            params.put("recdeptregno", "");
            params.put("recdeptname", "");
            params.put("recname", recname);
            params.put("usefor", usefor);
            params.put("entity", "");

            //判断添加修改
            //添加
            if (TextUtils.isEmpty(id)) {
                init_add();
            } else {
                //修改
                init_amend();
            }

        }


    }

    /**
     * 添加
     */
    private void init_add() {
        // Posts the params built by initOKHttp_submit to the add endpoint.
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.WASTE_DISPOSAL_ADD, new IBeanCallBack<StickBean>() {
                    @Override
                    public void success(String result, StickBean k_stickBean) {
                        // Only an accepted answer closes the screen; a refused one keeps the input
                        // so the user can try again.
                        if (k_stickBean.isTerminalExistFlag()) {
                            Toast.makeText(WasteDisposalDetailsActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            //返回上个界面
                            finish();
                        } else {
                            Toast.makeText(WasteDisposalDetailsActivity.this, "添加失败,请重新添加!!!", Toast.LENGTH_SHORT).show();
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
     * 修改
     */

    private void init_amend() {
        // Same flow as init_add, but posts to the change endpoint with the record's id in params.
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.WASTE_DISPOSAL_AMEND, new IBeanCallBack<StickBean>() {
                    @Override
                    public void success(String result, StickBean k_stickBean) {
                        // Only an accepted answer closes the screen; a refused one keeps the edits
                        // on screen.
                        if (k_stickBean.isTerminalExistFlag()) {
                            Toast.makeText(WasteDisposalDetailsActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            //返回上个界面
                            finish();
                        } else {
                            Toast.makeText(WasteDisposalDetailsActivity.this, "修改失败,请重新修改!!!", Toast.LENGTH_SHORT).show();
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
     * Handles the three clickable views; the binding class forwards each of their clicks here.
     */
    @OnClick({R.id.wastedisposal_iv, R.id.wastedisposal_submit, R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wastedisposal_iv:

                //日期选择器
                UIHelper.showDatePicerDialog(WasteDisposalDetailsActivity.this, wastedisposalTv2);
                break;
            case R.id.wastedisposal_submit:
                // Validation and sending both happen inside this call.
                initOKHttp_submit();
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
