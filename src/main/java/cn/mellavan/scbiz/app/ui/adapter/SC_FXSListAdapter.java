/*
 * Lists distributor records from SC_GHSListEntity rows in a RecyclerView, using the same item
 * layout as SC_CPXHListAdapter. Each row shows a personal or enterprise title, a contact line, a
 * registration number, a creation time and whether its licences are complete. As in that adapter,
 * the row position is stored as a string tag, and two shared listeners read it back. A tap opens
 * SC_FXSRecordUpdateActivity in edit mode for that record's id. A long press deletes it through
 * SC_GetDelEnterinfo, and the row is removed from the list only when the delete callback fires.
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
import cn.mellavan.scbiz.app.ui.sh.SC_FXSRecordUpdateActivity;

import java.util.List;

public class SC_FXSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    /**
     * Shared with the caller; the delete callback removes entries from this same object.
     */
    private List<SC_GHSListEntity.ListObjectBean> list;
    private int normal = 1;
    private int foot = 99;

    public SC_FXSListAdapter(Activity activity, Context context, List<SC_GHSListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, since getItemViewType always returns 1.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SC_GHSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(SC_GHSListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;

        // equals is called on mertype, so it must be non-null. The value "1" marks a person:
        // mertype "1", entname "A" and phone "123" give title "(个人)A" and summary "A|123". Any
        // other value gives title "(企业)A", with the summary built from fzr and phone instead.
        if(entity.getMertype().equals("1")){
            hd.food_sc_scs_list_tv_title.setText("(个人)"+entity.getEntname());
            hd.food_sc_scs_list_tv_summary.setText(entity.getEntname()+"|"+entity.getPhone());
        }else{
            hd.food_sc_scs_list_tv_title.setText("(企业)"+entity.getEntname());
            hd.food_sc_scs_list_tv_summary.setText(entity.getFzr()+"|"+entity.getPhone());
        }

        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());

        // Only the exact value "Y" shows 证照完整, and any other non-null value shows 证照不完整.
        // iscomplete must also be non-null, because equals is called on it.
        if(entity.getIscomplete().equals("Y")){
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        }else{
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }
        // Re-tagged on every bind so recycled rows point at the data they currently show.
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);

    }



    /**
     * RecyclerView条目点击
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity, SC_FXSRecordUpdateActivity.class);
            // isAdd false together with the record id opens the update screen for an existing
            // record rather than a blank one.
            intent.putExtra("isAdd",false);
            intent.putExtra("id",list.get(pos).getId()+"");
            activity.startActivity(intent);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int pos = Integer.parseInt(v.getTag().toString());

            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The same position is handed to doDelete and comes back through RecyclerItemOnDel as
            // the index to remove.
            deleteDataTools.doDelete(list.get(pos).getId()+"", SystemConfig.URL.SC_GetDelEnterinfo, pos,new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int pos) {
                    list.remove(pos);
                    // A full refresh rebinds all rows, so rows after the removed one get their
                    // shifted position tags.
                    notifyDataSetChanged();
                }
            });
            // Consuming the long press keeps the tap listener from also opening the update screen.
            return true;
        }
    };

    /**
     * Looks up the six views once per created holder; initNormal then fills them on each bind.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;


        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title=view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete=view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary=view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id=view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time=view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout=view.findViewById(R.id.food_sc_scs_list_layout);
        }

    }

}
