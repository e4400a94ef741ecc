/*
 * Shows a read-only properties box for the video at the activity's current song position. It
 * closes the settings dialog, moves the activity cursor to that row and reads the "_data" path.
 * From the File it builds the name, parent folder, size in megabytes and last-modified time. These
 * go into a vertical layout of two light-text views inside an AlertDialog whose single "Ok" button
 * cancels it.
 */
package app.gallery.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

import java.io.File;
import java.text.SimpleDateFormat;

public class ShowPropertiesClickListener
  implements View.OnClickListener
{
  public final SettingsClickListener owner;
  public final Dialog dialog;
  
  public ShowPropertiesClickListener(SettingsClickListener paramSettingsClickListener, Dialog paramDialog)
  {
    owner = paramSettingsClickListener;
    dialog = paramDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    dialog.dismiss();
    owner.activity.cursor.getColumnNames();
    int columnIndex = owner.activity.cursor.getColumnIndex("_data");
    // The cursor is the activity's own, so it is left on this row after the method returns.
    owner.activity.cursor.moveToPosition(VideoShow.getSongPosition(owner.activity));
    String path = owner.activity.cursor.getString(columnIndex);
    File file = new File(path);
    String name = file.getName();
    String location = file.getParent();
    // File.length() returns 0 for a missing file, which shows as 0.0 MB.
    double size = file.length();
    // The pattern puts the month first and uses a 24-hour clock with seconds.
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(owner.context);
    localBuilder.setTitle("Properties List");
    LinearLayout localLinearLayout = new LinearLayout(owner.context);
    // The title sits above the details text.
    localLinearLayout.setOrientation(LinearLayout.VERTICAL);
    TextView localTextView1 = new TextView(owner.activity.getApplicationContext());
    localTextView1.setText("File");
    localTextView1.setTextSize(20.0F);
    localTextView1.setTextColor(Color.parseColor("#f5f5f5"));
    localLinearLayout.addView(localTextView1);
    TextView localTextView2 = new TextView(owner.activity.getApplicationContext());
    // Rounds to two decimals. 5,500,000 bytes is about 5.2452 MB; times 100 is 524.52, which
    // rounds to 525, and the division below shows 5.25.
    double hundredthsOfMb = Math.round(size / 1024.0D / 1024.0D * 100.0D);
    localTextView2.setText("\t\tFile\t\t\t\t\t" + name + "\n\t\tLocation\t\t\t" + location + "\n\t\tSize\t\t\t\t\t" + hundredthsOfMb / 100.0D + " MB\n\t\tDate" + "\t\t\t\t\t" + localSimpleDateFormat.format(Long.valueOf(file.lastModified())));
    localTextView2.setTextSize(15.0F);
    localTextView2.setTextColor(Color.parseColor("#f5f5f5"));
    localLinearLayout.addView(localTextView2);
    new TextView(owner.activity.getApplicationContext());
    // The dialog is not cancelable by back or outside tap, so "Ok" is the only way to close it.
    localBuilder.setView(localLinearLayout).setCancelable(false).setNegativeButton("Ok", new CancelClickListener(this));
    localBuilder.create().show();
  }
}
