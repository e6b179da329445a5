/*
 * Shows a paged, searchable list of cold-chain records. The "type" intent extra picks one of four
 * kinds: 1 inflow, 2 outflow, 3 traceability codes, 4 cold storages. initView sets the title, hint
 * and row adapter for that kind. Pull-to-refresh, load-more, the keyboard search key, a
 * scanned-code broadcast and every onResume all lead to getData, which builds the request for the
 * current kind and PAGE. getDataOnLine parses the reply into that kind's entity and hands the rows
 * to setResult, which appends them and advances PAGE. Long press on kinds 1, 2 and 4 asks for
 * confirmation and then sends a delete request.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.BaseCommonAdapter;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdchainCodeEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_InflowFoodEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_OutflowFoodEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorvinix.printtest.util.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import site.cyrero.lib.bluetooth.CXBlueTooth;

/**
 * 冷链记录列表（流入、流出、溯源码、冷库）
 */
@SuppressLint("NonConstantResourceId")
public class LT_ColdchainRecordListActivity<T> extends BaseActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;

    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;

    @BindView(R.id.ed_query)
    EditText ed_query;

    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView food_common_title_bar_right_tv;
    /**
     * Printer status icon, shown only for type 3; onResume switches it to the connected image when
     * a connection is reported.
     */
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView ivBluetooth;

    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;

    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout common_title_bar_layout_right;
    /**
     * Scan button bound through a different R class; it is hidden for types 2, 3 and 4, and a
     * click calls checkCamera.
     */
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;

    /**
     * Built in initView for the current kind; it stays null when type is outside 1 to 4.
     */
    private BaseCommonAdapter adapter;
    /**
     * Read once from the intent in initView with -1 as the default; getData, deleteOnLine and
     * getDataOnLine all branch on it, so an unknown value makes them do nothing.
     */
    private int type = -1;
    /**
     * Rows shown by the adapter, which was built over this same list; setResult and the delete
     * callback change it and then notify the adapter. Its element class depends on type, so T is
     * only nominal.
     */
    private List<T> items = new ArrayList<T>();
    /**
     * Next 1-based page to request. setOnRefresh resets it to 1 and setResult adds one after each
     * non-empty page it appends; after a refresh and two good loads it is 3.
     */
    private int PAGE = 1;
    /**
     * Server-side row count, updated only for type 3 and read only by setResult for that kind.
     */
    private int total = 0;
    private CXBlueTooth BT;

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    @Override
    public void initView() {
        //设置垂直 LinearLayout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLinearLayout();
        // Every later branch keys off this value, so it must be read before the adapter is chosen.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            ed_query.setHint("请输入食品名称或检验证明单号");
            toolbar_right_btn.setVisibility(View.VISIBLE);
            toolbar_right_btn.setText("添加");
            // The title wording depends on SystemConfig.EVN: 6 selects one text and any other
            // value selects the other.
            if (SystemConfig.EVN == 6) {
                ccwb_common_title_bar_tv_title.setText("流入江西");
            } else {
                ccwb_common_title_bar_tv_title.setText("流入登记");
            }
            // Each row is cast to the inflow bean, so items must hold only that class for this
            // kind.
            adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_inflow_list) {
                @Override
                public void setViews(MyViewHolder holder, final int position) {
                    final LT_InflowFoodEntity.ListObjectBean bean = (LT_InflowFoodEntity.ListObjectBean) items.get(position);
                    holder.setText(R.id.food_name, bean.getCustomname());
                    holder.setText(R.id.food_dh, "检验证明单号：" + bean.getOrderno());
                    holder.setText(R.id.food_lrqy, "流入企业：" + bean.getEnterprise());
                    holder.setText(R.id.food_lrlkqy, "流入冷库企业：" + bean.getColdstorageenterprise());
                    holder.setText(R.id.food_date, "流入时间：" + bean.getInflowdate());
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LT_ColdchainInflowRecordActivity.class);
                            // The whole bean goes to the detail screen as an extra, so that screen
                            // opens with this record filled in; putExtra needs it to be
                            // Serializable or Parcelable.
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                        }
                    });
                    holder.setItemLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The position comes from when the row was bound and the id is sent as
                            // a string; deleteDialog asks before anything is removed.
                            deleteDialog(position, "" + bean.getId());
                            // Consumes the long press, so no click follows the delete dialog.
                            return true;
                        }
                    });
                }
            };
        } else if (type == 2) {
            // Only types 2 and 3 add a divider between rows.
            app_common_list.getRecyclerView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            ed_query.setHint("请输入食品名称或去向企业");
            iv_code.setVisibility(View.GONE);
            toolbar_right_btn.setVisibility(View.VISIBLE);
            toolbar_right_btn.setText("添加");
            if (SystemConfig.EVN == 6) {
                ccwb_common_title_bar_tv_title.setText("流出登记");
            } else {
                ccwb_common_title_bar_tv_title.setText("流出江西");
            }
            adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_outflow_list) {
                @Override
                public void setViews(MyViewHolder holder, final int position) {
                    final LT_OutflowFoodEntity.ListObjectBean bean = (LT_OutflowFoodEntity.ListObjectBean) items.get(position);
                    holder.setText(R.id.food_name, bean.getCustomname());
                    holder.setText(R.id.food_lcqy, "流出企业：" + bean.getEnterprise());
                    holder.setText(R.id.food_qxqy, "去向企业：" + bean.getToenterprise());
                    holder.setText(R.id.food_date, "登记时间：" + bean.getRegdate());
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LT_ColdchainOutflowRecordActivity.class);
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                        }
                    });
                    holder.setItemLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            deleteDialog(position, "" + bean.getId());
                            return true;
                        }
                    });
                }
            };
        } else if (type == 3) {
            // BT is assigned only in this branch, so the connection check in onResume runs only
            // for type 3.
            BT = CXBlueTooth.getInstance();
            app_common_list.getRecyclerView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            iv_code.setVisibility(View.GONE);
            // Unlike the other kinds, this branch does not make toolbar_right_btn visible; the
            // printer icon in common_title_bar_layout_right is shown instead and leads to the
            // printer list in onClick.
            toolbar_right_btn.setText("打印机");
            common_title_bar_layout_right.setVisibility(View.VISIBLE);
            food_common_title_bar_right_tv.setVisibility(View.GONE);
            ivBluetooth.setVisibility(View.VISIBLE);
            ivBluetooth.setImageResource(R.drawable.ic_printer_unconnect);
            ed_query.setHint("请输入食品名称或溯源码");
            ccwb_common_title_bar_tv_title.setText("溯源码管理");
            // Code rows get a click handler but no long-press handler, and deleteOnLine has no
            // type 3 branch, so codes cannot be deleted here.
            adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_coldchaincode_list) {
                @Override
                public void setViews(MyViewHolder holder, final int position) {
                    final LT_ColdchainCodeEntity.ListObjectBean bean = (LT_ColdchainCodeEntity.ListObjectBean) items.get(position);
                    holder.setText(R.id.food_name, bean.getMdsename());
                    holder.setText(R.id.food_code, "商品编码：" + bean.getBarcode());
                    holder.setText(R.id.food_pc, "商品批次：" + bean.getLotnumber());
                    holder.setText(R.id.food_zsm, "商品追溯码：" + bean.getQrcodekey());
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LT_ColdchainCodeActivity.class);
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                        }
                    });
                }
            };
        } else if (type == 4) {
            ed_query.setHint("请输入冷库名称或冷库经营企业");
            iv_code.setVisibility(View.GONE);
            toolbar_right_btn.setVisibility(View.VISIBLE);
            toolbar_right_btn.setText("添加");
            ccwb_common_title_bar_tv_title.setText("冷库管理");
            adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_coldstorage_list) {
                @Override
                public void setViews(MyViewHolder holder, final int position) {
                    // Cold-storage rows are the nested RowsBean because the reply wraps them in a
                    // ListObjectBean; getDataOnLine unwraps it with getRows.
                    final LT_ColdStorageEntity.ListObjectBean.RowsBean bean = (LT_ColdStorageEntity.ListObjectBean.RowsBean) items.get(position);
                    holder.setText(R.id.storage_name, bean.getLkname());
                    holder.setText(R.id.storage_com, "冷库经营企业：" + bean.getEntname());
                    holder.setText(R.id.storage_bah, "备案号：" + bean.getRecordno());
                    holder.setText(R.id.storage_code, "统一社会信用代码：" + bean.getRegno());
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LT_ColdStorageRecordActivity.class);
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                        }
                    });
                    holder.setItemLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            deleteDialog(position, "" + bean.getId());
                            return true;
                        }
                    });
                }
            };
        }
        app_common_list.setAdapter(adapter);
        app_common_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1, so setResult replaces the rows instead of adding to
                // them.
                setOnRefresh();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for PAGE as the last non-empty page left it, so an empty page
                // repeats the same request on the next pull.
                getData();
            }
        });
        // Registers the scan broadcast receiver; onDestroy unregisters it.
        codeIF();
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads; returning false lets the editor's default action
                // handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setOnRefresh();
                }
                return false;
            }
        });
    }

    /**
     * The cancel button only dismisses the dialog; the confirm button sends the delete for this id
     * and list position.
     */
    private void deleteDialog(final int position, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setMessage("确认删除吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteOnLine(id, position);
            }
        });
        builder.show();
    }

    /**
     * Picks the delete endpoint and method for the kind: 1 and 2 POST, and 2 also sends userkey as
     * a parameter; 4 uses HTTP DELETE; any other type sends nothing.
     */
    private void deleteOnLine(String id, final int position) {
        if (type == 1) {
            RequestParams params = new RequestParams(SystemConfig.URL.INFLOW_DELETE);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("id", id);

            deleteOnLine(params, position, HttpMethod.POST);
        } else if (type == 2) {
            RequestParams params = new RequestParams(SystemConfig.URL.OUTFLOW_DELETE);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("id", id);
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            deleteOnLine(params, position, HttpMethod.POST);
        } else if (type == 4) {
            RequestParams params = new RequestParams(SystemConfig.URL.COLD_STORAGE_DELETE);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("id", id);

            deleteOnLine(params, position, HttpMethod.DELETE);
        }
    }

    /**
     * The progress dialog opened here is closed in onFinished, which runs after success, error or
     * cancel alike.
     */
    private void deleteOnLine(RequestParams params, final int position, HttpMethod requestType) {
        openProgressDialog();
        LogUtil.e("params", params.getUri());
        x.http().request(requestType, params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Log.d("json postDelete", s);
                // This toast is shown only when the flag is set.
                BaseEntity entity = JSONHelper.getObject(s, BaseEntity.class);
                // The null check covers a reply JSONHelper could not turn into an entity; a reply
                // without the flag leaves the list unchanged and shows nothing.
                if (entity != null && entity.isTerminalExistFlag()) {
                    ToastUtil.show(mContext, "删除成功");
                    // The row is removed at the position captured when it was bound.
                    items.remove(position);
                    adapter.removeItem(position);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtil.e("json error", throwable.toString());
                // A failed delete only shows a network toast; the row stays in the list.
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                closeProgressDialog();
            }
        });
    }

    /**
     * Reloads page 1 on every resume, including the first one after initView, so records added or
     * edited on the detail screens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setOnRefresh();
        if (BT!=null){
            // The icon is only ever switched to connected here; a lost connection does not set it
            // back in this method.
            if (BT.isConnected()){
                ivBluetooth.setImageResource(R.drawable.ic_printer_connected);
            }
        }
    }

    /**
     * Each kind asks for 10 rows of page PAGE and sends the search text under that kind's filter
     * field names; types 1 to 3 POST and type 4 uses GET.
     */
    private void getData() {
        if (type == 1) {
            RequestParams params = new RequestParams(SystemConfig.URL.INFLOW_LIST);
            params.addParameter("page", "" + PAGE);
            params.addParameter("rows", "10");
            // The same text goes under both mdsename and orderno, matching the hint that searches
            // by food name or certificate number.
            params.addParameter("mdsename", ed_query.getText().toString());
            params.addParameter("orderno", ed_query.getText().toString());
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
            getDataOnLine(params, HttpMethod.POST);
        } else if (type == 2) {
            RequestParams params = new RequestParams(SystemConfig.URL.OUTFLOW_LIST);
            params.addParameter("page", "" + PAGE);
            params.addParameter("rows", "10");
            // Type 2 likewise sends the text as both toenterprise and customname.
            params.addParameter("toenterprise", ed_query.getText().toString());
            params.addParameter("customname", ed_query.getText().toString());
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            getDataOnLine(params, HttpMethod.POST);
        } else if (type == 3) {
            RequestParams params = new RequestParams(SystemConfig.URL.SOURCE_CODE_LIST);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("page", "" + PAGE);
            params.addParameter("rows", "10");
            params.addParameter("barcode", ed_query.getText().toString());
            // Type 3 also sends the stored enttypes preference.
            params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            getDataOnLine(params, HttpMethod.POST);
        } else if (type == 4) {
            RequestParams params = new RequestParams(SystemConfig.URL.COLD_STORAGE_LIST);
            params.addParameter("page", "" + PAGE);
            params.addParameter("rows", "10");
            params.addParameter("kname", ed_query.getText().toString());
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
            getDataOnLine(params, HttpMethod.GET);
        }
    }

    /**
     * Appends one page of rows, or handles an empty page. For type 3 it also stops appending once
     * items reach total. Example with total 25 and 10 rows per page: pages 1 to 3 add 10, 10 and 5
     * rows, leaving items at 25 and PAGE at 4. A later non-empty page is then not appended, only
     * the no-more-data toast shows, and PAGE stays 4.
     */
    private void setResult(List<T> result) {
        if (result != null && result.size() > 0) {
            // A first page replaces the old rows and hides the failure view, so a refresh or new
            // search never mixes in stale results.
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                items.clear();
            }
            if (type == 3) {
                // On page 1 items was just cleared, so the check passes whenever total is above
                // zero.
                if (items.size() < total) {
                    items.addAll(result);
                    adapter.notifyDataSetChanged();
                    PAGE++;
                } else {
                    ToastUtil.show(mContext, "没有更多数据了");
                }
            } else {
                // The other kinds append every non-empty page and rely on an empty page to signal
                // the end.
                items.addAll(result);
                adapter.notifyDataSetChanged();
                PAGE++;
            }
        } else {
            // An empty or null page shows the failure view and clears the old rows only on the
            // first page, so a list that already has rows stays visible when load-more reaches
            // the end.
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.VISIBLE);
                items.clear();
                adapter.notifyDataSetChanged();
            }
            ToastUtil.show(mContext, "没有更多数据了");
        }
    }

    /**
     * Runs a list request and routes the reply by type to the matching entity class; only when the
     * entity's flag is set are its rows passed to setResult, otherwise the server message is
     * toasted.
     */
    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
        openProgressDialog();

        LogUtil.e("params", params.getUri());
        x.http().request(httpMethod, params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed before parsing and again in onFinished, which covers the
                // error and cancel paths too.
                closeProgressDialog();
                try {

                    // Types 1, 3 and 4 parse with JSONHelper and type 2 with Gson directly;
                    // malformed JSON from either ends in the catch block's data-error toast.
                    if (type == 1) {
                        LT_InflowFoodEntity entity = JSONHelper.getObject(result, LT_InflowFoodEntity.class);
                        if (entity.isTerminalExistFlag()) {
                            // Unchecked cast: the rows' real class must be the bean that this
                            // kind's adapter casts to in setViews.
                            List<T> data = (List<T>) entity.getListObject();
                            setResult(data);
                        } else {
                            ToastUtil.show(mContext, entity.getErrMessage());
                        }
                    } else if (type == 2) {
                        LT_OutflowFoodEntity entity = new Gson().fromJson(result, LT_OutflowFoodEntity.class);
                        if (entity.isTerminalExistFlag()) {
                            List<T> data = (List<T>) entity.getListObject();
                            setResult(data);
                        } else {
                            ToastUtil.show(mContext, entity.getErrMessage());
                        }
                    } else if (type == 3) {
                        LT_ColdchainCodeEntity entity = JSONHelper.getObject(result, LT_ColdchainCodeEntity.class);
                        if (entity.isTerminalExistFlag()) {
                            // total is refreshed from each reply before setResult, so the type 3
                            // stop check uses the latest count.
                            total = entity.getTotal();
                            List<T> data = (List<T>) entity.getListObject();
                            setResult(data);
                        } else {
                            ToastUtil.show(mContext, entity.getErrMessage());
                        }
                    } else if (type == 4) {
                        LT_ColdStorageEntity entity = JSONHelper.getObject(result, LT_ColdStorageEntity.class);
                        if (entity.isTerminalExistFlag()) {
                            LT_ColdStorageEntity.ListObjectBean data = entity.getListObject();
                            // A null listObject skips setResult entirely, so the list and PAGE
                            // stay as they were and no toast appears.
                            if (data != null) {
                                List<T> list = (List<T>) data.getRows();
                                setResult(list);
                            }
                        } else {
                            ToastUtil.show(mContext, entity.getErrMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.show(mContext, "数据异常");
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more spinner in every outcome so the user can pull
                // again.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }
        });
    }

    /**
     * Resets paging to the first page and fetches; used by pull-to-refresh, search, scan results
     * and onResume.
     */
    private void setOnRefresh() {
        PAGE = 1;
        getData();
    }

    @OnClick({com.gallerix.y_15_self_check.R.id.iv_code,R.id.toolbar_right_btn,R.id.common_title_bar_layout_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                // Types 1, 2 and 4 open their edit screen without a bean extra, which is the add
                // case; type 3 opens the printer device list.
                Intent intent = null;
                if (type == 1) {
                    intent = new Intent(mContext, LT_ColdchainInflowRecordActivity.class);
                } else if (type == 2) {
                    intent = new Intent(mContext, LT_ColdchainOutflowRecordActivity.class);
                } else if (type == 3) {
                    intent = new Intent(mContext, BluetoothDeviceRecordListActivity.class);
                } else if (type == 4) {
                    intent = new Intent(mContext, LT_ColdStorageRecordActivity.class);
                }
                startActivity(intent);
                break;
            // The printer icon area opens the same device list as the type 3 toolbar button.
            case R.id.common_title_bar_layout_right:
                Intent printerIntent = new Intent(mContext, BluetoothDeviceRecordListActivity.class);
                startActivity(printerIntent);
                break;
            case com.gallerix.y_15_self_check.R.id.iv_code:
                checkCamera();
                break;
            default:
                break;
        }
    }

    /**
     * Created and registered in codeIF, unregistered in onDestroy.
     */
    private CodeReceiver codeReceiver;

    /**
     * Listens for the "cn.mellavan.scbiz.qrcode" action while the activity exists; each broadcast
     * becomes a new search.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            // The action is checked again here, though the filter registers only this one.
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                // The scanned text from the "result" extra replaces the search box and the list
                // reloads from page 1 with it as the filter.
                ed_query.setText(code);
                setOnRefresh();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Balances the registerReceiver call in codeIF before the base class tears down.
        unregisterReceiver(codeReceiver);
        super.onDestroy();
    }
}
