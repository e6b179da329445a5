/*
 * Collects a registration record, either for a business or for an individual, and posts it to the
 * server. Two scroll layouts hold the two forms, and mertype records which one is active; it is
 * sent as suptype. A credit-code lookup can prefill the business form. A shared date picker fills
 * the expiry fields, and choseTag decides which one. Photos are compressed, shown and uploaded in
 * turn, and imgTag decides which slot each one goes to. The server paths that the uploads return
 * are kept in pic1, pic2, picGR1 and picGR2 until a submit sends them.
 */
package cn.mellavan.cybiz.app.ui.sh;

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
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.IDCard;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_SCSRecordEntity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.ningxia.bean.EnterDetailBean;
import cn.mellavan.ningxia.bean.EnterDetailBean.CeEnterlicinfo;
import cn.mellavan.ningxia.bean.EnterDetailBean.ListObjectBean;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rey.material.app.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 废弃物备案
 */
@SuppressLint("NonConstantResourceId")
public class CY_FQWHSQYRecordActivity extends CustomActivity {
	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;

	/**
	 * Filled by CodeReceiver from a scan broadcast. The Enter key on this field only checks its
	 * length and hides the keyboard.
	 */
	@ViewInject(R.id.food_sc_scs_record_edt_code)
	private EditText food_sc_scs_record_edt_code;// 经营主体
	@ViewInject(R.id.food_sc_scs_record_edt_1)
	private EditText food_sc_scs_record_edt_1;// 个体，企业名称
	@ViewInject(R.id.food_sc_scs_record_edt_2)
	private EditText food_sc_scs_record_edt_2;// 负责人
	@ViewInject(R.id.food_sc_scs_record_edt_3)
	private EditText food_sc_scs_record_edt_3;// 统一信用代码
	@ViewInject(R.id.food_sc_scs_record_edt_4)
	private EditText food_sc_scs_record_edt_4;// 地址
	@ViewInject(R.id.food_sc_scs_record_edt_5)
	private EditText food_sc_scs_record_edt_5;// 手机
	/**
	 * Not typed into; written by the date picker when choseTag is 0, or by initEnter from the
	 * lookup's bus record.
	 */
	@ViewInject(R.id.food_sc_scs_record_edt_8)
	private TextView food_sc_scs_record_edt_8;// 营业执照有效期
	@ViewInject(R.id.food_sc_scs_record_edt_9)
	private EditText food_sc_scs_record_edt_9;// 其他证件号码
	@ViewInject(R.id.food_sc_scs_record_edt_10)
	private TextView food_sc_scs_record_edt_10;// 其他资质有效期

	/**
	 * Its tag holds the code that showOtherType sets ("2" or "4"), and addData sends that tag as
	 * liclictype.
	 */
	@ViewInject(R.id.food_sc_scs_record_edt_other_type)
	private TextView food_sc_scs_record_edt_other_type;// 其他证件类型

	@ViewInject(R.id.food_sc_scs_record_gr_edt_1)
	private EditText food_sc_scs_record_gr_edt_1;// 负责人
	@ViewInject(R.id.food_sc_scs_record_gr_edt_3)
	private EditText food_sc_scs_record_gr_edt_3;// 身份证号
	@ViewInject(R.id.food_sc_scs_record_gr_edt_5)
	private EditText food_sc_scs_record_gr_edt_5;// 手机
	@ViewInject(R.id.food_sc_scs_record_gr_edt_4)
	private EditText food_sc_scs_record_gr_edt_4;// 生产加工地址
	@ViewInject(R.id.food_sc_scs_record_gr_edt_8)
	private TextView food_sc_scs_record_gr_edt_8;// 个体有效期

	@ViewInject(R.id.food_sc_scs_record_img1)
	private ImageView food_sc_scs_record_img1;// 照片1
	@ViewInject(R.id.food_sc_scs_record_img2)
	private ImageView food_sc_scs_record_img2;// 照片2

	@ViewInject(R.id.food_sc_scs_record_gr_img1)
	private ImageView food_sc_scs_record_gr_img1;// 照片1
	@ViewInject(R.id.food_sc_scs_record_gr_img2)
	private ImageView food_sc_scs_record_gr_img2;// 照片2

	@ViewInject(R.id.food_sc_scs_record_btn_add)
	private MaterialRippleLayout food_sc_scs_record_btn_add;// 提交备案
	@ViewInject(R.id.food_sc_scs_record_btn_add_gr)
	private MaterialRippleLayout food_sc_scs_record_btn_add_gr;// 提交备案

