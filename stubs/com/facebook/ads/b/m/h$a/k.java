package com.facebook.ads.b.m.h$a;

import com.facebook.ads.b.v$v;
import com.facebook.ads.b.v$x;

/**
 * Stand-in for the Audience Network subscriber of j events. Raw, because subclasses override
 * either a(j) or the bridge a(v$v).
 */
@SuppressWarnings("rawtypes")
public abstract class k extends v$x {

    public void a(j event) {
    }

    @Override
    public void a(v$v event) {
        a((j) event);
    }

    @Override
    public Class a() {
        return j.class;
    }
}
