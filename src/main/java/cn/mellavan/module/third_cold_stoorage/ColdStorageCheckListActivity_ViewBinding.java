/*
 * A ButterKnife view binder for ColdStorageCheckListActivity. The constructor finds each required
 * view in source and assigns it to the activity's fields. For toolbar_right_btn and iv_code it
 * also attaches click listeners that forward to target.onClick. unbind nulls those fields and
 * detaches the two listeners, and a second call throws because target is already cleared.
 */
package cn.mellavan.module.third_cold_stoorage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ColdStorageCheckListActivity_ViewBinding<T extends ColdStorageCheckListActivity> implements Unbinder {
    /**
     * Held until unbind; its being null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners these two views were given.
     */
    private View toolbarRightBtnView;
    private View ivCodeView;

    @UiThread
    public ColdStorageCheckListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the description text goes into that
        // error message.
        view = Utils.findRequiredView(source, cn.mellavan.scbiz.app.ui.R.id.toolbar_right_btn, "field 'toolbar_right_btn' and method 'onClick'");
        target.toolbar_right_btn = Utils.castView(view, cn.mellavan.scbiz.app.ui.R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
        toolbarRightBtnView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, and passes
        // each accepted click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        target.common_layout_failure = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
        target.common_layout_load = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
        target.app_common_list = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.app_common_list, "field 'app_common_list'", PullLoadMoreRecyclerView.class);
        target.ed_query = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.ed_query, "field 'ed_query'", EditText.class);
        // Uses the other module's R class, matching the @BindView on iv_code in the activity.
        view = Utils.findRequiredView(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code' and method 'onClick'");
        target.iv_code = Utils.castView(view, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code'", ImageView.class);
        ivCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar_right_btn = null;
        target.ccwb_common_title_bar_tv_title = null;
        target.common_layout_failure = null;
        target.common_layout_load = null;
        target.app_common_list = null;
        target.ed_query = null;
        target.iv_code = null;

        // Detaching the listeners removes the views' references back to the activity through the
        // forwarding listeners.
        toolbarRightBtnView.setOnClickListener(null);
        toolbarRightBtnView = null;
        ivCodeView.setOnClickListener(null);
        ivCodeView = null;

        this.target = null;
    }
}
