package com.facebook.ads;

/**
 * Verificare care răspunde mereu {@code true}.
 */
public class T extends com.facebook.ads.b.b.i {

    public T(V nativeAdImpl) {
        // Parametrul nu este folosit.
    }

    /**
     * Returns true on every call, so this check can never fail.
     */
    @Override
    public boolean a() {
        return true;
    }
}
