package com.facebook.ads.loader.adapters;

import android.content.Context;
import com.facebook.ads.AdFlag;
import com.facebook.ads.loader.InstreamLoadCallback;
import com.facebook.ads.loader.SdkState;
import java.util.EnumSet;
import java.util.Map;

/**
 * Stand-in for the Audience Network instream adapter.
 */
public abstract class InstreamAdapter implements AdAdapter {

    public abstract void show();

    public abstract void load(Context context, InstreamLoadCallback callback, Map<String, Object> params, SdkState state, EnumSet<AdFlag> flags);
}
