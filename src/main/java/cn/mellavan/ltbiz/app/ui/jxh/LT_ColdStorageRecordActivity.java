/*
 * Shows a cold-storage filing form: if the intent carries a "bean" record, the form is filled from
 * it and submits an edit; otherwise it starts blank and submits a new filing. Supervising
 * organisations are picked in a three-level cascade. The top level loads at start, and picking an
 * entry at one level fetches the options for the next level through getOrgs, which fills the name
 * and id arrays that setOrgDialog reads. Submitting runs the checks in empty(), then posts to the
 * modify or add endpoint. The organisation levels are sent as one hyphen-joined string, and the
 * "longitude,latitude" text is split back into two parameters. For a new filing, a search by
 * credit code can prefill the form and turns the submit button on or off, and coordinates come
 * from a map screen started for a result.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.GpsUtils;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageQueryResult;
import cn.mellavan.ltbiz.app.common.entity.LT_OrgEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorvinix.printtest.util.ToastUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 业务功能:冷库备案
 */
public class LT_ColdStorageRecordActivity extends BaseActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.food_cold_storage_code)
    EditText food_cold_storage_code;
    @BindView(R.id.food_cold_storage_name)
    EditText food_cold_storage_name;
    @BindView(R.id.food_cold_storage_bah)
    EditText food_cold_storage_bah;
    @BindView(R.id.food_cold_storage_org1)
    TextView food_cold_storage_org1;
    @BindView(R.id.food_cold_storage_org2)
    TextView food_cold_storage_org2;
    @BindView(R.id.food_cold_storage_org3)
    TextView food_cold_storage_org3;
    @BindView(R.id.food_cold_storage_addr)
    EditText food_cold_storage_addr;
    @BindView(R.id.food_cold_storage_type)
    EditText food_cold_storage_type;
    @BindView(R.id.food_cold_storage_self)
    TextView food_cold_storage_self;
    @BindView(R.id.food_cold_storage_cap)
    EditText food_cold_storage_cap;
    @BindView(R.id.food_cold_storage_com)
    EditText food_cold_storage_com;
    @BindView(R.id.food_cold_storage_fzr)
    EditText food_cold_storage_fzr;
    @BindView(R.id.food_cold_storage_lxr)
    EditText food_cold_storage_lxr;
    @BindView(R.id.food_cold_storage_phone)
    EditText food_cold_storage_phone;
    @BindView(R.id.food_cold_storage_latlon)
    TextView food_cold_storage_latlon;
    @BindView(R.id.food_cold_storage_commit_text)
    TextView food_cold_storage_commit_text;
    @BindView(R.id.food_cold_storage_search)
    TextView food_cold_storage_search;

    private boolean isModify;  //是否是修改，true:修改，false:新增
    private LT_ColdStorageEntity.ListObjectBean.RowsBean bean;  //冷库数据
    private String[] orgs1, orgs2, orgs3;  //机构列表
    /**
     * Id arrays run parallel to orgs1 and orgs2 by index, so a choice at position i in a dialog
     * maps to orgids1[i] or orgids2[i] when the next level is fetched; level 3 keeps only names
     * because nothing is loaded below it.
     */
    private String[] orgids1, orgids2;

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldstorage_record;
    }

    /**
     * The mode is decided once here: a non-null "bean" extra sets isModify to true, and modify()
     * later reads the record's id and regaddrdl from that same bean.
     */
    @Override
    public void initView() {
        bean = (LT_ColdStorageEntity.ListObjectBean.RowsBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            isModify = true;
            ccwb_common_title_bar_tv_title.setText("冷库信息详情");
            food_cold_storage_commit_text.setText("修改");
            // In edit mode the credit-code search button is removed, so search(), which can
            // overwrite or clear the form and disable submit, only runs for new filings.
            food_cold_storage_search.setVisibility(View.GONE);
            food_cold_storage_code.setText(bean.getRegno());
            food_cold_storage_name.setText(bean.getLkname());
            food_cold_storage_bah.setText(bean.getRecordno());
            food_cold_storage_addr.setText(bean.getAddr());
            food_cold_storage_type.setText(bean.getStorage());
            food_cold_storage_self.setText(bean.getHave());
            food_cold_storage_com.setText(bean.getEntname());
            food_cold_storage_fzr.setText(bean.getPerincharge());
            food_cold_storage_lxr.setText(bean.getLinkperson());
            food_cold_storage_phone.setText(bean.getLinktel());
            food_cold_storage_cap.setText(bean.getCcnl());
            // Coordinates are kept as one "longitude,latitude" string in this TextView; a record
            // without a longitude leaves it blank, so submission later sends empty strings for
            // both.
            food_cold_storage_latlon.setText(TextUtils.isEmpty(bean.getLongitude()) ? "" : bean.getLongitude() + "," + bean.getLatitude());
            // regaddrzl holds the organisation levels joined by hyphens, the same form
            // getOrgText() produces on submit.
            initOrg(bean.getRegaddrzl());
        } else {
            isModify = false;
            ccwb_common_title_bar_tv_title.setText("冷库信息备案");
            food_cold_storage_commit_text.setText("备案");
        }
        StringTool.updateLabelTextView(this, new int[]{R.id.food_cold_storage_code_text, R.id.food_cold_storage_name_text, R.id.food_cold_storage_bah_text, R.id.food_cold_storage_addr_text, R.id.food_cold_storage_type_text, R.id.food_cold_storage_self_text, R.id.food_cold_storage_com_text, R.id.food_cold_storage_lxr_text, R.id.food_cold_storage_phone_text, R.id.food_cold_storage_cap_text, R.id.food_cold_storage_org_text});
        // Starts the cascade by filling orgs1/orgids1; the level-2 and level-3 arrays stay null
        // until the user picks a parent, and setOrgDialog shows a toast for a null level.
        getOrgs("99999", 1);
    }

    /**
     * The type argument chooses which arrays a successful response replaces: 1 fills orgs1 and
     * orgids1, 2 fills orgs2 and orgids2, and any other value fills orgs3 only. For example, a
     * level-2 reply with three entries gives orgs2 and orgids2 three items each, read by index in
     * setOrgDialog(2).
     */
    private void getOrgs(String orgcode, final int type) {
        openProgressDialog();
        RequestParams params = new RequestParams(SystemConfig.URL.GETORGS);
        // The stored userkey is sent both as the Authorization header and as a request parameter,
        // as in every other request in this class.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("id", orgcode);
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("params", params.toString());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("json getOrgs", json);
                LT_OrgEntity mEntity = JSONHelper.getObject(json, LT_OrgEntity.class);
                // The arrays are replaced only when the flag is true and the list is non-empty; a
                // failed or empty reply leaves whatever the arrays held before, including options
                // loaded for an earlier parent.
                if (mEntity.isTerminalExistFlag() && mEntity.getListObject() != null && mEntity.getListObject().size() > 0) {
                    if (type == 1) {
                        orgs1 = new String[mEntity.getListObject().size()];
                        orgids1 = new String[mEntity.getListObject().size()];
                        for (int i = 0; i < mEntity.getListObject().size(); i++) {
                            orgs1[i] = mEntity.getListObject().get(i).getText();
                            orgids1[i] = mEntity.getListObject().get(i).getId();
                        }
                    } else if (type == 2) {
                        orgs2 = new String[mEntity.getListObject().size()];
                        orgids2 = new String[mEntity.getListObject().size()];
                        for (int i = 0; i < mEntity.getListObject().size(); i++) {
                            orgs2[i] = mEntity.getListObject().get(i).getText();
                            orgids2[i] = mEntity.getListObject().get(i).getId();
                        }
                    } else {
                        orgs3 = new String[mEntity.getListObject().size()];
                        for (int i = 0; i < mEntity.getListObject().size(); i++) {
                            orgs3[i] = mEntity.getListObject().get(i).getText();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            // onFinished runs after success, error or cancel, so the progress dialog opened above
            // is closed on every outcome.
            @Override
            public void onFinished() {
                closeProgressDialog();
            }
        });
    }

    /**
     * Reverses getOrgText(). For example, "A-B" sets org1 "A" and org2 "B" and clears org3, and
     * "A-B-C" fills all three. A value without a hyphen clears all three fields, while four or
     * more parts, an empty string or null leave the fields as they were.
     */
    private void initOrg(String orgcode) {
        if (!TextUtils.isEmpty(orgcode)) {
            if (orgcode.contains("-")) {
                String[] items = orgcode.split("-");
                if (items.length == 2) {
                    food_cold_storage_org1.setText(items[0]);
                    food_cold_storage_org2.setText(items[1]);
                    food_cold_storage_org3.setText("");
                } else if (items.length == 3) {
                    food_cold_storage_org1.setText(items[0]);
                    food_cold_storage_org2.setText(items[1]);
                    food_cold_storage_org3.setText(items[2]);
                }
            } else {
                food_cold_storage_org1.setText("");
                food_cold_storage_org2.setText("");
                food_cold_storage_org3.setText("");
            }
        }
    }

    /**
     * One handler serves every clickable view; ButterKnife binds it to the seven ids listed, and
     * the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.food_cold_storage_search, R.id.food_cold_storage_commit_text, R.id.food_cold_storage_location, R.id.food_cold_storage_self, R.id.food_cold_storage_org1, R.id.food_cold_storage_org2, R.id.food_cold_storage_org3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.food_cold_storage_search:
                search();
                break;

            case R.id.food_cold_storage_org1:
                setOrgDialog(1);
                break;

            case R.id.food_cold_storage_org2:
                setOrgDialog(2);
                break;

            case R.id.food_cold_storage_org3:
                setOrgDialog(3);
                break;

            // "Self-owned" is chosen from a two-item dialog rather than typed, so the field only
            // ever holds "是", "否", or text loaded from a record.
            case R.id.food_cold_storage_self:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Index 0 is always preselected, whatever the field currently shows. Choosing
                // index 0 also overwrites the credit code, address, company and phone with values
                // stored in shared preferences; index 1 only changes the label.
                builder.setSingleChoiceItems(new String[]{"是", "否"}, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        food_cold_storage_self.setText(which == 0 ? "是" : "否");
                        if (which == 0) {
                            food_cold_storage_code.setText(SystemUtils.getSharedPreferences(mContext, "userregno"));
                            food_cold_storage_addr.setText(SystemUtils.getSharedPreferences(mContext, "gps_address"));
                            food_cold_storage_com.setText(SystemUtils.getSharedPreferences(mContext, "username"));
                            food_cold_storage_phone.setText(SystemUtils.getSharedPreferences(mContext, "phone"));
                        }
                        dialogInterface.dismiss();
                    }
                }).show();
                break;

            case R.id.food_cold_storage_location:
                location();
                break;

            // empty() returns true when a check fails and has already shown its message, so a
            // request is sent only when every check passes; isModify then picks the endpoint.
            case R.id.food_cold_storage_commit_text:
                if (!empty()) {
                    if (isModify) {
                        modify();
                    } else {
                        commit();
                    }
                }
                break;
        }
    }

    /**
     * Opens the picker for one level. A level whose array is null or empty shows a toast instead,
     * which happens when that level's parent has not been picked yet or its fetch returned
     * nothing.
     */
    private void setOrgDialog(final int type) {
        String[] orgs;
        if (type == 1) {
            orgs = orgs1;
        } else if (type == 2) {
            orgs = orgs2;
        } else {
            orgs = orgs3;
        }
        if (orgs != null && orgs.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // A final copy of the chosen array lets the anonymous listener read it.
            final String[] finalOrgs1 = orgs;
            builder.setSingleChoiceItems(orgs, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Picking a level clears every level below it and fetches the next one with
                    // the picked id. For example, choosing the second level-1 entry sets org1,
                    // clears org2 and org3, and calls getOrgs(orgids1[1], 2). Because the fetch is
                    // asynchronous, reopening level 2 before it completes shows the previous orgs2
                    // contents.
                    if (type == 1) {
                        food_cold_storage_org1.setText(finalOrgs1[which]);
                        food_cold_storage_org2.setText("");
                        food_cold_storage_org3.setText("");
                        getOrgs(orgids1[which], 2);
                    } else if (type == 2) {
                        food_cold_storage_org2.setText(finalOrgs1[which]);
                        food_cold_storage_org3.setText("");
                        getOrgs(orgids2[which], 3);
                    } else {
                        food_cold_storage_org3.setText(finalOrgs1[which]);
                    }
                    dialogInterface.dismiss();
                }
            }).setTitle("请选择机构").show();
        } else {
            ToastUtil.show(mContext, "未获取到机构数据");
        }
    }

    /**
     * Joins the chosen levels with hyphens. With org1 "A" and org2 empty it gives "A"; with org1
     * "A", org2 "B" and org3 empty it gives "A-B"; with all three set it gives "A-B-C". An empty
     * org2 hides org3 even if org3 has text. Because empty() requires all three levels before
     * modify() or commit() run, submissions always carry the three-part form.
     */
    private String getOrgText() {
        return TextUtils.isEmpty(food_cold_storage_org2.getText()) ? food_cold_storage_org1.getText().toString() : TextUtils.isEmpty(food_cold_storage_org3.getText()) ? food_cold_storage_org1.getText().toString() + "-" + food_cold_storage_org2.getText().toString() : food_cold_storage_org1.getText().toString() + "-" + food_cold_storage_org2.getText().toString() + "-" + food_cold_storage_org3.getText().toString();
    }

    /**
     * Runs the checks in a fixed order and reports only the first failure. It returns true when
     * some check fails and false when all pass. The responsible-person field is the only input
     * that is never checked.
     */
    private boolean empty() {
        if (TextUtils.isEmpty(food_cold_storage_code.getText())) {
            ToastUtil.show(mContext, "请输入统一信用代码");
        } else if (!StringTool.isRegno(food_cold_storage_code.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_cold_storage_name.getText())) {
            ToastUtil.show(mContext, "请输入冷库名称");
        } else if (TextUtils.isEmpty(food_cold_storage_self.getText())) {
            ToastUtil.show(mContext, "请选择是否自有");
        } else if (TextUtils.isEmpty(food_cold_storage_bah.getText())) {
            ToastUtil.show(mContext, "请输入备案号");
        } else if (TextUtils.isEmpty(food_cold_storage_org1.getText()) || TextUtils.isEmpty(food_cold_storage_org2.getText()) || TextUtils.isEmpty(food_cold_storage_org3.getText())) {
            ToastUtil.show(mContext, "请选择三级监管机构");
        } else if (TextUtils.isEmpty(food_cold_storage_addr.getText())) {
            ToastUtil.show(mContext, "请输入地址");
        } else if (TextUtils.isEmpty(food_cold_storage_type.getText())) {
            ToastUtil.show(mContext, "请输入贮存类别");
        } else if (TextUtils.isEmpty(food_cold_storage_cap.getText())) {
            ToastUtil.show(mContext, "请输入贮存能力");
        } else if (TextUtils.isEmpty(food_cold_storage_com.getText())) {
            ToastUtil.show(mContext, "请输入冷库经营企业");
        } else if (TextUtils.isEmpty(food_cold_storage_lxr.getText())) {
            ToastUtil.show(mContext, "请输入联系人");
        } else if (TextUtils.isEmpty(food_cold_storage_phone.getText())) {
            ToastUtil.show(mContext, "请输入联系电话");
        } else if (!StringTool.isLinkNumber(food_cold_storage_phone.getText().toString())) {
            Toast.makeText(this, "联系电话格式不正确，请使用格式：13011111111或010-61111521", Toast.LENGTH_SHORT).show();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only reachable in edit mode, where bean is non-null; the record's id and its stored
     * regaddrdl are sent back, and every other value comes from the form.
     */
    private void modify() {
        openProgressDialog();
        RequestParams entity = new RequestParams(SystemConfig.URL.COLD_STORAGE_MODIFY);
        entity.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        entity.addParameter("id", bean.getId());
        entity.addParameter("lkname", food_cold_storage_name.getText().toString());
        entity.addParameter("ccnl", food_cold_storage_cap.getText().toString());
        entity.addParameter("addr", food_cold_storage_addr.getText().toString());
        entity.addParameter("regaddrdl", bean.getRegaddrdl());
        entity.addParameter("regaddrzl", getOrgText());
        entity.addParameter("perincharge", food_cold_storage_fzr.getText().toString());
        entity.addParameter("recordno", food_cold_storage_bah.getText().toString());
        entity.addParameter("regno", food_cold_storage_code.getText().toString());
        entity.addParameter("entname", food_cold_storage_com.getText().toString());
        entity.addParameter("linktel", food_cold_storage_phone.getText().toString());
        entity.addParameter("linkperson", food_cold_storage_lxr.getText().toString());
        entity.addParameter("have", food_cold_storage_self.getText().toString());
        entity.addParameter("storage", food_cold_storage_type.getText().toString());
        entity.addParameter("spfwdl", "");
        entity.addParameter("spfwzl", "");
        entity.addParameter("spfwxl", "");
        // foodtype and storage are both taken from the same storage-type field, and the three spfw
        // parameters are always sent empty.
        entity.addParameter("foodtype", food_cold_storage_type.getText().toString());
        // Every place in this class that sets the coordinate text writes either "" or "lon,lat",
        // so a non-empty value always has a comma and index 1 exists. For example, "120.5,30.2"
        // sends longitude "120.5" and latitude "30.2".
        if (TextUtils.isEmpty(food_cold_storage_latlon.getText())) {
            entity.addParameter("longitude", "");
            entity.addParameter("latitude", "");
        } else {
            entity.addParameter("longitude", food_cold_storage_latlon.getText().toString().split(",")[0]);
            entity.addParameter("latitude", food_cold_storage_latlon.getText().toString().split(",")[1]);
        }

        entity.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        entity.addParameter("userkey", SystemUtils.getSharedPreferences(getApplicationContext(), "userkey"));
        entity.addParameter("username", SystemUtils.getSharedPreferences(getApplicationContext(), "username"));
        LogUtil.e("params", entity.toString());
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.d("json modify", json);
                BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                // A true flag closes the screen after the toast. Otherwise the server's message is
                // shown and the form stays open, so the user can correct it and resubmit.
                if (baseEntity.isTerminalExistFlag()) {
                    ToastUtil.show(mContext, "修改成功");
                    finish();
                } else {
                    ToastUtil.show(mContext, baseEntity.getErrMessage());
                }
            }

            // A network error is only logged; the user sees no message, and the progress dialog is
            // still closed by onFinished.
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("json onError", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }
        });
    }

    /**
     * Builds the same parameter set as modify(), but sends an empty id and an empty regaddrdl
     * because no existing record is loaded for a new filing.
     */
    private void commit() {
        openProgressDialog();
        RequestParams entity = new RequestParams(SystemConfig.URL.COLD_STORAGE_ADD);
        entity.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        entity.addParameter("lkname", food_cold_storage_name.getText().toString());
        entity.addParameter("ccnl", food_cold_storage_cap.getText().toString());
        entity.addParameter("addr", food_cold_storage_addr.getText().toString());
        entity.addParameter("regaddrdl", "");
        entity.addParameter("regaddrzl", getOrgText());
        entity.addParameter("perincharge", food_cold_storage_fzr.getText().toString());
        entity.addParameter("recordno", food_cold_storage_bah.getText().toString());
        entity.addParameter("regno", food_cold_storage_code.getText().toString());
        entity.addParameter("entname", food_cold_storage_com.getText().toString());
        entity.addParameter("linktel", food_cold_storage_phone.getText().toString());
        entity.addParameter("linkperson", food_cold_storage_lxr.getText().toString());
        entity.addParameter("have", food_cold_storage_self.getText().toString());
        entity.addParameter("storage", food_cold_storage_type.getText().toString());
        entity.addParameter("spfwdl", "");
        entity.addParameter("spfwzl", "");
        entity.addParameter("spfwxl", "");
        entity.addParameter("foodtype", food_cold_storage_type.getText().toString());
        if (TextUtils.isEmpty(food_cold_storage_latlon.getText())) {
            entity.addParameter("longitude", "");
            entity.addParameter("latitude", "");
        } else {
            entity.addParameter("longitude", food_cold_storage_latlon.getText().toString().split(",")[0]);
            entity.addParameter("latitude", food_cold_storage_latlon.getText().toString().split(",")[1]);
        }

        entity.addParameter("id", "");
        entity.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        entity.addParameter("userkey", SystemUtils.getSharedPreferences(getApplicationContext(), "userkey"));
        entity.addParameter("username", SystemUtils.getSharedPreferences(getApplicationContext(), "username"));
        LogUtil.e("params", entity.toString());
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.d("json commit", json);
                BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                if (baseEntity.isTerminalExistFlag()) {
                    ToastUtil.show(mContext, "提交成功");
                    finish();
                } else {
                    ToastUtil.show(mContext, baseEntity.getErrMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("json onError", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }
        });
    }

    /**
     * Uses the same credit-code checks as empty(); only a well-formed code reaches the server.
     */
    private void search() {
        if (TextUtils.isEmpty(food_cold_storage_code.getText())) {
            ToastUtil.show(mContext, "信用代码不能为空");
        } else if (!StringTool.isRegno(food_cold_storage_code.getText().toString())) {
            Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            openProgressDialog();
            RequestParams params = new RequestParams(SystemConfig.URL.COLD_STORAGE_CODE_QUERY);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("regno", food_cold_storage_code.getText().toString());
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            LogUtil.e("params", params.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    // Here the progress dialog is closed in onSuccess and onError, because this
                    // request's onFinished is empty.
                    closeProgressDialog();
                    Log.d("json search", json);
                    LT_ColdStorageQueryResult mEntity = JSONHelper.getObject(json, LT_ColdStorageQueryResult.class);
                    // Going by the toast, a true flag means the code has no filing yet. Any
                    // returned details prefill the form, and a missing listObject clears it;
                    // submit is enabled in both cases. A false flag shows the server message,
                    // disables submit and clears the form, and submit stays disabled until a later
                    // search returns true.
                    if (mEntity.isTerminalExistFlag()) {
                        ToastUtil.showLong(mContext, "信用代码未备案，请继续填写冷库相关信息进行备案");
                        LT_ColdStorageQueryResult.ListObjectBean bean = mEntity.getListObject();
                        if (bean != null) {
                            food_cold_storage_name.setText(bean.getLkname());
                            food_cold_storage_bah.setText(bean.getRecordno());
                            food_cold_storage_addr.setText(bean.getAddr());
                            food_cold_storage_type.setText(bean.getStorage());
                            food_cold_storage_self.setText(bean.getHave());
                            food_cold_storage_com.setText(bean.getEntname());
                            food_cold_storage_fzr.setText(bean.getPerincharge());
                            food_cold_storage_lxr.setText(bean.getLinkperson());
                            food_cold_storage_phone.setText(bean.getLinktel());
                            food_cold_storage_cap.setText(bean.getCcnl());
                            food_cold_storage_latlon.setText(TextUtils.isEmpty(bean.getLongitude()) ? "" : bean.getLongitude() + "," + bean.getLatitude());
                            // The organisation levels are restored only as text; the level-2 and
                            // level-3 option arrays are not reloaded, so reopening those pickers
                            // depends on earlier fetches.
                            initOrg(bean.getRegaddrzl());
                        } else {
                            setEmpty();
                        }
                        food_cold_storage_commit_text.setEnabled(true);
                    } else {
                        ToastUtil.showLong(mContext, mEntity.getErrMessage());
                        food_cold_storage_commit_text.setEnabled(false);
                        setEmpty();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    closeProgressDialog();
                    Log.d("json onError", String.valueOf(throwable.getMessage()));
                    Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * Clears the form after a search, but leaves the credit-code field untouched so the user can
     * correct the code and search again; the responsible-person field is not cleared either.
     */
    private void setEmpty() {
        food_cold_storage_name.setText("");
        food_cold_storage_bah.setText("");
        food_cold_storage_addr.setText("");
        food_cold_storage_type.setText("");
        food_cold_storage_self.setText("");
        food_cold_storage_com.setText("");
        food_cold_storage_cap.setText("");
        food_cold_storage_lxr.setText("");
        food_cold_storage_phone.setText("");
        food_cold_storage_self.setText("");
        food_cold_storage_latlon.setText("");
        food_cold_storage_org1.setText("");
        food_cold_storage_org2.setText("");
        food_cold_storage_org3.setText("");
    }

    /**
     * 定位
     */
    private void location() {
        // The map screen opens only when coarse location permission is granted and GPS is on; with
        // GPS off, toOpen() shows a prompt instead. A denied permission closes the whole form
        // after the toast, discarding unsaved input.
        checkpressmision(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new CustomActivity.PermissionListener() {
            @Override
            public void onGranted() {
                if (GpsUtils.isOPen()) {
                    Intent intentm = new Intent(mContext, MyMapActivity.class);
                    intentm.putExtra("type", "1");
                    intentm.putExtra("shopaddr", "南昌");
                    // Request code 100 is the only one onActivityResult acts on.
                    startActivityForResult(intentm, 100);
                } else {
                    toOpen();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Toast.makeText(mContext, "没有定位权限，无法注册！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    /**
     * Coordinates from the map screen are written only when both are present and non-zero;
     * otherwise the previous value stays. For example, newlang "120.5" and newlat "30.2" become
     * "120.5,30.2", while a latitude of "0" leaves the field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String newlang = data.getStringExtra("newlang");
            String newlat = data.getStringExtra("newlat");
            String address = data.getStringExtra("address");
            if (!StringTool.isEmpty(newlang) && !StringTool.isEmpty(newlat) && Double.valueOf(newlang) != 0 && Double.valueOf(newlat) != 0) {
                food_cold_storage_latlon.setText(newlang + "," + newlat);
            }
            LogUtil.e("定位返回---", "经度==" + newlang + "--纬度==" + newlat + "--地址==" + address);
        }
    }

    /**
     * Writes the first successful fix into the coordinate field, then sets stopLocation so later
     * fixes from the same client are ignored until toOpen() resets the flag.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getAddress();
                    if (!stopLocation) {
                        food_cold_storage_latlon.setText(amapLocation.getLongitude() + "," + amapLocation.getLatitude());
                        stopLocation = true;
                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Starts false, becomes true after the listener writes a fix, and is set back to false only in
     * toOpen().
     */
    private boolean stopLocation;

    /**
     * Builds a new client for each call and attaches mLocationListener, so results arrive through
     * the same listener and the stopLocation guard.
     */
    private void getLocationByGaode() {
        AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Disallows mock locations, so simulated positions are not accepted as fixes.
        mLocationOption.setMockEnable(false);
        //单次签到定位
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // mLocationClient was just assigned from a constructor, so this branch always runs; the
        // client is started once here and again below after high-accuracy mode is set.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * 跳转系统开启GPS界面
     */
    private void toOpen() {
        // Resetting stopLocation lets the next fix reach the coordinate field. onActivityResult
        // ignores request code 101, so after returning from system settings the user must tap the
        // location button again to open the map.
        stopLocation = false;
        new AlertDialog.Builder(mContext).setMessage(
                "GPS未开启，请开启")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(mIntent, 101);
                    }
                })
                //设置对话框是否可由取消
                .setCancelable(false)
                .show();
    }
}
