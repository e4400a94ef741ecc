package com.facebook.ads.b.m.h$a;

import com.facebook.ads.b.v$v;

/**
 * Stand-in for an Audience Network video event.
 */
public class b_2 extends v$v {
}
