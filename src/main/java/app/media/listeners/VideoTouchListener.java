/*
 * Handles touches on the video view. It hides the music controls while the lock button is visible
 * and refreshes control visibility. It then sends each event to the gesture detector and then the
 * scale detector.
 */
package app.media.listeners;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;

public final class VideoTouchListener implements View.OnTouchListener {
    public final Max_Player_VideoViewActivity activity;

    public VideoTouchListener(Max_Player_VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {
        if (activity.getLockButton().getVisibility() == View.VISIBLE) {
            activity.getMusicControls().setVisibility(View.GONE);
        }
        activity.updateControlsVisibility();
        Log.e("disvalue", String.valueOf(activity.getControlsHidden()));
        activity.getGestureDetector().onTouchEvent(m);
        ScaleGestureDetector detector = Max_Player_VideoViewActivity.getScaleDetector(activity);
        detector.onTouchEvent(m);
        // Returns true, consuming the event, only when getControlsHidden() is 0; any other value
        // returns false and leaves the event unconsumed.
        return activity.getControlsHidden() == 0;
    }
}
