/*
 * Prepared callback that VideoShowNextClickListener registers in its second branch, where the path
 * is looked up through wrapSongPosition. It toggles play state, refits the VideoShow view, and
 * sets the seek range, end label and periodic progress refresh from the new video's duration.
 */
package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Prepared callback for the else branch of VideoShowNextClickListener, taken once the song position
 * reaches the last index. Same steps as NextVideoPreparedListener.
 */
public class FallbackNextPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * The owning click listener, read only for its videoShow field.
     */
    public final VideoShowNextClickListener owner;

    public FallbackNextPreparedListener(VideoShowNextClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Toggle: a view that is already playing is paused, otherwise playback starts.
        if (this.owner.videoShow.videoView.isPlaying()) {
            this.owner.videoShow.videoView.pause();
        } else {
            this.owner.videoShow.videoView.start();
        }

        this.owner.videoShow.resizeVideoView();
        // Duration in milliseconds becomes the seek bar max, so a 90-second clip gives a max of
        // 90000.
        this.owner.videoShow.seekBarPlay.setMax(this.owner.videoShow.videoView.getDuration());
        this.owner.videoShow.timeEndText.setText(VideoShow.formatTime(this.owner.videoShow.videoView.getDuration(), true));
        // Each prepare posts another copy of the progress updater, one second later.
        this.owner.videoShow.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(this.owner.videoShow), 1000L);
    }
}
