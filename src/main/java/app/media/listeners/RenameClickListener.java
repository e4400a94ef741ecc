/*
 * Runs when the rename dialog's confirm button is tapped. It trims the typed text, then decides
 * among four outcomes. An empty result shows an error. An unchanged name just closes the dialog. A
 * name already taken shows an error. Otherwise it renames the file and refreshes the list. The
 * dialog is dismissed only when success is still true at the end. Any exception is swallowed and
 * leaves the dialog open.
 */
package app.media.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.FileInfo;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoListActivity;

import java.io.File;

/**
 * Confirm handler for the rename dialog. It trims the typed name, renames the file on disk,
 * updates the list entry and asks the media scanner to scan both paths.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final Max_Player_VideoListActivity activity;
    public final EditText nameInput;
    public final FileInfo item;
    public final String originalName;
    public final int position;
    public final Dialog dialog;

    public RenameClickListener(
            Max_Player_VideoListActivity activity, EditText nameInput, FileInfo item,
            String originalName, int position, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.item = item;
        this.originalName = originalName;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            String input = nameInput.getText().toString();
            boolean startFound = false;
            boolean success = true;
            // length is the index of the last kept character. The loop first advances i past
            // leading blanks, then moves length back past trailing blanks. For "  clip " (length
            // 7), i stops at 2 on 'c' and length drops from 6 to 5. The result is subSequence(2,
            // 6) = "clip".
            int length = input.length() - 1;
            int i = 0;
            // Strip characters up to ' ' from both ends of the input
            while (i <= length) {
                boolean isBlank = input.charAt(!startFound ? i : length) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    length--;
                }
            }

            // Empty or all-blank input ends with i equal to length + 1, so this yields "" and is
            // rejected below.
            String newName = input.subSequence(i, length + 1).toString();
            File file = new File(item.folderPath, item.fileName);
            file.setWritable(true);
            String folderPath = item.folderPath;
            String fileName = item.fileName;
            // The new name is built with the same replacement as the list entry's name below, and
            // the entry takes the renamed file's path, so disk and list stay in step.
            File newFile = new File(folderPath, fileName.replace(originalName, newName));
            if (newName.length() == 0) {
                nameInput.setError(("Invalid input"));
                success = false;
            } else if (!newName.equals(originalName)) {
                if (newFile.exists()) {
                    nameInput.setError(("File name already exists"));
                    success = false;
                } else if (file.renameTo(newFile)) {
                    FileInfo listItem = item;
                    String currentName = item.fileName;
                    listItem.setFileName(currentName.replace(originalName, newName));
                    item.setPath(newFile.getPath());

                    // The first visible row is stored in the activity before the adapter is
                    // notified.
                    activity.setScrollPosition(activity.getVideoListView().getFirstVisiblePosition());
                    Activity activity = this.activity;
                    Uri oldUri = Uri.fromFile(file);
                    // Both the old and the new file paths are sent to the media scanner.
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", oldUri));
                    Activity sender = this.activity;
                    Uri newUri = Uri.fromFile(newFile);
                    sender.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", newUri));
                    this.activity.getVideoListAdapter().notifyDataSetChanged();
                    Toast.makeText(activity, "Renamed file to: " + newName, Toast.LENGTH_SHORT).show();

                } else {
                    nameInput.setError(("Invalid format"));
                    success = false;
                }
            }
            // Each error branch sets success to false, which keeps the dialog open so the user can
            // correct the name.
            if (success) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
