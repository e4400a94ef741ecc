package com.facebook.ads.loader.model;

import org.json.JSONObject;

/**
 * Stand-in for one adapter entry of an Audience Network response.
 */
public class AdSequenceItem {

    public String adapterName;
    public JSONObject data;
}
