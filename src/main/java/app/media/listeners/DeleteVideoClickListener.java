/*
 * Handles the confirm press of a delete dialog: it removes one video's MediaStore record by its
 * file path, then updates the owning list activity. The activity supplies the list view, the
 * backing video list and the adapter. Removal from both lists and the toast happen only after the
 * store reports a deleted row.
 */
package app.media.listeners;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.model.FileInfo;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoListActivity;

public final class DeleteVideoClickListener implements DialogInterface.OnClickListener
{
    public final Max_Player_VideoListActivity activity;
    public final FileInfo video;
    public final int position;

    public final void onClick(DialogInterface dialog, int id) {

        try
        {
            // Records the first visible row before anything is removed, so the activity holds the
            // scroll offset from before the list shrinks.
            this.activity.setScrollPosition(this.activity.getVideoListView().getFirstVisiblePosition());
            ContentResolver contentResolver = this.activity.getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] selectionArgs = new String[1];
            String filePath = this.video.filePath;
            // A null path throws here, and the catch below absorbs it: nothing is deleted and the
            // dialog is not dismissed.
            if(filePath==null)
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            selectionArgs[0] = filePath;
            // The row is removed only when MediaStore deleted at least one record matching the
            // _data path column; the video leaves the list and the adapter's (maybe filtered) list.
            if (contentResolver.delete(uri, "_data=?", selectionArgs) > 0) {
                this.activity.getVideoList().remove(this.video);
                this.activity.getVideoListAdapter().remove(this.video);
                Toast.makeText(this.activity, "Deleted: " + this.video.fileName, Toast.LENGTH_SHORT).show();
            }

            // Runs whether or not a row was deleted, but is skipped when any earlier step threw.
            dialog.dismiss();


        }
        catch (Exception e)
        {

        }
    }

    public DeleteVideoClickListener(Max_Player_VideoListActivity activity, FileInfo video, int position) {
        super();
        this.activity = activity;
        this.video = video;
        this.position = position;
    }
}
