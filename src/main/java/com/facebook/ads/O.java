/*
 * Listener that P attaches to each child ad's k after a load. Only the single-argument a callback
 * reacts, passing the owning ad to its listener's d(). The other three callbacks do nothing.
 */
package com.facebook.ads;

import com.facebook.ads.loader.adapters.NativeAdapter;
import com.facebook.ads.b.b.ea;

/**
 * Ascultător adăugat anunțurilor copil; numai {@link #a(NativeAdapter)} notifică ascultătorul anunțului.
 */
public class O implements ea {

    public final P a;

    public O(P nativeAd) {
        this.a = nativeAd;
    }

    @Override
    public void a(NativeAdapter adapter) {
        if (V.a(a.b) != null) {
            V.a(a.b).d(a.b);
        }
    }

    @Override
    public void b(NativeAdapter adapter) {
    }

    @Override
    public void a(NativeAdapter adapter, h_2 adError) {
    }

    @Override
    public void c(NativeAdapter adapter) {
    }
}
