/*
 * Lists quality inspection reports. Each row shows the product name, report number, barcode and a
 * trimmed creation time, reusing the bill-list row layout with its status badge hidden. Every
 * position has one view type, and initNormal tags each row with its position and attaches a shared
 * click listener and a shared long-click listener. A click reads the tag and opens
 * CY_ZJBGRecordUpdateActivity with isAdd false, the report id and the stored accounttype. A long
 * press asks DeleteDataTools.doDelete to delete the report by id; its callback then removes the
 * entry from the list and refreshes the whole adapter.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_ZJBGListEntity;
import cn.mellavan.cybiz.app.ui.zjbg.CY_ZJBGRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * 质检报告
 */
public class CY_ZJBGListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;// 普通布局
    private int foot = 99;// 尾部布局
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_ZJBGListEntity.ListObjectBean> list;
    /**
     * The default "1" is replaced by the constructor argument, even when that is null, and the
     * value is forwarded to the update screen on each click.
     */
    private String accounttype = "1";

    public CY_ZJBGListAdapter(Activity activity, Context context, List<CY_ZJBGListEntity.ListObjectBean> list, @Nullable String accounttype) {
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
        final CY_ZJBGListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, viewHolder);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(final CY_ZJBGListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder viewHolder) {
        NormalViewHolder hd = (NormalViewHolder) viewHolder;

        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        hd.food_sc_scs_list_tv_summary.setText("报告编号：" + entity.getLicno());
        hd.food_sc_scs_list_tv_id.setText("条形码：" + entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText(cn.mellavan.common.util.TimeTools.cutTime(entity.getCreatetime()));

        hd.food_sc_scs_list_layout.setTag(position + "");
        // The shared layout has a badge that this list never fills, so it is hidden with GONE and
        // takes no space. Because this is set on every bind, the badge stays hidden on recycled
        // rows.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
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
            Intent intent = new Intent(activity, CY_ZJBGRecordUpdateActivity.class);
            intent.putExtra("isAdd", false);
            intent.putExtra("id", list.get(position).getId() + "");
            intent.putExtra("accounttype", accounttype);

            activity.startActivity(intent);
        }
    };


    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            final int position = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // Unlike the bill list, deletion is keyed by the report id and uses doDelete rather
            // than doDeleteGet.
            deleteDataTools.doDelete(list.get(position).getId() + "", SystemConfig.URL.CY_ZJBG_DEL, position, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int position) {
                    // The callback's position is the one DeleteDataTools hands back and shadows
                    // the outer one. It came from the tag, so it matches the list only if nothing
                    // changed since the last bind.
                    list.remove(position);
                    // notifyDataSetChanged rebinds every row, so rows after the removed one get
                    // new tags; notifyItemRemoved alone would leave their tags one too high. For
                    // example, removing index 2 makes the old index-3 entry index 2, and its next
                    // bind tags it "2".
                    notifyDataSetChanged();
                }
            });
            // Returning true consumes the long press, so a click does not also open the update
            // screen.
            return true;
        }
    };
}
