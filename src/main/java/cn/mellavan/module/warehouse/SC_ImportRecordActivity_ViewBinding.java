/*
 * Connects the import record screen's views to fields of the activity, and later releases them.
 * The constructor looks up twenty-eight views under the given root by resource id, casts each to
 * TextView or EditText, and stores it straight into a field of the target. It attaches no click
 * listeners. unbind clears the same twenty-eight fields and then drops its own reference to the
 * target, so it can succeed only once. The two methods must be kept in step: a field added to one
 * and not the other is either never set or never cleared.
 */
package cn.mellavan.module.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * T lets the binding serve any subclass of the activity, so every field written through target
 * must be reachable from this package, not private.
 */
public class SC_ImportRecordActivity_ViewBinding<T extends SC_ImportRecordActivity> implements Unbinder {
    /**
     * Set from construction until unbind. Its null state is how unbind detects a repeat call.
     */
    protected T target;

    /**
     * Must be created on the main thread, since it reads the view hierarchy. source is the view
     * whose subtree is searched for every id below.
     */
    @UiThread
    public SC_ImportRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent under source or the view
        // cannot be cast to the given class. The quoted description only feeds that message. A
        // throw stops the constructor midway, leaving the fields already set in place and the
        // later ones untouched.
        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        // A TextView field accepts an EditText in the layout, because EditText extends TextView.
        // The reverse fails the cast: an EditText field such as car_type over a plain TextView
        // throws.
        target.food_inflow_record_bb_code = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_bb_code, "field 'food_inflow_record_bb_code'", TextView.class);
        target.food_inflow_record_car_number = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_car_number, "field 'food_inflow_record_car_number'", TextView.class);
        target.food_inflow_record_car_type = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_car_type, "field 'food_inflow_record_car_type'", EditText.class);
        target.food_inflow_record_car_weight = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_car_weight, "field 'food_inflow_record_car_weight'", EditText.class);
        target.food_inflow_record_car_total = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_car_total, "field 'food_inflow_record_car_total'", EditText.class);
        target.food_inflow_record_car_count = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_car_count, "field 'food_inflow_record_car_count'", EditText.class);
        target.food_inflow_record_cyqy_driver = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy_driver, "field 'food_inflow_record_cyqy_driver'", EditText.class);
        target.food_inflow_record_cyqy_driver_phone = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy_driver_phone, "field 'food_inflow_record_cyqy_driver_phone'", EditText.class);
        target.food_inflow_record_cyqy_driver_id = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy_driver_id, "field 'food_inflow_record_cyqy_driver_id'", EditText.class);
        target.food_inflow_record_owner = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_owner, "field 'food_inflow_record_owner'", EditText.class);
        target.food_inflow_record_owner_phone = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_owner_phone, "field 'food_inflow_record_owner_phone'", EditText.class);
        target.food_inflow_record_owner_id = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_owner_id, "field 'food_inflow_record_owner_id'", EditText.class);
        target.food_inflow_record_code = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_code, "field 'food_inflow_record_code'", TextView.class);
        // Bound only as a field. This binding attaches no click listener to it.
        target.tv_btn_check = Utils.findRequiredViewAsType(source, R.id.tv_btn_check, "field 'tv_btn_check'", TextView.class);
        target.food_inflow_record_name = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_name, "field 'food_inflow_record_name'", TextView.class);
        target.food_inflow_record_weight = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_weight, "field 'food_inflow_record_weight'", EditText.class);
        target.food_inflow_record_gui = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_gui, "field 'food_inflow_record_gui'", EditText.class);
        target.food_inflow_record_bz = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_bz, "field 'food_inflow_record_bz'", EditText.class);
        target.food_inflow_record_number = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_number, "field 'food_inflow_record_number'", EditText.class);
        target.food_inflow_record_real_number = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_real_number, "field 'food_inflow_record_real_number'", EditText.class);
        target.food_inflow_record_reamrk_from = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_reamrk_from, "field 'food_inflow_record_reamrk_from'", EditText.class);
        target.food_inflow_record_company_from = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_company_from, "field 'food_inflow_record_company_from'", EditText.class);
        target.food_inflow_record_company_addr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_company_addr, "field 'food_inflow_record_company_addr'", EditText.class);
        target.food_inflow_record_shr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_shr, "field 'food_inflow_record_shr'", EditText.class);
        target.food_inflow_record_ghs_name = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ghs_name, "field 'food_inflow_record_ghs_name'", TextView.class);
        target.food_inflow_record_fhr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_fhr, "field 'food_inflow_record_fhr'", TextView.class);
        target.food_inflow_record_zl = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_zl, "field 'food_inflow_record_zl'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version, or the fields below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing below work on one reference.
        T target = this.target;
        // A second call finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the activity from holding these views after release. Any code
        // in the activity that reads them afterwards sees null.
        target.ccwb_common_title_bar_tv_title = null;
        target.food_inflow_record_bb_code = null;
        target.food_inflow_record_car_number = null;
        target.food_inflow_record_car_type = null;
        target.food_inflow_record_car_weight = null;
        target.food_inflow_record_car_total = null;
        target.food_inflow_record_car_count = null;
        target.food_inflow_record_cyqy_driver = null;
        target.food_inflow_record_cyqy_driver_phone = null;
        target.food_inflow_record_cyqy_driver_id = null;
        target.food_inflow_record_owner = null;
        target.food_inflow_record_owner_phone = null;
        target.food_inflow_record_owner_id = null;
        target.food_inflow_record_code = null;
        target.tv_btn_check = null;
        target.food_inflow_record_name = null;
        target.food_inflow_record_weight = null;
        target.food_inflow_record_gui = null;
        target.food_inflow_record_bz = null;
        target.food_inflow_record_number = null;
        target.food_inflow_record_real_number = null;
        target.food_inflow_record_reamrk_from = null;
        target.food_inflow_record_company_from = null;
        target.food_inflow_record_company_addr = null;
        target.food_inflow_record_shr = null;
        target.food_inflow_record_ghs_name = null;
        target.food_inflow_record_fhr = null;
        target.food_inflow_record_zl = null;

        // Cleared last, so the check above rejects any later call.
        this.target = null;
    }
}
