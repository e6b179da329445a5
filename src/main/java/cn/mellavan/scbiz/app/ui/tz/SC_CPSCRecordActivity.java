/*
 * Records one production entry for a product. The user enters or scans a barcode and checks it
 * against the product list service, which fills the name field and two others from the first match
 * and picks the matching unit from a dictionary loaded at start. The user then adds dates,
 * quantity and an optional photo and posts the record. isCheck links the steps: submission is
 * refused until a check has succeeded, and a newly scanned code clears it. A picked photo is
 * shrunk, saved locally and uploaded on its own, and the server path it returns is kept in
 * buspicpath and sent with the record. When SystemConfig.EVN is 6 a cold-storage choice is added,
 * either the user's own or one picked from a list; scan results arrive through a broadcast
 * receiver registered in onCreate and removed in onDestroy.
 */
package cn.mellavan.scbiz.app.ui.tz;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLEntity;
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
import java.text.ParseException;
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
public class SC_CPSCRecordActivity extends CustomActivity {

    /**
     * One dialog is shared by the image upload and the record submission; each caller rewrites the
     * message before show(). It is cancelable, so the user can dismiss it while the request keeps
     * running.
     */
    private ProgressDialog progressDialog;


    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;


    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;


    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;


    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;

    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;

    //生产记录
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
     * The unit field keeps two values: the text shows the dictionary display name and the tag
     * holds the dictionary value that addData sends as unit.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;

    /**
     * The barcode is filled by typing or by CodeReceiver, and the same text is sent both in the
     * product check and in the final submission.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;

    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;
    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;
    /**
     * The cold-storage field shows a name and keeps the registration number in its tag; addData
     * sends both when the cold-storage parameters are included.
     */
    @ViewInject(R.id.food_sc_edt_12)
    private EditText food_sc_edt_12;

    @ViewInject(R.id.jh_crlk_layout)
    private LinearLayout jh_crlk_layout;
    @ViewInject(R.id.jh_crlk_layout2)
    private LinearLayout jh_crlk_layout2;

    @ViewInject(R.id.tv_btn_cold)
    private TextView tv_btn_cold;

