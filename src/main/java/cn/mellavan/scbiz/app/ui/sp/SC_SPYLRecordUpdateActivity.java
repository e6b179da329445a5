/*
 * Edits an existing raw-material record through an Android screen. onCreate registers a receiver
 * for scanned codes and injects the views. It then fires three independent requests: the
 * material-type dictionary, the unit dictionary and page 1 of the supplier list. When the type
 * dictionary arrives, it sets up the type panels and then requests the record detail by the "id"
 * extra; that detail fills the form, and it uses the unit and supplier results only if they have
 * already arrived. Four inflated licence panels share the choseTag field: tapping a panel's date
 * or image sets it, and the date dialog or the image-picker result then writes into that panel.
 * addData posts the form and all four panels' id, number, expiry and uploaded path to the update
 * endpoint.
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
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPTypeEntity;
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
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The scan receiver is registered in onCreate before any view exists and is removed in onDestroy,
 * so scanned codes can arrive at any point while the screen is alive.
 */
@SuppressLint("NonConstantResourceId")
public class SC_SPYLRecordUpdateActivity extends CustomActivity {
    /**
     * One dialog is shared by the upload, submit and supplier-detail requests; getSCSData replaces
     * it with a fresh instance before showing it.
     */
    private ProgressDialog progressDialog;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_scs_record_edt_1)
    private EditText food_sc_scs_record_edt_1;//商品名称
    @ViewInject(R.id.food_sc_scs_record_edt_2)
    private EditText food_sc_scs_record_edt_2;//商品类别
    @ViewInject(R.id.food_sc_scs_record_edt_3)
    private TextView food_sc_scs_record_edt_3;//单位
    @ViewInject(R.id.food_sc_scs_record_edt_4)
    private EditText food_sc_scs_record_edt_4;//保质期（天）
    @ViewInject(R.id.food_sc_scs_record_edt_5)
    private EditText food_sc_scs_record_edt_5;//品牌
    @ViewInject(R.id.food_sc_scs_record_edt_6)
    private EditText food_sc_scs_record_edt_6;
    @ViewInject(R.id.food_sc_scs_record_edt_10)
    private EditText food_sc_scs_record_edt_10;//生产地址
    @ViewInject(R.id.food_sc_scs_record_edt_9)
    private TextView food_sc_scs_record_edt_9;//供货商
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;//条形码
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    @ViewInject(R.id.food_sc_sp_record_tv_bar)
    private EditText food_sc_sp_record_tv_bar;
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    @ViewInject(R.id.food_sc_sp_record_tv_type)
    private TextView food_sc_sp_record_tv_type;
    /**
     * These panel views are not injected; createPicView fills them from four inflated copies of
     * one layout, so they stay null until initView reaches that call.
     */
    private TextView food_sc_scs_sp_tv_time_1;
    private TextView food_sc_scs_sp_tv_time_2;
    private TextView food_sc_scs_sp_tv_time_3;
    private TextView food_sc_scs_sp_tv_time_4;
    private ImageView food_sc_scs_sp_img_pic_1;
    private ImageView food_sc_scs_sp_img_pic_2;
    private ImageView food_sc_scs_sp_img_pic_3;
    private ImageView food_sc_scs_sp_img_pic_4;
    /**
     * Server-side image paths per panel, taken either from an upload response's msg or from
     * StringTool.subImageUrl of a loaded licence path; addData sends them as buspicpath,
     * licpicpath, ogcpicpath and geopicpath in panel order 1 to 4.
     */
    private String picPath1 = "";
    private String picPath2 = "";
    private String picPath3 = "";
    private String picPath4 = "";
    /**
     * Licence record ids per panel, set only by bindSPDetail and sent as busid, licid, ogcid and
     * geoid; a panel with no matching licence keeps the empty string.
     */
    private String picid1 = "";
    private String picid2 = "";
    private String picid3 = "";
    private String picid4 = "";
    private TextView food_sc_common_pic_upload_layout_title_1;
    private TextView food_sc_common_pic_upload_layout_title_2;
    private TextView food_sc_common_pic_upload_layout_title_3;
    private TextView food_sc_common_pic_upload_layout_title_4;
    /**
     * Panel selector shared by the date and image listeners: 1, 2 and 3 pick those panels, and any
     * other value, including the initial 0, falls to panel 4 in dateSelectClickListener, uploadPic
     * and addPicView.
     */
    private int choseTag = 0;
    private SC_SPYLDetailEntity spDetailEntity;
    private C_SPUnitEntity spUnitEntity;
    /**
     * Null until the unit dictionary loads, so tapping the unit field does nothing before then.
     */
    private AlertDialog.Builder spUnitDialog;
    /**
     * Panel views 1 to 4 map to the bus*, lic*, ogc* and geo* parameter groups in addData;
     * bindSPType(String) decides which of them are attached to the screen.
     */
    private View picView1;
    private View picView2;
    private View picView3;
    private View picView4;
    private AlertDialog.Builder spTypeDialog;
    @ViewInject(R.id.food_sc_sp_select_layout_1)
    private LinearLayout food_sc_sp_select_layout_1;
    @ViewInject(R.id.food_sc_sp_select_layout_2)
    private LinearLayout food_sc_sp_select_layout_2;
    /**
     * Number and expiry labels from panels 1 and 2 only, passed to StringTool.updateLabelTextView
     * once the type dictionary has loaded.
     */
    TextView zjh_tv1;
    TextView zjh_tv2;
    TextView yxq_tv1;
    TextView yxq_tv2;

    private LT_SPTypeEntity spTypeEntity;
    @ViewInject(R.id.iv_qr_code)
    private ImageView iv_qr_code;
    private Intent intent;
    private SC_SCSListEntity SCSListEntity;
    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * Record id read from the "id" extra; it is sent both to the detail request and as the id of
     * the update.
     */
    private String id = "";
    private int checkTag = 3;
    /**
     * Validation and submission happen in addData; this listener only forwards the tap.
     */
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
    /**
     * Writes the picked date as yyyy-MM-dd into the time field of the panel chosen by choseTag;
     * for example, tapping panel 2's time field sets choseTag to 2, so "2050-12-30" lands in
     * food_sc_scs_sp_tv_time_2.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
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
    private View.OnClickListener showTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the string "1" to "4" set in createPicView; parsing it tells this single
            // shared listener which panel was tapped.
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            datePickerDialog.show();
        }
    };
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Records the panel before opening the picker, because onActivityResult has no other
            // way to know which panel the chosen images belong to.
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            choseItemsByPic();
        }
    };
    /**
     * Returning false leaves the key to the EditText's normal handling. A query shorter than 2
     * characters only shows a toast.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_SPYLRecordUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    // The key only hides the soft keyboard; the typed code stays in the field and
                    // is read later by addData.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SC_SPYLRecordUpdateActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
    /**
     * The scanner is started without expecting a result; a scanned code comes back as a broadcast
     * that CodeReceiver writes into both barcode fields.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_SPYLRecordUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    private CodeReceiver codeReceiver;
    /**
     * Guards against overlapping page loads; it is set before onLoadMore and cleared in both the
     * success and error paths of addListData.
     */
    private boolean isLoadMore = false;//是否正在加载更多中
    private SC_SP_SCSListAdapter adapter;
    /**
     * Load-more fires only when scrolling stops with the last item fully visible and the last
     * scroll moved downward; for example, with 10 items, the last completely visible position 9
     * equals 10 - 1, so a downward fling that stops there requests the next page.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    // 加载更多功能的代码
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
            // Any upward or purely horizontal scroll (dy <= 0) clears the flag, so stopping at the
            // bottom after scrolling up does not trigger a load.
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };
    /**
     * Pull-to-refresh is allowed only while the list content is scrolled to its top; starting a
     * refresh reloads the supplier list from page 1.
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
     * The failure overlay doubles as a retry button: it hides itself and reloads page 1.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };
    /**
     * Created as a field during activity construction, so it runs on the main thread; message 1
     * reloads the first supplier page.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getSCSListData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message 1 appends the next supplier page; other message codes are ignored.
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Current supplier page: getSCSListData resets it to 1, addListData increments it before
     * requesting, and a failed load decrements it again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_spyl_record);
        // The receiver is registered before the views are set up, so a scan broadcast can arrive
        // before initView has run; the receiver then needs the injected fields.
        codeIF();
        initView();
    }

    private void initView() {
        // Injection must run first, because every annotated field used below is null until it
        // does.
        x.view().inject(this);
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("原料备案");
        Calendar calendar = Calendar.getInstance();
        // The dialog is created here before the listeners that call it can fire; it is bounded by
        // the given date range and opens on today's date.
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // The refresh header stays visible while a refresh is running, and refreshComplete in
        // getSCSListData's onFinished hides it.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        iv_qr_code.setOnClickListener(showQRClickListener);
        food_sc_scs_record_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spUnitDialog != null) {
                    spUnitDialog.show();
                }
            }
        });
        // Created before any request is sent, because the upload, submit and detail callbacks all
        // call progressDialog.
        setProgressDialog();
        StringTool.updateLabelTextView(this, R.id.ycl_txm_tv, R.id.ycl_yllx_tv, R.id.ycl_ylmc_tv,
                R.id.ycl_gg_tv, R.id.ycl_dw_tv, R.id.ycl_bzq_tv, R.id.ycl_scqy_tv, R.id.ycl_scd_tv);
        // The supplier list starts hidden and opens only when the supplier field is tapped, which
        // bindSCSListView wires up.
        food_sc_sp_record_layout_list.setVisibility(View.GONE);
        // The panels must exist before the requests below, because bindSPType attaches them and
        // bindSPDetail writes into them.
        createPicView();
        // The three requests run in parallel with no fixed finishing order; only the detail
        // request is chained, and it starts from the type callback.
        getSPTyleData();
        getUnitData();
        getSCSListData();
    }

    /**
     * Fills the form from the loaded material detail. It reads spTypeEntity, which must already be
     * loaded; the unit and supplier matches are skipped while spUnitEntity or SCSListEntity has not
     * loaded. Any other null or short list throws, and the caller's catch stops the binding part
     * way.
     */
    private void bindSPDetail() {
        food_sc_scs_record_edt_1.setText(spDetailEntity.getListObject().getMdsename());
        food_sc_scs_record_edt_2.setText(spDetailEntity.getListObject().getTypespf());
        food_sc_scs_record_edt_9.setText(spDetailEntity.getListObject().getProenter());
        food_sc_sp_record_tv_bar.setText(spDetailEntity.getListObject().getBarcode());
        // Name and barcode are locked after loading, so an update cannot change what identifies
        // the record; the scan icon is hidden for the same reason.
        food_sc_scs_record_edt_1.setEnabled(false);
        food_sc_sp_record_tv_bar.setEnabled(false);
        iv_qr_code.setVisibility(View.GONE);
        food_sc_scs_record_edt_4.setText(spDetailEntity.getListObject().getSavedate());
        food_sc_scs_record_edt_5.setText(spDetailEntity.getListObject().getBrand());
        food_sc_scs_record_edt_10.setText(spDetailEntity.getListObject().getProadd());
        food_sc_scs_record_edt_code.setText(spDetailEntity.getListObject().getBarcode());
        // The type is matched by display name against spfwdl; on a match the view tag gets the
        // dictionary value that addData sends, and the panels are rebuilt for that type. With no
        // match, the first type from bindSPType() stays.
        for (int i = 0; i < spTypeEntity.getData().size(); i++) {
            if (spTypeEntity.getData().get(i).getDname().equals(spDetailEntity.getListObject().getSpfwdl())) {
                food_sc_sp_record_tv_type.setText(spTypeEntity.getData().get(i).getDname());
                food_sc_sp_record_tv_type.setTag(spTypeEntity.getData().get(i).getDvalue());
                bindSPType(spTypeEntity.getData().get(i).getDvalue());
            }
        }
        // The unit is matched by display name, and its dictionary value goes into the tag that
        // addData sends as unit; the check for a null spUnitEntity is inside the loop condition,
        // so the loop is skipped if units have not loaded.
        for (int i = 0; spUnitEntity != null && i < spUnitEntity.getData().size(); i++) {
            if (spUnitEntity.getData().get(i).getDname().equals(spDetailEntity.getListObject().getUnit())) {
                food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(i).getDname());
                food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(i).getDvalue());
            }
        }
        // The supplier is matched by regno; on a match the tag is set to that regno, which addData
        // sends as proenterid. With no match, the text from proenter stays and the tag is left
        // unset.
        for (int i = 0; SCSListEntity != null && i < SCSListEntity.getListObject().size(); i++) {
            if (SCSListEntity.getListObject().get(i).getRegno().equals(spDetailEntity.getListObject().getRegno())) {
                food_sc_scs_record_edt_9.setText(SCSListEntity.getListObject().get(i).getEntname());
                food_sc_scs_record_edt_9.setTag(spDetailEntity.getListObject().getRegno());
            }
        }
        // Each licence is routed by lictype code: "1", "16" and "7" go to panel 2, "5" and "15" to
        // panel 1, "17" to panel 3 and "18" to panel 4. Code "6" and any unknown code are skipped,
        // and a later licence with the same slot overwrites an earlier one.
        for (int i = 0; i < spDetailEntity.getData().size(); i++) {
            if (spDetailEntity.getData().get(i).getLictype().equals("1") ||
                    spDetailEntity.getData().get(i).getLictype().equals("16") ||
                    spDetailEntity.getData().get(i).getLictype().equals("7")) {
                // The panel keeps the path shortened by subImageUrl for resubmission, while the
                // image view below loads the full path returned by the server.
                picPath2 = StringTool.subImageUrl(spDetailEntity.getData().get(i).getPicpath());
                picid2 = spDetailEntity.getData().get(i).getId() + "";
                x.image().bind(food_sc_scs_sp_img_pic_2, spDetailEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_2.setText(spDetailEntity.getData().get(i).getLicexpiry());
                ((EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(spDetailEntity.getData().get(i).getLicno());
            } else if (spDetailEntity.getData().get(i).getLictype().equals("5") ||
                    spDetailEntity.getData().get(i).getLictype().equals("15")) {
                picPath1 = StringTool.subImageUrl(spDetailEntity.getData().get(i).getPicpath());
                picid1 = spDetailEntity.getData().get(i).getId() + "";
                x.image().bind(food_sc_scs_sp_img_pic_1, spDetailEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_1.setText(spDetailEntity.getData().get(i).getLicexpiry());
                ((EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(spDetailEntity.getData().get(i).getLicno());
            } else if (spDetailEntity.getData().get(i).getLictype().equals("6")) {
                // 此类证照没有对应的图片栏
            } else if (spDetailEntity.getData().get(i).getLictype().equals("17")) {
                picPath3 = StringTool.subImageUrl(spDetailEntity.getData().get(i).getPicpath());
                picid3 = spDetailEntity.getData().get(i).getId() + "";
                x.image().bind(food_sc_scs_sp_img_pic_3, spDetailEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_3.setText(spDetailEntity.getData().get(i).getLicexpiry());
                ((EditText) picView3.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(spDetailEntity.getData().get(i).getLicno());
            } else if (spDetailEntity.getData().get(i).getLictype().equals("18")) {
                picPath4 = StringTool.subImageUrl(spDetailEntity.getData().get(i).getPicpath());
                picid4 = spDetailEntity.getData().get(i).getId() + "";
                x.image().bind(food_sc_scs_sp_img_pic_4, spDetailEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_4.setText(spDetailEntity.getData().get(i).getLicexpiry());
                ((EditText) picView4.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(spDetailEntity.getData().get(i).getLicno());
            }
        }
    }

    /**
     * The adapter is created only when the page has rows, while the close and open listeners are
     * attached whenever a list object was parsed, even an empty one.
     */
    private void bindSCSListView() {
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new SC_SP_SCSListAdapter(SC_SPYLRecordUpdateActivity.this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            //商品信息关闭图标
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });

            //供货商图标点击事件
            food_sc_scs_record_edt_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Copies the tapped supplier's licences into the panels using the same lictype-to-panel
     * routing as bindSPDetail, with codes "2", "3", "4" and "6" skipped. Only picture paths,
     * expiry dates and numbers change; picid values from the loaded record stay as they were.
     */
    private void bindSCSView() {
        for (int i = 0; i < scsRecordEntity.getData().size(); i++) {
            if (scsRecordEntity.getData().get(i).getLictype().equals("1") ||
                    scsRecordEntity.getData().get(i).getLictype().equals("16") ||
                    scsRecordEntity.getData().get(i).getLictype().equals("7")) {
                picPath2 = StringTool.subImageUrl(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_2, scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_2.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("2") ||
                    scsRecordEntity.getData().get(i).getLictype().equals("3") ||
                    scsRecordEntity.getData().get(i).getLictype().equals("4")) {
                // 此类证照没有对应的图片栏
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("5") ||
                    scsRecordEntity.getData().get(i).getLictype().equals("15")) {
                picPath1 = StringTool.subImageUrl(scsRecordEntity.getData().get(i).getPicpath());
                x.image().bind(food_sc_scs_sp_img_pic_1, scsRecordEntity.getData().get(i).getPicpath());
                food_sc_scs_sp_tv_time_1.setText(scsRecordEntity.getData().get(i).getLicexpiry());
                ((EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());
            } else if (scsRecordEntity.getData().get(i).getLictype().equals("6")) {
                // 此类证照没有对应的图片栏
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

    /**
     * The index comes from the adapter and is used directly against SCSListEntity's list, which
     * addListData extends in place, so rows added by load-more map to the right supplier.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            getSCSData(SCSListEntity.getListObject().get(index).getId() + "");
        }
    };

    /**
     * Builds the unit chooser from the dictionary names and presets the first unit in the field;
     * an empty list makes get(0) throw, which getUnitData's catch absorbs, leaving spUnitDialog
     * null.
     */
    private void bindUnitView() {
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        // Selecting an item writes both the display name and the dictionary value; addData sends
        // the value from the tag, not the text.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(0).getDvalue());
    }

    /**
     * Rebuilds the panel area for a type value. Most values show panels 1 and 2; "4001000" shows
     * only panel 1 with its own title; "5000000", "10000000", "5001000" and "9000000" show all
     * four with titles 5 to 8. Hidden panels keep their values and are still submitted.
     */
    private void bindSPType(String typevalue) {
        // Clearing first is required because a View can have only one parent; adding a panel that
        // is still attached would throw IllegalStateException.
        food_sc_sp_select_layout_2.removeAllViews();
        if (typevalue.equals("1000000") ||
                typevalue.equals("4000000") ||
                typevalue.equals("6000000") ||
                typevalue.equals("8000000")) {
            food_sc_sp_select_layout_2.addView(picView1);
            food_sc_sp_select_layout_2.addView(picView2);
            food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
            food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
        } else if (typevalue.equals("2000000") ||
                typevalue.equals("3001000") ||
                typevalue.equals("7000000")) {
            food_sc_sp_select_layout_2.addView(picView1);
            food_sc_sp_select_layout_2.addView(picView2);
            food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
            food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
        } else if (typevalue.equals("4001000")) {
            food_sc_sp_select_layout_2.addView(picView1);
            food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_3));
        } else if (typevalue.equals("5000000") ||
                typevalue.equals("10000000") ||
                typevalue.equals("5001000") ||
                typevalue.equals("9000000")) {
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
        StringTool.updateLabelTextView(this, food_sc_common_pic_upload_layout_title_1, food_sc_common_pic_upload_layout_title_2,
                food_sc_common_pic_upload_layout_title_3, food_sc_common_pic_upload_layout_title_4);
    }

    /**
     * Runs when the type dictionary arrives: it presets the first type, shows panels 1 and 2, and
     * only then requests the record detail, which guarantees spTypeEntity is loaded before
     * bindSPDetail reads it. An empty list makes get(0) throw, and the caller's catch then skips
     * the detail request.
     */
    private void bindSPType() {
        String[] type = new String[spTypeEntity.getData().size()];
        for (int i = 0; i < spTypeEntity.getData().size(); i++) {
            type[i] = spTypeEntity.getData().get(i).getDname();
        }
        spTypeDialog = new AlertDialog.Builder(this);
        food_sc_sp_record_tv_type.setText(spTypeEntity.getData().get(0).getDname());
        food_sc_sp_record_tv_type.setTag(spTypeEntity.getData().get(0).getDvalue());
        food_sc_sp_select_layout_1.setVisibility(View.VISIBLE);
        food_sc_sp_select_layout_2.addView(picView1);
        food_sc_sp_select_layout_2.addView(picView2);
        food_sc_common_pic_upload_layout_title_1.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1));
        food_sc_common_pic_upload_layout_title_2.setText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2));
        StringTool.updateLabelTextView(this, zjh_tv1, yxq_tv1, zjh_tv2, yxq_tv2);

        getSPDetailData();
    }

    /**
     * The four panels come from one layout and are inflated without a parent; bindSPType attaches
     * them later. The "1" to "4" tags let the shared time and image listeners tell the panels
     * apart.
     */
    private void createPicView() {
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

    /**
     * Request code 200 is the one onActivityResult checks; the two extras are read by the picker
     * activity.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        // The dialog is cancelable, so the back key dismisses it without stopping the request
        // behind it.
        progressDialog.setCancelable(true);
    }

    /**
     * Posts the file as the multipart field "file_upload". On success, the server path in msg goes
     * into picPath1 to picPath4 by type, with any type other than 1 to 3 going to slot 4. Without
     * a msg, only a toast is shown and the stored path is left unchanged.
     */
    private void uploadPic(final int type, String path) {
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows the local file through its file URI at once, then uploads it for the panel chosen by
     * choseTag; the displayed image changes even if the upload later fails.
     */
    private void addPicView(String path) {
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

    /**
     * Each picked image is scaled to fit 480 by 800 and saved under FILERESOURCES. Its name is a
     * yyyyMMddHHmmss timestamp plus the loop index, so two images picked in the same second become
     * ...0.jpg and ...1.jpg. Every image goes to the same panel, so the upload response that
     * arrives last sets its path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<String>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String fileName = sdf.format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);// 按宽480、高800压缩图片
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }

            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
    }

    /**
     * Listens for the scan result action and copies the "result" extra into both barcode fields,
     * which addData checks and sends.
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);
                food_sc_sp_record_tv_bar.setText(code);
            }

        }

    }

    /**
     * Registered in onCreate and removed in onDestroy; the two calls must stay paired across the
     * activity's lifetime.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        //注册广播接收器receiver
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Requires a name and both barcode fields. Type and unit are sent as the dictionary values
     * held in the view tags, so both dictionaries must have loaded before submitting; the four
     * panel groups follow, each with its id, number, expiry and path.
     */
    private void addData() {
        if (food_sc_scs_record_edt_1.getText().toString().length() == 0) {
            Toast.makeText(SC_SPYLRecordUpdateActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
        } else if (food_sc_scs_record_edt_code.getText().toString().length() == 0) {
            Toast.makeText(SC_SPYLRecordUpdateActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else if (food_sc_sp_record_tv_bar.getText().toString().length() == 0) {
            Toast.makeText(SC_SPYLRecordUpdateActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_GetUpdateMaterialinfo;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("id", id);
            params.addBodyParameter("spfwdl", food_sc_sp_record_tv_type.getTag().toString());
            params.addBodyParameter("mdsename", food_sc_scs_record_edt_1.getText().toString());
            if (food_sc_sp_record_tv_bar.getText().toString().length() != 0) {
                params.addBodyParameter("barcode", food_sc_sp_record_tv_bar.getText().toString());
            } else {
                params.addBodyParameter("barcode", food_sc_scs_record_edt_code.getText().toString());
            }

            params.addBodyParameter("typespf", food_sc_scs_record_edt_2.getText().toString());
            params.addBodyParameter("unit", food_sc_scs_record_edt_3.getTag().toString());
            params.addBodyParameter("savedate", food_sc_scs_record_edt_4.getText().toString());
            params.addBodyParameter("brand", food_sc_scs_record_edt_5.getText().toString());
            params.addBodyParameter("proadd", food_sc_scs_record_edt_10.getText().toString());

            // If no supplier was matched or chosen, the tag is null: proenter is still added,
            // proenterid is skipped by the catch, and the request is still sent.
            try {
                params.addBodyParameter("proenter", food_sc_scs_record_edt_9.getText().toString());
                params.addBodyParameter("proenterid", food_sc_scs_record_edt_9.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            params.addBodyParameter("busid", picid1);
            params.addBodyParameter("buslicno", ((EditText) picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
            params.addBodyParameter("buslicexpiry", food_sc_scs_sp_tv_time_1.getText().toString());
            params.addBodyParameter("buspicpath", picPath1);

            params.addBodyParameter("licid", picid2);
            params.addBodyParameter("liclicno", ((EditText) picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_scs_sp_tv_time_2.getText().toString());
            params.addBodyParameter("licpicpath", picPath2);

            params.addBodyParameter("ogcid", picid3);
            params.addBodyParameter("ogclicno", ((EditText) picView3.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
            params.addBodyParameter("ogclicexpiry", food_sc_scs_sp_tv_time_3.getText().toString());
            params.addBodyParameter("ogcpicpath", picPath3);
            params.addBodyParameter("geoid", picid4);
            params.addBodyParameter("geolicno", ((EditText) picView4.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
            params.addBodyParameter("geolicexpiry", food_sc_scs_sp_tv_time_4.getText().toString());
            params.addBodyParameter("geopicpath", picPath4);

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // The returned flag decides the outcome: when true, the server message is
                        // shown and the screen closes; when false, the message is shown and the
                        // form stays open for correction.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            SC_SPYLRecordUpdateActivity.this.finish();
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
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * Fetches the material-type dictionary (dtype "ME_MATTYPE"). Binding runs through
     * runOnUiThread and, via bindSPType(), starts the detail request; a parse failure therefore
     * leaves the form without type or detail data.
     */
    private void getSPTyleData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "ME_MATTYPE");

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spTypeEntity = JSONHelper.getObject(result, LT_SPTypeEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindSPType();
                        }
                    });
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the unit dictionary (dtype "SP_UNIT") and builds the unit chooser directly in the
     * callback.
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");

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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Used by both pull-to-refresh and the failure retry: after a 100 ms delay, a message on the
     * main-thread handler calls getSCSListData.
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
     * Same delayed-message pattern as setOnRefresh, but it appends the next page; isLoadMore must
     * already be set by the caller.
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
     * Reloads from page 1 with 10 rows per page, replacing SCSListEntity and rebuilding the
     * adapter. onFinished ends the pull-to-refresh animation on both success and error, and an
     * error shows the failure overlay for a retry.
     */
    private void getSCSListData() {
        page = 1;
        String url = SystemConfig.URL.SC_GetMeManufacturer;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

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
                Toast.makeText(SC_SPYLRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * Requests the page after the current one; for example, the first scroll to the bottom moves
     * page from 1 to 2. New rows are appended to SCSListEntity's existing list, and the adapter is
     * notified of the change.
     */
    private void addListData() {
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
                    if(entity.getListObject().size() > 0) {
                        for(int i = 0; i < entity.getListObject().size();i++){
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_SPYLRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_SPYLRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    // A response that cannot be read as a list is treated as no more data, and the
                    // page number is rolled back so the same page is asked for again next time.
                    page--;
                }
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_SPYLRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                if(SystemUtils.checkNet(SC_SPYLRecordUpdateActivity.this, SC_SPYLRecordUpdateActivity.this)) {

                }
                // Returning false does not accept a cached result, so the list is always updated
                // from the network response.
                return false;
            }
        });

    }

    /**
     * Declared here but created in initView before any listener can use it.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * 获取原料详情
     */
    private void getSPDetailData() {
        // It is called only from bindSPType(), so the type dictionary is already in spTypeEntity
        // when bindSPDetail runs.
        String url = SystemConfig.URL.SC_GetMeMaterialDetail;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("spDetailEntity", result);
                try {
                    spDetailEntity = JSONHelper.getObject(result, SC_SPYLDetailEntity.class);
                    bindSPDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("spDetailEntity", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches one supplier's licence details after a list row is tapped and copies them into the
     * panels through bindSCSView; the progress dialog is rebuilt and shown until the request ends.
     */
    private void getSCSData(String scsid) {
        String url = SystemConfig.URL.SC_getMeEnterlDetial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", scsid);

        LogUtil.e("url", url);

        setProgressDialog();
        progressDialog.setMessage("正在获取详细信息，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets super.onDestroy always run.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
