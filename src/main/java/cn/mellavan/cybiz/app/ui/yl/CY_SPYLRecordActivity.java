/*
 * Runs a raw-material registration form. initView fires several HTTP dictionary requests through
 * xUtils: food category, unit and the manufacturer list, plus the product-type dictionary when
 * SystemConfig.EVN is 6. Each callback fills its defaults and builds its choice dialog. The user
 * enters material details and picks a manufacturer, which fills certificate panels 1 and 2. A
 * barcode can come from a scanner broadcast or a query. Four inflated certificate panels share
 * choseTag to route image and date results, and the picPath fields to hold uploaded server paths.
 * addClickListener validates the form and hands off to addData. createPicView must finish before
 * bindSPType runs, because bindSPType attaches the panels it creates.
 */
package cn.mellavan.cybiz.app.ui.yl;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_SPTypeEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_SPTypeEntity;
import cn.mellavan.ltbiz.app.common.entity.NoBarcodeEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SCSRecordEntity;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_SP_SCSListAdapter;

import com.balysv.materialripple.MaterialRippleLayout;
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
public class CY_SPYLRecordActivity extends CustomActivity{

	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;

	@ViewInject(R.id.food_sc_scs_record_btn_add)
	private MaterialRippleLayout food_sc_scs_record_btn_add;

	/**
	 * Today's date as "yyyy-MM-dd", captured once in initView. dateSelectClickListener uses it as
	 * the lower bound for expiry dates, so it keeps the start-up day even if the screen stays open
	 * past midnight.
	 */
	private String mNowDay;

	//时间选择控件
	private DatePickerDialog datePickerDialog;

	/**
	 * The id comes from a different R class than the other views. initView checks this field for
	 * null before it attaches the refresh listener.
	 */
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
    private ImageView food_img_icon_search;

	/**
	 * Holder whose visibility bindSPType turns on once the first category has been bound.
	 */
	@ViewInject(R.id.food_sc_sp_select_layout_1)
	private LinearLayout food_sc_sp_select_layout_1;
	/**
	 * Container for the certificate panels. bindSPType and myTypeDialogListener add picView1 and
	 * picView2 here, and the listener clears it first.
	 */
	@ViewInject(R.id.food_sc_sp_select_layout_2)
	private LinearLayout food_sc_sp_select_layout_2;
	//下拉刷新控件
	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;
	//列表View
	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;
	/**
	 * Loading and failure overlays. The failure one is shown when the manufacturer list request
	 * errors, and clicking it retries the load.
	 */
	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;
	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;
	@ViewInject(R.id.iv_qr_code)
	private ImageView iv_qr_code;
	@ViewInject(R.id.tv_btn_check)
	private TextView tv_btn_check;
	@ViewInject(R.id.food_sc_scs_record_edt_code)
	private EditText food_sc_scs_record_edt_code;//条形码
	//输入框
	@ViewInject(R.id.food_sc_scs_record_edt_1)
	private EditText food_sc_scs_record_edt_1;//原辅料名称
	@ViewInject(R.id.food_sc_scs_record_edt_2)
	private EditText food_sc_scs_record_edt_2; //规格型号
	@ViewInject(R.id.food_sc_scs_record_edt_3)
	private TextView food_sc_scs_record_edt_3;//计量单位
	@ViewInject(R.id.food_sc_scs_record_edt_4)
	private EditText food_sc_scs_record_edt_4; //保质期
	@ViewInject(R.id.food_sc_scs_record_edt_5)
	private EditText food_sc_scs_record_edt_5; //品牌
	@ViewInject(R.id.food_sc_scs_record_edt_9)
	private TextView food_sc_scs_record_edt_9;//生产企业
	@ViewInject(R.id.food_sc_scs_record_edt_10)
	private EditText food_sc_scs_record_edt_10; //生产地址
	@ViewInject(R.id.food_sc_sp_record_tv_type)
	private TextView food_sc_sp_record_tv_type; //产品分类
	@ViewInject(R.id.food_sc_sp_record_tv_type_2)
	private TextView food_sc_sp_record_tv_type_2; //产品小类

	@ViewInject(R.id.food_sc_sp_bhsqc_type)
	private CheckBox food_sc_sp_bhsqc_type;
	@ViewInject(R.id.lt_sp_bhsc_layout)
	private LinearLayout lt_sp_bhsc_layout;
	@ViewInject(R.id.lt_sp_shangplx_layout_2)
	private LinearLayout lt_sp_shangplx_layout_2;
	@ViewInject(R.id.lt_sp_splx_layout_2)
	private LinearLayout lt_sp_splx_layout_2;
	@ViewInject(R.id.food_sc_shangp_record_layout)
	private LinearLayout food_sc_shangp_record_layout;
	/**
	 * Barcode field. It is the value addData submits and the query input for getSPDetailData. In
	 * no-barcode mode it also holds the three-digit custom code that getNoBarcode replaces with
	 * the server's result.
	 */
	@ViewInject(R.id.food_sc_sp_record_tv_bar)
    private EditText food_sc_sp_record_tv_bar;
	/**
	 * Overlay holding the manufacturer list. It starts hidden and is opened by clicking the
	 * production-enterprise field.
	 */
	@ViewInject(R.id.food_sc_sp_record_layout_list)
	private FrameLayout food_sc_sp_record_layout_list;
	@ViewInject(R.id.food_sc_sp_record_img_close)
	private ImageView food_sc_sp_record_img_close;
	@ViewInject(R.id.food_sc_shangp_record_tv_type)
	private TextView food_sc_shangp_record_tv_type;
	@ViewInject(R.id.food_sc_shangp_record_tv_type_2)
	private TextView food_sc_shangp_record_tv_type_2;

	/**
	 * Not injected. createPicView finds these inside the inflated panels picView1 to picView4, one
	 * per panel, and each carries a tag from "1" to "4".
	 */
	private ImageView food_sc_scs_sp_img_pic_1;
	private ImageView food_sc_scs_sp_img_pic_2;
	private ImageView food_sc_scs_sp_img_pic_3;
	private ImageView food_sc_scs_sp_img_pic_4;

	private EditText food_sc_scs_sp_licno_1;
	private EditText food_sc_scs_sp_licno_2;
	private EditText food_sc_scs_sp_licno_3;
	private EditText food_sc_scs_sp_licno_4;

	private TextView food_sc_common_pic_upload_layout_title_1;
	private TextView food_sc_common_pic_upload_layout_title_2;
	private TextView food_sc_common_pic_upload_layout_title_3;
	private TextView food_sc_common_pic_upload_layout_title_4;

	/**
	 * Four inflated copies of the same upload layout. Only picView1 and picView2 are ever added to
	 * a container in this class; addData still reads the fields of picView3 and picView4.
	 */
	private View picView1;
	private View picView2;
	private View picView3;
	private View picView4;
	/**
	 * Server-side paths, not local files. uploadPic writes them from the upload response and
	 * bindSCSView from manufacturer data. An empty string means no picture, and addData sends them
	 * as the four picpath parameters.
	 */
	private String picPath1="";
	private String picPath2="";
	private String picPath3="";
	private String picPath4="";

	//时间选择View
	private TextView food_sc_scs_sp_tv_time_1;
	/**
	 * Expiry-date labels of panels 2 to 4. dateSelectClickListener picks one of these through
	 * choseTag.
	 */
	private TextView food_sc_scs_sp_tv_time_2;
	private TextView food_sc_scs_sp_tv_time_3;
	private TextView food_sc_scs_sp_tv_time_4;

	/**
	 * Result of the barcode query, read by bindJson.
	 */
	private SPInfoEntity spInfoEntity;//初始化产品信息返回接口
	//备案的实体类
	private SC_SCSRecordEntity scsRecordEntity;

	//食品信息
	private CY_SPTypeEntity spTypeEntity;

