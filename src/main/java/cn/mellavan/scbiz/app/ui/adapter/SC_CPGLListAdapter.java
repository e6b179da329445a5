/*
 * Shows a list of SC_CPGLEntity records in a RecyclerView, with one row type built from
 * food_lt_scs_list_item. Each bind writes the name, origin, barcode, shelf life and spec, and
 * stores the row position as a string tag. Two shared listeners read that tag back to find the
 * record. A tap opens SC_CPGLRecordUpdateActivity for that id, and a long press asks
 * DeleteDataTools to delete it and removes the row in the callback. The list is the caller's own
 * object, kept by reference, so changes made on either side are seen by both.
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.scbiz.app.common.entity.SC_CPGLEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.sp.SC_CPGLRecordUpdateActivity;

import java.util.List;

public class SC_CPGLListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private int normal = 1;
    private int foot = 99;
    private List<SC_CPGLEntity.ListObjectBean> list;

    public SC_CPGLListAdapter(Activity activity, Context context, List<SC_CPGLEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        // The inflater comes from context, while activity is used for starting screens and for
        // DeleteDataTools.
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; every row uses the same layout and holder.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {

        // Every position reports the same type, value 1, matching the single holder built in
        // onCreateViewHolder.
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SC_CPGLEntity.ListObjectBean entity = list.get(position);

        initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(SC_CPGLEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());

        String s;
        // When StringUtils.isEmpty reports the origin as empty, the row shows "无" instead of a
        // blank value.
        if (StringUtils.isEmpty(entity.getProadd())) {
            s = "无";
        } else {
            s = entity.getProadd();
        }

        // The other fields are concatenated directly, so a null getter result shows as the text
        // "null" after its label.
        hd.food_sc_scs_list_tv_summary.setText("产地：" + s);
        hd.food_sc_scs_list_tv_id.setText("条码：" + entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText("保质期：" + entity.getSavedate());
        hd.food_sc_scs_list_tv_iscomplete.setText("规格：" + entity.getTypespf());

        // The tag is the bound position as a string, so row 3 gets "3". Tags are rewritten on
        // every bind, which keeps them matched to list indexes after a full rebind.
        hd.food_sc_scs_list_layout.setTag(position + "");
        // These two listener objects are shared by all rows and tell rows apart only by the tag.
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }


    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;

        LinearLayout food_sc_scs_list_layout;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;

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


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Turns the tag back into an index into list, so the record opened is the one at that
            // position at the last bind.
            int index = Integer.parseInt(v.getTag().toString());

            Intent intent = new Intent(activity, SC_CPGLRecordUpdateActivity.class);
            intent.putExtra("isAdd", false);
            // The id is sent as a string together with isAdd=false; an id of 42 becomes "42".
            intent.putExtra("id", list.get(index).getId() + "");

            activity.startActivity(intent);

        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            int index = Integer.parseInt(v.getTag().toString());

            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The id, the SC_CPGL_Del URL and the index go to DeleteDataTools. The local list
            // changes only inside RecyclerItemOnDel, so the row stays if that callback never runs.
            deleteDataTools.doDelete(list.get(index).getId() + "", SystemConfig.URL.SC_CPGL_Del, index, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    list.remove(index);
                    // A full rebind rewrites every tag. After removing index 1 of 3, the old
                    // index-2 row is bound again with tag "1".
                    SC_CPGLListAdapter.this.notifyDataSetChanged();
                }
            });

            // Returning true consumes the long press, so the tap listener does not also fire for
            // it.
            return true;
        }
    };
}
