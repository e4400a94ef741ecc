package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Audience Network AdView (banner). It stays empty: a() (loadAd) posts a
 * no-fill error to its listener on the main looper.
 */
public class n extends RelativeLayout implements a_2 {

    private i listener;

    public n(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(i listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(n.this, h_2.NO_FILL);
                }
            }
        });
    }
}
