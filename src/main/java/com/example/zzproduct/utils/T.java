package com.example.zzproduct.utils;

import android.view.View;

import com.example.zzproduct.views.Popup;

public class T {
    /**
     * A popup showing view that a touch outside it closes.
     */
    public static Popup createPopupWindow(View view, int width, int height, boolean focusable) {
        // With focusable true, the popup takes key input such as back.
        Popup popup = new Popup(view, width, height, focusable);
        popup.setOutsideTouchable(true);
        return popup;
    }
}
