package cn.mellavan.scbiz.app.ui.ypym;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Binds the child code list's views to the activity and clears them again on unbind.
 */
public class SC_SPYPYMChildListActivity_ViewBinding<T extends SC_SPYPYMChildListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SC_SPYPYMChildListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
        target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", PullLoadMoreRecyclerView.class);
        target.ed_query = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'ed_query'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ccwb_common_title_bar_tv_title = null;
        target.common_layout_failure = null;
        target.app_common_list = null;
        target.ed_query = null;

        this.target = null;
    }
}
