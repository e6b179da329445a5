/*
 * Connects CommitmentActivity's annotated fields and its click handler to the layout, and later
 * undoes that link. The constructor looks up each view in source by id and assigns it to the
 * matching field of target. For the three clickable views it installs a debounced listener that
 * forwards to target.onClick. Those three views are also kept here, so unbind can detach their
 * listeners before it clears every target field and the target itself.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class CommitmentActivity_ViewBinding<T extends CommitmentActivity> implements Unbinder {
    protected T target;

    /**
     * Views that carry click listeners, kept only so unbind can remove them; the post button has
     * no field on the activity, so its entry here is the only reference to it.
     */
    private View view2131756073;

    private View view2131755348;

    private View view2131755349;

    @UiThread
    public CommitmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
        target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
        target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
        target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
        // The description string names both the field and the method, and it appears in the error
        // raised when the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage' and method 'onClick'");
        target.foodCommonTitleBarRightImage = Utils.castView(view, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
        view2131756073 = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.commitmentTv = Utils.findRequiredViewAsType(source, R.id.commitment_tv, "field 'commitmentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commitment_img, "field 'commitmentImg' and method 'onClick'");
        target.commitmentImg = Utils.castView(view, R.id.commitment_img, "field 'commitmentImg'", ImageView.class);
        view2131755348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The post button is looked up only to attach the listener; no field on the activity
        // receives it.
        view = Utils.findRequiredView(source, R.id.commitment_post_tv, "method 'onClick'");
        view2131755349 = view;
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
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ccwbCommonTitleBarLayoutLeft = null;
        target.ccwbCommonTitleBarTvTitle = null;
        target.toolbarRightBtn = null;
        target.foodCommonTitleBarRightTv = null;
        target.foodCommonTitleBarRightImage = null;
        target.commonTitleBarLayoutRight = null;
        target.titlebar = null;
        target.commitmentTv = null;
        target.commitmentImg = null;

        view2131756073.setOnClickListener(null);
        view2131756073 = null;
        view2131755348.setOnClickListener(null);
        view2131755348 = null;
        view2131755349.setOnClickListener(null);
        view2131755349 = null;

        this.target = null;
    }
}
