/*
 * Robolectric tests for TextActivity, a text-to-image editor whose widgets and state fields the
 * tests read directly. The text is entered through a dialog, and the user then sets font, single
 * or two-colour fill, shadow, size, opacity and style on a preview TextView. Done returns the path
 * of a PNG file as a result, and cancel returns no data. Each test builds a fresh activity.
 */
package com.lanbetec.galleryapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanbetec.galleryapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    static TextActivity start() {
        // setup() runs the lifecycle through resume, so the views looked up by the tests exist.
        return Robolectric.buildActivity(TextActivity.class).setup().get();
    }

    @Test
    public void styledTextIsReturnedAsPngWithStoragePermissionHeld() {
        // Grants storage permissions before start so that Done can write the PNG; the other tests
        // do not grant them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextActivity a = start();
        TextView preview = a.findViewById(R.id.textView);

        a.inputKetImage.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_text)).setText("Hello");
        // OK copies the dialog's text to the preview and dismisses the dialog.
        input.findViewById(R.id.rl_ok).performClick();
        assertEquals("Hello", preview.getText().toString());
        assertFalse(input.isShowing());

        a.fontButton.performClick();
        assertEquals(View.VISIBLE, a.fontGalleryLayout.getVisibility());
        Typeface before = preview.getTypeface();
        // Selects position 2 (id 2) with no view; the typeface is checked by identity, so any new
        // Typeface object passes.
        a.fontGallery.performItemClick(null, 2, 2);
        assertTrue(preview.getTypeface() != before);

        a.textColorButton.performClick();
        assertEquals(View.VISIBLE, a.colorGalleryLayout.getVisibility());
        // Opening the colour panel hides the font panel, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, a.fontGalleryLayout.getVisibility());
        a.colorGallery.performItemClick(null, 5, 5);
        a.multiColorButton.performClick();
        // After multiColorButton, a palette pick sets the second colour: index 5 becomes
        // primaryColor and index 7 secondaryColor.
        a.colorGallery.performItemClick(null, 7, 7);
        a.colorCheckBox.performClick();
        assertEquals(a.colorPalette[5], a.primaryColor);
        assertEquals(a.colorPalette[7], a.secondaryColor);
        assertFalse(a.singleColor);
        // With singleColor off, the preview paint gets a shader, which is how the two-colour fill
        // is applied.
        assertNotNull(preview.getPaint().getShader());

        a.textStyleButton.performClick();
        assertEquals(View.VISIBLE, a.textStyleLayout.getVisibility());
        a.shadowColorGallery.performItemClick(null, 3, 3);
        a.shadowRadiusSeekBar.setProgress(25);
        a.shadowXYSeekBar.setProgress(100);
        a.seekBar.setProgress(40);
        a.textOpacitySeekBar.setProgress(40);
        // The expected values follow from the progress set above: radius 25 gives 5f, offset 100
        // gives 10f, size 40 is 40sp scaled by scaledDensity, and opacity 40 gives alpha 0.4.
        assertEquals(5f, preview.getShadowRadius(), 0f);
        assertEquals(10f, preview.getShadowDx(), 0f);
        // The palette entry is a hex string whose first character is dropped; it is parsed and
        // given full alpha, so its shadow colour is opaque.
        assertEquals(0xFF000000 | Integer.parseInt(a.colorPalette[3].substring(1), 16), preview.getShadowColor());
        assertEquals(40f * a.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01f);
        assertEquals(0.4f, preview.getAlpha(), 0.001f);

        a.boldButton.performClick();
        AlertDialog style = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1 means bold; normalStyleUndoesItalic shows that 0 is normal and 2 is
        // italic.
        style.getListView().performItemClick(null, 1, 1);
        assertEquals(1, a.fontStyleIndex);
        assertEquals(Typeface.BOLD, preview.getTypeface().getStyle());
        assertFalse(style.isShowing());

        a.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result is returned under "text_path"; BitmapFactory decoding the file proves a real
        // image was written.
        String path = shadowOf(a).getResultIntent().getStringExtra("text_path");
        assertTrue(path.endsWith(".png"));
        assertNotNull(BitmapFactory.decodeFile(path));
        assertTrue(a.isFinishing());
    }

    @Test
    public void normalStyleUndoesItalic() {
        TextActivity a = start();
        TextView preview = a.findViewById(R.id.textView);
        a.boldButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals(Typeface.ITALIC, preview.getTypeface().getStyle());
        a.boldButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(Typeface.NORMAL, preview.getTypeface().getStyle());
    }

    @Test
    public void cancelsWithoutPermissionAndTextDialogCancelKeepsText() {
        TextActivity a = start();
        TextView preview = a.findViewById(R.id.textView);
        String text = preview.getText().toString();
        // Clicking the preview itself also opens the text dialog.
        preview.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_text)).setText("ignored");
        // Cancel drops the typed text and keeps the earlier preview text.
        input.findViewById(R.id.rl_cancel).performClick();
        assertEquals(text, preview.getText().toString());

        a.cancelButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // Cancel sets RESULT_CANCELED without a result intent and finishes the activity.
        assertNull(shadowOf(a).getResultIntent());
        assertTrue(a.isFinishing());
    }
}
