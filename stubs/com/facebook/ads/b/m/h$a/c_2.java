package com.facebook.ads.b.m.h$a;

import com.facebook.ads.b.v$v;
import com.facebook.ads.b.v$x;

/**
 * Stand-in for the Audience Network subscriber of b_2 events. Raw, because subclasses override
 * either a(b_2) or the bridge a(v$v).
 */
@SuppressWarnings("rawtypes")
public abstract class c_2 extends v$x {

    public void a(b_2 event) {
    }

    @Override
    public void a(v$v event) {
        a((b_2) event);
    }

    @Override
    public Class a() {
        return b_2.class;
    }
}
