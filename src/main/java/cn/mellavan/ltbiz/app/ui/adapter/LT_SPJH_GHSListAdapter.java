/*
 * Lists LT_SCSListEntity.ListObjectBean records in a RecyclerView, one food_lt_scs_list_item row
 * each, and hands taps back to the caller through RecyclerItemClickImp. onBindViewHolder passes
 * each record to initNormal. initNormal fills the title and registration number, shows or hides
 * the middle section according to isFromCy, and tags the row layout with its position.
 * itemClickListener parses that tag and calls RecyclerItemOnClick with the index, so the caller
 * looks up the record in the same list it passed in. The flag is fixed at construction and applies
 * to every row.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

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
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SPJH_GHSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;
    private int foot = 99;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<LT_SCSListEntity.ListObjectBean> list;
    private RecyclerItemClickImp recyclerItemClickImp;
    /**
     * When true, rows hide item_middle and skip filling the summary and time. It is false by
     * default, and the four-argument constructor leaves it that way.
     */
    private boolean isFromCy = false;

    public LT_SPJH_GHSListAdapter(Activity activity, Context context, List<LT_SCSListEntity.ListObjectBean> list, RecyclerItemClickImp mRecyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = mRecyclerItemClickImp;
    }
    /**
     * Same as the four-argument constructor, but also sets isFromCy.
     */
    public LT_SPJH_GHSListAdapter(Activity activity, Context context, List<LT_SCSListEntity.ListObjectBean> list, RecyclerItemClickImp mRecyclerItemClickImp,boolean isFromCy) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = mRecyclerItemClickImp;
        this.isFromCy = isFromCy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));

    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    /**
     * The RequiresApi annotation matches the one on initNormal and marks binding as needing
     * Android N (API 24) or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LT_SCSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(LT_SCSListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getEntname());
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        // Visibility is set in both branches so a row never depends on the layout's default for
        // item_middle.
        if (isFromCy) {
            hd.item_middle.setVisibility(View.GONE);
        } else {
            hd.item_middle.setVisibility(View.VISIBLE);
            // Joins the two fields with " | ", so the values "A" and "123" show as "A | 123".
            hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + " | " + entity.getPhone());
            hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));
        }
        // The completion text view is hidden on every row in this adapter.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
            item_middle = (LinearLayout) view.findViewById(R.id.item_middle);
        }


        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;
        LinearLayout item_middle;
    }

    /**
     * Declared after the holder class, but as a field initializer it is assigned before the
     * constructor body runs, so it exists before any row is bound. The index is the position
     * stored by initNormal, and what a tap does is left entirely to recyclerItemClickImp.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            recyclerItemClickImp.RecyclerItemOnClick(index);
        }
    };
}
