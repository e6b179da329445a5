/*
 * Loads an existing morning-check or temperature-check record into a form, lets the user change
 * it, and posts it back to the server through xUtils HTTP calls. initView starts the check-item
 * dictionary request and the first page of a staff list filtered with workstatus 1. The staff
 * response then triggers the record detail request, and bindView fills the form from the shared
 * dictionary and selection lists. In temperature mode (checktype 2) each picture slot can be
 * replaced: a tap opens the picker, onActivityResult compresses and saves the picture, and
 * uploadPic puts the server path into image_list, which addData joins into picpath.
 * Pull-to-refresh and scroll-to-end handlers post delayed messages that reload the first staff
 * page or append the next one.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.EditTextUtil;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_CJJLUpdateEntity;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_CYRYToolsUpdateListAdapter;
import cn.mellavan.cybiz.app.ui.adapter.CY_ZJitemAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dorvinix.printtest.util.ToastUtil;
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
 * Holds the form state for one record. id and checktype come from the launching intent,
 * spjhUpdateEntity stays null until the detail has loaded, and the picture lists bspLists and
 * image_list exist only in temperature mode after bindView.
 */
public class CY_CJJRecordUpdateActivity extends CustomActivity{

    @ViewInject(R.id.cj_cjxx_tv)
    private TextView cj_cjxx_tv;

    @ViewInject(R.id.cj_cjrq_tv)
    private TextView cj_cjrq_tv;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * Shows the chosen staff name; its tag holds that person's idcard, which addData sends as
     * idcard.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private TextView food_sc_edt_1;
    /**
     * Shows the check date; tapping it opens the date picker, which writes yyyy-MM-dd here.
     */
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    /**
     * Shows the chosen check item names joined by commas; its tag holds the matching values in the
     * same order and is what addData sends as chkitems.
     */
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;//体温
    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    /**
     * Overlay holding the staff list; tapping the name field shows it, and the close icon or
     * picking a row hides it.
     */
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;//关闭
    //图片控件
    @ViewInject(R.id.zj_sccj_rv)
    private RecyclerView reyclerView;
    /**
     * Picture paths shown in the grid, indexed like image_list; a replaced slot holds the local
     * path of the compressed file.
     */
    private ArrayList<String> bspLists;
    private CY_ZJitemAdapter cy_zJitemAdapter;

    //体温-图片
    @ViewInject(R.id.zj_scbg_show_tv)
    private TextView zj_scbg_show_tv;

