/*
 * Single-select variant over the same row layout and job-type labels: checkedPosition holds the
 * one chosen row index, with -1 meaning none. Binding checks the box only for that index, so
 * selection lives in the adapter rather than in the items. A click checks the tapped row in place,
 * moves checkedPosition, asks RecyclerView to rebind the previously chosen row so its box clears,
 * and reports the new index to the listener when one is set.
 */
package cn.mellavan.bright_kitchen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.bean.TestPeopleBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class TestPeopleAdapter extends RecyclerView.Adapter<TestPeopleAdapter.ViewHolder> {

    private Context mContext;
    private TestPeopleOnListener testPeopleOnListener;
    private List<TestPeopleBean.DataListBean> list;

    /**
     * Stays -1 until the first click; afterwards it always holds the last clicked position.
     */
    private int checkedPosition = -1;

    public TestPeopleAdapter(Context mContext, List<TestPeopleBean.DataListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_test_people, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv1.setText(list.get(position).getName());
        String jobtype = list.get(position).getJobtype();
        // A null jobtype throws here, and an unmatched code leaves tv2 untouched by this bind.
        if (jobtype.equals("1")) {
            holder.tv2.setText("职位类型: 法人");
        } else if (jobtype.equals("2")) {
            holder.tv2.setText("职位类型: 管理员");
        } else if (jobtype.equals("3")) {
            holder.tv2.setText("职位类型: 从业人员");
        }
        holder.tv3.setText("身份证号: " + list.get(position).getIdcard());

        // position here is the bind-time value that the click handler below also captures.
        if (checkedPosition == position) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row is checked directly instead of through notifyItemChanged, so only
                // the old row needs a rebind.
                holder.mCheckBox.setChecked(true);
                // Example: with row 2 chosen, tapping row 5 sets checkedPosition to 5 and rebinds
                // row 2, whose bind now sees 2 != 5 and unchecks it; tapping the chosen row again
                // rebinds that same row, which stays checked.
                int lastCheckedPosition = checkedPosition;
                checkedPosition = position;
                if (lastCheckedPosition != -1) {
                    //通知局部刷新
                    notifyItemChanged(lastCheckedPosition);
                }
                // The listener receives the new row index, not the item.
                if (testPeopleOnListener != null) {
                    testPeopleOnListener.OnClick(checkedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //内部类
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;

        public ViewHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.test_people_check);
            tv1 = itemView.findViewById(R.id.test_people_tv1);
            tv2 = itemView.findViewById(R.id.test_people_tv2);
            tv3 = itemView.findViewById(R.id.test_people_tv3);
        }
    }

    //接口，单选
    public void setTestPeopleOnListener(TestPeopleOnListener testPeopleOnListener) {
        this.testPeopleOnListener = testPeopleOnListener;
    }

    public interface TestPeopleOnListener {
        void OnClick(int i);
    }
}
