/*
 * Puts the player in its locked state, the counterpart of ControlsHideClickListener, which hides
 * the unlock button again and sets lockState back to 0. Unlike that class, it leaves pageIndex
 * unchanged.
 */
package app.gallery.video;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.R;

import app.state.SharedState;

/**
 * Toggles the header and bottom bars and keeps the unlock button showing. It also sets
 * SharedState.lockState to 55, which makes PlayerTouchListener ignore touches.
 */
public class MenuToggleClickListener implements android.view.View.OnClickListener {

    public final VideoShowTmp videoShow;

    public MenuToggleClickListener(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void onClick(View view) {
        // Each animation starts before the visibility flips, so it plays whether the bar is being
        // hidden or shown.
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
            // rotateImage copies the header's new visibility instead of flipping its own, keeping
            // the two in step.
            videoShow.rotateImage.setVisibility(View.GONE);
        } else {
            videoShow.headerLayout.setVisibility(View.VISIBLE);
            videoShow.rotateImage.setVisibility(View.VISIBLE);
        }

        // The unlock button becomes visible on every click, whichever way the bars toggled.
        videoShow.unlockButton.setVisibility(View.VISIBLE);
        // 55 stays set until ControlsHideClickListener puts lockState back to 0.
        SharedState.lockState = 55;
    }
}
