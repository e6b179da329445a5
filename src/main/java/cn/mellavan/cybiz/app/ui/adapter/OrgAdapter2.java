/*
 * Renders OrgEntity rows as a name plus a tick and forwards taps to an OnItemClickListener. It
 * works like OrgAdapter except that levels are counted from 0. orgNameOne matches level 0,
 * orgNameTwo matches level 1 and orgNameThree matches level 2. The list comes from setData and is
 * then changed through addData or clear, and each call triggers a full redraw. The selection
 * setters change only the stored names, and the ticks update at the next bind.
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

public class OrgAdapter2 extends RecyclerView.Adapter<OrgAdapter2.VH> {
    /**
     * Stays null until setData is called. Only getItemCount tolerates the null value.
     */
    List<OrgEntity> data;
    Context ctx;
    private OnItemClickListener listener;
    private String orgNameOne = "";
    private String orgNameTwo = "";
    private String orgNameThree = "";

    public OrgAdapter2(Context context) {
        this.ctx = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(ctx).inflate(R.layout.org_filter_item, parent, false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Null entries are passed over, leaving the holder's previous text, tick and handler in
        // place.
        OrgEntity bean = data.get(position);
        if (bean != null) {
            String name = bean.getOrgname();
            holder.filterItemTv.setText(name);
            // Levels are 0-based here
            if ((!TextUtils.isEmpty(name) && bean.getLevel() == 0 && name.equals(orgNameOne)) ||
                    (name != null && bean.getLevel() == 1 && name.equals(orgNameTwo)) ||
                    (name != null && bean.getLevel() == 2 && name.equals(orgNameThree))
                    ) {
                // Only the level 0 comparison requires a non-empty name. For example, a level 2
                // row named Y shows the tick only when orgNameThree equals Y.
                holder.tickIv.setVisibility(View.VISIBLE);
            } else {
                holder.tickIv.setVisibility(View.GONE);
            }
            // The click handler reads the entity from the tag rather than a captured variable, so
            // it always sees the entity of the row's latest bind.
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
     * Keeps a reference to the given list, and addData and clear later mutate it directly.
     */
    public void setData(List<OrgEntity> data) {
        this.data = data;
        notifyDataSetChanged();

    }

    /**
     * Requires a list from setData. Clears it in place and redraws.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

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
