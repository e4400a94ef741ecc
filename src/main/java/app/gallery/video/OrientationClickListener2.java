package app.gallery.video;

import android.view.View;
import android.view.WindowManager;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class OrientationClickListener2 implements android.view.View.OnClickListener {

    public final VideoShowTmp videoShow;

    public OrientationClickListener2(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void onClick(View view) {
        // Switch to portrait when the display is rotated sideways, otherwise to landscape
        int rotation = ((WindowManager) videoShow.getSystemService("window")).getDefaultDisplay().getRotation();
        // Rotation 1 and 3 are ROTATION_90 and ROTATION_270. Requested orientation 1 is portrait
        // and 0 is landscape. "window" is WINDOW_SERVICE.
        if (rotation == 1 || rotation == 3) {
            videoShow.setRequestedOrientation(1);
        } else {
            videoShow.setRequestedOrientation(0);
        }
    }
}
