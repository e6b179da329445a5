/*
 * Records how a raw material is used. The user scans a barcode or types it in, and a verification
 * request looks the material up and fills in its name, shelf life, specification and unit. When
 * SystemConfig.EVN is 6, the batch and stock come from getStoreByBarcode, and each chosen batch
 * reloads a cold-store list; for any other value they come from the verification rows through
 * bindBatchView. A supplier is picked from a paged list with pull-to-refresh, and saving posts the
 * form once isCheck is set and the quantity fits the stock. In edit mode the detail record loads
 * only after the unit dictionary, because bindView maps unit codes through spUnitEntity.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.scbiz.app.common.entity.ColdFromEntity;
import cn.mellavan.scbiz.app.common.entity.SC_CPSCUpdateEntity;
import cn.mellavan.scbiz.app.common.entity.SC_GoodsNumberEntity;
import cn.mellavan.scbiz.app.common.entity.SC_GoodsStockEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallerix.y_15_self_check.recyclerview_adapter.utils.Encoder;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 原料使用
 */
@SuppressLint("NonConstantResourceId")
public class SC_YLSYRecordActivity extends CustomActivity {

    /**
     * Overlay shown when the supplier list request fails; tapping it hides the overlay and reloads
     * the first page.
     */
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    /**
     * Unit display names, in the same order as spUnitEntity.getData(), so a dialog index picks the
     * matching dictionary entry.
     */
    private String[] type;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Created only when the first supplier page has rows; addListData appends to the list this
     * adapter was given and then asks it to redraw.
     */
    private LT_SPJH_GHSListAdapter adapter;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * Unit dictionary from getUnitData; bindView and bindProductData look up a unit code's name
     * here.
     */
    private C_SPUnitEntity spUnitEntity;
    private AlertDialog.Builder spUnitDialog;
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;//商品名称
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;//登记日期
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;//生产日期
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;//使用数量
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;//保质期
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;//规格型号
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;//单位
    /**
     * Text holds the chosen supplier's name and the tag holds its id, which addData sends as
     * supplyregno.
     */
    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;//供货商
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;//保存
    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;//查询信息验证
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    /**
     * Stock quantity of the selected batch; addData refuses a usage amount larger than this when
     * it is not empty.
     */
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;
    /**
     * Barcode that every lookup sends; CodeReceiver also fills it from a scan.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;
    @ViewInject(R.id.food_sc_img)
    private ImageView food_sc_img;
    @ViewInject(R.id.food_sc_edt_12_layout)
    private LinearLayout food_sc_edt_12_layout;
    /**
     * Text holds the cold store's name and the tag its registration number, both sent by addData
     * together with coldstoreid.
     */
    @ViewInject(R.id.food_sc_edt_12)
    private TextView food_sc_edt_12;//来源冷库
    @ViewInject(R.id.food_sc_edt_12_line)
    private View food_sc_edt_12_line;
    /**
     * Panel holding the supplier list; tapping the supplier field opens it, and a row pick or the
     * close icon hides it.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    /**
     * Which date field the shared picker writes: 0 is the registration date and 2 the production
     * date; dateSelectClickListener writes neither field for any other value.
     */
    private int choseTag = 0;
    private AlertDialog.Builder coldStorageDialog;
    private AlertDialog.Builder builder;
    /**
     * Batches from getStoreByBarcode, index-aligned with lotnumber, so the batch dialog's index
     * reads the matching quantity.
     */
    private List<SC_GoodsNumberEntity.GoodsNumber> goodsNumber;
    /**
     * Batch labels for the dialog when SystemConfig.EVN is 6; null or empty keeps that dialog from
     * opening.
     */
    private String[] lotnumber;
    private int imgTag = 1;
    /**
     * False means an existing record opened for editing; the extra defaults to true, so a missing
     * extra means a new entry.
     */
    private boolean isAdd;
    private String imgYYZZ = "";
    private Intent intent;

    private CodeReceiver codeReceiver;
    private ProgressDialog progressDialog;
    /**
     * Record id from the launching intent, used as the detail key; bindProductData overwrites it
     * with the verified product's id.
     */
    private String id = "";
    /**
     * Latest barcode verification result; bindProductData reads its first row and bindBatchView
     * lists all of its rows as batches.
     */
    private SC_SPYLEntity SPListEntity;
    private AlertDialog.Builder batchDialog;
    private DatePickerDialog datePickerDialog;

