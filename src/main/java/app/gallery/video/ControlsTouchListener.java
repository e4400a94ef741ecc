package app.gallery.video;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.state.SharedState;
import com.lanbetec.galleryapp.AllVideo.VideoShow;
import com.lanbetec.galleryapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Touch handler that shows or hides the player chrome. Each touch flips the bottom bar and the
 * header bar between visible and gone, and rotateImage always follows the header. The time label
 * is refreshed to the current clock time. SharedState.pageIndex alternates between 0 and 1 on
 * every handled touch, and its value only chooses which pair of animations plays. Visibility
 * itself is always decided from each bar's current state. SharedState.lockState of 55 blocks all
 * of this.
 */
public class ControlsTouchListener implements View.OnTouchListener {
    public final VideoShow videoShow;

    public ControlsTouchListener(VideoShow show) {
        this.videoShow = show;
    }

    /**
     * Returns false, so the touch is not consumed and other handlers on the view still get it.
     * Does nothing while SharedState.lockState is 55.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Animation animation;
        String time;
        long currentTimeMillis;
        if (SharedState.lockState != 55) {
            // pageIndex 0 plays the translate/top-slide pair and sets pageIndex to 1. Any other
            // value plays the side/top-slide-up pair and sets it back to 0.
            if (SharedState.pageIndex == 0) {
                animation = AnimationUtils.loadAnimation(this.videoShow.getApplicationContext(), R.anim.translate_animation);
                this.videoShow.bottomLayout.startAnimation(animation);
                // The animation starts before the visibility flips, so it plays on the bar whether
                // the bar is being shown or hidden.
                if (this.videoShow.bottomLayout.getVisibility() == View.VISIBLE) {
                    this.videoShow.bottomLayout.setVisibility(View.GONE);
                } else {
                    this.videoShow.bottomLayout.setVisibility(View.VISIBLE);
                }

                animation = AnimationUtils.loadAnimation(this.videoShow.getApplicationContext(), R.anim.top_slide_animation);
                this.videoShow.headerLayout.startAnimation(animation);
                if (this.videoShow.headerLayout.getVisibility() == View.VISIBLE) {
                    this.videoShow.headerLayout.setVisibility(View.GONE);
                    this.videoShow.rotateImage.setVisibility(View.GONE);
                } else {
                    this.videoShow.headerLayout.setVisibility(View.VISIBLE);
                    this.videoShow.rotateImage.setVisibility(View.VISIBLE);
                }

                currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTimeMillis);
                // The 12-hour pattern with an AM/PM marker turns a 14:05 clock into "02:05 PM"
                // under an English locale.
                time = (new SimpleDateFormat("hh:mm a")).format(calendar.getTime());
                this.videoShow.timeText.setText(time.toString());
                SharedState.pageIndex = 1;
            } else {
                // Apart from the two animation resources and the pageIndex value written at the
                // end, this branch repeats the steps of the first branch.
                animation = AnimationUtils.loadAnimation(this.videoShow.getApplicationContext(), R.anim.side_di_animation);
                this.videoShow.bottomLayout.startAnimation(animation);
                if (this.videoShow.bottomLayout.getVisibility() == View.VISIBLE) {
                    this.videoShow.bottomLayout.setVisibility(View.GONE);
                } else {
                    this.videoShow.bottomLayout.setVisibility(View.VISIBLE);
                }

                animation = AnimationUtils.loadAnimation(this.videoShow.getApplicationContext(), R.anim.top_slide_up_animation);
                this.videoShow.headerLayout.startAnimation(animation);
                if (this.videoShow.headerLayout.getVisibility() == View.VISIBLE) {
                    this.videoShow.headerLayout.setVisibility(View.GONE);
                    this.videoShow.rotateImage.setVisibility(View.GONE);
                } else {
                    this.videoShow.headerLayout.setVisibility(View.VISIBLE);
                    this.videoShow.rotateImage.setVisibility(View.VISIBLE);
                }

                currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTimeMillis);
                time = (new SimpleDateFormat("hh:mm a")).format(calendar.getTime());
                this.videoShow.timeText.setText(time.toString());
                SharedState.pageIndex = 0;
            }
        }

        return false;
    }
}
