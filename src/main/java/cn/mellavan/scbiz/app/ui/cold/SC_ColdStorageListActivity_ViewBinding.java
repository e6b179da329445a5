/*
 * Connects the activity's view fields to views in its inflated layout by id, and clears them again
 * on unbind. The constructor looks up each id in source and assigns the matching field, so the
 * layout must contain all seven ids with the declared types. unbind then sets those fields to null
 * and drops the target.
 */
package cn.mellavan.scbiz.app.ui.cold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SC_ColdStorageListActivity_ViewBinding<T extends SC_ColdStorageListActivity> implements Unbinder {
	protected T target;

	@UiThread
	public SC_ColdStorageListActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an exception naming the field if the id is absent or
		// the view has another type.
		target.toolbar_right_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
		target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
		target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
		target.common_layout_load = Utils.findRequiredViewAsType(source, R.id.common_layout_load, "field 'common_layout_load'", FrameLayout.class);
		target.app_common_list = Utils.findRequiredViewAsType(source, R.id.app_common_list, "field 'app_common_list'", PullLoadMoreRecyclerView.class);
		target.ed_query = Utils.findRequiredViewAsType(source, R.id.ed_query, "field 'ed_query'", EditText.class);
		target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call hits this check because target is cleared at the end of the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toolbar_right_btn = null;
		target.ccwb_common_title_bar_tv_title = null;
		target.common_layout_failure = null;
		target.common_layout_load = null;
		target.app_common_list = null;
		target.ed_query = null;
		target.iv_code = null;

		this.target = null;
	}
}
