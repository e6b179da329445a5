/*
 * Shows return records, one row per SalesBean.ListObjectBean. Each row holds the product name, a
 * status label taken from the state code, barcode, refund quantity, enterprise name and confirm
 * date. Tapping a row starts SalesDetailsActivity with that row's fields as extras. The extras
 * also carry a "type" flag that depends on whether the record has a confirm time. The list is
 * given in the constructor and read directly, so changes to it need a notify call from the owner.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.Activity.SalesDetailsActivity;
import cn.mellavan.bright_kitchen.bean.SalesBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.ViewHolder> {
    private Context context;
    /**
     * Used without copying and read on every bind. getItemCount requires it to be non-null.
     */
    private List<SalesBean.ListObjectBean> mList;

    public SalesAdapter(Context context, List<SalesBean.ListObjectBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_sales, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.sales_tv1.setText(mList.get(position).getMdsename());
        // State codes "1", "2" and "3" map to pending, returned and refused labels. Any other code
        // leaves sales_tv2 with whatever text it already held. The state must be non-null because
        // equals is called on it.
        String state = mList.get(position).getState();
        if (state.equals("1")) {
            holder.sales_tv2.setText("待处理");
        } else if (state.equals("2")) {
            holder.sales_tv2.setText("已退货");
        } else if (state.equals("3")) {
            holder.sales_tv2.setText("拒绝退货");
        }
        holder.sales_tv3.setText("条形码: "+mList.get(position).getBarcode());
        // The refund quantity is appended through string concatenation, so any numeric type is
        // shown in its default text form.
        holder.sales_tv4.setText("退货数量 "+mList.get(position).getRefundquan());
        holder.sales_tv5.setText("退货企业名称: "+mList.get(position).getEntname());
        // Declared final so the click handler can reuse it when choosing the "type" extra.
        final String confirmtime = mList.get(position).getConfirmtime();
        if (!TextUtils.isEmpty(confirmtime)) {
            // Takes the first 10 characters; a non-empty value shorter than 10 throws. When empty,
            // sales_tv6 is cleared.
            holder.sales_tv6.setText(confirmtime.substring(0,10));
        } else {
            holder.sales_tv6.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SalesDetailsActivity.class);
                // Every value goes as an extra. quan and refundquan are prefixed with an empty
                // string, so they are always sent as String whatever type their getters return.
                intent.putExtra("id",mList.get(position).getId());
                intent.putExtra("mdsename",mList.get(position).getMdsename());
                intent.putExtra("barcode",mList.get(position).getBarcode());
                intent.putExtra("lotnumber",mList.get(position).getLotnumber());
                intent.putExtra("quan",""+mList.get(position).getQuan());
                intent.putExtra("refundquan",""+mList.get(position).getRefundquan());
                intent.putExtra("entname",mList.get(position).getEntname());
                intent.putExtra("regno",mList.get(position).getRegno());
                intent.putExtra("reason",mList.get(position).getReason());
                // The test matches the one that fills sales_tv6. "type" is "1" when a confirm time
                // exists and "2" when it is null or empty.
                if (!TextUtils.isEmpty(confirmtime)) {
                    intent.putExtra("type","1");
                }else {
                    intent.putExtra("type","2");
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list directly, so the list must not be null.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sales_tv1;
        private TextView sales_tv2;
        private TextView sales_tv3;
        private TextView sales_tv4;
        private TextView sales_tv5;
        private TextView sales_tv6;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sales_tv1 = itemView.findViewById(R.id.sales_tv1);
            sales_tv2 = itemView.findViewById(R.id.sales_tv2);
            sales_tv3 = itemView.findViewById(R.id.sales_tv3);
            sales_tv4 = itemView.findViewById(R.id.sales_tv4);
            sales_tv5 = itemView.findViewById(R.id.sales_tv5);
            sales_tv6 = itemView.findViewById(R.id.sales_tv6);
        }
    }
}
