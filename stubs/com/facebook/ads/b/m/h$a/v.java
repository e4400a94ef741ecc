package com.facebook.ads.b.m.h$a;

import com.facebook.ads.b.v$v;
import com.facebook.ads.b.v$x;

/**
 * Stand-in for an Audience Network video event subscriber.
 */
@SuppressWarnings("rawtypes")
public abstract class v extends v$x {

    @Override
    public abstract void a(v$v event);

    @Override
    public Class a() {
        return v$v.class;
    }
}
