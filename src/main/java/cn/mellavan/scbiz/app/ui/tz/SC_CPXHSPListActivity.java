/*
 * Shows a paged list of stock rows filtered by a barcode, and lets the user pick a row to pass
 * back to another screen. The barcode can come from the launching intent, from typing it and
 * pressing Enter, or from a scan broadcast caught by CodeReceiver. updateListData loads page 1
 * into detailEntity and rebuilds the adapter; scrolling to the bottom runs addListData, which
 * appends later pages to that same model. A click on a row with positive quantity fetches its
 * detail by barcode, then bindJson broadcasts the merged result and closes the activity. Load-more
 * relies on an earlier refresh having set detailEntity and adapter, and the page counter and
 * isLoadMore flag are shared by both paths.
 */
package cn.mellavan.scbiz.app.ui.tz;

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
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemClickImp2;
import cn.mellavan.scbiz.app.common.entity.SC_CPXHSPListEntity;
import cn.mellavan.scbiz.app.common.entity.SC_CPXH_SPDetailEntity;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.adapter.SC_CPXHSPToolsListAdapter;

import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.LinkedList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SC_CPXHSPListActivity extends CustomActivity {

	/**
	 * Rebuilt on each successful refresh; load-more only calls notifyDataSetChanged on it after
	 * appending to detailEntity's list.
	 */
	private SC_CPXHSPToolsListAdapter adapter;

	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;
	@ViewInject(R.id.app_common_refresh)
	private PtrClassicFrameLayout app_common_refresh;
	@ViewInject(R.id.app_common_list)
	private RecyclerView app_common_list;
	
	@ViewInject(R.id.ed_query)
	private EditText food_sc_jh_edt_code;
	@ViewInject(R.id.common_layout_failure)
	private FrameLayout common_layout_failure;
	@ViewInject(R.id.common_layout_load)
	private FrameLayout common_layout_load;
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;
	
	private Intent intent;
	/**
	 * One-based page number sent with each request: reset to 1 on refresh, raised before each
	 * load-more, and lowered again when that request fails.
	 */
	private int page = 1;

	private String code = "";
	/**
	 * The list model behind the adapter: a refresh replaces it, load-more appends to its list, and
	 * item clicks read rows from it by position.
	 */
	private SC_CPXHSPListEntity detailEntity;
	private CodeReceiver codeReceiver ;
	/**
	 * Set by getSPDetailData just before bindJson reads it, so it always holds the detail of the
	 * most recently clicked row.
	 */
	private SPInfoEntity spInfoEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_lt_sp_tools_layout);
		initView();
		// Registered after initView, so the edit text the receiver writes into has already been
		// injected.
		codeIF();
	}

	private void initView() {
		// Must run before any @ViewInject field is used, or every view field below is still null.
		x.view().inject(this);
		ccwb_common_title_bar_tv_title.setText("商品库存列表");
		intent = getIntent();
		code = intent.getStringExtra("code");

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLayoutManager(linearLayoutManager);

		app_common_refresh.setEnabledNextPtrAtOnce(true);
		app_common_refresh.setLastUpdateTimeRelateObject(this);
		app_common_refresh.setPtrHandler(ptrHandler);
		app_common_refresh.setKeepHeaderWhenRefresh(true);
		food_sc_jh_edt_code.setOnKeyListener(searchKeyListener);
		food_sc_jh_edt_code.setHint("请输入商品条码");
		// The requests read the barcode from this field, not from code, so prefilling it makes the
		// first load below filter by the intent's barcode.
		food_sc_jh_edt_code.setText(code);
		app_common_img_qr.setOnClickListener(showQRClickListener);
		
		app_common_list.addOnScrollListener(onScrollListener);
		common_layout_failure.setOnClickListener(failureClickListener);

		// Starts the first load without a pull gesture.
		setOnRefresh();
	}
	
	private void bindView(){
		// A failed parse leaves detailEntity null and nothing changes on screen. An empty list
		// replaces the old adapter and rows and hides the failure layout.
		if(detailEntity!=null){
			if(detailEntity.getListObject() != null){
				adapter = new SC_CPXHSPToolsListAdapter(this, this, detailEntity.getListObject(),recyclerItemClickImp);
				app_common_list.setAdapter(adapter);
			}
			// Hides a failure layout left visible by an earlier error.
			common_layout_failure.setVisibility(View.GONE);
		}
	}

	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// 修改回车键功能
			if (keyCode == event.KEYCODE_ENTER) {
				// 先隐藏键盘
				((InputMethodManager) SC_CPXHSPListActivity.this
						.getSystemService(SC_CPXHSPListActivity.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(SC_CPXHSPListActivity.this
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				// 进行搜索操作
				setOnRefresh();
			}
			// Returning false leaves the key event to the edit text's normal handling.
			return false;
		}
	};

	private View.OnClickListener showQRClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 摄像头
			Intent intent = new Intent(SC_CPXHSPListActivity.this,
					CaptureActivity.class);
			SC_CPXHSPListActivity.this.startActivity(intent);
		}
	};
	
	/**
	 * Set before a load-more starts and cleared in addListData's callbacks, so scrolling cannot
	 * start a second page request while one is pending.
	 */
	private boolean isLoadMore = false;
	/**
	 * A page is loaded when scrolling stops with the last row fully visible and the latest scroll
	 * moved downward.
	 */
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		boolean isSlidingToLast = false;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView,
				int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView
					.getLayoutManager();
			// 当不滚动时
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// 获取最后一个完全显示的ItemPosition
				int lastVisibleItem = manager
						.findLastCompletelyVisibleItemPosition();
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
			// dx用来判断横向滑动方向，dy用来判断纵向滑动方向
			if (dy > 0) {
				// 大于0表示，正在向下滚动
				isSlidingToLast = true;
			} else {
				// 否则表示，静止或正在向上滚动
				isSlidingToLast = false;
			}

		}
	};
	
	private PtrHandler ptrHandler = new PtrHandler() {

		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
				View header) {
			// Allows a pull only when the list is scrolled to its top.
			return PtrDefaultHandler.checkContentCanBePulledDown(frame,
					content, header);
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
	 * Created on the main thread, so updateListData and addListData run there and may touch views
	 * directly.
	 */
	private Handler handlerRefresh = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0x1:
				updateListData();
				break;
			default:
				break;
			}
		};
	};
	
	private Handler handlerLoadMore = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0x1:
				addListData();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Waits 100 ms, then sends message 0x1, which runs updateListData; each call schedules its own
	 * request.
	 */
	public void setOnRefresh() {
		handlerRefresh.postDelayed(new Runnable() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = 0x1;
				handlerRefresh.sendMessage(message);
			}
		}, 100);
	}

	public void onLoadMore() {
		handlerLoadMore.postDelayed(new Runnable() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = 0x1;
				handlerLoadMore.sendMessage(message);
			}
		}, 100);
	}

	private void updateListData() {
		// Reset first so the next load-more asks for page 2.
		page = 1;
		String url = SystemConfig.URL.SC_YLKC_LIST;
		RequestParams params = new RequestParams(url);
		// Ten rows per page, which is how the page number maps onto server rows.
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid",
				SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",
				SystemUtils.getSharedPreferences(this, "userkey"));
		// Both refresh and load-more filter by whatever the field shows at send time, so editing
		// it between them changes the filter for later pages.
		params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());
		params.addBodyParameter("accounttype", "1");
		LogUtil.e("param", url);
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {
				// Runs after success and after failure, so the pull-to-refresh header always
				// closes.
				app_common_refresh.refreshComplete();
			}

			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				detailEntity = JSONHelper.getObject(result,
						SC_CPXHSPListEntity.class);
				bindView();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(SC_CPXHSPListActivity.this,
						"暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
				// Tapping this layout hides it and retries the refresh.
				common_layout_failure.setVisibility(View.VISIBLE);
				
			}
		});
	}

	private void addListData() {
		// Example: after a refresh page is 1, so this sends page 2; if the request fails, onError
		// lowers it back to 1, so the next scroll asks for page 2 again.
		page++;
		String url = SystemConfig.URL.SC_YLKC_LIST;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid",
				SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",
				SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("barcode", food_sc_jh_edt_code.getText().toString());
		params.addBodyParameter("accounttype", "1");
		LogUtil.e("params", url);
		x.http().post(params, new Callback.CacheCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				page--;
				LogUtil.e("HTTPERROR", ex.getMessage());
				Toast.makeText(SC_CPXHSPListActivity.this,
						"暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				isLoadMore = false;
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				SC_CPXHSPListEntity entity = JSONHelper.getObject(result,
						SC_CPXHSPListEntity.class);
				try {
				// A null entity or list throws here and is caught below, which lowers page; an
				// empty list only shows a toast, so page stays advanced.
				if (entity.getListObject().size() > 0) {
					for(int i = 0 ; i < entity.getListObject().size();i++){
						// Rows are appended in place to the list held by detailEntity instead of
						// replacing it.
						detailEntity.getListObject().add(entity.getListObject().get(i));
					}
				} else {
					Toast.makeText(SC_CPXHSPListActivity.this,
							"没有更多数据了....", Toast.LENGTH_SHORT).show();
				}
				} catch (Exception e) {
					LogUtil.e("HTTPERROR", e.toString());
					Toast.makeText(SC_CPXHSPListActivity.this,
							"没有更多数据了....", Toast.LENGTH_SHORT).show();
					page--;
				}
				// Runs after either branch, so isLoadMore is cleared even when parsing failed.
				adapter.notifyDataSetChanged();
				isLoadMore = false;
			}

			@Override
			public boolean onCache(String result) {
				// Returns false whatever checkNet reports, so a cached response is never used in
				// place of the network reply.
				if (SystemUtils.checkNet(SC_CPXHSPListActivity.this,
						SC_CPXHSPListActivity.this)) {
					return false;
				} else {
					return false;
				}
			}
		});
	}
	
	private RecyclerItemClickImp2 recyclerItemClickImp = new RecyclerItemClickImp2() {
		
		@Override
		public void RecyclerItemOnClick(int index,float number) {
			if(number>0){
				getSPDetailData(detailEntity.getListObject().get(index).getBarcode(),index,number);
			} else {
				showCustomDialog("库存量不足，无法销货");
			}
		}
	};
	
	/**
	 * index and number are carried unchanged to bindJson; network errors show a toast and nothing
	 * further happens.
	 */
	private void getSPDetailData(String barcode,final int index,final float number){
		String url = SystemConfig.URL.QUERY_INFO_BY_BARCODE2;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("userid",SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addBodyParameter("barcode", barcode);
		LogUtil.e("params", barcode);
		LogUtil.e("url", url);
		x.http().post(params,new Callback.CommonCallback<String>(){

			@Override
			public void onCancelled(CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				LogUtil.e("HTTPERROR", ex.toString());
				Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				// Any exception while parsing or binding is logged and the activity stays open on
				// the list.
				try {
				spInfoEntity = JSONHelper.getObject(result, SPInfoEntity.class);
				bindJson(index,number);
				} catch(Exception e){
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}
			}});
	}
	
	private void bindJson(final int index,final float number){
		
		// Merges name, barcode and lot number from the clicked row with origin, shelf life, type
		// and units from the detail reply; price, quantity, registration date and total are left
		// as empty strings.
		SC_CPXH_SPDetailEntity entity = new SC_CPXH_SPDetailEntity();
		entity.setMdsename(detailEntity.getListObject().get(index).getMdsename());
		entity.setBarcode(detailEntity.getListObject().get(index).getBarcode());
		entity.setLotnumber(detailEntity.getListObject().get(index).getLotnumber());
		entity.setPrice("");
		entity.setProadd(spInfoEntity.getListObject().getProadd());
		entity.setQuan("");
		entity.setRegdate("");
		entity.setSavedate(spInfoEntity.getListObject().getSavedate());
		entity.setTotalprice("");
		entity.setTypespf(spInfoEntity.getListObject().getTypespf());
		entity.setUnit(spInfoEntity.getListObject().getUnit());
		entity.setPackunit(spInfoEntity.getListObject().getPackunit());
		
		// Wrapped in a one-element list so the JSON sent is an array.
		LinkedList<SC_CPXH_SPDetailEntity> list = new LinkedList<SC_CPXH_SPDetailEntity>();
		list.add(entity);
		
		Gson gson = new Gson();
		String tojson = gson.toJson(list);
		
		LogUtil.e("tojson",tojson);
		Intent intent = new Intent();
		intent.setAction("cn.mellavan.scbiz.common");
		// Limits delivery to receivers inside this app.
		intent.setPackage(getPackageName());
		// Receivers read this array by position: id, name, lot number, quantity, barcode, unit,
		// pack unit, then the JSON. For example, a quantity of 3f is sent as "3.0".
		intent.putExtra("result",new String[] {spInfoEntity.getListObject().getId()+"",
				spInfoEntity.getListObject().getMdsename(),
				detailEntity.getListObject().get(index).getLotnumber(),
				number+"",
				detailEntity.getListObject().get(index).getBarcode(),
				spInfoEntity.getListObject().getUnit(),
				spInfoEntity.getListObject().getPackunit(),
				tojson});
		sendBroadcast(intent);
		// Closes right after sending, so the selection screen is left as soon as the result has
		// been broadcast.
		SC_CPXHSPListActivity.this.finish();
	}
	
	@Override
	public void onDestroy() {
		try{
		try {
			// Throws if the receiver was never registered; it is caught here so super.onDestroy
			// still runs.
			unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		}catch(Throwable e){
			throw e;
		}
		super.onDestroy();
	}
	
	/**
	 * Listens for "cn.mellavan.scbiz.qrcode" for the whole life of the activity, until onDestroy
	 * unregisters it.
	 */
	private void codeIF(){
		codeReceiver = new CodeReceiver();
		android.content.IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("cn.mellavan.scbiz.qrcode");
		SC_CPXHSPListActivity.this.registerReceiver(codeReceiver, myIntentFilter);
	}
	
	
	
	/**
	 * Runs on the main thread, so it may update the edit text directly.
	 */
	private class CodeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				// The scanned barcode arrives in the "result" string extra.
				String code = intent.getStringExtra("result");
		
				food_sc_jh_edt_code.setText(code);
				// Called directly, without setOnRefresh's 100 ms delay; it resets page to 1 and
				// reads the barcode just written to the field.
				updateListData();
			}
		}
	}

}
