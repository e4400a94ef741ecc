package com.facebook.ads;

import com.facebook.ads.b.v$v;

/**
 * Deleghează evenimentul primit către {@code M.c()}.
 */
public class L extends com.facebook.ads.b.m.h$a.e_2 {

    public final M a;

    public L(M manager) {
        this.a = manager;
    }

    @Override
    public void a(v$v event) {
        // The event is not inspected; c() runs on every event.
        a.c();
    }
}
