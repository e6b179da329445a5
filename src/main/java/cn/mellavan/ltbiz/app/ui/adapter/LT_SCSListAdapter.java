/*
 * Lists enterprise records in a RecyclerView with one row type and runs in two modes set by
 * setFrom. In picker mode a tap hands the chosen enterprise name back to the calling screen and
 * closes this one; otherwise a tap opens the record for update. initNormal fills the row and shows
 * or hides a licence-completeness label depending on SystemConfig.EVN. It also tags the row layout
 * with its position as a string, which both shared listeners parse back to find the record. A long
 * press asks for deletion and shrinks the list, held by reference, in place.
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
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.ltbiz.app.ui.info.LT_SCSRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_SCSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<LT_SCSListEntity.ListObjectBean> list;

    private int normal = 1;
    private int foot = 99;
    private Context context;
    private Activity activity;
    /**
     * Defaults to false, so tapping opens the update screen until setFrom(true) is called.
     */
    private boolean fromInflow;

    public LT_SCSListAdapter(Activity activity, Context context, List<LT_SCSListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;

    }

    /*为true时点击条目将企业名称返回给上一个界面*/
    public void setFrom(boolean from){
        // Read at click time, so it may be changed after rows are bound.
        fromInflow=from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so viewType is ignored when creating holders.
        return normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LT_SCSListEntity.ListObjectBean entity = list.get(position);
        //正常的数据类型
        this.initNormal(entity, position, holder);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initNormal(final LT_SCSListEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        final NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getEntname());
        // Joins the person in charge and the phone with a bar: "Li" and "123" give "Li|123".
        hd.food_sc_scs_list_tv_summary.setText(entity.getFzr() + "|" + entity.getPhone());
        hd.food_sc_scs_list_tv_id.setText(entity.getRegno());
        hd.food_sc_scs_list_tv_time.setText(entity.getCreatetime());
        //判断证照是否完整
        if (SystemConfig.EVN != 3 && SystemConfig.EVN != 4 && SystemConfig.EVN != 5) {
            // The label is shown only when EVN is not 3, 4 or 5. Only the exact value "Y" reads
            // complete; anything else reads incomplete.
            if (entity.getIscomplete().equals("Y")) {
                hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");

            } else {
                hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");

            }
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        }

        // Stored as a string so the listeners can parse it back: position 5 becomes "5" and then
        // 5.
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);


    }

    /**
     * Looks up the row's views once per inflated row.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title, food_sc_scs_list_tv_iscomplete, food_sc_scs_list_tv_summary, food_sc_scs_list_tv_id, food_sc_scs_list_tv_time;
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


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            if (fromInflow){
                // Reuses the intent that started this activity as the result data, adding the name
                // under "name".
                Intent goback=activity.getIntent();
                goback.putExtra("name",list.get(index).getEntname());
                // The caller sees result code 101, and finish then returns to it.
                activity.setResult(101,goback);
                activity.finish();
            }else{
                Intent intent = new Intent(activity, LT_SCSRecordUpdateActivity.class);
                intent.putExtra("isAdd", false);
                intent.putExtra("id", "" + list.get(index).getId());
                activity.startActivity(intent);
            }


        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // Hands the id, the delete URL and the index to DeleteDataTools. The callback gets an
            // index back and removes that entry.
            deleteDataTools.doDelete("" + list.get(index).getId(), SystemConfig.URL.LT_GetDelEnterinfo, index,
                    new RecyclerItemDelImp() {
                        @Override
                        public void RecyclerItemOnDel(int index) {
                            list.remove(index);
                            // Rebinds every visible row, so later rows get tags that match their
                            // shifted positions.
                            notifyDataSetChanged();
                            /**
                             * 更新页面上的显示数据
                             */
                            Intent intent = new Intent();
                            intent.setAction("cn.mellavan.scbiz.update.num");
                            activity.sendBroadcast(intent);
                        }
                    });

            // Consumes the long press, so the tap listener, which could finish the activity in
            // picker mode, does not also fire.
            return true;
        }
    };

}
