/*
 * A RecyclerView adapter that lists CY_TJJListEntity.ListObjectBean entries in the shared
 * food_lt_scs_list_item layout, showing name, usage, barcode and a shortened time. Each bind
 * stores the position as a string tag and attaches two shared listeners that read it back. A tap
 * opens CY_TJJRecordUpdateActivity for editing, passing the entry id and the account type. A long
 * press asks DeleteDataTools to delete the entry at the CY_TJJ_DEL URL. When that tool calls back,
 * the entry is removed and the whole list is redrawn.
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
import cn.mellavan.cybiz.app.common.entity.CY_TJJListEntity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_TJJRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_TJJListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int normal = 1;
    private int foot = 99;

    private List<CY_TJJListEntity.ListObjectBean> list;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;
    /**
     * The constructor always overwrites this default with its type argument, even when that
     * argument is null, so the value passed on is whatever the caller gave.
     */
    private String accounttype = "1";


    /**
     * The list is held by reference, so the removals made by the delete callback also change the
     * caller's list.
     */
    public CY_TJJListAdapter(Activity act, Context context, List<CY_TJJListEntity.ListObjectBean> list, @Nullable String type) {
        this.context = context;
        this.activity = act;
        this.mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CY_TJJListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * One listener serves all rows and takes the index from the tag, so it follows the position
     * each row was last bound to.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity, CY_TJJRecordUpdateActivity.class);
            // isAdd false puts the target activity in edit mode, with the id passed as a string,
            // e.g. 42 becomes "42".
            intent.putExtra("isAdd", false);
            intent.putExtra("id", "" + list.get(index).getId());
            intent.putExtra("accounttype", accounttype);
            activity.startActivity(intent);
        }
    };

    /**
     * Returning true marks the long press as handled, so the row's click listener does not also
     * fire after it.
     */
    private View.OnLongClickListener onLongClickListener = (v) -> {
        int index = Integer.parseInt(v.getTag().toString());

        DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
        // The index goes to DeleteDataTools and comes back as the callback's position; the row is
        // removed only when that callback runs.
        deleteDataTools.doDelete("" + list.get(index).getId(), SystemConfig.URL.CY_TJJ_DEL, index, new RecyclerItemDelImp() {
            @Override
            public void RecyclerItemOnDel(int position) {
                // list.remove with an int removes by index. notifyDataSetChanged then rebinds
                // every row, so tags shift, e.g. after index 2 of 5 is removed, the former row 3
                // is rebound with tag "2".
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        return true;
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_TJJListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        hd.food_sc_scs_list_tv_summary.setText("用途:" + entity.getUserange());
        hd.food_sc_scs_list_tv_id.setText("条形码：" + entity.getBarcode());
        // The created time passes through TimeTools.cutTime before display.
        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));
        hd.food_sc_scs_list_layout.setTag(position + "");
        // The completeness label from the shared layout is not used here, so it is hidden on every
        // bind.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }


    /**
     * Caches the shared row layout's views once per holder; it duplicates the holder in
     * CY_SP_SCSListAdapter.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary, food_sc_scs_list_tv_id, food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;

        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }


}
