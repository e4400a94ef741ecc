/*
 * Builds the player's media menus and formats values for display. createPopupMenu returns an
 * anchored list of three fixed entries. createRenameDialog returns a dialog wrapped around a field
 * the caller supplies. Two static helpers format durations and sizes. Callers show the returned
 * objects themselves.
 */
package app.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.lanbetec.galleryapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class MediaMenuFactory {

    public final ListPopupWindow createPopupMenu(Context context, View anchor) {
        if (context == null) {
            Intrinsics.throwNpe("context");
            throw null;
        }
        else if (anchor != null) {
            ListPopupWindow listPopupWindow = new ListPopupWindow(context);
            ArrayList data = new ArrayList();
            // The list is new and therefore empty, so the three entries are added on every call.
            if (data.isEmpty()) {
                data.clear();
                HashMap item = new HashMap();
                item.put("item_title", "Properties");
                data.add(item);
                HashMap item2 = new HashMap();
                item2.put("item_title", "Rename");
                data.add(item2);
                HashMap item3 = new HashMap();
                item3.put("item_title", "Delete");
                data.add(item3);
            }

            // Each map's item_title value is bound to the item_text view of the row layout.
            SimpleAdapter simpleAdapter = new SimpleAdapter(context, data, R.layout.max_palyer_media_menu_item, new String[]{"item_title"}, new int[]{R.id.item_text});
            listPopupWindow.setAnchorView(anchor);
            listPopupWindow.setAdapter(simpleAdapter);
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
            Resources resources = applicationContext.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.applicationContext.resources");
            float density = resources.getDisplayMetrics().density;
            // Converts 130 dp to pixels with rounding: at density 2.0 this is 260.5, cast to 260.
            listPopupWindow.setWidth((int) (130.0f * density + 0.5f));
            // Moves the popup so its right edge lines up with the anchor's: an anchor 400 px wide
            // and a popup 260 px wide give an offset of 140.
            listPopupWindow.setHorizontalOffset(anchor.getWidth() - listPopupWindow.getWidth());
            return listPopupWindow;
        }
        else {
            Intrinsics.throwNpe("anchor");
            throw null;
        }
    }

    /**
     * Fills input with currentFileName and makes it the dialog's content, so input should not
     * already sit in another layout.
     */
    public final AlertDialog createRenameDialog(Context context, String currentFileName, EditText input) {
        if (context == null) {
            Intrinsics.throwNpe("context");
            throw null;
        }
        else if (currentFileName == null) {
            Intrinsics.throwNpe("currentFileName");
            throw null;
        }
        else if (input !=null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Rename file");
            input.setText(currentFileName);
            builder.setView(input);
            // Neither button has a listener here, so pressing either only dismisses the dialog
            // unless the caller changes that.
            builder.setPositiveButton("Ok", null);
            builder.setNegativeButton("Cancel", null);
            AlertDialog dialog = builder.create();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "fileDialog.create()");
            return dialog;
        }
        else {
            Intrinsics.throwNpe("input");
            throw null;
        }
    }

    /**
     * Uses hh:mm:ss only from one hour up. For example, 3,725,000 ms gives hours 1, minutes 2 and
     * seconds 5, so 01:02:05; 65,000 ms gives 01:05.
     */
    public static final String formatDuration(int millis) {
        int remainder = millis % 3600000;
        int minutes = remainder / 60000;
        int seconds = (remainder % 60000) / 1000;
        int hours = millis / 3600000;
        String formatted;
        if (hours > 0) {
            Object[] args = new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)};
            formatted = String.format("%02d:%02d:%02d", Arrays.copyOf(args, args.length));
        } else {
            Object[] shortArgs = new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)};
            formatted = String.format("%02d:%02d", Arrays.copyOf(shortArgs, shortArgs.length));
        }

        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }

    public static final String formatFileSize(long bytes) {
        // Zero and negative sizes return 0 with no unit.
        if (bytes <= 0) {
            return "0";
        } else {
            double size = (double) bytes;
            // Picks the power of 1024 just below the size. For example, 1,536,000 bytes gives a
            // log ratio of 2.05, so index 2, which is 1.46 after division and is formatted as 1.5
            // MB.
            int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0d));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            double sizeValue = (double) bytes;
            double pow = Math.pow(1024.0d, (double) unitIndex);
            String formattedValue = decimalFormat.format(sizeValue / pow);
            String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            return formattedValue + ' ' + units[unitIndex];
        }
    }
}
