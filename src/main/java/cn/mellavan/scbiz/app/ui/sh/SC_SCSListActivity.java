/*
 * Shows a paged list of manufacturers fetched by HTTP POST, with pull-to-refresh, scroll-to-bottom
 * paging and filtering by a registration number typed into either of two text fields. Every reload
 * goes through setOnRefresh, which posts to handlerRefresh so updateListData resets page to 1,
 * replaces SCSListEntity and builds a new adapter in bindView. Paging goes through onLoadMore and
 * handlerLoadMore to addListData, which increments page, appends the new rows to the list held by
 * SCSListEntity and notifies the adapter. The isLoadMore flag lets only one load-more request run
 * at a time. A receiver registered in onCreate and unregistered in onDestroy copies a scanned code
 * into both fields and reloads.
 */
package cn.mellavan.scbiz.app.ui.sh;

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
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_SCSListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 生产商列表界面
 */
@SuppressLint("NonConstantResourceId")
public class SC_SCSListActivity extends CustomActivity {

	/**
	 * Bound by ButterKnife rather than xUtils, so ButterKnife.bind in onCreate has to run before
	 * initView sets its text and listener.
	 */
	@BindView(R.id.toolbar_right_btn)
	TextView toolbarRightBtn;
	// 标题
	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;
	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;		// 列表
	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;		// 下拉刷新
	@ViewInject(R.id.common_title_bar_layout_right)
	private LinearLayout common_title_bar_layout_right;
	@ViewInject(R.id.food_common_title_bar_right_tv)
	private TextView food_common_title_bar_right_tv;
	@ViewInject(R.id.ed_query)
	private EditText ed_query;
	@ViewInject(R.id.food_sc_jh_edt_code)
	private EditText food_sc_jh_edt_code;
	@ViewInject(R.id.iv_code)
	private ImageView iv_code;
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;		// 二维码
	@ViewInject(R.id.food_img_icon_search)
	private ImageView food_img_icon_search;		// 搜索

	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;		// 加载动画
	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;		// 加载失败

	/**
	 * One-based page number sent with each request: a refresh sets it to 1, each load-more raises
	 * it before sending, and a failed load-more lowers it again.
	 */
	private int page = 1; // 列表页数
	// 列表适配器
	private SC_SCSListAdapter adapter;
	// 列表实体类
	private SC_SCSListEntity SCSListEntity;

