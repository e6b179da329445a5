/*
 * Collects up to four mobile numbers from a form and hands them back to the screen that opened it.
 * After binding, initToolBar styles the status bar and sets the title, and initData attaches the
 * submit button's handler. That handler rejects the form when all four fields are empty. It then
 * checks each filled field in order with StringTool.isMobileNumber and stops at the first failure.
 * Only when every filled field passes does it return the numbers with result code 100; the title
 * bar's left container finishes without setting a result.
 */
package cn.mellavan.bright_kitchen.Activity;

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

import cn.mellavan.common.util.StringTool;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class VideoAddPhoneActivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.video_add_phone_edt1)
    EditText videoAddPhoneEdt1;
    @BindView(R.id.video_add_phone_edt2)
    EditText videoAddPhoneEdt2;
    @BindView(R.id.video_add_phone_edt3)
    EditText videoAddPhoneEdt3;
    @BindView(R.id.video_add_phone_edt4)
    EditText videoAddPhoneEdt4;
    @BindView(R.id.video_add_phone_btn_settings)
    MaterialRippleLayout videoAddPhoneBtnSettings;
    /**
     * Reused across clicks; its runtime type is ArrayList, which the cast made when it is put into
     * the Intent depends on.
     */
    private List<String> phone_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_add_phone);
        // Must come after setContentView, since binding looks views up in the inflated layout;
        // initToolBar and initData then use the bound fields.
        ButterKnife.bind(this);
        //初始化标题栏
        initToolBar();
        //初始化数据
        initData();
    }

    /**
     * @description 初始化标题栏
     */
    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText("视频权限设置");
    }

    private void initData() {
        videoAddPhoneBtnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone1 = videoAddPhoneEdt1.getText().toString();
                String phone2 = videoAddPhoneEdt2.getText().toString();
                String phone3 = videoAddPhoneEdt3.getText().toString();
                String phone4 = videoAddPhoneEdt4.getText().toString();
                if (TextUtils.isEmpty(phone1) && TextUtils.isEmpty(phone2) && TextUtils.isEmpty(phone3) && TextUtils.isEmpty(phone4)) {
                    Toast.makeText(VideoAddPhoneActivity.this, "请您至少提交一个手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Cleared on every submit so that numbers from an earlier attempt that stopped
                    // on a bad entry are not carried over or repeated.
                    phone_list.clear();
                    // Empty fields are skipped rather than rejected; for example, with only the
                    // second and fourth fields filled and both valid, the list ends as [second,
                    // fourth].
                    if (phone1.length() != 0) {
                        //手机格式是否正确
                        if (StringTool.isMobileNumber(phone1)) {
                            //添加号码成功
                            phone_list.add(phone1);
                        } else {
                            Toast.makeText(VideoAddPhoneActivity.this, "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                            // Returning here leaves the list partly filled, but nothing is sent
                            // back until every filled field has passed.
                            return;
                        }
                    }
                    if (phone2.length() != 0) {
                        //手机格式是否正确
                        if (StringTool.isMobileNumber(phone2)) {
                            //添加号码成功
                            phone_list.add(phone2);
                        } else {
                            Toast.makeText(VideoAddPhoneActivity.this, "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (phone3.length() != 0) {
                        //手机格式是否正确
                        if (StringTool.isMobileNumber(phone3)) {
                            //添加号码成功
                            phone_list.add(phone3);
                        } else {
                            Toast.makeText(VideoAddPhoneActivity.this, "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (phone4.length() != 0) {
                        //手机格式是否正确
                        if (StringTool.isMobileNumber(phone4)) {
                            //添加号码成功
                            phone_list.add(phone4);
                        } else {
                            Toast.makeText(VideoAddPhoneActivity.this, "请输入正确格式手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    //将列表值传递
                    Intent intent = getIntent();
                    // The numbers are added to the Intent this activity was started with, and that
                    // same Intent is returned, so the caller gets them under phone_list along with
                    // result code 100.
                    intent.putStringArrayListExtra("phone_list", (ArrayList<String>) phone_list);
                    setResult(100, intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.ccwb_common_title_bar_layout_left)
    public void onClick(View view) {
        // Only the title bar's left container is routed here, through the binding; it closes the
        // screen.
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}
