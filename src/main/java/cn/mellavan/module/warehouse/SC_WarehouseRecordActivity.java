/*
 * Drives a warehouse reporting form covering enterprise, product, quarantine order, carrier,
 * warehouse and four certificate attachments, for creating, editing, auditing or viewing a record.
 * initView reads the "title", "type" and serialized "bean" extras, then loadData fills the fields
 * and, from type and the record's status, decides whether the form is editable, whether its commit
 * button creates or updates, or whether pass and refuse audit buttons appear. A chosen product
 * arrives by broadcast and starts a lookup of quarantine order numbers; picking one fetches port,
 * batch and warehouse details into the form. Each picked image is compressed, uploaded, and its
 * server path kept in the matching panel's list; addData validates, joins those paths with commas
 * and posts the record as JSON. Several asynchronous callbacks write shared fields (dhs,
 * coldStore, spUnitEntity, the unit tag), so what addData sends depends on which responses have
 * already arrived.
 */
package cn.mellavan.module.warehouse;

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
import cn.mellavan.common.constant.SharedPrefrenceUtils;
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
import cn.mellavan.module.entity.NumberDetailBean;
import cn.mellavan.ningxia.bean.FillInSpDetialBean;
import cn.mellavan.ningxia.bean.JYNumberBean;
import cn.mellavan.scbiz.app.common.entity.ReportingEntity;
import cn.mellavan.scbiz.app.common.entity.SC_FoodListEntity;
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

@SuppressLint("NonConstantResourceId")
public class SC_WarehouseRecordActivity extends BaseActivity {
    /**
     * Shows the "title" extra read in initView.
     */
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;


    /**
     * Enterprise header: for an existing record these come from bean, for a new one from the
     * shared-preference keys orgname, fzr, entaddr and phone; addData copies them into entname,
     * fzr, addr and phone.
     */
    @BindView(R.id.food_inflow_record_jy_name)
    TextView food_inflow_record_jy_name;
    @BindView(R.id.food_inflow_record_fzr)
    TextView food_inflow_record_fzr;
    @BindView(R.id.food_inflow_record_address)
    TextView food_inflow_record_address;
    @BindView(R.id.food_inflow_record_phone)
    TextView food_inflow_record_phone;
    /**
     * Product barcode, filled by CommonReceiver from the chosen product and required by addData;
     * the receiver also uses it to start the quarantine-order search.
     */
    @BindView(R.id.food_inflow_record_code)
    TextView food_inflow_record_code;

    /**
     * Made visible only when loadData settles on an editable form; a click opens the product
     * chooser through onClick.
     */
    @BindView(R.id.tv_btn_check)
    TextView tv_btn_check;

    @BindView(R.id.food_inflow_record_name)
    TextView food_inflow_record_name;
    @BindView(R.id.food_inflow_record_gui)
    EditText food_inflow_record_gui;
    /**
     * Its text holds the unit's display name while its tag holds the dictionary value that addData
     * sends, so both must be changed together.
     */
    @BindView(R.id.food_inflow_record_unit)
    TextView food_inflow_record_unit;
    @BindView(R.id.food_inflow_record_number)
    EditText food_inflow_record_number;
    @BindView(R.id.food_inflow_record_area)
    EditText food_inflow_record_area;
    /**
     * Quarantine order number; its click opens a single-choice list built from dhs, and
     * initOrderView or loadData writes the chosen number here.
     */
    @BindView(R.id.food_inflow_record_jyjy_code)
    TextView food_inflow_record_jyjy_code;
    /**
     * Sent as entryno; addData requires it and its empty-field toast asks for the customs
     * declaration number.
     */
    @BindView(R.id.food_inflow_record_shr)
    EditText food_inflow_record_shr;
    /**
     * This field and the three below are filled from the order detail by initOrderView and sent as
     * portentry, batchno, countryoforigin and containerno.
     */
    @BindView(R.id.food_inflow_record_fhr)
    TextView food_inflow_record_fhr;
    @BindView(R.id.food_inflow_record_zl)
    TextView food_inflow_record_zl;
    @BindView(R.id.food_inflow_record_bzzl)
    TextView food_inflow_record_bzzl;
    @BindView(R.id.food_inflow_record_jzx)
    EditText food_inflow_record_jzx;
    @BindView(R.id.food_inflow_record_cyqy)
    EditText food_inflow_record_cyqy;
    @BindView(R.id.food_inflow_record_cyqy_phone)
    EditText food_inflow_record_cyqy_phone;
    @BindView(R.id.food_inflow_record_cyqy_car)
    EditText food_inflow_record_cyqy_car;
    /**
     * Departure and arrival dates are plain TextViews written by the shared date picker with
     * choseTag 5 and 6.
     */
    @BindView(R.id.food_inflow_record_cyqy_start)
    TextView food_inflow_record_cyqy_start;
    @BindView(R.id.food_inflow_record_cyqy_arrive)
    TextView food_inflow_record_cyqy_arrive;
    @BindView(R.id.food_inflow_record_cyqy_driver)
    EditText food_inflow_record_cyqy_driver;
    @BindView(R.id.food_inflow_record_cyqy_driver_phone)
    EditText food_inflow_record_cyqy_driver_phone;
    /**
     * Warehouse name; initOrderView also puts the warehouse user id in its tag, which addData
     * prefers over coldstoreid.
     */
    @BindView(R.id.food_inflow_record_ckmc)
    EditText food_inflow_record_ckmc;
    /**
     * Storage space, filled from the detail's attr3; the field below holds remaining space and is
     * the only warehouse field addData does not require.
     */
    @BindView(R.id.food_inflow_record_ccmj)
    EditText food_inflow_record_ccmj;
    @BindView(R.id.food_inflow_record_ccmj_sy)
    EditText food_inflow_record_ccmj_sy;
    /**
     * Its click only flips the arrow icon and foodInfoShow.
     */
    @BindView(R.id.food_info_img)
    ImageView food_info_img;
    private String title;

    /**
     * Shared by loadData and uploadPic; setProgressDialog must create it before loadData runs,
     * since loadData calls show on it.
     */
    private ProgressDialog progressDialog;
    /**
     * Selects the branch in loadData's switch; it is read only when bean is non-null.
     */
    private String type;
    /**
     * The record passed in by the caller; null means a new record, which changes how loadData,
     * initImageView and bindUnitView fill the form.
     */
    private ReportingEntity.Reporting bean;

    @ViewInject(R.id.food_inflow_record_commit)
    private MaterialRippleLayout food_inflow_record_commit;
    @ViewInject(R.id.food_inflow_record_commit_tv)
    private TextView food_inflow_record_commit_tv;
    @ViewInject(R.id.food_inflow_record_pass)
    private MaterialRippleLayout food_inflow_record_pass;
    @ViewInject(R.id.food_inflow_record_refuse)
    private MaterialRippleLayout food_inflow_record_refuse;
    /**
     * Refusal reason; toExamineOrder demands it only when refusing, but sends whatever it holds in
     * both cases.
     */
    @ViewInject(R.id.food_inflow_record_reason)
    private EditText food_inflow_record_reason;
    @ViewInject(R.id.food_inflow_record_sh_layout)
    private LinearLayout food_inflow_record_sh_layout;
    @ViewInject(R.id.food_inflow_record_zcjy)
    private EditText food_inflow_record_zcjy;
    @ViewInject(R.id.food_inflow_record_xcjg)
    private EditText food_inflow_record_xcjg;

