/*
 * A TextView whose text begins with a small white-on-red tag label before the content.
 */
package com.example.zzproduct.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.zzproduct.R;

/**
 * A text led by a small coloured tag label.
 */
public class MixtureTextView extends TextView {
    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, String tag) {
        // A space on each side of the tag lets the red background reach past its letters.
        SpannableString text = new SpannableString(" " + tag + " " + content);
        // The spans cover the leading space, the tag and the space after it: tag "Hot" gives 0 to
        // 5, and the content starts at 5.
        int tagEnd = tag.length() + 2;
        text.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.red)), 0, tagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, tagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Shown at 0.8 of the text size, so the label reads smaller than the content.
        text.setSpan(new RelativeSizeSpan(0.8f), 0, tagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
