/*
 * Runs a raw-material registration form. It loads several dictionaries into single-choice dialogs:
 * material types and their sub-types, units, and, when SystemConfig.EVN is 6, a two-level
 * commodity type list. The user scans or types a barcode, picks a manufacturer from a paged list
 * and attaches up to four certificate photos, each with a number and an expiry date; the record is
 * then posted to the save endpoint. Each request goes through x.http().post, and its callback
 * parses the JSON with JSONHelper into an entity field, then calls a matching bind method. Those
 * entity fields, the dialog builders and the view tags are the state shared between requests and
 * click handlers. View text holds display names, while view tags hold the code values that get
 * submitted.
 */
package cn.mellavan.scbiz.app.ui.sp;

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
import cn.mellavan.ltbiz.app.common.entity.LT_SPTypeEntity;
import cn.mellavan.ltbiz.app.common.entity.NoBarcodeEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSRecordEntity;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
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
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_SPYLRecordActivity extends CustomActivity {
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;//添加
    /**
     * Search field whose Enter key goes to searchKeyListener. While the no-barcode box is
     * unchecked, the checkbox listener makes the query button look up the text typed here.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;

    @ViewInject(R.id.food_sc_shangp_record_layout)
    private LinearLayout food_sc_shangp_record_layout;
    /**
     * Commodity type, first and second level, picked from the product_type dictionary. These
     * fields are shown only while the no-barcode box is checked. Their tags hold the dvalue codes
     * that addData sends as ncovdl and ncovzl, and that getNoBarcode sends as spfwdl.
     */
    @ViewInject(R.id.food_sc_shangp_record_tv_type)
    private TextView food_sc_shangp_record_tv_type;//商品类型
    @ViewInject(R.id.food_sc_shangp_record_tv_type_2)
    private TextView food_sc_shangp_record_tv_type_2;//商品类型

    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;//商品名称
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;//商品规格
    /**
     * Unit display. Its text is the chosen unit name and its tag is the dictionary dvalue that
     * addData sends as unit. bindUnitView fills both with the first unit as soon as the unit list
     * arrives.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private TextView food_sc_scs_record_edt_3;//商品单位
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;//商品保质期
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;//商品品牌
    @ViewInject(R.id.food_sc_scs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;
    /**
     * Manufacturer name. Once the manufacturer list has loaded, clicking it opens the list
     * overlay. bindJson can also fill its text from a barcode lookup, and addData reads both its
     * text and its tag.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private TextView food_sc_scs_record_edt_9;//生产企业
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private EditText food_sc_scs_record_edt_10;//生产地
    /**
     * One date dialog shared by all four photo slots. The slot whose expiry text receives the
     * picked date is decided by choseTag, which showTimeClickListener sets just before showing the
     * dialog.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Overlay holding the manufacturer list. initView hides it, the manufacturer field shows it,
     * and the close icon hides it again.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    private SC_SP_SCSListAdapter adapter;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Barcode input. It is filled by typing, by scan broadcasts through CodeReceiver, and by the
     * code returned from a no-barcode request. In no-barcode mode the user types a three-character
     * custom code here first.
     */
    @ViewInject(R.id.food_sc_sp_record_tv_bar)
    private EditText food_sc_sp_record_tv_bar;//商品条形码
    /**
     * Top-level and second-level material type. The text shows the dictionary name and the tag
     * holds the dvalue, which is sent as spfwdl and spfwzl when EVN is 6. The second-level tag is
     * sent as ncovtype when EVN is 8.
     */
    @ViewInject(R.id.food_sc_sp_record_tv_type)
    private TextView food_sc_sp_record_tv_type;//原料类型
    @ViewInject(R.id.food_sc_sp_record_tv_type_2)
    private TextView food_sc_sp_record_tv_type_2;//原料类型

    @ViewInject(R.id.tv_btn_check)
    private TextView tv_btn_check;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.iv_qr_code)
    private ImageView iv_qr_code;


    /**
     * Latest parsed dictionary and list replies. Each reply replaces its field, and each bind
     * method builds its dialog from that field. The dialog's click handler then reads the same
     * field back by the clicked index.
     */
    private LT_SPTypeEntity spTypeEntity;
    private LT_SPTypeEntity spTypeSmallEntity;
    private C_SPUnitEntity spUnitEntity;
    private SC_SCSListEntity SCSListEntity;
    /**
     * No-barcode checkbox. Its listener swaps the visible sections and the query button's action.
     * bindSPTypeSmall unchecks it whenever a sub-type other than its one allowed pair is chosen.
     */
    @ViewInject(R.id.food_sc_sp_bhsqc_type)
    private CheckBox food_sc_sp_bhsqc_type;
    private LT_SPTypeEntity shangpTypeEntity;
    private LT_SPTypeEntity shangpXTypeEntity;


    /**
     * Builders are kept instead of built dialogs, so every click on a type field creates and shows
     * a new dialog from the builder. Each builder stays null until its dictionary reply has been
     * bound, which is why the show listeners check for null first.
     */
    private AlertDialog.Builder spTypeDialog;
    private AlertDialog.Builder spTypeSmallDialog;
    private AlertDialog.Builder spUnitDialog;

    // 商品一级分类
    private AlertDialog.Builder shangpTypeDialog;
    // 商品二级分类
    private AlertDialog.Builder shangpXTypeDialog;


    /**
     * Views inside the four inflated photo slots. For slot n, the image, expiry text and title are
     * found in picViewN, and the image and expiry views carry the tag "n" so the shared click
     * listeners can tell which slot was tapped.
     */
    private ImageView food_sc_scs_sp_img_pic_1;
    private ImageView food_sc_scs_sp_img_pic_2;
    private ImageView food_sc_scs_sp_img_pic_3;
    private ImageView food_sc_scs_sp_img_pic_4;
    private TextView food_sc_scs_sp_tv_time_1;
    private TextView food_sc_scs_sp_tv_time_2;
    private TextView food_sc_scs_sp_tv_time_3;
    private TextView food_sc_scs_sp_tv_time_4;
    @ViewInject(R.id.food_sc_sp_select_layout_1)
    private LinearLayout food_sc_sp_select_layout_1;
    @ViewInject(R.id.food_sc_sp_select_layout_2)
    private LinearLayout food_sc_sp_select_layout_2;
    @ViewInject(R.id.ycl_yllx_layout_2)
    private LinearLayout ycl_yllx_layout_2;

    /**
     * Four separately inflated copies of the same slot layout. They are attached to
     * food_sc_sp_select_layout_2 only as the chosen material type requires, but they stay alive,
     * so their fields keep any text entered earlier.
     */
    private View picView1;
    private View picView2;
    private View picView3;
    private View picView4;
    TextView food_sc_common_pic_upload_layout_title;
    private TextView food_sc_common_pic_upload_layout_title_1;
    private TextView food_sc_common_pic_upload_layout_title_2;
    private TextView food_sc_common_pic_upload_layout_title_3;
    private TextView food_sc_common_pic_upload_layout_title_4;
    @ViewInject(R.id.lt_sp_bhsc_layout)
    private LinearLayout lt_sp_bhsc_layout;
    @ViewInject(R.id.lt_sp_shangplx_layout_2)
    private LinearLayout lt_sp_shangplx_layout_2;
    /**
     * Labels inside the first two slots, passed to StringTool.updateLabelTextView in bindSPType
     * together with the four slot titles.
     */
    TextView yxq_tv1;
    TextView yxq_tv2;
    TextView zjh_tv1;
    TextView zjh_tv2;

    /**
     * Server-side paths of the four slot photos. uploadPic sets them from the upload reply, or
     * bindSCSView sets them from a manufacturer's licence records. addData sends them as
     * buspicpath, licpicpath, ogcpicpath and geopicpath, and an empty string stands for no photo.
     */
    private String picPath1 = "";
    private String picPath2 = "";
    private String picPath3 = "";
    private String picPath4 = "";

    /**
     * Last picked index in each dialog, passed back as the preselected item when that dialog is
     * built again. The starting value of zero preselects the first entry.
     */
    private int spTypePosition = 0;
    private int spTypeSmallPosition = 0;
    private int spUnitPosition = 0;

    // 商品一级类型 选择
    private int shangpTypePosition = 0;
    // 商品二级类型 选择
    private int shangpXTypePosition = 0;


    /**
     * Slot number of the last tapped photo or expiry view, parsed from its tag "1" to "4". In
     * addPicView, uploadPic and dateSelectClickListener, any value other than 1, 2 or 3, including
     * the starting 0, falls through to slot 4.
     */
    private int choseTag = 0;
    private int checkTag = 3;


    /**
     * One progress dialog shared by image upload, submit and manufacturer detail requests. Each
     * caller sets its own message right before showing it, and every reply path cancels it.
     */
    private ProgressDialog progressDialog;

    private CodeReceiver codeReceiver;
    private Intent intent;
    private String id = "";
    private SC_SCSRecordEntity scsRecordEntity;
    private SPInfoEntity spInfoEntity;

    /**
     * Registers the scan receiver before initView, then initView injects the views and starts the
     * first requests. onDestroy removes the receiver again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_spyl_record);
        codeIF();
        initView();
    }

    /**
     * Injects the annotated views, builds the progress and date dialogs, wires the list, refresh
     * and click listeners, and then fires the first requests. createPicView runs before
     * getSPTyleData because bindSPType, reached from that request's reply, adds picView1 and
     * picView2 and sets titles found inside them.
     */
    private void initView() {
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("原料备案");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the selectable dates to the years 1900 through 2050 and opens the picker at the
        // current moment. The confirm and cancel listeners are attached further down.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // A pull on the list runs ptrHandler, which calls setOnRefresh to reload page one. The
        // header stays visible until getSCSListData's onFinished calls refreshComplete.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        // Scrolling to the bottom of the manufacturer list triggers the next page through
        // onScrollListener, and tapping the failure layout retries the first page.
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);

        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);

        iv_qr_code.setOnClickListener(showQRClickListener);

        food_sc_sp_record_tv_type.setOnClickListener(showSPTypeClickListener);
        food_sc_shangp_record_tv_type.setOnClickListener(showShangPTypeClickListener);
        food_sc_shangp_record_tv_type_2.setOnClickListener(showShangPXTypeClickListener);
        // The unit field opens its dialog only after getUnitData's reply has built spUnitDialog;
        // before that a tap does nothing.
        food_sc_scs_record_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spUnitDialog != null) {
                    spUnitDialog.show();
                }
            }
        });

        // When checked, this shows the commodity type sections, hides the QR icon, and turns the
        // query button into a no-barcode request. When unchecked, it reverses this, and the query
        // button looks up the text in food_sc_scs_record_edt_code. Each toggle installs a new
        // click listener on tv_btn_check, replacing the one set for EVN 6 or 8 further down.
        food_sc_sp_bhsqc_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    food_sc_shangp_record_layout.setVisibility(View.VISIBLE);
                    lt_sp_shangplx_layout_2.setVisibility(View.VISIBLE);

                    iv_qr_code.setVisibility(View.GONE);
                    tv_btn_check.setText("无码申请");
                    tv_btn_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getNoBarcode();
                        }
                    });
                } else {
                    food_sc_shangp_record_layout.setVisibility(View.GONE);
                    lt_sp_shangplx_layout_2.setVisibility(View.GONE);

                    iv_qr_code.setVisibility(View.VISIBLE);
                    tv_btn_check.setText("查询");
                    tv_btn_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSPDetailData(food_sc_scs_record_edt_code.getText().toString());
                        }
                    });
                }
            }
        });

        StringTool.updateLabelTextView(this, new int[]{R.id.ycl_txm_tv, R.id.ycl_yllx_tv, R.id.ycl_ylmc_tv, R.id.ycl_gg_tv, R.id.ycl_dw_tv, R.id.ycl_bzq_tv, R.id.ycl_scqy_tv, R.id.ycl_scd_tv});
        // The manufacturer overlay starts hidden; bindSCSListView wires the manufacturer field to
        // show it.
        food_sc_sp_record_layout_list.setVisibility(View.GONE);
        createPicView();
        // Loads the top-level material types with an empty dvalue. bindSPType then preselects the
        // first type and chains a second request for that type's sub-types.
        getSPTyleData(false, "");
        getUnitData();
        getSCSListData();

        // The commodity type dictionary is requested only when EVN is 6. For other values,
        // shangpTypeDialog and shangpXTypeDialog stay null, and taps on their fields do nothing.
        if (SystemConfig.EVN == 6) {
            getShangPType("product_type", "");
        }

        // For EVN 6 or 8, the query button looks up the barcode field, and the sub-type field is
        // wired to its dialog. Under other EVN values the sub-type field has no click action.
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            //获取原料数据
            tv_btn_check.setVisibility(View.VISIBLE);
            tv_btn_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSPDetailData(food_sc_sp_record_tv_bar.getText().toString());
                }
            });

            food_sc_sp_record_tv_type_2.setOnClickListener(showSPTypeSmallClickListener); // 原料二级点击
        }

    }

    /**
     * A null list entity changes nothing. Otherwise the adapter is created only when the first
     * page has at least one item, so an empty page installs no adapter. The close icon and
     * manufacturer-field listeners are attached after every non-null reply, including empty ones.
     */
    private void bindSCSListView() {
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new SC_SP_SCSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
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

        }
    }

    /**
     * Builds the unit dialog from the names in spUnitEntity, then puts the first unit's name and
     * dvalue into the field as the default. With an empty list, the dialog is still built but
     * get(0) throws; getUnitData's catch logs the exception and the field stays blank.
     */
    private void bindUnitView() {
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }

        spUnitDialog = new AlertDialog.Builder(this);
        // A pick stores its index for the next time the dialog is built, writes the unit name as
        // text and its dvalue as tag, and closes the dialog.
        spUnitDialog.setSingleChoiceItems(type, spUnitPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                spUnitPosition = which;
                food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(0).getDvalue());
    }

    /**
     * Builds the top-level material type dialog and applies its first entry as the default. It
     * fills the field, requests that entry's sub-types, shows the photo area, and attaches slots 1
     * and 2 with titles 1 and 2.
     */
    private void bindSPType() {
        String[] type = new String[spTypeEntity.getData().size()];
        for (int i = 0; i < spTypeEntity.getData().size(); i++) {
            type[i] = spTypeEntity.getData().get(i).getDname();
        }
        spTypeDialog = new AlertDialog.Builder(this);
        spTypeDialog.setSingleChoiceItems(type, spTypePosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //切换设置
                spTypePosition = which;
                food_sc_sp_record_tv_type.setText(spTypeEntity.getData().get(which).getDname());
                food_sc_sp_record_tv_type.setTag(spTypeEntity.getData().get(which).getDvalue());
                food_sc_sp_record_tv_type_2.setText("");
                food_sc_sp_record_tv_type_2.setTag("");

                // The sub-type request goes out before the photo area is rebuilt. Its reply
                // arrives later and either rebuilds spTypeSmallDialog or hides the sub-type row.
                getSPTyleData(true, spTypeEntity.getData().get(which).getDvalue());
                // The slot views are reused, and adding a view that still has a parent throws
                // IllegalStateException. Clearing the container first is what lets the branches
                // below add picView1 again.
                food_sc_sp_select_layout_2.removeAllViews();

                // Slot count by type code. The codes in the branch with four addView calls get all
                // four slots with titles 5 to 8, and 4001000 gets only slot 1 with title 3. Every
                // other code, including those named in the first two branches, gets slots 1 and 2
                // with titles 1 and 2. For example, picking 9000000 shows four slots, while
                // 2000000 shows two.
                if (spTypeEntity.getData().get(which).getDvalue().equals("1000000") || spTypeEntity.getData().get(which).getDvalue().equals("4000000") ||
                        spTypeEntity.getData().get(which).getDvalue().equals("6000000") || spTypeEntity.getData().get(which).getDvalue().equals("8000000")) {
                    food_sc_sp_select_layout_2.addView(picView1);
                    food_sc_sp_select_layout_2.addView(picView2);
                    food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
                    food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));


                } else if (spTypeEntity.getData().get(which).getDvalue().equals("2000000") || spTypeEntity.getData().get(which).getDvalue().equals("3001000") || spTypeEntity.getData().get(which).getDvalue().equals("7000000")) {
                    food_sc_sp_select_layout_2.addView(picView1);
                    food_sc_sp_select_layout_2.addView(picView2);
                    food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
                    food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));

                } else if (spTypeEntity.getData().get(which).getDvalue().equals("4001000")) {
                    food_sc_sp_select_layout_2.addView(picView1);
                    food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_3));
                } else if (spTypeEntity.getData().get(which).getDvalue().equals("5000000") || spTypeEntity.getData().get(which).getDvalue().equals("10000000")
                        || spTypeEntity.getData().get(which).getDvalue().equals("5001000") || spTypeEntity.getData().get(which).getDvalue().equals("9000000")) {
                    food_sc_sp_select_layout_2.addView(picView1);
                    food_sc_sp_select_layout_2.addView(picView2);
                    food_sc_sp_select_layout_2.addView(picView3);
                    food_sc_sp_select_layout_2.addView(picView4);

                    food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_5));
                    food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_6));
                    food_sc_common_pic_upload_layout_title_3.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_7));
                    food_sc_common_pic_upload_layout_title_4.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_8));

                } else {
                    food_sc_sp_select_layout_2.addView(picView1);
                    food_sc_sp_select_layout_2.addView(picView2);
                    food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
                    food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
                }

                dialog.cancel();
            }
        });
        // Applies the first entry directly without changing spTypePosition. On first load both are
        // zero, so the dialog's preselection matches the field.
        food_sc_sp_record_tv_type.setText(spTypeEntity.getData().get(0).getDname());
        food_sc_sp_record_tv_type.setTag(spTypeEntity.getData().get(0).getDvalue());
        getSPTyleData(true, spTypeEntity.getData().get(0).getDvalue());
        food_sc_sp_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_sp_select_layout_2.addView(picView1);
        food_sc_sp_select_layout_2.addView(picView2);
        food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
        food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));


        // Refreshes the labels on the slot-title and slot-label views, which are not reachable
        // through the R.id list used in initView because they live inside the inflated slots.
        StringTool.updateLabelTextView(this, zjh_tv1, yxq_tv1, zjh_tv2, yxq_tv2, food_sc_common_pic_upload_layout_title_1, food_sc_common_pic_upload_layout_title_2, food_sc_common_pic_upload_layout_title_3, food_sc_common_pic_upload_layout_title_4);
    }

    /**
     * Builds the sub-type dialog for the current top-level type but picks no default. The field
     * stays empty, as cleared by the top-level pick, until the user chooses an entry.
     */
    private void bindSPTypeSmall() {
        String[] type = new String[spTypeSmallEntity.getData().size()];
        for (int i = 0; i < spTypeSmallEntity.getData().size(); i++) {
            type[i] = spTypeSmallEntity.getData().get(i).getDname();
        }
        spTypeSmallDialog = new AlertDialog.Builder(this);
        spTypeSmallDialog.setSingleChoiceItems(type, spTypeSmallPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                spTypeSmallPosition = which;
                food_sc_sp_record_tv_type_2.setText(spTypeSmallEntity.getData().get(which).getDname());
                food_sc_sp_record_tv_type_2.setTag(spTypeSmallEntity.getData().get(which).getDvalue());

                // 只有选中指定的大类和小类时才显示无码申请界面
                if (food_sc_sp_record_tv_type.getTag().equals("1100000") && spTypeSmallEntity.getData().get(which).getDvalue().equals("1100001")) {
                    lt_sp_bhsc_layout.setVisibility(View.VISIBLE);
                } else {
                    food_sc_sp_bhsqc_type.setChecked(false);
                    lt_sp_bhsc_layout.setVisibility(View.GONE);

                }
                dialog.cancel();
            }
        });
    }

    /**
     * 商品类型（一级）
     */
    private void bindShangPType() {
        // Builds the first-level commodity dialog with no default pick. Choosing an entry clears
        // the second-level field and tag, then requests that entry's children, whose reply
        // rebuilds shangpXTypeDialog. If the entity is null or its data is missing, the first line
        // throws, getShangPType's catch logs it, and any earlier builder stays in place.
        String[] type = new String[shangpTypeEntity.getData().size()];
        for (int i = 0; i < shangpTypeEntity.getData().size(); i++) {
            type[i] = shangpTypeEntity.getData().get(i).getDname();
        }
        shangpTypeDialog = new AlertDialog.Builder(this);
        shangpTypeDialog.setSingleChoiceItems(type, shangpTypePosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //切换设置
                shangpTypePosition = which;
                food_sc_shangp_record_tv_type.setText(shangpTypeEntity.getData().get(which).getDname());
                food_sc_shangp_record_tv_type.setTag(shangpTypeEntity.getData().get(which).getDvalue());
                food_sc_shangp_record_tv_type_2.setText("");
                food_sc_shangp_record_tv_type_2.setTag("");
                getShangPType("product_type", shangpTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });

    }

    /**
     * 商品类型（二级）
     */
    private void bindSecondSPType() {
        // Builds the second-level commodity dialog from the children of the current first-level
        // pick. A choice stores its index and writes the name as text and the dvalue as tag for
        // ncovzl.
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
    }

    //创建LayoutView
    private void createPicView() {
        // Inflates the same slot layout four times with no parent, so the slots exist off-screen
        // until bindSPType attaches some of them. addData reads all four slots' fields whether or
        // not they are attached.
        picView1 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView2 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView3 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
        picView4 = getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);

        food_sc_scs_sp_img_pic_1 = (ImageView) picView1.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_2 = (ImageView) picView2.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_3 = (ImageView) picView3.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
        food_sc_scs_sp_img_pic_4 = (ImageView) picView4.findViewById(R.id.food_sc_common_pic_upload_img_picchose);

        food_sc_scs_sp_tv_time_1 = (TextView) picView1.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_2 = (TextView) picView2.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_3 = (TextView) picView3.findViewById(R.id.food_sc_scs_record_edt_time);
        food_sc_scs_sp_tv_time_4 = (TextView) picView4.findViewById(R.id.food_sc_scs_record_edt_time);

        food_sc_common_pic_upload_layout_title_1 = (TextView) picView1.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_2 = (TextView) picView2.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_3 = (TextView) picView3.findViewById(R.id.food_sc_common_pic_upload_layout_title);
        food_sc_common_pic_upload_layout_title_4 = (TextView) picView4.findViewById(R.id.food_sc_common_pic_upload_layout_title);

        // The tags "1" to "4" are parsed by showTimeClickListener and choserImgClickListener to
        // set choseTag, which routes the result to this slot.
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

        food_sc_scs_sp_img_pic_1.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_2.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_3.setOnClickListener(choserImgClickListener);
        food_sc_scs_sp_img_pic_4.setOnClickListener(choserImgClickListener);

        zjh_tv1 = (TextView) picView1.findViewById(R.id.zjh_tv);
        yxq_tv1 = (TextView) picView1.findViewById(R.id.yxq_tv);
        zjh_tv2 = (TextView) picView2.findViewById(R.id.zjh_tv);
        yxq_tv2 = (TextView) picView2.findViewById(R.id.yxq_tv);


    }

    private void choseItemsByPic() {
        showImage();
    }

    private void showImage() {
        // Request code 200 is the one onActivityResult accepts. The extras enable the camera
        // option and pass select_count_mode 0 to the picker.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    private void setProgressDialog() {
        // Cancelable, so the back key can dismiss the dialog while a request keeps running; its
        // message is replaced by each caller before showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    private void uploadPic(final int type, final String path) {
        // Posts the file as the multipart field file_upload. The reply's msg becomes the stored
        // path for the slot given by type: 1, 2 or 3, with any other value going to slot 4. The
        // preview was already bound in addPicView, so after a failed upload the picture stays
        // visible while the slot keeps its previous path.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);

        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();

        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A reply that does not parse into an entity with a msg counts as a failed
                    // upload and only shows a toast. A parse exception is logged without a toast.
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
                        Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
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

    private void addPicView(String path) {
        // Shows a local preview by binding the file's URI into the slot chosen by choseTag, then
        // uploads the same file for that slot.
        if (choseTag == 1) {
            x.image().bind(food_sc_scs_sp_img_pic_1, new File(path).toURI().toString());
            uploadPic(1, path);
        } else if (choseTag == 2) {
            x.image().bind(food_sc_scs_sp_img_pic_2, new File(path).toURI().toString());
            uploadPic(2, path);
        } else if (choseTag == 3) {
            x.image().bind(food_sc_scs_sp_img_pic_3, new File(path).toURI().toString());
            uploadPic(3, path);
        } else {
            x.image().bind(food_sc_scs_sp_img_pic_4, new File(path).toURI().toString());
            uploadPic(4, path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for the picker's request code with RESULT_OK, so a cancelled pick does
        // nothing. Each picked image is scaled by ImageUtil.getSmallBitmap with bounds 480 by 800
        // and saved under FILERESOURCES. The file name is the current time in yyyyMMddHHmmss, then
        // the list index, then .jpg, so a batch of two taken in the same second ends in 0.jpg and
        // 1.jpg. Each saved copy then goes through addPicView.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                String fileName = format.format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // All copies use the current choseTag. With several picks, the same slot is rebound
            // and uploaded once per image, and its picPath ends up as whichever upload reply
            // arrives last.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }

            }
        }

    }


    private void codeIF() {
        // Listens for the action cn.mellavan.scbiz.qrcode.sc_spyl, which CodeReceiver handles by
        // writing the scanned code into the barcode field. onDestroy unregisters it.
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.mellavan.scbiz.qrcode.sc_spyl");
        registerReceiver(codeReceiver, intentFilter);
    }

    private void addData() {
        // Checks fields in a fixed order and stops at the first failure with a toast: barcode,
        // material type, then the EVN 6 checks, then name, spec, unit, shelf life, manufacturer
        // and origin. Brand is not checked. Only when every check passes is the request built and
        // posted.
        if (food_sc_sp_record_tv_bar.getText().toString().length() == 0) {
            Toast.makeText(SC_SPYLRecordActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_sp_record_tv_type.getText().toString().length() == 0) {
            Toast.makeText(SC_SPYLRecordActivity.this, "请选择原料类型", Toast.LENGTH_SHORT).show();
        } else {
            // The EVN 6 checks use return, unlike the else-if chains around them. A sub-type is
            // required when the type name contains 进口预包装, and both commodity levels are required
            // while the no-barcode box is checked.
            if (SystemConfig.EVN == 6) {
                if (food_sc_sp_record_tv_type.getText().toString().contains("进口预包装")) {
                    if (food_sc_sp_record_tv_type_2.getText().toString().length() == 0) {
                        Toast.makeText(SC_SPYLRecordActivity.this, "请选择原料类型小类", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // 是否是无码商品
                if (food_sc_sp_bhsqc_type.isChecked()) {
                    if (food_sc_shangp_record_tv_type.getText().toString().length() == 0) {
                        Toast.makeText(SC_SPYLRecordActivity.this, "请选择水产、禽、畜三类", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (food_sc_shangp_record_tv_type_2.getText().toString().length() == 0) {
                        Toast.makeText(SC_SPYLRecordActivity.this, "请选择水产、禽、畜三类子类", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }


            if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
                Toast.makeText(SC_SPYLRecordActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
            } else if (food_sc_scs_record_edt_2.getText().toString().length() == 0) {
                Toast.makeText(SC_SPYLRecordActivity.this, "请输入商品规格", Toast.LENGTH_SHORT).show();
            } else if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
                Toast.makeText(SC_SPYLRecordActivity.this, "请选择商品单位", Toast.LENGTH_SHORT).show();
            } else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
                Toast.makeText(SC_SPYLRecordActivity.this, "请输入商品保质期", Toast.LENGTH_SHORT).show();

            } else if (food_sc_scs_record_edt_9.getText().toString().length() == 0) {
                Toast.makeText(SC_SPYLRecordActivity.this, "请选择商品生产企业", Toast.LENGTH_SHORT).show();
            } else if (food_sc_scs_record_edt_10.getText().toString().length() == 0) {
                Toast.makeText(SC_SPYLRecordActivity.this, "请输入商品产地", Toast.LENGTH_SHORT).show();
            } else {
                String url = SystemConfig.URL.SC_GetSaveMaterialinfo;
                RequestParams params = new RequestParams(url);
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

                // When EVN is 8, the second-level material tag is sent under ncovtype, or an empty
                // string if it has no tag.
                if (SystemConfig.EVN == 8 && !StringUtils.isEmpty(food_sc_sp_record_tv_type.getText().toString())) {
                    params.addBodyParameter("ncovtype", food_sc_sp_record_tv_type_2.getTag() != null ? food_sc_sp_record_tv_type_2.getTag().toString() : "");

                }

                params.addBodyParameter("mdsename", food_sc_scs_record_edt_1.getText().toString());
                params.addBodyParameter("barcode", food_sc_sp_record_tv_bar.getText().toString());
                params.addBodyParameter("typespf", food_sc_scs_record_edt_2.getText().toString());//商品规格
                params.addBodyParameter("unit", food_sc_scs_record_edt_3.getTag().toString());//商品单位
                params.addBodyParameter("savedate", food_sc_scs_record_edt_4.getText().toString());//商品保质期
                params.addBodyParameter("brand", food_sc_scs_record_edt_5.getText().toString());//商品品牌
                params.addBodyParameter("proadd", food_sc_scs_record_edt_10.getText().toString());
                // When EVN is 6, the top-level and second-level material tags are sent as spfwdl
                // and spfwzl. A checked no-barcode box sends ncovtype 1 with the two commodity
                // tags, and an unchecked one sends ncovtype 0 with blank ncovdl and ncovzl. Other
                // EVN values send only spfwdl.
                if (SystemConfig.EVN == 6) {
                    params.addBodyParameter("spfwdl", food_sc_sp_record_tv_type.getTag().toString());

                    if (food_sc_sp_record_tv_type_2.getTag() != null) {
                        params.addBodyParameter("spfwzl", food_sc_sp_record_tv_type_2.getTag().toString());
                    } else {
                        params.addBodyParameter("spfwzl", "");
                    }

                    // 是否是无码商品
                    if (food_sc_sp_bhsqc_type.isChecked()) {
                        params.addBodyParameter("ncovtype", "1");

                        if (food_sc_shangp_record_tv_type.getTag() != null) {
                            params.addBodyParameter("ncovdl", food_sc_shangp_record_tv_type.getTag().toString());
                        } else {
                            params.addBodyParameter("ncovdl", "");
                        }
                        if (food_sc_shangp_record_tv_type_2.getTag() != null) {
                            params.addBodyParameter("ncovzl", food_sc_shangp_record_tv_type_2.getTag().toString());
                        } else {
                            params.addBodyParameter("ncovzl", "");
                        }
                    } else {
                        params.addBodyParameter("ncovtype", "0");
                        params.addBodyParameter("ncovdl", "");
                        params.addBodyParameter("ncovzl", "");
                    }

                } else {
                    params.addBodyParameter("spfwdl", food_sc_sp_record_tv_type.getTag().toString());

                }
                try {
                    // proenter is added before the tag is read. If the manufacturer field has no
                    // tag, toString throws, the catch logs it, and the request goes out with
                    // proenter but without proenterid.
                    params.addBodyParameter("proenter", food_sc_scs_record_edt_9.getText().toString());
                    params.addBodyParameter("proenterid", food_sc_scs_record_edt_9.getTag().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Slots 1 to 4 map to the key prefixes bus, lic, ogc and geo. All four are sent
                // however many slots the chosen type shows, so a hidden slot contributes whatever
                // its fields hold: empty text unless an earlier type choice or a manufacturer
                // detail filled it.
                params.addBodyParameter("buslicno", ((EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
                params.addBodyParameter("buslicexpiry", food_sc_scs_sp_tv_time_1.getText().toString());
                params.addBodyParameter("buspicpath", picPath1);

                params.addBodyParameter("liclicno", ((EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
                params.addBodyParameter("liclicexpiry", food_sc_scs_sp_tv_time_2.getText().toString());
                params.addBodyParameter("licpicpath", picPath2);

                params.addBodyParameter("ogclicno", ((EditText) picView3.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
                params.addBodyParameter("ogclicexpiry", food_sc_scs_sp_tv_time_3.getText().toString());
                params.addBodyParameter("ogcpicpath", picPath3);


                params.addBodyParameter("geolicno", ((EditText) picView4.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
                params.addBodyParameter("geolicexpiry", food_sc_scs_sp_tv_time_4.getText().toString());
                params.addBodyParameter("geopicpath", picPath4);


                LogUtil.e("url", url);
                LogUtil.e("param", params.toString());
                progressDialog.setMessage("正在提交数据，请稍候");
                progressDialog.show();
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        progressDialog.cancel();
                        try {
                            BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                            // A true terminal-exist flag means the save succeeded: the server
                            // message is shown and the screen closes. Otherwise the message is
                            // shown and the form stays open for correction.
                            if (baseEntity != null && baseEntity.isTerminalExistFlag()) {
                                Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                                finish();

                            } else {
                                Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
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
    }

    private void getSPTyleData(final boolean isSmall, String dvalue) {

        String url;
        // Only EVN 6 or 8 issues a request. The inner repeat of the same check means dvalue is
        // always sent, empty on the first call and a parent code afterwards. For any other EVN
        // value, no request is made, so spTypeDialog stays null and the type field stays empty.
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            url = SystemConfig.URL.getShangpDictInfo;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("dtype", "ME_MATTYPE");
            if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                params.addBodyParameter("dvalue", dvalue);
            }
            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {

                        // isSmall routes the reply: true fills the sub-type dialog, false fills
                        // the top-level dialog. A sub-type reply with no data hides the sub-type
                        // row and clears its text and tag, so addData then sends an empty spfwzl.
                        // A top-level reply with no data clears the type field instead.
                        if (isSmall) {
                            spTypeSmallEntity = JSONHelper.getObject(result, LT_SPTypeEntity.class);
                            if (spTypeSmallEntity != null && spTypeSmallEntity.getData() != null) {
                                ycl_yllx_layout_2.setVisibility(View.VISIBLE);
                                bindSPTypeSmall();
                            } else {
                                ycl_yllx_layout_2.setVisibility(View.GONE);
                                food_sc_sp_record_tv_type_2.setText("");
                                food_sc_sp_record_tv_type_2.setTag("");
                            }
                        } else {
                            spTypeEntity = JSONHelper.getObject(result, LT_SPTypeEntity.class);
                            if (spTypeEntity != null && spTypeEntity.getData() != null) {
                                bindSPType();
                            } else {
                                food_sc_sp_record_tv_type.setText("");
                                food_sc_sp_record_tv_type.setTag("");

                            }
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
        } else {
            url = SystemConfig.URL.getDictInfo;

        }


    }

    private void getShangPType(final String type, final String dvalue) {

        String url;
        // Requests the dictionary named by type. An empty dvalue omits that field, and the reply
        // fills the first-level dialog; a parent code fills the second-level dialog instead.
        // Unlike the other requests here, userkey travels in an Authorization header rather than
        // in the body.
        url = SystemConfig.URL.getShangpDictInfo;
        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);
        if (!dvalue.equals("")) {
            params.addBodyParameter("dvalue", dvalue);
        }

        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", "获取商品类别" + dvalue);
                LogUtil.e("json", "获取商品类别" + result);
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


    private void getUnitData() {
        // Units come from the SP_UNIT dictionary at getDictInfo for every EVN value, unlike the
        // material types. A failed request leaves spUnitDialog null and the unit field blank.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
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

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Formats the picked date as yyyy-MM-dd and writes it into the expiry text of the slot
            // in choseTag, with any value other than 1, 2 or 3 going to slot 4. A date of the
            // seventh of March comes out as its four-digit year followed by -03-07.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(simpleDateFormat);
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
    };
    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (spTypeDialog != null) {
                spTypeDialog.show();
            }
        }
    };

    private View.OnClickListener showSPTypeSmallClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (spTypeSmallDialog != null) {
                spTypeSmallDialog.show();
            }
        }
    };


    // 显示商品一级类型
    private View.OnClickListener showShangPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shangpTypeDialog != null) {
                shangpTypeDialog.show();
            }
        }
    };

    // 显示商品二级类型
    private View.OnClickListener showShangPXTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shangpXTypeDialog != null) {
                shangpXTypeDialog.show();
            }
        }
    };

    /**
     * 点击事件
     */
    private View.OnClickListener showTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // choseTag must be set before the dialog opens, because dateSelectClickListener reads
            // it only when the user confirms.
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            datePickerDialog.show();
        }
    };

    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // choseTag is set before the picker starts, because onActivityResult and addPicView
            // read it when the picked images come back.
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            choseItemsByPic();
        }
    };

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Handles only Enter, which matches both key-down and key-up events. A barcode field
            // shorter than two characters shows a toast; otherwise the soft keyboard is hidden,
            // and no search is started here. It returns false so the field still receives the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_sp_record_tv_bar.getText().toString().length() < 2) {
                    Toast.makeText(SC_SPYLRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Starts the scanner with from set to SC_SPYL but asks for no result; a scanned code
            // reaches this screen only through CodeReceiver.
            Intent intent = new Intent(SC_SPYLRecordActivity.this, CaptureActivity.class);
            intent.putExtra("from", "SC_SPYL");
            startActivity(intent);
        }
    };

    /**
     * Guard that allows one page request at a time. It is set just before onLoadMore and cleared
     * in addListData's onSuccess and onError, so a scroll to the bottom while a page is loading is
     * ignored.
     */
    private boolean isLoadMore = false;
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Direction of the most recent onScrolled call: true only for a positive dy, meaning the
        // list moved toward its end.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                //  判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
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
                //大于0表示，正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows a pull only when PtrDefaultHandler reports the content is at its top, so
            // dragging down in the middle of the list scrolls instead of refreshing.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the failure layout before retrying; getSCSListData's onError shows it again if
            // the retry also fails.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    /**
     * Both handlers are created on the activity's thread and react only to what equal to 1, which
     * is the only value setOnRefresh and onLoadMore send.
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

    public void setOnRefresh() {
        // Waits 100 ms, then sends what 1 to handlerRefresh, whose handleMessage calls
        // getSCSListData. The reload therefore starts one message hop after the delay.
        handlerRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerRefresh.sendMessage(message);
            }
        }, 100);
    }

    public void onLoadMore() {
        // Same two-step path as setOnRefresh, ending in addListData through handlerLoadMore.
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
     * Page last requested from the manufacturer list. getSCSListData resets it to 1, and
     * addListData moves it forward or back.
     */
    private int page = 1;

    private void getSCSListData() {
        // Always restarts at page 1 with 10 rows, and the reply replaces SCSListEntity entirely
        // before rebinding. On error, the failure layout is shown for tap-to-retry. onFinished
        // ends the pull-to-refresh animation whether the request succeeded or failed.
        page = 1;
        String url = SystemConfig.URL.SC_GetMeManufacturer;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SCSListEntity = JSONHelper.getObject(result, SC_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_SPYLRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();

            }
        });
    }


    private void addListData() {
        // Moves to the next page before asking for it. Items are appended to SCSListEntity's list,
        // then the adapter is notified. An empty page only shows a toast and keeps the new page
        // number. A parse failure or request error steps back one page: at page 3, a failed
        // request goes 3 to 4 and back to 3, so the next load asks for page 4 again.
        page++;
        String url = SystemConfig.URL.SC_GetMeManufacturer;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SC_SCSListEntity entity = JSONHelper.getObject(result, SC_SCSListEntity.class);
                try {
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_SPYLRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_SPYLRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_SPYLRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                // onCache returns false, so a cached reply is not accepted in place of the network
                // reply.
                if (SystemUtils.checkNet(SC_SPYLRecordActivity.this, SC_SPYLRecordActivity.this)) {

                }
                return false;
            }
        });
    }

    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            // The clicked index refers to SCSListEntity's list, which is the list the adapter was
            // built from and the one addListData appends to.
            getSCSData(SCSListEntity.getListObject().get(index).getId() + "");
        }
    };

    /**
     * 生产企业数据
     *
     * @param scsid
     */
    private void getSCSData(String scsid) {
        // Loads the chosen manufacturer's details with its id. bindSCSView then fills the photo
        // slots from its licence records. The manufacturer name field is not touched here.
        String url = SystemConfig.URL.SC_getMeEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", scsid);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    scsRecordEntity = JSONHelper.getObject(result, SC_SCSRecordEntity.class);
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

    private void bindSCSView() {
        // Routes each licence record by lictype. Types 1, 16 and 7 go to slot 2; 5 and 15 go to
        // slot 1; 17 goes to slot 3; 18 goes to slot 4. Types 2, 3, 4, 6 and any type not named
        // are skipped. When two records map to the same slot, the later one in the list wins.
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
            if (scsRecordEntity.getData().get(i).getLictype().equals("1") || scsRecordEntity.getData().get(i).getLictype().equals("16") || scsRecordEntity.getData().get(i).getLictype().equals("7")) {

                // The stored path is the StringTool.subImageUrl form of picpath, which is what
                // addData submits. The preview is bound from the full picpath.
                picPath2 = StringTool.subImageUrl(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_2, scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_2.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());

            } else if (scsRecordEntity.getData().get(i).getLictype().equals("2") || scsRecordEntity.getData().get(i).getLictype().equals("3") || scsRecordEntity.getData().get(i).getLictype().equals("4")) {
                continue;
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("5") || scsRecordEntity.getData().get(i).getLictype().equals("15")) {

                picPath1 = StringTool.subImageUrl(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_1, scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_1.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());

            } else if (scsRecordEntity.getData().get(i).getLictype().equals("6")) {
                continue;
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("17")) {


                picPath3 = StringTool.subImageUrl(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_3, scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_3.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText) picView3.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());


            } else if (scsRecordEntity.getData().get(i).getLictype().equals("18")) {


                picPath4 = StringTool.subImageUrl(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_4, scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_4.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText) picView4.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());


            }
        }
    }

    private String imageUrlDelHttp(String url) {
        // Reduces a value starting with http to its last path segment and keeps the leading slash,
        // since the substring starts at lastIndexOf("/"); for a last segment pic.jpg, the result
        // is /pic.jpg. Any other value is returned unchanged.
        String imageurl;
        if (url.startsWith("http")) {
            imageurl = url.substring(url.lastIndexOf("/"), url.length());
        } else {
            imageurl = url;
        }

        return imageurl;
    }


    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // Writes the scanned result extra into the barcode field. For EVN 6 or 8, it also
            // looks the code up at once, the same as pressing the query button.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode.sc_spyl")) {
                String code = intent.getStringExtra("result");
                food_sc_sp_record_tv_bar.setText(code);

                if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
                    getSPDetailData(code);
                }


            }
        }
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that from stopping super.onDestroy.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 获取商品备案信息
     *
     * @param barcode
     */
    private void getSPDetailData(String barcode) {

        // An empty barcode only shows a toast. Otherwise the keyboard is hidden and the lookup is
        // posted: EVN 8 uses the GetMeFoodDataInfo_NX endpoint and also sends the top-level
        // material tag as spfwdl when a type is shown.
        if (StringUtils.isEmpty(barcode)) {
            Toast.makeText(SC_SPYLRecordActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else {
            // 隐藏软键盘
            hideSoftInput(this);

            String url = SystemConfig.URL.GetMeFoodDataInfo;
            if (SystemConfig.EVN == 8) {
                url = SystemConfig.URL.GetMeFoodDataInfo_NX;

            }

            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("barcode", barcode);
            if (SystemConfig.EVN == 8 && !StringUtils.isEmpty(food_sc_sp_record_tv_type.getText().toString())) {
                params.addBodyParameter("spfwdl", food_sc_sp_record_tv_type.getTag() != null ? food_sc_sp_record_tv_type.getTag().toString() : "");

            }

            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        // When EVN is 8, the reply's message is only shown, and an unsuccessful
                        // lookup also clears the barcode field. For other EVN values, a found
                        // record with list data fills the form through bindJson, and anything else
                        // shows the server's error message.
                        if (SystemConfig.EVN == 8) {
                            spInfoEntity = JSONHelper.getObject(result, SPInfoEntity.class);
                            if (spInfoEntity != null && spInfoEntity.isSuccess()) {
                                Toast.makeText(getApplicationContext(), spInfoEntity.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                food_sc_sp_record_tv_bar.setText("");
                                Toast.makeText(getApplicationContext(), spInfoEntity.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            spInfoEntity = JSONHelper.getObject(result, SPInfoEntity.class);
                            if (spInfoEntity.isTerminalExistFlag() && spInfoEntity.getListObject() != null) {
                                bindJson();
                            } else {
                                Toast.makeText(getApplicationContext(), spInfoEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                            }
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


    private void bindJson() {

        // Copies only the name, spec and manufacturer name from the lookup. The manufacturer tag,
        // unit, shelf life and photo slots keep their current values.
        food_sc_scs_record_edt_1.setText(spInfoEntity.getListObject().getMdsename());
        food_sc_scs_record_edt_2.setText(spInfoEntity.getListObject().getTypespf());
        food_sc_scs_record_edt_9.setText(spInfoEntity.getListObject().getProenter());
    }

    /**
     * 无码申请：用三位自定义编码获取条形码
     */
    private void getNoBarcode() {

        // Checks the first-level commodity type, then the second level, then the custom code. The
        // code must be exactly three characters, and only its length is checked: "A1" is rejected
        // while "A12" passes.
        if (food_sc_shangp_record_tv_type.getText().length() == 0) {
            showCustomDialog(this, "请选择水产、禽、畜类型！");
        } else if (food_sc_shangp_record_tv_type_2.getText().length() == 0) {
            showCustomDialog(this, "请选择水产、禽、畜子类类型！");
        } else if (food_sc_sp_record_tv_bar.getText().length() == 0) {
            showCustomDialog(this, "请输入三位数的自定义编码！");
        } else if (food_sc_sp_record_tv_bar.getText().length() != 3) {

            showCustomDialog(this, "请输入三位数的自定义编码！");
        } else {

            // 隐藏软键盘
            hideSoftInput(this);

            String url = SystemConfig.URL.GET_NO_BARCODE;

            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            // spfwdl here is the first-level commodity tag, not the material type tag that addData
            // sends under the same key.
            params.addBodyParameter("spfwdl", food_sc_shangp_record_tv_type.getTag().toString());
            params.addBodyParameter("mycode", food_sc_sp_record_tv_bar.getText().toString());
            LogUtil.e("params", params.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        NoBarcodeEntity noBarcodeEntity = JSONHelper.getObject(result, NoBarcodeEntity.class);
                        // The returned code replaces the three-character entry in the barcode
                        // field, so a later addData submits it as barcode. A null list, a parse
                        // exception or a request error clears the field and shows a dialog, and
                        // the user must type a new code.
                        if (noBarcodeEntity != null && noBarcodeEntity.getListObject() != null) {
                            food_sc_sp_record_tv_bar.setText(noBarcodeEntity.getListObject());
                        } else {
                            food_sc_sp_record_tv_bar.setText("");
                            showCustomDialog(SC_SPYLRecordActivity.this, "自定义编码已经存在,请重新输入");

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                        food_sc_sp_record_tv_bar.setText("");
                        showCustomDialog(SC_SPYLRecordActivity.this, "查询失败！");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    food_sc_sp_record_tv_bar.setText("");
                    showCustomDialog(SC_SPYLRecordActivity.this, "查询失败了！");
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
