/*
 * Runnable that hides the volume seek bar of the given player by setting it to GONE whenever it is
 * run.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideVolumeSeekBarRunnable implements Runnable {

    public final VideoShowTmp videoShow;

    public HideVolumeSeekBarRunnable(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void run() {
        VideoShowTmp.getVolumeSeekBar(videoShow).setVisibility(View.GONE);
    }
}