	//商品类型
	private LT_SPTypeEntity shangpTypeEntity;
	/**
	 * Index preselected when bindFirstSPType rebuilds the first-level product-type dialog; each
	 * choice in that dialog updates it.
	 */
	private int shangpTypePosition=0;
	/**
	 * Second-level product types, loaded by getShangPType with a non-empty dvalue and a type other
	 * than RE_SPFW.
	 */
	private LT_SPTypeEntity shangpXTypeEntity;
	/**
	 * Index preselected in the second-level dialog. It is not reset when the first level changes.
	 */
	private int shangpXTypePosition=0;

	/**
	 * Food subcategory list, filled when getShangPType("RE_SPFW", dvalue) answers. Until then both
	 * this field and spsmTypeDialog are null.
	 */
	private LT_SPTypeEntity spTypeSmallEntity;
	private AlertDialog.Builder spsmTypeDialog;//食品小分类展示框
	//计量单位
	private C_SPUnitEntity spUnitEntity;
	//dialog
	private AlertDialog.Builder spTypeDialog;//食品分类展示框
	/**
	 * Builder reused for every unit selection. Each click sets new items on it before showing it.
	 */
	private AlertDialog.Builder spUnitDialog;//计量单位展示框
	/**
	 * Both builders are created by bindFirstSPType and bindSecondSPType. The click listeners show
	 * them only once they are non-null, so a click before the dictionary arrives does nothing.
	 */
	private AlertDialog.Builder shangpTypeDialog;//商品分类展示框
	private AlertDialog.Builder shangpXTypeDialog;//商品小分类展示框

	/**
	 * Target panel (1 to 4) for the next date or image result, set from the clicked view's tag.
	 * Any value other than 1, 2 or 3 lands in panel 4's branch, so the initial 0 behaves like 4.
	 */
	private int choseTag=0;//日期标识
	private int checkTag=3;//选择标识
	/**
	 * One dialog shared by uploads, submission and the manufacturer detail fetch. Each caller sets
	 * its own message before show() and cancels it in its callbacks.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Label views of panels 1 and 2. bindSPType and myTypeDialogListener mark them with the
	 * required star.
	 */
	TextView zjh_tv1;
	TextView yxq_tv1;
	TextView zjh_tv2;
	TextView yxq_tv2;