    /**
     * Enter only checks the keyword length and hides the keyboard; one character shows a toast,
     * while two or more pass.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_YLSYRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG)
                            .show();
                } else {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the key event unconsumed, so the text field still handles it
            // normally.
            return false;
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    /**
     * Records which field opened the shared date dialog, so that dateSelectClickListener knows
     * where to write the chosen date.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
                case R.id.food_sc_edt_10:
                    choseTag = 1;
                    break;
                case R.id.food_sc_edt_3:
                    choseTag = 2;
                    break;
            }
            datePickerDialog.show();
        }
    };
    /**
     * Formats the chosen day as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, then writes it to the field that choseTag selects.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 0) {
                food_sc_edt_2.setText(time);
            } else if (choseTag == 2) {
                food_sc_edt_3.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };


    /**
     * Starts the scanner without waiting for a result; the scanned code comes back through the
     * broadcast handled by CodeReceiver.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_YLSYRecordActivity.this,
                    CaptureActivity.class);
            SC_YLSYRecordActivity.this.startActivity(intent);
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saving is refused until a barcode check has found the product; isCheck is set by
            // bindProductData, true when the lookup returned at least one row and false when it
            // returned none, and a new scan clears it.
            if (isCheck == false) {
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

    /**
     * Keeps load-more to one request at a time; addListData clears it on success and on error.
     */
    private boolean isLoadMore = false;
    /**
     * Asks for the next supplier page when scrolling stops on the last item and the last movement
     * was downward.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Sign of the most recent vertical scroll: true after a downward move, false after an
        // upward move or none.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            //当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取最后一个完全显示的itemposition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // With 10 items loaded, reaching the end means the last fully visible position is
                // 9, which equals the count minus 1.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    LogUtil.e("加载更多", "加载更多");
                    // Without this check, a second stop at the bottom during a load would request
                    // the same page again.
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
    /**
     * Pull-to-refresh starts only when the list is scrolled to its top, and a refresh reloads the
     * first supplier page.
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                         View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * Retry from the failure overlay: hide it first so a successful reload is not covered by it.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Message 1 reloads the first supplier page; the handler is built with the activity on the
     * main thread, so the request and its views are handled there.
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
    /**
     * Message 1 fetches the next supplier page.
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
     * Supplier list shared with the adapter; the first page replaces it and later pages are
     * appended to its inner list.
     */
    private LT_SCSListEntity SCSListEntity;
    /**
     * Supplier page number: reset to 1 for a refresh, incremented before each load-more, and
     * decremented when that load fails.
     */
    private int page = 1;
    /**
     * Cold stores for the current barcode and batch; a failed parse or null result clears every
     * related field.
     */
    private List<ColdFromEntity> coldStorageEntity;
    /**
     * Id of the chosen cold store; empty means none is chosen, and then addData sends no
     * cold-store fields.
     */
    private String coldstoreid = "";
    private String[] coldType;
    /**
     * Checked entry in the cold-store dialog, reset to 0 whenever the list is rebuilt.
     */
    private int coldPosition = 0;
    /**
     * Checked entry in the batch dialog for non-6 environments, kept across rebuilds so the last
     * choice stays checked.
     */
    private int batchPosition = 0;
    /**
     * The index refers to SCSListEntity's list, the same list the adapter shows, so a tap copies
     * that supplier's name and id and closes the panel.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            food_sc_edt_8.setText(SCSListEntity.getListObject().get(index).getEntname());
            food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getId());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };
    /**
     * Gate for saving; see addClickListener for when it changes.
     */
    private boolean isCheck = false;
    private View.OnClickListener checkDataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getCheckProductData();
        }
    };

    /**
     * The scan receiver is registered before the views are set up, so a broadcast can arrive as
     * soon as the screen exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_ylsy_record);
        codeIF();
        initView();
    }

    private void initView() {
        // Fills every @ViewInject field; it must run after setContentView and before any of those
        // fields is used.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        // Missing extra defaults to add mode, which skips the detail load.
        isAdd = intent.getBooleanExtra("isAdd", true);
        ccwb_common_title_bar_tv_title.setText("原料使用管理");
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the shared date picker to the fixed range passed here and starts it on the
        // current time.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        // The registration date uses DateUtil's picker rather than the shared dialog; the message
        // passed says only today or earlier may be chosen.
        food_sc_edt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.showDatePicerDialog(SC_YLSYRecordActivity.this, food_sc_edt_2, true, "只能选择小于或等于今天的日期！");
            }
        });
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        // In edit mode with SystemConfig.EVN equal to 6, the save and check buttons are hidden, so
        // the record can only be viewed.
        if (!isAdd) {
            if (SystemConfig.EVN == 6) {
                food_sc_btn_add.setVisibility(View.GONE);
                food_sc_btn_check.setVisibility(View.GONE);
            }
        }
        food_sc_btn_add.setOnClickListener(addClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_btn_check.setOnClickListener(checkDataClickListener);
        // The name can't be typed; only product verification or the detail load fills it.
        food_sc_edt_1.setEnabled(false);
        // Both requests start at once; the detail load waits inside getUnitData's callback, so
        // unit names are available when bindView runs.
        getUnitData();
        getGHSListData();

        // Environment 6 shows the cold-store row and picks batches from the list that
        // getStoreByBarcode fetches.
        if (SystemConfig.EVN == 6) {
            builder = new AlertDialog.Builder(this);
            food_sc_edt_12_layout.setVisibility(View.VISIBLE);
            food_sc_edt_12_line.setVisibility(View.VISIBLE);

            food_sc_edt_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing until getStoreByBarcode has built a non-empty lotnumber array.
                    if (lotnumber != null && lotnumber.length > 0) {
                        // The same builder gets new items on each tap, and lotnumberPosition keeps
                        // the last picked batch checked.
                        builder.setSingleChoiceItems(lotnumber, lotnumberPosition, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                lotnumberPosition = which;
                                // Picking a batch replaces its stock value and refetches cold
                                // stores, which clears any cold store chosen for the previous
                                // batch.
                                food_sc_edt_3.setText(goodsNumber.get(which).getLotnumber());
                                food_sc_edt_9.setText(goodsNumber.get(which).getQuan());
                                getFromColdListData();
                                dialog.dismiss();
                            }
                        }).setTitle("生产批次").show();
                    }
                }
            });
        }

        StringTool.updateLabelTextView(this, new int[]{R.id.jh_txm_tv, R.id.jh_scrq_tv, R.id.jh_bzq_tv,
                R.id.jh_jhsl_tv, R.id.jh_jhrq_tv, R.id.jh_gysxz_tv});
    }

    /**
     * Sets up the supplier panel after a first-page response; with no rows it attaches no adapter,
     * yet the supplier field still opens the panel.
     */
    private void bindSCSListView() {
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new LT_SPJH_GHSListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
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
     * Builds the unit chooser and preselects the first unit; an empty dictionary makes get(0)
     * throw, and getUnitData's catch logs it before getDataDetail is reached.
     */
    private void bindUnitView() {
        type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }

        spUnitDialog = new AlertDialog.Builder(this);
        // Always shows entry 0 as checked; a pick stores the name as text and the dvalue code as
        // the tag, and addData sends the tag as unit.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });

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

    /**
     * Opens the multi-image picker with the camera offered and select mode 0, using request code
     * 200.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);

        // whether show camera
        intent.putExtra("show_camera", true);

        // select mode
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    /**
     * One dialog reused for every request.
     */
    private void setProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("系统提示");
        // The same dialog is reused, and addData changes its message before showing it.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("获取详细信息中....");
        this.progressDialog.setCancelable(true);
    }

    /**
     * Checks run in order: name, quantity, then stock. With stock 5 and quantity 8, 5 < 8 refuses
     * the save; an empty stock field skips that check.
     */
    private void addData() {
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入原料名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(food_sc_edt_4.getText())) {
            Toast.makeText(this, "请输入使用数量", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(food_sc_edt_9.getText())
                && Double.valueOf(food_sc_edt_9.getText().toString()) < Double.valueOf(food_sc_edt_4.getText().toString())) {
            Toast.makeText(this, "使用数量不能超过库存数量", Toast.LENGTH_SHORT).show();
        } else {
            // Each form field is posted under its own parameter, and unit uses the tag's
            // dictionary code, not the visible name.
            String url = SystemConfig.URL.SC_YLSY_ADD;

            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());
            params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
            params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            params.addBodyParameter("unit", food_sc_edt_7.getTag().toString());
            params.addBodyParameter("quan", food_sc_edt_4.getText().toString());
            // With no supplier picked, the tag is null, so toString throws after supplyenter is
            // added; the catch then sends the request without supplyregno.
            try {
                params.addBodyParameter("supplyenter", food_sc_edt_8.getText().toString());
                params.addBodyParameter("supplyregno", food_sc_edt_8.getTag().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cold-store fields are sent together, and only in environment 6 after a store has
            // been picked.
            if (SystemConfig.EVN == 6 && !StringUtils.isEmpty(coldstoreid)) {
                params.addBodyParameter("coldstoreid", coldstoreid);
                params.addBodyParameter("coldstorelkname", food_sc_edt_12.getText().toString());
                params.addBodyParameter("coldstoreregno", food_sc_edt_12.getTag().toString());
            }

            LogUtil.e("param", params.toString());
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();

            // A true terminal-exist flag means success: the server message is shown and the screen
            // closes. Otherwise the message is shown and the form stays for correction.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    progressDialog.cancel();
                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(SC_YLSYRecordActivity.this, baseEntity.getErrMessage(),
                                    Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(SC_YLSYRecordActivity.this, baseEntity.getErrMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * Loads the SP_UNIT dictionary that fills the unit chooser.
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                "userkey"));
        params.addBodyParameter("dtype", "SP_UNIT");
        LogUtil.e("params", params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    bindUnitView();
                    // In edit mode the detail request is chained here, because bindView reads
                    // spUnitEntity to turn the record's unit code into a name.
                    if (!isAdd) {
                        getDataDetail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Waits 100 ms, then sends message 1 so handlerRefresh reloads the first page.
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
     * Waits 100 ms, then sends message 1 so handlerLoadMore fetches the next page.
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
     * Reloads page 1 at 10 rows; onFinished ends the pull-to-refresh animation on both success and
     * error, and an error also shows the retry overlay.
     */
    private void getGHSListData() {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SC_YLSYRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
            }
        });
    }

    /**
     * Requests the page after the current one. After page 1, the first call asks for page 2; if it
     * fails, page returns to 1, so the next attempt asks for page 2 again.
     */
    private void addListData() {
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
            public void onFinished() {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(SC_YLSYRecordActivity.this, SC_YLSYRecordActivity.this)) {
                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_YLSYRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity entity = JSONHelper.getObject(result,
                        LT_SCSListEntity.class);
                try {
                    // Rows go into SCSListEntity's list, the same list the adapter holds; an empty
                    // page only shows a no-more-data toast.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_YLSYRecordActivity.this, "没有更多数据了....",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_YLSYRecordActivity.this, "没有更多数据了....",
                            Toast.LENGTH_SHORT).show();
                    page--;
                }
                // The redraw and the flag reset run on every successful response, including empty
                // pages.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }
        });
    }

    /**
     * Runs only in environment 6 and asks for the cold stores that match the current barcode and
     * batch text.
     */
    private void getFromColdListData() {
        if (SystemConfig.EVN == 6) {
            String url = SystemConfig.URL.FROM_COLD_STORAGES;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
            // The preference getter already decodes the stored registration number sent as regno.
            String licno = SystemUtils.getSharedPreferences(this, "userregno");
            params.addBodyParameter("regno", licno);
            LogUtil.e("param", params.toString());

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(SC_YLSYRecordActivity.this, "获取来源冷库列表失败", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    coldStorageEntity = JsonUtils.stringToList(result, ColdFromEntity.class);
                    // A null list means the response could not be read as a list, so every part of
                    // the previous cold-store choice is cleared.
                    if (coldStorageEntity != null) {
                        bindFromColdView();
                    } else {
                        coldType = null;
                        coldPosition = 0;
                        coldStorageDialog = null;
                        coldstoreid = "";
                        food_sc_edt_12.setText("");
                        food_sc_edt_12.setTag("");
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the cold-store chooser and clears the previous choice, so nothing is sent for a
     * cold store until the user picks one from the new list.
     */
    private void bindFromColdView() {
        coldPosition = 0;
        coldstoreid = "";
        food_sc_edt_12.setText("");
        food_sc_edt_12.setTag("");
        coldType = new String[coldStorageEntity.size()];
        for (int i = 0; i < coldStorageEntity.size(); i++) {
            coldType[i] = coldStorageEntity.get(i).getDelegateentname();
        }

        coldStorageDialog = new AlertDialog.Builder(this);
        // coldPosition is reset on each rebuild, because the previous choice may not be in the
        // reloaded list.
        coldStorageDialog.setSingleChoiceItems(coldType, coldPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                coldPosition = which;
                // The name goes into the text, the registration number into the tag, and the
                // store's userid becomes coldstoreid.
                food_sc_edt_12.setText(coldStorageEntity.get(which).getDelegateentname());
                food_sc_edt_12.setTag(coldStorageEntity.get(which).getDelegateregno());
                coldstoreid = coldStorageEntity.get(which).getUserid();
                dialog.cancel();
            }
        });

        food_sc_edt_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list shows a toast instead of an empty dialog.
                if (coldStorageEntity != null && coldStorageEntity.size() > 0) {
                    coldStorageDialog.show();
                } else {
                    Toast.makeText(SC_YLSYRecordActivity.this, "未查询到冷库信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Batch chooser for non-6 environments: each verification row is one batch, and its label is
     * passed through TimeTools.cutTime.
     */
    private void bindBatchView() {
        String[] coldType1 = new String[SPListEntity.getListObject().size()];
        for (int i = 0; i < SPListEntity.getListObject().size(); i++) {
            coldType1[i] = TimeTools.cutTime(SPListEntity.getListObject().get(i).getLotnumber());
        }

        batchDialog = new AlertDialog.Builder(this);
        // Picking a row copies its trimmed lot number and its quantity as text into the batch and
        // stock fields.
        batchDialog.setSingleChoiceItems(coldType1, batchPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                batchPosition = which;
                food_sc_edt_3.setText(TimeTools.cutTime(SPListEntity.getListObject().get(which).getLotnumber()));
                food_sc_edt_9.setText(SPListEntity.getListObject().get(which).getQuan() + "");
                getFromColdListData();
                dialog.cancel();
            }
        });

        // Replaces any earlier click listener on the production-date field with this batch dialog.
        food_sc_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchDialog.show();
            }
        });
    }

    /**
     * Listens for the scan-result broadcast action that CaptureActivity's results arrive on;
     * onDestroy unregisters it.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws when the receiver is not registered, so the call is wrapped
        // and the failure only logged.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Fills the barcode field from the broadcast's result extra and clears isCheck, so a scanned
     * code must be verified again before saving.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                food_sc_edt_code.setText(code);
                isCheck = false;
            }
        }
    }

    /**
     * Fills the form from a saved record and locks the barcode by disabling its field and hiding
     * the scan icon.
     */
    private void bindView(SC_CPSCUpdateEntity spjhUpdateEntity) {
        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());
        food_sc_edt_code.setEnabled(false);
        app_common_img_qr.setVisibility(View.GONE);
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());
        food_sc_edt_2.setText(spjhUpdateEntity.getListObject().getRegdate());
        food_sc_edt_3.setText(spjhUpdateEntity.getListObject().getLotnumber());
        // Quantity goes through Integer.valueOf; a non-integer value throws, and getDataDetail's
        // catch leaves the fields after this line unfilled.
        food_sc_edt_4.setText(StringUtils.valueOf(Integer.valueOf(spjhUpdateEntity.getListObject().getQuan())));
        food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getSavedate());
        food_sc_edt_6.setText(spjhUpdateEntity.getListObject().getTypespf());
        // The stock field takes the record's own quantity, so addData's stock check compares
        // against it.
        food_sc_edt_9.setText(spjhUpdateEntity.getListObject().getQuan() + "");
        // The unit name is shown only when the code matches a dictionary entry, while the tag
        // always takes the record's code.
        if (spUnitEntity.getData() != null) {
            for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                if (spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getUnit())) {
                    food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                }
            }
        }
        food_sc_edt_7.setTag(spjhUpdateEntity.getListObject().getUnit());
        food_sc_edt_8.setText(spjhUpdateEntity.getListObject().getSupplyenter());

        // The record's cold store is restored as if it had been picked, so a save sends it again.
        coldstoreid = spjhUpdateEntity.getListObject().getColdstoreid();
        food_sc_edt_12.setText(spjhUpdateEntity.getListObject().getColdstorelkname());
        food_sc_edt_12.setTag(spjhUpdateEntity.getListObject().getColdstoreregno());
    }

    /**
     * Uses only the first verification row, which is all the request asks for with rows set to 1,
     * then loads batches in the way the environment needs.
     */
    private void bindProductData() {
        if (SPListEntity.getListObject() != null && SPListEntity.getListObject().size() > 0) {
            food_sc_edt_1.setText(SPListEntity.getListObject().get(0).getMdsename());
            food_sc_edt_5.setText(SPListEntity.getListObject().get(0).getSavedate());
            food_sc_edt_6.setText(SPListEntity.getListObject().get(0).getTypespf());
            food_sc_edt_7.setTag(SPListEntity.getListObject().get(0).getUnit());
            // From here on, id is the verified product's id, not the one from the launching
            // intent.
            id = SPListEntity.getListObject().get(0).getId() + "";
            if (spUnitEntity != null && spUnitEntity.getData() != null) {
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    if (spUnitEntity.getData().get(i).getDvalue().equals(SPListEntity.getListObject().get(0).getUnit())) {
                        food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname());
                    }
                }
            }
            // Environment 6 takes batches and stock from getStoreByBarcode; other environments use
            // the lot number and quantity of the first row.
            if (SystemConfig.EVN == 6) {
                getStoreByBarcode(food_sc_edt_code.getText().toString());
            } else {
                food_sc_edt_3.setText(SPListEntity.getListObject().get(0).getLotnumber());
                food_sc_edt_9.setText(SPListEntity.getListObject().get(0).getQuan() + "");
                bindBatchView();
            }
            // Set as soon as the product row is found, without waiting for the batch request to
            // finish.
            isCheck = true;
        } else {
            Toast.makeText(getApplicationContext(), "没查询到该商品有效数据。", Toast.LENGTH_SHORT).show();
            isCheck = false;
        }
    }

    /**
     * Fetches the saved record by id for edit mode; any parse or bind failure is caught and
     * logged.
     */
    private void getDataDetail() {
        String url = SystemConfig.URL.SC_YLSY_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                "userkey"));
        params.addBodyParameter("id", id);

        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    SC_CPSCUpdateEntity spjhUpdateEntity = JSONHelper.getObject(result, SC_CPSCUpdateEntity.class);
                    bindView(spjhUpdateEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(SC_YLSYRecordActivity.this.getApplicationContext(), "获取库存数量失败", Toast.LENGTH_SHORT).show();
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
     * Loads the batches in stock for a barcode, sending the user key both as the Authorization
     * header and as a body field.
     */
    private void getStoreByBarcode(String barcode) {
        String url = SystemConfig.URL.GET_STORE_BY_BARCODE;

        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("barcode", barcode);
        LogUtil.e("params", params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    SC_GoodsStockEntity bean = JSONHelper.getObject(result, SC_GoodsStockEntity.class);
                    if (bean != null && bean.isTerminalExistFlag() && bean.getData() != null) {
                        // The data field is itself a JSON string, which is parsed again into the
                        // batch list.
                        String data = bean.getData();
                        goodsNumber = JsonUtils.stringToList(data, SC_GoodsNumberEntity.GoodsNumber.class);
                        // An empty batch list changes nothing on screen, but lotnumber is cleared
                        // so the batch dialog stays closed.
                        if (goodsNumber.size() > 0) {
                            lotnumber = new String[goodsNumber.size()];
                            for (int i = 0; i < goodsNumber.size(); i++) {
                                lotnumber[i] = goodsNumber.get(i).getLotnumber();
                            }
                            // The first batch is selected by default, and its cold stores are
                            // loaded at once.
                            food_sc_edt_3.setText(goodsNumber.get(0).getLotnumber());
                            food_sc_edt_9.setText(goodsNumber.get(0).getQuan());
                            getFromColdListData();
                        } else {
                            lotnumber = null;
                        }
                    } else {
                        showCustomDialog(SC_YLSYRecordActivity.this, "未查询到数据");
                    }
                } catch (Exception e) {
                    // Any parse failure, including a null batch list, shows the same failure
                    // dialog as a network error.
                    showCustomDialog(SC_YLSYRecordActivity.this, "获取库存数量失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                showCustomDialog(SC_YLSYRecordActivity.this, "获取库存数量失败");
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
     * Checked entry in the batch dialog used when SystemConfig.EVN is 6.
     */
    private int lotnumberPosition = 0;

    /**
     * Verifies a barcode against the user's materials, asking for one row from page 1; an empty
     * field shows a toast and sends nothing.
     */
    private void getCheckProductData() {
        if (food_sc_edt_code.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条形码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.SC_GetMeMaterial_BARCODE;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("rows", "1");
            params.addBodyParameter("page", "1");
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,
                    "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
            LogUtil.e("params", params.toString());

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        // The result is stored in the field before binding, because bindBatchView
                        // and its dialog read it again later.
                        SPListEntity = JSONHelper.getObject(result, SC_SPYLEntity.class);
                        bindProductData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(SC_YLSYRecordActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
