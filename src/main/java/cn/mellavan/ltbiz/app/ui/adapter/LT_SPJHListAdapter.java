/*
 * Shows a list of LT_SPKCEntity.ListObjectBean records in a RecyclerView and opens a detail screen
 * when a row is tapped. Each record gets one food_lt_home_kc_list_item row. onCreateViewHolder
 * builds a UrlViewHolder that caches the row's views, and onBindViewHolder passes each record with
 * its position to initNormal. initNormal fills five text fields and tags the row layout with the
 * position as a string. The shared itemClickListener reads that tag back to find the record and
 * starts one of two activities, chosen by SystemConfig.EVN. The adapter reads the same list object
 * the caller passed in, so the caller's changes show up once the view refreshes.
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
import cn.mellavan.ltbiz.app.common.entity.LT_SPKCEntity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SPJHActivity;
import cn.mellavan.ningxia.activity.NX_SPJHActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SPJHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;
    private int foot = 99;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<LT_SPKCEntity.ListObjectBean> list;

    public LT_SPJHListAdapter(Activity activity, Context context, List<LT_SPKCEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    /**
     * Empties the held list and copies data into it, so the caller still shares the same list
     * object. Passing that same list as data leaves it empty, because clear runs before addAll.
     */
    public void clearAllData(List<LT_SPKCEntity.ListObjectBean> data){
        list.clear();
        list.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not consulted, because getItemViewType reports one type for
        // every row.
        return new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));

    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LT_SPKCEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * One listener serves all rows and relies on initNormal having tagged the row with its
     * position. For example, a row bound at position 3 carries "3", which parses back to 3 and
     * picks list.get(3).
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent;
            // An EVN of 3, 4 or 5 opens NX_SPJHActivity, and any other value opens
            // LT_SPJHActivity. Both get the record's id and isAdd set to false.
            if (SystemConfig.EVN == 3 || SystemConfig.EVN == 4 || SystemConfig.EVN == 5) {
                intent = new Intent(activity, NX_SPJHActivity.class);
                intent.putExtra("id", list.get(index).getId());
                intent.putExtra("isAdd", false);
            } else {
                intent = new Intent(activity, LT_SPJHActivity.class);
                intent.putExtra("id", list.get(index).getId());
                intent.putExtra("isAdd", false);
            }
            activity.startActivity(intent);
        }
    };

    private void initNormal(LT_SPKCEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        UrlViewHolder hd = (UrlViewHolder) holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        hd.food_sc_home_kc_list_tv_num.setText("数量：" + entity.getQuan());
        hd.food_sc_home_kc_list_tv_summary.setText("条形码：" + entity.getBarcode());
        hd.food_sc_home_kc_list_tv_id.setText("供货商：" + entity.getSupplyenter());
        hd.food_sc_home_kc_list_tv_time.setText("进货日期：" + entity.getRegdate());
        // The position is stored as a string so the click handler can recover which record this
        // row shows. Recycled rows are rebound to different positions, and each rebind overwrites
        // the tag.
        hd.food_sc_home_kc_list_layout.setTag("" + position);
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
    }

    public static class UrlViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looks up each child view once when the row is created, so binding only has to set text.
         */
        public UrlViewHolder(View view) {
            super(view);
            food_sc_home_kc_list_tv_title = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_title);
            food_sc_home_kc_list_tv_num = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_num);
            food_sc_home_kc_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_summary);
            food_sc_home_kc_list_tv_id = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_id);
            food_sc_home_kc_list_tv_time = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_time);
            food_sc_home_kc_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_home_kc_list_layout);
        }


        TextView food_sc_home_kc_list_tv_title;
        TextView food_sc_home_kc_list_tv_num;
        TextView food_sc_home_kc_list_tv_summary;
        TextView food_sc_home_kc_list_tv_id;
        TextView food_sc_home_kc_list_tv_time;
        LinearLayout food_sc_home_kc_list_layout;

    }


}
