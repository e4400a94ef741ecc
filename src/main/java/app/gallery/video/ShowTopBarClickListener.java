package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class ShowTopBarClickListener implements android.view.View.OnClickListener {

    public final VideoShowTmp owner;

    public ShowTopBarClickListener(VideoShowTmp ns)
    {
        owner = ns;
    }

    @Override
    public void onClick(View view)
    {
        // Header and rotate button are always shown together; 0 is View.VISIBLE.
        owner.headerLayout.setVisibility(0);
        owner.rotateImage.setVisibility(0);
    }
}
