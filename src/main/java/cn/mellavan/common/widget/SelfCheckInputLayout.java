/*
 * Plain text-entry form field: it only supplies its layout, and the base class handles label,
 * hint, reading and validation.
 */
package cn.mellavan.common.widget;

import android.content.Context;
import android.view.LayoutInflater;

import cn.mellavan.scbiz.app.ui.R;

public class SelfCheckInputLayout extends SelfCheckLayout {
    public SelfCheckInputLayout(Context context) {
        super(context);
    }
    @Override
    protected void inflateLayout() {
        root = LayoutInflater.from(ctx).inflate(R.layout.selfcheck_input_layout,
                null, false);
    }
}
