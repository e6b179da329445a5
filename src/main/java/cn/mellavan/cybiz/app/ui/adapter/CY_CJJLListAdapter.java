/*
 * Shows check records in a list, one row per entry. Each row has the checked person's name, the
 * checked items, an ID number formatted by StringTool.tranIDtoLabel and a shortened check time,
 * plus a temperature for check type 2. Each row's LinearLayout carries its position as a string
 * tag, which two shared listeners read back to find the entry. A tap opens
 * CY_CJJRecordUpdateActivity to edit the entry. A long press passes its id and the delete URL to
 * DeleteDataTools, whose callback removes the entry from the list and refreshes it.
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
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_CJJLListEntity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_CJJRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_CJJLListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_CJJLListEntity.SizeBean> list;
    /**
     * Only normal is ever returned as a view type, so every row is built as a NormalViewHolder.
     */
    private int normal = 1;
    private int foot = 99;
    /**
     * The default "1" is always replaced by the constructor's type argument, even when that is
     * null, and the value is forwarded unchanged to the edit screen.
     */
    private String accounttype = "1";

    public CY_CJJLListAdapter(Activity activity, Context context, List<CY_CJJLListEntity.SizeBean> list, @Nullable String type, @Nullable int checktype) {
        this.context = context;
        this.activity = activity;
        this.mInflater  = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype = type;
        this.mchecktype = checktype;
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
        CY_CJJLListEntity.SizeBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Check type from the constructor; 2 turns on the temperature line, and the value is also
     * passed to the edit screen.
     */
    private int mchecktype;

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_CJJLListEntity.SizeBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        String items = entity.getChkitems();
        StringBuffer strBuffer = new StringBuffer();
        // Drops one trailing comma from the item list, so "a,b," becomes "a,b" while "a,," becomes
        // "a,". When StringTool.isEmpty reports the items empty, the summary shows the label
        // alone.
        if(!StringTool.isEmpty(items)){
            strBuffer.append(items);
            char[] strs= items.toCharArray();
            if(",".equals(String.valueOf(strs[strs.length-1]))){
                strBuffer.deleteCharAt(strBuffer.length()-1);
            }
        }
        hd.food_sc_scs_list_tv_title.setText(entity.getChkname());
        hd.food_sc_scs_list_tv_summary.setText("晨检信息:"+strBuffer);
        hd.food_sc_scs_list_tv_id.setText("证件号码："+StringTool.tranIDtoLabel(entity.getIdcard()));
        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getChkdate()));
        // The position is stored as a string tag because the click listeners are shared by all
        // rows and only receive the view; they parse it back with Integer.parseInt.
        hd.food_sc_scs_list_layout.setTag(""+position);
        // This list never shows the completeness badge, so it is hidden on every bind.
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);

        // Temperature is shown with a Celsius suffix only for check type 2; any other type hides
        // the line.
        if (mchecktype == 2) {
            hd.food_sc_scs_list_tv_temperature.setVisibility(View.VISIBLE);
            hd.food_sc_scs_list_tv_temperature.setText(entity.getTemperature() +" ℃");
        }else{
            hd.food_sc_scs_list_tv_temperature.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no view lookups.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_sc_scs_list_tv_title;
        TextView food_sc_scs_list_tv_iscomplete;
        TextView food_sc_scs_list_tv_summary;
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;
        LinearLayout food_sc_scs_list_layout;
        TextView food_sc_scs_list_tv_temperature;

        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
            food_sc_scs_list_tv_temperature = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_temperature);
        }
    }

    /**
     * Opens the edit screen in edit mode (isAdd false) for the tapped entry. It sends the entry's
     * id as a string, together with the check type and the account type.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = Integer.parseInt(view.getTag().toString());
            Intent intent = new Intent(activity, CY_CJJRecordUpdateActivity.class);
            intent.putExtra("isAdd",false);
            intent.putExtra("checktype",mchecktype);
            intent.putExtra("id",""+list.get(index).getId());
            intent.putExtra("accounttype",accounttype);
            activity.startActivity(intent);
        }
    };

    /**
     * A long press starts deletion of the entry's id through CY_CJJL_DEL. When DeleteDataTools
     * calls back, the entry at the index it gives is removed and the whole list is redrawn.
     * Returning true consumes the press, so no tap follows it.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int index = Integer.parseInt(view.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            deleteDataTools.doDelete(""+list.get(index).getId(), SystemConfig.URL.CY_CJJL_DEL, index, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int index) {
                    list.remove(index);
                    notifyDataSetChanged();
                }
            });
            return true;
        }
    };
}
