/*
 * Lists waste-disposal records showing waste type, quantity, handler name and the first ten
 * characters of the deal date. Taps and long presses are not handled here. Instead they are passed
 * as the row position to an optional WasteDisposalClickListener. The list comes from the
 * constructor and is read directly on each bind and in getItemCount. The listener field is read at
 * click time, so setting it after binding still takes effect.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.bean.WasteDisposalBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class WasteDisposalAdapter extends RecyclerView.Adapter<WasteDisposalAdapter.ViewHolder> {
    private Context context;
    private List<WasteDisposalBean.ListObjectBean> mList;
    /**
     * Optional. When null, both taps and long presses on a row are ignored.
     */
    private WasteDisposalClickListener wasteDisposalClickListener;

    public WasteDisposalAdapter(Context context, List<WasteDisposalBean.ListObjectBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_wastedisposal, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.wastedisposal_tv1.setText(mList.get(position).getWtype());
        // Quantity and handler name are appended after fixed labels through string concatenation.
        holder.wastedisposal_tv2.setText("数量: " + mList.get(position).getQuan());
        holder.wastedisposal_tv3.setText("处理人: " + mList.get(position).getRecname());
        // The deal date must be non-null with at least ten characters for substring(0, 10). For
        // example, a 19-character timestamp keeps its first 10.
        String dealdate = mList.get(position).getDealdate();
        String substring = dealdate.substring(0, 10);
        holder.wastedisposal_tv4.setText(substring);
        // Only the position captured at bind time is reported, not the entity. The listener must
        // look the row up in the same list it gave the constructor.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wasteDisposalClickListener != null) {
                    wasteDisposalClickListener.WasteDisposalClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (wasteDisposalClickListener != null) {
                    wasteDisposalClickListener.WasteDisposaLonglClick(position);
                }
                // The long press is consumed when a listener handles it, so the normal click does
                // not also fire after it.
                return wasteDisposalClickListener != null;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout wastedisposal_ll;
        private TextView wastedisposal_tv1;
        private TextView wastedisposal_tv2;
        private TextView wastedisposal_tv3;
        private TextView wastedisposal_tv4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up here but not read by any method in this class.
            wastedisposal_ll = (LinearLayout) itemView.findViewById(R.id.wastedisposal_ll);
            wastedisposal_tv1 = itemView.findViewById(R.id.wastedisposal_tv1);
            wastedisposal_tv2 = itemView.findViewById(R.id.wastedisposal_tv2);
            wastedisposal_tv3 = itemView.findViewById(R.id.wastedisposal_tv3);
            wastedisposal_tv4 = itemView.findViewById(R.id.wastedisposal_tv4);
        }
    }

    //废弃物处置条目点击监听
    public interface WasteDisposalClickListener{
        /**
         * Receives the adapter position the row had when it was last bound.
         */
        void WasteDisposalClick(int positon);
        /**
         * Receives the same bound position on a long press, which is consumed whenever a listener
         * is set.
         */
        void WasteDisposaLonglClick(int positon);
    }

    /**
     * May be set or replaced at any time. Bound rows read this field when pressed, so no rebind is
     * needed.
     */
    public void setWasteDisposalClickListener(WasteDisposalClickListener wasteDisposalClickListener) {
        this.wasteDisposalClickListener = wasteDisposalClickListener;
    }
}
