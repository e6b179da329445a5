/*
 * Lists enterprise records in a RecyclerView with one row type, and lets the user open or delete a
 * record from its row. initNormal fills the row and shows or hides a licence-completeness label
 * depending on SystemConfig.EVN. It also tags the row layout with its position as a string. The
 * click handler reads that tag to open one of two detail screens, again chosen by EVN. The
 * long-click handler uses the same tag to request deletion and shrinks the shared list in place.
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
import cn.mellavan.ltbiz.app.ui.info.LT_FXSRecordUpdateActivity;
import cn.mellavan.ningxia.activity.NX_FXSRecordActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class LT_FXSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held by reference, so removals here also change the caller's list.
     */
    private List<LT_SCSListEntity.ListObjectBean> list;

    private int normal = 1;
    private int foot = 99;
    private Context context;
    private Activity activity;

    public LT_FXSListAdapter(Activity activity, Context context, List<LT_SCSListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so onCreateViewHolder always inflates the same row
        // layout.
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
            // complete, because equals is case-sensitive; any other value reads incomplete.
            if (entity.getIscomplete().equals("Y")) {
                hd.food_sc_scs_list_tv_iscomplete.setText("证照完整");
            } else {
                hd.food_sc_scs_list_tv_iscomplete.setText("证照不完整");
            }
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        }

        // Keeps the position as a string tag for the listeners: position 4 becomes "4" and parses
        // back to 4.
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());

                // Outside EVN 3, 4 and 5, the record is opened for update by its id as a string,
                // with isAdd false.
                if (SystemConfig.EVN != 3 && SystemConfig.EVN != 4 && SystemConfig.EVN != 5) {
                    Intent intent = new Intent(activity, LT_FXSRecordUpdateActivity.class);
                    intent.putExtra("isAdd", false);
                    intent.putExtra("id", "" + list.get(index).getId());
                    activity.startActivity(intent);
                } else {
                    // 进入宁夏的界面
                    Intent intent = new Intent(activity, NX_FXSRecordActivity.class);
                    intent.putExtra("isAdd", false);
                    // This branch passes the whole bean captured at bind time, not an id looked up
                    // by index.
                    intent.putExtra("bean", entity);
                    activity.startActivity(intent);
                }
            }
        });
        // One shared listener serves all rows, and it identifies the row only by its tag.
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
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // Hands the id, the delete URL and the row index to DeleteDataTools. The callback gets
            // an index back and removes that entry.
            deleteDataTools.doDelete("" + list.get(index).getId(), SystemConfig.URL.LT_GetDelEnterinfo, index,
                    new RecyclerItemDelImp() {
                        @Override
                        public void RecyclerItemOnDel(int index) {
                            // Later entries shift down. notifyDataSetChanged rebinds the visible
                            // rows, which rewrites each tag to its new position.
                            list.remove(index);
                            notifyDataSetChanged();
                            /**
                             * 更新页面上的显示数据
                             */
                            Intent intent = new Intent();
                            intent.setAction("cn.mellavan.scbiz.update.num");
                            activity.sendBroadcast(intent);
                        }
                    });

            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        }
    };

}
