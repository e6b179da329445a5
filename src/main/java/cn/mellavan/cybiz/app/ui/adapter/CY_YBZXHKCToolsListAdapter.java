/*
 * Shows the same stock entries and row layout as the plain stock list, but reports clicks back
 * through a RecyclerItemClickImp2 callback. Every position has one view type, so each row is
 * inflated from one layout and bound in initNormal. initNormal puts shelf life in the summary view
 * and the barcode in the id view, and prints the batch value unchanged. A click reads the position
 * back from the tag set at bind time, recomputes that entry's remaining stock and hands the
 * position and stock to the callback. The callback is stored once at construction and used on
 * every click.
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

import cn.mellavan.common.util.RecyclerItemClickImp2;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_YBZXHKCToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;// 普通布局
    private int foot = 99;// 尾部布局
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_YBZXHKCListEntity.ListObjectBean> list;
    /**
     * Set once in the constructor; every row click reports to it.
     */
    private RecyclerItemClickImp2 recyclerItemClickImp;
    public CY_YBZXHKCToolsListAdapter(Activity activity, Context context, List<CY_YBZXHKCListEntity.ListObjectBean> list, RecyclerItemClickImp2 recyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = recyclerItemClickImp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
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
        // Indexes the stored list directly, so the list must not have shrunk since the last notify
        // call.
        final CY_YBZXHKCListEntity.ListObjectBean entity = (CY_YBZXHKCListEntity.ListObjectBean) list.get(position);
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
        // Uses the same formula as the click handler below; both must change together so the shown
        // stock matches the reported one. For example, innum 50, outnum 20 and destroynum 2 with
        // the rest 0 give 28, shown as "库存量：28.0".
        float number = entity.getInnum()-entity.getOutnum()-entity.getOffnum()-entity.getHandelnum()-entity.getDestroynum()-entity.getRecallnum();
        hd.food_sc_home_kc_list_tv_num.setText("库存量：" + number );
        hd.food_sc_home_kc_list_tv_summary.setText("保质期："+entity.getSavedate()+"（天"+"）");
        hd.food_sc_home_kc_list_tv_id.setText("条形码："+entity.getBarcode());
        hd.food_sc_home_kc_list_tv_time.setText("批次："+entity.getLotnumber());

        // The tag is the position as a string, such as "3", which onClick parses back to an int.
        // It is reset on each bind because holders are reused.
        hd.food_sc_home_kc_list_layout.setTag(position + "");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);

    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the position recorded at the row's last bind rather than asking the holder, so
            // it depends on initNormal having set the tag.
            int position = Integer.parseInt(v.getTag().toString());
            CY_YBZXHKCListEntity.ListObjectBean entity = (CY_YBZXHKCListEntity.ListObjectBean) list.get(position);

            // Stock is recomputed from the entity rather than read from the TextView, so the
            // callback receives a float and not the label text.
            float number = entity.getInnum()-entity.getOutnum()-entity.getOffnum()-entity.getHandelnum()-entity.getDestroynum()-entity.getRecallnum();

            recyclerItemClickImp.RecyclerItemOnClick(position,number);

        }
    };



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



}
