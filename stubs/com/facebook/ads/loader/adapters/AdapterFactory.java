package com.facebook.ads.loader.adapters;

import com.facebook.ads.loader.network.AdType;

/**
 * Stand-in for the Audience Network adapter factory.
 */
public final class AdapterFactory {

    /** The stand-in knows no adapter. */
    public static AdAdapter create(String adapterName, AdType placementType) {
        return null;
    }
}
