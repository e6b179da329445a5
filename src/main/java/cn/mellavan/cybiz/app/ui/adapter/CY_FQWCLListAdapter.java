/*
 * Shows records in a RecyclerView, one row per entry, with a type, a whole-number quantity and its
 * container, a sender name and a shortened creation time. Binding writes each row's position into
 * its layout tag as a String, and the shared tap and long-press listeners parse that tag back to
 * reach the entry. A tap opens CY_FQWRecordUpdateActivity in edit mode with the entry id and the
 * account type given at construction. A long press hands the id to DeleteDataTools, whose callback
 * removes the entry and refreshes the rows. The list is kept by reference, so the caller sees the
 * same removals.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import cn.mellavan.cybiz.app.common.entity.CY_FQWListEntity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_FQWRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_FQWCLListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_FQWListEntity.ListObjectBean> list;
    private int normal = 1;//普通布局
    private int foot = 99;//脚布局
    /**
     * The default "1" is always overwritten by the constructor argument, which may be null, and
     * that value is passed unchanged as the "accounttype" extra on tap.
     */
    private String accounttype = "1";

    public CY_FQWCLListAdapter(Activity activity, Context context, List<CY_FQWListEntity.ListObjectBean> list,@Nullable String type) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ViewHolder = null;
            // There is one row layout only, and viewType is ignored because getItemViewType
            // returns normal for every position.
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
        CY_FQWListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_FQWListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getWtype());
        double quan = entity.getQuan();
        // The cast truncates toward zero, so a quantity of 2.9 shows as "2" and -1.5 as "-1".
        int num = (int)quan;
        hd.food_sc_scs_list_tv_summary.setText("数量："+num+" "+entity.getContainer());
        hd.food_sc_scs_list_tv_id.setText("发放人："+entity.getSendname());
        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));
        // Storing the position as a String lets one listener instance serve every row, which
        // parses it back with Integer.parseInt.
        hd.food_sc_scs_list_layout.setTag(position+"");

        // This row type never shows the completeness badge that the shared layout contains.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);

        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position from the last bind, so it matches list order only while
            // every removal is followed by a rebind, as the delete callback does.
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity,CY_FQWRecordUpdateActivity.class);
            intent.putExtra("isAdd",false);
            intent.putExtra("id",list.get(index).getId()+"");
            intent.putExtra("accounttype",accounttype);
            activity.startActivity(intent);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools Tool = new DeleteDataTools(activity);
            // The index is passed through doDelete and comes back as the callback argument, and
            // the entry is removed only inside that callback, not here.
            Tool.doDelete(list.get(index).getId()+"",SystemConfig.URL.CY_FQWCL_DEL,index,new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    list.remove(index);
                    // A full refresh rebinds the visible rows and rewrites each tag with its
                    // shifted position. Without it, tags after the removed row would still hold
                    // their old positions, which are one higher.
                    notifyDataSetChanged();
                }
            });
            // Returning true consumes the long press, so no tap is delivered and the edit screen
            // does not open as well.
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
         * Child views are looked up once when a row is inflated and reused on every later bind of
         * this holder.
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
