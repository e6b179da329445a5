/*
 * Lists quality-report records in a RecyclerView and carries an account type, given at
 * construction, into the editing screen. A tap opens SC_SPZJBGRecordUpdateActivity with isAdd
 * false, the row's id and that account type. A long press gives the id to DeleteDataTools with the
 * SC_ZJBG_Del URL, and when DeleteDataTools invokes the callback, the entry is removed and the
 * list is redrawn. initNormal shows name, number, barcode and creation time, hides the fourth text
 * view, and tags the row with its position for both listeners.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.scbiz.app.common.entity.SC_ZJBGListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.zjbg.SC_SPZJBGRecordUpdateActivity;

import java.util.List;

public class SC_ZJBGListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int normal = 1;
    private int foot = 99;
    /**
     * Starts as "1", but the constructor always overwrites it, so a null type argument replaces
     * this default.
     */
    private String accounttype="1";

    private List<SC_ZJBGListEntity.ListObjectBean> list;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;



    public SC_ZJBGListAdapter(Activity activity,Context context, List<SC_ZJBGListEntity.ListObjectBean> list,@Nullable String type) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype=type;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the shared item layout, so viewType plays no part.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must be inside the list, which is read live rather than copied.
        SC_ZJBGListEntity.ListObjectBean entity = list.get(position);
            initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position from the last bind, e.g. "3" selects list.get(3).
            int index = Integer.parseInt(v.getTag().toString());
            Intent i = new Intent(activity, SC_SPZJBGRecordUpdateActivity.class);
            i.putExtra("isAdd",false);
            i.putExtra("id",""+list.get(index).getId());
            // Forwards accounttype unchanged, so a null value reaches the screen as a null String
            // extra.
            i.putExtra("accounttype",accounttype);
            activity.startActivity(i);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // This index is both passed to doDelete and used to read the record id.
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools=new DeleteDataTools(activity);
            deleteDataTools.doDelete(""+list.get(index).getId(), SystemConfig.URL.SC_ZJBG_Del, index, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    // Removes the entry at the callback's index and rebinds all rows so their tags
                    // match the shifted positions.
                    list.remove(index);
                    notifyDataSetChanged();
                }
            });
            // Consuming the long press keeps the tap listener from firing when the finger lifts.
            return true;
        }
    };

    private void initNormal(SC_ZJBGListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        hd.food_sc_scs_list_tv_summary.setText("编号:" + entity.getLicno());
        // Barcode and creation time are shown as raw values, without the prefixes used in the
        // number line.
        hd.food_sc_scs_list_tv_id.setText(entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        hd.food_sc_scs_list_layout.setTag("" + position);
        // The fourth text view is hidden on every bind, so reused rows never show it.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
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
