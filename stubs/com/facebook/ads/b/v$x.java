package com.facebook.ads.b;

/**
 * Stand-in for the Audience Network video event subscriber: a(T) handles an event of the type
 * that a() names.
 */
public abstract class v$x<T extends v$v> {

    public abstract void a(T event);

    public abstract Class<T> a();
}
