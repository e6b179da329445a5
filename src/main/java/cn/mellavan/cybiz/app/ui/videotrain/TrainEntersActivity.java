/*
 * Shows four training entries and routes each tap by isEmployee(). An employee gets a confirm
 * dialog that opens VideoTrainActivity2 and then closes this screen. Anyone else goes straight to
 * StudyListActivity with type "3". Each entry passes its own from tag (SIYANG, THIRD, XIANGMING or
 * DAOYE) unchanged. The title comes from the "title" extra, with a built-in default, and the
 * train_org2 entry is hidden when SystemConfig.EVN is 6 or 8.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.ui.activity.StudyListActivity;
import cn.mellavan.scbiz.app.ui.R;

public class TrainEntersActivity extends CustomActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.train_org2)
    TextView trainOrg2;
    @BindView(R.id.train_org)
    TextView trainOrg;
    @BindView(R.id.train_org4)
    TextView trainOrg4;
    @BindView(R.id.train_org3)
    TextView trainOrg3;
    private Context mContext;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_list_activity);
        // Binding must follow setContentView and come before any bound view is used.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // A missing "title" extra falls back to the built-in default text.
        ccwbCommonTitleBarTvTitle.setText(title == null ? "\u5728\u7ebf\u57f9\u8bad" : title);
        // Used later as the Context for the Intents built in toEmployeeList and toTrainActivity.
        mContext = this;
        initView();


    }

    private void initView() {
        // For EVN 6 and 8 the train_org2 entry is hidden, so its SIYANG branch cannot be tapped.
        if (SystemConfig.EVN == 6||SystemConfig.EVN==8) {
            trainOrg2.setVisibility(View.GONE);
        }
    }

    private void toEmployeeList(String from) {
        Intent intent = new Intent(mContext, StudyListActivity.class);
        // The type is always "3" here; only the from tag differs between entries.
        intent.putExtra("type", "3");
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @OnClick({R.id.train_org2, R.id.train_org, R.id.train_org4, R.id.train_org3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_org2:
                // Example: tapping train_org4 with isEmployee() true opens the dialog for
                // "XIANGMING"; when it is false, StudyListActivity opens with from set to
                // "XIANGMING".
                if (isEmployee()) {
                    showTipDialog("SIYANG");
                } else {
                    toEmployeeList("SIYANG");
                }
                break;
            case R.id.train_org:
                //第三方在线培训
                if (isEmployee()) {
                    showTipDialog("THIRD");
                } else {
                    toEmployeeList("THIRD");
                }
                break;
            case R.id.train_org4:
                if (isEmployee()) {
                    showTipDialog("XIANGMING");
                } else {
                    toEmployeeList("XIANGMING");
                }
                break;
            case R.id.train_org3:
                if (isEmployee()) {
                    showTipDialog("DAOYE");
                } else {
                    toEmployeeList("DAOYE");
                }
                break;
            default:
                UIHelper.showToast("\u6b64\u529f\u80fd\u6682\u4e0d\u5f00\u653e");
        }
    }

    private void showTipDialog(String from) {
        final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);

        // The dialog text depends on EVN: 1 uses trains_tips_gs, 8 uses trains_tips_nx, and every
        // other value, 6 included, uses trains_tips_jx.
        if (SystemConfig.EVN == 1) {
            alertdialogbuilder.setMessage(
                    getString(R.string.trains_tips_gs));
        } else if (SystemConfig.EVN == 8) {
            alertdialogbuilder.setMessage(
                    getString(R.string.trains_tips_nx));
        } else {
            alertdialogbuilder.setMessage(
                    getString(R.string.trains_tips_jx));
        }


        alertdialogbuilder.setPositiveButton("\u786e\u5b9a",
                new DialogInterface.OnClickListener() {
                    // Starts training first, then closes the dialog and finishes this screen, so
                    // going back from training skips this entry page.
                    public void onClick(DialogInterface dialog, int id) {
                        toTrainActivity(from);
                        dialog.cancel();
                        finish();
                    }
                });
        alertdialogbuilder.setNeutralButton("\u53d6\u6d88",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only dismisses the dialog; this screen stays open.
                        dialog.cancel();
                    }
                });
        AlertDialog alertdialog1 = alertdialogbuilder.create();
        alertdialog1.show();
    }

    private void toTrainActivity(String from) {
        Intent intent = new Intent(mContext, VideoTrainActivity2.class);
        intent.putExtra("coursestype", "3");
        // staffcard is filled from getUserid(), and name and phone come from the "userrealname"
        // and "phone" preferences.
        intent.putExtra("staffcard", getUserid());
        intent.putExtra("staffname", SystemUtils.getSharedPreferences(this, "userrealname"));
        intent.putExtra("staffphone", SystemUtils.getSharedPreferences(this, "phone"));
        intent.putExtra("from", from);
        startActivity(intent);
    }
}
