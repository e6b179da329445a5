/*
 * Shows one warehouse import record in a form and, depending on the intent's type and the record's
 * status, lets the user either generate an inbound order or pass or refuse the record's review.
 * initView reads the title, type and a ReportingEntity.Reporting bean from the intent, wires the
 * date picker, fills the form in loadData, which then asks the server for details that
 * bindDetailData adds, and loads any saved photos into two image groups. Photos picked in
 * MultiImageSelector7Activity come back in onActivityResult, are shrunk, saved locally and
 * uploaded, and request code 100 or 400 routes each one to the disinfection group or the nucleic
 * acid test group. In each group a display list and a server-path list stay index-aligned.
 * makeImportOrder and toExamineImportOrder check fields in order, post with xUtils, share one
 * ProgressDialog and close the screen on success.
 */
package cn.mellavan.module.warehouse;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.scbiz.app.common.entity.ImportRecordEntity;
import cn.mellavan.scbiz.app.common.entity.ReportingEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dorvinix.printtest.util.ToastUtil;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 进仓单提交页面
 */

@SuppressLint("NonConstantResourceId")
public class SC_ImportRecordActivity extends BaseActivity {
    /**
     * Read once from the intent extra "title" in initView and shown in the title bar.
     */
    private String title;
    /**
     * Intent extra "type". loadData and getImportOrderDetail call equals on it with "2", "6" and
     * "7" to choose the layout, editability and the detail request flag, so it must be non-null
     * whenever bean is set.
     */
    private String type;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    /**
     * One cancelable spinner dialog shared by loading, uploads and both submissions. Each flow
     * sets its own message before showing it. It is created in setProgressDialog, which must run
     * before loadData or an upload shows it.
     */
    private ProgressDialog progressDialog;
    /**
     * Record passed in the intent under "bean". When it is null the form starts empty and only the
     * commit button is made visible. When it is set, its values fill the form and its id, orderno,
     * advanceno and status go into the requests.
     */
    private ReportingEntity.Reporting bean;
    /**
     * Starts true. loadData sets it false for type "2" (back to true when status is "1") and for
     * type "7"; a false value makes loadData call setViewEditState.
     */
    private boolean isCanEditData = true;

