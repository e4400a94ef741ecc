package app.gallery.video;

import android.content.DialogInterface;

import com.lanbetec.galleryapp.AllVideo.AllSwipeActivity;
import com.lanbetec.galleryapp.activity.MainActivity;

/**
 * Confirm handler that deletes the current photo through the swipe screen's permission request.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AllSwipeActivity activity;

    public DeleteConfirmListener(AllSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // deleteCurrentFile removes the entry at position and deletes this file.
        activity.filePath = MainActivity.mediaPaths.get(activity.position);
        AllSwipeActivity.startDelete(activity);
    }
}
