/*
 * Shows a list of entries as rows with a name, a registration number and a creation time, and
 * opens a video player for the tapped row. onBindViewHolder hands each item to initNormal, which
 * fills the holder's views and stores the row position as a string tag on the row layout. The
 * shared itemClickListener reads that tag back to find the item. It starts the player only when
 * the item has a non-empty address, and otherwise shows a short toast.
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
import android.widget.Toast;

import cn.mellavan.cybiz.app.common.entity.CY_VideoListEntity.ListObjectBean;
import cn.mellavan.cybiz.app.ui.video.CY_VideoPlayActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference from the caller, so changes made there show up once the caller notifies
     * the adapter; every position indexes straight into this list.
     */
    private List<ListObjectBean> list;
    private LayoutInflater mInflater;
    private Activity activity;
    /**
     * Type code that getItemViewType reports for every position.
     */
    private int normal = 1;
    private int foot = 99;

    public CY_VideoListAdapter(Activity activity, Context context, List<ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Every row uses the same layout because the view type never varies; attachToRoot is false
        // because RecyclerView attaches the view itself.
        viewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder viewHolder = (NormalViewHolder) holder;

        viewHolder.food_sc_scs_list_tv_title.setText(entity.getEntname());
        // The summary line shows only a fixed location label with no value after it, and the
        // completion marker is hidden on each bind, so recycled rows never show it.
        viewHolder.food_sc_scs_list_tv_summary.setText("位置:");
        viewHolder.food_sc_scs_list_tv_id.setText(entity.getRegno());
        viewHolder.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        viewHolder.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        // The position is stored as text so the one shared listener can find which item was
        // tapped; for example row 4 gets tag "4", which onClick parses back to 4.
        viewHolder.food_sc_scs_list_layout.setTag("" + position);
        viewHolder.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int index = Integer.parseInt(view.getTag().toString());
            // The null test must come first, because calling length() on a null address would
            // throw; a null address and an empty one both end in the same toast saying the play
            // address cannot be obtained.
            if (list.get(index).getIpoutaddress() == null) {
                Toast.makeText(activity, "无法获取视频播放地址", Toast.LENGTH_SHORT).show();
            } else if (list.get(index).getIpoutaddress().length() == 0) {
                Toast.makeText(activity, "无法获取视频播放地址", Toast.LENGTH_SHORT).show();

            } else {
                // The address goes to the player under the extra key "path".
                activity.startActivity(new Intent(activity, CY_VideoPlayActivity.class).putExtra("path", list.get(index).getIpoutaddress()));
            }
        }
    };

    /**
     * Caches the title, summary, id, time and completion text views and the row layout once per
     * inflated view, so binding skips repeated lookups.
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


        }

    }
}
