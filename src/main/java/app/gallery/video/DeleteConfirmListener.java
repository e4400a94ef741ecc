package app.gallery.video;

import android.content.DialogInterface;

import com.lanbetec.galleryapp.AllVideo.AllSwipeActivity;
import com.lanbetec.galleryapp.activity.MainActivity;

/**
 * Confirm handler that removes the current path from the shared list and reloads the swipe screen.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AllSwipeActivity activity;

    public DeleteConfirmListener(AllSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.mediaPaths.remove(activity.position);
        activity.currentPath = MainActivity.mediaPaths.get(activity.position + 1);
        AllSwipeActivity.reload(activity);
    }
}
