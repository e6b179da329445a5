/*
 * Shows one goods-handling record, either read-only from a row passed in the intent or as a blank
 * form for adding a new one, and relabels the form by the "type" extra ("1" off-shelf, "2"
 * destroy, "3" harmless treatment, "4" recall). initView reads the extras. loadData then hides and
 * relabels sections and either fills disabled fields from the row, or registers the broadcast
 * receiver and wires up the submit button. In add mode the user enters a barcode and presses
 * check; getSPDetail fills the goods fields and, on success, chains getGoodsStock to load lot
 * numbers and stock quantities. Evidence photos are compressed and uploaded one at a time, and the
 * returned server paths are joined into the "picth" field that addData posts. xdjlList (display
 * paths) and xdjl_image (server paths) are kept index-aligned so one position deletes the same
 * photo from both.
 */
package cn.mellavan.module.goods_handle;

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
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.entity.C_SPUnitEntity;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.ui.adapter.ImagePickerAdapter;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.module.entity.GoodHandleEntity;
import cn.mellavan.module.entity.GoodsDetailEntity;
import cn.mellavan.module.entity.GoodsNumberEntity;
import cn.mellavan.module.entity.GoodsStockEntity;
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
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * onClick uses resource ids as switch case labels, which the NonConstantResourceId lint check
 * reports; this suppression silences that report for the class.
 */
@SuppressLint("NonConstantResourceId")
public class GoodsHandleViewActivity extends BaseActivity {
    /**
     * Both come from intent extras; type picks the handling kind, drives the relabelling in
     * loadData and is sent to the server as handletype and type.
     */
    private String title, type;
    @ViewInject(R.id.view_space)
    private View view_space;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;
    /**
     * Paths the image adapter displays: local file paths for photos uploaded here, or HTTP URLs
     * built from the stored paths when viewing a record.
     */
    private ArrayList<String> xdjlList;
    /**
     * Server-side paths returned by the upload endpoint, at the same index as the matching entry
     * in xdjlList; addData joins them with commas.
     */
    private ArrayList<String> xdjl_image;
    private ImagePickerAdapter xdjlImageAdapter;
    /**
     * Comma-separated picture path string, read from the row in view mode or built from xdjl_image
     * in addData; it stays unset when no photo was uploaded in add mode.
     */
    private String xdjlpicpath;
    @BindView(R.id.food_lt_xdjl_layout)
    LinearLayout food_lt_xdjl_layout;
    @ViewInject(R.id.food_lt_edt_xdjl_hg)
    TextView food_lt_edt_xdjl_hg;
    @BindView(R.id.food_lt_edt_xdjl_hg_tv)
    TextView food_lt_edt_xdjl_hg_tv;
    @ViewInject(R.id.food_inflow_record_commit)
    private MaterialRippleLayout food_inflow_record_commit;
    @ViewInject(R.id.food_inflow_record_commit_tv)
    private TextView food_inflow_record_commit_tv;
    /**
     * Read from the intent; when false, onClick ignores every bound click, so the form cannot be
     * edited.
     */
    private boolean isAdd = false;
    /**
     * Only the value 1 is ever set; it selects which list receives an uploaded path and which one
     * is trimmed on delete.
     */
    private int imgTag = 1;
    @BindView(R.id.xdjl_tv)
    TextView xdjl_tv;
    /**
     * The row being viewed; when non-null the screen is read-only, and this takes priority over
     * isAdd in loadData.
     */
    private GoodHandleEntity.RowsBean bean;
    @BindView(R.id.tv_btn_check)
    TextView tv_btn_check;
    @BindView(R.id.goods_handle_goods_type_layout)
    LinearLayout goods_handle_goods_type_layout;
    @BindView(R.id.goods_handle_stock_layout)
    LinearLayout goods_handle_stock_layout;
    @BindView(R.id.goods_handle_goods_type)
    TextView goods_handle_goods_type;
    @BindView(R.id.food_inflow_record_code)
    EditText food_inflow_record_code;
    @BindView(R.id.food_inflow_record_name)
    TextView food_inflow_record_name;
    @BindView(R.id.food_inflow_record_jyjy_code)
    TextView food_inflow_record_jyjy_code;
    @BindView(R.id.food_info_img)
    ImageView food_info_img;
    @BindView(R.id.food_inflow_record_area)
    EditText food_inflow_record_area;
    @BindView(R.id.food_inflow_record_gui)
    EditText food_inflow_record_gui;
    @BindView(R.id.food_inflow_record_number)
    TextView food_inflow_record_number;
    @BindView(R.id.food_inflow_record_shr)
    EditText food_inflow_record_shr;
    @BindView(R.id.food_inflow_record_ccmj)
    EditText food_inflow_record_ccmj;
    @BindView(R.id.food_inflow_record_ccmj_sy)
    EditText food_inflow_record_ccmj_sy;
    @BindView(R.id.food_inflow_record_cyqy)
    EditText food_inflow_record_cyqy;


