package com.facebook.ads;

/**
 * Implementare a {@link com.facebook.ads.b.m.y} în care fiecare metodă aruncă
 * {@link NullPointerException}.
 */
public class C implements com.facebook.ads.b.m.y {

    public final D a;

    public C(D container) {
        this.a = container;
    }

    /**
     * Every method reads a, then "throw null" raises NullPointerException.
     */
    public void a() {
        D container = this.a;
        throw null;
    }

    public void b() {
        D container = this.a;
        throw null;
    }

    public void c() {
        D container = this.a;
        throw null;
    }
}
