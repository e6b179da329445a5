/*
 * Shows a paged, barcode-filtered list of records fetched from a server, with pull-to-refresh,
 * scroll-to-bottom paging, a retry overlay and a scan entry point. Every reload goes through
 * setOnRefresh, which after 100 ms sends a message to handlerRefresh, which calls updateListData;
 * that request rebuilds the adapter in bindView. Paging goes the same way through onLoadMore,
 * handlerLoadMore and addListData, which appends to the list in SCSListEntity. The page and
 * isLoadMore fields are shared between these paths. A broadcast receiver registered in onCreate
 * and unregistered in onDestroy fills the query box with a scanned code and reloads at once.
 */
package cn.mellavan.scbiz.app.ui.zjbg;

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
import cn.mellavan.scbiz.app.common.entity.SC_ZJBGListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_ZJBGListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SC_SPZJBGListActivity extends CustomActivity {

	/**
	 * Latest parsed first-page response; bindView reads it and addListData appends later pages
	 * into its list.
	 */
	private SC_ZJBGListEntity SCSListEntity;

	/**
	 * One-based page index sent to the server: updateListData resets it to 1, addListData advances
	 * it and steps it back when the request or parsing fails.
	 */
	private int page = 1;

	/**
	 * ButterKnife binds the same view id that xUtils also injects below as toolbar_right_btn; the
	 * binding happens in onCreate before initView reads it.
	 */
	@BindView(R.id.toolbar_right_btn)
	TextView toolbarRightBtn;

	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;
	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;

	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;

	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;
	// 右侧扫码按钮
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;

	@ViewInject(R.id.toolbar_right_btn)
	private TextView toolbar_right_btn;

	@ViewInject(R.id.food_common_title_bar_right_tv)
	private TextView food_common_title_bar_right_tv;

	@ViewInject(R.id.iv_code)
	private ImageView iv_code;

	@ViewInject(R.id.common_title_bar_layout_right)
	private LinearLayout common_title_bar_layout_right;


	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;


	@ViewInject(R.id.ed_query)
	private EditText ed_query;

	@ViewInject(R.id.food_img_icon_search)
	private ImageView food_img_icon_search;

	/**
	 * Rebuilt by bindView for each non-empty first page; addListData only tells it to redraw.
	 */
	private SC_ZJBGListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_cy_scs_layout);
		// Binding must follow setContentView so the layout's views exist to be found.
		ButterKnife.bind(this);
		initView();
		codeIF();
	}

	private void initView() {
		// Fills the @ViewInject fields, so it has to run before any of them is used below.
		x.view().inject(this);
		/** 加载标题 */
		ccwb_common_title_bar_tv_title.setText("合格证明");
		toolbarRightBtn.setVisibility(View.VISIBLE);
		toolbarRightBtn.setText("添加");

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 默认
		app_common_list.setLayoutManager(linearLayoutManager);
		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		// Keeps the pull header shown while the reload runs, until refreshComplete is called in
		// updateListData.
		app_common_refresh.setKeepHeaderWhenRefresh(true);

		ed_query.setHint("请输入条形码");
		ed_query.setOnKeyListener(searchKeyListener);
		app_common_img_qr.setOnClickListener(showQRClickListener);
		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);


		toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SC_SPZJBGListActivity.this, SC_SPZJBGRecordActivity.class);
				startActivity(intent);
			}
		});

		// Guarded because the layout may not contain this search icon.
		if (food_img_icon_search!=null){
			food_img_icon_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setOnRefresh();
				}
			});
		}

		// The first load goes through the same delayed message path as every later reload.
		setOnRefresh();
	}



	/**
	 * Chooses between list and failure overlay: a null entity or null list shows the overlay, an
	 * empty list clears the adapter and shows the overlay, and a non-empty list gets a new adapter
	 * and hides the overlay.
	 */
	private void bindView() {
		if (SCSListEntity==null||SCSListEntity.getListObject() == null) {
			common_layout_failure.setVisibility(View.VISIBLE);
			return;
		}
		if (SCSListEntity.getListObject().size() > 0){
			adapter = new SC_ZJBGListAdapter(SC_SPZJBGListActivity.this, SC_SPZJBGListActivity.this, SCSListEntity.getListObject(),"");
			app_common_list.setAdapter(adapter);
			common_layout_failure.setVisibility(View.GONE);
		}else {
			app_common_list.setAdapter(null);
			common_layout_failure.setVisibility(View.VISIBLE);
		}

	}

	private View.OnClickListener showQRClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SC_SPZJBGListActivity.this, CaptureActivity.class);
			startActivity(intent);
		}
	};
	/**
	 * Created and registered in codeIF, and unregistered in onDestroy.
	 */
	private SC_SPZJBGListActivity.CodeReceiver codeReceiver;

	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// 关闭软键盘
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				setOnRefresh();
			}
			// Returning false leaves the key event unconsumed, so the EditText still handles it.
			return false;
		}
	};

	/**
	 * Posts to the main thread after 100 ms; the message with what 1 then makes handlerRefresh
	 * call updateListData.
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
	 * Guards against overlapping page requests; set by the scroll listener and cleared in both
	 * onSuccess and onError of addListData.
	 */
	private boolean isLoadMore = false;

	/**
	 * RecyclerView 滑动监听
	 */
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		/** 是否正在向下滑动 */
		boolean isSlidingToLast = false;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// 当不滑动时
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// 获取最后一个完全显示的ItemPosition
				int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				int totalItemCount = manager.getItemCount();

				// 判断是否滚动到底部，并且是向下滚动
				if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
					//加载更多功能的代码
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
			//dx大于0为右滑，小于0为左滑；dy大于0为上滑，小于0位下滑
			if (dy > 0) {
				isSlidingToLast = true;
			} else {
				// A zero or negative dy clears the flag, so settling at the bottom after scrolling
				// back does not trigger paging.
				isSlidingToLast = false;
			}
		}
	};

	/**
	 * Same delayed message pattern as setOnRefresh, routed to handlerLoadMore and addListData.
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


	private PtrHandler ptrHandler = new PtrHandler() {
		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
			// Allows a pull only when the list content is at its top, using the library's default
			// check.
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
			// Hides the overlay before retrying; bindView or onError shows it again if the retry
			// gives nothing.
			common_layout_failure.setVisibility(View.GONE);
			setOnRefresh();
		}
	};

	private Handler handlerRefresh = new Handler() {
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

	private void updateListData() {
		// A full reload always restarts from the first page, discarding any pages appended by
		// addListData.
		page = 1;
		String url = SystemConfig.URL.SC_SPZJBG_LIST;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		// The query box text filters by barcode; an empty box sends an empty barcode value.
		params.addBodyParameter("barcode", ed_query.getText().toString());

		LogUtil.e("url", url);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String json) {
				LogUtil.e("json", json);
				// The parsed result replaces the old entity entirely before bindView rebuilds the
				// list.
				SCSListEntity = JSONHelper.getObject(json, SC_ZJBGListEntity.class);
				bindView();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(SC_SPZJBGListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				common_layout_failure.setVisibility(View.VISIBLE);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {
				// Runs after success or error, so the pull header always closes.
				app_common_refresh.refreshComplete();
			}
		});
	}

	private void addListData() {
		// Advanced before the request, so this asks for the next page; for example, after the
		// first load it asks for page 2.
		page = page + 1;
		String url = SystemConfig.URL.SC_SPZJBG_LIST;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("barcode", ed_query.getText().toString());

		LogUtil.e("url", url);
		x.http().post(params, new Callback.CacheCallback<String>() {
			@Override
			public boolean onCache(String result) {
				if (SystemUtils.checkNet(SC_SPZJBGListActivity.this, SC_SPZJBGListActivity.this)) {
				}
				// Returning false means the cached result is not trusted and the network request
				// proceeds.
				return false;
			}

			@Override
			public void onSuccess(String json) {
				SC_ZJBGListEntity entity = JSONHelper.getObject(json, SC_ZJBGListEntity.class);
				try {
					// A null entity or list here throws and is caught below, which steps page back
					// so the same page is asked for again next time.
					if (entity.getListObject().size() > 0) {
						for (int i = 0; i < entity.getListObject().size(); i++) {
							SCSListEntity.getListObject().add(entity.getListObject().get(i));
						}
					} else {
						Toast.makeText(SC_SPZJBGListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());

					Toast.makeText(SC_SPZJBGListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					page--;
				}

				// Redraws after appending, even when nothing was added.
				adapter.notifyDataSetChanged();
				isLoadMore = false;
			}


			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Undoes the increment made before the request so the next scroll asks for the
				// same page again.
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(SC_SPZJBGListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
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

	@Override
	public void onDestroy() {
		// Caught so that a failure to unregister does not stop super.onDestroy from running.
		try {
			unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();

	}

	private void codeIF() {
		codeReceiver = new SC_SPZJBGListActivity.CodeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts with this action reach the receiver, for example a scan result.
		intentFilter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, intentFilter);
	}

	private class CodeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				// The scanned code arrives in the "result" extra and becomes the barcode filter.
				String code = intent.getStringExtra("result");
				ed_query.setText(code);
				// Reloads directly rather than through setOnRefresh, so there is no 100 ms delay.
				updateListData();
			}
		}

	}
}
