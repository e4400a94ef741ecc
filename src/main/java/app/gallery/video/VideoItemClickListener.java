package app.gallery.video;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;

import app.ads.AdsHelper;
import app.ads.ItemClickSupport;

/**
 * Opens the tapped video in Max_Player_VideoViewActivity. Both position extras carry the same
 * index, that of the tapped video in the full list.
 */
public class VideoItemClickListener implements ItemClickSupport.OnItemClickListener {
    public final GetAllVideoActivity activity;

    public VideoItemClickListener(GetAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int i, View view) {
        // i is the place in the shown (maybe filtered) list; the player reads the full list
        i = GetAllVideoActivity.videoItems.indexOf(activity.videoAdapter.items.get(i));
        // The count resets to 0 when it reaches 3, so taps 3, 6 and 9 take the ad path.
        activity.selectedIndex++;
        // Every third tap may show an ad before the player opens
        if (activity.selectedIndex == 3) {
            activity.selectedIndex = 0;
            AdsHelper.shareTarget = "Java";
            Intent intent = new Intent(activity, Max_Player_VideoViewActivity.class);
            intent.putExtra("ITEM_POSITION", i);
            intent.putExtra("newposition", i);
            intent.putExtra("check", "Java");
            // When the interstitial is loaded, the player opens only from AdDismissAction. Otherwise
            // the list finishes at once. On all other taps the list activity stays open.
            if (this.activity.interstitialAd.isLoaded()) {
                AdsHelper.showInterstitial();
                this.activity.interstitialAd.setAdListener(new AdDismissAction(this, intent));
                return;
            }
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        AdsHelper.shareTarget = "Java";
        Intent intent = new Intent(activity, Max_Player_VideoViewActivity.class);
        intent.putExtra("ITEM_POSITION", i);
        intent.putExtra("newposition", i);
        intent.putExtra("check", "Java");
        this.activity.startActivity(intent);
    }
}
