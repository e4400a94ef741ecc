/*
 * Handles callbacks of com.facebook.ads.B for the video list. Of the six callbacks, only c does
 * anything: it calls b on the z object given to the constructor when that object is present and
 * its e flag is set.
 */
package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;

public class AdListener implements com.facebook.ads.B {
    public final com.facebook.ads.z interstitialAd;

    public AdListener(GetAllVideoActivity activity, com.facebook.ads.z interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h_2 error) {
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
        com.facebook.ads.z interstitialAd = this.interstitialAd;
        // A null z object makes c do nothing.
        if (interstitialAd != null && interstitialAd.e) {
            interstitialAd.b();
        }
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
    }
}
