/*
 * Backs an expandable checklist in which each group row shows a title from first and each child
 * row shows one SCQYZCBean with two two-option radio groups. Answers are kept in two nested maps
 * keyed by group index, then child index, with each value "1" or "2". The caller supplies the
 * first map; the constructor builds the second with every entry at "1". Radio listeners write into
 * these maps as the user taps, and each change in the first group recounts its "2" answers into
 * zicha_edt. Callers read both answer sets back as comma-joined strings, and biaoji decides which
 * radio group is locked.
 */
package com.gallerix.y_15_self_check.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gallerix.y_15_self_check.R;
import com.gallerix.y_15_self_check.bean.SCQYZCBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SCQYZCExpandbleAdapter extends BaseExpandableListAdapter {

    /**
     * Outer key is the group index, inner key the child index, value "1" or "2". The constructor
     * replaces this empty map with the caller's, so writes made by the listeners are visible to
     * the caller holding the same map.
     */
    private HashMap<Integer, Map<Integer, String>> firstRadioGroup_type = new HashMap<>();
    /**
     * Second answer set, built in the constructor with every item at "1" and updated by the
     * listener on the second radio group.
     */
    private HashMap<Integer, Map<Integer, String>> SecondRadioGroup_type = new HashMap<>();
    private LayoutInflater inflater;
    private String first[];
    private String second[][];
    /**
     * Children per group, looked up by group index; keys must cover 0 to first.length-1 or the
     * constructor and getChildrenCount throw.
     */
    private HashMap<Integer, ArrayList<SCQYZCBean>> map;
    private Context context;
    /**
     * Shows how many "2" answers the first answer set holds; getFalseNum2 rewrites it.
     */
    private EditText zicha_edt;
    /**
     * Mode string: "hecha" locks the first radio group and "zicha" locks the second; any other
     * value locks neither.
     */
    private String biaoji;

    /**
     * firstRadioGroup_type must already hold "1" or "2" for every group and child, since
     * getChildView calls equals on those entries and throws on a missing one.
     */
    public SCQYZCExpandbleAdapter(String first[], HashMap<Integer, ArrayList<SCQYZCBean>> map, Context context, HashMap<Integer, Map<Integer, String>> firstRadioGroup_type,EditText editText,EditText zicha_zdt,String biaoji) {
        super();
        this.first = first;
        this.map = map;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.firstRadioGroup_type = firstRadioGroup_type;
        this.zicha_edt=zicha_zdt;
        this.biaoji=biaoji;
        // Seeds one inner map per group; for example, groups with 3 and 2 items give
        // {0:{0:"1",1:"1",2:"1"},1:{0:"1",1:"1"}}.
        for (int i = 0; i < first.length; i++) {
            Map<Integer, String> xxMap = new HashMap<>();
            for (int j = 0; j < map.get(i).size(); j++) {
                xxMap.put(j, "1");
            }
            SecondRadioGroup_type.put(i, xxMap);
        }
    }


    @Override
    public int getGroupCount() {
        return first.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return map.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return first[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return map.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves, which this adapter never reorders.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        // Inflates a row only when there is no recycled view; a recycled view carries its holder
        // in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expand_first_layout, null);
            viewHolder = new GroupViewHolder();
            viewHolder.title_tv = (TextView) convertView
                    .findViewById(R.id.first_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Colour and size are set on every bind, so recycled views always get the same look.
        viewHolder.title_tv.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        viewHolder.title_tv.setTextSize(15);
        viewHolder.title_tv.setText(first[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expand_second, null);
            viewHolder = new ItemViewHolder();
            viewHolder.xuhao_tv = (TextView) convertView
                    .findViewById(R.id.xuhao_tv);
            viewHolder.content_tv = (TextView) convertView
                    .findViewById(R.id.content_tv);
            viewHolder.first_ragp = (RadioGroup) convertView
                    .findViewById(R.id.selfcheck_radiogroup);
            viewHolder.second_ragp = (RadioGroup) convertView
                    .findViewById(R.id.jgbm_radiogroup);

            viewHolder.firstzc_rabtn = (RadioButton) convertView
                    .findViewById(R.id.first_rabtn);
            viewHolder.secontzc_rabtn = (RadioButton) convertView
                    .findViewById(R.id.second_rabtn);
            viewHolder.firstjgbm_rabtn = (RadioButton) convertView
                    .findViewById(R.id.jgbmfirst_rabtn);
            viewHolder.secondjgbm_rabtn = (RadioButton) convertView
                    .findViewById(R.id.jgbmsecond_rabtn);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        // Final copy so the anonymous listeners can reach this row's buttons.
        final ItemViewHolder holder = viewHolder;
        // A new listener is installed on every bind, before the stored answer is applied, so a
        // recycled row never keeps a listener tied to another item's positions. If setChecked
        // below changes the check, this listener records the same value and recounts.
        viewHolder.first_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id3 = group.getCheckedRadioButtonId();

                if (id3 == holder.firstzc_rabtn.getId()) {
                    // Stores the pressed option in the shared map and sets the group's background
                    // to match it.
                    firstRadioGroup_type.get(groupPosition).put(childPosition, "1");
                    group.setBackgroundResource(R.drawable.shape);
                } else if (id3 == holder.secontzc_rabtn.getId()) {
                    group.setBackgroundResource(R.drawable.shape4);
                    firstRadioGroup_type.get(groupPosition).put(childPosition, "2");
                }
                getFalseNum2();
            }
        });
        // Restores the saved answer; a value other than "1" or "2" leaves the group's check as it
        // was.
        if (firstRadioGroup_type.get(groupPosition).get(childPosition).equals("1")) {
            viewHolder.firstzc_rabtn.setChecked(true);
        } else if (firstRadioGroup_type.get(groupPosition).get(childPosition).equals("2")) {
            viewHolder.secontzc_rabtn.setChecked(true);
        }
        // biaoji is fixed for the adapter's life, so buttons disabled here never need re-enabling
        // on recycled rows.
        if (biaoji.equals("hecha")) {
            viewHolder.firstzc_rabtn.setEnabled(false);
            viewHolder.secontzc_rabtn.setEnabled(false);
        }



        // Same pattern for the second answer set, without a background change or a recount.
        viewHolder.second_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id4 = group.getCheckedRadioButtonId();
                if (id4 == holder.firstjgbm_rabtn.getId()) {
                    SecondRadioGroup_type.get(groupPosition).put(childPosition, "1");
                } else if (id4 == holder.secondjgbm_rabtn.getId()) {
                    SecondRadioGroup_type.get(groupPosition).put(childPosition, "2");
                }
            }
        });
        if (SecondRadioGroup_type.get(groupPosition).get(childPosition).equals("1")) {
            viewHolder.firstjgbm_rabtn.setChecked(true);
        } else if (SecondRadioGroup_type.get(groupPosition).get(childPosition).equals("2")) {
            viewHolder.secondjgbm_rabtn.setChecked(true);
        }

        if (biaoji.equals("zicha")){
            viewHolder.firstjgbm_rabtn.setEnabled(false);
            viewHolder.secondjgbm_rabtn.setEnabled(false);
        }
        SCQYZCBean bean = map.get(groupPosition).get(childPosition);

        viewHolder.xuhao_tv.setText(bean.getXunhao());
        viewHolder.content_tv.setText(bean.getContent());

        return convertView;
    }

    /**
     * Counts every "2" across all groups of the first set, reading inner keys 0 to size-1, and
     * shows the total. For example, {0:{0:"1",1:"2"},1:{0:"2"}} gives 2.
     */
    private void getFalseNum2() {
        int false_num=0;
        for(int i=0;i<firstRadioGroup_type.size();i++){
            Map<Integer, String> map =firstRadioGroup_type.get(i);
            for(int k=0;k<map.size();k++){
                if(map.get(k).equals("2")){
                    false_num++;
                }
            }
        }
        zicha_edt.setText(false_num+"");
    }

    private void getFalseNum() {
        int false_num=0;
        for(int i=0;i<SecondRadioGroup_type.size();i++){
            Map<Integer, String> map =SecondRadioGroup_type.get(i);
            for(int k=0;k<map.size();k++){
                if(map.get(k).equals("2")){
                    false_num++;
                }
            }
        }

    }

    /**
     * Caches the group title view in the row's tag so recycled rows skip findViewById.
     */
    class GroupViewHolder {
        TextView title_tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items; input comes only through their radio
        // buttons.
        return false;
    }

    /**
     * Caches a child row's text views, groups and buttons in its tag for reuse on recycling.
     */
    class ItemViewHolder {

        TextView xuhao_tv, content_tv;
        RadioGroup first_ragp, second_ragp;
        RadioButton firstzc_rabtn, secontzc_rabtn, firstjgbm_rabtn, secondjgbm_rabtn;
    }

    /**
     * Joins the second answer set in group order, then child order, with commas between entries
     * and none after the last. Groups of 2 and 1 items at their defaults give "1,1,1"; an empty
     * set gives an empty string.
     */
    public String getCheckResult() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < SecondRadioGroup_type.size(); i++) {
            Map<Integer, String> map = SecondRadioGroup_type.get(i);
            for (int j = 0; j < map.size(); j++) {
                if (i == SecondRadioGroup_type.size() - 1 && j == map.size() - 1) {
                    String lable = map.get(j);
                    sb.append(lable);
                } else {
                    String lable = map.get(j);
                    sb.append(lable).append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Same join over the first answer set; for example, {0:{0:"1",1:"2"},1:{0:"1"}} gives "1,2,1".
     */
    public String getselfCheckResult() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < firstRadioGroup_type.size(); i++) {
            Map<Integer, String> map = firstRadioGroup_type.get(i);
            for (int j = 0; j < map.size(); j++) {
                if (i == firstRadioGroup_type.size() - 1 && j == map.size() - 1) {
                    String lable = map.get(j);
                    sb.append(lable);
                } else {
                    String lable = map.get(j);
                    sb.append(lable).append(",");
                }
            }
        }
        return sb.toString();
    }

}