	/**
	 * Read from the "id" intent extra; it is null when the extra is absent.
	 */
	private String id="";
	private Intent intent;
	/**
	 * The receiver is registered before initView so a scan result can arrive as soon as the screen
	 * exists; onDestroy unregisters it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initView, because view injection looks the ids up in this layout.
		this.setContentView(R.layout.food_cy_spyl_record);
		//注册广播
		codeIF();

		initView();
	}

	private void initView(){
		// Must be the first step, since every following line dereferences injected fields.
		x.view().inject(this);
		setProgressDialog();
		intent=getIntent();
		id=intent.getStringExtra("id");
		ccwb_common_title_bar_tv_title.setText("原材料备案");
		//获取系统日期
		mNowDay= TimeTools.getSystemDateTime("yyyy-MM-dd");
		// The unit builder is created here; the food-category builder is created here but gets its
		// items only on click.
		spTypeDialog=new AlertDialog.Builder(this);
		spUnitDialog=new AlertDialog.Builder(this);
		Calendar calendar=Calendar.getInstance();

		// Bounds are set with dateRange, and the picker opens on the current time from the
		// Calendar above.
		datePickerDialog=new DatePickerDialog(this);
		datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
		datePickerDialog.date(calendar.getTimeInMillis());
		// The neutral button acts as confirm and the negative one as cancel; their click listeners
		// are attached a few lines below.
		datePickerDialog.neutralAction("确定");
		datePickerDialog.negativeAction("取消");
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLayoutManager(manager);
		//设置下拉刷新可用
		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		app_common_refresh.setKeepHeaderWhenRefresh(true);
		// The scroll listener triggers paging of the manufacturer list when the user reaches the
		// bottom while scrolling down.
		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);
		datePickerDialog.negativeActionClickListener(dateCloseClickListener);
		datePickerDialog.neutralActionClickListener(dateSelectClickListener);
		food_sc_scs_record_btn_add.setOnClickListener(addClickListener);

		// Guarded because this view is bound through a different R class and may be missing from
		// this layout.
		if (food_img_icon_search!=null) {
            food_img_icon_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					setOnRefresh();
                }
            });
		}

		//查询按钮点击事件
        food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
        // Starts the camera scanner; the decoded barcode comes back through CodeReceiver rather
        // than onActivityResult.
        iv_qr_code.setOnClickListener(showQRClickListener);
		//计量单位
		food_sc_scs_record_edt_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is built on each click from spUnitEntity. The early return keeps the
				// field inert until getUnitData has filled it.
				if (spUnitEntity==null||spUnitEntity.getData()==null) {
					return;
				}
				// The display name goes into the text and the dictionary value into the tag.
				// addData submits the tag as "unit", so the text alone is never sent.
				String[] type=new String[spUnitEntity.getData().size()];
				for (int i=0;i<spUnitEntity.getData().size();i++) {
					type[i]=spUnitEntity.getData().get(i).getDname();
				}
				// unitSelePostion preselects the last choice. setSingleChoiceItems on the reused
				// builder replaces the items from earlier clicks.
				spUnitDialog.setSingleChoiceItems(type, unitSelePostion, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(which).getDname());
						food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(which).getDvalue());
						unitSelePostion=which;
						dialog.cancel();
					}
				});
				if (spUnitDialog!=null) {
					spUnitDialog.show();
				}
			}
		});

		food_sc_sp_record_tv_type.setOnClickListener(showSPTypeClickListener);
		food_sc_sp_record_tv_type_2.setOnClickListener(showSPSMTypeClickListener);

		// The list overlay opens only through the production-enterprise field, whose click
		// listener bindSCSListView attaches after the first successful list load.
		food_sc_sp_record_layout_list.setVisibility(View.GONE);

		// Must run before any dictionary callback, because bindSPType adds picView1 and picView2
		// and writes their title views.
		createPicView();

		//获取食品类型
		getSPTyleData();
		//获取计量单位
		getUnitData();
		//企业列表
		getSCSListData();

		// 设置星星
		StringTool.updateLabelTextView(CY_SPYLRecordActivity.this, new int[]{
                R.id.ycl_txm_tv,
                R.id.ycl_yllx_tv,
                R.id.ycl_ylmc_tv,
                R.id.ycl_gg_tv,
                R.id.ycl_dw_tv,
                R.id.ycl_bzq_tv,
                R.id.ycl_scqy_tv});
		// Extra controls and dictionaries exist only when SystemConfig.EVN is 6. The same check
		// gates extra validation and parameters in addData and the automatic query in
		// CodeReceiver.
		if (SystemConfig.EVN==6) {

		    //查询按钮点击事件
			tv_btn_check.setVisibility(View.VISIBLE);
			// Reads the barcode field food_sc_sp_record_tv_bar, not the search field
			// food_sc_scs_record_edt_code.
			tv_btn_check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

                    getSPDetailData(food_sc_sp_record_tv_bar.getText().toString());
				}
			});
			food_sc_sp_bhsqc_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Ticking the box turns tv_btn_check into the no-barcode request and hides the
					// scan icon. Unticking makes it a barcode query again, reading the bar field
					// as at setup.
					if (isChecked) {
						food_sc_shangp_record_layout.setVisibility(View.VISIBLE);
						lt_sp_shangplx_layout_2.setVisibility(View.VISIBLE);
                        iv_qr_code.setVisibility(View.GONE);
                        tv_btn_check.setText("无码申请");
                        //无码申请
                        tv_btn_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                getNoBarcode();
                            }
                        });
					}else {
						food_sc_shangp_record_layout.setVisibility(View.GONE);
						lt_sp_shangplx_layout_2.setVisibility(View.GONE);
                        iv_qr_code.setVisibility(View.VISIBLE);
                        tv_btn_check.setText("查询");
                        //查询按钮点击事件
                        tv_btn_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getSPDetailData(food_sc_sp_record_tv_bar.getText().toString());
                            }
                        });
					}
				}
			});
			// An empty dvalue selects the first-level branch in getShangPType's callback, which
			// builds shangpTypeDialog through bindFirstSPType.
			getShangPType("product_type","");
			food_sc_shangp_record_tv_type.setOnClickListener(showShangPTypeClickListener);
			food_sc_shangp_record_tv_type_2.setOnClickListener(showShangPXTypeClickListener);
		}
	}

	/**
	 * Binds the manufacturer list after a refresh. A new adapter is created only when the first
	 * page has entries; on an empty page any earlier adapter stays in place. The close and open
	 * listeners are attached here, so the enterprise field opens the list only after a load
	 * succeeds.
	 */
	private void bindSCSListView(){
		if (SCSListEntity!=null) {

			if (SCSListEntity.getListObject().size()>0) {
				// The adapter receives the same list object that addListData later appends to, so
				// notifyDataSetChanged there shows the new rows.
				adapter = new SC_SP_SCSListAdapter(this,CY_SPYLRecordActivity.this,
						SCSListEntity.getListObject(),recyclerItemClickImp);
				app_common_list.setAdapter(adapter);
			}
			common_layout_failure.setVisibility(View.GONE);

			food_sc_sp_record_img_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					food_sc_sp_record_layout_list.setVisibility(View.GONE);
				}
			});

			food_sc_scs_record_edt_9.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					food_sc_sp_record_layout_list.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	//计量单位
	private void bindUnitView() {
		// Preselects the first unit. An empty list makes get(0) throw, and getUnitData's try logs
		// it, leaving the field and its tag unset.
		food_sc_scs_record_edt_3.setText(spUnitEntity.getData().get(0).getDname());
		food_sc_scs_record_edt_3.setTag(spUnitEntity.getData().get(0).getDvalue());
	}

	/**
	 * Runs after the food-category dictionary arrives. It selects the first category by default,
	 * asks for its subcategories when EVN is 6, and shows certificate panels 1 and 2 with
	 * required-star titles, whatever the first category's name.
	 */
	private void bindSPType(){

		String dValue=spTypeEntity.getListObject().get(0).getDvalue();
		food_sc_sp_record_tv_type.setText(spTypeEntity.getListObject().get(0).getDname());
		food_sc_sp_record_tv_type.setTag(dValue);

		if (SystemConfig.EVN==6) {

		    getShangPType("RE_SPFW",dValue);
		}

		food_sc_sp_select_layout_1.setVisibility(View.VISIBLE);
		// addView would throw if a panel already had a parent. This is safe because only initView
		// requests the categories, and later re-adds in myTypeDialogListener follow
		// removeAllViews.
		food_sc_sp_select_layout_2.addView(picView1);
		food_sc_sp_select_layout_2.addView(picView2);

		food_sc_common_pic_upload_layout_title_1.setText(StringTool.updateMustFillText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1)+getResources().getString(R.string.edittext_must_fill_star)));
		food_sc_common_pic_upload_layout_title_2.setText(StringTool.updateMustFillText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2)+getResources().getString(R.string.edittext_must_fill_star)));

		// 设置星星
		StringTool.updateLabelTextView(CY_SPYLRecordActivity.this,
				zjh_tv1,
				yxq_tv1,
				zjh_tv2,
				yxq_tv2
		);
	}

	//添加view
	private void createPicView(){

		// The same layout is inflated four times. Each panel's children share ids, so every lookup
		// below goes through its own picViewN rather than the activity.
		picView1=getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
		picView2=getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
		picView3=getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
		picView4=getLayoutInflater().inflate(R.layout.food_lt_common_pic_upload, null);
		food_sc_scs_sp_licno_1=(EditText)picView1.findViewById(R.id.food_sc_scs_record_edt_cardid);
		food_sc_scs_sp_licno_2=(EditText)picView2.findViewById(R.id.food_sc_scs_record_edt_cardid);
		food_sc_scs_sp_licno_3=(EditText)picView3.findViewById(R.id.food_sc_scs_record_edt_cardid);
		food_sc_scs_sp_licno_4=(EditText)picView4.findViewById(R.id.food_sc_scs_record_edt_cardid);

		food_sc_scs_sp_img_pic_1=(ImageView)picView1.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
		food_sc_scs_sp_img_pic_2=(ImageView)picView2.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
		food_sc_scs_sp_img_pic_3=(ImageView)picView3.findViewById(R.id.food_sc_common_pic_upload_img_picchose);
		food_sc_scs_sp_img_pic_4=(ImageView)picView4.findViewById(R.id.food_sc_common_pic_upload_img_picchose);

		food_sc_scs_sp_tv_time_1=(TextView)picView1.findViewById(R.id.food_sc_scs_record_edt_time);
		food_sc_scs_sp_tv_time_2=(TextView)picView2.findViewById(R.id.food_sc_scs_record_edt_time);
		food_sc_scs_sp_tv_time_3=(TextView)picView3.findViewById(R.id.food_sc_scs_record_edt_time);
		food_sc_scs_sp_tv_time_4=(TextView)picView4.findViewById(R.id.food_sc_scs_record_edt_time);

		food_sc_common_pic_upload_layout_title_1=(TextView)picView1.findViewById(R.id.food_sc_common_pic_upload_layout_title);
		food_sc_common_pic_upload_layout_title_2=(TextView)picView2.findViewById(R.id.food_sc_common_pic_upload_layout_title);
		food_sc_common_pic_upload_layout_title_3=(TextView)picView3.findViewById(R.id.food_sc_common_pic_upload_layout_title);
		food_sc_common_pic_upload_layout_title_4=(TextView)picView4.findViewById(R.id.food_sc_common_pic_upload_layout_title);

		//时间点击事件赋值
		food_sc_scs_sp_tv_time_1.setTag("1");
		food_sc_scs_sp_tv_time_2.setTag("2");
		food_sc_scs_sp_tv_time_3.setTag("3");
		food_sc_scs_sp_tv_time_4.setTag("4");

		food_sc_scs_sp_tv_time_1.setOnClickListener(showTimeClickListener);
		food_sc_scs_sp_tv_time_2.setOnClickListener(showTimeClickListener);
		food_sc_scs_sp_tv_time_3.setOnClickListener(showTimeClickListener);
		food_sc_scs_sp_tv_time_4.setOnClickListener(showTimeClickListener);

		//添加图片点击事件
		food_sc_scs_sp_img_pic_1.setTag("1");
		food_sc_scs_sp_img_pic_2.setTag("2");
		food_sc_scs_sp_img_pic_3.setTag("3");
		food_sc_scs_sp_img_pic_4.setTag("4");

		food_sc_common_pic_upload_layout_title_1.setEnabled(false);
		food_sc_common_pic_upload_layout_title_2.setEnabled(false);
		food_sc_common_pic_upload_layout_title_3.setEnabled(false);
		food_sc_common_pic_upload_layout_title_4.setEnabled(false);

		food_sc_scs_sp_img_pic_1.setOnClickListener(choserImgClickListener);
		food_sc_scs_sp_img_pic_2.setOnClickListener(choserImgClickListener);
		food_sc_scs_sp_img_pic_3.setOnClickListener(choserImgClickListener);
		food_sc_scs_sp_img_pic_4.setOnClickListener(choserImgClickListener);

		// Label views exist only for panels 1 and 2, the two panels ever shown, which get the
		// required star.
		zjh_tv1 = (TextView)picView1.findViewById(R.id.zjh_tv);
		yxq_tv1 = (TextView)picView1.findViewById(R.id.yxq_tv);
		zjh_tv2 = (TextView)picView2.findViewById(R.id.zjh_tv);
		yxq_tv2 = (TextView)picView2.findViewById(R.id.yxq_tv);

	}

	//选择图片
	private void choseItemsByPic(){
		showImage();

	}
	/**
	 * Opens the image selector with the camera option and select mode 0. Request code 200 is the
	 * one onActivityResult checks.
	 */
	private void showImage() {


		Intent intent = new Intent(this, MultiImageSelector7Activity.class);

		/**
		 * 是否显示相机
		 */
		intent.putExtra("show_camera", true);

		/**
		 * 图片选择模式
		 */
		intent.putExtra("select_count_mode", 0);

		startActivityForResult(intent, 200);
	}

	/**
	 * Cancelable, so the user can dismiss it with back while a request is still running; the
	 * request itself keeps going.
	 */
	private void setProgressDialog(){
		progressDialog=new ProgressDialog(this);
		progressDialog.setTitle("系统提示");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据加载中....");
		progressDialog.setCancelable(true);
	}

	//上传图片
	private void uploadPic(final int type,String path){

		String url=SystemConfig.URL.webuploader;
		LogUtil.e("url", url);

		// The shared progress dialog gets an upload message here; each callback below cancels it.
		progressDialog.setMessage("正在上传图片，请稍候");
		progressDialog.show();
		RequestParams params=new RequestParams(url);
		params.setMultipart(true);
		params.addBodyParameter("file_upload", new File(path));
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException arg0) {
				;
			}

			@Override
			public void onError(Throwable ex, boolean arg1) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(
						getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
				progressDialog.cancel();
			}

			@Override
			public void onFinished() {
				;
			}

			@Override
			public void onSuccess(String json) {
				LogUtil.e("json", json);
				progressDialog.cancel();
				try{

					// Only the msg field of the response is used, as the stored server path.
					ImageUploadEntity imageUploadEntity=JSONHelper.getObject(json, ImageUploadEntity.class);
					if (imageUploadEntity!=null && imageUploadEntity.getMsg()!=null) {
						if (type==1) {
							picPath1=imageUploadEntity.getMsg();
						}else if(type==2){
							picPath2=imageUploadEntity.getMsg();
						}else if(type==3){
							picPath3=imageUploadEntity.getMsg();
						}else {
							picPath4=imageUploadEntity.getMsg();
						}
					}else {
						if (type==1) {
							picPath1="";
						}else if(type==2){
							picPath2="";
						}else if(type==3){
							picPath3="";
						}else {
							picPath4="";
						}
						Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
					}
				}catch(Exception e){
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}

			}
		});
	}

	//刷新视图
	private void addPicView(String path){
		if (choseTag==1) {

			x.image().bind(food_sc_scs_sp_img_pic_1, new File(path).toURI().toString());
			uploadPic(1,path);
		}else if(choseTag==2){
			x.image().bind(food_sc_scs_sp_img_pic_2, new File(path).toURI().toString());
			uploadPic(2,path);
		}else if(choseTag==3){
			x.image().bind(food_sc_scs_sp_img_pic_3, new File(path).toURI().toString());
			uploadPic(3,path);
		}else{
			x.image().bind(food_sc_scs_sp_img_pic_4, new File(path).toURI().toString());
			uploadPic(4,path);
		}
	}

	/**
	 * Handles only request 200 with RESULT_OK. Each picked image is shrunk with getSmallBitmap to
	 * the 480x800 bounds, saved under FILERESOURCES and then bound and uploaded. With several
	 * images all go to one slot, and whichever upload answers last sets the path.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 图片选择
		if (requestCode == 200 && resultCode ==RESULT_OK) {
			// "select_result" holds the local paths returned by the selector.
			List<String> path = data.getStringArrayListExtra("select_result");

			// 对选择的图片进行处理
			List<String> small = new ArrayList<String>();
			for (int i = 0; i < path.size(); i++) {
				//图片存放路径
				String strImgPath= SystemConfig.AndroidConfig.FILERESOURCES;

				//用时间生成文件名
				String fileName=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+i+".jpg";

				int width =480;
				int height =800;
				Bitmap photo= ImageUtil.getSmallBitmap(path.get(i), width,height);
				ImageUtil.savaImage(this, photo,strImgPath + fileName);

				small.add(strImgPath + fileName);
			}
			if (small.size() > 0) {
				for (int i = 0; i < small.size(); i++) {
					addPicView(small.get(i));
				}
			}
		}
	}

	//通过广播获取条形码
	private CodeReceiver codeReceiver;
	/**
	 * Takes scan results sent as a broadcast with the action below. The "result" extra is written
	 * to the barcode field, and when EVN is 6 the product lookup starts at once.
	 */
	private class CodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());

			// Only this one action is registered in codeIF, so the check matches every delivery
			// here.
			if(intent.getAction().equals("cn.mellavan.scbiz.qrcode.cy_spyl")){
				String code = intent.getStringExtra("result");
				food_sc_sp_record_tv_bar.setText(code);
				if (SystemConfig.EVN==6) {

					getSPDetailData(code);

                }
			}
		}
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy, so a result is accepted only while
	 * this screen exists.
	 */
	private void codeIF(){

		codeReceiver=new CodeReceiver();
		IntentFilter filter=new IntentFilter(); //创建过滤对象
		filter.addAction("cn.mellavan.scbiz.qrcode.cy_spyl");
		registerReceiver(codeReceiver, filter); //注册Broadcast Receiver
	}

	//添加数据
	private void addData(String licno1, String tvTime1, String licno2, String tvTime2){
		if (SystemConfig.EVN==6) {

		    // A category whose name contains this text must have a subcategory chosen before
		    // submission.
		    if (food_sc_sp_record_tv_type.getText().toString().contains("进口预包装")) {
                if (food_sc_sp_record_tv_type_2.getText().toString().length()==0) {

                    Toast.makeText(CY_SPYLRecordActivity.this, "请选择原料类型小类", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // When the checkbox is ticked, both product-type levels must be chosen.
            if (food_sc_sp_bhsqc_type.isChecked()) {

                if (food_sc_shangp_record_tv_type.getText().toString().length()==0) {

                    Toast.makeText(CY_SPYLRecordActivity.this, "请选择水产、禽、畜三类", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (food_sc_shangp_record_tv_type_2.getText().toString().length()==0) {

                    Toast.makeText(CY_SPYLRecordActivity.this, "请选择水产、禽、畜三类子类", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        }

		String url=SystemConfig.URL.CY_SPYL_ADD;
		RequestParams params=new RequestParams(url);
		// Credentials are read from shared preferences on every request; this one sends them in
		// the body.
		params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("mdsename", food_sc_scs_record_edt_1.getText().toString());
		params.addBodyParameter("barcode", food_sc_sp_record_tv_bar.getText().toString());
		// The three tag reads share one try. A null category tag throws at the first line, so
		// spfwdl, typespf and unit are all left out, while a null unit tag drops only unit.
		try{

		    params.addBodyParameter("spfwdl", food_sc_sp_record_tv_type.getTag().toString());
			params.addBodyParameter("typespf", food_sc_scs_record_edt_2.getText().toString());
			params.addBodyParameter("unit", food_sc_scs_record_edt_3.getTag().toString());

		}catch(Exception e){
			e.printStackTrace();
		}
        if (SystemConfig.EVN==6) {

			// spfwdl is added again outside the try. A missing subcategory tag falls back to an
			// empty string.
			params.addBodyParameter("spfwdl", food_sc_sp_record_tv_type.getTag().toString());
            if (food_sc_sp_record_tv_type_2.getTag()!=null) {
				params.addBodyParameter("spfwzl", food_sc_sp_record_tv_type_2.getTag().toString());
            }else{
				params.addBodyParameter("spfwzl", "");

            }

			// ncovtype is 1 with both product-type tags, or 0 with two empty strings. A tag
			// cleared to "" by bindFirstSPType is sent as an empty value.
			if (food_sc_sp_bhsqc_type.isChecked()) {
				params.addBodyParameter("ncovtype", "1");
				if (food_sc_shangp_record_tv_type.getTag()!=null) {
					params.addBodyParameter("ncovdl", food_sc_shangp_record_tv_type.getTag().toString());
				}else{
					params.addBodyParameter("ncovdl", "");
				}
				if (food_sc_shangp_record_tv_type_2.getTag()!=null) {
					params.addBodyParameter("ncovzl", food_sc_shangp_record_tv_type_2.getTag().toString());
				}else{
					params.addBodyParameter("ncovzl", "");
				}
			}else{
				params.addBodyParameter("ncovtype", "0");
				params.addBodyParameter("ncovdl", "");
                params.addBodyParameter("ncovzl", "");

			}

		}

		params.addBodyParameter("savedate", food_sc_scs_record_edt_4.getText().toString());
		params.addBodyParameter("brand",  food_sc_scs_record_edt_5.getText().toString());
		params.addBodyParameter("proadd", food_sc_scs_record_edt_10.getText().toString());
		// proenter comes before regno in the try, so a null tag on the enterprise field drops only
		// regno.
		try{


			params.addBodyParameter("proenter", food_sc_scs_record_edt_9.getText().toString());
			params.addBodyParameter("regno", food_sc_scs_record_edt_9.getTag().toString());
		}catch(Exception e){
			e.printStackTrace();
		}
		params.addBodyParameter("buslicno", licno1);
		params.addBodyParameter("buslicexpiry", tvTime1);
		params.addBodyParameter("buspicpath", picPath1);

		params.addBodyParameter("liclicno", licno2);
		params.addBodyParameter("liclicexpiry", tvTime2);
		params.addBodyParameter("licpicpath", picPath2);

		// Panels 3 and 4 are never added to the screen, so their licence number and expiry are
		// read straight from the inflated views.
		params.addBodyParameter("ogclicno", ((EditText)picView3.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
		params.addBodyParameter("ogclicexpiry", food_sc_scs_sp_tv_time_3.getText().toString());
		params.addBodyParameter("ogcpicpath", picPath3);

		params.addBodyParameter("geolicno", ((EditText)picView4.findViewById(R.id.food_sc_scs_record_edt_cardid)).getText().toString());
		params.addBodyParameter("geolicexpiry", food_sc_scs_sp_tv_time_4.getText().toString());
		params.addBodyParameter("geopicpath", picPath4);

		LogUtil.e("url", url);
		LogUtil.e("param", params.toString());
		progressDialog.setMessage("正在提交数据，请稍候");
		progressDialog.show();
		// isTerminalExistFlag decides the outcome. If true, the server message is toasted and the
		// screen closes; otherwise only the message is shown and the form stays filled for another
		// try.
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException arg0) {
				;
			}

			@Override
			public void onError(Throwable ex, boolean arg1) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(
						getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
				progressDialog.cancel();
			}

			@Override
			public void onFinished() {
				;
			}

			@Override
			public void onSuccess(String json) {
				LogUtil.e("json", json);
				progressDialog.cancel();
				try{

					BaseEntity baseEntity=JSONHelper.getObject(json, BaseEntity.class);
					if (baseEntity.isTerminalExistFlag()) {
						Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
						finish();
					}else{
						Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
					}
				}catch(Exception e){
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}

			}
		});
	}

	//食品分类
	private int selePostion = 0;
	/**
	 * Applies a food-category choice. The text shows the name and the tag holds the dictionary
	 * value read by addData and addClickListener. Certificate panels are rebuilt: none for names
	 * containing either of two texts, panels 1 and 2 for every other name. picPath values and
	 * panel contents are kept even when the panels disappear.
	 */
	private DialogInterface.OnClickListener myTypeDialogListener= new DialogInterface.OnClickListener(){

		@Override
		public void onClick(DialogInterface dialog, int which) {

			String dValue = spTypeEntity.getListObject().get(which).getDvalue();
			food_sc_sp_record_tv_type.setText(spTypeEntity.getListObject().get(which).getDname());
			food_sc_sp_record_tv_type.setTag(dValue);
            // Clearing first is needed, because addView throws if picView1 or picView2 still has
            // this container as parent.
            food_sc_sp_select_layout_2.removeAllViews();

            if (spTypeEntity.getListObject().get(which).getDname().contains("食用农产品")) {

                food_sc_sp_select_layout_2.removeAllViews();
            }else if(spTypeEntity.getListObject().get(which).getDname().contains("其他食品")){
                food_sc_sp_select_layout_2.removeAllViews();

            }else{
                food_sc_sp_select_layout_2.addView(picView1);
                food_sc_sp_select_layout_2.addView(picView2);

                food_sc_common_pic_upload_layout_title_1.setText(StringTool.updateMustFillText(getResources().getString(R.string.foot_sc_sp_record_title_layout_1)+getResources().getString(R.string.edittext_must_fill_star)));
                food_sc_common_pic_upload_layout_title_2.setText(StringTool.updateMustFillText(getResources().getString(R.string.foot_sc_sp_record_title_layout_2)+getResources().getString(R.string.edittext_must_fill_star)));
                // 设置星星
                StringTool.updateLabelTextView(CY_SPYLRecordActivity.this,
                        zjh_tv1,
                        yxq_tv1,
                        zjh_tv2,
                        yxq_tv2);
            }

			selePostion = which;
			dialog.cancel();

			// 小类
			if (SystemConfig.EVN==6) {

			    // Loads the subcategories of the new category. getShangPType's RE_SPFW branch then
			    // shows or hides the subcategory row.
			    getShangPType("RE_SPFW",dValue);
			}

		}
	};

	//食品小分类
	private int seleSmPostion = 0;
	/**
	 * Applies a subcategory choice. Only the exact pair of category tag and subcategory value
	 * shown below reveals the checkbox row. Any other choice unticks the box, which fires its
	 * listener when EVN is 6 and puts the button back in query mode, and hides the row.
	 */
	private DialogInterface.OnClickListener mySmTypeDialogListener= new DialogInterface.OnClickListener(){

		@Override
		public void onClick(DialogInterface dialog, int which) {


			String dName = spTypeSmallEntity.getData().get(which).getDname();
			food_sc_sp_record_tv_type_2.setText(dName);
			food_sc_sp_record_tv_type_2.setTag(spTypeSmallEntity.getData().get(which).getDvalue());
			seleSmPostion = which;

            if (food_sc_sp_record_tv_type.getTag().equals("7000000")
                    && spTypeSmallEntity.getData().get(which).getDvalue().equals("7000001")) {

                lt_sp_bhsc_layout.setVisibility(View.VISIBLE);
            }else{
                // setChecked(false) calls the change listener only if the box was ticked, so an
                // unticked box stays quiet.
                food_sc_sp_bhsqc_type.setChecked(false);
                lt_sp_bhsc_layout.setVisibility(View.GONE);
            }

			dialog.cancel();

		}
	};

	//计量单位
	private int unitSelePostion = 0;


	//取消监听器
	private View.OnClickListener dateCloseClickListener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			datePickerDialog.dismiss();
		}
	};
	//日期选择监听器
	private View.OnClickListener dateSelectClickListener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
			String time=datePickerDialog.getFormattedDate(simpleDateFormat);

			long diffDay = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
			if(diffDay<0){
				Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期", Toast.LENGTH_SHORT)
						.show();
			}else{
				if (choseTag==1) {
					food_sc_scs_sp_tv_time_1.setText(time);
				}else if (choseTag==2) {
					food_sc_scs_sp_tv_time_2.setText(time);
				}else if (choseTag==3) {
					food_sc_scs_sp_tv_time_3.setText(time);
				}else {
					food_sc_scs_sp_tv_time_4.setText(time);
				}
				datePickerDialog.dismiss();
			}
		}
	};

	//显示食品分类
	private View.OnClickListener showSPTypeClickListener= new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (spTypeEntity==null) {
				return;
			}
			String[] spClass = new String[spTypeEntity.getListObject().size()];
			for (int i = 0; i < spTypeEntity.getListObject().size(); i++) {
				spClass[i] = spTypeEntity.getListObject().get(i).getDname();
			}
			spTypeDialog.setSingleChoiceItems(spClass, selePostion,
					myTypeDialogListener);
			if (spTypeDialog != null) {
				spTypeDialog.show();
			}

		}
	};

	//食品小分类
	private View.OnClickListener showSPSMTypeClickListener= new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			String[] spClass = new String[spTypeSmallEntity.getData().size()];
			for (int i = 0; i < spTypeSmallEntity.getData().size(); i++) {
				spClass[i] = spTypeSmallEntity.getData().get(i).getDname();
			}
			spsmTypeDialog.setSingleChoiceItems(spClass, seleSmPostion,
					mySmTypeDialogListener);
			if (spsmTypeDialog != null) {
				spsmTypeDialog.show();
			}

		}
	};

	//点击日期显示日历
	private View.OnClickListener showTimeClickListener= new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int tag=Integer.parseInt(v.getTag().toString());
			choseTag=tag;
			datePickerDialog.show();
		}
	};

	//点击商品大类选择
	private View.OnClickListener showShangPTypeClickListener= new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (shangpTypeDialog!=null) {
				shangpTypeDialog.show();
			}
		}
	};

	//点击商品小类选择
	private View.OnClickListener showShangPXTypeClickListener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (shangpXTypeDialog!=null) {
				shangpXTypeDialog.show();
			}
		}
	};

	//添加
	private View.OnClickListener addClickListener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {

            // Only these fields are checked here; the unit, brand and address go out unchecked in
            // addData.
            String v1=food_sc_scs_record_edt_1.getText().toString();
            String v2=food_sc_scs_record_edt_2.getText().toString();
            String v4=food_sc_scs_record_edt_4.getText().toString();
            String v9=food_sc_scs_record_edt_9.getText().toString();

            String v11=food_sc_scs_sp_licno_1.getText().toString();
            String v12=food_sc_scs_sp_tv_time_1.getText().toString();
            String v13=food_sc_scs_sp_licno_2.getText().toString();
            String v14=food_sc_scs_sp_tv_time_2.getText().toString();


			//判断输入
            if (food_sc_sp_record_tv_bar.getText().toString().length()==0) {
                Toast.makeText(CY_SPYLRecordActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();

            }else if (StringTool.isEmpty(v1)) {
				Toast.makeText(CY_SPYLRecordActivity.this, "请输入原料名称", Toast.LENGTH_SHORT).show();
			}else if (StringTool.isEmpty(v2)) {
				Toast.makeText(CY_SPYLRecordActivity.this, "请输入规格", Toast.LENGTH_SHORT).show();
			}else if(StringTool.isEmpty(v4)){
				Toast.makeText(CY_SPYLRecordActivity.this, "请输入保质期", Toast.LENGTH_SHORT).show();
			}else if(StringTool.isEmpty(v9)){
				Toast.makeText(CY_SPYLRecordActivity.this, "请选择生产企业", Toast.LENGTH_SHORT).show();
			}else if (!food_sc_sp_record_tv_type.getTag().equals("5000000")&&!food_sc_sp_record_tv_type.getTag().equals("6000000")) {
                if (StringTool.isEmpty(v11)  || StringTool.isEmpty(v13) ) {
					Toast.makeText(CY_SPYLRecordActivity.this, "请输入证照号", Toast.LENGTH_SHORT).show();
				}else if (StringTool.isEmpty(v12) || StringTool.isEmpty(v14)) {
					Toast.makeText(CY_SPYLRecordActivity.this, "请选择有效日期", Toast.LENGTH_SHORT).show();
				}else{

					//添加数据
					addData(v11, v12, v13, v14);
				}
			}else{
				if (StringTool.isEmpty(v12) || StringTool.isEmpty(v14)) {
					Toast.makeText(CY_SPYLRecordActivity.this, "请选择有效日期", Toast.LENGTH_SHORT).show();
				}else{

					//添加数据
					addData(v11, v12, v13, v14);
				}
			}


		}
	};

	//选择图片并上传
	private View.OnClickListener choserImgClickListener= new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int tag=Integer.parseInt(v.getTag().toString());
			choseTag=tag;
			choseItemsByPic();
		}
	};

	//搜索条件的输入
	View.OnKeyListener searchKeyListener=new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {

				if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
					Toast.makeText(CY_SPYLRecordActivity.this,
							"关键字必须大于2个字", Toast.LENGTH_LONG)
							.show();
				} else {
					InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

				}

			}
			return false;
		}
	};

    //调用扫描界面
    private View.OnClickListener showQRClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The CAMERA permission is requested through the base activity's checkpressmision.
            // Denial does nothing, and on grant the scanner opens with "from" set to "CY_SPYL".
            checkpressmision(new String[]{ Manifest.permission.CAMERA},new PermissionListener() {
                @Override
                public void onGranted() {

                    Intent intent=new Intent(CY_SPYLRecordActivity.this,CaptureActivity.class);
                    intent.putExtra("from", "CY_SPYL");
                    startActivity(intent);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }
            });

        }
    };


	//--------------------------------------------------企业列表------------------------//
	private SC_SCSListEntity SCSListEntity;
	private SC_SP_SCSListAdapter adapter;
	/**
	 * Guards paging: it is set before onLoadMore and cleared in addListData's callbacks, so a
	 * second bottom-scroll cannot start a parallel page request.
	 */
	private boolean isLoadMore=false;
	/**
	 * Both handlers are created during construction on the main thread, so the reload they trigger
	 * and its view updates run on that thread.
	 */
	private Handler handlerRefresh=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					//加载数据
					getSCSListData();
					break;
			}
		}
	};
	private Handler handlerLoadMore=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					//加载数据
					addListData();
					break;
			}
		}
	};
	//列表监听器
	private RecyclerView.OnScrollListener onScrollListener=new RecyclerView.OnScrollListener() {

		// Remembers whether the last scroll moved down, so reaching the bottom by scrolling up
		// does not load more.
		boolean isSlidingToLast = false;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			LinearLayoutManager manager=(LinearLayoutManager) recyclerView.getLayoutManager();
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// 获取最后一个完全显示的ItemPosition
				int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				int totalItemCount = manager.getItemCount();

				// 判断是否滚动到底部，并且是向下滚动
				if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
					LogUtil.e("加载更多","加载更多");
					if (isLoadMore==false) {
						isLoadMore=true;
						//加载更多功能的代码
						onLoadMore();
					}
				}
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (dy > 0) {
				// 大于0表示，正在向下滚动
				isSlidingToLast = true;
			} else {
				// 小于等于0 表示停止或向上滚动
				isSlidingToLast = false;
			}
		}
	};
	/**
	 * Pull-down is allowed only when the list's content is at its top, as judged by
	 * PtrDefaultHandler.
	 */
	private PtrHandler ptrHandler=new PtrHandler() {
		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
										 View header) {
			return PtrDefaultHandler.checkContentCanBePulledDown(frame,
					content, header);
		}
		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			setOnRefresh();
		}
	};

	private View.OnClickListener failureClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			common_layout_failure.setVisibility(View.GONE);
			setOnRefresh();
		}
	};
	/**
	 * Posts a Runnable that sends message 1 to handlerRefresh after 100 ms, so the reload happens
	 * about that long after the trigger.
	 */
	public void setOnRefresh(){
		handlerRefresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				Message message=new Message();
				message.what=1;
				handlerRefresh.sendMessage(message);
			}
		},100);
	}
	/**
	 * Same delayed pattern as setOnRefresh, ending in addListData.
	 */
	public void onLoadMore(){
		handlerLoadMore.postDelayed(new Runnable(){
			@Override
			public void run() {
				Message message=new Message();
				message.what=1;
				handlerLoadMore.sendMessage(message);
			}
		},100);
	}
	/**
	 * Current page of the manufacturer list. getSCSListData resets it to 1, addListData raises it
	 * before requesting, and a failed request lowers it again.
	 */
	private int page=1;
	/**
	 * Loads the clicked manufacturer's detail by its id; the index points into SCSListEntity, the
	 * list the adapter shows.
	 */
	private RecyclerItemClickImp recyclerItemClickImp=new RecyclerItemClickImp() {
		@Override
		public void RecyclerItemOnClick(int index) {
			//获取数据
            getSCSData(""+SCSListEntity.getListObject().get(index).getId());
		}
	};


	//食品类型 (the same dictionaries CY_SPYLRecordUpdateActivity loads)
	private void getSPTyleData(){
		RequestParams params=new RequestParams(SystemConfig.URL.getSysDict);
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("dtype", "RE_SPFW");
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					spTypeEntity= JSONHelper.getObject(result, CY_SPTypeEntity.class);
					bindSPType();
				} catch (Exception e) {
					LogUtil.e("error", e.toString());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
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

	//计量单位
	private void getUnitData(){
		RequestParams params=new RequestParams(SystemConfig.URL.getDictInfo);
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("dtype", "SP_UNIT");
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					spUnitEntity= JSONHelper.getObject(result, C_SPUnitEntity.class);
					bindUnitView();
				} catch (Exception e) {
					LogUtil.e("error", e.toString());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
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

	//获取数据
	private void getSCSListData(){
		page=1;
		String url= SystemConfig.URL.CY_GetReManuftinfo;
		RequestParams params=new RequestParams(url);
		params.addBodyParameter("rows","10");
		params.addBodyParameter("page",""+page);
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

		LogUtil.e("param", params.toString());
		LogUtil.e("url",url);
		x.http().post(params, new Callback.CacheCallback<String>() {
			@Override
			public boolean onCache(String s) {
				// Returning false from onCache means cached data is not accepted, so the network
				// result drives onSuccess.
				return false;
			}

			@Override
			public void onCancelled(CancelledException arg0) {
			}
			@Override
			public void onError(Throwable ex, boolean arg1) {
				Toast.makeText(CY_SPYLRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				common_layout_failure.setVisibility(View.VISIBLE);
			}
			@Override
			public void onFinished() {
				app_common_refresh.refreshComplete();
			}

			@Override
			public void onSuccess(String json) {
				LogUtil.e("json",json);
				// Replaces the whole list. bindSCSListView then builds a fresh adapter for it.
				SCSListEntity=JSONHelper.getObject(json, SC_SCSListEntity.class);
				bindSCSListView();
			}
		});
	}

	//添加数据
	private void addListData(){
		page++;
		String url= SystemConfig.URL.CY_GetReManuftinfo;
		RequestParams params=new RequestParams(url);
		params.addBodyParameter("rows","10");
		params.addBodyParameter("page",""+page);
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));


		LogUtil.e("url",url);
		x.http().post(params, new Callback.CacheCallback<String>() {

			@Override
			public boolean onCache(String result) {
				if(SystemUtils.checkNet(CY_SPYLRecordActivity.this,
						CY_SPYLRecordActivity.this)){
					;
				}
				// The checkNet result has no effect; false is returned either way, so cached data
				// is not used.
				return false;
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				;
			}

			@Override
			public void onError(Throwable ex, boolean arg1) {
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(CY_SPYLRecordActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				isLoadMore=false;
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String json) {
				SC_SCSListEntity SCSList = JSONHelper.getObject(json, SC_SCSListEntity.class);
				try {

					if (SCSList.getListObject().size() > 0) {

						for (int i = 0; i < SCSList.getListObject().size(); i++) {
							// Appending in place keeps the adapter's list reference valid, since
							// the adapter holds this same list.
							SCSListEntity.getListObject().add(SCSList.getListObject().get(i));
						}

					}else{
						Toast.makeText(CY_SPYLRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(CY_SPYLRecordActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					page--;
				}
				adapter.notifyDataSetChanged();
				isLoadMore=false;
			}
		});
	}

	/**
	 * Fetches one manufacturer's detail and then fills the certificate panels through bindSCSView.
	 */
	private void getSCSData(String scsid){
		String url = SystemConfig.URL.CY_getReEnterlDetial;
		RequestParams params=new RequestParams(url);
		params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("id", scsid);
		LogUtil.e("params", params.toString());
		LogUtil.e("url", url);
		progressDialog.setMessage("正在获取详细信息，请稍候");
		progressDialog.show();
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException arg0) {
				;
			}

			@Override
			public void onError(Throwable ex, boolean arg1) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(
						getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
				progressDialog.cancel();
			}

			@Override
			public void onFinished() {
				;
			}

			@Override
			public void onSuccess(String json) {
				LogUtil.e("json", json);
				progressDialog.cancel();
				try{

					scsRecordEntity=JSONHelper.getObject(json, SC_SCSRecordEntity.class);
					bindSCSView();
				}catch(Exception e){
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}

			}
		});
	}

	/**
	 * Copies manufacturer certificates into the panels: lictype "1" fills panel 2 and "5" fills
	 * panel 1, while other types are ignored. The picPath stores the updatePicPath form, but the
	 * image is loaded from the raw path. Removing "00:00:00" from the expiry leaves the date
	 * followed by a space.
	 */
	private void bindSCSView(){
		//添加图片
		for (int i = 0; i < scsRecordEntity.getData().size(); i++) {

			if (scsRecordEntity.getData().get(i).getLictype().equals("1")) {
				picPath2=StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
				x.image().bind(food_sc_scs_sp_img_pic_2, scsRecordEntity.getData().get(i).getPicpath());
				food_sc_scs_sp_tv_time_2.setText(scsRecordEntity.getData().get(i).getLicexpiry().replace("00:00:00",""));
				((EditText)picView2.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());
			}else if (scsRecordEntity.getData().get(i).getLictype().equals("2")) {

			}else if (scsRecordEntity.getData().get(i).getLictype().equals("3")) {

			}else if (scsRecordEntity.getData().get(i).getLictype().equals("4")) {

			}else if (scsRecordEntity.getData().get(i).getLictype().equals("5")) {
				picPath1=StringTool.updatePicPath(scsRecordEntity.getData().get(i).getPicpath());
				x.image().bind(food_sc_scs_sp_img_pic_1, scsRecordEntity.getData().get(i).getPicpath());
				food_sc_scs_sp_tv_time_1.setText(scsRecordEntity.getData().get(i).getLicexpiry().replace("00:00:00",""));
				((EditText)picView1.findViewById(R.id.food_sc_scs_record_edt_cardid)).setText(scsRecordEntity.getData().get(i).getLicno());
			}else if (scsRecordEntity.getData().get(i).getLictype().equals("6")) {

			}else if (scsRecordEntity.getData().get(i).getLictype().equals("7")) {

			}
		}
	}

	/**
	 * unregisterReceiver throws when the receiver is not registered, so the call sits in a try.
	 */
	@Override
	public void onDestroy() {
		try{
			unregisterReceiver(codeReceiver);//取消注册
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Looks the product up by barcode. An empty barcode only shows a toast. On a positive flag
	 * with a non-null object, bindJson fills the form; otherwise the server message is shown.
	 */
	private void getSPDetailData(String barcode){

		if (StringUtils.isEmpty(barcode)) {
			Toast.makeText(this, "请输入条形码", Toast.LENGTH_SHORT).show();
		}else{
			hideSoftInput(this);
			String url=SystemConfig.URL.GetReFoodDataInfo;
			RequestParams params=new RequestParams(url);
			params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
			params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
			params.addBodyParameter("barcode", barcode);
			LogUtil.e("params", params.toString());
			x.http().post(params, new Callback.CommonCallback<String>() {

				@Override
				public void onCancelled(CancelledException arg0) {
					;
				}

				@Override
				public void onError(Throwable ex, boolean arg1) {
					LogUtil.e("HTTPERROR", ex.toString());
					Toast.makeText(
							getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onFinished() {
					;
				}

				@Override
				public void onSuccess(String json) {
					LogUtil.e("json", json);
					try{

						spInfoEntity=JSONHelper.getObject(json, SPInfoEntity.class);
						if (spInfoEntity.isTerminalExistFlag()) {
							if (spInfoEntity.getListObject()!=null) {
								bindJson();
							}else{
								Toast.makeText(getApplicationContext(), spInfoEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(getApplicationContext(), spInfoEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
						}
					}catch(Exception e){
						e.printStackTrace();
						LogUtil.e("error", e.toString());
					}

				}
			});
		}
	}

	//绑定JSON原有信息
	private void bindJson(){

		food_sc_scs_record_edt_1.setText(spInfoEntity.getListObject().getMdsename());
		food_sc_scs_record_edt_2.setText(spInfoEntity.getListObject().getTypespf());
		food_sc_scs_record_edt_9.setText(spInfoEntity.getListObject().getProenter());
	}

	/**
	 * 获取分类字典数据
     */
	private void getShangPType(String type,final String dvalue){
		String url=SystemConfig.URL.getShangpDictInfo;
		RequestParams params=new RequestParams(url);
		params.addHeader("Authorization",SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("dtype", type);
		if (!dvalue.equals("")) {
			params.addBodyParameter("dvalue", dvalue);
		}
		LogUtil.e("params", params.toString());
		LogUtil.e("url",url);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException arg0) {
				;
			}
			@Override
			public void onError(Throwable ex, boolean arg1) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String json) {
				LogUtil.e("json","获取原料类别"+dvalue);
				LogUtil.e("json","获取原料类别"+json);
				try{

					if (dvalue.equals("")) {
						if (type.equals("product_type")) {
							shangpTypeEntity= JSONHelper.getObject(json, LT_SPTypeEntity.class);
							bindFirstSPType();
						}
					}else {
						if (type.equals("RE_SPFW")) {
							spTypeSmallEntity=JSONHelper.getObject(json, LT_SPTypeEntity.class);
							// With no subcategories the row is hidden, the text cleared and the
							// checkbox row hidden and unticked. The subcategory tag keeps its
							// earlier value.
							if (spTypeSmallEntity!=null&&spTypeSmallEntity.getData()!=null) {
                                lt_sp_splx_layout_2.setVisibility(View.VISIBLE);
								bindShangPType();
							}else{
                                lt_sp_splx_layout_2.setVisibility(View.GONE);
								food_sc_sp_record_tv_type_2.setText("");

                                lt_sp_bhsc_layout.setVisibility(View.GONE);
                                food_sc_sp_bhsqc_type.setChecked(false);

							}
						}else{
							// Reached for non-empty dvalue requests from bindFirstSPType, which
							// always pass "product_type".
							shangpXTypeEntity=JSONHelper.getObject(json, LT_SPTypeEntity.class);
							if (shangpXTypeEntity!=null&&shangpXTypeEntity.getData()!=null) {
								bindSecondSPType();
							}
						}
					}

				}catch(Exception e){
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}
			}
		});
	}

	//绑定食品小分类
	private void bindShangPType(){
		String[] spClass=new String[spTypeSmallEntity.getData().size()];
		for (int i = 0; i < spTypeSmallEntity.getData().size(); i++) {
			spClass[i] = spTypeSmallEntity.getData().get(i).getDname();
		}
		spsmTypeDialog=new AlertDialog.Builder(this);
		spsmTypeDialog.setSingleChoiceItems(spClass, seleSmPostion,
				mySmTypeDialogListener);
	}

	//绑定第一级商品分类
	private void bindFirstSPType(){
		String[] spClass=new String[shangpTypeEntity.getData().size()];
        for (int i = 0; i < shangpTypeEntity.getData().size(); i++) {
            spClass[i] = shangpTypeEntity.getData().get(i).getDname();
        }

        shangpTypeDialog=new AlertDialog.Builder(this);
        shangpTypeDialog.setSingleChoiceItems(spClass, shangpTypePosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shangpTypePosition=which;
                food_sc_shangp_record_tv_type.setText(shangpTypeEntity.getData().get(which).getDname());
                food_sc_shangp_record_tv_type.setTag(shangpTypeEntity.getData().get(which).getDvalue());
                food_sc_shangp_record_tv_type_2.setText("");
                food_sc_shangp_record_tv_type_2.setTag("");

                //查询小类
                getShangPType("product_type",shangpTypeEntity.getData().get(which).getDvalue());
                dialog.cancel();
            }
        });
	}

	//绑定第二级商品分类
	private void bindSecondSPType(){
		String[] spClass=new String[shangpXTypeEntity.getData().size()];
		for (int i = 0; i < shangpXTypeEntity.getData().size(); i++) {
			spClass[i] = shangpXTypeEntity.getData().get(i).getDname();
		}
		shangpXTypeDialog=new AlertDialog.Builder(this);
		shangpXTypeDialog.setSingleChoiceItems(spClass, shangpXTypePosition, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				shangpXTypePosition=which;
				food_sc_shangp_record_tv_type_2.setText(shangpXTypeEntity.getData().get(which).getDname());
				food_sc_shangp_record_tv_type_2.setTag(shangpXTypeEntity.getData().get(which).getDvalue());
				dialog.cancel();
			}
		});
	}

	//无码申请
	private void getNoBarcode(){

		if (food_sc_shangp_record_tv_type.getText().length()==0) {
			showCustomDialog(CY_SPYLRecordActivity.this,"请选择水产、禽、畜类型！");
		}else {

			if (food_sc_shangp_record_tv_type_2.getText().length()==0) {
				showCustomDialog(CY_SPYLRecordActivity.this,"请选择水产、禽、畜子类类型！");
			}else {

				if (food_sc_sp_record_tv_bar.getText().length()==0) {
					showCustomDialog(CY_SPYLRecordActivity.this,"请输入三位数的自定义编码！");
				}else{

				    // Counts characters, not digits, so any three-character input passes this
				    // check.
				    if (food_sc_sp_record_tv_bar.getText().length()!=3) {
                        showCustomDialog(CY_SPYLRecordActivity.this,"请输入三位数的自定义编码！");
                    }else{

                        hideSoftInput(this);

                        String url=SystemConfig.URL.GET_NO_BARCODE;
                        RequestParams params=new RequestParams(url);
                        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                        params.addBodyParameter("spfwdl",food_sc_shangp_record_tv_type.getTag().toString());
                        params.addBodyParameter("mycode",food_sc_sp_record_tv_bar.getText().toString());
                        LogUtil.e("params", params.toString());
                        x.http().post(params, new Callback.CommonCallback<String>() {

                            @Override
                            public void onCancelled(CancelledException arg0) {
                                ;
                            }

                            @Override
                            public void onError(Throwable ex, boolean arg1) {
                                LogUtil.e("HTTPERROR", ex.toString());

                                //格式化输入框文本内容
                                food_sc_sp_record_tv_bar.setText("");
                                showCustomDialog(CY_SPYLRecordActivity.this,"查询失败了！");
                            }

                            @Override
                            public void onFinished() {
                                ;
                            }

                            @Override
                            public void onSuccess(String json) {
                                LogUtil.e("json", json);
                                try{

                                    NoBarcodeEntity noBarcodeEntity=JSONHelper.getObject(json,NoBarcodeEntity.class);
                                    if (noBarcodeEntity!=null&&noBarcodeEntity.getListObject()!=null) {

                                        food_sc_sp_record_tv_bar.setText(noBarcodeEntity.getListObject());
                                    }else{

                                        //格式化输入框文本内容
                                        food_sc_sp_record_tv_bar.setText("");
                                        showCustomDialog(CY_SPYLRecordActivity.this,"自定义编码已经存在,请重新输入");
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    LogUtil.e("error", e.toString());

                                    //格式化输入框文本内容
                                    food_sc_sp_record_tv_bar.setText("");
                                    showCustomDialog(CY_SPYLRecordActivity.this,"查询失败！");

                                }

                            }
                        });
                    }
                }
			}
		}

	}
}
