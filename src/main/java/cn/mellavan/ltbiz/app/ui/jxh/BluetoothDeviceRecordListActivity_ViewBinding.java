/*
 * Connects the views of BluetoothDeviceRecordListActivity to its fields in the ButterKnife style.
 * The constructor finds each view by resource id under the given source view and stores it in a
 * field of the target. unbind later sets those same fields back to null and forgets the target.
 * The binding must be constructed first, and unbind may be called only once.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class BluetoothDeviceRecordListActivity_ViewBinding<T extends BluetoothDeviceRecordListActivity> implements Unbinder {
    /**
     * Stays set from construction until unbind, and unbind uses null here to detect that it
     * already ran.
     */
    protected T target;

    @UiThread
    public BluetoothDeviceRecordListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another class makes ButterKnife
        // throw, and the quoted text names the field in that error.
        target.toolbar_right_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);

        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);

        // The field ivBluetooth receives the view with id food_common_title_bar_right_image, so
        // the field name and the id differ.
        target.ivBluetooth = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'ivBluetooth'", ImageView.class);
        target.common_title_bar_layout_right=Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'common_title_bar_layout_right'", LinearLayout.class);
        target.food_common_title_bar_right_tv=Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'food_common_title_bar_right_tv'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.mTv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'mTv_none'", TextView.class);
        target.mTv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTv_content'", TextView.class);
        target.mRl_connectdevicename = Utils.findRequiredViewAsType(source, R.id.rl_connectdevicename, "field 'mRl_connectdevicename'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field bound in the constructor stops the activity from holding on to its
        // views after unbind.
        target.toolbar_right_btn = null;
        target.ccwb_common_title_bar_tv_title = null;
        target.ivBluetooth = null;
        target.common_title_bar_layout_right = null;
        target.food_common_title_bar_right_tv = null;
        target.mRecycleView = null;
        target.mTv_none = null;
        target.mTv_content = null;
        target.mRl_connectdevicename = null;
        this.target = null;
    }
}
