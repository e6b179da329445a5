/*
 * Binds the activity's views and click handlers by resource id, then releases them. The
 * constructor looks up each required view in source, casts it into the matching field of target,
 * and gives both clickable views a DebouncingOnClickListener that forwards to target.onClick.
 * unbind nulls those fields and detaches the two listeners; it may run only once per binding.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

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

public class LT_SchoolCheckRecordListActivity_ViewBinding<T extends LT_SchoolCheckRecordListActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the target
     * fields are cleared.
     */
    private View view2131756070;

    private View view2131756465;

    @UiThread
    public LT_SchoolCheckRecordListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn' and method 'onClick'");
        target.toolbar_right_btn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
        view2131756070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
        target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
        target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", PullLoadMoreRecyclerView.class);
        target.ed_query = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'ed_query'", EditText.class);
        // This id comes from another module's R class, unlike the other ids bound here.
        view = Utils.findRequiredView(source, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code' and method 'onClick'");
        target.iv_code = Utils.castView(view, com.gallerix.y_15_self_check.R.id.iv_code, "field 'iv_code'", ImageView.class);
        view2131756465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar_right_btn = null;
        target.ccwb_common_title_bar_tv_title = null;
        target.common_layout_failure = null;
        target.common_layout_load = null;
        target.app_common_list = null;
        target.ed_query = null;
        target.iv_code = null;
        target.flSearch = null;


        // Removing the listeners drops the anonymous classes' reference to target, so the views no
        // longer keep the activity reachable.
        view2131756070.setOnClickListener(null);
        view2131756070 = null;
        view2131756465.setOnClickListener(null);
        view2131756465 = null;
        this.target = null;

    }
}
