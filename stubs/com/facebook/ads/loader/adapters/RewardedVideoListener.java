package com.facebook.ads.loader.adapters;

/**
 * Stand-in for the Audience Network rewarded-video adapter listener.
 */
public interface RewardedVideoListener {
}
