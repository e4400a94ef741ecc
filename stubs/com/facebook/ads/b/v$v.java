package com.facebook.ads.b;

/**
 * Stand-in for the Audience Network video event base class.
 */
public abstract class v$v {
}
