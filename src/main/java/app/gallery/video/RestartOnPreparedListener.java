/*
 * Prepared listener used when next-video wraps back to the first entry. Once the video is loaded
 * it toggles playback and resizes the video to the orientation. It sets the seek bar maximum and
 * end-time label from the duration and posts the progress updater after a second.
 */
package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class RestartOnPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  public final NextVideoClickListener owner;
  
  public RestartOnPreparedListener(NextVideoClickListener paramNextVideoClickListener)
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
    owner.owner.playSeekBar.setMax(owner.owner.videoView.getDuration());
    owner.owner.endTimeView.setText(VideoShowTmp.formatTime(owner.owner.videoView.getDuration(), true));
    // Posting on the seek bar runs the updater on the UI thread after 1000 ms.
    owner.owner.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(owner.owner), 1000L);
  }
}
