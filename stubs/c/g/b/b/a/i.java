package c.g.b.b.a;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads (AdMob) InterstitialAd. Nothing ever loads, so a()
 * (isLoaded) stays false and callers take their no-ad path.
 */
public final class i {

    /** The internal delegate: a(request) loads, c() shows. */
    public final Loader a = new Loader();

    public i(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** setAdListener */
    public void a(b_2 listener) {
    }

    public static final class Loader {

        /** loadAd: nothing to serve. */
        public void a(Object request) {
        }

        /** show: nothing is loaded, nothing is shown. */
        public void c() {
        }
    }
}
