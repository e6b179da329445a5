/*
 * Lists enterprises as rows with a name, an address with a location icon and a labelled
 * registration number, and reports taps back to the caller by index. onBindViewHolder passes each
 * item to initNormal, which fills the row, hides the count and time views, and tags the row layout
 * with its position. itemClickListener parses that tag and hands the index to the
 * RecyclerItemClickImp given at construction, so the caller decides what a tap does. The list is
 * held by reference and read directly by position.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.cybiz.app.common.entity.CY_WSDHGHSListEntity.ListObjectBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_WSDHGHSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ListObjectBean> list;
    private LayoutInflater mInflater;
    private Activity activity;
    private int normal = 1;
    private int foot = 99;
    private RecyclerItemClickImp recyclerItemClickImp;

    public CY_WSDHGHSListAdapter(Activity activity, Context context, List<ListObjectBean> list, RecyclerItemClickImp recyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = recyclerItemClickImp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        viewHolder = new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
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
        // The icon is fetched and sized again on every bind; setCompoundDrawables draws with
        // whatever bounds are set here, so without setBounds the icon would have zero size and not
        // appear.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.location_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.food_sc_home_kc_list_tv_title.setText(entity.getEntname());
        // Count and time are hidden on every bind because a recycled holder keeps the visibility
        // its last bind left, and this adapter never shows those views.
        viewHolder.food_sc_home_kc_list_tv_num.setVisibility(View.GONE);
        viewHolder.food_sc_home_kc_list_tv_summary.setCompoundDrawables(drawable, null, null, null);
        viewHolder.food_sc_home_kc_list_tv_summary.setText(entity.getAddr());
        // Long addresses are cut to one line.
        viewHolder.food_sc_home_kc_list_tv_summary.setMaxLines(1);
        // The registration number gets a fixed label in front of it; a null number would print as
        // the text "null" through String.format.
        viewHolder.food_sc_home_kc_list_tv_id.setText(String.format("企业注册号：%s", entity.getRegno()));
        viewHolder.food_sc_home_kc_list_tv_time.setVisibility(View.GONE);
        // The position is stored as text for itemClickListener; for example tag "5" leads to
        // RecyclerItemOnClick(5).
        viewHolder.food_sc_home_kc_list_layout.setTag("" + position);
        viewHolder.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The index is the position from the last bind, so the caller should read it against
            // the same list it passed to the constructor.
            int index = Integer.parseInt(view.getTag().toString());
            recyclerItemClickImp.RecyclerItemOnClick(index);

        }
    };

    /**
     * Matches the food_lt_home_kc_list_item layout that onCreateViewHolder inflates and caches its
     * child views once per row.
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
