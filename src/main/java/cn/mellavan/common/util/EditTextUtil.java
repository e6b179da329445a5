package cn.mellavan.common.util;

import android.widget.EditText;

public class EditTextUtil {

    /**
     * Cuts the field's number to two decimals and maxLength characters (called while it changes).
     */
    public static void keepTwoDecimals(EditText editText, int maxLength) {
        String text = editText.getText().toString();
        String kept = text;
        int dot = kept.indexOf('.');
        if (dot >= 0 && kept.length() - dot - 1 > 2) {
            kept = kept.substring(0, dot + 3);
        }
        if (kept.length() > maxLength) {
            kept = kept.substring(0, maxLength);
        }
        // Only rewrite on a real change, because setText runs the field's text watchers again and
        // would loop when called from one.
        if (!kept.equals(text)) {
            editText.setText(kept);
            // setText puts the cursor at the start, so move it back to the end.
            editText.setSelection(kept.length());
        }
    }
}
