package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class ShowControlsClickListener
  implements View.OnClickListener
{
  public final VideoShowTmp owner;
  
  public ShowControlsClickListener(VideoShowTmp owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // This listener only shows the bottom controls and never hides them.
    owner.bottomLayout.setVisibility(View.VISIBLE);
  }
}
