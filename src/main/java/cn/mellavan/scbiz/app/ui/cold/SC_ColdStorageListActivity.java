/*
 * Lets the user pick a cold storage operator from a paged, searchable server list and hands the
 * choice back to the calling activity as a result. Every resume and every search action resets to
 * page 1 and posts a request, while pulling to load more posts the current page with the same
 * filters. Results are parsed into ColdStorageEntity and appended to the items list that the
 * adapter reads. PAGE advances only after a non-empty page has been appended. Tapping a row
 * returns its name, registration number and user id with result code 500 and closes the screen.
 */
package cn.mellavan.scbiz.app.ui.cold;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.scbiz.app.common.entity.ColdStorageEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.JsonSyntaxException;
import com.dorvinix.printtest.util.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("NonConstantResourceId")
public class SC_ColdStorageListActivity extends BaseActivity {

	//标题Layout
	@BindView(R.id.toolbar_right_btn)
	TextView toolbar_right_btn;

	@BindView(R.id.ccwb_common_title_bar_tv_title)
	TextView ccwb_common_title_bar_tv_title;

	@BindView(R.id.common_layout_failure)
	FrameLayout common_layout_failure;

	@BindView(R.id.common_layout_load)
	FrameLayout common_layout_load;

	// 获取View
	@BindView(R.id.app_common_list)
	PullLoadMoreRecyclerView app_common_list;

	@BindView(R.id.ed_query)
	EditText ed_query;

	@BindView(R.id.iv_code)
	ImageView iv_code;

	private BaseCommonAdapter adapter;//冷库适配器


	@Override
	public int getLayout() {
		return R.layout.food_sc_cold_storage_list;
	}

