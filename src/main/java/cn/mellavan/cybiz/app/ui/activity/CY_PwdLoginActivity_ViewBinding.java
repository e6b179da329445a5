/*
 * Binds the password login screen's views in the ButterKnife generated style. The constructor
 * finds each required view in `source` and stores it in a field of the activity. It also puts a
 * debouncing click listener on the image-code view, which calls `target.onViewClicked()`.
 * `unbind()` undoes all of this: it nulls the activity fields, removes the listener and drops the
 * target, so each binding can be unbound only once.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class CY_PwdLoginActivity_ViewBinding<T extends CY_PwdLoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so that `unbind()` can still remove the click listener
     * after that field has been set to null.
     */
    private View foodLoginImageCodeView;

    @UiThread
    public CY_PwdLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mWelcomeToLogin = Utils.findRequiredViewAsType(source, R.id.welcome_to_login, "field 'mWelcomeToLogin'", TextView.class);
        target.foodScLoginEdtIv = Utils.findRequiredViewAsType(source,  R.id.food_sc_login_edt_iv, "field 'foodScLoginEdtIv'", EditText.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", LinearLayout.class);
        // Looked up as a plain View first because it serves both as the cast ImageView field and
        // as the listener host. The description string names both uses for the error raised when
        // the view is missing.
        View view = Utils.findRequiredView(source,  R.id.food_login_image_code, "field 'foodLoginImageCode' and method 'onViewClicked'");
        target.foodLoginImageCode = Utils.castView(view,  R.id.food_login_image_code, "field 'foodLoginImageCode'", ImageView.class);
        foodLoginImageCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.login_logo_iv = Utils.findRequiredViewAsType(source,  R.id.login_logo_iv, "field 'login_logo_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call sees a null target and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWelcomeToLogin = null;
        target.foodScLoginEdtIv = null;
        target.imgCheck = null;
        target.foodLoginImageCode = null;
        target.login_logo_iv = null;

        foodLoginImageCodeView.setOnClickListener(null);
        foodLoginImageCodeView = null;

        this.target = null;
    }
}
