/*
 * Binds a list of staff records to RecyclerView rows that all use one layout and one holder type.
 * Each bind writes the row position as a string tag on the row layout. The shared click and
 * long-click listeners parse that tag back to index into the same list. A tap opens the record
 * screen for that entry's id. A long press hands the id to DeleteDataTools, whose callback removes
 * the entry locally and rebinds every row.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_CYRYListAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type getItemViewType returns, so onCreateViewHolder ignores viewType
     * and always inflates the same item layout.
     */
    private int normal = 1;
    private int foot = 99;

    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;
    private List<CY_CYRYListEntity.SizeBean> list;
    private String accounttype = "1";
    /**
     * The passed type replaces the default "1" even when it is null, and is forwarded unchanged as
     * accounttype when a row is opened. The inflater is built once from context and reused for
     * every row.
     */
    public CY_CYRYListAdapter(Activity activity, Context context , List<CY_CYRYListEntity.SizeBean> list,@Nullable String type) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype = type;
    }

    /**
     * Looks up each row view once per inflated item, so binding only has to set text, styles and
     * listeners.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout food_sc_scs_list_layout;
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_temperature;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;



        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_temperature = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_temperature);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CY_CYRYListAdapter.NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // list.get throws if position is out of range, so the list must not change size without a
        // matching notify call.
        CY_CYRYListEntity.SizeBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    /**
     *@description: 列表条目跳转查看
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position string written in initNormal; for example "3" gives index 3.
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity, CY_CYRYRecordUpdateActivity.class);
            // Sends isAdd as false, the entity id converted to a string, and the accounttype given
            // to the constructor.
            intent.putExtra("isAdd", false);
            intent.putExtra("id", "" + list.get(index).getId());
            intent.putExtra("accounttype",accounttype);
            activity.startActivity(intent);
        }
    };

    /**
     *@description: 长按条目删除
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The local entry is removed only inside the callback, not here, so the list changes
            // only when DeleteDataTools calls RecyclerItemOnDel back with the index.
            deleteDataTools.doDelete("" + list.get(index).getId(), SystemConfig.URL.CY_CYRY_DEL,
                    index, new RecyclerItemDelImp() {
                        @Override
                        public void RecyclerItemOnDel(int index) {
                            list.remove(index);
                            // Rebinding every row, rather than notifying a single removal, also
                            // rewrites the position tags, which shift down by one after the
                            // removed index.
                            notifyDataSetChanged();
                        }
                    });
            // Returning true consumes the long press, so the click listener on the same layout
            // does not also fire.
            return true;
        }
    };

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     *@description: 填充正常数据
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_CYRYListEntity.SizeBean entity, final int position, final RecyclerView.ViewHolder holder) {

        final CY_CYRYListAdapter.NormalViewHolder hd = (CY_CYRYListAdapter.NormalViewHolder)holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getName());
        // An EVN value of 6 shows study-time text in place of sex, with each value followed by
        // "m". Any other value shows only sex.
        if (SystemConfig.EVN == 6) {
            hd.food_sc_scs_list_tv_summary.setText(String.format("第三方视频学时:%sm", entity.getPlayedtime()));
            hd.food_sc_scs_list_tv_temperature.setText(String.format("视频学时:%sm | 图文学时:%sm",
                    entity.getCoursehour(), entity.getGraphicstudytime()));
        } else {
            hd.food_sc_scs_list_tv_summary.setText(String.format("性别：%s", entity.getSex()));
        }


        // The row shows only whether healthno is empty, never the number itself.
        if (StringUtils.isEmpty(entity.getHealthno())) {
            hd.food_sc_scs_list_tv_id.setText("健康证：未办理");
        } else {
            hd.food_sc_scs_list_tv_id.setText("健康证：已办理");
        }
        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));
        hd.food_sc_scs_list_tv_iscomplete.setText(entity.getWorkstatus());
        // Only the exact text "在职" gets shape_d2_corner_4dp and color_38afff. Any other status,
        // including null, gets the drawable and color from com.gallerix.y_15_self_check.R.
        if ("在职".equals(entity.getWorkstatus())) {
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }
        // The position is stored as a string because the listeners read it back with
        // Integer.parseInt. It is reset on every bind because holders are recycled across
        // positions.
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

}
