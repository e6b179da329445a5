/*
 * Shows supplier records as RecyclerView rows that share one layout, marks each row as individual
 * or enterprise, and shows whether its documents are complete. onBindViewHolder passes each row to
 * initNormal, which fills the holder and writes the row's position as a string tag on the
 * clickable layout. Two listeners serve every row and read that tag back. A tap opens
 * CY_GHSRecordUpdateActivity to edit that record. A long press hands the record id to
 * DeleteDataTools, and the row leaves the list only when its callback fires. The adapter keeps the
 * caller's list reference, so removals show in the caller's list too.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_GHSListEntity;
import cn.mellavan.cybiz.app.ui.sh.CY_GHSRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

//食品经营-索证索票
public class CY_GHSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build the inflater and to resolve colours; the activity below starts the edit screen
     * and is given to DeleteDataTools.
     */
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_GHSListEntity.ListObjectBean> list;
    /**
     * The only view type getItemViewType returns, so onCreateViewHolder can ignore viewType.
     */
    private int normal = 1;
    private int foot = 99;
    /**
     * Overwritten on every bind, so it holds the type of the row bound last, not the row tapped.
     */
    private String mSuptype;
    public CY_GHSListAdapter(Activity activity, Context context, List<CY_GHSListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        // Built once and reused for every new row.
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ViewHolder;
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ViewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
        return ViewHolder;
    }
    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the list directly, so the list must not change without a notify call.
        CY_GHSListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_GHSListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only creates NormalViewHolder.
        final NormalViewHolder hd = (NormalViewHolder) holder;
		mSuptype = entity.getSuptype();
        // Written as "1".equals so a null type takes the enterprise branch. For example, type "1"
        // with name A gives "(个人)A" and an ID card label; "2" or null gives "(企业)A" and a business
        // licence label.
        if ("1".equals(entity.getSuptype())){
			hd.food_sc_scs_list_tv_title.setText("(个人)" + entity.getEntname());
			hd.food_sc_scs_list_tv_id.setText("身份证号：" + entity.getRegno());
		}else {
			hd.food_sc_scs_list_tv_title.setText("(企业)" + entity.getEntname());
			hd.food_sc_scs_list_tv_id.setText("营业执照号：" + entity.getRegno());
		}
        // Joins the responsible person and phone with a bare "|"; string concatenation prints a
        // null part as "null".
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "|" + entity.getPhone());

        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));
        // Only the exact value "Y" counts as complete, with blue text on the d2 shape; any other
        // value shows incomplete in red, using resources from a separate R class.
        if (entity.getIscomplete().equals("Y")) {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }
        // Listeners are shared across all rows, so the row index travels in the tag; row 3 gets
        // "3".
        hd.food_sc_scs_list_layout.setTag(position+"");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }
    //点击事件
	private View.OnClickListener itemClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reads back the index initNormal stored as the view's tag.
			int position=Integer.parseInt(v.getTag().toString());
			Intent intent=new Intent(activity,CY_GHSRecordUpdateActivity.class);
			// isAdd false opens the screen for an existing record; the id goes as a string, so id
			// 42 is sent as "42".
			intent.putExtra("isAdd",false);
			intent.putExtra("suptype", list.get(position).getSuptype());
			intent.putExtra("id", list.get(position).getId()+"");
			activity.startActivity(intent);
		}
	};
    //长按事件
    private View.OnLongClickListener onLongClickListener=new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {
            // The same index is handed to doDelete and comes back through RecyclerItemOnDel.
            final int position=Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            deleteDataTools.doDelete(list.get(position).getId()+"", SystemConfig.URL.CY_GetDelEnterinfo, position, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int position) {
                    // Removing first and then refreshing every row makes each row get its new
                    // index as its tag.
                    list.remove(position);
                    notifyDataSetChanged();//更新整体布局
                }
            });
            // Returning true consumes the long press, so no tap follows it.
            return true;
        }
    };
    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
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
