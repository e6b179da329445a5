/*
 * Runs the form for recording a cold-chain food inflow, either as a new record or as an edit of
 * one passed in the intent. initView wires the form: it registers a receiver for scanned product
 * data, fills the fields from an edited record, and requests dictionaries that become
 * single-choice dialogs. Chosen dictionary entries keep their display name as view text and their
 * code as view tag, and addData sends those tags. Disinfection pictures are compressed, shown at
 * once in a grid and uploaded; their server paths are collected for saving. SystemConfig.EVN == 6
 * switches on product-type selection, the cold-storage picker screen and the self-storage
 * checkbox, while other values use a downloaded cold-storage list.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.tools.SPJHToolsListActivity;
import cn.mellavan.common.util.EditTextUtil;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageByUserEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_InflowFoodEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPTypeEntity;
import cn.mellavan.ltbiz.app.ui.info.LT_SCSListActivity;
import cn.mellavan.ningxia.bean.CityBean;
import cn.mellavan.ningxia.bean.CountryBean;
import cn.mellavan.ningxia.bean.EnportBean;
import cn.mellavan.ningxia.bean.FillInSpDetialBean;
import cn.mellavan.ningxia.bean.LengkuBean;
import cn.mellavan.ningxia.bean.OrderInfoBean;
import cn.mellavan.ningxia.bean.SourceTypeBean;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.cold.SC_ColdStorageListActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dorvinix.printtest.util.ToastUtil;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class LT_ColdchainInflowRecordActivity extends BaseActivity {


    /**
     * Set just before the shared date picker is shown and read when its confirm button is pressed,
     * so one dialog can serve both date fields.
     */
    private int choseTag; //0入境日期、1流入日期
    /**
     * Built once in initDatePicker and reused for both date fields; the click listeners below
     * reach it through this field.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Product code entry. CodeReceiver broadcasts can also fill it, and for new records a watcher
     * in initView clears the dependent product data whenever it changes.
     */
    @BindView(R.id.food_inflow_record_code)
    EditText food_inflow_record_code;
    @BindView(R.id.food_inflow_record_name)
    TextView food_inflow_record_name;
    @BindView(R.id.food_inflow_record_dh)
    EditText food_inflow_record_dh;
    @BindView(R.id.food_inflow_record_shr)
    EditText food_inflow_record_shr;
    @BindView(R.id.food_inflow_record_fhr)
    EditText food_inflow_record_fhr;
    /**
     * Country of origin: the text is the dictionary display name and the tag is the dictionary
     * value that addData sends as countryoforigin.
     */
    @BindView(R.id.food_inflow_record_ycg)
    TextView food_inflow_record_ycg;
    @BindView(R.id.food_inflow_record_zl)
    EditText food_inflow_record_zl;
    /**
     * Entry port: the text is the display name and the tag is the dictionary value sent as
     * portentry.
     */
    @BindView(R.id.food_inflow_record_port)
    TextView food_inflow_record_port;
    @BindView(R.id.food_inflow_record_date)
    TextView food_inflow_record_date;
    @BindView(R.id.food_inflow_record_bzzl)
    EditText food_inflow_record_bzzl;
    @BindView(R.id.food_inflow_record_pc)
    EditText food_inflow_record_pc;
    /**
     * Inflow type: the tag holds the dictionary value sent as inflowtype; the value "port"
     * switches the next field's label between port and province.
     */
    @BindView(R.id.food_inflow_record_lrlx)
    TextView food_inflow_record_lrlx;
    /**
     * Inflow province or port: the tag holds the dictionary value sent as inflow, and the text is
     * only for display.
     */
    @BindView(R.id.food_inflow_record_province)
    TextView food_inflow_record_province;
    @BindView(R.id.food_inflow_record_lrrq)
    TextView food_inflow_record_lrrq;
    @BindView(R.id.food_inflow_record_lrzl)
    EditText food_inflow_record_lrzl;
    @BindView(R.id.food_inflow_record_lrqy)
    EditText food_inflow_record_lrqy;
    @BindView(R.id.food_inflow_record_lyqy)
    TextView food_inflow_record_lyqy;
    /**
     * Inflow cold storage: the text is the storage name sent as coldstorage, and the tag is the
     * record number sent as recordno.
     */
    @BindView(R.id.food_inflow_record_lrlk)
    TextView food_inflow_record_lrlk;
    @BindView(R.id.food_inflow_record_lrlkqy)
    EditText food_inflow_record_lrlkqy;
    @BindView(R.id.food_inflow_record_lylk)
    EditText food_inflow_record_lylk;
    @BindView(R.id.food_inflow_record_lylkqy)
    EditText food_inflow_record_lylkqy;
    @BindView(R.id.food_inflow_record_commit)
    MaterialRippleLayout food_inflow_record_commit;
    @BindView(R.id.food_inflow_record_code_img)
    ImageView food_inflow_record_code_img;
    @BindView(R.id.food_inflow_record_lyqy_img)
    ImageView food_inflow_record_lyqy_img;
    @BindView(R.id.food_inflow_record_jzx)
    TextView food_inflow_record_jzx;
    @BindView(R.id.food_inflow_record_province_tv)
    TextView food_inflow_record_province_tv;
    @BindView(R.id.food_sc_shangp_record_layout)
    LinearLayout food_sc_shangp_record_layout;
    @BindView(R.id.food_sc_shangp_record_tv_type)
    TextView food_sc_shangp_record_tv_type;//商品类型
    @BindView(R.id.food_sc_shangp_record_tv_type_2)
    TextView food_sc_shangp_record_tv_type_2;//商品类型小类
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    /**
     * Record handed over in the "bean" extra. Non-null means edit mode: loadDate fills the form,
     * the filing check is skipped and the record id goes with the save.
     */
    private LT_InflowFoodEntity.ListObjectBean bean;

    @BindView(R.id.tv_btn_check)
    TextView tv_btn_check;
    @ViewInject(R.id.food_lt_edt_xdjl)
    private EditText food_lt_edt_xdjl;// 消毒记录

    /**
     * Paths shown in the picture grid: local file paths for newly taken pictures and full URLs for
     * pictures loaded from an edited record.
     */
    private ArrayList<String> xdjlList;
    /**
     * Server paths of the disinfection pictures, joined with commas into disinfectpicpath on save.
     * An entry is added only after its upload succeeds.
     */
    private ArrayList<String> xdjl_image;
    private ImagePickerAdapter xdjlImageAdapter;
    /**
     * Starts at 1 and becomes 5 once the add-picture cell is tapped; upload results and deletions
     * act on the disinfection lists only while it is 5.
     */
    private int imgTag = 1;
    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;
    @BindView(R.id.tv_btn_check_jyzm)
    TextView tv_btn_check_jyzm; // 点我根据订单号查询

    @ViewInject(R.id.tv_btn_cold)
    private TextView tv_btn_cold; // 选择冷库
    @ViewInject(R.id.tv_btn_cold_img)
    private ImageView tv_btn_cold_img; // 选择冷库
    @ViewInject(R.id.cb_check)
    private CheckBox checkBox; // 自存

    @BindView(R.id.lt_sp_shangplx_layout_2)
    LinearLayout lt_sp_shangplx_layout_2;

    private ProgressDialog progressDialog;
    private String xdjlpicpath;// 消毒记录图片路径
    /**
     * Holds "on" while the self-storage checkbox is checked, and only then is it sent with the
     * save.
     */
    private String selfhave = "";
    /**
     * Id of the chosen inflow cold storage. The storage picker result (request 500) sets it, the
     * self-storage checkbox replaces it with the user's own id, and it is sent as coldstoreid.
     */
    private String coldstoreid = "";
    /**
     * ncovdl and ncovzl come from a scanned broadcast, a product lookup or the edited record. They
     * are sent as producttype and productname and also preselect the product-type dialogs.
     */
    private String ncovdl;//防疫种类
    private String ncovzl;//防疫型属

    @BindView(R.id.tvCheckRecord)
    TextView tvCheckRecord;
    @BindView(R.id.llCheckRecord)
    LinearLayout llCheckRecord;
    @BindView(R.id.tvCheckRecordTitle)
    TextView tvCheckRecordTitle;
    @BindView(R.id.tvRecordState)
    TextView tvRecordState;
    /**
     * isCheck turns true when a filing check is started for the current code. isCheckRecord turns
     * true when that check reports the product as filed. For new records both must be true before
     * addData saves, and any code change resets both.
     */
    private boolean isCheck = false;
    private boolean isCheckRecord = false;
    //字典相关Bean
    private CountryBean countryBean;
    private EnportBean portBean;
    private SourceTypeBean sourcesType;
    private CityBean cityBean;
    private LengkuBean lengkuBean;
    /**
     * Enterprise type read from the "enttypes" preference for new records. getSPDetailData uses it
     * to choose a lookup endpoint.
     */
    private String entType;

    /**
     * Cancel action of the date picker: closes it without touching either date field.
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * Sets choseTag for the clicked field and narrows the picker range so that it ends at the
     * current time; it does not open the picker itself.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_inflow_record_date:
                    datePickerDialog.dateRange(662659200, System.currentTimeMillis());
                    choseTag = 0;
                    break;
                case R.id.food_inflow_record_lrrq:
                    datePickerDialog.dateRange(662659200, System.currentTimeMillis());
                    choseTag = 1;
                    break;
            }
        }
    };

    /**
     * Formats the picked date as yyyy-MM-dd and writes it into the field chosen by choseTag. A
     * choseTag other than 0 or 1 only closes the dialog.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 0) {
                food_inflow_record_date.setText(time);
            } else if (choseTag == 1) {
                food_inflow_record_lrrq.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    /**
     * Sorts results by request code. 101 returns a source-enterprise name. 500 returns a cold
     * storage (name, regno kept as tag for recordno, company and id). Any other request is treated
     * as an image selection when the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                food_inflow_record_lyqy.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 500 && resultCode == 500) { //冷库
            if (data != null) {
                food_inflow_record_lrlk.setText(data.getStringExtra("name"));
                food_inflow_record_lrlk.setTag(data.getStringExtra("regno"));
                food_inflow_record_lrlkqy.setText(data.getStringExtra("company"));
                coldstoreid = data.getStringExtra("coldstoreid");
            }
        } else {
            // Only the first selected path is used: it is scaled down with width 480 and height
            // 800 as bounds and saved as a new yyyyMMddHHmmss.jpg file under FILERESOURCES, and
            // that copy is uploaded.
            if (RESULT_OK == resultCode) {
                List<String> path = data.getStringArrayListExtra("select_result");
                ArrayList<File> uploadpic;
                uploadpic = new ArrayList<>();
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(0), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                String imagePath = strImgPath + fileName;
                // Only request 600 adds the copy to the grid before the upload. For any other code
                // the path is not in xdjlList, so uploadPic drops the reply and nothing is kept.
                if (requestCode == 600) {
                    xdjlList.add(imagePath);
                    xdjlImageAdapter.setImages(xdjlList);
                }
                uploadPic(imagePath);
            }

        }
    }

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_inflow_record;
    }

    @Override
    public void initView() {
        x.view().inject(this);
        setProgressDialog();
        codeIF();
        bean = (LT_InflowFoodEntity.ListObjectBean) getIntent().getSerializableExtra("bean");
        // The popup holder is shared, so it is cleared here; otherwise onBackPressed could try to
        // dismiss a popup left over from another screen.
        ImageUtil.mPopupWindow = null;
        if (SystemConfig.EVN == 6) {
            ccwb_common_title_bar_tv_title.setText("流入江西");
        } else {
            ccwb_common_title_bar_tv_title.setText("流入登记");
        }
        food_inflow_record_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addData();
            }
        });
        tv_btn_check_jyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getJyzmDetail();
            }
        });
        // The inflow enterprise defaults to the logged-in user name stored in preferences.
        food_inflow_record_lrqy.setText(SystemUtils.getSharedPreferences(this, "username"));
        //维护来源企业
        food_inflow_record_lyqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemConfig.EVN != 6) {
                    Intent intent = new Intent(mContext, LT_SCSListActivity.class);
                    intent.putExtra("frominflow", true);
                    startActivityForResult(intent, 101);
                }
            }
        });
        //照片处理部分
        // 消毒记录
        xdjlList = new ArrayList<>();
        xdjl_image = new ArrayList<>();
        xdjlImageAdapter = new ImagePickerAdapter(this, 4);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        // Tapping the add cell marks the disinfection set with imgTag 5, then asks for the camera
        // permission and opens the selector with request code 600.
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View v, int pos) {
                imgTag = 5;
                showAll(600);
            }
        });
        xdjlImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                initdelete(position);
            }
        });
        loadDate();
        initDatePicker();
        //初始化相关字典信息
        getDictData("country");//原产国或者地区
        getDictData("entry_port");//入境口岸
        getDictData("SS_SOURCETYPE");//流入类型
        // Both weight fields re-run keepTwoDecimals on every change, so addData normally sees
        // numeric text by the time it parses them.
        food_inflow_record_zl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(food_inflow_record_zl, 10);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        food_inflow_record_lrzl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(food_inflow_record_lrzl, 10);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The EVN 6 variant hides the scan and source-enterprise icons and shows the product-type
        // rows. It offers the product lookup button only for new records, loads the top-level
        // product types at once, and takes cold storages from a picker screen or the self-storage
        // checkbox.
        if (SystemConfig.EVN == 6) {
            food_inflow_record_code_img.setVisibility(View.GONE);
            food_inflow_record_lyqy_img.setVisibility(View.GONE);
            food_sc_shangp_record_layout.setVisibility(View.VISIBLE);
            lt_sp_shangplx_layout_2.setVisibility(View.VISIBLE);
            if (bean == null) {
                tv_btn_check.setVisibility(View.VISIBLE);
            }

            getShangPType("product_type", "");
            food_sc_shangp_record_tv_type.setOnClickListener(showShangPTypeClickListener);
            food_sc_shangp_record_tv_type_2.setOnClickListener(showShangPXTypeClickListener);
            tv_btn_cold.setVisibility(View.VISIBLE);
            tv_btn_cold_img.setVisibility(View.GONE);
            tv_btn_cold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LT_ColdchainInflowRecordActivity.this, SC_ColdStorageListActivity.class);
                    startActivityForResult(intent, 500);
                }
            });
            // Checking the box makes the user's own storage the inflow storage: coldstoreid, name
            // and regno tag all come from the logged-in user. Unchecking clears all three, so the
            // field must be chosen again before saving.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        selfhave = "on";
                        coldstoreid = getSystemUserId();
                        food_inflow_record_lrlk.setText(getSystemUserName());
                        food_inflow_record_lrlk.setTag(getSystemUserRegno());
                    } else {
                        selfhave = "";
                        coldstoreid = "";
                        food_inflow_record_lrlk.setText("");
                        food_inflow_record_lrlk.setTag("");
                    }
                }
            });
        } else {
            // Other variants load the user's cold storages into a dialog. InputType.TYPE_NULL
            // stops the keyboard on the code and source-enterprise fields, so they are filled by
            // pickers or broadcasts.
            getStorages();
            food_inflow_record_code.setInputType(InputType.TYPE_NULL);
            food_inflow_record_lyqy.setInputType(InputType.TYPE_NULL);
        }
        StringTool.updateLabelTextView(this, new int[]{R.id.food_inflow_record_name_tv, R.id.food_inflow_record_code_tv, R.id.food_inflow_record_dh_tv, R.id.food_inflow_record_province_tv, R.id.food_inflow_record_shr_tv, R.id.food_inflow_record_fhr_tv, R.id.food_inflow_record_ycg_tv, R.id.food_inflow_record_zl_tv, R.id.food_inflow_record_port_tv, R.id.food_inflow_record_date_tv, R.id.food_inflow_record_bzzl_tv, R.id.food_inflow_record_pc_tv, R.id.food_inflow_record_lrlx_tv, R.id.food_inflow_record_province_tv, R.id.food_inflow_record_lrrq_tv, R.id.food_inflow_record_lrzl_tv, R.id.food_inflow_record_lrqy_tv, R.id.food_inflow_record_lyqy_tv, R.id.food_inflow_record_lrlk_tv, R.id.food_inflow_record_lrlkqy_tv, R.id.food_inflow_record_lylk_tv, R.id.food_inflow_record_lylkqy_tv, R.id.tvCheckRecordTitle});
        if (SystemConfig.EVN == 6) {
            StringTool.updateLabelTextView(this, new int[]{R.id.ycl_splx_tv});
        }

        // New-record mode shows the filing-check row and starts with both check flags false, so a
        // check is needed before saving.
        if (bean==null){
            llCheckRecord.setVisibility(View.VISIBLE);
            isCheck = false;
            isCheckRecord = false;
            entType = SystemUtils.getSharedPreferences(this,"enttypes");
            LogUtil.e("entType",entType);
            // Any change of the code clears the name, product types and filing state. CodeReceiver
            // sets the code before the name, so the scanned name survives this clearing.
            food_inflow_record_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //输入编码后，置空后面的
                    food_inflow_record_name.setText("");
                    food_sc_shangp_record_tv_type.setText("");
                    food_sc_shangp_record_tv_type_2.setText("");
                    tvRecordState.setText("");
                    isCheck = false;
                    isCheckRecord = false;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open image popup instead of leaving the screen.
        if (ImageUtil.mPopupWindow != null) {
            ImageUtil.mPopupWindow.dismiss();
            ImageUtil.mPopupWindow = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 字典查询
     */
    private void getDictData(final String type) {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    if (type.equals("country")) {
                        countryBean = JSONHelper.getObject(result, CountryBean.class);
                        assert countryBean != null;
                        bindCountryView(countryBean.getData());
                    } else if (type.equals("entry_port")) {
                        portBean = JSONHelper.getObject(result, EnportBean.class);
                        assert portBean != null;
                        bindEntryView(portBean.getData());
                    } else if (type.equals("SS_SOURCETYPE")) {
                        sourcesType = JSONHelper.getObject(result, SourceTypeBean.class);
                        assert sourcesType != null;
                        bindTypeView(sourcesType.getData());
                    }
                } catch (Exception e) {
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
     * 流水码相关
     */
    private CodeReceiver codeReceiver;

    /**
     * From API 33 the receiver is registered as not exported, so broadcasts from other apps cannot
     * reach it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.common");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(codeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(codeReceiver, filter);
    }

    /**
     * Expects a string array extra "result" with at least 14 entries and uses entry 4 as code, 1
     * as name, and 12 and 13 as product type and kind. A shorter or missing array is ignored, for
     * example one with 13 entries.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            String action = intent.getAction();
            if (action.equals("cn.mellavan.scbiz.common")) { // 采集成功
                String[] result = intent.getStringArrayExtra("result");
                if (result == null || result.length < 14) {
                    return;
                }
                food_inflow_record_code.setText(result[4]);
                food_inflow_record_name.setText(result[1]);
                ncovdl = result[12];
                ncovzl = result[13];
            }
        }
    }

    @Override
    public void onDestroy() {
        // The unregister call is wrapped because it throws when the receiver is not registered;
        // the exception is only printed so that super.onDestroy still runs.
        try {
            this.unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The listed view ids are raw resource ids and must match the R.id cases below after any
     * resource change.
     */
    @OnClick({2131756684, 2131756675, 2131756666, 2131756657, 2131756664, 2131756662, 2131756655, 2131756653,
            2131756603, 2131756644, 2131755516, 2131756645, 2131756641})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_check:
                getSPDetail();
                break;
            case R.id.food_inflow_record_code:
                if (SystemConfig.EVN != 6) {
                    Intent intent = new Intent(mContext, SPJHToolsListActivity.class);
                    intent.putExtra("code","");
                    startActivity(intent);
                }
                break;
            case R.id.food_inflow_record_commit:
                addData();
                break;
            // isCheck is set before the request answers. If the lookup then fails, isCheckRecord
            // stays false and addData reports the product as not filed.
            case R.id.tvCheckRecord:
                if (TextUtils.isEmpty(food_inflow_record_code.getText().toString())){
                    ToastUtil.show(this,"请输入商品编码");
                    break;
                }
                isCheck = true;
                getSPDetailData(food_inflow_record_code.getText().toString());
                break;
            case R.id.tv_btn_check_jyzm:
                getJyzmDetail();
                break;
            case R.id.food_inflow_record_date:
                choseTag = 0;
                datePickerDialog.show();
                break;
            case R.id.food_inflow_record_lrrq:
                choseTag = 1;
                datePickerDialog.show();
                break;
        }
    }

    /**
     * 冷链平台查询商品备案信息
     */
    private void getSPDetailData(String barcode) {
        openProgressDialog();
        hideSoftInput(this);
        String url = "";
        if (!TextUtils.isEmpty(entType)){
            switch (entType){
                case "1":
                    url = SystemConfig.URL.GetMeFoodDataInfo ;
                    break;
                case "2":
                    url = SystemConfig.URL.GetCeFoodDataInfo ;
                    break;
                case "3":
                    url = SystemConfig.URL.GetReFoodDataInfo ;
                    break;
            }
        }
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", barcode);

        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    SPInfoEntity spInfoEntity = JSONHelper.getObject(result, SPInfoEntity.class);
                    if (spInfoEntity.isTerminalExistFlag()) {
                        //能查到说明没有备案
                        isCheckRecord = false;
                        tvRecordState.setText("未备案");
                        Toast.makeText(getApplicationContext(), "商品未备案", Toast.LENGTH_SHORT).show();
                    } else {
                        //查不到说明已备案
                        isCheckRecord = true;
                        tvRecordState.setText("已备案");
                        Toast.makeText(getApplicationContext(), "商品已备案", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                closeProgressDialog();
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeProgressDialog();
            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }
        });
    }

    /**
     * 流入登记
     */
    private void addData() {
        if (food_inflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品编码", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_name.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品名称", Toast.LENGTH_SHORT).show();
        } else if (bean==null && !isCheck){
            ToastUtil.show(this,"请先查询该商品是否备案");
        } else if (bean==null && isCheck && !isCheckRecord) {
            ToastUtil.show(this,"该商品未备案，不能流入江西");
        } else if (SystemConfig.EVN == 6 && food_sc_shangp_record_tv_type.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "商品类型不能为空", Toast.LENGTH_SHORT).show();
        } else if (SystemConfig.EVN == 6 && food_sc_shangp_record_tv_type_2.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "商品类型小类不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (SystemConfig.EVN == 6) {
                if (xdjl_image.size() <= 0) {
                    Toast.makeText(this, "请添加消毒记录图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                xdjlpicpath = TextUtils.join(",", xdjl_image);// 消毒记录图片路径
            }
            //检验证明单号
            if (food_inflow_record_dh.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入检验证明单号", Toast.LENGTH_SHORT).show();
            } else if (!StringTool.isOrderno(food_inflow_record_dh.getText().toString())) {
                Toast.makeText(this, "检验证明单号是长度为15、18或21的字母、数字", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_shr.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入收货人", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_fhr.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入发货人", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_ycg.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入原产国", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_zl.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入报检重量", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_port.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择入境口岸", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_date.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入入境日期", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_bzzl.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入包装种类及数量", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_pc.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请输入生产批次号", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_lrlx.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择流入类型", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_province.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择流入省市/口岸", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_lrrq.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择流入日期", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_lrzl.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择流入重量", Toast.LENGTH_SHORT).show();
            } else {
                // Both fields are non-empty at this point and kept numeric by keepTwoDecimals. A
                // lone "." fails to parse and is refused with a toast.
                Float bjzl;
                Float lrzl;
                try {
                    bjzl = Float.parseFloat(food_inflow_record_zl.getText().toString());
                    lrzl = Float.parseFloat(food_inflow_record_lrzl.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "请输入正确的重量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bjzl < lrzl) {
                    Toast.makeText(getApplicationContext(), "流入重量不能大于报检重量", Toast.LENGTH_SHORT).show();
                } else if (food_inflow_record_lrqy.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请输入流入企业名称", Toast.LENGTH_SHORT).show();
                } else if (food_inflow_record_lyqy.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请输入来源企业名称", Toast.LENGTH_SHORT).show();
                } else if (food_inflow_record_lrlk.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请选择流入冷库", Toast.LENGTH_SHORT).show();
                } else if (food_inflow_record_lylk.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请输入来源冷库", Toast.LENGTH_SHORT).show();
                } else if (food_inflow_record_lylkqy.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请输入来源冷库所属企业名称", Toast.LENGTH_SHORT).show();
                } else {
                    // Dictionary fields send their tags (codes), and text fields send what is
                    // shown. For new records id is sent as an empty string.
                    String url = SystemConfig.URL.SaveInFill;
                    RequestParams params = new RequestParams(url);
                    params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                    if (bean != null && !StringUtils.isEmpty(bean.getId())) {
                        params.addBodyParameter("id", "" + bean.getId());
                    } else {
                        params.addBodyParameter("id", "");
                    }
                    params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
                    params.addBodyParameter("customname", food_inflow_record_name.getText().toString());
                    //规格固定传1
                    params.addBodyParameter("specification", "1");

                    params.addBodyParameter("orderno", food_inflow_record_dh.getText().toString());
                    params.addBodyParameter("consignee", food_inflow_record_shr.getText().toString());
                    params.addBodyParameter("consigner", food_inflow_record_fhr.getText().toString());
                    params.addBodyParameter("countryoforigin", food_inflow_record_ycg.getTag().toString());
                    params.addBodyParameter("bjweight", food_inflow_record_zl.getText().toString());
                    params.addBodyParameter("portentry", food_inflow_record_port.getTag().toString());
                    params.addBodyParameter("entrydate", food_inflow_record_date.getText().toString());
                    params.addBodyParameter("batchno", food_inflow_record_pc.getText().toString());
                    params.addBodyParameter("inflowtype", food_inflow_record_lrlx.getTag().toString());
                    params.addBodyParameter("inflow", food_inflow_record_province.getTag().toString());
                    params.addBodyParameter("inflowdate", food_inflow_record_lrrq.getText().toString());
                    params.addBodyParameter("packagetype", food_inflow_record_bzzl.getText().toString());
                    params.addBodyParameter("weight", food_inflow_record_lrzl.getText().toString());
                    params.addBodyParameter("enterprise", food_inflow_record_lrqy.getText().toString());
                    params.addBodyParameter("sourceenterprise", food_inflow_record_lyqy.getText().toString());
                    params.addBodyParameter("coldstorage", food_inflow_record_lrlk.getText().toString());
                    params.addBodyParameter("sourcecoldstorage", food_inflow_record_lylk.getText().toString());
                    params.addBodyParameter("coldstoreid", coldstoreid);
                    if (selfhave.equals("on")) {
                        params.addBodyParameter("selfhave", selfhave); // 自存标识
                    }
                    params.addBodyParameter("coldstorageenterprise", food_inflow_record_lrlkqy.getText().toString());
                    params.addBodyParameter("sourcecoldstorageenterprise", food_inflow_record_lylkqy.getText().toString());
                    params.addBodyParameter("containerno", food_inflow_record_jzx.getText().toString());
                    // The registration date is the device's current date at the moment of saving.
                    params.addBodyParameter("regdate", StringUtils.getCurrentDate());
                    params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                    params.addBodyParameter("username", SystemUtils.getSharedPreferences(this, "username"));
                    params.addBodyParameter("recordno", food_inflow_record_lrlk.getTag().toString());
                    params.addBodyParameter("disinfectno", food_lt_edt_xdjl.getText().toString());
                    params.addBodyParameter("disinfectpicpath", xdjlpicpath);
                    params.addBodyParameter("producttype", ncovdl);
                    params.addBodyParameter("productname", ncovzl);
                    LogUtil.e("params", params.toString());
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtil.e("json", result);
                            try {
                                // This local bean is the server reply, not the edited record. A
                                // true flag means the save succeeded and the screen closes;
                                // otherwise the server message is shown.
                                BaseEntity bean = JSONHelper.getObject(result, BaseEntity.class);
                                if (bean.isTerminalExistFlag()) {
                                    Toast.makeText(mContext, "登记成功!", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                LogUtil.e("error", e.toString());
                                ToastUtil.show(mContext, "登记失败");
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
            }
        }
    }

    /**
     * True for words of 4 to 32 characters inclusive; for example, a word of 3 characters gives
     * false.
     */
    private boolean isLengthOk(String word) {
        return word.length() >= 4 && word.length() <= 32;
    }

    /**
     * Uses the same number check as addData, then fetches the certificate's order data. Only a
     * reply with a true flag and an entity fills the form, through initOrderView.
     */
    private void getJyzmDetail() {
        if (food_inflow_record_dh.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入检验证明编号", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isOrderno(food_inflow_record_dh.getText().toString())) {
            Toast.makeText(this, "检验证明单号是长度为15、18或21的字母、数字", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.GetOrderIndo;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("orderno", food_inflow_record_dh.getText().toString());
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            LogUtil.e("params", params.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        OrderInfoBean bean = JSONHelper.getObject(result, OrderInfoBean.class);
                        if (bean != null && bean.isTerminalExistFlag() && bean.getEntity() != null) {
                            initOrderView(bean.getEntity());
                        } else {
                            Toast.makeText(getApplicationContext(), "未查询到此检验证明号相关信息", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        UIHelper.showToast("未查询到数据");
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
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
        }
    }

    /**
     * 流入类型选择
     */
    private AlertDialog.Builder sTypeDialog;

    /**
     * The dialog opens with entry 0 marked. The field gets its click handler only here, so it
     * stays inert until the dictionary has arrived.
     */
    private void bindTypeView(final List<SourceTypeBean.DataBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }
        sTypeDialog = new AlertDialog.Builder(this);
        sTypeDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is set before getInFilldata runs because that method refuses to load
                // provinces while the type field is empty.
                food_inflow_record_lrlx.setText(data.get(which).getDname());
                food_inflow_record_lrlx.setTag(data.get(which).getDvalue());
                getInFilldata(data.get(which).getDvalue());
                // For the "port" type the next field becomes a port picker, and for any other type
                // it becomes a source-province picker; the labels change to match.
                if (data.get(which).getDvalue().equals("port")) {
                    food_inflow_record_province_tv.setText("流入口岸");
                    food_inflow_record_province.setHint("流入口岸");
                } else {
                    food_inflow_record_province_tv.setText("来源省份");
                    food_inflow_record_province.setHint("来源省份");
                }
                dialog.cancel();
            }
        });
        food_inflow_record_lrlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sTypeDialog.show();
            }
        });
    }

    /**
     * 流入省份选择
     */
    private AlertDialog.Builder sCityDialog;

    /**
     * Rebuilt each time an inflow type is chosen, so the dialog lists the provinces or ports of
     * the most recent type.
     */
    private void bingCityView(final List<CityBean.DictBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }
        sCityDialog = new AlertDialog.Builder(this);
        sCityDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_province.setText(data.get(which).getDname());
                food_inflow_record_province.setTag(data.get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_inflow_record_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCityDialog.show();
            }
        });
    }

    /**
     * 获取具体省市名称
     */
    private void getInFilldata(String dvalue) {
        if (food_inflow_record_lrlx.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择流入类型", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.GetInFillData;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("dvalue", dvalue);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            LogUtil.e("params", params.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    cityBean = JSONHelper.getObject(result, CityBean.class);
                    if (cityBean != null && cityBean.getDict().size() > 0) {
                        bingCityView(cityBean.getDict());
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
    }

    /**
     * GET request for the user's cold storages. A successful reply with at least one entry builds
     * the storage dialog, and onFinished closes any progress dialog.
     */
    private void getStorages() {
        String url = SystemConfig.URL.COLD_STORAGES;
        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("params", params.toString());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                LT_ColdStorageByUserEntity entity = JSONHelper.getObject(result, LT_ColdStorageByUserEntity.class);
                if (entity != null && entity.isTerminalExistFlag()) {
                    if (entity.getListObject() != null && entity.getListObject().size() > 0) {
                        bindLengkuView(entity.getListObject());
                    }
                } else {
                    ToastUtil.show(mContext, entity.getErrMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtil.e("流入冷库json", throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }
        });

    }

    /**
     * 冷库选择
     */
    private AlertDialog.Builder slengkuDialog;

    /**
     * Choosing a storage sets its name, its record number as tag (sent as recordno) and its owning
     * enterprise in one step.
     */
    private void bindLengkuView(final List<LT_ColdStorageByUserEntity.ListObjectBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getLkname();
        }
        slengkuDialog = new AlertDialog.Builder(this);
        slengkuDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_lrlk.setText(data.get(which).getLkname());
                food_inflow_record_lrlk.setTag(data.get(which).getRecordno());
                food_inflow_record_lrlkqy.setText(data.get(which).getEntname());
                dialog.cancel();
            }
        });
        food_inflow_record_lrlk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slengkuDialog.show();
            }
        });
    }

    /**
     * 原产国
     */
    private AlertDialog.Builder sCountryDialog;

    private void bindCountryView(final List<CountryBean.DataBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }
        sCountryDialog = new AlertDialog.Builder(this);
        sCountryDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_ycg.setText(data.get(which).getDname());
                food_inflow_record_ycg.setTag(data.get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_inflow_record_ycg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCountryDialog.show();
            }
        });
        // loadDate ran before this dictionary existed, so the edited record's country is mapped to
        // its name again here.
        if(bean!=null)initYcg(bean.getCountryoforigin());
    }

    /**
     * 入境口岸
     */
    private AlertDialog.Builder sEnportTDialog;

    private void bindEntryView(final List<EnportBean.DataBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }
        sEnportTDialog = new AlertDialog.Builder(this);
        sEnportTDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_port.setText(data.get(which).getDname());
                food_inflow_record_port.setTag(data.get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_inflow_record_port.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sEnportTDialog.show();
            }
        });
        // The edited record's port code is turned into its display name here for the same reason.
        if(bean!=null)initPortentry(bean.getPortentry());
    }

    /**
     * 订单查询后初始化界面
     */
    private void initOrderView(OrderInfoBean.EntityBean entity) {
        food_inflow_record_shr.setText(entity.getConsignee());
        food_inflow_record_fhr.setText(entity.getConsigner());
        food_inflow_record_bzzl.setText(entity.getPackagetype());
        initYcg(entity.getCountryoforigin());
        food_inflow_record_zl.setText(entity.getBjweight());
        initPortentry(entity.getPortentry());
        food_inflow_record_date.setText(entity.getEntrydate());
        food_inflow_record_pc.setText(entity.getBatchno());
    }

    /**
     * Scans the dictionary for a matching code. No match leaves the field untouched, and the loop
     * does not stop early, so the last match wins.
     */
    private void initYcg(String data) {
        if (countryBean != null) {
            for (CountryBean.DataBean bean : countryBean.getData()) {
                if (data.equals(bean.getDvalue())) {
                    food_inflow_record_ycg.setText(bean.getDname());
                    food_inflow_record_ycg.setTag(bean.getDvalue());
                }
            }
        }

    }

    private void initPortentry(String data) {
        if (portBean != null) {
            for (EnportBean.DataBean bean : portBean.getData()) {
                if (data.equals(bean.getDvalue())) {
                    food_inflow_record_port.setText(bean.getDname());
                    food_inflow_record_port.setTag(bean.getDvalue());
                }
            }
        }
    }


    /**
     * 根据商品编码查询商品信息。
     */
    private void getSPDetail() {
        if (food_inflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品编码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.OUT_QUERY_BARCODE;
            RequestParams params = new RequestParams(url);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
            String enttype = SystemUtils.getSharedPreferences(this,"enttypes");
            params.addBodyParameter("entType",enttype);
            if (!enttype.equals("1")){
                if (enttype.equals("2")){
                    params.addBodyParameter("foodtype","2");
                } else if (enttype.equals("3")){
                    params.addBodyParameter("spfwdl","7000000");
                }
            }
            LogUtil.e("params", params.toString());
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    FillInSpDetialBean bean = JSONHelper.getObject(result, FillInSpDetialBean.class);
                    if (bean != null && bean.isTerminalExistFlag()) {
                        FillInSpDetialBean.ListObjectBean childBean = bean.getListObject();
                        food_inflow_record_name.setText(childBean.getMdsename());
                        if (enttype.equals("2")){
                            ncovdl = childBean.getSpfwzl();
                            ncovzl = childBean.getSpfwxl();
                        } else {
                            ncovdl = childBean.getNcovdl();
                            ncovzl = childBean.getNcovzl();
                        }

                        // Picks the top-level product type matching ncovdl and requests its
                        // subtypes; bindSecondSPType then preselects ncovzl when that reply
                        // arrives.
                        if (!StringUtils.isEmpty(ncovdl)){
                            for (int i=0;i<shangpTypeEntity.getData().size();i++){
                                String dvalue = shangpTypeEntity.getData().get(i).getDvalue();
                                if (dvalue!=null && dvalue.equals(ncovdl)){
                                    LogUtil.e("ncovdl-dvalue：",dvalue);
                                    food_sc_shangp_record_tv_type.setText(shangpTypeEntity.getData().get(i).getDname());
                                    food_sc_shangp_record_tv_type.setTag(dvalue);
                                    getShangPType("product_type",dvalue);
                                    break;
                                }
                            }
                        }
                        Toast.makeText(getApplicationContext(), "查询成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "未查询到该编码商品", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "该编码未查询到商品", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
        }
    }

    /**
     * Edit mode only. The code and name are locked so the record keeps its product, and each
     * stored field is copied into the form. Country and port wait for the dictionaries.
     */
    private void loadDate() {
        if (bean != null) {
            tv_btn_check.setVisibility(View.GONE);
            food_inflow_record_code.setText(bean.getBarcode());
            food_inflow_record_code.setEnabled(false);
            food_inflow_record_name.setText(bean.getCustomname());
            food_inflow_record_name.setEnabled(false);
            food_inflow_record_dh.setText(bean.getOrderno());
            food_inflow_record_shr.setText(bean.getConsignee());
            food_inflow_record_fhr.setText(bean.getConsigner());
            initYcg(bean.getCountryoforigin());
            food_inflow_record_zl.setText("" + bean.getBjweight());
            initPortentry(bean.getPortentry());
            food_inflow_record_date.setText(bean.getEntrydate());
            food_inflow_record_pc.setText(bean.getBatchno());
            food_inflow_record_bzzl.setText(bean.getPackagetype());
            food_inflow_record_lrlx.setText(bean.getInflowtypename());
            food_inflow_record_lrlx.setTag(bean.getInflowtype());
            food_inflow_record_lrzl.setText("" + bean.getWeight());
            food_inflow_record_lrrq.setText(bean.getInflowdate());
            food_inflow_record_province.setText(bean.getInflowname());
            food_inflow_record_province.setTag(bean.getInflow());
            food_inflow_record_lrqy.setText(bean.getEnterprise());
            food_inflow_record_lyqy.setText(bean.getSourceenterprise());
            food_inflow_record_lrlk.setText(bean.getColdstorage());
            food_inflow_record_lrlk.setTag(bean.getRecordno());
            food_inflow_record_lylk.setText(bean.getSourcecoldstorage());
            food_inflow_record_lrlkqy.setText(bean.getColdstorageenterprise());
            food_inflow_record_lylkqy.setText(bean.getSourcecoldstorageenterprise());
            food_inflow_record_jzx.setText(bean.getContainerno());
            if (bean.getInflowtype().equals("port")) {
                food_inflow_record_province_tv.setText("流入口岸");
            } else {
                food_inflow_record_province_tv.setText("来源省份");
            }
            // 产品种类
            ncovdl = bean.getProducttype();
            ncovzl = bean.getProductname();
            food_lt_edt_xdjl.setText(bean.getDisinfectno());// 消毒记录
            //消毒记录图片
            xdjlpicpath = bean.getDisinfectpicpath();
            // A comma-separated value fills both lists entry by entry, for example "a.jpg,b.jpg"
            // gives two display URLs and two server paths. A single path is prefixed with HTTP0
            // for display and kept as it is for saving.
            if (!StringUtils.isEmpty(xdjlpicpath)) {
                if (xdjlpicpath.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath);
                    xdjlList.addAll(list);
                    xdjl_image.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath));
                } else {
                    xdjlList.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath));
                    xdjl_image.add(xdjlpicpath);
                }
                xdjlImageAdapter.setImages(xdjlList);
                xdjlImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts on the current date; the confirm button is the neutral action and writes the date
     * through dateSelectClickListener.
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    }

    private void initdelete(final int position) {
        // Asks for confirmation before deleting; tapping outside or cancelling leaves both lists
        // as they are.
        TUIKitDialog dialog = new TUIKitDialog(this).builder().setCancelable(true).setCancelOutside(true).setTitle("您确定要删除么？").setDialogWidth(0.75f);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion acts only for the disinfection set and removes the same index from both
                // lists; a picture still uploading has no server path yet.
                if (imgTag == 5) {
                    if (position < xdjl_image.size()) {
                        xdjl_image.remove(position);
                    }
                    xdjlList.remove(position);
                    xdjlImageAdapter.notifyDataSetChanged();
                }

            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * Camera permission is asked before the selector opens; if it is denied nothing happens.
     */
    private void showAll(final int requestCode) {
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
            @Override
            public void onGranted() {
                showImage(requestCode);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * The selector returns through onActivityResult with the same request code, which decides
     * whether the picture joins the disinfection grid.
     */
    private void showImage(int code) {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, code);
    }


    /**
     * Created once in initView and reused by the product lookup and the uploads, which replace its
     * message.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts the file as multipart field file_upload with the progress dialog shown. Each call has
     * its own callback object, so the uploaded flag belongs to this picture only.
     */
    private void uploadPic(String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            private boolean uploaded;

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                // A reply for a picture deleted before it arrived is dropped.
                if (!xdjlList.contains(path)) {
                    return;
                }
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // A non-empty msg is taken as the server path; an empty msg, a null reply
                        // or a parse error leaves uploaded false, so onFinished removes the
                        // picture.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            if (imgTag == 5) {
                                xdjl_image.add(imageUploadEntity.getMsg());
                                uploaded = true;
                            }
                            Toast.makeText(LT_ColdchainInflowRecordActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LT_ColdchainInflowRecordActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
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
                // A picture that got no server path leaves the grid again.
                if (!uploaded && xdjlList.remove(path)) {
                    xdjlImageAdapter.setImages(xdjlList);
                }
            }
        });
    }

    /**
     * 商品疫情类型
     */
    private LT_SPTypeEntity shangpTypeEntity;
    private LT_SPTypeEntity shangpXTypeEntity;
    private AlertDialog.Builder shangpTypeDialog;
    private AlertDialog.Builder shangpXTypeDialog;
    private int shangpTypePosition = 0;
    private int shangpXTypePosition = 0;

    /**
     * Built when the top-level dictionary arrives. Picking an entry loads its subtypes, and a
     * known ncovdl from an edit or scan is applied at once in the same way.
     */
    private void bindShangPType() {
        String[] type = new String[shangpTypeEntity.getData().size()];
        for (int i = 0; i < shangpTypeEntity.getData().size(); i++) {
            type[i] = shangpTypeEntity.getData().get(i).getDname();
        }
        shangpTypeDialog = new AlertDialog.Builder(this);
        shangpTypeDialog.setSingleChoiceItems(type, shangpTypePosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shangpTypePosition = which;
                food_sc_shangp_record_tv_type.setText(shangpTypeEntity.getData().get(which).getDname());
                food_sc_shangp_record_tv_type.setTag(shangpTypeEntity.getData().get(which).getDvalue());
                getShangPType("product_type", shangpTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });

        if (!StringUtils.isEmpty(ncovdl)){
            for (int i=0;i<shangpTypeEntity.getData().size();i++){
                String dvalue = shangpTypeEntity.getData().get(i).getDvalue();
                if (dvalue!=null && dvalue.equals(ncovdl)){
                    LogUtil.e("ncovdl-dvalue：",dvalue);
                    food_sc_shangp_record_tv_type.setText(shangpTypeEntity.getData().get(i).getDname());
                    food_sc_shangp_record_tv_type.setTag(dvalue);
                    getShangPType("product_type",dvalue);
                    break;
                }
            }
        }
    }

    /**
     * Does nothing until the top-level dictionary has arrived and the dialog exists.
     */
    private View.OnClickListener showShangPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shangpTypeDialog != null) {
                shangpTypeDialog.show();
            }
        }
    };

    /**
     * 商品类型小类
     */
    private void bindSecondSPType() {
        String[] type = new String[shangpXTypeEntity.getData().size()];
        for (int i = 0; i < shangpXTypeEntity.getData().size(); i++) {
            type[i] = shangpXTypeEntity.getData().get(i).getDname();
        }
        shangpXTypeDialog = new AlertDialog.Builder(this);
        shangpXTypeDialog.setSingleChoiceItems(type, shangpXTypePosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shangpXTypePosition = which;
                food_sc_shangp_record_tv_type_2.setText(shangpXTypeEntity.getData().get(which).getDname());
                food_sc_shangp_record_tv_type_2.setTag(shangpXTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });

        if (!StringUtils.isEmpty(ncovzl)){
            for (int i=0;i<shangpXTypeEntity.getData().size();i++){
                String dvalue = shangpXTypeEntity.getData().get(i).getDvalue();
                if (dvalue!=null && dvalue.equals(ncovzl)){
                    LogUtil.e("ncovzl-dvalue：",dvalue);
                    food_sc_shangp_record_tv_type_2.setText(shangpXTypeEntity.getData().get(i).getDname());
                    food_sc_shangp_record_tv_type_2.setTag(dvalue);
                    break;
                }
            }
        }
    }

    /**
     * Does nothing until a subtype list has been loaded.
     */
    private View.OnClickListener showShangPXTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shangpXTypeDialog != null) {
                shangpXTypeDialog.show();
            }
        }
    };

    /**
     * 获取商品类型
     */
    private void getShangPType(final String type, final String dvalue) {
        String url = SystemConfig.URL.getShangpDictInfo;
        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);
        if (!dvalue.equals("")) {
            params.addBodyParameter("dvalue", dvalue);
        }
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "获取商品类别" + dvalue + " : " + result);
                try {
                    if (dvalue.equals("")) {
                        shangpTypeEntity = JSONHelper.getObject(result, LT_SPTypeEntity.class);
                        bindShangPType();
                    } else {
                        shangpXTypeEntity = JSONHelper.getObject(result, LT_SPTypeEntity.class);
                        bindSecondSPType();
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
