/*
 * Builds and shows a confirmation dialog through chained calls: builder() creates the Dialog and
 * finds the title and both buttons, the setters fill them in, and show() displays it. Every setter
 * and show() use the dialog or views that builder() creates, so builder() must run first on each
 * instance. Both buttons start hidden, and only a button that gets a setter appears. A click runs
 * the caller's listener and then dismisses. The width ratio is stored and applied to the window
 * only in show().
 */
package cn.mellavan.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

/**
 * A confirmation dialog: a title and up to two buttons; either button closes it after its
 * listener ran.
 */
public class TUIKitDialog {

    private final Context context;
    /**
     * Null until builder() runs; each call to builder() replaces it with a new Dialog.
     */
    private Dialog dialog;
    private TextView titleView;
    private Button positiveButton;
    private Button negativeButton;
    /**
     * Zero by default, which makes show() keep the layout's own width.
     */
    private float widthRatio;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_tuikit_dialog);
        titleView = (TextView) dialog.findViewById(R.id.tuikit_dialog_title);
        positiveButton = (Button) dialog.findViewById(R.id.tuikit_dialog_positive);
        negativeButton = (Button) dialog.findViewById(R.id.tuikit_dialog_negative);
        // Hidden here so that a dialog given only a positive button shows just that one.
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public TUIKitDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * The dialog's width as a share of the screen width.
     */
    public TUIKitDialog setDialogWidth(float ratio) {
        widthRatio = ratio;
        return this;
    }

    public TUIKitDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    public TUIKitDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal runs after the listener and also when the listener is null, so a null
                // listener still closes the dialog.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
        // A ratio of 0 or less leaves the width alone. A ratio of 0.85 on a display 1080 pixels
        // wide gives (int) 918.0 = 918 pixels.
        if (widthRatio > 0) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            dialog.getWindow().setAttributes(params);
        }
    }
}
