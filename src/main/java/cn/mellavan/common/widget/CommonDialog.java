/*
 * Shows a modal two-button prompt whose title, message, button labels and click callbacks are
 * stored by constructors and setters, then applied once when onCreate runs on first show. onCreate
 * inflates the layout, looks up the views, copies the stored values into them and wires clicks to
 * the stored listeners, so everything must be set before the first show. Back press and outside
 * taps are disabled, and neither button closes the dialog itself, so a listener has to call
 * dismiss.
 */
package cn.mellavan.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

/**
 * 通用dialog
 */
public class CommonDialog extends Dialog {

    /**
     * Default title kept unless a constructor passes one; the titleIsShow constructor keeps it but
     * may hide the view.
     */
    private String titleStr="异常提示";
    private boolean titleIsShow=true;
    /**
     * When false, initView hides both the cancel button and its divider view.
     */
    private boolean cancelIsShow=true;
    private String messageStr;
    private TextView cancel,confirm,titleTv,messageTv;
    private String cancelStr, confirmStr;
    private onCancelOnclickListener cancelOnclickListener;
    private onConfirmOnclickListener confirmOnclickListener;
    private Context context;
    private View lineView;

    public CommonDialog(Context context) {
        super(context, R.style.no_animation_dialog);
    }

    public CommonDialog(Context context, String title, String message) {
        super(context, R.style.no_animation_dialog);
        this.context = context;
        this.titleStr = title;
        this.messageStr = message;
    }
    /*隐藏取消按钮*/
    public CommonDialog(Context context, String title, String message, boolean cancelIsShow) {
        super(context, R.style.no_animation_dialog);
        this.context = context;
        this.titleStr = title;
        this.messageStr = message;
        this.cancelIsShow=cancelIsShow;
    }

    /*隐藏标题*/
    public CommonDialog(Context context, boolean titleIsShow, String message) {
        super(context, R.style.no_animation_dialog);
        this.context = context;
        this.titleIsShow=titleIsShow;
        this.messageStr = message;
    }

    /**
     * A null label keeps the layout's own button text; the listener is stored even when null, and
     * then a cancel click does nothing.
     */
    public void setCancelOnclickListener(String string, onCancelOnclickListener onCancelclickListener) {
        if (string != null) {
            cancelStr = string;
        }
        this.cancelOnclickListener = onCancelclickListener;
    }

    public void setConfirmOnclickListener(String string, onConfirmOnclickListener onConfirmOnclickListener) {
        if (string != null) {
            confirmStr = string;
        }
        this.confirmOnclickListener = onConfirmOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_done_setting_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // initView must run first: initData and initEvent use the view fields it fills and would
        // throw on null otherwise.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnclickListener != null) {
                    cancelOnclickListener.onCancelClick();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmOnclickListener != null) {
                    confirmOnclickListener.onConfirmClick();
                }
            }
        });
    }

    private void initData() {
        // Visibility and text are handled separately, so a hidden title still receives titleStr.
        if(titleIsShow){
            titleTv.setVisibility(View.VISIBLE);
        }else {
            titleTv.setVisibility(View.GONE);
        }
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (cancelStr != null) {
            cancel.setText(cancelStr);
        }
        if (confirmStr != null) {
            confirm.setText(confirmStr);
        }
    }

    private void initView() {
        cancel = (TextView) findViewById(R.id.tvCancel);
        confirm = (TextView) findViewById(R.id.tvConfirm);
        titleTv = (TextView) findViewById(R.id.tvTitle);
        messageTv = (TextView) findViewById(R.id.tvMessage);
        lineView=findViewById(R.id.view);
        if(!cancelIsShow){
            cancel.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }


    public interface onConfirmOnclickListener {
        void onConfirmClick();
    }
    public interface onCancelOnclickListener {
        void onCancelClick();
    }

    /**
     * Only updates the field; once the dialog is created the shown message stays as it was, since
     * initData runs once in onCreate.
     */
    public void setMessage(String message){
        this.messageStr=message;
    }
    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence), and like setMessage only
     * takes effect before the dialog is first created.
     */
    public void setTitle(String title){
        this.titleStr=title;
    }
}
