/*
 * Runs once the VideoShow video view has finished loading a file that the holder's click handler
 * set. It flips the play state, refits the view to the new video, and sizes the seek bar and
 * end-time label from the duration.
 */
package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Also used by VideoShowPreviousClickListener. Its steps match PlaybackPreparedListener.
 */
public class AltPlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Only holder.show is used here. The listener reaches every view and helper through it.
     */
    public final VideoShowPreviousClickListener holder;

    public AltPlaybackPreparedListener(VideoShowPreviousClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // This toggles rather than always starting, so a view that is already playing when
        // preparation completes gets paused.
        if (this.holder.show.videoView.isPlaying()) {
            this.holder.show.videoView.pause();
        } else {
            this.holder.show.videoView.start();
        }

        this.holder.show.resizeVideoView();
        // getDuration is in milliseconds, so seek bar progress is in milliseconds too. That
        // matches the positions ProgressSeekListener passes to seekTo.
        this.holder.show.seekBarPlay.setMax(this.holder.show.videoView.getDuration());
        this.holder.show.timeEndText.setText(VideoShow.formatTime(this.holder.show.videoView.getDuration(), true));
        this.holder.show.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(this.holder.show), 1000L);
    }
}
