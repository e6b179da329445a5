/*
 * Shows a list of entries in a RecyclerView and acts as a picker for a form in the hosting
 * activity. When a row is tapped, its entname is copied into a text field, its regno goes into
 * that field's tag, the list container is hidden, and the index is passed to the supplied
 * callback. Each row uses one layout and one view type. onBindViewHolder passes the entry to
 * initNormal, which fills the text views and stores the row position as a string tag that the
 * shared click listener parses back. The adapter keeps the caller's list reference, so later
 * changes to that list appear only after the adapter is notified.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.scbiz.app.common.entity.SC_SCSListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SC_SP_SCSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type for every row, since getItemViewType returns nothing else.
     */
    private int normal = 1;
    private int foot = 99;
    /**
     * Receives the picked index only after the form field has been filled and the list hidden.
     */
    private RecyclerItemClickImp recyclerItemClickImp;



    private List<SC_SCSListEntity.ListObjectBean> list;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;

    /**
     * The activity is used to find the form field and list container by id, while the context only
     * supplies the inflater.
     */
    public SC_SP_SCSListAdapter(Activity activity, Context context, List<SC_SCSListEntity.ListObjectBean> list, RecyclerItemClickImp recyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = recyclerItemClickImp;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout. attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new SC_SP_SCSListAdapter.NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must be inside the list, so the list must not shrink unless the adapter is
        // notified.
        SC_SCSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Writes the picked entry into the activity's form field and hides the list
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position stored by initNormal, so a tag of "2" selects list.get(2).
            int index = Integer.parseInt(v.getTag().toString());

            // Both views are looked up in the activity's layout, not in the row, so that layout
            // must contain these ids or findViewById returns null.
            FrameLayout food_sc_sp_record_layout_list = activity.findViewById(R.id.food_sc_sp_record_layout_list);
            TextView food_sc_scs_record_edt_9 = activity.findViewById(R.id.food_sc_scs_record_edt_9);
            food_sc_scs_record_edt_9.setText(list.get(index).getEntname());
            // The registration number is kept in the tag instead of the visible text, so code that
            // reads the field must use getTag to get it.
            food_sc_scs_record_edt_9.setTag(list.get(index).getRegno());
            food_sc_sp_record_layout_list.setVisibility(View.GONE);
            // The callback runs last, when the field already shows the pick and the list is gone.
            recyclerItemClickImp.RecyclerItemOnClick(index);
        }
    };

    private void initNormal(SC_SCSListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        SC_SP_SCSListAdapter.NormalViewHolder hd = (SC_SP_SCSListAdapter.NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getEntname());
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "|" + entity.getPhone());
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        // Any value other than "Y" selects the second label, and the next step hides the label in
        // both cases.
        if (entity.getIscomplete().equals("Y")) {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);

        // Rows are rebound when reused, so this tag always matches the position of the latest
        // bind.
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
    }

    /**
     * Looks up the row's views once per inflation, so binding only sets text and listeners.
     */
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
