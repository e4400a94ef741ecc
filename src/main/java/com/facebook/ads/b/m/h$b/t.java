/*
 * Chains a delayed fade-out onto the fade-in that v$4 starts on a touch.
 */
package com.facebook.ads.b.m.h$b;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the fade-in ends, waits two seconds and then fades the view out and hides it.
 */
public class t extends AnimatorListenerAdapter {
    public final v$4 a;

    public t(v$4 listener) {
        this.a = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Posting on the plugin's handler lets the next touch's removeCallbacksAndMessages cancel
        // this pending fade-out. 2000 ms after the fade-in ends, a 500 ms fade to alpha 0 runs and
        // then sets the view GONE.
        this.a.plugin.a.postDelayed(new Runnable() {
            @Override
            public void run() {
                t.this.a.plugin.b.animate().alpha(0.0F).setDuration(500).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        t.this.a.plugin.b.setVisibility(View.GONE);
                    }
                });
            }
        }, 2000);
    }
}
