/*
 * Displays the food rows it is given, one item layout per row showing name, shelf life in days,
 * barcode and a creation time, with the count field hidden. The list is held by reference and only
 * read here, so rows the owner adds show up after notifyDataSetChanged. A tap is reported to the
 * RecyclerItemClickImp as the row's list index.
 */
package cn.mellavan.module.warehouse;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.scbiz.app.common.entity.SC_FoodListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SC_ChooseFoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SC_FoodListEntity.ListObjectBean> list;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;

    /**
     * getItemViewType always returns normal and onCreateViewHolder ignores viewType, so every row
     * is built from the same layout and holder.
     */
    private int normal = 1, foot = 99;

    private RecyclerItemClickImp recyclerItemClickImp;

    public SC_ChooseFoodListAdapter(Activity activity, Context context, List<SC_FoodListEntity.ListObjectBean> list, RecyclerItemClickImp recyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.recyclerItemClickImp = recyclerItemClickImp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView itself attaches the row and its
        // layout params come from parent.
        return new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return this.normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is also the index into list, so rows appear in list order.
        SC_FoodListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(SC_FoodListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {

        UrlViewHolder hd = (UrlViewHolder) holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        // The count field from the shared item layout is not used for this list, so it is always
        // hidden.
        hd.food_sc_home_kc_list_tv_num.setVisibility(View.GONE);
        hd.food_sc_home_kc_list_tv_summary.setText("保质期:" + entity.getSavedate() + "天");
        hd.food_sc_home_kc_list_tv_id.setText("条形码:" + entity.getBarcode());
        hd.food_sc_home_kc_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));

        // Stores the bind-time position as a string tag; itemClickListener parses it back. For
        // example, the third row gets tag "2", and a tap calls RecyclerItemOnClick(2), which the
        // activity resolves to that list's entry 2.
        hd.food_sc_home_kc_list_layout.setTag(position + "");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
    }

    /**
     * A single listener is shared by all rows; it tells them apart only by the tag set in
     * initNormal.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            recyclerItemClickImp.RecyclerItemOnClick(index);
        }
    };


    /**
     * Looks up each row's views once when the holder is created, so rebinding a recycled row only
     * sets text and visibility.
     */
    public static class UrlViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_home_kc_list_tv_title;
        TextView food_sc_home_kc_list_tv_num;
        TextView food_sc_home_kc_list_tv_summary;
        TextView food_sc_home_kc_list_tv_id;
        TextView food_sc_home_kc_list_tv_time;
        LinearLayout food_sc_home_kc_list_layout;

        public UrlViewHolder(View view) {
            super(view);
            food_sc_home_kc_list_tv_title = ((TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_title));
            food_sc_home_kc_list_tv_num = ((TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_num));
            food_sc_home_kc_list_tv_summary = ((TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_summary));
            food_sc_home_kc_list_tv_id = ((TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_id));
            food_sc_home_kc_list_tv_time = ((TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_time));
            food_sc_home_kc_list_layout = ((LinearLayout) view.findViewById(R.id.food_sc_home_kc_list_layout));
        }
    }

}
