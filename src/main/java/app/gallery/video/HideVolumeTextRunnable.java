/*
 * Runnable that hides the volume text label of the given player by setting it to GONE when run.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideVolumeTextRunnable implements Runnable {

    public final VideoShowTmp videoShow;

    public HideVolumeTextRunnable(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void run() {
        VideoShowTmp.getVolumeText(videoShow).setVisibility(View.GONE);
    }
}
