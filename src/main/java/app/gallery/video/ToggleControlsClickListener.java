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
    // Each animation starts before the visibility flips, so it plays on both show and hide.
    Animation localAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.side_di_animation);
    activity.bottomLayout.startAnimation(localAnimation);
    if (activity.bottomLayout.getVisibility() == 0) {
      activity.bottomLayout.setVisibility(8);
    } else {
      activity.bottomLayout.setVisibility(0);
    }
    Animation localAnimation1 = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.top_slide_up_animation);
    activity.headerLayout.startAnimation(localAnimation1);
    if (activity.headerLayout.getVisibility() == 0)
    {
      activity.headerLayout.setVisibility(8);
      // The rotate button always follows the header's visibility.
      activity.rotateImage.setVisibility(8);
    }
    else
    {
      activity.headerLayout.setVisibility(0);
      activity.rotateImage.setVisibility(0);
    }
    // The unlock button is shown on every toggle. HideControlsClickListener hides it again.
    activity.unscreenLockButton.setVisibility(0);
    SharedState.totalCount = 55;
  }
}
