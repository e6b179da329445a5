/*
 * Shows a list of SC_CPSCListEntity records in a RecyclerView with one row type. Each row shows
 * the name, shelf life, barcode, batch number and quantity, and carries its position as a string
 * tag. A tap opens SC_CPSCRecordUpdateActivity for the tagged record, and a long press deletes it
 * through DeleteDataTools, removing the row in the callback. clearAllData replaces the list
 * contents in place, so the caller's reference to the list stays valid.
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
import cn.mellavan.scbiz.app.common.entity.SC_CPSCListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.tz.SC_CPSCRecordUpdateActivity;

import java.util.List;

public class SC_CPSCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private int normal = 1;
    private int foot = 99;
    private List<SC_CPSCListEntity.ListObjectBean> list;

    public SC_CPSCListAdapter(Activity activity, Context context, List<SC_CPSCListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses food_lt_scs_list_item.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    /**
     * Contents are replaced in the same list object without a notify call, so the caller has to
     * call notifyDataSetChanged afterward to redraw. If data is this same list object, clear()
     * empties it first and addAll then adds nothing.
     */
    public void clearAllData(List<SC_CPSCListEntity.ListObjectBean> data) {
        list.clear();
        list.addAll(data);
    }

    @Override
    public int getItemViewType(int position) {

        // One constant type, value 1, is reported for every position.
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SC_CPSCListEntity.ListObjectBean entity = list.get(position);

        initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(SC_CPSCListEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename() );
        // The labels are shelf life, barcode, batch number and quantity; a null value shows as
        // "null" after its label.
        hd.food_sc_scs_list_tv_summary.setText("保质期：" + entity.getSavedate() );
        hd.food_sc_scs_list_tv_id.setText("条形码："+entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText("批次："+entity.getLotnumber());
        hd.food_sc_scs_list_tv_iscomplete.setText("数量："+entity.getQuan());
        // Stores the position as a string tag, such as "2" for the third row, and refreshes it on
        // each bind so it follows the list after a rebind.
        hd.food_sc_scs_list_layout.setTag(position + "");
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

            // Parses the tag back into the index of the record to open.
            int index = Integer.parseInt(v.getTag().toString());

            Intent intent = new Intent(activity, SC_CPSCRecordUpdateActivity.class);
            intent.putExtra("isAdd", false);
            // The id is sent as a string together with isAdd=false; an id of 7 becomes "7".
            intent.putExtra("id", list.get(index).getId() + "");

            activity.startActivity(intent);

        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            int index = Integer.parseInt(v.getTag().toString());

            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The delete goes through SC_CPSC_Del; the list is only changed inside
            // RecyclerItemOnDel, using the index the tool hands back.
            deleteDataTools.doDelete(list.get(index).getId() + "", SystemConfig.URL.SC_CPSC_Del, index, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    list.remove(index);
                    // A full rebind rewrites every tag, so the rows after the removed one get
                    // their new lower indexes.
                    SC_CPSCListAdapter.this.notifyDataSetChanged();
                }
            });

            // Returning true consumes the long press, so the tap listener does not also open the
            // edit screen.
            return true;
        }
    };
}
