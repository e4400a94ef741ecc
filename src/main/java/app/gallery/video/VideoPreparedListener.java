/*
 * Runs when VideoShow's video has loaded. If it is already playing it pauses. Otherwise it stores
 * the frame size, sets pageIndex, shows the current clock time and starts playback. In both cases
 * the seek bar maximum and end time come from the duration, and the progress updater is posted one
 * second later.
 */
package app.gallery.video;

import android.media.MediaPlayer;

import app.state.SharedState;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VideoPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  public final VideoShow activity;
  
  public VideoPreparedListener(VideoShow paramVideoShow)
  {
    activity = paramVideoShow;
  }
  
  @Override
  public void onPrepared(MediaPlayer paramMediaPlayer)
  {
    if (activity.videoView.isPlaying())
    {
      activity.videoView.pause();
    }
    else
    {
      // The frame size is read from the MediaPlayer passed to this callback and kept on the
      // activity through static setters.
      VideoShow.setVideoWidth(activity, paramMediaPlayer.getVideoWidth());
      VideoShow.setVideoHeight(activity, paramMediaPlayer.getVideoHeight());
      SharedState.pageIndex = 1;
      long now = System.currentTimeMillis();
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(now);
      // "hh:mm a" is a 12-hour clock with an AM/PM marker, so 14:05 shows as 02:05 PM.
      String time = new SimpleDateFormat("hh:mm a").format(calendar.getTime());
      activity.timeText.setText(time);
      activity.videoView.start();
    }
    // This runs in both branches, so the pause path still gets its range and end label.
    activity.seekBarPlay.setMax(activity.videoView.getDuration());
    activity.timeEndText.setText(VideoShow.formatTime(activity.videoView.getDuration(), true));
    activity.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(activity), 1000L);
  }
}
