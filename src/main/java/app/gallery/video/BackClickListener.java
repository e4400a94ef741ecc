/*
 * Back button handler for VideoShowTmp. It plays a rotate animation on the button and then
 * finishes the activity.
 */
package app.gallery.video;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.R;

public class BackClickListener implements View.OnClickListener {
    public final VideoShowTmp videoShowTmp;

    public BackClickListener(VideoShowTmp tmp) {
        this.videoShowTmp = tmp;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        // The loaded animation is kept in the activity's shared animation field, replacing any
        // earlier one.
        this.videoShowTmp.animation = AnimationUtils.loadAnimation(this.videoShowTmp.getApplicationContext(), R.anim.rotead_in_animation);
        this.videoShowTmp.backButton.startAnimation(this.videoShowTmp.animation);
        // finish runs right after startAnimation is called, without waiting for the animation to
        // end.
        VideoShowTmp.getActivity(this.videoShowTmp).finish();
    }
}
