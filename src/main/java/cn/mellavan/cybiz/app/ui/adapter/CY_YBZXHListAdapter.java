/*
 * Lists bills in a RecyclerView. Each row shows the supplier name, a valid/invalid badge, the
 * total price, the bill number and a trimmed creation time. Every position has one view type, so
 * rows come from one layout and are bound in initNormal, which tags the row layout with its
 * position and attaches a shared click listener and a shared long-click listener. A click reads
 * the tag back and opens one of two detail screens, picked by SystemConfig.EVN, passing the bill's
 * id and other fields as extras. A long press sends the bill number to DeleteDataTools.doDeleteGet
 * with the CY_YBZXH_DEL address; the callback given there has an empty body, so it leaves this
 * adapter's list unchanged.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHListEntity;
import cn.mellavan.cybiz.app.ui.xhgl.CY_YBZXHDetailActivity;
import cn.mellavan.cybiz.app.ui.xhgl.CY_YBZXHDetailNewActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_YBZXHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;// 普通布局
    private int foot = 99;// 尾部布局
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_YBZXHListEntity.RowsBean> list;
    private String accounttype = "1";

    /**
     * accounttype replaces the default "1" even when null is passed.
     */
    public CY_YBZXHListAdapter(Activity activity, Context context, List<CY_YBZXHListEntity.RowsBean> list, @Nullable String accounttype) {
        this.context = context;
        this.activity = activity;
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype = accounttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        mHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return mHolder;
    }


    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CY_YBZXHListEntity.RowsBean entity = list.get(position);
        initNormal(entity, position, viewHolder);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(final CY_YBZXHListEntity.RowsBean entity, int position, RecyclerView.ViewHolder viewHolder) {
        NormalViewHolder hd = (NormalViewHolder) viewHolder;
        String val = "";
        // Comparing from the literal side sends a null isvalid to the invalid branch instead of
        // throwing; only the exact string "1" counts as valid.
        if ("1".equals(entity.getIsvalid())) {
            val = "有效";
            // Both branches set the background and the text color, because a recycled row may
            // still carry the other state's styling.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        } else {
            val = "失效";
            // The invalid styling takes its resources from the com.gallerix.y_15_self_check module's
            // R, not this app's R.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }
        hd.food_sc_scs_list_tv_title.setText(entity.getSupplyenter());
        // An empty total price is shown as "总价:0.0元", with the literal 0.0 concatenated as text;
        // otherwise the price string is shown as received.
        if (StringUtils.isEmpty(entity.getTotalprice())) {
            hd.food_sc_scs_list_tv_summary.setText("总价:" + 0.0 + "元");
        } else {
            hd.food_sc_scs_list_tv_summary.setText("总价:" + entity.getTotalprice() + "元");
        }
        hd.food_sc_scs_list_tv_id.setText("账单号：" + entity.getBillno());
        hd.food_sc_scs_list_tv_time.setText(cn.mellavan.common.util.TimeTools.cutTime(entity.getCreatetime()));

        // The tag holds the position as a string for both listeners to parse; it is reset on each
        // bind because holders are recycled.
        hd.food_sc_scs_list_layout.setTag(position + "");
        hd.food_sc_scs_list_tv_iscomplete.setText(val);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }


    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;

        public NormalViewHolder(View itemView) {
            super(itemView);
            food_sc_scs_list_tv_title = (TextView) itemView.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) itemView.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) itemView.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) itemView.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) itemView.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) itemView.findViewById(R.id.food_sc_scs_list_layout);
        }
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            Intent intent=null;
            // EVN 0 opens CY_YBZXHDetailNewActivity with the id, address and phone. EVN 1, 6 or 8
            // opens CY_YBZXHDetailActivity with the id and the bill password under "idKey". The id
            // becomes a string by appending "".
            if (SystemConfig.EVN == 0){
                intent = new Intent(activity, CY_YBZXHDetailNewActivity.class);
                intent.putExtra("id", list.get(position).getId() + "");
                intent.putExtra("entaddr",list.get(position).getEntaddr());
                intent.putExtra("entphone",list.get(position).getEntphone());
            }else if (SystemConfig.EVN == 1 ||
                    SystemConfig.EVN == 6 ||
                    SystemConfig.EVN == 8){
                intent = new Intent(activity, CY_YBZXHDetailActivity.class);
                intent.putExtra("id", list.get(position).getId() + "");
                intent.putExtra("idKey",list.get(position).getBillpwd());
            }

            activity.startActivity(intent);

        }
    };


    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            final int position = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // Deletion is keyed by the bill number through doDeleteGet, and the position is passed
            // along for the callback.
            deleteDataTools.doDeleteGet(list.get(position).getBillno() + "", SystemConfig.URL.CY_YBZXH_DEL, position, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int position) {
                }
            });
            // Returning true consumes the long press, so the click listener does not also open a
            // detail screen.
            return true;
        }
    };
}
