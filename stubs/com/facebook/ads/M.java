package com.facebook.ads;

/**
 * Stand-in for the Audience Network MediaView video renderer that F to L report to.
 */
public interface M {

    void b();

    void c();

    void d();

    void e();

    void f();

    void g();

    void h();
}
