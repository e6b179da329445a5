/*
 * Shows a searchable, paged list of purchase records, filtered by start date, end date and a
 * barcode or goods-code query. Pull-to-refresh, the search key, the search icon, the failure page
 * and barcode broadcasts all go through setOnRefresh or updateListData, which reload page 1 and
 * replace the list. Scrolling to the bottom goes through onLoadMore to addListData, which requests
 * the next page and appends it to spkcEntity's list. page and isLoadMore are shared between these
 * paths: a refresh resets page to 1, and isLoadMore blocks a second load-more until the current
 * one succeeds or fails.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.common.entity.LT_SPKCEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_SPJHListAdapter;
import cn.mellavan.ningxia.activity.NX_SPJHActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.rey.material.app.DatePickerDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class LT_JHListActivity extends CustomActivity{
	/**
	 * Filled by ButterKnife.bind in onCreate, not by the xUtils injection, so it must be bound
	 * before initView uses it.
	 */
	@BindView(R.id.toolbar_right_btn)
	TextView toolbar_right_btn;

	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title; // 标题

	

	@ViewInject(R.id.food_sc_jh_tv_start_time)
	private TextView food_sc_jh_tv_start_time;
	@ViewInject(R.id.food_sc_jh_tv_end_time)
	private TextView food_sc_jh_tv_end_time;
	@ViewInject(R.id.ed_query)
	private EditText ed_query;
	// 条形码扫码
	@ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
	private ImageView iv_code;
	@BindView(R.id.common_title_bar_layout_right)
	LinearLayout mCommonTitleBarLayoutRight;
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
	private ImageView food_img_icon_search;

	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure; // 错误缺省页面
	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load; // 加载中缺省页面

	@ViewInject(R.id.app_common_list)                // RecycleView
	private RecyclerView app_common_list;

	@ViewInject(R.id.app_common_refresh)             // PtrClassicFrameLayout
	private PtrClassicFrameLayout app_common_refresh;

	/**
	 * A single dialog serves both date fields; choseTag records which field opened it.
	 */
	private DatePickerDialog datePickerDialog;                  // DatePickerDialog

	private LT_SPJHListAdapter spkcListAdapter;             // 适配器
	/**
	 * Holds page 1 from the last refresh, plus every page that load-more has appended since then.
	 */
	private LT_SPKCEntity spkcEntity;                   // 数据对象

	/**
	 * An empty string means no stime parameter is sent, so the list has no lower date bound.
	 */
	private String start_time = "";// 开始时间
	private String end_time = "";// 结束时间

	/**
	 * 0 targets the start date and 1 targets the end date; it is set when a field is tapped and
	 * read when a date is confirmed.
	 */
	private int choseTag = 0;
	// 分页
	private int page = 1;

	// 时间选择
	private View.OnClickListener showDateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A view with any other id leaves choseTag at its previous value, so the dialog writes
			// to whichever field was chosen last.
			switch (v.getId()) {
			case R.id.food_sc_jh_tv_start_time:
				choseTag = 0;
				break;
			case R.id.food_sc_jh_tv_end_time:
				choseTag = 1;
				break;
			default:
				break;
			}
			datePickerDialog.show();
		}
	};

	// 关闭
	private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			datePickerDialog.dismiss();
		}
	};

	// 选择
	private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Any value other than 0 writes the end date.
			if (choseTag == 0) {
				// Stored as yyyy-MM-dd text, which is sent unchanged as stime or etime on the next
				// request.
				start_time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
				food_sc_jh_tv_start_time.setText(start_time);
			} else {
				end_time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
				food_sc_jh_tv_end_time.setText(end_time);
			}

			datePickerDialog.dismiss();
		}
	};

	// 摄像头扫条码事件
	private View.OnClickListener showQRClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(LT_JHListActivity.this, CaptureActivity.class);
			startActivity(intent);
		}
	};

	/**
	 * 监听输入法的搜索事件
	 */
	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returning false below lets the EditText still handle the key normally; this branch
			// only hides the keyboard and schedules a reload of page 1.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(LT_JHListActivity.this.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				setOnRefresh();
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_lt_jh_layout);
		// ButterKnife must bind before initView, because initView sets the text and visibility of
		// toolbar_right_btn.
		ButterKnife.bind(this);
		initView();
		codeIF();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so the list reloads after
		// returning from the add screen.
		updateListData();
	}

	/**
	 * 界面初始化
	 */
	private void initView() {
		// Fills the @ViewInject fields; every view used below except toolbar_right_btn depends on
		// this running first.
		x.view().inject(this);

		ccwb_common_title_bar_tv_title.setText("进货列表");
		toolbar_right_btn.setVisibility(View.VISIBLE);
		toolbar_right_btn.setText("添加");

		// 1：recycle view 设置
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLayoutManager(linearLayoutManager);

		// 2：下拉刷新设置
		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		// The header stays visible until refreshComplete is called in updateListData's onFinished.
		app_common_refresh.setKeepHeaderWhenRefresh(true);

		// 开始时间
		Calendar calendar = Calendar.getInstance();
		datePickerDialog = new DatePickerDialog(this);
		// Limits selectable dates to fixed bounds, given as day, month and year for the minimum
		// and then the maximum.
		datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
		// The dialog opens on the current date until the user picks another.
		datePickerDialog.date(calendar.getTimeInMillis());
		datePickerDialog.neutralAction("确定");
		datePickerDialog.negativeAction("取消");
		datePickerDialog.negativeActionClickListener(dateCloseClickListener);
		datePickerDialog.neutralActionClickListener(dateSelectClickListener);
		food_sc_jh_tv_start_time.setOnClickListener(showDateClickListener);

		// 结束时间
		food_sc_jh_tv_end_time.setOnClickListener(showDateClickListener);

		// 编辑框搜索
		ed_query.setOnKeyListener(searchKeyListener);
		// The hint depends on SystemConfig.EVN: values 3, 4 and 5 ask for a goods code, and any
		// other value asks for a barcode.
		ed_query.setHint(SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5 ? "请输入商品编码" :"请输入条形码" );
		// The scan icon is made visible only when EVN is 1, but its click listener is attached in
		// every case.
		if(SystemConfig.EVN == 1){
			iv_code.setVisibility(View.VISIBLE);
		}
		iv_code.setOnClickListener(showQRClickListener);

		// 进货添加入口
		toolbar_right_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The same EVN values 3, 4 and 5 open NX_SPJHActivity; any other value opens
				// LT_SPJHActivity.
				if(SystemConfig.EVN == 3 || SystemConfig.EVN == 4|| SystemConfig.EVN == 5){
					Intent intent = new Intent(LT_JHListActivity.this, NX_SPJHActivity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(LT_JHListActivity.this, LT_SPJHActivity.class);
					startActivity(intent);
				}
			}
		});

		// 搜索框图标，点击主动搜索
		if (null != food_img_icon_search) {
			food_img_icon_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setOnRefresh();
				}
			});
		}

		// 加载更多监听
		app_common_list.addOnScrollListener(onScrollListener);
		// Tapping the failure page hides it and reloads page 1.
		common_layout_failure.setOnClickListener(failureClickListener);
	}

	/**
	 * 设置适配器
	 */
	private void bindView() {
		if (spkcEntity != null) {
			// An empty list leaves the adapter unchanged, though the failure page is still hidden
			// below.
			if (spkcEntity.getListObject().size() > 0) {
				// The adapter is created on the first non-empty load; later refreshes pass the new
				// list to the same adapter through clearAllData.
				if (spkcListAdapter == null) {
					spkcListAdapter = new LT_SPJHListAdapter(this, this, spkcEntity.getListObject());
					app_common_list.setAdapter(spkcListAdapter);
				} else {
					spkcListAdapter.clearAllData(spkcEntity.getListObject());
					spkcListAdapter.notifyDataSetChanged();
				}
			}
			common_layout_failure.setVisibility(View.GONE);
		}
	}

	/**
	 * 执行刷新
	 */
	public void setOnRefresh() {
		// Waits 100 ms, then sends message 1 to handlerRefresh, which calls updateListData on the
		// main thread.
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
	 * 执行加载更多
	 */
	public void onLoadMore() {
		// Same 100 ms delay pattern, sending message 1 to handlerLoadMore, which calls
		// addListData.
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
	 * 加载数据刷新
	 */
	private void updateListData() {
		// Resetting page here means a later load-more asks for page 2.
		page = 1;
		String url = SystemConfig.URL.GetPurchase;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		// Each filter is added only when it is non-empty, so an empty field sends no filter.
		if (start_time.length() != 0) {
			params.addBodyParameter("stime", start_time);
		}
		if (end_time.length() != 0) {
			params.addBodyParameter("etime", end_time);
		}
		// Any non-empty query text is sent as the barcode parameter.
		if (ed_query.getText().toString().length() != 0) {
			if (StringTool.isNum(ed_query.getText().toString())) {
				params.addBodyParameter("barcode", ed_query.getText().toString());
			} else {
				params.addBodyParameter("barcode", ed_query.getText().toString());
			}
		}
		LogUtil.e("url", url);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				spkcEntity = JSONHelper.getObject(result, LT_SPKCEntity.class);
				// A failed terminal-exists flag and an empty list both show the failure page, and
				// the adapter keeps its previous rows.
				if (spkcEntity.isTerminalExistFlag() && spkcEntity.getListObject().size() > 0) {
					bindView();
					common_layout_failure.setVisibility(View.GONE);
				} else {
					common_layout_failure.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(LT_JHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				common_layout_failure.setVisibility(View.VISIBLE);
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the pull-to-refresh header always closes.
				app_common_refresh.refreshComplete();
			}
		});
	}

	/**
	 * 加载新的数据
	 */
	private void addListData() {
		// Incremented before the request; the error path and the exception path both decrement it,
		// so a failed page is requested again next time. Example: page 1 becomes 2, the request
		// fails, and page returns to 1.
		page++;
		String url = SystemConfig.URL.GetPurchase;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		if (start_time.length() != 0) {
			params.addBodyParameter("stime", start_time);
		}
		if (end_time.length() != 0) {
			params.addBodyParameter("etime", end_time);
		}
		if (ed_query.getText().toString().length() != 0) {
			if (StringTool.isNum(ed_query.getText().toString())) {
				params.addBodyParameter("barcode", ed_query.getText().toString());
			} else {
				params.addBodyParameter("barcode", ed_query.getText().toString());
			}
		}

		LogUtil.e("url", url);
		x.http().post(params, new Callback.CacheCallback<String>() {

			@Override
			public void onSuccess(String result) {
				LT_SPKCEntity recordListEntity = JSONHelper.getObject(result, LT_SPKCEntity.class);
				try {
					// The new rows are appended to spkcEntity's list and then shown through
					// notifyDataSetChanged below; an empty page only shows a toast and leaves page
					// advanced.
					if (recordListEntity.getListObject().size() > 0) {
						for (int i = 0; i < recordListEntity.getListObject().size(); i++) {
							spkcEntity.getListObject().add(recordListEntity.getListObject().get(i));
						}
					} else {
						Toast.makeText(LT_JHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(LT_JHListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					page--;
				}

				spkcListAdapter.notifyDataSetChanged();
				// Clearing the flag here and in onError lets the scroll listener trigger the next
				// load-more.
				isLoadMore = false;
			}

			@Override
			public boolean onCache(String result) {
				if (SystemUtils.checkNet(LT_JHListActivity.this, LT_JHListActivity.this)) {

				}
				return false;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(LT_JHListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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

	/**
	 * 是否加载了
	 */
	private boolean isLoadMore = false;

	// RecycleOnScrollListener 滚动加载更多
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener(){
		// True only if the last scroll moved down, so reaching the end by scrolling up does not
		// load more.
		boolean isSlidingToLast = false;

		// 滚动到最后后加载更多数据
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView,
				int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView
					.getLayoutManager();
			// 当前RecyclerView的所有子项个数
			int totalItemCount = manager.getItemCount();

			// Three conditions must all hold: scrolling has stopped, the last item is fully
			// visible, and the last movement was downward. Example: with 10 items, position 9
			// equals 10 - 1.
			if (newState == RecyclerView.SCROLL_STATE_IDLE
					&& manager.findLastCompletelyVisibleItemPosition()== totalItemCount - 1
					&& isSlidingToLast) {
				LogUtil.e("加载更多","加载更多");
				// Blocks a second request while one is still pending.
				if(!isLoadMore) {
					isLoadMore = true;
					onLoadMore();
				}
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			// 向下滚动
			if (dy > 0) {
				isSlidingToLast = true;
			} else {
				// 向上滚动
				isSlidingToLast = false;
			}
		}
	};

	// 下拉刷新
	private PtrHandler ptrHandler = new PtrHandler() {
		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
			// Allows a pull only when the content is scrolled to its top.
			return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			setOnRefresh();
		}
	};

	// 获取数据失败的提示页面点击监听
	private View.OnClickListener failureClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			common_layout_failure.setVisibility(View.GONE);
			setOnRefresh();
		}
	};

	// 数据刷新Handler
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
		}
	};

	// 数据加载更多Handler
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
		}
	};

	// 接收扫码结果的广播
	private CodeReceiver codeReceiver;

	@Override
	public void onDestroy() {
		try {
			// The exception is caught so that a failed unregister does not stop super.onDestroy
			// from running.
			unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private void codeIF() {
		// Registered in onCreate and unregistered in onDestroy, so scan results are received for
		// the whole life of the activity.
		codeReceiver = new CodeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.mellavan.scbiz.qrcode");
		this.registerReceiver(codeReceiver, filter);
	}

	private class CodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			// 广播的过滤
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				ed_query.setText(code);
				// 首先更新数据
				updateListData();
			}

		}
	}
}
