/*
 * Edits one existing purchase record, chosen by the "id" extra, together with its quality-report
 * and test license pictures, and posts the edited record back to the server. Loading is a chain of
 * three requests. The unit dictionary is fetched and bound first, then page 1 of the supplier
 * list, then the record detail, which runs only while no record is held yet, so bindView can rely
 * on both spUnitEntity and SCSListEntity. Pictures go through an image selector, are shrunk and
 * saved locally, then uploaded. The server paths go into image_list and hsjc_image, while bspLists
 * and hsjcList hold what the thumbnails show. Scanned barcodes arrive through a broadcast receiver
 * that lives from onCreate to onDestroy, and the supplier list is paged ten rows at a time by the
 * pull-to-refresh and scroll-to-bottom handlers.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.Manifest;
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.Activity.SalesAddActivity;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.CheckString;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJitemAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPJHUpdateEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJH_GHSListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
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

public class LT_SPJHUpdateActivity extends CustomActivity {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;

    //开始刷新事件操作类
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    //列表数据
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;

    /**
     * The food_sc_edt_N views are filled by bindView and read back by addData: 1 mdsename, 2
     * regdate, 3 lotnumber, 4 quan, 5 savedate, 6 typespf, 7 the unit label with its dictionary
     * value in the tag, 8 the supplier name with its reg number in the tag, and 9 and 10 the
     * quality report number and expiry.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;

    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;

    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;

    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;

    /**
     * Barcode field. It is filled from the loaded record, from scan broadcasts received by
     * CodeReceiver, or by typing, and the Enter key is checked by searchKeyListener.
     */
    @ViewInject(R.id.food_sc_edt_code)
    private EditText food_sc_edt_code;

    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;

    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;

    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;

    @ViewInject(R.id.food_sc_edt_9)
    private EditText food_sc_edt_9;

    @ViewInject(R.id.food_sc_edt_10)
    private TextView food_sc_edt_10;

    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;

    /**
     * Runs addData, which validates the form and posts the update.
     */
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;

    /**
     * Opens the sales screen with the loaded record's fields, once the record is present.
     */
    @ViewInject(R.id.food_sc_btn_sales)
    MaterialRippleLayout food_sc_btn_sales;

    /**
     * Overlay holding the supplier list. Tapping the supplier field shows it, and the close icon
     * or picking a row hides it.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;

    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;

    @ViewInject(R.id.food_sc_btn_check)
    private MaterialRippleLayout food_sc_btn_check;

    /**
     * Tapping this adds a new quality-report picture through request code 100.
     */
    @ViewInject(R.id.food_sc_layout_img)
    private LinearLayout food_sc_layout_img;

    @ViewInject(R.id.zj_bgd_rv)
    RecyclerView zj_bgd_rv;

    @ViewInject(R.id.zj_jyjy_rv)
    RecyclerView zj_jyjy_rv;
    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;

    @ViewInject(R.id.food_lt_edt_jyjy)
    private EditText food_lt_edt_jyjy;
    @ViewInject(R.id.food_lt_rq_jyjy)
    private TextView food_lt_rq_jyjy;
    @ViewInject(R.id.food_lt_rq_bgd)
    private TextView food_lt_rq_bgd;
    @ViewInject(R.id.food_lt_edt_bgd)
    private EditText food_lt_edt_bgd;
    @ViewInject(R.id.food_lt_edt_xdjl)
    private EditText food_lt_edt_xdjl;
    @ViewInject(R.id.food_lt_bgd_layout)
    private LinearLayout food_lt_bgd_layout;
    @ViewInject(R.id.food_lt_jyjy_layout)
    private LinearLayout food_lt_jyjy_layout;
    @ViewInject(R.id.food_lt_xdjl_layout)
    private LinearLayout food_lt_xdjl_layout;

    /**
     * Shown only when the record's ncovtype is not "1", as decided in bindView.
     */
    @ViewInject(R.id.food_cy_ybz_pic_layout)
    private LinearLayout food_cy_ybz_pic_layout;

    @ViewInject(R.id.food_cy_hsjc_pic_layout)
    private LinearLayout food_cy_hsjc_pic_layout;
    @ViewInject(R.id.food_sc_rq_hsjc)
    private TextView food_sc_rq_hsjc;
    @ViewInject(R.id.food_sc_edt_hsjc)
    private EditText food_sc_edt_hsjc;
    @BindView(R.id.zj_hsjc_rv)
    RecyclerView zj_hsjc_rv;
    @ViewInject(R.id.jh_jk_check)
    private CheckBox jh_jk_check;
    @ViewInject(R.id.layout_foodtype_check)
    private LinearLayout layout_foodtype_check;

    private Intent intent;

    //时间选择器
    private DatePickerDialog datePickerDialog;

    /**
     * Selects which field the shared date dialog writes to: 0 food_sc_edt_2, 1 food_sc_edt_10, 2
     * food_sc_edt_3, 3 food_sc_rq_hsjc.
     */
    private int choseTag = 0;
    /**
     * Stays null until the detail request succeeds. bindSCSListView uses that null to decide
     * whether to fetch the detail, and the sales button does nothing while it is null.
     */
    private LT_SPJHUpdateEntity spjhUpdateEntity;

    /**
     * Unit dictionary from getUnitData. Its data order matches the item order of the unit dialog.
     */
    private C_SPUnitEntity spUnitEntity;

    private AlertDialog.Builder spUnitDialog;

    private CodeReceiver codeReceiver;

    private String imgYYZZ = "";

    /**
     * Record id sent with both the detail and the update request.
     */
    private String id = "";

    /**
     * Thumbnail sources for the quality report, either full URLs or local files after a
     * replacement. Each index matches the same index in image_list.
     */
    private ArrayList<String> bspLists;
    /**
     * Thumbnail sources for the test pictures. Each index matches the same index in hsjc_image.
     */
    private ArrayList<String> hsjcList;

    /**
     * Set once the record has a type "8" or "9" license. Only then does addData send the ncov
     * fields.
     */
    private boolean hasHsjc;
    /**
     * Tells uploadPic which server-path list to write: 1 is image_list, 2 is hsjc_image.
     */
    private int imgTag = 1;

    /**
     * Supplier list. getGHSListData replaces it with page 1, and addListData appends later pages
     * to its list and then notifies the adapter.
     */
    private LT_SCSListEntity SCSListEntity;

    //供应商数据显示
    private LT_SPJH_GHSListAdapter adapter;

    /**
     * Thumbnail list for the quality-report pictures, filled by setZhengzhao for lictype "3".
     */
    @BindView(R.id.zj_scbg_rv)
    RecyclerView zjScbgRv;
    /**
     * Shared by the upload and the submit requests. Each of them sets its own message before
     * showing it and cancels it in its success and error callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Server-side paths of the report pictures, joined with commas and sent as licpicpath.
     */
    private ArrayList<String> image_list;
    /**
     * Server-side paths of the test pictures, joined with commas and sent as ncovpicpath only when
     * hasHsjc is set.
     */
    private ArrayList<String> hsjc_image;

    /**
     * Index of the thumbnail the user tapped, or the size of image_list for a picture being added.
     * It is shared by both image lists, and imgTag or the request code says which list it refers to.
     */
    private int mPosition;
    private CY_ZJitemAdapter cy_zJitemAdapter;
    private CY_ZJitemAdapter hsjcAdapter;

    /**
     * 搜索按钮的enter实现
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returning false leaves the key event unconsumed, so the view still handles it as
            // usual.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Text shorter than two characters only shows a warning. Otherwise the soft
                // keyboard is hidden from the focused window.
                if (food_sc_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(LT_SPJHUpdateActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
            return false;
        }
    };

    /**
     * 关闭日期键盘监听
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * 单击展示日期事件
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Records which date view was tapped, so the confirm action of the one shared dialog
            // knows where to write. An unknown id keeps the previous choseTag.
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
                case R.id.food_sc_rq_hsjc:
                    choseTag = 3;
                    break;
                default:
                    break;
            }
            datePickerDialog.show();
        }
    };

    /**
     * 选择完成后日期转换格式
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The yyyy-MM-dd pattern matches the one addData uses to parse food_sc_edt_2 and
            // food_sc_edt_3 for its date comparison.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(simpleDateFormat);
            if (choseTag == 0) {
                food_sc_edt_2.setText(time);
            } else if (choseTag == 1) {
                food_sc_edt_10.setText(time);
            } else if (choseTag == 2) {
                food_sc_edt_3.setText(time);
            } else if (choseTag == 3) {
                food_sc_rq_hsjc.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    /**
     * 扫码界面
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scanner is started without a result callback. A scanned code comes back as a
            // broadcast that CodeReceiver writes into the barcode field.
            Intent intent = new Intent(LT_SPJHUpdateActivity.this, CaptureActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 修改方法
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    /**
     * 实现跳转进入销售界面
     */
    private View.OnClickListener salesAddClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Before the detail has loaded there are no record fields to pass, so the tap is
            // ignored.
            if (spjhUpdateEntity == null || spjhUpdateEntity.getListObject() == null) {
                return;
            }
            Intent intent = new Intent(LT_SPJHUpdateActivity.this, SalesAddActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("entname",spjhUpdateEntity.getListObject().getEntername());
            intent.putExtra("mdsename", spjhUpdateEntity.getListObject().getMdsename());
            intent.putExtra("barcode", spjhUpdateEntity.getListObject().getBarcode());
            intent.putExtra("quan", spjhUpdateEntity.getListObject().getQuan());
            intent.putExtra("regno", spjhUpdateEntity.getListObject().getRegno());
            intent.putExtra("lotnumber", spjhUpdateEntity.getListObject().getLotnumber());
            // The user id is turned into a string with + "" so the extra is read back as a String.
            intent.putExtra("userid", spjhUpdateEntity.getListObject().getUserid() + "");
            startActivity(intent);
        }
    };


    /**
     * 点击展示图片事件
     */
    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 100 uploads the picked image and, once that succeeds, adds it as a new
            // report thumbnail.
            imgTag = 1;
            choseItemsByPic(100);
        }
    };

    /**
     * Set when a next-page load starts and cleared by addListData's success and error callbacks,
     * so further scroll-to-bottom events are ignored while a load is pending.
     */
    private boolean isLoadMore = false;
    /**
     * 翻滚到底部事件
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Holds the direction of the latest onScrolled call. A positive dy means the content moved
        // toward its end.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Checked only once scrolling has settled, so one fling asks for at most one page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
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
            // A dy of zero counts as not moving toward the end.
            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };

    /**
     * 刷新事件
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows the pull only when the list cannot scroll further up, so pulling in the
            // middle of the list scrolls instead of refreshing.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * 加载失败按钮事件
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            // Reruns getGHSListData, which resets to page 1 and, through bindSCSListView, fetches
            // and binds the detail while spjhUpdateEntity is still null.
            setOnRefresh();
        }
    };

    /**
     * 刷新事件处理
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled. It reloads page 1 of the suppliers.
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
     * 加载更多数据处理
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
     * Last supplier page requested. getGHSListData resets it to 1, and addListData increments it
     * and steps back when the request fails.
     */
    private int page=1;

    /**
     * 列表的监听事件
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            // The index points into SCSListEntity's list. The tag carries the reg number that
            // addData sends as supplyregno.
            food_sc_edt_8.setText(SCSListEntity.getListObject().get(index).getEntname());
            food_sc_edt_8.setTag(SCSListEntity.getListObject().get(index).getRegno());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };

    /**
     * 加载完成后初始化view
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife must bind zjScbgRv and zj_hsjc_rv before setZhengzhao
        // uses them, and initView ends by starting the network chain that fills the screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_lt_spjh_layout);
        ButterKnife.bind(this);
        // The receiver registered here is unregistered in onDestroy.
        codeIF();
        initView();
    }

    private void initView() {
        // The xUtils injection has to come first, because every @ViewInject field used below is
        // null until it runs.
        x.view().inject(this);
        setProgressDialog();
        intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("进货管理");
        food_sc_btn_sales.setVisibility(View.VISIBLE);
        //初始化选择日期
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the pickable range with dateRange and opens the dialog on the current time.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050)
                .date(calendar.getTimeInMillis());
        // The neutral button confirms and writes the formatted date. The negative one only closes
        // the dialog.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_sc_edt_code.setHint("请输入商品条形码");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);

        // The header stays visible while refreshing. getGHSListData ends the refresh in onFinished
        // whether the request succeeded or failed.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_edt_10.setOnClickListener(showDateClickListener);
        food_sc_edt_3.setOnClickListener(showDateClickListener);
        food_sc_rq_hsjc.setOnClickListener(showDateClickListener);
        food_sc_edt_code.setOnKeyListener(searchKeyListener);
        food_sc_layout_img.setOnClickListener(choserImgClickListener);
        food_sc_btn_add.setOnClickListener(addClickListener);
        food_sc_btn_sales.setOnClickListener(salesAddClickListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_btn_check.setVisibility(View.GONE);

        // Starts the load chain: unit dictionary, then suppliers, then the record detail.
        getUnitData();
    }

    /**
     * Binds each license of the record by lictype. "3" is the quality report shown in zjScbgRv,
     * while "8" and "9" both fill the one test section. Each matching license rebuilds its lists
     * and adapter, so a later license of the same kind replaces an earlier one. bindView calls
     * this after it has set section visibility.
     */
    private void setZhengzhao() {
        for (LT_SPJHUpdateEntity.CeQualitylicinfoBean bean : spjhUpdateEntity.getCeQualitylicinfolist()) {
            if (bean.getLictype().equals("3")) {
                food_sc_edt_9.setText(bean.getLicno());
                food_sc_edt_10.setText(bean.getLicexpiry());
                imgYYZZ = StringTool.updatePicPath(bean.getPicpath());
                // The picture paths are split on commas and empty pieces are skipped. For example
                // "a.jpg,,b.jpg" gives two thumbnails at indexes 0 and 1 in both lists.
                String[] arr = bean.getPicpath().split("[,]");
                bspLists = new ArrayList<>();
                image_list = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        // A path not starting with "http" gets SystemConfig.HTTP0 plus its
                        // transPicpath form so it can be loaded as a URL. Absolute URLs are kept
                        // as they are.
                        if (!arr[i].startsWith("http")) {
                            arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);
                        }
                        bspLists.add(arr[i]);
                        // image_list keeps the updatePicPath form. That form is what goes back to
                        // the server as licpicpath, at the same index as the displayed bspLists
                        // entry.
                        image_list.add(StringTool.updatePicPath(arr[i]));
                    }
                }
                cy_zJitemAdapter = new CY_ZJitemAdapter(LT_SPJHUpdateActivity.this, bspLists);
                zjScbgRv.setAdapter(cy_zJitemAdapter);
                cy_zJitemAdapter.notifyDataSetChanged();
                cy_zJitemAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
                    @Override
                    public void onZjClick(int position) {
                        // The tapped index is stored before the permission prompt, because
                        // onActivityResult and uploadPic read it later to replace that slot.
                        mPosition = position;
                        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                // With request 200 and imgTag 1, onActivityResult replaces the
                                // local thumbnail at mPosition and uploadPic replaces the server
                                // path at the same index.
                                imgTag = 1;
                                choseItemsByPic(200);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {

                            }
                        });
                    }

                    @Override
                    public void onLongZJClick(int position) {
                        // A long press opens an enlarged view of the report thumbnails, starting
                        // at the pressed one.
                        View view = LayoutInflater.from(LT_SPJHUpdateActivity.this).inflate(R.layout.popupitem, null, false);
                        ImageUtil.enlargeImage(LT_SPJHUpdateActivity.this, view, bspLists, position);
                    }
                });
            } else if (bean.getLictype().equals("9")) {
                // The section is shown here even when ncovtype is not "1", because bindView has
                // already applied its visibility before calling this method.
                hasHsjc = true;
                food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);
                food_sc_edt_hsjc.setText(bean.getLicno());
                food_sc_rq_hsjc.setText(bean.getLicexpiry());
                String[] arr = bean.getPicpath().split("[,]");
                hsjcList = new ArrayList<>();
                hsjc_image = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        if (!arr[i].startsWith("http")) {
                            arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);
                        }
                        hsjcList.add(arr[i]);
                        hsjc_image.add(StringTool.updatePicPath(arr[i]));
                    }
                }
                hsjcAdapter = new CY_ZJitemAdapter(LT_SPJHUpdateActivity.this, hsjcList);
                zj_hsjc_rv.setAdapter(hsjcAdapter);
                hsjcAdapter.notifyDataSetChanged();
                hsjcAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
                    @Override
                    public void onZjClick(int position) {
                        mPosition=position;
                        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                // With request 300 and imgTag 2, the tapped test picture is
                                // swapped in hsjcList and its server path is replaced in
                                // hsjc_image.
                                imgTag = 2;
                                choseItemsByPic(300);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {

                            }
                        });
                    }

                    @Override
                    public void onLongZJClick(int position) {
                        View view= LayoutInflater.from(LT_SPJHUpdateActivity.this).inflate(R.layout.popupitem,null,false);
                        ImageUtil.enlargeImage(LT_SPJHUpdateActivity.this,view,hsjcList,position);
                    }
                });
            }else if (bean.getLictype().equals("8")) {
                // Handled the same way as type "9". Whichever of the two comes later in the list
                // fills the section.
                hasHsjc = true;
                food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);
                food_sc_edt_hsjc.setText(bean.getLicno());
                food_sc_rq_hsjc.setText(bean.getLicexpiry());
                String[] arr = bean.getPicpath().split("[,]");
                hsjcList = new ArrayList<>();
                hsjc_image = new ArrayList<>();
                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        if (!arr[i].startsWith("http")) {
                            arr[i] = SystemConfig.HTTP0 + StringTool.transPicpath(arr[i]);
                        }
                        hsjcList.add(arr[i]);
                        hsjc_image.add(StringTool.updatePicPath(arr[i]));
                    }
                }
                hsjcAdapter = new CY_ZJitemAdapter(LT_SPJHUpdateActivity.this, hsjcList);
                zj_hsjc_rv.setAdapter(hsjcAdapter);
                hsjcAdapter.notifyDataSetChanged();
                hsjcAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
                    @Override
                    public void onZjClick(int position) {
                        mPosition=position;
                        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                imgTag = 2;
                                choseItemsByPic(300);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {

                            }
                        });
                    }

                    @Override
                    public void onLongZJClick(int position) {
                        View view= LayoutInflater.from(LT_SPJHUpdateActivity.this).inflate(R.layout.popupitem,null,false);
                        ImageUtil.enlargeImage(LT_SPJHUpdateActivity.this,view,hsjcList,position);
                    }
                });
            }
        }
    }

    /**
     * 窗口数据绑定
     */
    private void bindView() {
        // An ncovtype of "1" shows the jyjy, bgd, hsjc and xdjl layouts and hides the ybz one. Any
        // other value does the reverse.
        if (spjhUpdateEntity.getListObject().getNcovtype().equals("1")) {
            food_cy_ybz_pic_layout.setVisibility(View.GONE);
            food_lt_jyjy_layout.setVisibility(View.VISIBLE);
            food_lt_bgd_layout.setVisibility(View.VISIBLE);
            food_cy_hsjc_pic_layout.setVisibility(View.VISIBLE);
            food_lt_xdjl_layout.setVisibility(View.VISIBLE);
        } else {
            food_cy_ybz_pic_layout.setVisibility(View.VISIBLE);
            food_lt_jyjy_layout.setVisibility(View.GONE);
            food_lt_bgd_layout.setVisibility(View.GONE);
            food_cy_hsjc_pic_layout.setVisibility(View.GONE);
            food_lt_xdjl_layout.setVisibility(View.GONE);
        }
        //证照绑定
        if (spjhUpdateEntity.getCeQualitylicinfolist() != null && spjhUpdateEntity.getCeQualitylicinfolist().size() > 0) {
            // Runs after the visibility switch, so a type "8" or "9" license can still reveal the
            // test pictures.
            setZhengzhao();
        }

        food_sc_edt_code.setText(spjhUpdateEntity.getListObject().getBarcode());
        food_sc_edt_1.setText(spjhUpdateEntity.getListObject().getMdsename());
        food_sc_edt_2.setText(spjhUpdateEntity.getListObject().getRegdate());
        food_sc_edt_3.setText(spjhUpdateEntity.getListObject().getLotnumber());
        // The quantity is shown as text through + "". addData later sends the original value again
        // as oldquan.
        food_sc_edt_4.setText(spjhUpdateEntity.getListObject().getQuan() + "");
        food_sc_edt_5.setText(spjhUpdateEntity.getListObject().getSavedate());
        food_sc_edt_6.setText(spjhUpdateEntity.getListObject().getTypespf());
        // Looks up the record's unit value in the dictionary. On a match, the label is shown and
        // the value goes into the tag. With no match, the first entry set by bindUnitView stays.
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            if (spUnitEntity.getData().get(i).getDvalue().equals(spjhUpdateEntity.getListObject().getUnit())) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(i).getDname() + "");
                food_sc_edt_7.setTag(spjhUpdateEntity.getListObject().getUnit() + "");
            }
        }
        // Matches suppliers by reg number against the record's supplyregno, comparing page-1
        // entries and any pages appended since.
        for (int i = 0; i < SCSListEntity.getListObject().size(); i++) {
            if (SCSListEntity.getListObject().get(i).getRegno().equals(spjhUpdateEntity.getListObject().getSupplyregno())) {
                food_sc_edt_8.setText(SCSListEntity.getListObject().get(i).getEntname());
            }
        }
        // The displayed supplier name ends up as the record's supplyenter, and the tag gets its
        // supplyregno for submission.
        food_sc_edt_8.setText(spjhUpdateEntity.getListObject().getSupplyenter());
        food_sc_edt_8.setTag(spjhUpdateEntity.getListObject().getSupplyregno() + "");

        // Disabled views get no clicks, so the date pickers, unit dialog and supplier overlay can
        // no longer be opened from these fields. The barcode, report number, report expiry and
        // test fields stay editable.
        food_sc_edt_1.setEnabled(false);
        food_sc_edt_2.setEnabled(false);
        food_sc_edt_3.setEnabled(false);
        food_sc_edt_4.setEnabled(false);
        food_sc_edt_5.setEnabled(false);
        food_sc_edt_6.setEnabled(false);
        food_sc_edt_7.setEnabled(false);
        food_sc_edt_8.setEnabled(false);
    }

    /**
     * 供应商数据绑定
     */
    private void bindSCSListView() {
        // The adapter is created only when the list is non-empty. The detail request below runs
        // while spjhUpdateEntity is null, even when the supplier result is null or empty.
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                adapter = new LT_SPJH_GHSListAdapter(LT_SPJHUpdateActivity.this, LT_SPJHUpdateActivity.this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            // These listeners are attached again after every successful supplier load, and each
            // time they replace the previous ones.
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
        // Runs the detail request only while it has not been loaded yet, so a pull-to-refresh
        // keeps unsaved edits.
        if (spjhUpdateEntity == null) {
            getSPJHData();
        }
    }

    /**
     * 单位数据绑定
     */
    private void bindUnitView() {
        // Labels follow the dictionary order, so the dialog's "which" index maps straight back
        // into getData().
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        // Item 0 is pre-checked every time. Choosing a unit writes its label and value and closes
        // the dialog.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        // A default unit is set so the tag that addData reads for "unit" is present even before
        // any choice or record match.
        food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
        food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUnitDialog.show();
            }
        });
        // The next link in the load chain. Suppliers are requested only after the units are bound,
        // which bindView needs.
        getGHSListData();
    }

    /**
     * 开始选择图片
     */
    private void choseItemsByPic(int code) {
        // The request code passes through unchanged and comes back as requestCode in
        // onActivityResult.
        showImage(code);
    }

    private void showImage(int code) {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        //是否显示拍摄图片
        intent.putExtra("show_camera", true);
        //选择模式
        intent.putExtra("select_count_mode", 0);
        // The result arrives in onActivityResult, with the chosen paths under "select_result".
        startActivityForResult(intent, code);
    }

    /**
     * 设置上传图片的进度
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // Cancelable, so the back key can dismiss it while a request is still running.
        progressDialog.setCancelable(true);
    }

    /**
     * 上传图片
     */
    private void uploadPic(String path) {
        // Posts the file as a multipart field named "file_upload".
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

                    // When the response cannot be parsed into an entity, buspicpath is cleared,
                    // and that blocks submitting.
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // The server's msg holds the stored path. It replaces the slot at
                        // mPosition in the list chosen by imgTag, or is appended with its local
                        // thumbnail when mPosition is one past the end, and also becomes buspicpath,
                        // which submit checks for.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            buspicpath = imageUploadEntity.getMsg();
                            if (imgTag == 1) {
                                // For example, with two report pictures onActivityResult sets
                                // mPosition to 2 for request 100, which equals image_list.size(),
                                // so the new server path and local file are appended. A tapped
                                // thumbnail has a smaller index and is overwritten instead.
                                if (mPosition == image_list.size()) {
                                    image_list.add(buspicpath);
                                    bspLists.add(path);
                                    cy_zJitemAdapter.notifyDataSetChanged();
                                } else {
                                    // bspLists was already updated in onActivityResult, so only
                                    // the server path is replaced here.
                                    image_list.set(mPosition,buspicpath);
                                }
                            }else{
                                // The test list only replaces an existing slot and never appends.
                                hsjc_image.set(mPosition,buspicpath);
                            }
                        }
                    } else {
                        buspicpath = "";
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
                    buspicpath = "";
                    // Any exception while handling the response clears buspicpath and reports the
                    // upload as failed.
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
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
     * Set only by a successful upload in this screen and never by binding the record. addData
     * therefore needs at least one picture, report or test, uploaded before it submits.
     */
    private String buspicpath = "";

    /**
     * 提交修改后的进货数据
     */
    private void addData() {
        // Checks stop at the first problem, in this order: purchase date, quantity, supplier,
        // report number, report expiry, then an uploaded picture.
        if (food_sc_edt_2.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入进货日期", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_4.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入进货数量", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_8.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择供应商", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_9.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入质检报告编号", Toast.LENGTH_SHORT).show();
        } else if (food_sc_edt_10.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择质检报告有效期", Toast.LENGTH_SHORT).show();
        }
        else if (buspicpath.length() == 0) {
            Toast.makeText(getApplicationContext(), "请添加质检报告图片", Toast.LENGTH_SHORT).show();
        }
        else {
            // The purchase date must not be earlier than food_sc_edt_3. Because after is strict,
            // equal dates pass. When either text fails to parse, the exception is printed and the
            // date check is skipped.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date d1 = sdf.parse(food_sc_edt_2.getText().toString());
                Date d2 = sdf.parse(food_sc_edt_3.getText().toString());
                if (d2.after(d1)) {
                    Toast.makeText(this, "进货日期必须大于生产日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Continues only while CheckString.lengthLimit returns false for each field checked,
            // with limits 64, 32 and 50. The quantity must be at most 100000, so 100000 passes and
            // 100001 is rejected.
            if (!CheckString.lengthLimit(getApplicationContext(), food_sc_edt_1, "商品名称", 64)) {
                if(Long.parseLong(food_sc_edt_4.getText().toString())> 100000){
                    Toast.makeText(getApplicationContext(),"进货数量不能超过100000",Toast.LENGTH_SHORT).show();
                }else if (!CheckString.lengthLimit(getApplicationContext(), food_sc_edt_5, "保质期", 32)) {
                    if (!CheckString.lengthLimit(getApplicationContext(), food_sc_edt_6, "规格", 50)) {

                        String url = SystemConfig.URL.UpdateSPJH;
                        RequestParams params = new RequestParams(url);
                        // The credentials come from shared preferences and are sent with the
                        // update.
                        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                        params.addBodyParameter("id", id);
                        params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
                        params.addBodyParameter("barcode", food_sc_edt_code.getText().toString());
                        params.addBodyParameter("typespf", food_sc_edt_6.getText().toString());
                        params.addBodyParameter("regdate", food_sc_edt_2.getText().toString());
                        params.addBodyParameter("savedate", food_sc_edt_5.getText().toString());
                        params.addBodyParameter("lotnumber", food_sc_edt_3.getText().toString());
                        // The unit value comes from the tag set by bindUnitView, the unit dialog
                        // or bindView.
                        params.addBodyParameter("unit", food_sc_edt_7.getTag().toString());
                        params.addBodyParameter("quan", food_sc_edt_4.getText().toString());
                        // An exception while reading the supplier fields is only printed, and
                        // submission goes on.
                        try {
                            params.addBodyParameter("supplyenter", food_sc_edt_8.getText().toString());
                            params.addBodyParameter("supplyregno", food_sc_edt_8.getTag().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        params.addBodyParameter("liclicno", food_sc_edt_9.getText().toString());
                        params.addBodyParameter("liclicexpiry", food_sc_edt_10.getText().toString());
                        // Server paths of the report pictures in thumbnail order, for example
                        // "p1,p2".
                        params.addBodyParameter("licpicpath", TextUtils.join(",",image_list));
                        params.addBodyParameter("oldquan", spjhUpdateEntity.getListObject().getQuan() + "");
                        // Uses the id of the first license in the record's list, whatever its
                        // type.
                        params.addBodyParameter("reportid", spjhUpdateEntity.getCeQualitylicinfolist().get(0).getId() + "");
                       // Sent only when the record had a type "8" or "9" license.
                       if (hasHsjc) {
                            params.addBodyParameter("ncovno", food_sc_edt_hsjc.getText().toString());
                            params.addBodyParameter("ncovexpiry", food_sc_rq_hsjc.getText().toString());
                            params.addBodyParameter("ncovpicpath", TextUtils.join(",", hsjc_image));
                        }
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
                                    // A true flag means success: the server message is shown and
                                    // the screen closes. Otherwise the message is shown and the
                                    // form stays open for another try.
                                    if (baseEntity.isTerminalExistFlag()) {
                                        Toast.makeText(LT_SPJHUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                                        finish();
                                    } else {
                                        Toast.makeText(LT_SPJHUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    LogUtil.e("error", ex.toString());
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
            }
        }
    }

    /**
     * 获取单位字典
     */
    private void getUnitData() {
        // Requests the SP_UNIT dictionary. If this request fails, the chain stops and neither the
        // suppliers nor the record are loaded.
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
                    // Exceptions from parsing or from bindUnitView and its follow-up call are
                    // caught and logged here.
                    bindUnitView();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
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
     * 下拉刷新
     */
    public void setOnRefresh() {
        // Waits 100 ms, then sends message 1 to handlerRefresh. That handler was created on the
        // main thread, so getGHSListData runs there.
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
        // Same delayed hand-off as setOnRefresh, but to handlerLoadMore, which calls addListData.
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
     * 供应商数据获取
     */
    private void getGHSListData() {
        // Every refresh starts again from page 1 with ten rows per page.
        page=1;
        String url = SystemConfig.URL.GetCeSupplier;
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
                // Replaces the supplier data, possibly with null, which bindSCSListView checks
                // before using it.
                SCSListEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);
                bindSCSListView();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LT_SPJHUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                // Shows the failure view. Tapping it reruns this request through setOnRefresh.
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error and closes the pull-to-refresh header.
                app_common_refresh.refreshComplete();
            }
        });
    }

    /**
     * 加载更多
     */
    private void addListData() {
        // The page is advanced before the request. The error callback and the parse-exception path
        // step it back, while an empty page keeps it advanced.
        page = page + 1;
        String url = SystemConfig.URL.GetCeSupplier;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LT_SCSListEntity listEntity = JSONHelper.getObject(result, LT_SCSListEntity.class);

                try {
                    // Appends the new page in order to the current list. An empty page only shows
                    // a toast.
                    if (listEntity.getListObject().size() > 0) {
                        for (int i = 0; i < listEntity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(listEntity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(LT_SPJHUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(LT_SPJHUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page = page - 1;
                }

                adapter.notifyDataSetChanged();
                // Clearing the flag allows the next scroll-to-bottom to load another page.
                isLoadMore = false;
            }

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(LT_SPJHUpdateActivity.this, LT_SPJHUpdateActivity.this)) {

                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page = page - 1;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(LT_SPJHUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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



    /**
     * 获取采购详情信息
     */
    private void getSPJHData() {
        // Fetches the record by id. bindSCSListView calls this only while spjhUpdateEntity is
        // null.
        String url = SystemConfig.URL.SPJHDetail;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    spjhUpdateEntity = JSONHelper.getObject(result, LT_SPJHUpdateEntity.class);
                    // A true flag binds the record. Otherwise the server's error message is shown.
                    // Exceptions thrown inside bindView are also caught and logged here.
                    if (spjhUpdateEntity.isTerminalExistFlag()) {
                        bindView();
                    } else {
                        Toast.makeText(getApplicationContext(), spjhUpdateEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            // Only the first selected picture is used.
            List<String> selected = data.getStringArrayListExtra("select_result");

            String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // The file name is a fourteen-digit timestamp followed by ".jpg", inside
            // SystemConfig.AndroidConfig.FILERESOURCES.
            String str1 = sdf.format(new Date()) + ".jpg";
            int width = 480;
            int height = 800;
            // Requests a reduced bitmap for a 480 by 800 target before saving, so the upload uses
            // the smaller file.
            Bitmap photo = ImageUtil.getSmallBitmap(selected.get(0), width, height);
            ImageUtil.savaImage(this, photo, strImgPath + str1);
            // 200 and 300 swap in the local file for the tapped thumbnail. Request code 100 adds
            // it as a new report thumbnail once its upload succeeds.
            if (requestCode == 200) {
                bspLists.set(mPosition, strImgPath + str1);
                cy_zJitemAdapter.notifyDataSetChanged();
            }else if (requestCode == 300) {
                hsjcList.set(mPosition, strImgPath + str1);
                hsjcAdapter.notifyDataSetChanged();
            }else if (requestCode == 100 && bspLists != null) {
                // Sets mPosition to the current size so that uploadPic takes its append branch.
                mPosition = image_list.size();
            }
            // Every request code uploads the saved file. uploadPic uses mPosition and imgTag to
            // place the returned path.
            uploadPic(strImgPath + str1);

        }
    }

    //初始化二维码监听
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver.
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    //二维码监听广播接收器
    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                // The scanned text under the "result" extra replaces the barcode field.
                food_sc_edt_code.setText(code);
            }
        }
    }

    @Override
    public void onDestroy() {

        try {
            try {
                unregisterReceiver(codeReceiver); // 防止崩溃或者没有注册
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }

        // The parent's onDestroy runs after the receiver has been removed.
        super.onDestroy();
    }
}
