/*
 * Gesture handler for the VideoShow surface. Scrolls that are mostly horizontal seek and flash a
 * timed hint. Scrolls that are mostly vertical adjust brightness or volume by the fraction of
 * screen height dragged. Every scroll first calls initAudio.
 */
package app.gallery.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Horizontal drags seek and show a "+" or "-" hint. Vertical drags call changeBrightnessOrVolume with 1 for
 * the left half and 2 for the right half.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoShow videoShow;

    @Override
    public boolean onDown(MotionEvent event) {
        // SimpleOnGestureListener's onDown returns false, so this keeps the default behaviour.
        return super.onDown(event);
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(11)
    public boolean onDoubleTap(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Returning true marks double taps as handled. The coordinates read above are not used
        // further.
        return true;
    }

    public SwipeGestureListener(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Both deltas are measured from the first touch, not from the previous event. A finger
        // moving right or up makes deltaX or deltaY negative or positive respectively.
        float deltaX = e1.getRawX() - e2.getRawX();
        float deltaY = e1.getRawY() - e2.getRawY();
        // initAudio runs on every scroll event, before either branch is chosen.
        this.videoShow.initAudio();
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            float absDeltaX = Math.abs(deltaX);
            // Horizontal moves of 20 pixels or less still return true but do not seek.
            if (absDeltaX > 20.0F) {
                VideoShow show = this.videoShow;
                boolean forward;
                // Start x 100 and current x 150 give deltaX -50, which counts as a forward seek. A
                // leftward drag seeks backward.
                if (deltaX < 0.0F) {
                    forward = true;
                } else {
                    forward = false;
                }

                show.seekRelative(forward);
                VideoShow.getScreenSizeText(this.videoShow).setVisibility(View.VISIBLE);
                TextView hintView;
                if (forward) {
                    hintView = VideoShow.getScreenSizeText(this.videoShow);
                    StringBuilder builder = new StringBuilder();
                    hintView.setText(builder.append(" + ").append(VideoShow.formatTime(this.videoShow.videoView.getCurrentPosition(), true)).toString());
                } else {
                    hintView = VideoShow.getScreenSizeText(this.videoShow);
                    String text = (" - ") + VideoShow.formatTime(this.videoShow.videoView.getCurrentPosition(), true);
                    hintView.setText(text);
                }

                // Each seeking scroll event posts another hide task, so the hint goes away about
                // one second after the last one fires.
                VideoShow.getScreenSizeText(this.videoShow).postDelayed(new HideSeekHintTask(this), 1000L);
                return true;
            }

            // Mostly horizontal drags are always reported as consumed, even below the seek
            // threshold.
            return true;
        } else {
            // Vertical drags need more than 60 pixels, three times the horizontal threshold,
            // before they change anything.
            if (Math.abs(deltaY) > 60.0F) {
                float x = e1.getX();
                // Left half of the screen passes 1, right half passes 2
                if ((double)x < (double)VideoShow.getScreenWidth(VideoShow.getActivity(this.videoShow)) * 0.5D) {
                    // The amount passed is the signed fraction of screen height. Dragging up 300
                    // px on a 1920 px screen passes about 0.156, and dragging down passes a
                    // negative value.
                    this.videoShow.changeBrightnessOrVolume(deltaY / VideoShow.getScreenHeight(VideoShow.getActivity(this.videoShow)), 1);
                } else if ((double)e1.getX() > (double)VideoShow.getScreenWidth(VideoShow.getActivity(this.videoShow)) * 0.5D) {
                    this.videoShow.changeBrightnessOrVolume(deltaY / VideoShow.getScreenHeight(VideoShow.getActivity(this.videoShow)), 2);
                }

                return true;
            }
        }

        // A touch exactly on the screen midline, or a small vertical drag, changes nothing but
        // still returns true.
        return true;
    }
}
