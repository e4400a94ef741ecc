package app.gallery.video;

import app.gallery.core.media.MediaEditor;
import com.lanbetec.galleryapp.AllVideo.EditActivity;

/**
 * Pairs an EditActivity with the MediaEditor whose EditCallback this object is.
 */
public class EditCallbackListener implements MediaEditor.EditCallback {
    public final MediaEditor mediaEditor;
    public final EditActivity activity;

    public EditCallbackListener(EditActivity activity, MediaEditor mediaEditor) {
        this.activity = activity;
        this.mediaEditor = mediaEditor;
    }
}
