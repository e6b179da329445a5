/*
 * Shows a list of SC_GHSListEntity.ListObjectBean records in a RecyclerView, one row layout for
 * all of them. onBindViewHolder passes each record to initNormal, which fills the row's text views
 * and stores the row position as a string tag on the row layout. A tap reads that tag back and
 * opens SC_GHSRecordUpdateActivity for the record's id. A long press hands the id and position to
 * DeleteDataTools, whose callback removes the entry from the shared list and redraws. The list is
 * the caller's own instance, so removals here change it for the caller too.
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
import cn.mellavan.scbiz.app.common.entity.SC_GHSListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.sh.SC_GHSRecordUpdateActivity;

import java.util.List;

public class SC_GHSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The one view type that getItemViewType returns for every row.
     */
    private int normal = 1;
    private int foot = 99;

    private LayoutInflater mInflater;
    /**
     * Held by reference; item count, binding and both listeners index into it, and the delete
     * callback shrinks it.
     */
    private List<SC_GHSListEntity.ListObjectBean> list;
    private Context context;
    /**
     * Launch context for the edit screen and owner handed to DeleteDataTools; the plain context is
     * only used to build the inflater.
     */
    private Activity activity;

    public SC_GHSListAdapter(Activity activity, Context context, List<SC_GHSListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //加载视图
            // Every view type gets the same row layout, so each holder is a NormalViewHolder and
            // the cast in initNormal holds.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
            // A single type means RecyclerView keeps one pool of holders that any row can reuse.
            return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must lie inside list, which holds as long as every list change is followed by a
        // notify call, as the delete callback does.
        SC_GHSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        // Reads the list size live, so a removal shows up once notifyDataSetChanged runs.
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row skips the
     * findViewById calls.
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
    private void initNormal(SC_GHSListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        // Only mertype "1" gets the "(个人)" prefix and the entity name in the summary; any other
        // value gets "(企业)" and the fzr value instead, e.g. mertype "2" with phone 123 gives
        // summary fzr + "|123".
        if(entity.getMertype().equals("1")){
            hd.food_sc_scs_list_tv_title.setText("(个人)"+entity.getEntname());
            hd.food_sc_scs_list_tv_summary.setText(entity.getEntname() + "|" + entity.getPhone());
        }else{
            hd.food_sc_scs_list_tv_title.setText("(企业)"+entity.getEntname());
            hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "|" + entity.getPhone());
        }
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        // Only exactly "Y" counts as complete; "y", "N" or any other value shows the incomplete
        // text.
        if(entity.getIscomplete().equals("Y")){
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        }else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }
        // The shared listeners learn which row was touched only from this tag; row 3 stores "3",
        // which they parse back to 3. Re-tagging on every bind keeps a recycled row in step with
        // its new position.
        hd.food_sc_scs_list_layout.setTag(position + "");
        // The same two listener instances serve every row.
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int po = Integer.parseInt(v.getTag().toString());
            Intent i = new Intent(activity, SC_GHSRecordUpdateActivity.class);
            // Extras are isAdd=false plus the record id turned into a string, e.g. id 42 is sent
            // as "42".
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
            // Sends the id to the SC_GetDelEnterinfo endpoint; the list entry is removed only when
            // DeleteDataTools calls RecyclerItemOnDel back with a position, here the po passed in.
            deleteDataTools.doDelete(list.get(po).getId() + "", SystemConfig.URL.SC_GetDelEnterinfo, po, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int itempo) {
                    // remove(int) drops by index, and notifyDataSetChanged then rebinds all rows,
                    // rewriting each position tag so later taps hit the right record.
                    list.remove(itempo);
                    notifyDataSetChanged();
                }
            });
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        }
    };


}
