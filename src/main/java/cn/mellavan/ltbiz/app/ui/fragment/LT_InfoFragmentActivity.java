/*
 * Shows a home screen of count tiles and function rows for several kinds of business record, with
 * a one-page picture strip on top. onCreate inflates the layout, registers a broadcast receiver
 * and wires each tile and row to open a list or record screen. updateListData posts the stored
 * user id and key to a server. On success it parses the reply into homeInfoEntity, and bindView
 * copies the four counts into the tiles. The counts reload on every onResume, on each matching
 * broadcast and through the delayed handler path in setOnRefresh. The receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package cn.mellavan.ltbiz.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.widget.custom.pullrefresh.PullRefreshLayout;
import cn.mellavan.ltbiz.app.common.entity.LT_HomeInfoEntity;
import cn.mellavan.ltbiz.app.ui.adapter.LT_PicViewPagerAdapter;
import cn.mellavan.ltbiz.app.ui.info.LT_FXSListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_FXSRecordActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_GHSListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_GHSRecordActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_SCSListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_SCSRecordActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_SPListActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_SPRecordActivity;
import cn.mellavan.ltbiz.app.ui.info.LT_WSDHListActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 信息管理首页
 * 
 */
@SuppressLint("ValidFragment")
public class LT_InfoFragmentActivity extends Fragment {

	/**
	 * Root view, inflated once in onCreate with no parent and returned by every onCreateView call,
	 * so all view lookups below run against this single instance.
	 */
	private View view;

	private ViewPager app_common_viewpager;
	private LT_PicViewPagerAdapter picViewPagerAdapter;
	/**
	 * Pages of the picture strip keyed by position, handed as a whole to LT_PicViewPagerAdapter in
	 * bindPicView.
	 */
	private Map<Integer, View> picViewList;

	/**
	 * Count tiles that open the list screens; msg_wsdh opens a list screen too but has no count
	 * text view.
	 */
	private FrameLayout food_sc_home_info_layout_msg_1;
	private FrameLayout food_sc_home_info_layout_msg_2;
	private FrameLayout food_sc_home_info_layout_msg_3;
	private FrameLayout food_sc_home_info_layout_msg_4;

	private FrameLayout food_sc_home_info_layout_msg_wsdh;

	/**
	 * Filled by bindView in order 1 to 4 from the parsed cemancount, cesucount, cediscount and
	 * cefoodcount values.
	 */
	private TextView food_sc_home_info_layout_msg_tv_1;
	private TextView food_sc_home_info_layout_msg_tv_2;
	private TextView food_sc_home_info_layout_msg_tv_3;
	private TextView food_sc_home_info_layout_msg_tv_4;

	/**
	 * Rows that open the record screens through functionClickListener.
	 */
	private LinearLayout food_sc_home_info_layout_xx_1;
	private LinearLayout food_sc_home_info_layout_xx_2;
	private LinearLayout food_sc_home_info_layout_xx_3;
	private LinearLayout food_sc_home_info_layout_xx_4;

