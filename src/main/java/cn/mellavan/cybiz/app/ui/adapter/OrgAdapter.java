/*
 * Displays OrgEntity rows as an org name with a tick icon and reports taps to an
 * OnItemClickListener. setData supplies the list, addData appends to it and clear empties it, and
 * each of them redraws every row. The three setOrgName setters store the selected name for levels
 * 1, 2 and 3. A row shows the tick when its name equals the stored name for its own level, so the
 * setters take visible effect only at the next bind.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.cybiz.app.common.entity.OrgEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class OrgAdapter extends RecyclerView.Adapter<OrgAdapter.VH> {
    /**
     * Null until setData is called. getItemCount treats null as an empty list, but clear and
     * addData need a list to be set first.
     */
    List<OrgEntity> data;
    Context ctx;
    private OnItemClickListener listener;
    private String orgNameOne = "";
    private String orgNameTwo = "";
    private String orgNameThree = "";

    public OrgAdapter(Context context) {
        this.ctx = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(ctx).inflate(R.layout.org_filter_item, parent, false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A null entry is skipped entirely, so its text, tick and click handler are not updated on
        // this bind.
        OrgEntity bean = data.get(position);
        if (bean != null) {
            String name = bean.getOrgname();
            holder.filterItemTv.setText(name);
            // Levels are 1-based here
            if ((!TextUtils.isEmpty(name) && bean.getLevel() == 1 && name.equals(orgNameOne)) ||
                    (name != null && bean.getLevel() == 2 && name.equals(orgNameTwo)) ||
                    (name != null && bean.getLevel() == 3 && name.equals(orgNameThree))
                    ) {
                // Level 1 needs a non-empty name, while levels 2 and 3 need only a non-null one.
                // For example, a level 2 row named X is ticked only after setOrgNameTwo(X), even
                // if X also equals orgNameOne.
                holder.tickIv.setVisibility(View.VISIBLE);
            } else {
                holder.tickIv.setVisibility(View.GONE);
            }
            // The bean is kept as the view's tag and read back on click, so a recycled view
            // reports the entity from its latest bind.
            holder.itemView.setTag(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick((OrgEntity) v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    /**
     * Stores the caller's list itself, not a copy, so later addData and clear change that same
     * list object.
     */
    public void setData(List<OrgEntity> data) {
        this.data = data;
        notifyDataSetChanged();

    }

    /**
     * Empties the current list in place. setData must have been called first.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given by setData and then redraws every row rather than only the new
     * ones.
     */
    public void addData(List<OrgEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    class VH extends RecyclerView.ViewHolder {

        public TextView filterItemTv;
        public ImageView tickIv;

        public VH(View itemView) {
            super(itemView);
            filterItemTv = (TextView) itemView.findViewById(R.id.item_tv);
            tickIv = (ImageView) itemView.findViewById(R.id.item_choosed_iv);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOrgNameOne(String orgNameOne) {
        this.orgNameOne = orgNameOne;
    }

    public void setOrgNameTwo(String orgNameTwo) {
        this.orgNameTwo = orgNameTwo;
    }

    public void setOrgNameThree(String orgNameThree) {
        this.orgNameThree = orgNameThree;
    }

    public interface OnItemClickListener {
        void onItemClick(OrgEntity bean);
    }
}
