package app.gallery.video;

import android.view.View;

import app.ads.AdsHelper;
import com.lanbetec.galleryapp.AllVideo.EditActivity;

public class EditShareClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditShareClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shares activity.imagePath through the same AdsHelper.shareImage call the swipe menu uses.
        AdsHelper.shareImage(activity, activity.imagePath);
    }
}
