/*
 * Interface extending i with two callbacks, each taking an a_2 value.
 */
package com.facebook.ads;

public interface B extends i {

    void a(a_2 info);

    void b(a_2 info);
}
