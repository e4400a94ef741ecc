package app.gallery.video;

import android.view.View;
import android.view.WindowManager;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Switches between portrait and landscape on each click.
 */
public class OrientationClickListener implements View.OnClickListener {
    public final VideoShow videoShow;

    public OrientationClickListener(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void onClick(View view) {
        // Rotations 1 and 3 are Surface.ROTATION_90 and ROTATION_270. Rotations 0 and 2 count as
        // upright.
        int rotation = ((WindowManager)this.videoShow.getSystemService("window")).getDefaultDisplay().getRotation();
        // Display turned sideways: request portrait (1), otherwise landscape (0)
        int orientation = 1;
        if (rotation != 1 && rotation != 3) {
            orientation = 0;
        }
        this.videoShow.setRequestedOrientation(orientation);
    }
}
