/*
 * Looks up one product by barcode and shows its food and company details. The barcode comes from
 * the launching intent, from typing plus Enter or the search icon, or from a
 * "cn.mellavan.scbiz.qrcode" broadcast caught by a receiver registered in onCreate and
 * unregistered in onDestroy. Each lookup posts the barcode with the stored userid and userkey,
 * parses the JSON into detailEntity and hands it to bindView. The add button is armed only after a
 * successful bind; it broadcasts the barcode and name inside this package and closes the screen.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.CY_WSDHCodeListEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CY_WSDHCodeListActivity extends CustomActivity {

	@ViewInject(R.id.ccwb_common_title_bar_tv_title)
	private TextView ccwb_common_title_bar_tv_title;
	@ViewInject(R.id.app_common_img_qr)
	private ImageView app_common_img_qr;

	@ViewInject(R.id.food_sc_tv_1)
	private TextView food_sc_tv_1;
	@ViewInject(R.id.food_sc_tv_2)
	private TextView food_sc_tv_2;
	@ViewInject(R.id.food_sc_tv_3)
	private TextView food_sc_tv_3;
	@ViewInject(R.id.food_sc_tv_4)
	private TextView food_sc_tv_4;
	@ViewInject(R.id.food_sc_tv_5)
	private TextView food_sc_tv_5;

	@ViewInject(R.id.food_sc_tv_2_1)
	private TextView food_sc_tv_2_1;
	@ViewInject(R.id.food_sc_tv_2_2)
	private TextView food_sc_tv_2_2;
	@ViewInject(R.id.food_sc_tv_2_3)
	private TextView food_sc_tv_2_3;
	@ViewInject(R.id.food_sc_tv_2_4)
	private TextView food_sc_tv_2_4;

	@ViewInject(R.id.food_sc_btn_add)
	private MaterialRippleLayout food_sc_btn_add;
	private Intent intent;
	/**
	 * Created and registered in codeIF during onCreate and released in onDestroy, so scanned codes
	 * arrive for as long as the activity exists, paused or not.
	 */
	private CodeReceiver codeReceiver;

	@ViewInject(R.id.ed_query)
	private EditText ed_query;
	@ViewInject(com.gallerix.y_15_self_check.R.id.iv_code)
	private ImageView iv_code;
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_sc_jh_edt_code)
	private EditText food_sc_jh_edt_code;
	@ViewInject(com.gallerix.y_15_self_check.R.id.food_img_icon_search)
	private ImageView food_img_icon_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_cy_wsdh_code_layout);
		codeIF();
		initView();
	}

	private void initView() {
		x.view().inject(this);
		ccwb_common_title_bar_tv_title.setText("商品条形码");
		intent = getIntent();
		// Overwrites the "" initializer of the code field, because field initializers run before
		// onCreate; an absent extra yields null here.
		code = intent.getStringExtra("code");
		ed_query.setHint("请输入商品条形码");
		ed_query.setOnKeyListener(searchKeyListener);
		ed_query.setText(code);
		iv_code.setOnClickListener(showQRClickListener);

		if (food_img_icon_search != null) {
			food_img_icon_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setOnRefresh();
				}
			});
		}
	}

	/**
	 * Shared by the network callback, bindView and addFoodClickListener; the listener reads it at
	 * click time, so a newer lookup changes what gets sent.
	 */
	private CY_WSDHCodeListEntity detailEntity;

	/**
	 * Any exception while reading the food fields, such as a missing list object or food, skips
	 * the rest and lands in the outer catch, which clears every field and disarms the add button.
	 */
	private void bindView() {
		try {
			if (detailEntity != null) {
				food_sc_tv_1.setText(detailEntity.getListObject().getFood()
						.getMdsename());
				food_sc_tv_2.setText(detailEntity.getListObject().getFood()
						.getUnit());
				food_sc_tv_3.setText(detailEntity.getListObject().getFood()
						.getSavedate());
				food_sc_tv_4.setText(detailEntity.getListObject().getFood()
						.getWholesaleprice());
				food_sc_tv_5.setText(detailEntity.getListObject().getFood()
						.getRetailprice());
				// Company details are optional: a failure here clears them and leaves the food
				// fields filled and the add button active.
				try {
					food_sc_tv_2_1.setText(detailEntity.getListObject()
							.getData().getEntname());
					food_sc_tv_2_2.setText(detailEntity.getListObject()
							.getData().getFzr());
					food_sc_tv_2_3.setText(detailEntity.getListObject()
							.getData().getPhone());
					food_sc_tv_2_4.setText(detailEntity.getListObject()
							.getData().getAddr());
				} catch (Exception e) {
					food_sc_tv_2_1.setText("");
					food_sc_tv_2_2.setText("");
					food_sc_tv_2_3.setText("");
					food_sc_tv_2_4.setText("");
					e.printStackTrace();
				}
			}
			// Routes a null entity into the outer catch so the clearing code exists only once.
			if (detailEntity == null) {
				throw new IllegalStateException();
			}
			food_sc_btn_add.setOnClickListener(addFoodClickListener);
		} catch (Exception e) {
			// A null entity has no error message to show, so only the fields are cleared.
			if (detailEntity != null) {
				Toast.makeText(this, detailEntity.getErrMessage(),
						Toast.LENGTH_SHORT).show();
			}
			food_sc_tv_1.setText("");
			food_sc_tv_2.setText("");
			food_sc_tv_3.setText("");
			food_sc_tv_4.setText("");
			food_sc_tv_5.setText("");
			food_sc_tv_2_1.setText("");
			food_sc_tv_2_2.setText("");
			food_sc_tv_2_3.setText("");
			food_sc_tv_2_4.setText("");
			food_sc_btn_add.setOnClickListener(null);
			e.printStackTrace();
		}
	}

	/**
	 * Sends a two-element array, barcode first and name second, under the "result" extra;
	 * setPackage limits delivery to receivers in this app.
	 */
	private View.OnClickListener addFoodClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
            intent.setAction("cn.mellavan.scbiz.commonfood");
            intent.setPackage(getPackageName());
            String[] result = new String[] { detailEntity.getListObject()
					.getFood().getBarcode(),
					detailEntity.getListObject().getFood().getMdsename() };
			intent.putExtra("result", result);
			CY_WSDHCodeListActivity.this.sendBroadcast(intent);
			finish();
		}
	};
	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only the key code is checked, and returning false lets the EditText still handle the
			// key itself.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				setOnRefresh();
			}
			return false;
		}
	};

	private View.OnClickListener showQRClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Started with startActivity, so no result comes back through onActivityResult; a
			// scanned code can only reach this screen through CodeReceiver.
			Intent intent = new Intent(CY_WSDHCodeListActivity.this,
					CaptureActivity.class);
			startActivity(intent);
		}
	};

	/**
	 * Delays the lookup by 100 ms, then sends message 1 to handlerRefresh, which calls
	 * updateListData on the main thread; each call queues one more request.
	 */
	public void setOnRefresh() {
		handlerRefresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = 1;
				handlerRefresh.sendMessage(msg);
			}
		}, 100);
	}

	private Handler handlerRefresh = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 1:
				updateListData();
				break;
			}
		}
	};

	private int page = 1;

	private void updateListData() {
		// Always restarts at page 1, so the request asks for rows "10" and page "1" on every
		// lookup.
		page = 1;
		String url = SystemConfig.URL.CY_WSDH_Code_LIST;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("userid",
				SystemUtils.getSharedPreferences(this, "userid"));
		params.addBodyParameter("userkey",
				SystemUtils.getSharedPreferences(this, "userkey"));
		// Reads the barcode from the query box at send time, so callers must set the text before
		// starting the lookup.
		params.addBodyParameter("barcode", ed_query.getText().toString());
		LogUtil.e("url", url);
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On failure detailEntity and the shown fields keep the previous lookup's values;
				// only the toast reports the error.
				Toast.makeText(CY_WSDHCodeListActivity.this,
						"暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
			}

			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				detailEntity = JSONHelper
						.getObject(result, CY_WSDHCodeListEntity.class);
				// Runs on the main thread in xUtils' callback, so bindView can touch the views
				// directly.
				bindView();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	@Override
	public void onDestroy() {
		try {
			try {
				// Failures such as a receiver that was never registered are only logged, so
				// super.onDestroy still runs.
				unregisterReceiver(codeReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable throwable) {
			throw throwable;
		}
		super.onDestroy();
	}

	private class CodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
				String code = intent.getStringExtra("result");
				// Sets the text first because updateListData reads the barcode from ed_query; this
				// path skips the 100 ms delay of setOnRefresh.
				ed_query.setText(code);
				updateListData();
			}
		}
	}

	private void codeIF() {
		codeReceiver = new CodeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.mellavan.scbiz.qrcode");
		registerReceiver(codeReceiver, filter);
	}

	private boolean isLoadMore = false;

	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

		// Remembers whether the last scroll moved content downward, so a load-more fires only when
		// the user reaches the last item by scrolling forward.
		boolean isSlidingToLast = false;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView
					.getLayoutManager();
			// 当不滚动时
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				// 获取最后一个完全显示的ItemPosition
				int lastVisibleItem = manager
						.findLastCompletelyVisibleItemPosition();
				int totalItemCount = manager.getItemCount();
				// 判断是否滚动到底部
				if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
					LogUtil.e("加载更多", "加载更多");
					if (!isLoadMore) { // 加载更多...
						isLoadMore = true;
						onLoadMore();
					}
				}
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// A positive dy means the list moved toward its end; zero or negative counts as not
			// sliding to the last item.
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
			// Allows a pull-to-refresh only when the content is already at its top, as decided by
			// the library's default check.
			return PtrDefaultHandler
					.checkContentCanBePulledDown(frame, content, header);
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			// A pull runs the same barcode lookup as the search icon and the Enter key.
			setOnRefresh();
		}
	};
	private Handler handlerLoadMore = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {

			}
		}
	};

	public void onLoadMore() {
		// Same 100 ms post-then-send pattern as setOnRefresh, but message 1 matches no case in
		// handlerLoadMore, so the message has no effect.
		handlerLoadMore.postDelayed(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = 1;
				handlerLoadMore.sendMessage(msg);
			}
		}, 100);
	}

	private String code = "";
	private String barcode = "";

}
