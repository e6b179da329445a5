/*
 * Lists messages with a title, content, organisation name, time and a read-state label, and opens
 * a detail screen for the tapped message. onBindViewHolder forwards each item to initNormal, which
 * fills the row, colours the state label from the message status and tags the row layout with its
 * position. itemClickListener parses that tag, looks up the item and starts CY_WSDHDetailActivity
 * with the item's id as a string extra. The constructor also takes an account type and stores it.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.cybiz.app.common.entity.CY_WSDHListEntity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_WSDHDetailActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_WSDHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CY_WSDHListEntity.ListObjectBean> list;
    private LayoutInflater mInflater;
    private Activity activity;
    private int normal = 1;
    private int foot = 99;
    /**
     * Starts as "1", but the constructor always overwrites it with the given type, which may be
     * null.
     */
    private String accounttype = "1";

    public CY_WSDHListAdapter(Activity activity, Context context, List<CY_WSDHListEntity.ListObjectBean> list, @Nullable String type) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // CY_VideoListAdapter uses the same row layout and the same holder shape.
        viewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CY_WSDHListEntity.ListObjectBean entity = list.get(position);
            initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(CY_WSDHListEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder viewHolder = (NormalViewHolder) holder;

        viewHolder.food_sc_scs_list_tv_title.setText(entity.getTitle());
        // Content goes into the summary view, which the holder limits to one line.
        viewHolder.food_sc_scs_list_tv_summary.setText(entity.getContent());
        viewHolder.food_sc_scs_list_tv_id.setText(entity.getOrgname());
        viewHolder.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        viewHolder.food_sc_scs_list_layout.setTag("" + position);
        viewHolder.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        //msgstatus 0未查看 1已查看 其他已收货
        if (entity.getMsgstatus().equals("0")) {
            // Each branch sets both the text and the colour, so a recycled row never keeps the
            // previous item's label; only status "0" uses the title colour.
            viewHolder.food_sc_scs_list_tv_iscomplete.setText("未查看");
            viewHolder.food_sc_scs_list_tv_iscomplete.setTextColor(activity.getResources().getColor(R.color.app_base_title_color));
        } else if (entity.getMsgstatus().equals("1")) {
            viewHolder.food_sc_scs_list_tv_iscomplete.setText("已查看");
            viewHolder.food_sc_scs_list_tv_iscomplete.setTextColor(activity.getResources().getColor(com.gallerix.y_15_self_check.R.color.gray));
        } else {
            // Any status other than "0" or "1" lands here, so unexpected values also show this
            // third label in gray.
            viewHolder.food_sc_scs_list_tv_iscomplete.setText("已收货");
            viewHolder.food_sc_scs_list_tv_iscomplete.setTextColor(activity.getResources().getColor(com.gallerix.y_15_self_check.R.color.gray));
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // For example tag "2" gives index 2, the position stored at bind time.
            int index = Integer.parseInt(view.getTag().toString());

            Intent intent = new Intent(activity, CY_WSDHDetailActivity.class);
            // The id is made into a string by concatenation before it is put under the key "id".
            intent.putExtra("id", list.get(index).getId() + "");
            activity.startActivity(intent);

        }
    };

    /**
     * Caches the row's five text views and its layout once per inflated view.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_scs_list_tv_title, food_sc_scs_list_tv_summary, food_sc_scs_list_tv_id, food_sc_scs_list_tv_time, food_sc_scs_list_tv_iscomplete;
        LinearLayout food_sc_scs_list_layout;

        public NormalViewHolder(View view) {
            super(view);

            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);//标题
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);

            // This is set once when the holder is built, and the holder is reused only by this
            // adapter, so every bound summary stays on a single line.
            food_sc_scs_list_tv_summary.setMaxLines(1);

        }

    }
}
