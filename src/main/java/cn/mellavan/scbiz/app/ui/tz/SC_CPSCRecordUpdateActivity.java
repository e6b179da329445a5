/*
 * Loads one production record, picked by the "id" intent extra, into an editable form and posts
 * the edited values back to the server. Loading is a chain of requests, each started from the
 * previous one's success callback: measurement units first, then the first supplier page, then the
 * record detail. This order puts units and suppliers in place before bindView reads them.
 * Submitting needs a product check (getCheckProductData) to set isCheck first, and a scanned code
 * arriving by broadcast clears that flag. A licence picture can be picked, downscaled and
 * uploaded, and its server path is sent with the update; pull-to-refresh and scroll-to-end reload
 * or page the supplier list, and a successful refresh also reloads the record detail.
 */
package cn.mellavan.scbiz.app.ui.tz;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.scbiz.app.common.entity.SC_CPSCUpdateEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.cold.SC_ColdStorageListActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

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

/**
 * 名称： SC_CPSCRecordUpdateActivity
 * 描述： 生产商产品生产详情界面
 */
@SuppressLint("NonConstantResourceId")
public class SC_CPSCRecordUpdateActivity extends CustomActivity {

    /**
     * Load and failure overlays; only the failure one is shown or hidden in this class, when the
     * supplier request fails, is retried or succeeds.
     */
    @SuppressWarnings("all")
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @SuppressWarnings("all")
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    /**
     * The checkbox, cold-store button and both cold-store layouts get listeners or visibility
     * changes only when SystemConfig.EVN is 6; bindView may still tick the box.
     */
    @SuppressWarnings("all")
    @ViewInject(R.id.cb_check)
    private CheckBox checkBox;
    @SuppressWarnings("all")
    @ViewInject(R.id.tv_btn_cold)
    private TextView tv_btn_cold;
    @SuppressWarnings("all")
    @ViewInject(R.id.jh_crlk_layout)
    private LinearLayout jh_crlk_layout;
    @SuppressWarnings("all")
    @ViewInject(R.id.jh_crlk_layout2)
    private LinearLayout jh_crlk_layout2;

    /**
     * Set by the checkbox listener: "on" with the user's id when ticked, both empty when unticked.
     */
    private String selfhave = "";
    private String coldstoreid = "";

