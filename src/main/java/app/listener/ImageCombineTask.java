/*
 * Background task that joins all still images of the current album into one bitmap and writes it
 * to a new file. onPreExecute shows a progress dialog. doInBackground collects the bitmaps, sizes
 * and draws the canvas, compresses it, and asks the media scanner to index the file. onPostExecute
 * leaves selection mode, reloads the album, dismisses the dialog and starts a fresh media load.
 * With fewer than two images nothing is written, and an error toast is posted instead. The first
 * ImageSaveOptions given to execute controls the layout, folder, format and quality.
 */
package app.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.ImageSaveOptions;

public class ImageCombineTask extends AsyncTask {
    public final MainActivity activity;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is null until the task starts.
     */
    public androidx.appcompat.app.AlertDialog progressDialog;

    @Override
    public void onPreExecute() {
        androidx.appcompat.app.AlertDialog.Builder progressDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        String title = activity.getString(R.string.affix);
        String text = activity.getString(R.string.affix_text);

        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_progress, null);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.progress_dialog_title);
        TextView dialogText = (TextView) dialogView.findViewById(R.id.progress_dialog_text);
        CardView dialogCard = (CardView) dialogView.findViewById(R.id.progress_dialog_card);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_dialog_loading);

        dialogTitle.setText(title);
        dialogText.setText(text);

        androidx.appcompat.app.AlertDialog.Builder builder = progressDialogBuilder;
        // Not cancelable, so the dialog stays up for the whole combine and closes only in
        // onPostExecute.
        builder.setCancelable(false);
        builder.setView(dialogView);

        progressDialog = builder.create();
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // Only element 0 of the options is read, and only when at least two images are found.
        ImageSaveOptions[] saveOptionsArray = (ImageSaveOptions[]) objects;
        ArrayList bitmaps = new ArrayList<Bitmap>();
        // Visits every album item and skips videos. Each still's bitmap stays referenced in the
        // list until the combine finishes.
        for (int i = 0; i < activity.getAlbum().getCount(); i++) {
            if (!activity.getAlbum().getItem(i).isVideo()) {
                bitmaps.add(activity.getAlbum().getItem(i).getBitmap());
            }
        }
        // With zero or one image there is nothing to join, so control falls through to the error
        // toast below.
        if (bitmaps.size() > 1) {
            Context applicationContext = activity.getApplicationContext();
            ImageSaveOptions saveOptions = saveOptionsArray[0];
            int width=0,  height=0;
            // stacked vertically: widest image sets the width, heights add up; otherwise side by side
            if (saveOptions.getOverwrite())
            {
                // Vertical layout: width is the largest width, and height is the sum of heights.
                // For example, 100x50 and 80x70 give a canvas 100 wide and 120 tall.
                width = ((Bitmap)bitmaps.get(0)).getWidth();
                for(int i = 1; i < bitmaps.size(); i += 1){
                    if (width < ((Bitmap)bitmaps.get(i)).getWidth())
                    {
                        width =((Bitmap)bitmaps.get(i)).getWidth();
                    }
                }
                height =0;
                for(int i = 0; i <bitmaps.size(); i+=1){
                    height+= ((Bitmap)bitmaps.get(i)).getHeight();
                }
            }
            else
            {
                // Horizontal layout: widths add up, and height is the largest height. The same
                // 100x50 and 80x70 give a canvas 180 wide and 70 tall.
                width =0;
                for(int i = 0; i < bitmaps.size(); i += 1){
                    width +=((Bitmap)bitmaps.get(i)).getWidth();
                }

                height = ((Bitmap)bitmaps.get(0)).getHeight();
                for(int i = 1; i < bitmaps.size(); i += 1)
                {
                    if (height < ((Bitmap)bitmaps.get(i)).getHeight())
                    {
                        height =((Bitmap)bitmaps.get(i)).getHeight();
                    }
                }
            }
            // ARGB_8888 takes four bytes per pixel, so memory grows with the summed side. Areas a
            // smaller image does not cover stay transparent in the bitmap.
            Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            if (saveOptions.getOverwrite())
            {
                // Holds the running y offset. Each image is drawn at x 0 below the previous one,
                // so with heights 50 and 70 the second starts at y 50.
                int widthPosition = ((Bitmap)bitmaps.get(0)).getHeight();
                canvas.drawBitmap((Bitmap)bitmaps.get(0), 0, 0, null);
                for(int i = 1; i < bitmaps.size(); i += 1)
                {
                    canvas.drawBitmap((Bitmap)bitmaps.get(i), 0, widthPosition, null);
                    widthPosition+= ((Bitmap)bitmaps.get(i)).getHeight();
                }
            }
            else
            {
                // Holds the running x offset. Images sit side by side at y 0, so with widths 100
                // and 80 the second starts at x 100.
                int heightPosition = ((Bitmap)bitmaps.get(0)).getWidth();
                canvas.drawBitmap((Bitmap)bitmaps.get(0), 0, 0, null);
                for(int i = 1; i < bitmaps.size(); i += 1)
                {
                    canvas.drawBitmap((Bitmap)bitmaps.get(i), heightPosition, 0, null);
                    heightPosition+= ((Bitmap)bitmaps.get(i)).getWidth();
                }
            }

            try {
                String file = saveOptions.path;
                String extension="";
                // Maps the compress format to a file extension: PNG and WEBP get their own, and
                // every other format falls to jpg.
                switch (saveOptions.format){
                    default:
                        extension = "jpg";
                        break;
                    case PNG:
                        extension = "png";
                        break;
                    case WEBP:
                        extension = "webp";
                        break;
                }
                // The name is the current epoch milliseconds plus the extension, so two saves in
                // the same millisecond produce the same name.
                String fileName = System.currentTimeMillis() + "." + extension;
                File createdFile = new File(file, fileName);

                // createNewFile returns false when the name already exists. In that case nothing
                // is written and nothing is logged.
                if (createdFile.createNewFile()) {
                    FileOutputStream outputStream = new FileOutputStream(createdFile);

                    newBitmap.compress(saveOptions.format, saveOptions.quality, outputStream);
                    outputStream.close();

                    // Registers the new path with the media scanner, passing no MIME types and no
                    // completion callback.
                    MediaScannerConnection.scanFile(applicationContext, new String[]{createdFile.getAbsolutePath()}, null, null);
                }
            }
            catch (IOException exception) {
                // An IO failure is only logged. The method still returns null, and onPostExecute
                // runs as it does on success.
                Log.e("combineImages", "problem combining images", exception);
            }
            return null;
        }
        // The background thread may not touch views, so the toast goes through runOnUiThread.
        activity.runOnUiThread(new AffixErrorToast(this));
        return null;
    }

    @Override
    public void onPostExecute(Object obj) {
        Void voidR = (Void) obj;
        // Leaves selection mode and reloads the album data before the adapter is notified, then
        // starts a new MediaLoadTask so the grid is loaded again.
        MainActivity.setSelectionMode(activity, false);
        activity.getAlbum().reload();
        progressDialog.dismiss();
        activity.invalidateOptionsMenu();
        MainActivity.getMediaAdapter(activity).notifyDataSetChanged();
        activity.new MediaLoadTask(null).execute();
    }

    public ImageCombineTask(MainActivity mainActivity){
        activity=mainActivity;
    }
}
