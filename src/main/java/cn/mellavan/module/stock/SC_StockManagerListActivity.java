/*
 * Shows a paged, searchable list whose data source and row layout depend on the integer "type"
 * extra: 1 is stock records with a computed remaining quantity, 2 is outflow records, and 3 is
 * code records. initView picks the adapter. getData then builds a POST request for the same type,
 * and getDataOnLine parses the reply into the same type's entity before setResult merges it into
 * the shared items list and advances PAGE. A scan broadcast or an IME search resets PAGE to 1 and
 * reloads. In type 1, while isFromXh is true, tapping a row fetches product details, broadcasts
 * them as a string array and closes the activity.
 */
package cn.mellavan.module.stock;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdchainCodeEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_OutflowFoodEntity;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.scbiz.app.common.entity.SC_CPXH_SPDetailEntity;
import cn.mellavan.scbiz.app.common.entity.SC_SPGLListEntity;
import cn.mellavan.scbiz.app.common.entity.SPInfoEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorvinix.printtest.util.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 库存管理列表
 */
@SuppressLint("NonConstantResourceId")
public class SC_StockManagerListActivity<T> extends BaseActivity {

    /**
     * Set once in initView according to type; every adapter in this class reads from the same
     * items list.
     */
    private BaseCommonAdapter adapter;
    /**
     * Stays -1 when the launching intent has no "type" extra; getData and onSuccess only act for
     * 1, 2 or 3.
     */
    private int type = -1;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    @BindView(R.id.ed_query)
    EditText ed_query;
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;
    private CodeReceiver codeReceiver;
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    /**
     * Gates two things in type 1: the accounttype sent to the server ("1" when true, "-1"
     * otherwise) and whether tapping a row starts the detail lookup.
     */
    private boolean isFromXh = false;

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SC_StockManagerListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLinearLayout();

