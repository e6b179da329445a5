/*
 * Shows a list of SizeBean entries as rows of food_lt_scs_list_item, each with a visible check
 * box, and tracks which entries the user has selected. Binding fills the row's text views from the
 * entity and restores the box from indexLists, the adapter's selection list. Tapping the row
 * toggles the box. The box's change listener then adds or removes the entity and hands the whole
 * selection list to the RecyclerItemListClickImp listener. The selection lives in the adapter
 * rather than in view holders, so it survives row recycling and scrolling.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemListClickImp;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CY_CYRYToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list stored as passed in; getItemCount and onBindViewHolder read it directly, so
     * changes made by the caller show only after a notify call.
     */
    private List<CY_CYRYListEntity.SizeBean> list;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private RecyclerItemListClickImp recyclerItemClickImp;
    private int normal = 1;
    private int foot = 99;
    /**
     * Selected entities, in the order they were checked; membership is tested with contains and
     * remove, so it relies on the entity's equals.
     */
    private List<CY_CYRYListEntity.SizeBean> indexLists = new ArrayList<>();
    public CY_CYRYToolsListAdapter(Activity theActivity, Context theContext, List<CY_CYRYListEntity.SizeBean> theList,RecyclerItemListClickImp theListener) {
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
        // Every view type gets the same layout and holder, which the cast in initNormal relies on.
        viewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return viewHolder;
    }

    /**
     * 设置item类型
     */
    @Override
    public int getItemViewType(int position) {
        // Always 1, so all rows share one pool of recycled holders.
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
        // The cast holds because onCreateViewHolder creates only NormalViewHolder instances.
        final NormalViewHolder hd = (NormalViewHolder)holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getName());
        hd.food_sc_scs_list_tv_summary.setText("性别:" + entity.getSex());
        hd.food_sc_scs_list_tv_id.setText("身份证号:" + entity.getIdcard());
        hd.food_sc_scs_list_tv_iscomplete.setText(entity.getWorkstatus());
        hd.cb_check.setVisibility(View.VISIBLE);
        hd.food_sc_scs_list_layout.setTag(position);
        // The click only flips the box. setChecked calls the check listener below synchronously,
        // and that listener updates indexLists and notifies the listener, so the logged size is
        // already the new one.
        hd.food_sc_scs_list_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hd.cb_check.isChecked()){
                    hd.cb_check.setChecked(false);
                }else {
                    hd.cb_check.setChecked(true);
                }
                LogUtil.e("TAG","ddd"+indexLists.size());
            }
        });
        // The check state is set from indexLists when the row is bound, before the listener is attached.
        hd.cb_check.setOnCheckedChangeListener(null);
        hd.cb_check.setChecked(indexLists.contains(entity));
        hd.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked row is added and an unchecked one removed. The box is set from
                // indexLists on bind, so an entity is in the list at most once.
                if (isChecked){
                    indexLists.add(entity);
                }else {
                    indexLists.remove(entity);
                }
                // The listener gets indexLists itself, not a copy; for example, checking rows A
                // and B sends [A, B], then unchecking A sends [B].
                recyclerItemClickImp.RecyclerItemOnClick(indexLists);
            }
        });

    }

}
