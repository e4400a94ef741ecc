package com.facebook.ads.loader.adapters;

import com.facebook.ads.loader.network.AdType;

/**
 * Stand-in for the Audience Network AdAdapter (the app reaches it also as b.b.a_2).
 */
public interface AdAdapter {

    AdType getAdType();

    void onDestroy();
}
