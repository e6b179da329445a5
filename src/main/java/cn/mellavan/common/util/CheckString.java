package cn.mellavan.common.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

public class CheckString {

    /**
     * True (with a message naming the field) when the field holds more than maxLength characters.
     */
    public static boolean lengthLimit(Context context, EditText editText, String name, int maxLength) {
        // Counts UTF-16 units, so one emoji may count as two; exactly maxLength still passes.
        if (editText.getText().toString().length() > maxLength) {
            Toast.makeText(context, name + "不能超过" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
