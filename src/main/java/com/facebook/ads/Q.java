package com.facebook.ads;

/**
 * Implementare a {@link com.facebook.ads.b.m.V} care reține doar anunțul.
 */
public class Q implements com.facebook.ads.b.m.V {

    /**
     * Only stores the ad; this class adds no behaviour of its own.
     */
    public final V a;

    public Q(V nativeAd) {
        this.a = nativeAd;
    }
}
