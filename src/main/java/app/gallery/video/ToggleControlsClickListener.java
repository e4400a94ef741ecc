/*
 * Toggles the VideoShow player controls like HideControlsClickListener but with different
 * animations. The bottom bar and header each flip between visible and gone, with the rotate button
 * following the header. It then shows the unlock button and sets SharedState.lockState to 55.
 */
package app.gallery.video;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.state.SharedState;

import com.lanbetec.galleryapp.AllVideo.VideoShow;
import com.lanbetec.galleryapp.R;

public class ToggleControlsClickListener
  implements View.OnClickListener
{
  public final VideoShow activity;
  
  public ToggleControlsClickListener(VideoShow paramVideoShow)
  {
    activity = paramVideoShow;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // side_di_animation and top_slide_up_animation differ from the animations
    // HideControlsClickListener plays on the same views.
    Animation bottomAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.side_di_animation);
    activity.bottomLayout.startAnimation(bottomAnimation);
    if (activity.bottomLayout.getVisibility() == View.VISIBLE) {
      activity.bottomLayout.setVisibility(View.GONE);
    } else {
      activity.bottomLayout.setVisibility(View.VISIBLE);
    }
    Animation topAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.top_slide_up_animation);
    activity.headerLayout.startAnimation(topAnimation);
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
    // HideControlsClickListener hides this button, and this listener shows it.
    activity.unscreenLockButton.setVisibility(View.VISIBLE);
    // HideControlsClickListener resets this value to 0.
    SharedState.lockState = 55;
  }
}
