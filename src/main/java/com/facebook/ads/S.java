/*
 * Callback that first calls a() on V.g. When V.i is absent, it stops V.h and clears it instead.
 * Otherwise it copies five values from the ad into V.i and starts it.
 */
package com.facebook.ads;

/**
 * Configurează verificatorul {@code V.i} cu datele anunțului și îl pornește.
 */
public class S extends com.facebook.ads.b.j.a_2.a_3 {

    /* Anunțul nativ. */
    public final V a;

    public S(V nativeAd) {
        this.a = nativeAd;
    }

    @Override
    public void a() {

        V.g(a).a();

        // Without V.i, V.h is stopped via b() and then reset to null through V.a.
        if (V.i(a) == null) {
            if (V.h(a) != null) {
                V.h(a).b();
                V.a(a, null);
            }
            return;
        }

        V.i(a).j = V.j(a);
        V.i(a).f = V.k(a);
        V.i(a).g = V.l(a);
        V.i(a).h = V.m(a) != null;
        V.i(a).i = V.n(a);
        V.i(a).a();
    }
}