    @BindView(R.id.tv_btn_check)
    TextView tv_btn_check;
    /**
     * Shows the record's advanceno, which both submissions send as advanceno.
     */
    @BindView(R.id.food_inflow_record_bb_code)
    TextView food_inflow_record_bb_code;
    @BindView(R.id.food_inflow_record_car_number)
    TextView food_inflow_record_car_number;
    @BindView(R.id.food_inflow_record_car_type)
    EditText food_inflow_record_car_type;
    @BindView(R.id.food_inflow_record_car_weight)
    EditText food_inflow_record_car_weight;
    @BindView(R.id.food_inflow_record_car_total)
    EditText food_inflow_record_car_total;
    @BindView(R.id.food_inflow_record_car_count)
    EditText food_inflow_record_car_count;
    @BindView(R.id.food_inflow_record_cyqy_driver)
    EditText food_inflow_record_cyqy_driver;
    @BindView(R.id.food_inflow_record_cyqy_driver_phone)
    EditText food_inflow_record_cyqy_driver_phone;
    @BindView(R.id.food_inflow_record_cyqy_driver_id)
    EditText food_inflow_record_cyqy_driver_id;
    @BindView(R.id.food_inflow_record_owner)
    EditText food_inflow_record_owner;
    @BindView(R.id.food_inflow_record_owner_phone)
    EditText food_inflow_record_owner_phone;
    @BindView(R.id.food_inflow_record_owner_id)
    EditText food_inflow_record_owner_id;
    /**
     * A TextView, but the review still checks it for empty text and sends it as barcode;
     * makeImportOrder sends it both inside dataJson and as a separate barcode field.
     */
    @BindView(R.id.food_inflow_record_code)
    TextView food_inflow_record_code;
    @BindView(R.id.food_inflow_record_name)
    TextView food_inflow_record_name;
    @BindView(R.id.food_inflow_record_gui)
    EditText food_inflow_record_gui;
    @BindView(R.id.food_inflow_record_number)
    EditText food_inflow_record_number;
    @BindView(R.id.food_inflow_record_real_number)
    EditText food_inflow_record_real_number;
    @BindView(R.id.food_inflow_record_bz)
    EditText food_inflow_record_bz;
    @BindView(R.id.food_inflow_record_weight)
    EditText food_inflow_record_weight;
    @BindView(R.id.food_inflow_record_reamrk_from)
    EditText food_inflow_record_reamrk_from;
    @BindView(R.id.food_inflow_record_company_from)
    EditText food_inflow_record_company_from;
    @BindView(R.id.food_inflow_record_company_addr)
    EditText food_inflow_record_company_addr;
    /**
     * Filled from orderno for type "7" and from entryno for other types. makeImportOrder stores it
     * with setEntryno, and the review requires it before sending.
     */
    @BindView(R.id.food_inflow_record_shr)
    EditText food_inflow_record_shr;
    /**
     * Filled from proenterid by bindDetailData. makeImportOrder stores it with setPortentry, while
     * the review sends it as proenterid.
     */
    @BindView(R.id.food_inflow_record_fhr)
    TextView food_inflow_record_fhr;
    @BindView(R.id.food_inflow_record_ghs_name)
    TextView food_inflow_record_ghs_name;
    /**
     * Batch number, filled from bean and sent as batchno by both submissions.
     */
    @BindView(R.id.food_inflow_record_zl)
    TextView food_inflow_record_zl;
    @ViewInject(R.id.food_lt_edt_xdjl)
    private EditText food_lt_edt_xdjl;
    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;
    /**
     * Disinfection date. It is a TextView, and the shared date picker fills it when choseTag is 1.
     */
    @ViewInject(R.id.food_lt_edt_xdjl_hg)
    TextView food_lt_edt_xdjl_hg;
    @ViewInject(R.id.food_lt_edt_xdjl_4)
    private EditText food_lt_edt_xdjl_4;
    @ViewInject(R.id.zj_xdjl_rv_4)
    RecyclerView zj_xdjl_rv_4;
    /**
     * Nucleic acid test date, filled by the picker with choseTag 4. The review sends it as hsdate.
     */
    @ViewInject(R.id.food_lt_edt_xdjl_hg_4)
    TextView food_lt_edt_xdjl_hg4;
    @ViewInject(R.id.food_lt_edt_xdjl_dw_4)
    EditText food_lt_edt_xdjl_dw_4;
    /**
     * Test report date, filled by the picker with choseTag 5. The review sends it as hsbgdate.
     */
    @ViewInject(R.id.food_lt_edt_xdjl_hg_4_2)
    TextView food_lt_edt_xdjl_hg_4_2;
    /**
     * Required by the review. loadData fills it from bean for every non-empty status except "6".
     */
    @ViewInject(R.id.food_inflow_record_zcjy)
    private EditText food_inflow_record_zcjy;
    @ViewInject(R.id.food_inflow_record_xcjg)
    private EditText food_inflow_record_xcjg;
    /**
     * Review section. It is shown for type "2" when status is not "0", and for type "6" when
     * status is "6".
     */
    @ViewInject(R.id.sc_warehouse_sh_layout)
    private LinearLayout sc_warehouse_sh_layout;
    /**
     * Holds the refusal reason box. The first tap on refuse makes it visible.
     */
    @ViewInject(R.id.sc_warehouse_sh_layout_reason)
    private LinearLayout sc_warehouse_sh_layout_reason;
    @ViewInject(R.id.food_inflow_record_sh_layout)
    private LinearLayout food_inflow_record_sh_layout;
    /**
     * Pass button. loadData gives it a listener only for type "6" with status "6".
     */
    @ViewInject(R.id.food_inflow_record_pass)
    private MaterialRippleLayout food_inflow_record_pass;
    @ViewInject(R.id.food_inflow_record_refuse)
    private MaterialRippleLayout food_inflow_record_refuse;
    @ViewInject(R.id.food_inflow_record_reason)
    private EditText food_inflow_record_reason;
    /**
     * Commit button. It becomes "generate inbound order" only for type "2" with status "1"; with
     * no bean it is made visible.
     */
    @ViewInject(R.id.food_inflow_record_commit)
    private MaterialRippleLayout food_inflow_record_commit;
    @ViewInject(R.id.food_inflow_record_commit_tv)
    private TextView food_inflow_record_commit_tv;
    /**
     * Comma-joined server paths of the disinfection images. initImageView loads it from bean, and
     * each review submission rebuilds it from xdjl_image and sends it as disinfectpicpath.
     */
    private String xdjlpicpath;
    /**
     * The same for the nucleic acid test images. It is loaded from getHspic2, rebuilt from
     * xdjl_image4 and sent as hspic2.
     */
    private String xdjlpicpath4;

    /**
     * One dialog serves all three date fields. choseTag records which field opened it, so the
     * select listener knows where to write.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * This selects which date field the picker fills: 1, 4 or 5.
     */
    private int choseTag;
    /**
     * Image group that a delete affects, 1 or 4. Each group's add and tap listeners set it just
     * before opening the picker or the delete dialog.
     */
    private int imgTag = 1;

    private ImagePickerAdapter xdjlImageAdapter;
    /**
     * Display entries for the disinfection group: full URLs for images preloaded from bean and
     * local file paths for new uploads. This list is given to the adapter through setImages.
     */
    private ArrayList<String> xdjlList;
    /**
     * Server paths for the same images, at the same indices as xdjlList. initDelete removes one
     * position from both lists, and the review submits the comma join of this list.
     */
    private ArrayList<String> xdjl_image;

    /**
     * The three fields from here have the same roles as the three above, for the nucleic acid test
     * group, which uses request code 400 and imgTag 4.
     */
    private ImagePickerAdapter xdjlImageAdapter4;
    private ArrayList<String> xdjlList4;
    private ArrayList<String> xdjl_image4;


