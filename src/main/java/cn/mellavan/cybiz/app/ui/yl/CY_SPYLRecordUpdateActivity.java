/*
 * Shows an editable form for one raw-material record, fills it from the server in a fixed chain
 * and posts the edited record back. Startup runs getSPTypeData, whose success calls bindSPType and
 * getUnitData, whose success calls bindUnitView and getSCSListData, whose first success calls
 * getSPDetailData, so bindSPDetail runs after the type, unit and producer lists are in fields.
 * Picture slots share choseTag between the date picker and the image picker. Chosen images are
 * shrunk, saved, previewed and uploaded, and the returned paths wait in picPath1 to picPath4 until
 * addData sends them. Barcodes come from typing or a scanner broadcast.
 */
package cn.mellavan.cybiz.app.ui.yl;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_SPTypeEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLDetailEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_SP_SCSListAdapter;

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
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fields marked with ViewInject stay null until x.view().inject runs at the start of initView, so
 * every listener and bind method here assumes initView has already run.
 */
@SuppressLint("NonConstantResourceId")
public class CY_SPYLRecordUpdateActivity extends CustomActivity {
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;
    /**
     * Acts as the unit selector; its tag holds the chosen unit's dvalue, which addData sends as
     * "unit", while the text only shows the name.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private TextView food_sc_scs_record_edt_3;
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;
    /**
     * Tapping it runs addClickListener's checks and, if all pass, addData.
     */
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    @ViewInject(R.id.food_sc_scs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private EditText food_sc_scs_record_edt_10;
    /**
     * Only watched for the Enter key by searchKeyListener; its text is not sent anywhere in this
     * class.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Pull-to-refresh wrapper around the producer list; a pull ends in getSCSListData, whose
     * onFinished calls refreshComplete.
     */
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    /**
     * Made visible when the first page of producers fails to load; tapping it hides it again and
     * retries through setOnRefresh.
     */
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    /**
     * Producer field: the text is the producer name and the tag is its regno, and addData sends
     * both; tapping it opens the producer list once bindSCSListView has run.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private TextView food_sc_scs_record_edt_9;
    //-------添加图片地址---------------//
    private String picPath1 = "", picPath2 = "",
            picPath3 = "", picPath4 = "";
    /**
     * Number of the slot last tapped, read as an int from the view tag "1" to "4";
     * dateSelectClickListener and addPicView route 1, 2 and 3 to their slots and any other value,
     * including the starting 0, to slot 4.
     */
    private int choseTag = 0;
    private int checkTag = 3;
    /**
     * One dialog serves all four expiry fields; which field gets the date is decided by choseTag
     * when the confirm action is pressed.
     */
    private DatePickerDialog datePickerDialog;
    private ImageView food_sc_scs_sp_img_pic_1, food_sc_scs_sp_img_pic_2,
            food_sc_scs_sp_img_pic_3, food_sc_scs_sp_img_pic_4;
    private TextView food_sc_common_pic_upload_layout_title_1, food_sc_common_pic_upload_layout_title_2,
            food_sc_common_pic_upload_layout_title_3, food_sc_common_pic_upload_layout_title_4;
    /**
     * Recreated by setProgressDialog before each blocking request, so a callback's cancel acts on
     * the dialog most recently created.
     */
    private ProgressDialog progressDialog;
    private Intent intent;
    /**
     * Record id taken from the launching intent; getSPDetailData uses it to load the record and
     * addData sends it back so the same record is updated.
     */
    private String id = "";
    /**
     * Producer list from the last getSCSListData success; addListData appends later pages into its
     * getListObject() list, and list positions index into it.
     */
    private SC_SCSListEntity SCSListEntity;
    private SC_SP_SCSListAdapter adapter;
    /**
     * Today's date as "yyyy-MM-dd", the same pattern used by dateSelectClickListener so the two
     * can be compared with TimeTools.dateDiff.
     */
    private String mNowDay;
    @ViewInject(R.id.food_sc_sp_select_layout_1)
    private LinearLayout food_sc_sp_select_layout_1;
    /**
     * Holds the inflated picture slot views; only picView1 and picView2 are ever added to it in
     * this class.
     */
    @ViewInject(R.id.food_sc_sp_select_layout_2)
    private LinearLayout food_sc_sp_select_layout_2;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * Overlay holding the producer list; hidden in initView, shown by tapping the producer field,
     * hidden again by the close icon.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    /**
     * The type field; its tag holds the chosen type's dvalue, sent as "spfwdl" and compared with
     * "5000000" and "6000000" by addClickListener to decide whether licence data is required.
     */
    @ViewInject(R.id.food_sc_sp_record_tv_type)
    private TextView food_sc_sp_record_tv_type;
    /**
     * Barcode field; written by typing or by CodeReceiver, required by addClickListener and
     * disabled once bindSPDetail has loaded an existing barcode.
     */
    @ViewInject(R.id.food_sc_sp_record_tv_bar)
    private EditText food_sc_sp_record_tv_bar;
    @ViewInject(R.id.iv_qr_code)
    private ImageView iv_qr_code;

    /**
     * Null until getSPTypeData succeeds, so the type selector returns early before that; its list
     * order matches the dialog items and selePostion.
     */
    private CY_SPTypeEntity spTypeEntity;
    private EditText food_sc_scs_sp_licno_1, food_sc_scs_sp_licno_2, food_sc_scs_sp_licno_3, food_sc_scs_sp_licno_4;
    private TextView food_sc_scs_sp_tv_time_1, food_sc_scs_sp_tv_time_2, food_sc_scs_sp_tv_time_3, food_sc_scs_sp_tv_time_4;
    /**
     * Null until getUnitData succeeds; the unit selector returns early while it is null.
     */
    private C_SPUnitEntity spUnitEntity;
    /**
     * Builders are kept and reused; each opening calls setSingleChoiceItems again so the list and
     * the checked row reflect the current data and position.
     */
    private AlertDialog.Builder spTypeDialog;
    private AlertDialog.Builder spUnitDialog;
    /**
     * Inflated once in createPicView from the same layout; views 3 and 4 are never attached to the
     * screen here, yet addData still reads their licence number and expiry fields.
     */
    private View picView1, picView2, picView3, picView4;
    /**
     * Licence data of the producer last tapped in the list, filled by getSCSData and copied into
     * slots 1 and 2 by bindSCSView.
     */
    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * Index of the checked row in the type dialog, updated by a dialog pick or by bindSPDetail
     * when the record's type is found.
     */
    private int selePostion = 0;
    /**
     * Index of the checked row in the unit dialog, updated the same way as selePostion.
     */
    private int unitSelePostion = 0;
    /**
     * Label views inside picView1 and picView2, restyled by bindSPDetail through
     * StringTool.updateLabelTextView.
     */
    TextView zjh_tv1, zjh_tv2, yxq_tv1, yxq_tv2;
    /**
     * Shared xUtils image options: a failed load shows upload_icon, bitmaps are cached in memory
     * and GIFs are not ignored.
     */
    ImageOptions options = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.upload_icon)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();
    /**
     * Checks run in order and the first failing one shows its toast and stops, so only one message
     * appears per tap. Example: with type tag "5000000", empty licence numbers and dates still
     * reach addData, while any other tag with slot 2 empty stops at the licence number message.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Values are read as text here; the type and producer tags are read separately in
            // addData.
            String foodName = food_sc_scs_record_edt_1.getText().toString();
            String foodGg = food_sc_scs_record_edt_2.getText().toString();
            String foodBzq = food_sc_scs_record_edt_4.getText().toString();
            String foodScqy = food_sc_scs_record_edt_9.getText().toString();
            // Only slots 1 and 2 are validated and passed on; slots 3 and 4 are read directly
            // inside addData.
            String licno1 = food_sc_scs_sp_licno_1.getText().toString();
            String tvTime1 = food_sc_scs_sp_tv_time_1.getText().toString();
            String licno2 = food_sc_scs_sp_licno_2.getText().toString();
            String tvTime2 = food_sc_scs_sp_tv_time_2.getText().toString();
            // Barcode emptiness is checked by length, the other text fields by StringTool.isEmpty.
            if (food_sc_sp_record_tv_bar.getText().toString().length() == 0) {
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(foodName)) {
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "请输入原料名称", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(foodGg)) {
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "请输入规格", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(foodBzq)) {
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "请输入保质期", Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(foodScqy)) {
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "请选择生产企业", Toast.LENGTH_SHORT).show();
            } else if ((!food_sc_sp_record_tv_type.getTag().equals("5000000") &&
                            !food_sc_sp_record_tv_type.getTag().equals("6000000"))
                    && (StringTool.isEmpty(licno1) || StringTool.isEmpty(licno2))) {
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "请输入证照号", Toast.LENGTH_SHORT).show();
            } else if (!food_sc_sp_record_tv_type.getTag().equals("5000000") &&
                            !food_sc_sp_record_tv_type.getTag().equals("6000000") &&
                            (StringTool.isEmpty(tvTime1) || StringTool.isEmpty(tvTime2))) {
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "请选择有效日期", Toast.LENGTH_SHORT).show();
            } else {
                // Passing the already read licence values keeps the checked values and the sent
                // values identical.
                addData(licno1, tvTime1, licno2, tvTime2);
            }
        }
    };
    /**
     * The cancel action only closes the dialog; the expiry field keeps whatever it had.
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * The picked date is formatted with the same "yyyy-MM-dd" pattern as mNowDay so dateDiff
     * compares like with like.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(format);
            // A negative day difference between today and the picked date is refused with a toast
            // and the dialog stays open; a difference of zero or more is written into the slot.
            long selectTime = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            if (selectTime < 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                // Slot tags 1 to 3 map to their time fields and everything else falls to slot 4.
                if (choseTag == 1) {
                    food_sc_scs_sp_tv_time_1.setText(time);
                } else if (choseTag == 2) {
                    food_sc_scs_sp_tv_time_2.setText(time);
                } else if (choseTag == 3) {
                    food_sc_scs_sp_tv_time_3.setText(time);
                } else {
                    food_sc_scs_sp_tv_time_4.setText(time);
                }
                datePickerDialog.dismiss();
            }
        }
    };
    /**
     * Shows the type dialog once spTypeEntity has loaded; bound in initView only when
     * SystemConfig.EVN is not 6, so in that case the type stays as loaded.
     */
    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (spTypeEntity == null) {
                return;
            }
            // Names are copied in list order so the dialog's "which" index in myTypeDialogListener
            // points at the same entry in getListObject().
            final String[] type = new String[spTypeEntity.getListObject().size()];
            for (int i = 0; i < spTypeEntity.getListObject().size(); i++) {
                type[i] = spTypeEntity.getListObject().get(i).getDname();
            }
            spTypeDialog.setSingleChoiceItems(type, selePostion, myTypeDialogListener);
            if (spTypeDialog != null) {
                spTypeDialog.show();
            }
        }
    };
    /**
     * Applies a picked type: shows its name, stores its dvalue as tag, and rebuilds the picture
     * slots for it.
     */
    private DialogInterface.OnClickListener myTypeDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            food_sc_sp_record_tv_type.setText(spTypeEntity.getListObject().get(which).getDname());
            food_sc_sp_record_tv_type.setTag(spTypeEntity.getListObject().get(which).getDvalue());
            // Clearing first is needed because picView1 and picView2 may already sit in this
            // layout, and adding a view that still has a parent throws IllegalStateException.
            food_sc_sp_select_layout_2.removeAllViews();

            // Types whose name contains either of these two phrases get no picture slots; this
            // branch tests the name, while addClickListener tests the tag value.
            if (spTypeEntity.getListObject().get(which).getDname().contains("食用农产品")) {
                food_sc_sp_select_layout_2.removeAllViews();
            } else if (spTypeEntity.getListObject().get(which).getDname().contains("其他食品")) {
                food_sc_sp_select_layout_2.removeAllViews();
            } else {
                food_sc_sp_select_layout_2.addView(picView1);
                food_sc_sp_select_layout_2.addView(picView2);
                // Titles are set without the must-fill star that bindSPDetail adds.
                food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
                food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
            }

            // Remembered so the dialog reopens with this row checked.
            selePostion = which;
            dialog.cancel();
        }
    };
    /**
     * Opens the shared date picker after noting which slot was tapped; the view tag is the slot
     * number string set in createPicView.
     */
    private View.OnClickListener showTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            datePickerDialog.show();
        }
    };
    /**
     * Same slot routing as showTimeClickListener, but for images; the chosen pictures come back in
     * onActivityResult.
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            choseItemsByPic();
        }
    };
    /**
     * On Enter, text shorter than 2 characters gets a toast; otherwise the soft keyboard is
     * hidden. Returning false leaves the key unconsumed, so the EditText still handles it.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //修改回车键功能
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(CY_SPYLRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CY_SPYLRecordUpdateActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
    /**
     * Asks for camera permission through the base class helper and opens CaptureActivity only when
     * granted; a denial does nothing.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void onGranted() {
                    Intent intent1 = new Intent(CY_SPYLRecordUpdateActivity.this, CaptureActivity.class);
                    // Started with startActivity, not for a result, so nothing from this screen
                    // comes back through onActivityResult.
                    startActivity(intent1);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });

        }
    };

    /**
     * The scanner receiver is registered before initView, and onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_spyl_record);
        codeIF();
        initView();
    }

    /**
     * Wires all views and listeners, then starts the loading chain with getSPTypeData.
     */
    private void initView() {
        // Must come first: every injected field used below is null until this call.
        x.view().inject(this);
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("原材料备案");
        spTypeDialog = new AlertDialog.Builder(this);
        spUnitDialog = new AlertDialog.Builder(this);
        // Captured once at start, so the date check keeps using this day even if the screen stays
        // open past midnight.
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(CY_SPYLRecordUpdateActivity.this);
        // Set the DatePickerDialog range and date.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // The picker opens on the current date; the allowed range goes from 1900 to 2050.
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh calls ptrHandler, which reloads the first page of producers; the header
        // stays visible while refreshing.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        // Scrolling to the bottom loads the next page through onScrollListener.
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        iv_qr_code.setOnClickListener(showQRClickListener);
        if (SystemConfig.EVN != 6) {
            food_sc_sp_record_tv_type.setOnClickListener(showSPTypeClickListener);
        }
        // Unit selector: builds names from spUnitEntity in order, opens a single-choice dialog and
        // stores the picked name as text and its dvalue as tag.
        food_sc_scs_record_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spUnitEntity == null) {
                    return;
                }
                final String[] type = new String[spUnitEntity.getData().size()];
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    type[i] = spUnitEntity.getData().get(i).getDname();
                }
                spUnitDialog.setSingleChoiceItems(type, unitSelePostion, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(which).getDname());
                        food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(which).getDvalue());
                        unitSelePostion = which;
                        dialog.cancel();
                    }
                });
                if (spUnitDialog != null) {
                    spUnitDialog.show();
                }
            }
        });
        // The producer list starts hidden and appears only when the producer field is tapped.
        food_sc_sp_record_layout_list.setVisibility(View.GONE);
        // Must run before getSPTypeData, because bindSPType adds picView1 and picView2 to the
        // layout and sets their titles.
        createPicView();
        getSPTypeData();
        StringTool.updateLabelTextView(this, new int[]{R.id.ycl_txm_tv, R.id.ycl_yllx_tv, R.id.ycl_ylmc_tv, R.id.ycl_gg_tv, R.id.ycl_dw_tv, R.id.ycl_bzq_tv, R.id.ycl_scqy_tv});
    }
    /**
     * Fills the form from spDetailEntity. It reads spTypeEntity, spUnitEntity and SCSListEntity,
     * which the loading chain has set before getSPDetailData is called, so calling it earlier
     * would hit null fields.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindSPDetail() {
        food_sc_scs_record_edt_1.setText(spDetailEntity.getListObject().getMdsename());
        food_sc_scs_record_edt_2.setText(spDetailEntity.getListObject().getTypespf());
        // Disabling the barcode field and hiding the camera icon stop the loaded barcode being
        // changed from this screen by typing or scanning with the camera.
        food_sc_sp_record_tv_bar.setEnabled(false);
        iv_qr_code.setVisibility(View.GONE);
        // Finds the record's type by dvalue; with several matches the last one wins, and with none
        // the first type chosen by bindSPType stays.
        for (int i = 0; i < spTypeEntity.getListObject().size(); i++) {
            if (spTypeEntity.getListObject().get(i).getDvalue().equals(spDetailEntity.getListObject().getSpfwdl())) {
                food_sc_sp_record_tv_type.setText(spTypeEntity.getListObject().get(i).getDname());
                food_sc_sp_record_tv_type.setTag(spDetailEntity.getListObject().getSpfwdl());
                // Clears before adding so picView1 and picView2 are never added while still
                // attached.
                food_sc_sp_select_layout_2.removeAllViews();
                // Here the two no-slot types are recognised by dvalue, in the dialog by name.
                if (spTypeEntity.getListObject().get(i).getDvalue().contains("5000000")) {
                    food_sc_sp_select_layout_2.removeAllViews();
                } else if (spTypeEntity.getListObject().get(i).getDvalue().contains("6000000")) {
                    food_sc_sp_select_layout_2.removeAllViews();
                } else {
                    food_sc_sp_select_layout_2.addView(picView1);
                    food_sc_sp_select_layout_2.addView(picView2);
                    // Titles get the must-fill star appended and passed through
                    // StringTool.updateMustFillText, and the four labels inside the two slots are
                    // updated too.
                    food_sc_common_pic_upload_layout_title_1.setText(StringTool.updateMustFillText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1) + getResources().getString(R.string.edittext_must_fill_star)));
                    food_sc_common_pic_upload_layout_title_2.setText(StringTool.updateMustFillText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2) + getResources().getString(R.string.edittext_must_fill_star)));
                    StringTool.updateLabelTextView(this, zjh_tv1, yxq_tv1, zjh_tv2, yxq_tv2);
                }
                selePostion = i;
            }
        }
        // Selects the record's unit by dvalue and checks its row in the unit dialog; with no match
        // the first unit set by bindUnitView stays.
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            if (spUnitEntity.getData().get(i).getDvalue().equals(spDetailEntity.getListObject().getUnit())) {
                food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(i).getDname());
                food_sc_scs_record_edt_3.setTag(spDetailEntity.getListObject().getUnit());
                unitSelePostion = i;
            }
        }
        // Matches the record's regno against the loaded producer page to show the producer name.
        for (int i = 0; i < SCSListEntity.getListObject().size(); i++) {
            if (SCSListEntity.getListObject().get(i).getRegno().equals(spDetailEntity.getListObject().getRegno())) {
                food_sc_scs_record_edt_9.setText(SCSListEntity.getListObject().get(i).getEntname());
                food_sc_scs_record_edt_9.setTag(spDetailEntity.getListObject().getRegno());
            }
        }
        // Shelf life is shown as the stored text; the log line repeats it for debugging.
        food_sc_scs_record_edt_4.setText(spDetailEntity.getListObject().getSavedate());
        LogUtil.e("TAG", "保质期===" + spDetailEntity.getListObject().getSavedate());
        food_sc_scs_record_edt_5.setText(spDetailEntity.getListObject().getBrand());
        food_sc_scs_record_edt_10.setText(spDetailEntity.getListObject().getProadd());
        food_sc_sp_record_tv_bar.setText(spDetailEntity.getListObject().getBarcode());
        // Runs after the producer loop, so the record's own proenter text is what remains shown,
        // and the tag ends as the record's regno either way.
        food_sc_scs_record_edt_9.setText(spDetailEntity.getListObject().getProenter());
        food_sc_scs_record_edt_9.setTag(spDetailEntity.getListObject().getRegno());
        // Licence type "5" fills slot 1 and type "1" fills slot 2; types 2, 3, 4, 6, 7 and any
        // other value leave the form unchanged.
        for (int i = 0; i < spDetailEntity.getData().size(); i++) {
            if (spDetailEntity.getData().get(i).getLictype().equals("1")) {
                // The stored path goes through StringTool.updatePicPath for resubmission, while
                // the image view is bound to the raw path for display.
                picPath2 = StringTool.updatePicPath(spDetailEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_2, spDetailEntity.getData().get(i).getPicpath(), options);
                // Expiry is shortened by TimeTools.cutTime here, unlike bindSCSView, which shows
                // the value as received.
                food_sc_scs_sp_tv_time_2.setText(TimeTools.cutTime(spDetailEntity.getData().get(i).getLicexpiry()));
                ((EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(spDetailEntity.getData().get(i).getLicno());
            } else if (spDetailEntity.getData().get(i).getLictype().equals("2") ||
                    spDetailEntity.getData().get(i).getLictype().equals("3") ||
                    spDetailEntity.getData().get(i).getLictype().equals("4")) {

            } else if (spDetailEntity.getData().get(i).getLictype().equals("5")) {
                picPath1 = StringTool.updatePicPath(spDetailEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_1, spDetailEntity.getData().get(i).getPicpath(), options);
                food_sc_scs_sp_tv_time_1.setText(TimeTools.cutTime(spDetailEntity.getData().get(i).getLicexpiry()));
                ((EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(spDetailEntity.getData().get(i).getLicno());
            } else if (spDetailEntity.getData().get(i).getLictype().equals("6")) {

            } else if (spDetailEntity.getData().get(i).getLictype().equals("7")) {

            }
        }
    }

    /**
     * Called after each first-page load: sets a new adapter when the page has entries, hides the
     * failure view and wires the open and close actions of the producer list.
     */
    private void bindSCSListView() {
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new SC_SP_SCSListAdapter(this, CY_SPYLRecordUpdateActivity.this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            food_sc_scs_record_edt_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
            // The record detail is requested only while spDetailEntity is still null, so
            // refreshing the list does not reload or overwrite the form.
            if (spDetailEntity == null) {
                getSPDetailData();
            }
        }
    }

    /**
     * Copies the tapped producer's licences into slots 1 and 2 with the same type mapping as
     * bindSPDetail ("5" to slot 1, "1" to slot 2), replacing what the slots held.
     */
    private void bindSCSView() {
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
            if (scsRecordEntity.getData().get(i).getLictype().equals("1")) {
                picPath2 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_2, scsRecordEntity.getData().get(i).getPicpath(), options);
                // The expiry is shown exactly as received, without TimeTools.cutTime.
                food_sc_scs_sp_tv_time_2.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("2") ||
                    scsRecordEntity.getData().get(i).getLictype().equals("3") ||
                    scsRecordEntity.getData().get(i).getLictype().equals("4")) {

            } else if (scsRecordEntity.getData().get(i).getLictype().equals("5")) {
                picPath1 = StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_1, scsRecordEntity.getData().get(i).getPicpath(), options);
                food_sc_scs_sp_tv_time_1.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("6")) {

            } else if (scsRecordEntity.getData().get(i).getLictype().equals("7")) {

            }
        }
    }

    /**
     * Defaults the unit to the first entry, then continues the chain; an empty unit list makes
     * get(0) throw, which the caller's catch logs, and the chain stops there.
     */
    private void bindUnitView() {
        food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(0).getDvalue());
        getSCSListData();
    }

    /**
     * Defaults the type to the first entry with slots 1 and 2 shown, then requests units; an empty
     * type list throws on get(0), is logged by the caller, and no later loading happens.
     */
    private void bindSPType() {
        food_sc_sp_record_tv_type.setText(spTypeEntity.getListObject().get(0).getDname());
        food_sc_sp_record_tv_type.setTag(spTypeEntity.getListObject().get(0).getDvalue());
        food_sc_sp_select_layout_1.setVisibility(View.VISIBLE);
        // The layout is empty at this point, so the views can be added without clearing first.
        food_sc_sp_select_layout_2.addView(picView1);
        food_sc_sp_select_layout_2.addView(picView2);
        food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
        food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
        getUnitData();
    }

    /**
     * Inflates four copies of one slot layout and keeps references to each copy's licence number,
     * image, expiry and title views.
     */
    private void createPicView() {
        picView1 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView2 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView3 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView4 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        food_sc_scs_sp_licno_1 = picView1.findViewById(R.id.food_sc_scs_record_edt_cardid);
        food_sc_scs_sp_licno_2 = picView2.findViewById(R.id.food_sc_scs_record_edt_cardid);
        food_sc_scs_sp_licno_3 = picView3.findViewById(R.id.food_sc_scs_record_edt_cardid);
        food_sc_scs_sp_licno_4 = picView4.findViewById(R.id.food_sc_scs_record_edt_cardid);
        food_sc_scs_sp_img_pic_1 = picView1.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_2 = picView2.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_3 = picView3.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_4 = picView4.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_tv_time_1 = picView1.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_2 = picView2.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_3 = picView3.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_4 = picView4.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_common_pic_upload_layout_title_1 = picView1.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_2 = picView2.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_3 = picView3.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_4 = picView4.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        // Slot numbers as string tags; showTimeClickListener and choserImgClickListener parse them
        // into choseTag.
        food_sc_scs_sp_tv_time_1.setTag("1");
        food_sc_scs_sp_tv_time_2.setTag("2");
        food_sc_scs_sp_tv_time_3.setTag("3");
        food_sc_scs_sp_tv_time_4.setTag("4");
        food_sc_scs_sp_tv_time_1.setOnClickListener(showTimeClickListener);
        food_sc_scs_sp_tv_time_2.setOnClickListener(showTimeClickListener);
        food_sc_scs_sp_tv_time_3.setOnClickListener(showTimeClickListener);
        food_sc_scs_sp_tv_time_4.setOnClickListener(showTimeClickListener);
        food_sc_scs_sp_img_pic_1.setTag("1");
        food_sc_scs_sp_img_pic_2.setTag("2");
        food_sc_scs_sp_img_pic_3.setTag("3");
        food_sc_scs_sp_img_pic_4.setTag("4");
        // Titles are disabled so they do not react to touches.
        food_sc_common_pic_upload_layout_title_1.setEnabled(false);
        food_sc_common_pic_upload_layout_title_2.setEnabled(false);
        food_sc_common_pic_upload_layout_title_3.setEnabled(false);
        food_sc_common_pic_upload_layout_title_4.setEnabled(false);
        food_sc_scs_sp_img_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_3.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_4.setOnClickListener(choserImgClickListener);
        // Only slots 1 and 2 have their labels kept, because bindSPDetail restyles only those.
        zjh_tv1 = picView1.findViewById(R.id.zjh_tv);
        yxq_tv1 = picView1.findViewById(R.id.yxq_tv);
        zjh_tv2 = picView2.findViewById(R.id.zjh_tv);
        yxq_tv2 = picView2.findViewById(R.id.yxq_tv);
    }

    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Opens the image picker with request code 200, the code onActivityResult checks for.
     */
    private void showImage() {
        Intent intent = new Intent(CY_SPYLRecordUpdateActivity.this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * Builds a fresh cancelable spinner dialog; callers change its message before showing it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(CY_SPYLRecordUpdateActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Uploads one image file as multipart field "file_upload"; the response's msg becomes picPath
     * of the slot named by type, where 1 to 3 map directly and any other value means slot 4.
     */
    private void uploadPic(final int type, String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        setProgressDialog();
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        final RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                ImageUploadEntity imageUploadEntity = null;
                try {
                    imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // Missing entity or msg clears that slot's path and toasts, so a failed upload
                    // is not sent as the old picture.
                    if (imageUploadEntity != null && imageUploadEntity.getMsg() != null) {
                        if (type == 1) {
                            picPath1 = imageUploadEntity.getMsg();
                        } else if (type == 2) {
                            picPath2 = imageUploadEntity.getMsg();
                        } else if (type == 3) {
                            picPath3 = imageUploadEntity.getMsg();
                        } else {
                            picPath4 = imageUploadEntity.getMsg();
                        }
                    } else {
                        if (type == 1) {
                            picPath1 = "";
                        } else if (type == 2) {
                            picPath2 = "";
                        } else if (type == 3) {
                            picPath3 = "";
                        } else {
                            picPath4 = "";
                        }
                        Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            // On a network error the slot's path keeps its previous value while the preview
            // already shows the new image.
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

    /**
     * Shows the local file right away as a preview through its file URI, then uploads it for the
     * slot in choseTag.
     */
    private void addPicView(String path) {
        if (choseTag == 1) {
            x.image().bind(food_sc_scs_sp_img_pic_1, new File(path).toURI().toString(), options);
            uploadPic(1, path);
        } else if (choseTag == 2) {
            x.image().bind(food_sc_scs_sp_img_pic_2, new File(path).toURI().toString(), options);
            uploadPic(2, path);
        } else if (choseTag == 3) {
            x.image().bind(food_sc_scs_sp_img_pic_3, new File(path).toURI().toString(), options);
            uploadPic(3, path);
        } else {
            x.image().bind(food_sc_scs_sp_img_pic_4, new File(path).toURI().toString(), options);
            uploadPic(4, path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the picker request (200) that finished with RESULT_OK are handled; a
        // cancelled pick changes nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // Name is the time to the second plus the list index, so two images saved in the
                // same second still differ, for example ...0.jpg and ...1.jpg.
                String fileName = new SimpleDateFormat(
                        "yyyyMMddHHmmss").format(new Date()) + i + ".jpg";// 照片命名
                // Each picked image is shrunk through ImageUtil.getSmallBitmap with 480 by 800
                // before being saved, so the upload uses the smaller copy.
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), 480, 800);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every saved copy goes to the same slot in choseTag, so with several images the slot
            // keeps the path from whichever upload answers last.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    //----------------------------------扫描枪入口--------------------------------------------
    //定义内部类   实现接收广播
    private CodeReceiver codeReceiver;


    /**
     * Receives barcodes from the scanner broadcast "cn.mellavan.scbiz.qrcode" and writes the
     * "result" extra into the barcode field.
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                //接收传递过来的内容
                String code = intent.getStringExtra("result");
                food_sc_sp_record_tv_bar.setText(code);
            }

        }
    }

    /**
     * Registers CodeReceiver for the scanner action; it stays registered until onDestroy.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    /**
     * Posts the whole form to CY_SPYL_UPDATE with the user credentials and the record id; the
     * licence values for slots 1 and 2 come from the caller.
     */
    private void addData(String licno1, String tvTime1, String licno2, String tvTime2) {
        String url = SystemConfig.URL.CY_SPYL_UPDATE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userkey"));
        params.addBodyParameter("id", id);
        // A null tag makes toString throw, and then the parameters after it in this block are not
        // added, while the request still goes out.
        try {
            params.addBodyParameter("spfwdl", food_sc_sp_record_tv_type.getTag().toString());
            params.addBodyParameter("mdsename", food_sc_scs_record_edt_1.getText().toString());
            params.addBodyParameter("barcode", food_sc_sp_record_tv_bar.getText().toString());
            params.addBodyParameter("typespf", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("unit", food_sc_scs_record_edt_3.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.addBodyParameter("savedate", food_sc_scs_record_edt_4.getText().toString());
        params.addBodyParameter("brand", food_sc_scs_record_edt_5.getText().toString());
        params.addBodyParameter("proadd", food_sc_scs_record_edt_10.getText().toString());
        // Same guard for the producer field, whose tag is null until a producer is set.
        try {
            params.addBodyParameter("proenter", food_sc_scs_record_edt_9.getText().toString());
            params.addBodyParameter("regno", food_sc_scs_record_edt_9.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Slots 1 and 2 use the checked arguments and uploaded paths; slots 3 and 4 are read
        // straight from their views.
        params.addBodyParameter("buslicno", licno1);
        params.addBodyParameter("buslicexpiry", tvTime1);
        params.addBodyParameter("buspicpath", picPath1);
        params.addBodyParameter("liclicno", licno2);
        params.addBodyParameter("liclicexpiry", tvTime2);
        params.addBodyParameter("licpicpath", picPath2);
        params.addBodyParameter("ogclicno", ((EditText) picView3.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
        params.addBodyParameter("ogclicexpiry", food_sc_scs_sp_tv_time_3.getText().toString());
        params.addBodyParameter("ogcpicpath", picPath3);
        params.addBodyParameter("geolicno", ((EditText) picView4.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
        params.addBodyParameter("geolicexpiry", food_sc_scs_sp_tv_time_4.getText().toString());
        params.addBodyParameter("geopicpath", picPath4);
        LogUtil.e("url", url);
        LogUtil.e("param", params.toString());
        setProgressDialog();
        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                BaseEntity baseEntity = null;
                try {
                    baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // The flag returned by the server decides the outcome: when set, the message
                    // is shown and the screen closes; otherwise the message is shown and the form
                    // stays open for another try.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(),
                                baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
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

    /**
     * Loads the type list (dtype "RE_SPFW"), the first step of the loading chain; on error only a
     * toast appears and nothing further is loaded.
     */
    private void getSPTypeData() {
        String url = SystemConfig.URL.getSysDict;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userkey"));
        params.addBodyParameter("dtype", "RE_SPFW");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spTypeEntity = JSONHelper.getObject(result, CY_SPTypeEntity.class);
                    bindSPType();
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
     * Loads the unit list (dtype "SP_UNIT"), the second step; its success moves the chain on to
     * the producer list.
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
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
     * Allows a pull only when the list cannot scroll up any further, and turns a pull into a
     * delayed first-page reload.
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    /**
     * Retry after a failed load hides the failure view before reloading.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    /**
     * Runs getSCSListData on the main thread when a message with what 1 arrives.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getSCSListData();
                    break;
            }
        }
    };

    /**
     * Waits 100 ms, then sends message 1 so the reload runs through handlerRefresh.
     */
    public void setOnRefresh() {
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
     * Runs addListData on the main thread when a message with what 1 arrives.
     */
    private Handler handlerLoadMore = new Handler() {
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
     * Same 100 ms delay pattern as setOnRefresh, ending in addListData; called from
     * onScrollListener only while isLoadMore is false.
     */
    public void onLoadMore() {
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
     * Reloads the first page of 10 producers; page is reset to 1 so later load-more calls continue
     * from page 2.
     */
    private void getSCSListData() {
        page = 1;
        String url = SystemConfig.URL.CY_GetReManuftinfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Each reload calls bindSCSListView again, which asks for the record detail only
                // if it has not been loaded yet.
                SCSListEntity = JSONHelper.getObject(result, SC_SCSListEntity.class);
                bindSCSListView();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure shows the retry view; the form chain stops here until a retry succeeds.
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success and failure alike, so the pull-to-refresh header is always
                // closed.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * Requests the next page of 10 and appends it to the current list. Example: after the first
     * page, page becomes 2; if that request fails it drops back to 1 so the next scroll asks for
     * page 2 again.
     */
    private void addListData() {
        page += 1;
        String url = SystemConfig.URL.CY_GetReManuftinfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // An entity or list that is null makes the size check throw; the catch then shows
                // the no-more-data toast and steps page back.
                SC_SCSListEntity entity = JSONHelper.getObject(result, SC_SCSListEntity.class);
                try {
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(CY_SPYLRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_SPYLRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Refreshes the adapter and clears isLoadMore whether or not rows were added, so
                // another load can start.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment so a failed page is asked for again next time.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_SPYLRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            // Returning false lets the network request go ahead instead of relying on the cache.
            @Override
            public boolean onCache(String result) {
                // The cached result is never used
                SystemUtils.checkNet(CY_SPYLRecordUpdateActivity.this, CY_SPYLRecordUpdateActivity.this);
                return false;
            }
        });
    }

    /**
     * Current producer page, 1 after each reload and raised by each load-more.
     */
    private int page = 1;
    /**
     * Guard against overlapping load-more requests; set in onScrollStateChanged and cleared in
     * addListData's callbacks.
     */
    private boolean isLoadMore = false;
    /**
     * Triggers load-more when scrolling stops with the last item fully visible and the last
     * movement was downward.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemposition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // Example: with 10 items, load-more needs the last fully visible position to be 9.
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // Only one request at a time; further bottom hits are ignored until
                    // addListData clears the flag.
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
            // Tracks the direction of the latest scroll step; a stop at the bottom after scrolling
            // up does not load more.
            if (dy > 0) {
                //大于0表示，正在向下滚动
                isSlidingToLast = true;

            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;

            }
        }
    };
    /**
     * Tapping a producer loads its licence details by id through getSCSData; the index points into
     * the list that addListData appends to.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            getSCSData(SCSListEntity.getListObject().get(index).getId() + "");
        }

    };
    /**
     * Null until the record detail loads; bindSCSListView tests it so the detail is requested only
     * once.
     */
    private SC_SPYLDetailEntity spDetailEntity;

    /**
     * Last step of the loading chain: loads the record by id and fills the form through
     * bindSPDetail; errors inside the fill are caught and logged.
     */
    private void getSPDetailData() {
        String url = SystemConfig.URL.CY_SPYL_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spDetailEntity = JSONHelper.getObject(result, SC_SPYLDetailEntity.class);
                    bindSPDetail();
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
     * Loads one producer's licence details by id with a blocking progress dialog, then copies them
     * into slots 1 and 2 through bindSCSView.
     */
    private void getSCSData(String scsid) {
        setProgressDialog();
        String url = SystemConfig.URL.getReEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(CY_SPYLRecordUpdateActivity.this, "userkey"));
        params.addBodyParameter("id", scsid);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing, so a parse error still leaves the screen
                // usable.
                progressDialog.cancel();
                try {
                    scsRecordEntity = JSONHelper.getObject(result, LT_SCSRecordEntity.class);
                    bindSCSView();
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

    /**
     * Unregisters the scanner receiver; the try keeps an unregister failure from stopping the rest
     * of the teardown.
     */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
