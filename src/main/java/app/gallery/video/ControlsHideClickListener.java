/*
 * Click handler that ends the locked state set by MenuToggleClickListener: it hides the unlock
 * button and toggles the player's bottom and header bars with the translate and top_slide
 * animations.
 */
package app.gallery.video;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.R;

import app.state.SharedState;

public class ControlsHideClickListener implements android.view.View.OnClickListener {

    public final VideoShowTmp videoShow;

    public ControlsHideClickListener(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void onClick(View view) {
        videoShow.unlockButton.setVisibility(View.GONE);

        // Each animation starts before the visibility flips, so the same animation plays whether
        // the bar is being hidden or shown.
        Animation bottomAnim = AnimationUtils.loadAnimation(videoShow.getApplicationContext(), R.anim.translate_animation);
        videoShow.bottomLayout.startAnimation(bottomAnim);
        if (videoShow.bottomLayout.getVisibility() == View.VISIBLE) {
            videoShow.bottomLayout.setVisibility(View.GONE);
        } else {
            videoShow.bottomLayout.setVisibility(View.VISIBLE);
        }

        Animation topAnim = AnimationUtils.loadAnimation(videoShow.getApplicationContext(), R.anim.top_slide_animation);
        videoShow.headerLayout.startAnimation(topAnim);
        if (videoShow.headerLayout.getVisibility() == View.VISIBLE) {
            videoShow.headerLayout.setVisibility(View.GONE);
            // rotateImage takes the header's new visibility rather than flipping its own, so the
            // two stay in step even if they started out of sync.
            videoShow.rotateImage.setVisibility(View.GONE);
        } else {
            videoShow.headerLayout.setVisibility(View.VISIBLE);
            videoShow.rotateImage.setVisibility(View.VISIBLE);
        }

        // lockState 0 lets PlayerTouchListener react again. pageIndex 1 makes its next touch use
        // the side_di and top_slide_up pair.
        SharedState.lockState = 0;
        SharedState.pageIndex = 1;
    }
}