	/**
	 * Registered on the host activity in updateIF and unregistered in onDestroy.
	 */
	private UpdateReceiver updateReceiver;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflating here instead of in onCreateView means the views exist before initView looks
		// them up; getActivity() must be non-null, so the fragment has to be attached already.
		view = getActivity().getLayoutInflater().inflate(
				R.layout.food_lt_home_info_layout, null);
		updateIF();
		initView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return view;
	}

	/**
	 * Looks up every tile, text view and row in the inflated root, attaches the two click
	 * listeners, then builds the picture strip; it relies on view already being inflated.
	 */
	private void initView() {
		picViewList = new HashMap<Integer, View>();

		app_common_viewpager = (ViewPager) view
				.findViewById(R.id.app_common_viewpager);

		food_sc_home_info_layout_msg_1 = (FrameLayout) view
				.findViewById(R.id.food_sc_home_info_layout_msg_1);
		food_sc_home_info_layout_msg_2 = (FrameLayout) view
				.findViewById(R.id.food_sc_home_info_layout_msg_2);
		food_sc_home_info_layout_msg_3 = (FrameLayout) view
				.findViewById(R.id.food_sc_home_info_layout_msg_3);
		food_sc_home_info_layout_msg_4 = (FrameLayout) view
				.findViewById(R.id.food_sc_home_info_layout_msg_4);
		food_sc_home_info_layout_msg_wsdh = (FrameLayout) view
				.findViewById(R.id.food_sc_home_info_layout_msg_wsdh);

		food_sc_home_info_layout_msg_tv_1 = (TextView) view
				.findViewById(R.id.food_sc_home_info_layout_msg_tv_1);
		food_sc_home_info_layout_msg_tv_2 = (TextView) view
				.findViewById(R.id.food_sc_home_info_layout_msg_tv_2);
		food_sc_home_info_layout_msg_tv_3 = (TextView) view
				.findViewById(R.id.food_sc_home_info_layout_msg_tv_3);
		food_sc_home_info_layout_msg_tv_4 = (TextView) view
				.findViewById(R.id.food_sc_home_info_layout_msg_tv_4);

		food_sc_home_info_layout_xx_1 = (LinearLayout) view
				.findViewById(R.id.food_sc_home_info_layout_xx_1);
		food_sc_home_info_layout_xx_2 = (LinearLayout) view
				.findViewById(R.id.food_sc_home_info_layout_xx_2);
		food_sc_home_info_layout_xx_3 = (LinearLayout) view
				.findViewById(R.id.food_sc_home_info_layout_xx_3);
		food_sc_home_info_layout_xx_4 = (LinearLayout) view
				.findViewById(R.id.food_sc_home_info_layout_xx_4);
		food_sc_home_info_layout_msg_1.setOnClickListener(msgClickListener);
		food_sc_home_info_layout_msg_2.setOnClickListener(msgClickListener);
		food_sc_home_info_layout_msg_3.setOnClickListener(msgClickListener);
		food_sc_home_info_layout_msg_4.setOnClickListener(msgClickListener);

		food_sc_home_info_layout_msg_wsdh.setOnClickListener(msgClickListener);

		food_sc_home_info_layout_xx_1
				.setOnClickListener(functionClickListener);
		food_sc_home_info_layout_xx_2
				.setOnClickListener(functionClickListener);
		food_sc_home_info_layout_xx_3
				.setOnClickListener(functionClickListener);
		food_sc_home_info_layout_xx_4
				.setOnClickListener(functionClickListener);
		bindPicView();
	}

	/**
	 * Called only from onSuccess after homeInfoEntity has been parsed; prefixing with an empty
	 * string turns each value into text, so setText never receives an int that it would read as a
	 * resource id.
	 */
	private void bindView() {
		food_sc_home_info_layout_msg_tv_1.setText(""
				+ homeInfoEntity.getListObject().getCemancount());
		food_sc_home_info_layout_msg_tv_2.setText(""
				+ homeInfoEntity.getListObject().getCesucount());
		food_sc_home_info_layout_msg_tv_3.setText(""
				+ homeInfoEntity.getListObject().getCediscount());
		food_sc_home_info_layout_msg_tv_4.setText(""
				+ homeInfoEntity.getListObject().getCefoodcount());
	}

	/**
	 * 绑定主页图片滚动条view
	 * */
	private void bindPicView() {
		// Builds a single page, index 0 of count 1, so the strip shows one page with one selected
		// dot.
		picViewList.put(0, createHeadPicView(0, 1, ""));
		picViewPagerAdapter = new LT_PicViewPagerAdapter(picViewList);

		app_common_viewpager.setAdapter(picViewPagerAdapter);
		picViewPagerAdapter.notifyDataSetChanged();
	}

	/***
	 * 主页头部图片滚动条
	 * 
	 * @param index
	 *            选中标识
	 * @param count
	 *            总数
	 * @param pic
	 *            图片URL
	 * @return view
	 */
	private View createHeadPicView(int index, int count, String pic) {
		// Inflates one strip page and adds count dots, red for the page at index and white for the
		// others; for example index 1 with count 3 gives white, red, white.
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.food_home_index_focus_img_item, null);
		ImageView common_img_pic = (ImageView) view
				.findViewById(R.id.food_home_index_focus_img_pic);
		LinearLayout ccwb_home_index_focus_layout_tag = (LinearLayout) view
				.findViewById(R.id.food_home_index_focus_layout_tag);

		ccwb_home_index_focus_layout_tag.setVisibility(View.VISIBLE);
		for (int i = 0; i < count; i++) {
			if (index == i) {
				ccwb_home_index_focus_layout_tag.addView(createPointView(0));
			} else {
				ccwb_home_index_focus_layout_tag.addView(createPointView(1));
			}
		}
		// Images are stretched with FIT_XY, fall back to the failure drawable, and are sized from
		// the screen width and height passed through dip2px.
		ImageOptions imageOptions = new ImageOptions.Builder()
				.setImageScaleType(ScaleType.FIT_XY)
				.setFailureDrawableId(R.mipmap.food_head_pic_gs)
				.setPlaceholderScaleType(ScaleType.CENTER_CROP)
				.setSize(
						SystemUtils.dip2px(getActivity(),
								SystemUtils.getScreenWidth(getActivity())),
						SystemUtils.dip2px(getActivity(),
								SystemUtils.getScreenHeight(getActivity())))
				.build();

		x.image().bind(common_img_pic, "", imageOptions);
		// The index is stored as a string tag so picClickListener can parse the position back out.
		view.setTag("" + index);
		view.setOnClickListener(picClickListener);
		return view;
	}

	/**
	 * Makes one 5dp square dot; check 0 gives red and any other value gives white.
	 */
	private View createPointView(int check) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				DensityUtil.dip2px(5), DensityUtil.dip2px(5));
		View imgPoint = new View(getActivity());
		imgPoint.setLayoutParams(lp);
		imgPoint.setPadding(SystemUtils.dip2px(getActivity(), 10), 0,
				SystemUtils.dip2px(getActivity(), 10), 0);
		if (check == 0) {
			imgPoint.setBackgroundResource(R.color.red);
		} else {
			imgPoint.setBackgroundResource(com.gallerix.y_15_self_check.R.color.white);
		}
		return imgPoint;
	}

	/**
	 * 图片点击事件
	 * */
	private OnClickListener picClickListener = new OnClickListener() {
		public void onClick(View v) {
			// Reads back the tag set in createHeadPicView; a page without a numeric tag would
			// throw NumberFormatException here.
			int pos = Integer.parseInt(v.getTag().toString());
		}
	};

	/*****
	 * 子模块入口
	 * 
	 * */
	private OnClickListener msgClickListener = new OnClickListener() {
		// Maps the clicked tile id to its list screen; an id not in the switch leaves intent null,
		// so nothing is started.
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.food_sc_home_info_layout_msg_1:// 生产商
				intent = new Intent(getActivity(), LT_SCSListActivity.class);
				break;
			case R.id.food_sc_home_info_layout_msg_2:// 食品供货商
				intent = new Intent(getActivity(), LT_GHSListActivity.class);
				break;
			case R.id.food_sc_home_info_layout_msg_3:// 食品批发商（经销商）
				intent = new Intent(getActivity(), LT_FXSListActivity.class);
				break;
			case R.id.food_sc_home_info_layout_msg_4:
				intent = new Intent(getActivity(), LT_SPListActivity.class);
				break;
			case R.id.food_sc_home_info_layout_msg_wsdh:
				intent = new Intent(getActivity(), LT_WSDHListActivity.class);
				break;
			}
			if (intent != null) {
				getActivity().startActivity(intent);
			}
		}
	};

	/****
	 * 功能入口
	 * 
	 * */
	private OnClickListener functionClickListener = new OnClickListener() {
		// Same pattern as msgClickListener, but opens record screens, and only the four xx rows
		// are handled.
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.food_sc_home_info_layout_xx_1:// 生产商
				intent = new Intent(getActivity(), LT_SCSRecordActivity.class);
				break;
			case R.id.food_sc_home_info_layout_xx_2:// 食品供货商
				intent = new Intent(getActivity(), LT_GHSRecordActivity.class);
				break;
			case R.id.food_sc_home_info_layout_xx_3:// 食品批发商（经销商）
				intent = new Intent(getActivity(), LT_FXSRecordActivity.class);
				break;
			case R.id.food_sc_home_info_layout_xx_4:
				intent = new Intent(getActivity(), LT_SPRecordActivity.class);
				break;
			}
			if (intent != null) {
				getActivity().startActivity(intent);
			}
		}
	};

	/**
	 * Pull-to-refresh and the failure view click both go through setOnRefresh, so every manual
	 * refresh takes the same delayed path.
	 */
	private PullRefreshLayout.OnRefreshListener onRefresh = new PullRefreshLayout.OnRefreshListener() {
		public void onRefresh() {
			setOnRefresh();
		}

	};

	private OnClickListener failureClickListener = new OnClickListener() {
		public void onClick(View v) {
			setOnRefresh();
		}
	};

	/****
	 * 手动刷新
	 * */
	public void setOnRefresh() {
		// Waits 100 ms, then sends message 1 to handlerRefresh, which calls updateListData on the
		// handler's thread.
		handlerRefresh.postDelayed(new Runnable() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				handlerRefresh.sendMessage(message);
			}
		}, 100);
	}

	/***
	 * 刷新的事件机制
	 */
	private Handler handlerRefresh = new Handler() {
		// Created without an explicit Looper, so it is bound to the looper of the thread that
		// constructs the fragment.
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 triggers a reload; any other message is ignored.
			switch (msg.what) {
			case 1:
				updateListData();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Replaced on each successful parse and read only by bindView; it stays null until the first
	 * reply parses.
	 */
	private LT_HomeInfoEntity homeInfoEntity;

	/**
	 * 从服务器获取数据
	 */
	private void updateListData() {
		// Sends the stored userid and userkey as body parameters in a POST; the reply arrives
		// later through the callback below.
		String url = SystemConfig.URL.GetSGFSCount;
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("userid",
				SystemUtils.getSharedPreferences(getActivity(), "userid"));
		params.addBodyParameter("userkey",
				SystemUtils.getSharedPreferences(getActivity(), "userkey"));
		LogUtil.e("url", url);
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Any network failure shows the same short message, unless the fragment has
				// been detached meanwhile. The previous counts stay on screen.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "暂无数据，请稍候再试", Toast.LENGTH_SHORT)
							.show();
				}
				ex.printStackTrace();
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String json) {
				LogUtil.e("json", json);
				try {
					// Parsing and binding share one try block, so a malformed reply or a missing
					// list object is only logged, and the tiles keep their previous text.
					homeInfoEntity = JSONHelper.getObject(json,
							LT_HomeInfoEntity.class);
					bindView();
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e("error", e.toString());
				}

			}

		});
	}

	@Override
	public void onDestroy() {
		// An unregister failure is printed and does not stop super.onDestroy from running.
		try {
			try {
				getActivity().unregisterReceiver(updateReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			throw e;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the counts each time the fragment resumes, including the first time it is shown.
		updateListData();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Registers on the activity context for one action string; this needs an attached activity and
	 * must be balanced by the unregister in onDestroy.
	 */
	private void updateIF() {
		updateReceiver = new UpdateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.mellavan.scbiz.update.num");
		getActivity().registerReceiver(updateReceiver, filter);
	}

	private class UpdateReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			LogUtil.e("ServiceAction", intent.getAction());
			// Any broadcast carrying this action, from any sender, triggers a full reload of the
			// counts.
			if (intent.getAction().equals("cn.mellavan.scbiz.update.num")) {
				updateListData();
			}
		}
	}

}
