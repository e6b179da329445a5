/*
 * Self-check form field whose text is filled by picking a date from a dialog instead of typing.
 * init reuses the base setup and makes a tap on the text field open the picker; its confirm action
 * writes the chosen date into that field for the base class to read and validate.
 */
package cn.mellavan.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.mellavan.bright_kitchen.bean.SelfCheckItemEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.rey.material.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 年月日布局
 */

public class SelfCheckDateLayout extends SelfCheckLayout {

    private View dateSelectIcon;
    DatePickerDialog datePickerDialog;
    public SelfCheckDateLayout(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        root = LayoutInflater.from(ctx).inflate(R.layout.self_check_date_layout,
                null, false);
    }

    @Override
    public void init(SelfCheckItemEntity entity) {
        super.init(entity);
        dateSelectIcon = root.findViewById(R.id.date_select_iv);
        inputTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              showCalendarDialog();
            }
        });

    }

    /*选择日期*/
    private void showCalendarDialog() {
        // Built only on the first tap; range, starting date (the current time) and actions are set
        // once here, and the same dialog object is shown again on later taps.
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(ctx);
            // 设置日期范围
            datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
            // 设置选择日期
            datePickerDialog.date(calendar.getTimeInMillis());
            datePickerDialog.neutralAction("确定");
            datePickerDialog.negativeAction("取消");
            datePickerDialog.negativeActionClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePickerDialog.dismiss();
                }
            });
            datePickerDialog.neutralActionClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm writes the date as year, month and day joined by hyphens, the text
                    // that getInputValue and checkContent later read.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String selectDate = datePickerDialog.getFormattedDate(format);
                    inputTv.setText(selectDate);
                    datePickerDialog.dismiss();
                }
            });
        }
        datePickerDialog.show();
        }
    }
