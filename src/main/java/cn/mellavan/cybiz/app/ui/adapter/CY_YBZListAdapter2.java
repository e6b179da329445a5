/*
 * Shows a caller-supplied list of entries as rows of one layout, each with a name, an optional
 * spec before the quantity, a barcode, a date and a yes/no badge driven by issale. clearAllData
 * replaces that list's contents in place. Binding tags each row with its position as text, and the
 * tap listener parses the tag back to open the record editor for that row. A second listener holds
 * a delete flow that removes the entry once DeleteDataTools calls back.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZListEntity2;
import cn.mellavan.cybiz.app.ui.jhgl.CY_YBZRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * Keeps the caller's list by reference, not a copy, so caller-side changes appear only after this
 * adapter is notified.
 */
public class CY_YBZListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private   int     normal          = 1;
    private   int     foot            = 99;// 尾巴
    private   Context context;
    private   Activity activity;
    private   LayoutInflater                    mInflater;
    private   List<CY_YBZListEntity2.ListObjectBean.RowsBean> list;
    private   String  accounttype  = "1";

    public CY_YBZListAdapter2(Activity act, Context ctx, List<CY_YBZListEntity2.ListObjectBean.RowsBean> mData, @Nullable String type) {
        this.context = ctx;
        activity = act;
        this.mInflater = LayoutInflater.from(context);
        this.list = mData;
        accounttype =    type;

    }

    /**
     * Clears the held list and then copies the argument in, so the list object stays the one
     * passed to the constructor and its owner sees the change too. Nothing is notified here, so
     * the caller must call notifyDataSetChanged afterwards. A null argument throws from addAll
     * after the old rows are already gone, and passing the held list itself leaves it empty.
     */
    public void clearAllData(List<CY_YBZListEntity2.ListObjectBean.RowsBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ViewHolder = null;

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
        CY_YBZListEntity2.ListObjectBean.RowsBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_YBZListEntity2.ListObjectBean.RowsBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        String guige = "";
        if (!TextUtils.isEmpty(entity.getTypespf())) {
            guige = "规格:" + entity.getTypespf() + "　";
        }
        hd.food_sc_scs_list_tv_summary.setText(guige + "数量:" + entity.getQuan()  );
        hd.food_sc_scs_list_tv_id.setText("条形码：" +entity.getBarcode());

        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getRegdate()));

        // getIssale() must not be null, since equals is called on it, and only exactly "Y" picks
        // the first style. Both branches set the text, background and colour, so a recycled row
        // never keeps an old badge.
        if (entity.getIssale().equals("Y")) {
            hd.food_sc_scs_list_tv_iscomplete.setText("自销：是");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("自销：否");
            // This drawable and colour come from another module's R class.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }

        // The bind-time position is stored as text, e.g. "3", and must be rewritten on every bind
        // because holders are recycled across positions.
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {//item click
        @Override
        public void onClick(View v) {
            int                     index  = Integer.parseInt(v.getTag().toString());
            Intent                  intent = new Intent(activity, CY_YBZRecordUpdateActivity.class);
            intent.putExtra("isAdd", false);
            intent.putExtra("id", "" + list.get(index).getId());
            // The "accounttype" extra comes from the tapped row itself, and "type" is always "1".
            intent.putExtra("accounttype", list.get(index).getAccounttype());
            intent.putExtra("type", "1");
            activity.startActivity(intent);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          final  int               index  = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
                // The entry leaves list only if doDelete calls back with an index.
                deleteDataTools.doDelete(list.get(index).getId() + "", SystemConfig.URL.CY_SPYLJH_DEL,index, new RecyclerItemDelImp() {
                    @Override
                    public void RecyclerItemOnDel(int index) {
                        // notifyDataSetChanged rebinds every row, so each tag matches its new
                        // position; for example, removing index 0 of 2 retags the remaining row
                        // from 1 to 0.
                        list.remove(index);
                        notifyDataSetChanged();
                    }
                });
            return true;
        }
    };

    // ViewHolder缓存控件
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_scs_list_tv_title, food_sc_scs_list_tv_iscomplete, food_sc_scs_list_tv_summary, food_sc_scs_list_tv_time, food_sc_scs_list_tv_id;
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