    /**
     * Rebuilt each time the check item field is tapped.
     */
    private AlertDialog.Builder spUnitDialog;
    /**
     * Staff list adapter; created only when the first page returns at least one row, and notified
     * by addListData after more rows are appended.
     */
    private CY_CYRYToolsUpdateListAdapter adapter;
    /**
     * Parsed staff list; addListData appends each later page into its list, and
     * recyclerItemClickImp reads rows from it by position.
     */
    private CY_CYRYListEntity SCSListEntity;
    /**
     * Selects which field a confirmed date is written to; only 0, the check date, is ever set.
     */
    private int choseTag = 0;
    private ProgressDialog progressDialog;
    private Intent intent;
    private DatePickerDialog datePickerDialog;
    //获取当前系统年月日(yyyy-MM-dd)
    private String mNowDay;
    /**
     * Record id from the intent, sent with both the detail and update requests.
     */
    private String id = "";
    /**
     * Check items currently ticked. bindView and the picker dialog share this list, and it holds
     * the same objects as mEntTypeLists, so removing an unticked dictionary object finds its
     * entry.
     */
    private List<C_SPUnitEntity.DataBean> mSelectedType = new ArrayList<>();
    /**
     * Check item dictionary filled by getUnitData; the picker dialog's adapter uses this list
     * directly, so items added later appear when it redraws.
     */
    private List<C_SPUnitEntity.DataBean> mEntTypeLists = new ArrayList<>();
    /**
     * Parsed record detail; it also serves as the loaded flag that stops bindSCSListView from
     * asking again.
     */
    private CY_CJJLUpdateEntity spjhUpdateEntity;
    private CommonAdapter<C_SPUnitEntity.DataBean> mchkitemsAdapter;
    /**
     * Comma-joined picture paths built by addData and sent as picpath.
     */
    private String buspicpath = "";
    /**
     * Index of the picture slot being replaced. A tap sets it, and onActivityResult, uploadPic and
     * initDelete read it later, so a tap on another slot before an upload finishes moves where the
     * result is written.
     */
    private  int mPosition;
    /**
     * The layout must be set before initView, because x.view().inject binds the annotated fields
     * against it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_cj_record);
        initView();
    }


    //区分体温检测和晨检信息
    private int checktype;
    //体温
    @ViewInject(R.id.food_cy_pic_layout)
    private LinearLayout food_cy_pic_layout;
    @ViewInject(R.id.food_cy_temperature_layout)
    private LinearLayout food_cy_temperature_layout;

    /**
     * Injection runs first because every later step touches the bound views. getUnitData and
     * getDetailListData then run as independent requests, and the record detail is fetched only
     * after the staff list arrives. bindView reads mEntTypeLists, so stored check items get names
     * only if the dictionary response has arrived by then.
     */
    private void initView() {
        x.view().inject(this);
        //初始化弹出框
        setProgressDialog();
        intent = getIntent();
        // Both extras come from the caller; a missing checktype gives -1 and takes the
        // morning-check branch below.
        id = intent.getStringExtra("id");
        checktype=intent.getIntExtra("checktype",-1);
        // checktype 2 is temperature mode: the same form gets detection labels and keeps the
        // temperature and picture rows. Any other value hides those two rows, and addData then
        // skips the temperature and picture checks.
        if (checktype==2) {
            ccwb_common_title_bar_tv_title.setText("体温检测");
            cj_cjrq_tv.setText("检测日期");
            cj_cjxx_tv.setText("检测信息");
            food_sc_edt_2.setHint("检测日期");
            food_sc_edt_3.setHint("检测信息");

        }else {
            ccwb_common_title_bar_tv_title.setText("晨检记录");
            cj_cjrq_tv.setText("晨检日期");
            cj_cjxx_tv.setText("晨检信息");
            food_cy_temperature_layout.setVisibility(View.GONE);
            food_cy_pic_layout.setVisibility(View.GONE);
        }
        //显示照片
        zj_scbg_show_tv.setVisibility(View.VISIBLE);
        // Captured once here and compared with every picked date in dateSelectClickListener.
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        //日期选择器初始化
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // The picker opens on the current date; the neutral action confirms the choice and the
        // negative one closes the picker.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        //设置适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);     //设置横向还是纵向
        app_common_list.setLayoutManager(linearLayoutManager);
        //设置刷新
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        // Starts loading the next staff page when a downward scroll stops at the last row.
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        //体温
        food_sc_edt_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(food_sc_edt_4, 7);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        food_sc_btn_add.setOnClickListener(addClickListener);
        // bindUnitView only wires the click handler for the check item field; getUnitData fills
        // the dictionary it shows later.
        bindUnitView();
        getUnitData();
        getDetailListData();
        StringTool.updateLabelTextView(this, new int[]{R.id.cj_xm_tv, R.id.cj_cjrq_tv,R.id.cj_cjxx_tv,R.id.food_cy_temperature_tv});

    }


