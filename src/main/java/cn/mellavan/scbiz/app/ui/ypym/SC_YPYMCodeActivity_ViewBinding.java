package cn.mellavan.scbiz.app.ui.ypym;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the title and code image, the refresh button's click and the image's long press (save).
 */
public class SC_YPYMCodeActivity_ViewBinding<T extends SC_YPYMCodeActivity> implements Unbinder {
    protected T target;

    private View tvGetCodeView;

    private View codephotoView;

    @UiThread
    public SC_YPYMCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.codephoto, "field 'codephoto' and method 'longClick'");
        target.codephoto = Utils.castView(view, R.id.codephoto, "field 'codephoto'", ImageView.class);
        codephotoView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.longClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
        tvGetCodeView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ccwb_common_title_bar_tv_title = null;
        target.codephoto = null;

        codephotoView.setOnLongClickListener(null);
        codephotoView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;

        this.target = null;
    }
}
