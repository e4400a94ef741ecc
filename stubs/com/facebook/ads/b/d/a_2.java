package com.facebook.ads.b.d;

/**
 * Stand-in for the Audience Network media-cache listener: a() done, b() failed.
 */
public interface a_2 {

    void a();

    void b();
}