	@Override
	public void initView() {


		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		app_common_list.setLinearLayout();//设置纵向
		app_common_list.getRecyclerView().addItemDecoration(
				new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
		);

		type = getIntent().getStringExtra("type");
		ed_query.setHint("请输入冷库名称或冷库经营企业");
		iv_code.setVisibility(View.GONE);
		ccwb_common_title_bar_tv_title.setText("冷库列表");

		// The adapter and this activity share the same items list, so setResult only needs
		// notifyDataSetChanged after changing it.
		adapter = new BaseCommonAdapter<ColdStorageEntity.RowsBean>(items, R.layout.layout_item_coldstorage_list) {
			@Override
			public void setViews(BaseCommonAdapter<ColdStorageEntity.RowsBean>.MyViewHolder holder, int position) {
				final ColdStorageEntity.RowsBean bean = items.get(position);
				holder.setText(R.id.storage_name, bean.getEntname());
				holder.setText(R.id.storage_com, "冷库经营企业：" + bean.getEntname());
				holder.setText(R.id.storage_bah, "手机号：" + bean.getPhone() );
				holder.setText(R.id.storage_code, "统一社会信用代码：" + bean.getRegno() );
				holder.setItemClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// Both name and company carry the enterprise name; coldstoreid carries the
						// entry's user id.
						intent.putExtra("name", bean.getEntname());
						intent.putExtra("company", bean.getEntname());
						intent.putExtra("regno", bean.getRegno());
						intent.putExtra("coldstoreid", bean.getUserid());
						// This is Activity.setResult with an Intent, not the list-handling
						// overload of the same name below.
						setResult(500, intent);
						finish();
					}
				});
			}
		};
		app_common_list.setAdapter(adapter);
		app_common_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
			@Override
			public void onRefresh() {
				setOnRefresh();
			}

			@Override
			public void onLoadMore() {
				getData();
			}
		});

		ed_query.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					//搜索功能在这里实现
					setOnRefresh();
				}
				// Returning false reports the action as not consumed, which leaves the editor's
				// default handling in place.
				return false;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		setOnRefresh();
	}



	/**
	 * Rows shown by the adapter; they are cleared only when page 1 is loaded.
	 */
	private List<ColdStorageEntity.RowsBean> items = new ArrayList<>();

	//页码
	private int PAGE = 1;
	//总条数
	private int total = 0;

	/**
	 * Filter taken from the launching intent; "4" limits the query to enterprise type 4, and
	 * anything else, including null, asks for types 4 and 9.
	 */
	private String type;

	/**
	 * Builds the request for the current PAGE with ten rows per page and the search box text as
	 * the name filter; the stored userkey is sent both as a parameter and as the Authorization
	 * header.
	 */
	private void getData() {
		RequestParams params = new RequestParams(SystemConfig.URL.OUT_COLD_STORAGES);
		params.addParameter("page", PAGE + "");
		params.addParameter("rows", "10");
		if (!StringTool.isEmpty(type) && type.equals("4")) {
			params.addParameter("enttype", "4");
		} else {
			params.addParameter("enttype", "4,9");
		}
		params.addParameter("entname", ed_query.getText().toString());
		params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
		params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(),
				"userid"));
		getDataOnLine(params, HttpMethod.POST);
	}

	/**
	 * PAGE is incremented only here, after a non-empty page is appended, so an empty reply leaves
	 * the next load-more requesting the same page.
	 */
	private void setResult(List<ColdStorageEntity.RowsBean> orderListVos) {
		if (orderListVos != null && orderListVos.size() > 0) {
			if (PAGE == 1) {
				common_layout_failure.setVisibility(View.GONE);
				items.clear();
			}

			items.addAll(orderListVos);
			adapter.notifyDataSetChanged();
			PAGE++;

		} else {
			if (PAGE == 1) {
				common_layout_failure.setVisibility(View.VISIBLE);
			}
			ToastUtil.show(mContext, "没有数据了");
		}
	}

	private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
		openProgressDialog();
		LogUtil.e("params", params.toString());
		x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("json", result);
				closeProgressDialog();

				try {
					ColdStorageEntity entity = JSONHelper.getObject(result, ColdStorageEntity.class);

					// A total of 0 or an unparsable body shows a toast; on page 1 it also clears the
					// items and shows the failure layout.
					if (entity != null && entity.getTotal() > 0) {
						total = entity.getTotal();
						if (PAGE == 1) {
							items.clear();
						}
						List<ColdStorageEntity.RowsBean> list = entity.getRows();
						// Once items reaches total, nothing more is appended and no toast is
						// shown: with a total of 23 and ten rows per page, pages 1 to 3 bring
						// items to 10, 20 and 23, and a fourth load-more leaves them at 23.
						if (items.size() < total && list != null) {

							setResult(list);
						}
					} else {
						if (PAGE == 1) {
							items.clear();
							adapter.notifyDataSetChanged();
							common_layout_failure.setVisibility(View.VISIBLE);
						}
						ToastUtil.show(mContext, "无数据");
					}


				} catch (JsonSyntaxException ex) {
					ToastUtil.show(mContext, "数据异常");

				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				LogUtil.e("json error", ex.toString());
				Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			// Runs after success or error, so the pull and load-more indicators stop and the
			// dialog closes whatever the outcome.
			@Override
			public void onFinished() {
				app_common_list.setPullLoadMoreCompleted();
				closeProgressDialog();
			}
		});
	}

	/**
	 * Resetting PAGE to 1 makes the next reply clear items before adding rows.
	 */
	private void setOnRefresh() {
		total = 0;
		PAGE = 1;
		getData();
	}

	private ProgressDialog progressDialog;

	/**
	 * Each call creates a new dialog and overwrites the field, so closeProgressDialog only cancels
	 * the latest one.
	 */
	void openProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("系统提示");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("获取详细信息中....");
		progressDialog.setCancelable(true);// 设置进度条是否可以按退回键取消
		progressDialog.show();
	}

	void closeProgressDialog() {
		if (progressDialog != null) progressDialog.cancel();
	}
}
