package com.facebook.ads.loader.adapters;

/**
 * Stand-in for the Audience Network banner adapter base.
 */
public abstract class BannerAdapterBase implements AdAdapter {
}
