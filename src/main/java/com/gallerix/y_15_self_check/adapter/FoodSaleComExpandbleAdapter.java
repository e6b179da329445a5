/*
 * Feeds an ExpandableListView with check items: each group is a title from firStrings, and its
 * children are the FoodSaleComSCBean list stored under the same index in map. Every child row
 * holds two radio groups, one for the self-check answer kept in the caller's firstRadioGroup_type
 * and one for the verification answer kept in SecondRadioGroup_type. The constructor fills the
 * verification answers with "1". Checking a button writes the code "1", "2" or "3" into the
 * matching map and rewrites the count of "2" codes into the matching EditText. biaoji locks one of
 * the two groups, and the two result getters join the stored codes into comma-separated strings.
 */
package com.gallerix.y_15_self_check.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gallerix.y_15_self_check.R;
import com.gallerix.y_15_self_check.bean.FoodSaleComSCBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FoodSaleComExpandbleAdapter extends BaseExpandableListAdapter{

    /**
     * Group titles; every index from 0 to length-1 must also be a key of map.
     */
    private String[] firStrings;
    private HashMap<Integer, ArrayList<FoodSaleComSCBean>> map;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Self-check answers as group index to (child index to code); the constructor replaces this
     * empty map with the caller's, which must already hold a code for every child because
     * getChildView calls equals on it.
     */
    private HashMap<Integer, Map<Integer, String>> firstRadioGroup_type = new HashMap<>();
    /**
     * Verification answers, owned by this adapter and created in the constructor.
     */
    private HashMap<Integer, Map<Integer, String>> SecondRadioGroup_type = new HashMap<>();
    /**
     * editText shows how many verification answers are "2", and zicha_edt shows how many
     * self-check answers are "2".
     */
    private EditText editText,zicha_edt;
    /**
     * Compared with "hecha" and "zicha" in getChildView, so it must not be null; any other value
     * leaves both groups enabled.
     */
    private String biaoji;

    public FoodSaleComExpandbleAdapter(String[] firStrings,
                                       HashMap<Integer, ArrayList<FoodSaleComSCBean>> map, Context context,
                                       HashMap<Integer, Map<Integer, String>> firstRadioGroup_type,EditText editText,
                                       EditText zicha_edt,String biaoji) {
        super();
        this.firStrings = firStrings;
        this.map = map;
        this.context = context;
        this.inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //用于存储自查信息
        this.firstRadioGroup_type=firstRadioGroup_type;
        this.editText=editText;
        this.zicha_edt=zicha_edt;
        this.biaoji=biaoji;
        //用于存储核查信息
        for(int i=0;i<firStrings.length;i++){
            Map<Integer, String> xxMap = new HashMap<>();
            for(int j=0;j<map.get(i).size();j++){
                xxMap.put(j, "1");
            }
            SecondRadioGroup_type.put(i,xxMap);
        }
    }

    @Override
    public int getGroupCount() {
        return firStrings.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return map.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firStrings[groupPosition];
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
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.expand_first_layout, null);
            viewHolder=new GroupViewHolder();
            viewHolder.title_tv=(TextView) convertView.findViewById(R.id.first_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(GroupViewHolder) convertView.getTag();
        }
        viewHolder.title_tv.setText(firStrings[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.foodsalesc_expand_second, null);
            viewHolder = new ItemViewHolder();
            viewHolder.layout=(LinearLayout) convertView.findViewById(R.id.main_layout);
            viewHolder.xuhao_tv=(TextView) convertView.findViewById(R.id.xuhao_tv);
            viewHolder.content_tv=(TextView) convertView.findViewById(R.id.content_tv);
            viewHolder.first_ragp=(RadioGroup) convertView.findViewById(R.id.selfcheck_radiogroup);
            viewHolder.second_ragp=(RadioGroup) convertView.findViewById(R.id.jgbm_radiogroup);

            viewHolder.firstzc_rabtn=(RadioButton) convertView.findViewById(R.id.first_rabtn);
            viewHolder.secontzc_rabtn=(RadioButton) convertView.findViewById(R.id.second_rabtn);
            viewHolder.thridzc_rabtn=(RadioButton) convertView.findViewById(R.id.thrid_rabtn);

            viewHolder.firstjgbm_rabtn=(RadioButton) convertView.findViewById(R.id.jgbmfirst_rabtn);
            viewHolder.secondjgbm_rabtn=(RadioButton) convertView.findViewById(R.id.jgbmsecond_rabtn);
            viewHolder.thridjgbm_rabtn=(RadioButton) convertView.findViewById(R.id.jgbmthrid_rabtn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        // A final copy lets the anonymous listeners compare against this row's own buttons.
        final ItemViewHolder holder=viewHolder;

        // The listener is replaced on every bind so a recycled row writes to its current
        // positions, and it is set before the setChecked calls below, which then fire it, store
        // the same code again and refresh the count.
        viewHolder.first_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group's checked id is read rather than checkedId; a "2" answer gets the
                // shape4 background, while "1" and "3" get shape.
                int radioButtonId = group.getCheckedRadioButtonId();
                if(radioButtonId == holder.firstzc_rabtn.getId()){
                    firstRadioGroup_type.get(groupPosition).put(childPosition, "1");
                    group.setBackgroundResource(R.drawable.shape);
                }else if(radioButtonId == holder.secontzc_rabtn.getId()){
                    firstRadioGroup_type.get(groupPosition).put(childPosition, "2");
                    group.setBackgroundResource(R.drawable.shape4);
                }else if(radioButtonId == holder.thridzc_rabtn.getId()){
                    firstRadioGroup_type.get(groupPosition).put(childPosition, "3");
                    group.setBackgroundResource(R.drawable.shape);
                }
                getFalseNum2();
            }
        });
        // The stored code, not the recycled view's state, decides which button is checked, so
        // scrolling keeps each item's answer.
        if(firstRadioGroup_type.get(groupPosition).get(childPosition).equals("1")){
            viewHolder.firstzc_rabtn.setChecked(true);
        }else if(firstRadioGroup_type.get(groupPosition).get(childPosition).equals("2")){
            viewHolder.secontzc_rabtn.setChecked(true);
        }else if(firstRadioGroup_type.get(groupPosition).get(childPosition).equals("3")){
            viewHolder.thridzc_rabtn.setChecked(true);
        }
        // In "hecha" mode the self-check answers are shown but cannot be changed.
        if(biaoji.equals("hecha")) {
            viewHolder.firstzc_rabtn.setEnabled(false);
            viewHolder.secontzc_rabtn.setEnabled(false);
            viewHolder.thridzc_rabtn.setEnabled(false);
        }

        viewHolder.second_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();

                if(radioButtonId == holder.firstjgbm_rabtn.getId()){
                    group.setBackgroundResource(R.drawable.shape);
                    SecondRadioGroup_type.get(groupPosition).put(childPosition, "1");
                }else if(radioButtonId == holder.secondjgbm_rabtn.getId()){
                    group.setBackgroundResource(R.drawable.shape4);
                    SecondRadioGroup_type.get(groupPosition).put(childPosition, "2");
                }else if(radioButtonId == holder.thridjgbm_rabtn.getId()){
                    group.setBackgroundResource(R.drawable.shape);
                    SecondRadioGroup_type.get(groupPosition).put(childPosition, "3");
                }
                getFalseNum();
            }
        });
        if(SecondRadioGroup_type.get(groupPosition).get(childPosition).equals("1")){
            viewHolder.firstjgbm_rabtn.setChecked(true);
        }else if(SecondRadioGroup_type.get(groupPosition).get(childPosition).equals("2")){
            viewHolder.secondjgbm_rabtn.setChecked(true);
        }else if(SecondRadioGroup_type.get(groupPosition).get(childPosition).equals("3")){
            viewHolder.thridjgbm_rabtn.setChecked(true);
        }
        // In "zicha" mode the verification buttons are locked instead.
        if(biaoji.equals("zicha")) {
            viewHolder.firstjgbm_rabtn.setEnabled(false);
            viewHolder.secondjgbm_rabtn.setEnabled(false);
            viewHolder.thridjgbm_rabtn.setEnabled(false);
        }

        FoodSaleComSCBean bean=map.get(groupPosition).get(childPosition);
        viewHolder.xuhao_tv.setText(bean.getXunhao());
        viewHolder.content_tv.setText(bean.getContent());
        // An item_num of 2 hides the third button in both groups, and 3 makes it visible again on
        // recycled rows that had hidden it.
        if(bean.getItem_num()==2){
            viewHolder.thridjgbm_rabtn.setVisibility(View.GONE);
            viewHolder.thridzc_rabtn.setVisibility(View.GONE);
        }else if(bean.getItem_num()==3){
            viewHolder.thridjgbm_rabtn.setVisibility(View.VISIBLE);
            viewHolder.thridzc_rabtn.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Walks groups and then children by index, so keys must run from 0 to size-1; codes
     * {0:["1","2"],1:["3"]} give "1,2,3", with the comma skipped only after the last child of the
     * last group.
     */
    public String getCheckResult(){
        StringBuilder builder=new StringBuilder();
        for(int i=0;i< SecondRadioGroup_type.size();i++){
            Map<Integer, String> map = SecondRadioGroup_type.get(i);
            for(int j=0;j<map.size();j++){
                if(i== SecondRadioGroup_type.size()-1&&j==map.size()-1){
                    String lable = map.get(j);
                    builder.append(lable);
                }else{
                    String lable = map.get(j);
                    builder.append(lable).append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Same join over the self-check answers in firstRadioGroup_type.
     */
    public String getselfCheckResult(){
        StringBuilder builder=new StringBuilder();
        for(int i=0;i< firstRadioGroup_type.size();i++){
            Map<Integer, String> map = firstRadioGroup_type.get(i);
            for(int j=0;j<map.size();j++){
                if(i== firstRadioGroup_type.size()-1&&j==map.size()-1){
                    String lable = map.get(j);
                    builder.append(lable);
                }else{
                    String lable = map.get(j);
                    builder.append(lable).append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Counts verification codes equal to "2" across all groups; codes 1,2,2,3 set editText to "2".
     */
    private void getFalseNum(){
        int false_num=0;
        for(int i=0;i< SecondRadioGroup_type.size();i++){
            Map<Integer, String> map = SecondRadioGroup_type.get(i);
            for(int j=0;j<map.size();j++){
                if(map.get(j).equals("2")){
                    false_num++;
                }
            }
        }
        editText.setText(false_num+"");
    }

    /**
     * Same count over the self-check answers, written to zicha_edt.
     */
    private void getFalseNum2(){
        int false_num=0;
        for(int i=0;i< firstRadioGroup_type.size();i++){
            Map<Integer, String> map = firstRadioGroup_type.get(i);
            for(int j=0;j<map.size();j++){
                if(map.get(j).equals("2")){
                    false_num++;
                }
            }
        }
        zicha_edt.setText(false_num+"");
    }

    /**
     * Caches one child row's views so that recycled rows skip the findViewById lookups.
     */
    class ItemViewHolder{
        LinearLayout layout;
        TextView xuhao_tv,content_tv;
        RadioGroup first_ragp,second_ragp;
        RadioButton firstzc_rabtn,secontzc_rabtn,thridzc_rabtn,firstjgbm_rabtn,secondjgbm_rabtn,thridjgbm_rabtn;
    }
    class GroupViewHolder{
        TextView title_tv;
    }


}
