/*
 * Trims an amount field after each edit: a leading "." gets a "0" in front, and characters beyond
 * two after the first dot are deleted. The other two callbacks do nothing.
 */
package cn.mellavan.common.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a price field to at most two decimals; a leading "." becomes "0.".
 */
public class DotLimitWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            // E.g. "1.2345": dot at 1, four decimals, so characters 4 to 6 go, leaving "1.23".
            s.delete(dot + 3, text.length());
        }
    }
}
