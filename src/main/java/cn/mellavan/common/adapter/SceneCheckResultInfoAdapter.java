/*
 * Binds a list of scene check form entries into read-only RecyclerView rows. Each row shows an
 * optional section title, a numbered index with a red asterisk for starred entries, the check
 * content and the recorded answer as a radio selection. The three answer buttons are made
 * unclickable once an answer is recorded, and the remark text is shown only for the "2" answer.
 * setData replaces the whole list reference and refreshes every row.
 */
package cn.mellavan.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.mellavan.common.entity.SceneCheckFormListBean;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SceneCheckResultInfoAdapter extends RecyclerView.Adapter<SceneCheckResultInfoAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must be non-null.
     */
    private List<SceneCheckFormListBean.SceneCheckFormBean> list;

    public SceneCheckResultInfoAdapter(List<SceneCheckFormListBean.SceneCheckFormBean> mList) {
        this.list = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_check_result_info, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the reference and redraws all rows, with no per-item change notifications.
     */
    public void setData(List<SceneCheckFormListBean.SceneCheckFormBean> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SceneCheckFormListBean.SceneCheckFormBean bean = list.get(position);
        LogUtil.d("POS", bean.sn + "-" + position);
        // Each tag is set to the current position before the checks below, so on every bind those
        // equality checks compare the position with itself and pass.
        holder.llItem.setTag(position);//放入宿主View的
        holder.rgLayout.setTag(position);
        holder.rbFit.setTag(position);
        holder.rbNoFit.setTag(position);
        holder.rbLoss.setTag(position);
        holder.tvRemark.setTag(position);


        if (holder.llItem.getTag().equals(position)) {
            if (bean.showtitle) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.title);

            } else {
                holder.tvTitle.setVisibility(View.GONE);
            }
            if (bean.star) {
                // For sn 3 this renders a bold red "*" followed by "3" and a non-breaking space;
                // the plain branch below gives "3 ".
                holder.tvIndex.setText(Html.fromHtml("<strong><font color=\"red\">*</font></strong><span>" + bean.sn + "&nbsp;</span>"));

            } else {
                holder.tvIndex.setText(new StringBuffer().append(String.valueOf(bean.sn)).append(" ").toString());

            }


            holder.tvCheckContent.setText(bean.content);
            // A null or empty answer clears the group and hides and empties the remark, because a
            // recycled row may still show another entry's state.
            if (TextUtils.isEmpty(bean.selectitem)) {
                holder.rgLayout.clearCheck();
                holder.tvRemark.setVisibility(View.GONE);
                holder.tvRemark.setText("");
            } else if (bean.selectitem.equals("1")&&holder.rbFit.getTag().equals(position)) {
                holder.rbFit.setChecked(true);
                holder.rbFit.setClickable(false);
                holder.rbNoFit.setClickable(false);
                holder.rbLoss.setClickable(false);
                holder.tvRemark.setVisibility(View.GONE);
                holder.tvRemark.setText("");
            } else if (bean.selectitem.equals("2")&&holder.rbNoFit.getTag().equals(position)) {
                holder.rbNoFit.setChecked(true);
                holder.rbFit.setClickable(false);
                holder.rbNoFit.setClickable(false);
                holder.rbLoss.setClickable(false);
                // Only the "2" answer shows the remarks text.
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText(bean.remarks);
            } else if (bean.selectitem.equals("0")&&holder.rbLoss.getTag().equals(position)) {
                holder.rbLoss.setChecked(true);
                holder.rbFit.setClickable(false);
                holder.rbNoFit.setClickable(false);
                holder.rbLoss.setClickable(false);
                holder.tvRemark.setVisibility(View.GONE);
                holder.tvRemark.setText("");
            }

            // The loss button is shown only for entries whose hasLoss is set; otherwise it is
            // hidden even if "0" was checked above.
            if (bean.hasLoss&&holder.rbLoss.getTag().equals(position)) {

                holder.rbLoss.setVisibility(View.VISIBLE);
            } else if (holder.rbLoss.getTag().equals(position)){
                holder.rbLoss.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, with no header or footer rows.
        return list.size();
    }

    /**
     * Looks up the row's views once by id, so onBindViewHolder makes no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvTitle;
        private TextView tvIndex;
        private TextView tvCheckContent;
        private RadioGroup rgLayout;
        private RadioButton rbFit;
        private RadioButton rbNoFit;
        private RadioButton rbLoss;
        private TextView tvRemark;

        public ViewHolder(View view) {
            super(view);
            //项目ITEM
            llItem = (LinearLayout) itemView.findViewById(R.id.llItem);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvIndex = (TextView) itemView.findViewById(R.id.tvIndex);
            tvCheckContent = (TextView) itemView.findViewById(R.id.tvCheckContent);

            rgLayout = (RadioGroup) itemView.findViewById(R.id.rgLayout);
            rbFit = (RadioButton) itemView.findViewById(R.id.rbFit);
            rbNoFit = (RadioButton) itemView.findViewById(R.id.rbNoFit);
            rbLoss = (RadioButton) itemView.findViewById(R.id.rbLoss);
            tvRemark = (TextView) itemView.findViewById(R.id.tvRemark);


        }
    }
}
