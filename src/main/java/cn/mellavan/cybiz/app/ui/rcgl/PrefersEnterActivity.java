/*
 * Runs a form for entering a new voucher offer or editing an existing one: title, applicable
 * scope, start and end dates, offer type, per-item price and one picture. onCreate binds the
 * views, builds the dialogs and listeners, fills the fields from a "prefers" extra when one is
 * passed, and asks the server for the list of offer types. Choosing a picture uploads it at once
 * and keeps the name the server returns in buspicpath, and rotating re-uploads a rotated copy. The
 * submit button checks the fields in a fixed order and then posts the offer as JSON. mPreBean
 * decides between new and edit mode, choseTag tells the shared date dialog which field to fill,
 * and mSelePostion keeps the chosen type index.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_PreferEnter;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_PreferResult;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.activity.PreviewImageActivity;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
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

public class PrefersEnterActivity extends CustomActivity {

	@ViewInject(R.id.ll_path)
	private RelativeLayout llPath;
	@ViewInject(R.id.img_path)
	private ImageView imgPath;

	/**
	 * One spinner is shared by the picture upload and the submit request, and its message is reset
	 * before each show.
	 */
	private ProgressDialog progressDialog;
	private Context mContext;

	private DatePickerDialog datePickerDialog;
	//优惠类型选择框
	private AlertDialog.Builder spUnitDialog;

	/**
	 * 0 makes the date dialog write the start date, 1 the end date; showDateClickListener sets it
	 * just before showing the dialog.
	 */
	private int choseTag = 0;
	@ViewInject(R.id.pre_btn_add)
	private MaterialRippleLayout preBtnAdd;//提交保存

	@ViewInject(R.id.pre_sc_edt_1)
	private EditText preScEdt1; //标题
	@ViewInject(R.id.pre_sc_edt_2)
	private EditText preScEdt2;//适用范围
	@ViewInject(R.id.pre_sc_edt_3)
	private TextView preScEdt3;//开始时间
	@ViewInject(R.id.pre_sc_edt_4)
	private TextView preScEdt4;//结束时间
	/**
	 * The text holds the type's display name and the tag holds its dvalue, which is what gets
	 * submitted; a null tag blocks submission in addData.
	 */
	@BindView(R.id.pre_sc_pretype_edt)
	TextView preScPretypeEdt;

	@BindView(R.id.pre_sc_perprice_edt) EditText preScPerpriceEdt;

	/**
	 * Local path of the last picture uploaded; in edit mode it starts as the file name taken from
	 * the server path.
	 */
	private String imgYYZZ = "";//本地图片路径

	/**
	 * Name of the uploaded picture as returned by the upload service; it is sent as picpath, and
	 * while empty the submit button refuses to continue.
	 */
	private String buspicpath = "";//上传后的图片名
	/**
	 * Server URL in edit mode, or local file path after a pick; the preview button only works
	 * while it is non-empty.
	 */
	private String imageUrl = "";//预览图片地址
	/**
	 * Set to "1" for a new offer or "2" for an update in addData, and sent as optype.
	 */
	private String mOpType = "";

	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwbCommonTitleBarTvTitle;

	@BindView(R.id.img_rotate)
	ImageView imgRotate;

	/**
	 * Starts as an empty result so it is never null, then is replaced by the server list once
	 * getDtypeData succeeds.
	 */
	private CY_DtypeResult mPertye;
	/**
	 * Index preselected in the type dialog; updated both by setTypeData and by the user's choice.
	 */
	private int mSelePostion=0;

	/**
	 * Non-null only when an existing offer was passed in; it switches the title, optype, id and
	 * the default type to edit mode.
	 */
	private CY_PreferResult.DataBean mPreBean;

	@Override
	@RequiresApi(api = Build.VERSION_CODES.N)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prefers_enter);
		// Both binders are needed because some fields use @BindView and others @ViewInject, and
		// each library fills only its own annotations; both run after setContentView so the views
		// exist.
		ButterKnife.bind(this);
		x.view().inject(this);
		mContext = this;
		spUnitDialog = new AlertDialog.Builder(this);
		StringTool.setEditTextInhibitInputSpeChat(preScEdt1,5);
		StringTool.setEditTextInhibitInputSpeChat(preScEdt2,20);
		setProgressDialog();
		initListener();
		// initData must run before initTitleBar, because the title depends on mPreBean, which
		// initData sets.
		initData();
		initTitleBar();
	}
	@RequiresApi(api = Build.VERSION_CODES.N)
	private void initData() {
		if(mPertye == null) {
			mPertye = new CY_DtypeResult();
		}

		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			CY_PreferResult.DataBean bean = (CY_PreferResult.DataBean) bundle.getSerializable("prefers");
			if(bean!=null){
				mPreBean =bean;
				setUpDate();
			}
		}

		// The type list is requested in both modes; its reply also preselects the type field.
		getDtypeData("PREFER_TYPE");
	}
	@RequiresApi(api = Build.VERSION_CODES.N)
	private void setUpDate() {
		// Submission appends "元代金券" to the title, so it is stripped here to avoid doubling it; a
		// stored "50元代金券" shows as "50".
		preScEdt1.setText(mPreBean.getTitle().replace("元代金券",""));
		preScEdt2.setText(mPreBean.getComment());
		preScEdt3.setText(TimeTools.cutTime(mPreBean.getStartdate()));
		preScEdt4.setText(TimeTools.cutTime(mPreBean.getEnddate()));
		preScPerpriceEdt.setText(mPreBean.getPerprice());

		if (!StringTool.isEmpty(mPreBean.getPicpath())) {
			x.image().bind(imgPath, mPreBean.getPicpath());
			imageUrl = mPreBean.getPicpath();
			// Treating an existing picture as already uploaded lets an edit pass the image check
			// on submit without picking it again.
			imgYYZZ = StringTool.getFileName(mPreBean.getPicpath());
			buspicpath = StringTool.getFileName(mPreBean.getPicpath());
			LogUtil.e("TAG","图片名称==="+StringTool.getFileName(mPreBean.getPicpath()));

		}
	}

	private void setProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("系统提示");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据加载中....");
		progressDialog.setCancelable(true);
	}

	/**
	 * 监听初始化
	 */
	private void initListener() {
		Calendar calendar = Calendar.getInstance();

		// A single picker serves both date fields and opens on today's date; its neutral button
		// acts as confirm.
		datePickerDialog = new DatePickerDialog(this);
		datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
		datePickerDialog.date(calendar.getTimeInMillis());
		datePickerDialog.neutralAction("确定");
		datePickerDialog.negativeAction("取消");
		datePickerDialog.negativeActionClickListener(dateCloseClickListener);
		datePickerDialog.neutralActionClickListener(dateSelectClickListener);

		//开始时间
		preScEdt3.setOnClickListener(showDateClickListener);
		//有效期
		preScEdt4.setOnClickListener(showDateClickListener);

		preBtnAdd.setOnClickListener(addClickListener);
		preScPretypeEdt.setEnabled(false);
		//优惠类型
		preScPretypeEdt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDtypeDialog(preScPretypeEdt,mPertye,mSelePostion);
			}
		});
	}

	/**
	 * 类型选择框
	 */
	private void showDtypeDialog(final TextView textView, final CY_DtypeResult dType,int selePostion) {
		// The names are copied in list order, so a position chosen in the dialog indexes the same
		// entry in getListObject.
		String strType []= new String[dType.getListObject().size()];
		for(int i = 0 ;i< dType.getListObject().size(); i++) {
			strType[i] = dType.getListObject().get(i).getDname();
		}

		//选择框
		spUnitDialog.setSingleChoiceItems(strType, selePostion,
				(dialog, which) -> {
					textView.setText(dType.getListObject().get(which).getDname());
					textView.setTag(dType.getListObject().get(which).getDvalue());
					dialog.cancel();
					mSelePostion =which;
				});
		spUnitDialog.show();
	}

	/**
	 * 定义下拉选择的值-根据ID
	 */
	private void setTypeData(TextView textView, CY_DtypeResult result, String dType) {
		for(int i  = 0; i < result.getListObject().size(); i++) {
			if(result.getListObject().get(i).getDvalue().equals(dType)) {
				textView.setText(result.getListObject().get(i).getDname());
				textView.setTag(result.getListObject().get(i).getDvalue());
				mSelePostion=i;
			}
		}
	}

	/**
	 * 设置标题
	 */
	private void initTitleBar() {
		if (mPreBean != null) {
			ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_prefers_update));
		}else {
			ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_prefers_enter));
		}
	}

	/**
	 * 保存信息
	 */
	private void addData(String  title,String comment,String startDate,String endDate) {
		// Runs only after addClickListener has checked the text fields, dates and picture; the
		// type and price are checked here.
		String url = SystemConfig.URL.CY_ADD_PREFERS;

		String userId = SystemUtils.getSharedPreferences(mContext, "userid");
		//创建实体提交
		CY_PreferEnter bean = new CY_PreferEnter();
		bean.setUserid(Integer.valueOf(userId));
		bean.setTitle(title);
		bean.setComment(comment);
		bean.setStartdate(startDate);
		bean.setEnddate(endDate);
		bean.setPicpath(buspicpath);
		if (preScPretypeEdt.getTag() == null) {
			Toast.makeText(mContext, "请选择优惠类型", Toast.LENGTH_SHORT).show();
			return;
		}
		bean.setPretype(preScPretypeEdt.getTag().toString());
		// The price field must hold text that parses as a double. Otherwise the user is asked
		// for a valid price.
		try {
			bean.setPerprice(Double.valueOf(preScPerpriceEdt.getText().toString()));
		} catch (NumberFormatException e) {
			Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
			return;
		}

		if (mPreBean != null) {
			mOpType = "2";
			bean.setId(mPreBean.getId());
		}else {
			mOpType = "1";
		}
		//转成json格式
		String prejson = JsonUtils.serialize(bean);

		RequestParams params = new RequestParams(url);
		// The whole entity goes as one JSON string in the jsonObject form field, next to the
		// stored userkey.
		params.addBodyParameter("jsonObject",prejson);
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("optype", mOpType);//1-新增， 2-修改
		LogUtil.e("url", url);
		LogUtil.e("param", params.toString());

		progressDialog.setMessage("正在提交数据，请稍候");
		progressDialog.show();

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				progressDialog.cancel();
				try {
					BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
					// The server's message is shown either way, but only a true flag closes the
					// form.
					if (baseEntity.isTerminalExistFlag()) {
						Toast.makeText(mContext,baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();
						finish();
					}else {
						Toast.makeText(mContext,baseEntity.getErrMessage(),Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				LogUtil.e("HTTPERROR", ex.toString());
				// On a network failure the spinner is closed and the form stays open for another
				// try.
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



	//提交按钮
	private View.OnClickListener addClickListener = view -> {
		// The suffix is added only for sending; the empty check below looks at the raw input, so a
		// blank title is still caught.
		String title = preScEdt1.getText().toString()+"元代金券";//主题
		String comment = preScEdt2.getText().toString();//适用范围
		String startDate  = preScEdt3.getText().toString();//开始时间
		String endDate  = preScEdt4.getText().toString();//结束时间

		if(StringTool.isEmpty(preScEdt1.getText().toString())) {
			Toast.makeText(getApplicationContext(), "请输入主题", Toast.LENGTH_SHORT).show();
		}else {
			if(StringTool.isEmpty(comment)) {
				Toast.makeText(getApplicationContext(), "请输入适用范围", Toast.LENGTH_SHORT).show();
			}else {
				if(StringTool.isEmpty(startDate)) {
					Toast.makeText(getApplicationContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
				}else {
					if(StringTool.isEmpty(endDate)) {
						Toast.makeText(getApplicationContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();
					}else {
						// A difference of 0 days passes here, although the date dialog itself only
						// accepts an end date at least one day after the start.
						if(TimeTools.dateDiff(startDate, endDate, "yyyy-MM-dd", "day") < 0) {
							Toast.makeText(getApplicationContext(), "请确认结束时间大于开始时间", Toast.LENGTH_SHORT).show();
						}else {
							if(StringTool.isEmpty(buspicpath)) {
								Toast.makeText(getApplicationContext(), "请添加优惠活动图片", Toast.LENGTH_SHORT).show();
							}else {
								addData( title, comment, startDate, endDate);
							}
						}
					}
				}
			}
		}
	};

	//取消按键
	private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			datePickerDialog.dismiss();
		}
	};
	//确定按键
	private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The yyyy-MM-dd pattern matches the one used by every dateDiff call here, so the
			// stored text can be compared later.
			String time_jyzz = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));

			if(choseTag == 0) {
				preScEdt3.setText(time_jyzz);
			}else {
				// On rejection the method returns before dismiss, so the dialog stays open for
				// another choice.
				if(TimeTools.dateDiff(preScEdt3.getText().toString(), time_jyzz, "yyyy-MM-dd", "day") <= 0){
					Toast.makeText(getApplicationContext(), "请选择有效期日期大于开始时间", Toast.LENGTH_SHORT).show();
					return;
				}
				preScEdt4.setText(time_jyzz);
			}
			datePickerDialog.dismiss();
		}
	};

	private View.OnClickListener showDateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Only the two date fields use this listener; choseTag must be set before show so the
			// confirm button knows which field to fill.
			switch (view.getId()) {
				case R.id.pre_sc_edt_3:
					//开始时间
					choseTag = 0;
					break;
				case R.id.pre_sc_edt_4:
					//结束时间
					choseTag = 1;
					break;
			}
			datePickerDialog.show();
		}
	};

	/**
	 * 选择图片
	 */
	private void showImage() {
		// Request code 200 is the one onActivityResult checks; the extras ask for the camera
		// option and selection mode 0.
		Intent intent = new Intent(this, MultiImageSelector7Activity.class);
		// 是否显示相机
		intent.putExtra("show_camera", true);
		// 选择模式
		intent.putExtra("select_count_mode", 0);
		startActivityForResult(intent, 200);
	}

	List<String> small = new ArrayList<>();

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		if (requestCode == 200 && resultCode == RESULT_OK) {
			// Only a successful result for request 200 reaches this point, so data carries the
			// selector's "select_result" list.
			List<String> path = data.getStringArrayListExtra("select_result");
			int i;
			// small holds only the picks from this visit to the selector. Every path in it is
			// uploaded below, and the fields end up holding the last one.
			small.clear();
			for (i = 0; i < path.size(); i++) {
				small.add(path.get(i));
			}
			if(small.size()>0){
				for (i = 0; i < small.size(); i++) {
					addPicView(small,i,false);
				}
			}
		}
	}
	/**
	 * 添加图片
	 * @param pathList 图片路径列表
	 * @param i 图片序号
	 * @param rotate 是否旋转
	 */
	private void addPicView(final List<String> pathList, final int i, final boolean rotate) {

		// imageUrl follows the local file so the preview button shows the picture just chosen.
		imgYYZZ = pathList.get(i);
		imageUrl = pathList.get(i);
		x.image().bind(imgPath,new File(pathList.get(i)).toURI().toString());

		String url = SystemConfig.URL.webuploader;
		LogUtil.e("url", url);
		progressDialog.setMessage("正在上传图片，请稍候");
		progressDialog.show();

		// 旋转图片
		if(rotate){
			// The name is the current time as yyyyMMddHHmmss, then the list index, then "r90.png".
			// For index 0 that gives 14 digits followed by "0r90.png". It is placed in the app cache directory.
			String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + "r90.png";
			File rotateF = new File(getCacheDir(), fileName);

			// The source is the current list entry and the rotated file replaces it in pathList,
			// so each further rotation builds on the last one and adds another 90 degrees.
			Bitmap bitmapnew = WatermarkUtil.rotateBitmap(BitmapFactory.decodeFile(imgYYZZ), 90);
			if(!WatermarkUtil.save(bitmapnew, rotateF, Bitmap.CompressFormat.PNG, false)){
				Toast.makeText(mContext, "旋转图片失败", Toast.LENGTH_SHORT).show();
				return;
			}
			pathList.set(i, rotateF.getAbsolutePath());
			imgYYZZ = rotateF.getAbsolutePath();
		}

		RequestParams params = new RequestParams(url);//设置请求的URL地址和参数
		params.setMultipart(true);

		// The file is sent as the multipart field "file_upload".
		params.addBodyParameter("file_upload", new File(imgYYZZ));

		x.http().post(params,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {

				LogUtil.e("json",result);
				progressDialog.cancel();
				try {
					ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
					if (imageUploadEntity != null) {
						// A non-empty message replaces the stored name; an empty one keeps the
						// previous name, while a null result or a parse error clears it and forces
						// another upload before submitting.
						if (imageUploadEntity.getMsg().length() > 0) {
							buspicpath = imageUploadEntity.getMsg();
						}
					}else{
						buspicpath = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
					buspicpath = "";
					Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
				}

			}
			//网络请求错误执行
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				LogUtil.e("HTTPERROR",ex.toString());
				Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
				progressDialog.cancel();
			}
			//用户手动取消网络作业，result没有返回值
			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			//网络请求结束时候执行
			@Override
			public void onFinished() {

			}
		});

	}

	@OnClick({R.id.img_path, R.id.img_rotate, R.id.img_preview_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_path:
				showImage();
				break;
			case R.id.img_rotate:
				// Rotation needs a picture picked during this visit; a picture loaded for an edit
				// is not in small, so it must be picked again before it can be rotated.
				if(small.isEmpty() || small.get(0)==null || small.get(0).length()<1){
					Toast.makeText(mContext, "请先选择图片", Toast.LENGTH_SHORT).show();
				}else{
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
					alertDialog.setTitle("系统提示");
					alertDialog.setMessage("是否旋转图片？");
					alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int i) {
							// Always rotates the first pick, then uploads it again through
							// addPicView.
							addPicView(small, 0, true);
							dialog.cancel();
						}
					});
					alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int i) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				break;
			case R.id.img_preview_tv:
				// In edit mode the preview gets the server URL, and after a new pick it gets the
				// local path.
				if (!TextUtils.isEmpty(imageUrl)) {
					Intent intent = new Intent(this, PreviewImageActivity.class);
					// 仅预览
					intent.putExtra("just_preview", true);
					// 预览图片路径
					intent.putExtra("select_result", imageUrl);
					startActivity(intent);
				}
				break;
		}
	}

	/**
	 * Posts the stored userkey and the dtype code, and the reply both fills mPertye and sets the
	 * default type.
	 */
	private void getDtypeData(String dType) {
        String url = SystemConfig.URL.CY_GET_DTYPE;

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", dType);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);


		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				try {
					CY_DtypeResult dtypeBean = JSONHelper.getObject(result, CY_DtypeResult.class);
					if (dtypeBean != null) {
						mPertye = dtypeBean;
                        // Edit mode preselects the offer's stored type; a new offer defaults to
                        // the entry whose value is "2".
                        if (mPreBean != null) {
                            setTypeData(preScPretypeEdt, mPertye, mPreBean.getPretype());
                        } else {
                            setTypeData(preScPretypeEdt, mPertye, "2");
                        }
                    }

                    // A "usertimeout" message opens the password login screen and calls
                    // CustomApplication.manager.exit().
                    if ("usertimeout".equals(dtypeBean.getErrMessage())) {
                        Intent intent1 = new Intent(mContext, CY_PwdLoginActivity.class);
                        startActivity(intent1);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Unlike the other requests, this one shows no spinner, so only a toast reports
				// the failure.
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
}