        // The branches below and the matching branches in getData and onSuccess must agree on
        // type, because the adapter casts each element of items to the entity bean of that type.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            ed_query.setHint("请输入条形码");
            ccwb_common_title_bar_tv_title.setText("库存管理");
            adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_inflow_list) {
                @Override
                public void setViews(MyViewHolder holder, int position) {
                    final SC_SPGLListEntity.ListObjectBean bean = (SC_SPGLListEntity.ListObjectBean) items.get(position);
                    holder.setText(R.id.food_name, bean.getMdsename());
                    holder.setText(R.id.food_dh, "条形码：" + bean.getBarcode());
                    holder.setText(R.id.food_lrqy, "保质期：" + bean.getSavedate());
                    holder.setText(R.id.food_lrlkqy, "进货量：" + bean.getInnum());
                    holder.setText(R.id.food_date, "批次：" + bean.getLotnumber());
                    TextView tvInventory = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                    tvInventory.setVisibility(View.VISIBLE);
                    // 库存 = 进货量 - 出货、下架、处理、销毁、召回数量
                    final float number = bean.getInnum() - bean.getOutnum() - bean.getOffnum() - bean.getHandelnum() - bean.getDestroynum() - bean.getRecallnum();
                    tvInventory.setText("库存：" + number);
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isFromXh) {
                                // The computed remaining quantity travels with the bean so that
                                // bindJson can forward it without recomputing.
                                getSPDetailData(bean.getBarcode(), bean, number);
                            }
                        }
                    });
                }
            };
        } else if (type == 2) {
            ed_query.setHint("请输入条形码");
            ccwb_common_title_bar_tv_title.setText("库存管理");
            adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_outflow_list) {
                @Override
                public void setViews(MyViewHolder holder, int position) {
                    final LT_OutflowFoodEntity.ListObjectBean bean = (LT_OutflowFoodEntity.ListObjectBean) items.get(position);
                    holder.setText(R.id.food_name, bean.getCustomname());
                    holder.setText(R.id.food_lcqy, "流出企业：" + bean.getEnterprise());
                    holder.setText(R.id.food_qxqy, "去向企业：" + bean.getToenterprise());
                    holder.setText(R.id.food_date, "登记时间：" + bean.getRegdate());
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
            };
        } else if (type == 3) {
            ed_query.setHint("请输入条形码");
            ccwb_common_title_bar_tv_title.setText("库存管理");
            adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_coldchaincode_list) {
                @Override
                public void setViews(MyViewHolder holder, int position) {
                    final LT_ColdchainCodeEntity.ListObjectBean bean = (LT_ColdchainCodeEntity.ListObjectBean) items.get(position);
                    holder.setText(R.id.food_name, bean.getMdsename());
                    holder.setText(R.id.food_code, "商品编码：" + bean.getBarcode());
                    holder.setText(R.id.food_pc, "商品批次：" + bean.getLotnumber());
                    holder.setText(R.id.food_zsm, "商品追溯码：" + bean.getQrcodekey());
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
            };
        }

        app_common_list.setAdapter(adapter);
        // Pull-down restarts from page 1, while pull-up requests whatever page PAGE currently
        // holds; setResult has already advanced PAGE past the last page loaded.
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

        // Registers the scan receiver here; onDestroy unregisters it, so the two must stay paired.
        codeIF();

        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action is ignored, and returning false leaves the default IME
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setOnRefresh();
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity returns to the foreground, replacing whatever
        // the list showed before.
        setOnRefresh();
    }

    /**
     * Holds beans of the current type only; it is cleared when a non-empty first page arrives and
     * appended to on later pages.
     */
    private List<T> items = new ArrayList<>();
    /**
     * One-based number of the next page to request; setResult increments it only after a non-empty
     * page.
     */
    private int PAGE = 1;
    /**
     * Written only from type 3 responses.
     */
    private int total = 0;

    /**
     * Every request asks for 10 rows of page PAGE and filters by the current query text; the three
     * types differ in their URL and extra fields.
     */
    private void getData() {
        if (type == 1) {
            RequestParams params = new RequestParams(SystemConfig.URL.SC_YLKC_LIST);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("page", PAGE + "");
            params.addParameter("rows", "10");
            // Reads isFromXh at request time, so the account filter follows the flag's value when
            // each page is fetched.
            if (isFromXh) {
                params.addParameter("accounttype", "1");
            } else {
                params.addParameter("accounttype", "-1");
            }
            params.addParameter("barcode", ed_query.getText().toString());
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
            getDataOnLine(params, HttpMethod.POST);
        } else if (type == 2) {
            RequestParams params = new RequestParams(SystemConfig.URL.OUTFLOW_LIST);
            params.addParameter("page", PAGE + "");
            params.addParameter("rows", "10");
            // The same query text is sent both as the destination enterprise and as the customer
            // name.
            params.addParameter("toenterprise", ed_query.getText().toString());
            params.addParameter("customname", ed_query.getText().toString());
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            getDataOnLine(params, HttpMethod.POST);
        } else if (type == 3) {
            RequestParams params = new RequestParams(SystemConfig.URL.SOURCE_CODE_LIST);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("page", PAGE + "");
            params.addParameter("rows", "10");
            params.addParameter("barcode", ed_query.getText().toString());
            // Sends the stored "enttypes" preference under the field name "enttype".
            params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            getDataOnLine(params, HttpMethod.POST);
        }
    }

    /**
     * Replaces the list on page 1 and appends on later pages. For example, page 1 with 10 rows
     * gives 10 items and PAGE 2, page 2 with 4 rows gives 14 items and PAGE 3, and an empty page 3
     * shows the toast and leaves PAGE at 3.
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
            // An empty first page shows the failure layout; an empty later page only reports that
            // the list has ended.
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
            ToastUtil.show(mContext, "没有更多数据了");
        }
    }

    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
        // The dialog is opened before every list request. onSuccess closes it as soon as a reply
        // arrives, and onFinished closes it again on every outcome, including errors.
        openProgressDialog();
        LogUtil.e("params", params.getUri());
        org.xutils.x.http().request(httpMethod, params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException throwable) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtil.e("json error", throwable.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh or load-more animation whether the request succeeded or
                // failed.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.e("json", s);
                closeProgressDialog();

                // Only JsonSyntaxException is caught here; the server flag isTerminalExistFlag
                // decides between showing rows and showing the server's error message.
                try {
                    if (type == 1) {
                        SC_SPGLListEntity onlineQueryEntity = JSONHelper.getObject(s, SC_SPGLListEntity.class);
                        if (onlineQueryEntity.isTerminalExistFlag()) {
                            // Unchecked cast: the list's element type must match the bean type
                            // that the adapter built for this type casts to.
                            List<T> result = (List<T>) onlineQueryEntity.getListObject();
                            setResult(result);
                        } else {
                            ToastUtil.show(mContext, onlineQueryEntity.getErrMessage());
                        }
                    } else if (type == 2) {
                        // Type 2 parses with Gson directly, while types 1 and 3 go through
                        // JSONHelper.
                        LT_OutflowFoodEntity onlineQueryEntity = new Gson().fromJson(s, LT_OutflowFoodEntity.class);
                        if (onlineQueryEntity.isTerminalExistFlag()) {
                            List<T> result = (List<T>) onlineQueryEntity.getListObject();
                            setResult(result);
                        } else {
                            ToastUtil.show(mContext, onlineQueryEntity.getErrMessage());
                        }
                    } else if (type == 3) {
                        LT_ColdchainCodeEntity onlineQueryEntity = JSONHelper.getObject(s, LT_ColdchainCodeEntity.class);
                        if (onlineQueryEntity.isTerminalExistFlag()) {
                            total = onlineQueryEntity.getTotal();
                            List<T> result = (List<T>) onlineQueryEntity.getListObject();
                            setResult(result);
                        } else {
                            ToastUtil.show(mContext, onlineQueryEntity.getErrMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.show(mContext, "数据异常");
                }
            }
        });
    }


    /**
     * Both refresh triggers go through here: pull-down, IME search, onResume and a scan broadcast.
     */
    private void setOnRefresh() {
        PAGE = 1;
        getData();
    }

    @OnClick({com.gallerix.y_15_self_check.R.id.iv_code, R.id.toolbar_right_btn})
    public void onClick(View view) {
        // Only the scan image has a branch; any other clicked id falls through without action.
        switch (view.getId()) {
            case com.gallerix.y_15_self_check.R.id.iv_code:
                checkCamera();
                break;
        }
    }


    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens only for this action, which delivers a scanned value in the "result" extra.
        intentFilter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(codeReceiver);
        super.onDestroy();
    }

    private class CodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String result = intent.getStringExtra("result");
                // The scanned value replaces the query text before the reload, so the new request
                // filters by it.
                ed_query.setText(result);
                setOnRefresh();
            }
        }
    }

    /**
     * Written by getSPDetailData's success callback and then read by bindJson in that same
     * callback.
     */
    private SPInfoEntity spInfoEntity;
    private ProgressDialog progressDialog;

    /**
     * Builds a new dialog on each call and keeps only the latest in progressDialog, which
     * closeProgressDialog then cancels. Because it is cancelable, the user can dismiss it before
     * the request ends.
     */
    void openProgressDialog() {
        progressDialog = new ProgressDialog(SC_StockManagerListActivity.this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Looks up the tapped product by barcode, sending userid, userkey and barcode as body
     * parameters. The bean and the remaining quantity are carried through the callback unchanged
     * for bindJson.
     */
    private void getSPDetailData(String barcode, final SC_SPGLListEntity.ListObjectBean listObjectBean, final float number) {
        String url = SystemConfig.URL.QUERY_INFO_BY_BARCODE2;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        requestParams.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        requestParams.addBodyParameter("barcode", barcode);
        LogUtil.e("params", requestParams.getUri());
        org.xutils.x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException throwable) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtil.e("HTTPERROR", throwable.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            // Nothing is shown while this request runs, so there is nothing to close here.
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                LogUtil.e("json", s);
                // Any failure during parsing or binding is only logged, so the activity stays open
                // without a message to the user.
                try {
                    spInfoEntity = JSONHelper.getObject(s, SPInfoEntity.class);
                    bindJson(listObjectBean, number);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * Merges the list row (name, barcode, lot) with the fetched details (origin, shelf life,
     * category, unit, package unit) into a single detail entity. Price, quantity, registration
     * date and total price are left as empty strings.
     */
    private void bindJson(SC_SPGLListEntity.ListObjectBean listObjectBean, float number) {
        SC_CPXH_SPDetailEntity sp = new SC_CPXH_SPDetailEntity();
        sp.setMdsename(listObjectBean.getMdsename());
        sp.setBarcode(listObjectBean.getBarcode());
        sp.setLotnumber(listObjectBean.getLotnumber());
        sp.setPrice("");
        sp.setProadd(spInfoEntity.getListObject().getProadd());
        sp.setQuan("");
        sp.setRegdate("");
        sp.setSavedate(spInfoEntity.getListObject().getSavedate());
        sp.setTotalprice("");
        sp.setTypespf(spInfoEntity.getListObject().getTypespf());
        sp.setUnit(spInfoEntity.getListObject().getUnit());
        sp.setPackunit(spInfoEntity.getListObject().getPackunit());

        // The single entity is wrapped in a list before serializing, so the JSON string sent is an
        // array with one element.
        List<SC_CPXH_SPDetailEntity> list = new LinkedList<>();
        list.add(sp);
        Gson gson = new Gson();
        String josn = gson.toJson(list);
        LogUtil.e("tojson", josn);
        Intent intent = new Intent();
        intent.setAction("cn.mellavan.scbiz.common");
        // Receivers read this array by position, in the order id, name, lot, remaining quantity,
        // barcode, unit, package unit, JSON. The quantity is the float's string form, such as
        // "70.0".
        intent.putExtra("result", new String[]{
                spInfoEntity.getListObject().getId() + "",
                spInfoEntity.getListObject().getMdsename(),
                listObjectBean.getLotnumber(),
                number + "",
                listObjectBean.getBarcode(),
                spInfoEntity.getListObject().getUnit(),
                spInfoEntity.getListObject().getPackunit(),
                josn
        });
        sendBroadcast(intent);
        // Closes the list right after broadcasting, so a selection returns control to the caller.
        finish();
    }
}
