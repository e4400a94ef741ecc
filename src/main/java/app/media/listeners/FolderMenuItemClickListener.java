/*
 * Handles a pick in a folder's popup menu. The picked row index selects open, rename or delete for
 * the folder and list position given at construction, and the popup is closed afterwards.
 */
package app.media.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import app.model.FolderItem;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_FolderListActivity;

public final class FolderMenuItemClickListener implements AdapterView.OnItemClickListener
{
    public final Max_Player_FolderListActivity activity;
    public final FolderItem folder;
    public final int position;
    public final ListPopupWindow popupWindow;

    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        try {
            // Row 0 opens the folder, 1 renames it and 2 deletes it; any other index only closes
            // the popup.
            switch (pos) {
                case 0:
                    this.activity.openFolder(this.folder);
                    break;
                case 1:

                    // Rename and delete run only when checkStoragePermission() returns true. The
                    // delete toast is shown regardless.
                    if (activity.checkStoragePermission())
                    {
                        this.activity.showRenameDialog(this.folder, this.position);
                    }

                    break;
                case 2:

                        Toast.makeText(this.activity, "Delete: " + this.folder.displayName, Toast.LENGTH_SHORT).show();

                        if (this.activity.checkStoragePermission()) {
                            // The activity builds the delete dialog for this folder and row, and
                            // it is shown at once.
                            this.activity.createDeleteDialog(this.folder, this.position).show();

                        }


                    break;
            }
        }
        catch (Exception e)
        {

        }
        // Sits outside the try, so the popup closes even when an action threw and its exception
        // was swallowed.
        this.popupWindow.dismiss();
    }

    public FolderMenuItemClickListener(Max_Player_FolderListActivity activity, FolderItem folder, int position, ListPopupWindow popupWindow) {

        this.activity = activity;
        this.folder = folder;
        this.position = position;
        this.popupWindow = popupWindow;
    }
}
