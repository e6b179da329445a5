/*
 * Shows bill line items in a landscape ListView row, one row per BillBean in the adapter's list.
 * getView inflates a row only when no recycled view is given, caches its cells in a CellHolder
 * stored as the view tag, then fills the cells from the bean at that position. The list is held by
 * reference, whether it comes from the constructor or from setData.
 */
package cn.mellavan.ltbiz.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.LT_CPXHdetailEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class LT_SellerList_LS_Adapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;

	private List<LT_CPXHdetailEntity.ListObjectBean.BillBean> list = new ArrayList<>();

	/**
	 * Leaves the list empty, so getCount returns 0 until setData supplies beans.
	 */
	public LT_SellerList_LS_Adapter(Context context) {
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * Keeps the caller's list itself, which must not be null because getCount calls size on it.
	 */
	public LT_SellerList_LS_Adapter(Context context,List<LT_CPXHdetailEntity.ListObjectBean.BillBean> list) {
		this.context = context;
		this.list= list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Swaps the list that getCount and getView read, without copying it, so later edits by the
	 * caller show on the next redraw.
	 */
	public void setData(ArrayList<LT_CPXHdetailEntity.ListObjectBean.BillBean> billBeans) {
		this.list = billBeans;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CellHolder cellHolder;
		// A null convertView means no row is free for reuse, so the cells are looked up once here
		// and kept in the tag for later calls.
		if (convertView == null) {
			cellHolder = new CellHolder();
			convertView = mInflater.inflate(
					R.layout.bill_info_detail_list_item_landscape, null);
			cellHolder.barcode = (TextView) convertView
					.findViewById(R.id.bill_seller_barcode);
			cellHolder.name = (TextView) convertView
					.findViewById(R.id.bill_seller_name);
			cellHolder.sfr = (TextView) convertView
					.findViewById(R.id.bill_seller_spf);
			cellHolder.unit = (TextView) convertView
					.findViewById(R.id.bill_seller_unit);
			cellHolder.quan = (TextView) convertView
					.findViewById(R.id.bill_seller_quan);
			cellHolder.proDate = (TextView) convertView
					.findViewById(R.id.bill_seller_pro_date);
			cellHolder.save = (TextView) convertView
					.findViewById(R.id.bill_seller_save);

			cellHolder.zongjia = (TextView) convertView
					.findViewById(R.id.bill_seller_pro_zongjia);
			cellHolder.danjia = (TextView) convertView
					.findViewById(R.id.bill_seller_pro_danjia);
			convertView.setTag(cellHolder);
		} else {
			cellHolder = (CellHolder) convertView.getTag();
		}

		// The date cell shows only the first 10 characters of lotnumber; a null lotnumber shows
		// an empty cell.
		String lotnumber = list.get(position).lotnumber;
		// Math.min keeps substring in range, so a 6-character lotnumber is shown whole rather than
		// throwing.
		cellHolder.proDate.setText(lotnumber == null ? "" : lotnumber.substring(0, Math.min(10, lotnumber.length())));
		cellHolder.barcode.setText(list.get(position).barcode);
		cellHolder.name.setText(list.get(position).mdsename);
		cellHolder.save.setText(list.get(position).savedate);
		cellHolder.quan.setText(StringUtils.valueOf(list.get(position).quan));
		cellHolder.unit.setText(list.get(position).unit);
		cellHolder.sfr.setText(list.get(position).typespf);
		// The total is quan times price, so quan 4 and price 5 show 20.
		cellHolder.zongjia.setText(StringUtils.valueOf((list.get(position).quan*list.get(position).price)));
		cellHolder.danjia.setText(StringUtils.valueOf(list.get(position).price));
		return convertView;
	}

	/**
	 * Holds a row's views so recycled rows skip the findViewById lookups.
	 */
	private class CellHolder {
		TextView  barcode, name, unit, sfr, save, proDate, zongjia, danjia, quan;
	}
}
