/*
 * Shows LT_SCSListEntity.ListObjectBean records as selectable rows and reports the tapped row to
 * the RecyclerItemClickImp given to the constructor. It starts no screen and deletes nothing
 * itself. Rows reuse food_lt_scs_list_item and show getEntname, getFzr and getPhone joined by a
 * bar, getRegno and getCreatetime. The list is kept by reference, and each row's position is
 * carried as a string tag on the row layout, which the click listener parses back.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SPXH_FXSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private int normal = 1;//正常状态
    private int foot = 99;//加载状态
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;
    private RecyclerItemClickImp recyclerItemClickImp;

    private List<LT_SCSListEntity.ListObjectBean> list;

    /**
     * click is stored without a null check and is called on every row click, so it must be
     * non-null.
     */
    public LT_SPXH_FXSListAdapter(Activity act, Context ctx, List<LT_SCSListEntity.ListObjectBean> items, RecyclerItemClickImp click) {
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
        // Joins the two fields with "|", so fzr "A" and phone "123" give "A|123". A null field
        // appears as "null" through string concatenation.
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "|" + entity.getPhone());
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());

        // getIscomplete is dereferenced for every row, so it must be non-null even though the
        // label ends up hidden.
        if (entity.getIscomplete().equals("Y")) {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }

        // The completeness label is set to GONE for every row, regardless of the text chosen
        // above.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        // Only a click listener is attached, so rows here have no long-click action. The tag holds
        // the bind-time position as text.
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
            // Only the index is passed on, so the receiver must resolve it against the same list
            // this adapter shows.
            recyclerItemClickImp.RecyclerItemOnClick(position);
        }
    };
}
