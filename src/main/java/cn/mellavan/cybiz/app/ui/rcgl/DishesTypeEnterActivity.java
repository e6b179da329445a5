/*
 * Adds a dish type, or edits the one passed in under the extra "dishesType". The form's two fields
 * hold the name and the remarks, and the title shows which mode is active. On submit the name must
 * be non-empty. A CY_DishesTypeBean is then built with the stored user id and posted to the
 * dish-type URL. A new type is sent with optype 1; an edit is sent with optype 2 and the existing
 * id. A reply with the success flag closes the screen; any other reply shows the server's message
 * and keeps the form open.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DishesTypeBean;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DishesTypeEnterActivity extends CustomActivity {
    private Context mContext;
    @ViewInject(R.id.info_sc_edt_1)
    private EditText infoScEdt1;
    @ViewInject(R.id.info_sc_edt_2)
    private EditText infoScEdt2;
    @ViewInject(R.id.pre_btn_add)
    private MaterialRippleLayout preBtnAdd;
    /**
     * userId and userKey are read from shared preferences in initData; mOpType is chosen anew on
     * each submit.
     */
    private String userId, userKey, mOpType = "";
    private CY_DishesTypeBean mDishBean;//接受过来的实体
    private ProgressDialog progressDialog;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inject call must come before initData, because setUpDate writes into the injected
        // EditTexts. initData must come before initTitleBar, whose title depends on mDishBean.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes_type_enter2);
        x.view().inject(this);
        mContext = this;
        setProgressDialog();
        initData();
        initTitleBar();
        initView();
        initListener();
    }

    private void initListener() {

        preBtnAdd.setOnClickListener(addClickListener);
    }

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String name = infoScEdt1.getText().toString();
            String bez = infoScEdt2.getText().toString();
            // An empty name stops the submit with a toast. The remarks field may be left empty.
            if (StringTool.isEmpty(name)) {
                Toast.makeText(getApplicationContext(), "请输入菜品类型名称", Toast.LENGTH_SHORT).show();
            } else {
                // The value set here is overwritten in addData, which picks the optype from
                // mDishBean.
                mOpType = "1";
                addData(name, bez);
            }
        }
    };

    private void addData(String name, String bez) {
        String url = SystemConfig.URL.CY_ADD_DISHES_TYPE;
        CY_DishesTypeBean bean = new CY_DishesTypeBean();

        // userId must be a decimal integer string; otherwise Integer.valueOf throws before any
        // request is sent.
        bean.setUserid(Integer.valueOf(userId));
        bean.setName(name);
        bean.setRemarks(bez);

        // editing an existing type updates it, otherwise a new one is added
        if (mDishBean != null) {
            mOpType = "2";
            // Only the id is taken from the passed-in type; the user id still comes from shared
            // preferences.
            bean.setId(mDishBean.getId());
        } else {
            mOpType = "1";
        }

        String preJson = JsonUtils.serialize(bean);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsonObject", preJson);
        params.addBodyParameter("userkey", userKey);
        params.addBodyParameter("optype", mOpType);
        LogUtil.e("url", url);
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing, because onFinished does nothing in this
                // callback.
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        // Closing the screen returns to whichever screen started this one.
                        finish();
                    } else {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the form stays open with its input.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void initView() {
        StringTool.updateLabelTextView(this, new int[]{R.id.info_sc_1});
    }

    private void initTitleBar() {
        if (mDishBean != null) {
            ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_dishes_type_update));
        } else {
            ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_dishes_type_enter));
        }


    }

    private void initData() {
        userId = SystemUtils.getSharedPreferences(this, "userid");
        userKey = SystemUtils.getSharedPreferences(this, "userkey");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extra is missing or null, mDishBean stays null and the screen works in add
            // mode.
            mDishBean = (CY_DishesTypeBean) bundle.getSerializable("dishesType");
            if (mDishBean != null) {
                setUpDate(mDishBean);
            }
        }
    }

    private void setUpDate(CY_DishesTypeBean dishBean) {
        // Pre-fills the form so an edit starts from the current name and remarks.
        infoScEdt1.setText(dishBean.getName());
        infoScEdt2.setText(dishBean.getRemarks());
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        // Not cancelable, so the back key can't dismiss the dialog while a request is running.
        progressDialog.setCancelable(false);
    }

}
