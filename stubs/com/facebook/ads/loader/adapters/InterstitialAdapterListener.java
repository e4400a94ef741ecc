package com.facebook.ads.loader.adapters;

/**
 * Stand-in for the Audience Network interstitial adapter listener.
 */
public interface InterstitialAdapterListener {
}
