/*
 * Lists purchase-confirmation rows and opens PurchaseAuditActivity for the tapped bill. Each row
 * shows an enterprise name, a supplier registration number, a bill number and the first ten
 * characters of its registration date. The list comes only from the constructor and is read
 * directly on each bind and in getItemCount. The owner must therefore notify the adapter after
 * changing that list.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.Activity.PurchaseAuditActivity;
import cn.mellavan.bright_kitchen.bean.PurchaseConfirmationBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class PurchaseConfirmationAdapter extends RecyclerView.Adapter<PurchaseConfirmationAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held as given, not copied. getItemCount calls size on it, so it must not be null.
     */
    private List<PurchaseConfirmationBean.DataBean.RowsBean> mList;

    public PurchaseConfirmationAdapter(Context mContext, List<PurchaseConfirmationBean.DataBean.RowsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_wastedisposal, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.wastedisposal_tv1.setText(mList.get(position).getEntname());
        // The registration number and bill number are shown after fixed text labels.
        holder.wastedisposal_tv2.setText("供货商注册号: "+mList.get(position).getSupplyregno());
        holder.wastedisposal_tv3.setText("账单号: "+mList.get(position).getBillno());
        // substring(0, 10) needs a non-null date of at least ten characters. For example, a
        // 19-character timestamp is cut to its first 10.
        String regdate = mList.get(position).getRegdate();
        String substring = regdate.substring(0, 10);
        holder.wastedisposal_tv4.setText(substring);
        // The handler looks up the row by the position captured at bind time and passes that row's
        // bill number under the "billno" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PurchaseAuditActivity.class);
                intent.putExtra("billno",mList.get(position).getBillno());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView wastedisposal_tv1;
        private TextView wastedisposal_tv2;
        private TextView wastedisposal_tv3;
        private TextView wastedisposal_tv4;

        public ViewHolder(View itemView) {
            super(itemView);
            wastedisposal_tv1 = itemView.findViewById(R.id.wastedisposal_tv1);
            wastedisposal_tv2 = itemView.findViewById(R.id.wastedisposal_tv2);
            wastedisposal_tv3 = itemView.findViewById(R.id.wastedisposal_tv3);
            wastedisposal_tv4 = itemView.findViewById(R.id.wastedisposal_tv4);
        }
    }
}
