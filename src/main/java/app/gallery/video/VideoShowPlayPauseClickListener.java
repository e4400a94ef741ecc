/*
 * Play/pause button handler for VideoShow. It flips playback, records the new state in
 * SharedState.viewMode, and swaps the button background. It also posts the progress updater one
 * second later.
 */
package app.gallery.video;

import android.view.View;

import app.state.SharedState;
import com.lanbetec.galleryapp.AllVideo.VideoShow;
import com.lanbetec.galleryapp.R;

public class VideoShowPlayPauseClickListener implements View.OnClickListener {
    public final VideoShow videoShow;

    public VideoShowPlayPauseClickListener(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void onClick(View view) {
        if (this.videoShow.videoView.isPlaying()) {
            if (this.videoShow.videoView == null) {
                return;
            }

            // viewMode 1 tells ProgressUpdateTask to stop reposting while playback is paused,
            // instead of restarting it.
            SharedState.viewMode = 1;
            this.videoShow.videoView.pause();
            // Both branches post the progress updater one second later.
            this.videoShow.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(this.videoShow), 1000L);
            this.videoShow.playPushButton.setBackground(VideoShow.getActivity(this.videoShow).getResources().getDrawable(R.drawable.cricle));
        } else {
            if (this.videoShow.videoView == null) {
                return;
            }

            // viewMode 0 lets ProgressUpdateTask resume playback from the saved position if it
            // finds the view stopped.
            SharedState.viewMode = 0;
            this.videoShow.videoView.start();
            this.videoShow.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(this.videoShow), 1000L);
            // The play branch sets ic_play_black_24dp and the pause branch sets cricle, so the
            // icon follows the state just entered.
            this.videoShow.playPushButton.setBackground(VideoShow.getActivity(this.videoShow).getResources().getDrawable(R.drawable.ic_play_black_24dp));
        }

    }
}
