/*
 * Records one staff check entry: a temperature check when the launching intent's "checktype" extra
 * is 2, and a morning check otherwise. On start it loads a paged list of staff with workstatus 1
 * into an overlay panel, where the user picks people. It also loads a check-item dictionary that
 * feeds a multi-select dialog. For temperature checks, the user picks images, which are
 * compressed, saved locally and uploaded one by one. The server path for each image is kept in
 * success_image at the same index as its local path in bspLists. addData validates the form, joins
 * the chosen ids, items and picture paths with commas, and posts the record.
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
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.mellavan.common.util.RecyclerItemListClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_CYRYToolsListAdapter;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSRecordEntity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fields here are shared between the asynchronous HTTP callbacks, the dialogs and the click
 * listeners, all of which run on the main thread.
 */
public class CY_CJJLRecordActivity extends CustomActivity {

    /**
     * Chooses which field the date picker fills; only 0 is ever set, and 0 writes into
     * food_sc_edt_2.
     */
    private int choseTag = 0;

    /**
     * Filled from the launching intent's "id" extra in initView.
     */
    private String id = "";
    private Intent intent;

    /**
     * Check items currently ticked in the dialog. Rows are matched to it by getDvalue when drawn,
     * and "正常" is kept exclusive of every other item.
     */
    private List<C_SPUnitEntity.DataBean> mSelectedType = new ArrayList<>();
    /**
     * Staff chosen in the overlay list. It is replaced by the adapter callback only when that
     * callback reports a non-empty list.
     */
    private List<CY_CYRYListEntity.SizeBean> mChechList = new ArrayList<>();
    /**
     * Dictionary items shown in the check-item dialog, filled once by getUnitData with the
     * server's last item moved to the front.
     */
    private List<C_SPUnitEntity.DataBean> mEntTypeLists = new ArrayList<>();
    private ProgressDialog progressDialog;

    private Map<Integer,Boolean> mapCheck = new HashMap<>();
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * Local paths of the compressed images shown by the picker adapter. Index i here always pairs
     * with index i in success_image.
     */
    private ArrayList<String> bspLists;
    /**
     * Server paths returned by uploads. Each slot stays "" until the upload for the image at the
     * same index in bspLists succeeds.
     */
    private ArrayList<String> success_image = new ArrayList<>();
    /**
     * Index of the image the user tapped, read later by the delete dialog's confirm button.
     */
    private int mPosition;



