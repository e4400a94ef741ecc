package com.facebook.ads;

import com.facebook.ads.b.v$v;

/**
 * Deleghează evenimentul primit către {@code M.f()}.
 */
public class F extends com.facebook.ads.b.m.h$a.m {

    public final M a;

    public F(M manager) {
        this.a = manager;
    }

    @Override
    public void a(v$v event) {
        a.f();
    }
}
