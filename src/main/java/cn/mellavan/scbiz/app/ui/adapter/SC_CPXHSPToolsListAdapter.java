/*
 * Shows stock items in a RecyclerView with name, remaining stock, shelf life in days, barcode and
 * batch. Remaining stock is the inbound count minus the outbound, off, handled, destroyed and
 * recalled counts. It is worked out once at bind time for display and again at tap time for the
 * callback. A tap does not open any screen. It hands the row's position and remaining stock to the
 * RecyclerItemClickImp2 passed in by the caller, which decides what to do with them.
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

import cn.mellavan.common.util.RecyclerItemClickImp2;
import cn.mellavan.scbiz.app.common.entity.SC_CPXHSPListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SC_CPXHSPToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<SC_CPXHSPListEntity.ListObjectBean> list;
    private int normal = 1;
    private int foot = 99;
    /**
     * Receives every tap; it is called without a null check, so the constructor must be given a
     * non-null callback.
     */
    private RecyclerItemClickImp2 recyclerItemClickImp;
    public SC_CPXHSPToolsListAdapter(Activity activity, Context context, List<SC_CPXHSPListEntity.ListObjectBean> list,RecyclerItemClickImp2 recyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp=recyclerItemClickImp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout holds one title, four text lines and a clickable LinearLayout, all of which
        // UrlViewHolder looks up.
        return new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SC_CPXHSPListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(SC_CPXHSPListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        UrlViewHolder hd = (UrlViewHolder) holder;
        //食品
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        // For example, innum 100, outnum 30, offnum 5, handelnum 0, destroynum 2 and recallnum 3
        // give 60, displayed as "库存：60.0" because a float is concatenated. The result is not
        // clamped, so larger outflows give a negative figure.
        float  num =entity.getInnum()-entity.getOutnum()-entity.getOffnum()-entity.getHandelnum()-entity.getDestroynum()-entity.getRecallnum();
        hd.food_sc_home_kc_list_tv_num.setText("库存："+num);
        hd.food_sc_home_kc_list_tv_summary.setText("保质期："+entity.getSavedate()+"（天）");
        hd.food_sc_home_kc_list_tv_id.setText("条形码："+entity.getBarcode());
        hd.food_sc_home_kc_list_tv_time.setText("批次："+entity.getLotnumber());
        // The position tag is refreshed on every bind so a recycled row reports its current
        // position when tapped.
        hd.food_sc_home_kc_list_layout.setTag("" + position);
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);

    }


    /**
     * RecyclerView条目点击
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = Integer.parseInt(v.getTag().toString());



            SC_CPXHSPListEntity.ListObjectBean entity = list.get(pos);
            // Recomputed from the entity at tap time rather than read from the displayed text, so
            // the callback gets a float straight from the current list contents.
            float  num =entity.getInnum()-entity.getOutnum()-entity.getOffnum()-entity.getHandelnum()-entity.getDestroynum()-entity.getRecallnum();
            // The caller receives both the index into its own list and the remaining stock for
            // that row.
            recyclerItemClickImp.RecyclerItemOnClick(pos,num);



        }
    };

    public static class UrlViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_home_kc_list_tv_title;
        TextView food_sc_home_kc_list_tv_num;
        TextView food_sc_home_kc_list_tv_summary;
        TextView food_sc_home_kc_list_tv_id;
        TextView food_sc_home_kc_list_tv_time;
        LinearLayout food_sc_home_kc_list_layout;

        public UrlViewHolder(View view) {
            super(view);
            food_sc_home_kc_list_tv_title=view.findViewById(R.id.food_sc_home_kc_list_tv_title);
            food_sc_home_kc_list_tv_num=view.findViewById(R.id.food_sc_home_kc_list_tv_num);
            food_sc_home_kc_list_tv_summary=view.findViewById(R.id.food_sc_home_kc_list_tv_summary);
            food_sc_home_kc_list_tv_id=view.findViewById(R.id.food_sc_home_kc_list_tv_id);
            food_sc_home_kc_list_tv_time=view.findViewById(R.id.food_sc_home_kc_list_tv_time);
            food_sc_home_kc_list_layout=view.findViewById(R.id.food_sc_home_kc_list_layout);

        }


    }

}
