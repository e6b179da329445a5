/*
 * Multi-choice picker built from a dictionary result, keeping names, values and checked flags in
 * parallel arrays. Confirming with the positive button joins the checked names and values into
 * comma-separated strings. The names go to the TextView when one is bound, and the values go to
 * the callback once show has set it. hookData preselects entries from a comma-separated value
 * string, so it must run after initCY_DtypeResultAndRefresh and before show.
 */
package cn.mellavan.bright_kitchen.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 字典专用的dailog，此类是多选
 *
 * */
public class DictsDialogManager {
    private AlertDialog.Builder dailog;
    private String[] itemList;
    private String[] valueList;
    /**
     * Passed to setMultiChoiceItems. The dialog writes toggles back into this array, which is why
     * the item listener is empty and makeString reads this array.
     */
    private boolean[] checkedList;
    private String stringShow;
    private String stringPost;
    private Context context;
    private ICallback callback;
    private TextView aimTextView;
    /**
     * Maps each submit value to its index for hookData. With duplicate values the later index
     * wins, and entries are never removed between init calls.
     */
    private Map<String, Integer> hookMap = new HashMap<>();


    /**
     * Without a TextView, results reach only the callback.
     */
    public DictsDialogManager(Context context) {
        this.context = context;

        dailog = new AlertDialog.Builder(context);
    }

    public DictsDialogManager(TextView tv) {
        this.context = tv.getContext();
        this.aimTextView = tv;
        dailog = new AlertDialog.Builder(context);

    }

    private void setView(TextView tv) {
        aimTextView = tv;
    }


    /**
     * A null or empty dictionary gives empty arrays and skips makeDialog.
     */
    public void initCY_DtypeResultAndRefresh(CY_DtypeResult dict) {
        if (dict == null || dict.getListObject() == null || dict.getListObject().size() == 0) {
            this.checkedList = new boolean[0];
            this.itemList = new String[0];
            this.valueList = new String[0];
        } else {
            String[] temp = new String[dict.getListObject().size()];
            boolean[] temp2 = new boolean[dict.getListObject().size()];
            String[] temp3 = new String[dict.getListObject().size()];
            for (int i = 0; i < dict.getListObject().size(); i++) {
                temp[i] = dict.getListObject().get(i).getDname();
                temp2[i] = false;
                temp3[i] = dict.getListObject().get(i).getDvalue();
                hookMap.put(temp3[i], i);
            }
            this.checkedList = temp2;
            this.itemList = temp;
            this.valueList = temp3;
            makeDialog();
        }
    }


    //dailog构造函数
    private void makeDialog() {
        // The listener body is empty because the checked state is read from checkedList when the
        // user confirms.
        dailog.setMultiChoiceItems(itemList, checkedList, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            }
        });

        dailog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                makeString();

                // With the Context-only constructor aimTextView stays null; the callback still gets the result.
                if (aimTextView != null) {
                    aimTextView.setText(stringShow);
                }

                dialog.dismiss();
            }
        });
    }


    //拼接选中项的显示文字和提交值
    private void makeString() {
        // Example: names Rice, Soup, Tea with values 1, 2, 3 and indices 0 and 2 checked give
        // "Rice,Tea" and "1,3". With nothing checked both strings stay empty.
        stringShow = "";
        stringPost = "";
        for (int i = 0; i < itemList.length; i++) {
            if (checkedList[i]) {
                stringShow = stringShow + itemList[i] + ",";
                stringPost = stringPost + valueList[i] + ",";
            }
        }

        try {
            // Cuts the trailing comma. The comma-separated strings always end with one when any
            // item is checked.
            if (stringShow.length() > 1) {
                stringShow = stringShow.substring(0, stringShow.length() - 1);
                stringPost = stringPost.substring(0, stringPost.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stringShow = "";
            stringPost = "";
        }
        // If show has already run, hookData reaches this call and fires the callback too.
        if (callback != null) {
            callback.showResult(stringPost);
        }
    }


    /**
     * The items are not rebuilt here; the builder keeps those set by the last init.
     */
    public void show(DictsDialogManager.ICallback callback) {
        this.callback = callback;
        dailog.show();
    }

    //用于回填
    public void hookData(String hookData) {
        if (hookData == null) {
            return;
        }
        try {
            // Both branches only set flags and never clear them, so earlier checks stay selected.
            if (hookData.contains(",")) {
                String[] hookDatas = hookData.split(",");


                for (String everyHook : hookDatas) {
                    if (hookMap.containsKey(everyHook)) {
                        checkedList[(int) hookMap.get(everyHook)] = true;
                    }
                }


            } else if (hookData.length() > 0) {
                // Unlike hookMap, this scan checks every entry whose value matches.
                for (int i = 0; i < valueList.length; i++) {
                    if (valueList[i].equals(hookData)) {
                        checkedList[i] = true;
                    }
                }
            }
            makeString();
            aimTextView.setText(stringShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ICallback {
        void showResult(String realResult);
    }
}
