package com.facebook.ads.b.m.h$a;

import com.facebook.ads.b.v$v;

/**
 * Stand-in for an Audience Network video event.
 */
public class j extends v$v {
}
