package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network InterstitialAd. The stand-in network has nothing to serve:
 * a() (loadAd) posts a no-fill error to the listener g on the main looper, e (loaded) stays false
 * and b() (show) shows nothing.
 */
public class z implements a_2 {

    public B g;
    public boolean e;

    public z(Context context, String placementId) {
    }

    /** loadAd */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (g != null) {
                    g.a(z.this, h_2.NO_FILL);
                }
            }
        });
    }

    /** show: returns false, nothing is loaded. */
    public boolean b() {
        return false;
    }
}
