/*
 * Callback that P registers through V.d after loading. Both of its callbacks run c(), which stores
 * the adapter on the owning ad and calls V.e and V.f. It then notifies the ad's listener through
 * c, if a listener is set.
 */
package com.facebook.ads;

import com.facebook.ads.loader.adapters.NativeAdapter;

/**
 * În ambele callback-uri atașează {@link NativeAdapter} anunțului și notifică ascultătorul acestuia.
 */
public class N implements com.facebook.ads.b.d.a_2 {

    public final P b;
    public final NativeAdapter a;

    public N(P nativeAd, NativeAdapter adData) {
        this.b = nativeAd;
        this.a = adData;
    }

    @Override
    public void a() {
        c();
    }

    @Override
    public void b() {
        c();
    }

    public final void c() {
        b.b.k = a;
        V.e(b.b);
        V.f(b.b);
        if (V.a(b.b) != null) {
            V.a(b.b).c(b.b);
        }
    }
}
