/*
 * Shows a paged, searchable list of sterilization records fetched by HTTP POST, reloading the
 * first page on resume, pull-down, search, scan result or a tap on the failure view, and appending
 * the next page when a downward scroll ends at the last row. Reloads go through setOnRefresh and
 * handlerRefresh to updateListData, which replaces SCSListEntity and rebuilds the adapter in
 * bindView. Paging goes through onLoadMore and handlerLoadMore to addListData, which appends into
 * that same entity's list. The page counter and the isLoadMore flag are the state the two paths
 * share.
 */
package cn.mellavan.cybiz.app.ui.rcjl;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig.URL;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_XDListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_XDListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.xutils.common.Callback.CacheCallback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 消毒管理记录列表
 */
public class CY_XDListActivity extends CustomActivity{
	
	
	@ViewInject(R.id.common_title_bar_layout_right)
	private LinearLayout common_title_bar_layout_right;
	@ViewInject(R.id.food_common_title_bar_right_tv)
	private TextView food_common_title_bar_right_tv;
	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;
	@ViewInject(R.id.toolbar_right_btn)
	private TextView toolbar_right_btn;
	// 搜索框
	@ViewInject(R.id.ed_query)
	private EditText ed_query = null;
	@ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
	private ImageView iv_code;

	// 失败布局
	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;
	// 加载布局
	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;
	
	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;
	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;

	/**
	 * This field and the next are injected by ids from another module's R class; initView wires
	 * the search icon only after a null check.
	 */
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
	private ImageView food_img_icon_search;
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
	private EditText food_sc_jh_edt_code;			//搜索框

	/**
	 * The current page, 1-based. updateListData resets it to 1, and addListData raises it before
	 * each request and lowers it again on failure.
	 */
	private int page = 1;

	//扫码二维码
	private CodeReceiver codeReceiver;
	/**
	 * Read from the launching intent and only passed on to the adapter.
	 */
	private String sterilizeType;

