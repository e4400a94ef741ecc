package com.facebook.ads.b.a;

/**
 * Stand-in for an Audience Network ad action; b() runs it.
 */
public interface a_2 {

    void b();
}
