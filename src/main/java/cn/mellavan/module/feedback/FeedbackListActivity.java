/*
 * Shows a paged list of reporting records loaded over HTTP, in one of two modes picked by the
 * "type" intent extra ("1" or "2"). Each mode builds its own row adapter, request URL and detail
 * screen. initView sets up the screen and listeners. onResume, pull-to-refresh and the search key
 * call setOnRefresh, which resets PAGE to 1 and calls getData; load-more calls getData without
 * resetting. getDataOnLine parses the response and hands the rows to setResult, which fills the
 * shared items list that both adapters read by position. Mode "1" also supports adding a record
 * and long-press delete.
 */
package cn.mellavan.module.feedback;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.module.warehouse.SC_ImportRecordActivity;
import cn.mellavan.module.warehouse.SC_WarehouseRecordActivity;
import cn.mellavan.scbiz.app.common.entity.ReportingEntity;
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
 * The row type T is never checked. Both adapters cast every element of items to
 * ReportingEntity.Reporting, so any rows added through setResult must be of that type or binding
 * fails with ClassCastException.
 */
@SuppressLint("NonConstantResourceId")
public class FeedbackListActivity<T> extends BaseActivity {

    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    /**
     * Made visible when the first page comes back empty, and hidden again when a first page
     * arrives with rows.
     */
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.ed_query)
    EditText ed_query;
    /**
     * This view is bound with an id from another module's R class; tapping it calls checkCamera
     * through onClick.
     */
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;
    /**
     * Assigned in initView only when type is "1" or "2". It shares the items list with the
     * activity, so every change to items must be followed by a notify or removeItem call on it.
     */
    private BaseCommonAdapter adapter;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    private ProgressDialog progressDialog;
    /**
     * Read once in initView from the "type" extra. It selects the adapter, the request URL in
     * getData, whether delete does anything, and what the add button opens. It is also forwarded
     * to the detail screens.
     */
    private String type;
    private final boolean loadLocalData = false;
    /**
     * Replaced in initView by the mode's title, which is shown in the title bar and passed as the
     * "title" extra to every screen this activity opens.
     */
    private String title = "反馈列表";
    /**
     * A single list that both the activity and the adapter use. setResult appends to it, a
     * successful delete removes from it, and a first-page refresh clears it.
     */
    private List<T> items = new ArrayList<>();
    /**
     * The 1-based number of the next page to request. setResult increments it only after a
     * non-empty page. For example, after pages 1 and 2 both return rows, PAGE is 3 and load-more
     * asks for page 3; a refresh sets it back to 1.
     */
    private int PAGE = 1;


    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLinearLayout();

        // The caller must supply this extra. A missing extra gives null, and a switch on a null
        // String throws NullPointerException. Any value other than "1" or "2" matches no case.
        type = getIntent().getStringExtra("type");

        switch (type) {
            // 日常监督反馈
            case "1":
                title = "日常监督反馈";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入企业名称");
                // Only mode "1" makes the add button visible; its click is handled in onClick.
                toolbar_right_btn.setVisibility(View.VISIBLE);
                toolbar_right_btn.setText("添加");

                // The adapter reads each row from the activity's items list by position, the same
                // list given to its constructor, so both always see the same data.
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, final int position) {
                        final ReportingEntity.Reporting bean = (ReportingEntity.Reporting) FeedbackListActivity.this.items.get(position);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "条码：" + bean.getBarcode());
                        holder.setText(R.id.food_lrlkqy, "预计到达时间：" + bean.getReachtime());
                        holder.setText(R.id.food_date, "数量：" + bean.getNumber());
                        TextView lableTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        lableTv.setVisibility(View.VISIBLE);
                        // Maps the status code to a label and a badge style. In this mode "0", "2"
                        // and any unknown code use the shape_fd / color_ec292d resources from the
                        // other module; "1" and "3" through "7" use shape_d2 / color_38afff. For
                        // example, status "3" shows "入库成功" in the color_38afff style. A null
                        // status would throw in the switch.
                        String state = bean.getStatus();
                        switch (state) {
                            case "0":
                                lableTv.setText("待审核");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "1":
                                lableTv.setText("审核通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "2":
                                lableTv.setText("审核拒绝");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "3":
                                lableTv.setText("入库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "4":
                                lableTv.setText("已确认");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "5":
                                lableTv.setText("出库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "6":
                                lableTv.setText("入库待审核");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "7":
                                lableTv.setText("入库审核不通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            // Any status outside "0" to "7" is shown as unknown, in the same style
                            // as "0".
                            default:
                                lableTv.setText("未知状态");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));

                        }

                        // Opens the warehouse record screen for this row. The bean goes in as an
                        // extra, so Reporting must be Serializable or Parcelable for putExtra to
                        // accept it.
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                final Intent intent = new Intent(FeedbackListActivity.this.mContext, SC_WarehouseRecordActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);

                                startActivity(intent);
                            }
                        });

                        // The delete prompt gets the position fixed at bind time and the row id
                        // turned into a string. Only mode "1" registers this long-press handler.
                        holder.setItemLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                deleteDialog(position, "" + bean.getId());
                                // Consuming the long press keeps the row click listener from
                                // also firing after it.
                                return true;
                            }
                        });

                    }
                };
                break;
            // 违规反馈
            case "2":
                // Mode "2" does not make the add button visible and does not register a long-press
                // delete.
                title = "违规反馈";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入企业名称");

                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position) {
                        // This uses the same row layout as mode "1", but the labels differ and the
                        // fourth field shows getBatchno where mode "1" shows the arrival time.
                        final ReportingEntity.Reporting bean = (ReportingEntity.Reporting) FeedbackListActivity.this.items.get(position);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getBarcode());
                        holder.setText(R.id.food_lrlkqy, "生产批号：" + bean.getBatchno());
                        holder.setText(R.id.food_date, "件数：" + bean.getNumber());
                        TextView lableTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        lableTv.setVisibility(View.VISIBLE);
                        String state = bean.getStatus();
                        // Compared with mode "1", the styles for "0", "1" and "2" are swapped.
                        // Here "1" and unknown codes use the shape_fd / color_ec292d style, and
                        // "0", "2" and "3" to "7" use the shape_d2 / color_38afff style.
                        switch (state) {
                            case "0":
                                lableTv.setText("待审核");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "1":
                                lableTv.setText("审核通过");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "2":
                                lableTv.setText("审核拒绝");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "3":
                                lableTv.setText("入库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "4":
                                lableTv.setText("已确认");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "5":
                                lableTv.setText("出库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "6":
                                lableTv.setText("入库待审核");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            case "7":
                                lableTv.setText("入库审核不通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, R.color.color_38afff));
                                break;
                            default:
                                lableTv.setText("未知状态");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(FeedbackListActivity.this.mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));

                        }

                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Rows in this mode open SC_ImportRecordActivity instead of the
                                // warehouse record screen.
                                final Intent intent = new Intent(FeedbackListActivity.this.mContext, SC_ImportRecordActivity.class);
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
        // Pull-to-refresh restarts at page 1 through setOnRefresh. Load-more calls getData
        // directly, so it requests whatever PAGE currently holds.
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
        // The search key reloads from page 1, and getData sends the field text as advanceno.
        // Returning false lets the default editor-action handling run as well.
        ed_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setOnRefresh();
                }
                return false;
            }
        });
    }


    /**
     * Only the confirm button sends the delete, through deleteOnLine(id, position); cancel just
     * dismisses the dialog.
     */
    private void deleteDialog(final int position, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage("确认删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteOnLine(id, position);
                    }
                });
        builder.show();
    }

    /**
     * Builds the delete request only when type is "1"; for any other type nothing is sent. The
     * delete is a GET carrying the record id, with the stored "userkey" as the Authorization
     * header.
     */
    private void deleteOnLine(String id, final int position) {
        RequestParams params;
        if (type.equals("1")) {
            params = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_DELETE);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("id", id);

            deleteOnLine(params, position, HttpMethod.GET);
        }


    }

    /**
     * Each call creates a new dialog and overwrites the reference, so closeProgressDialog only
     * reaches the most recent one. The dialog is cancelable, and dismissing it does not cancel the
     * HTTP request.
     */
    void openProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Does nothing until openProgressDialog has run at least once.
     */
    void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Sends the delete through xUtils with the given method. onFinished closes the progress dialog
     * whether the request succeeds or fails; an error only shows the network toast and leaves the
     * list unchanged.
     */
    private void deleteOnLine(RequestParams params, final int position, HttpMethod requestType) {
        openProgressDialog();
        LogUtil.e("params", params.toString());
        x.http().request(requestType, params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtil.e("json error", throwable.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

                closeProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                Log.d("json postDelete", s);
                // The response is parsed into the shared BaseEntity type. A null result, for
                // example from a body that cannot be parsed, takes the same path as a false flag.
                BaseEntity entity = JSONHelper.getObject(s, BaseEntity.class);
                // Both the activity list and the adapter are updated at the same index, so they
                // keep matching positions. The toast is shown only when the flag is true.
                if (entity != null && entity.isTerminalExistFlag() == true) {
                    ToastUtil.show(mContext, "删除成功");
                    items.remove(position);
                    adapter.removeItem(position);
                }
            }
        });
    }

    /**
     * Runs on first display right after initView, and again whenever the activity returns to the
     * foreground. Coming back from a detail or add screen therefore reloads the list from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();

        setOnRefresh();
    }

    /**
     * Builds the list request for the current PAGE and the current type. Inside case "1" the flag
     * sent is always "1", and inside case "2" it is also "1". For any other type no request is
     * made.
     */
    private void getData() {
        RequestParams params = null;
        switch (type) {
            case "1":
                params = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_LIST);
                // PAGE is sent as a string, with a fixed page size of 10 rows.
                params.addParameter("page", PAGE + "");
                params.addParameter("rows", "10");
                if (type.equals("1"))
                    params.addParameter("flag", "1");
                else if (type.equals("4")) {
                    params.addParameter("flag", "2");
                    params.addParameter("status", "0");
                } else if (type.equals("5"))
                    params.addParameter("flag", "2");
                // The search text is sent as advanceno. An empty field sends an empty string.
                params.addParameter("advanceno", ed_query.getText().toString());
                params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
                // The same stored "userkey" value goes both into the Authorization header and into
                // the userkey parameter.
                params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));

                getDataOnLine(params, HttpMethod.GET);
                break;

            case "2":
                // Mode "2" queries the import list URL and otherwise sends the same parameters as
                // mode "1".
                params = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_IMPORT_LIST);
                params.addParameter("page", PAGE + "");
                params.addParameter("rows", "10");
                if (type.equals("2"))
                    params.addParameter("flag", "1");
                else if (type.equals("6")) {
                    params.addParameter("flag", "2");
                    params.addParameter("status", "6");
                } else if (type.equals("7"))
                    params.addParameter("flag", "2");
                params.addParameter("advanceno", ed_query.getText().toString());
                params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
                params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));

                getDataOnLine(params, HttpMethod.GET);
                break;
        }


    }


    /**
     * With a non-empty result: on page 1 the failure view is hidden and old rows are cleared, then
     * the new rows are appended, the adapter is notified and PAGE advances. For example, 10 rows
     * on PAGE 1 leave items at 10 and PAGE at 2. With a null or empty result, PAGE stays the same,
     * the failure view appears only on page 1, and a "no more data" toast is shown.
     */
    private void setResult(List<T> result) {

        if (result != null && result.size() > 0) {
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.GONE);
                items.clear();// 第一次的时候，清除底层数据，数据刷新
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
     * Sends the list request and passes the parsed rows to setResult. onFinished always ends the
     * pull or load-more indicator and closes the dialog. onError only logs and shows a toast, so
     * PAGE and items stay as they were.
     */
    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {
        openProgressDialog();
        LogUtil.e("params", params.toString());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // The dialog is closed here as well as in onFinished; calling cancel on a dialog
                // that is already closed has no further effect.
                closeProgressDialog();


                try {

                    ReportingEntity entity = JSONHelper.getObject(result, ReportingEntity.class);
                    // A total of 0, or a response that cannot be parsed into an entity, shows "no
                    // data" and leaves PAGE unchanged; on page 1 the old rows are cleared and the
                    // failure layout is shown.
                    if (entity != null && entity.getTotal() > 0) {
                        // This is an unchecked cast, so the element types are not checked here. A
                        // row of the wrong type only fails later, at the adapter's cast to
                        // Reporting.
                        List<T> data =  (List<T>) entity.getRows();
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
                    ToastUtil.show(mContext, "数据异常");
                }
            }
        });
    }

    /**
     * PAGE must be reset before getData so the request asks for page 1 and setResult replaces the
     * old rows instead of appending to them.
     */
    private void setOnRefresh() {
        PAGE = 1;
        getData();
    }


    /**
     * The add button builds an intent only when type is "1", which is also the only mode that
     * shows the button. It opens the warehouse record screen with type "0" and no bean. The code
     * image view calls checkCamera.
     */
    @OnClick({R.id.toolbar_right_btn, com.gallerix.y_15_self_check.R.id.iv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                Intent intent = null;
                if (type.equals("1")) {
                    intent = new Intent(mContext, SC_WarehouseRecordActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("type", "0");
                }

                startActivity(intent);
                break;
            case com.gallerix.y_15_self_check.R.id.iv_code:
                checkCamera();
                break;
        }
    }


}
