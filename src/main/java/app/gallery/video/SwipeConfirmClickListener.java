package app.gallery.video;

import android.content.DialogInterface;

import com.lanbetec.galleryapp.AllVideo.AllSwipeActivity;
import com.lanbetec.galleryapp.activity.MainActivity;

/**
 * Dialog confirm handler. Passes the media item at the activity's position to
 * AllSwipeActivity.deleteMedia.
 */
public class SwipeConfirmClickListener implements DialogInterface.OnClickListener {
    public final AllSwipeMenuListener holder;

    public SwipeConfirmClickListener(AllSwipeMenuListener listener) {
        this.holder = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item is read when the button is pressed, so position at that moment decides.
        AllSwipeActivity.deleteMedia(this.holder.activity, MainActivity.mediaList.get(this.holder.activity.position));
    }
}
