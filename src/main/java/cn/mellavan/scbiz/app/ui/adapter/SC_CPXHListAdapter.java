/*
 * Binds a list of bill rows into a RecyclerView card showing supplier, total price, bill number,
 * date and a valid or invalid badge. Each bind stores the row's position as a string tag on the
 * row layout. The two shared listeners read that tag back: a tap opens SC_CPXHDetailActivity with
 * the row's id and bill number, and a long press asks DeleteDataTools to delete the row through
 * SC_CPXH_Del. The row leaves the list only when the delete callback runs. The list is the
 * caller's own object, so removals show up on both sides.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.scbiz.app.common.entity.SC_CPXHListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.tz.SC_CPXHDetailActivity;

import java.util.List;

public class SC_CPXHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;

    private LayoutInflater mInflater;
    /**
     * Same object the caller passed in; the delete callback removes from it directly.
     */
    private List<SC_CPXHListEntity.RowsBean> list;
    private int normal = 1;
    private int foot = 99;
    private int currentPos;
    private String accounttype="1";
    public SC_CPXHListAdapter(Activity activity, Context context, List<SC_CPXHListEntity.RowsBean> list,@Nullable String accounttype) {
        this.context = context;
        this.activity = activity;
        // The inflater comes from context, while activity is used only to start screens and to
        // build DeleteDataTools.
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
       this.accounttype=accounttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item layout, because getItemViewType never returns anything
        // but 1.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into list, so it must stay below list.size().
        SC_CPXHListEntity.RowsBean entity = list.get(position);
        initNormal(entity, position, holder);
        currentPos = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(SC_CPXHListEntity.RowsBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
            hd.food_sc_scs_list_tv_title.setText(entity.getSupplyenter());
        hd.food_sc_scs_list_tv_summary.setText("总价:"+entity.getTotalprice());
        hd.food_sc_scs_list_tv_id.setText("账单号："+entity.getBillno());
        hd.food_sc_scs_list_tv_time.setText("日期："+entity.getRegdate());
        // The tag is rewritten on every bind, so a recycled row always carries the position of the
        // data it currently shows; the listeners parse it back with Integer.parseInt.
        hd.food_sc_scs_list_layout.setTag("" + position);


        String isComplete ="";

        // Only the exact string "1" counts as valid, and a null isvalid falls to the else branch
        // without throwing. For example, "1" shows 有效 in blue, while "0" or null shows 失效 in red.
        if("1".equals(entity.getIsvalid())){
            isComplete ="有效";
            // Background and text colour are set in both branches so a recycled row never keeps
            // the previous row's badge style.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context,R.color.color_38afff));
        }else{
            isComplete ="失效";
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context,R.color.color_ec292d));
        }
            hd.food_sc_scs_list_tv_iscomplete.setText(isComplete);



        // All rows share one listener instance of each kind, which tell rows apart only by the
        // position tag.
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);

    }



    /**
     * RecyclerView条目点击
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(activity, SC_CPXHDetailActivity.class);
                // Concatenating with "" turns id and bill number into String extras for the detail
                // screen.
                intent.putExtra("id", list.get(pos).getId()+"");
                intent.putExtra("billno", list.get(pos).getBillno()+"");
                activity.startActivity(intent);
        }
    };


    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int pos = Integer.parseInt(v.getTag().toString());

            // A new DeleteDataTools is built for each long press, with the activity as its host.
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The position passed here is what comes back through RecyclerItemOnDel and is used as
            // the index to remove.
            deleteDataTools.doDelete(list.get(pos).getId()+"", SystemConfig.URL.SC_CPXH_Del, pos,new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int pos) {
                    list.remove(pos);
                    // A full refresh rebinds every row, which also re-tags the rows after the
                    // removed one. For example, after row 2 of 5 is removed, the former row 3 is
                    // rebound with tag "2".
                    notifyDataSetChanged();
                }
            });
            // Returning true consumes the long press, so the click listener does not also open the
            // detail screen.
            return true;
        }
    };


    /**
     * Looks up the six views once when the holder is created, so binding only sets text, style and
     * listeners.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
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

}
