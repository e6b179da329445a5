/*
 * Runs an Android form for applying for a traceability code: the user enters a barcode, has the
 * server check it, picks a date and a strategy, then submits. onCreate calls initView, which
 * injects the views, sets up the date picker and click handlers, and starts an asynchronous
 * request for the strategy list that builds the choice dialog. The check button posts the barcode;
 * a successful reply fills name and type and sets isCheck, which the add button requires before
 * addData validates and posts the form. The chosen strategy value travels between methods as the
 * tag of food_sc_edt_7.
 */
package cn.mellavan.scbiz.app.ui.sym;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.scbiz.app.common.entity.SC_CPSCUpdateEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Suppresses the lint warning about switching on R.id values, which showDateClickListener does.
 */
@SuppressLint("NonConstantResourceId")
public class SC_SPSYMAddActivity extends CustomActivity {

    /**
     * Every field annotated with ViewInject stays null until x.view().inject runs in initView, so
     * no code may touch them before that.
     */
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;

    private AlertDialog.Builder spUnitDialog;
    /**
     * Filled from the dictionary response in getUnitData; null until that request succeeds, and
     * read by bindUnitView and bindView.
     */
    private C_SPUnitEntity spUnitEntity;//策略
    /**
     * bindView reads its list object to fill the form and to match the unit code against
     * spUnitEntity.
     */
    private SC_CPSCUpdateEntity spjhUpdateEntity;//商品接管理

    /**
     * Set to true only by bindProductData after a successful barcode check, and addClickListener
     * refuses to submit while it is false; nothing shown sets it back to false.
     */
    private boolean isCheck;
    private int spUnitPostion;
    private Intent intent;
    /**
     * Replaced in initView by the "id" extra, which getStringExtra returns as null when the intent
     * lacks it.
     */
    private String id = "";
    private ProgressDialog progressDialog;

    private DatePickerDialog datePickerDialog;
    /**
     * Records which field the date picker should fill: showDateClickListener sets it and
     * dateSelectClickListener reads it.
     */
    private int choseTag = 0;

