/*
 * Feeds bill detail lines to a ListView through a BaseAdapter, one row per BillBean with barcode,
 * name, type, unit, quantity, production date, shelf life, unit price and line total. getView
 * reuses old row views by keeping a CellHolder in each view's tag, so views are looked up only
 * when a row is first inflated. setData only swaps the list reference and does not call
 * notifyDataSetChanged, so the caller has to trigger the refresh itself.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellavan.common.util.StringUtils;
import cn.mellavan.scbiz.app.common.entity.SC_CPXHdetailEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情adapter
 */
public class SC_CPXH_Detail_Adapter extends BaseAdapter {
    /**
     * Starts empty, so with the one-argument constructor getCount returns 0 until setData supplies
     * rows.
     */
    private List<SC_CPXHdetailEntity.ListObjectBean.BillBean> list=new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;

    public SC_CPXH_Detail_Adapter(Context context) {
        this.context=context;

        mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Keeps the caller's list object as is, so later changes to it appear after the next refresh.
     */
    public SC_CPXH_Detail_Adapter(Context bill_info_detail,List<SC_CPXHdetailEntity.ListObjectBean.BillBean> list) {
        this.context=bill_info_detail;
        this.list=list;
        mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setData(ArrayList<SC_CPXHdetailEntity.ListObjectBean.BillBean> list) {
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CellHolder cellHolder;
        // A null view means ListView has no recycled row to offer, so a new one is inflated and
        // its views are looked up.
        if(view==null){
            cellHolder=new CellHolder();
            view = mInflater.inflate(R.layout.bill_info_detail_list_item_landscape, null);
            cellHolder.barcode=(TextView)view.findViewById(R.id.bill_seller_barcode);
            cellHolder.name=(TextView) view.findViewById(R.id.bill_seller_name);
            cellHolder.sfr=(TextView) view.findViewById(R.id.bill_seller_spf);
            cellHolder.unit=(TextView) view.findViewById(R.id.bill_seller_unit);
            cellHolder.quan=(TextView) view.findViewById(R.id.bill_seller_quan);
            cellHolder.proDate=(TextView) view.findViewById(R.id.bill_seller_pro_date);
            cellHolder.save=(TextView) view.findViewById(R.id.bill_seller_save);
            cellHolder.zongjia=(TextView) view.findViewById(R.id.bill_seller_pro_zongjia);
            cellHolder.danjia=(TextView) view.findViewById(R.id.bill_seller_pro_danjia);
            // Storing the holder in the tag lets later calls with a reused view skip every
            // findViewById.
            view.setTag(cellHolder);
        }else {

            // A reused view already has its holder, so only the texts below need to be set again.
            cellHolder= (CellHolder) view.getTag();
        }
        // At most the first 10 characters of lotnumber are shown as the production date; a null
        // lotnumber shows empty.
        String lotnumber = list.get(position).lotnumber;
        cellHolder.proDate.setText(lotnumber == null ? "" : lotnumber.substring(0, Math.min(10, lotnumber.length())));
        cellHolder.barcode.setText(list.get(position).barcode);
        cellHolder.name.setText(list.get(position).mdsename);
        cellHolder.save.setText(list.get(position).savedate);
        // Quantity is boxed through Integer.valueOf before StringUtils formats it.
        cellHolder.quan.setText(StringUtils.valueOf(Integer.valueOf(list.get(position).quan)));
        cellHolder.unit.setText(list.get(position).unit);
        cellHolder.sfr.setText(list.get(position).typespf);
        // The line total is quantity times unit price. For example, quan 3 and price 2.5 give 7.5.
        cellHolder.zongjia.setText(StringUtils.valueOf(Double.valueOf(list.get(position).quan*list.get(position).price)));
        cellHolder.danjia.setText(StringUtils.valueOf(Double.valueOf(list.get(position).price)));

        return view;
    }
    /**
     * Holds the nine TextViews of one row so they are found once per inflated view.
     */
    private class CellHolder{
        TextView barcode,name,sfr,unit,quan,proDate,save,zongjia,danjia;
    }
}
