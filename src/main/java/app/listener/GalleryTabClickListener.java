/*
 * Switches the main screen from the album list to the flat gallery view. It clears any selection,
 * leaves album mode, sets the title and gallery mode, hides the album layout, shows the gallery
 * layout, and gives the toolbar the matching title.
 */
package app.listener;

import android.view.View;

import com.lanbetec.galleryapp.activity.MainActivity;

public class GalleryTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        activity.clearSelection();
        activity.showAlbums = false;
        MainActivity.setTitleText(activity, "Gallery");
        MainActivity.setGalleryMode(activity, true);
        activity.albumLayout.setVisibility(View.GONE);
        MainActivity.getGalleryLayout(activity).setVisibility(View.VISIBLE);
        MainActivity.getToolbar(activity).setTitle("Gallery");
    }

    public GalleryTabClickListener(MainActivity activity){
        this.activity = activity;
    }
}
