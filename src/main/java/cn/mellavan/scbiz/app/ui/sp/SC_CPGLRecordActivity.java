/*
 * Collects a new product record on one screen and posts it to the server. On start it registers a
 * barcode broadcast receiver, then loads two dictionaries for the pick-lists (food type and unit)
 * and the first page of a material list, each by its own asynchronous request. The user fills in
 * the text fields, picks units and a type from dialogs, uploads four photos, and picks materials
 * from the list into a comma-joined id string. The submit listener checks every required value in
 * a fixed order and calls addData only when all are present. Some environments, selected by
 * SystemConfig.EVN, hide the packing rows and skip their checks, and one of them can look up
 * product details by barcode to prefill the form.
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPTypeEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSRecordEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLEntity;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_CPGL_YLListAdapter;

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

@SuppressLint("NonConstantResourceId")
public class SC_CPGLRecordActivity extends CustomActivity {
    @ViewInject(R.id.common_layout_load)
    private FrameLayout common_layout_load;
    @ViewInject(R.id.common_layout_failure)
    private FrameLayout common_layout_failure;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwb_common_title_bar_tv_title;
    /**
     * Barcode of the product. It is typed in, or filled by CodeReceiver after a scan, and is sent
     * as "barcode" by addData.
     */
    @ViewInject(R.id.food_sc_scs_record_edt_code)
    private EditText food_sc_scs_record_edt_code;
    /**
     * addData sends fields 1 to 6 by their text as mdsename, savedate, typespf, proadd, brand and
     * packquan. Only 1 to 4 are always required; 6 is required outside EVN 6 and 8.
     */
    @ViewInject(R.id.food_sc_edt_1)
    private EditText food_sc_edt_1;
    @ViewInject(R.id.food_sc_edt_2)
    private EditText food_sc_edt_2;
    @ViewInject(R.id.food_sc_edt_3)
    private EditText food_sc_edt_3;
    @ViewInject(R.id.food_sc_edt_4)
    private EditText food_sc_edt_4;
    @ViewInject(R.id.food_sc_edt_5)
    private EditText food_sc_edt_5;
    @ViewInject(R.id.food_sc_edt_6)
    private EditText food_sc_edt_6;
    /**
     * Fields 7 to 9 are filled only from dictionary dialogs. Each keeps the entry's display name
     * as text and its dvalue as tag. addData reads the tag of 7 and 9 but the text of 8.
     */
    @ViewInject(R.id.food_sc_edt_7)
    private TextView food_sc_edt_7;
    @ViewInject(R.id.food_sc_edt_8)
    private TextView food_sc_edt_8;
    @ViewInject(R.id.food_sc_edt_9)
    private TextView food_sc_edt_9;
    /**
     * Four photo slots, 1 to 4, matching choseTag 0 to 3 and picPath1 to picPath4.
     */
    @ViewInject(R.id.food_sc_img_path1)
    private ImageView food_sc_img_path1;
    @ViewInject(R.id.food_sc_img_path2)
    private ImageView food_sc_img_path2;
    @ViewInject(R.id.food_sc_img_path3)
    private ImageView food_sc_img_path3;
    @ViewInject(R.id.food_sc_img_path4)
    private ImageView food_sc_img_path4;
    @ViewInject(R.id.food_sc_scs_record_btn_add)
    private MaterialRippleLayout food_sc_scs_record_btn_add;
    /**
     * Each holds the server's reply message from a successful upload of that slot. An empty value
     * means no upload has succeeded yet, and addClickListener refuses to submit until all four are
     * non-empty.
     */
    private String picPath1 = "";
    private String picPath2 = "";
    private String picPath3 = "";
    private String picPath4 = "";
    private DatePickerDialog datePickerDialog;
    /**
     * Slot index set by an image tap before the picker opens. addPicView reads it when the picker
     * result arrives, and any value other than 0, 1 or 2 goes to slot 4.
     */
    private int choseTag = 0;
    private ProgressDialog progressDialog;
    /**
     * Both stay null until their dictionary request succeeds, which is why the tap handlers check
     * for null before showing them.
     */
    private AlertDialog.Builder spTypeDialog;
    private AlertDialog.Builder spUnitDialog;
    /**
     * Registered in codeIF and unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;
    /**
     * Result of the last barcode lookup. bindJson copies it into the form.
     */
    private SPInfoEntity spInfoEntity;
    private LT_SPTypeEntity spTypeEntity;
    private SC_SCSRecordEntity scsRecordEntity;
    private int checkTag = 3;
    private Intent intent;
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_sc_cpgl_record);
        codeIF();
        initView();
    }

    private void initView() {
        // Fills every @ViewInject field from the inflated layout. Every view access below depends
        // on this step.
        x.view().inject(this);
        setProgressDialog();
        // Keeps the launching intent's "id" extra in a field.
        intent = getIntent();
        id = intent.getStringExtra("id");
        ccwb_common_title_bar_tv_title.setText("产品管理");
        // The date dialog allows 1 January 1900 to 30 December 2050 and opens on the current time.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        datePickerDialog.date(calendar.getTimeInMillis());
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLayoutManager(linearLayoutManager);
        // Sets up pull-to-refresh. ptrHandler decides when a pull is allowed and reloads page 1
        // through setOnRefresh.
        app_common_refresh.setEnabledNextPtrAtOnce(true);
        app_common_refresh.setLastUpdateTimeRelateObject(this);
        app_common_refresh.setPtrHandler(ptrHandler);
        app_common_refresh.setKeepHeaderWhenRefresh(true);
        app_common_list.addOnScrollListener(onScrollListener);
        common_layout_failure.setOnClickListener(failureClickListener);

        // The submit button validates before posting. Pressing Enter on the barcode field only
        // hides the keyboard.
        food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        app_common_img_qr.setOnClickListener(showQRClickListener);
        food_sc_edt_9.setOnClickListener(showSPTypeClickListener);
        // The unit dialog is shared by fields 7 and 8. unitTag records which field the next choice
        // fills, and it is set here on each tap.
        food_sc_edt_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // spUnitDialog is null until the unit dictionary has loaded, so a tap before then
                // opens nothing. The food type field checks for null first as well.
                if (spUnitDialog != null) {
                    spUnitDialog.show();
                }
                // The dialog's choice callback runs only after the user picks, so setting the tag
                // after show() still takes effect in time.
                unitTag = 1;
            }
        });
        food_sc_edt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spUnitDialog != null) {
                    spUnitDialog.show();
                }
                unitTag = 0;
            }
        });
        // Each photo slot records its index in choseTag and then opens the image picker.
        food_sc_img_path1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag = 0;
                choseItemsByPic();
            }
        });
        food_sc_img_path2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag = 1;
                choseItemsByPic();
            }
        });
        food_sc_img_path3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag = 2;
                choseItemsByPic();
            }
        });
        food_sc_img_path4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTag = 3;
                choseItemsByPic();
            }
        });

        // In environment 1, the two packing labels get different wording; the views and checks
        // stay the same.
        if (SystemConfig.EVN == 1) {
            jh_bzdw_tv.setText("包装单位数量");
            jh_dwlx_tv.setText("包装单位类型");
        }

        // Passes these label ids to StringTool.updateLabelTextView in one call.
        StringTool.updateLabelTextView(this, new int[]{R.id.food_sc_edt_4_tv,
                R.id.jh_txm_tv, R.id.jh_cpmn_tv,
                R.id.jh_bzq_tv, R.id.jh_gg_tv,
                R.id.jh_bzdw_tv, R.id.jh_dwlx_tv,
                R.id.jh_zxxsdw_tv, R.id.food_sc_cpgl_tv_bq,
                R.id.ghs_grbmz_tv, R.id.ghs_grzmz_tv,
                R.id.food_sc_cpgl_tv_back, R.id.jh_splx_tv});
        // The material list overlay starts hidden. bindSCSListView wires the button that opens it
        // once the list has loaded.
        food_sc_sp_record_layout_list.setVisibility(View.GONE);

        // Environments 6 and 8 hide the packing quantity and unit type rows. addClickListener
        // skips their checks under the same condition.
        if (SystemConfig.EVN == 6 || SystemConfig.EVN == 8) {
            jh_dwlx_layout.setVisibility(View.GONE);
            jh_bzdw_layout.setVisibility(View.GONE);
        }

        // The three requests run in parallel and can finish in any order. Each success handler
        // binds only its own data.
        getSPTyleData();
        getUnitData();
        getSCSListData();
        // Only environment 6 shows the check button, which looks up product details for the
        // barcode typed so far.
        if (SystemConfig.EVN == 6) {
            tv_btn_check.setVisibility(View.VISIBLE);
            tv_btn_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSPDetailData(food_sc_scs_record_edt_code.getText().toString());
                }
            });
        }
    }

    /**
     * Runs after page 1 of the material list loads. It builds an adapter only when the page has
     * rows, but wires the close and open buttons whenever the response parsed to a non-null
     * entity. If the entity is null, nothing is wired and the open button does nothing.
     */
    private void bindSCSListView() {
        if (SCSListEntity != null) {
            if (SCSListEntity.getListObject().size() > 0) {
                // The adapter gets the entity's own list object, so addListData can append to that
                // list and call notifyDataSetChanged.
                adapter = new SC_CPGL_YLListAdapter(this, this, SCSListEntity.getListObject(), recyclerItemClickImp);
                app_common_list.setAdapter(adapter);
            }
            common_layout_failure.setVisibility(View.GONE);
            food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.GONE);
                }
            });
            food_sc_btn_addyl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Target of the shared unit dialog: 0 fills field 7 (packing unit type) and any other value
     * fills field 8 (smallest sale unit).
     */
    private int unitTag = 0;

    /**
     * Builds the unit dialog from the SP_UNIT dictionary. Name i in the array is entry i of
     * getData(), so the dialog's "which" index maps straight back to an entry. If the list is
     * empty, get(0) below throws, and getUnitData's catch logs it. By then the dialog has already
     * been built.
     */
    private void bindUnitView() {
        String[] type = new String[spUnitEntity.getData().size()];
        for (int i = 0; i < spUnitEntity.getData().size(); i++) {
            type[i] = spUnitEntity.getData().get(i).getDname();
        }
        spUnitDialog = new AlertDialog.Builder(this);
        // Pre-checks the first row. Each choice writes the name as text and the dvalue as tag into
        // the field unitTag names when the user picks, then closes the dialog.
        spUnitDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (unitTag == 0) {
                    food_sc_edt_7.setText(spUnitEntity.getData().get(which).getDname());
                    food_sc_edt_7.setTag(spUnitEntity.getData().get(which).getDvalue());
                } else {
                    food_sc_edt_8.setText(spUnitEntity.getData().get(which).getDname());
                    food_sc_edt_8.setTag(spUnitEntity.getData().get(which).getDvalue());
                }
                dialog.cancel();
            }
        });

        // Pre-fills one field with the first entry, so a value exists without opening the dialog.
        // unitTag starts at 0, so this is field 7 unless field 8 was tapped before the dictionary
        // arrived.
        if (unitTag == 0) {
            food_sc_edt_7.setText(spUnitEntity.getData().get(0).getDname());
            food_sc_edt_7.setTag(spUnitEntity.getData().get(0).getDvalue());
        } else {
            food_sc_edt_8.setText(spUnitEntity.getData().get(0).getDname());
            food_sc_edt_8.setTag(spUnitEntity.getData().get(0).getDvalue());
        }

    }

    /**
     * Builds the food type dialog from the SS_SPFW dictionary the same way, always into field 9,
     * and pre-fills the first entry. An empty list throws at get(0), and the caller's catch logs
     * it.
     */
    private void bindSPType() {
        String[] type = new String[spTypeEntity.getData().size()];
        for (int i = 0; i < spTypeEntity.getData().size(); i++) {
            type[i] = spTypeEntity.getData().get(i).getDname();
        }
        spTypeDialog = new AlertDialog.Builder(this);
        spTypeDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_sc_edt_9.setText(spTypeEntity.getData().get(which).getDname());
                food_sc_edt_9.setTag(spTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
        food_sc_edt_9.setText(spTypeEntity.getData().get(0).getDname());
        food_sc_edt_9.setTag(spTypeEntity.getData().get(0).getDvalue());
    }

    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Request code 200 is the one onActivityResult checks. The extras turn on the camera option
     * and pass select_count_mode 0 to the picker.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        SC_CPGLRecordActivity.this.startActivityForResult(intent, 200);
    }

    /**
     * Builds a new spinner dialog each time it is called and replaces the field. It can be
     * cancelled, so the user can close it while a request is still running.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
    }

    /**
     * Posts one local file as the multipart part "file_upload". On success, the reply's msg goes
     * into the picPath for the slot: type 0, 1 or 2 map to picPath1 to picPath3, and anything else
     * to picPath4. On a network error, a null parse or an exception, the slot's previous path is
     * kept, so a failed slot still blocks submission.
     */
    private void uploadPic(final int type, String path) {
        setProgressDialog();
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
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A parse that yields null shows an upload-failed toast and leaves the path
                    // unchanged.
                    if (imageUploadEntity != null) {
                        if (type == 0) {
                            picPath1 = imageUploadEntity.getMsg();
                        } else if (type == 1) {
                            picPath2 = imageUploadEntity.getMsg();
                        } else if (type == 2) {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows the compressed local file in the chosen slot at once, then uploads it. The preview
     * therefore appears even when the upload later fails.
     */
    private void addPicView(String path) {
        if (choseTag == 0) {
            x.image().bind(food_sc_img_path1, new File(path).toURI().toString());
            uploadPic(0, path);
        } else if (choseTag == 1) {
            x.image().bind(food_sc_img_path2, new File(path).toURI().toString());
            uploadPic(1, path);
        } else if (choseTag == 2) {
            x.image().bind(food_sc_img_path3, new File(path).toURI().toString());
            uploadPic(2, path);
        } else {
            x.image().bind(food_sc_img_path4, new File(path).toURI().toString());
            uploadPic(3, path);
        }
    }

    /*
     *  监听返回获取图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code is handled, and only a RESULT_OK result.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                List<String> small = new ArrayList<>();
                // Each selected file is passed to ImageUtil.getSmallBitmap with 480 and 800 and
                // saved under FILERESOURCES. The name is the current time as yyyyMMddHHmmss plus
                // the loop index, so two images in the same second differ. For example, index 1 at
                // 12:00:05 gives the time digits followed by "1.jpg".
                for (int i = 0; i < path.size(); i++) {
                    String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                    int width = 480;
                    int height = 800;
                    Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                    ImageUtil.savaImage(this, photo, strImgPath + fileName);
                    small.add(strImgPath + fileName);
                }
                // Every compressed file goes to the same slot from choseTag. With several files,
                // each upload overwrites that slot's path, and the reply handled last wins.
                if (small.size() > 0) {
                    for (int i = 0; i < small.size(); i++) {
                        addPicView(small.get(i));
                    }
                }
            }
        }
    }

    /**
     * The scanner is started with startActivity rather than for a result, so its barcode comes
     * back as a broadcast with this action and the extra "result".
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode.sc_cpgl");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Checks run top to bottom, and the first missing value shows its prompt and stops. Order:
     * barcode, fields 1 to 4, then the packing checks where they apply, field 8, field 9, the four
     * photos in slot order, and at least one material. Field 5, the brand, is never checked.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (food_sc_scs_record_edt_code.getText().toString().length() == 0) {
                ToastUtil.show(SC_CPGLRecordActivity.this, "请输入条形码");
            } else if (food_sc_edt_1.getText().toString().length() == 0) {
                ToastUtil.show(SC_CPGLRecordActivity.this, "请输入产品名称");
            } else if (food_sc_edt_2.getText().toString().length() == 0) {
                ToastUtil.show(SC_CPGLRecordActivity.this, "请输入产品保质期");
            } else if (food_sc_edt_3.getText().toString().length() == 0) {
                ToastUtil.show(SC_CPGLRecordActivity.this, "请输入产品规格");
            } else if (food_sc_edt_4.getText().toString().length() == 0) {
                ToastUtil.show(SC_CPGLRecordActivity.this, "请输入产品产地");
            } else {
                // Environments 6 and 8 hide these rows, so they skip these checks.
                if (SystemConfig.EVN != 6 && SystemConfig.EVN != 8) {
                    if (food_sc_edt_6.getText().toString().length() == 0) {
                        ToastUtil.show(SC_CPGLRecordActivity.this, "请选择包装单位");
                        return;
                    }
                    // Text that is not a whole int is treated like a missing packing quantity.
                    int packQuan;
                    // "12" passes, "0" is rejected just below, "12a" fails the parse, and a
                    // negative number such as "-3" parses and passes.
                    try {
                        packQuan = Integer.parseInt(food_sc_edt_6.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.show(SC_CPGLRecordActivity.this, "请选择包装单位");
                        return;
                    }
                    if (packQuan == 0) {
                        ToastUtil.show(SC_CPGLRecordActivity.this, "包装单位不能为0");
                        return;
                    }
                    if (food_sc_edt_7.getText().toString().length() == 0) {
                        ToastUtil.show(SC_CPGLRecordActivity.this, "请选择单位类型");
                        return;
                    }
                }
                if (food_sc_edt_8.getText().toString().length() == 0) {
                    ToastUtil.show(SC_CPGLRecordActivity.this, "请选择最小销售单位");
                } else if (food_sc_edt_9.getText().toString().length() == 0) {
                    ToastUtil.show(SC_CPGLRecordActivity.this, "请选择食品类型");
                } else if (StringUtils.isEmpty(picPath1)) {
                    ToastUtil.show(SC_CPGLRecordActivity.this, "请上传产品标签图");
                } else if (StringUtils.isEmpty(picPath2)) {
                    ToastUtil.show(SC_CPGLRecordActivity.this, "请上传产品正面图");
                } else if (StringUtils.isEmpty(picPath3)) {
                    ToastUtil.show(SC_CPGLRecordActivity.this, "请上传产品侧面图");
                } else if (StringUtils.isEmpty(picPath4)) {
                    ToastUtil.show(SC_CPGLRecordActivity.this, "请上传产品背面图");
                } else if (StringUtils.isEmpty(matids)) {
                    ToastUtil.show(SC_CPGLRecordActivity.this, "配料表数据不能为空");
                } else {
                    addData();
                }
            }
        }
    };

    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    /**
     * Does nothing until getSPTyleData has built the dialog.
     */
    private View.OnClickListener showSPTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (spTypeDialog != null) {
                spTypeDialog.show();
            }
        }
    };

    private View.OnClickListener choserImgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = Integer.parseInt(v.getTag().toString());
            choseTag = tag;
            choseItemsByPic();
        }
    };

    /**
     * Posts the form with the stored userid and userkey and a 30 second connect timeout. When the
     * reply's isTerminalExistFlag is true, it shows the server message and closes the screen.
     * Otherwise it shows the message and keeps the form so the user can edit and resubmit.
     */
    private void addData() {
        String url = SystemConfig.URL.SC_CPGL_ADD;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        params.addBodyParameter("mdsename", food_sc_edt_1.getText().toString());
        params.addBodyParameter("barcode", food_sc_scs_record_edt_code.getText().toString());
        params.addBodyParameter("typespf", food_sc_edt_3.getText().toString());
        params.addBodyParameter("savedate", food_sc_edt_2.getText().toString());
        params.addBodyParameter("proadd", food_sc_edt_4.getText().toString());
        params.addBodyParameter("brand", food_sc_edt_5.getText().toString());
        params.addBodyParameter("packquan", food_sc_edt_6.getText().toString());
        // Sends the dictionary value held in the tag, not the visible name. The tag is set by
        // bindUnitView or by the unit dialog.
        params.addBodyParameter("packunit", food_sc_edt_7.getTag().toString());
        params.addBodyParameter("unit", food_sc_edt_8.getText().toString() != null ? food_sc_edt_8.getText().toString() : "克");
        // Food type is also sent by its dictionary value in the tag.
        params.addBodyParameter("spfwdl", food_sc_edt_9.getTag().toString());

        // The four server paths from uploadPic, in slot order: label, front, side, back.
        params.addBodyParameter("brandpath", picPath1);
        params.addBodyParameter("frontpath", picPath2);
        params.addBodyParameter("sidepath", picPath3);
        params.addBodyParameter("backpath", picPath4);

        // Comma-joined ids with a trailing comma, for example "12,7," after adding 12 and then 7.
        params.addBodyParameter("matids", matids);

        params.setConnectTimeout(30000);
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
                    if (baseEntity.isTerminalExistFlag()) {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the SS_SPFW dictionary with the userkey only. The parse and bindSPType run inside one
     * try, so a bad or empty reply is logged and the type dialog stays null.
     */
    private void getSPTyleData() {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", "SS_SPFW");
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
                    spTypeEntity = JSONHelper.getObject(result, LT_SPTypeEntity.class);
                    bindSPType();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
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
     * SP_UNIT dictionary, also read by bindJson to map a looked-up unit value back to its name.
     */
    private C_SPUnitEntity spUnitEntity;

    /**
     * Same request shape as getSPTyleData with dtype SP_UNIT. On success, the response feeds
     * bindUnitView.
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
                    bindUnitView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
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
     * True while a next-page request is in flight. It stops the scroll listener from starting a
     * second one, and addListData clears it on success and on error.
     */
    private boolean isLoadMore = false;
    private SC_CPGL_YLListAdapter adapter;
    /**
     * Holds every material row loaded so far. Page 1 replaces it, and later pages are appended to
     * its list.
     */
    private SC_SPYLEntity SCSListEntity;
    @ViewInject(R.id.app_common_img_qr)
    private ImageView app_common_img_qr;
    @ViewInject(R.id.app_common_refresh)
    private PtrClassicFrameLayout app_common_refresh;
    @ViewInject(R.id.jh_bzdw_tv)
    private TextView jh_bzdw_tv;
    @ViewInject(R.id.jh_dwlx_tv)
    private TextView jh_dwlx_tv;
    @ViewInject(R.id.jh_dwlx_layout)
    private LinearLayout jh_dwlx_layout;
    @ViewInject(R.id.jh_bzdw_layout)
    private LinearLayout jh_bzdw_layout;
    @ViewInject(R.id.tv_btn_check)
    private TextView tv_btn_check;
    /**
     * matids and selectList hold the same chosen ids: one as the string sent to the server, the
     * other for duplicate checks. addYL and the row click handler update both together.
     */
    private String matids = "";
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Asks for the next page when scrolling stops, the last fully visible row is the last item,
     * and the last scroll step went down. With 10 rows, a last visible position of 9 equals 10 - 1
     * and triggers a load.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        boolean isSlidingToLast = false;//定义一个boolean值，用来表示是否滑动到底部

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            //获取最后一个完全显示的itemposition
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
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
            // A positive dy means the content moved toward the end of the list; zero or negative
            // clears the flag, so an upward scroll to the end does not load.
            if (dy > 0) {
                //大于0表示正在向下滚动
                isSlidingToLast = true;
            } else {
                //小于等于0表示停止或向上滚动
                isSlidingToLast = false;
            }
        }
    };

    private PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Lets a pull start only when the list is already at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            setOnRefresh();
        }
    };

    /**
     * Tapping the failure layer hides it and reloads page 1.
     */
    private View.OnClickListener failureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            common_layout_failure.setVisibility(View.GONE);
            setOnRefresh();
        }
    };

    /**
     * Both handlers react only to what == 1, so reload and load-more run on the main looper that
     * created them.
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

    /**
     * Waits 100 ms, then sends message 1, which makes handlerRefresh call getSCSListData.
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
     * Same 100 ms path as setOnRefresh, ending in addListData.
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
     * One-based page index shared by the first-page and next-page loads.
     */
    private int page = 1;

    /**
     * Resets to page 1 with 10 rows and replaces SCSListEntity. On error it shows the failure
     * layer for a retry. onFinished ends the pull indicator on both success and error.
     */
    private void getSCSListData() {
        page = 1;
        String url = SystemConfig.URL.SC_GetMeMaterial;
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
                Toast.makeText(SC_CPGLRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                common_layout_failure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Parsed outside any try block, unlike the other handlers.
                SCSListEntity = JSONHelper.getObject(result, SC_SPYLEntity.class);
                bindSCSListView();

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


    /**
     * Moves page forward before the request and steps it back on a network error or a bad reply,
     * so a failed page is fetched again next time. For example, page 1 asks for 2 and returns to 1
     * on error.
     */
    private void addListData() {
        page++;
        String url = SystemConfig.URL.SC_GetMeMaterial;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        LogUtil.e("url", url);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                if (SystemUtils.checkNet(SC_CPGLRecordActivity.this, SC_CPGLRecordActivity.this)) {
                }

                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                page--;
                LogUtil.e("HTTPERROR", ex.getMessage());
                Toast.makeText(SC_CPGLRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                isLoadMore = false;
            }

            @Override
            public void onSuccess(String result) {
                SC_SPYLEntity entity = JSONHelper.getObject(result, SC_SPYLEntity.class);
                try {
                    // A reply with no rows leaves the list unchanged and shows a no-more-data
                    // toast. page keeps the advanced value in that case.
                    if (entity.getListObject().size() > 0) {
                        for (int i = 0; i < entity.getListObject().size(); i++) {
                            SCSListEntity.getListObject().add(entity.getListObject().get(i));
                        }
                    } else {
                        Toast.makeText(SC_CPGLRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("HTTPERROR", e.toString());
                    Toast.makeText(SC_CPGLRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
                    page--;
                }

                // Refreshes the adapter that shares SCSListEntity's list, so appended rows appear.
                adapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getSCSData(String scsid) {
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
                    scsRecordEntity = JSONHelper.getObject(result, SC_SCSRecordEntity.class);
                    bindSCSView();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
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

    }

    /**
     * Puts the scanned code into the barcode field. In environment 6, it also starts the barcode
     * lookup right away.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode.sc_cpgl")) {
                String code = intent.getStringExtra("result");
                food_sc_scs_record_edt_code.setText(code);

                if (SystemConfig.EVN == 6) {
                    getSPDetailData(code);
                }

            }
        }
    }

    /**
     * A tap on a material row adds that row's id through addYL.
     */
    private RecyclerItemClickImp recyclerItemClickImp = new RecyclerItemClickImp() {
        @Override
        public void RecyclerItemOnClick(int index) {
            addYL(index);
        }
    };

    /**
     * Opens the scanner with from set to "SC_CPGL". The result returns through CodeReceiver.
     */
    private View.OnClickListener showQRClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(SC_CPGLRecordActivity.this, CaptureActivity.class);
            intent.putExtra("from", "SC_CPGL");
            startActivity(intent);
        }
    };
    /**
     * On Enter, a code under 2 characters gets a toast; otherwise the keyboard is hidden. It
     * returns false, so the field still processes the key itself.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
                    Toast.makeText(SC_CPGLRecordActivity.this, "关键字必须大于2个字", Toast.LENGTH_LONG).show();
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
    @ViewInject(R.id.app_common_list)
    private RecyclerView app_common_list;
    /**
     * Container that gets one row view for each chosen material.
     */
    @ViewInject(R.id.food_sc_layout_yl_list)
    private LinearLayout food_sc_layout_yl_list;
    @ViewInject(R.id.food_sc_sp_record_img_close)
    private ImageView food_sc_sp_record_img_close;
    @ViewInject(R.id.food_sc_sp_record_layout_list)
    private FrameLayout food_sc_sp_record_layout_list;
    @ViewInject(R.id.food_sc_btn_addyl)
    private MaterialRippleLayout food_sc_btn_addyl;

    /**
     * Skips ids already in selectList, so each material appears once in matids and in the chosen
     * list. A new id is appended to both with its trailing comma, and its row is added.
     */
    private void addYL(int index) {
        if (!selectList.contains(SCSListEntity.getListObject().get(index).getId())) {
            selectList.add(SCSListEntity.getListObject().get(index).getId());
            matids += (SCSListEntity.getListObject().get(index).getId() + ",");
            food_sc_layout_yl_list.addView(createSPXHView(SCSListEntity.getListObject().get(index)));
        } else {
            ToastUtil.show(this, "该材料已存在,请勿重复添加");
        }
    }

    /**
     * Builds one chosen-material row showing id, barcode and name, with the bean kept as the
     * view's tag. Tapping the row removes the id from matids, the view from the container, and the
     * entry from selectList.
     */
    private View createSPXHView(SC_SPYLEntity.ListObjectBean e) {
        View view = getLayoutInflater().inflate(R.layout.food_sc_cpgl_record_item, null);
        TextView food_sc_spxh_list_tv_1 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_1);
        TextView food_sc_spxh_list_tv_2 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_2);
        TextView food_sc_spxh_list_tv_3 = (TextView) view.findViewById(R.id.food_sc_spxh_list_tv_3);
        food_sc_spxh_list_tv_1.setText(e.getId() + "(点击删除)");
        food_sc_spxh_list_tv_2.setText(e.getBarcode());
        food_sc_spxh_list_tv_3.setText(e.getMdsename());
        view.setTag(e);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SC_SPYLEntity.ListObjectBean bean = (SC_SPYLEntity.ListObjectBean) v.getTag();
                // Drops this id together with its trailing comma, so the remaining ids stay in the
                // same "id1,id2," shape. A leading comma is added for the match, so only a whole
                // id is removed and an id that is the tail of another is left intact.
                matids = ("," + matids).replace("," + bean.getId() + ",", ",").substring(1);
                food_sc_layout_yl_list.removeView(v);
                // Removes the first matching entry and returns at once. addYL keeps ids unique, so
                // at most one entry matches.
                if (selectList != null && selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        if (bean.getId().equals(selectList.get(i))) {
                            selectList.remove(i);
                            return;
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Any exception from unregisterReceiver is printed rather than thrown, so super.onDestroy
        // still runs.
        try {
            try {
                unregisterReceiver(codeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
        super.onDestroy();
    }

    /**
     * An empty barcode only shows a prompt. Otherwise it hides the keyboard and posts the barcode.
     * A true isTerminalExistFlag fills the form; a false one shows the server message in a dialog,
     * and a network or parse error shows a generic failure dialog.
     */
    private void getSPDetailData(String barcode) {

        if (StringUtils.isEmpty(barcode)) {
            Toast.makeText(this, "请输入条形码", Toast.LENGTH_SHORT).show();
        } else {
            hideSoftInput(this);
            String url = SystemConfig.URL.QUERY_INFO_BY_BARCODE;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("barcode", barcode);
            LogUtil.e("params", params.toString());

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    showCustomDialog(SC_CPGLRecordActivity.this, "查询失败！");
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        spInfoEntity = JSONHelper.getObject(result, SPInfoEntity.class);
                        if (spInfoEntity.isTerminalExistFlag()) {
                            bindJson();
                        } else {
                            showCustomDialog(SC_CPGLRecordActivity.this, spInfoEntity.getErrMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("error", e.toString());
                        showCustomDialog(SC_CPGLRecordActivity.this, "查询失败");
                    }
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

    /**
     * Copies name, shelf life, spec, origin and brand into fields 1 to 5. Packing quantity, unit
     * type, food type, photos and materials are left as they are.
     */
    private void bindJson() {
        if (spInfoEntity != null && spInfoEntity.getListObject() != null) {
            food_sc_edt_1.setText(spInfoEntity.getListObject().getMdsename());
            food_sc_edt_2.setText(spInfoEntity.getListObject().getSavedate());
            food_sc_edt_3.setText(spInfoEntity.getListObject().getTypespf());
            food_sc_edt_4.setText(spInfoEntity.getListObject().getProadd());
            food_sc_edt_5.setText(spInfoEntity.getListObject().getBrand());

            String unit = spInfoEntity.getListObject().getUnit();
            // Matches the returned unit against each dictionary dvalue. If it equals entry 3's
            // dvalue, field 8 shows entry 3's name and keeps that dvalue as its tag. With no
            // dictionary, a null unit or no match, field 8 is unchanged.
            if (spUnitEntity != null && unit != null) {
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    if (spUnitEntity.getData().get(i).getDvalue().equals(unit)) {
                        food_sc_edt_8.setText(spUnitEntity.getData().get(i).getDname());
                        food_sc_edt_8.setTag(spUnitEntity.getData().get(i).getDvalue());
                        break;
                    }
                }
            }
        }
    }
}
