/*
 * Loads and shows one of nine paged lists of warehouse reporting records, chosen by the "type"
 * Intent extra, and lets the user open, delete or act on a row. initView sets the title, search
 * hint and a row adapter for that type. getData picks the endpoint and filters for the same type,
 * so both switches must agree when a type is added or changed. Every list load goes through
 * getDataOnLine, which parses a ReportingEntity and hands its rows to setResult, where the shared
 * items list and the PAGE counter are kept in step. Refresh (onResume, pull-down, keyboard search)
 * resets PAGE to 1, while load-more reuses the PAGE that the last non-empty response advanced.
 */
package cn.mellavan.module.warehouse;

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
import cn.mellavan.scbiz.app.common.entity.ExportStoreEntity;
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
 * The suppression covers onClick, whose switch uses R.id values as case labels. That lint check
 * flags such switches because resource ids are not guaranteed to be compile-time constants in
 * library modules.
 */
@SuppressLint("NonConstantResourceId")
public class SC_WarehouseListActivity<T> extends BaseActivity {

    /**
     * The list widget offers both pull-to-refresh and load-more callbacks. initView wires them to
     * setOnRefresh and getData, and getDataOnLine's onFinished ends either indicator.
     */
    @BindView(R.id.app_common_list)
    PullLoadMoreRecyclerView app_common_list;
    @BindView(R.id.common_layout_load)
    FrameLayout common_layout_load;
    /**
     * Becomes visible when a first page comes back with no rows. setResult hides it again as soon
     * as a first page with rows arrives.
     */
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;
    /**
     * Receives the per-type title in initView. The same text is also forwarded to some detail
     * screens.
     */
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    /**
     * Its text is sent as the "advanceno" parameter on every list request except type 8. Pressing
     * the keyboard search action reloads from page 1.
     */
    @BindView(R.id.ed_query)
    EditText ed_query;
    /**
     * Only type 1 makes this button visible and labels it in initView. onClick also builds its
     * Intent only for type 1.
     */
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;
    /**
     * This id comes from another module's R class. A click on it runs checkCamera through onClick.
     */
    @BindView(com.gallerix.y_15_self_check.R.id.iv_code)
    ImageView iv_code;