	/**
	 * Hidden at start and shown again only after certain failed lookups; tapping it opens
	 * CaptureActivity.
	 */
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;
	@ViewInject(R.id.food_sc_ghs_select_1)
	private TextView food_sc_ghs_select_1;
	@ViewInject(R.id.food_sc_ghs_select_2)
	private TextView food_sc_ghs_select_2;
	@ViewInject(R.id.ll_ghs_select)
	private LinearLayout ll_ghs_select;
	@ViewInject(R.id.food_sc_ghs_layout_jy)
	private ScrollView food_sc_ghs_layout_jy;
	@ViewInject(R.id.food_sc_ghs_layout_gr)
	private ScrollView food_sc_ghs_layout_gr;
	/**
	 * Tapping it runs the credit-code lookup in getSyncEnterData.
	 */
	@ViewInject(R.id.tv_btn_get_code)
	private TextView tv_btn_get_code;
	@ViewInject(R.id.food_sc_scs_record_layout_pic_1)
	private LinearLayout food_sc_scs_record_layout_pic_1;
	@ViewInject(R.id.food_sc_scs_record_layout_pic_2)
	private LinearLayout food_sc_scs_record_layout_pic_2;
	@ViewInject(R.id.food_sc_scs_record_layout_gr_pic_1)
	private LinearLayout food_sc_scs_record_layout_gr_pic_1;
	@ViewInject(R.id.food_sc_scs_record_layout_gr_pic_2)
	private LinearLayout food_sc_scs_record_layout_gr_pic_2;
	/**
	 * Today's date in yyyy-MM-dd, the same pattern the picker result is formatted with, so
	 * dateDiff compares like with like.
	 */
	private String mNowDay;
	/**
	 * One dialog serves all three expiry fields; showDateClickListener sets choseTag before
	 * showing it.
	 */
	private DatePickerDialog datePickerDialog;
	private int choseTag = 0;// 当前时间选择框标志 0表示营业执照有效期 1表示其他证件有效期 2表示个体有效期

	private Intent intent;
	private CodeReceiver codeReceiver;
	/**
	 * Shared by the lookup, the upload and both submits; each network callback cancels it on
	 * success and on error.
	 */
	private ProgressDialog progressDialog;// 等待进度条

	/**
	 * Must be set before the picker opens, because onActivityResult routes the returned images
	 * through addPicView by this value.
	 */
	private int imgTag = 1;// 图片控件标记 1、2表示企业照片 3、4表示个人照片

	/**
	 * Local paths of the compressed copies, one per photo slot, in the same order as imgTag.
	 */
	private String imgPath1 = "";
	private String imgPath2 = "";
	private String imgPath3 = "";
	private String imgPath4 = "";

	/**
	 * Server paths. pic1 and pic2 go with the business submit, and picGR1 and picGR2 with the
	 * individual one. Uploads set them, uploadPic clears them on a failed parse, and initEnter can
	 * overwrite pic1 and pic2.
	 */
	private String pic1 = "";
	private String pic2 = "";
	private String picGR1 = "";
	private String picGR2 = "";
	/**
	 * Replaced in initView by the launching intent's "id" extra, which is null when the extra is
	 * absent.
	 */
	private String id = "";
	/**
	 * Sent as suptype. checkClickListener sets "1" for the individual layout and "2" for the
	 * business layout.
	 */
	private String mertype = "1";

