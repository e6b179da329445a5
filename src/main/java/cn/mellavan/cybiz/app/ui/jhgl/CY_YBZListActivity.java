/*
 * Shows a server-backed list of records that can be filtered by barcode, with pull-to-refresh,
 * paging on scroll and a button that opens a record screen. onCreate injects the views, wires the
 * listeners and registers a receiver for scanned codes. The refresh triggers (resume, pull-down,
 * Enter key, search icon, tapping the failure layout) all go through setOnRefresh and a Handler to
 * updateListData, which resets the page and replaces the list. Scrolling to the bottom goes
 * through onLoadMore to addListData, which appends the next page. The methods share page,
 * SCSListEntity, adapter and isLoadMore, all used on the main thread.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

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

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_YBZListEntity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_YBZListActivity extends CustomActivity {

	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;

	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;

	@ViewInject(R.id.common_title_bar_layout_right)
	private LinearLayout common_title_bar_layout_right;

	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;

	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;

	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;

	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;

	@ViewInject(R.id.ed_query)
	private EditText ed_query;

	@ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
	private ImageView iv_code;//扫码按钮

	/**
	 * Unlike iv_code, this view is only wired in initView when injection left it non-null.
	 */
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
	private ImageView food_img_icon_search;//搜索按钮

	@ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
	private EditText food_sc_jh_edt_code;//搜索框

	/**
	 * Holds the latest refresh result; updateListData replaces it and addListData appends each
	 * following page to its list before notifying the adapter.
	 */
	private CY_YBZListEntity SCSListEntity;
	/**
	 * One-based page number sent to the server. Refresh sets it to 1, and load more increments it
	 * before the request and steps it back on failure. Example: after a refresh page is 1, the
	 * first load more sends 2, and an error returns it to 1.
	 */
	private int page = 1;
	private CY_YBZListAdapter adapter;
	/**
	 * Overwritten in initView by the "accounttype" intent extra, which is null when the caller did
	 * not supply it; it is then sent with every request and passed to the adapter and the add
	 * screen.
	 */
	private String accounttype = "1";
	@ViewInject(R.id.toolbar_right_btn)
	private TextView toolbar_right_btn;
	private CodeReceiver codeReceiver;

	private String title = "";
	@ViewInject(R.id.food_common_title_bar_right_tv)
	private TextView food_common_title_bar_right_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_cy_scs_layout);
		initView();
		codeIF();
	}

	private View.OnClickListener showQRClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			checkCamera();//监听扫码事件
		}
	};

	// 扫码显示搜索回车点击监听事件
	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Acting only on ACTION_DOWN gives one refresh per Enter press instead of one for the
			// down event and one for the up event.
			if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 判断是否为正在按下
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				// 事件处理
				setOnRefresh();
			}
			// Returning false leaves the key event unconsumed, so the EditText still handles it as
			// usual.
			return false;
		}
	};


	private void initView() {
		// Must run first, because every @ViewInject field below is null until injection fills it.
		x.view().inject(this);
		title = getIntent().getStringExtra("title");
		ccwb_common_title_bar_tv_title.setText(title);
		accounttype = getIntent().getStringExtra("accounttype");
		toolbar_right_btn.setVisibility(View.VISIBLE);
		toolbar_right_btn.setText("添加");
		ed_query.setHint("请输入条形码");

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLayoutManager(linearLayoutManager);

		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		app_common_refresh.setKeepHeaderWhenRefresh(true);

		ed_query.setOnKeyListener(searchKeyListener);
		iv_code.setOnClickListener(showQRClickListener);
		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);

		// The add button opens the record screen with type "2" and the current account type;
		// onResume reloads the list when the user comes back.
		toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CY_YBZListActivity.this, CY_YBZRecordActivity.class);
				intent.putExtra("accounttype", accounttype);
				intent.putExtra("type", "2");
				startActivity(intent);
			}
		});

		if (food_img_icon_search != null){
			food_img_icon_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setOnRefresh();
				}
			});
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on the first display and again each time the activity returns to the foreground.
		setOnRefresh();
	}

	/**
	 * Builds a new adapter on every refresh, so the list starts at the top. The failure layout is
	 * shown for a missing entity, a missing list or an empty list, and an empty list also detaches
	 * the adapter.
	 */
	private void bindView() {
		if (SCSListEntity != null && SCSListEntity.getListObject() != null) {
			if (SCSListEntity.getListObject().size() > 0) {
				adapter = new CY_YBZListAdapter(this, this, SCSListEntity.getListObject(), accounttype);
				app_common_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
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
	 * Created on the UI thread, so handleMessage runs there too; only what == 1 triggers a reload
	 * and other codes are ignored.
	 */
	private Handler handlerRefresh = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					updateListData();
					break;
			}
		}

		;
	};

	private Handler handlerLoadMore = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					addListData();
					break;
			}
		}

		;
	};

	/**
	 * Delays the reload by 100 ms and then sends what = 1 to handlerRefresh. Each call starts its
	 * own request, so two calls within the delay send two requests.
	 */
	public void setOnRefresh() {
		handlerRefresh.postDelayed(new Runnable() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				handlerRefresh.sendMessage(message);
			}
		}, 100);
	}

	public void onLoadMore() {
		handlerLoadMore.postDelayed(new Runnable() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				handlerLoadMore.sendMessage(message);
			}
		}, 100);
	}

	// 更新
	private void updateListData() {
		page = 1;
		String url = SystemConfig.URL.CY_SPYLJH;
		RequestParams params = new RequestParams(url);
		// Pages are 10 rows long, the same size addListData asks for.
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("accounttype", accounttype);
		params.addBodyParameter("barcode", ed_query.getText().toString());
		LogUtil.e("url", url);
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException arg0) {
			}

			@Override
			public void onError(Throwable ex, boolean arg1) {
				Toast.makeText(CY_YBZListActivity.this, "暂无数据，请稍候再试", Toast
						.LENGTH_SHORT).show();
				ex.printStackTrace();
				common_layout_failure.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the pull-to-refresh header always stops.
				app_common_refresh.refreshComplete();
			}

			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				try {
					SCSListEntity = JSONHelper.getObject(result, CY_YBZListEntity.class);
					// On an expired session this opens the login screen and calls exit on the app
					// manager; bindView still runs with the returned entity.
					if ("usertimeout".equals(SCSListEntity.getErrMessage())) {
						Intent intent = new Intent(CY_YBZListActivity.this, CY_PwdLoginActivity.class);
						startActivity(intent);
						Toast.makeText(CY_YBZListActivity.this, "登录失效，请重新登录", Toast
								.LENGTH_SHORT).show();
						CustomApplication.manager.exit();
					}
					bindView();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}
	// 加载更多
	private boolean isLoadMore = false;

	private void addListData() {
		// Incremented before the request is sent; the error paths below decrement it so the same
		// page is asked for again next time.
		page++;
		String url = SystemConfig.URL.CY_SPYLJH;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("accounttype", accounttype);
		params.addBodyParameter("barcode", ed_query.getText().toString());
		LogUtil.e("url", url);
		x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {
			@Override
			public void onCancelled(CancelledException arg0) {
			}

			@Override
			public void onError(Throwable ex, boolean arg1) {
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(CY_YBZListActivity.this, "暂无数据，请稍候再试", Toast
						.LENGTH_SHORT).show();
				// Clearing the flag lets the next scroll to the bottom try again.
				isLoadMore = false;
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				// Parsed outside the try, so an exception here is not caught by the handler below.
				CY_YBZListEntity entity = JSONHelper.getObject(result, CY_YBZListEntity.class);
				try {
					// An empty page only shows a toast and keeps page as it is. Example: if page 3
					// comes back empty, page stays 3 and the next load more asks for 4.
					if (entity.getListObject().size() > 0) {
						for (int i = 0; i < entity.getListObject().size(); i++) {
							SCSListEntity.getListObject().add(entity.getListObject().get(i));
						}
					} else {
						Toast.makeText(CY_YBZListActivity.this, "没有更多数据了....", Toast
								.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(CY_YBZListActivity.this, "没有更多数据了....", Toast
							.LENGTH_SHORT).show();
					page--;
				}
				// Runs on both the success path and the caught-exception path, then releases the
				// load-more guard.
				adapter.notifyDataSetChanged();
				isLoadMore = false;
			}

			@Override
			public boolean onCache(String arg0) {
				if (SystemUtils.checkNet(CY_YBZListActivity.this, CY_YBZListActivity.this)) {

				}
				// Returning false tells xUtils not to accept the cached response as final, so the
				// network request still runs.
				return false;
			}
		});
	}


	private PtrHandler ptrHandler = new PtrHandler() {

		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
			// Allows a pull only when the list is scrolled to its top, so pulling inside the list
			// scrolls it instead of refreshing.
			return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			setOnRefresh();
		}
	};
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		// Remembers the direction of the last scroll; a positive dy means the content moved toward
		// its end.
		boolean isSlidingToLast = false;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// 当不滚动时
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// 获取最后一个完全显示的item的位置
				int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				// 获取item总数
				int totalItemCount = manager.getItemCount();
				// 判断是否滑动到了最后一个item，并且是向上滑动
				if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
					LogUtil.e("加载更多", "加载更多");
					// Stops repeated idle events from starting another page before the current
					// request clears the flag in its callback.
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
				isSlidingToLast = true;
			} else {
				isSlidingToLast = false;
			}
		}
	};
	private View.OnClickListener failureClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Hides the failure layout before retrying; bindView or onError shows it again if the
			// retry finds nothing.
			common_layout_failure.setVisibility(View.GONE);
			setOnRefresh();
		}
	};

	@Override
	public void onDestroy() {

		try {
			// Wrapped in try so an unregister failure (for example a receiver that was never
			// registered) does not stop super.onDestroy from running.
			unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private void codeIF() {
		//绑定条码接收Intent
		codeReceiver = new CodeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts with this action reach the receiver; the scanner is expected to send the
		// code in the "result" extra.
		intentFilter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, intentFilter);
	}

	private class CodeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				// The scanned code goes into the query box first because updateListData reads the
				// barcode from ed_query. This path calls it directly, without the 100 ms delay.
				ed_query.setText(code);
				updateListData();
			}
		}
	}

}
