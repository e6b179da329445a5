/*
 * Adapter for a list of code entries that inflates every row from one list-item layout and reports
 * a single view type. itemClickListener turns a position stored as a view's tag back into an
 * index. It passes that index to the RecyclerItemClickImp given to the constructor, so the caller
 * decides what a tap does. The item list is kept by reference, so getItemCount follows the
 * caller's list.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.cybiz.app.common.entity.CY_WSDHCodeListEntity.ListObjectBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_WSDHCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ListObjectBean> list;
    private LayoutInflater mInflater;
    private Activity activity;
    private int normal = 1;
    private int foot = 99;
    /**
     * Receives the tapped index inside onClick, so its work runs on the UI thread.
     */
    private RecyclerItemClickImp recyclerItemClickImp;

    public CY_WSDHCodeListAdapter(Activity activity, Context context, List<ListObjectBean> list,RecyclerItemClickImp recyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp=recyclerItemClickImp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // CY_WSDHGHSListAdapter in this package uses the same layout and the same holder shape.
        viewHolder = new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder has no need to look at viewType.
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        UrlViewHolder viewHolder = (UrlViewHolder) holder;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The tag must be the row position as a decimal string, for example "2" gives index 2;
            // a view with no tag fails at toString() and a non-numeric tag fails at parseInt.
            int index = Integer.parseInt(view.getTag().toString());
            recyclerItemClickImp.RecyclerItemOnClick(index);

        }
    };

    /**
     * Looks up the title, count, summary, id and time text views and the row layout once per
     * inflated view.
     */
    public static class UrlViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_home_kc_list_tv_title, food_sc_home_kc_list_tv_num, food_sc_home_kc_list_tv_summary, food_sc_home_kc_list_tv_id, food_sc_home_kc_list_tv_time;
        LinearLayout food_sc_home_kc_list_layout;

        public UrlViewHolder(View view) {
            super(view);

            food_sc_home_kc_list_tv_title = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_title);//标题
            food_sc_home_kc_list_tv_num = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_num);//数量
            food_sc_home_kc_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_summary);
            food_sc_home_kc_list_tv_id = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_id);
            food_sc_home_kc_list_tv_time = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_time);
            food_sc_home_kc_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_home_kc_list_layout);

        }
    }
}
