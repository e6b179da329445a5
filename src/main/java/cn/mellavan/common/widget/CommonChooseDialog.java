/*
 * A two-button confirm/cancel dialog with an optional title and message, inflated from
 * layout_choose_dialog. Constructors and setters only store texts, visibility flags and listeners
 * in fields; onCreate finds the views and applies those fields once, so they must be set before
 * the dialog is first created. Each button forwards its click to the matching listener interface
 * and does not dismiss the dialog itself. Back and touches outside cancel it.
 */
package cn.mellavan.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.util.StringUtils;
import cn.mellavan.scbiz.app.ui.R;

public class CommonChooseDialog extends Dialog {

    private Context context;
    private String titleStr = "";
    private String messageStr;
    private String cancelStr;
    private String confirmStr;
    private boolean titleIsShow = true;
    private boolean cancelIsShow = true;

    private TextView titleTv, messageTv, cancel, confirm;

    /**
     * Leaves context null and keeps all defaults: title and cancel button shown, button and
     * message texts as in the layout.
     */
    public CommonChooseDialog(Context context) {
        super(context, R.style.no_animation_dialog);
    }

    public CommonChooseDialog(Context context, String titleStr, String messageStr) {
        super(context, R.style.no_animation_dialog);
        this.context = context;
        this.titleStr = titleStr;
        this.messageStr = messageStr;
    }

    public CommonChooseDialog(Context context, String titleStr, String messageStr, boolean cancelIsShow) {
        super(context, R.style.no_animation_dialog);
        this.context = context;
        this.titleStr = titleStr;
        this.messageStr = messageStr;
        this.cancelIsShow = cancelIsShow;
    }

    /**
     * Passing false hides the title view; titleStr stays "" so no title text is applied.
     */
    public CommonChooseDialog(Context context, boolean titleIsShow, String messageStr) {
        super(context, R.style.no_animation_dialog);
        this.context = context;
        this.titleIsShow = titleIsShow;
        this.messageStr = messageStr;
    }

    /**
     * A null content keeps the current or layout text but still replaces the listener; a null
     * listener makes the button do nothing on click.
     */
    public void setCancelOnclickListener(String content, onCancelOnclickListener onCancelclickListener) {
        if (content != null) {
            this.cancelStr = content;
        }
        this.cancelOnclickListener = onCancelclickListener;
    }

    public void setConfirmOnclickListener(String content, onConfirmOnclickListener onConfirmOnclickListener) {
        if (content != null) {
            this.confirmStr = content;
        }
        this.confirmOnclickListener = onConfirmOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_dialog);

        setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // initView must run first, because initData and initEvent use the views it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after a click; closing it is left to the listener.
                if (cancelOnclickListener != null)
                    cancelOnclickListener.onCancelClick();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmOnclickListener != null)
                    confirmOnclickListener.onConfirmClick();
            }
        });
    }

    private void initData() {
        if (titleIsShow)
            titleTv.setVisibility(View.VISIBLE);
        else
            titleTv.setVisibility(View.GONE);


        // An empty or unset title leaves the layout's default text in place.
        if (!StringUtils.isEmpty(titleStr))
            titleTv.setText(titleStr);

        if (messageStr != null)
            messageTv.setText(messageStr);

        if (cancelStr != null)
            cancel.setText(cancelStr);

        if (confirmStr != null)
            confirm.setText(confirmStr);
    }

    private void initView() {
        cancel = (TextView) findViewById(R.id.tvCancel);
        confirm = (TextView) findViewById(R.id.tvConfirm);
        titleTv = (TextView) findViewById(R.id.tvTitle);
        messageTv = (TextView) findViewById(R.id.tvMessage);

        // Hiding is applied here, once, so changing cancelIsShow after creation has no effect.
        if (!cancelIsShow)
            cancel.setVisibility(View.GONE);
    }

    /**
     * Only stores the text; it becomes visible only if set before onCreate runs initData.
     */
    public void setMessage(String message) {
        this.messageStr = message;
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence), so only a String argument
     * reaches this method, and it too takes effect only before creation.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public interface onCancelOnclickListener {
        void onCancelClick();
    }

    public interface onConfirmOnclickListener {
        void onConfirmClick();
    }

    private onCancelOnclickListener cancelOnclickListener;
    private onConfirmOnclickListener confirmOnclickListener;
}
