package com.facebook.ads.loader.adapters;

/**
 * Stand-in for the Audience Network interstitial adapter base.
 */
public abstract class InterstitialAdapter implements AdAdapter {
}
