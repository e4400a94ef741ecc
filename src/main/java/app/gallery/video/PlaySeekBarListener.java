/*
 * Seeks the video to the seek bar's position, in the same milliseconds that ProgressUpdater writes
 * into it.
 */
package app.gallery.video;

import android.widget.SeekBar;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class PlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoShowTmp videoShow;

    public PlaySeekBarListener(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; ProgressUpdater's setProgress calls report fromUser false,
        // so they don't seek.
        if (fromUser) {
            videoShow.videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