    /**
     * Reveals the refusal reason row; loadData and the refuse button make it visible.
     */
    @ViewInject(R.id.sc_warehouse_sh_layout_reason)
    private LinearLayout sc_warehouse_sh_layout_reason;
    /**
     * Audit section holding the staff and supervisor fields; hidden until a loadData branch shows
     * it.
     */
    @ViewInject(R.id.sc_warehouse_sh_layout)
    private LinearLayout sc_warehouse_sh_layout;



    /**
     * Created and registered only in commonIF, which runs only for an editable form; onDestroy
     * unregisters it and absorbs the exception when it was never registered.
     */
    private CommonReceiver commonReceiver;
    boolean foodInfoShow = true;
    /**
     * Starts true; loadData may lower it, initImageView hands its value to each ImagePickerAdapter
     * at construction, and onClick ignores every click while it is false.
     */
    private boolean isCanEditData = true;
    /**
     * Reused for each order-number chooser, so each show rebuilds its list from the current dhs.
     */
    private AlertDialog.Builder builder;
    /**
     * Numbers the panel (1 to 4) that initDelete acts on when its confirm button is pressed.
     */
    private int imgTag = 1;
    //消毒记录附件
    @ViewInject(R.id.zj_xdjl_rv)
    RecyclerView zj_xdjl_rv;
    /**
     * First panel: xdjlList holds what the adapter displays (server URLs or local file paths),
     * xdjl_image holds the server paths sent on submit, and the two stay index-aligned so a delete
     * at one position removes the matching entry from both; xdjlpicpath is their comma-joined
     * form.
     */
    private ImagePickerAdapter xdjlImageAdapter;
    private ArrayList<String> xdjlList;
    private ArrayList<String> xdjl_image;
    private String xdjlpicpath;

    @ViewInject(R.id.zj_xdjl_rv_2)
    RecyclerView zj_xdjl_rv_2;//检验检疫证明附件
    /**
     * Second panel, same scheme as the first; its picks use request code 200 and it loads and
     * saves importpicpath.
     */
    private ImagePickerAdapter xdjlImageAdapter2;
    private ArrayList<String> xdjlList2;
    private ArrayList<String> xdjl_image2;
    private String xdjlpicpath2;

    @ViewInject(R.id.zj_xdjl_rv_3)
    RecyclerView zj_xdjl_rv_3;//进口商品海关证明附件
    /**
     * Third panel, same scheme; request code 300, stored as licnopic.
     */
    private ImagePickerAdapter xdjlImageAdapter3;
    private ArrayList<String> xdjlList3;
    private ArrayList<String> xdjl_image3;
    private String xdjlpicpath3;

    @ViewInject(R.id.zj_xdjl_rv_4)
    RecyclerView zj_xdjl_rv_4;//核酸检测附件
    /**
     * Fourth panel, same scheme; request code 400, stored as hspic2.
     */
    private ImagePickerAdapter xdjlImageAdapter4;
    private ArrayList<String> xdjlList4;
    private ArrayList<String> xdjl_image4;
    private String xdjlpicpath4;

    @ViewInject(R.id.food_lt_edt_xdjl)
    private EditText food_lt_edt_xdjl;//海关消毒证明编号
    @ViewInject(R.id.food_lt_edt_xdjl_hg)
    TextView food_lt_edt_xdjl_hg;//海关消毒证明有效期

    @ViewInject(R.id.food_lt_edt_xdjl_2)
    private EditText food_lt_edt_xdjl_2;//检验检疫证明编号
    /**
     * Date picker target for choseTag 2, sent as entrydate; the next two date views take choseTag
     * 3 and 4.
     */
    @ViewInject(R.id.food_lt_edt_xdjl_hg_2)
    TextView food_lt_edt_xdjl_hg2;//检验检疫证明日期

    @ViewInject(R.id.food_lt_edt_xdjl_3)
    private EditText food_lt_edt_xdjl_3;//进口商品海关证明编号
    @ViewInject(R.id.food_lt_edt_xdjl_hg_3)
    TextView food_lt_edt_xdjl_hg3;//进口商品海关证明有效期

    @ViewInject(R.id.food_lt_edt_xdjl_4)
    private EditText food_lt_edt_xdjl_4;//核酸检测编号
    @ViewInject(R.id.food_lt_edt_xdjl_hg_4)
    TextView food_lt_edt_xdjl_hg4;//核酸检测日期

    @Override
    public int getLayout() {
        // Layout that holds every view id bound or injected above.
        return R.layout.food_sc_warehouse_record;
    }

