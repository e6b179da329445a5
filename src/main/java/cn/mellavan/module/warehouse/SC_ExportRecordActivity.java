/*
 * Shows one warehouse outbound record from the intent's "bean" and lets the user attach photos to
 * two image groups (group 1 and group 4). initView injects views, reads the extras, sets up the
 * date picker, fills the fields and decides whether editing is allowed (loadData), and only then
 * builds the image adapters (initImageView) so they receive the final edit flag. Adding a photo
 * runs showAll → camera permission → image selector → onActivityResult → uploadPic, with request
 * code 100 or 400 naming the group. Each group keeps two index-aligned lists, one of display paths
 * and one of stored paths, which uploads and deletions change together.
 */
package cn.mellavan.module.warehouse;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.scbiz.app.common.entity.ReportingEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_ExportRecordActivity extends BaseActivity {


    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.food_inflow_record_ghs_name)
    TextView food_inflow_record_ghs_name;
    @BindView(R.id.food_inflow_record_fhr)
    TextView food_inflow_record_fhr;
    @BindView(R.id.food_inflow_record_shr)
    EditText food_inflow_record_shr;
    @BindView(R.id.food_inflow_record_bb_code)
    TextView food_inflow_record_bb_code;
    @BindView(R.id.food_inflow_record_zl)
    TextView food_inflow_record_zl;
    @BindView(R.id.food_inflow_record_weight)
    TextView food_inflow_record_weight;
    @BindView(R.id.food_inflow_record_reamrk_from)
    EditText food_inflow_record_reamrk_from;
    @BindView(R.id.food_inflow_record_fhr_layout)
    LinearLayout food_inflow_record_fhr_layout;
    @BindView(R.id.food_inflow_record_reamrk_layout)
    LinearLayout food_inflow_record_reamrk_layout;
    @BindView(R.id.food_lt_edt_xdjl_dw_4_layout)
    LinearLayout food_lt_edt_xdjl_dw_4_layout;

    @ViewInject(R.id.food_inflow_record_commit)
    private MaterialRippleLayout food_inflow_record_commit;
    @ViewInject(R.id.food_inflow_record_commit_tv)
    private TextView food_inflow_record_commit_tv;
    @ViewInject(R.id.food_lt_edt_xdjl)
    private EditText food_lt_edt_xdjl;
    @ViewInject(R.id.food_lt_edt_xdjl_hg)
    TextView food_lt_edt_xdjl_hg;

    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;
    /**
     * Adapter for group 1; it is given xdjlList as its image list, and clicks on it route to
     * showAll(100) or initDelete.
     */
    private ImagePickerAdapter xdjlImageAdapter;
    private String title,type;
    private ProgressDialog progressDialog;
    /**
     * xdjlList/xdjlList4 hold what the adapters display (a URL or a local file path), while
     * xdjl_image/xdjl_image4 hold the stored paths at the same indexes. Deletion removes the same
     * position from both lists of a group, so every add must append to both.
     */
    private ArrayList<String> xdjlList,xdjl_image,xdjlList4,xdjl_image4;
    @ViewInject(R.id.food_lt_edt_xdjl_4)
    private EditText food_lt_edt_xdjl_4;
    @ViewInject(R.id.food_lt_edt_xdjl_dw_4)
    EditText food_lt_edt_xdjl_dw_4;
    @ViewInject(R.id.food_lt_edt_xdjl_hg_4)
    TextView food_lt_edt_xdjl_hg4;
    @ViewInject(R.id.food_lt_edt_xdjl_hg_4_2)
    TextView food_lt_edt_xdjl_hg_4_2;
    @ViewInject(R.id.zj_xdjl_rv_4)
    RecyclerView zj_xdjl_rv_4;

    private ImagePickerAdapter xdjlImageAdapter4;
    /**
     * Cleared by loadData for record types "3", "8" and "9"; it is read when the adapters are
     * built, so it must be settled before initImageView runs.
     */
    private boolean  isCanEditData=true; //是否可以进行编辑

    private DatePickerDialog datePickerDialog;
    /**
     * Comma-separated or single stored picture paths taken from the bean for group 1 and group 4.
     */
    private String xdjlpicpath,xdjlpicpath4;
    /**
     * Record passed in by the caller; when it is null, nothing is pre-filled and the commit button
     * is shown.
     */
    private ReportingEntity.Reporting bean;

    /**
     * This records which image group the user last touched, 1 or 4. Deletions are routed by this
     * value, so it must be set before the delete dialog opens.
     */
    private int imgTag=1;
    /**
     * Chooses which expiry field dateSelectClickListener writes to: 1 for food_lt_edt_xdjl_hg, 4
     * for food_lt_edt_xdjl_hg4; any other value writes nothing.
     */
    private int choseTag;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; the request code (100 or 400) is passed through
        // unchanged so uploadPic knows which group gets the image.
        if (resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            ArrayList<String> paths = new ArrayList<String>();
            String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
            // The copy is named after the current time as yyyyMMddHHmmss plus ".jpg" and saved
            // under the FILERESOURCES folder.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String fileName = sdf.format(new Date()) + ".jpg";
            int width=480;//宽度固定为480
            int height=800;
            // Only the first selected path is used; it is decoded at a reduced size bounded by 480
            // by 800 before being saved, so the file sent is smaller than the original.
            Bitmap photo = ImageUtil.getSmallBitmap(path.get(0), width, height);
            ImageUtil.savaImage(this,photo, strImgPath + fileName);
            String imagePath = strImgPath + fileName;
            uploadPic(imagePath, requestCode);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.food_sc_warehouse_export_record;
    }

    @Override
    public void initView() {
        // Must come first, since the @ViewInject fields used below (commit button, image lists,
        // group 4 fields) are null until injected.
        x.view().inject(this);
        setProgressDialog();
        title = getIntent().getStringExtra("title");//list标题
        type = getIntent().getStringExtra("type");
        bean = (ReportingEntity.Reporting) getIntent().getSerializableExtra("bean");
        ccwb_common_title_bar_tv_title.setText(title);
        // Clears the shared static popup so a popup left over from another screen does not capture
        // the back key in onBackPressed.
        ImageUtil.mPopupWindow = null;
        initDatePicker();
        // loadData runs before initImageView because it may clear isCanEditData, and the adapters
        // are built with that flag.
        loadData();
        initImageView();
        StringTool.updateLabelTextView(this, new int[]
                {
                        R.id.food_inflow_record_bb_code_tv,
                        R.id.food_inflow_record_car_number_tv,
                        R.id.food_inflow_record_cyqy_driver_id_tv,
                        R.id.food_inflow_record_owner_tv,
                        R.id.food_inflow_record_owner_phone_tv,
                        R.id.food_inflow_record_owner_id_tv,
                        R.id.food_inflow_record_cyqy_driver_tv,
                        R.id.food_inflow_record_cyqy_driver_phone_tv,
                        R.id.food_inflow_record_cyqy_driver_id_tv,
                        R.id.food_inflow_record_code_tv,
                        R.id.food_inflow_record_name_tv,
                        R.id.food_inflow_record_gui_tv,
                        R.id.food_inflow_record_weight_tv,
                        R.id.food_inflow_record_real_number_tv,
                        R.id.food_inflow_record_shr_tv,
                        R.id.food_inflow_record_ghs_name_tv,
                        R.id.food_inflow_record_zl_tv,
                        R.id.xdjl_tv,
                        R.id.jh_xdjl_tv,
                        R.id.food_lt_edt_xdjl_hg_tv,
                        R.id.xdjl_tv_4,
                        R.id.jh_xdjl_tv_4,
                        R.id.food_lt_edt_xdjl_hg_4_tv,
                        R.id.jh_xdjl_dw_tv_4,
                        R.id.food_lt_edt_xdjl_hg_4_2_tv,
                        R.id.food_inflow_record_zcjy_tv,
                        R.id.food_inflow_record_xcjg_tv

                });
    }

    /**
     * 初始化添加图片
     */
    private void initImageView() {
        // Fresh lists each time, so calling this again drops any images added earlier.
        xdjlList = new ArrayList<>();
        xdjl_image = new ArrayList<>();
        // The adapter gets the edit flag here, so a read-only record is shown without add or
        // delete actions as the adapter implements them.
        xdjlImageAdapter = new ImagePickerAdapter(this, 1,isCanEditData);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                // This is set here so that later actions in this group are routed to its lists;
                // uploadPic itself routes by the request code.
                imgTag=1;
                showAll(100);


            }
        });

        xdjlImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                imgTag=1;
                initDelete(position);
            }
        });

        xdjlList4 = new ArrayList<>();
        xdjl_image4 = new ArrayList<>();
        xdjlImageAdapter4 = new ImagePickerAdapter(this, 1,isCanEditData);
        zj_xdjl_rv_4.setAdapter(xdjlImageAdapter4);
        xdjlImageAdapter4.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                imgTag=4;
                showAll(400);

            }
        });

        xdjlImageAdapter4.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                imgTag=4;
                initDelete(position);
            }
        });

        // Prefills both groups from the record: numbers and dates into the text fields, stored
        // pictures into the two lists.
        if (bean != null) {
            food_lt_edt_xdjl.setText(bean.getDisinfectno());
            food_lt_edt_xdjl_hg.setText(bean.getDisinfectexpiry());
            xdjlpicpath = bean.getDisinfectpicpath();
            if (!StringUtils.isEmpty(xdjlpicpath)) {
                // With commas, the parsed entries go into both lists as they are; without commas,
                // the display list gets SystemConfig.HTTP0 plus the transformed path while the
                // stored list keeps the raw path.
                if (xdjlpicpath.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath);
                    xdjlList.addAll(list);
                    xdjl_image.addAll(list);
                } else {
                    xdjlList.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath));
                    xdjl_image.add(xdjlpicpath);
                }
                xdjlImageAdapter.setImages(xdjlList);
                xdjlImageAdapter.notifyDataSetChanged();
            }
            food_lt_edt_xdjl_4.setText(bean.getHsno());
            food_lt_edt_xdjl_hg4.setText(bean.getHsbgdate());
            food_lt_edt_xdjl_dw_4.setText(bean.getHeorg());
            // Both group 4 date views show the same value, bean.getHsbgdate().
            food_lt_edt_xdjl_hg_4_2.setText(bean.getHsbgdate());
            xdjlpicpath4 = bean.getHspic2();
            if (!StringUtils.isEmpty(xdjlpicpath4)) {
                if (xdjlpicpath4.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath4);
                    xdjlList4.addAll(list);
                    xdjl_image4.addAll(list);
                } else {
                    xdjlList4.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath4));
                    xdjl_image4.add(xdjlpicpath4);
                }
                xdjlImageAdapter4.setImages(xdjlList4);
                xdjlImageAdapter4.notifyDataSetChanged();
            }
        }

    }

    /**
     * 确认后删除图片
     */
    private void initDelete(final int position) {
        // Asks for confirmation before removing the tapped image; cancelling, tapping outside or
        // the back key leaves the lists unchanged.
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The group is chosen by imgTag, which the item click listener set just
                        // before opening this dialog; position is removed from both lists of that
                        // group to keep them aligned.
                        if (imgTag==1) {
                            xdjl_image.remove(position);
                            xdjlList.remove(position);
                            xdjlImageAdapter.notifyDataSetChanged();
                        } else if (imgTag == 4) {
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
                })
                .show();
    }



    @Override
    public void onBackPressed() {
        // A back press first closes the shared image popup and clears its static reference; only
        // when no popup is open does it leave the screen.
        if (ImageUtil.mPopupWindow != null) {
            ImageUtil.mPopupWindow.dismiss();
            ImageUtil.mPopupWindow = null;
        } else {
            super.onBackPressed();
        }
    }

    private void loadData() {
        if (bean != null) {
            progressDialog.setMessage("正在加载，请稍候");
            progressDialog.show();
            // Types "3", "8" and "9" make the record read-only; type "8" also hides the sender
            // row, the remarks row, the group 4 unit row and the commit button. Any other type
            // stays editable.
            if (type.equals("3")) {
                isCanEditData = false;
            }else if (type.equals("8")){
                isCanEditData = false;
                food_inflow_record_fhr_layout.setVisibility(View.GONE);
                food_inflow_record_reamrk_layout.setVisibility(View.GONE);
                food_lt_edt_xdjl_dw_4_layout.setVisibility(View.GONE);
                food_inflow_record_commit.setVisibility(View.GONE);
            }else if (type.equals("9")){
                isCanEditData = false;
            }
            if (!isCanEditData) {
                setViewEditState();
            }
            // The progress dialog is shown and dismissed in the same call, since these fields are
            // filled synchronously from the bean.
            food_inflow_record_ghs_name.setText(bean.getProenter());
            food_inflow_record_fhr.setText(bean.getProenterid());
            food_inflow_record_shr.setText(bean.getOrderno());
            food_inflow_record_bb_code.setText(bean.getAdvanceno());
            food_inflow_record_zl.setText(bean.getBatchno());
            food_inflow_record_weight.setText(bean.getGrossweight());
            food_inflow_record_reamrk_from.setText(bean.getRemarks());
            progressDialog.dismiss();
        }else {
            // A new record (no bean) always shows the commit button.
            food_inflow_record_commit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置数据为不可编辑
     */
    private void setViewEditState() {
        // Disables every text and date field shown on the form; image editing is controlled
        // separately through isCanEditData in the adapters.
        food_inflow_record_shr.setEnabled(false);
        food_inflow_record_fhr.setEnabled(false);
        food_inflow_record_zl.setEnabled(false);
        food_inflow_record_shr.setEnabled(false);
        food_inflow_record_ghs_name.setEnabled(false);
        food_inflow_record_weight.setEnabled(false);
        food_inflow_record_reamrk_from.setEnabled(false);
        food_lt_edt_xdjl.setEnabled(false);
        food_lt_edt_xdjl_hg.setEnabled(false);
        food_lt_edt_xdjl_4.setEnabled(false);
        food_lt_edt_xdjl_hg4.setEnabled(false);
        food_lt_edt_xdjl_dw_4.setEnabled(false);
        food_lt_edt_xdjl_hg_4_2.setEnabled(false);
    }



    /**
     * 初始化选择时间
     */
    private void initDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits picking to dates between 1900 and 2050 and opens on today; the neutral button
        // confirms and the negative button cancels.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    }


    private void showAll(final int code) {
        // Opens the selector only after the camera permission is granted; on denial nothing
        // happens, so the add tap is silently ignored.
        checkpressmision(new String[]{"android.permission.CAMERA"},
                new CustomActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        showImage(code);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        return;
                    }
                });
    }

    private void showImage(int code) {
        Intent intent = new Intent(SC_ExportRecordActivity.this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        // Result handling reads only the first entry of "select_result", whatever the selector
        // returns.
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, code);
    }

    /**
     * 初始化进度对话框
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // Cancelable, so the user can dismiss the spinner during an upload; the request keeps
        // running and its callback still updates the lists.
        progressDialog.setCancelable(true);
    }

    /**
     * 上传图片
     *
     * @param path        图片路径
     * @param requestCode 选择图片时的请求码
     */
    private void uploadPic(final String path, final int requestCode) {
        // Uploads the local file as a multipart POST part named "file_upload" to the webuploader
        // endpoint; the response decides whether the image joins a group.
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
                // On network failure the image is not added to either group, so nothing needs
                // undoing.
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The spinner is closed before parsing, so it is also gone if parsing throws
                // below.
                progressDialog.cancel();
                try {
                    final ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result,
                            ImageUploadEntity.class);

                    if (imageUploadEntity != null) {
                        // A non-empty msg counts as success and is taken as the stored path; the
                        // display list gets the local file path and the stored list gets msg, at
                        // the same index. With an empty msg, nothing is added and no message is
                        // shown.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            // Codes other than 100 and 400 add nothing but still show the success
                            // toast.
                            if (requestCode==100){
                                xdjlList.add(path);
                                xdjlImageAdapter.setImages(xdjlList);
                            }else if (requestCode==400){
                                xdjlList4.add(path);
                                xdjlImageAdapter4.setImages(xdjlList4);
                            }


                            if (requestCode==100) {
                                xdjl_image.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter.notifyDataSetChanged();
                            }else if(requestCode==400) {
                                xdjl_image4.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter4.notifyDataSetChanged();
                            }
                            Toast.makeText(SC_ExportRecordActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Reached only when the response cannot be turned into an
                        // ImageUploadEntity object.
                        Toast.makeText(SC_ExportRecordActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parsing or list errors are only logged; the user sees no message and neither
                    // group changes.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }


    /**
     * Closes the date picker without changing any field.
     */
    private final View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };


    private final View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(simpleDateFormat);
            // For example, picking 5 March 2024 with choseTag 4 writes "2024-03-05" into
            // food_lt_edt_xdjl_hg4; the dialog is dismissed in all cases.
            if (choseTag==1){
                food_lt_edt_xdjl_hg.setText(time);
            }else if (choseTag==4){
                food_lt_edt_xdjl_hg4.setText(time);
            }

            datePickerDialog.dismiss();
        }
    };

}
