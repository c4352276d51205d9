package com.tordevia.tcpsjiaxinglib.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * The "hold your card to the phone" picture moves up and down until a card is read.
 */
public class ReadCardImageHelper {

    public static void startAnimation(ImageView imageView) {
        // 40 pixels up, then back, each way 800 ms, repeated until the view's animation is cleared
        // or replaced.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -40);
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(animation);
    }
}
