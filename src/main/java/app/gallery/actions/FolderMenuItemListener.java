/*
 * Handles the choice made in a folder's popup menu, acting on the folder and position captured by
 * the popup's click listener. Delete and rename go ahead only when the adapter's
 * storage-permission check passes, while properties needs no check and uses the listener's stored
 * view. Any item, including an unknown one, is reported as handled.
 */
package app.gallery.actions;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.model.FolderItem;

import com.lanbetec.galleryapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class FolderMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FolderPopupClickListener parent;
    public final FolderItem folder;

    public FolderMenuItemListener(FolderPopupClickListener folderPopupClickListener, FolderItem folderItem) {
        this.parent = folderPopupClickListener;
        this.folder = folderItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int itemId = menuItem.getItemId();
        if (itemId == R.id.delete) {
            // A failed permission check just skips the dialog; the menu choice is still consumed.
            if (this.parent.adapter.checkStoragePermission()) {
                this.parent.adapter.showDeleteDialog(this.folder, this.parent.position);
            }
        } else if (itemId == R.id.property) {
            View view = this.parent.anchorView;
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            this.parent.adapter.showFolderInfo(view, this.folder, this.parent.position);
        } else if (itemId == R.id.rename && this.parent.adapter.checkStoragePermission()) {
            Log.e("yesdelete", "yes");
            this.parent.adapter.showRenameDialog(this.folder, this.parent.position);
        }
        return true;
    }
}
