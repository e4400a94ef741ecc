package com.facebook.ads.icon;

import com.facebook.ads.loader.model.AdRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Audience Network request cache (last request times, throttling intervals, responses).
 */
public final class AdCache {

    public static final Map<String, Long> lastRequestTimes = new HashMap<>();
    public static final Map<String, Long> minIntervals = new HashMap<>();
    public static final Map<String, String> cachedResponses = new HashMap<>();

    public static String getKey(AdRequest request) {
        return String.valueOf(request.placementId) + ':' + request.adFormat;
    }
}
