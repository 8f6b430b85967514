package com.example.zzproduct.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses input that would leave more than digits decimals.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = result(source, start, end, dest, dstart, dend);
        int dot = result.indexOf('.');
        // Returning "" drops the typed text, and null keeps it. With digits 2, typing "4" after
        // "1.23" is refused.
        return dot >= 0 && result.length() - dot - 1 > digits ? "" : null;
    }

    /**
     * The text as it would be after the edit.
     */
    static String result(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text before the edit, then the typed part, then the rest after the replaced range.
        return dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
    }
}
