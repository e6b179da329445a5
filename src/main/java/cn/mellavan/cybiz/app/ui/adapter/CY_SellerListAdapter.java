/*
 * A ListView adapter that shows CY_SellerInfo items in the bill_info_detail_list_item layout. Each
 * row shows labelled barcode, spec, quantity, unit, date and shelf life, plus the name. It uses
 * the holder pattern: a new row finds its views once and stores them in its tag, and a recycled
 * row reads them back. setData only swaps the list reference, and getItem returns null, so callers
 * keep their own list to look up a clicked item.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellavan.common.util.StringTool;
import cn.mellavan.cybiz.app.common.entity.receiving.CY_SellerInfo;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CY_SellerListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Starts empty so getCount returns 0 when the one-argument constructor is used.
     */
    private List<CY_SellerInfo> list = new ArrayList<CY_SellerInfo>();

    public CY_SellerListAdapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list by reference; it must not be null, since getCount calls size on it.
     */
    public CY_SellerListAdapter(Context context, List<CY_SellerInfo> list) {
        this.context = context;
        this.list = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the reference without notifyDataSetChanged, so the caller must notify the ListView
     * afterwards or it keeps showing stale rows.
     */
    public void setData(ArrayList<CY_SellerInfo> arrayList) {
        this.list = arrayList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so item lookups must go through the caller's own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellHolder cellHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are found once; a recycled row reuses the holder kept in its tag.
        if (convertView == null) {
            cellHolder = new CellHolder();
            // Inflating with a null parent means the layout's root does not get layout params from
            // the ListView.
            convertView = mInflater.inflate(R.layout.bill_info_detail_list_item, null);
            cellHolder.barcode = (TextView) convertView.findViewById(R.id.bill_seller_barcode);
            cellHolder.name = (TextView) convertView.findViewById(R.id.bill_seller_name);
            cellHolder.sfr = (TextView) convertView.findViewById(R.id.bill_seller_spf);
            cellHolder.unit = (TextView) convertView.findViewById(R.id.bill_seller_unit);
            cellHolder.quan = (TextView) convertView.findViewById(R.id.bill_seller_quan);
            cellHolder.proDate = (TextView) convertView.findViewById(R.id.bill_seller_pro_date);
            cellHolder.save = (TextView) convertView.findViewById(R.id.bill_seller_save);
            convertView.setTag(cellHolder);
        } else {
            cellHolder = (CellHolder) convertView.getTag();
        }

        cellHolder.barcode.setText("条形码：" + list.get(position).getBarcode());
        cellHolder.name.setText(list.get(position).getMdsename());
        cellHolder.sfr.setText("规格：" + list.get(position).getTypespf());
        // Quantity is formatted with String.valueOf, so its text follows Java's default conversion
        // for its type.
        cellHolder.quan.setText("数量：" + String.valueOf(list.get(position).getQuan()));
        cellHolder.unit.setText("单位：" + list.get(position).getUnit());
        String createtime = list.get(position).getCreatetime();
        // Only the first 10 characters are shown, e.g. "2019-03-05 12:00:00" becomes "2019-03-05";
        // shorter or empty values show the label without a date.
        cellHolder.proDate.setText("生产日期：");
        if (!StringTool.isEmpty(createtime)) {
            if (createtime.length() >= 10) {
                cellHolder.proDate.setText("生产日期：" + createtime.substring(0, 10));
            }
        }
        cellHolder.save.setText("保质期；" + list.get(position).getSavedate());
        return convertView;
    }

    /**
     * Holds the row's seven text views so getView can skip findViewById on recycled rows.
     */
    private class CellHolder {
        TextView barcode;
        TextView name;
        TextView proDate;
        TextView save;
        TextView quan;
        TextView sfr;
        TextView unit;

    }
}
