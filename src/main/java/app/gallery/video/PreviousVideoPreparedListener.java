/*
 * Prepared callback that PreviousVideoClickListener registers when stepping back from a position
 * above 0. It toggles play state, refits VideoShowTmp's view to the orientation, and sets the seek
 * range and end-time label from the duration.
 */
package app.gallery.video;

import android.media.MediaPlayer;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class PreviousVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PreviousVideoClickListener owner;

    public PreviousVideoPreparedListener(PreviousVideoClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // A view that is playing when preparation completes is paused, and any other view starts.
        if (this.owner.videoShowTmp.videoView.isPlaying()) {
            this.owner.videoShowTmp.videoView.pause();
        } else {
            this.owner.videoShowTmp.videoView.start();
        }

        this.owner.videoShowTmp.resizeVideoToOrientation();
        // getDuration gives milliseconds, so the seek bar max is the clip length in milliseconds,
        // for example 4500 for a 4.5-second video.
        this.owner.videoShowTmp.playSeekBar.setMax(this.owner.videoShowTmp.videoView.getDuration());
        this.owner.videoShowTmp.endTimeView.setText(VideoShowTmp.formatTime(this.owner.videoShowTmp.videoView.getDuration(), true));
        // Posts the progress updater one second after loading.
        this.owner.videoShowTmp.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(this.owner.videoShowTmp), 1000L);
    }
}
