/*
 * Lists entities as clickable RecyclerView rows that show name, address and regno, with the count
 * and time cells hidden. Each row's layout carries its list position as a string tag. One shared
 * click listener parses that tag back and passes the position to the RecyclerItemClickImp given to
 * the constructor, so the caller decides what a click does. The adapter keeps the caller's list by
 * reference, and getItemCount and binding read it directly.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.ltbiz.app.common.entity.LT_WSDHGHSListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_WSDHGHSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Matches case 1 in onCreateViewHolder; getItemViewType returns it for every position.
     */
    private int normal = 1;
    private int foot = 99;
    private Activity activity;
    private List<LT_WSDHGHSListEntity.ListObjectBean> list;
    private RecyclerItemClickImp recyclerItemClickImp;

    /**
     * The list is kept, not copied, so the caller must call the usual notify methods after
     * changing it.
     */
    public LT_WSDHGHSListAdapter(Activity act, Context context, List<LT_WSDHGHSListEntity.ListObjectBean> _list, RecyclerItemClickImp rici) {
        this.context = context;
        this.activity=act;
        mInflater = LayoutInflater.from(this.context);
        this.list = _list;
        this.recyclerItemClickImp = rici;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder ViewHolder = null;
        // Both branches build the same UrlViewHolder on the same layout, so every view type
        // renders the same row.
        switch (viewType) {
            case 1:
                ViewHolder = new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
                break;
            default:
                ViewHolder = new LT_WSDHGHSListAdapter.UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
                break;
        }
        return ViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes the list directly, so it must be below list.size(), which getItemCount
        // reports.
        LT_WSDHGHSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    private void initNormal(LT_WSDHGHSListEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {

        UrlViewHolder hd=(UrlViewHolder)holder;
        hd.food_sc_home_kc_list_tv_title.setText(entity.getEntname());
        // These rows have no count or time, so those cells are hidden on each bind.
        hd.food_sc_home_kc_list_tv_num.setVisibility(View.GONE);
        hd.food_sc_home_kc_list_tv_summary.setText(entity.getAddr());
        // Keeps a long address to one line so rows stay the same height.
        hd.food_sc_home_kc_list_tv_summary.setMaxLines(1);
        hd.food_sc_home_kc_list_tv_id.setText(entity.getRegno());
        hd.food_sc_home_kc_list_tv_time.setVisibility(View.GONE);
        // Stores the position as text for the shared listener, so position 3 becomes the tag "3".
        hd.food_sc_home_kc_list_layout.setTag("" + position);
        // One listener instance serves all rows; the tag, not the listener, tells rows apart.
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);

    }

    /**
     * 点击事件
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads back the tag set in initNormal, so the tag "3" yields 3.
            int position = Integer.parseInt(view.getTag().toString());
            // Hands the list index to the caller's callback, which can look the entity up in its
            // own list.
            recyclerItemClickImp.RecyclerItemOnClick(position);
        }
    };

    /**
     * Finds each cell view once when the holder is created so binding only sets text and
     * visibility.
     */
    public static class UrlViewHolder extends RecyclerView.ViewHolder {

        TextView
                food_sc_home_kc_list_tv_title,
                food_sc_home_kc_list_tv_num,
                food_sc_home_kc_list_tv_summary,
                food_sc_home_kc_list_tv_id,
                food_sc_home_kc_list_tv_time;
        LinearLayout food_sc_home_kc_list_layout;

        public UrlViewHolder(View view) {
            super(view);
            food_sc_home_kc_list_tv_title = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_title);//名称
            food_sc_home_kc_list_tv_num = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_num);//数量
            food_sc_home_kc_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_summary);//地址
            food_sc_home_kc_list_tv_id = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_id);//执照号
            food_sc_home_kc_list_tv_time = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_time);
            food_sc_home_kc_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_home_kc_list_layout);
        }
    }
}
