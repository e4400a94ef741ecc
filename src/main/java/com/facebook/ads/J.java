/*
 * Forwards each received v$v event to M.b(), ignoring the event's contents.
 */
package com.facebook.ads;

import com.facebook.ads.b.v$v;

public class J extends com.facebook.ads.b.m.h$a.c_2 {

    public final M a;

    public J(M manager) {
        this.a = manager;
    }

    @Override
    public void a(v$v event) {
        a.b();
    }
}