    @ViewInject(R.id.food_sc_img)
    private ImageView food_sc_img;



    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;

    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.cb_check)
    private CheckBox checkBox;

    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;


    /**
     * Holds the last product lookup response; bindProductData reads only the first entry of its
     * list.
     */
    private SC_SPYLEntity SPListEntity;

    private DatePickerDialog datePickerDialog;
    /**
     * Rebuilt each time the unit dictionary arrives; the unit field's click listener shows
     * whichever builder is current.
     */
    private AlertDialog.Builder spUnitDialog;

    //单位数据
    private C_SPUnitEntity spUnitEntity;
    private int spUnitPostion;

    /**
     * Either "on" while the own-storage checkbox is checked or empty; it is posted as selfhave.
     */
    private String selfhave = "";

    /**
     * Set from the logged-in user's id by the checkbox or from the coldstoreid extra returned by
     * the cold-storage list; an empty value keeps all cold-storage parameters out of the
     * submission.
     */
    private String coldstoreid = "";

    private int choseTag = 0;

    /**
     * False until a product check finds the barcode; set back to false by a failed check or a new
     * scan.
     */
    private boolean isCheck;

    private int imgTag = 1;
    /**
     * Local path of the resized copy most recently passed to addPicView.
     */
    private String imgYYZZ = "";
    /**
     * Server path returned by the last upload that succeeded, posted as licpicpath; empty when no
     * photo has been uploaded or an upload failed to parse.
     */
    private String buspicpath = "";

    private String id = "";


    private Intent intent;

    private LT_SCSRecordEntity scsRecordEntity;

    /**
     * Listens on the barcode field and only checks its length and hides the keyboard; it does not
     * start the product check.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Any event with the Enter key code counts here. A code of 0 or 1 characters shows a
            // toast; 2 or more hides the soft keyboard.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_CPSCRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
            // Returning false leaves the key event unconsumed, so the EditText still handles Enter
            // itself.
            return false;
        }
    };


    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String time = "";
            time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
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
     * Opens the scanner with startActivity, not for a result, so a scanned code reaches this
     * screen only through the broadcast that CodeReceiver listens for.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_CPSCRecordActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener checkDataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getCheckProductData();
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Submission is blocked here, before addData runs any field checks, until the barcode
            // has passed getCheckProductData.
            if (!isCheck) {
                Toast.makeText(getApplicationContext(), "请先进行商品信息验证", Toast.LENGTH_SHORT).show();
            } else {
                addData();
            }
        }
    };


    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            imgTag = 1;
            choseItemsByPic();
        }
    };


    private boolean isLoadMore = false;

    /**
     * Asks for more rows only when scrolling settles with the last item fully visible and the last
     * scroll moved down; isLoadMore stops a second request once one has started.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager layoutMgr = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = layoutMgr.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutMgr.getItemCount();
                // Example: with 20 items, the last fully visible position must be 19 and the last
                // onScrolled must have had dy > 0; a drag back upward that ends on item 19 does
                // not trigger a load.
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    LogUtil.e("加载更多", "加载更多");
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();

                    }
                }
            }
        }

        boolean isSlidingToLast = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only the sign of dy counts: a downward move sets the flag and an upward move or a
            // zero delta clears it.
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }

    };


    private PtrHandler ptrHandler = new PtrHandler() {

        @Override
        public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
            // The library's default check allows a pull only when the content cannot scroll
            // further up, so pulling mid-list scrolls the list instead of refreshing it.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(final PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Created as a field during activity construction, so it is bound to the main looper and
     * handleMessage runs on the UI thread.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getGHSListData();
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

    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_cpsc_record);
        // The receiver is registered before views are injected. This is safe because onReceive
        // runs on the main thread, which is busy until onCreate returns, so food_sc_edt_code is
        // injected by the time a scan arrives.
        codeIF();
        initView();
    }

    private void initView() {
        // Every @ViewInject field is null until this call, so any view access has to come after
        // it.
        x.view().inject(this);

        // The dialog has to exist before the first request, because uploadPic and addData call
        // setMessage on it without checking for null.
        setProgressDialog();

        intent = this.getIntent();
        id = intent.getStringExtra("id");

        ccwb_common_title_bar_tv_title.setText("产品生产");

        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);


        // onScrollListener casts the layout manager to LinearLayoutManager, so the list has to
        // keep a linear layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);


        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        // Keeps the pull header visible for as long as the refresh is in progress.
        app_common_refresh.setKeepHeaderWhenRefresh(true);

        app_common_list.addOnScrollListener(onScrollListener);


        food_sc_btn_check.setOnClickListener(checkDataClickListener);


        //进货日期点击事件
        food_sc_edt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase date and batch date fields both call the DateUtil overload that
                // takes a flag and a message; the date picked there is the text that addData later
                // parses as yyyy-MM-dd.
                DateUtil.showDatePicerDialog(SC_CPSCRecordActivity.this, food_sc_edt_2, true, "只能选择小于或等于今天的日期！");
            }
        });

        //批次日期点击事件
        food_sc_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SC_CPSCRecordActivity.this, food_sc_edt_3, true, "只能选择小于或等于今天的日期！");
            }
        });


        food_sc_edt_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The certificate date field uses the overload without the flag and message, and
                // it is sent unparsed as liclicexpiry.
                DateUtil.showDatePicerDialog(SC_CPSCRecordActivity.this, food_sc_edt_10);
            }
        });


        food_sc_edt_code.setOnKeyListener(searchKeyListener);


        food_sc_layout_img.setOnClickListener(choserImgClickListener);

        food_sc_btn_add.setOnClickListener(addClickListener);

        app_common_img_qr.setOnClickListener(showQRClickListener);

        //冷库选择，仅在EVN为6时显示
        if (SystemConfig.EVN == 6) {
            jh_crlk_layout.setVisibility(View.VISIBLE);
            jh_crlk_layout2.setVisibility(View.VISIBLE);

            tv_btn_cold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SC_CPSCRecordActivity.this, SC_ColdStorageListActivity.class);
                    intent.putExtra("type", "4");
                    // Request code 500 is matched in onActivityResult, which also expects result
                    // code 500 from the list screen.
                    startActivityForResult(intent, 500);
                }
            });

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking fills the field with the signed-in user's own name, id and
                    // registration number. Unchecking clears all four values, including one chosen
                    // from the list.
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


        // Both requests are asynchronous. If a product check returns before the unit dictionary,
        // its unit matching is skipped; if the dictionary arrives after a check, bindUnitView
        // resets the unit field to the first entry.
        getUnitData();
        getGHSListData();

        // Passes the ten label view ids of this layout in one call.
        StringTool.updateLabelTextView(this, new int[]{R.id.jh_txm_tv, R.id.jh_spmc_tv, R.id.jh_jhrq_tv, R.id.jh_scrq_tv, R.id.jh_jhsl_tv, R.id.jh_dw_tv, R.id.jh_bzq_tv, R.id.jh_scbg_tv, R.id.jh_zjbgbh_tv, R.id.jh_qfrq_tv});

    }


    /**
     * Builds the unit chooser from the dictionary and selects entry 0 by default. An empty list
     * throws at get(0), and the catch in getUnitData handles it, leaving the unit field with no
     * tag and no click listener.
     */
    private void bindUnitView() {

        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }

        spUnitDialog = new AlertDialog.Builder(this);
        // The checked item is fixed at index 0 when the builder is made, so later choices update
        // the field but not the dialog's preselection.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });

        // The default unit is written here so that addData finds a non-null tag on the unit field
        // even if the user never opens the chooser.
        food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());

        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
    }

    private void choseItemsByPic() {
        showImage();
    }

    private void showImage() {

        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);


    }


    private void getCheckProductData() {

        // An empty barcode is refused here; any non-empty value is sent, including the
        // one-character codes that the Enter listener rejects.
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else {


            String url = SystemConfig.URL.SC_CPGL_List;
            RequestParams params = new RequestParams(url);
            // Asking for one row on page 1 limits the reply to the single product that
            // bindProductData reads.
            params.addBodyParameter("rows", "1");
            params.addBodyParameter("page", "1");
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());

            LogUtil.e("url", url);

            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String json) {
                    LogUtil.e("json", json);
                    try {
                        // A parse failure or an exception in bindProductData ends up in the catch
                        // below, which only logs it, so isCheck and the fields keep their earlier
                        // values.
                        SPListEntity = JSONHelper.getObject(json, SC_SPYLEntity.class);
                        bindProductData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A network failure leaves isCheck unchanged, so an earlier successful check
                    // still allows submission.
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

    private void bindProductData() {
        // Only the first product is bound, since the query asks for rows=1; an empty list means
        // no product has that barcode.
        if (SPListEntity.getListObject() != null && SPListEntity.getListObject().size() > 0) {

            // Only these three fields and the unit are taken from the product; the purchase date,
            // batch, quantity and certificate fields are left to the user.
            food_sc_edt_1.setText(SPListEntity.getListObject().get(0).getMdsename());
            food_sc_edt_5.setText(SPListEntity.getListObject().get(0).getSavedate());
            food_sc_edt_6.setText(SPListEntity.getListObject().get(0).getTypespf());

            // unit is compared with equals on this value; a product without a unit skips the
            // unit matching below and keeps the unit chosen earlier.
            String unit = SPListEntity.getListObject().get(0).getUnit();

            // The null checks are part of the loop condition and run again on every pass. If
            // several entries share the product's unit value, the last one wins; for example,
            // matches at indexes 2 and 5 leave index 5 selected.
            for (int i = 0; spUnitEntity != null && spUnitEntity.getData() != null && unit != null && i < spUnitEntity.getData().size(); i++) {
                if (unit.equals(spUnitEntity.getData().get(i).getDvalue())) {
                    food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                    food_sc_edt_7.setTag(spUnitEntity.getData().get(i).getDvalue());
                    spUnitPostion = i;
                }
            }


            Toast.makeText(getApplicationContext(), "检测成功", Toast.LENGTH_SHORT).show();
            // isCheck gates submission in addClickListener; a later check that finds no product
            // or a new scan resets it to false, but typing in the barcode field does not.
            isCheck = true;
        } else {
            // A missing product clears only the certificate number, certificate date and photo;
            // the name and the other fields filled by an earlier match stay as they were.
            isCheck = false;
            clearbindCheck();
            Toast.makeText(getApplicationContext(), "商品不存在，无法进货", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing buspicpath makes the next submission send an empty photo path even though a file
     * had been uploaded before.
     */
    private void clearbindCheck() {

        food_sc_edt_9.setText("");
        food_sc_edt_10.setText("");
        buspicpath = "";
        food_sc_img.setImageDrawable(null);
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts the image as multipart field file_upload. The result is kept only in buspicpath, so
     * with several uploads running, the last one to succeed decides which path is sent.
     */
    private void uploadPic(int type, String path) {
        String url;

        url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);

        progressDialog.setMessage("正在上传图片，请稍候");

        progressDialog.show();

        RequestParams params = new RequestParams(url);

        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("json", s);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(s, ImageUploadEntity.class);
                    // A reply with an empty msg keeps the earlier buspicpath; a null entity clears
                    // it.
                    if (imageUploadEntity != null) {

                        if (imageUploadEntity.getMsg().length() > 0) {
                            buspicpath = imageUploadEntity.getMsg();
                        }
                    } else {
                        buspicpath = "";
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    // Any exception, including a null msg, clears the path so that a photo whose
                    // upload failed is never submitted.
                    buspicpath = "";
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network failure keeps the earlier buspicpath, so the preview can show a new
                // image while the earlier upload's path is still the one that gets sent.
                LogUtil.e("HTTPERROR", throwable.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void addData() {

        // The fields are checked in order (name, purchase date, batch), and the first empty one
        // stops the submission with its own toast.
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入原料名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_edt_2.getText())) {
            Toast.makeText(this, "请选择进货日期", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_edt_3.getText())) {
            Toast.makeText(this, "请选择批次", Toast.LENGTH_SHORT).show();
        } else {
            //进货日期不能早于批次
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date jh=sdf.parse(food_sc_edt_2.getText().toString());
                Date pc=sdf.parse(food_sc_edt_3.getText().toString());
                // Only a purchase date strictly earlier than the batch date is refused. A purchase
                // date one day before the batch fails, while equal dates pass.
                if(jh.getTime()<pc.getTime()){
                    Toast.makeText(this, "进货时间不能早于批次", Toast.LENGTH_SHORT).show();
                    return;
                }
            }catch (ParseException e){
                e.printStackTrace();
            }

            String url;
            url = SystemConfig.URL.SC_CPSC_ADD;

            RequestParams params = new RequestParams(url);
            // The timeout is given in milliseconds: 1000 * 30 = 30000, i.e. 30 seconds.
            params.setConnectTimeout(1000 * 30);   //设置超时时间

            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());
            params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
            params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            // This relies on the unit tag being set by bindUnitView, the chooser or the product
            // match.
            params.addBodyParameter("unit", food_sc_edt_7.getTag().toString());
            params.addBodyParameter("quan", food_sc_edt_4.getText().toString());
            params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
            params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());
            params.addBodyParameter("licpicpath", buspicpath);
            if (SystemConfig.EVN == 6) {
                // The four cold-storage parameters are added only together, and only when a
                // storage id is set and either a name is shown or own storage is checked.
                if (!StringUtils.isEmpty(coldstoreid) && (food_sc_edt_12.getText().length() > 0||selfhave.equals("on"))) {
                    params.addBodyParameter("selfhave", selfhave);
                    params.addBodyParameter("coldstoreid", coldstoreid);
                    params.addBodyParameter("coldstorelkname", food_sc_edt_12.getText().toString());
                    params.addBodyParameter("coldstoreregno", food_sc_edt_12.getTag().toString());
                }

            }

            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String json) {
                    LogUtil.e("json", json);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(json, BaseEntity.class);
                        // The server's flag decides the outcome: when it is true the message is
                        // shown and the screen closes; otherwise the message is shown and the form
                        // stays open for correction.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(SC_CPSCRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(SC_CPSCRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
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


    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // dtype SP_UNIT selects the unit dictionary; each entry gives the display name (dname) and
        // the value sent to the server (dvalue).
        params.addBodyParameter("dtype", "SP_UNIT");

        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                LogUtil.e("json", json);
                try {
                    // On success the chooser and default unit are rebuilt; a parse failure leaves
                    // spUnitEntity as it was and the unit field unset.
                    spUnitEntity = JSONHelper.getObject(json, C_SPUnitEntity.class);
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
     * The request is two-step: after 100 ms a runnable posts message 1 to the same handler, whose
     * handleMessage does the work on the main thread.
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


    public void onLoadMore() {
        //获取加载数据
        handlerLoadMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }

    private void getGHSListData() {

    }

    private void addListData() {

    }

    /**
     * Shows the local file in the preview at once, then starts the upload; the preview does not
     * wait for the upload to succeed.
     */
    private void addPicView(String path) {
        imgYYZZ = path;
        x.image().bind(food_sc_img, (new File(imgYYZZ)).toURI().toString());
        uploadPic(1, imgYYZZ);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes have to be 500. A null data intent leaves the field, tag and coldstoreid
        // unchanged, and the checkbox state and selfhave are not touched.
        if (requestCode == 500 && resultCode == 500) {

            if (data != null) {
                food_sc_edt_12.setText(data.getStringExtra("name"));
                food_sc_edt_12.setTag(data.getStringExtra("regno"));

                coldstoreid = data.getStringExtra("coldstoreid");

            }

        }
        else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            // Each picked image is shrunk to fit 480 by 800 and saved as a new file under
            // FILERESOURCES, and only these copies are shown and uploaded.
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = (SystemConfig.AndroidConfig.FILERESOURCES);
                // The name is a yyyyMMddHHmmss timestamp followed by the loop index, so two images
                // saved in the same second still differ, with names ending 0.jpg and 1.jpg.
                String fileName = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date()) + i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every copy goes through addPicView in order, so the preview ends on the last image
            // while one upload per image is started.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }

            }
        }

    }

    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, iFilter);
    }

    private CodeReceiver codeReceiver;

    /**
     * Registered in codeIF and unregistered in onDestroy; it only handles the one action in its
     * filter.
     */
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // A scan result broadcast with this action only fills the barcode field; it does not
            // run the product check, and it clears isCheck until the new code is checked.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
                isCheck = false;
            }

        }

    }

    @Override
    public void onDestroy() {
        try {
            // Inside a try so that a failed unregister cannot stop super.onDestroy from running.
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
