package app.gallery.actions;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.model.FileInfo;

import com.lanbetec.galleryapp.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the video popup's menu choices for the video that was captured when the menu opened.
 */
public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FileInfo video;
    public final VideoMenuListener parent;

    public VideoMenuItemListener(VideoMenuListener videoMenuListener, FileInfo fileInfo) {
        this.parent = videoMenuListener;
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
            // Delete and rename go ahead only if the storage permission check passes. Showing
            // properties needs no check.
            if (this.parent.adapter.checkStoragePermission()) {
                VideoMenuListener videoMenuListener = this.parent;
                videoMenuListener.adapter.showDeleteDialog(this.video, videoMenuListener.position);
            }
        } else if (itemId == R.id.property1) {
            VideoMenuListener videoMenuListener2 = this.parent;
            // The view for the properties display is read from the parent's dialogRef holder and
            // cast to View.
            videoMenuListener2.adapter.showProperties((View) videoMenuListener2.dialogRef.element, this.video, videoMenuListener2.position);
        } else if (itemId == R.id.rename1 && this.parent.adapter.checkStoragePermission()) {
            Log.e("renameyes", "yes");
            VideoMenuListener videoMenuListener3 = this.parent;
            videoMenuListener3.adapter.showRenameDialog(this.video, videoMenuListener3.position);
        }
        // Always returns true, even for ids that are not handled.
        return true;
    }
}
