/*
 * Lists personal or business entries in a RecyclerView. Each row shows a type-prefixed name, the
 * responsible person and phone, a "营业执照号" number, a shortened creation time and a colored
 * completeness badge. Binding stores each row's position as a String tag on its layout, and the
 * shared tap and long-press listeners parse it back to find the entry. A tap opens
 * CY_FQWHSQYRecordUpdateActivity in edit mode with the entry's suptype and id. A long press sends
 * the id to DeleteDataTools with SystemConfig.URL.CY_CYQY_Del, and its callback removes the entry
 * and refreshes. The list is the caller's own object.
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
import cn.mellavan.cybiz.app.common.entity.CY_FQWHSQYListEntity;
import cn.mellavan.cybiz.app.ui.sh.CY_FQWHSQYRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_FQWHSQYListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_FQWHSQYListEntity.ListObjectBean> list;
    /**
     * This field is rewritten on every bind with the suptype of the row being bound, so it holds
     * the value of whichever row was bound last, not of any particular row.
     */
    private String mSuptype;

    private int normal = 1;//普通布局
    private int foot = 99;//脚布局

    public CY_FQWHSQYListAdapter(Activity activity, Context context, List<CY_FQWHSQYListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ViewHolder = null;
            // viewType is ignored because getItemViewType returns normal for every position, so
            // all rows share one layout.
            ViewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return ViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /*绑定ViewHolder*/
        CY_FQWHSQYListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_FQWHSQYListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        mSuptype = entity.getSuptype();
        // Only the exact string "1" gets the personal prefix, and any other value, such as "2",
        // gets the enterprise prefix.
        if (entity.getSuptype().equals("1")) {
            hd.food_sc_scs_list_tv_title.setText("(个人)"+entity.getEntname());
        }else {
            hd.food_sc_scs_list_tv_title.setText("(企业)"+entity.getEntname());
        }
        // The separator is a full-width space (U+3000), giving a wide gap between the name and the
        // phone number.
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr()+"　"+entity.getPhone());
        hd.food_sc_scs_list_tv_id.setText("营业执照号："+entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));

        // Only "Y" counts as complete, and every other value, lowercase "y" included, takes the
        // incomplete branch with its own text, background and color.
        if (entity.getIscomplete().equals("Y")) {
            //证照完整
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
            // Both branches set the text, background and color. This matters because holders are
            // recycled, and a row reused from the other state would otherwise keep the previous
            // badge look.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
            // The incomplete-state drawable and color come from the com.gallerix.y_15_self_check
            // module's R class, not from this app's R.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }


        // The position is stored as a String so one listener instance serves every row and can
        // find the entry with Integer.parseInt.
        hd.food_sc_scs_list_layout.setTag(position+"");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity,CY_FQWHSQYRecordUpdateActivity.class);
            intent.putExtra("isAdd",false);
            // suptype is read from the tapped entry when the tap happens, so the extra always
            // matches the row that was tapped.
            intent.putExtra("suptype",list.get(index).getSuptype());
            intent.putExtra("id",list.get(index).getId()+"");
            activity.startActivity(intent);
        }
    };


    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools Tool = new DeleteDataTools(activity);

            // The index is passed through doDelete and returns as the callback argument, and the
            // entry leaves the list only inside that callback.
            Tool.doDelete(list.get(index).getId()+"", SystemConfig.URL.CY_CYQY_Del,index,new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    list.remove(index);
                    // A full refresh rebinds the visible rows, so every position tag after the
                    // removed one is rewritten. Otherwise those tags would still hold their old
                    // positions, which are one higher.
                    notifyDataSetChanged();
                }
            });
            // Returning true consumes the long press, so no tap is delivered and the edit screen
            // does not open.
            return true;
        }
    };

    /*ViewHolder*/
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;

        /**
         * Child views are found once when a row is inflated and reused on each later bind.
         */
        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }


}
