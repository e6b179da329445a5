/*
 * Lists SC_GHSListEntity entries as rows with a type-prefixed name, the responsible person and
 * phone, the regno value, the creation time and a completeness label. Binding writes each row's
 * position into the row layout's tag as a String. The single tap listener parses it back and opens
 * SC_FXSRecordUpdateActivity in edit mode with that entry's id. No long-press or delete action is
 * attached here, so the list changes only when the caller changes it.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.scbiz.app.common.entity.SC_GHSListEntity;
import cn.mellavan.scbiz.app.ui.R;
import cn.mellavan.scbiz.app.ui.sh.SC_FXSRecordUpdateActivity;

import java.util.List;

public class CY_FXSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<SC_GHSListEntity.ListObjectBean> list;
    private int normal = 1;//普通布局
    private int foot = 99;//脚布局


    public CY_FXSListAdapter(Activity activity, Context context, List<SC_GHSListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ViewHolder = null;
            // viewType is ignored because getItemViewType returns normal for every position.
            ViewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return ViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /*绑定ViewHolder*/
        SC_GHSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(SC_GHSListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        // The type here comes from getMertype: only "1" gets the personal prefix, and any other
        // value gets the enterprise prefix.
        if (entity.getMertype().equals("1")){
            hd.food_sc_scs_list_tv_title.setText("(个人)"+entity.getEntname());
        }else {
            hd.food_sc_scs_list_tv_title.setText("(企业)"+entity.getEntname());
        }

        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr()+"|"+entity.getPhone());
        // The regno and the creation time are shown raw, with no label and without
        // TimeTools.cutTime.
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        // Only "Y" marks an entry complete. Only the text differs between the two states, and the
        // badge's background and color stay as the layout defines them.
        if (entity.getIscomplete().equals("Y")){
            //证照完整
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        }else{
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }
        // The tag keeps the position from bind time, so it matches the entry as long as every list
        // change is followed by a notify call that rebinds the rows.
        hd.food_sc_scs_list_layout.setTag(position+"");
        // Only a tap listener is set, so these rows have no long-press action.
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity,SC_FXSRecordUpdateActivity.class);
            intent.putExtra("isAdd",false);
            intent.putExtra("id",list.get(index).getId()+"");
            activity.startActivity(intent);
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
