/*
 * Drives an expandable checklist: each group title comes from firStrings, and each child row is
 * the JianDuBean stored in map under the same group index. For every row the adapter keeps the
 * chosen radio state in type and the typed note in beizhumap, both keyed by group index and then
 * child index. The states "true", "false" and "hlqx" match the first, second and third buttons.
 * Every radio change goes through MyCheckedChangeListener, which updates type and calls
 * getFalseNum to rewrite the nine summary EditTexts. getCheckResult, getBeizhuResult and
 * getSelectCount then read this state for the caller.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.mellavan.cybiz.app.common.entity.zjzc.JianDuBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JianDuExpandbleAdapter extends BaseExpandableListAdapter {
    private String[] firStrings;
    /**
     * Children per group, keyed by group index from 0 upward to match the entries of firStrings.
     */
    private HashMap<Integer,ArrayList<JianDuBean>> map;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Group index to child index to selection state; the constructor seeds it with "hlqx" for
     * every child.
     */
    private HashMap<Integer,Map<Integer,String>> type=new HashMap<Integer,Map<Integer,String>>();
    /**
     * Notes per row, seeded with empty strings and filled in by each row's text watcher.
     */
    private HashMap<Integer,HashMap<Integer,String>> beizhumap=new HashMap<>();
    /**
     * Summary fields written by getFalseNum, which needs at least nine entries, indexes 0 to 8.
     */
    private ArrayList<EditText> editText_list;
    /**
     * Rebuilt by getFalseNum. The plain lists hold one-based numbers such as "1.3" for answered
     * rows (state "true" or "false"), and the _wenti lists hold those whose state is "false". The
     * impor lists cover rows whose xunhao contains "*", the normal lists the rest.
     */
    ArrayList<String> impor_list=new ArrayList<>();
    ArrayList<String> normal_list=new ArrayList<>();
    ArrayList<String> impor_wenti_list=new ArrayList<>();
    ArrayList<String> normal_wenti_list=new ArrayList<>();
    public JianDuExpandbleAdapter(String[] firStrings,
                                  HashMap<Integer, ArrayList<JianDuBean>> map, Context context,ArrayList<EditText> editText_list) {
        super();
        this.firStrings = firStrings;
        this.map = map;
        this.context = context;
        this.editText_list=editText_list;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // map must hold a list under every index from 0 to firStrings.length-1, or these loops
        // throw NullPointerException. Both maps get one entry per child, so later lookups by
        // position find a value.
        for(int i=0;i<firStrings.length;i++){
        	Map<Integer,String> xxMap=new HashMap<>();
        	for(int j=0;j<map.get(i).size();j++){
        		xxMap.put(j, "hlqx");
        	}
        	 type.put(i, xxMap);
        }
         
         for(int i=0;i<firStrings.length;i++){
             HashMap<Integer,String> xxMap=new HashMap<>();
             for(int j=0;j<map.get(i).size();j++){
                 xxMap.put(j, "");
             }
             beizhumap.put(i, xxMap);
         }

    }

    @Override
    public int getGroupCount() {
        return firStrings.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same precondition: a group index with no list in map throws here.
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
        // Ids are plain positions, so they stay stable only while groups and children keep their
        // order.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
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


    /**
     * A single shared holder field, reassigned on every getChildView. The check listener reads
     * this field rather than its own row.
     */
    private ItemViewHolder viewHolder;



    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The bean is fetched first because both branches below tag the EditText with it.
        final JianDuBean bean=map.get(groupPosition).get(childPosition);
        if(convertView==null){
            convertView=inflater.inflate(R.layout.jiandu_expand_second, null);
            viewHolder=new ItemViewHolder();
            viewHolder.layout=(LinearLayout) convertView.findViewById(R.id.second_layout);
            viewHolder.xuhao_tv=(TextView) convertView.findViewById(R.id.xuhao_tv);
            viewHolder.content_tv=(TextView) convertView.findViewById(R.id.content_tv);
            viewHolder.first_ragp=(RadioGroup) convertView.findViewById(R.id.selfcheck_radiogroup);
            viewHolder.firstzc_rabtn=(RadioButton) convertView.findViewById(R.id.first_rabtn);
            viewHolder.secontzc_rabtn=(RadioButton) convertView.findViewById(R.id.second_rabtn);
            viewHolder.thridzc_rabtn=(RadioButton) convertView.findViewById(R.id.thrid_rabtn);
            viewHolder.beizhu_edt = (EditText) convertView.findViewById(R.id.beizhu_edt);
            // The EditText is tagged with the bean it currently shows, and the watcher reads the
            // tag on each change, so after recycling it writes into the new row's bean.
            viewHolder.beizhu_edt.setTag(bean);
            // Captured once per inflated view, unlike the shared viewHolder field, so the watcher
            // stays tied to its own row.
            final ItemViewHolder holder=viewHolder;
            viewHolder.beizhu_edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    JianDuBean stringBean = (JianDuBean) holder.beizhu_edt.getTag();
                    // The note is stored twice: on the bean, and in beizhumap, which
                    // getBeizhuResult reads.
                    stringBean.setBeizhu(s.toString());
                    Log.i("beizhu--bean--after", stringBean.getXunhao() + "--------" + stringBean.getBeizhu());
                    // The positions are read from this row's holder, which is updated on every bind.
                    beizhumap.get(holder.groupPos).put(holder.childPos,	s.toString());
                    Log.i("beizhu--bean--after", beizhumap.get(groupPosition).get(childPosition)+ "--------" +groupPosition+":"+childPosition);
                }
            });
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ItemViewHolder) convertView.getTag();
            // Re-tagging on reuse points the watcher at the bean this row now shows.
            viewHolder.beizhu_edt.setTag(bean);
        }
        viewHolder.groupPos=groupPosition;
        viewHolder.childPos=childPosition;

        viewHolder.xuhao_tv.setText(bean.getXunhao());
        viewHolder.content_tv.setText(bean.getContent());
        // A new listener is made on each bind to fix this row's positions. It is installed before
        // the state is restored below, so checking a button there can call back into it and run
        // getFalseNum.
        viewHolder.first_ragp.setOnCheckedChangeListener(new MyCheckedChangeListener(groupPosition,childPosition));
		// "2" hides the third button and "3" shows it; any other value leaves whatever visibility
		// the recycled row already had.
		if(bean.getNum().equals("2")){
			viewHolder.thridzc_rabtn.setVisibility(View.GONE);
		}else if(bean.getNum().equals("3")){
			viewHolder.thridzc_rabtn.setVisibility(View.VISIBLE);
		}
        // Restores the stored state into the radio group; for example "false" checks the second
        // button.
        if(type.get(groupPosition).get(childPosition).equals("true")){
            viewHolder.firstzc_rabtn.setChecked(true);
        }else if(type.get(groupPosition).get(childPosition).equals("false")){
            viewHolder.secontzc_rabtn.setChecked(true);

        }else if(type.get(groupPosition).get(childPosition).equals("hlqx")){
        	viewHolder.thridzc_rabtn.setChecked(true);
        }
        return convertView;
    }
    
    
    /**
     * Flattens beizhumap group by group and child by child. With groups of 2 and 3 children it
     * returns 5 strings, and group 1, child 0 lands at index 2. Empty or null notes become "", and
     * the loops rely on keys running from 0 to size-1.
     */
    public String[] getBeizhuResult(){
    	ArrayList<String> list=new ArrayList<>();
    	 for(int i=0;i<beizhumap.size();i++){
    		 HashMap<Integer,String> xMap=beizhumap.get(i);
    		 for(int j=0;j<xMap.size();j++){
    			 String  beizhu=xMap.get(j);
    			  if(TextUtils.isEmpty(beizhu)){
    				  list.add("");
    			  }else{
    				  list.add(beizhu);
    			  }
    		 }
    	 }
    	 String[] strings=new String[list.size()];
    	 for(int k=0;k<list.size();k++){
    		 strings[k]=list.get(k);
    	 }
    	return strings;
    	 
    }
    
    
    /**
     * Emits one code per child in the same order: G when xunhao contains "*", L otherwise,
     * followed by 1 for "true", 2 for "false" or 0 for "hlqx". For example, a starred row left at
     * "hlqx" gives G0.
     */
    public String getCheckResult(){
    	StringBuilder builder=new StringBuilder();
    	for (int i = 0; i < type.size(); i++) {
			Map<Integer, String> xMap=type.get(i);
			for (int j = 0; j < xMap.size(); j++) {
				JianDuBean bean=map.get(i).get(j);
				boolean flage=bean.getXunhao().contains("*");
				String lable=xMap.get(j);
				if(flage&&lable.equals("true")){
					builder.append("G1").append(",");
				}else if(flage&&lable.equals("false")){
					builder.append("G2").append(",");
				}else if(flage&&lable.equals("hlqx")){
					builder.append("G0").append(",");
				}else if(!flage&&lable.equals("true")){
					builder.append("L1").append(",");
				}else if(!flage&&lable.equals("false")){
					builder.append("L2").append(",");
				}else if(!flage&&lable.equals("hlqx")){
					builder.append("L0").append(",");
				}
			}
		}
    	String result=builder.toString();
    	// Drops the trailing comma, so "G1,L0," becomes "G1,L0". With no children at all,
    	// lastIndexOf gives -1 and substring throws StringIndexOutOfBoundsException.
    	int lastdouhao=result.lastIndexOf(",");
    	return result.substring(0, lastdouhao);
    }

    private void getFalseNum() {
        // The lists are cleared first, so each call recounts from the current state instead of
        // adding to earlier counts.
        impor_list.clear();impor_wenti_list.clear();normal_list.clear();normal_wenti_list.clear();
        for (int i = 0; i < type.size(); i++) {
            Map<Integer, String> Xmap=type.get(i);
            for (int j = 0; j < Xmap.size(); j++) {
                JianDuBean bean=map.get(i).get(j);
                boolean flage=bean.getXunhao().contains("*");
                String lable=Xmap.get(j);
                // A "false" row is counted twice, in a _wenti list here and in an answered list
                // below; "hlqx" rows go into neither.
                if(lable.equals("false")&&flage){
                    impor_wenti_list.add((i+1)+"."+(j+1));
                }else if(lable.equals("false")&&!flage){
                    normal_wenti_list.add((i+1)+"."+(j+1));
                }
                if((lable.equals("true")||lable.equals("false"))&&flage){
                    impor_list.add((i+1)+"."+(j+1));
                }else if((lable.equals("true")||lable.equals("false"))&&!flage){
                    normal_list.add((i+1)+"."+(j+1));
                }
            }
        }
        Log.i("--------",(impor_wenti_list.size())+"");
        // Index 0 gets the total of answered rows. Indexes 1–2 get the starred count and numbers,
        // 3–4 the starred "false" count and numbers, and 5–6 and 7–8 the same for unstarred rows.
        editText_list.get(0).setText((impor_list.size()+normal_list.size())+" ");
        editText_list.get(1).setText((impor_list.size())+" ");
        editText_list.get(2).setText(getXuhaoString(impor_list));
        editText_list.get(3).setText((impor_wenti_list.size())+"");
        editText_list.get(4).setText(getXuhaoString(impor_wenti_list));
        editText_list.get(5).setText((normal_list.size())+" ");
        editText_list.get(6).setText(getXuhaoString(normal_list));
        editText_list.get(7).setText((normal_wenti_list.size())+" ");
        editText_list.get(8).setText(getXuhaoString(normal_wenti_list));
    }

    /**
     * 统计各类检查项的数量
     * @return 各类检查项的数量，统计结果为空时返回null
     */
    public HashMap<String, Integer> getSelectCount(){
        HashMap<String, Integer> hashMap=null;
        // Returns null while any of fields 1, 3, 5 or 7 is empty. getFalseNum always writes all
        // four, so once it has run the map holds the four list sizes.
        if(!TextUtils.isEmpty(editText_list.get(1).getText())&&!TextUtils.isEmpty(editText_list.get(3).getText())
                &&!TextUtils.isEmpty(editText_list.get(5).getText())&&!TextUtils.isEmpty(editText_list.get(7).getText())){
            hashMap=new HashMap<>();
            hashMap.put("import",impor_list.size());
            hashMap.put("imp_bhg",impor_wenti_list.size());
            hashMap.put("normal",normal_list.size());
            hashMap.put("nor_bhg", normal_wenti_list.size());
        }else{
            return hashMap;
        }
        return hashMap;
    }

    /**
     * Joins with commas and no trailing separator: ["1.2","2.1"] gives "1.2,2.1", and an empty
     * list gives an empty string.
     */
    private String getXuhaoString(ArrayList<String> list) {
        StringBuilder builder=new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if(i!=list.size()-1){
                builder.append(list.get(i)).append(",");
            }else{
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }

    class ItemViewHolder{
        LinearLayout layout;
        TextView xuhao_tv,content_tv;
        RadioGroup first_ragp;
        RadioButton firstzc_rabtn,secontzc_rabtn,thridzc_rabtn;
        EditText beizhu_edt ;
        /**
         * Positions of the row this holder currently shows, read by its note watcher.
         */
        int groupPos,childPos;
    }

    class GroupViewHolder{
        TextView title_tv;
    }

    /**
     * 记录每个检查项的选择结果，并刷新统计
     */
    class MyCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
        private int groupPosition;
        private int childPosition;

        public MyCheckedChangeListener(int groupPosition, int childPosition) {
            this.groupPosition=groupPosition;
            this.childPosition=childPosition;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int id=group.getCheckedRadioButtonId();
            // The first and third states get the blue background and "false" gets the red one. An
            // id that matches no button, such as -1 after clearCheck, changes nothing here, but
            // the summary is still recomputed.
            if(id==viewHolder.firstzc_rabtn.getId()){
                type.get(groupPosition).put(childPosition, "true");
                group.setBackgroundResource(R.drawable.shape_blue_1);
            }else if(id==viewHolder.secontzc_rabtn.getId()){
                type.get(groupPosition).put(childPosition, "false");
                group.setBackgroundResource(R.drawable.shape_red);
            }else if(id==viewHolder.thridzc_rabtn.getId()){
                type.get(groupPosition).put(childPosition, "hlqx");
                group.setBackgroundResource(R.drawable.shape_blue_1);
            }
            // Runs on every change, so the summary EditTexts follow each tap.
            getFalseNum();
        }

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items; input reaches them only through their own
        // radio buttons and note field.
        return false;
    }
}
