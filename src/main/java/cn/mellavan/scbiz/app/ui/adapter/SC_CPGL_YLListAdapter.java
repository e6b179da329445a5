/*
 * Shows a list of SC_SPYLEntity records in a RecyclerView, using the same row layout as the other
 * list adapters. It only displays data: name, producer, barcode, shelf life and a
 * certificate-completeness line. A tap passes the row index to the RecyclerItemClickImp given by
 * the caller, which decides what happens next. The list is kept by reference, so the caller can
 * look up the tapped index in its own copy.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.scbiz.app.common.entity.SC_SPYLEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SC_CPGL_YLListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private int normal = 1;
    private int foot = 99;
    private List<SC_SPYLEntity.ListObjectBean> list;
    /**
     * Called with the row index on every tap; onClick calls it without a null check, so the
     * constructor needs a non-null callback.
     */
    private RecyclerItemClickImp recyclerItemClickImp;

    public SC_CPGL_YLListAdapter(Activity activity, Context context, List<SC_SPYLEntity.ListObjectBean> list,RecyclerItemClickImp click) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp=click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout and holder whatever viewType is.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {

        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SC_SPYLEntity.ListObjectBean entity = list.get(position);

        initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(SC_SPYLEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename() );
        // Only the shelf-life line gets a label; the producer and barcode are shown as bare
        // values.
        hd.food_sc_scs_list_tv_summary.setText(entity.getProenter() );
        hd.food_sc_scs_list_tv_id.setText(entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText("保质期:"+entity.getSavedate());
        // Only the exact value "Y" gives the complete text; any other value gives the incomplete
        // text, and a null value would throw when equals is called on it.
        if(entity.getIscomplete().equals("Y")){
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
        }else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
        }
        // The position string, such as "0" for the first row, is what the tap listener parses
        // back.
        hd.food_sc_scs_list_layout.setTag(position+"");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);

    }


    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;

        LinearLayout food_sc_scs_list_layout;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;

        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);

            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int index = Integer.parseInt(v.getTag().toString());
            // The index is the position at the last bind, which matches the caller's list because
            // both refer to the same list object.
            recyclerItemClickImp.RecyclerItemOnClick(index);

        }
    };
}
