/*
 * Handles the choice made in a video's popup menu, passing the video and the position held by the
 * parent object to the adapter it exposes. Delete and rename run only when the storage-permission
 * check passes, while properties runs without it. Every item id is reported as handled.
 */
package app.gallery.actions;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.model.FileInfo;

import com.lanbetec.galleryapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FileInfo video;
    public final VideoMenuAdapter parent;

    public VideoMenuItemListener(VideoMenuAdapter videoMenuAdapter, FileInfo fileInfo) {
        this.parent = videoMenuAdapter;
        this.video = fileInfo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int itemId = menuItem.getItemId();
        if (itemId == R.id.delete1) {
            if (this.parent.getAdapter().checkStoragePermission()) {
                this.parent.getAdapter().showDeleteDialog(this.video, this.parent.getPosition());
            }
        } else if (itemId == R.id.property1) {
            // The properties view is taken from the parent's holder and cast to View, so the
            // holder must contain a View when this runs.
            this.parent.getAdapter().showProperties((View) this.parent.getDialogRef().element, this.video, this.parent.getPosition());
        } else if (itemId == R.id.rename1 && this.parent.getAdapter().checkStoragePermission()) {
            Log.e("renameyes", "yes");
            this.parent.getAdapter().showRenameDialog(this.video, this.parent.getPosition());
        }
        return true;
    }
}
