/*
 * A RecyclerView adapter that shows one row per SC_SCSListEntity.ListObjectBean from a
 * caller-supplied list, using the food_lt_scs_list_item layout. Each bind fills the row's text
 * views, hides the completeness label, stores the row position as a string tag on the row layout
 * and attaches one shared click listener. On a tap, that listener turns the tag back into an
 * index. It copies that entry's entname and id into a TextView of the host activity, hides a
 * FrameLayout of the activity, and then passes the index to the RecyclerItemClickImp callback.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_SP_SCSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType for every position; onCreateViewHolder ignores the view type and
     * always inflates the same row.
     */
    private int normal = 1;
    private int foot = 99;

    private List<SC_SCSListEntity.ListObjectBean> list;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;

    private RecyclerItemClickImp recyclerItemClickImp;

    /**
     * The list is kept by reference, so getItemCount and clicks see whatever the caller later puts
     * in it.
     */
    public CY_SP_SCSListAdapter(Activity act, Context context, List<SC_SCSListEntity.ListObjectBean> list, RecyclerItemClickImp itemClickImp) {
        this.context = context;
        this.activity = act;
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = itemClickImp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // RecyclerView only binds positions below getItemCount, so list.get stays in range while
        // the list is unchanged between count and bind.
        SC_SCSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * One listener instance serves every row; it takes the index from the clicked view's tag, so a
     * recycled row uses the position it was last bound to.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is written by initNormal as position + "", e.g. row 3 carries "3", which
            // parses back to 3.
            int index = Integer.parseInt(v.getTag().toString());
            // These views are looked up in the host activity, not in the row, so the activity's
            // layout must contain both ids or the calls below fail on null.
            FrameLayout food_sc_sp_record_layout_list = (FrameLayout) activity.findViewById(R.id.food_sc_sp_record_layout_list);
            TextView food_sc_scs_record_edt_9 = activity.findViewById(R.id.food_sc_scs_record_edt_9);
            food_sc_scs_record_edt_9.setText(list.get(index).getEntname());
            // The tag keeps the selected entry's id beside the displayed name, for code that later
            // reads this field.
            food_sc_scs_record_edt_9.setTag(list.get(index).getId());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
            // The callback runs only after the activity's views are updated and the list is
            // hidden.
            recyclerItemClickImp.RecyclerItemOnClick(index);
        }
    };

    private void initNormal(SC_SCSListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;

        hd.food_sc_scs_list_tv_title.setText(entity.getEntname());
        // Joins contact and phone with a bar, e.g. "A" and "555" give "A|555"; a null part appears
        // as "null" through string concatenation.
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "|" + entity.getPhone());
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        // Only the exact value "Y" gives the complete label; anything else gives the incomplete
        // one. getIscomplete must not return null here.
        if (entity.getIscomplete().equals("Y")) {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }
        // The label is given its text but then hidden, so completeness never shows in the row.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        hd.food_sc_scs_list_layout.setTag(position + "");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
    }


    /**
     * Caches the row's views once per holder, so each bind does no lookups.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary, food_sc_scs_list_tv_id, food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;

        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }


}
