/*
 * Forwards each received v$v event to M.h(), ignoring the event's contents.
 */
package com.facebook.ads;

import com.facebook.ads.b.v$v;

public class K extends com.facebook.ads.b.m.h$a.v {

    public final M a;

    public K(M manager) {
        this.a = manager;
    }

    @Override
    public void a(v$v event) {
        a.h();
    }
}
