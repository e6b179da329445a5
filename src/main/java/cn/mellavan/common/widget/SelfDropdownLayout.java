/*
 * Form field that opens a checklist dialog of the entity's dropdown items and records the chosen
 * ones. Each tap builds a new dialog and adapter over entity.getListData(), while the selection
 * lives in mSelectedType across openings and is restored by matching item types. Checkbox clicks
 * edit that list, and only confirming writes the joined names into the text view and the joined
 * types into its tag, which getInputValue returns.
 */
package cn.mellavan.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import cn.mellavan.bright_kitchen.bean.SelfCheckItemEntity;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

/*下拉框*/
public class SelfDropdownLayout extends SelfCheckLayout {

    private AlertDialog.Builder ItemChooseDialog;
    private Context context;
    /**
     * Shared by the adapter's bind and click code and the confirm handler; holds the items chosen
     * so far, in click order.
     */
    private List<SelfCheckItemEntity.DropdownItemEntity> mSelectedType = new ArrayList<>();
    private CommonAdapter<SelfCheckItemEntity.DropdownItemEntity> mchkitemsAdapter;

    public SelfDropdownLayout(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void inflateLayout() {
        root = LayoutInflater.from(ctx).inflate(R.layout.selfcheck_dropdown_layout,
                null, false);
    }

    @Override
    public void init(SelfCheckItemEntity entity) {
        super.init(entity);
        inputTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropdownListDialog();
            }
        });
    }



    /*下拉框*/
    private void showDropdownListDialog() {
        // With a null or empty item list the tap does nothing.
        if (entity.getListData() != null && entity.getListData().size() > 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_checkview, null, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(com.gallerix.y_15_self_check.R.id.recyclerView);

            /*可多选*/
            mchkitemsAdapter = new CommonAdapter<SelfCheckItemEntity.DropdownItemEntity>(context, R.layout.item_dialog_checkview, entity.getListData()) {
                @Override
                protected void convert(ViewHolder holder, final SelfCheckItemEntity.DropdownItemEntity dataBean, final int position) {

                    holder.setText(R.id.cb_check_item, dataBean.getItemName());

                    final CheckBox checkBox = ((CheckBox) holder.getView(R.id.cb_check_item));

                    // Reset first because row views are reused; the loop then re-checks a row
                    // whose itemType equals any selected item's type.
                    holder.setChecked(R.id.cb_check_item,false);
                    if(!ListUtils.isEmpty(mSelectedType)){

                        for(SelfCheckItemEntity.DropdownItemEntity bean:mSelectedType){
                            if(dataBean.getItemType().equals(bean.getItemType())){
                                holder.setChecked(R.id.cb_check_item,true);
                            }
                        }
                    }
                    holder.setOnClickListener(R.id.cb_check_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isChecked already reflects this click, so a checked box means the
                            // item was just selected.
                            if (checkBox.isChecked()) {
                                int sele = -1;
                                // Finds the last entry named 正常 in the selection and drops it, so
                                // that item never stays selected alongside another.
                                for (int i = 0; i < mSelectedType.size(); i++) {
                                    if ("正常".equals(mSelectedType.get(i).getItemName())) {
                                        sele = i;
                                    }
                                }
                                if (sele != -1) {
                                    mSelectedType.remove(sele);
                                }
                                // Picking 正常 clears everything else: with A and B selected,
                                // checking 正常 leaves only 正常; checking C afterwards removes 正常 and
                                // leaves C.
                                if ("正常".equals(dataBean.getItemName())) {
                                    mSelectedType.clear();
                                    mSelectedType.add(entity.getListData().get(position));
                                } else {
                                    mSelectedType.add(entity.getListData().get(position));
                                }

                                // Redraws all rows so boxes whose items were removed above are
                                // shown unchecked.
                                notifyDataSetChanged();
                            } else {
                                // Removes by equality; the entry added on check is this same list
                                // element.
                                mSelectedType.remove(entity.getListData().get(position));
                            }

                        }
                    });

                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(mchkitemsAdapter);
            // Confirm is the only place the text view's text and tag change; closing the dialog
            // any other way leaves them as they were.
            ItemChooseDialog = new AlertDialog.Builder(ctx).setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StringBuilder dName = new StringBuilder();
                    StringBuilder dValue = new StringBuilder();

                    // Joins names and types with commas and drops the trailing comma: names A, B
                    // with types 1, 2 give text "A,B" and tag "1,2". With nothing selected, text
                    // and tag are cleared.
                    for (int i = 0; i < mSelectedType.size(); i++) {
                        dName.append(mSelectedType.get(i).getItemName()).append(",");
                        dValue.append(mSelectedType.get(i).getItemType()).append(",");
                    }
                    if (dName.length() > 0 && dValue.length() > 0) {
                        inputTv.setText(dName.deleteCharAt(dName.length() - 1));
                        inputTv.setTag(dValue.deleteCharAt(dValue.length() - 1));
                    } else {
                        inputTv.setText("");
                        inputTv.setTag(null);
                    }
                    // Closes the dialog while keeping mSelectedType for the next opening.
                    dialog.cancel();
                }
            });
            ItemChooseDialog.show();
        }
    }

    @Override
    public String getInputValue() {
        // Returns the joined item types, not the shown names; before any confirm the tag is null
        // and this yields an empty string.
        return inputTv.getTag() == null ? "" : "" + inputTv.getTag();
    }
}
