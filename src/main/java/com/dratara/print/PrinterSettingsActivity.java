/*
 * Printer settings screen. initView reads the saved print count and paper-size index from shared
 * preferences and shows them. The paper dialog puts the chosen index in the paper view's tag.
 * Tapping the save layout writes the count, and the index if one was picked, back to preferences,
 * then closes the screen.
 */
package com.dratara.print;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.ltbiz.app.ui.jxh.BaseActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class PrinterSettingsActivity extends BaseActivity {

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.printer_setting_layout)
    MaterialRippleLayout printer_setting_layout;
    @BindView(R.id.printer_setting_count_tv)
    EditText printer_setting_count_tv;
    @BindView(R.id.printer_setting_paper_tv)
    TextView printer_setting_paper_tv;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbar_right_btn;

    private int printCount;
    private int papersize;

    @Override
    public int getLayout() {
        return R.layout.gps_priner_settings_layout;
    }

    @Override
    public void initView() {
        ccwb_common_title_bar_tv_title.setText("打印机设置");
        // A stored count of 0 (also the default) leaves the field empty, so the user sees a blank
        // field rather than "0".
        printCount = SharedPrefrenceUtils.getInteger(mContext, "print_count", 0);
        if (printCount > 0) {
            printer_setting_count_tv.setText(printCount + "");
        }

        // -1 means no size has ever been saved. A saved index must lie within
        // SystemConfig.paperSizes.
        papersize = SharedPrefrenceUtils.getInteger(mContext, "papersize", -1);
        if (papersize >= 0) {
            printer_setting_paper_tv.setText(SystemConfig.paperSizes[papersize]);
        }

        printer_setting_paper_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePaperSize();
            }
        });

        printer_setting_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                try {
                    // A typed "3" saves 3. A negative number such as "-2" parses and is saved as
                    // typed.
                    count = Integer.parseInt(printer_setting_count_tv.getText().toString());
                } catch (NumberFormatException e) {
                    // 空或非数字输入按0保存
                    count = 0;
                }
                SharedPrefrenceUtils.saveInteger(mContext, "print_count", count);
                // Only the dialog sets the tag, so the paper size is written only if the user
                // picked one on this visit. Otherwise the stored index stays as it was.
                if (printer_setting_paper_tv.getTag() != null) {
                    SharedPrefrenceUtils.saveInteger(mContext, "papersize", (Integer) printer_setting_paper_tv.getTag());
                }
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void choosePaperSize() {
        new AlertDialog.Builder(mContext)
                .setTitle("请选择打印纸尺寸")
                .setSingleChoiceItems(SystemConfig.paperSizes, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        printer_setting_paper_tv.setText(SystemConfig.paperSizes[which]);
                        // The index is boxed as an Integer here, and the save handler casts it
                        // back.
                        printer_setting_paper_tv.setTag(which);
                        dialog.dismiss();
                    }
                })
                .show();

    }

}
