/*
 * Handles toolbar menu taps on the swipe viewer, and each action works on MainActivity.mediaPaths
 * at activity.position, the index SwipePageChangeListener keeps current. Share passes that path to
 * AdsHelper.shareImage. Delete opens a confirm dialog whose positive button runs
 * SwipeConfirmClickListener. Edit opens EditActivity with the path in the "Path" extra.
 */
package app.gallery.video;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdsHelper;
import com.lanbetec.galleryapp.AllVideo.AllSwipeActivity;
import com.lanbetec.galleryapp.AllVideo.EditActivity;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

public class AllSwipeMenuListener implements Toolbar.OnMenuItemClickListener {
    public final AllSwipeActivity activity;

    public AllSwipeMenuListener(AllSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            AdsHelper.shareImage(activity, MainActivity.mediaPaths.get(activity.position));
        } else if (item.getItemId() == R.id.action_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            b.x.Q.a(activity, builder, R.string.delete, R.string.delete_photo_message);
            // With a null listener, the cancel button only gets the dialog's own dismiss on click.
            builder.setNegativeButton(activity.getString(R.string.cancel).toUpperCase(), null);
            builder.setPositiveButton(activity.getString(R.string.delete).toUpperCase(), new SwipeConfirmClickListener(this));
            builder.show();
        } else if (item.getItemId() == R.id.action_edits) {
            Intent in = new Intent(activity.getApplicationContext(), EditActivity.class);
            in.putExtra("Path", MainActivity.mediaPaths.get(activity.position));
            activity.startActivity(in);
        }
        // false is returned for every item, including the three handled above.
        return false;
    }
}