    /*资质图片*/
    @ViewInject(R.id.food_sc_img)
    private ImageView food_sc_img;
    /**
     * Tapping this layout opens the image selector; the picked picture is shown in food_sc_img and
     * uploaded.
     */
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * Panel around the supplier list, hidden by the close icon once a supplier response has been
     * bound.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    /*商品查询*/
    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;
    /*生产商生产上报*/
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    /**
     * These listeners are built in the instance initializer block below, which runs during
     * construction, so they are non-null by the time initView attaches them.
     */
    private View.OnClickListener checkDataClickListener;
    private View.OnClickListener addClickListener;
    private View.OnClickListener choserImgClickListener;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    //日期选择dialog
    private DatePickerDialog datePickerDialog;
    /**
     * Which date field the picker writes to: 0 for food_sc_edt_2, 1 for food_sc_edt_10, 2 for
     * food_sc_edt_3; set by showDateClickListener before the dialog opens.
     */
    private int choseTag = 0;
    private View.OnClickListener dateCloseClickListener;
    private View.OnClickListener showDateClickListener;
    private View.OnClickListener dateSelectClickListener;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * No-op item click handler handed to the supplier adapter, so tapping a supplier row does
     * nothing here.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
        }
    };

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    private View.OnClickListener showQRClickListener;
    /**
     * 商品基本信息Entity
     */
    private SC_SPYLEntity SPListEntity;

    /**
     * Launch intent, kept so initView can read the record id from it.
     */
    private Intent intent;

    /**
     * Barcode field, filled from the record, from a scan broadcast or by typing; bindView disables
     * it, so after loading only CodeReceiver changes it.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;

    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    /**
     * Unit field: the text shows the unit name, the tag carries its dictionary value, and addData
     * sends the tag as "unit".
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;
    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;
    /**
     * When the box is ticked, the text holds the user name and the tag holds the user's regno.
     */
    @ViewInject(R.id.food_sc_edt_12)
    private EditText food_sc_edt_12;       //入库冷库
    /*商品计量规格*/

    //商品计量规格选择框
    private AlertDialog.Builder spUnitDialog;
    //商品计量规格Entity
    private C_SPUnitEntity spUnitEntity;
    //商品计量规格选择框选择的字段
    private int spUnitPostion;

    /*记录编号*/
    private String id = "";
    /**
     * Record detail from getDataDetail; addData reads its quantity and licence id, so a submit
     * needs it loaded first.
     */
    private SC_CPSCUpdateEntity spjhUpdateEntity;

    /*图片标志*/
    private int imgTag = 1;
    /**
     * True only after a product check returns at least one product; addClickListener refuses to
     * submit while it is false.
     */
    private boolean isCheck;
    /**
     * Local path of the last compressed picture, kept apart from the server path below.
     */
    private String imgYYZZ = "";
    /**
     * Server path of the licence picture, sent by addData as licpicpath; seeded by bindView,
     * replaced by an upload, cleared by a failed check or upload.
     */
    private String buspicpath = "";
    /**
     * One progress dialog shared by the detail load, picture upload and submit; each caller sets
     * its own message before showing it.
     */
    private ProgressDialog progressDialog;

    /**
     * Created on a non-empty supplier response; addListData notifies it after appending.
     */
    private LT_SPJH_GHSListAdapter adapter;
    //供货商Entity
    private LT_SCSListEntity SCSListEntity;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    /**
     * Stops a second scroll to the end from starting another page while one is pending; cleared
     * when addListData gets success or error.
     */
    @SuppressWarnings("all")
    private boolean isLoadMore = false;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_cpsc_record);
        // Registered before the views are injected; registered receivers run on the main thread,
        // so no broadcast is handled until onCreate returns and the barcode field is injected.
        codeIF();
        initView();
    }

    private void initView() {

        //注册View
        x.view().inject(this);

        // Created before any request can show it.
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");

        //初始化标题栏
        ccwb_common_title_bar_tv_title.setText("产品生产");

        //设置Dialog
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Selectable years run from 1900 to 2050, and the picker opens on today's date.
        datePickerDialog.dateRange(1, 1, 1900,
                30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        // Cancel only dismisses; the neutral button writes the chosen date into the field picked
        // by choseTag.
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);


        //设置适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        //刷新控件
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        //绑定公共监听
        app_common_list.addOnScrollListener(onScrollListener);
        // Tapping the failure overlay retries the supplier load.
        common_layout_failure.setOnClickListener(failureClickListener);

        /*绑定监听*/
        food_sc_btn_check.setOnClickListener(checkDataClickListener);
        // Enter in the barcode field only checks length and hides the keyboard; the check button
        // runs the lookup.
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_layout_img.setOnClickListener(choserImgClickListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        // All three date fields share one listener, which tells them apart by view id.
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        /**绑定入库冷库View*/
        if (SystemConfig.EVN == 6) {
            // When SystemConfig.EVN is 6, the check, submit, cold-store and QR buttons are hidden
            // and the cold-store layouts shown instead.
            food_sc_btn_add.setVisibility(View.GONE);
            food_sc_btn_check.setVisibility(View.GONE);
            tv_btn_cold.setVisibility(View.GONE);
            app_common_img_qr.setVisibility(View.GONE);
            jh_crlk_layout.setVisibility(View.VISIBLE);
            jh_crlk_layout2.setVisibility(View.VISIBLE);

            //入库冷库点击事件
            tv_btn_cold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SC_CPSCRecordUpdateActivity.this, SC_ColdStorageListActivity.class);
                    // Opens the cold-store list with request code 500.
                    startActivityForResult(intent, 500);
                }
            });


            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton button,
                                             boolean isChecked) {
                    // Ticking marks the store as the user's own: the field shows the user name and
                    // its tag holds the user's regno; unticking clears all four values.
                    if (isChecked) {
                        selfhave = "on";
                        coldstoreid = getSystemUserId();
                        food_sc_edt_12.setText(getSystemUserName());
                        food_sc_edt_12.setTag(getSystemUserRegno());
                    } else {
                        selfhave = "";
                        coldstoreid = "";
                        food_sc_edt_12.setText("");
                        food_sc_edt_12.setTag("");
                    }

                }
            });
        }


        //获取基本单位数据
        getUnitData();

    }

    private void bindView() {

        // Licence fields are filled only when a licence exists and its type is "3"; otherwise they
        // keep what they held.
        if (spjhUpdateEntity.getMeQualitylicinfo() != null && spjhUpdateEntity.getMeQualitylicinfo().getLictype().equals("3")) {
            food_sc_edt_9.setText(spjhUpdateEntity.getMeQualitylicinfo().getBarcode());
            food_sc_edt_10.setText(spjhUpdateEntity.getMeQualitylicinfo().getLicexpiry());
            x.image().bind(food_sc_img, spjhUpdateEntity.getMeQualitylicinfo().getPicpath());
            // Seeds buspicpath from the stored picture via StringTool.updatePicPath, so a submit
            // without a new upload still sends a licence path.
            buspicpath = StringTool.updatePicPath(spjhUpdateEntity.getMeQualitylicinfo().getPicpath());
        }

        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());
        food_sc_edt_2.setText(spjhUpdateEntity.getListObject().getRegdate());
        food_sc_edt_3.setText(spjhUpdateEntity.getListObject().getLotnumber());
        // Appending "" turns the numeric quantity into text.
        food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getQuan() + "");
        /**保存日期*/
        food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getSavedate());
        food_sc_edt_6.setText(spjhUpdateEntity.getListObject().getTypespf());

        // Matches the record's unit against the dictionary values; if several match, the last one
        // wins, and with no match the field keeps the first unit set by bindUnitView.
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            if (spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getUnit())) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname() + "");
                food_sc_edt_7.setTag(spjhUpdateEntity.getListObject().getUnit() + "");
            }
        }

        //入库冷库名称和自有冷库
        if (!StringUtils.isEmpty(spjhUpdateEntity.getListObject().getColdstoreid())) {
            // A set cold-store id with an empty name means the user's own store, so the box is
            // ticked and the user name shown; ticking runs the checkbox listener only if it was
            // attached and the state changes.
            if (StringUtils.isEmpty(spjhUpdateEntity.getListObject().getColdstorelkname())) {
                checkBox.setChecked(true);
                food_sc_edt_12.setText(getSystemUserName());
            } else {
                food_sc_edt_12.setText(spjhUpdateEntity.getListObject().getColdstorelkname());
            }

        }


        // Barcode, name and food_sc_edt_3 are locked after loading; disabled views fire no clicks,
        // so food_sc_edt_3's date picker no longer opens from it.
        food_sc_edt_code.setEnabled(false);
        food_sc_edt_1.setEnabled(false);
        food_sc_edt_3.setEnabled(false);
    }


    private void bindSCSListView() {
        // Requests the record detail at the end even when SCSListEntity is null, so each
        // successful supplier load, including each refresh, reloads the detail and overwrites the
        // form.
        if (SCSListEntity != null) {
            // An empty page sets no adapter, leaving the list as it was.
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new LT_SPJH_GHSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }

            common_layout_failure.setVisibility(View.GONE);

            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
        }
        getDataDetail();
    }

    private void bindUnitView() {


        //设置商品基本单位

        String[] type = new String[spUnitEntity.getData().size()];
        // Expects at least one unit, since the first one is read below as the default.
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }

        spUnitDialog = new AlertDialog.Builder(this);
        // The dialog's checked row starts at 0 and is not moved by bindView or bindProductData;
        // picking a row writes its name and value and closes the dialog.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });


        // Defaulting to the first unit gives food_sc_edt_7 a tag before any submit reads it.
        food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spUnitDialog.show();
            }
        });

        // Continues the chain only after the units are bound, since bindView looks them up.
        getGHSListData();

    }

    /**
     * 条形码输入框回车监听
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Reacts to Enter only: fewer than 2 characters shows a warning, otherwise the soft
            // keyboard is hidden; no lookup starts here.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_CPSCRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SC_CPSCRecordUpdateActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false lets the Enter key continue to the field's default handling.
            return false;
        }
    };

    {
        /**
         * 日期取消按钮点击事件
         */
        dateCloseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.dismiss();
            }
        };

        /**
         * 日期框的点击事件
         */
        showDateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records which field opened the picker so dateSelectClickListener knows where to
                // write.
                switch (view.getId()) {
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
         * 日期确定按钮点击事件
         */
        dateSelectClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Formats the picked day as yyyy-MM-dd: a four-digit year, then two-digit month
                // and day.
                String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                if (choseTag == 0) {
                    food_sc_edt_2.setText(time);
                } else if (choseTag == 1) {
                    food_sc_edt_10.setText(time);
                } else if (choseTag == 2) {
                    food_sc_edt_3.setText(time);
                }
                datePickerDialog.dismiss();
            }
        };

        /**
         * 点击二维码图片监听事件
         */
        showQRClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the scanner without waiting for a result; this class picks up scanned
                // codes only through CodeReceiver.
                Intent intent = new Intent(SC_CPSCRecordUpdateActivity.this, CaptureActivity.class);
                startActivity(intent);
            }
        };

        /**
         * 生产商生产上报
         */
        addClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCheck is set only by a successful product check and cleared by a failed check
                // or a new scanned code.
                if (!isCheck) {
                    Toast.makeText(getApplicationContext(), "请先进行商品信息验证", Toast.LENGTH_SHORT).show();
                } else {
                    addData();
                }
            }
        };

        /**
         * 上传图片点击事件
         */
        choserImgClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgTag = 1;
                choseItemsByPic();
            }
        };

        /**
         * 商品验证
         */
        checkDataClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCheckProductData();
            }
        };
    }

    /**
     * 商品验证查询
     */
    private void getCheckProductData() {

        // Both the barcode and food_sc_edt_3 must be non-empty before the request, though only the
        // barcode is sent.
        if (food_sc_edt_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_3.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入生产日期", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_GetMeMaterial;
            RequestParams params = new RequestParams(url);
            // Asks for one row of page 1, since bindProductData uses only the first item.
            params.addBodyParameter("rows", "1");
            params.addBodyParameter("page", "1");
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException arg0) {
                }

                @Override
                public void onError(Throwable ex, boolean arg1) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        // A null parse result throws inside bindProductData and is only logged,
                        // leaving isCheck and the form unchanged.
                        SPListEntity = JSONHelper.getObject(result, SC_SPYLEntity.class);
                        bindProductData();

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

            });
        }

    }

    /**
     * A non-empty product list copies its first item's name, shelf life and specification into the
     * form and marks the check as passed. A null or empty list clears the licence fields, clears
     * the check and shows an error toast.
     */
    private void bindProductData() {
        if (SPListEntity.getListObject() != null && SPListEntity.getListObject().size() > 0) {
            food_sc_edt_1.setText(SPListEntity.getListObject().get(0).getMdsename());
            food_sc_edt_5.setText(SPListEntity.getListObject().get(0).getSavedate());
            food_sc_edt_6.setText(SPListEntity.getListObject().get(0).getTypespf());

            String unit = SPListEntity.getListObject().get(0).getUnit();
            // The guards in the loop header stop it quietly when units are missing or the product
            // has no unit. Example: if the product's unit equals the value at index 3, the field
            // shows that name, its tag gets the value, and spUnitPostion becomes 3.
            for (int i = 0; spUnitEntity != null && spUnitEntity.getData() != null && unit != null && i < spUnitEntity.getData().size(); i++) {
                if (unit.equals(spUnitEntity.getData().get(i).getDvalue())) {
                    food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                    food_sc_edt_7.setTag(spUnitEntity.getData().get(i).getDvalue());
                    spUnitPostion = i;
                }
            }

            Toast.makeText(getApplicationContext(), "检测成功", Toast.LENGTH_SHORT).show();
            isCheck = true;
        } else {
            isCheck = false;
            // Clearing the licence data means a failed check leaves no licence number, expiry or
            // picture path to submit.
            clearbindCheck();
            Toast.makeText(getApplicationContext(), "商品不存在，无法进货", Toast.LENGTH_SHORT).show();
        }

    }

    private void clearbindCheck() {

        // Clears the licence number, expiry and picture.
        food_sc_edt_9.setText("");
        food_sc_edt_10.setText("");

        // A later submit sends an empty licpicpath until a new picture is uploaded.
        buspicpath = "";
        food_sc_img.setImageDrawable(null);
    }


    private void choseItemsByPic() {
        showImage();
    }

    private void showImage() {
        // Opens the selector with the camera option shown and mode 0 for a single picture.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置模式 (单选)
        intent.putExtra("select_count_mode", 0);
        // Results come back to onActivityResult under request code 200.
        startActivityForResult(intent, 200);
    }

    /**
     * 用于加载商品详细数据时的等待
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
        progressDialog.setMessage("获取详细信息中....");
        // Back can dismiss it while a request is still running; the request callbacks cancel or
        // dismiss it when they end.
        progressDialog.setCancelable(true);
    }

    /**
     * 上传图片到服务器
     *
     * @param path 图片路径
     */
    private void uploadPic(int index, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();

        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        // The picture goes in a multipart body under the field name "file_upload".
        params.addBodyParameter("file_upload", new File(path));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();

                // The dialog is closed in both error and success, not in onFinished.
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // A non-empty msg is taken as the server path. A null entity clears
                        // buspicpath with a failure toast; an empty msg keeps the old path and
                        // shows nothing; a null msg throws, is caught, and clears it.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            Toast.makeText(getApplicationContext(), "图片上传成功", Toast.LENGTH_SHORT).show();
                            buspicpath = imageUploadEntity.getMsg();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                        buspicpath = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    buspicpath = "";
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * 生产商生产上报
     * <p>
     * 检测出来的信息即是本次上报的信息
     */
    private void addData() {

        // Only the product name is checked; every other field is sent as it stands, empty or not.
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入原料名称", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_CPSC_UPDATE;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());

            params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
            params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());

            // The unit is sent from the tag, the dictionary value, not the shown name.
            params.addBodyParameter("unit", food_sc_edt_7.getTag().toString());
            params.addBodyParameter("quan", food_sc_edt_4.getText().toString());
            params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());

            // 记录可能没有资质信息
            params.addBodyParameter("reportid", spjhUpdateEntity.getMeQualitylicinfo() != null
                    ? spjhUpdateEntity.getMeQualitylicinfo().getId() + "" : "");
            // Also sends the quantity as it was loaded, next to the edited quan.
            params.addBodyParameter("oldQuan", spjhUpdateEntity.getListObject().getQuan() + "");

            // Either the stored path from bindView, a newly uploaded one, or empty after a failed
            // check or upload.
            params.addBodyParameter("licpicpath", buspicpath);
            LogUtil.e("param", params.toString());
            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException arg0) {

                }

                @Override
                public void onError(Throwable ex, boolean arg1) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();

                    progressDialog.cancel();
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // A true flag counts as success and closes the screen; otherwise the
                        // server message is shown and the form stays open for another try.
                        if (baseEntity.isTerminalExistFlag() == true) {

                            Toast.makeText(SC_CPSCRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();

                            finish();

                        } else {
                            Toast.makeText(SC_CPSCRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }
            });
        }
    }

    /**
     * 获取计量单位的数据
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // First link of the load chain: units are requested from the dictionary by type SP_UNIT.
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // A parse or binding exception stops the chain here, so suppliers and the
                    // record detail are not requested.
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

        });
    }

    /**
     * 设置下拉刷新
     */
    public void setOnRefresh() {
        // Waits 100 ms, then sends message 1 through the same handler, so getGHSListData runs on
        // the main thread.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 设置加载更多允许
     */
    public void onLoadMore() {
        // Same delay-and-message path, ending in addListData.
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    /**
     * 下拉刷新
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
            // Allows a pull only when the content cannot scroll further up, so pulling mid-list
            // scrolls instead.
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            setOnRefresh();
        }
    };

    /**
     * 加载更多
     */
    @SuppressWarnings("ALL")
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Direction of the last scroll: true after a move toward later items, false after a move
        // toward earlier items or none.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();


                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // Loads more only when scrolling stopped with the last item fully visible
                    // after a downward move and no page pending. Example: with 10 items, last
                    // visible index 9 equals 10 - 1, so the next page is requested.
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示，正在向上滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向下滚动
                isSlidingToLast = false;
            }
        }
    };

    /**
     * 重新加载事件
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Hides the failure overlay and reloads the first supplier page, which also reloads
            // the record detail on success.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Created during construction on the main thread, so messages are handled there; only what ==
     * 1 triggers a reload.
     */
    final private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getGHSListData();
                    break;
            }
        }
    };
    final private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };
    /**
     * Current supplier page: reset to 1 by getGHSListData, raised by addListData and stepped back
     * when a page fails.
     */
    private int page = 1;

    /**
     * 获取供货商列表数据
     */
    private void getGHSListData() {

        // A refresh starts over from page 1, replacing the list instead of appending.
        page = 1;

        String url = SystemConfig.URL.SC_GetMeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                Toast.makeText(SC_CPSCRecordUpdateActivity.this, "获取生产商数据失败", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();

                // Shows the retry overlay; the record detail is not requested on this path.
                common_layout_failure.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, ending the pull-to-refresh animation.
                app_common_refresh.refreshComplete();

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The parsed page replaces SCSListEntity; load-more later appends to this object's
                // list.
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();

            }
        });
    }

    /**
     * 加载更多数据
     */

    private void addListData() {
        // Advances before the request. Example: after page 1, page 2 is asked for, and an error
        // steps back to 1 so the same page is tried next time.
        page++;
        String url = SystemConfig.URL.SC_GetMeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public boolean onCache(String result) {

                if (SystemUtils.checkNet(SC_CPSCRecordUpdateActivity.this, SC_CPSCRecordUpdateActivity.this)) {
                }
                // Returning false means the cached copy is not trusted and the network request
                // goes ahead.
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_CPSCRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    // An empty page only shows a toast and keeps page advanced; a null entity
                    // throws here, is caught, and steps page back.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_CPSCRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_CPSCRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs on both branches, and isLoadMore is cleared so the next scroll to the end
                // can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

        });
    }

    /**
     * 生产商生产详细
     */
    private void getDataDetail() {

        String url = SystemConfig.URL.SC_CPSC_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The record id from the launch intent selects which production record to load.
        params.addBodyParameter("id", id);
        progressDialog.setMessage("正在获取，请稍候");
        progressDialog.show();
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "获取原料数据失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFinished() {
                // Dismissed in onFinished, so it closes after both success and error.
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spjhUpdateEntity = JSONHelper.getObject(result, SC_CPSCUpdateEntity.class);
                    // Exceptions from parsing or from bindView are only logged; the form keeps
                    // what it held.
                    bindView();

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

        });
    }

    private void addPicView(String path) {

        // Keeps the local path, shows it at once through a file URI, then uploads it.
        imgYYZZ = path;
        x.image().bind(food_sc_img, new File(path).toURI().toString());
        uploadPic(1, imgYYZZ);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 200, the image selector, is handled.
        if (requestCode == 200 && resultCode == RESULT_OK) {

            List<String> path = data.getStringArrayListExtra("select_result");

            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {

                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;

                // Names the copy with a 14-digit timestamp plus the loop index, so pictures saved
                // in the same second still get distinct names, ending 0 then 1.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (i) + ".jpg";


                int width = 480;
                int height = 800;

                // Downscales toward 480 by 800 before saving, so the upload sends the smaller
                // copy, not the original.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);

                small.add(strImgPath + fileName);
            }

            if (small.size() > 0) {
                // Each saved copy is shown and uploaded; with several, each upload overwrites
                // buspicpath, so the last one to succeed is what gets submitted.
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver only hears this scanner action and stays registered until onDestroy.
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        try {
            try {
                // Unregistering a receiver that is not registered throws; the error is caught and
                // only printed.
                unregisterReceiver(codeReceiver);//注销注册
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
        super.onDestroy();
    }

    /**
     * This puts the scanned result into the barcode field. It does not run a product lookup, and it
     * clears isCheck until the new code is checked.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The filter already limits delivery to this action; the check repeats it.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
                isCheck = false;
            }
        }
    }
}
