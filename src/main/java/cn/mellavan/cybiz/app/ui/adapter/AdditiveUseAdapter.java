/*
 * Binds a list of additive-use records to rows that show the additive name, the user, the quantity
 * in grams and the date. Taps and long presses on a row go to an optional listener, which is given
 * the row's position. The adapter keeps the list reference it is given, so whoever changes that
 * list must notify the adapter afterwards.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.bean.AdditiveUseBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class AdditiveUseAdapter extends RecyclerView.Adapter<AdditiveUseAdapter.ViewHolder> {
    private Context context;
    private List<AdditiveUseBean.ListObjectBean> mList;
    private AdditiveUseClickListener additiveUseClickListener;

    public AdditiveUseAdapter(Context context, List<AdditiveUseBean.ListObjectBean>mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated with no parent, so it is not attached and no parent layout
        // parameters are applied during inflation.
        return new ViewHolder(View.inflate(context, R.layout.item_wastedisposal,null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.wastedisposal_tv1.setText(mList.get(position).getMdsename());
        holder.wastedisposal_tv2.setText("使用人: "+mList.get(position).getUseman());
        holder.wastedisposal_tv3.setText("使用量: "+mList.get(position).getQuan() + "g");
        // Keeps only the first 10 characters of regdate, the date part of a longer timestamp.
        // regdate must be non-null and at least 10 characters long, or substring throws.
        String  regdate  = mList.get(position).getRegdate().substring(0,10);
        holder.wastedisposal_tv4.setText(regdate);
        // Both listeners are set again on every bind and capture the position from that bind, so a
        // row reports the position it had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (additiveUseClickListener != null) {
                    additiveUseClickListener.AdditiveUseClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (additiveUseClickListener != null) {
                    additiveUseClickListener.AdditiveUseLonglClick(position);
                }
                // The long press is consumed when a listener handles it, so the normal click does
                // not also fire after it.
                return additiveUseClickListener != null;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout wastedisposal_ll;
        private TextView wastedisposal_tv1, wastedisposal_tv2, wastedisposal_tv3, wastedisposal_tv4;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            wastedisposal_ll = itemView.findViewById(R.id.wastedisposal_ll);
            wastedisposal_tv1 = itemView.findViewById(R.id.wastedisposal_tv1);
            wastedisposal_tv2 = itemView.findViewById(R.id.wastedisposal_tv2);
            wastedisposal_tv3 = itemView.findViewById(R.id.wastedisposal_tv3);
            wastedisposal_tv4 = itemView.findViewById(R.id.wastedisposal_tv4);
        }
    }

    /**
     * Until a listener is set, or after null is passed, taps are ignored and long presses return
     * false.
     */
    public void  setAdditiveUseClickListener( AdditiveUseClickListener additiveUseClickListener) {
        this.additiveUseClickListener = additiveUseClickListener;
    }

    /**
     * Callback for row taps and long presses; each method receives the adapter position that was
     * bound to the row.
     */
    public interface AdditiveUseClickListener {
        void AdditiveUseClick(int position);
        void AdditiveUseLonglClick(int position);
    }
}
