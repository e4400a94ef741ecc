/*
 * Routes clicks from the video folder-list screen to other screens, with the integer given at
 * construction picking one of four navigation actions. Each branch casts the stored target to the
 * folder-list activity, builds an intent carrying the "video" media type and starts the next
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.ads.AdsHelper;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_FolderListActivity;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

public final class FolderListClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 to 3 are handled.
     */
    public final int action;
    /**
     * Must be a Max_Player_FolderListActivity, because every branch casts it to that type and
     * would throw ClassCastException otherwise.
     */
    public final Object target;

    public FolderListClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        // Action 0 opens the all-videos screen and finishes the folder list, then applies the
        // enter and leave animations.
        if (i == 0) {
            Intent intent = new Intent(((Max_Player_FolderListActivity) this.target).getApplicationContext(), GetAllVideoActivity.class);
            intent.putExtra("MEDIA_TYPE", "video");
            ((Max_Player_FolderListActivity) this.target).startActivity(intent);
            ((Max_Player_FolderListActivity) this.target).finish();
            ((Max_Player_FolderListActivity) this.target).overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            return;
        }

        if (i == 1) {

            // Action 1 stores "All" in the static AdsHelper.shareTarget before opening
            // MainActivity.
            AdsHelper.shareTarget = "All";
            Intent intent = new Intent(((Max_Player_FolderListActivity) this.target).getApplicationContext(), MainActivity.class);
            intent.putExtra("MEDIA_TYPE", "video");
            ((Max_Player_FolderListActivity) this.target).startActivity(intent);
            ((Max_Player_FolderListActivity) this.target).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            ((Max_Player_FolderListActivity) this.target).finish();
            return;
        }

        if (i == 2) {

            ((Max_Player_FolderListActivity) this.target).showAd();
            AdsHelper.shareTarget = "Gallary";
            Intent intent = new Intent(((Max_Player_FolderListActivity) this.target).getApplicationContext(), MainActivity.class);
            intent.putExtra("MEDIA_TYPE", "video");
            ((Max_Player_FolderListActivity) this.target).startActivity(intent);
            ((Max_Player_FolderListActivity) this.target).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            ((Max_Player_FolderListActivity) this.target).finish();
            return;
        }
        // Action 3 opens MainActivity but leaves the folder list running, with no finish call and
        // no custom transition.
        if (i == 3) {
            Intent intent = new Intent(((Max_Player_FolderListActivity) this.target).getApplicationContext(), MainActivity.class);
            intent.putExtra("MEDIA_TYPE", "video");
            ((Max_Player_FolderListActivity) this.target).startActivity(intent);
            return;
        }
        // Any other action value ends here, because throwing null raises a NullPointerException.
        throw null;
    }
}
