/*
 * Click handler that flips the VideoShow activity between portrait and landscape, based on the
 * display's current rotation.
 */
package app.gallery.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class OrientationClickListener implements View.OnClickListener {
    public final VideoShow videoShow;

    public OrientationClickListener(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void onClick(View view) {
        // ROTATION_0 and ROTATION_180 count as upright.
        int rotation = ((WindowManager)this.videoShow.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Display turned sideways: request portrait, otherwise landscape
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // For example, ROTATION_90 keeps the portrait default, while ROTATION_0 or ROTATION_180
        // switch the request to landscape.
        if (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // The request applies to this activity only, and it replaces any earlier requested
        // orientation.
        this.videoShow.setRequestedOrientation(orientation);
    }
}
