/*
 * Shows a caller-supplied list of records as rows of one layout, and turns taps and long presses
 * on a row into opening an editor or deleting the record. Each bind stores the row's position as a
 * text tag, which the two shared listeners parse back to index the same list. A tap passes the
 * constructor's check type and account type on to the editor. A long press hands the record id to
 * DeleteDataTools, drops the entry only when its callback fires, and then rebinds every row.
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
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_XDListEntity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_XDRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * The list is kept by reference, not copied, so a change the caller makes to it shows here only
 * once the caller notifies this adapter.
 */
public class CY_XDListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;
    private int     foot   = 99;// 尾巴
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private List<CY_XDListEntity.ListObjectBean> list;
    /**
     * The "1" default never survives construction, because the constructor assigns type
     * unconditionally; a null type reaches the "accounttype" extra as null.
     */
    private String accounttype = "1";
    private String msterilizeType;
    private int mchecktype;

    public CY_XDListAdapter(Activity act, Context ctx, List<CY_XDListEntity.ListObjectBean> mData, @Nullable String type, @Nullable int checktype,
            String sterilizType) {
        this.context = ctx;
        activity = act;
        this.mInflater = LayoutInflater.from(context);
        this.list = mData;
        accounttype = type;
        mchecktype =checktype;
        msterilizeType = sterilizType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int                         viewType) {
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
        CY_XDListEntity.ListObjectBean entity = list.get(position);

                initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_XDListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;
        hd.food_sc_scs_list_tv_title.setText(entity.getDisitem());

        // Only types "1" and "2" set the summary. For any other value, or none (most home screens
        // open the list without one), the recycled view keeps whatever text its previous row left there.
        if ("1".equals(msterilizeType)) {
            hd.food_sc_scs_list_tv_summary.setText("消毒方式：" + entity.getDismethod());
        }else if ("2".equals(msterilizeType)) {
            hd.food_sc_scs_list_tv_summary.setText("消毒方式：" + entity.getDismethod());
        }

        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getDisdate()));

        // When StringUtils.isEmpty reports no person, "无" is shown, so the line reads "消毒员：无"
        // rather than ending at the label.
        hd.food_sc_scs_list_tv_id.setText("消毒员：" + (StringUtils.isEmpty(entity.getDisperson()) ? "无" : entity.getDisperson()));

        // The tag holds the bind-time position as text, e.g. "3", and both listeners parse it with
        // Integer.parseInt. Holders are recycled across positions, so the tag must be rewritten on
        // every bind or a row would point at its old index.
        hd.food_sc_scs_list_layout.setTag("" + position);
        hd.food_sc_scs_list_tv_iscomplete.setVisibility(View.GONE);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {//item click
        @Override
        public void onClick(View v) {
            // index is the position from the last bind, not a live adapter position; it stays
            // right only because each removal below is followed by a full rebind.
            int                     index  = Integer.parseInt(v.getTag().toString());
            Intent                  intent = new Intent(activity, CY_XDRecordUpdateActivity.class).putExtra("checktype", mchecktype);
            intent.putExtra("isAdd", false);
            intent.putExtra("id", "" + list.get(index).getId());
            intent.putExtra("accounttype", accounttype);
            activity.startActivity(intent);
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            final int               index  = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);

                // doDelete receives the id as text, the delete URL and the row index; the entry
                // leaves list only if doDelete calls back, so the row stays when it does not.
                deleteDataTools.doDelete(list.get(index).getId() + "", SystemConfig.URL.CY_XD_DEL,index, new RecyclerItemDelImp() {
                    @Override
                    public void RecyclerItemOnDel(int index) {
                        // Removes by the index the callback passes back, which shadows the outer
                        // one. notifyDataSetChanged then rebinds every row, which rewrites the
                        // position tags: after removing index 2 of 5 rows, the rows tagged 3 and 4
                        // are retagged 2 and 3.
                        list.remove(index);
                        notifyDataSetChanged();
                    }
                });
            // Returning true consumes the long press, so the tap listener does not also open the
            // editor for the same gesture.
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
