/*
 * Lists LT_XHEntity.ListObjectBean records with one row per item, each showing five fields of the
 * record. The adapter shares the list passed to its constructor, and clearAllData refills that
 * same list in place. Each row layout carries its position as a string tag that both listeners
 * parse back. A click opens LT_SPXHDetailActivity with the bill number and bill password, and a
 * long click asks DeleteDataTools to delete by bill number. After a delete, list itself is left
 * unchanged and only a broadcast is sent.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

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
import cn.mellavan.ltbiz.app.common.entity.LT_XHEntity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SPXHDetailActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SPXHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private int normal = 1;//正常状态
    private int foot = 99;//加载状态
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;
    private List<LT_XHEntity.ListObjectBean> list;

    public LT_SPXHListAdapter(Activity act, Context ctx, List<LT_XHEntity.ListObjectBean> items) {
        this.context = ctx;
        this.activity= act;
        mInflater =  LayoutInflater.from(context);
        list=items;
    }

    /**
     * Clears list and adds all of data, keeping the same list object the adapter was built with.
     * It does not notify the RecyclerView, so the caller must call a notify method afterwards.
     * Passing the adapter's own list leaves it empty, because clear runs before addAll.
     */
    public void clearAllData(List<LT_XHEntity.ListObjectBean> data){
        list.clear();
        list.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses food_lt_home_kc_list_item whatever viewType is, since getItemViewType
        // always returns normal.
        return new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LT_XHEntity.ListObjectBean entity = list.get(position);
            initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 初始化RecyclerView正常项的方法
     */
    private void initNormal(LT_XHEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        UrlViewHolder hd = (UrlViewHolder) holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getSupplyenter());
        hd.food_sc_home_kc_list_tv_num.setText(entity.getIsvalidValue());
        // Only the bill number and the record count get fixed text prefixes; the other three
        // fields are shown as returned.
        hd.food_sc_home_kc_list_tv_summary.setText("账号单："+entity.getBillno());
        hd.food_sc_home_kc_list_tv_id.setText("记录数量："+entity.getAccountnum());
        hd.food_sc_home_kc_list_tv_time.setText(entity.getRegdate());
        // The position is stored as a string, so the first row gets "0". The listeners parse it
        // with Integer.parseInt and index list with it, so it is correct only while rows are
        // rebound after list changes.
        hd.food_sc_home_kc_list_layout.setTag(position+"");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_home_kc_list_layout.setOnLongClickListener(onLongClickListener);

    }

    public static class UrlViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_home_kc_list_tv_title;
        TextView food_sc_home_kc_list_tv_num;
        TextView food_sc_home_kc_list_tv_summary;
        TextView food_sc_home_kc_list_tv_id;
        TextView food_sc_home_kc_list_tv_time;
        LinearLayout food_sc_home_kc_list_layout;

        public UrlViewHolder(View view) {
            super(view);
            food_sc_home_kc_list_tv_title = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_title);
            food_sc_home_kc_list_tv_num = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_num);
            food_sc_home_kc_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_summary);
            food_sc_home_kc_list_tv_id = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_id);
            food_sc_home_kc_list_tv_time = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_time);
            food_sc_home_kc_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_home_kc_list_layout);
        }
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity,LT_SPXHDetailActivity.class);
            // Both extras come from the same record: id carries the bill number rather than
            // getId(), paired with that record's billpwd.
            intent.putExtra("id",list.get(position).getBillno());
            intent.putExtra("billpwd",list.get(position).getBillpwd());
            activity.startActivity(intent);

        }
    };


    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // This uses doDeleteGet keyed by the bill number, unlike the id-keyed doDelete in
            // LT_SPListAdapter. When DeleteDataTools calls back, the entry is not removed from
            // list. Instead, activity sends a broadcast with action cn.mellavan.scbiz.update.num,
            // so the row disappears only if whatever handles that action reloads the data.
            deleteDataTools.doDeleteGet(list.get(position).getBillno()+"", SystemConfig.URL.LT_XHZF_Del, position, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int position) {
                    Intent intent = new Intent();
                    intent.setAction("cn.mellavan.scbiz.update.num");
                    activity.sendBroadcast(intent);
                }
            });
            // Returning true consumes the long click, so the click listener does not also fire.
            return true;
        }
    };

}
