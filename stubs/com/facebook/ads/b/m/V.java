package com.facebook.ads.b.m;

/**
 * Stand-in for an Audience Network media-view listener (a marker type).
 */
public interface V {
}
