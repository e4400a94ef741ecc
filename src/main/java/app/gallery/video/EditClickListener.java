package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.EditActivity;

public class EditClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click to the static EditActivity.requestSave for this activity.
        EditActivity.requestSave(activity);
    }
}
