/*
 * Finishes the deferred launch started by MaxPlayerClickListener once the interstitial closes. It
 * first requests a fresh ad on the same InterstitialAd so a later tap can show one. It then starts
 * the stored intent, finishes the list activity and applies the enter and leave animations.
 */
package app.gallery.video;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.lanbetec.galleryapp.R;

public class MaxPlayerOpenAfterAdAction extends AdListener {
    public final MaxPlayerClickListener parent;
    public final Intent intent;

    public MaxPlayerOpenAfterAdAction(MaxPlayerClickListener parent, Intent intent) {
        super();
        this.parent = parent;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        InterstitialAd interstitial = parent.activity.interstitialAd;
        AdRequest request = new AdRequest.Builder().build();
        interstitial.loadAd(request);
        // MaxPlayerClickListener already put this same "MEDIA_TYPE" value, so the extra stays
        // "video".
        intent.putExtra("MEDIA_TYPE", "video");
        parent.activity.startActivity(intent);
        parent.activity.finish();
        parent.activity.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
