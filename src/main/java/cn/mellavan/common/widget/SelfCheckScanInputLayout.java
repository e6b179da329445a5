/*
 * Form field with a scan icon that opens CaptureActivity; the scan result is not read back here,
 * and setTextValue is the way a value reaches the field.
 */
package cn.mellavan.common.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.mellavan.bright_kitchen.bean.SelfCheckItemEntity;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.scbiz.app.ui.R;

public class SelfCheckScanInputLayout extends SelfCheckLayout {
    private View scanIcon;
    public SelfCheckScanInputLayout(Context context) {
        super(context);
    }
    @Override
    protected void inflateLayout() {
        root = LayoutInflater.from(ctx).inflate(R.layout.selfcheck_scan_layout,
                null, false);
    }
    @Override
    public void init(SelfCheckItemEntity entity) {
        super.init(entity);
        // Looked up through this layout, which only finds the icon after super.init has attached
        // root.
        scanIcon = findViewById(R.id.scan_icon);
        scanIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, CaptureActivity.class);
                ctx.startActivity(intent);
            }
        });


    }

    /**
     * Writes to the same view getInputValue reads, so the value then passes through checkContent
     * like typed text.
     */
    public void setTextValue(String value){
        inputTv.setText(value);
    }
}
