/*
 * Shows a caller-supplied list of entries as rows of one layout, each with a name, an optional
 * spec before the quantity, a barcode, a date and a yes/no badge driven by issale. Binding stores
 * the row's position as a text tag, and the tap listener parses that tag back to index the same
 * list and open the record editor with isAdd false. A second listener holds a delete flow that
 * removes the entry once DeleteDataTools calls back.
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
import cn.mellavan.cybiz.app.common.entity.CY_YBZListEntity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_YBZRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * Keeps the caller's list by reference, not a copy, so rows the caller adds or removes appear only
 * after the caller notifies this adapter.
 */
public class CY_YBZListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private   int     normal          = 1;
    private   int     foot            = 99;// 尾巴
    private   Context context;
    private   Activity activity;
    private   LayoutInflater                    mInflater;
    private   List<CY_YBZListEntity.ListObjectBean> list;
    private   String  accounttype  = "1";

    public CY_YBZListAdapter(Activity act, Context ctx, List<CY_YBZListEntity.ListObjectBean> mData, @Nullable String type) {
        this.context = ctx;
        activity = act;
        this.mInflater = LayoutInflater.from(context);
        this.list = mData;
        accounttype =    type;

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
        CY_YBZListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_YBZListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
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
        // the first style; "N", "y" or any other value picks the second. Both branches set the
        // text, background and text colour, so a recycled row never keeps the previous row's badge
        // look.
        if (entity.getIssale().equals("Y")) {
            hd.food_sc_scs_list_tv_iscomplete.setText("自销：是");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, R.color.color_38afff));
        } else {
            hd.food_sc_scs_list_tv_iscomplete.setText("自销：否");
            // The second style's drawable and colour come from another module's R class, not from
            // this package's R.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context, com.gallerix.y_15_self_check.R.color.color_ec292d));
        }

        // The tag holds the bind-time position as text, e.g. "3", which the tap listener parses
        // back. It must be rewritten on every bind because holders are recycled across positions.
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {//item click
        @Override
        public void onClick(View v) {
            int                     index  = Integer.parseInt(v.getTag().toString());
            // The "accounttype" extra is read from the tapped row's own entity, and "type" is
            // always "1".
            Intent                  intent = new Intent(activity, CY_YBZRecordUpdateActivity.class);
            intent.putExtra("isAdd", false);
            intent.putExtra("id", "" + list.get(index).getId());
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
                // doDelete receives the id as text, the delete URL and the row index; the entry
                // leaves list only if doDelete calls back.
                deleteDataTools.doDelete(list.get(index).getId() + "", SystemConfig.URL.CY_SPYLJH_DEL,index, new RecyclerItemDelImp() {
                    @Override
                    public void RecyclerItemOnDel(int index) {
                        // The callback's index shadows the outer one. notifyDataSetChanged rebinds
                        // every row so each tag matches its new position; for example, removing
                        // index 1 of 3 retags the last row from 2 to 1.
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
