/*
 * Shows one video permission application and, while it still awaits review, lets the user record
 * an audit decision and submit it. initToolBar reads the id and audit status from the launching
 * Intent and sets which panels are visible. initOkHttp runs after it because its request sends
 * that id. The fetch fills the applicant fields and, for status "2", the stored audit fields.
 * Picking an item in init_audit's dialog sets both the label and the auditresult code, and
 * initOKHttp_Submit posts the reviewer, that code and the time captured at startup.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.StickBean;
import cn.mellavan.bright_kitchen.bean.VideoDetailsBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class VideoDetailsActivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.videoprocessing_tv1)
    TextView videoprocessingTv1;
    @BindView(R.id.videoprocessing_tv2)
    TextView videoprocessingTv2;
    @BindView(R.id.videoprocessing_tv3)
    TextView videoprocessingTv3;
    @BindView(R.id.videoprocessing_tv4)
    TextView videoprocessingTv4;
    @BindView(R.id.videoprocessing_tv5)
    TextView videoprocessingTv5;
    @BindView(R.id.videoprocessing_tv6)
    TextView videoprocessingTv6;
    @BindView(R.id.videoprocessing_tv7)
    TextView videoprocessingTv7;
    @BindView(R.id.videoprocessing_edt)
    EditText videoprocessingEdt;
    @BindView(R.id.videoprocessing_btn_submit)
    MaterialRippleLayout videoprocessingBtnSubmit;
    @BindView(R.id.videoprocessing_ll1)
    LinearLayout videoprocessingLl1;
    @BindView(R.id.videoprocessing_ll2)
    LinearLayout videoprocessingLl2;
    @BindView(R.id.videoprocessing_tv8)
    TextView videoprocessingTv8;
    /**
     * id and auditstatus come from the launching Intent, and time holds the moment the screen
     * opened. auditresult holds "1" or "2" once a choice is made in the dialog and stays null
     * until then.
     */
    private String id, auditstatus, time, auditresult;
    /**
     * Dialog choices in index order: index 0 maps to auditresult "1" and index 1 to "2".
     */
    String[] evideoprocessing_list = {"通过", "驳回"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        //初始化标题栏
        initToolBar();
        //初始化数据
        initOkHttp();
    }

    /**
     * @description 初始化标题栏
     */
    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText("视频权限申请");
        //初始化必选提示
        StringTool.updateLabelTextView(this, new int[]{R.id.videoprocessing_must1,
                R.id.videoprocessing_must2,
                R.id.videoprocessing_must3,
                R.id.videoprocessing_must4});

        //实例化SimpleDateFormat并设置日期格式，有了这个SimpleDateFormat即可转换
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // Formatted once here, so the audittime sent on submit is the time the screen opened, not
        // the time the button was pressed.
        time = simpleDateFormat.format(date);
        //接收申请id和审核状态
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        auditstatus = intent.getStringExtra("auditstatus");
        // Status "1" shows the editable audit panel and the submit button; "2" shows the read-only
        // panel with the stored decision. Any other value leaves the layout's default visibility
        // as it is.
        if (auditstatus.equals("1")) {
            videoprocessingBtnSubmit.setVisibility(View.VISIBLE);
            videoprocessingLl1.setVisibility(View.VISIBLE);
            videoprocessingLl2.setVisibility(View.GONE);
        } else if (auditstatus.equals("2")) {
            videoprocessingBtnSubmit.setVisibility(View.GONE);
            videoprocessingLl1.setVisibility(View.GONE);
            videoprocessingLl2.setVisibility(View.VISIBLE);
        }
        // Submit is wired here rather than through @OnClick, so its checks in initOKHttp_Submit
        // run on every press.
        videoprocessingBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initOKHttp_Submit();

            }
        });
    }

    private void initOKHttp_Submit() {
        String audit_people = videoprocessingEdt.getText().toString();
        // The checks run in order, reviewer name first and then the result label that init_audit
        // fills; only the first failing check is reported, and in that case no request is sent.
        if (TextUtils.isEmpty(audit_people)) {
            Toast.makeText(VideoDetailsActivity.this, "您还未填写审核人", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(videoprocessingTv8.getText().toString())) {
            Toast.makeText(VideoDetailsActivity.this, "您还未选择审核结果", Toast.LENGTH_SHORT).show();
        } else {
            // Shows a loading dialog, which the success and fail callbacks both hide.
            LoadingUtils.newInstance(this, true);
            HashMap<String, String> params = new HashMap<>();
            params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.put("id", id);
            params.put("auditer", audit_people);
            params.put("auditresult", auditresult);
            params.put("audittime", time);

            OKHttp3Task.newInstance(params, this.getMainLooper()).test().responseBean(SystemConfig.URL.VIDEO_APPLY_FOR, new IBeanCallBack<StickBean>() {
                @Override
                public void success(String response, StickBean stickBean) {

                    // The response's flag decides the outcome: true closes the screen and
                    // confirms, while false keeps it open and asks for a resubmit.
                    Boolean bo_flag = stickBean.isTerminalExistFlag();
                    if (bo_flag) {
                        finish();
                        Toast.makeText(VideoDetailsActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VideoDetailsActivity.this, "提交失败,请您重新提交", Toast.LENGTH_SHORT).show();
                    }
                    LoadingUtils.hideDialog();
                }

                @Override
                public void fail(String response) {
                    LoadingUtils.hideDialog();
                }
            });
        }
    }

    private void initOkHttp() {
        LoadingUtils.newInstance(this, true);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("id", id);
        // id was set by initToolBar before this call; both this request and the submit send the
        // userkey stored in shared preferences.
        OKHttp3Task.newInstance(params, this.getMainLooper()).test().responseBean(SystemConfig.URL.VIDEO_DETAILS, new IBeanCallBack<VideoDetailsBean>() {
            @Override
            public void success(String response, VideoDetailsBean videoDetailsBean) {
                boolean bo_flag = videoDetailsBean.isTerminalExistFlag();
                if (bo_flag) {
                    // Without sp, or when the flag is false, the fields stay as they are, and the
                    // loading dialog is still hidden below.
                    VideoDetailsBean.SpBean sp = videoDetailsBean.getSp();
                    if (sp != null) {
                        videoprocessingTv1.setText(sp.getApplyname());
                        videoprocessingTv2.setText(sp.getApplyreason());
                        // Keeps the first ten characters; for a value laid out like time above
                        // (yyyy-MM-dd HH:mm:ss) that is the yyyy-MM-dd part, and a string shorter
                        // than ten characters would throw.
                        videoprocessingTv3.setText(sp.getApplytime().substring(0, 10));
                        // Audit fields are filled only for reviewed applications, which matches
                        // the panel made visible in initToolBar.
                        if (auditstatus.equals("2")) {
                            videoprocessingTv4.setText(sp.getAuditer());
                            String result = sp.getAuditresult();
                            // The codes match the ones init_audit produces, "1" for the first
                            // choice and "2" for the second; any other value leaves the label
                            // unchanged.
                            if (result.equals("1")) {
                                videoprocessingTv5.setText("申请通过");
                            } else if (result.equals("2")) {
                                videoprocessingTv5.setText("申请驳回");
                            }
                            videoprocessingTv6.setText(sp.getAuditcontent());
                            videoprocessingTv7.setText(sp.getAudittime().substring(0, 10));
                        }
                    }
                }
                LoadingUtils.hideDialog();
            }

            @Override
            public void fail(String response) {
                LoadingUtils.hideDialog();
            }
        });
    }

    //初始化审核结果弹窗
    private void init_audit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoDetailsActivity.this);
        builder.setTitle("请选择您的审核结果");
        // -1 means no item starts checked; a tap records the choice and closes the dialog at once,
        // without a confirm button.
        builder.setSingleChoiceItems(evideoprocessing_list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                String type = evideoprocessing_list[which];
                videoprocessingTv8.setText(type);
                if (type.equals("通过")) {
                    auditresult = "1";
                } else if (type.equals("驳回")) {
                    auditresult = "2";
                }
                dialogInterface.dismiss();
            }
        });
        // Cancel only closes the dialog and keeps any earlier choice.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                return;
            }
        });
        builder.show();
    }

    /**
     * The result label also opens the choice dialog.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.videoprocessing_tv8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.videoprocessing_tv8:
                init_audit();
                break;
        }
    }
}
