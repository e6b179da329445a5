/*
 * Lists LT_SPKCEntity.ListObjectBean records in a RecyclerView with the food_lt_home_kc_list_item
 * row and reports taps through RecyclerItemClickImp. It reuses the stock row layout but fills its
 * text views with other fields and no label prefixes: outgoing quantity, save date, barcode and
 * creation time. initNormal tags each row layout with its position as a string. itemClickListener
 * parses that tag and passes the index to RecyclerItemOnClick, so the caller resolves the record
 * from the same list it gave the adapter.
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

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.ltbiz.app.common.entity.LT_SPKCEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SPKCToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;
    private int foot = 99;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<LT_SPKCEntity.ListObjectBean> list;
    /**
     * Receives each tap's list index; the adapter itself takes no other action on a click.
     */
    private RecyclerItemClickImp recyclerItemClickImp;

    public LT_SPKCToolsListAdapter(Activity activity, Context context, List<LT_SPKCEntity.ListObjectBean> list, RecyclerItemClickImp recyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = recyclerItemClickImp;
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
            // A row bound at position 2 carries the tag "2", so tapping it reports index 2 to the
            // callback.
            int index = Integer.parseInt(v.getTag().toString());
            recyclerItemClickImp.RecyclerItemOnClick(index);
        }
    };

    private void initNormal(LT_SPKCEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        UrlViewHolder hd = (UrlViewHolder) holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        // Concatenating with an empty string turns the number into text. TextView's only numeric
        // setText overload takes an int resource id, so a bare number cannot be passed.
        hd.food_sc_home_kc_list_tv_num.setText(entity.getOutnum() + "");
        // These getters go straight to setText, so each value appears exactly as the record holds
        // it, with no prefix.
        hd.food_sc_home_kc_list_tv_summary.setText(entity.getSavedate());
        hd.food_sc_home_kc_list_tv_id.setText(entity.getBarcode());
        hd.food_sc_home_kc_list_tv_time.setText(entity.getCreatetime());
        hd.food_sc_home_kc_list_layout.setTag("" + position);
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
    }

    public static class UrlViewHolder extends RecyclerView.ViewHolder {

        /**
         * Finds each child view once when the row is created.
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
