/*
 * Shows a paged, searchable list of goods records from the server and opens one of two screens for
 * a tapped record, depending on whether it already has a trace key. initView sets up the adapter
 * over the shared items list, pull-to-refresh, load-more and the search key, then calls
 * setOnRefresh for the first load. getData builds a POST request from the query text, PAGE and
 * stored credentials, and getDataOnLine parses the reply and passes the page to setResult, which
 * appends rows and advances PAGE. PAGE only moves after a non-empty page arrives, so a failed
 * request leaves it unchanged and the next load-more asks for the same page again.
 */
package cn.mellavan.scbiz.app.ui.ypym;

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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdchainCodeEntity;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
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
public class SC_SPYPYMListActivity<T> extends BaseActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;
    @BindView(R.id.ed_query)
    EditText ed_query;
    @BindView(R.id.iv_code)
    ImageView iv_code;

    /**
     * Created once in initView; it holds a reference to items, so rows change by editing that list
     * and calling notifyDataSetChanged, never by replacing the list.
     */
    private BaseCommonAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Rows on screen, shared by the adapter (read by position) and by onSuccess and setResult
     * (cleared on page 1, extended on later pages).
     */
    private List<LT_ColdchainCodeEntity.ListObjectBean> items = new ArrayList<>();
    /**
     * One-based number of the next page to request; setOnRefresh resets it to 1 and setResult adds
     * one after each non-empty page.
     */
    private int PAGE = 1;//当前第几页
    /**
     * Record count reported by the server, compared in onSuccess with items.size() to decide
     * whether a page may still be appended.
     */
    private int total = 0;//数据总数

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        app_common_list.setLinearLayout();
        app_common_list.getRecyclerView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        ed_query.setHint("请输入商品名称或追溯码");

        ccwb_common_title_bar_tv_title.setText("一品一码");

        adapter = new BaseCommonAdapter<LT_ColdchainCodeEntity.ListObjectBean>(items, R.layout.layout_item_coldchaincode_list) {
            @Override
            public void setViews(MyViewHolder holder, int position) {
                LT_ColdchainCodeEntity.ListObjectBean bean = items.get(position);
                holder.setText(R.id.food_name,bean.getMdsename());
                holder.setText(R.id.food_code, "商品编码："+bean.getBarcode());
                holder.setText(R.id.food_pc, "商品批次："+bean.getLotnumber());
                // An empty key prints nothing after the label; the same empty test picks the tap
                // target below.
                holder.setText(R.id.food_zsm, "商品追溯码："+(StringUtils.isEmpty(bean.getQrcodekey())?"":bean.getQrcodekey()));

                //详情点击
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // The target is chosen on each tap from this row's bean. With no key, the
                        // child list gets the record id and name. Otherwise SC_YPYMCodeActivity
                        // gets the extras 'id' and 'img', which its initView reads to load the
                        // code image.
                        if (StringUtils.isEmpty(bean.getQrcodekey())){//二维码不存在即没有生成追溯码
                            intent = new Intent(mContext, SC_SPYPYMChildListActivity.class);
                            intent.putExtra("codeId", bean.getId());
                            intent.putExtra("name", bean.getMdsename());
                        }else {
                            intent = new Intent(mContext, SC_YPYMCodeActivity.class);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("img", bean.getQrcode());
                        }
                        startActivity(intent);
                    }
                });
            }
        };
        app_common_list.setAdapter(adapter);

        //下拉刷新与加载更多
        app_common_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                setOnRefresh();
            }

            @Override
            public void onLoadMore() {
                // No reset here: PAGE already points past the last page that setResult accepted.
                getData();

            }
        });
        //搜索编辑时动作
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads. Returning false leaves the event
                // unconsumed, so the editor's own handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setOnRefresh();
                }
                return false;
            }
        });
        // Every reload, including this first one, goes through setOnRefresh, so PAGE starts at 1
        // and the progress dialog is shown.
        setOnRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The same query text goes in as the name, barcode and trace-key filters, with a page size of
     * 10; for example, after two accepted pages PAGE is 3, so the request asks for the third page
     * of 10 rows.
     */
    private void getData() {
        RequestParams params = new RequestParams(SystemConfig.URL.SOURCE_CODE_LIST);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("page", PAGE + "");
        params.addParameter("rows", "10");
        params.addParameter("mdsename", ed_query.getText().toString());
        params.addParameter("barcode", ed_query.getText().toString());
        params.addParameter("qrcodekey", ed_query.getText().toString());
        params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        getDataOnLine(params, HttpMethod.POST);
    }

    //result为null或为空时表示没有更多数据
    private void setResult(List<LT_ColdchainCodeEntity.ListObjectBean> result) {
        if (result != null && result.size() > 0) {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                items.clear();
            }
            items.addAll(result);
            adapter.notifyDataSetChanged();
            PAGE++;
        } else {//没有更多数据
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.VISIBLE);
                items.clear();
                adapter.notifyDataSetChanged();
            }
            ToastUtil.show(mContext, "没有数据了");
        }
    }

    /**
     * 联网获取列表数据
     *
     * @param params     请求参数
     * @param httpMethod 请求方式GET POST
     */
    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
        LogUtil.e("params", params.getUri());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed here and again in onFinished; closeProgressDialog only
                // cancels it, so the second call does nothing new.
                closeProgressDialog();
                try {
                    LT_ColdchainCodeEntity entity = JSONHelper.getObject(result, LT_ColdchainCodeEntity.class);
                    // Only a true flag is read as data. Otherwise the server's message is shown
                    // and items, PAGE and total stay unchanged.
                    if (entity.isTerminalExistFlag()) {
                        total = entity.getTotal();
                        List<LT_ColdchainCodeEntity.ListObjectBean> data = entity.getListObject();
                        if (data != null) {
                            // Old rows are cleared before the size check, so on a fresh search the
                            // comparison with total does not count rows from the previous query.
                            if (PAGE == 1) {
                                common_layout_failure.setVisibility(View.GONE);
                                items.clear();
                            }
                            // Example: total is 25. Pages 1 and 2 leave 20 rows, and 20 < 25, so
                            // page 3 is appended and 25 rows remain. On the next load-more, 25 is
                            // not less than 25, so setResult(null) only shows the toast. If total
                            // is 0 on page 1, the failure layout is shown.
                            if (items.size() < total) {
                                setResult(data);
                            } else {
                                setResult(null);
                            }
                        } else {
                            setResult(null);
                        }
                    } else {
                        ToastUtil.show(mContext, entity.getErrMessage());
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.show(mContext, "数据异常");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                // PAGE is not changed, so pulling again retries the same page.
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the list's refresh or
                // load-more indicator is always stopped.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }
        });
    }

    //刷新，从第一页重新加载
    private void setOnRefresh() {
        openProgressDialog();
        // PAGE has to be reset before getData, because getData reads it when it builds the
        // request.
        PAGE = 1;
        getData();
    }

    @OnClick({R.id.iv_code})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_code) {
            checkCamera();
        }
    }

    /**
     * Each call builds a new cancelable dialog and stores it in progressDialog, which is the one
     * closeProgressDialog cancels.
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
        // Guards a close that happens before any dialog has been opened.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
