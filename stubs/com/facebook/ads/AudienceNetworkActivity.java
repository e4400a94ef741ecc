package com.facebook.ads;

import android.app.Activity;

/**
 * Stand-in for the Audience Network AudienceNetworkActivity (it shows interstitials; the
 * stand-in network never starts it).
 */
public class AudienceNetworkActivity extends Activity {

    public enum ViewType {
        DISPLAY, NATIVE, REWARDED_VIDEO
    }
}
