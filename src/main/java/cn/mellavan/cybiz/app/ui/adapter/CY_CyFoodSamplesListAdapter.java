/*
 * Lists food sample records (ListObjectBean) and lets the user open or delete each one. Binding
 * fills the name, meal time, sample holder and cut-down sample time, and tags the row layout with
 * its position as a string. A tap uses that tag to open CY_SPLYRecordUpdateActivity for the
 * record. A long press passes the record id and position to DeleteDataTools, whose callback
 * removes the row locally and refreshes the list. Both listeners are shared by all rows and find
 * their record only through the tag.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import cn.mellavan.cybiz.app.common.entity.CY_SPLYListEntity;
import cn.mellavan.cybiz.app.ui.sply.CY_SPLYRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_CyFoodSamplesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list stored as passed in; the delete callback removes entries from it, so the
     * caller's list loses them too.
     */
    private List<CY_SPLYListEntity.ListObjectBean> list;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private int normal = 1;
    private int foot = 99;
    /**
     * The constructor replaces this value with its type argument, even when that is null, and the
     * value is forwarded to the opened screen.
     */
    private String accounttype = "1";
    public CY_CyFoodSamplesListAdapter(Activity theActivity, Context theContext, List<CY_SPLYListEntity.ListObjectBean> theList, @Nullable String type) {
        context = theContext;
        activity = theActivity;
        mInflater = LayoutInflater.from(context);
        list = theList;
        accounttype = type;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity, CY_SPLYRecordUpdateActivity.class);
            intent.putExtra("isAdd", false);
            intent.putExtra("id", "" + list.get(index).id);
            intent.putExtra("accounttype", accounttype);
            activity.startActivity(intent);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            final int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The record id goes as a string with the CY_SPLY_DEL address and the row index; the
            // callback receives an index back and uses that index for the removal.
            deleteDataTools.doDelete("" +  list.get(index).id,
                    SystemConfig.URL.CY_SPLY_DEL,index,new RecyclerItemDelImp() {
                        @Override
                        public void RecyclerItemOnDel(int index) {
                            // notifyDataSetChanged rebinds every row, which rewrites the position
                            // tags. For example, deleting row 1 of three makes the old row 2
                            // rebind with tag "1", so later taps still find the right record.
                            list.remove(index);
                            notifyDataSetChanged();
                        }
                    });
            // Returning true consumes the long press, so the row's click listener does not also
            // fire and open the record.
            return true;
        }
    };

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        viewHolder = new NormalViewHolder(mInflater.inflate(R.layout.food_samples_list_item, parent, false));
        return viewHolder;
    }

    /**
     * 设置item类型
     */
    @Override
    public int getItemViewType(int position) {
        return normal;
    }


    /**
     * 设置数据
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CY_SPLYListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    /**
     * 获取列表项目数量
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 创建普通ViewHolder
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_samples_list_tv_summary;
        TextView food_sc_samples_list_tv_person;
        TextView food_sc_samples_list_tv_time;//留样时间
        LinearLayout food_sc_samples_list_layout;//长按删除
        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_samples_list_tv_title);
            food_sc_samples_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_samples_list_tv_summary);
            food_sc_samples_list_tv_person = (TextView) view.findViewById(R.id.food_sc_samples_list_tv_person);
            food_sc_samples_list_tv_time = (TextView) view.findViewById(R.id.food_sc_samples_list_tv_time);
            food_sc_samples_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_samples_list_layout);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(final CY_SPLYListEntity.ListObjectBean entity, final int position, RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder creates only NormalViewHolder.
        NormalViewHolder hd = (NormalViewHolder)holder;
        hd.food_sc_scs_list_tv_title.setText(entity.mdsename);
        hd.food_sc_samples_list_tv_summary.setText("餐次：" + entity.mealtime);
        hd.food_sc_samples_list_tv_person.setText("留样人：" + entity.sampleholder);
        hd.food_sc_samples_list_tv_time.setText(TimeTools.cutTime(entity.sampletime));
        // Both shared listeners parse this string tag back to an int to find the record in list.
        hd.food_sc_samples_list_layout.setTag("" + position);
        hd.food_sc_samples_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_samples_list_layout.setOnLongClickListener(onLongClickListener);
    }

}
