/*
 * Switches the VideoShowTmp player between portrait and landscape. It reads the display's current
 * rotation and requests the other orientation.
 */
package app.gallery.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class RotateClickListener implements View.OnClickListener {

    public final VideoShowTmp videoShow;

    public RotateClickListener(VideoShowTmp videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void onClick(View view) {
        // Switch to portrait when the display is rotated sideways, otherwise to landscape
        int rotation = ((WindowManager) videoShow.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Rotation is counted from the device's natural orientation. For example, a phone turned
        // 90 degrees reports ROTATION_90 and gets portrait.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            // A fixed orientation request also keeps the sensor from turning the screen until a
            // different orientation is requested.
            videoShow.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            videoShow.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
