/*
 * Binds goods rows to a RecyclerView using one row layout and reports taps back to the caller as
 * the row's position through RecyclerItemClickImp. The list is held by reference, so rows the
 * caller appends show up after notifyDataSetChanged. Each bound row stores its position as a
 * string tag, and one shared click listener parses that tag back into the index.
 */
package cn.mellavan.common.tools;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.ltbiz.app.common.entity.LT_SPListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SPJHToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private int normal = 1;
    private int foot = 99;
    private LayoutInflater mInflater;
    private List<LT_SPListEntity.ListObjectBean> list;
    private RecyclerItemClickImp recyclerItemClickImp;
    private Activity activity;

    public SPJHToolsListAdapter(Activity activity,Context context, List<LT_SPListEntity.ListObjectBean> list, RecyclerItemClickImp recyclerItemClickImp){
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = recyclerItemClickImp;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout.
        return new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent,false));
    }

    @Override
    public int getItemViewType(int position) {

        // Every position reports the normal type, so no footer row is ever created.
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LT_SPListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity,position,holder);
    }

    @Override
    public int getItemCount() {
        // The count is exactly the list size, with no extra rows.
        return list.size();
    }
    private void initNormal(LT_SPListEntity.ListObjectBean entity,int position,RecyclerView.ViewHolder holder){
        UrlViewHolder hd = (UrlViewHolder)holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        // The shelf life is shown in days, for example a savedate of 180 is shown as "保质期：180天".
        hd.food_sc_home_kc_list_tv_num.setText("保质期：" +entity.getSavedate()+"天");
        // The same EVN 3, 4 or 5 rule as the activity's search hint picks the goods-code or
        // barcode label.
        hd.food_sc_home_kc_list_tv_summary.setText(
                (SystemConfig.EVN==3 || SystemConfig.EVN==4 || SystemConfig.EVN==5 ?"商品编码：":"条形码：")
                +entity.getBarcode());
        hd.food_sc_home_kc_list_tv_id.setText("规格单位："+entity.getTypespf() + "/" + entity.getUnitzw());
        // The creation time is filled in, but the line below hides the view.
        hd.food_sc_home_kc_list_tv_time.setText(entity.getCreatetime());
        hd.food_sc_home_kc_list_tv_time.setVisibility(View.GONE);
        // The tag is the position at bind time; a row bound at position 3 carries "3", and tapping
        // it calls RecyclerItemOnClick(3).
        hd.food_sc_home_kc_list_layout.setTag(position + "");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
    }
    /**
     * Shared by all rows; it relies on each row's tag holding a parseable integer string.
     */
    private  View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            recyclerItemClickImp.RecyclerItemOnClick(index);
        }
    };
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

}
