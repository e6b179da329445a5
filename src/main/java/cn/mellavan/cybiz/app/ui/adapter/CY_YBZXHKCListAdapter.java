/*
 * Shows a list of stock entries in a RecyclerView, one row per entry. Each row shows the entry's
 * name, remaining stock, barcode, shelf life in days and a batch value passed through
 * TimeTools.cutTime. getItemViewType reports one type for every position, so onCreateViewHolder
 * always inflates the same row layout and onBindViewHolder passes each entry to initNormal, which
 * casts the holder to UrlViewHolder. The adapter stores the caller's list reference and reads it
 * on every bind and count, so the caller must notify the adapter after changing that list. Each
 * row's layout is tagged with its position and given one shared click listener.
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

import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_YBZXHKCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;// 普通布局
    private int foot = 99;// 尾部布局
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_YBZXHKCListEntity.ListObjectBean> list;

    public CY_YBZXHKCListAdapter(Activity activity, Context context, List<CY_YBZXHKCListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        // RecyclerView attaches the row itself, so inflate uses parent only for layout params and
        // does not attach.
        mHolder = new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
        return mHolder;
    }


    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The position comes from RecyclerView and must lie inside the list; if the list shrank
        // without a notify call, get throws IndexOutOfBoundsException.
        final CY_YBZXHKCListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, viewHolder);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(final CY_YBZXHKCListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder viewHolder) {
        UrlViewHolder hd = (UrlViewHolder) viewHolder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        // Remaining stock is the inflow minus every kind of outflow, with no floor at zero. For
        // example, innum 100, outnum 30, offnum 5 and the rest 0 give 65, shown as "库存量:65.0"
        // because the float prints with a decimal.
        float number = entity.getInnum() - entity.getOutnum() - entity.getOffnum() - entity.getHandelnum() - entity.getDestroynum() - entity.getRecallnum();
        hd.food_sc_home_kc_list_tv_num.setText("库存量:"+number);
        hd.food_sc_home_kc_list_tv_summary.setText("条形码："+entity.getBarcode());
        hd.food_sc_home_kc_list_tv_id.setText("保质期："+entity.getSavedate() + "（天）");
        hd.food_sc_home_kc_list_tv_time.setText("批次："+ cn.mellavan.common.util.TimeTools.cutTime(entity.getLotnumber()));
        // Recycled holders are rebound to other positions, so the tag is reset on every bind to
        // keep it matching this entry's index.
        hd.food_sc_home_kc_list_layout.setTag(position + "");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
    }


    /**
     * Looks up the six row views once per inflated row, so binding never searches the view tree
     * again.
     */
    public static class UrlViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_home_kc_list_tv_title;
        TextView food_sc_home_kc_list_tv_num;
        TextView food_sc_home_kc_list_tv_summary;
        TextView food_sc_home_kc_list_tv_id;
        TextView food_sc_home_kc_list_tv_time;
        LinearLayout food_sc_home_kc_list_layout;

        public UrlViewHolder(View itemView) {
            super(itemView);
            food_sc_home_kc_list_tv_title = (TextView) itemView.findViewById(R.id.food_sc_home_kc_list_tv_title);
            food_sc_home_kc_list_tv_num = (TextView) itemView.findViewById(R.id.food_sc_home_kc_list_tv_num);
            food_sc_home_kc_list_tv_summary = (TextView) itemView.findViewById(R.id.food_sc_home_kc_list_tv_summary);
            food_sc_home_kc_list_tv_id = (TextView) itemView.findViewById(R.id.food_sc_home_kc_list_tv_id);
            food_sc_home_kc_list_tv_time = (TextView) itemView.findViewById(R.id.food_sc_home_kc_list_tv_time);
            food_sc_home_kc_list_layout = (LinearLayout) itemView.findViewById(R.id.food_sc_home_kc_list_layout);
        }
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


}
