/*
 * Implements a six-method callback interface from the ads package. Only c acts, calling b() on the
 * stored object when it is non-null and its e flag is true, and the other five methods do nothing.
 */
package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.AllSwipeActivity;

public class FacebookAdCallback implements com.facebook.ads.B {
    public final com.facebook.ads.z ad;

    public FacebookAdCallback(AllSwipeActivity activity, com.facebook.ads.z ad) {
        this.ad = ad;
    }

    @Override
    public void a(com.facebook.ads.a_2 source) {
    }

    @Override
    public void a(com.facebook.ads.a_2 source, com.facebook.ads.h_2 error) {
    }

    @Override
    public void b(com.facebook.ads.a_2 source) {
    }

    @Override
    public void c(com.facebook.ads.a_2 source) {
        if ((this.ad) != null && (this.ad.e)) {
            this.ad.b();
        }
    }

    @Override
    public void d(com.facebook.ads.a_2 source) {
    }

    @Override
    public void e(com.facebook.ads.a_2 source) {
    }
}
