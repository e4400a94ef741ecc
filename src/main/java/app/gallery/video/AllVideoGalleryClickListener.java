/*
 * Opens MainActivity from the video list, after an interstitial ad if one is loaded.
 * AdsHelper.shareTarget is set to "All" on both paths. The direct path adds "CheckGallary"="All"
 * and finishes with slide animations. The deferred path in VideoOpenAfterAdAction instead adds
 * "MEDIA_TYPE"="video" to the same intent and uses the enter and leave animations.
 */
package app.gallery.video;

import android.content.Intent;
import android.view.View;

import app.ads.AdsHelper;
import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

public class AllVideoGalleryClickListener implements View.OnClickListener {
    public final GetAllVideoActivity activity;

    public AllVideoGalleryClickListener(GetAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        AdsHelper.shareTarget = "All";
        // When the interstitial is loaded, navigation is deferred to VideoOpenAfterAdAction with
        // this same intent. Otherwise it happens here.
        if (activity.interstitialAd.isLoaded()) {
            AdsHelper.showInterstitial();
            activity.interstitialAd.setAdListener(new VideoOpenAfterAdAction(this, intent));
        } else {
            intent.putExtra("CheckGallary", "All");
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        }
    }
}
