/*
 * Play/pause button for VideoShowTmp. If the video is playing it pauses, otherwise it starts.
 * Either way it records the mode in SharedState.viewMode, posts the progress updater one second
 * out and swaps the button background.
 */
package app.gallery.video;

import android.view.View;

import app.state.SharedState;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.R;

public class PlayPauseClickListener
  implements View.OnClickListener
{
  public final VideoShowTmp owner;
  
  public PlayPauseClickListener(VideoShowTmp owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (owner.videoView.isPlaying())
    {
      if (owner.videoView == null) {
        return;
      }
      // viewMode 1 marks the paused state; the start branch below sets 0.
      SharedState.viewMode = 1;
      owner.videoView.pause();
      // The updater is posted in both branches, one second after the tap.
      owner.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(owner), 1000L);
      owner.playPauseButton.setBackground(VideoShowTmp.getActivity(owner).getResources().getDrawable(R.drawable.cricle));
      return;
    }
    if (owner.videoView == null) {
      return;
    }
    SharedState.viewMode = 0;
    owner.videoView.start();
    owner.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(owner), 1000L);
    owner.playPauseButton.setBackground(VideoShowTmp.getActivity(owner).getResources().getDrawable(R.drawable.ic_play_black_24dp));
  }
}
