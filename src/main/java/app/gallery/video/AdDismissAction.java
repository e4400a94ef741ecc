package app.gallery.video;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.lanbetec.galleryapp.R;

public class AdDismissAction extends AdListener {
    public final Intent intent;
    public final VideoItemClickListener owner;

    public AdDismissAction(VideoItemClickListener owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    /**
     * Passes a newly built request to the interstitial. It then opens the player, finishes the
     * list activity and applies the enter and leave animations.
     */
    @Override
    public void onAdClosed() {
        InterstitialAd interstitial = owner.activity.interstitialAd;
        AdRequest request = new AdRequest.Builder().build();
        interstitial.loadAd(request);
        owner.activity.startActivity(intent);
        owner.activity.finish();
        owner.activity.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
