/*
 * Turns drags on the player into seek, brightness or volume steps through VideoShowTmp, and shows
 * the seek position in the screen-size label for one second per seek step. Only onScroll has an
 * effect; onDown defers to the base class and onDoubleTap just consumes the tap.
 */
package app.gallery.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VideoShowTmp videoShow;

    public GestureListener(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);
    }

    @Override
    @TargetApi(11)
    @SuppressLint("NewApi")
    public boolean onDoubleTap(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean direction;
        // Both differences are first touch minus current point, so they measure the whole drag so
        // far; a drag to the right or downward gives a negative value.
        float diffX = e1.getRawX() - e2.getRawX();
        float diffY = e1.getRawY() - e2.getRawY();
        // initAudio runs on every scroll callback, before either threshold is checked.
        videoShow.initAudio();
        // Horizontal drag seeks; vertical drag acts by screen half (left: mode 1, right: mode 2)
        if (Math.abs(diffX) > Math.abs(diffY)) {
            if (Math.abs(diffX) > 20) {
                if (diffX < 0.0f) {
                    // diffX below zero means the finger moved right, which seeks forward and is
                    // labelled with a plus sign.
                    direction = true;
                } else {
                    direction = false;
                }
                videoShow.seekRelative(direction);

                VideoShowTmp.getScreenSizeText(videoShow).setVisibility(View.VISIBLE);
                if (direction) {
                    VideoShowTmp.getScreenSizeText(videoShow).setText(" + " + VideoShowTmp.formatTime(videoShow.videoView.getCurrentPosition(), true));
                } else {
                    VideoShowTmp.getScreenSizeText(videoShow).setText(" - " + VideoShowTmp.formatTime(videoShow.videoView.getCurrentPosition(), true));
                }

                VideoShowTmp.getScreenSizeText(videoShow).postDelayed(new HideGestureTextRunnable(this), 1000L);
            }
        } else if (Math.abs(diffY) > 60.0d) {
            if (e1.getX() < ((double) VideoShowTmp.getScreenWidth(VideoShowTmp.getActivity(videoShow))) * 0.5d) {
                // The step is the vertical drag as a share of screen height: dragging up 300 px on
                // a 1500 px screen passes 0.2. A start exactly at mid-width matches neither
                // branch.
                videoShow.adjustBrightnessOrVolume(diffY / ((float) VideoShowTmp.getScreenHeight(VideoShowTmp.getActivity(videoShow))), 1);
            } else if (e1.getX() > ((double) VideoShowTmp.getScreenWidth(VideoShowTmp.getActivity(videoShow))) * 0.5d) {
                videoShow.adjustBrightnessOrVolume(diffY / VideoShowTmp.getScreenHeight(VideoShowTmp.getActivity(videoShow)), 2);
            }
        }
        return true;
    }

}
