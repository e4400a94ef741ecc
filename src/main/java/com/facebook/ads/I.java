package com.facebook.ads;

import com.facebook.ads.b.v$v;

/**
 * Deleghează evenimentul primit către {@code M.g()}.
 */
public class I extends com.facebook.ads.b.m.h$a.q {

    public final M a;

    public I(M manager) {
        this.a = manager;
    }

    @Override
    public void a(v$v event) {
        a.g();
    }
}
