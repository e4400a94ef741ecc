package app.media.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import app.model.FileInfo;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoListActivity;

import java.io.File;

import lib.folderpicker.FolderPicker;

/**
 * Handles picks from an item's popup menu. index is the menu row, and every branch acts on the
 * entry at position.
 */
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
                    if (activity.checkWritePermission()) {
                        // Without write permission, nothing happens for this row.
                        Max_Player_VideoListActivity.renameVideoFor(activity, item, position);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2:
                try {
                    if (activity.checkWritePermission()) {
                        Max_Player_VideoListActivity.createDeleteDialogFor(activity, item, position).show();
                    }
                    Max_Player_VideoListActivity.handleFile(activity, new File(activity.getVideoList().get(position).filePath));
                    Max_Player_VideoListActivity.handlePath(activity, activity.getVideoList().get(position).fileName);
                    Intent intent = new Intent(activity, FolderPicker.class);
                    activity.startActivityForResult(intent, 101);
                } catch (Exception ignored) {
                }
                break;
            case 3:
                // Rows 3 and 4 have no try block, so an out-of-range position throws here and the
                // popup is not dismissed.
                Max_Player_VideoListActivity.handleFile(activity, new File(activity.getVideoList().get(position).filePath));
                Max_Player_VideoListActivity.handlePath(activity, activity.getVideoList().get(position).fileName);
                Intent intent3 = new Intent(activity, FolderPicker.class);
                activity.startActivityForResult(intent3, 101);
                break;
            case 4:
                Max_Player_VideoListActivity.handleFile(activity, new File(activity.getVideoList().get(position).filePath));
                Max_Player_VideoListActivity.handlePath(activity, activity.getVideoList().get(position).fileName);
                Intent intent4 = new Intent(activity, FolderPicker.class);
                // Request code 102 tells this result apart from the 101 used by rows 2 and 3.
                activity.startActivityForResult(intent4, 102);
                break;
        }
        // Dismiss the popup window after handling the click
        this.popupWindow.dismiss();
    }
}
