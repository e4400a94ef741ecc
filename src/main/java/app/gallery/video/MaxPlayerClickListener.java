/*
 * Opens Max_Player_FolderListActivity from the video list with "MEDIA_TYPE"="video". If an
 * interstitial is loaded, it is shown, and MaxPlayerOpenAfterAdAction launches the same intent
 * when the ad closes. Otherwise the activity starts now, this one finishes, and the enter and
 * leave animations run.
 */
package app.gallery.video;

import android.content.Intent;
import android.view.View;

import app.ads.AdsHelper;
import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_FolderListActivity;
import com.lanbetec.galleryapp.R;

public class MaxPlayerClickListener implements View.OnClickListener {
    public final GetAllVideoActivity activity;

    public MaxPlayerClickListener(GetAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), Max_Player_FolderListActivity.class);
        intent.putExtra("MEDIA_TYPE", "video");
        // When the interstitial is loaded, launching waits for MaxPlayerOpenAfterAdAction.
        // Otherwise it launches now.
        if (activity.interstitialAd.isLoaded()) {
            AdsHelper.showInterstitial();
            activity.interstitialAd.setAdListener(new MaxPlayerOpenAfterAdAction(this, intent));
        } else {
            activity.startActivity(intent);
            activity.finish();
            // overridePendingTransition comes right after startActivity and finish so that it
            // applies to this transition.
            activity.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
        }
    }
}
