/*
 * Single-choice picker built from a dictionary result, keeping display names and submit values in
 * parallel arrays at the same index. Picking an item writes its name into the bound TextView,
 * passes its value to the callback and closes the dialog. The expected order is: construct with
 * the TextView, call initCY_DtypeResultAndRefresh, optionally call hookData to preselect, then
 * call show with a callback. One builder is reused, and makeDailog is called again whenever
 * checkIndex changes so the preselected item stays current.
 */
package cn.mellavan.bright_kitchen.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;

/**
 * 字典专用的dailog，此类是单选
 *
 * */
public class DictDialogManager {
    private AlertDialog.Builder dailog;    //dialog的对象
    private String[] itemList;      //选项列表
    private String[] valueList;      //选项值列表

    private int checkIndex;             //选到哪一个了
    private Context context;            //支持的context
    private TextView aimTextView;       //要手动refresh的TexterView
    /**
     * Typed with the interface of the multi-choice manager, not this class's own ICallback.
     */
    private DictsDialogManager.ICallback callback;


    public DictDialogManager(TextView tv) {
        this.context = tv.getContext();
        this.aimTextView = tv;
        dailog = new AlertDialog.Builder(context);
    }



    public void initCY_DtypeResultAndRefresh(CY_DtypeResult dict) {
        // A null or empty dictionary leaves empty arrays and skips makeDailog, so no items are set
        // on the builder.
        if (dict == null || dict.getListObject() == null || dict.getListObject().size() == 0) {
            this.itemList = new String[0];
            this.valueList = new String[0];
        } else {
            String[] strType = new String[dict.getListObject().size()];
            String[] strvalue = new String[dict.getListObject().size()];
            for (int i = 0; i < dict.getListObject().size(); i++) {
                strType[i] = dict.getListObject().get(i).getDname();

                strvalue[i] = dict.getListObject().get(i).getDvalue();
            }
            this.itemList = strType;
            this.valueList = strvalue;
            makeDailog();
        }
    }




    //dailog的设置
    private void makeDailog() {
        // The builder takes checkIndex at the time of this call. Later changes only show after
        // makeDailog runs again.
        dailog.setSingleChoiceItems(itemList, checkIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface idialog, int which) {
                // Stored so the next show preselects the same item.
                checkIndex = which;
                aimTextView.setText(itemList[which]);
                // The callback is assigned in show before the dialog opens, so it is set by the
                // time a click arrives.
                callback.showResult(valueList[which]);
                idialog.cancel();
            }
        });
    }


    //用于回填
    public void hookData(String hook) {
        // A value not found in valueList leaves checkIndex unchanged, so the previous (initially
        // 0) item's text is shown; with empty lists nothing is filled back.
        if (hook == null || itemList.length == 0) {
            return;
        }


        for (int i = 0; i < itemList.length; i++) {
            // The loop stops at the first match, so with duplicate values the lowest index wins.
            if (hook.equals(valueList[i])) {
                checkIndex = i;
                break;
            }
        }

        //回填的text
        aimTextView.setText(itemList[checkIndex]);
        makeDailog();
    }

    //显示
    public void show(DictsDialogManager.ICallback callback) {
        // Rebuilt here so a selection made through a click or hookData is preselected when the
        // dialog opens again.
        makeDailog();
        LogUtil.e("ddsfec", "show: " + checkIndex);
        this.callback = callback;
        dailog.show();
    }


    public interface ICallback {
        void showResult(String realResult);
    }
}
