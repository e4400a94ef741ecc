package com.facebook.ads.loader.icon;

import android.content.Context;
import com.facebook.ads.loader.AdConfig;
import com.facebook.ads.loader.AdRequestException;

/**
 * Stand-in for the Audience Network request parameters.
 */
public class RequestParams {

    public RequestParams(Context context, String requestData, String placementId, AdConfig adConfig) throws AdRequestException {
    }
}
