/*
 * Receives callbacks from one MediaEditor sticker and keeps EditActivity's sticker list, layout
 * and selected sticker in step with it.
 */
package app.gallery.video;

import app.sticker.MediaEditor;
import com.lanbetec.galleryapp.AllVideo.EditActivity;

public class EditCallbackListener implements MediaEditor.EditCallback {
    public final MediaEditor mediaEditor;
    public final EditActivity activity;

    public EditCallbackListener(EditActivity activity, MediaEditor mediaEditor) {
        this.activity = activity;
        this.mediaEditor = mediaEditor;
    }

    @Override
    public void onDeleteClick() {
        activity.stickerViews.remove(mediaEditor);
        activity.screenLayout.removeView(mediaEditor);
    }

    @Override
    public void onEdit(MediaEditor editor) {
        // The previous selection leaves edit mode before the new editor is stored, so the old
        // sticker stops showing edit state before the new one starts.
        EditActivity.getSelectedSticker(activity).setInEdit(false);
        EditActivity.setSelectedSticker(activity, editor);
        editor.setInEdit(true);
    }

    @Override
    public void onTop(MediaEditor editor) {
        // The last sticker in the list and in the layout is drawn on top and touched first.
        if (activity.stickerViews.remove(editor)) {
            // Reached only when remove found the editor, so an editor not in the list is neither
            // added nor moved.
            activity.stickerViews.add(editor);
            editor.bringToFront();
        }
    }
}