    @Override
    public void initView() {
        // Must come first: it fills the @ViewInject fields that setProgressDialog, loadData and
        // initImageView all use.
        x.view().inject(this);
        // Creates the dialog that loadData shows, so this call has to stay ahead of loadData.
        setProgressDialog();
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // A null result here makes every later step treat the screen as a new record.
        bean = (ReportingEntity.Reporting) getIntent().getSerializableExtra("bean");
        ccwb_common_title_bar_tv_title.setText(title);

        // Clears the static popup reference so onBackPressed, which dismisses it when non-null,
        // does not act on a popup left by another screen.
        ImageUtil.mPopupWindow = null;
        builder = new AlertDialog.Builder(mContext);

        // Builds the shared date dialog before any click can call show on it.
        initDatePicker();

        // Runs before initImageView because it decides isCanEditData, which the image adapters
        // read when they are constructed.
        loadData();

        initImageView();

        // The unit dictionary arrives asynchronously; until it does, the unit field has no click
        // handler and, for a new record, no tag, and addData reads the unit from that tag.
        getDictData("SP_UNIT");

        // Toggles only the arrow icon and foodInfoShow on each tap.
        food_info_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (foodInfoShow) {
                    foodInfoShow = false;
                    food_info_img.setImageResource(R.mipmap.ic_arrow_down);
                } else {
                    foodInfoShow = true;
                    food_info_img.setImageResource(R.mipmap.ic_arrow_up);
                }

            }
        });
        // Hands the form's label ids to StringTool.updateLabelTextView; a newly added labelled
        // field needs its _tv id in this array to be treated the same way.
        StringTool.updateLabelTextView(this, new int[]{R.id.food_inflow_record_jy_name_tv, R.id.food_inflow_record_fzr_tv,
                R.id.food_inflow_record_address_tv,
                R.id.food_inflow_record_phone_tv, R.id.food_inflow_record_code_tv, R.id.food_inflow_record_name_tv,
                R.id.food_inflow_record_gui_tv, R.id.food_inflow_record_unit_tv, R.id.food_inflow_record_number_tv,
                R.id.food_inflow_record_area_tv, R.id.food_inflow_record_jyjy_code_tv, R.id.food_inflow_record_shr_tv,
                R.id.food_inflow_record_fhr_tv, R.id.food_inflow_record_zl_tv, R.id.food_inflow_record_bzzl_tv,
                R.id.food_inflow_record_cyqy_tv, R.id.food_inflow_record_cyqy_car_tv, R.id.food_inflow_record_cyqy_start_tv,
                R.id.food_inflow_record_cyqy_arrive_tv, R.id.food_inflow_record_cyqy_driver_tv, R.id.food_inflow_record_cyqy_driver_phone_tv,
                R.id.food_inflow_record_ckmc_tv, R.id.food_inflow_record_ccmj_tv, R.id.xdjl_tv, R.id.jh_xdjl_tv, R.id.food_lt_edt_xdjl_hg_tv, R.id.xdjl_tv_2, R.id.jh_xdjl_tv_2,
                R.id.food_lt_edt_xdjl_hg_2_tv, R.id.xdjl_tv_3, R.id.jh_xdjl_tv_3, R.id.food_lt_edt_xdjl_hg_3_tv,
                R.id.xdjl_tv_4, R.id.jh_xdjl_tv_4, R.id.food_lt_edt_xdjl_hg_4_tv, R.id.food_inflow_record_zcjy_tv, R.id.food_inflow_record_xcjg_tv});
    }

    //初始化四个图片PickerView
    private void initImageView() {
        //消毒附件1
        xdjlList = new ArrayList<>();
        // Wires four identical picker panels: an add click records the panel in imgTag and asks
        // for a camera-permitted image pick with a panel-specific request code, and an item click
        // records the panel and offers deletion; afterwards, for an existing record, each panel is
        // preloaded from its stored comma-separated path string.
        xdjl_image = new ArrayList<>();
        // isCanEditData is read once here, so later changes to it do not reach this adapter.
        xdjlImageAdapter = new ImagePickerAdapter(this, 1, isCanEditData);
        zj_xdjl_rv.setAdapter(xdjlImageAdapter);
        xdjlImageAdapter.setOnAddPicClickListener(new ImagePickerAdapter.OnAddPicClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                // imgTag is one field shared by all four panels, so it is set on every add or item
                // click to say which panel the next delete targets.
                imgTag = 1;
                // The request code 100, 200, 300 or 400 travels through the selector activity and
                // onActivityResult to uploadPic, which uses it to pick the panel lists.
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

        //检疫检查证明
        xdjlList2 = new ArrayList<>();
        xdjl_image2 = new ArrayList<>();
        xdjlImageAdapter2 = new ImagePickerAdapter(this, 1, isCanEditData);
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

        //进口商品海关证明
        xdjlList3 = new ArrayList<>();
        xdjl_image3 = new ArrayList<>();
        xdjlImageAdapter3 = new ImagePickerAdapter(this, 1, isCanEditData);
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

        //核酸检测证明
        xdjlList4 = new ArrayList<>();
        xdjl_image4 = new ArrayList<>();
        xdjlImageAdapter4 = new ImagePickerAdapter(this, 1, isCanEditData);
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

        // New records skip this block, leaving all four panels empty with null path strings.
        if (bean != null) {
            food_lt_edt_xdjl.setText(bean.getDisinfectno());
            food_lt_edt_xdjl_hg.setText(bean.getDisinfectexpiry());
            xdjlpicpath = bean.getDisinfectpicpath();
            if (!StringUtils.isEmpty(xdjlpicpath)) {
                // A comma means several images: getListFromPath yields the display URLs and
                // getListFromPathNoHttp the raw paths, in the same order, so "a.jpg,b.jpg" puts
                // two entries in each list; a single path is made displayable by prefixing
                // SystemConfig.HTTP0 to its transPicpath form while the raw path goes into
                // xdjl_image.
                if (xdjlpicpath.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath);

                    xdjlList.addAll(list);
                    xdjl_image.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath));
                } else {
                    xdjlList.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath));
                    xdjl_image.add(xdjlpicpath);
                }
                // Hands the list to the adapter and refreshes it; an empty stored path leaves the
                // panel without an explicit setImages call.
                xdjlImageAdapter.setImages(xdjlList);
                xdjlImageAdapter.notifyDataSetChanged();
            }

            // Second panel fills from importno, entrydate and importpicpath with the same split
            // rules.
            food_lt_edt_xdjl_2.setText(bean.getImportno());
            food_lt_edt_xdjl_hg2.setText(bean.getEntrydate());
            xdjlpicpath2 = bean.getImportpicpath();
            if (!StringUtils.isEmpty(xdjlpicpath2)) {
                if (xdjlpicpath2.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath2);

                    xdjlList2.addAll(list);
                    xdjl_image2.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath2));
                } else {
                    xdjlList2.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath2));
                    xdjl_image2.add(xdjlpicpath2);
                }
                xdjlImageAdapter2.setImages(xdjlList2);
                xdjlImageAdapter2.notifyDataSetChanged();
            }

            // Third panel fills from licno, busexpiry and licnopic.
            food_lt_edt_xdjl_3.setText(bean.getLicno());
            food_lt_edt_xdjl_hg3.setText(bean.getBusexpiry());
            xdjlpicpath3 = bean.getLicnopic();
            if (!StringUtils.isEmpty(xdjlpicpath3)) {
                if (xdjlpicpath3.contains(",")) {
                    List<String> list = StringTool.getListFromPath(xdjlpicpath3);

                    xdjlList3.addAll(list);
                    xdjl_image3.addAll(StringTool.getListFromPathNoHttp(xdjlpicpath3));
                } else {
                    xdjlList3.add(SystemConfig.HTTP0 + StringTool.transPicpath(xdjlpicpath3));
                    xdjl_image3.add(xdjlpicpath3);
                }
                xdjlImageAdapter3.setImages(xdjlList3);
                xdjlImageAdapter3.notifyDataSetChanged();
            }

            // Fourth panel fills from hsno, hsbgdate and hspic2.
            food_lt_edt_xdjl_4.setText(bean.getHsno());
            food_lt_edt_xdjl_hg4.setText(bean.getHsbgdate());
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

    //    删除图片
    private void initDelete(int position) {
        // Asks for confirmation before removing an image; the panel comes from imgTag as it stands
        // when the confirm button is pressed, and the same position is removed from both that
        // panel's server-path list and display list so they stay aligned. Cancel only closes the
        // dialog.
        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要删除么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgTag == 1) {
                            xdjl_image.remove(position);
                            xdjlList.remove(position);
                            xdjlImageAdapter.notifyDataSetChanged();
                        } else if (imgTag == 2) {
                            xdjl_image2.remove(position);
                            xdjlList2.remove(position);
                            xdjlImageAdapter2.notifyDataSetChanged();
                        } else if (imgTag == 3) {
                            xdjl_image3.remove(position);
                            xdjlList3.remove(position);
                            xdjlImageAdapter3.notifyDataSetChanged();
                        } else if(imgTag == 4){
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of the selector, leaves every panel
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data
                    .getStringArrayListExtra("select_result");
            List<String> list = new ArrayList<>();
            String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
            // The file name is the current time to the second plus ".jpg", giving a 14-digit name
            // under the app's file resource folder.
            String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            int width = 480;//保存压缩后图片的宽度
            int height = 800;//保存压缩后图片的高度
            // Scales the picked image toward 480 by 800 before saving, which keeps the uploaded
            // file small.
            Bitmap photo = ImageUtil.getSmallBitmap(path.get(0), width, height);
            ImageUtil.savaImage(this, photo, strImgPath + fileName, false);
            String imagePath = strImgPath + fileName;
            // The stored copy, not the original pick, is uploaded, and the request code goes along
            // so uploadPic can file the result under the right panel.
            uploadPic(imagePath, requestCode);
        }
    }

    @OnClick({R.id.tv_btn_check, R.id.food_lt_edt_xdjl_hg_2, R.id.food_lt_edt_xdjl_hg_3,
            R.id.food_lt_edt_xdjl_hg_4, R.id.food_lt_edt_xdjl_hg, R.id.food_inflow_record_jyjy_code,
            R.id.food_lt_edt_xdjl_hg_2_img, R.id.food_lt_edt_xdjl_hg_3_img, R.id.food_lt_edt_xdjl_hg_4_img,
            R.id.food_lt_edt_xdjl_hg_img, R.id.food_inflow_record_cyqy_start, R.id.food_inflow_record_cyqy_arrive,
    R.id.food_inflow_record_cyqy_start_img,R.id.food_inflow_record_cyqy_arrive_img})
    public void onClick(View view) {
        // Every click in this handler is dropped when the form is read-only, including the date
        // fields and the order-number chooser.
        if (isCanEditData) {
            switch (view.getId()) {
                // The chosen product comes back as a broadcast with action
                // cn.mellavan.scbiz.common.sc, handled by CommonReceiver.
                case R.id.tv_btn_check:     //选择商品
                    // Starts the chooser without expecting a result; the product comes back
                    // through the broadcast instead.
                    Intent intent = new Intent();
                    intent.setClass(this, SC_ChooseFoodListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.food_lt_edt_xdjl_hg_2:
                case R.id.food_lt_edt_xdjl_hg_2_img:
                    // choseTag is set before show so the shared date dialog's confirm listener
                    // knows which field to write; 1 to 4 are the certificate dates, 5 departure
                    // and 6 arrival.
                    choseTag = 2;
                    datePickerDialog.show();
                    break;
                case R.id.food_lt_edt_xdjl_hg_3:
                case R.id.food_lt_edt_xdjl_hg_3_img:
                    choseTag = 3;
                    datePickerDialog.show();
                    break;
                case R.id.food_lt_edt_xdjl_hg_4:
                case R.id.food_lt_edt_xdjl_hg_4_img:
                    choseTag = 4;
                    datePickerDialog.show();
                    break;
                case R.id.food_lt_edt_xdjl_hg:
                case R.id.food_lt_edt_xdjl_hg_img:
                    choseTag = 1;
                    datePickerDialog.show();
                    break;
                case R.id.food_inflow_record_jyjy_code:
                    // dhs stays null until a quarantine-order search succeeds, and a search that
                    // returns an empty list leaves a zero-length array; either way the click opens
                    // nothing.
                    if (dhs != null && dhs.length > 0) {
                        // The list opens with its first entry checked; choosing entry i takes
                        // coldStore[i] as the warehouse id and fetches the detail for dhs[i],
                        // relying on both arrays sharing one index per result.
                        builder.setSingleChoiceItems(dhs, 0, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        coldstoreid = coldStore[which];
                                        getJyzmDetail(dhs[which]);
                                        dialog.dismiss();
                                    }
                                }
                        ).setTitle("请选择检疫检验单号").show();
                    }
                    break;
                case R.id.food_inflow_record_cyqy_start:
                case R.id.food_inflow_record_cyqy_start_img:
                    choseTag = 5;
                    datePickerDialog.show();
                    break;
                case R.id.food_inflow_record_cyqy_arrive:
                case R.id.food_inflow_record_cyqy_arrive_img:
                    choseTag = 6;
                    datePickerDialog.show();
                    break;
            }
        }
    }

    /**
     * Checks required fields in screen order and stops at the first empty one with a toast naming
     * it; carrier phone, container number, port, batch, origin, remaining space and the four
     * certificate dates are not checked. When all pass it builds a Reporting, for an update
     * carrying the record's id and status, and posts it.
     */
    private void addData(boolean isAdd) {
        // Every required check measures text length only, so a field holding just spaces passes.
        if (food_inflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入食品条码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_name.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入食品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_gui.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入食品规格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_unit.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择食品单位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_number.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入食品数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_area.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入面积", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_jyjy_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择检疫检验单号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_shr.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入报关单号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_cyqy.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入承运企业名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_cyqy_car.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入承运车号", Toast.LENGTH_SHORT).show();
            return;
        }
        if(food_inflow_record_cyqy_start.getText().length() == 0){
            Toast.makeText(getApplicationContext(), "请选择起运时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if(food_inflow_record_cyqy_arrive.getText().length() == 0){
            Toast.makeText(getApplicationContext(), "请选择预计到达时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_cyqy_driver.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入驾驶员名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_cyqy_driver_phone.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入驾驶员联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_ckmc.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入仓库名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_ccmj.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入存储面积", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joining the server paths gives the same comma form initImageView splits, e.g.
        // ["p1","p2"] becomes "p1,p2"; an empty panel stops submission.
        if (xdjl_image.size() > 0) {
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

        // With isAdd true no id is set, so the same endpoint receives a record without an id.
        ReportingEntity.Reporting reporting = new ReportingEntity.Reporting();
        if (!isAdd) {
            // bean is non-null here because addData(false) is wired only in loadData's branch that
            // runs with a bean.
            reporting.setId(bean.getId());
            reporting.setStatus(bean.getStatus());
        }
        reporting.setEntname(food_inflow_record_jy_name.getText().toString());
        reporting.setFzr(food_inflow_record_fzr.getText().toString());
        reporting.setAddr(food_inflow_record_address.getText().toString());
        reporting.setPhone(food_inflow_record_phone.getText().toString());

        reporting.setBarcode(food_inflow_record_code.getText().toString());
        reporting.setMdsename(food_inflow_record_name.getText().toString());
        reporting.setTypespf(food_inflow_record_gui.getText().toString());
        // The unit is sent as the dictionary value kept in the tag, not the display name shown in
        // the text; the tag is set by loadData, bindUnitView, the unit dialog or the receiver.
        reporting.setUnit(food_inflow_record_unit.getTag().toString());
        reporting.setNumber(food_inflow_record_number.getText().toString());
        reporting.setSpace(food_inflow_record_area.getText().toString());

        reporting.setOrderno(food_inflow_record_jyjy_code.getText().toString());
        reporting.setEntryno(food_inflow_record_shr.getText().toString());
        reporting.setPortentry(food_inflow_record_fhr.getText().toString());
        reporting.setBatchno(food_inflow_record_zl.getText().toString());
        reporting.setCountryoforigin(food_inflow_record_bzzl.getText().toString());
        reporting.setContainerno(food_inflow_record_jzx.getText().toString());

        // Set from the order chooser first, then replaced below when the warehouse-name field
        // carries a tag, so the detail's user id wins whenever it was loaded.
        reporting.setWarehouseid(coldstoreid);
        reporting.setCarriercompany(food_inflow_record_cyqy.getText().toString());
        reporting.setCarrcomphone(food_inflow_record_cyqy_phone.getText().toString());
        reporting.setVehiclenumbers(food_inflow_record_cyqy_car.getText().toString());
        reporting.setDeliverytime(food_inflow_record_cyqy_start.getText().toString());
        reporting.setReachtime(food_inflow_record_cyqy_arrive.getText().toString());
        reporting.setDrivername(food_inflow_record_cyqy_driver.getText().toString());
        reporting.setContactnumber(food_inflow_record_cyqy_driver_phone.getText().toString());

        reporting.setWarehousename(food_inflow_record_ckmc.getText().toString());
        // 仓库id由选择检疫检验单号后写入仓库名称的tag
        if (food_inflow_record_ckmc.getTag() != null) {
            reporting.setWarehouseid(food_inflow_record_ckmc.getTag().toString());
        }
        reporting.setStoragespace(food_inflow_record_ccmj.getText().toString());
        reporting.setStorageremainspace(food_inflow_record_ccmj_sy.getText().toString());

        reporting.setDisinfectno(food_lt_edt_xdjl.getText().toString());
        reporting.setDisinfectexpiry(food_lt_edt_xdjl_hg.getText().toString());
        reporting.setDisinfectpicpath(xdjlpicpath);

        reporting.setImportno(food_lt_edt_xdjl_2.getText().toString());
        reporting.setEntrydate(food_lt_edt_xdjl_hg2.getText().toString());
        reporting.setImportpicpath(xdjlpicpath2);

        reporting.setLicno(food_lt_edt_xdjl_3.getText().toString());
        reporting.setBusexpiry(food_lt_edt_xdjl_hg3.getText().toString());
        reporting.setLicnopic(xdjlpicpath3);

        reporting.setHsno(food_lt_edt_xdjl_4.getText().toString());
        reporting.setHsbgdate(food_lt_edt_xdjl_hg4.getText().toString());
        reporting.setHspic2(xdjlpicpath4);

        // The user id is sent twice: inside the JSON and as a separate parameter.
        String userid = SystemUtils.getSharedPreferences(getApplicationContext(), "userid");
        reporting.setUserid(userid);
        // Add and update share this endpoint; the presence of id in the JSON is the only
        // difference addData makes.
        String preJson = JsonUtils.serialize(reporting);
        String url = SystemConfig.URL.WAREHOUSE_REPORTING_ADD_UPDATE;
        RequestParams params = new RequestParams(url);
        // The userkey goes both in the Authorization header and as a body field.
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", userid);
        params.addBodyParameter("dataJson", preJson);
        // A parsed reply with its terminal-exist flag set closes the screen; a reply without that
        // flag, or one that fails to parse, shows the failure toast and keeps the form for another
        // try.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    BaseEntity bean = JSONHelper.getObject(result, BaseEntity.class);
                    if (bean != null && bean.isTerminalExistFlag()) {
                        Toast.makeText(mContext, "报备单申请成功!", Toast.LENGTH_LONG).show();
                        finish();//结束当前activity
                    } else {
                        Toast.makeText(mContext, "报备单申请失败！", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                    ToastUtil.show(mContext, "报备单申请失败！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures only toast, leaving the form and its uploaded image paths as
                // they were.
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
     * Sends an audit decision for the current record: both staff fields are required, the reason
     * only when refusing, and flag is "1" for pass and "2" for refuse.
     */
    private void toExamineOrder(boolean isPass) {

        if (food_inflow_record_zcjy.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入总仓经营人员", Toast.LENGTH_SHORT).show();
            return;
        }
        if (food_inflow_record_xcjg.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入现场监管人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // With the refuse button, the first tap reveals the reason row and, if it is empty, this
        // toast asks for a reason; the next tap then submits.
        if (!isPass && food_inflow_record_reason.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入审核不通过原因", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_AUDIT);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        // bean is non-null here because the pass and refuse buttons are wired only in loadData's
        // bean branch.
        params.addParameter("id", bean.getId());
        if (isPass) {
            params.addParameter("flag", "1");
        } else {
            params.addParameter("flag", "2");
        }
        params.addParameter("auditStaff", food_inflow_record_zcjy.getText().toString());
        params.addParameter("marketperson", food_inflow_record_xcjg.getText().toString());
        params.addParameter("refusalreason", food_inflow_record_reason.getText().toString());
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        // Unlike the other requests this one is a GET, so every value travels as a query
        // parameter.
        x.http().request(HttpMethod.GET, params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    BaseEntity bean = JSONHelper.getObject(result, BaseEntity.class);
                    if (bean != null && bean.isTerminalExistFlag()) {
                        // On success the server's own message is shown before the screen closes.
                        Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                        finish();//结束当前activity
                    } else {
                        Toast.makeText(mContext, "审核失败！", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                    ToastUtil.show(mContext, "审核失败！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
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
     * Parallel arrays from the last successful order search: dhs[i] is an order number and
     * coldStore[i] its warehouse id; each success replaces both, and a failed search leaves the
     * previous arrays in place.
     */
    private String[] dhs;
    private String[] coldStore;

    //根据商品条码获取检疫检验证明单号
    private void getJyzmDList(String barcode) {
        // Looks up quarantine order numbers for a barcode, called by CommonReceiver when a product
        // is chosen; results only fill dhs and coldStore, and the user picks from them later in
        // onClick.
        String url = SystemConfig.URL.WAREHOUSE_REPORTING_SEARCH;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", barcode);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    JYNumberBean bean = JSONHelper.getObject(result, JYNumberBean.class);
                    if (bean != null && bean.isSuccess() && bean.getData() != null) {
                        // Both arrays take the size of the returned list, so a list of three gives
                        // three entries in each, and an empty list gives two empty arrays.
                        dhs = new String[bean.getData().size()];
                        coldStore = new String[bean.getData().size()];
                        for (int i = 0; i < bean.getData().size(); i++) {
                            dhs[i] = bean.getData().get(i).getOrderno();
                            coldStore[i] = bean.getData().get(i).getColdstoreid();
                        }
                    } else {
                        // A reply without success or data opens a dialog instead of a toast, so
                        // the user must dismiss it.
                        showCustomDialog("根据食品信息没有查到填写的报关单号信息！");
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
     * Fetches the detail of one order number and, when the reply's flag is set, hands it to
     * initOrderView; an unset flag shows the server's error text in a dialog.
     */
    private void getJyzmDetail(String orderno) {
        String url = SystemConfig.URL.WAREHOUSE_REPORTING_SEARCH_DETAIL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("orderno", orderno);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    NumberDetailBean bean = JSONHelper.getObject(result, NumberDetailBean.class);
                    if (bean != null) {
                        if (bean.isTerminalExistFlag()) {
                            initOrderView(bean);
                        } else {
                            showCustomDialog(bean.getErrMessage());
                        }
                    } else {
                        showCustomDialog("未查询到此检验证明号相关信息");
                    }
                } catch (Exception e) {
                    // A parse error is reported with a toast and leaves the form untouched.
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
     * Copies the order detail into the form in two independent parts; a missing part leaves its
     * fields as they were.
     */
    private void initOrderView(NumberDetailBean entity) {

        NumberDetailBean.SsiqcertificationBean bean = entity.getSsiqcertification();
        if (bean != null) {
            food_inflow_record_jyjy_code.setText(bean.getOrderno());
            food_inflow_record_fhr.setText(bean.getPortentry());
            food_inflow_record_zl.setText(bean.getBatchno());
            food_inflow_record_bzzl.setText(bean.getCountryoforigin());
            food_inflow_record_jzx.setText(bean.getContainerno());
        }

        NumberDetailBean.FsUserBean coldBean = entity.getFsUser();
        if (coldBean != null) {
            food_inflow_record_ckmc.setText(coldBean.getEntname());
            // This tag becomes the warehouse id that addData sends in preference to coldstoreid.
            food_inflow_record_ckmc.setTag(coldBean.getUserid());
            // Storage space comes from the detail's attr3.
            food_inflow_record_ccmj.setText(coldBean.getAttr3());
        }
    }

    /**
     * Empty until an order is chosen, so a record saved without a pick and without a warehouse tag
     * sends an empty warehouse id.
     */
    private String coldstoreid = "";

    /**
     * Single-choice unit dialog builder created by bindUnitView; unitSelecPostion is the row
     * checked when it opens, 0 until a stored or chosen unit sets it.
     */
    private AlertDialog.Builder spUnitDialog;
    private int unitSelecPostion = 0;

    /**
     * Looks up a product name by the barcode in the code field and writes it into the name field;
     * an empty barcode stops with a toast. A null parse result throws inside the try and ends in
     * the same not-found toast.
     */
    private void getSPDetail() {
        if (food_inflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "输入商品编码", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = SystemConfig.URL.GetCeFoodinfoPurcBYID;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    FillInSpDetialBean bean = JSONHelper.getObject(result, FillInSpDetialBean.class);

                    if (bean.isTerminalExistFlag()) {
                        food_inflow_record_name.setText(bean.getListObject().getMdsename());
                    } else {
                        Toast.makeText(getApplicationContext(), "未查询到该编码商品", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    Toast.makeText(getApplicationContext(), "未查询到该编码商品", Toast.LENGTH_SHORT).show();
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
     * Null until the SP_UNIT dictionary reply is parsed; CommonReceiver checks it before mapping a
     * product's unit.
     */
    C_SPUnitEntity spUnitEntity;

    /**
     * Fills the form and decides its mode: with a bean, type and the record's status pick the
     * buttons and editability; without one the form is a blank editable new record whose header
     * comes from shared preferences.
     */
    private void loadData() {

        if (bean != null) {
            progressDialog.setMessage("正在加载，请稍候");
            progressDialog.show();
            // The status text drives the branches below; it is compared with equals, so a null
            // status would throw.
            final String state = bean.getStatus();
            switch (type) {
                // Editable copy: the commit button runs addData(true), which sends no id, so the
                // loaded record's data goes up as a new record.
                case "0":
                    isCanEditData = true;
                    food_inflow_record_commit.setVisibility(View.VISIBLE);
                    food_inflow_record_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addData(true);
                        }
                    });

                    break;
                case "1":
                    // Status "0" or "2" allows editing with addData(false), which sends the
                    // record's id and status; status "2" also locks the audit fields and shows the
                    // reason row; any other status makes the form read-only.
                    if (state.equals("0") || state.equals("2")) {
                        isCanEditData = true;
                        food_inflow_record_commit.setVisibility(View.VISIBLE);
                        food_inflow_record_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addData(false);
                            }
                        });
                        if (state.equals("2")) {
                            food_inflow_record_zcjy.setEnabled(false);
                            food_inflow_record_xcjg.setEnabled(false);
                            food_inflow_record_reason.setEnabled(false);
                            sc_warehouse_sh_layout_reason.setVisibility(View.VISIBLE);
                        }
                    } else {
                        isCanEditData = false;
                    }
                    // Every status except "0" reveals the audit section, so a saved audit result
                    // can be seen.
                    if (!state.equals("0")) {
                        sc_warehouse_sh_layout.setVisibility(View.VISIBLE);
                    }

                    break;
                case "4":
                    // Audit mode: the form is read-only, and only a record with status "0" gets
                    // the pass and refuse buttons.
                    isCanEditData = false;
                    if (state.equals("0")) {
                        sc_warehouse_sh_layout.setVisibility(View.VISIBLE);
                        food_inflow_record_sh_layout.setVisibility(View.VISIBLE);
                        food_inflow_record_pass.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toExamineOrder(true);
                            }
                        });

                        food_inflow_record_refuse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Refusing first reveals the reason row, then submits, relying on
                                // toExamineOrder to stop if the reason is still empty.
                                sc_warehouse_sh_layout_reason.setVisibility(View.VISIBLE);
                                toExamineOrder(false);
                            }
                        });
                    }
                    break;
                case "5":
                    // View mode: shows the stored audit staff and, for status "2", the refusal
                    // reason, with no buttons wired.
                    sc_warehouse_sh_layout.setVisibility(View.VISIBLE);
                    food_inflow_record_zcjy.setText(bean.getAuditStaff());
                    food_inflow_record_xcjg.setText(bean.getMarketperson());
                    if (bean.getStatus().equals("2")) {
                        //审核不通过
                        sc_warehouse_sh_layout_reason.setVisibility(View.VISIBLE);
                        food_inflow_record_reason.setText(bean.getRefusalreason());
                    }
                    isCanEditData = false;
                    break;
            }
            // A type value outside these cases leaves isCanEditData at its initial true, so the
            // form becomes editable but no commit handler is set here.
            if (isCanEditData) {
                // Only editable forms listen for the product broadcast and show the chooser
                // button; read-only forms disable their fields instead.
                commonIF();
                tv_btn_check.setVisibility(View.VISIBLE);
            } else {
                setViewEditState();
            }

            food_inflow_record_jy_name.setText(bean.getEntname());
            food_inflow_record_fzr.setText(bean.getFzr());
            food_inflow_record_address.setText(bean.getAddr());
            food_inflow_record_phone.setText(bean.getPhone());

            food_inflow_record_code.setText(bean.getBarcode());
            food_inflow_record_name.setText(bean.getMdsename());
            food_inflow_record_gui.setText(bean.getTypespf());
            // Text and tag both get the raw stored unit value; once the dictionary arrives,
            // bindUnitView replaces the text with the matching display name.
            food_inflow_record_unit.setText(bean.getUnit());
            food_inflow_record_unit.setTag(bean.getUnit());
            food_inflow_record_number.setText(bean.getNumber());
            food_inflow_record_area.setText(bean.getSpace());

            food_inflow_record_jyjy_code.setText(bean.getOrderno());
            food_inflow_record_shr.setText(bean.getEntryno());
            food_inflow_record_fhr.setText(bean.getPortentry());
            food_inflow_record_zl.setText(bean.getBatchno());
            food_inflow_record_bzzl.setText(bean.getCountryoforigin());
            food_inflow_record_jzx.setText(bean.getContainerno());

            food_inflow_record_cyqy.setText(bean.getCarriercompany());
            food_inflow_record_cyqy_phone.setText(bean.getCarrcomphone());
            food_inflow_record_cyqy_car.setText(bean.getVehiclenumbers());
            food_inflow_record_cyqy_start.setText(bean.getDeliverytime());
            food_inflow_record_cyqy_arrive.setText(bean.getReachtime());
            food_inflow_record_cyqy_driver.setText(bean.getDrivername());
            food_inflow_record_cyqy_driver_phone.setText(bean.getContactnumber());

            food_inflow_record_ckmc.setText(bean.getWarehousename());
            food_inflow_record_ccmj.setText(bean.getStoragespace());
            food_inflow_record_ccmj_sy.setText(bean.getStorageremainspace());

            // The audit fields are filled for every type, so an editable form also shows any saved
            // audit text.
            food_inflow_record_zcjy.setText(bean.getAuditStaff());
            food_inflow_record_xcjg.setText(bean.getMarketperson());
            food_inflow_record_reason.setText(bean.getRefusalreason());

            // The dialog is shown and dismissed within this method, because all the data comes
            // from the extras rather than the network.
            progressDialog.dismiss();
        } else {
            // The enterprise header for a new record comes from values kept in shared preferences.
            food_inflow_record_jy_name.setText(SharedPrefrenceUtils.getString(getApplicationContext(), "orgname"));
            food_inflow_record_fzr.setText(SharedPrefrenceUtils.getString(getApplicationContext(), "fzr"));
            food_inflow_record_address.setText(SharedPrefrenceUtils.getString(getApplicationContext(), "entaddr"));
            food_inflow_record_phone.setText(SharedPrefrenceUtils.getString(getApplicationContext(), "phone"));
            isCanEditData = true;
            commonIF();
            tv_btn_check.setVisibility(View.VISIBLE);
            food_inflow_record_commit.setVisibility(View.VISIBLE);
            food_inflow_record_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addData(true);
                }
            });
        }
    }

    //设置界面不可编辑
    private void setViewEditState() {
        // Disables every form field so a read-only record cannot be typed into; the image panels'
        // editability is fixed separately at adapter construction.
        food_inflow_record_code.setEnabled(false);
        food_inflow_record_name.setEnabled(false);
        food_inflow_record_gui.setEnabled(false);
        food_inflow_record_unit.setEnabled(false);
        food_inflow_record_number.setEnabled(false);
        food_inflow_record_area.setEnabled(false);

        food_inflow_record_jyjy_code.setEnabled(false);
        food_inflow_record_shr.setEnabled(false);
        food_inflow_record_fhr.setEnabled(false);
        food_inflow_record_zl.setEnabled(false);
        food_inflow_record_bzzl.setEnabled(false);
        food_inflow_record_jzx.setEnabled(false);

        food_inflow_record_cyqy.setEnabled(false);
        food_inflow_record_cyqy_phone.setEnabled(false);
        food_inflow_record_cyqy_car.setEnabled(false);
        food_inflow_record_cyqy_start.setEnabled(false);
        food_inflow_record_cyqy_arrive.setEnabled(false);
        food_inflow_record_cyqy_driver.setEnabled(false);
        food_inflow_record_cyqy_driver_phone.setEnabled(false);

        food_inflow_record_ckmc.setEnabled(false);
        food_inflow_record_ccmj.setEnabled(false);
        food_inflow_record_ccmj_sy.setEnabled(false);

        // The audit fields stay enabled unless the status is "2", which lets an auditor in the
        // pass/refuse mode fill them in.
        if (bean.getStatus().equals("2")) {
            food_inflow_record_zcjy.setEnabled(false);
            food_inflow_record_xcjg.setEnabled(false);
            food_inflow_record_reason.setEnabled(false);
        }

        food_lt_edt_xdjl.setEnabled(false);
        food_lt_edt_xdjl_hg.setEnabled(false);

        food_lt_edt_xdjl_2.setEnabled(false);
        food_lt_edt_xdjl_hg2.setEnabled(false);

        food_lt_edt_xdjl_3.setEnabled(false);
        food_lt_edt_xdjl_hg3.setEnabled(false);

        food_lt_edt_xdjl_4.setEnabled(false);
        food_lt_edt_xdjl_hg4.setEnabled(false);
    }

    /**
     * One date dialog serves all six date fields; choseTag, set before each show, picks the field
     * it writes.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Defaults to 0, which matches no target, so a confirm before any date click writes nothing
     * and just closes.
     */
    private int choseTag;//1-4：各证明日期 5：起运时间 6：预计到达时间

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this);
        // Limits choosable dates to between 1900 and 2050 and opens on today; the neutral action
        // acts as confirm.
        datePickerDialog
                .dateRange(1, 1, 1900, 30, 12, 2050)
                .date(calendar.getTimeInMillis())
                .neutralAction("确定")
                .negativeAction("取消")
                .negativeActionClickListener(dateCloseClickListener)
                .neutralActionClickListener(dateSelectClickListener);
    }

    private final View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePickerDialog.dismiss();
        }
    };
    private final View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The date is written as ten characters in yyyy-MM-dd form, which is also the text
            // addData sends.
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 1) {
                food_lt_edt_xdjl_hg.setText(time);
            } else if (choseTag == 2) {
                food_lt_edt_xdjl_hg2.setText(time);
            } else if (choseTag == 3) {
                food_lt_edt_xdjl_hg3.setText(time);
            } else if (choseTag == 4) {
                food_lt_edt_xdjl_hg4.setText(time);
            } else if(choseTag == 5){
                food_inflow_record_cyqy_start.setText(time);
            }else if(choseTag == 6){
                food_inflow_record_cyqy_arrive.setText(time);
            }
            datePickerDialog.dismiss();
        }
    };

    @Override
    public void onBackPressed() {
        // While the static popup is set, the first back press only closes it and clears the
        // reference; the next one leaves the screen.
        if (ImageUtil.mPopupWindow != null) {
            ImageUtil.mPopupWindow.dismiss();

            ImageUtil.mPopupWindow = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loads a dictionary by type; only SP_UNIT is handled, and a parse or binding error is only
     * logged, leaving spUnitEntity as it was and the unit field without a click handler.
     */
    private void getDictData(String type) {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    if (type.equals("SP_UNIT")) {
                        spUnitEntity = JSONHelper.getObject(result, C_SPUnitEntity.class);
                        bindUnitView();
                    }
                } catch (Exception e) {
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
     * For an existing record the stored unit value stays in the tag and, when a dictionary entry
     * has that value, its display name replaces the text and its row becomes the preselected one;
     * without a match the raw value stays on screen. A new record defaults to the first entry, so
     * an empty dictionary throws here and is only logged by getDictData.
     */
    private void bindUnitView() {
        if (bean != null) {
            food_inflow_record_unit.setTag(bean.getUnit());
            for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                if (spUnitEntity.getData().get(i).getDvalue().equals(bean.getUnit())) {
                    food_inflow_record_unit.setText(spUnitEntity.getData().get(i).getDname());
                    unitSelecPostion = i;
                    break;
                }
            }
        } else {
            food_inflow_record_unit.setText(spUnitEntity.getData().get(0).getDname());
            food_inflow_record_unit.setTag(spUnitEntity.getData().get(0).getDvalue());
        }
        // The builder is made once, but the click handler rebuilds the name list from spUnitEntity
        // on every click, so the dialog reflects the current dictionary.
        spUnitDialog = new AlertDialog.Builder(this);
        food_inflow_record_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] type = new String[spUnitEntity.getData().size()];
                for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                    type[i] = spUnitEntity.getData().get(i).getDname();
                }
                spUnitDialog.setSingleChoiceItems(type, unitSelecPostion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing row i updates text, tag and the preselected row together,
                        // keeping the display name and the sent value in step.
                        food_inflow_record_unit.setText(spUnitEntity.getData().get(which).getDname());
                        food_inflow_record_unit.setTag(spUnitEntity.getData().get(which).getDvalue());
                        unitSelecPostion = which;
                        dialog.cancel();
                    }
                });
                if (spUnitDialog != null) {
                    spUnitDialog.show();
                }
            }
        });
    }

    /**
     * Opens the image selector only after the camera permission is granted; a denial does nothing,
     * so the panel stays unchanged with no message.
     */
    private void showAll(int requestCode) {
        checkpressmision(new String[]{
                        Manifest.permission.CAMERA,
                },
                new CustomActivity.PermissionListener() {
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
     * The request code passed here comes back unchanged to onActivityResult, which is how the
     * picked image reaches the right panel.
     */
    private void showImage(int code) {
        Intent i = new Intent(SC_WarehouseRecordActivity.this, MultiImageSelector7Activity.class);
        // 是否显示调用相机拍照
        i.putExtra("show_camera", true);
        // 选择模式
        i.putExtra("select_count_mode", 0);
        startActivityForResult(i, code);
    }

    /**
     * Cancelable, so the user can dismiss it during an upload; the upload itself still completes
     * and updates the panel.
     */
    private void setProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("系统提示");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("获取详细信息中....");
        this.progressDialog.setCancelable(true);
    }

    /**
     * Uploads one compressed file as multipart field file_upload; the server's msg is taken as the
     * stored path, the local path goes into the display list, and the msg into the path list that
     * addData joins.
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
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing, so it also closes when the reply cannot be
                // read.
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        // An empty msg adds nothing and shows no toast; a null msg throws and is
                        // only logged.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            // The display list and the path list below are both chosen by
                            // requestCode, so they always name the same panel.
                            if (requestCode == 100) {
                                xdjlList.add(path);
                                xdjlImageAdapter.setImages(xdjlList);
                            } else if (requestCode == 200) {
                                xdjlList2.add(path);
                                xdjlImageAdapter2.setImages(xdjlList2);
                            }else if(requestCode == 300){
                                xdjlList3.add(path);
                                xdjlImageAdapter3.setImages(xdjlList3);
                            } else if(requestCode == 400){
                                xdjlList4.add(path);
                                xdjlImageAdapter4.setImages(xdjlList4);
                            }

                            // Adding the display entry and the server path for the same
                            // requestCode keeps both lists one entry longer, preserving the index
                            // alignment initDelete depends on.
                            if (requestCode == 100) {
                                xdjl_image.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter.notifyDataSetChanged();
                            } else if (requestCode == 200) {
                                xdjl_image2.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter2.notifyDataSetChanged();
                            } else if (requestCode == 300) {
                                xdjl_image3.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter3.notifyDataSetChanged();
                            } else if(requestCode == 400){
                                xdjl_image4.add(imageUploadEntity.getMsg());
                                xdjlImageAdapter4.notifyDataSetChanged();
                            }
                            Toast.makeText(SC_WarehouseRecordActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(SC_WarehouseRecordActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                progressDialog.cancel();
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
     * Registers CommonReceiver for the product broadcast; from API 33 the receiver must declare
     * whether it is exported, and RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
     */
    private void commonIF() {
        commonReceiver = new CommonReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.common.sc");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commonReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // In read-only modes the receiver was never registered, so unregistering throws; the inner
        // catch absorbs that and the finally makes sure super.onDestroy still runs.
        try {
            try {
                unregisterReceiver(commonReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            super.onDestroy();
        }
    }

    /**
     * Inner class so it can write straight into the activity's views and fields when a product is
     * chosen.
     */
    private class CommonReceiver extends BroadcastReceiver {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common.sc")) {
                //接收商品编号广播
                SC_FoodListEntity.ListObjectBean databean = (SC_FoodListEntity.ListObjectBean) intent.getSerializableExtra("databean");
                food_inflow_record_code.setText(databean.getBarcode());
                food_inflow_record_code.setTag("true");

                // Starts the asynchronous order search; until it answers, dhs still holds any
                // earlier results.
                getJyzmDList(databean.getBarcode());
                food_inflow_record_name.setText(databean.getMdsename());
                food_inflow_record_gui.setText(databean.getTypespf());
                // The unit is mapped only when the product has one and the dictionary is loaded;
                // the tag takes the product's unit even when no entry matches, so with an
                // unmatched value "X" addData sends "X" while the text keeps the previous name.
                if (!StringUtils.isEmpty(databean.getUnit()) && spUnitEntity != null) {
                    food_inflow_record_unit.setTag(databean.getUnit());
                    for (int i = 0; i < spUnitEntity.getData().size(); i++) {
                        if (spUnitEntity.getData().get(i).getDvalue().equals(databean.getUnit())) {
                            food_inflow_record_unit.setText(spUnitEntity.getData().get(i).getDname());
                            unitSelecPostion = i;
                            break;
                        }
                    }

                }
                // Quantity and area are cleared so they must be entered again for the new product,
                // since addData requires both.
                food_inflow_record_number.setText("");
                food_inflow_record_area.setText("");

            }
        }
    }
}
