package com.facebook.ads;

/**
 * Componentă pentru care {@link #b()} este mereu {@code true};
 * {@link #c()} întoarce valoarea dată de {@code V.o}.
 */
public class U extends V.e_2 {

    public final V b;

    public U(V nativeAd) {
        // e_2 is an inner class of V, so nativeAd must be its outer instance.
        nativeAd.super(null);
        this.b = nativeAd;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public String c() {
        return V.o(b);
    }
}
