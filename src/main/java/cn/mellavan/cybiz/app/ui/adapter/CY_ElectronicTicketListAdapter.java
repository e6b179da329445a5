/*
 * Lists electronic tickets and opens a details screen for the one tapped. Binding fills the notice
 * number, illegal activity, organisation name and time, and styles a status badge by whether the
 * ticket state is "0" or anything else. The row layout is tagged with its position as a string.
 * One shared click listener parses that tag to pick the ticket and passes the whole ticket to
 * ElectronicTicketDetailsActivity as a Serializable extra.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.Activity.ElectronicTicketDetailsActivity;
import cn.mellavan.cybiz.app.common.entity.CY_ElectronicTicketListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.io.Serializable;
import java.util.List;

public class CY_ElectronicTicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list stored as passed in; the click listener indexes it with the row tag, so it must
     * still match what was last bound.
     */
    private List<CY_ElectronicTicketListEntity.ElectronicTicket> list;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private int normal = 1;
    private int foot = 99;
    public CY_ElectronicTicketListAdapter(Activity theActivity, Context theContext, List<CY_ElectronicTicketListEntity.ElectronicTicket> theList) {
        context = theContext;
        activity = theActivity;
        mInflater = LayoutInflater.from(context);
        list = theList;
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity, ElectronicTicketDetailsActivity.class);
            // The cast requires the ticket object to implement Serializable at run time, otherwise
            // it throws ClassCastException; the details screen gets the full object under the key
            // "bean" rather than an id.
            intent.putExtra("bean", (Serializable) list.get(index));
            activity.startActivity(intent);
        }
    };;

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Same layout and holder for every row, matching the single view type.
        viewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_electronic_tiket_list_item, parent, false));
        return viewHolder;
    }

    /**
     * 设置item类型
     */
    @Override
    public int getItemViewType(int position) {
        return normal;
    }


    /**
     * 设置数据
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CY_ElectronicTicketListEntity.ElectronicTicket entity = list.get(position);
        initNormal(entity, position, holder);
    }

    /**
     * 获取列表项目数量
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 创建普通ViewHolder
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;//标题
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;//摘要
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;
        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(final CY_ElectronicTicketListEntity.ElectronicTicket entity, final int position, RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder creates only NormalViewHolder.
        NormalViewHolder hd = (NormalViewHolder)holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getNoticeno());
        hd.food_sc_scs_list_tv_summary.setText("违法行为：" + entity.getIllegactivities());
        hd.food_sc_scs_list_tv_id.setText(entity.getOrgname());
        hd.food_sc_scs_list_tv_time.setText(entity.getIllegaltime());
        // Only the exact string "0" counts as unconfirmed; any other state, such as "1", shows as
        // confirmed.
        if (entity.getElecticketstate().equals("0")) {
            // Each branch sets text, background and text colour together, so a recycled row never
            // keeps the badge style of the other state.
            hd.food_sc_scs_list_tv_iscomplete.setText("未确认");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("已确认");
            // The confirmed style takes its drawable and colour from the R class of the
            // com.gallerix.y_15_self_check package, not from this module's R.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }
        // Example: the fifth row gets tag "4", so tapping it opens the details for list.get(4).
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);

    }

}
