package com.facebook.ads.loader.adapters;

/**
 * Stand-in for the Audience Network banner adapter callback.
 */
public interface BannerCallback {
}
