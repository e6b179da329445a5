/*
 * Lists SC_SCSListEntity.ListObjectBean records in a RecyclerView using the same row layout and
 * view ids as the GHS list. onBindViewHolder hands each record to initNormal, which writes name,
 * responsible person and phone, registration number, creation time and licence state, then tags
 * the row with its position. Tapping a row opens SC_SCSRecordUpdateActivity in edit mode for that
 * record's id. Long-pressing sends the id to the SC_GetDelEnterinfo delete endpoint through
 * DeleteDataTools, whose callback removes the item from the shared list and refreshes the view.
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
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.sh.SC_SCSRecordUpdateActivity;

import java.util.List;

public class SC_SCSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int normal = 1;
    private int foot = 99;
    private LayoutInflater mInflater;
    /**
     * Same list object the caller passed in; the delete callback removes from it directly.
     */
    private List<SC_SCSListEntity.ListObjectBean> list;
    private Context context;
    /**
     * Needed to start the edit screen and to build DeleteDataTools; context only feeds
     * LayoutInflater.
     */
    private Activity activity;

    public SC_SCSListAdapter(Activity activity, Context context, List<SC_SCSListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //加载视图
            // One layout for every view type, which keeps the NormalViewHolder cast in initNormal
            // valid.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
            // Every position reports the same type, so all rows share one holder pool.
            return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Valid only while list and the adapter's notifications stay in step, which the delete
        // callback keeps by notifying right after removing.
        SC_SCSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        // Tracks the current list size, so the count drops as soon as an item is removed and
        // notified.
        return list.size();
    }

    /**
     * Caches the six child views found once when the row is inflated.
     */
    static public class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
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

    /**
     * 给子View设置事件监听
     */
    private void initNormal(SC_SCSListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        // Unlike the GHS list, the title is the bare entity name with no type prefix, and the
        // summary always uses fzr.
        hd.food_sc_scs_list_tv_title.setText(entity.getEntname());
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "|" + entity.getPhone());
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        // Exactly "Y" shows the complete text; every other value, including lowercase "y", shows
        // the incomplete text.
        if(entity.getIscomplete().equals("Y")){
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        }else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }
        // Stored as text so the shared listeners can recover the row index; position 0 becomes "0"
        // and parses back to 0.
        hd.food_sc_scs_list_layout.setTag(position + "");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Turns the tag set in initNormal back into an index into list.
            int po = Integer.parseInt(v.getTag().toString());
            Intent i = new Intent(activity, SC_SCSRecordUpdateActivity.class);
            // isAdd=false and the id as a string are the two extras the update screen receives.
            i.putExtra("isAdd", false);
            i.putExtra("id",list.get(po).getId()+"");
            activity.startActivity(i);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int po = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The delete request uses the record id as a string and passes po through, and
            // RecyclerItemOnDel gets a position back as itempo.
            deleteDataTools.doDelete(list.get(po).getId() + "", SystemConfig.URL.SC_GetDelEnterinfo, po, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int itempo) {
                    // Removing by index and then calling notifyDataSetChanged rebinds every row,
                    // which refreshes each row's position tag.
                    list.remove(itempo);
                    notifyDataSetChanged();
                }
            });
            // Consuming the long press keeps the tap handler from also running.
            return true;
        }
    };

}
