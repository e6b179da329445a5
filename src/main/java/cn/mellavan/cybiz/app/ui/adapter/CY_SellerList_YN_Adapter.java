/*
 * A ListView adapter for CY_YBZXHDetailEntity.SizeBean entries, shown in the landscape bill layout
 * with unit-price and total cells. It reads values through getters and recycles rows through a
 * holder kept in each row's tag. The quantity shown is rounded, but the total is computed from the
 * unrounded quantity times price. There is no setData, so the list passed to the constructor is
 * the only one it shows.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellavan.common.util.StringUtils;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHDetailEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class CY_SellerList_YN_Adapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Has no default value, unlike the other seller adapters, so the constructor's list must not
     * be null.
     */
    private List<CY_YBZXHDetailEntity.SizeBean> list;

    public CY_SellerList_YN_Adapter(Context context, List<CY_YBZXHDetailEntity.SizeBean> list) {
        this.context = context;
        this.list = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers use their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellHolder cellHolder;
        // A new row is inflated and its views found once; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            cellHolder = new CellHolder();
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
        // Shows at most the first 10 characters of the lot number.
        String lotnumber = list.get(position).getLotnumber();
        cellHolder.proDate.setText(lotnumber == null ? "" : lotnumber.substring(0, Math.min(10, lotnumber.length())));
        cellHolder.barcode.setText(list.get(position).getBarcode());
        cellHolder.name.setText(list.get(position).getMdsename());
        cellHolder.save.setText(list.get(position).getSavedate());
        // Math.round rounds half up, so a quantity of 2.5 shows 3 and 2.4 shows 2.
        cellHolder.quan.setText(StringUtils.valueOf(Math.round(list.get(position).getQuan())));
        cellHolder.unit.setText(list.get(position).getUnit());
        cellHolder.sfr.setText(list.get(position).getTypespf());
        // The total uses the unrounded quantity, e.g. 2.4 × 10 gives 24 even though the quantity
        // cell shows 2.
        cellHolder.zongjia.setText(StringUtils.valueOf(list.get(position).getQuan() * list.get(position).getPrice()));
        cellHolder.danjia.setText(StringUtils.valueOf(list.get(position).getPrice()));
        return convertView;
    }

    /**
     * Caches the nine landscape text views for reuse on rebind.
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
