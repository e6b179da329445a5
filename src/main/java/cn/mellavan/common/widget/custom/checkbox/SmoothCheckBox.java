/*
 * Wraps the caller's listener in a CompoundButton listener that passes this box instead of the
 * generic button view.
 */
package cn.mellavan.common.widget.custom.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Check box whose change listener is handed the SmoothCheckBox itself.
 */
public class SmoothCheckBox extends CheckBox {

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads rather than overrides, since it takes the nested listener type. A null
     * listener clears any listener that is set.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SmoothCheckBox.this, isChecked);
            }
        });
    }

    /**
     * Listener callers implement to receive the SmoothCheckBox itself with the new checked state.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
