/*
 * Goes from the video list to MainActivity with "CheckGallary"="All", setting
 * AdsHelper.shareTarget to "Gallary" first. Unlike AllVideoGalleryClickListener, it calls
 * showFullScreenAd and then navigates at once rather than waiting for an ad to close. It finishes
 * this activity with slide animations.
 */
package app.gallery.video;

import android.content.Intent;
import android.view.View;

import app.ads.AdsHelper;
import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

public class GalleryClickListener implements View.OnClickListener {
    public final GetAllVideoActivity activity;

    public GalleryClickListener(GetAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        AdsHelper.shareTarget = "Gallary";
        activity.showFullScreenAd();
        intent.putExtra("CheckGallary", "All");
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
