/*
 * Shows a server list of records, ten per page, filtered by the text in ed_query. Resume,
 * pull-down, the search icon, the Enter key and a tap on the failure view all call setOnRefresh,
 * which reaches updateListData through handlerRefresh; that resets page to 1, replaces
 * SCSListEntity and rebuilds the adapter. Scrolling down to the last item calls onLoadMore, which
 * reaches addListData through handlerLoadMore; that advances page and appends the rows to the same
 * list. isLoadMore keeps a second load-more request from starting while one is in flight. A
 * receiver registered in onCreate and unregistered in onDestroy puts a scanned code into the
 * search field and reloads.
 */
package cn.mellavan.cybiz.app.ui.sh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_CYJXDQYListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_CYJXDQYListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_CYJXDQYListActivity extends CustomActivity {
	@ViewInject(R.id.toolbar_right_btn)
	private TextView toolbar_right_btn;
	//二维码扫描
	@ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
	private ImageView iv_code;
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
	private EditText food_sc_jh_edt_code;
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
	private ImageView food_img_icon_search;
	@ViewInject(R.id.common_title_bar_layout_right)
	private LinearLayout common_title_bar_layout_right;
	@ViewInject(R.id.food_common_title_bar_right_tv)
	private TextView food_common_title_bar_right_tv;
	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;
	@ViewInject(R.id.ed_query)
	private EditText ed_query;
	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;
	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;
	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;
	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;
	private CY_CYJXDQYListAdapter adapter;
	/**
	 * Holds the list the adapter shows. updateListData replaces it and addListData appends to its
	 * list object. If it is null or its list is null, bindView shows the failure view.
	 */
	private CY_CYJXDQYListEntity SCSListEntity;
	/**
	 * One-based page number sent with each request. A refresh sets it to 1, each load-more adds 1
	 * before sending, and a failed load-more takes the 1 back off.
	 */
	private int page = 1;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_cy_scs_layout);
		initView();
		// Registers the scan-result receiver, so a code sent while this screen exists starts a
		// filtered reload.
		codeIF();
	}

	private void initView() {
		// Must run first in initView, because every later line here uses the injected views.
		x.view().inject(this);
		ccwb_common_title_bar_tv_title.setText("餐用消毒列表");
		//设置添加按钮可见
		toolbar_right_btn.setVisibility(View.VISIBLE);
		toolbar_right_btn.setText("添加");

		ed_query.setHint("请输入营业执照号");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLayoutManager(linearLayoutManager);
		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		app_common_refresh.setKeepHeaderWhenRefresh(true);
		// The search box, the search icon and pull-down all end in the same refresh, so each of
		// them sends the current query text.
		ed_query.setOnKeyListener(searchKeyListener);

		//新增点击事件
		iv_code.setOnClickListener(showQRClickListener);
		// The scroll listener is the only thing that starts loading more pages.
		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);

		toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击进入新增记录页面
				Intent intent = new Intent(CY_CYJXDQYListActivity.this,CY_CYJXDQYRecordActivity.class);
				startActivity(intent);
			}
		});

		//搜索
		if (food_img_icon_search != null) {
			food_img_icon_search.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					setOnRefresh();
				}
			});
		}

	}

	@Override protected void onResume() {
		super.onResume();
		// Reloads page 1 each time the screen comes back to the front, so the list shows any
		// change made while another screen was on top.
		setOnRefresh();
	}

	/**
	 * 绑定数据
	 */
	private void bindView() {
		// There are three outcomes. A non-empty list gets a new adapter. An empty list clears the
		// adapter and shows the failure view. A missing entity or list shows the failure view and
		// leaves the old adapter in place.
		if (SCSListEntity != null && SCSListEntity.getListObject() != null) {
			if (SCSListEntity.getListObject().size() > 0) {
				// The adapter is built on the entity's own list object, so rows that addListData
				// adds to that list appear after notifyDataSetChanged without a new adapter.
				adapter = new CY_CYJXDQYListAdapter(this, this,
						SCSListEntity.getListObject());
				app_common_list.setAdapter(adapter);
				common_layout_failure.setVisibility(View.GONE);
			} else {
				app_common_list.setAdapter(null);
				common_layout_failure.setVisibility(View.VISIBLE);
			}
		} else {
			common_layout_failure.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 事件
	 */
	//新增二维码点击事件
	private View.OnClickListener showQRClickListener = new  View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The scanner opens only after the camera permission is granted. If it is denied,
			// nothing happens.
			checkpressmision(new String[]{"android.permission.CAMERA"}, new PermissionListener() {
				@Override
				public void onGranted() {
					//点击跳转扫码页面
					Intent personinfo = new Intent(CY_CYJXDQYListActivity.this, CaptureActivity.class);
					startActivity(personinfo);
				}

				@Override
				public void onDenied(List<String> deniedPermission) {
				}
			});
		}
	};

	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returning false does not consume the key, so the EditText still gets its normal
			// handling of the key event.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// 隐藏软键盘
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				setOnRefresh();
			}
			return false;
		}
	};

	/**
	 * Set to true just before onLoadMore. addListData clears it on success and on error. While it
	 * is true, reaching the bottom again sends no new request.
	 */
	private boolean isLoadMore = false;
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		/**
		 * 定义滑动状态变量
		 */
		boolean isSlidingToLast = false;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// 当不滚动时
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 已经停止，并且没有惯性
				// 获取最后一个完全显示的itemPosition
				int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				int totalItemCount = manager.getItemCount();
				// 判断是否滚动到底部，并且是向下滚动
				if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
					// 加载更多功能的代码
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
			if (dy > 0) {
				//大于0表示，正在向下滚动
				isSlidingToLast = true;
			} else {
				//小于等于0 表示停止或向上滚动
				isSlidingToLast = false;
			}
		}
	};

	private PtrHandler ptrHandler = new PtrHandler() {
		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
			// Allows pull-to-refresh only when the list content is at its top and can be pulled
			// down.
			return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			setOnRefresh();
		}
	};

	private View.OnClickListener failureClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			common_layout_failure.setVisibility(View.GONE);
			setOnRefresh();
		}
	};

	public void setOnRefresh() {
		// Waits 100 ms and then sends message 1 to handlerRefresh, so updateListData runs on that
		// handler's thread. onLoadMore uses the same pattern with handlerLoadMore.
		handlerRefresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				handlerRefresh.sendMessage(message);
			}
		}, 100);
	}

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

	private Handler handlerRefresh = new Handler() {
		@Override public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					updateListData();
					break;

				default:
					break;
			}
		}
	};

	private Handler handlerLoadMore = new Handler() {
		@Override public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					addListData();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 更新列表
	 */
	private void updateListData() {
		// A refresh always starts again from the first page, whatever page load-more had reached.
		page = 1;
		String url = SystemConfig.URL.CY_GetReDisinft;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");

		//组装用户信息
		params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));

		// The current search text goes in as regno, so a refresh and the load-mores after it use
		// the same filter as long as the field is not changed.
		params.addBodyParameter("regno", ed_query.getText().toString());
		//日志查看
		LogUtil.e("url",url);

		// onFinished runs after success and after error, so the pull-down header is closed either
		// way.
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override public void onCancelled(Callback.CancelledException arg0) {

			}

			@Override public void onError(Throwable ex, boolean arg1) {
				//http请求异常
				Toast.makeText(CY_CYJXDQYListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				common_layout_failure.setVisibility(View.VISIBLE);
			}

			@Override public void onFinished() {
				app_common_refresh.refreshComplete();
			}

			@Override public void onSuccess(String result) {
				LogUtil.e("json", result);
				try {
					SCSListEntity = JSONHelper.getObject(result,
							CY_CYJXDQYListEntity.class);
					//判断是否用户信息超时。如果超时提示用户重新登录
					if ("usertimeout".equals(SCSListEntity
							.getErrMessage())) {
						Intent reLogin = new Intent(CY_CYJXDQYListActivity.this,
								CY_PwdLoginActivity.class);
						startActivity(reLogin);
						Toast.makeText(CY_CYJXDQYListActivity.this, "登录失效，请重新登录",
								Toast.LENGTH_SHORT).show();
						CustomApplication.manager.exit();
					}
					bindView();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 添加列表
	 */
	private void addListData() {
		// The page is advanced before the request is sent. onError and the parse-failure branch
		// subtract it again, so the next attempt asks for the same page.
		page++;
		String url = SystemConfig.URL.CY_GetReDisinft;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");

		//组装用户信息
		params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this, "userkey"));


		params.addBodyParameter("regno", ed_query.getText().toString());
		LogUtil.e("url",url);
		x.http().post(params, new Callback.CacheCallback<String>() {
			@Override public void onCancelled(Callback.CancelledException arg0) {

			}

			@Override public boolean onCache(String arg0) {
				if (!SystemUtils.checkNet(CY_CYJXDQYListActivity.this,
						CY_CYJXDQYListActivity.this)) {
					return false;
				}
				return false;
			}

			@Override public void onError(Throwable ex, boolean arg1) {
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(CY_CYJXDQYListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				isLoadMore = false;
			}

			@Override public void onFinished() {

			}

			@Override public void onSuccess(String result) {
				CY_CYJXDQYListEntity entity = JSONHelper.getObject(
						result, CY_CYJXDQYListEntity.class);
				try {
					// Copies the new rows one by one into the list the adapter already holds. An
					// empty page only shows a "no more data" toast.
					if (entity.getListObject().size() > 0) {
						for (int i = 0; i < entity.getListObject().size(); i++) {
							SCSListEntity.getListObject().add(entity.getListObject().get(i));
						}
					} else {
						Toast.makeText(CY_CYJXDQYListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT)
								.show();
					}
				}
				catch (Exception e) {
					// Reached when the response does not parse into an entity with a list. The
					// next load-more then asks for the same page again.
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(CY_CYJXDQYListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT)
							.show();
					page--;
				}
				// Redraws the rows that were appended and clears isLoadMore, so the next time the
				// user reaches the bottom another page can load.
				adapter.notifyDataSetChanged();
				isLoadMore = false;
			}
		});
	}

	/**
	 * Handles broadcasts with the scan-result action. It takes the "result" extra as the new
	 * query.
	 */
	private class CodeReceiver extends BroadcastReceiver {
		@Override public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				ed_query.setText(code);
				// Calls updateListData directly instead of setOnRefresh, so the reload starts
				// without the 100 ms delay.
				updateListData();
			}
		}
	}

	private CodeReceiver codeReceiver;

	/**
	 * 注销二维码广播接收
	 */
	@Override
	public void onDestroy() {
		try {
			// unregisterReceiver throws if the receiver is not registered. The catch lets
			// super.onDestroy still run in that case.
			unregisterReceiver(codeReceiver);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * 二维码意图接收
	 */
	private void codeIF() {
		// Creates and registers the receiver once for each onCreate. onDestroy removes it.
		codeReceiver = new CodeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, filter);
	}
}
