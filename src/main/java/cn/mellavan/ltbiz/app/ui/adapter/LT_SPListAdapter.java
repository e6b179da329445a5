/*
 * Shows a list of LT_SPListEntity.ListObjectBean records, one row per item, and lets the user open
 * or delete a record from its row. The constructor keeps the caller's list by reference, so
 * getItemCount and every bind read that same list. initNormal fills each row and stores the row
 * position as a string tag on the row layout. The click and long-click listeners parse that tag
 * back to index into list, so tags must match current positions. A click opens
 * LT_SPRecordUpdateActivity, and a long click hands the record id to DeleteDataTools.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.ltbiz.app.common.entity.LT_SPListEntity;
import cn.mellavan.ltbiz.app.ui.info.LT_SPRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SPListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private int normal = 1;//正常状态
    private int foot = 99;//加载状态
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;


    private List<LT_SPListEntity.ListObjectBean> list;

    /**
     * act is used to start activities and to build DeleteDataTools; ctx only supplies the
     * LayoutInflater. items is stored as is, so the caller's list and this adapter's list are the
     * same object.
     */
    public LT_SPListAdapter(Activity act, Context ctx, List<LT_SPListEntity.ListObjectBean> items) {
        this.context = ctx;
        this.activity= act;
        mInflater =  LayoutInflater.from(context);

        list=items;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and every row inflates food_lt_scs_list_item, which matches
        // getItemViewType returning normal for any position.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LT_SPListEntity.ListObjectBean entity = list.get(position);
            initNormal(entity, position, holder);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 初始化RecyclerView正常项的方法
     */
    private void initNormal(LT_SPListEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;

        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        hd.food_sc_scs_list_tv_summary.setText(entity.getProenter());
        hd.food_sc_scs_list_tv_id.setText(entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        // When SystemConfig.EVN is 3, 4 or 5 the completeness label is hidden. Otherwise it shows
        // one of two texts, chosen by whether getIscomplete equals "Y", so that value must be
        // non-null on this path or equals throws.
        if(SystemConfig.EVN== 3 || SystemConfig.EVN== 4 || SystemConfig.EVN== 5) {
            hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        }else{
            if (entity.getIscomplete().equals("Y")) {
                hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
            } else {
                hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
            }
        }
        // The position is stored as text, so position 3 becomes "3", and both listeners parse it
        // back. It is rewritten on every bind, so it stays correct only while the adapter is
        // notified after list changes.
        hd.food_sc_scs_list_layout.setTag(position+"");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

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


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            // Sends isAdd as false and the record id as a String, built by appending getId() to an
            // empty string, for LT_SPRecordUpdateActivity to read.
            Intent intent = new Intent(activity,LT_SPRecordUpdateActivity.class);
            intent.putExtra("isAdd",false);
            intent.putExtra("id",""+list.get(position).getId());
            activity.startActivity(intent);

        }
    };
    //长按删除
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The position goes into doDelete and comes back in the callback, which removes that
            // entry from list. notifyDataSetChanged then rebinds every row, so each row's position
            // tag is rewritten to its new index.
            deleteDataTools.doDelete(list.get(position).getId()+"", SystemConfig.URL.LT_SPBA_Del, position, new RecyclerItemDelImp() {
                             @Override
                             public void RecyclerItemOnDel(int position) {
                                 list.remove(position);
                                 notifyDataSetChanged();
                             }
                         });

            // Returning true consumes the long click, so the click listener does not also fire.
            return true;
        }
    };


}