	/**
		消 毒 列 表 实 体 类 
	 * */
	private CY_XDListEntity SCSListEntity;
	private CY_XDListAdapter adapter;
	/**
	 * Sent as a request parameter and passed to the add screen and the adapter; it is -1 when the
	 * launching intent lacks the extra.
	 */
	private	int checktype;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_cy_scs_layout);
		Intent intent = getIntent();
		checktype = intent.getIntExtra("checktype", -1);
		sterilizeType = intent.getStringExtra("sterilizeType");
		initView();
		// Registered after the views exist, because CodeReceiver writes into ed_query.
		codeIF();

	}
	

	private void initView() {
		// Every @ViewInject field stays null until this call, so it must come before any view
		// access.
		x.view().inject(this);
		ccwb_common_title_bar_tv_title.setText("消毒记录列表");
		toolbar_right_btn.setVisibility(View.VISIBLE);
		toolbar_right_btn.setText("添加");
		//扫码图标
		iv_code.setVisibility(View.GONE);
		//搜索提示
		ed_query.setHint("请输入消毒物品名称");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLayoutManager(linearLayoutManager);

		// The pull-to-refresh header stays shown during a refresh until updateListData's
		// onFinished calls refreshComplete.
		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		app_common_refresh.setKeepHeaderWhenRefresh(true);
		ed_query.setOnKeyListener(searchKeyListener);
		iv_code.setOnClickListener(showQRClickListener);
		// This listener is the only trigger for loading the next page.
		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);
		
		toolbar_right_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// onResume reloads page 1 when the user comes back, so a newly added record shows
				// up.
				Intent intent = new Intent(CY_XDListActivity.this,
						CY_XDRecordActivity.class).putExtra("checktype",checktype);
				startActivity(intent);
			}
		});
		if(food_img_icon_search != null){
			//搜索按钮
			food_img_icon_search.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setOnRefresh();
				}
			});
		}
	}

	/**
	 * 调用键盘确认搜索
	 */
	private OnKeyListener searchKeyListener = new OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(CY_XDListActivity.this.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				setOnRefresh();
			}
			// Returning false leaves the key event to the EditText as well.
			return false;
		}
	};
	/***
	 * 扫描二维码
	 */
	private OnClickListener showQRClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			// The scanner is opened only once camera permission is granted, and nothing happens on
			// denial. It is started without a result request, so this screen receives a scan only
			// through CodeReceiver.
			checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
				@Override
				public void onGranted() {
					Intent intent = new Intent(CY_XDListActivity.this,CaptureActivity.class);
					startActivity(intent);
				}
				@Override
				public void onDenied(List<String> deniedPermission) {
				}
			});
		}
	}; 

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first display too, so the initial load happens here rather than in onCreate.
		setOnRefresh();
	}

	/**
	 * 初始化布局数据
	 */
	private void bindView() {
		// Three cases: a null entity or list shows the failure view and keeps the old adapter; an
		// empty list clears the adapter and shows the failure view; otherwise a new adapter is set
		// and the failure view hidden.
		if(SCSListEntity!=null&&SCSListEntity.getListObject()!=null){
			if(SCSListEntity.getListObject().size()>0){
				adapter = new CY_XDListAdapter(this,this,SCSListEntity.getListObject(),"",checktype,sterilizeType);
				app_common_list.setAdapter(adapter);
				common_layout_failure.setVisibility(View.GONE);
			}else{
				app_common_list.setAdapter(null);
				common_layout_failure.setVisibility(View.VISIBLE);
			}
		}else {
			common_layout_failure.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Created on the main thread, so updateListData and its UI changes run there.
	 */
	private Handler handlerRefresh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				updateListData();
				break;
			default:
				break;
			}
		};
	};
	public void setOnRefresh() {
		// Each call posts its own 100 ms delayed message, so two quick calls send two requests.
		handlerRefresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				handlerRefresh.sendMessage(message);
			}
		}, 100);
	}

	private Handler handlerLoadMore = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				addListData();
				break;

			default:
				break;
			}
		};
	};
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

	/***
	 * 刷新数据（第一页）
	 */
	private void updateListData() {
		// Resetting here makes the next load more ask for page 2.
		page = 1;
		String url = URL.CY_XD;
		RequestParams params = new RequestParams(url);
		// Ten rows per page. The parameters match addListData apart from page, so appended pages
		// use the same filter.
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", "" + page);
		params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("disitem", ed_query.getText().toString());		//搜索项
		params.addBodyParameter("checktype", String.valueOf(checktype));
		LogUtil.e("param", params.toString());
		LogUtil.e("url", url);
		x.http().post(params,new  CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				try {
					SCSListEntity=JSONHelper.getObject(result, CY_XDListEntity.class);
					// On an expired session the login screen is opened, a toast shown and exit
					// called on the application's manager; bindView still runs afterwards.
					if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
						Intent intent = new Intent(CY_XDListActivity.this,CY_PwdLoginActivity.class);
						startActivity(intent);
						Toast.makeText(CY_XDListActivity.this, "登录失效，请重新登录",
								Toast.LENGTH_SHORT).show();
						CustomApplication.manager.exit();
					}
					bindView();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFinished() {
				// Called after both success and error, so the refresh header is always released.
				app_common_refresh.refreshComplete();
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(CY_XDListActivity.this, "暂无数据，请稍候再试",Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				// The failure view is tappable and reloads through failureClickListener.
				common_layout_failure.setVisibility(View.VISIBLE);
			}
			@Override
			public void onCancelled(CancelledException cex) {
			}
		});
	}

	/**
	 * Set by the scroll listener before a next-page request and cleared in addListData's onSuccess
	 * and onError; while true, further scroll triggers are ignored.
	 */
	private boolean isLoadMore = false;// 上拉加载更多

	/**
	 * 加载下一页数据
	 */
	private void addListData() {
		// Example: after a refresh page is 1, so this asks for 2; on error it drops back to 1, and
		// the next attempt asks for 2 again.
		page++;
		String url = URL.CY_XD;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", "" + page);
		params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("disitem", ed_query.getText().toString());		//搜索项
		params.addBodyParameter("checktype", String.valueOf(checktype));
		LogUtil.e("url", url);
		x.http().post(params,new CacheCallback<String>(){
			@Override
			public boolean onCache(String result) {
				if (SystemUtils.checkNet(CY_XDListActivity.this,
						CY_XDListActivity.this)) {
					return false;
				}
				return false;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Undoing the increment makes the next scroll retry the same page.
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(CY_XDListActivity.this, "暂无数据，请稍候再试",Toast.LENGTH_SHORT).show();
				isLoadMore = false;
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
			@Override
			public void onSuccess(String result) {
				CY_XDListEntity entity = JSONHelper.getObject(result, CY_XDListEntity.class);
				try {
					// New rows are added to SCSListEntity's list, which the adapter already shows;
					// an empty page only shows the no-more-data toast.
					if (entity.getListObject().size() > 0) {
						for (int i = 0; i < entity.getListObject().size(); i++) {
							SCSListEntity.getListObject().add(entity.getListObject().get(i));
						}
					} else {
						Toast.makeText(CY_XDListActivity.this, "没有更多数据了....",Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(CY_XDListActivity.this, "没有更多数据了....",Toast.LENGTH_SHORT).show();
					page--;

				}
				// Redraws every row, whether or not rows were added.
				adapter.notifyDataSetChanged();
				isLoadMore = false;
			}
		});
	}

	private OnScrollListener onScrollListener = new OnScrollListener() {
		// True only when the latest onScrolled moved the content upward (dy > 0), that is, the
		// user dragged toward the end.
		boolean isSlidingToLast = false;
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// Load more fires only when scrolling stops with the last item fully visible after
				// a downward drag; e.g. with 10 items, position 9 equals 10 - 1.
				int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				int totalItemCount = manager.getItemCount();
				if (lastVisibleItem == (totalItemCount - 1)&& isSlidingToLast) {
					LogUtil.e("加载更多", "加载更多");
					if (isLoadMore) {
						return;
					} else {
						isLoadMore = true;
						onLoadMore();
					}

				}

			}

		}

		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (dy > 0) {
				isSlidingToLast = true;
			} else {
				isSlidingToLast = false;
			}
		}

	};

	private PtrHandler ptrHandler = new PtrHandler() {

		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
				View header) {
			// A pull-down refresh is allowed only while the list content is at its top.
			return PtrDefaultHandler
					.checkContentCanBePulledDown(frame, content, header);
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			setOnRefresh();

		}

	};

	/**
	 * 失败的点击事件
	 */
	private OnClickListener failureClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Hidden before reloading; bindView or onError shows it again if there is still no
			// data.
			common_layout_failure.setVisibility(View.GONE);
			setOnRefresh();
		}
	};

	@Override
	public void onDestroy() {
		try {
			// unregisterReceiver throws if the receiver is not registered; catching it lets
			// super.onDestroy still run.
			unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	/**
	 * 注册扫码结果广播
	 */
	private void codeIF() {
		codeReceiver = new CodeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, filter);
	}
	private class CodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			// The scanned text becomes the search term, and the list reloads at once, without
			// setOnRefresh's 100 ms delay.
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				ed_query.setText(code);
				updateListData();
			}
		}
	}

}
