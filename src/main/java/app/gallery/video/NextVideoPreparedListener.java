/*
 * Prepared callback that VideoShowNextClickListener registers before loading the next path. It
 * toggles play state, refits the VideoShow view, and sets the seek bar max and end-time text from
 * the loaded video's length.
 */
package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class NextVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoShowNextClickListener owner;

    public NextVideoPreparedListener(VideoShowNextClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Toggle instead of a plain start, so a view that is already playing when preparation
        // finishes ends up paused.
        if (this.owner.videoShow.videoView.isPlaying()) {
            this.owner.videoShow.videoView.pause();
        } else {
            this.owner.videoShow.videoView.start();
        }

        this.owner.videoShow.resizeVideoView();
        // The max uses getDuration in milliseconds, so it matches the millisecond positions used
        // by seekTo and the progress updater.
        this.owner.videoShow.seekBarPlay.setMax(this.owner.videoShow.videoView.getDuration());
        this.owner.videoShow.timeEndText.setText(VideoShow.formatTime(this.owner.videoShow.videoView.getDuration(), true));
        // Posts the progress updater one second after loading.
        this.owner.videoShow.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(this.owner.videoShow), 1000L);
    }
}
