/*
 * Toggles the VideoShow player controls. It hides the unlock button, animates the bottom bar and
 * the header, and flips each between shown and gone, with the rotate button following the header.
 * It then writes lockState and pageIndex into SharedState.
 */
package app.gallery.video;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.state.SharedState;

import com.lanbetec.galleryapp.AllVideo.VideoShow;
import com.lanbetec.galleryapp.R;

public class HideControlsClickListener
  implements View.OnClickListener
{
  public final VideoShow activity;
  
  public HideControlsClickListener(VideoShow paramVideoShow)
  {
    activity = paramVideoShow;
  }
  
  @Override
  public void onClick(View paramView)
  {
    activity.unscreenLockButton.setVisibility(View.GONE);
    Animation bottomAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.translate_animation);
    activity.bottomLayout.startAnimation(bottomAnimation);
    // The animation starts before the visibility flip, so the same animation plays whether the bar
    // is appearing or disappearing.
    if (activity.bottomLayout.getVisibility() == View.VISIBLE) {
      activity.bottomLayout.setVisibility(View.GONE);
    } else {
      activity.bottomLayout.setVisibility(View.VISIBLE);
    }
    Animation topAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.top_slide_animation);
    activity.headerLayout.startAnimation(topAnimation);
    // rotateImage takes the header's new state, so the two end up shown or hidden together.
    if (activity.headerLayout.getVisibility() == View.VISIBLE)
    {
      activity.headerLayout.setVisibility(View.GONE);
      activity.rotateImage.setVisibility(View.GONE);
    }
    else
    {
      activity.headerLayout.setVisibility(View.VISIBLE);
      activity.rotateImage.setVisibility(View.VISIBLE);
    }
    // Clears the lock value that ToggleControlsClickListener sets to 55.
    SharedState.lockState = 0;
    SharedState.pageIndex = 1;
  }
}
