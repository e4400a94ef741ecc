/*
 * Seek bar listener that maps user drags on the VideoShow seek bar straight to video positions.
 * The start and stop tracking callbacks are intentionally empty.
 */
package app.gallery.video;

import android.widget.SeekBar;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoShow videoShow;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ProgressSeekListener(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes seek. setProgress calls from the progress updater arrive with fromUser
        // false, so they do not trigger a seekTo back into the video.
        if (fromUser) {
            this.videoShow.videoView.seekTo(progress);
        }

    }
}
