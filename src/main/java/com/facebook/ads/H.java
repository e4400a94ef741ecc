package com.facebook.ads;

import com.facebook.ads.b.v$v;

/**
 * Deleghează evenimentul primit către {@code M.d()}.
 */
public class H extends com.facebook.ads.b.m.h$a.i {

    public final M a;

    public H(M manager) {
        this.a = manager;
    }

    @Override
    public void a(v$v event) {
        // The event is not inspected; d() runs on every event.
        a.d();
    }
}
