/*
 * Shows LT_SCSListEntity.ListObjectBean records as pick-list rows that work with the hosting
 * activity's layout. Tapping a row writes that record's entname into the activity view
 * food_sc_scs_record_edt_9 and stores the record id as that view's tag. It then hides the
 * container food_sc_sp_record_layout_list and reports the position to the RecyclerItemClickImp.
 * Binding matches LT_SPXH_FXSListAdapter except that the time is cut to its first 10 characters.
 * Row positions travel as string tags on each row layout.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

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
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SP_SCSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private int normal = 1;//正常状态
    private int foot = 99;//加载状态
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;
    private RecyclerItemClickImp recyclerItemClickImp;

    private List<LT_SCSListEntity.ListObjectBean> list;

    /**
     * act must be the activity whose layout holds the two views looked up on click; ctx only feeds
     * the LayoutInflater.
     */
    public LT_SP_SCSListAdapter(Activity act, Context ctx, List<LT_SCSListEntity.ListObjectBean> items, RecyclerItemClickImp click) {
        this.context = ctx;
        this.activity= act;
        mInflater =  LayoutInflater.from(context);

        list=items;
        recyclerItemClickImp = click;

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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LT_SCSListEntity.ListObjectBean entity = list.get(position);
            initNormal(entity, position, holder);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 初始化RecyclerView正常项的方法
     */
    private void initNormal(LT_SCSListEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;

        hd.food_sc_scs_list_tv_title.setText(entity.getEntname());
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "|" + entity.getPhone());
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        // Values longer than 10 characters keep only characters 0 to 9, so a 19-character value
        // shows its first 10, while values of 10 or fewer characters are shown whole.
        // getCreatetime must be non-null.
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime().length()>10?entity.getCreatetime().substring(0,10):entity.getCreatetime());

        if (entity.getIscomplete().equals("Y")) {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }

        // The label is hidden for every row even though its text was set above.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        hd.food_sc_scs_list_layout.setTag(position+"");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;

        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            // Both views are looked up in the activity on each click. If its current layout lacks
            // either id, findViewById returns null and the calls below throw.
            FrameLayout food_sc_sp_record_layout_list = (FrameLayout) activity.findViewById(R.id.food_sc_sp_record_layout_list);
            TextView food_sc_scs_record_edt_9 = (TextView) activity.findViewById(R.id.food_sc_scs_record_edt_9);
            food_sc_scs_record_edt_9.setText(list.get(position).getEntname());
            // The record id is kept as the view's tag, separate from the visible name.
            food_sc_scs_record_edt_9.setTag(list.get(position).getId());
            // The list container is hidden before the callback runs, so the callback sees the
            // selection already written into the text view.
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
            recyclerItemClickImp.RecyclerItemOnClick(position);
        }
    };

}
