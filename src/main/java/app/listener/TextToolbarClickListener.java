/*
 * One click handler for every button of the text editor toolbar, told apart by comparing the
 * clicked view with the activity's button fields. It may request storage permission first. It then
 * saves and returns, cancels, or opens the text or font style dialog. Otherwise it shows the font,
 * color or style panel, or switches which color slot the palette fills.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.TextActivity;

import java.io.File;

import app.ads.AdsHelper;

public class TextToolbarClickListener implements View.OnClickListener {
    public final TextActivity activity;

    @Override
    public void onClick(View v) {
        // The request code passed is AdsHelper.adRefreshInterval. The buttons work whether or not
        // the permission is held (the PNG goes to getFilesDir()).
        if (!activity.hasStoragePermission()) {
            activity.requestStoragePermission(AdsHelper.adRefreshInterval);
        }
        {
            if (v == activity.doneButton) {
                // outputFile is set to the same fixed name in the app's files directory on every
                // save, before saveTextImage runs.
                activity.outputFile = new File(activity.getFilesDir(), "Nature_1.png");
                Intent returnIntent = new Intent();
                String string = TextActivity.saveTextImage(activity);

                // The caller receives the path returned by saveTextImage under the text_path
                // extra, together with RESULT_OK.
                returnIntent.putExtra("text_path", string);
                activity.setResult(Activity.RESULT_OK, returnIntent);
                activity.finish();
            } else if (v == activity.cancelButton) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            } else if (v == activity.inputKetImage) {
                TextActivity.showTextDialog(activity);
            } else if (v == activity.fontButton) {
                AdsHelper.isNetworkAvailable(activity.getApplicationContext());
                // Each panel button first hides every panel through setAllLayoutGone, then shows
                // its own pair of layouts and swaps its icon, so only one panel is visible at a
                // time.
                TextActivity.setAllLayoutGone(activity);
                activity.fontLayout.setVisibility(View.VISIBLE);
                activity.fontGalleryLayout.setVisibility(View.VISIBLE);
                activity.fontButton.setImageResource(R.drawable.ic_pencil_text);
            } else if (v == activity.textColorButton) {
                TextActivity.setAllLayoutGone(activity);
                activity.multiColorLayout.setVisibility(View.VISIBLE);
                activity.colorGalleryLayout.setVisibility(View.VISIBLE);
                activity.textColorButton.setImageResource(R.drawable.ic_paint_color);
            } else if (v == activity.textStyleButton) {
                TextActivity.setAllLayoutGone(activity);
                activity.shadowColorLayout.setVisibility(View.VISIBLE);
                activity.textStyleLayout.setVisibility(View.VISIBLE);
                activity.textStyleButton.setImageResource(R.drawable.ic_text_glow);
            } else if (v == activity.boldButton) {
                TextActivity.showFontDialog(activity);
            } else if (v == activity.singleColorButton) {
                // Setting the flag to true makes later palette picks fill the primary slot, and
                // multiColorButton sets it to false so picks fill the secondary slot. The hover
                // image marks the active slot.
                TextActivity.setUseGradient(activity, true);
                activity.singleColorButton.setImageResource(R.drawable.btn_color1_hover);
                activity.multiColorButton.setImageResource(R.drawable.btn_color2);
            } else if (v == activity.multiColorButton) {
                TextActivity.setUseGradient(activity, false);
                activity.singleColorButton.setImageResource(R.drawable.btn_color1);
                activity.multiColorButton.setImageResource(R.drawable.btn_color2_hover);
            }
        }
    }


    public TextToolbarClickListener(TextActivity activity){
       this.activity =activity;
    }
}
