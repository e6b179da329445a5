package cn.mellavan.ltbiz.app.ui.jxh;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import cn.mellavan.common.base.CustomActivity;

/**
 * Base of the cold-chain, check and warehouse screens: a CustomActivity with mContext and one
 * progress dialog. A screen gives its layout and sets up its views; the base binds them between.
 */
public abstract class BaseActivity extends CustomActivity {

    /**
     * Set at construction, before onCreate, so use it as a context only once onCreate has run.
     */
    protected Context mContext = this;

    private ProgressDialog progressDialog;

    public abstract int getLayout();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // bind needs the layout set first, and it must come before initView, which uses the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Shows the progress dialog; several requests may share it, the first to finish closes it.
     */
    void openProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("系统提示");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("获取详细信息中....");
            // The user can back out of the wait, but that does not stop the request behind it.
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    void closeProgressDialog() {
        if (progressDialog != null) {
            // The dialog is kept after closing, so the next open reuses it.
            progressDialog.cancel();
        }
    }
}
