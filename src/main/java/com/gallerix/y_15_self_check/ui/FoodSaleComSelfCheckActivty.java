/*
 * Shows a food sales business self-check form as an expandable list of 100 numbered items split
 * into 24 groups. It either fills in a new check, when the "tiaojian" extra equals "add", or shows
 * a saved record passed as the "objectbean" extra. onCreate binds the header views, and the first
 * onResume posts the rest of the setup in a fixed order: the footer and the default or saved
 * comma-separated result string come first, because initDate splits that string into per-group
 * flags before setView hands them to the adapter. In add mode a picked photo is scaled, stamped
 * with the current time, saved under FILERESOURCES on a worker thread and uploaded.
 * commitzichaInfo posts the form only after the upload has returned a server path, and
 * button_flage blocks a second submit until a request fails.
 */
package com.gallerix.y_15_self_check.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jaeger.library.StatusBarUtil;
import com.gallerix.y_15_self_check.Constant;
import com.gallerix.y_15_self_check.R;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import com.gallerix.y_15_self_check.adapter.FoodSaleComExpandbleAdapter;
import com.gallerix.y_15_self_check.bean.BaseParm;
import com.gallerix.y_15_self_check.bean.FoodSaleComSCBean;
import com.gallerix.y_15_self_check.bean.SelfCheckImageUploadEntity;
import com.gallerix.y_15_self_check.bean.SelfCheckListResponse;
import com.gallerix.y_15_self_check.util.DateUtil;
import cn.mellavan.common.util.ImageUtil;
import com.gallerix.y_15_self_check.util.MyHttpUtil;
import com.gallerix.y_15_self_check.util.SelfCheckVpAdapter;
import com.gallerix.y_15_self_check.util.SelfStringTool;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import cn.mellavan.cybiz.app.common.widget.MyExpandbleListView;
import cn.mellavan.cybiz.app.common.widget.MyGroupClickListner;
import com.gallerix.y_15_self_check.widget.SelfCheckPinchImageView;
import com.rey.material.app.DatePickerDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class FoodSaleComSelfCheckActivty extends Activity implements View.OnClickListener{
		private ImageView check_imageview;
		/**
		 * Maps each group index, 0 to 23, to its item beans in display order; initDate fills it,
		 * and initFirstRadiaGroup and the adapter both read it.
		 */
		private HashMap<Integer, ArrayList<FoodSaleComSCBean>> map=new HashMap<Integer, ArrayList<FoodSaleComSCBean>>();
		private String[] headerStrings;
		private FoodSaleComExpandbleAdapter adapter;
		private EditText bufuhex_edt;
		private View footView;
		private EditText zgcs_edt;
		private EditText zcry_edt;
		private EditText zcsj_edt;
		private EditText endtime_edt;
		private EditText fzr_zdt;
		private String[] item_array;
		private LinearLayout toBack;
		private EditText produce_address_edt;
		private Resources resources;
		private EditText xkzbh_zdt;
		private EditText photo_path_edt;//许可的本控件内容保存为通知书路径
		private Button scan_photo_btn;
		private Button check_btn;
		private ProgressDialog dialog;
		private Button commit_btn;
		private EditText enter_name_edt;
		private EditText enter_faren_edt;
		private Intent intent;
		/**
		 * Mode switch read from the launching intent: "add" means a new, editable self-check, and
		 * any other value shows the saved record read-only. Every mode check calls equals on it,
		 * so the extra must be present.
		 */
		private String tiaojian;
		private ImageView zicha_endtime_img;
		private ScrollView scrollView;
		private MyExpandbleListView listView;
		private Context mContext;
		private int item_label[]={0, 2, 3, 5, 6, 7, 8, 10, 11, 12, 19, 23, 26, 27, 37, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99};//这些序号的自查项类型为2，其余为3
		/**
		 * Group index to (item position within the group to result flag); initFirstRadiaGroup
		 * fills it from checkResult. For example, the fifth item overall (group 2, position 0)
		 * takes the fifth flag.
		 */
		private HashMap<Integer,Map<Integer, String>> firstRadioGroup_type=new HashMap<Integer, Map<Integer, String>>();
		/**
		 * Splits on commas, so "1,2,1" gives three flags; String.split drops trailing empty
		 * entries, so "1,1," gives two.
		 */
		private String[] strToshuzu(String str){
			return str.split(",");
		}
		protected boolean button_flage=true;//提交标记默认为真，表示第一次点击
		/**
		 * One comma-separated flag per item, in item order: 100 "1"s in add mode, or the saved
		 * value otherwise. It must be set before initDate runs.
		 */
		private String checkResult;
		/**
		 * Server path of the uploaded photo. It stays empty until an upload response carries a
		 * non-empty msg, and the submit check refuses an empty value.
		 */
		private String uploadImgUrl="";
		/**
		 * Full URL of the saved photo, set only outside add mode; showBigImage checks it for
		 * emptiness before enlarging.
		 */
		private String selfCheckSignImage;
		private HashMap<String, String> orginfo;
		private TextView checknum_tv;
		private TextView title_tv;
		/**
		 * Created on the first showBigImage call and then kept, so onBackPressed can close it
		 * before leaving the screen.
		 */
		private PopupWindow mPopupWindow;
		private String srcPath;
		private LinearLayout sent_photo_layout;
		/**
		 * Record passed from the list screen; its fields fill the header and, outside add mode,
		 * also the footer and the results.
		 */
		private SelfCheckListResponse.SelfCheckBean bean;
		private ImageView iv_add_img;
		private Button selfcheckcommit_btn;
		private String userKey;
		private ProgressDialog progressDialog;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				if (getResources().getConfiguration().orientation==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { //强制为竖屏
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				setContentView(R.layout.scqyzc_layout);
				//---状态栏使用深色图标
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					View decorView = getWindow().getDecorView();
					decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
				StatusBarUtil.setColor(FoodSaleComSelfCheckActivty.this, Color.WHITE,0);//状态栏颜色更改
				mContext= FoodSaleComSelfCheckActivty.this;
				// initView must run before initTitle, because initTitle reads the intent that
				// initView stores.
				initView();
				initTitle();
		}
		@Override
		protected void onResume() {
			Glide.with(this).resumeRequests();
			// Only the first resume runs the remaining setup, and posting it to the main queue
			// runs it after onResume returns. The order matters: initFootView sets checkResult and
			// the footer fields that initDate and setView read, and initDateDialog creates the
			// picker that the footer's date listeners open.
			if (isLoadFirst){
				isLoadFirst = false;
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						initFootView();
						initDate();
						setView();
						initEvent();
						initDateDialog();
					}
				});
			}
			super.onResume();
		}

		@Override
		protected void onPause() {
			super.onPause();
			Glide.with(this).pauseRequests();
		}

		/**
		 * 加载完初始化的东西
		 */
		private void  initEvent(){
			selfcheckcommit_btn.setOnClickListener(this);
			scan_photo_btn.setOnClickListener(this);
			check_btn.setOnClickListener(this);
			commit_btn.setOnClickListener(this);
			toBack.setOnClickListener(this);
			listView.setOnGroupClickListener(new MyGroupClickListner());
			iv_add_img.setOnClickListener(this);
			// In add mode MyHttpUtil supplies a new check number into checknum_tv, using the
			// record's enttype and the user key; otherwise the saved number is shown.
			if(tiaojian.equals("add")){
				MyHttpUtil.setBianhao2(checknum_tv, bean.getEnttype(),userKey);
			}else{
				checknum_tv.setText(bean.getChecknum());
			}
			// Filled from the record in both modes; it is the first field the submit check
			// requires.
			xkzbh_zdt.setText(bean.getLicno());
			
		}
		/**
		 * 按分组保存每个自查项的结果标识，1为是；2为否
		 * @param label
		 */
		private void initFirstRadiaGroup(String[] label){
			// x runs across all groups, so flags are taken in item order: group 0 gets label[0]
			// and label[1], group 1 gets label[2] and label[3], and so on. label needs one entry
			// per item (100 for the groups built in initDate), and every index below
			// headerStrings.length needs a list in map, or the lookups throw.
			int x=0;
			for(int i=0;i<headerStrings.length;i++){
				Map<Integer,String> xxMap=new HashMap<Integer, String>();
				
				for (int j = 0; j < map.get(i).size(); j++) {
					xxMap.put(j, label[x]);
					x++;
				}
				
				this.firstRadioGroup_type.put(i, xxMap);
			
			}
			
		}
		/**
		 * 初始化页面控件视图
		 */
		private void initView() {
			// Built first; uploadPic later reuses this spinner with its own message.
			setProgressDialog();
			intent = getIntent();
			tiaojian = intent.getStringExtra("tiaojian");//加载列表时，这里通过intent传递整个bean对象
			// getStringExtra returns null when an extra is absent.
			userKey=intent.getStringExtra("userkey");
			scrollView = (ScrollView) findViewById(R.id.this_layout);
			toBack = (LinearLayout) findViewById(R.id.ccwb_common_title_bar_layout_left);
			sent_photo_layout = (LinearLayout) findViewById(R.id.sent_photo_layout);
			scrollView.smoothScrollTo(0,0);
			check_btn =  (Button) findViewById(R.id.check_photo_btn);
			// Starts hidden, and the scan_photo_btn branch of onClick hides it again when a new
			// picture is requested.
			check_btn.setVisibility(View.GONE);
			check_imageview = (ImageView) findViewById(R.id.check_imageview);
			scan_photo_btn = (Button) findViewById(R.id.scan_photo_btn);
			photo_path_edt = (EditText) findViewById(R.id.photopath_edt);
			listView=(MyExpandbleListView) findViewById(R.id.scqyzc_explistview);
			commit_btn = (Button) findViewById(R.id.check_commit);
			selfcheckcommit_btn= (Button) findViewById(R.id.selfcheck_commit);
			// The submit button is made visible only here, in add mode.
			if(tiaojian.equals("add")){
				selfcheckcommit_btn.setVisibility(View.VISIBLE);
			}
			listView.setGroupIndicator(null);
		
			// Inflated without a parent so setView can add it as the list footer; initFootView
			// looks up its fields in this view, not in the activity layout.
			footView=LayoutInflater.from(FoodSaleComSelfCheckActivty.this).inflate(R.layout.selfcheck_layout, null);
			// Separate from progressDialog: this one covers the form submission in commitzichaInfo
			// and is dismissed by its callbacks.
			dialog=new ProgressDialog(FoodSaleComSelfCheckActivty.this);
			dialog.setTitle("信息提示");
			dialog.setMessage("正在上传核查记录！");
			dialog.setProgress(0);
			
			//为listview下部分单独设置label文本
			int[] idArray=new int[]{R.id.zicha_bfh_tv,R.id.zicha_zgcs_tv,R.id.zicha_ry_tv,R.id.zicha_fzr_tv,R.id.zicha_shijian_tv};
			SelfStringTool.updateLabelTextView(FoodSaleComSelfCheckActivty.this, footView, idArray);
		}
		
		/**
		 * 初始化抬头部控件视图
		 */
		private void initTitle() {
			title_tv = (TextView)findViewById(R.id.title);
			title_tv.setText("食品销售企业自查表");
			enter_name_edt = (EditText) findViewById(R.id.enter_name_edt);
			enter_faren_edt = (EditText) findViewById(R.id.enter_faren_edt);
			produce_address_edt = (EditText) findViewById(R.id.enter_dizhi_edt);
			xkzbh_zdt = (EditText) findViewById(R.id.enter_licno_edt);
			//从列表传过来的对象
			bean = (SelfCheckListResponse.SelfCheckBean) intent.getSerializableExtra("objectbean");
			checknum_tv= (TextView) findViewById(R.id.checknum);
			iv_add_img = (ImageView) findViewById(R.id.iv_add_img);

			enter_name_edt.setText(bean.getEntname());
			produce_address_edt.setText(bean.getAddr());
			enter_faren_edt.setText(bean.getFddbr());
		}
		private void initFootView(){
			bufuhex_edt = (EditText) footView.findViewById(R.id.zicha_bfh_edt);
			endtime_edt = (EditText) footView.findViewById(R.id.zicha_endtime_edt);
			zicha_endtime_img = (ImageView) footView.findViewById(R.id.zicha_endtime_img);
			zgcs_edt = (EditText) footView.findViewById(R.id.zicha_zgcs_edt);
			zcry_edt = (EditText) footView.findViewById(R.id.zicha_ry_edt);
			fzr_zdt = (EditText) footView.findViewById(R.id.zicha_fzr_edt);
			zcsj_edt =(EditText) footView.findViewById(R.id.zicha_shijian_edt);
			// The check date defaults to today; commitzichaInfo appends a time of day to it when
			// sending.
			zcsj_edt.setText(BaseParm.getYYMMDD());

			if(tiaojian.equals("add")){
				endtime_edt.setOnClickListener(showDateClickListener);
				zicha_endtime_img.setOnClickListener(showDateClickListener);
				// A new form starts with zero failures, matching the all-"1" result string built
				// next.
				bufuhex_edt.setText("0");
				StringBuilder builder = new StringBuilder();
				// Produces "1,1,...,1": 100 flags joined by 99 commas, one for each item that
				// initDate builds.
				for (int i = 1; i <= 100; i++) {
					if ( i != 100 ) {
						builder.append("1").append(",");
					} else {
						builder.append("1");
					}
				}
				checkResult = builder.toString();
				SelfStringTool.setEditTextInhibitInputSpeChat(zgcs_edt,50);//edittext限制输入中文符号
				SelfStringTool.setEditTextInhibitInputSpeChat(zcry_edt,10);//edittext限制输入中文符号
				SelfStringTool.setEditTextInhibitInputSpeChat(fzr_zdt,10);//edittext限制输入中文符号
			}else{
				// Outside add mode the date icon is hidden, the saved photo is loaded, and the
				// text fields are made non-focusable so the saved values cannot be edited.
				zicha_endtime_img.setVisibility(View.GONE);
				selfCheckSignImage=Constant.HTTP0+ SelfStringTool.transPicpath(bean.getCheckpath());
				Picasso.with(mContext).load(selfCheckSignImage).placeholder(R.drawable.upload_icon).into(iv_add_img);
				zgcs_edt.setFocusable(false);
				zgcs_edt.setText(bean.getCheckremark());
				bufuhex_edt.setText(bean.getCheckfailnum()+"");
				checkResult= bean.getCheckresult();
				zcry_edt.setFocusable(false);
				zcry_edt.setText(bean.getChecker());
				fzr_zdt.setFocusable(false);
				fzr_zdt.setText(bean.getFzr()) ;
				
			}
		}
		
		/**
		 * 为list视图设置视图
		 */
		private void setView(){
			View layout1=LayoutInflater.from(FoodSaleComSelfCheckActivty.this).inflate(R.layout.scqyzcheader, null);
			listView.setGroupIndicator(null);
			// Header and footer are added before setAdapter, the order ListView has long required
			// for header and footer views.
			listView.addHeaderView(layout1);
			listView.addFooterView(footView);
			// The adapter gets headerStrings, map and firstRadioGroup_type as built by initDate,
			// plus the failure-count field and the mode; commitzichaInfo later reads the answers
			// back through adapter.getselfCheckResult().
			adapter=new FoodSaleComExpandbleAdapter(headerStrings, map, FoodSaleComSelfCheckActivty.this,firstRadioGroup_type,hecha_bufuhex_edt,bufuhex_edt,tiaojian);
			listView.setAdapter(adapter);
			if(tiaojian.equals("add")){
				// The rectification deadline starts empty in add mode, and an empty value is sent
				// as an empty rectifytime.
				endtime_edt.setText("");
				endtime_edt.setHint("请选择");
			}else{
				endtime_edt.setText(bean.getRectifytime());
			}
			
  		 	for(int i=0;i<adapter.getGroupCount();i++){
				listView.expandGroup(i);//默认全部展开
			}
		}
		
		/**
		 * 数据获取并初始化
		 */
		private void initDate() {
			resources = getResources();
			// Group titles and item texts come from string arrays. item_array needs at least 100
			// entries, since the ranges below cover indexes 0 to 99 with no gaps.
			headerStrings=resources.getStringArray(R.array.foodsalecomselfcheck_array);
			
			item_array=resources.getStringArray(R.array.foodsalecehck_item_array);
			// Each call covers an inclusive index range for one group; for example (5, 10, 3, ...)
			// puts the items numbered 6 to 11 into group 3.
			addItemtoMap(0, 1, 0, 3);
			addItemtoMap(2, 3, 1, 3);
			addItemtoMap(4, 4, 2, 3);
			addItemtoMap(5, 10, 3, 3);
			addItemtoMap(11, 18, 4, 3);
			addItemtoMap(19, 25, 5, 3);
			addItemtoMap(26, 31, 6, 3);
			addItemtoMap(32, 35, 7, 3);
			addItemtoMap(36, 39, 8, 3);
			addItemtoMap(40, 45, 9, 3);
			addItemtoMap(46, 47, 10, 3);
			addItemtoMap(48, 51, 11, 3);
			addItemtoMap(52, 57, 12, 3);
			addItemtoMap(58, 61, 13, 3);
			addItemtoMap(62, 65, 14, 3);
			addItemtoMap(66, 68, 15, 3);
			addItemtoMap(69, 70, 16, 3);
			addItemtoMap(71, 74, 17, 3);
			addItemtoMap(75, 79, 18, 3);
			addItemtoMap(80, 91, 19, 2);
			addItemtoMap(92, 94, 20, 2);
			addItemtoMap(95, 95, 21, 2);
			addItemtoMap(96, 98, 22, 2);
			addItemtoMap(99, 99, 23, 2);
			// Runs last, after all 24 groups exist, because it walks map group by group.
			initFirstRadiaGroup(strToshuzu(checkResult));
		}
		
		/**
		 * For each index i from x to y inclusive, builds a bean numbered i+1 with text
		 * item_array[i], type 2 if i appears in item_label and type 3 otherwise, then stores the
		 * list under group_Position, replacing any earlier list. Example: i = 2 is listed, giving
		 * "3" with type 2; i = 4 is not, giving "5" with type 3.
		 */
		private void addItemtoMap(int x,int y,int group_Position,int item_num){
				ArrayList<FoodSaleComSCBean> list=new ArrayList<FoodSaleComSCBean>();
				for(int i=x;i<=y;i++){
					boolean flage=false;
					for(int j=0;j<this.item_label.length;j++){
						if(i==item_label[j]){
							flage=true;
							break;
						}
					}
					if(flage){
						list.add(new FoodSaleComSCBean((""+(i+1)),item_array[i],"true","true",2));
					}else{
						list.add(new FoodSaleComSCBean((""+(i+1)),item_array[i],"true","true",3));
					}
				}
				this.map.put(group_Position,list);
		}

		@Override
		public void onClick(View v) {
			// One listener serves several views, and each branch compares the clicked view's id.
			if(v!=null){
				int id = v.getId();
				// A preview is shown only when the path field has text; BaseParm.transPicpath
				// turns that text into the address Picasso loads.
				if(id==R.id.check_photo_btn){
					if(TextUtils.isEmpty(photo_path_edt.getText().toString()))return;
						String imageUrl=BaseParm.transPicpath(photo_path_edt.getText().toString());
						//此处使用到了类库picasso，加载网络缓存图片，必须提供imageurl,build图片地址
						Picasso.with(getApplicationContext()).load(imageUrl).into(check_imageview);
						check_imageview.setVisibility(View.VISIBLE);
				}
				if(id==R.id.scan_photo_btn){
					// Clears any earlier pick and its preview, then opens the system content
					// picker for images with request code 2.
					if(!TextUtils.isEmpty(photo_path_edt.getText().toString())){
						check_btn.setVisibility(View.GONE);
						photo_path_edt.setText("");
						check_imageview.setVisibility(View.GONE);
					}
					Intent local = new Intent();
		            local.setType("image/*");
		            local.setAction("android.intent.action.GET_CONTENT");
		            startActivityForResult(local, 2);
		            return;
				}
				if(id==R.id.zicha_endtime_edt ){
					DateUtil.getData(FoodSaleComSelfCheckActivty.this, null, endtime_edt);
				}
				if(id==R.id.zicha_shijian_edt ){
					DateUtil.getData(FoodSaleComSelfCheckActivty.this, null, zcsj_edt);
				}
				if(id==R.id.hecha_hcsj_edt ){
					DateUtil.getData(FoodSaleComSelfCheckActivty.this, null, hecha_sjedt);
				}
				if(id==R.id.ccwb_common_title_bar_layout_left ){
					finish();
				}
				// Submit checks run in order: the duplicate guard, a non-empty licence number, a
				// finished photo upload, then the three starred text fields via
				// BaseParm.getBitianStation. The flag is cleared just before sending and is set
				// back to true only by the failure paths in commitzichaInfo.
				if(id==R.id.selfcheck_commit){
					if(button_flage){
						if(TextUtils.isEmpty(xkzbh_zdt.getText().toString())){
							Toast.makeText(getApplicationContext(), "许可证编号为空，请输入！", Toast.LENGTH_SHORT).show();
							return;
						}
						if(TextUtils.isEmpty(uploadImgUrl)){
							Toast.makeText(getApplicationContext(), "请先上传自查图片，再提交！", Toast.LENGTH_SHORT).show();
							return;
						}
						ArrayList<EditText> list=new ArrayList<EditText>();
						list.add(zgcs_edt);
						list.add(zcry_edt);
						list.add(fzr_zdt);
						if(BaseParm.getBitianStation(list)){
							button_flage=false;
							commitzichaInfo();
						}else{
							Toast.makeText(getApplicationContext(), "带*的选项为必填项！", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(getApplicationContext(), "请勿重复提交！", Toast.LENGTH_SHORT).show();
					}
					
				
				}
				//添加图片
				if(id==R.id.iv_add_img){
					// The same image view adds a photo in add mode and enlarges the saved one
					// otherwise.
					if(tiaojian.equals("add")){
						addImage();
					}else{
						showBigImage();
					}

				}
				
			}
		}
		private void addImage() {
			// Opens the multi-image selector with the camera option on; its result comes back to
			// onActivityResult under request code 200.
			Intent intent = new Intent(this, MultiImageSelector7Activity.class);
			intent.putExtra("show_camera",true);
			intent.putExtra("select_count_mode", 0);
			startActivityForResult(intent, 200);
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Only the first selected path is used. The new file name is the current time to the
			// second plus ".jpg", inside FILERESOURCES.
			if (requestCode == 200 && resultCode == Activity.RESULT_OK) {//选择图片返回
				// 获取返回的图片列表
				List<String> path = data.getStringArrayListExtra("select_result");
				String strImgPath = FILERESOURCES;
				String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
				merge(path.get(0), strImgPath, fileName);
				// merge writes the file on a background thread and returns at once. The upload
				// that reads that file is started by merge once the file has been written.
			}
		}
		
		private void merge(final String path, final String strImgPath, final String fileName) {
			// Decoding, watermarking and saving run off the main thread; only the upload start and
			// the error toast go back to it via runOnUiThread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						int width = 480;
						int height = 480;
						// Requests a reduced bitmap of the picked file with a 480 by 480 target
						// size before stamping it.
						Bitmap photo = ImageUtil.getSmallBitmap(path, width, height);
						File outFile = new File(strImgPath, fileName);
						// Creates any missing parent folders and an empty file so the save below
						// has a target.
						if (!outFile.exists()) {
							outFile.getParentFile().mkdirs();
							outFile.createNewFile();
						}

						int textSize = 30;
						String nowDay = DateUtil.getSystemDateTime();
						// 生成水印
						photo = WatermarkUtil.addTextWatermark(photo, nowDay + " ", textSize, Color.RED, 0, photo.getHeight() - 10, true);
						WatermarkUtil.save(photo, outFile, Bitmap.CompressFormat.JPEG, true);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// strImgPath ends with a separator, so plain concatenation gives
								// the full file path.
								uploadPic(strImgPath + fileName, fileName);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(mContext,"图片处理失败，请重试",Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}).start();
		}

		/**
		 * Sends the form in one request twice over: as a JSON body built from mapInfo and as the
		 * same values in query parameters on Constant.ADD_SELF_CHECK. Dates from the text fields
		 * get BaseParm.gethhmmss() appended, and an empty deadline is sent as an empty string.
		 */
		public void commitzichaInfo(){
			// The dialog stays up until one of the callbacks below dismisses it.
			dialog.show();
			HashMap<String, String> mapInfo=new HashMap<String, String>();
//			checknum: 核查编号
			mapInfo.put("checknum",checknum_tv.getText().toString());
//			userkey: 登录凭证
			mapInfo.put("userkey",userKey);
//			fddbr : 法定代表人
			mapInfo.put("fddbr",enter_faren_edt.getText().toString().trim() );
//			enttype: 场所类别
			mapInfo.put("enttype",bean.getEnttype() );
//			checktime: 核查时间
			mapInfo.put("checktime",zcsj_edt.getText().toString().trim()+ BaseParm.gethhmmss());
//			checkresult : 核查项目情况拼装的最终结果或者状态（1是；2否）
			mapInfo.put("checkresult", adapter.getselfCheckResult());
//			checkfailnum: 不符合数
			mapInfo.put("checkfailnum",bufuhex_edt.getText().toString().trim() );
//			checker: 检查员
			mapInfo.put("checker", zcry_edt.getText().toString().trim());
			mapInfo.put("fzr", fzr_zdt.getText().toString().trim());
//			checkremark : 存在问题记录
			mapInfo.put("checkremark",zgcs_edt.getText().toString().trim() );
//			checkpath: 核查记录
			mapInfo.put("checkpath",uploadImgUrl);
//			rectifytime: 整改时间
			String endTime="";
			if(TextUtils.isEmpty(endtime_edt.getText().toString().trim())){
				mapInfo.put("rectifytime", endTime);
			}else{
				endTime=endtime_edt.getText().toString().trim()+ BaseParm.gethhmmss();
				mapInfo.put("rectifytime",endTime );
			}
			
			String json = new Gson().toJson(mapInfo);
			String  url = Constant.ADD_SELF_CHECK+"?userkey="+userKey+
						"&checknum="+checknum_tv.getText().toString()+
						"&fddbr="+enter_faren_edt.getText().toString().trim()+
						"&enttype="+bean.getEnttype()+
						"&checktime="+zcsj_edt.getText().toString().trim()+BaseParm.gethhmmss()+
						"&checkresult="+adapter.getselfCheckResult()+
						"&checkfailnum="+bufuhex_edt.getText().toString().trim()+
						 "&checker="+zcry_edt.getText().toString().trim()+
						 "&fzr="+fzr_zdt.getText().toString().trim()+
						 "&checkremark="+zgcs_edt.getText().toString().trim()+
						 "&checkpath="+uploadImgUrl+
						 "&rectifytime="+endTime;
			OKHttp3Task.okhttpPostJson(url, json, userKey, new OKHttp3Task.OnUploadListener() {
				@Override
				public void onSuccess(Response response) {
					// Runs on the callback thread. On success the activity finishes only for HTTP
					// 200; any other code closes the dialog and shows a failure notice.
					dialog.dismiss();

					if (response.code() == 200) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(mContext,"提交自查成功！", Toast.LENGTH_SHORT).show();
							}
						});

						// On status 200 the screen closes and button_flage stays false, so no
						// second submit can start.
						finish();
					}else{
						// Any other status re-enables submitting.
						button_flage=true;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(FoodSaleComSelfCheckActivty.this,"提交自查提交失败，请重试！", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
				@Override
				public void onFail(Exception e) {
					button_flage=true;
					dialog.dismiss();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(FoodSaleComSelfCheckActivty.this,"提交自查提交失败，请重试！", Toast.LENGTH_SHORT).show();
						}
					});
				}
			});
		}
		
		/**
		 * Cancel action of the date picker: closes it without changing endtime_edt.
		 */
		private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datePickerDialog.dismiss();
			}
		};

		/**
		 * Confirm action: writes the picked date as yyyy-MM-dd into the deadline field;
		 * commitzichaInfo appends a time when sending.
		 */
		private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
				String end_time = datePickerDialog.getFormattedDate(dateformat);
				endtime_edt.setText(end_time);
				datePickerDialog.dismiss();
			}
		};
		
		/**
		 * Attached only in add mode, to the deadline field and its icon; it needs
		 * datePickerDialog, which initDateDialog creates at the end of the first-resume setup.
		 */
		private View.OnClickListener showDateClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datePickerDialog.show();
			}
		};
		
		public void onClickBack(View view){
			FoodSaleComSelfCheckActivty.this.finish();
		}
		//设置加载对话框
		private void setProgressDialog(){
			// Cancelable, so the user can close the spinner while an upload is still running; the
			// upload callbacks still update uploadImgUrl afterwards.
			progressDialog = new ProgressDialog(FoodSaleComSelfCheckActivty.this);
			progressDialog.setTitle("系统提示");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("数据加载中....");
			progressDialog.setCancelable(true);
		}
		/**
		 * Must run on a thread with a Looper, since the Handler below binds to the calling thread;
		 * merge calls it through runOnUiThread, so the delayed upload start also runs on the main
		 * thread.
		 */
		private void uploadPic(final String path, final String fileName) {
			progressDialog.setMessage("正在上传图片，请稍候");
			progressDialog.show();
			// The upload waits 1500 ms after the merge thread has written the watermarked
			// file.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					OKHttp3Task.startUploadTask(Constant.webuploader,fileName,new File(path), userKey, new OKHttp3Task.OnUploadListener() {
						@Override
						public void onSuccess(Response response) {
							try {
								// The body's msg holds the stored file's server path; a missing or
								// empty msg clears uploadImgUrl, which keeps submitting blocked.
								String responseResult = response.body().string();
								Log.e("onSuccess", "onSuccess: "+responseResult);
								SelfCheckImageUploadEntity result = new Gson().fromJson(responseResult, SelfCheckImageUploadEntity.class);
								if(result!=null&&result.getMsg()!=null&&result.getMsg().length()>0){
									uploadImgUrl=result.getMsg();
									Log.e("uploadImgUrl", "uploadImgUrl: "+uploadImgUrl);
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// Replaces the add icon with the uploaded photo,
											// loaded from the server through the same path
											// transformation used for saved records.
											Picasso.with(mContext).load(Constant.HTTP0+ SelfStringTool.transPicpath(uploadImgUrl)).placeholder(R.drawable.upload_icon).into(iv_add_img);
											progressDialog.cancel();
										}
									});

								}else{
									uploadImgUrl="";
									progressDialog.cancel();
								}
							} catch (IOException | JsonParseException e) {
								progressDialog.cancel();
								Log.e("IOException", "IOException: "+e.getMessage());
								e.printStackTrace();
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(mContext,"图片上传失败，请重试",Toast.LENGTH_SHORT).show();
									}
								});
							}

						}

						@Override
						public void onFail(Exception e) {
							progressDialog.cancel();
							Log.e("onFail", "Exception: "+e.getMessage());
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(mContext,"图片上传失败，请重试",Toast.LENGTH_SHORT).show();
								}
							});
						}
					});

				}
			},1500);
		}

		/**
		 * Shows the saved photo full screen in a popup below the title bar, as a one-page
		 * ViewPager holding a pinch-zoom image view; tapping the image closes the popup.
		 */
		private void showBigImage() {
			if(selfCheckSignImage==null||selfCheckSignImage.equals("")){
				Toast.makeText(mContext,"暂无图片信息",Toast.LENGTH_SHORT).show();
				return;
			}
			final View inflate = LayoutInflater.from(mContext).inflate(R.layout.popupitem_self, null,false);
			RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.rl);
			ImageView view = (ImageView) inflate.findViewById(R.id.iv_black);
			ViewPager mItem_vp = (ViewPager) inflate.findViewById(R.id.item_vp);
			final TextView tv_pagination = (TextView) inflate.findViewById(R.id.tv_pagination);
			// The popup is created once and reused on later calls, and its background, touch and
			// animation settings are applied only at creation.
			if (mPopupWindow == null) {
				mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				mPopupWindow.setBackgroundDrawable(null);
				mPopupWindow.setTouchable(true);
				mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
			}
			mPopupWindow.showAsDropDown(title_tv);

			ArrayList<View> views = new ArrayList<>();
				View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_self_check, null);
				SelfCheckPinchImageView iv = (SelfCheckPinchImageView) view1.findViewById(R.id.iv);
				Picasso.with(mContext).load(selfCheckSignImage).placeholder(R.drawable.upload_icon).into(iv);
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mPopupWindow.dismiss();
					}
				});
				views.add(view1);
			SelfCheckVpAdapter adapter = new SelfCheckVpAdapter(views);
			mItem_vp.setAdapter(adapter);
			mItem_vp.setCurrentItem(0);
			// The pager holds exactly one page, so the counter reads 1/1.
			tv_pagination.setText("当前页面:"+ 1 + "/" +1);
			scrollView.fullScroll(View.FOCUS_DOWN);
			mItem_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
				@Override
				public void onPageSelected(int position) {
					tv_pagination.setText("当前页面:"+ (position + 1) + "/" +1 );
				}
				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
		}

		@Override
		public void onBackPressed() {
			// Back closes an open photo popup first, and leaves the screen only when no popup is
			// showing.
			if (mPopupWindow != null && mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
			} else {
				super.onBackPressed();
			}
		}
		
		/**
		 * Cleared on the first onResume so the posted setup runs once for each activity instance.
		 */
		private boolean  isLoadFirst = true;
		private DatePickerDialog datePickerDialog;
		private EditText hecha_sjedt;
		private EditText hecha_bufuhex_edt;
		private EditText hecha_jfqk_edt;
		private LinearLayout hecha_layout;
		private EditText hecha_qkjl_edt;
		private EditText hecha_ry_edt;
		private void  initDateDialog(){
			final Calendar calendar = Calendar.getInstance();
			datePickerDialog = new DatePickerDialog(this);
			// Bounds the selectable dates and opens on the current day; the neutral action serves
			// as confirm and the negative one as cancel, each wired to the listeners above.
			datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
			datePickerDialog.date(calendar.getTimeInMillis());
			datePickerDialog.neutralAction("确定");
			datePickerDialog.negativeAction("取消");
			datePickerDialog.negativeActionClickListener(dateCloseClickListener);
			datePickerDialog.neutralActionClickListener(dateSelectClickListener);
		}

		/**
		 * Folder under the public DCIM Camera directory where watermarked photos are written; it
		 * ends with a separator so a file name can be appended directly.
		 */
		public  static  final  String FILERESOURCES = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator+"food"+File.separator ;
}
