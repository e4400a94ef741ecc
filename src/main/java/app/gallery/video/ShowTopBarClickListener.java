/*
 * Click handler that only reveals VideoShowTmp's top bar; it has no hide branch, so tapping again
 * changes nothing.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class ShowTopBarClickListener implements android.view.View.OnClickListener {

    public final VideoShowTmp owner;

    public ShowTopBarClickListener(VideoShowTmp owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        // Header and rotate button are always shown together.
        owner.headerLayout.setVisibility(View.VISIBLE);
        owner.rotateImage.setVisibility(View.VISIBLE);
    }
}
