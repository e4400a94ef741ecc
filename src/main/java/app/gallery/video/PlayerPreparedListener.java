/*
 * Runs when the player's media is ready: it starts playback, or pauses if already playing, then
 * sizes the seek bar to the video and starts the once-a-second ProgressUpdater loop.
 */
package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.state.SharedState;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoShowTmp videoShow;

    public PlayerPreparedListener(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (videoShow.videoView.isPlaying()) {
            videoShow.videoView.pause();
        } else {
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            VideoShowTmp.setVideoWidth(videoShow, videoWidth);
            VideoShowTmp.setVideoHeight(videoShow, videoHeight);

            // pageIndex 1 makes the next PlayerTouchListener toggle use the side_di and
            // top_slide_up pair.
            SharedState.pageIndex = 1;
            long nowTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(nowTime);
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
            videoShow.timeView.setText(timeFormat.format(calendar.getTime()).toString());

            videoShow.videoView.start();
        }

        // Max is the duration in milliseconds, the unit of getCurrentPosition, so a 90000 ms video
        // at 45000 ms puts the thumb halfway.
        videoShow.playSeekBar.setMax(videoShow.videoView.getDuration());
        videoShow.endTimeView.setText(VideoShowTmp.formatTime(videoShow.videoView.getDuration(), true));
        videoShow.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(videoShow), 1000L);
    }
}