    private final boolean loadLocalData = false;
    /**
     * The default equals the type 1 title, and every case in initView overwrites it. Types 1, 2
     * and 3 and the toolbar button forward it as the "title" extra; the other types send fixed
     * titles instead.
     */
    private String title = "集中监管仓报备申请";
    /**
     * Holds the rows of every page loaded so far and is passed to each adapter's constructor. The
     * row binders read rows from this list by position through
     * SC_WarehouseListActivity.this.items, so it must match what the adapter shows. T is never
     * bound to a concrete type: rows arrive through an unchecked cast of ReportingEntity.getRows,
     * and every binder casts them back to ReportingEntity.Reporting.
     */
    private List<T> items = new ArrayList<T>();
    /**
     * Built once in initView for the current type and used raw. It stays null if type matches none
     * of "1" to "9".
     */
    private BaseCommonAdapter adapter;
    /**
     * The page number the next request will send. A value of 1 means the next non-empty response
     * replaces the list. setResult increments it after each non-empty page, and setOnRefresh
     * resets it.
     */
    private int PAGE = 1;
    /**
     * Holds only the most recently opened dialog. closeProgressDialog cancels whichever dialog is
     * stored here at that moment.
     */
    private ProgressDialog progressDialog;
    private String type;//列表类型 "1"-"9"，由启动的 Intent 传入
    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_record_list;
    }

    /**
     * Reads the type extra and sets the title, search hint and a row adapter for it, then wires
     * pull-to-refresh, load-more and keyboard search. Each adapter casts rows to
     * ReportingEntity.Reporting and reads the fields returned by the endpoint getData calls for
     * the same type, so a new type needs a case here and a case in getData.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        app_common_list.setLinearLayout();
        // type is kept in a field because getData, deleteOnLine and onClick read it later. Every
        // detail screen opened from a row receives it as the "type" extra.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "1":
                title = "集中监管仓报备申请";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入食品名称或条码");
                toolbar_right_btn.setVisibility(View.VISIBLE);
                toolbar_right_btn.setText("添加");
                // Type 1 rows show the food name, the reporting number, barcode, expected arrival
                // time and quantity. A tap opens SC_WarehouseRecordActivity and a long press
                // offers deletion.
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {

                    @Override
                    public void setViews(MyViewHolder holder, final int position1) {
                        // position1 is final because the long-press listener captures it for
                        // deleteDialog. It is the position at bind time, and deleteOnLine later
                        // removes the row at that index.
                        final ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "条码：" + bean.getBarcode());
                        holder.setText(R.id.food_lrlkqy, "预计到达时间：" + bean.getReachtime());
                        holder.setText(R.id.food_date, "数量：" + bean.getNumber());
                        // The status label is made visible here. Types 3, 7 and 9 never touch it,
                        // so in those lists its look comes from the row layout alone.
                        TextView lableTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        lableTv.setVisibility(View.VISIBLE);
                        String state = bean.getStatus();//0 待审核 1 审核通过 2 审核拒绝 3 入库成功 4 已确认 5 出库成功 6 入库待审核 7 入库审核不通过
                        // In type 1, statuses "0" and "2" and any unlisted value get the fd /
                        // ec292d style from the y_15_self_check resources. Statuses "1" and "3" to
                        // "7" get the d2 / 38afff style from this module.
                        switch (state) {
                            case "0":
                                lableTv.setText("待审核");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "1":
                                lableTv.setText("审核通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "2":
                                lableTv.setText("审核拒绝");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "3":
                                lableTv.setText("入库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "4":
                                lableTv.setText("已确认");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "5":
                                lableTv.setText("出库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "6":
                                lableTv.setText("入库待审核");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "7":
                                lableTv.setText("入库审核不通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            default:
                                lableTv.setText("未知状态");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                        }
                        // The listener captures this bind's bean and the current title and type,
                        // and hands them to the record screen.
                        holder.setItemClickListener(new View.OnClickListener() {
                            /**
                             * Called when a view has been clicked.
                             *
                             * @param v The view that was clicked.
                             */
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SC_WarehouseRecordActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                        // Type 1 is the only list that registers a long-press handler, so type 1
                        // rows are the only ones that can be deleted.
                        holder.setItemLongClickListener(new View.OnLongClickListener() {
                            /**
                             * Called when a view has been clicked and held.
                             *
                             * @param v The view that was clicked and held.
                             * @return true if the callback consumed the long click, false otherwise.
                             */
                            @Override
                            public boolean onLongClick(View v) {
                                // Consumes the long press, so no click follows the dialog.
                                deleteDialog(position1, "" + bean.getId());
                                return true;
                            }
                        });
                    }
                };
                break;
            case "2":
                title = "集中监管仓入库单";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入报备单编号");
                // Type 2 uses the same row layout, but it labels the barcode field as the customs
                // declaration number and shows the batch number. A tap opens
                // SC_ImportRecordActivity with the list title.
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position1) {
                        final ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getBarcode());
                        holder.setText(R.id.food_lrlkqy, "生产批号：" + bean.getBatchno());
                        holder.setText(R.id.food_date, "件数：" + bean.getNumber());
                        TextView lableTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        lableTv.setVisibility(View.VISIBLE);
                        String state = bean.getStatus();//0 待审核 1 审核通过 2 审核拒绝 3 入库成功 4 已确认 5 出库成功 6 入库待审核 7 入库审核不通过
                        // The styling differs from type 1. Status "1" and any unlisted value use
                        // the fd / ec292d style, while "0" and "2" to "7" use the d2 / 38afff
                        // style.
                        switch (state) {
                            case "0":
                                lableTv.setText("待审核");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "1":
                                lableTv.setText("审核通过");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "2":
                                lableTv.setText("审核拒绝");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "3":
                                lableTv.setText("入库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "4":
                                lableTv.setText("已确认");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "5":
                                lableTv.setText("出库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "6":
                                lableTv.setText("入库待审核");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "7":
                                lableTv.setText("入库审核不通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            default:
                                lableTv.setText("未知状态");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                        }
                        holder.setItemClickListener(new View.OnClickListener() {
                            /**
                             * Called when a view has been clicked.
                             *
                             * @param v The view that was clicked.
                             */
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SC_ImportRecordActivity.class);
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
                title = "集中监管仓出库单";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入企业名称或报备单编号");
                // Type 3 rows show the producing enterprise from getProenter, the order number,
                // gross weight and batch. No status label is styled here, and a tap opens
                // SC_ExportRecordActivity.
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position1) {
                        final ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        holder.setText(R.id.food_name, bean.getProenter());
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getOrderno());
                        holder.setText(R.id.food_lrlkqy, "毛重量(吨)：" + bean.getGrossweight());
                        holder.setText(R.id.food_date, "生产批号：" + bean.getBatchno());
                        holder.setItemClickListener(new View.OnClickListener() {
                            /**
                             * Called when a view has been clicked.
                             *
                             * @param v The view that was clicked.
                             */
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SC_ExportRecordActivity.class);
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
                title = "报备审核列表";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入食品名称或条码");
                // Type 4 reads the reporting list that getData filters to status "0". A tap opens
                // the record screen with the fixed title "报备审核" instead of the list title.
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position1) {
                        // bean is not declared final, but the click listener below can still
                        // capture it because it is never reassigned (effectively final, Java 8 and
                        // later).
                        ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getOrderno());
                        holder.setText(R.id.food_lrlkqy, "预计到达时间：" + bean.getReachtime());
                        holder.setText(R.id.food_date, "数量：" + bean.getNumber());
                        TextView lableTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        lableTv.setVisibility(View.VISIBLE);
                        // As in types 1 and 2, status 7 has its own label and any other unlisted
                        // value shows an unknown-status label.
                        String state = bean.getStatus();//0 待审核 1 审核通过 2 审核拒绝 3 入库成功 4 已确认 5 出库成功 6 入库待审核
                        // Types 4, 5 and 6 share this styling. Statuses "0", "2" and "6" and any
                        // unlisted value use the fd / ec292d style; "1", "3", "4", "5" and "7" use
                        // the d2 / 38afff style.
                        switch (state) {
                            case "0":
                                lableTv.setText("待审核");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "1":
                                lableTv.setText("审核通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "2":
                                lableTv.setText("审核拒绝");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "3":
                                lableTv.setText("入库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "4":
                                lableTv.setText("已确认");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "5":
                                lableTv.setText("出库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "6":
                                lableTv.setText("入库待审核");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "7":
                                lableTv.setText("入库审核不通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            default:
                                lableTv.setText("未知状态");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                        }
                        // Unlike types 1 to 3, the title extra here is fixed text, so the detail
                        // screen shows a review title whatever the list title is.
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SC_WarehouseRecordActivity.class);
                                intent.putExtra("title", "报备审核");
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
            case "5":
                title = "报备单查询";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入食品名称或条码");
                // Type 5 uses the same endpoint and flag as type 4 but without the status filter,
                // so it lists records in every state. A tap opens the record screen titled
                // "报备单详情".
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position1) {
                        ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getOrderno());
                        holder.setText(R.id.food_lrlkqy, "预计到达时间：" + bean.getReachtime());
                        holder.setText(R.id.food_date, "数量：" + bean.getNumber());
                        TextView lableTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        lableTv.setVisibility(View.VISIBLE);
                        String state = bean.getStatus();//0 待审核 1 审核通过 2 审核拒绝 3 入库成功 4 已确认 5 出库成功 6 入库待审核
                        // Same label mapping as type 4. Keep the two switches in step if a status
                        // value is added.
                        switch (state) {
                            case "0":
                                lableTv.setText("待审核");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "1":
                                lableTv.setText("审核通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "2":
                                lableTv.setText("审核拒绝");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "3":
                                lableTv.setText("入库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "4":
                                lableTv.setText("已确认");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "5":
                                lableTv.setText("出库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "6":
                                lableTv.setText("入库待审核");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "7":
                                lableTv.setText("入库审核不通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            default:
                                lableTv.setText("未知状态");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                        }
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SC_WarehouseRecordActivity.class);
                                intent.putExtra("title", "报备单详情");
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
            case "6":
                title = "入库管理";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入报关单号或报备单编号");
                // Type 6 reads the import list that getData filters to status "6". Rows show the
                // enterprise name and batch number. A tap opens SC_ImportRecordActivity titled
                // "入库审核".
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position1) {
                        ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getOrderno());
                        holder.setText(R.id.food_lrlkqy, "生产企业名称：" + bean.getEntname());
                        holder.setText(R.id.food_date, "生产批号：" + bean.getBatchno());
                        TextView lableTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        lableTv.setVisibility(View.VISIBLE);
                        String state = bean.getStatus();//0 待审核 1 审核通过 2 审核拒绝 3 入库成功 4 已确认 5 出库成功 6 入库待审核
                        // Same label mapping as types 4 and 5.
                        switch (state) {
                            case "0":
                                lableTv.setText("待审核");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "1":
                                lableTv.setText("审核通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "2":
                                lableTv.setText("审核拒绝");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "3":
                                lableTv.setText("入库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "4":
                                lableTv.setText("已确认");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "5":
                                lableTv.setText("出库成功");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            case "6":
                                lableTv.setText("入库待审核");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                            case "7":
                                lableTv.setText("入库审核不通过");
                                lableTv.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_38afff));
                                break;
                            default:
                                lableTv.setText("未知状态");
                                lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                                lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                                break;
                        }
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SC_ImportRecordActivity.class);
                                intent.putExtra("title", "入库审核");
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
            case "7":
                title = "入库单查询";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入报关单号或报备单编号");
                // Type 7 uses the same import endpoint and flag as type 6 but without the status
                // filter, and it styles no status label. A tap opens SC_ImportRecordActivity
                // titled "入库单详情".
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position1) {
                        final ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getOrderno());
                        holder.setText(R.id.food_lrlkqy, "生产企业名称：" + bean.getEntname());
                        holder.setText(R.id.food_date, "生产批号：" + bean.getBatchno());
                        holder.setItemClickListener(new View.OnClickListener() {
                            /**
                             * Called when a view has been clicked.
                             *
                             * @param v The view that was clicked.
                             */
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SC_ImportRecordActivity.class);
                                intent.putExtra("title", "入库单详情");
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
            case "8":
                title = "出库管理";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入报关单号或报备单编号");
                // Type 8 lists rows from the stock endpoint. Each row's status label is turned
                // into a red "生成出库单" button that calls makeExportOrder with that row.
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position1) {
                        final ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        holder.setText(R.id.food_name, bean.getMdsename());
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getOrderno());
                        holder.setText(R.id.food_lrlkqy, "生产企业名称：" + bean.getEntname());
                        holder.setText(R.id.food_date, "生产批号：" + bean.getBatchno());
                        TextView lableTv = (TextView) holder.getView(R.id.food_sc_scs_list_tv_iscomplete);
                        lableTv.setVisibility(View.VISIBLE);
                        lableTv.setText("生成出库单");
                        lableTv.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
                        lableTv.setTextColor(ContextCompat.getColor(mContext, com.gallerix.y_15_self_check.R.color.color_ec292d));
                        // The label gets its own click listener, so tapping the label, rather than
                        // the row body, is what starts order generation for the bean captured in
                        // this bind.
                        lableTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                makeExportOrder(bean);
                            }
                        });
                        // An empty listener: tapping the row body in type 8 opens nothing.
                        holder.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                };
                break;
            case "9":
                title = "出库单查询";
                ccwb_common_title_bar_tv_title.setText(title);
                ed_query.setHint("请输入报关单号或报备单编号");
                // Type 9 lists outbound orders with flag "2" and shows the producing enterprise
                // from getProenter.
                adapter = new BaseCommonAdapter<T>(items, R.layout.layout_item_warehouse_list) {
                    @Override
                    public void setViews(MyViewHolder holder, int position1) {

                        final ReportingEntity.Reporting bean = (ReportingEntity.Reporting) SC_WarehouseListActivity.this.items.get(position1);
                        TextView text1 = (TextView) holder.getView(R.id.food_name);
                        // The name line is hidden on every row, because this adapter is the only
                        // one used while type is "9".
                        text1.setVisibility(View.GONE);
                        holder.setText(R.id.food_dh, "报备单编号：" + bean.getAdvanceno());
                        holder.setText(R.id.food_lrqy, "报关单号：" + bean.getOrderno());
                        holder.setText(R.id.food_lrlkqy, "生产企业名称：" + bean.getProenter());
                        holder.setText(R.id.food_date, "生产批号：" + bean.getBatchno());
                        holder.setItemClickListener(new View.OnClickListener() {
                            /**
                             * Called when a view has been clicked.
                             *
                             * @param v The view that was clicked.
                             */
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SC_ExportRecordActivity.class);
                                intent.putExtra("title", "出库单详情");
                                // hspic is copied into disinfectno on the bean itself before it is
                                // sent. bean is the object held in items, so that row keeps the
                                // copied value until the list is reloaded.
                                bean.setDisinfectno(bean.getHspic());
                                intent.putExtra("bean", bean);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }
                };
                break;
        }
        // The adapter is attached after the switch, so each case only has to assign the field.
        app_common_list.setAdapter(adapter);
        // Pull-down restarts at page 1. Load-more calls getData directly, which sends the PAGE
        // that setResult already advanced past the last page received.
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
                // The search text is read by getData through the "advanceno" parameter, so
                // searching is just a refresh from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setOnRefresh();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the refresh has started.
                return false;
            }
        });
    }

    /**
     * Asks for confirmation before deleting. Only the confirm button calls deleteOnLine with the
     * row id and bind-time position; cancel just dismisses the dialog.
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
     * 删除
     *
     * @param id
     */
    private void deleteOnLine(String id, int position) {
        // Only type 1 builds a delete request; for any other type the call does nothing. The id
        // goes as a GET parameter, and the stored userkey goes in the Authorization header.
        // position is passed through so the success callback can drop that row.
        if (type.equals("1")) {
            RequestParams params = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_DELETE);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addParameter("id", id);
            HttpMethod requestType = HttpMethod.GET;
            deleteOnLine(params, position, requestType);
        }
    }

    /**
     * 打开等待进度动画
     */
    void openProgressDialog() {
        // A new dialog is built on every call and replaces the field. Because it is cancelable,
        // back can close it while the request keeps running, and the callbacks still fire later.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条风格，风格为环形，
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * 关闭等待进度动画
     */
    void closeProgressDialog() {

        // The null check covers a close that runs before any dialog was opened.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Sends a delete request prepared by the other overload. The dialog opened here is closed in
     * onFinished, which xUtils calls once the request has succeeded, failed or been cancelled.
     */
    private void deleteOnLine(RequestParams params, final int position, HttpMethod requestType) {

        openProgressDialog();
        LogUtil.e("params", params.toString());
        x.http().request(requestType, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String s) {
                Log.d("json postDelete", s);
                // The success toast is shown and the row is removed only when the parsed entity
                // has terminalExistFlag set.
                BaseEntity entity = JSONHelper.getObject(s, BaseEntity.class);
                // Success is judged only by terminalExistFlag on the parsed BaseEntity. When it is
                // false or parsing returns null, no toast is shown and the list is left as it was.
                if (entity != null && entity.isTerminalExistFlag()) {
                    ToastUtil.show(mContext, "删除成功");
                    // Both the items list and the adapter are updated at the same bind-time index.
                    // The confirmation toast is shown first.
                    items.remove(position);
                    adapter.removeItem(position);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network failure only logs and shows a toast; the row stays in the list.
                LogUtil.e("json error", throwable.toString());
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

    @Override
    protected void onResume() {
        // Every resume reloads from page 1, so records added, edited or removed in a detail screen
        // appear when the user comes back.
        super.onResume();
        setOnRefresh();
    }

    private void getData() {
        // Types map to four endpoints: 1, 4 and 5 to the reporting list; 2, 6 and 7 to the import
        // list; 3 and 9 to the export list; and 8 to the stock list. On the first three endpoints
        // types 1 to 3 send flag "1" and the others send flag "2". Any other type sends no
        // request.
        switch (type) {
            case "1":
            case "4":
            case "5":
                RequestParams params = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_LIST);
                // PAGE is sent as it stands and only advances in setResult. A failed or empty
                // load-more therefore asks for the same page next time: after two full pages PAGE
                // is 3, and an error leaves it at 3.
                params.addParameter("page", "" + PAGE);
                // Pages hold ten rows, so with a total of 23 a third load-more (page 3) brings the
                // last three rows.
                params.addParameter("rows", "10");
                if (type.equals("1")) {
                    params.addParameter("flag", "1");
                } else if (type.equals("4")) {
                    params.addParameter("flag", "2");
                    // Type 4 adds status "0" on top of flag "2", so it lists only records carrying
                    // the first status value shown by the row labels. Type 5 uses the same flag
                    // without the status filter.
                    params.addParameter("status", "0");
                } else if (type.equals("5")) {
                    params.addParameter("flag", "2");
                }
                // The search text is sent even when empty. A refresh after clearing the box
                // therefore asks for the unfiltered list.
                params.addParameter("advanceno", ed_query.getText().toString());
                params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
                // The userkey is sent both as the Authorization header and as a query parameter.
                // userid is read through the application context.
                params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
                getDataOnLine(params, HttpMethod.GET);
                break;
            case "2":
            case "6":
            case "7":
                RequestParams params1 = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_IMPORT_LIST);
                params1.addParameter("page", "" + PAGE);
                params1.addParameter("rows", "10");
                if (type.equals("2")) {
                    params1.addParameter("flag", "1");
                } else if (type.equals("6")) {
                    params1.addParameter("flag", "2");
                    // Type 6 narrows the import list to status "6", while type 7 below uses the
                    // same flag without the filter.
                    params1.addParameter("status", "6");
                } else if (type.equals("7")) {
                    params1.addParameter("flag", "2");
                }
                params1.addParameter("advanceno", ed_query.getText().toString());
                params1.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
                params1.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
                params1.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params1.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
                getDataOnLine(params1, HttpMethod.GET);
                break;
            case "3":
            case "9":
                RequestParams params2 = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_EXPORT_LIST);
                params2.addParameter("page", "" + PAGE);
                params2.addParameter("rows", "10");
                if (type.equals("3")) {
                    params2.addParameter("flag", "1");
                } else if (type.equals("9")) {
                    // Type 3 sends flag "1" and type 9 sends flag "2"; otherwise the two requests
                    // are built the same way.
                    params2.addParameter("flag", "2");
                }
                params2.addParameter("advanceno", ed_query.getText().toString());
                params2.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
                params2.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
                params2.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                params2.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
                getDataOnLine(params2, HttpMethod.GET);
                break;
            case "8":
                // Type 8 sends only paging and the userkey. Search text, enttype and userid are
                // not added, so a keyboard search here reloads the same rows.
                RequestParams params3 = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_EXPORT_STOCK);
                params3.addParameter("page", "" + PAGE);
                params3.addParameter("rows", "10");
                params3.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
                params3.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                getDataOnLine(params3, HttpMethod.GET);
                break;
        }
    }

    /**
     * Merges one page into items. Example: with PAGE 1 and 10 rows, the failure layout is hidden,
     * the list is cleared and refilled with 10, and PAGE becomes 2. A load-more returning 4 rows
     * makes 14 and PAGE becomes 3. An empty next page only shows "没有数据了", and PAGE stays 3.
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
            // This path is reached only when the total was positive but rows were null or empty.
            // On a first page it shows the failure layout but keeps the old items, unlike the
            // zero-total path in getDataOnLine.
            if (PAGE == 1) {
                common_layout_failure.setVisibility(View.VISIBLE);
            }
            ToastUtil.show(mContext, "没有数据了");
        }
    }

    /**
     * 分页获取网络数据
     */
    private void getDataOnLine(RequestParams params, HttpMethod httpMethod) {

        // Runs every paged list request. The dialog is closed as soon as a response arrives and
        // again in onFinished, which also covers the error and cancel paths.
        openProgressDialog();
        // 只记录地址，参数中含有 userkey
        LogUtil.e("params", params.getUri());
        x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                closeProgressDialog();
                try {
                    // Parse failures that surface as JsonSyntaxException only show "数据异常". Items
                    // and PAGE stay as they were, and onFinished still ends the indicators.
                    ReportingEntity entity = JSONHelper.getObject(result, ReportingEntity.class);
                    // A total of zero or less, or a response that parses to null, never reaches
                    // setResult. In that case PAGE stays as it was, and a first page clears the
                    // list and shows the failure layout.
                    if (entity != null && entity.getTotal() > 0) {
                        // This unchecked cast is where rows enter items as T; the binders later
                        // cast each one back to ReportingEntity.Reporting.
                        List<T> data = (List<T>) entity.getRows();
                        setResult(data);
                    } else {
                        // On a refresh that finds nothing, old rows are cleared and the failure
                        // layout is shown. On a load-more, only the toast is shown, so rows
                        // already loaded stay visible.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                // An error leaves the list and PAGE unchanged, so a retry asks for the same page.
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                // Ends whichever pull-to-refresh or load-more indicator started this request. It
                // runs after success, error and cancel alike, so the list never stays in a loading
                // state.
                app_common_list.setPullLoadMoreCompleted();
                closeProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setOnRefresh() {
        // PAGE is reset before getData so the request asks for page 1 and the response replaces
        // the list rather than adding to it.
        PAGE = 1;
        getData();
    }

    @OnClick({R.id.toolbar_right_btn, com.gallerix.y_15_self_check.R.id.iv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                Intent intent = null;
                // Only type 1 builds an Intent. It opens the record screen with no bean and with
                // type "0" instead of the list type, passing the list title as well.
                if (type.equals("1")) {
                    intent = new Intent(mContext, SC_WarehouseRecordActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("type", "0");
                }
                startActivity(intent);
                break;
            case com.gallerix.y_15_self_check.R.id.iv_code:
                // Handled by checkCamera, which is defined outside this class.
                checkCamera();
                break;
        }
    }

    /**
     * 生成出库单
     */
    private void makeExportOrder(ReportingEntity.Reporting reporting) {
        // Asks the server to generate an outbound order for one stock row. The request sends the
        // row's advanceno and its id as advancereportformId, with the same enttype, userkey and
        // userid as the list requests.
        RequestParams params = new RequestParams(SystemConfig.URL.WAREHOUSE_REPORTING_EXPORT_WORD);
        params.addParameter("advanceno", reporting.getAdvanceno());
        params.addParameter("advancereportformId", reporting.getId());
        params.addParameter("enttype", SystemUtils.getSharedPreferences(this, "enttypes"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(getApplicationContext(), "userid"));
        // 只记录地址，参数中含有 userkey
        LogUtil.e("params", params.getUri());
        openProgressDialog();
        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("json error", ex.toString());
                Toast.makeText(mContext, "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                ExportStoreEntity bean = JSONHelper.getObject(result, ExportStoreEntity.class);
                // Success requires a parsed entity with terminalExistFlag set. If the flag is
                // false, the server's errMessage is shown as a toast; if parsing returns null,
                // nothing is shown.
                if (bean != null && bean.isTerminalExistFlag()) {
                    Toast.makeText(mContext, "生成出库单成功!", Toast.LENGTH_LONG).show();
                    // The returned acd record's gross weight and enterprise name are copied onto
                    // the row object itself. The list row keeps them too, which the export screen
                    // reads through getGrossweight and getProenter.
                    reporting.setGrossweight(bean.getAcd().getGrossweight());
                    reporting.setProenter(bean.getAcd().getEntname());
                    Intent intent = new Intent(mContext, SC_ExportRecordActivity.class);
                    intent.putExtra("title", "生成出库单成功");
                    intent.putExtra("bean", reporting);
                    // The list type "8" is forwarded to the export record screen, while type 3 and
                    // type 9 rows forward their own type. The screen can therefore tell which list
                    // opened it.
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else if (bean != null) {
                    Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closes the dialog opened before the request, whichever way it ended.
                closeProgressDialog();
            }
        });
    }

}
