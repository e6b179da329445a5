/*
 * Lists messages as RecyclerView rows with title, content, organisation name, creation time and a
 * read status label taken from msgstatus. Each row's layout stores its position as a string tag. A
 * shared click listener reads the tag back, looks the entity up in the list and starts
 * LT_WSDHDetailActivity with that entity's id as the string extra "id". The activity passed in is
 * used both to start that screen and to fetch the status colours, and the list is kept by
 * reference.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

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

import cn.mellavan.ltbiz.app.common.entity.LT_WSDHListEntity;
import cn.mellavan.ltbiz.app.ui.info.LT_WSDHDetailActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_WSDHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private int normal = 1;
    private int foot = 99;
    private Activity activity;
    private List<LT_WSDHListEntity.ListObjectBean> list;
    /**
     * The constructor always overwrites this default, so passing null leaves the field null.
     */
    private String accounttype="1";
    public LT_WSDHListAdapter(Activity act, Context context,List<LT_WSDHListEntity.ListObjectBean> _list, @Nullable String accounttype) {
        this.accounttype=accounttype;
        this.context = context;
        this.activity=act;
        mInflater=LayoutInflater.from(this.context);
        this.list=_list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {

        RecyclerView.ViewHolder ViewHolder =null;
        // Both branches inflate the same layout into a NormalViewHolder, so all view types look
        // alike.
        switch (viewType){
            case 1:
                ViewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item,parent,false));
                break;
            default:
                ViewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item,parent,false));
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
        // Position indexes the list directly and must be below the size getItemCount reports.
        LT_WSDHListEntity.ListObjectBean entity=list.get(position);

            initNormal(entity,position,holder);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 点击事件
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Parses the position string stored on the layout in initNormal, so the tag "5" gives
            // 5.
            int position = Integer.parseInt(view.getTag().toString());
            Intent mIntent = new Intent(activity, LT_WSDHDetailActivity.class);
            // The id is turned into text by concatenation, so an id of 42 is sent as "42".
            mIntent.putExtra("id",""+list.get(position).getId());
            activity.startActivity(mIntent);
        }
    };

    private void initNormal(LT_WSDHListEntity.ListObjectBean entity,final int position,RecyclerView.ViewHolder holder){
        NormalViewHolder hd=(NormalViewHolder)holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getTitle());
        hd.food_sc_scs_list_tv_summary.setText(entity.getContent());
        hd.food_sc_scs_list_tv_id.setText(entity.getOrgname());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        // Stores the position for the shared listener, which parses it back into a list index.
        hd.food_sc_scs_list_layout.setTag(""+position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        // Status "0" shows 未查看 in the title colour, "1" shows 已查看 in gray, and any other value,
        // such as "2", shows 已收货 in gray; msgstatus must be non-null because equals is called on
        // it.
        if(entity.getMsgstatus().equals("0")){
            hd.food_sc_scs_list_tv_iscomplete.setText("未查看");
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(activity.getResources().getColor(R.color.app_base_title_color));
        }else if(entity.getMsgstatus().equals("1")){
            hd.food_sc_scs_list_tv_iscomplete.setText("已查看");
            // This gray comes from a different resource class than the R used elsewhere in this
            // adapter.
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(activity.getResources().getColor(com.gallerix.y_15_self_check.R.color.gray));
        }else{
            hd.food_sc_scs_list_tv_iscomplete.setText("已收货");
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(activity.getResources().getColor(com.gallerix.y_15_self_check.R.color.gray));
        }
    }

    /**
     * Looks up each cell view once per holder so that binding only sets text, colours and the
     * click tag.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder{

        TextView
                food_sc_scs_list_tv_title,
                food_sc_scs_list_tv_iscomplete,
                food_sc_scs_list_tv_summary,
                food_sc_scs_list_tv_id,
                food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;
        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete= (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
            // Set once when the holder is made, so every row that reuses it keeps the summary to
            // one line.
            food_sc_scs_list_tv_summary.setMaxLines(1);
        }
    }
}
