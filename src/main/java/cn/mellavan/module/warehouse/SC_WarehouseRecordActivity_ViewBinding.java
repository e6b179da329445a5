/*
 * Connects the warehouse record screen's views to the activity and routes its clicks. The
 * constructor stores twenty-nine views in fields of the target and attaches a debounced listener
 * to fourteen views, each calling the same target.onClick with the clicked view. Four of those
 * fourteen are also fields; the other ten are held only through the private View fields kept here.
 * unbind clears the twenty-nine fields, removes all fourteen listeners and finally drops the
 * target, so a second call throws. The view lookups, the listener fields and the unbind steps form
 * matching lists that must change together.
 */
package cn.mellavan.module.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * T lets the binding serve subclasses of the activity. Every field written through target must be
 * visible from this package.
 */
public class SC_WarehouseRecordActivity_ViewBinding<T extends SC_WarehouseRecordActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null state to reject a repeat call.
     */
    protected T target;

    /**
     * Each private View below holds one clickable view only so unbind can remove its listener.
     * None is read anywhere else in this class.
     */
    private View tvBtnCheckView;

    private View jyjyCodeView;

    private View cyqyStartView;

    private View cyqyArriveView;

    private View cyqyStartImgView;

    private View cyqyArriveImgView;

    /**
     * The xdjl views and their _img partners have no field in the activity, so these references
     * are the only handle this binding keeps on them.
     */
    private View xdjlHgView;

    private View xdjlHgImgView;

    private View xdjlHg2View;

    private View xdjlHg2ImgView;

    private View xdjlHg3View;

    private View xdjlHg3ImgView;

    private View xdjlHg4View;

    private View xdjlHg4ImgView;

    /**
     * Runs on the main thread. target is final because each anonymous listener below captures it.
     */
    @UiThread
    public SC_WarehouseRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for every clickable view: the raw View is looked up, optionally cast into a
        // field, saved for unbind and given a listener.
        View view;
        // Every required lookup throws IllegalStateException when the id is absent under source or
        // the cast fails. The quoted text appears only in that message, and a throw leaves the
        // fields set so far in place.
        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        target.food_inflow_record_jy_name = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_jy_name, "field 'food_inflow_record_jy_name'", TextView.class);
        target.food_inflow_record_fzr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_fzr, "field 'food_inflow_record_fzr'", TextView.class);
        target.food_inflow_record_address = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_address, "field 'food_inflow_record_address'", TextView.class);
        target.food_inflow_record_phone = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_phone, "field 'food_inflow_record_phone'", TextView.class);
        target.food_info_img = Utils.findRequiredViewAsType(source, R.id.food_info_img, "field 'food_info_img'", ImageView.class);
        target.food_inflow_record_code = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_code, "field 'food_inflow_record_code'", TextView.class);
        // Looked up as a plain View before casting, because the listener and the saved reference
        // need only View while the field needs TextView.
        view = Utils.findRequiredView(source, R.id.tv_btn_check, "field 'tv_btn_check' and method 'onClick'");
        target.tv_btn_check = Utils.castView(view, R.id.tv_btn_check, "field 'tv_btn_check'", TextView.class);
        tvBtnCheckView = view;
        // The debouncing listener drops a quick repeat tap before doClick, so a double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged. Since fourteen views share this
                // handler, onClick has only that view to tell them apart.
                target.onClick(p0);
            }
        });
        target.food_inflow_record_name = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_name, "field 'food_inflow_record_name'", TextView.class);
        // gui is bound as EditText, so the layout must hold an EditText there, and a plain
        // TextView would fail the cast. The TextView fields, such as unit, would accept an
        // EditText, since EditText is a subclass.
        target.food_inflow_record_gui = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_gui, "field 'food_inflow_record_gui'", EditText.class);
        target.food_inflow_record_unit = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_unit, "field 'food_inflow_record_unit'", TextView.class);
        target.food_inflow_record_number = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_number, "field 'food_inflow_record_number'", EditText.class);
        target.food_inflow_record_area = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_area, "field 'food_inflow_record_area'", EditText.class);
        // The description names both the field and onClick, so an absent view reports both uses.
        view = Utils.findRequiredView(source, R.id.food_inflow_record_jyjy_code, "field 'food_inflow_record_jyjy_code' and method 'onClick'");
        target.food_inflow_record_jyjy_code = Utils.castView(view, R.id.food_inflow_record_jyjy_code, "field 'food_inflow_record_jyjy_code'", TextView.class);
        jyjyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.food_inflow_record_shr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_shr, "field 'food_inflow_record_shr'", EditText.class);
        target.food_inflow_record_fhr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_fhr, "field 'food_inflow_record_fhr'", TextView.class);
        target.food_inflow_record_zl = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_zl, "field 'food_inflow_record_zl'", TextView.class);
        target.food_inflow_record_bzzl = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_bzzl, "field 'food_inflow_record_bzzl'", TextView.class);
        target.food_inflow_record_jzx = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_jzx, "field 'food_inflow_record_jzx'", EditText.class);
        target.food_inflow_record_cyqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy, "field 'food_inflow_record_cyqy'", EditText.class);
        target.food_inflow_record_cyqy_phone = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy_phone, "field 'food_inflow_record_cyqy_phone'", EditText.class);
        target.food_inflow_record_cyqy_car = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy_car, "field 'food_inflow_record_cyqy_car'", EditText.class);
        // The start and arrive entries appear twice: as TextView fields with listeners here, and
        // through separate _img ids below that are only clickable.
        view = Utils.findRequiredView(source, R.id.food_inflow_record_cyqy_start, "field 'food_inflow_record_cyqy_start' and method 'onClick'");
        target.food_inflow_record_cyqy_start = Utils.castView(view, R.id.food_inflow_record_cyqy_start, "field 'food_inflow_record_cyqy_start'", TextView.class);
        cyqyStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_inflow_record_cyqy_arrive, "field 'food_inflow_record_cyqy_arrive' and method 'onClick'");
        target.food_inflow_record_cyqy_arrive = Utils.castView(view, R.id.food_inflow_record_cyqy_arrive, "field 'food_inflow_record_cyqy_arrive'", TextView.class);
        cyqyArriveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.food_inflow_record_cyqy_driver = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy_driver, "field 'food_inflow_record_cyqy_driver'", EditText.class);
        target.food_inflow_record_cyqy_driver_phone = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_cyqy_driver_phone, "field 'food_inflow_record_cyqy_driver_phone'", EditText.class);
        target.food_inflow_record_ckmc = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ckmc, "field 'food_inflow_record_ckmc'", EditText.class);
        target.food_inflow_record_ccmj = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ccmj, "field 'food_inflow_record_ccmj'", EditText.class);
        target.food_inflow_record_ccmj_sy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ccmj_sy, "field 'food_inflow_record_ccmj_sy'", EditText.class);
        // No field is set for this id, so the description mentions only the method and the View is
        // never cast. Any view type works here.
        view = Utils.findRequiredView(source, R.id.food_inflow_record_cyqy_start_img, "method 'onClick'");
        cyqyStartImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_inflow_record_cyqy_arrive_img, "method 'onClick'");
        cyqyArriveImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Four xdjl_hg views and four matching _img views follow the same click-only pattern.
        // Adding another pair needs a lookup here, View fields above and matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg, "method 'onClick'");
        xdjlHgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg_img, "method 'onClick'");
        xdjlHgImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg_2, "method 'onClick'");
        xdjlHg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg_2_img, "method 'onClick'");
        xdjlHg2ImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg_3, "method 'onClick'");
        xdjlHg3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg_3_img, "method 'onClick'");
        xdjlHg3ImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg_4, "method 'onClick'");
        xdjlHg4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.food_lt_edt_xdjl_hg_4_img, "method 'onClick'");
        xdjlHg4ImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses overriding unbind must call this version, or the fields, listeners and target
     * stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the check and the clearing below use one reference.
        T target = this.target;
        // A second call finds the target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field set in the constructor, including the four that also have listeners.
        // The activity sees null in all of them afterwards.
        target.ccwb_common_title_bar_tv_title = null;
        target.food_inflow_record_jy_name = null;
        target.food_inflow_record_fzr = null;
        target.food_inflow_record_address = null;
        target.food_inflow_record_phone = null;
        target.food_info_img = null;
        target.food_inflow_record_code = null;
        target.tv_btn_check = null;
        target.food_inflow_record_name = null;
        target.food_inflow_record_gui = null;
        target.food_inflow_record_unit = null;
        target.food_inflow_record_number = null;
        target.food_inflow_record_area = null;
        target.food_inflow_record_jyjy_code = null;
        target.food_inflow_record_shr = null;
        target.food_inflow_record_fhr = null;
        target.food_inflow_record_zl = null;
        target.food_inflow_record_bzzl = null;
        target.food_inflow_record_jzx = null;
        target.food_inflow_record_cyqy = null;
        target.food_inflow_record_cyqy_phone = null;
        target.food_inflow_record_cyqy_car = null;
        target.food_inflow_record_cyqy_start = null;
        target.food_inflow_record_cyqy_arrive = null;
        target.food_inflow_record_cyqy_driver = null;
        target.food_inflow_record_cyqy_driver_phone = null;
        target.food_inflow_record_ckmc = null;
        target.food_inflow_record_ccmj = null;
        target.food_inflow_record_ccmj_sy = null;

        // Listeners are removed from all fourteen saved views. Each listener captured the target
        // and would otherwise keep it reachable from the view tree.
        tvBtnCheckView.setOnClickListener(null);
        tvBtnCheckView = null;
        jyjyCodeView.setOnClickListener(null);
        jyjyCodeView = null;
        cyqyStartView.setOnClickListener(null);
        cyqyStartView = null;
        cyqyArriveView.setOnClickListener(null);
        cyqyArriveView = null;
        cyqyStartImgView.setOnClickListener(null);
        cyqyStartImgView = null;
        cyqyArriveImgView.setOnClickListener(null);
        cyqyArriveImgView = null;
        xdjlHgView.setOnClickListener(null);
        xdjlHgView = null;
        xdjlHgImgView.setOnClickListener(null);
        xdjlHgImgView = null;
        xdjlHg2View.setOnClickListener(null);
        xdjlHg2View = null;
        xdjlHg2ImgView.setOnClickListener(null);
        xdjlHg2ImgView = null;
        xdjlHg3View.setOnClickListener(null);
        xdjlHg3View = null;
        xdjlHg3ImgView.setOnClickListener(null);
        xdjlHg3ImgView = null;
        xdjlHg4View.setOnClickListener(null);
        xdjlHg4View = null;
        xdjlHg4ImgView.setOnClickListener(null);
        xdjlHg4ImgView = null;

        // Cleared last, so the null check above rejects any later call.
        this.target = null;
    }
}
