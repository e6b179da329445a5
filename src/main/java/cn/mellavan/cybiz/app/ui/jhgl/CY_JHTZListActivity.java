/*
 * Shows a paged, pull-to-refresh list of records fetched by posting to SystemConfig.URL.CY_SPYLJH,
 * filtered by the barcode in ed_query, which the user types or a "cn.mellavan.scbiz.qrcode"
 * broadcast fills in. Resume, pull-down, the Enter key, the search icon and a tap on the failure
 * overlay all call setOnRefresh. After a 100 ms delay, handlerRefresh runs updateListData, which
 * fetches page 1 and lets bindView replace the adapter's rows. Scrolling down to the last fully
 * visible row goes through onLoadMore and handlerLoadMore to addListData, which fetches the next
 * page and appends it to the shared list. The page counter, the isLoadMore flag and
 * SCSListEntityList are shared between the two paths.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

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

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_YBZListEntity2;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZListAdapter2;
import cn.mellavan.scbiz.app.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class CY_JHTZListActivity extends CustomActivity {
	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;

	@ViewInject(R.id.toolbar_right_btn)
	private TextView toolbar_right_btn;
	@ViewInject(R.id.ed_query)
	private EditText ed_query;
	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;
	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;

	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;
	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;
	@ViewInject(R.id.common_title_bar_layout_right)
	private LinearLayout common_title_bar_layout_right;
	@ViewInject(R.id.food_common_title_bar_right_tv)
	private TextView food_common_title_bar_right_tv;
	/**
	 * Bound from a different R class than the other views; initView checks it for null before
	 * attaching a listener.
	 */
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
	private ImageView food_img_icon_search;

	@ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
	private ImageView iv_code;
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
	private EditText food_sc_jh_edt_code;

	/**
	 * Created on the first bindView that has rows and reused afterwards; addListData notifies it
	 * after appending.
	 */
	private CY_YBZListAdapter2 adapter;
	/**
	 * The last parsed first-page response, which bindView reads.
	 */
	private CY_YBZListEntity2 SCSListEntity;
	/**
	 * Reset to 1 by updateListData, incremented before each load-more request and decremented when
	 * that request fails. For example, page 1 is loaded, a scroll to the end requests page 2, and
	 * an error sets it back to 1.
	 */
	private int page = 1;
	/**
	 * bindView points this at the rows list of the newest first-page response, and addListData
	 * appends further pages into that same list.
	 */
	private List<CY_YBZListEntity2.ListObjectBean.RowsBean> SCSListEntityList = new ArrayList<>();
	/**
	 * Replaced in initView by the "accounttype" extra, which is null when the Intent lacks it; it
	 * is sent with every request and passed to the adapter.
	 */
	private String accounttype = "-1";
	private String title = "原料进货台账";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_cy_jhtz_layout);
		initView();
		// The receiver writes into ed_query, so it is registered only after initView has injected
		// the views.
		codeIF();
	}

	private void initView() {
		// Must run before any injected field is touched below.
		x.view().inject(this);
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
		// Keeps the pull header visible until refreshComplete, which updateListData's onFinished
		// calls.
		app_common_refresh.setKeepHeaderWhenRefresh(true);
		ed_query.setOnKeyListener(searchKeyListener);
		iv_code.setOnClickListener(showQRClickListener);

		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);
		toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CY_JHTZListActivity.this, CY_YBZRecordActivity.class);
				// These extras are fixed values and do not depend on this screen's accounttype;
				// onResume reloads the list when the user returns.
				intent.putExtra("accounttype", "1");
				intent.putExtra("type", "2");
				startActivity(intent);
			}
		});
		if (food_img_icon_search != null) {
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
		// Every resume reloads the first page, so records added in CY_YBZRecordActivity appear on
		// return. Any pages already loaded are dropped.
		setOnRefresh();
	}

	private void bindView() {
		if(SCSListEntity==null||SCSListEntity.getListObject()==null){
			common_layout_failure.setVisibility(View.VISIBLE);
		}else{
			// The decision uses the reported total, not the row count. When the total is 0, the
			// overlay is shown and the adapter keeps whatever rows it had.
			if (SCSListEntity.getListObject().getTotal() > 0) {
				if (SCSListEntityList != null) {
					// The old list is emptied before the field is repointed at the new response's
					// rows.
					SCSListEntityList.clear();
				}
				SCSListEntityList = SCSListEntity.getListObject().rows;
				common_layout_failure.setVisibility(View.GONE);
				if (adapter == null) {
					adapter = new CY_YBZListAdapter2(this, this, SCSListEntityList, accounttype);
					app_common_list.setAdapter(adapter);
				} else {
					adapter.clearAllData(SCSListEntityList);
					adapter.notifyDataSetChanged();
				}
			} else {
				common_layout_failure.setVisibility(View.VISIBLE);
			}
		}
	}

	private View.OnClickListener showQRClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			checkCamera();
		}
	};

	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				setOnRefresh();
			}
			// Returning false lets the EditText still process the key itself.
			return false;
		}
	};

	private boolean isLoadMore = false;

	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		// Records the direction of the latest scroll step; only a downward step (dy > 0) lets the
		// idle check trigger a load-more.
		boolean isSlidingToLast = false;

		@Override

		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				int totalItemCount = manager.getItemCount();
				// For example, with 10 items the last fully visible index must be 9, and the last
				// step must have moved down.
				if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
					LogUtil.e("加载更多", "加载更多");
					// Blocks further requests until addListData's success or error callback clears
					// the flag.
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

	private PtrHandler ptrHandler = new PtrHandler() {
		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
			// Allows the pull only when the list is already scrolled to its top.
			return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
		}

		@Override
		public void onRefreshBegin(final PtrFrameLayout frame) {
			// The header is dismissed later by updateListData's onFinished, not here.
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

	/**
	 * Created during construction on the main thread, so handleMessage and the network calls it
	 * starts run on the main looper.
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
		}
	};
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

	/**
	 * Each call posts its own delayed runnable, which then sends message 1. Repeated calls are not
	 * merged, so each one issues a separate request roughly 100 ms later.
	 */
	public void setOnRefresh() {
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
	private void updateListData() {
		// A refresh always starts from the first page, discarding any load-more progress.
		page = 1;
		String url = SystemConfig.URL.CY_SPYLJH;
		RequestParams params = new RequestParams(url);

		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", "" + page);
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("accounttype", accounttype);
		// An empty query sends an empty barcode.
		params.addBodyParameter("barcode", ed_query.getText().toString());
		LogUtil.e("param", params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				try {
					SCSListEntity = JSONHelper.getObject(result, CY_YBZListEntity2.class);
					// If parsing yields null, this call throws and the catch below skips bindView.
					if("usertimeout".equals(SCSListEntity.getErrMessage())){
						Intent intent = new Intent(CY_JHTZListActivity.this, CY_PwdLoginActivity.class);
						startActivity(intent);
						Toast.makeText(CY_JHTZListActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
						// After the login screen is started and the app manager exits, execution
						// still continues into bindView.
						CustomApplication.manager.exit();
					}
					bindView();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(CY_JHTZListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				// Existing rows in the adapter are left in place under the overlay.
				common_layout_failure.setVisibility(View.VISIBLE);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the pull header always closes.
				app_common_refresh.refreshComplete();
			}
		});
	}

	private void addListData() {
		// Incremented before the request so the body carries the next page number.
		page++;
		String url = SystemConfig.URL.CY_SPYLJH;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", "" + page);
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("accounttype", accounttype);
		params.addBodyParameter("barcode", ed_query.getText().toString());
		LogUtil.e("url", url);
		x.http().post(params, new Callback.CacheCallback<String>() {

			@Override
			public boolean onCache(String result) {
				if (SystemUtils.checkNet(CY_JHTZListActivity.this, CY_JHTZListActivity.this)) {

				}
				// Returning false tells xUtils not to use the cached copy, so the network request
				// goes ahead.
				return false;
			}

			@Override
			public void onSuccess(String result) {
				CY_YBZListEntity2 entity = JSONHelper.getObject(result, CY_YBZListEntity2.class);
				try {
					// An empty page leaves the counter incremented. For example, if page 2 comes
					// back empty, the next load-more asks for page 3.
					if (entity != null && entity.getListObject() != null && entity.getListObject().getRows().size()>0) {
						SCSListEntityList.addAll(entity.getListObject().getRows());
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(CY_JHTZListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(CY_JHTZListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					// Only an exception while handling the response rolls the counter back.
					page--;
				}

				// Cleared on both branches so the next scroll to the end can load again.
				isLoadMore = false;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// For example, a failed request for page 3 resets the counter to 2, so the next
				// attempt asks for page 3 again.
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(CY_JHTZListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				isLoadMore = false;
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	private CodeReceiver codeReceiver;

	@Override
	public void onDestroy() {
		try {
			try {
				// unregisterReceiver throws if the receiver was never registered; the inner catch
				// absorbs that so super.onDestroy still runs.
				unregisterReceiver(codeReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			throw e;
		}
		super.onDestroy();
	}

	/**
	 * Registered in onCreate and removed in onDestroy, so scan results also arrive while the
	 * screen is paused.
	 */
	private void codeIF() {
		codeReceiver = new CodeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, intentFilter);

	}

	private class CodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				ed_query.setText(code);
				// Calls updateListData directly, skipping setOnRefresh's 100 ms delay, and the
				// received code becomes the barcode filter.
				updateListData();
			}
		}
	}

}
