/*
 * Per-second tick that copies the video view's position into the seek bar and the start-time
 * label. It then reposts the updater from VideoShow.getProgressUpdater, which keeps the loop
 * running.
 */
package app.gallery.video;

import app.state.SharedState;
import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Keeps the seek bar and elapsed-time label in step with playback, then posts itself again.
 */
public class ProgressUpdateTask implements Runnable {
    public final VideoShow videoShow;

    public ProgressUpdateTask(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void run() {
        if (this.videoShow.seekBarPlay != null) {
            this.videoShow.seekBarPlay.setProgress(this.videoShow.videoView.getCurrentPosition());
            this.videoShow.timeStartText.setText(VideoShow.formatTime(this.videoShow.videoView.getCurrentPosition(), true));
        }

        // When playback is stopped, a SharedState.viewMode of 1 ends the loop here without
        // reposting. The play/pause handler sets 1 when pausing and 0 when playing.
        if (!this.videoShow.videoView.isPlaying()) {
            if (SharedState.viewMode == 1) {
                return;
            }

            // With any other viewMode, stopped playback is resumed from the position VideoShow has
            // saved.
            this.videoShow.videoView.seekTo(VideoShow.getSavedPosition(this.videoShow));
            this.videoShow.videoView.start();
        }

        // The loop continues only through this repost. Each call schedules one more run about 1000
        // ms later.
        this.videoShow.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(this.videoShow), 1000L);
    }
}
