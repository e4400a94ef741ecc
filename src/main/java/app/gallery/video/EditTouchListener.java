/*
 * Clears the sticker selection in EditActivity whenever the view is touched. Returning false
 * leaves the touch unconsumed, so other handlers still receive it.
 */
package app.gallery.video;

import android.view.MotionEvent;
import android.view.View;

import com.lanbetec.galleryapp.AllVideo.EditActivity;

public class EditTouchListener implements View.OnTouchListener {
    public final EditActivity activity;

    public EditTouchListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.clearSelection();
        return false;
    }
}
