/*
 * Fetches a list of people from the server and shows it in a RecyclerView, so the user can pick
 * one person or, when the launching intent carries "from" equal to "multi", several people.
 * onCreate reads "from" first, and that value decides which of the two adapters is built. Both
 * adapters share dataListBeans, which the network callback fills and then refreshes. In single
 * mode, item clicks store name, idcard and type. The confirm button hands the choice back on the
 * launching intent: result code 100 for one person, or 101 with the adapter's getChoose()
 * serialised to JSON under "testlist".
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.MultiPeopleAdapter;
import cn.mellavan.bright_kitchen.adapter.TestPeopleAdapter;
import cn.mellavan.bright_kitchen.bean.TestPeopleBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 考试人员选择页面
 */
public class TestPeoplectivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.test_people_rv)
    RecyclerView testPeopleRv;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    private TestPeopleAdapter testPeopleAdapter;
    private MultiPeopleAdapter multiPeopleAdapter;
    /**
     * The same list instance is given to whichever adapter is built, so the callback appends to it
     * and calls notifyDataSetChanged instead of replacing it.
     */
    private List<TestPeopleBean.DataListBean> dataListBeans = new ArrayList<>();
    /**
     * Only filled by item clicks in single mode; onClick treats an empty name as "nothing chosen
     * yet".
     */
    private String name,type;
    private String idcard;
    private String from;//来源页面，multi 表示多选
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_peoplectivity);
        ButterKnife.bind(this);
        // Must be read before the adapter branch and before initOKHttp, whose callback tests it
        // again to pick the adapter to refresh.
        from = getIntent().getStringExtra("from");
        initToolBar();
        // The emptiness check comes first so a missing extra (null) falls to single mode instead
        // of failing in equals.
        if (!StringUtils.isEmpty(from)&&from.equals("multi")) {
            initMutiAdapter();
        }else {
            initAdapter();
        }
        initOKHttp();
    }
    private void initToolBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText("选择人员");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("确定");
    }
    private void initAdapter() {
        //布局管理器
        testPeopleRv.setLayoutManager(new LinearLayoutManager(this));
        testPeopleAdapter = new TestPeopleAdapter(this,dataListBeans);
        testPeopleRv.setAdapter(testPeopleAdapter);
        // Each click overwrites the previous one, so the last person tapped is the one returned.
        testPeopleAdapter.setTestPeopleOnListener(new TestPeopleAdapter.TestPeopleOnListener() {
            @Override
            public void OnClick(int position) {
                name = dataListBeans.get(position).getName();
                idcard = dataListBeans.get(position).getIdcard();
                type = dataListBeans.get(position).getJobtype();
            }
        });
    }
    private void initMutiAdapter(){
        testPeopleRv.setLayoutManager(new LinearLayoutManager(this));
        multiPeopleAdapter = new MultiPeopleAdapter(this,dataListBeans);
        testPeopleRv.setAdapter(multiPeopleAdapter);
    }
    private void initOKHttp(){
        // Shows the loading dialog; both success and fail hide it again.
        LoadingUtils.newInstance(this,false);
        HashMap<String,String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
        // reeName and jobno go out as empty strings next to the stored userkey.
        params.put("reeName","");
        params.put("jobno","");
        OKHttp3Task.newInstance(params,getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.Test_PEOPLE, new IBeanCallBack<TestPeopleBean>() {
                    @Override
                    public void success(String result, TestPeopleBean testPeopleBean) {
                        // When this flag is false, neither the list nor the failure layout
                        // changes; only the dialog is hidden.
                        if (testPeopleBean.isTerminalExistFlag()) {
                            List<TestPeopleBean.DataListBean> dataList = testPeopleBean.getDataList();
                            // A null or empty list hides the RecyclerView and shows the failure
                            // layout instead.
                            if (dataList != null && dataList.size() > 0) {
                                dataListBeans.addAll(testPeopleBean.getDataList());
                                // Only the adapter for the current mode exists; the other field is
                                // still null.
                                if (!StringUtils.isEmpty(from)&&from.equals("multi")) {
                                    multiPeopleAdapter.notifyDataSetChanged();
                                }else {
                                    testPeopleAdapter.notifyDataSetChanged();
                                }
                            } else {
                                testPeopleRv.setVisibility(View.GONE);
                                commonLayoutFailure.setVisibility(View.VISIBLE);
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
    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.toolbar_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left://返回
                finish();
                break;
            case R.id.toolbar_right_btn: //完成
                if (!StringUtils.isEmpty(from)&&from.equals("multi")) {
                 // With nothing selected, a toast is shown and the page stays open.
                 if (multiPeopleAdapter.getChoose().size()==0) {
                        Toast.makeText(TestPeoplectivity.this,"请先选择考试人员",Toast.LENGTH_SHORT).show();
                 }else {
                     // The result reuses the launching intent, so the caller's extras (such as
                     // "from") come back alongside the new ones.
                     Intent intent = getIntent();
                     intent.putExtra("testlist", JSONHelper.getStringFromObject(multiPeopleAdapter.getChoose()));// 返回选中的人员
                     // Code 101 lets the caller tell a multi-select result from the single-select
                     // code 100.
                     setResult(101,intent);
                     finish();
                 }
                }else {
                    // TextUtils.isEmpty also treats a selected person whose name is an empty
                    // string as no selection.
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(TestPeoplectivity.this,"请先选择考试人员",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = getIntent();
                        intent.putExtra("name",name);// 返回选中的人员
                        intent.putExtra("type",type);
                        intent.putExtra("idcard",idcard);
                        setResult(100,intent);// 结果代码为100
                        finish();
                    }
                }

                break;
        }
    }
}
