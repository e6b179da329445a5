/*
 * Links the list activity's annotated fields to the views in its inflated layout, and sends taps
 * on the scan icon to the activity's onClick. The fields stay null until this constructor runs.
 * unbind nulls them and detaches the listener, and because it also clears target, a second call
 * throws.
 */
package cn.mellavan.scbiz.app.ui.ypym;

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

public class SC_SPYPYMListActivity_ViewBinding<T extends SC_SPYPYMListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view the constructor attached it
     * to.
     */
    private View ivCodeView;

    @UiThread
    public SC_SPYPYMListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
        target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
        target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", PullLoadMoreRecyclerView.class);
        target.ed_query = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'ed_query'", EditText.class);
        // Looked up as a plain View first, so the same instance is both cast into iv_code and
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
        target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
        ivCodeView = view;
        // DebouncingOnClickListener drops taps that come in quick succession before forwarding one
        // to target.onClick.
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
        // target is nulled at the end, so this check makes a repeated unbind fail instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
