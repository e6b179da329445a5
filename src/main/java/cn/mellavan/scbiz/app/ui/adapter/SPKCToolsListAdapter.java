/*
 * Shows a list of stock batch entries in a RecyclerView, one row per item of the supplied list,
 * with every row using the same layout and holder. Binding fills each row with the name, remaining
 * stock, barcode, incoming quantity and batch number. It also stores the row position as a string
 * tag on the row layout. One shared click listener reads that tag back, recomputes the remaining
 * stock for that entry and passes both the position and the amount to the supplied
 * RecyclerItemClickImp2 callback.
 */
package cn.mellavan.scbiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.RecyclerItemClickImp2;
import cn.mellavan.scbiz.app.common.entity.SPKCEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

public class SPKCToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private int normal = 0x00001;
	private int foot = 0x00063;

	private Context context;
	private Activity activity;
	private LayoutInflater mInflater;
	private List<SPKCEntity.ListObjectBean> list;
	private RecyclerItemClickImp2 recyclerItemClickImp;

	/**
	 * Shared by all rows; it parses the tag set in initNormal, so that tag must stay a decimal
	 * position string that matches the current list.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int i = Integer.parseInt(v.getTag().toString());
			SPKCEntity.ListObjectBean entity = list.get(i);
			// Uses the same formula as initNormal, so the callback receives exactly the stock
			// figure shown on the row.
			float innum = entity.getInnum() - entity.getOutnum() - entity.getOffnum() - entity.getHandelnum() - entity.getDestroynum() - entity.getRecallnum();
			recyclerItemClickImp.RecyclerItemOnClick(i, innum);
		}
	};

	/**
	 * The list is kept by reference, so changes the caller makes to it appear after a notify call;
	 * the inflater is taken from context, not from activity.
	 */
	public SPKCToolsListAdapter(Activity activity, Context context, List<SPKCEntity.ListObjectBean> list, RecyclerItemClickImp2 recyclerItemClickImp) {
		this.context = context;
		this.activity = activity;
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		this.recyclerItemClickImp = recyclerItemClickImp;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
	}

	@Override
	public int getItemViewType(int position) {
		return normal;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SPKCEntity.ListObjectBean entity = list.get(position);
		initNormal(entity, position, holder);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	private void initNormal(SPKCEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
		UrlViewHolder hd = (UrlViewHolder) holder;

		hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());

		// Remaining stock is incoming minus outgoing, off, handled, destroyed and recalled
		// quantities; for 100, 30, 5, 2, 1 and 0 it is 62.0, and float concatenation shows it as
		// "库存：62.0".
		float innum = entity.getInnum() - entity.getOutnum() - entity.getOffnum() - entity.getHandelnum() - entity.getDestroynum() - entity.getRecallnum();

		hd.food_sc_home_kc_list_tv_num.setText("库存：" + innum);
		hd.food_sc_home_kc_list_tv_summary.setText("条形码：" + entity.getBarcode());
		hd.food_sc_home_kc_list_tv_id.setText("进货量：" + entity.getInnum());
		hd.food_sc_home_kc_list_tv_time.setText("批次：" + entity.getLotnumber());

		// Position is stored as text because the click listener reads it back with
		// Integer.parseInt on the tag's toString.
		hd.food_sc_home_kc_list_layout.setTag(position + "");
		hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);
	}

	public static class UrlViewHolder extends RecyclerView.ViewHolder {

		TextView food_sc_home_kc_list_tv_title;
		TextView food_sc_home_kc_list_tv_num;
		TextView food_sc_home_kc_list_tv_summary;
		TextView food_sc_home_kc_list_tv_id;
		TextView food_sc_home_kc_list_tv_time;

		LinearLayout food_sc_home_kc_list_layout;

		public UrlViewHolder(View view) {
			super(view);
			food_sc_home_kc_list_tv_title = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_title);
			food_sc_home_kc_list_tv_num = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_num);
			food_sc_home_kc_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_summary);
			food_sc_home_kc_list_tv_id = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_id);
			food_sc_home_kc_list_tv_time = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_time);
			food_sc_home_kc_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_home_kc_list_layout);
		}
	}
}
