package com.example.zzproduct.utils;

import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes: the window's visible height shrinks or grows by
 * more than 200 px.
 */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(View view, OnSoftKeyBoardChangeListener listener) {
        int[] visibleHeight = {0};
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            int height = frame.height();
            int shrink = visibleHeight[0] - height;
            if (visibleHeight[0] == 0) {
                visibleHeight[0] = height;
            } else if (shrink > 200) {
                visibleHeight[0] = height;
                listener.keyBoardShow(shrink);
            } else if (shrink < -200) {
                visibleHeight[0] = height;
                listener.keyBoardHide(-shrink);
            }
        });
    }
}
