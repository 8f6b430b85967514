/*
 * Rejects an edit when the text after it parses to a number above max.
 */
package com.example.zzproduct.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses input that would make the number larger than max.
 */
public class EditNumberInputFilter implements InputFilter {
    private final double max;

    public EditNumberInputFilter(double max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Returning "" drops the typed text and null keeps it: with max 100, typing "5" after
            // "10" gives "105", which is refused.
            return Double.parseDouble(DecimalDigitsInputFilter.result(source, start, end, dest, dstart, dend)) > max ? "" : null;
        } catch (NumberFormatException e) {
            // Text such as "" or "." does not parse, so it is let through.
            return null;
        }
    }
}
