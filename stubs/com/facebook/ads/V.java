package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.loader.AdController;
import com.facebook.ads.loader.AdRequestConfig;
import com.facebook.ads.loader.adapters.NativeAdapter;
import com.facebook.ads.loader.cache.MediaCache;

/**
 * Stand-in for the Audience Network NativeAd. Its load is written out in AdsHelper.loadNativeAd;
 * this holds only the state and accessors that the tree reads.
 */
public class V implements a_2 {

    public static final AdRequestConfig a = new AdRequestConfig();

    /** Cache flags. */
    public enum b_2 {
        NONE, ICON, IMAGE, VIDEO
    }

    /** An ad image: a is its url. */
    public static class Image {
        public final String a;

        public Image(String url) {
            this.a = url;
        }
    }

    public final Context d;
    public final String e;
    public i h;
    public AdController i;
    public boolean j;
    public NativeAdapter k;
    public W v;
    public long z_2;
    private MediaCache cache;

    public V(Context context, String placementId) {
        this.d = context;
        this.e = placementId;
    }

    /** isAdLoaded */
    public boolean f() {
        return k != null;
    }

    /** cover image */
    public Image d() {
        return k == null ? null : k.s();
    }

    public static i a(V ad) {
        return ad.h;
    }

    public static AdController b(V ad) {
        return ad.i;
    }

    public static long c(V ad) {
        return ad.z_2;
    }

    public static MediaCache d(V ad) {
        if (ad.cache == null) {
            ad.cache = new MediaCache(ad.d);
        }
        return ad.cache;
    }

    public static void e(V ad) {
    }

    public static void f(V ad) {
    }

    /** Impression helpers that S drives (their names are not in the tree). */
    public static class Part {
        public Object f;
        public Object g;
        public boolean h;
        public Object i;
        public Object j;

        public void a() {
        }

        public void b() {
        }
    }

    public static Part g(V ad) {
        return null;
    }

    public static Part h(V ad) {
        return null;
    }

    public static Part i(V ad) {
        return null;
    }

    public static Object j(V ad) {
        return null;
    }

    public static Object k(V ad) {
        return null;
    }

    public static Object l(V ad) {
        return null;
    }

    public static Object m(V ad) {
        return null;
    }

    public static Object n(V ad) {
        return null;
    }

    public static void a(V ad, Object helper) {
    }

    /** The ad's click-through url. */
    public static String o(V ad) {
        return null;
    }

    /** A click-through check owned by an ad. */
    public abstract class e_2 {

        public e_2(Object unused) {
        }

        public abstract boolean b();

        public abstract String c();
    }
}
