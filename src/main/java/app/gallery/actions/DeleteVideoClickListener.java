/*
 * Deletes one video from the media store when the confirm button is clicked, removing the
 * media-store row whose data column equals the file's path. Only when at least one row is deleted
 * does it drop the entry at the stored position from the adapter's list, refresh the list and show
 * a toast. The dialog is closed either way, and it is read from its holder at click time.
 */
package app.gallery.actions;

import android.app.Dialog;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.model.FileInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeleteVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final Ref.ObjectRef dialog;
    public final int position;
    public final FileInfo video;

    public DeleteVideoClickListener(VideoListAdapter videoListAdapter, FileInfo fileInfo, int i, Ref.ObjectRef dialogHolder) {
        this.adapter = videoListAdapter;
        this.video = fileInfo;
        this.position = i;
        this.dialog = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "v");
            throw null;
        }
        String filePath = this.video.filePath;
        if (filePath == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (this.adapter.activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{filePath}) > 0) {
            this.adapter.getVideoList().remove(this.position);
            this.adapter.notifyDataSetChanged();
            Toast.makeText(this.adapter.activity, new StringBuilder("Deleted: ").append(this.video.fileName).toString(), Toast.LENGTH_SHORT).show();
        }
        ((Dialog) this.dialog.element).dismiss();
    }
}