    /**
     * Holds the last parsed reply from the barcode check; bindProductData reads its data.
     */
    private SourceCodeQueryEntity SPListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because injection looks the view ids up in it.
        setContentView(R.layout.food_sc_spsym_add);
        initView();
    }

    private void initView() {
        // Must come first, since every line below dereferences injected views.
        x.view().inject(this);
        // Built once here and reused by addData, which changes its message before showing it.
        setProgressDialog();

        intent = getIntent();
        id = intent.getStringExtra("id");


        ccwb_common_title_bar_tv_title.setText("溯源码申请");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);

        // Bounds the selectable dates; the picker then opens on the current time set next.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button acts as confirm (dateSelectClickListener) and the negative as cancel
        // (dateCloseClickListener).
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        food_sc_btn_check.setOnClickListener(checkDataClickListener);
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        StringTool.updateLabelTextView(this, new int[]{R.id.jh_txm_tv, R.id.jh_spmc_tv, R.id.jh_dw_tv});
        // Asynchronous; until the reply arrives, bindUnitView has not run, so the strategy field
        // has no click handler and no strategy can be chosen.
        getUnitData();
    }


    /**
     * Fills the form from spjhUpdateEntity and locks barcode and name; both spUnitEntity and
     * spjhUpdateEntity must be non-null when it runs.
     */
    private void bindView() {
        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());
        food_sc_edt_2.setText(spjhUpdateEntity.getListObject().getRegdate());
        food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getSavedate());
        food_sc_edt_6.setText(spjhUpdateEntity.getListObject().getTypespf());

        //赋值单位
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            // Looks for the dictionary entry whose dvalue equals the record's unit, shows its
            // dname and stores the code as the tag that addData sends as strategy. If nothing
            // matches, the field keeps its old text; if several entries match, the last one wins.
            if(spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getUnit())){
                food_sc_edt_7.setText("" + spUnitEntity.getData().get(i).getDname());
                food_sc_edt_7.setTag("" + spjhUpdateEntity.getListObject().getUnit());
            }
        }

        // Barcode and name are made read-only once they come from an existing record.
        food_sc_edt_code.setEnabled(false);
        food_sc_edt_1.setEnabled(false);

    }

    /**
     * 输入条形码后按回车键收起软键盘
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // On Enter, a code shorter than two characters shows a toast, so a two-character code
            // such as "ab" is accepted; otherwise the soft keyboard is hidden.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_SPSYMAddActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it
            // normally.
            return false;
        }
    };


    /**
     * Rejects an empty barcode locally; otherwise posts userid and barcode with the stored userkey
     * as the Authorization header. On success, bindProductData fills the form; a failed parse, a
     * missing or unsuccessful reply, or a network error clears the fields through clearBindCheck.
     */
    private void getCheckProductData() {

        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else {

            String url = SystemConfig.URL.SOURCE_CODE_QUERY_BARCODE;
            RequestParams params = new RequestParams(url);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addParameter("barcode", food_sc_edt_code.getText().toString());

            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);

            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    clearBindCheck();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        //加载数据到数据模型
                        SPListEntity = JSONHelper.getObject(result, SourceCodeQueryEntity.class);

                        // A null entity and one whose isSuccess is false both fall to clearing the
                        // fields.
                        if (SPListEntity != null && SPListEntity.isSuccess()) {

                            bindProductData();

                        } else {
                            clearBindCheck();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        clearBindCheck();
                        LogUtil.e("error", e.toString());
                    }
                }
            });
        }
    }


    /**
     * Copies name and type from the check reply and sets isCheck, which unlocks submission.
     */
    private void bindProductData() {
        food_sc_edt_1.setText(SPListEntity.getData().getMdsename());
        food_sc_edt_6.setText(SPListEntity.getData().getTypespf());
        isCheck = true;
    }

    /**
     * Empties only the name and type fields; isCheck keeps whatever value it already had.
     */
    private void clearBindCheck() {
        food_sc_edt_1.setText("");
        food_sc_edt_6.setText("");
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);    //设置显示风格为圆形旋转进度条
        progressDialog.setMessage("获取详细信息中....");
        // Cancelable, so the back key can dismiss the spinner while a request is still running.
        progressDialog.setCancelable(true);
    }

    /**
     * 验证并提交数据
     *
     */
    private void addData() {
        // Fields are checked in order barcode, name, strategy; the first empty one shows a toast
        // and nothing is sent.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入商品名称", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_7.getText().toString().length() == 0) {
            // Only the strategy text is checked here; the next branch reads its tag, which
            // bindUnitView and bindView set together with the text.
            Toast.makeText(this, "请选择策略", Toast.LENGTH_SHORT).show();
        }  else {

            String url = SystemConfig.URL.SOURCE_CODE_ADD;
            RequestParams params = new RequestParams(url);
            params.addParameter("userId", SystemUtils.getSharedPreferences(this, "userid"));
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            // The "id" parameter carries the same stored userid as "userId".
            params.addParameter("id", SystemUtils.getSharedPreferences(this, "userid"));
            params.addParameter("mdsename", food_sc_edt_1.getText().toString());
            params.addParameter("barcode", food_sc_edt_code.getText().toString());
            params.addParameter("typespf", food_sc_edt_6.getText().toString());
            // The date text comes from the picker in yyyy-MM-dd form, or is empty if no date was
            // picked.
            params.addParameter("createTime", food_sc_edt_2.getText().toString());
            params.addParameter("strategy", food_sc_edt_7.getTag().toString());

            LogUtil.e("param", params.toString());

            progressDialog.setMessage("正在提交数据，请稍候");
            // Shown before the post and cancelled in both onSuccess and onError.
            progressDialog.show();

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The dialog is cancelled before parsing, so it closes even when parsing
                    // throws.
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);

                        // When the server flag is true, its message is shown and the activity
                        // finishes; otherwise the message is shown and the form stays open for
                        // another try.
                        if (baseEntity != null && baseEntity.isFlag()) {

                            Toast.makeText(SC_SPSYMAddActivity.this, baseEntity.getMsg(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(SC_SPSYMAddActivity.this, baseEntity.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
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
    }

    /**
     * 日期选择关闭
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 选择日期显示
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Maps the clicked view to choseTag; in the shown wiring only food_sc_edt_2 uses this
            // listener, so choseTag becomes 0.
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_3:
                    choseTag = 2;
                    break;
                case R.id.food_sc_edt_10:
                    choseTag = 1;
                    break;
            }

            datePickerDialog.show();
        }
    };

    /**
     * 日期选择确定
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Formats the picked date as a four-digit year, two-digit month and two-digit day,
            // joined by hyphens.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(sdf);

            // Only tag 0 writes a field (food_sc_edt_2); any other value just closes the picker.
            switch (choseTag) {
                case 0:
                    food_sc_edt_2.setText(time);
                    break;
                default:
                    break;
            }
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            //  表示扫描
            Intent intent = new Intent(SC_SPSYMAddActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Blocks submission until a barcode check has succeeded at least once.
            if (!isCheck) {
                Toast.makeText(getApplicationContext(), "请先进行商品信息验证", Toast.LENGTH_SHORT).show();
            } else {
                addData();
            }
        }
    };

    private View.OnClickListener checkDataClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            getCheckProductData();
        }
    };

    /**
     * Posts the userkey and a dtype of "STRAGETY" as body parameters and parses the reply into
     * spUnitEntity. On a network error only a toast is shown, so the strategy dialog is never
     * built.
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "STRAGETY");
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // If parsing throws, the catch skips bindUnitView and the strategy field stays
                    // inert.
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds the dialog labels in the same order as the dictionary list, so the tapped index which
     * picks the same entry for both dname and dvalue. Item 0 is pre-checked, but nothing is
     * written until the user taps.
     */
    private void bindUnitView() {
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                // Each of the first six indices writes a fixed sample text into food_sc_edt_3; for
                // example index 1 gets the second string. Any higher index leaves the field
                // unchanged.
                switch (which) {
                    case 0:
                        food_sc_edt_3.setText("(01)4321(11)210626");
                        break;
                    case 1:
                        food_sc_edt_3.setText("(01)4321(21)677079505");
                        break;
                    case 2:
                        food_sc_edt_3.setText("(01)4321(11)210626");
                        break;
                    case 3:
                        food_sc_edt_3.setText("(01)4321(11)210626(21)1521395377");
                        break;
                    case 4:
                        food_sc_edt_3.setText("(01)4321(11)210626(10)210626");
                        break;
                    case 5:
                        food_sc_edt_3.setText("(01)4321(11)210626(10)210626");
                        break;
                }
                // Closes the dialog on the first tap, so a single tap both selects and confirms.
                dialog.cancel();
            }
        });

        // The strategy field opens the dialog only after this point, because this listener is
        // attached only once the dictionary has loaded.
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }
}
