/*
 * Shows SizeBean entries in the same row layout as the selectable list but with the check box
 * hidden, and turns a tap on a row into a call that passes the row's position to a
 * RecyclerItemClickImp listener. Binding fills the name, sex, ID number and work status, and
 * stores the position as a string tag on the row layout. The click handler reads that tag back, so
 * the index it reports is the position the row had when it was last bound.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CY_CYRYToolsUpdateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list stored as passed in; item count and binding read it directly.
     */
    private List<CY_CYRYListEntity.SizeBean> list;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private RecyclerItemClickImp recyclerItemClickImp;
    private int normal = 1;
    private int foot = 99;
    private List<Integer> indexLists = new ArrayList<>();
    public CY_CYRYToolsUpdateListAdapter(Activity theActivity, Context theContext, List<CY_CYRYListEntity.SizeBean> theList,RecyclerItemClickImp theListener) {
        context = theContext;
        activity = theActivity;
        mInflater = LayoutInflater.from(context);
        list = theList;
        recyclerItemClickImp = theListener;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {}
    };

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // One layout and holder type serve every row, matching the single view type returned
        // below.
        viewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return viewHolder;
    }

    /**
     * 设置item类型
     */
    @Override
    public int getItemViewType(int position) {
        return normal;
    }


    /**
     * 设置数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CY_CYRYListEntity.SizeBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    /**
     * 获取列表项目数量
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 创建普通ViewHolder
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;//标题
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;//摘要
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;
        LinearLayout ll_list_boom;
        CheckBox cb_check;
        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            cb_check = (CheckBox) view.findViewById(R.id.cb_check);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
            ll_list_boom = (LinearLayout) view.findViewById(R.id.ll_list_boom);


        }
    }


    private void initNormal(final CY_CYRYListEntity.SizeBean entity, final int position, RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder creates only NormalViewHolder.
        final NormalViewHolder hd = (NormalViewHolder)holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getName());
        // With %s, a null sex or ID number is printed as the text "null" after the label.
        hd.food_sc_scs_list_tv_summary.setText(String.format("性别:%s", entity.getSex()));
        hd.food_sc_scs_list_tv_id.setText(String.format("身份证号:%s", entity.getIdcard()));
        hd.food_sc_scs_list_tv_iscomplete.setText(entity.getWorkstatus());
        // GONE hides the box and frees its space, since this list reports taps only, not
        // selections.
        hd.cb_check.setVisibility(View.GONE);
        // The position goes in as a String, so the click handler must parse it back with
        // Integer.parseInt.
        hd.food_sc_scs_list_layout.setTag(""+position);
        hd.food_sc_scs_list_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the third row is tagged "2", so a tap calls RecyclerItemOnClick(2); the
                // listener must read that index against the same list this adapter shows.
                int index = Integer.parseInt(v.getTag().toString());
                recyclerItemClickImp.RecyclerItemOnClick(index);
            }
        });
    }

}
