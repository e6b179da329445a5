/*
 * Shows one paged, searchable list of goods-handling records for the handling type passed in the
 * launching intent as "type" ("1" to "4"). It also opens the detail screen to view a row or add a
 * new record. initView picks the title, search hint and row labels for the type, then wires
 * pull-to-refresh, load-more and the keyboard search action. Every fetch goes through getData,
 * which builds the query from the shared PAGE counter, and getDataOnLine, which sends it and hands
 * parsed rows to setResult. Refresh, search and onResume all reset PAGE to 1 first, so page 1
 * replaces the list while later pages append to it.
 */
package cn.mellavan.module.goods_handle;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.module.entity.GoodHandleEntity;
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

/**
 * 商品处理的公用列表
 */
@SuppressLint("NonConstantResourceId")
public class GoodsHandleListActivity<T> extends BaseActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;

    /**
     * Made visible only when page 1 comes back empty, and hidden again when page 1 returns rows.
     */
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;

    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;

    /**
     * Owns both the pull-to-refresh and load-more gestures; setPullLoadMoreCompleted is called
     * after each request to stop their indicators.
     */
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;

    /**
     * Whatever is typed here is sent as "mdsename" for every type, including the types whose hint
     * asks for a barcode.
     */
    @BindView(R.id.ed_query)
    EditText ed_query;

    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;

    /**
     * Its id comes from another module's R class; clicking it calls checkCamera.
     */
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;

    private final boolean loadLocalData = false;
    /**
     * Assigned only inside the type switch in initView.
     */
    private BaseCommonAdapter adapter;
    /**
     * Set by initView and forwarded to the detail screen as the "title" extra.
     */
    private String title = "";
    /**
     * Backing rows read directly by each row adapter's setViews; setResult clears them only when
     * page 1 answers with rows.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Holds only the most recently opened dialog, which is the one closeProgressDialog cancels.
     */
    private ProgressDialog progressDialog;
    /**
     * Sent to the server as "handletype" and to the detail screen as the "type" extra.
     */
    private String type;

    @Override
    public int getLayout() {
        return R.layout.food_goods_handle_record_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GoodsHandleListActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        app_common_list.setLinearLayout();
        app_common_list.getRecyclerView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The four cases differ only in title, search hint and the label before the handling date:
        // off-shelf (1), destruction (2), harmless disposal (3) and recall (4).
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "1":
                title = "商品下架";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入商品条码");
                toolbar_right_btn.setVisibility(View.VISIBLE);
                toolbar_right_btn.setText("添加");
                // Each row shows name, barcode, shelf life, lot, handling date and quantity.
                // Clicking it opens GoodsHandleViewActivity with that row's bean, the title and
                // the type, so the detail screen shows an existing record.
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_goods_handle_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position) {
                        // Rows are cast to GoodHandleEntity.RowsBean whatever T is, so items must
                        // hold that type.
                        GoodHandleEntity.RowsBean bean = (GoodHandleEntity.RowsBean) items.get(position);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "条码：" + bean.getBarcode());
                        holder.setText(R.id.food_lrqy, "保质期：" + bean.getSavedate());
                        holder.setText(R.id.food_lrlkqy, "批次：" + bean.getLotnumber());
                        holder.setText(R.id.food_date, "下架时间：" + bean.getHandledate());
                        holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "数量：" + bean.getQuan());
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GoodsHandleViewActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
            case "2":
                title = "商品销毁";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入商品条码");
                toolbar_right_btn.setVisibility(View.VISIBLE);
                toolbar_right_btn.setText("添加");
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_goods_handle_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position) {
                        GoodHandleEntity.RowsBean bean = (GoodHandleEntity.RowsBean) items.get(position);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "条码：" + bean.getBarcode());
                        holder.setText(R.id.food_lrqy, "保质期：" + bean.getSavedate());
                        holder.setText(R.id.food_lrlkqy, "批次：" + bean.getLotnumber());
                        holder.setText(R.id.food_date, "销毁时间：" + bean.getHandledate());
                        holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "数量：" + bean.getQuan());
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GoodsHandleViewActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
            case "3":
                title = "商品无害化处理";
                ccwb_common_title_bar_tv_title.setText(title);
                // Types 3 and 4 prompt for a product name instead of a barcode, but the text still
                // goes out as the same "mdsename" parameter.
                ed_query.setHint("请输入商品名称");
                toolbar_right_btn.setVisibility(View.VISIBLE);
                toolbar_right_btn.setText("添加");
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_goods_handle_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position) {
                        GoodHandleEntity.RowsBean bean = (GoodHandleEntity.RowsBean) items.get(position);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "条码：" + bean.getBarcode());
                        holder.setText(R.id.food_lrqy, "保质期：" + bean.getSavedate());
                        holder.setText(R.id.food_lrlkqy, "批次：" + bean.getLotnumber());
                        holder.setText(R.id.food_date, "处理时间：" + bean.getHandledate());
                        holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "数量：" + bean.getQuan());
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GoodsHandleViewActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
            case "4":
                title = "商品召回";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入商品名称");
                toolbar_right_btn.setVisibility(View.VISIBLE);
                toolbar_right_btn.setText("添加");
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_goods_handle_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position) {
                        GoodHandleEntity.RowsBean bean = (GoodHandleEntity.RowsBean) items.get(position);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "条码：" + bean.getBarcode());
                        holder.setText(R.id.food_lrqy, "保质期：" + bean.getSavedate());
                        holder.setText(R.id.food_lrlkqy, "批次：" + bean.getLotnumber());
                        holder.setText(R.id.food_date, "召回时间：" + bean.getHandledate());
                        holder.setText(R.id.food_sc_scs_list_tv_iscomplete, "数量：" + bean.getQuan());
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GoodsHandleViewActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
        }
        app_common_list.setAdapter(adapter);
        // Pull-down restarts at page 1. Load-more requests the current PAGE, which setResult has
        // already advanced past the last page that returned rows.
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
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. It hides the keyboard and fetches
                // page 1 with the current query text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(GoodsHandleListActivity.this);
                    setOnRefresh();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Builds a new spinner dialog on every request. It is cancelable, but no cancel listener is
     * set, so dismissing it leaves the request running.
     */
    void openProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    void closeProgressDialog() {
        // Guards calls made before any dialog has been opened.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Reloads page 1 every time the screen comes to the foreground. This covers the first show and
     * the return from the detail or add screen, so new records appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setOnRefresh();
    }

    /**
     * Next page number to request. It starts at 1 and is raised only by setResult after a page
     * that returned rows.
     */
    private int PAGE = 1;

    private void getData() {
        RequestParams params = new RequestParams(SystemConfig.URL.GOODS_MANAGER_LIST);
        {
            // Page size is fixed at 10; for example, PAGE 3 sends page=3 and rows=10.
            params.addParameter("page", "" + PAGE);
            params.addParameter("rows", "" + 10);
            params.addParameter("handletype", type);
            params.addParameter("mdsename", ed_query.getText().toString());
            // The same stored "userkey" value is sent both as the Authorization header and as a
            // query parameter.
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        }
        getDataOnLine(params, HttpMethod.GET);
    }

    /**
     * Example: page 1 with 10 rows hides the failure layout, replaces items with those 10, and
     * sets PAGE to 2. A load-more with 4 rows makes 14 items and PAGE 3. An empty page after that
     * keeps the 14 items, leaves PAGE at 3 and shows the "no more data" toast.
     */
    private void setResult(List<T> result) {
        if (result != null && result.size() > 0) {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                items.clear();
            }
            items.addAll(result);
            adapter.notifyDataSetChanged();
            PAGE++;
        } else {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
            ToastUtil.show(mContext, "没有数据了");
        }
    }

    /**
     * Opens the progress dialog, logs the parameters and sends the request through xUtils with a
     * String callback. Results are handled in the callback, not returned.
     */
    private void getDataOnLine(RequestParams params, HttpMethod Httpmethod) {
        openProgressDialog();
        LogUtil.e("params", params.toString());
        x.http().request(Httpmethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing, so a parse failure does not leave it
                // showing.
                closeProgressDialog();
                try {
                    // The empty check uses the entity's total, not the size of its list.
                    GoodHandleEntity entity = JSONHelper.getObject(result, GoodHandleEntity.class);
                    // A total of 0 or a null entity never reaches setResult; on page 1 the old rows
                    // are cleared and the failure layout is shown.
                    if (entity != null && entity.getTotal() > 0) {
                        // setResult still checks for a null or empty list, because a positive
                        // total does not by itself guarantee rows in this response.
                        List<T> data = (List<T>) entity.getListObject();
                        setResult(data);
                    } else {
                        if (PAGE == 1) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                            common_layout_failure.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.show(mContext, "暂无数据");
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON only shows a toast; items and PAGE are left as they were.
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

            @Override
            public void onFinished() {
                // Runs once the request ends, whatever the outcome. It stops the list's spinners
                // and closes the dialog on the error and cancel paths too.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }
        });
    }

    private void setOnRefresh() {
        // PAGE must be reset before getData, because setResult clears the old rows only when PAGE
        // is 1.
        PAGE = 1;
        getData();
    }

    @OnClick({com.gallerix.y_15_self_check.R.id.iv_code, R.id.toolbar_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                // The add button opens the detail screen with isAdd set to true and no bean, so it
                // starts a new record of the current type.
                Intent intent = new Intent(mContext, GoodsHandleViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                intent.putExtra("isAdd", true);
                startActivity(intent);
                break;
            case com.gallerix.y_15_self_check.R.id.iv_code:
                checkCamera();
                break;
        }
    }
}
