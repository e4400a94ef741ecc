/*
 * Handles a tap on one row of a popup menu shown for a single video in the list. The row index
 * picks the action. Row 0 shows properties. Row 1 renames and row 2 shows a delete dialog, both
 * only when the activity reports write permission. Rows 3 and 4 launch a folder picker for a
 * result. The listener keeps the item and its list position from when the popup was built, so
 * every action works on that same entry. The popup is dismissed after the switch.
 */
package app.media.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import app.model.FileInfo;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoListActivity;

import java.io.File;

import lib.folderpicker.FolderPicker;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Max_Player_VideoListActivity activity;
    public final FileInfo item;
    public final int position;
    public final ListPopupWindow popupWindow;

    // Constructor to initialize the activity, file item, position, and popup window
    public ItemClickListener(Max_Player_VideoListActivity activity, FileInfo item, int position, ListPopupWindow popupWindow) {
        this.activity = activity;
        this.item = item;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // Handle the click event based on the selected item's position
        switch (index) {
            case 0:
                try {
                    activity.showProperties(view, item, position);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    // If checkWritePermission returns false, nothing is renamed here and the popup
                    // still closes.
                    if (activity.checkWritePermission()) {
                        activity.renameVideo(item, position);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2:
                try {
                    if (activity.checkWritePermission()) {
                        activity.createDeleteDialog(item, position).show();
                    }
                } catch (Exception ignored) {
                }
                break;
            case 3:
                // Rows 3 and 4 keep the item for the picker's answer (101 copy, 102 move).
                Max_Player_VideoListActivity.handleFile(activity, new File(item.filePath));
                Max_Player_VideoListActivity.handlePath(activity, item.fileName);
                Intent intent3 = new Intent(activity, FolderPicker.class);
                activity.startActivityForResult(intent3, 101);
                break;
            case 4:
                Max_Player_VideoListActivity.handleFile(activity, new File(item.filePath));
                Max_Player_VideoListActivity.handlePath(activity, item.fileName);
                Intent intent4 = new Intent(activity, FolderPicker.class);
                // Request code 102 tells this result apart from the 101 used by row 3.
                activity.startActivityForResult(intent4, 102);
                break;
        }
        // Dismiss the popup window after handling the click
        this.popupWindow.dismiss();
    }
}
