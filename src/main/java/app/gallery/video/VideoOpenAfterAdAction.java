/*
 * Completes the deferred MainActivity launch from AllVideoGalleryClickListener once the
 * interstitial closes. A new ad request is loaded first so the next tap can show an ad. The intent
 * then gets "MEDIA_TYPE"="video", the list activity finishes, and the enter and leave animations
 * run.
 */
package app.gallery.video;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.lanbetec.galleryapp.R;

public class VideoOpenAfterAdAction extends AdListener {
    public final Intent intent;
    public final AllVideoGalleryClickListener parent;

    public VideoOpenAfterAdAction(AllVideoGalleryClickListener parent, Intent intent) {
        super();
        this.parent = parent;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        InterstitialAd interstitial = parent.activity.interstitialAd;
        AdRequest request = new AdRequest.Builder().build();
        interstitial.loadAd(request);
        intent.putExtra("MEDIA_TYPE", "video");
        parent.activity.startActivity(intent);
        parent.activity.finish();
        parent.activity.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
