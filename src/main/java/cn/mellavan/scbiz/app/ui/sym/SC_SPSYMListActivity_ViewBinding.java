/*
 * Connects SC_SPSYMListActivity's annotated fields to views found in the given root, and routes
 * iv_code clicks to the activity's onClick. The constructor fills every field and attaches the
 * listener. unbind reverses this by clearing the fields and the listener, and it may run only once
 * per binding.
 */
package cn.mellavan.scbiz.app.ui.sym;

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

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SC_SPSYMListActivity_ViewBinding<T extends SC_SPSYMListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener after the activity's iv_code field has been
     * cleared.
     */
    private View ivCodeView;

    @UiThread
    public SC_SPSYMListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
        target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
        target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", PullLoadMoreRecyclerView.class);
        target.ed_query = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'ed_query'", EditText.class);
        View view;
        // Required lookup: it throws if the id is missing from the layout, and its message names
        // both the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
        target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
        ivCodeView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the click to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View
                                        p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared last, so a second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarRightBtn = null;
        target.ccwb_common_title_bar_tv_title = null;
        target.common_layout_failure = null;
        target.common_layout_load = null;
        target.app_common_list = null;
        target.ed_query = null;
        target.iv_code = null;

        ivCodeView.setOnClickListener(null);
        ivCodeView = null;


        this.target = null;
    }
}
