/*
 * Forwards each received v$v event to M.e(), ignoring the event's contents.
 */
package com.facebook.ads;

import com.facebook.ads.b.v$v;

public class G extends com.facebook.ads.b.m.h$a.k {

    public final M a;

    public G(M manager) {
        this.a = manager;
    }

    @Override
    public void a(v$v event) {
        a.e();
    }
}