    /**
     * Handles the image selector's result. Only when resultCode is RESULT_OK does it take the
     * first selected path, save a reduced copy under SystemConfig.AndroidConfig.FILERESOURCES and
     * upload that copy, passing requestCode on so uploadPic can choose the group.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only index 0 is used, so when several images come back only the first is uploaded.
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> savePathList = new ArrayList<>();
            String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
            // The name is a 14-digit yyyyMMddHHmmss stamp followed by .jpg. Two saves within the
            // same second get the same name and write to the same file.
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            int width = 480;
            int height = 800;
            // getSmallBitmap receives the picked path and the 480 by 800 bounds. savaImage then
            // writes the result to the same directory and name that imagePath rebuilds on the next
            // line.
            Bitmap photo = ImageUtil.getSmallBitmap(path.get(0), width, height);
            ImageUtil.savaImage(this, photo, strImgPath + fileName);
            String imagePath = strImgPath + fileName;
            // The saved copy is uploaded, not the original pick, and its local path also becomes
            // the display entry once the upload succeeds.
            uploadPic(imagePath, requestCode);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.food_sc_warehouse_import_record;
    }

    /**
     * Runs setup in a fixed order: inject the xUtils views, create the dialog, read the intent,
     * wire the date picker, fill the form, then build the image groups and update the labels.
     */
    @Override
    public void initView() {
        // Fills every @ViewInject field. Each later step uses those views, so this call must come
        // first.
        x.view().inject(this);
        // The dialog must exist before loadData calls setMessage and show on it.
        setProgressDialog();
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // Can be null. loadData and initImageView both check for that before reading it.
        bean = (ReportingEntity.Reporting) getIntent().getSerializableExtra("bean");
        ccwb_common_title_bar_tv_title.setText(title);

        // Resets the static popup reference that onBackPressed checks, so a reference left from
        // earlier does not take the first back press on this screen.
        ImageUtil.mPopupWindow = null;
        // The date listeners are attached before loadData may disable those fields through
        // setViewEditState.
        initDatePicker();
        loadData();
        initImageView();
        // Passes the ids of the form's label TextViews to StringTool.updateLabelTextView in one
        // call.
        StringTool.updateLabelTextView(this, new int[]{
                R.id.food_inflow_record_bb_code_tv, R.id.food_inflow_record_car_number_tv,
                R.id.food_inflow_record_cyqy_driver_id_tv, R.id.food_inflow_record_owner_tv, R.id.food_inflow_record_owner_phone_tv,
                R.id.food_inflow_record_cyqy_driver_tv, R.id.food_inflow_record_cyqy_driver_phone_tv,
                R.id.food_inflow_record_code_tv, R.id.food_inflow_record_name_tv, R.id.food_inflow_record_gui_tv,
                R.id.food_inflow_record_weight_tv, R.id.food_inflow_record_real_number_tv,
                R.id.food_inflow_record_shr_tv, R.id.food_inflow_record_ghs_name_tv, R.id.food_inflow_record_zl_tv,
                R.id.food_inflow_record_company_from_tv, R.id.food_inflow_record_company_addr_tv,
                R.id.xdjl_tv, R.id.jh_xdjl_tv, R.id.food_lt_edt_xdjl_hg_tv,
                R.id.xdjl_tv_4, R.id.jh_xdjl_tv_4, R.id.food_lt_edt_xdjl_hg_4_tv,
                R.id.jh_xdjl_dw_tv_4, R.id.food_lt_edt_xdjl_hg_4_2_tv,
                R.id.food_inflow_record_zcjy_tv, R.id.food_inflow_record_xcjg_tv
        });
    }

