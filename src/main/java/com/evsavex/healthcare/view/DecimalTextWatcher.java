package com.evsavex.healthcare.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps a numeric field in shape: empty becomes "0", "." becomes "0.", "05" becomes "5", and at
 * most two decimals are kept.
 */
public class DecimalTextWatcher implements TextWatcher {

    // Where the latest edit ended, so a third decimal is taken out where it was typed.
    private int editEnd;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editEnd = start + count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A snapshot taken before the edits below. Each edit runs this watcher again, so "1.2345"
        // is trimmed one character per call down to "1.23".
        String content = s.toString();
        if (TextUtils.isEmpty(content)) {
            s.append('0');
        }
        if (content.startsWith(".")) {
            s.insert(0, "0");
        }
        // "05" becomes "5", while "0." is kept.
        if (content.startsWith("0") && content.length() == 2 && content.charAt(1) != '.') {
            s.delete(0, 1);
        }
        int index = content.indexOf(".");
        if (index > 0) {
            int diff = content.length() - index - 1;
            if (diff > 2) {
                s.delete(editEnd - 1, editEnd);
            }
        }
    }
}
