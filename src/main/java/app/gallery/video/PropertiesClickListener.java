/*
 * Shows a "Properties List" dialog for the video now playing in VideoShowTmp. It dismisses the
 * settings dialog and reads the file path from the "_data" column of the player's cursor at
 * getVideoPosition. It then builds a vertical layout of a header and a details text holding the
 * name, parent folder, size in MB and last-modified time.
 */
package app.gallery.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

import java.io.File;
import java.text.SimpleDateFormat;

public class PropertiesClickListener implements View.OnClickListener {
    public final SettingsDialogClickListener parent;
    public final Dialog dialog;

    public PropertiesClickListener(SettingsDialogClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        parent.show.videoCursor.getColumnNames();
        int columnIndex = parent.show.videoCursor.getColumnIndex("_data");
        // The cursor must sit on the current video's row before getString, because getString reads
        // whichever row the cursor is on.
        parent.show.videoCursor.moveToPosition(VideoShowTmp.getVideoPosition(parent.show));
        String path = parent.show.videoCursor.getString(columnIndex);
        File file = new File(path);
        String name = file.getName();
        String location = file.getParent();
        double size = ((double) file.length());
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.context);
        builder.setTitle("Properties List");
        LinearLayout layout = new LinearLayout(parent.context);
        // The header sits above the details.
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(parent.show.getApplicationContext());
        header.setText("File");
        header.setTextSize(20);
        header.setTextColor(Color.parseColor("#f5f5f5"));
        layout.addView(header);
        TextView details = new TextView(parent.show.getApplicationContext());
        // Size is bytes / 1024 / 1024, times 100, rounded, then divided by 100, which keeps two
        // decimals. For example, 1,500,000 bytes gives 143.05, which rounds to 143, shown as 1.43
        // MB. The date uses the default locale and time zone.
        details.setText("\t\tFile\t\t\t\t\t" + name + "\n" + "\t\tLocation\t\t\t" + location + "\n" + "\t\tSize\t\t\t\t\t" + ((double) Math.round(size / 1024 / 1024 * 100)) / ((double) 100) + " MB" + "\n" + "\t\tDate\t\t\t\t\t" + format.format(Long.valueOf(file.lastModified())));
        details.setTextSize(15);
        details.setTextColor(Color.parseColor("#f5f5f5"));
        layout.addView(details);
        new TextView(parent.show.getApplicationContext());
        // The dialog is not cancelable, so back and outside taps do nothing, and the Ok button,
        // handled by CancelDialogListener, is the way to close it.
        builder.setView(layout).setCancelable(false).setNegativeButton("Ok", new CancelDialogListener(this));
        AlertDialog propertiesDialog = builder.create();
        propertiesDialog.show();
    }
}