    @BindView(R.id.goods_handle_witness_layout)
    LinearLayout goods_handle_witness_layout;
    @BindView(R.id.goods_handle_place_layout)
    LinearLayout goods_handle_place_layout;
    @BindView(R.id.save_date_unit)
    TextView save_date_unit;

    @BindView(R.id.food_inflow_record_ckmc)
    EditText food_inflow_record_ckmc;
    @BindView(R.id.food_inflow_record_ccmj_tv)
    TextView food_inflow_record_ccmj_tv;
    @BindView(R.id.food_inflow_record_jyjy_code_tv)
    TextView food_inflow_record_jyjy_code_tv;
    @BindView(R.id.food_inflow_record_cyqy_tv)
    TextView food_inflow_record_cyqy_tv;
    @BindView(R.id.food_inflow_record_shr_tv)
    TextView food_inflow_record_shr_tv;

    /**
     * Index checked in the goods-type dialog; 0 is the first entry, 产品.
     */
    private int typePosition = 0;
    /**
     * Index into both lotnumber and goodsNumber, which share positions; getGoodsStock resets it to
     * 0 on each lookup.
     */
    private int lotnumberPosition = 0;
    /**
     * Stock rows from the last lookup; entry i supplies lotnumber[i] and the quantity shown when
     * lot i is chosen.
     */
    private List<GoodsNumberEntity.GoodsNumber> goodsNumber;
    private AlertDialog.Builder goodsTypeDialog;
    private String[] lotnumber;
    /**
     * Created only in add mode, and used only for the lot-number dialog, which is reachable only
     * in add mode.
     */
    private AlertDialog.Builder builder;
    private DatePickerDialog datePickerDialog;
    /**
     * Tells the date picker's confirm listener which field to write; only 1, the handling date, is
     * used.
     */
    private int choseTag;
    private CommonReceiver commonReceiver;
    /**
     * One dialog shared by detail loading and image upload; each caller sets its own message
     * before showing it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos from the picker started in showImage come back here; the request code (100 for
        // evidence) is passed through unchanged to uploadPic.
        if (resultCode == RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            // Only the first returned path is compressed and uploaded on each pick.
            List<String> bigList = new ArrayList<>();
            // 图片压缩
            String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
            // 处理时间
            SimpleDateFormat simpDate = new SimpleDateFormat("yyyyMMddHHmmss");
            // The compressed copy is named by the current time to the second with ".jpg" appended,
            // and saved under the app's file resource directory.
            String fileName = simpDate.format(new Date()) + ".jpg";
            // 480 and 800 are passed to ImageUtil.getSmallBitmap as the target size before the
            // result is saved and uploaded.
            int width = 480, height = 800;
            Bitmap photo = ImageUtil.getSmallBitmap(path.get(0), width, height);
            ImageUtil.savaImage(GoodsHandleViewActivity.this, photo, strImgPath + fileName, false);

            String imgPath = strImgPath + fileName;
            // The local compressed path, not the original, is uploaded, and later shown in the
            // adapter on success.
            uploadPic(imgPath, requestCode);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.food_goods_handle_view;
    }

    @Override
    public void initView() {
        // xUtils injection must run before any @ViewInject field is used, such as zj_xdjl_rv in
        // initImageView or view_space in loadData.
        x.view().inject(this);
        // The progress dialog has to exist before loadData, which shows it in view mode.
        setProgressDialog();
        // A null type extra would make the string switch in loadData throw, so callers must always
        // pass "type".
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        bean = (GoodHandleEntity.RowsBean) getIntent().getSerializableExtra("bean");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        ccwb_common_title_bar_tv_title.setText(title);
        // Clearing the shared popup reference stops onBackPressed from dismissing a popup left
        // over from another screen.
        ImageUtil.mPopupWindow = null;
        // The date picker and image adapter are set up before loadData, because loadData fills the
        // adapter and add mode relies on both.
        initDatePicker();
        initImageView();
        loadData();
        StringTool.updateLabelTextView(
                this,
                new int[]{
                        R.id.goods_handle_goods_type_tv,
                        R.id.food_inflow_record_code_tv,
                        R.id.food_inflow_record_name_tv,
                        R.id.food_inflow_record_jyjy_code_tv,
                        R.id.food_inflow_record_number_tv,
                        R.id.food_inflow_record_area_tv,
                        R.id.food_inflow_record_shr_tv,
                }
        );
    }

    private void initImageView() {
        xdjlList = new ArrayList<>();
        xdjl_image = new ArrayList<>();
        // The adapter receives isAdd along with the context and the count argument 1.
        xdjlImageAdapter = new ImagePickerAdapter(this, 1, isAdd);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                // The add tile marks the evidence list as the target and asks for camera
                // permission, using request code 100, which uploadPic checks.
                imgTag = 1;
                showAll(100);
            }
        });
        xdjlImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an existing thumbnail asks for confirmation before deleting that
                // position.
                initDelete(position);
            }
        });
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Each case relabels shared fields so one layout serves all four handling kinds; an
        // unknown type keeps the layout defaults.
        switch (type) {
            // Off-shelf hides the evidence photo, witness and place sections and renames the time,
            // quantity and reason labels.
            case "1":
                food_lt_xdjl_layout.setVisibility(View.GONE);
                goods_handle_witness_layout.setVisibility(View.GONE);
                goods_handle_place_layout.setVisibility(View.GONE);
                food_lt_edt_xdjl_hg_tv.setText("下架时间");
                food_inflow_record_shr_tv.setText("下架数量");
                food_inflow_record_cyqy_tv.setText("下架原因");
                break;
            // Destroy keeps the evidence section and relabels the witness field's label as 执法人.
            case "2":
                xdjl_tv.setText("销毁证据");
                food_lt_edt_xdjl_hg_tv.setText("销毁时间");
                food_inflow_record_shr_tv.setText("销毁数量");
                food_inflow_record_ccmj_tv.setText("执法人");
                food_inflow_record_cyqy_tv.setText("销毁原因");
                break;
            // Harmless treatment changes only the evidence and reason labels.
            case "3":
                xdjl_tv.setText("处理证据");
                food_inflow_record_cyqy_tv.setText("无害化处理原因");
                break;
            // Recall hides the same sections as off-shelf but keeps the default time label.
            case "4":
                food_lt_xdjl_layout.setVisibility(View.GONE);
                goods_handle_witness_layout.setVisibility(View.GONE);
                goods_handle_place_layout.setVisibility(View.GONE);
                food_inflow_record_shr_tv.setText("召回数量");
                food_inflow_record_cyqy_tv.setText("召回原因");
                break;
        }
        //编辑
        if (bean != null) {
            setViewEditState();
            tv_btn_check.setVisibility(View.GONE);
            goods_handle_stock_layout.setVisibility(View.GONE);
            goods_handle_place_layout.setVisibility(View.GONE);
            food_inflow_record_commit.setVisibility(View.GONE);
            view_space.setVisibility(View.VISIBLE);
            save_date_unit.setVisibility(View.GONE);
            progressDialog.setMessage("正在加载，请稍候");
            progressDialog.show();
            food_inflow_record_ckmc.setHint("");
            food_inflow_record_ccmj.setHint("");
            food_inflow_record_cyqy.setHint("");
            food_inflow_record_code.setText(bean.getBarcode());
            food_inflow_record_name.setText(bean.getMdsename());
            food_inflow_record_jyjy_code.setText(bean.getLotnumber());
            // Shelf life is shown with the unit 天 appended, and the separate unit label is hidden
            // above.
            food_inflow_record_area.setText(bean.getSavedate() + "天");
            food_inflow_record_gui.setText(bean.getTypespf());
            food_inflow_record_shr.setText(bean.getQuan());
            food_inflow_record_ckmc.setText(bean.getOptname());
            food_inflow_record_ccmj_sy.setText(bean.getAddr());
            food_inflow_record_cyqy.setText(bean.getReason());
            food_inflow_record_ccmj.setText(bean.getWitness());
            food_lt_edt_xdjl_hg.setText(bean.getHandledate());
            xdjlpicpath = bean.getPicth();
            if (!StringUtils.isEmpty(xdjlpicpath)) {
                // A comma means several photos; StringTool builds display URLs for xdjlList and
                // raw paths for xdjl_image, so "a.jpg,b.jpg" gives two entries in each list.
                if (xdjlpicpath.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath);
                    xdjlList.addAll(list);
                    xdjl_image.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath));
                } else {
                    // A single stored path is turned into a URL by prefixing SystemConfig.HTTP0 to
                    // the transPicpath result, while the raw path is kept at the same index.
                    xdjlList.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath));
                    xdjl_image.add(xdjlpicpath);
                }
                xdjlImageAdapter.setImages(xdjlList);
                xdjlImageAdapter.notifyDataSetChanged();
            }
            // Filling the fields happens synchronously, so the loading dialog closes before this
            // method returns.
            progressDialog.dismiss();
        } else if (isAdd) {  //新增
            commonIF();
            builder = new AlertDialog.Builder(this);
            tv_btn_check.setVisibility(View.VISIBLE);
            goods_handle_goods_type_layout.setVisibility(View.VISIBLE);
            food_inflow_record_commit.setVisibility(View.VISIBLE);
            food_inflow_record_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addData();
                }
            });
            // bindGoodsType puts the default tag on the goods-type view; getSPDetail and addData
            // call getTag().toString() and would throw without it.
            bindGoodsType();
        }
    }

    /**
     * 绑定商品类型
     */
    private void bindGoodsType() {
        // Two fixed choices: 产品 with value "0" and 原材料 with value "1"; the name is shown as text
        // and the value is kept as the view's tag.
        List<C_SPUnitEntity.DataBean> typeList = new ArrayList<>();
        C_SPUnitEntity.DataBean dataBean = new C_SPUnitEntity.DataBean();
        dataBean.setDname("产品");
        dataBean.setDvalue("0");
        typeList.add(dataBean);
        C_SPUnitEntity.DataBean dataBean1 = new C_SPUnitEntity.DataBean();
        dataBean1.setDname("原材料");
        dataBean1.setDvalue("1");
        typeList.add(dataBean1);
        // This local array shadows the type field only inside this method.
        String[] type = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            type[i] = typeList.get(i).getDname();
        }
        goodsTypeDialog = new AlertDialog.Builder(this);
        goodsTypeDialog.setSingleChoiceItems(type, typePosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                typePosition = which;
                goods_handle_goods_type.setText(typeList.get(which).getDname());
                // The tag holds the value that getSPDetail and addData send as foodtype, so text
                // and tag must change together.
                goods_handle_goods_type.setTag(typeList.get(which).getDvalue());
                dialog.cancel();
            }
        });
        // Preselects the first choice so a tag exists before the user ever opens the dialog.
        goods_handle_goods_type.setText(typeList.get(0).getDname());
        goods_handle_goods_type.setTag(typeList.get(0).getDvalue());
        goods_handle_goods_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsTypeDialog.show();
            }
        });
    }

    /**
     * 设置eidtext状态
     */
    private void setViewEditState() {
        // Read-only mode: once the row's values are shown, none can be edited.
        food_inflow_record_code.setEnabled(false);
        food_inflow_record_gui.setEnabled(false);
        food_inflow_record_area.setEnabled(false);
        food_inflow_record_jyjy_code.setEnabled(false);
        food_inflow_record_shr.setEnabled(false);
        food_inflow_record_cyqy.setEnabled(false);
        food_inflow_record_ckmc.setEnabled(false);
        food_inflow_record_ccmj.setEnabled(false);
        food_inflow_record_ccmj_sy.setEnabled(false);
        food_lt_edt_xdjl_hg.setEnabled(false);
        food_inflow_record_cyqy.setEnabled(false);
    }

    /**
     * 显示取消确认框
     *
     * @param position
     */
    private void initDelete(final int position) {
        new TUIKitDialog(GoodsHandleViewActivity.this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same index is removed from both lists so display paths and server
                        // paths stay aligned; without this, addData would post a deleted photo.
                        if (imgTag == 1) {
                            xdjl_image.remove(position);
                            xdjlList.remove(position);
                            xdjlImageAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an ImageUtil popup and clears its reference, and the
        // next one leaves the screen.
        if (ImageUtil.mPopupWindow != null) {
            ImageUtil.mPopupWindow.dismiss();
            ImageUtil.mPopupWindow = null;
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tv_btn_check, R.id.food_lt_edt_xdjl_hg, R.id.food_lt_edt_xdjl_hg_img, R.id.food_inflow_record_jyjy_code})
    public void onClick(View view) {
        // Every bound click is ignored when not adding, so view mode cannot start a lookup or
        // change dates or lots.
        if (isAdd) {
            switch (view.getId()) {
                case R.id.tv_btn_check:
                    // The keyboard is hidden before the barcode lookup starts.
                    hideSoftInput(this);
                    getSPDetail();
                    break;
                case R.id.food_lt_edt_xdjl_hg:
                case R.id.food_lt_edt_xdjl_hg_img:
                    // Both the date text and its icon open the picker, and choseTag 1 routes the
                    // chosen date into the handling-date field.
                    choseTag = 1;
                    datePickerDialog.show();
                    break;
                case R.id.food_inflow_record_jyjy_code:
                    // The lot dialog opens only after getGoodsStock has filled lotnumber; before a
                    // lookup, or after an empty result, the tap does nothing.
                    if ((lotnumber != null) && (lotnumber.length > 0)) {
                        builder.setSingleChoiceItems(lotnumber, lotnumberPosition, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                lotnumberPosition = which;
                                // Because goodsNumber and lotnumber share indexes, the chosen
                                // position gives the matching stock quantity directly.
                                food_inflow_record_number.setText(goodsNumber.get(which).getQuan());
                                dialog.dismiss();
                            }
                        }).setTitle("生产日期").show();
                    }
                    break;
            }
        }
    }


    /**
     * 新增信息
     */
    private void addData() {
        // Checks run in order and the first empty field shows its toast and stops: barcode, lot,
        // stock quantity, then handling quantity.
        if (food_inflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品条码", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_jyjy_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择商品生产日期", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_number.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "库存数量不能为空", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_shr.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入下架数量", Toast.LENGTH_SHORT).show();
        } else {
            // Server paths are joined with commas, so ["p1", "p2"] becomes "p1,p2"; with no photos
            // the previous value of xdjlpicpath is sent.
            if (xdjl_image.size() > 0) {
                xdjlpicpath = TextUtils.join(",", xdjl_image);
            }
            final String userid = SystemUtils.getSharedPreferences(getApplicationContext(),
                    "userid");
            String url = SystemConfig.URL.GOODS_MANAGER_ADD;
            RequestParams params = new RequestParams(url);
            // The user key is sent both as the Authorization header and as a body parameter, and
            // userid is added with addParameter.
            params.addHeader("Authorization",SystemUtils.getSharedPreferences(GoodsHandleViewActivity.this, "userkey"));
            params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(GoodsHandleViewActivity.this, "userkey"));
            params.addParameter("userid", userid);
            params.addBodyParameter("handletype", type);
            // foodtype is the tag set in bindGoodsType, not the displayed name.
            params.addBodyParameter("foodtype", goods_handle_goods_type.getTag().toString());
            params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
            params.addBodyParameter("mdsename", food_inflow_record_name.getText().toString());
            params.addBodyParameter("lotnumber", food_inflow_record_jyjy_code.getText().toString());
            params.addBodyParameter("savedate", food_inflow_record_area.getText().toString());
            params.addBodyParameter("typespf", food_inflow_record_gui.getText().toString());
            params.addBodyParameter("quan", food_inflow_record_shr.getText().toString());
            params.addBodyParameter("optname", food_inflow_record_ckmc.getText().toString());
            params.addBodyParameter("addr", food_inflow_record_ccmj_sy.getText().toString());
            params.addBodyParameter("reason", food_inflow_record_cyqy.getText().toString());
            params.addBodyParameter("witness", food_inflow_record_ccmj.getText().toString());
            params.addBodyParameter("picth", xdjlpicpath);
            params.addBodyParameter("handledate", food_lt_edt_xdjl_hg.getText().toString());
            // 仅记录地址，不记录含 userkey 的参数
            LogUtil.e("params", url);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        BaseEntity bean = JSONHelper.getObject(result, BaseEntity.class);
                        // Success depends only on isTerminalExistFlag; on success the screen
                        // closes, otherwise it stays so the user can retry.
                        if ((bean != null) && bean.isTerminalExistFlag()) {
                            Toast.makeText(mContext, "添加成功!", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "添加失败！", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        LogUtil.e("error", e.toString());
                        ToastUtil.show(mContext, "添加失败！");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    // Network errors only show a toast; the form keeps its values for another try.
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

    /**
     * 获取出入库库存信息
     */
    private void getGoodsStock() {
        // Lot state and fields are cleared first, so lots from an earlier barcode cannot be picked
        // if this lookup fails or returns nothing.
        lotnumber = null;
        lotnumberPosition = 0;
        food_inflow_record_jyjy_code.setText("");
        food_inflow_record_number.setText("");
        String url = SystemConfig.URL.GOODS_MANAGER_SEARCH_STOCK;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
        // Authentication is sent the same way as in addData: the user key in the header and again
        // in the body together with userid.
        params.addHeader("Authorization",SystemUtils.getSharedPreferences(GoodsHandleViewActivity.this, "userkey"));
        params.addBodyParameter("userid",SystemUtils.getSharedPreferences(GoodsHandleViewActivity.this, "userid"));
        params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(GoodsHandleViewActivity.this, "userkey"));
        // 仅记录地址，不记录含 userkey 的参数
        LogUtil.e("params", url);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                LogUtil.e("json", result);
                try {
                    GoodsStockEntity bean = JSONHelper.getObject(result,
                            GoodsStockEntity.class);
                    if ((bean != null) && bean.isTerminalExistFlag() && (bean.getData() != null)) {
                        // The data field is itself a JSON string, which JsonUtils turns into the
                        // list of stock rows.
                        String data = bean.getData();
                        goodsNumber = JsonUtils
                                .stringToList(data, GoodsNumberEntity.GoodsNumber.class);
                        // If the stock query returns an empty list, the lot and quantity fields
                        // stay empty.
                        if (goodsNumber.size() > 0) {
                            // Builds the lot array in the same order as goodsNumber, then prefills
                            // the first lot and its quantity, which matches lotnumberPosition 0.
                            lotnumber = new String[goodsNumber.size()];
                            for (int i = 0; i < goodsNumber.size(); i++) {
                                lotnumber[i] = goodsNumber.get(i).getLotnumber();
                            }
                            food_inflow_record_jyjy_code.setText(goodsNumber.get(0).getLotnumber());
                            food_inflow_record_number.setText(goodsNumber.get(0).getQuan());
                        }
                    } else {
                        // Reached when the flag is false or the data field is null; a parse
                        // exception goes to the catch below instead.
                        Toast.makeText(getApplicationContext(), "未查询到此检验证明号相关信息", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    UIHelper.showToast("未查询到数据");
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
     * 获取商品详情
     */

    private void getSPDetail() {
        // The barcode is the lookup key, so nothing is sent while it is empty.
        if (food_inflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "输入商品条码", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.GOODS_MANAGER_SEARCH_GOODS;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
            params.addBodyParameter("type", type);
            // getTag is safe here only because this method runs from onClick in add mode, after
            // bindGoodsType has set the tag.
            params.addBodyParameter("foodtype", goods_handle_goods_type.getTag().toString());
            params.addBodyParameter("enttype", SystemUtils.getSharedPreferences
                    (GoodsHandleViewActivity.this, "enttypes"));
            params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(GoodsHandleViewActivity.this, "userkey"));
            params.addBodyParameter("userid",SystemUtils.getSharedPreferences(GoodsHandleViewActivity.this, "userid"));
            // 仅记录地址，不记录含 userkey 的参数
            LogUtil.e("params", url);
            x.http().get(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        GoodsDetailEntity bean = JSONHelper.getObject(result, GoodsDetailEntity.class);
                        if ((bean != null) && bean.isTerminalExistFlag()) {
                            // A null data object throws here and is caught below, showing the same
                            // not-found toast.
                            food_inflow_record_name.setText(bean.getData().getMdsename());
                            food_inflow_record_area.setText(bean.getData().getSavedate());
                            food_inflow_record_gui.setText(bean.getData().getTypespf());
                            // The stock lookup is chained only after a successful detail lookup,
                            // so its lots always belong to the goods just found.
                            getGoodsStock();
                        } else {
                            Toast.makeText(getApplicationContext(), "未查询到该编码商品", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "未查询到该编码商品", Toast.LENGTH_SHORT)
                                .show();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    // Network errors leave the fields untouched and do not start the stock lookup.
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

    /**
     * 日期选择
     */
    private void initDatePicker() {
        // Returns a Calendar object set to the current date and time.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits the picker to the fixed bounds given as day, month and year for the earliest and
        // latest selectable dates.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // The picker opens on the current date.
        datePickerDialog.date(calendar.getTimeInMillis());
        // Confirm is wired to the neutral action, so dateSelectClickListener, not a positive
        // listener, receives the choice.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    }

    //日期选择框的取消事件
    private final View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };

    //日期选择框的确定事件
    private final View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The date is formatted as yyyy-MM-dd and written to the field chosen by choseTag; any
            // other tag value just closes the dialog.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat(
                    "yyyy-MM-dd"));
            switch (choseTag) {
                case 1:
                    food_lt_edt_xdjl_hg.setText(time);
                    break;
            }
            datePickerDialog.dismiss();
        }
    };

    private void showAll(int requestCode) {
        // Camera permission must be granted before the selector opens, because capture is enabled
        // there; if it is denied, nothing happens.
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new CustomActivity.PermissionListener() {
            @Override
            public void onGranted() {
                //进入相簿选取图片
                showImage(requestCode);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    private void showImage(int i) {
        Intent intent = new Intent(GoodsHandleViewActivity.this, MultiImageSelector7Activity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        // The request code comes back in onActivityResult and is then passed on to uploadPic.
        startActivityForResult(intent, i);
    }

    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        // Cancelable, so the user can close the spinner during a slow upload; the request itself
        // keeps running.
        progressDialog.setCancelable(true);
    }

    /**
     * @param path        上传的图片
     * @param requestCode 图片类型
     */
    private void uploadPic(final String path, final int requestCode) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        // The photo goes as a multipart form file under the field name file_upload.
        params.setMultipart(true);// 有上传文件时使用multipart表单
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog closes before the response is parsed, so a parse failure does not
                // leave it on screen.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(
                            result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // A non-empty msg is taken as the server path of the stored file; an empty
                        // msg changes nothing and shows no toast.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            // For evidence uploads (request code 100) the local path is shown and
                            // the server path is stored in the same step, keeping both lists the
                            // same length.
                            if (requestCode == 100) {
                                xdjlList.add(path);
                                xdjlImageAdapter.setImages(xdjlList);
                            }
                            if (imgTag == 1) {
                                xdjl_image.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter.notifyDataSetChanged();

                            }
                            Toast.makeText(GoodsHandleViewActivity.this, "上传成功", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Toast.makeText(GoodsHandleViewActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                // On network failure the photo is not added to either list, so the user has to
                // pick it again.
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

    /**
     * 广播接收
     */

    private class CommonReceiver extends BroadcastReceiver {
        /**
         * Only instances registered by commonIF, in add mode, receive this action.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The "cn.mellavan.scbiz.common.sc" broadcast clears the stock quantity and
            // shelf-life fields, so a new lookup has to fill them again.
            if (intent.getAction().equals("cn.mellavan.scbiz.common.sc")) {
                food_inflow_record_number.setText("");
                food_inflow_record_area.setText("");
            }
        }
    }

    /**
     * 广播设置过滤
     */
    private void commonIF() {

        // The receiver stays registered until onDestroy, and while it is registered the broadcast
        // can clear fields filled by a lookup.
        commonReceiver = new CommonReceiver();
        IntentFilter commonIF = new IntentFilter();
        commonIF.addAction("cn.mellavan.scbiz.common.sc");
        registerReceiver(commonReceiver, commonIF);
    }

    @Override
    public void onDestroy() {
        // In view mode commonReceiver was never created or registered, so any exception from
        // unregistering is caught and super.onDestroy still runs.
        try {
            unregisterReceiver(commonReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


}