    /**
     * Builds both image groups, each an ImagePickerAdapter with a display list and a server-path
     * list. It wires each group's add and tap handlers and, when bean is set, preloads saved
     * images and certificate values.
     */
    private void initImageView() {
        xdjlList = new ArrayList<>();
        xdjl_image = new ArrayList<>();
        xdjlImageAdapter = new ImagePickerAdapter(this, 1, false);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View v, int position) {
                // The tag 1 and request code 100 identify the disinfection image group. uploadPic
                // routes by the request code, initDelete by the tag.
                imgTag = 1;
                showAll(100);
            }
        });
        // Tapping an existing image opens the delete confirmation for that position in this group.
        xdjlImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                imgTag = 1;
                initDelete(position);
            }
        });

        xdjlList4 = new ArrayList<>();
        xdjl_image4 = new ArrayList<>();
        xdjlImageAdapter4 = new ImagePickerAdapter(this, 1, false);
        zj_xdjl_rv_4.setAdapter(xdjlImageAdapter4);
        xdjlImageAdapter4.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View v, int position) {
                // Tag 4 and request code 400 mark the nucleic acid test group, in the same way
                // that 1 and 100 mark the disinfection group.
                imgTag = 4;
                showAll(400);
            }
        });
        xdjlImageAdapter4.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                imgTag = 4;
                initDelete(position);
            }
        });

        // Without bean both groups start empty and the certificate fields stay blank.
        if (bean != null) {
            food_lt_edt_xdjl.setText(bean.getDisinfectno());
            food_lt_edt_xdjl_hg.setText(bean.getDisinfectexpiry());
            xdjlpicpath = bean.getDisinfectpicpath();
            // A null or empty stored path leaves the group empty and the adapter untouched.
            if (!StringUtils.isEmpty(xdjlpicpath)) {
                // A comma means several stored paths. getListFromPath gives the display URLs and
                // getListFromPathNoHttp the raw paths, and both split the same string into their
                // own list.
                if (xdjlpicpath.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath);
                    xdjlList.addAll(list);
                    xdjl_image.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath));
                } else {
                    // A single path is shown as SystemConfig.HTTP0 prefixed to
                    // StringTool.transPicpath's output, while the raw stored value goes into the
                    // server list.
                    xdjlList.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath));
                    xdjl_image.add(xdjlpicpath);
                }
                xdjlImageAdapter.setImages(xdjlList);
                xdjlImageAdapter.notifyDataSetChanged();
            }

            // Both the test date field and the report date field start from getHsbgdate. The test
            // unit field set here can be replaced later by bindDetailData.
            food_lt_edt_xdjl_4.setText(bean.getHsno());
            food_lt_edt_xdjl_hg4.setText(bean.getHsbgdate());
            food_lt_edt_xdjl_dw_4.setText(bean.getHeorg());
            food_lt_edt_xdjl_hg_4_2.setText(bean.getHsbgdate());
            xdjlpicpath4 = bean.getHspic2();
            if (!StringUtils.isEmpty(xdjlpicpath4)) {
                if (xdjlpicpath4.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath4);
                    xdjlList4.addAll(list);
                    xdjl_image4.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath4));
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
     * Asks for confirmation. On OK it removes position from both lists of the group that imgTag
     * names, and imgTag is read when OK is pressed.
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
                        // The server list and the display list drop the same index, so the two
                        // stay aligned and a later join submits only the images still shown.
                        if (imgTag == 1) {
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

    /**
     * Back first closes the popup held in ImageUtil.mPopupWindow and clears the reference. Only
     * when no popup is held does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (ImageUtil.mPopupWindow != null) {
            ImageUtil.mPopupWindow.dismiss();
            // Clearing the reference lets the next back press finish the activity.
            ImageUtil.mPopupWindow = null;
        } else {
            super.onBackPressed();
        }
    }

    //生成入库单并提交
    private void makeImportOrder() {
        // Only three fields are required here, checked in order: driver ID number, gross weight
        // and actual piece count. The first empty one shows its toast and nothing is sent.
        if (food_inflow_record_cyqy_driver_id.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入司机身份证号码", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_weight.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入毛重量", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_real_number.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入实际件数", Toast.LENGTH_SHORT).show();
        } else {
            // The record is rebuilt from the form and not copied from bean. Only the id comes from
            // bean, which is set on this path because the button gets its listener only in
            // loadData's non-null branch.
            ReportingEntity.Reporting reporting = new ReportingEntity.Reporting();
            reporting.setBarcode(food_inflow_record_code.getText().toString());
            reporting.setMdsename(food_inflow_record_name.getText().toString());
            reporting.setTypespf(food_inflow_record_gui.getText().toString());
            reporting.setNumber(food_inflow_record_number.getText().toString());
            // Here shr goes to entryno and fhr to portentry, while the review sends fhr as
            // proenterid.
            reporting.setEntryno(food_inflow_record_shr.getText().toString());
            reporting.setPortentry(food_inflow_record_fhr.getText().toString());
            reporting.setBatchno(food_inflow_record_zl.getText().toString());
            reporting.setDrivername(food_inflow_record_cyqy_driver.getText().toString());
            reporting.setContactnumber(food_inflow_record_cyqy_driver_phone.getText().toString());
            reporting.setDriveridnumber(food_inflow_record_cyqy_driver_id.getText().toString());
            reporting.setAuditStaff(food_inflow_record_zcjy.getText().toString());
            reporting.setMarketperson(food_inflow_record_xcjg.getText().toString());
            reporting.setGrossweight(food_inflow_record_weight.getText().toString());
            reporting.setRealnumber(food_inflow_record_real_number.getText().toString());
            reporting.setId(bean.getId());


            // The serialized record travels as dataJson. barcode and orderno are also sent as
            // separate body fields next to it.
            String preJson = JsonUtils.serialize(reporting);
            String url = SystemConfig.URL.WAREHOUSE_REPORTING_IMPORT_MAKE;
            RequestParams params = new RequestParams(url);
            // 添加到请求Http头中
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey")); //user表的userkey
            params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
            params.addBodyParameter("advanceno", food_inflow_record_bb_code.getText().toString()); //报备单号
            params.addBodyParameter("orderno", bean.getOrderno()); //总进仓单orderno
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey")); //user表的userkey
            params.addBodyParameter("dataJson", preJson);
            LogUtil.e("params", params.getUri());
            // The shared dialog gets this flow's message. onFinished dismisses it once the request
            // ends, whatever the outcome.
            progressDialog.setMessage("正在生成入库单，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        // This local bean is the parsed BaseEntity and hides the field bean inside
                        // the callback.
                        BaseEntity bean = JSONHelper.getObject(result, BaseEntity.class);
                        // A parsed result with isTerminalExistFlag true counts as success: a long
                        // toast, then finish() closes the screen.
                        if (bean != null && bean.isTerminalExistFlag()) {
                            Toast.makeText(mContext, "生成入库单成功!", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            // Otherwise the server's error message is shown. A null parse result
                            // throws on this line and lands in the catch below, which shows the
                            // generic failure toast.
                            Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        LogUtil.e("error", e.toString());
                        ToastUtil.show(mContext, "生成入库单失败");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Network or HTTP failures are logged and shown as a short network toast. The
                    // dialog is still closed in onFinished.
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                            .show();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    progressDialog.dismiss();
                }
            });
        }
    }

    //审核配置入库单
    private void toExamineImportOrder(final boolean isPass) {
        // The checks run in order. The first empty field shows its toast and nothing is sent.
        // The path strings are rebuilt from the uploaded path lists before the image checks.
        xdjlpicpath = TextUtils.join(",", xdjl_image);
        xdjlpicpath4 = TextUtils.join(",", xdjl_image4);
        // The fields are checked in form order: vehicle and driver, owner, entry and supplier
        // data, goods, weight and count, source company, then each image group with its number and
        // dates, then the two staff names.
        if (food_inflow_record_car_number.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入车牌号码", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_cyqy_driver.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入司机姓名", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_cyqy_driver_phone.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入司机联系电话", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_cyqy_driver_id.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入司机身份证号码", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_owner.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入货主姓名", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_owner_phone.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入货主联系电话", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_shr.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入报关单号", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_ghs_name.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入供货商名称", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_zl.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入生产批号", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入货物编码", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_name.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入货物名称", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_gui.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入规格", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_weight.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入毛重量", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_real_number.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入实际件数", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_company_from.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入来源企业名称", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_company_addr.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入来源企业地址", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(xdjlpicpath)) {
            Toast.makeText(getApplicationContext(), "请上传仓库消毒文件图片", Toast.LENGTH_SHORT).show();
        } else if (food_lt_edt_xdjl.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入仓库消毒证明编号", Toast.LENGTH_SHORT).show();
        } else if (food_lt_edt_xdjl_hg.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择仓库消毒时间", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(xdjlpicpath4)) {
            Toast.makeText(getApplicationContext(), "请上传核酸检测证明文件图片", Toast.LENGTH_SHORT).show();
        } else if (food_lt_edt_xdjl_4.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入核酸检测编号", Toast.LENGTH_SHORT).show();
        } else if (food_lt_edt_xdjl_hg4.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择核酸检测时间", Toast.LENGTH_SHORT).show();
        } else if (food_lt_edt_xdjl_dw_4.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入核酸检测单位", Toast.LENGTH_SHORT).show();
        } else if (food_lt_edt_xdjl_hg_4_2.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择核酸检测报告时间", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_zcjy.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入总仓经营人员", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_xcjg.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入现场监管人员", Toast.LENGTH_SHORT).show();
        } else if (!isPass && food_inflow_record_reason.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入审核不通过原因", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.WAREHOUSE_REPORTING_IMPORT_CONFIGURE;
            RequestParams params = new RequestParams(url);
            // 添加到请求Http头中
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey")); //user表的userkey
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey")); //user表的userkey
            // userid is read once and sent as both userid and warehouseid.
            String userid = SystemUtils.getSharedPreferences(this, "userid");
            params.addBodyParameter("userid", userid); //user表的userid
            params.addBodyParameter("warehouseid", userid); //user表的userid
            params.addBodyParameter("advanceno", food_inflow_record_bb_code.getText().toString()); //报备单号
            params.addBodyParameter("licensenumber", food_inflow_record_car_number.getText().toString()); //车牌号码
            params.addBodyParameter("drivername", food_inflow_record_cyqy_driver.getText().toString()); //司机姓名
            params.addBodyParameter("contactnumber", food_inflow_record_cyqy_driver_phone.getText().toString()); //司机联系电话
            params.addBodyParameter("driveridnumber", food_inflow_record_cyqy_driver_id.getText().toString()); //司机身份证号
            params.addBodyParameter("supplier", food_inflow_record_owner.getText().toString()); //货主姓名
            params.addBodyParameter("suppliercontactnumber", food_inflow_record_owner_phone.getText().toString()); //货主联系电话
            params.addBodyParameter("suppliernumber", food_inflow_record_owner_id.getText().toString()); //货主身份证号
            params.addBodyParameter("proenter", food_inflow_record_ghs_name.getText().toString()); //供货商名称
            params.addBodyParameter("proenterid", food_inflow_record_fhr.getText().toString()); //出仓方（发货人)
            params.addBodyParameter("batchno", food_inflow_record_zl.getText().toString()); //生产批号
            params.addBodyParameter("barcode", food_inflow_record_code.getText().toString()); //货物编码
            params.addBodyParameter("mdsename", food_inflow_record_name.getText().toString()); //货物名称
            params.addBodyParameter("typespf", food_inflow_record_gui.getText().toString()); //规格
            params.addBodyParameter("packagetype", food_inflow_record_bz.getText().toString()); //包装类型
            params.addBodyParameter("grossweight", food_inflow_record_weight.getText().toString()); //毛重
            params.addBodyParameter("plannumber", food_inflow_record_number.getText().toString()); //计划件数
            params.addBodyParameter("realnumber", food_inflow_record_real_number.getText().toString()); //实际件数
            params.addBodyParameter("remarks", food_inflow_record_reamrk_from.getText().toString()); //备注
            params.addBodyParameter("sourceenterprise", food_inflow_record_company_from.getText().toString()); //来源企业名称
            params.addBodyParameter("sourceenterpriseaddr", food_inflow_record_company_addr.getText().toString()); //来源企业地址
            // hspic carries the disinfection certificate number, not an image. The disinfection
            // images go as disinfectpicpath two lines below.
            params.addBodyParameter("hspic", food_lt_edt_xdjl.getText().toString()); //仓库消毒证明编号
            params.addBodyParameter("disinfectpicpath", xdjlpicpath); //仓库消毒文件图片
            params.addBodyParameter("disinfectexpiry", food_lt_edt_xdjl_hg.getText().toString()); //仓库消毒时间
            params.addBodyParameter("hsno", food_lt_edt_xdjl_4.getText().toString()); //核酸检测编号
            params.addBodyParameter("hspic2", xdjlpicpath4); //核酸检测证明文件图片
            // hsdate comes from the field the picker fills with choseTag 4, and hsbgdate from the
            // field it fills with choseTag 5.
            params.addBodyParameter("hsdate", food_lt_edt_xdjl_hg4.getText().toString()); //核酸检测时间
            params.addBodyParameter("heorg", food_lt_edt_xdjl_dw_4.getText().toString()); //核酸检测单位
            params.addBodyParameter("hsbgdate", food_lt_edt_xdjl_hg_4_2.getText().toString()); //核酸检测证明结果报告时间
            // Pass sends flag "1" and refuse sends flag "2".
            if (isPass) {
                params.addBodyParameter("flag", "1"); //审核是否通过 1.通过 2.不通过
            } else {
                params.addBodyParameter("flag", "2"); //审核是否通过 1.通过 2.不通过
            }
            params.addBodyParameter("auditStaff", food_inflow_record_zcjy.getText().toString()); //总仓经营人员
            params.addBodyParameter("marketperson", food_inflow_record_xcjg.getText().toString()); //现场监管人员
            // The reason field is sent on pass as well, holding whatever text it has, which can be
            // empty.
            params.addBodyParameter("refusalreason", food_inflow_record_reason.getText().toString()); //审核不通过原因
            // bean is always set on this path, because the pass and refuse listeners are attached
            // only inside loadData's non-null branch.
            if (bean != null) {
                params.addBodyParameter("orderno", bean.getOrderno()); //总进仓单orderno
                params.addBodyParameter("id", bean.getId()); //总进仓单ID序号
                params.addBodyParameter("status", bean.getStatus()); //总进仓单进仓审核状态
            }
            LogUtil.e("params", params.getUri());

            // The shared dialog gets this flow's message. onFinished closes it.
            progressDialog.setMessage("正在提交审核信息，请稍候");
            progressDialog.show();
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        // This local bean is the parsed BaseEntity and hides the field bean inside
                        // the callback.
                        BaseEntity bean = JSONHelper.getObject(result, BaseEntity.class);
                        if (bean != null && bean.isTerminalExistFlag()) {
                            Toast.makeText(mContext, "入库成功!", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            // Unlike makeImportOrder, a failure here shows a fixed message and not
                            // the server's. A null parse result also reaches this branch without
                            // throwing.
                            Toast.makeText(mContext, "入库失败!", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        LogUtil.e("error", e.toString());
                        ToastUtil.show(mContext, "入库失败");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                            .show();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    progressDialog.dismiss();
                }
            });
        }
    }

    //获取详细进仓单信息
    private void getImportOrderDetail() {
        // Fetches more detail for the record and hands its importstockinfo to bindDetailData. It
        // is called only from loadData, after the form has been filled from bean.
        String url = SystemConfig.URL.WAREHOUSE_REPORTING_IMPORT_DETAIL;
        RequestParams params = new RequestParams(url);
        // 添加到请求Http头中
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey")); //user表的userkey
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey")); //user表的userkey
        // This needs a non-null bean.
        params.addBodyParameter("advanceno", bean.getAdvanceno()); //报备单号
        params.addBodyParameter("id", bean.getId()); //序号
        // flag "0" is added for type "2" and for type "7". Other types send no flag.
        if (type.equals("2")) {
            params.addBodyParameter("flag", "0");
        } else if (type.equals("7")) {
            params.addBodyParameter("flag", "0");
        }
        LogUtil.e("params", params.getUri());

        // Sent through x.http().request with HttpMethod.GET, while both submissions and the upload
        // use post.
        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                // A null result or a false flag shows a load-failed toast and leaves the form as
                // loadData filled it.
                ImportRecordEntity bean = JSONHelper.getObject(result, ImportRecordEntity.class);
                if (bean != null && bean.isTerminalExistFlag()) {
                    bindDetailData(bean.getImportstockinfo());
                } else {
                    Toast.makeText(mContext, "加载失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                        .show();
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
     * Copies vehicle type, load, tonnage, piece count, ID numbers, supplier, sender, packaging,
     * gross weight, actual count, remarks and test unit from the detail response into the form.
     * The parameter hides the field bean and is not null-checked, so the caller must pass a value.
     */
    private void bindDetailData(ImportRecordEntity.ImportstockinfoBean bean) {
        food_inflow_record_car_type.setText(bean.getVehicletype()); //车辆类型
        food_inflow_record_car_weight.setText(bean.getDeadweight()); //车辆核定载重
        food_inflow_record_car_total.setText(bean.getTonnage()); //车辆吨位
        food_inflow_record_car_count.setText(bean.getNumber()); //车上件数
        food_inflow_record_cyqy_driver_id.setText(bean.getDriveridnumber()); //司机身份证号码
        food_inflow_record_owner_id.setText(bean.getDriveridnumber()); //货主身份证
        food_inflow_record_ghs_name.setText(bean.getProenter());
        food_inflow_record_fhr.setText(bean.getProenterid());
        food_inflow_record_bz.setText(bean.getPackagetype());
        food_inflow_record_weight.setText(bean.getGrossweight());
        food_inflow_record_real_number.setText(bean.getRealnumber());
        food_inflow_record_reamrk_from.setText(bean.getRemarks());

        // Replaces the test unit value that initImageView set from the record's getHeorg.
        food_lt_edt_xdjl_dw_4.setText(bean.getHeorg());

    }

    /**
     * Sets up the screen from type and the record's status, fills the form from bean and starts
     * the detail request. Without bean it only makes the commit button visible.
     */
    private void loadData() {
        if (bean != null) {
            progressDialog.setMessage("正在加载，请稍候");
            progressDialog.show();
            // state is compared with equals for types "2" and "6", so status must be non-null
            // there. The later staff-name check tests it for empty first.
            String state = bean.getStatus();
            // Example for type "2" with status "1": isCanEditData goes false and then back to
            // true, the commit button becomes "generate inbound order", and both certificate
            // sections are hidden. Because "1" is not "0", the review section is shown as well.
            if (type.equals("2")) {
                isCanEditData = false;
                findViewById(R.id.food_inflow_record_company_from_layout).setVisibility(View.GONE);
                findViewById(R.id.food_inflow_record_company_addr_layout).setVisibility(View.GONE);
                if (state.equals("1")) {
                    isCanEditData = true;
                    //显示生成入库单按钮
                    food_inflow_record_commit.setVisibility(View.VISIBLE);
                    food_inflow_record_commit_tv.setText("生成入库单");
                    food_inflow_record_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            makeImportOrder();
                        }
                    });
                    findViewById(R.id.food_lt_xdjl_layout_layout).setVisibility(View.GONE);
                    findViewById(R.id.food_lt_xdjl_layout_4_layout).setVisibility(View.GONE);
                }
                if (!state.equals("0")) {
                    sc_warehouse_sh_layout.setVisibility(View.VISIBLE);
                }
            } else if (type.equals("6")) {
                if (state.equals("6")) {
                    sc_warehouse_sh_layout.setVisibility(View.VISIBLE);
                    food_inflow_record_sh_layout.setVisibility(View.VISIBLE);
                    food_inflow_record_pass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toExamineImportOrder(true);
                        }
                    });
                    food_inflow_record_refuse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The first tap on refuse reveals the reason box. While it is empty
                            // the toast asks for a reason, and a later tap with text submits a
                            // refusal.
                            sc_warehouse_sh_layout_reason.setVisibility(View.VISIBLE);
                            if (food_inflow_record_reason.getText().toString().length() == 0) {
                                Toast.makeText(getApplicationContext(), "请输入审核不通过原因", Toast.LENGTH_SHORT).show();
                            } else {
                                toExamineImportOrder(false);
                            }
                        }
                    });
                }
            } else if (type.equals("7")) {
                // Type "7" is read-only and keeps every section at its layout default.
                isCanEditData = false;
            }
            // Runs after all the branches, so any branch that left isCanEditData false disables
            // the inputs.
            if (!isCanEditData) {
                setViewEditState();
            }
            food_inflow_record_bb_code.setText(bean.getAdvanceno());
            // Both branches fill the same three fields alike. Only the header number differs:
            // orderno for type "7" and entryno otherwise.
            if (type.equals("7")) {
                food_inflow_record_car_number.setText(bean.getVehiclenumbers());
                food_inflow_record_owner.setText(bean.getCarriercompany());
                food_inflow_record_owner_phone.setText(bean.getCarrcomphone());
                food_inflow_record_shr.setText(bean.getOrderno());
            } else {
                food_inflow_record_car_number.setText(bean.getVehiclenumbers());
                food_inflow_record_owner.setText(bean.getCarriercompany());
                food_inflow_record_owner_phone.setText(bean.getCarrcomphone());
                food_inflow_record_shr.setText(bean.getEntryno());
            }

            // The planned count and driver, goods and source company fields come from bean for
            // every type.
            food_inflow_record_number.setText(bean.getNumber());
            food_inflow_record_cyqy_driver.setText(bean.getDrivername());
            food_inflow_record_cyqy_driver_phone.setText(bean.getContactnumber());
            food_inflow_record_zl.setText(bean.getBatchno());
            food_inflow_record_code.setText(bean.getBarcode());
            food_inflow_record_name.setText(bean.getMdsename());
            food_inflow_record_gui.setText(bean.getTypespf());
            food_inflow_record_company_from.setText(bean.getEntname());
            food_inflow_record_company_addr.setText(bean.getAddr());
            // For status "6" the staff names stay blank, so the review's required-field checks
            // make the user type them in. An empty status skips this block as well.
            if (!StringUtils.isEmpty(state))
                if (!state.equals("6")) {
                    food_inflow_record_zcjy.setText(bean.getAuditStaff());  //总仓经营人员
                    food_inflow_record_xcjg.setText(bean.getMarketperson());  //现场监管人员
                }
            // The detail request below shows no dialog, so the dialog shown above is closed right away.
            progressDialog.dismiss();
            // Called last, so the response's values are written on top of a form that is already
            // filled.
            getImportOrderDetail();
        } else {
            food_inflow_record_commit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables the form's data fields, including the three date fields, so tapping them no longer
     * opens the picker. The staff name fields, the reason field and the image lists are left as
     * they are.
     */
    private void setViewEditState() {
        food_inflow_record_car_number.setEnabled(false);
        food_inflow_record_car_type.setEnabled(false);
        food_inflow_record_car_weight.setEnabled(false);
        food_inflow_record_car_total.setEnabled(false);
        food_inflow_record_car_count.setEnabled(false);
        food_inflow_record_cyqy_driver.setEnabled(false);
        food_inflow_record_cyqy_driver_phone.setEnabled(false);
        food_inflow_record_cyqy_driver_id.setEnabled(false);
        food_inflow_record_owner.setEnabled(false);
        food_inflow_record_owner_phone.setEnabled(false);
        food_inflow_record_owner_id.setEnabled(false);
        food_inflow_record_code.setEnabled(false);
        food_inflow_record_name.setEnabled(false);
        food_inflow_record_weight.setEnabled(false);
        food_inflow_record_gui.setEnabled(false);
        food_inflow_record_number.setEnabled(false);
        food_inflow_record_real_number.setEnabled(false);
        food_inflow_record_reamrk_from.setEnabled(false);
        food_inflow_record_company_from.setEnabled(false);
        food_inflow_record_company_addr.setEnabled(false);
        food_inflow_record_shr.setEnabled(false);
        food_inflow_record_ghs_name.setEnabled(false);
        food_inflow_record_fhr.setEnabled(false);
        food_inflow_record_zl.setEnabled(false);
        food_lt_edt_xdjl.setEnabled(false);
        food_lt_edt_xdjl_hg.setEnabled(false);
        food_lt_edt_xdjl_4.setEnabled(false);
        food_lt_edt_xdjl_hg4.setEnabled(false);
        food_lt_edt_xdjl_dw_4.setEnabled(false);
        food_lt_edt_xdjl_hg_4_2.setEnabled(false);
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // Only the current time is taken from calendar, as the picker's starting date.
        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        // OK is the neutral action and cancel the negative one. Both listener fields are
        // initialized with the instance, before initView calls this, so they are not null here.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
        food_lt_edt_xdjl_hg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date field sets choseTag before showing the shared dialog, so the select
                // listener writes to the field that was tapped.
                choseTag = 1;
                datePickerDialog.show();
            }
        });
        food_lt_edt_xdjl_hg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag = 4;
                datePickerDialog.show();
            }
        });
        food_lt_edt_xdjl_hg_4_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag = 5;
                datePickerDialog.show();
            }
        });
    }

    /**
     * Cancel closes the picker and leaves the field unchanged.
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
            // yyyy-MM-dd gives a 10-character date with zero-padded month and day, which is the
            // text written into the chosen field.
            SimpleDateFormat fdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = datePickerDialog.getFormattedDate(fdf);
            // choseTag picks the target field: 1 is the disinfection date, 4 is the nucleic
            // acid test date and 5 its report date. Any other value only closes the dialog.
            if (choseTag == 1) {
                food_lt_edt_xdjl_hg.setText(time);
            } else if (choseTag == 4) {
                food_lt_edt_xdjl_hg4.setText(time);
            } else if (choseTag == 5) {
                food_lt_edt_xdjl_hg_4_2.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    /**
     * Asks for the camera permission through checkpressmision and opens the selector with
     * requestCode once it is granted. On denial nothing happens and no image is added.
     */
    private void showAll(int requestCode) {
        checkpressmision(new String[]{"android.permission.CAMERA"}, new CustomActivity.PermissionListener() {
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
     * The selector's result returns to onActivityResult with the same code, 100 or 400, which
     * later chooses the image group.
     */
    private void showImage(int code) {
        //多选(拍照预览)
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, code);
    }

    /**
     * 实例化进度条
     */
    private void setProgressDialog() {
        // Builds the shared spinner dialog. It is cancelable, so the back key can close it while a
        // request keeps running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);

    }

    /**
     * Uploads one file as the multipart field file_upload. When the response has a non-empty msg,
     * the local path joins the group's display list and msg, the server path, joins its path list,
     * with request code 100 or 400 choosing the group.
     */
    private void uploadPic(String path, final int requestCode) {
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
                // The dialog is closed before parsing, since onFinished does nothing here.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(
                            result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty msg adds nothing and shows no toast.
                        if (imageUploadEntity.getMsg().length() > 0) {

                            // The local display list and the server-path list below are both
                            // chosen by requestCode, so they always name the same group.
                            if (requestCode == 100) {
                                // New images are shown from the local file, while preloaded ones
                                // are shown from URLs.
                                xdjlList.add(path);
                                xdjlImageAdapter.setImages(xdjlList);
                            } else if (requestCode == 400) {
                                xdjlList4.add(path);
                                xdjlImageAdapter4.setImages(xdjlList4);
                            }
                            if (requestCode == 100) {
                                xdjl_image.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter.notifyDataSetChanged();
                            } else if (requestCode == 400) {
                                xdjl_image4.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter4.notifyDataSetChanged();
                            }
                            Toast.makeText(SC_ImportRecordActivity.this, "上传成功", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        // Only a null parse result shows the upload-failed toast.
                        Toast.makeText(SC_ImportRecordActivity.this, "上传失败", Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    // A parse or list error is logged, and no toast is shown.
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT)
                        .show();
                // onFinished is empty, so this branch closes the dialog itself.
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
