package com.facebook.ads.b.m.h$a;

import com.facebook.ads.b.v$v;
import com.facebook.ads.b.v$x;

/**
 * Stand-in for the Audience Network subscriber of h_2 events. Raw, because subclasses override
 * either a(h_2) or the bridge a(v$v).
 */
@SuppressWarnings("rawtypes")
public abstract class i extends v$x {

    public void a(h_2 event) {
    }

    @Override
    public void a(v$v event) {
        a((h_2) event);
    }

    @Override
    public Class a() {
        return h_2.class;
    }
}
