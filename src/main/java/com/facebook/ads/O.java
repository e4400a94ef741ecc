package com.facebook.ads;

import com.facebook.ads.b.b.da;
import com.facebook.ads.b.b.ea;

/**
 * Ascultător adăugat anunțurilor copil; numai {@link #a(da)} notifică ascultătorul anunțului.
 */
public class O implements ea {

    public final P a;

    public O(P nativeAd) {
        this.a = nativeAd;
    }

    @Override
    public void a(da adapter) {
        // Only a listener on the parent ad is told; with none, nothing happens.
        if (V.a(a.b) != null) {
            V.a(a.b).d(a.b);
        }
    }

    /**
     * The other child callbacks do nothing.
     */
    @Override
    public void b(da adapter) {
    }

    @Override
    public void a(da adapter, h_2 adError) {
    }

    @Override
    public void c(da adapter) {
    }
}
