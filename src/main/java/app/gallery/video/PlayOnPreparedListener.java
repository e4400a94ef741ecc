/*
 * Runs once the next video has loaded. It toggles playback, resizes the video to the current
 * orientation, and sets the seek bar range and end-time label from the duration. It then queues
 * the progress updater one second later.
 */
package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class PlayOnPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  public final NextVideoClickListener owner;
  
  public PlayOnPreparedListener(NextVideoClickListener paramNextVideoClickListener)
  {
    owner = paramNextVideoClickListener;
  }
  
  @Override
  public void onPrepared(MediaPlayer paramMediaPlayer)
  {
    if (owner.owner.videoView.isPlaying()) {
      owner.owner.videoView.pause();
    } else {
      owner.owner.videoView.start();
    }
    owner.owner.resizeVideoToOrientation();
    // The seek bar's maximum is the duration exactly as VideoView reports it, in milliseconds.
    owner.owner.playSeekBar.setMax(owner.owner.videoView.getDuration());
    owner.owner.endTimeView.setText(VideoShowTmp.formatTime(owner.owner.videoView.getDuration(), true));
    owner.owner.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(owner.owner), 1000L);
  }
}
