/*
 * Lists SC_SPYLEntity.ListObjectBean records in a RecyclerView, reusing the producer row layout.
 * onBindViewHolder gives each record to initNormal, which writes product name, producer, barcode
 * and shelf life, styles the licence badge by completeness, and tags the row with its position. A
 * tap opens SC_SPYLRecordUpdateActivity in edit mode for the record's id. A long press sends the
 * id to the SC_GetDelMematerinfo endpoint through DeleteDataTools, whose callback removes the item
 * from the shared list and refreshes the rows.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import cn.mellavan.scbiz.app.common.entity.SC_SPYLEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.sp.SC_SPYLRecordUpdateActivity;

import java.util.List;

public class SC_SPYLListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int normal = 1;
    private int foot = 99;
    private LayoutInflater mInflater;
    /**
     * Shared with the caller; binding, both listeners and the delete callback all work on this one
     * list.
     */
    private List<SC_SPYLEntity.ListObjectBean> list;
    /**
     * Besides building the inflater, supplies the colors resolved through ContextCompat in
     * initNormal.
     */
    private Context context;
    /**
     * Starts the edit screen and owns the DeleteDataTools dialog flow.
     */
    private Activity activity;

    public SC_SPYLListAdapter(Activity activity, Context context, List<SC_SPYLEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //加载视图
            // This adapter reuses the producer row layout and its view ids for a different record
            // type.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
            // All rows share this single type and one holder pool.
            return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes position is still in range for list, which the remove-then-notify order in the
        // delete callback preserves.
        SC_SPYLEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        // Live size, so a removed item disappears after notification.
        return list.size();
    }

    /**
     * Caches the row views once per inflation so recycled rows bind without lookups.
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
    private void initNormal(SC_SPYLEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        // The summary slot shows proenter here, not a contact person and phone.
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        hd.food_sc_scs_list_tv_summary.setText(entity.getProenter());
        hd.food_sc_scs_list_tv_id.setText("条形码："+entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText("保质期："+entity.getSavedate());
        // Both branches set text, background and text color; a recycled row would otherwise keep
        // the previous record's badge style. Only exactly "Y" gets the complete style.
        if(entity.getIscomplete().equals("Y")){
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context,R.color.color_38afff));
        }else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context,R.color.color_ec292d));
        }
        // Text tag holding the index, e.g. "5" for the sixth row, read back by both listeners.
        hd.food_sc_scs_list_layout.setTag(position + "");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Recovers the index stored by initNormal.
            int po = Integer.parseInt(v.getTag().toString());
            Intent i = new Intent(activity, SC_SPYLRecordUpdateActivity.class);
            // Edit mode extras: isAdd=false and the id as a string.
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
            // Uses SC_GetDelMematerinfo rather than the endpoint the producer lists use; the entry
            // leaves list only when RecyclerItemOnDel is called.
            deleteDataTools.doDelete(list.get(po).getId() + "", SystemConfig.URL.SC_GetDelMematerinfo, po, new RecyclerItemDelImp() {
                    @Override
                    public void RecyclerItemOnDel(int itempo) {
                        // Remove by index, then notifyDataSetChanged so every row's position tag
                        // is rewritten.
                        list.remove(itempo);
                        notifyDataSetChanged();
                    }
                });
            // Returning true marks the long press handled, so no click follows it.
            return true;
        }
    };

}