    //详情界面
    private void bindView() {
        // Fills the form from the loaded detail. The idcard goes into the name field's tag because
        // addData posts the tag, not the text.
        food_sc_edt_1.setText(spjhUpdateEntity.getRemorncheck().getChkname());
        food_sc_edt_1.setTag(spjhUpdateEntity.getRemorncheck().getIdcard());
        // The stored date passes through TimeTools.cutTime before display; a date picked later
        // replaces it with yyyy-MM-dd text.
        food_sc_edt_2.setText(TimeTools.cutTime(spjhUpdateEntity.getRemorncheck().getChkdate()));
        //检查项
        StringBuilder dName = new StringBuilder();
        StringBuilder dValue = new StringBuilder();
        // Stored values are matched in dictionary order, so the shown names follow that order.
        // With dictionary values C, A, B and stored text A,C, the outer loop hits C first and then
        // A, so the tag becomes C,A and the names follow suit.
        String[] items = spjhUpdateEntity.getRemorncheck().getChkitems().split(",");
        for (int i = 0; i < mEntTypeLists.size(); i++) {
            for (int j = 0; j < items.length; j++) {
                if (mEntTypeLists.get(i).getDvalue().equals(items[j])) {
                    dName.append(mEntTypeLists.get(i).getDname()).append(",");
                    dValue.append(mEntTypeLists.get(i).getDvalue()).append(",");
                    // mSelectedType is appended to, not replaced, so binding the detail twice
                    // would add duplicate entries; a pull-to-refresh of the staff list does not
                    // ask for the detail again once it has loaded.
                    mSelectedType.add(mEntTypeLists.get(i));
                }
            }
        }
        // deleteCharAt strips the trailing comma. If no stored value matched any dictionary entry,
        // both builders are empty and the field is left as it is.
        if (dName.length() > 0 && dValue.length() > 0) {
            food_sc_edt_3.setText(dName.deleteCharAt(dName.length() - 1));
            food_sc_edt_3.setTag(dValue.deleteCharAt(dValue.length() - 1));
        }
        if (checktype==2){

            // The temperature is shown as the String.valueOf text of the stored value.
            food_sc_edt_4.setText(String.valueOf(spjhUpdateEntity.getRemorncheck().getTemperature()));

            // The stored picpath is split on commas into two parallel lists. bspLists keeps each
            // path as stored and feeds the grid; image_list gets each path after
            // StringTool.updatePicPath and is what addData submits. An empty picpath still yields
            // one empty entry in each list, since split returns a single empty string.
            String[] arr = spjhUpdateEntity.getRemorncheck().getPicpath().split("[,]");
            bspLists = new ArrayList<>();
            image_list = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                bspLists.add(arr[i]);
                image_list.add(StringTool.updatePicPath(arr[i]));
            }

            // Each bindView call in temperature mode makes a new adapter and replaces any earlier
            // one.
            cy_zJitemAdapter = new CY_ZJitemAdapter(CY_CJJRecordUpdateActivity.this, bspLists);
            reyclerView.setAdapter(cy_zJitemAdapter);
            cy_zJitemAdapter.notifyDataSetChanged();
           cy_zJitemAdapter.setOnCYZjClickListener(new CY_ZJitemAdapter.OnCYZjClickListener() {
               @Override
               public void onZjClick(final int position) {

                       // mPosition records the tapped slot before the permission flow, because the
                       // picked picture and its upload result are written back at that index.
                       mPosition=position;
                    // The camera permission is checked here and again in showAll; the picker opens
                    // only when both checks pass, and a denial does nothing.
                    checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            showAll();
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {

                        }
                    });


               }

               @Override
               public void onLongZJClick(int position) {

                   // A long tap enlarges the tapped picture in a popup that ImageUtil builds from
                   // bspLists; onBackPressed closes that popup first.
                   View view = LayoutInflater.from(CY_CJJRecordUpdateActivity.this).inflate(R.layout.popupitem ,null,false);
                   ImageUtil.enlargeImage(CY_CJJRecordUpdateActivity.this,view,bspLists, position);

               }
           });
           // The show label opens the same enlarged view, starting at the first picture.
           zj_scbg_show_tv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   View view1 = LayoutInflater.from(CY_CJJRecordUpdateActivity.this).inflate(R.layout.popupitem ,null,false);
                   ImageUtil.enlargeImage(CY_CJJRecordUpdateActivity.this,view1,bspLists, 0);
               }
           });

        }


        LogUtil.e("详情晨检人员idcard===", food_sc_edt_3.getTag().toString());
    }

    /**
     * Second camera permission check before choseItemsByPic opens the picker; a denial is ignored.
     */
    private void showAll() {
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                choseItemsByPic();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });

    }

    /**
     * Asks for confirmation, then removes the picture at mPosition from bspLists and redraws the
     * grid; image_list is not touched here.
     */
    private void initDelete() {
        new TUIKitDialog(this).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bspLists.remove(mPosition);
                        cy_zJitemAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {}
                }).show();

    }



    /**
     * 绑定从业人员列表
     */
    private void bindSCSListView() {

        // Handles the first staff page and then triggers the record detail. A null parse result
        // skips all list wiring, so the name field gets no tap handler, but the detail is still
        // requested.
        if (SCSListEntity != null) {
            //适配器
            if (SCSListEntity.getSize().size() > 0) {
                // An empty first page leaves any earlier adapter in place.
                adapter = new CY_CYRYToolsUpdateListAdapter(this, this, SCSListEntity.getSize(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setVisibility(View.VISIBLE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            // The name field opens the staff overlay only after a page has loaded; picking a row
            // in recyclerItemClickImp fills the name and idcard and hides the overlay again.
            food_sc_edt_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
        // The record detail is requested only after the staff list has loaded, so bindView runs
        // after the list views are set up. A failed staff request never reaches this call, and the
        // detail is then never shown. A refresh asks again only while it has not been loaded yet,
        // so it keeps unsaved edits.
        if (spjhUpdateEntity == null) {
            getData();
        }
    }

    private void bindUnitView() {
        final String[] type = new String[mEntTypeLists.size()];
        final boolean[] isCheckedList = new boolean[mEntTypeLists.size()];
        for (int i = 0;
             i < mEntTypeLists.size();
             i++) {
            type[i] = mEntTypeLists.get(i).getDname();
            isCheckedList[i] = false;
        }
        // The dialog is rebuilt on every tap from the shared mEntTypeLists and mSelectedType, so
        // it shows dictionary items that arrived after startup and the items bindView preselected.
        food_sc_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dialogParks = LayoutInflater.from(CY_CJJRecordUpdateActivity.this).inflate(R.layout.common_dialog_checkview, null, false);
                RecyclerView recyclerView = (RecyclerView) dialogParks.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);

                // mchkitemsAdapter is assigned only here, so it stays null until the dialog has
                // been opened once.
                mchkitemsAdapter = new CommonAdapter<C_SPUnitEntity.DataBean>(CY_CJJRecordUpdateActivity.this, R.layout.item_dialog_checkview, mEntTypeLists) {
                    @Override
                    protected void convert(final ViewHolder holder, final C_SPUnitEntity.DataBean dataBean, final int position) {

                        holder.setText(R.id.cb_check_item, dataBean.getDname());

                        final CheckBox checkBox = holder.getView(R.id.cb_check_item);
                        // The check box is reset first because RecyclerView reuses holders; it is
                        // then ticked when its value equals the value of any selected item.
                        holder.setChecked(R.id.cb_check_item, false);

                        if (!ListUtils.isEmpty(mSelectedType)) {
                            for (C_SPUnitEntity.DataBean bean : mSelectedType) {
                                if (dataBean.getDvalue().equals(bean.getDvalue())) {
                                    holder.setChecked(R.id.cb_check_item, true);
                                }
                            }
                        }

                        holder.setOnClickListener(R.id.cb_check_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // onClick runs after the check box has toggled itself, so
                                // isChecked means the box was just ticked.
                                if (checkBox.isChecked()) {
                                    // Ticking any item first drops "正常" from the selection, and
                                    // ticking "正常" clears every other item. With X and Y selected,
                                    // ticking "正常" leaves only "正常"; with "正常" selected, ticking X
                                    // leaves only X.
                                    int sele = -1;
                                    for (int i = 0; i < mSelectedType.size(); i++) {
                                        if ("正常".equals(mSelectedType.get(i).getDname())) {
                                            sele = i;
                                        }
                                    }
                                    if (sele != -1) {
                                        mSelectedType.remove(sele);
                                    }

                                    if ("正常".equals(dataBean.getDname())) {
                                        mSelectedType.clear();
                                        mSelectedType.add(mEntTypeLists.get(position));
                                    } else {
                                        mSelectedType.add(mEntTypeLists.get(position));
                                    }
                                    // Redraws all rows so boxes unticked by the rules above show
                                    // as unticked.
                                    notifyDataSetChanged();
                                } else {
                                    // Unticking removes that dictionary object. It matches the
                                    // entry added earlier because both came from mEntTypeLists.
                                    mSelectedType.remove(mEntTypeLists.get(position));
                                }
                            }
                        });
                    }
                };
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    CY_CJJRecordUpdateActivity.this,
                    LinearLayoutManager.VERTICAL,
                    false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(mchkitemsAdapter);

                // Tapping a box changes mSelectedType at once, so closing the dialog without
                // confirming keeps those changes in the list while the field text and tag stay as
                // before.
                spUnitDialog = new AlertDialog.Builder(CY_CJJRecordUpdateActivity.this)
                    .setView(dialogParks)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Joins the selection in the order items were ticked and trims the
                            // trailing comma; with nothing selected the field keeps its previous
                            // text and tag.
                            StringBuilder dName = new StringBuilder();
                            StringBuilder dValue = new StringBuilder();
                            for (int i = 0; i < mSelectedType.size(); i++) {
                                dName.append(mSelectedType.get(i).getDname()).append(",");
                                dValue.append(mSelectedType.get(i).getDvalue()).append(",");
                            }
                            if (dName.length() > 0 && dValue.length() > 0) {
                                food_sc_edt_3.setText(dName.deleteCharAt(dName.length() - 1));
                                food_sc_edt_3.setTag(dValue.deleteCharAt(dValue.length() - 1));
                            }
                            dialog.cancel();
                        }
                    });
                spUnitDialog.show();
            }
        });
    }

    /**
     * 弹出框
     */
    private void setProgressDialog() {
        // One dialog serves the submit and the picture upload; each caller sets its own message
        // before showing it, and the user can cancel it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    //时间选择关闭事件
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    //时间选择事件
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the check date field uses this listener, so choseTag is 0 whenever the picker
            // opens.
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
            }
            datePickerDialog.show();
        }
    };
    //时间选择确定事件
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The picked date is formatted as yyyy-MM-dd to match mNowDay. TimeTools.dateDiff is
            // called twice with the same arguments, once for the log and once for the test. A
            // positive result keeps the picker open and shows a message that the date must not be
            // after today; otherwise the date is written and the picker closes.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            long diff = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + diff);
            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {
                Toast.makeText(getApplicationContext(), "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                if (choseTag == 0) {
                    food_sc_edt_2.setText(time);
                }
                datePickerDialog.dismiss();
            }
        }
    };
    //提交事件
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addData();
        }
    };

    //提交数据
    private void addData() {
        // Validates and posts the edited record. An empty name field stops the submit with a
        // toast; the temperature-mode checks below run only for checktype 2, and each failed check
        // returns before any request is built.
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入废弃物类型", Toast.LENGTH_SHORT).show();
        }
        else {
            if (checktype==2){
                // image_list is set only in bindView for temperature records, so it is null until
                // the detail has been bound; the submit is refused then, so the stored pictures are
                // not replaced by an empty picpath.
                if (image_list == null) {
                    return;
                }
                // buspicpath is rebuilt from image_list on every submit. On Android O and later,
                // String.join gives "a,b" with no trailing comma, while the loop on older versions
                // gives "a,b,".
                buspicpath = "";
                if (TextUtils.isEmpty(buspicpath)){
                    // When image_list is empty, a toast is shown but the submit is not stopped.
                    if (image_list != null && image_list.size()!=0){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            buspicpath = String.join(",", image_list);
                        } else {
                            for (int i = 0; i < image_list.size(); i++) {
                                buspicpath = buspicpath + image_list.get(i) + ",";
                            }
                        }
                    }else {
                        Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
                    }
                }

                if (food_sc_edt_4.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入体温", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Double.valueOf throws if the text is not a number; that is reported as abnormal
                // input. keepTwoDecimals limits the input to two decimal places, but the field can
                // still hold just ".".
                Double tdouble;
                try {
                    tdouble = Double.valueOf(food_sc_edt_4.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.show(this, "体温输入异常");
                    return;
                }
                // Accepted temperatures run from 20 to 41 inclusive: 36.5 passes, while 19.9 and
                // 41.5 are rejected and the field is cleared.
                if (tdouble < 20) {
                    ToastUtil.show(this, "体温输入异常");
                    food_sc_edt_4.getText().clear();
                    return;
                }
                if (tdouble > 41) {
                    ToastUtil.show(this, "体温输入异常");
                    food_sc_edt_4.getText().clear();
                    return;
                }
            }

            String url = SystemConfig.URL.CY_CJJL_UPDATE;
            RequestParams params = new RequestParams(url);
            // id links the update to the record that was opened; userid and userkey are read from
            // shared preferences on each call.
            params.addBodyParameter("id",id);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            // createtime is the device's current time in Date.toLocaleString form, so its format
            // follows the device locale.
            params.addBodyParameter("createtime", Calendar.getInstance().getTime().toLocaleString());
            // idcard and chkitems come from view tags; String.valueOf turns a tag that was never
            // set into the text null.
            params.addBodyParameter("idcard", String.valueOf(food_sc_edt_1.getTag()));
            params.addBodyParameter("chkname", food_sc_edt_1.getText().toString());
            params.addBodyParameter("chkitems", String.valueOf(food_sc_edt_3.getTag()));
            // chkdate is sent as the field shows it: either the stored date after cutTime or a
            // picked yyyy-MM-dd date.
            params.addBodyParameter("chkdate", food_sc_edt_2.getText().toString());
            // Temperature and picpath are added only in temperature mode; checktype is sent in
            // both modes.
            if (checktype==2){
                params.addBodyParameter("temperature", String.valueOf(food_sc_edt_4.getText().toString()));
                params.addBodyParameter("picpath", buspicpath);
            }
            params.addBodyParameter("checktype",String.valueOf(checktype));
            LogUtil.e("url", url);
            LogUtil.e("param", params.toString());
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A network failure closes the progress dialog and leaves the form as it was,
                    // so the user can submit again.
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }

                @Override
                public void onCancelled(CancelledException arg0) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    // The progress dialog closes before parsing, so a parse failure is only logged
                    // and the screen stays open with no message.
                    progressDialog.cancel();

                    try {
                        BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                        // isTerminalExistFlag decides the outcome: true shows the server message
                        // and closes the screen, false shows the message and keeps the form open
                        // for another try.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(CY_CJJRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG)
                                    .show();
                            finish();
                        } else {
                            Toast.makeText(CY_CJJRecordUpdateActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (
                            Exception ex) {
                        ex.printStackTrace();
                        LogUtil.e("error", ex.toString());
                    }
                }
            });
        }
    }

    /**
     * 获取字典数据（晨检项目）
     */
    private void getUnitData() {

        // Loads the check item dictionary, which bindView uses to name stored items and the picker
        // dialog uses for its rows.
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_MCHKITEMS");
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    C_SPUnitEntity spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                    if (!ListUtils.isEmpty(spUnitEntity.getData())) {
                        // Moves the last dictionary entry to the front: it is added first, the
                        // full list is appended, and the trailing duplicate is removed. For data
                        // A, B, C this gives [C], then [C, A, B, C], then [C, A, B].
                        mEntTypeLists.add(spUnitEntity.getData().get(spUnitEntity.getData().size() - 1));
                        mEntTypeLists.addAll(spUnitEntity.getData());
                        mEntTypeLists.remove(mEntTypeLists.size() - 1);
                        // The list is already filled when the adapter is notified. If the dialog
                        // has never been opened, mchkitemsAdapter is null and the resulting
                        // exception is caught below, with the items kept.
                        mchkitemsAdapter.notifyDataSetChanged();
                    }

                } catch (
                    Exception ex) {

                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private boolean isLoadMore = false;

    /**
     * Watches for a downward scroll that stops with the last staff row fully visible, and allows
     * only one load-more at a time.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //lastCompletelyVisibleItemPosition: 是找到最后一个完全显示的itemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // dy>0 表示向下滑动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {

                    LogUtil.e("加载更多", "加载更多");
                    // isLoadMore blocks further loads until addListData's callback clears it on
                    // success or error.
                    if (!isLoadMore) {
                        isLoadMore = true;
                        onLoadMore();
                    }
                }
            }
        }

        // Direction of the most recent scroll step: a positive dy sets it, and an upward or zero
        // step clears it, so no load starts.
        boolean isSlidingToLast = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    };
    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Refresh is allowed only when the list content is already scrolled to its top.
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
            // Tapping the failure view hides it and retries the first staff page.
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();

        }
    };


    /**
     * Runs getDetailListData on message 1; other message codes are ignored.
     */
    private Handler handlerRefresh = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getDetailListData();
                    break;
            }
        }
    };
    /**
     * Runs addListData on message 1; other message codes are ignored.
     */
    private Handler handlerLoadMore = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addListData();
                    break;
            }
        }
    };

    public void setOnRefresh() {
        // After a 100 ms delay the runnable sends message 1 to handlerRefresh, which then starts
        // the first-page request on the main thread.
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
        // Same delayed two-step dispatch as setOnRefresh, ending in addListData.
        handlerLoadMore.postDelayed(new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handlerLoadMore.sendMessage(message);
            }
        }, 100);
    }


    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int position) {
            // Fills the name field from the tapped staff row; the position indexes into
            // SCSListEntity's list, which load-more pages extend.
            food_sc_edt_1.setText(SCSListEntity.getSize().get(position).getName());
            food_sc_edt_1.setTag(SCSListEntity.getSize().get(position).getIdcard());
            LogUtil.e("选择晨检记录人", food_sc_edt_1.getText() + "||||idcard==" + food_sc_edt_1.getTag());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
        }
    };

    /**
     * 在detail下获取list
     */
    private int page = 1;

    private void getDetailListData() {
        // A refresh always starts again from page 1 with 10 rows. Every page, including those from
        // addListData, filters on workstatus=1.
        page = 1;
        String url = SystemConfig.URL.CY_CYRY;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("workstatus", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean arg1) {
                // A failure shows the retry view; onFinished still ends the refresh animation.
                Toast.makeText(CY_CJJRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {
                // Called after either outcome, so the pull-to-refresh header is released on
                // success or failure alike.
                app_common_refresh.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                // The parse result goes straight to bindSCSListView, which checks for a null
                // entity.
                SCSListEntity = JSONHelper.getObject(result, CY_CYRYListEntity.class);
                bindSCSListView();

            }
        });
    }

    private void addListData() {
        // page is raised before the request and lowered again on error or on an exception while
        // appending, so the same page is requested the next time.
        page++;
        String url = SystemConfig.URL.CY_CYRY;

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("workstatus", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        // CacheCallback is used here; onCache returning false lets the network request go ahead
        // instead of using a cached result.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String arg0) {
                if (SystemUtils.checkNet(CY_CJJRecordUpdateActivity.this, CY_CJJRecordUpdateActivity.this)) {

                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_CJJRecordUpdateActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                CY_CYRYListEntity entity = JSONHelper.getObject(result, CY_CYRYListEntity.class);

                try {

                    // Each new row is appended to SCSListEntity's list, which recyclerItemClickImp
                    // reads. An empty page shows a no-more-data message, and page stays advanced.
                    if (entity.getSize().size() > 0) {

                        for (int i = 0; i < entity.getSize().size(); i++) {
                            SCSListEntity.getSize().add(entity.getSize().get(i));
                        }
                    } else {

                        Toast.makeText(CY_CJJRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception ex) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(CY_CJJRecordUpdateActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }
                adapter.notifyDataSetChanged();
                // Cleared last so the next scroll to the end can load again.
                isLoadMore = false;
            }
        });
    }

    /**
     * Loads the detail of record id for the current mode; it runs only while spjhUpdateEntity is
     * still null.
     */
    private void getData() {

        String url = SystemConfig.URL.CY_CJJL_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("id", id);
        params.addBodyParameter("checktype",String.valueOf(checktype));
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    // Any exception from parsing or from bindView is caught and logged below, so
                    // fields set before the failure stay filled.
                    spjhUpdateEntity = JSONHelper.getObject(result, CY_CJJLUpdateEntity.class);
                    bindView();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 点击相机
     **/

    private void choseItemsByPic() {
            showImage();
    }

    private void showImage() {
          Intent intent = new Intent(this, MultiImageSelector7Activity.class);
          intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);

        // Opens the multi-image selector with the camera shown; request code 200 is the one
        // onActivityResult checks.
        startActivityForResult(intent, 200);

    }


    /**
     * Uploads one file as the multipart field file_upload. On success it stores the returned msg
     * in image_list at mPosition, so the submitted picpath carries the server's path for that
     * slot.
     */
    private void uploadPic(String string) {

        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);

        params.setMultipart(true);

        String path = string;
        params.addBodyParameter(
                "file_upload",
                new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean arg1) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException arg0) {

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
                    // A null parse result or an exception blanks that slot in image_list; a result
                    // with an empty msg leaves the slot as it was.
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            image_list.set(mPosition,imageUploadEntity.getMsg());
                            Toast.makeText(CY_CJJRecordUpdateActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                           image_list.set(mPosition,"");
                    }

                } catch (Exception ex) {

                    ex.printStackTrace();
                    LogUtil.e("error", ex.toString());
                    image_list.set(mPosition,"");
                    Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Submitted picture paths, parallel to bspLists; null outside temperature mode and until
     * bindView runs, which addData checks.
     */
    private ArrayList<String> image_list;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful return from the picker started with code 200 is handled here.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");

            // Each selected picture is scaled to fit 480 by 800 and saved under a new name. Every
            // one is written into the same slot, mPosition, so when several are selected only the
            // last stays in bspLists.
            for (int i = 0; i < path.size(); i++) {

                /**
                 * 图片压缩
                 */
                // 文件保存到本地   释放图片空间
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // The timestamp has one-second resolution; appending the loop index keeps names
                // within one batch distinct.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";//照片命名
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);//缩放图片

                ImageUtil.savaImage(CY_CJJRecordUpdateActivity.this, photo, strImgPath + fileName);

                bspLists.set(mPosition,strImgPath + fileName);

            }

            // The grid is redrawn with the local file before the upload starts, and only the file
            // now at mPosition is uploaded.
            cy_zJitemAdapter.notifyDataSetChanged();
            //上传图片
            initImage();
        }


    }

    private void initImage() {
        uploadPic(bspLists.get(mPosition));
    }
    @Override
    public void onBackPressed() {
        // Back first closes the enlarged-picture popup that ImageUtil keeps in a static field; the
        // screen closes only when no popup is showing.
        PopupWindow mPopupWindow = ImageUtil.mPopupWindow;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

}
