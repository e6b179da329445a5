/*
 * A ListView adapter for CY_CPXHdetailEntity.ListObjectBean.BillBean entries, shown in the
 * landscape bill layout. It reads the bean's public fields directly and adds unit-price and
 * total-price cells. Rows are recycled through a holder stored in each row's tag. setData swaps
 * the list reference without notifying, and getItem returns null, so callers keep their own list.
 * The total is worked out on each bind from quantity times price, not read from the bean.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellavan.common.util.StringUtils;
import cn.mellavan.cybiz.app.common.entity.CY_CPXHdetailEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CY_SellerList_LS_Adapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Starts empty so getCount returns 0 until a list is supplied.
     */
    private List<CY_CPXHdetailEntity.ListObjectBean.BillBean> list = new ArrayList<CY_CPXHdetailEntity.ListObjectBean.BillBean>();

    public CY_SellerList_LS_Adapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list is kept by reference and must be non-null.
     */
    public CY_SellerList_LS_Adapter(Context context, List<CY_CPXHdetailEntity.ListObjectBean.BillBean> list) {
        this.context = context;
        this.list = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only the reference changes; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setData(ArrayList<CY_CPXHdetailEntity.ListObjectBean.BillBean> arrayList) {
        this.list = arrayList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; positions index the caller's own list instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellHolder cellHolder;
        if (convertView == null) {
            cellHolder = new CellHolder();
            // The landscape layout adds the danjia and zongjia cells, which this holder finds
            // along with the seven shared ones.
            convertView = mInflater.inflate(R.layout.bill_info_detail_list_item_landscape, null);
            cellHolder.barcode = (TextView) convertView.findViewById(R.id.bill_seller_barcode);
            cellHolder.name = (TextView) convertView.findViewById(R.id.bill_seller_name);
            cellHolder.sfr = (TextView) convertView.findViewById(R.id.bill_seller_spf);
            cellHolder.unit = (TextView) convertView.findViewById(R.id.bill_seller_unit);
            cellHolder.quan = (TextView) convertView.findViewById(R.id.bill_seller_quan);
            cellHolder.proDate = (TextView) convertView.findViewById(R.id.bill_seller_pro_date);
            cellHolder.save = (TextView) convertView.findViewById(R.id.bill_seller_save);
            cellHolder.zongjia = (TextView) convertView.findViewById(R.id.bill_seller_pro_zongjia);
            cellHolder.danjia = (TextView) convertView.findViewById(R.id.bill_seller_pro_danjia);
            convertView.setTag(cellHolder);
        } else {
            cellHolder = (CellHolder) convertView.getTag();
        }
        // Shows the first 10 characters of lotnumber; a null value shows empty and a shorter
        // value is shown whole.
        String lotnumber = list.get(position).lotnumber;
        cellHolder.proDate.setText(lotnumber == null ? "" : (lotnumber.length() > 10 ? lotnumber.substring(0, 10) : lotnumber));
        cellHolder.barcode.setText(list.get(position).barcode);
        cellHolder.name.setText(list.get(position).mdsename);
        cellHolder.save.setText(list.get(position).savedate);
        // Quantity is boxed to an Integer before StringUtils.valueOf turns it into text.
        cellHolder.quan.setText(StringUtils.valueOf(Integer.valueOf(list.get(position).quan)));
        cellHolder.unit.setText(list.get(position).unit);
        cellHolder.sfr.setText(list.get(position).typespf);
        // The total is quantity times price in integer arithmetic, e.g. 3 × 25 shows 75; a product
        // above Integer.MAX_VALUE wraps around before display.
        cellHolder.zongjia.setText(StringUtils.valueOf(Integer.valueOf(list.get(position).quan * list.get(position).price)));
        cellHolder.danjia.setText(StringUtils.valueOf(Integer.valueOf(list.get(position).price)));
        return convertView;
    }

    /**
     * Holds the nine text views of a landscape row, reused on each rebind.
     */
    private class CellHolder {
        TextView barcode;
        TextView name;
        TextView proDate;
        TextView save;
        TextView quan;
        TextView sfr;
        TextView unit;
        TextView danjia;
        TextView zongjia;
    }
}