	private View.OnClickListener showQRClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		}
	};
	//搜索回车监听
	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Hides the keyboard, then reloads from page 1 using the current text of the fields as
			// the filter.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				setOnRefresh();
			}
			// Returning false leaves the key event unconsumed, so the EditText still gets its own
			// Enter handling.
			return false;
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_lt_scs_layout);
		ButterKnife.bind(this);
		initView();
		// The receiver registered here stays registered until onDestroy.
		codeIF();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads every time the screen comes back to the front, so entries added on the screen
		// opened by the toolbar button show up on return.
		setOnRefresh();
	}
	/**
	 * 页面初始化
	 */
	private void initView() {
		// Fills every @ViewInject field; all of those fields are used below and in the callbacks,
		// so this has to come first.
		x.view().inject(this);
		// 标题内容
		ccwb_common_title_bar_tv_title.setText("生产商列表");
		toolbarRightBtn.setVisibility(View.VISIBLE);
		toolbarRightBtn.setText("添加");
		// 实例化列表布局
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLayoutManager(linearLayoutManager);
		// 下拉刷新控制
		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		// Keeps the header visible during loading until refreshComplete is called from
		// updateListData's onFinished.
		app_common_refresh.setKeepHeaderWhenRefresh(true);

		food_sc_jh_edt_code.setHint("请输入营业注册号");
		food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
		ed_query.setHint("请输入营业注册号");
		ed_query.setOnKeyListener(searchKeyListener);

		// 添加列表加载更多监听事件
		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);

		toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 跳转添加界面
				Intent intent = new Intent(SC_SCSListActivity.this, SC_SCSRecordActivity.class);
				startActivity(intent);
			}
		});
		// Only this view is null-checked; if the layout has no such view, the search icon simply
		// gets no listener.
		if (food_img_icon_search!=null){
			food_img_icon_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setOnRefresh();
				}
			});
		}

		// Only opens the scanner; no result is read here, and the list reacts only to codes that
		// reach CodeReceiver.
		iv_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SC_SCSListActivity.this, CaptureActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * 数据绑定
	 */
	private void bindView() {
		if (SCSListEntity != null) {
			// The adapter is replaced even when the list is empty, so no previous rows stay on
			// screen.
			if (SCSListEntity.getListObject() != null) {

				// Load-more appends to the list returned by getListObject and then calls
				// notifyDataSetChanged on this adapter.
				adapter = new SC_SCSListAdapter(this, this, SCSListEntity.getListObject());
				app_common_list.setAdapter(adapter);
			}
			// 加载失败显示关闭
			common_layout_failure.setVisibility(View.GONE);
		}

	}
	
	/**
	 * 置顶刷新
	 */
	public void setOnRefresh() {
		// After a 100 ms delay a message with what = 1 goes to handlerRefresh, which calls
		// updateListData on the main thread where the handler was created.
		handlerRefresh.postDelayed(new Runnable() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				handlerRefresh.sendMessage(message);
			}
		}, 100L);
	}

	/**
	 * 初始化加载更多
	 */
	public void onLoadMore() {
		// Same pattern as setOnRefresh, but handlerLoadMore calls addListData for the next page.
		handlerLoadMore.postDelayed(new Runnable() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				handlerLoadMore.sendMessage(message);
			}
		}, 100L);
	}

	// 是否正在加载更多
	private boolean isLoadMore = false;

	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		// 是否向下滚动
		boolean isSlidingToLast = false;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			// The cast relies on the LinearLayoutManager set in initView.
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// 判断是否滚动到底部并且是向下滚动
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// 获取最后一个完全显示的ItemPosition
				int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				int totalItemCount = manager.getItemCount();
				// 判断是否滚动到底部
				if (lastVisibleItem == totalItemCount - 1) {
					// Set by the last onScrolled call, so reaching the bottom while scrolling back
					// up does not load a page.
					if(isSlidingToLast){
						LogUtil.e("加载更多", "加载更多");
						// 判断是否正在加载
						if (!isLoadMore) {
							// 修改状态为正在加载
							isLoadMore = true;
							// 执行加载
							onLoadMore();
						}
					}
				}
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			// A positive dy means the content moved toward its end.
			if (dy > 0) {
				// 大于0表示，正在向下滚动
				isSlidingToLast = true;
			} else {
				// 小于等于0 表示停止或向上滚动
				isSlidingToLast = false;
			}
		}
	};

	/**
	 * 下拉刷新监听
	 */
	private PtrHandler ptrHandler = new PtrHandler() {
		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
			// Lets a pull start only when the list is already at its top.
			return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
			// The header stays shown until updateListData finishes.
			setOnRefresh();
		}
	};


	/**
	 * 点击重新加载监听
	 */
	private View.OnClickListener failureClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			common_layout_failure.setVisibility(View.GONE);
			setOnRefresh();
		}
	};

	/**
	 * 置顶刷新Handler
	 */
	private Handler handlerRefresh = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// 初始化刷新
					updateListData();
					break;
				default:
					break;
			}
		}
	};


	/**
	 * 加载更多Handler
	 */
	private Handler handlerLoadMore = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// 初始化加载更多
					addListData();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 置顶刷新数据
	 */
	private void updateListData(){
		// Each request asks for 10 rows; a refresh always starts again from the first page.
		page=1;
		String url = SystemConfig.URL.SC_GetMeManufacturer;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows","10");
		params.addBodyParameter("page",page+"");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
		params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
		// ed_query wins when both fields have text; when both are empty, regno is left out and the
		// list is not filtered.
		if (ed_query.getText().toString().length()!=0){
			params.addBodyParameter("regno",ed_query.getText().toString());
		}
		else if (food_sc_jh_edt_code.getText().toString().length()!=0){
			params.addBodyParameter("regno",food_sc_jh_edt_code.getText().toString());
		}
		LogUtil.e("url", url);
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				// 解析返回结果
				LogUtil.e("json", result);
				// Replaces the whole entity, so rows appended by earlier load-more calls are
				// dropped when bindView builds the new adapter.
				SCSListEntity = JSONHelper.getObject(result, SC_SCSListEntity.class);
				bindView();
			}

			@Override
			public void onError(Throwable ex, boolean arg1) {
				Toast.makeText(SC_SCSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				// 加载失败显示
				common_layout_failure.setVisibility(View.VISIBLE);


			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the pull-down header is closed either way.
				app_common_refresh.refreshComplete();
			}
		});
	}
	/**
	 * 加载更多数据
	 */
	private void addListData() {

		// Right after a refresh, page 1 becomes 2 here; if the request or parsing fails, page goes
		// back to 1 and the next attempt asks for page 2 again.
		page++;
		String url = SystemConfig.URL.SC_GetMeManufacturer;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows","10");
		params.addBodyParameter("page",page+"");
		params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this,"userid"));
		params.addBodyParameter("userkey",SystemUtils.getSharedPreferences(this,"userkey"));
		if (ed_query.getText().toString().length()!=0){
			params.addBodyParameter("regno",ed_query.getText().toString());
		}
		else if (food_sc_jh_edt_code.getText().toString().length()!=0){
			params.addBodyParameter("regno",food_sc_jh_edt_code.getText().toString());
		}
		LogUtil.e("url", url);
		// The cache callback's onCache returns false, so a cached result is never used in place of
		// the network reply.
		x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {

			@Override
			public void onSuccess(String result) {
				SC_SCSListEntity entity = JSONHelper.getObject(result, SC_SCSListEntity.class);
				try {
					// A page with no rows shows the no-more-data toast, and nothing is appended.
					if(entity.getListObject().size()>0){
						for(int i=0;i<entity.getListObject().size();i++)
							SCSListEntity.getListObject().add(entity.getListObject().get(i));
					} else {
						Toast.makeText(SC_SCSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(SC_SCSListActivity.this, "没有更多数据了....", Toast.LENGTH_SHORT).show();
					// Reached when the parsed entity or one of the lists cannot be used; page is
					// restored so the same page is asked for next time.
					page--;
				}

				// 数据更新
				adapter.notifyDataSetChanged();

				// 设置状态，准备下一次加载更多
				isLoadMore = false;
			}


			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// isLoadMore is cleared in this error path as well as in onSuccess, so scrolling
				// can start another load.
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(SC_SCSListActivity.this, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				// 设置状态，准备下一次加载更多
				isLoadMore = false;
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {

			}

			@Override
			public void onFinished() {

			}

			@Override
			public boolean onCache(String result) {
				if(SystemUtils.checkNet(SC_SCSListActivity.this,SC_SCSListActivity.this)){

				}
				return false;
			}
		});

	}


	private CodeReceiver codeReceiver;

	@Override
	public void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; catching it lets super.onDestroy still run.
		try {
			unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	/**
	 * 广播过滤
	 */
	private void codeIF() {
		codeReceiver = new CodeReceiver();
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with exactly this action reach CodeReceiver.
		filter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, filter);
	}

	/**
	 * 广播接收
	 */
	private class CodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				// Both fields get the code, so the regno filter comes out the same whichever field
				// updateListData reads. The reload here calls updateListData directly, without the
				// 100 ms delay.
				food_sc_jh_edt_code.setText(code);
				ed_query.setText(code);
				updateListData();
			}
		}
	}
}
