/*
 * Shows stock records of LT_SPKCEntity.ListObjectBean in a RecyclerView using the
 * food_lt_home_kc_list_item row. Each row's stock figure is computed from the record's quantity
 * fields. onCreateViewHolder builds a UrlViewHolder that caches the row's views. onBindViewHolder
 * hands each record with its position to initNormal, which writes the labelled text and tags the
 * row layout with the position. The adapter reads the list object the caller passed in, so that
 * list's size and contents decide the row count.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.ltbiz.app.common.entity.LT_SPKCEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SPKCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;
    private int foot = 99;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<LT_SPKCEntity.ListObjectBean> list;

    public LT_SPKCListAdapter(Activity activity, Context context, List<LT_SPKCEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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



    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer.parseInt(v.getTag().toString());
        }
    };

    private void initNormal(LT_SPKCEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        UrlViewHolder hd = (UrlViewHolder) holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        // Stock left is the incoming quantity minus every outflow. For example, in 100, out 20,
        // off 5, handel 0, destroy 3 and recall 2 gives 70, which as a float prints as "70.0".
        // Nothing stops the result going below zero when the outflows exceed the incoming
        // quantity.
        float number = entity.getInnum() - entity.getOutnum() - entity.getOffnum()
                - entity.getHandelnum() - entity.getDestroynum() - entity.getRecallnum();
        hd.food_sc_home_kc_list_tv_num.setText("库存：" + number);
        hd.food_sc_home_kc_list_tv_summary.setText("条形码：" + entity.getBarcode());
        // The incoming quantity is shown next to the remaining stock, with the barcode above and
        // the lot number below.
        hd.food_sc_home_kc_list_tv_id.setText("进货量：" + entity.getInnum());
        hd.food_sc_home_kc_list_tv_time.setText("批次：" + entity.getLotnumber());
        hd.food_sc_home_kc_list_layout.setTag("" + position);
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
    }

    public static class UrlViewHolder extends RecyclerView.ViewHolder {

        /**
         * Resolves each child view once at creation, so binding only has to set text.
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
