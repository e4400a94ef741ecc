/*
 * Touch handler for the player surface. It checks lockState, which MenuToggleClickListener sets to
 * 55 and ControlsHideClickListener sets to 0, and reads and writes pageIndex, which
 * PlayerPreparedListener and ControlsHideClickListener also set to 1. Both branches toggle the
 * same views and refresh the clock; they differ only in the animations and the next pageIndex.
 */
package app.gallery.video;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.state.SharedState;

/**
 * Tapping toggles the player bars, but only while lockState is not 55. pageIndex flips between 0
 * and 1, so consecutive toggles alternate animation pairs.
 */
public class PlayerTouchListener implements View.OnTouchListener {

    public final VideoShowTmp videoShow;

    public PlayerTouchListener(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The action of the event is not checked, so every event delivered while unlocked, down,
        // move or up alike, runs a toggle.
        if (SharedState.lockState != 55) {
            // From pageIndex 1, as left by PlayerPreparedListener, the first toggle uses side_di
            // and sets 0, and the next uses translate and sets 1.
            if (SharedState.pageIndex == 0) {
                // Starting the animation before the visibility flips lets it play whether the bar
                // is hiding or showing.
                Animation bottomAnimation = AnimationUtils.loadAnimation(videoShow.getApplicationContext(), R.anim.translate_animation);
                videoShow.bottomLayout.startAnimation(bottomAnimation);
                if (videoShow.bottomLayout.getVisibility() == View.VISIBLE) {
                    videoShow.bottomLayout.setVisibility(View.GONE);
                } else {
                    videoShow.bottomLayout.setVisibility(View.VISIBLE);
                }

                Animation topAnimation = AnimationUtils.loadAnimation(videoShow.getApplicationContext(), R.anim.top_slide_animation);
                videoShow.headerLayout.startAnimation(topAnimation);
                if (videoShow.headerLayout.getVisibility() == View.VISIBLE) {
                    videoShow.headerLayout.setVisibility(View.GONE);
                    // rotateImage takes the header's new visibility, so the two stay in step.
                    videoShow.rotateImage.setVisibility(View.GONE);
                } else {
                    videoShow.headerLayout.setVisibility(View.VISIBLE);
                    videoShow.rotateImage.setVisibility(View.VISIBLE);
                }

                long currentTime = System.currentTimeMillis();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(currentTime);
                // hh:mm a is a 12-hour clock with an AM/PM marker in the default locale, so 14:05
                // shows as 02:05 PM.
                SimpleDateFormat date_format = new SimpleDateFormat("hh:mm a");
                videoShow.timeView.setText(date_format.format(cal.getTime()).toString());
                SharedState.pageIndex = 1;
            } else {
                // Any pageIndex other than 0 lands here.
                Animation bottomAnimation = AnimationUtils.loadAnimation(videoShow.getApplicationContext(), R.anim.side_di_animation);
                videoShow.bottomLayout.startAnimation(bottomAnimation);
                if (videoShow.bottomLayout.getVisibility() == View.VISIBLE) {
                    videoShow.bottomLayout.setVisibility(View.GONE);
                } else {
                    videoShow.bottomLayout.setVisibility(View.VISIBLE);
                }

                Animation topAnimation = AnimationUtils.loadAnimation(videoShow.getApplicationContext(), R.anim.top_slide_up_animation);
                videoShow.headerLayout.startAnimation(topAnimation);
                if (videoShow.headerLayout.getVisibility() == View.VISIBLE) {
                    videoShow.headerLayout.setVisibility(View.GONE);
                    videoShow.rotateImage.setVisibility(View.GONE);
                } else {
                    videoShow.headerLayout.setVisibility(View.VISIBLE);
                    videoShow.rotateImage.setVisibility(View.VISIBLE);
                }

                long currentTime = System.currentTimeMillis();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(currentTime);
                SimpleDateFormat date_format = new SimpleDateFormat("hh:mm a");
                videoShow.timeView.setText(date_format.format(cal.getTime()).toString());
                SharedState.pageIndex = 0;
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
