/*
 * Lists records in a RecyclerView. A tap opens SC_YLSYRecordActivity for the row's id, and a long
 * press gives the id to DeleteDataTools with the SC_YLSY_Del URL. initNormal fills each row with
 * name, bill number, barcode, lot and quantity text, and tags the row layout with its position for
 * both listeners to parse. When DeleteDataTools invokes the delete callback, the entry at the
 * reported index is removed from the caller's list and the whole list is redrawn.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.scbiz.app.common.entity.SC_YLSYListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.tz.SC_YLSYRecordActivity;

import java.util.List;

public class SC_YLSYListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type returned, so every row is bound by initNormal.
     */
    private int normal = 1;
    private int foot = 99;
    private List<SC_YLSYListEntity.RowsBean> list;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;

    /**
     * Holds the caller's list reference, so deletions made here change that caller's list.
     */
    public SC_YLSYListAdapter(Activity activity, Context context, List<SC_YLSYListEntity.RowsBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored because every row inflates the same item layout without attaching
        // it.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the live list, so position must still be inside it at bind time.
        SC_YLSYListEntity.RowsBean entity = list.get(position);
            initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position from the last bind, e.g. "1" selects the second entry.
            int index = Integer.parseInt(v.getTag().toString());
            Intent i = new Intent(activity, SC_YLSYRecordActivity.class);
            // Only isAdd and the id as a String are sent, with no type extra, unlike the SC_YLJH
            // update screen.
            i.putExtra("isAdd",false);
            i.putExtra("id",""+list.get(index).getId());
            activity.startActivity(i);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The position parsed from the tag goes to doDelete together with the record id and
            // the delete URL.
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools=new DeleteDataTools(activity);
            deleteDataTools.doDelete(""+list.get(index).getId(), SystemConfig.URL.SC_YLSY_Del, index, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    // Removes the entry at the callback's index, then notifyDataSetChanged rebinds
                    // every row so later rows get their new position tags.
                    list.remove(index);
                    notifyDataSetChanged();
                }
            });
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };

    private void initNormal(SC_YLSYListEntity.RowsBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        // The summary line shows the bill number, and the quantity goes into the view that other
        // adapters use for the complete flag.
        hd.food_sc_scs_list_tv_summary.setText("账单号："+entity.getBillno());
        hd.food_sc_scs_list_tv_id.setText("条码："+entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText("批次："+entity.getLotnumber());
        hd.food_sc_scs_list_tv_iscomplete.setText("数量："+entity.getQuan());
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title, food_sc_scs_list_tv_iscomplete, food_sc_scs_list_tv_summary, food_sc_scs_list_tv_id, food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;

        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }

}
