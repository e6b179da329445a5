/*
 * Multi-select RecyclerView adapter over a list of people: each row shows the name, a job-type
 * label derived from a code string, the ID number and a checkbox. Selection is kept in two places:
 * the checked flag on each item, which drives the checkbox on every rebind, and chooselist, which
 * getChoose hands out directly. A row click toggles the checkbox, the item flag and chooselist
 * together so the three stay in step.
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

import java.util.ArrayList;
import java.util.List;

public class MultiPeopleAdapter extends RecyclerView.Adapter<MultiPeopleAdapter.ViewHolder> {

    private Context mContext;
    private TestPeopleOnListener testPeopleOnListener;
    private List<TestPeopleBean.DataListBean> list;
    /**
     * Selected items in the order they were chosen; getChoose returns this same list, so the
     * caller sees later changes to it.
     */
    private List<TestPeopleBean.DataListBean> chooselist = new ArrayList<>();

    public MultiPeopleAdapter(Context mContext, List<TestPeopleBean.DataListBean> list) {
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
        // jobtype is compared as a string, so a null code throws here, and any code other than
        // "1", "2" or "3" leaves tv2 untouched by this bind.
        if (jobtype.equals("1")) {
            holder.tv2.setText("职位类型: 法人");
        } else if (jobtype.equals("2")) {
            holder.tv2.setText("职位类型: 管理员");
        } else if (jobtype.equals("3")) {
            holder.tv2.setText("职位类型: 从业人员");
        }
        holder.tv3.setText("身份证号: " + list.get(position).getIdcard());

        // The checkbox is set from the item's flag because a recycled holder still shows the
        // previous row's state.
        if (list.get(position).isChecked()) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's current state decides which way the toggle goes; the item flag is
                // updated to match so a later rebind shows the same choice.
                if (holder.mCheckBox.isChecked()) {
                    holder.mCheckBox.setChecked(false);
                    list.get(position).setChecked(false);


                    // Removes the first element of chooselist equal to this item.
                    if (chooselist.contains(list.get(position))) {
                        chooselist.remove(list.get(position));
                    }
                } else {
                    holder.mCheckBox.setChecked(true);
                    list.get(position).setChecked(true);

                    // This branch runs only when the box was unchecked, which after binding
                    // matches a false item flag.
                    chooselist.add(list.get(position));
                }
            }
        });
    }

    public List<TestPeopleBean.DataListBean> getChoose() {
        return chooselist;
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

    //接口，多选
    public void setTestPeopleOnListener(TestPeopleOnListener testPeopleOnListener) {
        this.testPeopleOnListener = testPeopleOnListener;
    }

    public interface TestPeopleOnListener {
        void OnClick(int i);
    }
}
