package com.example.zzproduct.utils;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;

import com.example.zzproduct.R;

/**
 * Tells when the soft keyboard opens or closes: the window's visible height shrinks or grows by
 * more than 200 px. A view calls only the listener set on it last, and only while it is in the
 * window; a null listener silences it.
 */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(View view, OnSoftKeyBoardChangeListener listener) {
        // The tag holds a one-element array. A later call swaps the listener in place rather than
        // adding a second layout listener.
        OnSoftKeyBoardChangeListener[] current = (OnSoftKeyBoardChangeListener[]) view.getTag(R.id.soft_keyboard_listener);
        if (current != null) {
            current[0] = listener;
            return;
        }
        OnSoftKeyBoardChangeListener[] set = {listener};
        view.setTag(R.id.soft_keyboard_listener, set);
        // This is an array so the lambda can update it. 0 means no height has been measured yet.
        int[] visibleHeight = {0};
        ViewTreeObserver.OnGlobalLayoutListener layout = () -> {
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            int height = frame.height();
            int shrink = visibleHeight[0] - height;
            // The first layout only records the height and reports nothing.
            if (visibleHeight[0] == 0) {
                visibleHeight[0] = height;
            } else if (shrink > 200) {
                visibleHeight[0] = height;
                if (set[0] != null) set[0].keyBoardShow(shrink);
            } else if (shrink < -200) {
                visibleHeight[0] = height;
                if (set[0] != null) set[0].keyBoardHide(-shrink);
            }
        };
        // Attach and detach add and remove the same layout listener, so a detached view gets no
        // calls.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(layout);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layout);
            }
        });
        // A view already in the window gets no attach callback, so it is registered here.
        if (ViewCompat.isAttachedToWindow(view)) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(layout);
        }
    }
}
