package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class ShowControlsClickListener
  implements View.OnClickListener
{
  public final VideoShowTmp owner;
  
  public ShowControlsClickListener(VideoShowTmp paramns)
  {
    owner = paramns;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // 0 is View.VISIBLE. This listener only shows the bottom controls and never hides them.
    owner.bottomLayout.setVisibility(0);
  }
}
