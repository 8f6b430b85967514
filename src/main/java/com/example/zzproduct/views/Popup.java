/*
 * A PopupWindow whose constructor passes all four arguments through, with one setter for a solid
 * background colour.
 */
package com.example.zzproduct.views;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class Popup extends PopupWindow {
    public Popup(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setDarkColor(int color) {
        setBackgroundDrawable(new ColorDrawable(color));
    }
}
