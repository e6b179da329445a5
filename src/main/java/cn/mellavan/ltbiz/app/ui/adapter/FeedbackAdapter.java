/*
 * Shows daily check result beans in a RecyclerView, one row per bean. onCreateViewHolder inflates
 * the row layout, and ViewHolder looks up its five TextViews once per row. onBindViewHolder then
 * fills those views from the bean at the given position. The list passed to the constructor is
 * held by reference, so the row count follows its current size.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.common.entity.DalyCheckResultListBean;
import cn.mellavan.cybiz.app.utils.DateUtil;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
    private List<DalyCheckResultListBean.DalyCheckResultBean> list;

    public FeedbackAdapter(List<DalyCheckResultListBean.DalyCheckResultBean> mList) {
        list = mList;
    }

    @Override
    public FeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daly_check_result_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedbackAdapter.ViewHolder holder, int position) {
        DalyCheckResultListBean.DalyCheckResultBean bean = list.get(position);
        holder.tvCheckNo.setText(bean.getReviewno());
        holder.tvCheckUnit.setText(bean.getOrgname());
        // Asks DateUtil to convert the review time from a full date-time pattern to a date-only
        // pattern before display.
        holder.tvCheckDate.setText(DateUtil.formatDateStr(bean.getReviewtime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        holder.tvChecker.setText(bean.getReviewer());
        // Wrapped in String.valueOf because TextView.setText(int) would treat a bare int as a
        // string resource id.
        holder.tvCheckTimes.setText(String.valueOf(bean.getReviewnum()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's TextViews so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCheckNo, tvCheckUnit, tvCheckDate, tvChecker, tvCheckTimes;

        public ViewHolder(View view) {
            super(view);
            tvCheckNo = (TextView) view.findViewById(R.id.tvCheckNo);
            tvCheckUnit = (TextView) view.findViewById(R.id.tvCheckUnit);
            tvCheckDate = (TextView) view.findViewById(R.id.tvCheckDate);
            tvChecker = (TextView) view.findViewById(R.id.tvChecker);
            tvCheckTimes = (TextView) view.findViewById(R.id.tvCheckTimes);

        }
    }
}
