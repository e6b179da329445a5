/*
 * Shows SC_SPGLListEntity.ListObjectBean records as stock rows in a RecyclerView, using the home
 * stock-list row layout. onBindViewHolder passes each record to initNormal, which writes the
 * product name, a computed stock quantity, shelf life, barcode and lot number, then tags the row
 * with its position. All rows share one click listener, and unlike the other list adapters no
 * long-press delete handler is attached.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.scbiz.app.common.entity.SC_SPGLListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SC_SPGLListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int normal = 1;
    private int foot = 99;
    private LayoutInflater mInflater;
    /**
     * Caller's list, read by reference for binding and counting.
     */
    private List<SC_SPGLListEntity.ListObjectBean> list;
    private Context context;
    private Activity activity;

    public SC_SPGLListAdapter(Activity activity, Context context, List<SC_SPGLListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //加载视图
            // Every row uses the stock layout, so initNormal can always cast to UrlViewHolder.
        return new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
            // One type for all positions, so any recycled UrlViewHolder can show any row.
            return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes straight into list, so the list must not change without a matching
        // notify call.
        SC_SPGLListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size directly.
        return list.size();
    }

    /**
     * Holds the stock row's child views, found once per inflated row.
     */
    static public class UrlViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * 给子View设置事件监听
     */
    private void initNormal(SC_SPGLListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        UrlViewHolder hd = (UrlViewHolder) holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        // Stock is innum minus outnum minus offnum, e.g. 100 in, 30 out and 5 off shows "库存量：65".
        // The parentheses make the subtraction run before string concatenation.
        hd.food_sc_home_kc_list_tv_num.setText("库存量："+(entity.getInnum()-entity.getOutnum()-entity.getOffnum()));
        hd.food_sc_home_kc_list_tv_summary.setText("保质期:"+entity.getSavedate());
        hd.food_sc_home_kc_list_tv_id.setText("条形码:"+entity.getBarcode());
        // The lot number goes into the view that other rows use for a time.
        hd.food_sc_home_kc_list_tv_time.setText(entity.getLotnumber());
        // Tag keeps the row index as text for the shared click listener.
        hd.food_sc_home_kc_list_layout.setTag(position + "");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


}
