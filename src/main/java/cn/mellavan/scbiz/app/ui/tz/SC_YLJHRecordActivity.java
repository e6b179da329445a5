/*
 * Records a raw-material purchase. The user enters or scans a barcode, checks the product with the
 * server, picks a batch date, chooses a supplier from a paged list and a unit from a dictionary,
 * attaches certificate pictures, and submits. getCheckFoodInfoData clears the form and hands a
 * good response to bindCheck. bindCheck sets isCheck and decides between the ordinary certificate
 * section and, in EVN 6, the cold-chain section. Picked pictures are compressed, saved and
 * uploaded by uploadPic. The returned server paths collect in success_image or the four xdjl_image
 * lists until addClickListener joins them for addData. The shared imgTag and the request codes
 * 666, 100, 200, 300 and 400 decide which picture group each add, delete or upload touches.
 */
package cn.mellavan.scbiz.app.ui.tz;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ZJBGCheckEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.ltbiz.app.ui.info.JyjyCodeListEntity;
import cn.mellavan.ltbiz.app.ui.info.ReportInfoEntity;
import cn.mellavan.scbiz.app.common.entity.SC_YLJH_CheckEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.cold.SC_ColdStorageListActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_YLJHRecordActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.food_sc_img)
    private ImageView food_sc_img;
    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    /**
     * Barcode field. Its text goes out as the barcode parameter in the product check, the report
     * lookup, the three inspection lookups and the final submit. CodeReceiver also writes scanned
     * codes here.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
    /**
     * Product name. It is filled only from the check response, because initView disables editing,
     * and addData refuses to submit while it is empty.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    /**
     * Purchase date. initView sets it to today's date, and addData sends its text as regdate.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    /**
     * Batch field, sent as lotnumber. Its click listener and its text watcher both do nothing
     * useful until isCheck is true. A non-empty value then starts the report lookup for ordinary
     * products.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    /**
     * Purchase quantity, sent as quan. addData requires it to be non-empty.
     */
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    /**
     * Unit. The text shows the dictionary name, while the tag holds the dictionary value, and the
     * tag is what addData sends as unit.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;
    /**
     * Supplier. The text is the company name from the supplier list, and the tag is either its
     * regno or its id, chosen by EVN in recyclerItemClickImp.
     */
    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;
    /**
     * Certificate number, sent as liclicno for ordinary products. bindZjbgData fills it from a
     * matched report.
     */
    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;
    /**
     * Certificate issue date, sent as liclicexpiry for ordinary products. It opens a date picker
     * when clicked.
     */
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;
    /**
     * Cold store. The text holds the store name and the tag its regno. The checkbox handler or the
     * cold-store list result fills both, and they are used only when EVN is 6.
     */
    @ViewInject(R.id.food_sc_edt_12)
    private EditText food_sc_edt_12;

    /**
     * Disinfection certificate number, sent as xdjlno. The cold-chain branch of addClickListener
     * requires it.
     */
    @ViewInject(R.id.food_lt_edt_xdjl)
    private EditText food_lt_edt_xdjl;
    @ViewInject(R.id.food_lt_edt_xdjl_hg)
    TextView food_lt_edt_xdjl_hg;
    /**
     * Inspection number. Tapping it offers the codes array loaded by getJyjyCode, and choosing one
     * starts getOrderNoCode.
     */
    @ViewInject(R.id.food_lt_edt_xdjl_2)
    private TextView food_lt_edt_xdjl_2;
    @ViewInject(R.id.food_lt_edt_xdjl_hg_2)
    TextView food_lt_edt_xdjl_hg2;
    @ViewInject(R.id.food_lt_edt_xdjl_3)
    private EditText food_lt_edt_xdjl_3;
    @ViewInject(R.id.food_lt_edt_xdjl_hg_3)
    TextView food_lt_edt_xdjl_hg3;
    @ViewInject(R.id.food_lt_edt_xdjl_4)
    private EditText food_lt_edt_xdjl_4;
    @ViewInject(R.id.food_lt_edt_xdjl_hg_4)
    TextView food_lt_edt_xdjl_hg4;
    /**
     * Advance number. It is filled from orderCodes through the icon below, and choosing a value
     * starts getReportByCode.
     */
    @ViewInject(R.id.food_lt_edt_xdjl_2_code)
    private EditText food_lt_edt_xdjl_2_code;
    @ViewInject(R.id.food_lt_edt_xdjl_2_code_iv)
    private ImageView food_lt_edt_xdjl_2_code_iv;

    /**
     * Cold-store rows. They stay hidden unless initView finds EVN equal to 6.
     */
    @ViewInject(R.id.jh_crlk_layout)
    private LinearLayout jh_crlk_layout;
    @ViewInject(R.id.jh_crlk_layout2)
    private LinearLayout jh_crlk_layout2;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    /**
     * Pull-to-refresh container around the supplier list. A pull runs ptrHandler, which reloads
     * page 1 through setOnRefresh.
     */
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    @ViewInject(R.id.tv_btn_cold)
    private TextView tv_btn_cold;
    /**
     * When ticked, the current user becomes the cold store, as the listener in initView sets.
     */
    @ViewInject(R.id.cb_check)
    private CheckBox checkBox;
    /**
     * bindCheck switches between this picture layout, for ordinary products, and the cold-chain
     * layout below.
     */
    @ViewInject(R.id.food_cy_ybz_pic_layout)
    LinearLayout food_cy_ybz_pic_layout;
    @ViewInject(R.id.food_yljh_cold_layout)
    LinearLayout food_yljh_cold_layout;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * Overlay holding the supplier list. food_sc_edt_8 shows it, and picking an item or tapping
     * the close icon hides it.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    /**
     * Shows the certificate pictures of an ordinary product through imagePickerAdapter.
     */
    @ViewInject(R.id.recycler_view)
    private RecyclerView recycler_view;
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * Holds "on" while the own-store checkbox is ticked and "" otherwise. addData sends it only
     * together with a non-empty coldstoreid.
     */
    private String selfhave = "";
    /**
     * Cold-store id. It is the user's own id when the checkbox is ticked, or the id returned from
     * SC_ColdStorageListActivity. When it is empty, addData sends none of the cold-store
     * parameters.
     */
    private String coldstoreid = "";
    private int choseTag = 0;
    private String imgYYZZ = "";
    /**
     * Comma-joined server paths of the ordinary certificate pictures. bindZjbgData takes it from a
     * report, and addClickListener rebuilds it from success_image before submitting.
     */
    private String buspicpath = "";
    /**
     * Read from the launching Intent's "id" extra in initView.
     */
    private String id = "";
    /**
     * A single dialog serves both picture uploads and the final submit. Each use replaces the
     * message before showing it, and every callback that shows it cancels it.
     */
    private ProgressDialog progressDialog;
    /**
     * Built by bindUnitView and shown when the unit field is tapped. It is rebuilt each time
     * bindUnitView runs.
     */
    private AlertDialog.Builder spUnitDialog;
    private DatePickerDialog datePickerDialog;
    /**
     * Supplier list response. addListData appends later pages into the same list object the
     * adapter was given, so notifyDataSetChanged is enough to show them.
     */
    private LT_SCSListEntity SCSListEntity;
    private LT_SCSRecordEntity scsRecordEntity;
    /**
     * What imagePickerAdapter displays. Entries are either server pictures, as SystemConfig.HTTP0
     * plus a path, or local file paths saved after picking. initImage and initDelete rely on the
     * server entries keeping the same index as their paths in success_image.
     */
    private ArrayList<String> bspLists;
    //成功上传的图片path
    private ArrayList<String> success_image;
    /**
     * Set by bindCheck after any check response reaches it, and cleared by CodeReceiver. It gates
     * the batch picker, the batch watcher and submitting.
     */
    private boolean isCheck = false;
    /**
     * Records which picture group the last add or delete touched: 0 is the certificate group and 1
     * to 4 are the cold-chain groups. initDelete and the upload callback read it later, so it must
     * be set before showAll or initDelete runs.
     */
    private int imgTag = 1;

    /**
     * Created in bindSCSListView only when the first supplier page has at least one item.
     * addListData then notifies it.
     */
    private LT_SPJH_GHSListAdapter adapter;

    private Intent intent;
    private C_SPUnitEntity spUnitEntity;
    /**
     * Last successful product check. bindCheck and bindZjbgData read its listObject.
     */
    private SC_YLJH_CheckEntity sc_YLJHCheckEntity;
    /**
     * Last report lookup result. bindZjbgData copies its id, picture paths, number and date into
     * the form.
     */
    private LT_ZJBGCheckEntity lt_zjbgCheckEntity;

    /**
     * The check button starts the product lookup. Everything else in the form depends on that
     * lookup succeeding.
     */
    private View.OnClickListener checkDataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getCheckFoodInfoData();
        }
    };

    /**
     * Id of the report matched for the chosen batch. addData sends it only when it is non-empty,
     * and every new check or report lookup resets it to "".
     */
    private String reportid = "";
    /**
     * Decided in bindCheck. It selects both the validation branch in addClickListener and the
     * parameter set in addData.
     */
    private boolean isColdFood = false;

    /**
     * Enter on the barcode field only hides the keyboard, and only when the text is at least two
     * characters long. For example, "A" shows a toast and "AB" hides the keyboard. It does not
     * start the product check.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(getSC_YLJHRecordActivity(),
                            "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the key event to the EditText's own handling.
            return false;
        }
    };

    /**
     * Closes the DatePickerDialog configured in initView.
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * The scanner is started without asking for a result, so a scanned code can reach this screen
     * only through the broadcast that CodeReceiver listens for.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_YLJHRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Checks submission preconditions in a fixed order: the product must be checked, then a batch
     * chosen, then the picture and number rules of the current product type met. Only then does
     * addData run its own field checks.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isCheck) {
                Toast.makeText(getApplicationContext(), "请先进行商品信息验证", Toast.LENGTH_SHORT).show();
            } else if (food_sc_edt_3.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择批次", Toast.LENGTH_SHORT).show();
            } else {
                // For cold-chain products, each of the four groups needs both pictures and a
                // number, checked in this order: disinfection, inspection, customs, nucleic test.
                // The first gap shows its toast and stops. Each picture list is joined into its
                // xdjlpicpath field as the check passes.
                if (isColdFood) {
                    if (xdjl_image.size() > 0) {
                        // Joining server paths, for example ["a.jpg", "b.jpg"], gives
                        // "a.jpg,b.jpg", which addData later sends.
                        xdjlpicpath = TextUtils.join(",", xdjl_image);
                    } else {
                        Toast.makeText(getApplicationContext(), "请添加消毒记录图片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (food_lt_edt_xdjl.getText().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请输入海关消毒证明编号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (xdjl_image2.size() > 0) {
                        xdjlpicpath2 = TextUtils.join(",", xdjl_image2);
                    } else {
                        Toast.makeText(getApplicationContext(), "请添加检验检疫证明文件图片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (food_lt_edt_xdjl_2.getText().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请输入检验检疫证明编号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (xdjl_image3.size() > 0) {
                        xdjlpicpath3 = TextUtils.join(",", xdjl_image3);
                    } else {
                        Toast.makeText(getApplicationContext(), "请添加进口商品海关证明文件图片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (food_lt_edt_xdjl_3.getText().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请输入进口商品海关证明编号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (xdjl_image4.size() > 0) {
                        xdjlpicpath4 = TextUtils.join(",", xdjl_image4);
                    } else {
                        Toast.makeText(getApplicationContext(), "请添加核酸检测文件图片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (food_lt_edt_xdjl_4.getText().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请输入核酸检测编号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else {
                    // An ordinary product needs at least one uploaded certificate picture. A
                    // selected picture whose upload has not yet returned is not counted.
                    if (success_image == null || success_image.size() == 0) {
                        Toast.makeText(getSC_YLJHRecordActivity(), "请输入合格证明图片", Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        // Overwrites any report picture paths with the current success_image, so
                        // removals made through initDelete are reflected in what gets sent.
                        buspicpath = TextUtils.join(",", success_image);
                    }
                }

                // addData still checks name, quantity, supplier, certificate number and date, and
                // may stop without sending.
                addData();
            }
        }
    };
    /**
     * Keeps page loads from overlapping. It is set before onLoadMore and cleared in both
     * addListData callbacks.
     */
    private boolean isLoadMore = false;
    /**
     * Loads the next supplier page only when scrolling stops with the last item fully visible and
     * the last movement was downward. A list that fits on screen therefore never loads more, since
     * it never scrolls down.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                         int newState) {
            // 当不滚动时
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    // 加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // A load already in progress swallows further bottom hits until its callback
                    // clears the flag.
                    if (isLoadMore) {
                    } else {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any upward or zero movement clears the flag. A bounce back up before the list
            // settles therefore cancels the load.
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_yljh_record);
        // The scan receiver is registered before the views are set up, and onDestroy unregisters
        // it.
        codeIF();
        initView();

    }

    private void initView() {
        // This call has to come first, because every following line uses the annotated view
        // fields.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("原料进货");
        // Clears the shared popup reference that onBackPressed checks, so a popup left over from
        // another screen is not dismissed here.
        ImageUtil.mPopupWindow = null;
        Calendar calendar = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        // The purchase date starts as today.
        food_sc_edt_2.setText(sdf.format(calendar.getTime()));
        // A pull on the supplier list runs ptrHandler, and the header stays visible until
        // refreshComplete in getGHSListData.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // The product name can only come from the server check, never from typing.
        food_sc_edt_1.setEnabled(false);
        food_sc_edt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SC_YLJHRecordActivity.this, food_sc_edt_2, true, "只能选择小于或等于今天的日期！");
            }
        });

        food_sc_edt_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SC_YLJHRecordActivity.this, food_sc_edt_10);
            }
        });

        // Choosing a batch before a successful check would trigger a report lookup for an unknown
        // product, so the picker is refused until isCheck is set.
        food_sc_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    DateUtil.showDatePicerDialog(SC_YLJHRecordActivity.this, food_sc_edt_3, true, "只能选择小于或等于今天的日期！");
                } else {
                    Toast.makeText(SC_YLJHRecordActivity.this, "请先检测商品信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        food_sc_edt_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs the report lookup only after a check, only for ordinary products and only for a
            // non-empty batch. setViewDataNull sets the field to "", which fires this watcher with
            // length 0 and so does not trigger a lookup.
            @Override
            public void afterTextChanged(Editable s) {
                if (isCheck) {
                    if (!isColdFood) {
                        if (s.length() > 0) {
                            getZJBGData();
                        }
                    }
                }
            }
        });
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_btn_check.setOnClickListener(checkDataClickListener);

        food_lt_edt_xdjl_hg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SC_YLJHRecordActivity.this, food_lt_edt_xdjl_hg2);
            }
        });
        food_lt_edt_xdjl_hg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SC_YLJHRecordActivity.this, food_lt_edt_xdjl_hg3);
            }
        });
        food_lt_edt_xdjl_hg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SC_YLJHRecordActivity.this, food_lt_edt_xdjl_hg4);
            }
        });

        food_lt_edt_xdjl_hg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SC_YLJHRecordActivity.this, food_lt_edt_xdjl_hg);
            }
        });

        // The certificate picture list starts empty. bindZjbgData or a picker result fills it
        // later.
        bspLists = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this);
        recycler_view.setAdapter(imagePickerAdapter);
        // The certificate group uses imgTag 0 and request code 666. That pairing is what sends its
        // pictures through initImage instead of the single-upload path.
        imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 0;
                showAll(666);
            }
        });
        // Only this group records mPosition, and initDelete uses that stored index for group 0.
        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 0;
                mPosition = position;
                initDelete(position);
            }
        });

        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_code, 30);
        StringTool.setEditTextInhibitInputSpeChat(food_sc_edt_9, 30);
        // Cold stores and cold-chain pictures exist only when EVN is 6. initImageView runs only
        // here, so the xdjl lists and adapters stay null in other environments.
        if (SystemConfig.EVN == 6) {
            jh_crlk_layout.setVisibility(View.VISIBLE);
            jh_crlk_layout2.setVisibility(View.VISIBLE);
            tv_btn_cold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 500. onActivityResult accepts this reply only when the result
                    // code is also 500.
                    Intent intent = new Intent(SC_YLJHRecordActivity.this, SC_ColdStorageListActivity.class);
                    intent.putExtra("type", "4");
                    startActivityForResult(intent, 500);
                }
            });

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking the box makes the logged-in user the cold store, with their id, name
                    // and regno. Unticking clears all four values, so nothing is sent unless
                    // another store is picked.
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

            initImageView();

            StringTool.updateLabelTextView(this, new int[]{R.id.xdjl_tv,
                    R.id.jh_xdjl_tv,
                    R.id.food_lt_edt_xdjl_hg_tv,
                    R.id.xdjl_tv_2,
                    R.id.jh_xdjl_tv_2,
                    R.id.food_lt_edt_xdjl_hg_2_tv,
                    R.id.xdjl_tv_3,
                    R.id.jh_xdjl_tv_3,
                    R.id.food_lt_edt_xdjl_hg_3_tv,
                    R.id.xdjl_tv_4,
                    R.id.jh_xdjl_tv_4,
                    R.id.food_lt_edt_xdjl_hg_4_tv});

        }

        // The unit dictionary and the first supplier page load independently. A product check that
        // returns before the dictionary skips bindUnitView, as the note in bindCheck says.
        getUnitData();
        getGHSListData();

        StringTool.updateLabelTextView(this, new int[]{
                R.id.jh_txm_tv,
                R.id.jh_spmc_tv,
                R.id.jh_jhrq_tv,
                R.id.jh_scrq_tv,
                R.id.jh_jhsl_tv,
                R.id.jh_bzq_tv,
                R.id.jh_dw_tv,
                R.id.jh_gysxz_tv,
                R.id.jh_scbg_tv,
                R.id.jh_zjbgbh_tv,
                R.id.jh_qfrq_tv,
                R.id.jh_sczp_tv,
                R.id.jh_zjlx_tv,
        });

    }

    /**
     * Display lists for the four cold-chain picture groups. Entries are local paths of uploaded
     * pictures or HTTP0 URLs of report pictures.
     */
    private ArrayList<String> xdjlList;
    private ArrayList<String> xdjlList2;
    private ArrayList<String> xdjlList3;
    private ArrayList<String> xdjlList4;
    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;
    @ViewInject(R.id.zj_xdjl_rv_2)
    RecyclerView zj_xdjl_rv_2;
    @ViewInject(R.id.zj_xdjl_rv_3)
    RecyclerView zj_xdjl_rv_3;
    @ViewInject(R.id.zj_xdjl_rv_4)
    RecyclerView zj_xdjl_rv_4;
    /**
     * Server paths of the same four groups, kept in the same order as the display lists so that
     * one index removes the matching entry from both.
     */
    private ArrayList<String> xdjl_image;
    private ArrayList<String> xdjl_image2;
    private ArrayList<String> xdjl_image3;
    private ArrayList<String> xdjl_image4;
    private ImagePickerAdapter xdjlImageAdapter;
    private ImagePickerAdapter xdjlImageAdapter2;
    private ImagePickerAdapter xdjlImageAdapter3;
    private ImagePickerAdapter xdjlImageAdapter4;
    /**
     * Comma-joined server paths for each group, built by addClickListener or taken from a report,
     * and sent by addData.
     */
    private String xdjlpicpath;
    private String xdjlpicpath2;
    private String xdjlpicpath3;
    private String xdjlpicpath4;

    /**
     * Sets up four identical picture groups. Group n uses imgTag n and request code n×100, so the
     * upload callback can pick the display list by request code and the server-path list by
     * imgTag. Each adapter is built with the arguments 4 and true.
     */
    private void initImageView(){
        xdjlList = new ArrayList<>();
        xdjl_image = new ArrayList<>();
        xdjlImageAdapter = new ImagePickerAdapter(this, 4, true);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 1;
                showAll(100);
            }
        });
        xdjlImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 1;
                initDelete(position);
            }
        });

        xdjlList2 = new ArrayList<>();
        xdjl_image2 = new ArrayList<>();
        xdjlImageAdapter2 = new ImagePickerAdapter(this, 4, true);
        zj_xdjl_rv_2.setAdapter(xdjlImageAdapter2);
        xdjlImageAdapter2.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 2;
                showAll(200);
            }
        });
        xdjlImageAdapter2.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 2;
                initDelete(position);
            }
        });

        xdjlList3 = new ArrayList<>();
        xdjl_image3 = new ArrayList<>();
        xdjlImageAdapter3 = new ImagePickerAdapter(this, 4, true);
        zj_xdjl_rv_3.setAdapter(xdjlImageAdapter3);
        xdjlImageAdapter3.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 3;
                showAll(300);
            }
        });
        xdjlImageAdapter3.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 3;
                initDelete(position);
            }
        });

        xdjlList4 = new ArrayList<>();
        xdjl_image4 = new ArrayList<>();
        xdjlImageAdapter4 = new ImagePickerAdapter(this, 4, true);
        zj_xdjl_rv_4.setAdapter(xdjlImageAdapter4);
        xdjlImageAdapter4.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag = 4;
                showAll(400);
            }
        });
        xdjlImageAdapter4.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                imgTag = 4;
                initDelete(position);
            }
        });
    }

    /**
     * Back first closes an open ImageUtil popup and only leaves the screen when none is showing.
     */
    @Override
    public void onBackPressed() {
        if (ImageUtil.mPopupWindow != null) {
            ImageUtil.mPopupWindow.dismiss();
            ImageUtil.mPopupWindow = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set only by clicks in the certificate group. initDelete uses it for group 0 instead of the
     * position passed in.
     */
    private int mPosition;

    /**
     * Asks for confirmation, then removes one picture from the group named by imgTag. For the
     * certificate group the removal from success_image is guarded by size, because that list can
     * be shorter than bspLists while uploads are pending. With three shown pictures and two server
     * paths, deleting the third removes it only from bspLists.
     */
    private void initDelete(final int position) {
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgTag == 0) {
                            if (mPosition < success_image.size()) {
                                success_image.remove(mPosition);
                            }
                            bspLists.remove(mPosition);
                            imagePickerAdapter.notifyDataSetChanged();
                        }else if (imgTag == 1) {
                            xdjl_image.remove(position);
                            xdjlList.remove(position);
                            xdjlImageAdapter.notifyDataSetChanged();
                        }else if (imgTag == 2) {
                            xdjl_image2.remove(position);
                            xdjlList2.remove(position);
                            xdjlImageAdapter2.notifyDataSetChanged();
                        }else if (imgTag == 3) {
                            xdjl_image3.remove(position);
                            xdjlList3.remove(position);
                            xdjlImageAdapter3.notifyDataSetChanged();
                        }else if (imgTag == 4) {
                            xdjl_image4.remove(position);
                            xdjlList4.remove(position);
                            xdjlImageAdapter4.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * Asks for the camera permission first. The picker opens with the given request code only if
     * it is granted. A refusal does nothing.
     */
    private void showAll(int requestCode) {
        checkpressmision(new String[]{Manifest.permission.CAMERA}
                , new CustomActivity.PermissionListener() {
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
     * Fills the product fields from the check. The first block shows buspicpath pictures only when
     * that string holds several comma-separated paths.
     */
    private void bindCheck() {
        if (sc_YLJHCheckEntity.getListObject() != null) {
            food_sc_edt_1.setText(sc_YLJHCheckEntity.getListObject().getMdsename());
            if (!StringUtils.isEmpty(buspicpath)) {
                bspLists = new ArrayList<>();
                //当有多张图片的时候，规则是以","隔开的
                if (buspicpath.contains(",")) {
                    // Spaces are removed before splitting, so "a.jpg, b.jpg" becomes ["a.jpg",
                    // "b.jpg"]. Each display entry is HTTP0 plus the transformed path, and
                    // success_image keeps the raw paths.
                    List<String> list = Arrays.asList(buspicpath.replace(" ", "").split(","));
                    if (list.size() > 0) {
                        List<String> list1 = new ArrayList<>();
                        success_image = new ArrayList<>();
                        success_image.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            String str = SystemConfig.HTTP0 + StringTool.transPicpath(list.get(i));
                            list1.add(str);
                        }
                        bspLists.addAll(list1);
                        imagePickerAdapter.setImages(bspLists);
                        imagePickerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (sc_YLJHCheckEntity.getListObject() != null) {
            food_sc_edt_1.setText(sc_YLJHCheckEntity.getListObject().getMdsename());
            food_sc_edt_5.setText(sc_YLJHCheckEntity.getListObject().getSavedate());
            food_sc_edt_6.setText(sc_YLJHCheckEntity.getListObject().getTypespf());
            // The raw unit value is stored as the tag first, so addData can send it even if the
            // dictionary has not arrived.
            food_sc_edt_7.setTag(sc_YLJHCheckEntity.getListObject().getUnit());
            // spUnitEntity comes from getUnitData. Checking a product before that response arrives
            // leaves it null here, and the unit name is then not shown.
            if (spUnitEntity != null) {
                bindUnitView(sc_YLJHCheckEntity.getListObject().getUnit());
            }

            // Both category codes must be present. If either is missing, the product is treated as
            // ordinary and the user is told the type lookup failed.
            if (!StringUtils.isEmpty(sc_YLJHCheckEntity.getListObject().getSpfwdl())
                    &&
                    !StringUtils.isEmpty(sc_YLJHCheckEntity.getListObject().getSpfwzl())) {
                // In EVN 6 the code pair on these two fields decides the cold-chain form. Only an
                // exact match on both switches to the cold-chain layout and loads inspection numbers.
                if (SystemConfig.EVN == 6
                        && sc_YLJHCheckEntity.getListObject().getSpfwdl().equals("1100000")
                        && sc_YLJHCheckEntity.getListObject().getSpfwzl().equals("1100001")) {
                    //是冷链商品
                    isColdFood = true;
                    // Cold-chain products hide the certificate picture layout and show the
                    // four-group layout. The inspection numbers are then fetched for this barcode.
                    food_cy_ybz_pic_layout.setVisibility(View.GONE);
                    food_yljh_cold_layout.setVisibility(View.VISIBLE);
                    getJyjyCode();

                    // Installed again on every cold-chain check. Tapping offers whatever codes
                    // holds at that moment. While getJyjyCode has not answered, codes is null and
                    // the tap does nothing.
                    food_lt_edt_xdjl_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (codes != null && codes.length > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SC_YLJHRecordActivity.this);
                                builder.setSingleChoiceItems(codes, 0, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        // The chosen inspection number goes into the field, and
                                        // its advance numbers are then fetched into orderCodes.
                                        food_lt_edt_xdjl_2.setText(codes[which]);
                                        getOrderNoCode(codes[which]);
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                            }
                        }
                    });
                    food_lt_edt_xdjl_2_code_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (orderCodes != null && orderCodes.length > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SC_YLJHRecordActivity.this);
                                builder.setSingleChoiceItems(orderCodes, 0, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        food_lt_edt_xdjl_2_code.setText(orderCodes[which]);
                                        // Choosing an advance number loads the report and fills
                                        // all four cold-chain groups in bindReportInfo.
                                        getReportByCode(orderCodes[which]);
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                            }
                        }
                    });

                } else {
                    //不是冷链商品
                    isColdFood = false;
                    food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
                    food_yljh_cold_layout.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(getSC_YLJHRecordActivity(), "商品类型查询失败", Toast.LENGTH_SHORT).show();
                isColdFood = false;
                food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
                food_yljh_cold_layout.setVisibility(View.GONE);
            }
        } else {
            // A response without listObject only shows the server message, but isCheck is still
            // set below.
            showCustomDialog(sc_YLJHCheckEntity.getErrMessage());
        }
        // Reached after every check response passed to bindCheck, whether or not listObject was
        // present.
        isCheck = true;
    }

    /**
     * Copies the report id and picture paths, then fills the certificate number and date only if
     * the report has pictures. A report without pictures therefore leaves those two fields as
     * getZJBGData cleared them.
     */
    private void bindZjbgData() {
        if (sc_YLJHCheckEntity.getListObject() != null) {
            reportid = lt_zjbgCheckEntity.getListObject().getId();
            buspicpath = lt_zjbgCheckEntity.getListObject().getPicpath();
            if (!StringUtils.isEmpty(buspicpath)) {
                food_sc_edt_9.setText(lt_zjbgCheckEntity.getListObject().getLicno());
                food_sc_edt_10.setText(lt_zjbgCheckEntity.getListObject().getLicexpiry());
                bspLists = new ArrayList<>();
                //当有多张图片的时候，规则是以","隔开的
                if (buspicpath.contains(",")) {
                    List<String> list = Arrays.asList(buspicpath.replace(" ", "").split(","));
                    if (list.size() > 0) {
                        List<String> list1 = new ArrayList<>();
                        success_image = new ArrayList<>();
                        success_image.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            String str = SystemConfig.HTTP0 + StringTool.transPicpath(list.get(i));
                            list1.add(str);
                        }
                        bspLists.addAll(list1);
                        imagePickerAdapter.setImages(bspLists);
                        imagePickerAdapter.notifyDataSetChanged();
                    }
                } else {
                    List<String> list1 = new ArrayList<>();
                    success_image = new ArrayList<>();
                    success_image.add(buspicpath);
                    String str = SystemConfig.HTTP0 + StringTool.transPicpath(buspicpath);
                    list1.add(str);
                    bspLists.addAll(list1);
                    imagePickerAdapter.setImages(bspLists);
                    imagePickerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Clears product, batch, report and certificate picture state before a new check is applied,
     * so nothing from the previous barcode stays.
     */
    private void setViewDataNull() {
        reportid = "";
        food_sc_edt_1.setText("");
        food_sc_edt_9.setText("");
        food_sc_edt_10.setText("");
        food_sc_edt_3.setText("");
        buspicpath = "";
        success_image = new ArrayList<>();
        bspLists = new ArrayList<>();
        imagePickerAdapter.setImages(bspLists);
    }
    /**
     * Resets the cold-chain state. When isCodeSearch is true it also clears the product fields. A
     * report lookup passes false, because the product fields still belong to the current check.
     */
    private void setImageViewDataNull(boolean isCodeSearch) {
        if (isCodeSearch){
            food_sc_edt_1.setText("");
            food_sc_edt_5.setText("");
            food_sc_edt_6.setText("");
            food_sc_edt_7.setText("");
            food_sc_edt_7.setTag("");
        }
        isColdFood = false;
        // The picture lists and adapters are reset only when EVN is 6, because initImageView
        // creates them only then.
        if (SystemConfig.EVN == 6 ){
            codes = null;
            orderCodes = null;
            xdjlpicpath = "";
            xdjlList = new ArrayList<>();
            xdjl_image = new ArrayList<>();
            xdjlImageAdapter.setImages(xdjlList);
            xdjlpicpath2 = "";
            xdjlList2 = new ArrayList<>();
            xdjl_image2 = new ArrayList<>();
            xdjlImageAdapter2.setImages(xdjlList2);
            xdjlpicpath3 = "";
            xdjlList3 = new ArrayList<>();
            xdjl_image3 = new ArrayList<>();
            xdjlImageAdapter3.setImages(xdjlList3);
            xdjlpicpath4 = "";
            xdjlList4 = new ArrayList<>();
            xdjl_image4 = new ArrayList<>();
            xdjlImageAdapter4.setImages(xdjlList4);
        }
        codes = null;
        orderCodes = null;
        food_lt_edt_xdjl_2.setText("");
        food_lt_edt_xdjl_hg2.setText("");
        food_lt_edt_xdjl_3.setText("");
        food_lt_edt_xdjl_hg3.setText("");
        food_lt_edt_xdjl_4.setText("");
        food_lt_edt_xdjl_hg4.setText("");
        food_lt_edt_xdjl.setText("");
        food_lt_edt_xdjl_hg.setText("");
    }

    private SC_YLJHRecordActivity getSC_YLJHRecordActivity() {
        return SC_YLJHRecordActivity.this;
    }

    /**
     * Looks up the report for the current barcode and batch. Every success response first clears
     * the previous report and certificate state, even when the new response contains no report.
     */
    private void getZJBGData() {
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_ZJBG_CHECK;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userkey"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            params.addBodyParameter("foodtype", "");
            LogUtil.e("params", params.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The cold-chain and certificate fields are cleared before the report is
                    // applied, so a report from an earlier batch leaves nothing behind.
                    setImageViewDataNull(false);
                    reportid = "";
                    buspicpath = "";
                    food_sc_edt_9.setText("");
                    food_sc_edt_10.setText("");
                    success_image = new ArrayList<>();
                    bspLists = new ArrayList<>();
                    imagePickerAdapter.setImages(bspLists);
                    try {
                        lt_zjbgCheckEntity = JSONHelper.getObject(result, LT_ZJBGCheckEntity.class);
                        if (lt_zjbgCheckEntity != null) {
                            // Only a response flagged as existing is bound. Otherwise the
                            // certificate fields stay empty for the user to fill.
                            if (lt_zjbgCheckEntity.isTerminalExistFlag()) {
                                bindZjbgData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // Runs after both success and error, so the keyboard closes either way.
                    UIHelper.hideSoftKeyboard(SC_YLJHRecordActivity.this);
                }
            });
        }
    }

    /**
     * Starts the product check. An empty barcode is refused without a request.
     */
    private void getCheckFoodInfoData() {
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_YLJH_CHECK;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userkey"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("foodtype", "");
            LogUtil.e("params", params.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    //设置为空
                    setImageViewDataNull(true);
                    setViewDataNull();

                    try {
                        sc_YLJHCheckEntity = JSONHelper.getObject(result, SC_YLJH_CheckEntity.class);
                        // A response that cannot be parsed into the entity is reported as "product
                        // not found".
                        if (sc_YLJHCheckEntity == null) {
                            showCustomDialog("未查询到商品信息");
                        } else {
                            if (sc_YLJHCheckEntity.isTerminalExistFlag()) {
                                //成功
                                bindCheck();
                            } else {
                                showCustomDialog(sc_YLJHCheckEntity.getErrMessage());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    UIHelper.hideSoftKeyboard(SC_YLJHRecordActivity.this);
                }
            });
        }
    }

    /**
     * Tapping the failure layout hides it and reloads the first supplier page.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so its messages run there.
     * Message 1 reloads the first supplier page.
     */
    private Handler handlerRefresh = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getGHSListData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message 1 loads the next supplier page. Other values are ignored.
     */
    private Handler handlerLoadMore = new Handler() {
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
     * Current supplier page. getGHSListData resets it to 1, addListData increments it before
     * requesting, and it is decremented again when that request fails.
     */
    private int page = 1;
    private String mNowDay;

    /**
     * The tapped index points into SCSListEntity's list, which also holds appended pages. In EVN 6
     * the tag becomes the supplier's regno, otherwise its id, and addData sends that tag as
     * supplyregno.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {

        @Override
        public void RecyclerItemOnClick(int index) {
            food_sc_edt_8.setText(SCSListEntity.getListObject().get(index).getEntname());
            if (SystemConfig.EVN == 6) {
                food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getRegno());
            } else {
                food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getId());
            }
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };

    /**
     * Allows a pull only when the content cannot scroll further up. Starting the refresh delegates
     * to setOnRefresh.
     */
    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                         View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(
                    frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * Creates the list adapter only for a non-empty first page. The supplier field gets its click
     * listener here, so until a supplier page loads, tapping the field does not open the list.
     */
    private void bindSCSListView() {
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new LT_SPJH_GHSListAdapter(
                        SC_YLJHRecordActivity.this, SC_YLJHRecordActivity.this,
                        SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            food_sc_sp_record_layout_list.setVisibility(View.GONE);
                        }
                    });

            food_sc_edt_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });


        }
    }

    /**
     * Builds the unit name array from the dictionary and selects the entry whose value equals
     * unit. For example, unit "3" with an entry {dname "box", dvalue "3"} shows "box" and tags
     * "3". getUnitData passes "", which leaves the field as it was unless an entry's value is "".
     */
    private void bindUnitView(String unit) {
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
            if (unit != null) {
                if (unit.equals(spUnitEntity.getData().get(i).getDvalue())) {
                    food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                    food_sc_edt_7.setTag(spUnitEntity.getData().get(i).getDvalue());
                }
            }
        }
        spUnitDialog = new AlertDialog.Builder(this);
        // The dialog always opens with index 0 highlighted, whatever unit is currently set.
        // Choosing an item sets both the name and the value.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }

    /**
     * Opens the image selector with camera capture enabled and select_count_mode 0. The request
     * code routes the result in onActivityResult.
     */
    private void showImage(int code) {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, code);
    }

    /**
     * The dialog cannot be cancelled by the user, so only the upload and submit callbacks close
     * it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(false);
    }

    /**
     * Uploads one saved file as the multipart field file_upload. The response's msg is the server
     * path. For code 666 it goes into success_image. For other codes, the request code chooses the
     * display list that receives the local path, and imgTag chooses the server-path list. Both
     * must point to the same group.
     */
    private void uploadPic(final String path, final int requestCode) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                progressDialog.cancel();
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty msg adds nothing for code 666, while a response that could not
                        // be parsed adds "". In both cases success_image can end up out of step
                        // with bspLists.
                        if (requestCode == 666) {
                            if (imageUploadEntity.getMsg().length() > 0) {
                                success_image.add(imageUploadEntity.getMsg());
                            }
                        } else {
                            if (imageUploadEntity.getMsg().length() > 0) {

                                // The local path is shown only after the upload succeeds, so the
                                // display list and the server-path list grow together.
                                if (requestCode == 100){
                                    xdjlList.add(path);
                                    xdjlImageAdapter.setImages(xdjlList);
                                }else if (requestCode == 200){
                                    xdjlList2.add(path);
                                    xdjlImageAdapter2.setImages(xdjlList2);
                                }else if (requestCode == 300){
                                    xdjlList3.add(path);
                                    xdjlImageAdapter3.setImages(xdjlList3);
                                }else if (requestCode == 400){
                                    xdjlList4.add(path);
                                    xdjlImageAdapter4.setImages(xdjlList4);
                                }

                                if (imgTag == 1) {
                                    xdjl_image.add(imageUploadEntity.getMsg());
                                    xdjlImageAdapter.notifyDataSetChanged();
                                }else if (imgTag == 2) {
                                    xdjl_image2.add(imageUploadEntity.getMsg());
                                    xdjlImageAdapter2.notifyDataSetChanged();
                                }else if (imgTag == 3) {
                                    xdjl_image3.add(imageUploadEntity.getMsg());
                                    xdjlImageAdapter3.notifyDataSetChanged();
                                }else if (imgTag == 4) {
                                    xdjl_image4.add(imageUploadEntity.getMsg());
                                    xdjlImageAdapter4.notifyDataSetChanged();
                                }
                                Toast.makeText(getSC_YLJHRecordActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (requestCode == 666) {
                            success_image.add("");
                        }
                        Toast.makeText(getSC_YLJHRecordActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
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
     * Checks the fields in order: name, quantity, supplier, certificate number, issue date. The
     * first empty one shows a toast and nothing is sent. For cold-chain products the certificate
     * number and date must still be filled, even though their values are not sent on that branch.
     */
    private void addData() {
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入原料名称", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_4.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入进货数量", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_8.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择供货商", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_9.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入合格证编号", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_10.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择合格证签发日期", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_YLJH_ADD;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userkey"));
            params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());
            params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
            params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            // The tag is set by bindCheck or by the unit dialog. A check always runs before this
            // point, because addClickListener requires isCheck.
            params.addBodyParameter("unit", food_sc_edt_7.getTag().toString());
            params.addBodyParameter("quan", food_sc_edt_4.getText().toString());

            if (SystemConfig.EVN == 6) {
                if (!StringUtils.isEmpty(coldstoreid)) {
                    // Cold-store data is sent only when an id exists and either a store name is
                    // shown or the own-store box is ticked.
                    if ((food_sc_edt_12.getText().length() > 0) || (selfhave.equals("on"))){
                        params.addBodyParameter("selfhave", selfhave);
                        params.addBodyParameter("coldstoreid", coldstoreid);
                        params.addBodyParameter("coldstorelkname",food_sc_edt_12.getText().toString());
                        params.addBodyParameter("coldstoreregno",food_sc_edt_12.getTag().toString());
                    }
                }
            }
            // If the supplier tag is unset, toString throws. By then supplyenter has already been
            // added, so the request goes out without supplyregno.
            try {
                params.addBodyParameter("supplyenter", food_sc_edt_8.getText().toString());
                params.addBodyParameter("supplyregno", food_sc_edt_8.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Cold-chain products send the four groups under fixed names: the inspection group as
            // liclic*, customs as bus*, nucleic test as ncov*, disinfection as xdjl*, with
            // ncovtype "1". Ordinary products send the certificate fields and, if one matched, the
            // report id.
            if (SystemConfig.EVN == 6) {
                if (isColdFood) {
                    params.addBodyParameter("ncovtype", "1");
                    params.addBodyParameter("liclicno", food_lt_edt_xdjl_2.getText().toString());
                    params.addBodyParameter("liclicexpiry", food_lt_edt_xdjl_hg2.getText().toString());
                    params.addBodyParameter("licpicpath", xdjlpicpath2);
                    params.addBodyParameter("busno", food_lt_edt_xdjl_3.getText().toString());
                    params.addBodyParameter("busexpiry", food_lt_edt_xdjl_hg3.getText().toString());
                    params.addBodyParameter("buspicpath", xdjlpicpath3);
                    params.addBodyParameter("ncovno", food_lt_edt_xdjl_4.getText().toString());
                    params.addBodyParameter("ncovexpiry", food_lt_edt_xdjl_hg4.getText().toString());
                    params.addBodyParameter("ncovpicpath", xdjlpicpath4);
                    params.addBodyParameter("xdjlno", food_lt_edt_xdjl.getText().toString());
                    params.addBodyParameter("xdjlexpiry", food_lt_edt_xdjl_hg.getText().toString());
                    params.addBodyParameter("xdjlpicpath", xdjlpicpath);

                }else {
                    if (reportid.length() > 0) {
                        params.addBodyParameter("reportid", reportid);
                    }
                    params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
                    params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());
                    params.addBodyParameter("licpicpath", buspicpath);
                }
            } else {
                if (reportid.length() > 0) {
                    params.addBodyParameter("reportid", reportid);
                }
                params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
                params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());
                params.addBodyParameter("licpicpath", buspicpath);
            }
            // 30 × 1000 gives a 30000 ms connection timeout for the submit request only.
            params.setConnectTimeout(30 * 1000);
            LogUtil.e("param", params.toString());
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // On a success flag the server message is shown and the screen closes.
                        // Otherwise the message is shown and the form stays as it is.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(SC_YLJHRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(SC_YLJHRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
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
     * Loads the SP_UNIT dictionary and builds the unit dialog with no preselected value. bindCheck
     * later maps the product's unit once spUnitEntity is set.
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView("");
                } catch (
                        Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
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
     * Waits 100 ms, then sends message 1 to handlerRefresh, which reloads page 1 on the main
     * thread.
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
     * Waits 100 ms, then sends message 1 to handlerLoadMore, which requests the next page.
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
     * Always asks for page 1 with 10 rows and replaces SCSListEntity. A new adapter is built only
     * if that page has items. refreshComplete runs after success and error alike to release the
     * pull header.
     */
    private void getGHSListData() {
        page = 1;
        String url = SystemConfig.URL.SC_GetMeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getSC_YLJHRecordActivity(), "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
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
     * Increments page before requesting, so from page 1 it asks for page 2. An error puts page
     * back to 1. An empty page keeps the new value and shows "no more data".
     */
    private void addListData() {
        page++;
        String url = SystemConfig.URL.SC_GetMeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(SC_YLJHRecordActivity.this, SC_YLJHRecordActivity.this)) {
                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(getSC_YLJHRecordActivity(), "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                try {
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            // Items are appended to the existing list object that the adapter
                            // already holds, which is why the later notifyDataSetChanged is
                            // enough.
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(getSC_YLJHRecordActivity(), "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(getSC_YLJHRecordActivity(), "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                // Runs after both a filled and an empty page, then releases isLoadMore so the next
                // bottom hit can load again.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a cold-store reply with result code 500 and data sets the store name, regno and id.
        // Other result codes from request 500 fall into the image branch and are ignored unless
        // they equal RESULT_OK.
        if (requestCode == 500 && resultCode == 500) {
            if (data != null) {
                food_sc_edt_12.setText(data.getStringExtra("name"));
                food_sc_edt_12.setTag(data.getStringExtra("regno"));
                coldstoreid = data.getStringExtra("coldstoreid");
            }

        } else {
            if (resultCode == RESULT_OK) {
                // Certificate pictures can be selected several at a time. Each is scaled with
                // bounds 480 by 800, saved under FILERESOURCES, and appended to bspLists before
                // initImage uploads them.
                if (requestCode == 666) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < path.size(); i++) {
                        String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                        // The loop index is added after the timestamp, so two pictures saved in
                        // the same second, such as ...30 with index 0 and index 1, get the names
                        // ...300.jpg and ...301.jpg and do not overwrite each other.
                        String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                                .format(new Date()) + i + ".jpg";
                        int width = 480;
                        int height = 800;
                        Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);

                        ImageUtil.savaImage(this, photo, strImgPath + fileName);
                        bspLists.add(strImgPath + fileName);
                    }
                    imagePickerAdapter.setImages(bspLists);
                    initImage();
                } else {
                    // Cold-chain groups take only the first selected picture. It is saved under a
                    // timestamp name and uploaded with the same request code that identifies its
                    // group.
                    List<String> path = data.getStringArrayListExtra("select_result");
                    List<String> list = new ArrayList<>();
                    String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
                    int width = 480;
                    int height = 800;
                    Bitmap photo = ImageUtil.getSmallBitmap(path.get(0), width, height);
                    ImageUtil.savaImage(this, photo, strImgPath + fileName, false);
                    String imagePath = strImgPath + fileName;
                    uploadPic(imagePath, requestCode);
                }
            }
        }

    }

    /**
     * Every local image now in bspLists is uploaded again, and success_image is rebuilt from the
     * kept report paths and those responses. For example, with two earlier local pictures and one
     * new one, three uploads run.
     */
    private void initImage() {
        ArrayList<String> kept = new ArrayList<>();
        for (int i = 0; i < bspLists.size(); i++) {
            // A server entry keeps its path only if success_image has an entry at the same index.
            // For example, bspLists [HTTP0 a, HTTP0 b, local c] with success_image [a, b] keeps
            // [a, b], and only c is uploaded.
            if (bspLists.get(i).startsWith(SystemConfig.HTTP0) && i < success_image.size()) {
                kept.add(success_image.get(i));
            }
        }
        success_image = kept;
        for (int i = 0; i < bspLists.size(); i++) {
            if (!bspLists.get(i).startsWith(SystemConfig.HTTP0)) {
                uploadPic(bspLists.get(i), 666);
            }
        }
    }

    /**
     * Registered in codeIF and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;

    /**
     * Listens for the "cn.mellavan.scbiz.qrcode" broadcast, which carries scan results from the
     * capture screen.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();//新建一个receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        this.registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        //解除receiver
        try {
            // If the receiver was never registered, the exception is caught so that onDestroy
            // still reaches the superclass call.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Handles only the scan action. It copies the "result" extra into the barcode field.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                //获取扫描返回结果
                String code = intent.getStringExtra("result");
                // A scanned code only fills the barcode field and clears isCheck. The product
                // check still has to be started by the user.
                food_sc_edt_code.setText(code);
                // Clearing isCheck means the batch picker and submit stay blocked until the new
                // code is checked.
                isCheck = false;
            }
        }
    }

    /**
     * Choice lists for the inspection and advance numbers. setImageViewDataNull clears both, and
     * the lookups below fill them.
     */
    private String[] codes;
    private String[] orderCodes;
    /**
     * Fetches inspection order numbers for the barcode, sending the userkey as the Authorization
     * header. A successful response with an empty list leaves codes as it was, which is null after
     * a new check.
     */
    private void getJyjyCode() {
        String url = SystemConfig.URL.GET_JYJY_CODE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userid"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userkey"));
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json code", result);
                JyjyCodeListEntity entity = JSONHelper.getObject(result, JyjyCodeListEntity.class);
                if (entity.isTerminalExistFlag()){
                    if (entity.getListObject() != null && entity.getListObject().size() > 0){
                        codes = new String[entity.getListObject().size()];
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            codes[i] = entity.getListObject().get(i).getOrderno();
                        }
                    }
                }else {
                    showCustomDialog("检疫检验单号："+entity.getErrMessage());
                }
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
     * Fetches the advance numbers that belong to one inspection number. On success with items, the
     * previous orderCodes array is replaced.
     */
    private void getOrderNoCode(String orderno) {
        String url = SystemConfig.URL.GET_ORDERNO_BY_BARCODE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("orderno", orderno);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userkey"));
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json code", result);
                JyjyCodeListEntity entity = JSONHelper.getObject(result, JyjyCodeListEntity.class);
                if (entity.isTerminalExistFlag()){
                    if (entity.getListObject() != null && entity.getListObject().size() > 0){
                        orderCodes = new String[entity.getListObject().size()];
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            orderCodes[i] = entity.getListObject().get(i).getAdvanceno();
                        }
                    }
                }else {
                    showCustomDialog("报备单号："+entity.getErrMessage());
                }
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
     * Loads the report for an advance number. Only a response flagged as existing is bound, and a
     * failure shows the server message with a label prefix.
     */
    private void getReportByCode(String advanceno) {
        String url = SystemConfig.URL.GET_REPORT_BY_ORDERNO;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
        params.addBodyParameter("advanceno", advanceno);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(SC_YLJHRecordActivity.this, "userkey"));
        LogUtil.e("params", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json code", result);
                ReportInfoEntity entity = JSONHelper.getObject(result, ReportInfoEntity.class);
                if (entity.isTerminalExistFlag()){
                   bindReportInfo(entity);
                }else {
                    showCustomDialog("证照信息："+entity.getErrMessage());
                }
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
     * Fills number, date and pictures for the inspection, customs, nucleic and disinfection
     * groups. A single path becomes the display entry HTTP0 plus the transformed path, with the
     * raw path kept as the server entry. A comma list is split by the StringTool helpers. Pictures
     * are appended to whatever the lists already hold.
     */
    private void bindReportInfo(ReportInfoEntity entity) {
        ReportInfoEntity.ListObjectBean.DataBean bean = entity.getListObject().getData();

        food_lt_edt_xdjl_2.setText(bean.getImportno());
        food_lt_edt_xdjl_hg2.setText(bean.getEntrydate());
        xdjlpicpath2 = bean.getImportpicpath();
        if (!StringUtils.isEmpty(xdjlpicpath2)){
            if (xdjlpicpath2.contains(",")){
                List<String> list_2 = StringTool.getListFromPath(xdjlpicpath2);
                xdjlList2.addAll(list_2);
                xdjl_image2.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath2));
            }else {
                xdjlList2.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath2));
                xdjl_image2.add(xdjlpicpath2);
            }
            xdjlImageAdapter2.setImages(xdjlList2);
            xdjlImageAdapter2.notifyDataSetChanged();
        }

        food_lt_edt_xdjl_3.setText(bean.getLicno());
        food_lt_edt_xdjl_hg3.setText(bean.getBusexpiry());
        xdjlpicpath3 = bean.getLicnopic();
        if (!StringUtils.isEmpty(xdjlpicpath3)){
            if (xdjlpicpath3.contains(",")){
                List<String> list_3 = StringTool.getListFromPath(xdjlpicpath3);
                xdjlList3.addAll(list_3);
                xdjl_image3.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath3));
            }else {
                xdjlList3.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath3));
                xdjl_image3.add(xdjlpicpath3);
            }
            xdjlImageAdapter3.setImages(xdjlList3);
            xdjlImageAdapter3.notifyDataSetChanged();
        }

        food_lt_edt_xdjl_4.setText(bean.getHsno());
        food_lt_edt_xdjl_hg4.setText(bean.getHsbgdate());
        xdjlpicpath4 = bean.getHspic2();
        if (!StringUtils.isEmpty(xdjlpicpath4)){
            if (xdjlpicpath4.contains(",")){
                List<String> list_4 = StringTool.getListFromPath(xdjlpicpath4);
                xdjlList4.addAll(list_4);
                xdjl_image4.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath4));
            }else {
                xdjlList4.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath4));
                xdjl_image4.add(xdjlpicpath4);
            }
            xdjlImageAdapter4.setImages(xdjlList4);
            xdjlImageAdapter4.notifyDataSetChanged();
        }

        food_lt_edt_xdjl.setText(bean.getDisinfectno());
        food_lt_edt_xdjl_hg.setText(bean.getDisinfectexpiry());
        xdjlpicpath = bean.getDisinfectpicpath();
        if (!StringUtils.isEmpty(xdjlpicpath)){
            if (xdjlpicpath.contains(",")){
                List<String> list = StringTool.getListFromPath(xdjlpicpath);
                xdjlList.addAll(list);
                xdjl_image.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath));
            }else {
                xdjlList.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath));
                xdjl_image.add(xdjlpicpath);
            }
            xdjlImageAdapter.setImages(xdjlList);
            xdjlImageAdapter.notifyDataSetChanged();
        }
    }
}
