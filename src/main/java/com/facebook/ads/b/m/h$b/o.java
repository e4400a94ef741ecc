package com.facebook.ads.b.m.h$b;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the plugin's view once its fade-out animation ends.
 */
public class o extends AnimatorListenerAdapter {
    public final v a;

    public o(v plugin) {
        this.a = plugin;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE removes the view from layout and touch handling. A zero-alpha view would still take
        // both.
        this.a.b.setVisibility(View.GONE);
    }
}