	private CY_SCSRecordEntity scsRecordEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window instead of resizing it, so the keyboard does not squeeze the long forms.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.food_cy_fqwhsqy_record);
		// Registers the scan receiver; onDestroy must unregister it.
		codeIF();
		initView();
	}

	private void initView() {

		// Must run before any view field is touched; until it does, every @ViewInject field is
		// null.
		x.view().inject(this);
		setProgressDialog();
		intent = getIntent();
		id = intent.getStringExtra("id");
		ccwb_common_title_bar_tv_title.setText("废弃物备案");
		Calendar c = Calendar.getInstance();
		mNowDay = TimeTools.getSystemDateTime("yyyy-MM-dd");
		datePickerDialog = new DatePickerDialog(this);
		// Limits the selectable dates to the years 1900 through 2050.
		datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
		datePickerDialog.date(c.getTimeInMillis());
		datePickerDialog.neutralAction("确定");
		datePickerDialog.negativeAction("取消");
		// The negative button only closes the dialog; the neutral button validates the date and
		// writes it into the field.
		datePickerDialog.negativeActionClickListener(dateCloseClickListener);
		datePickerDialog.neutralActionClickListener(dateSelectClickListener);
		food_sc_scs_record_edt_8.setOnClickListener(showDateClickListener);
		food_sc_scs_record_edt_10.setOnClickListener(showDateClickListener);
		food_sc_scs_record_gr_edt_8.setOnClickListener(showDateClickListener);

		food_sc_scs_record_edt_code.setOnKeyListener(searchKeyListener);
		food_sc_scs_record_layout_pic_1
				.setOnClickListener(choserImgClickListener);
		food_sc_scs_record_layout_pic_2
				.setOnClickListener(choserImgClickListener);

		food_sc_scs_record_layout_gr_pic_1
				.setOnClickListener(choserImgClickListener);
		food_sc_scs_record_layout_gr_pic_2
				.setOnClickListener(choserImgClickListener);
		food_sc_scs_record_btn_add.setOnClickListener(addClickListener);
		food_sc_scs_record_btn_add_gr.setOnClickListener(addGRClickListener);
		food_sc_scs_record_edt_other_type
				.setOnClickListener(otherTypeClickListener);
		app_common_img_qr.setOnClickListener(showQRClickListener);
		// Both the scan icon and the type selector start hidden, so the business layout shown
		// below stays active unless the selector is shown elsewhere.
		app_common_img_qr.setVisibility(View.GONE);
		ll_ghs_select.setVisibility(View.GONE);
		food_sc_ghs_select_1.setOnClickListener(checkClickListener);
		food_sc_ghs_select_2.setOnClickListener(checkClickListener);
		food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
		food_sc_ghs_layout_gr.setVisibility(View.GONE);
		food_sc_ghs_select_1
				.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
		food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(this,
				com.gallerix.y_15_self_check.R.color.white));
		food_sc_ghs_select_2
				.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
		food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(this,
				R.color.color_38afff));
		// Starts on the business layout with mertype "2" (business), as select_2 sets it.
		mertype = "2";

		tv_btn_get_code.setVisibility(View.VISIBLE);
		tv_btn_get_code.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getSyncEnterData();
			}
		});

		// Applies StringTool's input limit to the business fields, with lengths 80, 15, 30 and 80,
		// and 30 for the other-certificate number.
		StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_1, 80);
		StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_2, 15);
		StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_3, 30);
		StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_4, 80);

		StringTool.setEditTextInhibitInputSpeChat(food_sc_scs_record_edt_9, 30);
		StringTool.updateLabelTextView(this, new int[] { R.id.tv_scdz,
				R.id.tv_qydz,

				R.id.fqw_qymc_tv, R.id.fqw_fzr_tv,
				R.id.fqw_yyzzh_tv, R.id.fqw_scyyzz_tv,
				R.id.fqw_yxq1_tv, R.id.fqw_qtzj_tv,
				R.id.fqw_zjlx_tv, R.id.fqw_zjbh_tv,
				R.id.fqw_yxq2_tv, R.id.fqw_lxdh_tv,
				R.id.fqw_gr_lxdh_tv });
	}

	/**
	 * Checks the credit code, then posts it to CY_SEARCH_REGNO. The saved userkey is sent both as
	 * the Authorization header and as a body field. On success initEnter prefills the form.
	 */
	private void getSyncEnterData() {
		// An empty code and a code that fails StringTool.isRegno are rejected before any request
		// is made.
		if (food_sc_scs_record_edt_3.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), "请输入统一信用代码", Toast.LENGTH_LONG)
					.show();
			return;
		} else if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText()
				.toString())) {
			Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
			return;
		}
		hideSoftInput(this);
		String url = SystemConfig.URL.CY_SEARCH_REGNO;
		RequestParams params = new RequestParams(url);
		params.addHeader("Authorization", SystemUtils.getSharedPreferences(
				this, "userkey"));
		params.addBodyParameter("userkey",
				SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText()
				.toString());
		// The lookup always sends the fixed enttype "5"; usertype comes from the saved enttypes
		// value.
		params.addBodyParameter("enttype", "5");
		params.addBodyParameter("usertype",
				SystemUtils.getSharedPreferences(this, "enttypes"));

		progressDialog.setMessage("正在查询数据，请稍候");
		progressDialog.show();
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				progressDialog.cancel();
				try {
					EnterDetailBean baseEntity = JSONHelper.getObject(result,
							EnterDetailBean.class);
					// When SystemConfig.EVN is 6, results are reported in dialogs and a null parse
					// result is checked for. In the other branch a null result throws when
					// isTerminalExistFlag is called, and the catch below shows "查询失败".
					if (SystemConfig.EVN == 6) {
						if (baseEntity == null) {
							showCustomDialog(CY_FQWHSQYRecordActivity.this,
									"查询失败");
						} else {
							if (baseEntity.isTerminalExistFlag()) {

								// A success flag with no listObject means nothing was found, so
								// the server's message is shown instead of filling the form.
								if (baseEntity.getListObject() == null) {
									showCustomDialog(
											CY_FQWHSQYRecordActivity.this,
											baseEntity.getErrMessage());
								} else {
									initEnter(baseEntity.getListObject());
								}

							} else {
								showCustomDialog(
										CY_FQWHSQYRecordActivity.this,
										baseEntity.getErrMessage());
							}
						}
					} else {
						if (baseEntity.isTerminalExistFlag()) {

							if (baseEntity.getListObject() == null) {
								Toast.makeText(CY_FQWHSQYRecordActivity.this,
										"未查询到企业", Toast.LENGTH_LONG).show();
								// The scan icon is offered as a fallback only when EVN is 3, 1 or
								// 4; the same test repeats in the error paths.
								if (SystemConfig.EVN == 3
										|| SystemConfig.EVN == 1
										|| SystemConfig.EVN == 4) {
									app_common_img_qr
											.setVisibility(View.VISIBLE);
								}
							} else {
								initEnter(baseEntity.getListObject());
							}

						} else {
							Toast.makeText(CY_FQWHSQYRecordActivity.this,
									baseEntity.getErrMessage(),
									Toast.LENGTH_LONG).show();
							if (SystemConfig.EVN == 3
									|| SystemConfig.EVN == 1
									|| SystemConfig.EVN == 4) {
								app_common_img_qr.setVisibility(View.VISIBLE);
							}
						}
					}

				} catch (Exception e) {
					// Any exception from parsing or from initEnter ends here, with the same
					// fallback as a network error.
					if (SystemConfig.EVN == 3 || SystemConfig.EVN == 1
							|| SystemConfig.EVN == 4) {
						app_common_img_qr.setVisibility(View.VISIBLE);
					}
					showCustomDialog(CY_FQWHSQYRecordActivity.this, "查询失败");
				}

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				progressDialog.cancel();
				if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4
						|| SystemConfig.EVN == 1) {
					app_common_img_qr.setVisibility(View.VISIBLE);
				}
				showCustomDialog(CY_FQWHSQYRecordActivity.this, "查询失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}
		});
	}

	/**
	 * Copies the manufacturer fields into the business form; a null manufacturer would throw into
	 * the lookup's catch. The lic record fills the other-certificate fields and pic2, and the bus
	 * record fills the licence expiry and pic1.
	 */
	private void initEnter(ListObjectBean listObject) {
		food_sc_scs_record_edt_1.setText(listObject.getManufacturer()
				.getEntname());
		food_sc_scs_record_edt_2
				.setText(listObject.getManufacturer().getFzr());
		food_sc_scs_record_edt_3.setText(listObject.getManufacturer()
				.getRegno());
		food_sc_scs_record_edt_4
				.setText(listObject.getManufacturer().getAddr());
		food_sc_scs_record_edt_5.setText(listObject.getManufacturer()
				.getPhone());
		if (listObject.getLic() != null) {
			CeEnterlicinfo bean = listObject.getLic();
			// Assigned even when the path is empty, so a photo uploaded earlier into this slot is
			// replaced by the lookup's value.
			pic2 = bean.getPicpath();
			food_sc_scs_record_edt_10.setText(bean.getLicexpiry());
			food_sc_scs_record_edt_9.setText(bean.getLicno());
			if (!StringUtils.isEmpty(bean.getPicpath())) {
				// The remote image URL is SystemConfig.HTTP0 followed by the path that
				// StringTool.transPicpath returns.
				x.image().bind(
						food_sc_scs_record_img2,
						SystemConfig.HTTP0
								+ StringTool.transPicpath(bean.getPicpath()));
			}
		}
		if (listObject.getBus() != null) {
			CeEnterlicinfo bean = listObject.getBus();
			pic1 = bean.getPicpath();
			food_sc_scs_record_edt_8.setText(bean.getLicexpiry());
			if (!StringUtils.isEmpty(bean.getPicpath())) {
				x.image().bind(
						food_sc_scs_record_img1,
						SystemConfig.HTTP0
								+ StringTool.transPicpath(bean.getPicpath()));
			}
		}
	}

	/**
	 * Remembers the last choice, so the dialog reopens with that item checked.
	 */
	private int selePostion = 0;

	/**
	 * 其他证件
	 */
	private void showOtherType() {
		final String[] arrayType = new String[] { "流通许可证", "食品经营许可证" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setSingleChoiceItems(arrayType, selePostion,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {

						// Item 0 stores tag "2" and any other item stores "4"; addData sends this
						// tag, not the label text.
						if (which == 0) {
							food_sc_scs_record_edt_other_type.setTag("2");
						} else {
							food_sc_scs_record_edt_other_type.setTag("4");
						}
						food_sc_scs_record_edt_other_type.setText(arrayType[which]);
						selePostion = which;
						dialogInterface.cancel();
					}
				});
		dialog.show();
	}

	private View.OnClickListener otherTypeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			showOtherType();
		}
	};

	private OnKeyListener searchKeyListener = new OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// The key action is not checked, so one Enter press runs this for both key-down and
			// key-up; with fewer than 2 characters the toast appears twice.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {

				if (food_sc_scs_record_edt_code.getText().toString().length() < 2) {
					Toast.makeText(CY_FQWHSQYRecordActivity.this,
							"关键字必须大于2个字", Toast.LENGTH_LONG).show();
					return false;
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// Always returns false, so the EditText still handles the key itself.
			return false;
		}
	};

	private void setProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("系统提示");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据加载中....");
		// Back can dismiss the dialog, but the request keeps running and its callback still
		// cancels the dialog.
		progressDialog.setCancelable(true);
	}

	private OnClickListener choserImgClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Maps each photo area to a slot number from 1 to 4 before opening the picker; other
			// ids do nothing.
			switch (v.getId()) {
			case R.id.food_sc_scs_record_layout_pic_1:
				imgTag = 1;
				choseItemsByPic();
				break;
			case R.id.food_sc_scs_record_layout_pic_2:
				imgTag = 2;
				choseItemsByPic();
				break;

			case R.id.food_sc_scs_record_layout_gr_pic_1:
				imgTag = 3;
				choseItemsByPic();
				break;
			case R.id.food_sc_scs_record_layout_gr_pic_2:
				imgTag = 4;
				choseItemsByPic();
				break;
			default:
				break;
			}

		}
	};

	private void choseItemsByPic() {
		showImage();
	}

	private void showImage() {
		Intent intent = new Intent(CY_FQWHSQYRecordActivity.this,
				MultiImageSelector7Activity.class);
		// 是否显示调用相机拍照
		intent.putExtra("show_camera", true);
		// 选择模式
		intent.putExtra("select_count_mode", 0);
		// Request code 200 is the only one onActivityResult handles.
		startActivityForResult(intent, 200);
	}

	/**
	 * Uploads the file as multipart field file_upload to webuploader and stores the returned msg
	 * in the slot that type names. Any type other than 1, 2 or 3 writes picGR2.
	 */
	private void uploadPic(final int type, String path) {
		String url = SystemConfig.URL.webuploader;// 文件上传地址

		LogUtil.e("url", url);

		progressDialog.setMessage("正在上传图片，请稍候");
		progressDialog.show();
		RequestParams params = new RequestParams(url);
		params.setMultipart(true);
		params.addBodyParameter("file_upload", new File(path));
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				progressDialog.cancel();
				try {
					ImageUploadEntity imageUploadEntity = JSONHelper.getObject(
							result, ImageUploadEntity.class);
					if (imageUploadEntity != null) {
						// An empty msg leaves the slot as it was; a null msg throws and the catch
						// clears the slot.
						if (imageUploadEntity.getMsg().length() > 0) {
							if (type == 1) {
								pic1 = imageUploadEntity.getMsg();
							} else if (type == 2) {
								pic2 = imageUploadEntity.getMsg();
							} else if (type == 3) {
								picGR1 = imageUploadEntity.getMsg();
							} else {
								picGR2 = imageUploadEntity.getMsg();
							}
						}
					} else {
						// A response that does not parse into an entity clears the slot, so a
						// stale path is not submitted.
						clearPicPath(type);
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
					clearPicPath(type);
					Toast.makeText(getApplicationContext(), "图片上传失败",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On a network error the slot keeps its previous value, which may be a path from
				// an earlier upload.
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(getApplicationContext(), "网络不给力",
						Toast.LENGTH_SHORT).show();
				progressDialog.cancel();

			}

			@Override
			public void onCancelled(CancelledException cex) {

			}
		});

	}

	/** Clears the stored server path of the slot that type names. */
	private void clearPicPath(int type) {
		if (type == 1) {
			pic1 = "";
		} else if (type == 2) {
			pic2 = "";
		} else if (type == 3) {
			picGR1 = "";
		} else {
			picGR2 = "";
		}
	}

	private OnClickListener checkClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// select_1 shows the individual layout and sets mertype "1"; select_2 shows the
			// business layout and sets "2". Both also swap the highlight styles of the two tabs.
			switch (v.getId()) {
			case R.id.food_sc_ghs_select_1:
				food_sc_ghs_layout_jy.setVisibility(View.GONE);
				food_sc_ghs_layout_gr.setVisibility(View.VISIBLE);
				food_sc_ghs_select_1
						.setBackgroundResource(R.drawable.food_sc_fxs_select_check_bg);
				food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(
						CY_FQWHSQYRecordActivity.this,
						com.gallerix.y_15_self_check.R.color.white));
				food_sc_ghs_select_2
						.setBackgroundResource(R.drawable.food_sc_fxs_select_bg);
				food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(
						CY_FQWHSQYRecordActivity.this, R.color.color_38afff));
				mertype = "1";
				break;
			case R.id.food_sc_ghs_select_2:
				food_sc_ghs_layout_jy.setVisibility(View.VISIBLE);
				food_sc_ghs_layout_gr.setVisibility(View.GONE);
				food_sc_ghs_select_1
						.setBackgroundResource(R.drawable.food_sc_fxs_select_left_bg);
				food_sc_ghs_select_1.setTextColor(ContextCompat.getColor(
						CY_FQWHSQYRecordActivity.this, R.color.color_38afff));
				food_sc_ghs_select_2
						.setBackgroundResource(R.drawable.food_sc_fxs_select_check_right_bg);
				food_sc_ghs_select_2.setTextColor(ContextCompat.getColor(
						CY_FQWHSQYRecordActivity.this,
						com.gallerix.y_15_self_check.R.color.white));
				mertype = "2";
				break;
			}
		}
	};

	private OnClickListener dateCloseClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			datePickerDialog.dismiss();
		}
	};

	private OnClickListener addGRClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// IDCard.IDCardValidate returns an empty string for a valid number and an error
			// message otherwise. It runs a second time to fill the toast. The mobile check comes
			// only after the ID check passes.
			String phone = food_sc_scs_record_gr_edt_5.getText().toString();
			String idNum = food_sc_scs_record_gr_edt_3.getText().toString();
			if (!"".equals(IDCard.IDCardValidate(idNum))) {
				Toast.makeText(getApplicationContext(),
						IDCard.IDCardValidate(idNum), Toast.LENGTH_SHORT).show();
				return;
			} else if (!StringTool.isMobileNumber(phone)) {
				Toast.makeText(getApplicationContext(), "请输入正确格式手机号",
						Toast.LENGTH_SHORT).show();
				return;
			} else {

				addGRData();
			}
		}
	};
	private OnClickListener showDateClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// An unknown id leaves choseTag at its previous value, so the picker writes to the
			// last-used field.
			switch (v.getId()) {
			case R.id.food_sc_scs_record_edt_8:// 营业执照有效期
				choseTag = 0;
				break;
			case R.id.food_sc_scs_record_edt_10:// 其他证件有效期
				choseTag = 1;
				break;
			case R.id.food_sc_scs_record_gr_edt_8:// 个体有效期
				choseTag = 2;
				break;
			default:
				break;
			}
			datePickerDialog.show();
		}
	};
	private OnClickListener dateSelectClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The picked date is formatted yyyy-MM-dd to match mNowDay; diff is computed here only
			// for the log line.
			String time = datePickerDialog
					.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
			long diff = TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day");
			LogUtil.e("TAG", "当前时间==" + mNowDay + "---选择时间===" + time
					+ "----间隔天数==" + diff);
			// A negative difference means a past day, for example -1 for yesterday. In that case
			// it shows a toast and leaves the dialog open; today (0) or later is accepted.
			if (TimeTools.dateDiff(mNowDay, time, "yyyy-MM-dd", "day") < 0) {
				Toast.makeText(getApplicationContext(), "请选择有效期日期大于或等于今天日期",
						Toast.LENGTH_SHORT).show();
			} else {
				// choseTag 0 fills the licence expiry and 1 fills the other-certificate expiry;
				// any other value fills the individual expiry.
				if (choseTag == 0) {
					food_sc_scs_record_edt_8.setText(time);
				} else if (choseTag == 1) {
					food_sc_scs_record_edt_10.setText(time);
				} else {
					food_sc_scs_record_gr_edt_8.setText(time);
				}
				datePickerDialog.dismiss();
			}

		}
	};

	private OnClickListener showQRClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Started without a request code, so nothing comes back through onActivityResult; the
			// scanned code arrives through CodeReceiver.
			Intent intent = new Intent(CY_FQWHSQYRecordActivity.this,
					CaptureActivity.class);
			startActivity(intent);
		}
	};

	private OnClickListener addClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			addData();
		}
	};

	/**
	 * Validates the credit code, then the address, then the mobile number, stopping at the first
	 * failure. The name and the person in charge are not checked. It then posts the business form
	 * to CY_GetSaveReclaim.
	 */
	private void addData() {

		if (!StringTool.isRegno(food_sc_scs_record_edt_3.getText().toString())) {
			Toast.makeText(this, "统一信用代码格式不正确", Toast.LENGTH_SHORT).show();
			return;
		} else if (food_sc_scs_record_edt_4.getText().toString().length() == 0) {
			Toast.makeText(this, "企业地址不能为空", Toast.LENGTH_SHORT).show();
			return;
		} else if (!StringTool.isMobileNumber(food_sc_scs_record_edt_5
				.getText().toString())) {
			Toast.makeText(getApplicationContext(), "请输入正确格式手机号",
					Toast.LENGTH_SHORT).show();
			return;
		}

		String url = SystemConfig.URL.CY_GetSaveReclaim;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("userid",
				SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",
				SystemUtils.getSharedPreferences(this, "userkey"));
		// suptype comes from mertype, so this sends whichever layout type was selected last.
		params.addBodyParameter("suptype", mertype);
		params.addBodyParameter("entname", food_sc_scs_record_edt_1.getText()
				.toString());
		params.addBodyParameter("fzr", food_sc_scs_record_edt_2.getText()
				.toString());
		params.addBodyParameter("regno", food_sc_scs_record_edt_3.getText()
				.toString());
		params.addBodyParameter("phone", food_sc_scs_record_edt_5.getText()
				.toString());
		params.addBodyParameter("addr", food_sc_scs_record_edt_4.getText()
				.toString());
		params.addBodyParameter("buslicexpiry", food_sc_scs_record_edt_8
				.getText().toString());
		params.addBodyParameter("liclicno", food_sc_scs_record_edt_9.getText()
				.toString());
		params.addBodyParameter("liclicexpiry", food_sc_scs_record_edt_10
				.getText().toString());
		// Until showOtherType has run, the tag is null; the toString call throws here, and
		// liclictype is simply not sent.
		try {
			params.addBodyParameter("liclictype", food_sc_scs_record_edt_other_type.getTag().toString());
		}catch (Exception e){
			e.printStackTrace();
		}
		// Photos are sent as server paths, so an upload still running or failed leaves an empty or
		// earlier value here.
		params.addBodyParameter("buspicpath", pic1);
		params.addBodyParameter("licpicpath", pic2);
		LogUtil.e("url", url);
		progressDialog.setMessage("正在提交数据，请稍候");
		progressDialog.show();
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				progressDialog.cancel();
				try {
					BaseEntity baseEntity = JSONHelper.getObject(result,
							BaseEntity.class);
					// The success flag shows the server message and closes the screen; otherwise
					// only the message is shown and the form stays.
					if (baseEntity.isTerminalExistFlag()) {
						Toast.makeText(getApplicationContext(),
								baseEntity.getErrMessage(), Toast.LENGTH_LONG)
								.show();
						finish();
					} else {
						Toast.makeText(getApplicationContext(),
								baseEntity.getErrMessage(), Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(getApplicationContext(), "网络不给力",
						Toast.LENGTH_SHORT).show();
				progressDialog.cancel();
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}
		});
	}

	/**
	 * Only the address is checked here; the ID number and mobile number were checked by
	 * addGRClickListener before this call. It posts to the same endpoint as addData, with the
	 * individual's fields.
	 */
	private void addGRData() {

		if (food_sc_scs_record_gr_edt_4.getText().toString().length() == 0) {
			Toast.makeText(this, "生产加工地址不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		String url = SystemConfig.URL.CY_GetSaveReclaim;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("userid",
				SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",
				SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("suptype", mertype);
		params.addBodyParameter("fzr", food_sc_scs_record_gr_edt_1.getText()
				.toString());
		// The ID number is sent in the regno field that the business form uses for the credit
		// code.
		params.addBodyParameter("regno", food_sc_scs_record_gr_edt_3.getText()
				.toString());
		params.addBodyParameter("phone", food_sc_scs_record_gr_edt_5.getText()
				.toString());
		params.addBodyParameter("addr", food_sc_scs_record_gr_edt_4.getText()
				.toString());
		params.addBodyParameter("buslicexpiry", food_sc_scs_record_gr_edt_8
				.getText().toString());
		// The two individual photos go as buspicpath and buspicpath2.
		params.addBodyParameter("buspicpath", picGR1);
		params.addBodyParameter("buspicpath2", picGR2);

		LogUtil.e("url", url);
		progressDialog.setMessage("正在提交数据，请稍候");
		progressDialog.show();
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				progressDialog.cancel();
				try {
					BaseEntity baseEntity = JSONHelper.getObject(result,
							BaseEntity.class);
					if (baseEntity.isTerminalExistFlag()) {
						Toast.makeText(getApplicationContext(),
								baseEntity.getErrMessage(), Toast.LENGTH_LONG)
								.show();
						finish();
					} else {
						Toast.makeText(getApplicationContext(),
								baseEntity.getErrMessage(), Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(getApplicationContext(), "网络不给力",
						Toast.LENGTH_SHORT).show();
				progressDialog.cancel();
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}
		});
	}

	/**
	 * Shows the local file at once, then uploads it into the slot named by imgTag; values outside
	 * 1 to 4 do nothing.
	 */
	private void addPicView(String path) {

		if (imgTag == 1) {
			imgPath1 = path;
			x.image().bind(food_sc_scs_record_img1,
					new File(path).toURI().toString());
			uploadPic(1, imgPath1);
		} else if (imgTag == 2) {
			imgPath2 = path;
			x.image().bind(food_sc_scs_record_img2,
					new File(path).toURI().toString());
			uploadPic(2, imgPath2);
		} else if (imgTag == 3) {
			imgPath3 = path;
			x.image().bind(food_sc_scs_record_gr_img1,
					new File(path).toURI().toString());
			uploadPic(3, imgPath3);
		} else if (imgTag == 4) {
			imgPath4 = path;
			x.image().bind(food_sc_scs_record_gr_img2,
					new File(path).toURI().toString());
			uploadPic(4, imgPath4);
		}

	}

	/**
	 * Only request 200 with RESULT_OK is handled; a cancelled pick leaves every slot unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 200) {
			if (resultCode == RESULT_OK) {
				List<String> path = data
						.getStringArrayListExtra("select_result");
				List<String> small = new ArrayList<>();
				// Each picked image is scaled with a 480 by 800 bound and saved under
				// FILERESOURCES. The name is a second-resolution timestamp plus the index, so two
				// picks in the same second become ...0.jpg and ...1.jpg and do not collide.
				for (int i = 0; i < path.size(); i++) {
					String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
					String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
							.format(new Date()) + i + ".jpg";
					int width = 480;
					int height = 800;
					Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width,
							height);
					ImageUtil.savaImage(CY_FQWHSQYRecordActivity.this, photo,
							strImgPath + fileName);
					small.add(strImgPath + fileName);
				}

				if (small.size() > 0) {
					// Every image goes to the same imgTag slot, so with several picks each one is
					// bound and uploaded in turn, and the last upload to finish sets the stored
					// path.
					for (int i = 0; i < small.size(); i++) {
						addPicView(small.get(i));
					}
				}

			}
		}
	}

	/**
	 * Listens for the scan action so that codes from CaptureActivity reach the keyword field.
	 */
	private void codeIF() {
		codeReceiver = new CodeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, filter);
	}

	@Override
	public void onDestroy() {
		// The unregister call is wrapped so that a failure is logged and super.onDestroy still
		// runs.
		try {
			try {
				unregisterReceiver(codeReceiver);// 取消扫码监听广播

			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {

		}
		super.onDestroy();
	}

	/**
	 * Copies the "result" extra of a matching broadcast into the keyword field; it does not start
	 * a search.
	 */
	private class CodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				food_sc_scs_record_edt_code.setText(code);

			}
		}
	}
}
