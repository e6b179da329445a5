/*
 * Shows a paged list fetched by HTTP POST, optionally filtered by a barcode that is typed into one
 * of two text fields or delivered by a broadcast. A refresh comes from opening the screen, pulling
 * down, the search icon, the Enter key or tapping the failure view. It resets to page 1 and
 * replaces the whole list through bindView. Scrolling to the bottom fetches the next page and
 * appends it into the same list that the adapter holds. Both paths go through a delayed Handler
 * message, and they share SCSListEntity, page and isLoadMore.
 */
package cn.mellavan.scbiz.app.ui.sp;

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
import cn.mellavan.scbiz.app.common.entity.SC_CPGLEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_CPGLListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SC_CPGLListActivity extends CustomActivity{
	@ViewInject(R.id.common_title_bar_layout_right)
	private LinearLayout common_title_bar_layout_right;
	@ViewInject(R.id.food_common_title_bar_right_tv)
	private TextView food_common_title_bar_right_tv;
	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;
	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;
	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;
	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;
	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;
	@BindView(R.id.toolbar_right_btn)
	TextView toolbarRightBtn;
	@ViewInject(R.id.food_sc_jh_edt_code)
	private EditText food_sc_jh_edt_code;
	@ViewInject(R.id.iv_code)
	private ImageView iv_code;
	@ViewInject(R.id.ed_query)
	private EditText ed_query;
	@ViewInject(R.id.food_img_icon_search)
	private ImageView food_img_icon_search;
	
	/**
	 * Holds the result of the last refresh; the adapter is built over its list and load-more
	 * appends into that same list.
	 */
	private SC_CPGLEntity SCSListEntity;
	private SC_CPGLListAdapter adapter;
	private CodeReceiver codeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_lt_scs_layout);
		// Must precede initView, which sets text and a listener on toolbarRightBtn.
		ButterKnife.bind(this);
		initView();
		// Registered after initView, since onReceive writes into the injected text fields.
		codeIF();
	}

	private void initView(){
		x.view().inject(this);
		ccwb_common_title_bar_tv_title.setText("产品管理");
		toolbarRightBtn.setVisibility(android.view.View.VISIBLE);
		toolbarRightBtn.setText("添加");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLayoutManager(linearLayoutManager);
		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		// Keeps the header visible while loading; refreshComplete in updateListData's onFinished
		// hides it again.
		app_common_refresh.setKeepHeaderWhenRefresh(true);
		food_sc_jh_edt_code.setHint("请输入条形码");
		food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
		ed_query.setHint("请输入条形码");
		ed_query.setOnKeyListener(searchKeyListener);
		iv_code.setOnClickListener(showQRClickListener);
		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);
		toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(SC_CPGLListActivity.this,SC_CPGLRecordActivity.class);
				startActivity(intent);
			}
		});
		// Guarded so a layout without this icon does not fail here.
		if (food_img_icon_search != null) {
			food_img_icon_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setOnRefresh();
				}
			});
		}
		// Initial load when the screen opens, filtered by whatever the fields hold (normally
		// nothing).
		setOnRefresh();
	}

	/**
	 * Builds a new adapter each time over the freshly parsed list. If parsing gave null, the old
	 * list and the failure view's state stay as they were.
	 */
	private void bindView() {
		if (SCSListEntity != null) {
			if (SCSListEntity.getListObject() != null) {
				adapter = new SC_CPGLListAdapter(this, this,
						SCSListEntity.getListObject());
				app_common_list.setAdapter(adapter);
			}
			common_layout_failure.setVisibility(View.GONE);
		}
	}

	//点击弹出扫码界面
	private View.OnClickListener showQRClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SC_CPGLListActivity.this, CaptureActivity.class);
			startActivity(intent);
		}
	};
	//回车搜索事件
	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Enter hides the keyboard and starts a refresh; returning false lets the field still
			// handle the key itself.
			if(keyCode == KeyEvent.KEYCODE_ENTER ) {
				( (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE) )
						.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				setOnRefresh();
			}
			return false;
		}
	};
	@Override
	public void onDestroy() {
		try{
			try{
				// Undoes codeIF. Any exception is only printed, so super.onDestroy still runs.
				unregisterReceiver(codeReceiver);
			}catch (Exception e){
				e.printStackTrace();
			}
		}catch (Throwable e) {
			throw e;
		}
		super.onDestroy();
	}

	/**
	 * 注册广播接收者
	 */
	private void codeIF(){
		codeReceiver = new CodeReceiver();
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with this action reach onReceive, and the scanned text is read from
		// their "result" extra.
		filter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, filter);
	}
	/**
	 * 继承BroadcastReceiver的广播接收者
	 */
	private class CodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				// Both fields are set so updateListData picks up the scanned code whichever field
				// it reads. A receiver registered this way runs on the main thread, so the request
				// is started directly.
				food_sc_jh_edt_code.setText(code);
				ed_query.setText(code);
				updateListData();
			}
		}
	}

	private PtrHandler ptrHandler = new PtrHandler() {
		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
			// Pull-to-refresh starts only when the list is already scrolled to its top.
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

	/**
	 * Posts a runnable that, after 100 ms, sends message 1 to handlerRefresh, which calls
	 * updateListData on the main thread. Each trigger in that window produces its own request.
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

	/**
	 * Same delayed path as setOnRefresh, but ends in addListData.
	 */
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

	/**
	 * Created without a Looper, so it handles messages on the thread that built the activity.
	 */
	private Handler handlerRefresh = new Handler() {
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
	private Handler handlerLoadMore = new Handler() {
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

	/**
	 * Current page number: a refresh resets it to 1, and load-more increments it before sending
	 * and decrements it on error or a parse exception. For example, after a refresh it is 1 and
	 * the next load asks for page 2. If that load fails, page returns to 1, so a retry asks for 2
	 * again.
	 */
	private int page = 1;

	/**
	 * 更新请求数据
	 */
	private void updateListData() {
		page = 1;
		String url = SystemConfig.URL.SC_CPGL_List;
		RequestParams params = new RequestParams(url);
		// Ten rows per page; the load-more request uses the same size so the pages line up.
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		// Credentials are read from shared preferences on each request.
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
		// ed_query takes precedence. With ed_query empty and the other field "123", barcode=123 is
		// sent; with both empty no barcode is sent and the list is unfiltered.
		if(ed_query.getText().toString().length()!=0){
			params.addBodyParameter("barcode",ed_query.getText().toString());
		}else {
			if(food_sc_jh_edt_code.getText().toString().length()!=0){
				params.addBodyParameter("barcode",food_sc_jh_edt_code.getText().toString());
			}
		}
		LogUtil.e("url", url);
		x.http().post(params,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				SCSListEntity = JSONHelper.getObject(result, SC_CPGLEntity.class);
				// bindView replaces the adapter, even with an empty result, and hides the failure
				// view.
				bindView();
			}
			@Override
			public void onFinished() {
				// Runs after success or error, ending the pull-down spinner either way.
				app_common_refresh.refreshComplete();
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(SC_CPGLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				// The failure view stays visible until a successful bindView or a tap, and the tap
				// retries the refresh.
				common_layout_failure.setVisibility(View.VISIBLE);
			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
		});
	}

	/**
	 * 加载更多
	 */
	private void addListData() {
		page++;
		String url = SystemConfig.URL.SC_CPGL_List;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this,"userkey"));
		// Load-more sends the same "barcode" filter as a refresh, so appended pages match the
		// rows already shown.
		if (ed_query.getText().toString().length() != 0) {
			params.addBodyParameter("barcode", ed_query.getText().toString());
		} else {
			if (food_sc_jh_edt_code.getText().toString().length() != 0) {
				params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());
			}
		}
		LogUtil.e("url", url);
		x.http().post(params,new Callback.CacheCallback<String>() {
			@Override
			public void onCancelled(CancelledException arg0) {

			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Restores the page number so the same page is requested again next time.
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(SC_CPGLListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				// Clears the guard so the next scroll to the bottom can try again.
				isLoadMore = false;
			}

			@Override
			public void onFinished() {

			}
			@Override
			public boolean onCache(String arg0) {
				if (SystemUtils.checkNet(SC_CPGLListActivity.this,
						SC_CPGLListActivity.this)) {
				}
				// Returning false tells xUtils not to use the cached value, so the network
				// response still arrives in onSuccess.
				return false;
			}
			@Override
			public void onSuccess(String result) {
				// A null entity or list lands in the catch, which rolls page back. An empty page
				// shows a toast but keeps the incremented page.
				SC_CPGLEntity entity = JSONHelper.getObject(result,SC_CPGLEntity.class);
				try {
					if (entity.getListObject().size() > 0) {
						for (int i = 0; i < entity.getListObject().size(); i++) {
							// Appends into the list the adapter already holds, so notifying is
							// enough to show the new rows.
							SCSListEntity.getListObject().add(entity.getListObject().get(i));
						}
					} else {
						Toast.makeText(SC_CPGLListActivity.this, "没有更多数据了....",Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(SC_CPGLListActivity.this, "没有更多数据了....",Toast.LENGTH_SHORT).show();
					page--;
				}
				// This runs even when nothing was appended. It needs an adapter, which bindView
				// only creates once a refresh has returned a list.
				adapter.notifyDataSetChanged();
				isLoadMore = false;
			}
		});
	}

	/**
	 * Set before onLoadMore and cleared when that request succeeds or fails, so only one load-more
	 * is in flight at a time.
	 */
	private boolean isLoadMore = false;
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		// Records whether the most recent scroll step moved toward the end of the list.
		boolean isSlidingToLast = false;
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// 当不滚动时
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// 获取最后一个完全显示的item position
				int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				int totalItemCount = manager.getItemCount();
				// 判断是否滚动到底部，并且是向下滚动
				if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
					LogUtil.e("加载更多","加载更多");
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
			// A positive dy means the content moved toward later items.
			if (dy > 0) {
				//大于0表示正在向下滚动
				isSlidingToLast = true;
			} else {
				//小于等于0表示停止或向上滚动
				isSlidingToLast = false;
			}
		}
	};
}
