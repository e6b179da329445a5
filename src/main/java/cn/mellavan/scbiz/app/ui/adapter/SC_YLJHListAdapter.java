/*
 * Lists records in a RecyclerView. A tap opens SC_YLJHRecordUpdateActivity for the row's id, and a
 * long press gives the id to DeleteDataTools with the SC_YLJH_Del URL. initNormal fills each row
 * with name, supplier, barcode, lot and quantity text, and tags the row layout with its position,
 * which both listeners parse to find the entry. When DeleteDataTools invokes the delete callback,
 * the entry at the reported index is removed from the shared list and every row is redrawn.
 * clearAllData replaces the list contents in place but leaves the redraw to the caller.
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
import cn.mellavan.scbiz.app.common.entity.SC_YLJHListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.tz.SC_YLJHRecordUpdateActivity;

import java.util.List;

public class SC_YLJHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int normal = 1;
    private int foot = 99;


    private List<SC_YLJHListEntity.ListObjectBean> list;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;

    /**
     * Keeps the caller's list object itself, so clearAllData and deletions change that same list.
     */
    public SC_YLJHListAdapter(Activity activity, Context context, List<SC_YLJHListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored because only one row type exists. The row reuses the same item
        // layout as the other adapters.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }
    /**
     * Refills the same list object instead of swapping the reference. It does not notify the
     * adapter, so the caller must call notifyDataSetChanged afterwards. Passing the held list as
     * data would empty it before addAll runs.
     */
    public void clearAllData(List<SC_YLJHListEntity.ListObjectBean> data) {
        list.clear();
        list.addAll(data);
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SC_YLJHListEntity.ListObjectBean entity = list.get(position);
            initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the bound position as a string, e.g. "0" for the first row.
            int index = Integer.parseInt(v.getTag().toString());
            Intent i = new Intent(activity, SC_YLJHRecordUpdateActivity.class);
            // Three extras go to the update screen: isAdd false, the id as a String built from
            // getId(), and type "2".
            i.putExtra("isAdd",false);
            i.putExtra("id",""+list.get(index).getId());
            i.putExtra("type","2");
            activity.startActivity(i);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The position and the record id are both passed to doDelete together with the delete
            // URL.
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            deleteDataTools.doDelete("" + list.get(index).getId(), SystemConfig.URL.SC_YLJH_Del, index, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    // Removes the entry at the callback's index, then redraws all rows so their
                    // position tags are rebound to the shifted indices.
                    list.remove(index);
                    notifyDataSetChanged();
                }
            });
            // Returning true consumes the long press, so releasing the finger does not also
            // trigger the click listener.
            return true;
        }
    };

    private void initNormal(final SC_YLJHListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        // Each label is a fixed prefix plus the field value, and a null field renders as the text
        // "null" after its prefix.
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        hd.food_sc_scs_list_tv_summary.setText("供应商："+entity.getSupplyenter());
        hd.food_sc_scs_list_tv_id.setText("条形码："+entity.getBarcode());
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
