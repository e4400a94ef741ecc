/*
 * Once a second, copies the playback position into the seek bar and start-time label, restarts
 * playback from the saved position if it stopped, and posts itself again.
 */
package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

import app.state.SharedState;

public class ProgressUpdater implements Runnable {

    public final VideoShowTmp videoShow;

    public ProgressUpdater(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void run() {
        if (videoShow.playSeekBar != null) {
            videoShow.playSeekBar.setProgress(videoShow.videoView.getCurrentPosition());
            videoShow.startTimeView.setText(VideoShowTmp.formatTime(videoShow.videoView.getCurrentPosition(), true));
        }
        if (!videoShow.videoView.isPlaying()) {
            // viewMode 1 ends the loop, because returning here skips the repost.
            if (SharedState.viewMode == 1) {
                return;
            }
            videoShow.videoView.seekTo(VideoShowTmp.getSavedPosition(videoShow));
            videoShow.videoView.start();
        }
        videoShow.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(videoShow), 1000L);
    }
}
