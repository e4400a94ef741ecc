package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

/**
 * Prepared callback that PreviousVideoClickListener registers in its wrap-around branch, used when
 * the current position is 0 and playback jumps to the last cursor row. It toggles play state,
 * refits the view to the orientation, and sizes the seek bar and end label from the duration.
 */
public class AltVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PreviousVideoClickListener owner;

    public AltVideoPreparedListener(PreviousVideoClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (this.owner.videoShowTmp.videoView.isPlaying()) {
            this.owner.videoShowTmp.videoView.pause();
        } else {
            this.owner.videoShowTmp.videoView.start();
        }

        this.owner.videoShowTmp.resizeVideoToOrientation();
        // The max is in milliseconds, which is the unit of the progress updater's position values.
        this.owner.videoShowTmp.playSeekBar.setMax(this.owner.videoShowTmp.videoView.getDuration());
        this.owner.videoShowTmp.endTimeView.setText(VideoShowTmp.formatTime(this.owner.videoShowTmp.videoView.getDuration(), true));
        // The progress updater is scheduled only after the max is set, so its first update falls
        // inside the new range.
        this.owner.videoShowTmp.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(this.owner.videoShowTmp), 1000L);
    }
}
