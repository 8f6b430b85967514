/*
 * Runs two animations at once over the same 300 ms, so both finish together. Only the slide
 * reports to the listener, so the listener is where a caller learns that an open or close has
 * finished.
 */
package com.example.zzproduct.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Opens and closes a drop-down popup: its content slides from the top and its background fades.
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    public void createAnimation(boolean show, View popupView, View contentView, Animation.AnimationListener listener) {
        // Y moves from -1 to 0 of the content's own height when showing, so it starts fully above
        // its place, and from 0 to -1 when hiding. X stays at 0.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, show ? -1 : 0, Animation.RELATIVE_TO_SELF, show ? 0 : -1);
        slide.setDuration(DURATION);
        slide.setAnimationListener(listener);
        // Alpha runs from 0 to 1 on show and from 1 to 0 on hide.
        AlphaAnimation fade = new AlphaAnimation(show ? 0 : 1, show ? 1 : 0);
        fade.setDuration(DURATION);
        popupView.startAnimation(fade);
        contentView.startAnimation(slide);
    }
}
