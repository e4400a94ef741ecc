package com.facebook.ads.loader.model;

import com.facebook.ads.loader.network.AdType;

/**
 * Stand-in for the Audience Network placement definition of a response.
 */
public class AdDefinition {

    public int viewType;
    public int refreshInterval;
    public int viewabilityInitialDelay;
    public int viewabilityInterval;
    public long timeout;
    public AdType placementType;
    public long requestTime;
}
