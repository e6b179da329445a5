/*
 * Connects the 11 @BindView fields of SC_ExportRecordActivity to views in a given root and clears
 * them again. The constructor looks up each id in source and assigns the typed view straight into
 * the activity's package-private field. unbind sets all of those fields and the stored target to
 * null, so it works once; a second call throws.
 */
package cn.mellavan.module.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class SC_ExportRecordActivity_ViewBinding<T extends SC_ExportRecordActivity> implements Unbinder {
    /**
     * Kept so unbind can reach the same activity; null after unbind.
     */
    protected T target;

    @UiThread
    public SC_ExportRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // from the layout or the view is not of the given class, so a layout change shows up at
        // bind time.
        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source,
                R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        target.food_inflow_record_ghs_name = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_ghs_name, "field 'food_inflow_record_ghs_name'", TextView.class);
        target.food_inflow_record_fhr = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_fhr, "field 'food_inflow_record_fhr'", TextView.class);
        target.food_inflow_record_shr = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_shr, "field 'food_inflow_record_shr'", EditText.class);
        target.food_inflow_record_bb_code = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_bb_code, "field 'food_inflow_record_bb_code'", TextView.class);
        target.food_inflow_record_zl = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_zl, "field 'food_inflow_record_zl'", TextView.class);
        target.food_inflow_record_weight = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_weight, "field 'food_inflow_record_weight'", TextView.class);
        target.food_inflow_record_reamrk_from = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_reamrk_from, "field 'food_inflow_record_reamrk_from'", EditText.class);
        target.food_inflow_record_fhr_layout = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_fhr_layout, "field 'food_inflow_record_fhr_layout'", LinearLayout.class);
        target.food_inflow_record_reamrk_layout = Utils.findRequiredViewAsType(source,
                R.id.food_inflow_record_reamrk_layout, "field 'food_inflow_record_reamrk_layout'", LinearLayout.class);
        target.food_lt_edt_xdjl_dw_4_layout = Utils.findRequiredViewAsType(source,
                R.id.food_lt_edt_xdjl_dw_4_layout, "field 'food_lt_edt_xdjl_dw_4_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the exception reports this second call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields releases the views held by the activity; after this, any use of these
        // fields in the activity throws a NullPointerException.
        target.ccwb_common_title_bar_tv_title = null;
        target.food_inflow_record_ghs_name = null;
        target.food_inflow_record_fhr = null;
        target.food_inflow_record_shr = null;
        target.food_inflow_record_bb_code = null;
        target.food_inflow_record_zl = null;
        target.food_inflow_record_weight = null;
        target.food_inflow_record_reamrk_from = null;
        target.food_inflow_record_fhr_layout = null;
        target.food_inflow_record_reamrk_layout = null;
        target.food_lt_edt_xdjl_dw_4_layout = null;

        // Cleared last, which marks this binding as used for the check at the top of unbind.
        this.target = null;
    }
}
