package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Prepared callback for VideoShowPreviousClickListener. It toggles the play state, resizes the view,
 * and sets the seek range and end label from the duration in milliseconds.
 */
public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoShowPreviousClickListener holder;

    public PlaybackPreparedListener(VideoShowPreviousClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (this.holder.show.videoView.isPlaying()) {
            this.holder.show.videoView.pause();
        } else {
            this.holder.show.videoView.start();
        }

        this.holder.show.resizeVideoView();
        this.holder.show.seekBarPlay.setMax(this.holder.show.videoView.getDuration());
        this.holder.show.timeEndText.setText(VideoShow.formatTime(this.holder.show.videoView.getDuration(), true));
        this.holder.show.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(this.holder.show), 1000L);
    }
}
