/*
 * Shows product entries in RecyclerView rows using the same layout as the other lists, with name,
 * producer, barcode, shelf life and a document-completeness badge. onBindViewHolder gives each
 * entry to initNormal, which fills the holder and tags the row layout with its index as text. A
 * shared tap listener opens CY_SPYLRecordUpdateActivity for that entry's id. A shared long-press
 * listener deletes through CY_SPYL_Del with DeleteDataTools, and the entry leaves the list only
 * when the callback fires. The constructor's list is kept by reference, so the caller sees each
 * removal.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import cn.mellavan.cybiz.app.common.entity.CY_SPYLEntity;
import cn.mellavan.cybiz.app.ui.yl.CY_SPYLRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

//索证索票
public class CY_SPYLListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context supplies the inflater and badge colours; the activity starts the edit screen and is
     * passed to the delete helper.
     */
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_SPYLEntity.ListObjectBean> list;
    /**
     * getItemViewType returns this for every row, so one layout covers the whole list.
     */
    private int normal = 1;
    private int foot = 99;

    public CY_SPYLListAdapter(Activity activity, Context context, List<CY_SPYLEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        // One inflater serves every row the adapter creates.
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ViewHolder;
        // Rows are inflated against the parent but left unattached for RecyclerView to add.
        ViewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return ViewHolder;
    }
    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position maps one-to-one onto the list.
        CY_SPYLEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(CY_SPYLEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        // Safe to cast because only NormalViewHolder instances are ever created.
        final NormalViewHolder hd = (NormalViewHolder) holder;
        // The layout's id and time fields are reused here for barcode and shelf life.
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        hd.food_sc_scs_list_tv_summary.setText("生产企业：" + entity.getProenter());
        hd.food_sc_scs_list_tv_id.setText("条形码：" + entity.getBarcode());
        // Shelf life is shown in days; a savedate of 180 shows as "保质期：180天".
        hd.food_sc_scs_list_tv_time.setText("保质期：" + entity.getSavedate() + "天");
        // Only "Y" gives the blue complete badge; every other value gives the red incomplete badge
        // from a separate R class.
        if (entity.getIscomplete().equals("Y")) {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }
        // The shared listeners find the row through this text tag; row 0 gets "0".
        hd.food_sc_scs_list_layout.setTag(position+"");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }
    //点击事件
	private View.OnClickListener itemClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Converts the tag back into the list index.
			int position=Integer.parseInt(v.getTag().toString());
			Intent intent=new Intent(activity,CY_SPYLRecordUpdateActivity.class);
			// Edits an existing entry; only the id is passed, as a string.
			intent.putExtra("isAdd",false);
			intent.putExtra("id", list.get(position).getId()+"");
			activity.startActivity(intent);
		}
	};
    //长按事件
    private View.OnLongClickListener onLongClickListener=new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {
            // This index goes to doDelete and the helper returns it to the callback.
            final int position=Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // Uses the product delete endpoint rather than the one the business lists use.
            deleteDataTools.doDelete(list.get(position).getId()+"", SystemConfig.URL.CY_SPYL_Del, position, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int position) {
                    // Removing the entry and refreshing all rows rewrites each tag to its new
                    // index.
                    list.remove(position);
                    notifyDataSetChanged();//更新整体布局
                }
            });
            // Returning true marks the long press as handled.
            return true;
        }
    };
    /**
     * Holds the row's views found once at inflation for reuse on each bind.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;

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
}
