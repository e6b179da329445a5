/*
 * Shows a list of individual or enterprise records. Each row has a type-prefixed name, the
 * responsible person and phone, the business licence number and a shortened creation time, plus a
 * badge saying whether the licences are complete. Rows carry their position as a string tag. A
 * shared tap listener opens CY_CYJXDQYRecordUpdateActivity to edit the entry, passing its type and
 * id. A shared long-press listener hands the id and the CY_CYQY_Del URL to DeleteDataTools, whose
 * callback removes the entry and refreshes the list.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_CYJXDQYListEntity;
import cn.mellavan.cybiz.app.ui.sh.CY_CYJXDQYRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_CYJXDQYListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_CYJXDQYListEntity.ListObjectBean> list;
    private int normal = 1;
    private int foot = 99;
    /**
     * Set on every bind to the suptype of the row just bound, so it only reflects the row bound
     * most recently.
     */
    private String mSuptype;

    public CY_CYJXDQYListAdapter(Activity activity, Context context, List<CY_CYJXDQYListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        this.mInflater  = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ViewHolder = null;
        // Every row uses the same layout, which matches the single view type returned by
        // getItemViewType.
        ViewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return ViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CY_CYJXDQYListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_CYJXDQYListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        mSuptype = entity.getSuptype();
        // suptype must be non-null because equals is called on it. "1" gets the individual prefix,
        // and any other value, such as "2", gets the enterprise prefix.
        if(entity.getSuptype() .equals("1") ){//1.个人 2.企业
            hd.food_sc_scs_list_tv_title.setText("(个人)" + entity.getEntname());
        }else{
            hd.food_sc_scs_list_tv_title.setText("(企业)" + entity.getEntname());
        }
        // The responsible person and the phone are joined by a full-width space.
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "　" + entity.getPhone());
        hd.food_sc_scs_list_tv_id.setText("营业执照号："+entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));

        // iscomplete must be non-null; only "Y" gets the complete text, and any other value gets
        // the incomplete one. Both branches set the text, background and colour, so a recycled row
        // never keeps the previous row's badge style.
        if(entity.getIscomplete().equals("Y")){
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        }else{
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
            // The incomplete style uses resources from the com.gallerix.y_15_self_check R class, not
            // the app's own R.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }
        // The tag holds the position as a string, which the shared listeners read back to index
        // the list.
        hd.food_sc_scs_list_layout.setTag(""+position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

    /**
     * Looks up the row's views once when the holder is created.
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
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }

    /**
     * Opens the edit screen in edit mode for the tapped entry. The suptype extra is read from that
     * entry at tap time, not from mSuptype.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = Integer.parseInt(view.getTag().toString());
            Intent intent = new Intent(activity, CY_CYJXDQYRecordUpdateActivity.class);
            intent.putExtra("isAdd",false);
            intent.putExtra("suptype",list.get(index).getSuptype());
            intent.putExtra("id",""+list.get(index).getId());
            activity.startActivity(intent);
        }
    };

    /**
     * A long press starts deletion of the entry by id through CY_CYQY_Del. The callback removes
     * the entry at the index DeleteDataTools hands back and redraws every row. Returning true
     * consumes the press.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int index = Integer.parseInt(view.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            deleteDataTools.doDelete(""+list.get(index).getId(), SystemConfig.URL.CY_CYQY_Del, index, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    list.remove(index);
                    notifyDataSetChanged();
                }
            });
            return true;
        }
    };
}
