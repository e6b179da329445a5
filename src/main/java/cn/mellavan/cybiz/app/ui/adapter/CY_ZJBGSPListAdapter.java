/*
 * Shows a RecyclerView of ListObjectBean rows, using one row layout and one view type for every
 * row. Each bind fills the row's text views from its bean and stores the row position as a string
 * tag on the row's layout. One click listener, shared by all rows, parses that tag back and
 * reports the position to the RecyclerItemClickImp passed in. The list is kept by reference and
 * not copied, so the caller changes it and notifies the adapter.
 */
package cn.mellavan.cybiz.app.ui.adapter;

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
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_ZJBGSPListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    /**
     * Backing rows: its size is the item count and each adapter position indexes it directly, so
     * it must not be null.
     */
    private List<CY_YBZXHKCListEntity.ListObjectBean> list;
    private RecyclerItemClickImp recyclerItemClickImp;
    private int normal = 1;
    private int foot = 99;

    public CY_ZJBGSPListAdapter(Activity activity, Context context, List<CY_YBZXHKCListEntity.ListObjectBean> list, RecyclerItemClickImp recyclerItemClickImp) {
        this.context = context;
        this.activity =activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = recyclerItemClickImp;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Every row, whatever viewType it has, inflates the same item layout inside a
        // UrlViewHolder, which is what initNormal casts to.
        RecyclerView.ViewHolder ViewHolder = null;
        ViewHolder = new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent,
                    false));
        return ViewHolder;
    }

    /**
     * Always returns normal (1), so RecyclerView keeps all rows in one recycling pool.
     */
    @Override
    public int getItemViewType(int position) {
        return normal;
    }



    /**
     * Marked as needing API 24 because it calls initNormal, which carries the same annotation.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CY_YBZXHKCListEntity.ListObjectBean entity = list.get(position);
            initNormal(entity, position, holder);

    }
    public static class UrlViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_home_kc_list_tv_title;
        TextView food_sc_home_kc_list_tv_num;
        TextView food_sc_home_kc_list_tv_summary;
        TextView food_sc_home_kc_list_tv_id;
        TextView food_sc_home_kc_list_tv_time;
        LinearLayout food_sc_home_kc_list_layout;

        public UrlViewHolder(View view) {
            super(view);
            food_sc_home_kc_list_tv_title = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_title);
            food_sc_home_kc_list_tv_num = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_num);
            food_sc_home_kc_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_summary);
            food_sc_home_kc_list_tv_id = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_id);
            food_sc_home_kc_list_tv_time = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_time);
            food_sc_home_kc_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_home_kc_list_layout);

        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(final CY_YBZXHKCListEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {

        // This cast holds because onCreateViewHolder only ever creates UrlViewHolder.
        final UrlViewHolder hd = (UrlViewHolder) holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());

            // Visibility is reset on every bind, so a recycled row always shows the stock line.
            hd.food_sc_home_kc_list_tv_num.setVisibility(View.VISIBLE);
            hd.food_sc_home_kc_list_tv_num.setText("库存量:" + entity.getInnum());

        hd.food_sc_home_kc_list_tv_summary.setText("保质期:" + entity.getSavedate() + "天");
        hd.food_sc_home_kc_list_tv_id.setText("条形码:" + entity.getBarcode());
        // The lot number goes through TimeTools.cutTime before it is displayed.
        hd.food_sc_home_kc_list_tv_time.setText(TimeTools.cutTime(entity.getLotnumber()));
        // The position is saved as text, so row 3 gets the tag "3", because the listener below is
        // shared by all rows and learns its row only from this tag.
        hd.food_sc_home_kc_list_layout.setTag(position + "");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reverses the tag: "3" parses to 3, which is passed on as the clicked position. Only
            // layouts bound in initNormal get this listener, and they are tagged just before it is
            // set.
            int pos = Integer.parseInt(v.getTag().toString());
            recyclerItemClickImp.RecyclerItemOnClick(pos);
        }
    };

}
