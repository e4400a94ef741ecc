package com.facebook.ads.loader.adapters;

import android.content.Context;
import com.facebook.ads.AdFlag;
import com.facebook.ads.loader.SdkState;
import java.util.EnumSet;
import java.util.Map;

/**
 * Stand-in for the Audience Network native-interstitial loader.
 */
public class InterstitialLoader {

    public void load(Context context, InterstitialLoaderCallback callback, Map<String, Object> params, SdkState state, EnumSet<AdFlag> flags) {
    }
}