    /**
     * Rebuilt on each temperature submission from the non-empty entries of success_image.
     */
    private String buspicpath = "";//已上传图片的拼接地址

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;

    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_edt_1)
    private TextView food_sc_edt_1;
    @ViewInject(R.id.cj_cjrq_tv)
    private TextView cj_cjrq_tv;
    @ViewInject(R.id.food_sc_edt_2)
    private TextView food_sc_edt_2;
    @ViewInject(R.id.cj_cjxx_tv)
    private TextView cj_cjxx_tv;
    @ViewInject(R.id.food_sc_edt_3)
    private TextView food_sc_edt_3;


    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;


    @ViewInject(R.id.food_cy_temperature_layout)
    private LinearLayout food_cy_temperature_layout;


    @ViewInject(R.id.food_cy_pic_layout)
    private LinearLayout food_cy_pic_layout;




    @ViewInject(R.id.food_sc_btn_add)
    private MaterialRippleLayout food_sc_btn_add;
    @ViewInject(R.id.ll_btn)
    private LinearLayout ll_btn;

    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;

    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;

    @ViewInject(R.id.zj_sccj_rv)
    private RecyclerView reyclerView;//多图

    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    @ViewInject(R.id.tv_btn_cancel)
    private TextView tv_btn_cancel;
    @ViewInject(R.id.tv_btn_confirm)
    private TextView tv_btn_confirm;

    /**
     * Comma-joined names of the chosen staff, built by the list panel's confirm button; the
     * trailing comma is removed for display.
     */
    private StringBuilder mChkName;
    /**
     * Comma-joined idcards built alongside mChkName; addData cuts its trailing comma off before
     * sending it as "idcard".
     */
    private StringBuilder mChkid;

    private DatePickerDialog datePickerDialog;
    /**
     * Today's date as yyyy-MM-dd, taken once in initView. It is the default check date and the
     * latest date the picker accepts.
     */
    private String mNowDay;
    private AlertDialog.Builder spUnitDialog;
    private CommonAdapter<C_SPUnitEntity.DataBean> mchkitemsAdapter;
    /**
     * checktype is read before initView because initView chooses the titles, labels and visible
     * sections from it. A missing extra gives -1, which takes the morning-check branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_cy_cj_record);
        checktype = getIntent().getIntExtra("checktype",-1);
        initView();
    }


    /**
     * Injects the annotated views, then configures the labels, input filters, date picker, list
     * refresh and image picker. It then starts the dictionary load and the first staff-page load.
     * bindUnitView only installs a click handler that reads mEntTypeLists when tapped, so it can
     * run before getUnitData fills that list.
     */
    private void initView(){
        x.view().inject(this);//注入view
        setProgressDialog();
        intent = getIntent();
        id = intent.getStringExtra("id");
        // Type 2 relabels the screen for temperature checks. Every other value hides the
        // temperature and picture sections, so addData skips their validation for that case.
        if (checktype == 2) {
            ccwb_common_title_bar_tv_title.setText("体温检测添加");
            cj_cjrq_tv.setText("检测日期");
            cj_cjxx_tv.setText("检测信息");
            food_sc_edt_2.setHint("检测日期");
            food_sc_edt_3.setHint("检测信息");
        } else {
            ccwb_common_title_bar_tv_title.setText("晨检记录");
            cj_cjrq_tv.setText("晨检日期");
            cj_cjxx_tv.setText("晨检信息");
            food_cy_temperature_layout.setVisibility(View.GONE);
            food_cy_pic_layout.setVisibility(View.GONE);
        }


        //获取当前日期
        mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
        food_sc_edt_2.setText(mNowDay);

        ll_btn.setVisibility(View.VISIBLE);

        // Allows digits with a decimal point. The watcher passes the field and 7 to
        // EditTextUtil.keepTwoDecimals on every change, so the text is reshaped while typing.
        food_sc_edt_4.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//整数+小数
        food_sc_edt_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(food_sc_edt_4, 7);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The picker opens on the current moment. Its neutral button is the confirm action,
        // handled by dateSelectClickListener, which enforces the today-or-earlier rule.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);//list
        // A pull-down calls setOnRefresh to reload page 1, and the scroll listener triggers
        // onLoadMore for the next page; both reach the network through delayed handler messages.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);//下拉刷新
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);//加载更多
        common_layout_failure.setOnClickListener(failureClickListener);
        food_sc_edt_2.setOnClickListener(showDateClickListener);
        food_sc_btn_add.setOnClickListener(addClickListener);




        bspLists = new ArrayList<>();

        // The adapter draws bspLists directly, so changes to that list show only after
        // notifyDataSetChanged.
        imagePickerAdapter = new ImagePickerAdapter(this, bspLists, 1);
        reyclerView.setAdapter(imagePickerAdapter);
        imagePickerAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                showAll();
            }
        });//添加图片

        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The index is stored first because the dialog's confirm button runs later, after
                // this callback has returned.
                mPosition = position;
                initDelete();
            }
        });//点击删除

        bindUnitView();

        getUnitData();


        getDetailListData();





        StringTool.updateLabelTextView(this,new int[]{
                R.id.cj_xm_tv,R.id.cj_cjrq_tv,R.id.cj_cjxx_tv,R.id.food_cy_temperature_tv
        });
    }

    /**
     * Asks for the CAMERA permission and opens the image selector only once it is granted; a
     * denial does nothing.
     */
    private void showAll() {
        checkpressmision(new String[]{Manifest.permission.CAMERA},
                new PermissionListener() {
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
     * Shows a confirm dialog. Confirming removes the same index from both success_image and
     * bspLists, so their index pairing survives the deletion.
     */
    private void initDelete() {
        TUIKitDialog menuDialog = new TUIKitDialog(this);
        menuDialog.builder().setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        success_image.remove(mPosition);
                        bspLists.remove(mPosition);
                        imagePickerAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }


    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Opens the in-app selector in multi-select mode (0) with the camera option on. Request code
     * 300 is the one onActivityResult matches.
     */
    private void showImage(){
        Intent intent;
        //自定义本地图库
        intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 选择模式： 0：多选； 1：单选；
        intent.putExtra("select_count_mode", 0);

        startActivityForResult(intent, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取返回的图片列表
        if (requestCode == 300 && resultCode == RESULT_OK) {

            // Each chosen image is scaled through ImageUtil.getSmallBitmap with 480 and 800 and
            // saved under FILERESOURCES. The name is a yyyyMMddHHmmss timestamp followed by the
            // loop index. For example, two images picked in the same second end in "0.jpg" and
            // "1.jpg", so they do not collide.
            List<String> path = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                //压缩图片并保存到本地
                Bitmap b = ImageUtil.getSmallBitmap(path.get(i), 480, 800);

                ImageUtil.savaImage(this, b, strImgPath + fileName);
                bspLists.add(strImgPath + fileName);

            }
            imagePickerAdapter.notifyDataSetChanged();


            // initImage resets every slot and re-uploads all of bspLists, including images
            // uploaded in earlier rounds.
            initImage();
        }
    }

    //初始化添加照片上传方法
    private void initImage() {
        success_image = new ArrayList<>();
        for (int i = 0; i < bspLists.size(); i++) {
            success_image.add("");
            uploadPic(bspLists.get(i));
        }
    }


    //图片上传
    private void uploadPic(final String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                LogUtil.e("json", s);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(s, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // The path goes into the first slot whose local path matches and is still
                        // empty. For example, with bspLists [a, b, a], the first finished upload
                        // of a fills index 0 and the second fills index 2.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            for (int i = 0; i < bspLists.size() && i < success_image.size(); i++) {
                                if (bspLists.get(i).equals(path) && success_image.get(i).length() == 0) {
                                    success_image.set(i, imageUploadEntity.getMsg());
                                    break;
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }


        });
    }


    /**
     * Runs after each first-page load. It builds a new staff adapter only when the page has rows,
     * hides the failure view and rewires the panel's cancel, confirm and open buttons.
     */
    private void bindSCSListView() {
        if (SCSListEntity != null) {
            if (!ListUtils.isEmpty(SCSListEntity.getSize())) {
                adapter = new CY_CYRYToolsListAdapter(this,this,SCSListEntity.getSize(),recyclerItemClickImp);
                app_common_list.setAdapter(adapter);

            }
            common_layout_failure.setVisibility(View.GONE);
            tv_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            tv_btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both builders are rebuilt from mChechList on every confirm. Staff A and B
                    // give "A,B," and the displayed name drops the final comma to show "A,B". If
                    // nobody is chosen the name field is left as it was.
                    mChkName = new StringBuilder();
                    mChkid = new StringBuilder();
                    for (int i = 0; i < mChechList.size(); i++) {
                        mChkName.append(mChechList.get(i).getName()).append(",");
                        mChkid.append(mChechList.get(i).getIdcard()).append(",");
                    }
                    LogUtil.e("选择晨检记录人", mChkName + "||||idcard==" + mChkid);
                    if (mChkName.length() > 0) {
                        food_sc_edt_1.setText(mChkName.deleteCharAt(mChkName.length() - 1));
                    }

                    food_sc_sp_record_layout_list.setVisibility(View.GONE);

                }
            });

            // Tapping the name field reopens the overlay panel, and the panel keeps the adapter's
            // earlier selection.
            food_sc_edt_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Installs a click handler that builds a fresh dialog and adapter from mEntTypeLists on each
     * tap, so items loaded after start-up are shown. The adapter is also stored in
     * mchkitemsAdapter for getUnitData to notify.
     */
    private void bindUnitView() {
        String[] type = new String[mEntTypeLists.size()];
        boolean[] is_Ents = new boolean[mEntTypeLists.size()];
        for (int i = 0; i < mEntTypeLists.size(); i++) {
            type[i] = mEntTypeLists.get(i).getDname();
            is_Ents[i] = false;
        }
        food_sc_edt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(CY_CJJLRecordActivity.this).inflate(R.layout.common_dialog_checkview, null, false);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);

                mchkitemsAdapter = new CommonAdapter<C_SPUnitEntity.DataBean>(CY_CJJLRecordActivity.this, R.layout.item_dialog_checkview, mEntTypeLists) {
                    @Override
                    protected void convert(ViewHolder holder, C_SPUnitEntity.DataBean dataBean, int position) {
                        holder.setText(R.id.cb_check_item, dataBean.getDname());
                        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check_item);
                        // Every row is unchecked first and then rechecked only if its dvalue is in
                        // mSelectedType, because recycled rows keep their previous state.
                        holder.setChecked(R.id.cb_check_item, false);
                        if (!ListUtils.isEmpty(mSelectedType)) {
                            for (C_SPUnitEntity.DataBean bean : mSelectedType) {
                                if (dataBean.getDvalue().equals(bean.getDvalue())) {
                                    holder.setChecked(R.id.cb_check_item, true);
                                }
                            }
                        }

                        //选中“正常”时清除其他选项，选中其他选项时移除“正常”
                        holder.setOnClickListener(R.id.cb_check_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ticking any item removes "正常" if present and adds the clicked
                                // item; ticking "正常" itself clears all other items first. For
                                // example, [A, B] plus a tick on "正常" becomes [正常], and [正常] plus
                                // a tick on A becomes [A]. notifyDataSetChanged redraws the rows
                                // so cleared boxes appear unchecked.
                                if (checkBox.isChecked()) {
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
                                    notifyDataSetChanged();
                                } else {
                                    // Unticking removes the dictionary object itself from the
                                    // selection.
                                    mSelectedType.remove(mEntTypeLists.get(position));
                                }
                            }
                        });


                    }
                };

                LinearLayoutManager manager = new LinearLayoutManager(CY_CJJLRecordActivity.this, OrientationHelper.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(mchkitemsAdapter);


                spUnitDialog = new AlertDialog.Builder(CY_CJJLRecordActivity.this).setView(view)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Names become the visible text and dvalues become the view's tag,
                                // for example "发热,咳嗽" shown with "2,3" as the tag. addData sends
                                // the tag as "chkitems". If nothing is selected, both the text and
                                // the tag keep their previous values.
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
     * A single cancelable spinner dialog is reused for uploads and submission; each caller changes
     * its message before showing it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Checks run in this order: a staff name, then for type 2 a temperature that parses and lies
     * in 20 to 41, then at least one uploaded picture. Only after all pass does it post the
     * record. Each failure shows a toast and returns without sending.
     */
    private void addData() {
        if (food_sc_edt_1.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
        } else {
            if(checktype == 2) {
                if (food_sc_edt_4.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入体温", Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    Double tdouble;
                    try {
                        tdouble = Double.valueOf(food_sc_edt_4.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "体温输入异常");
                        return;
                    }
                    // The bounds are inclusive: 20 and 41 pass, while 19.9 or 41.1 are rejected
                    // and the field is cleared. Text that does not parse is rejected but left in
                    // place.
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
                // Only finished uploads count. For example, success_image ["p1", "", "p2"] yields
                // "p1,p2", while an image still uploading or one that failed is left out.
                buspicpath = "";
                ArrayList<String> uploadedPics = new ArrayList<>();
                for (int i = 0; i < success_image.size(); i++) {
                    if (!TextUtils.isEmpty(success_image.get(i))) {
                        uploadedPics.add(success_image.get(i));
                    }
                }
                if (TextUtils.isEmpty(buspicpath)) {
                    if (uploadedPics.size() == 0) {
                        Toast.makeText(this, "请输入上传图片", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        // String.join needs API 26; TextUtils.join produces the same
                        // comma-separated text on older versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            buspicpath = String.join(",", uploadedPics);
                        } else {
                            buspicpath = TextUtils.join(",", uploadedPics);
                        }
                    }

                }

            }
            String url = SystemConfig.URL.CY_CJJL_ADD;

            RequestParams params = new RequestParams(url);
            // The user id and key come from shared preferences, and createtime is the device's
            // local time in the locale's format. The date sent is the text of food_sc_edt_2, and
            // temperature and picpath are added only for type 2.
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("createtime", Calendar.getInstance().getTime().toLocaleString());
            //判断多选的用户
            params.addBodyParameter("idcard", mChkid.substring(0, mChkid.length() - 1));
            params.addBodyParameter("chkname", food_sc_edt_1.getText().toString());
            params.addBodyParameter("chkitems", String.valueOf(food_sc_edt_3.getTag()));
            if (checktype == 2) {
                params.addBodyParameter("temperature", String.valueOf(food_sc_edt_4.getText().toString()));
                params.addBodyParameter("picpath", buspicpath);
            }
            params.addBodyParameter("checktype", String.valueOf(checktype));
            params.addBodyParameter("chkdate", food_sc_edt_2.getText().toString());

            LogUtil.e("url", url);
            progressDialog.setMessage("正在提交数据，请稍候");
            progressDialog.show();
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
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
                        // When isTerminalExistFlag is true, the server's message is shown and the
                        // screen closes. Otherwise the message is shown and the form stays open
                        // for another attempt.
                        if (baseEntity.isTerminalExistFlag()) {
                            Toast.makeText(CY_CJJLRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(CY_CJJLRecordActivity.this, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }


            });

        }

    }


    /**
     * Loads the RE_MCHKITEMS dictionary. The three list steps move the server's last item to the
     * front: for example, [A, B, C] becomes [C], then [C, A, B, C], then [C, A, B].
     */
    private void getUnitData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "RE_MCHKITEMS");
        LogUtil.e("url", url);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                LogUtil.e("json", s);
                try {
                    C_SPUnitEntity spUnitEntity = JSONHelper.getObject(s, C_SPUnitEntity.class);
                    if (!ListUtils.isEmpty(spUnitEntity.getData())) {
                        mEntTypeLists.add(spUnitEntity.getData().get(spUnitEntity.getData().size() - 1));
                        mEntTypeLists.addAll(spUnitEntity.getData());
                        mEntTypeLists.remove(mEntTypeLists.size() - 1);
                        mchkitemsAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }


        });

    }



    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };


    /**
     * The switch sets choseTag from the tapped view, so the picker knows which field to fill on
     * confirm.
     */
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.food_sc_edt_2:
                    choseTag = 0;
                    break;
            }
            datePickerDialog.show();
        }
    };

    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The chosen date is formatted as yyyy-MM-dd and compared with mNowDay in days. A
            // positive result gets a toast and leaves the picker open. Otherwise the date goes
            // into food_sc_edt_2 and the picker closes.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            long diff = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
            LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time + "----间隔天数==" + diff);

            if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") > 0) {//选择日期跟当前日期相差天数
                Toast.makeText(getApplicationContext(), "请选择有效期日期小于或等于今天日期", Toast.LENGTH_SHORT).show();
            } else {
                if (choseTag == 0) {
                    food_sc_edt_2.setText(time);
                }
                datePickerDialog.dismiss();
            }

        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            addData();
        }
    };

    /**
     * 实现加载更多
     */
    private boolean isLoadMore = false;
    /**
     * Loads the next page when scrolling stops with the last item fully visible and the last
     * scroll movement was downward (dy > 0). isLoadMore stops a second load from starting until
     * addListData's callback clears it.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();//获取最后一个完全显示的item位置
                int totalItemCount = manager.getItemCount();//获取item总数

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

            //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
            if (dy > 0) {
                //大于0表示列表向下滑动
                isSlidingToLast = true;
            } else {
                //小于等于0 表示停止或向上滚动
                isSlidingToLast = false;
            }


        }
    };


    /**
     * 刷新
     */
    private PtrHandler ptrHandler = new PtrHandler() {
        // A pull-down starts a refresh only when the list cannot scroll any further upward.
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
     * Tapping the failure view hides it and retries the first-page load.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };


    /**
     * Message what 1 reloads page 1 on the main thread; any other value is ignored.
     */
    private Handler handlerRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    getDetailListData();
                }
                break;

                default:
                    break;
            }
        }
    };

    /**
     * Message what 1 fetches the next page through addListData.
     */
    private Handler handlerLoadMore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    addListData();
                }
                break;

                default:
                    break;
            }
        }
    };

    /**
     * Waits about 100 ms, then sends message 1 to handlerRefresh, which calls getDetailListData.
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
     * Same 100 ms delay as setOnRefresh, but the message goes to handlerLoadMore, which fetches
     * the next page.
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
     * 1-based page number. getDetailListData resets it to 1, addListData increments it before each
     * request, and failures step it back so the same page is asked for again.
     */
    private int page = 1;

    private CY_CYRYToolsListAdapter adapter;
    private CY_CYRYListEntity SCSListEntity;
    private LT_SCSRecordEntity scsRecordEntity;
    private int checktype;//2：体温检测，其他：晨检

    /**
     * 获取数据
     */
    private void getDetailListData() {
        page = 1;
        String url = SystemConfig.URL.CY_CYRY;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("workstatus", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);


        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_CJJLRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();

                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                app_common_refresh.refreshComplete();

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                SCSListEntity = JSONHelper.getObject(result, CY_CYRYListEntity.class);
                bindSCSListView();

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

        });
    }

    /**
     * The adapter reports the whole current selection each time. An empty report is ignored, so
     * the previous selection is kept.
     */
    private RecyclerItemListClickImp  recyclerItemClickImp = new RecyclerItemListClickImp() {
        @Override
        public void RecyclerItemOnClick( List<CY_CYRYListEntity.SizeBean> list) {
            if (!ListUtils.isEmpty(list)) {
                mChechList = list;
            }
        }
    };

    /**
     * Requests the next 10 rows. On success it appends them to SCSListEntity.getSize(), the list
     * handed to the adapter in bindSCSListView, then notifies the adapter and clears isLoadMore.
     */
    private void addListData() {
        page++;
        String url = SystemConfig.URL.CY_CYRY;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("workstatus", "1");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("url", url);


        x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(CY_CJJLRecordActivity.this, CY_CJJLRecordActivity.this)) {

                }
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoing the increment makes the next scroll request the same page again.
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(CY_CJJLRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onFinished() {


            }

            @Override
            public void onSuccess(String result) {
                CY_CYRYListEntity entity = JSONHelper.getObject(result, CY_CYRYListEntity.class);
                try {
                    // An empty page shows "no more data" and keeps the incremented page number. An
                    // exception while reading the page, for example from a missing list, shows the
                    // same toast and steps the page back.
                    if (entity.getSize().size() > 0) {

                        for (int i = 0; i < entity.getSize().size(); i++) {
                            SCSListEntity.getSize().add(entity.getSize().get(i));
                        }

                    } else {
                        Toast.makeText(CY_CJJLRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(CY_CJJLRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                adapter.notifyDataSetChanged();
                isLoadMore = false;

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // 用户主动取消时触发
            }


        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
