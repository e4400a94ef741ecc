package com.facebook.ads.b.m;

/**
 * Stand-in for an Audience Network ad-container listener.
 */
public interface y {

    void a();

    void b();

    void c();
}
