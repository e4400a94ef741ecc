package com.facebook.ads.loader.adapters;

import android.content.Context;

import com.facebook.ads.V;
import com.facebook.ads.X;
import com.facebook.ads.b.b.ea;
import com.facebook.ads.loader.NativeLoadCallback;
import com.facebook.ads.loader.SdkState;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Audience Network NativeAdapter (the app reaches it also as b.b.da). The
 * stand-in network creates none.
 */
public abstract class NativeAdapter implements AdAdapter {

    /** icon */
    public abstract V.Image r();

    /** cover image */
    public abstract V.Image s();

    /** child ads */
    public abstract List<V> d();

    /** video url */
    public abstract String C();

    public abstract boolean m();

    /** view attributes */
    public abstract X t();

    public abstract void a(ea listener);

    public abstract boolean isReady();

    public abstract void load(Context context, NativeLoadCallback callback, SdkState state, Map<String, Object> params);
}
