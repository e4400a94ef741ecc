/*
 * Back button of the VideoShow player. It plays a rotation animation on the button and finishes
 * the activity returned by VideoShow.getActivity.
 */
package app.gallery.video;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lanbetec.galleryapp.AllVideo.VideoShow;
import com.lanbetec.galleryapp.R;

public class VideoShowBackClickListener implements View.OnClickListener {
    public final VideoShow show;

    public VideoShowBackClickListener(VideoShow show) {
        this.show = show;
    }

    @Override
    @SuppressLint(value = {"NewApi"})
    public void onClick(View view) {
        // Stored in show.animation, so that field holds the most recently loaded animation.
        show.animation = AnimationUtils.loadAnimation(show.getApplicationContext(), R.anim.rotead_in_animation);
        show.backButton.startAnimation(show.animation);
        // The activity is finished right after the animation starts, not when it ends.
        VideoShow.getActivity(show).finish();
    }
}
