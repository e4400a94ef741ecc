/*
 * Drives the visibility of one view from player events, according to the mode in c. An h_2 event
 * shows the view fully. A j event fades it out over 2000 ms the first time in FADE_OUT_ON_PLAY
 * mode, and hides it at once otherwise. A b_2 event shows it unless the mode is INVSIBLE. Touches
 * fade it in for a while through v$4 and t. The handler a holds the delayed fade-out runnables
 * that several of these paths cancel.
 */
package com.facebook.ads.b.m.h$b;

import android.annotation.TargetApi;
import android.os.Handler;
import android.view.View;

import com.facebook.ads.b.m.J;
import com.facebook.ads.b.m.h$a.b_2;
import com.facebook.ads.b.m.h$a.c_2;
import com.facebook.ads.b.m.h$a.h_2;
import com.facebook.ads.b.m.h$a.j;
import com.facebook.ads.b.v$x;

@TargetApi(12)
public class v implements Y {
    public J d;
    public final com.facebook.ads.b.m.h$a.i e = new com.facebook.ads.b.m.h$a.i() {
        @Override
        public void a(h_2 event) {
            // Cancels a pending delayed fade-out from t so it cannot hide the view shown here.
            v.this.a.removeCallbacksAndMessages(null);
            v.this.b.clearAnimation();
            v.this.b.setAlpha(1.0F);
            v.this.b.setVisibility(View.VISIBLE);
        }
    };
    public final com.facebook.ads.b.m.h$a.k f = new com.facebook.ads.b.m.h$a.k() {
        @Override
        public void a(j event) {
            if (v.this.c == a_2.FADE_OUT_ON_PLAY) {
                // Fade out only on the first play; later plays hide the view at once.
                v.this.c = null;
                v.this.b.animate().alpha(0.0F).setDuration(2000).setListener(new o(v.this));
            } else {
                v.this.a.removeCallbacksAndMessages(null);
                v.this.b.clearAnimation();
                v.this.b.setAlpha(0.0F);
                v.this.b.setVisibility(View.GONE);
            }

        }
    };
    public final c_2 g = new c_2() {
        @Override
        public void a(b_2 event) {
            if (v.this.c != a_2.INVSIBLE) {
                v.this.b.setAlpha(1.0F);
                v.this.b.setVisibility(View.VISIBLE);
            }

        }
    };
    public final v$x<com.facebook.ads.b.m.h$a.t> h = new v$4(this);
    public View b;
    public a_2 c;
    public final Handler a;

    public v(View b, a_2 c) {
        this.b = b;
        this.c = c;
        this.a = new Handler();
        // The method a(View, a_2) repeats this same setup when given a new view and mode.
        this.b.clearAnimation();
        if (c == a_2.INVSIBLE) {
            this.b.setAlpha(0.0F);
            this.b.setVisibility(View.GONE);
        } else {
            this.b.setAlpha(1.0F);
            this.b.setVisibility(View.VISIBLE);
        }

    }

    public void a(View b, a_2 c) {
        this.b = b;
        this.c = c;
        this.b.clearAnimation();
        if (c == a_2.INVSIBLE) {
            this.b.setAlpha(0.0F);
            this.b.setVisibility(View.GONE);
        } else {
            this.b.setAlpha(1.0F);
            this.b.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void a(J d) {
        d.getEventBus().a(this.e);
        d.getEventBus().a(this.f);
        d.getEventBus().a(this.h);
        d.getEventBus().a(this.g);
        this.d = d;
    }

    public enum a_2 {
        VISIBLE,
        INVSIBLE,
        FADE_OUT_ON_PLAY;

        a_2() {
        }
    }
}
