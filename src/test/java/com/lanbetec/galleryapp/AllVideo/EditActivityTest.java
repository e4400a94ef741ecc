/*
 * Robolectric tests for EditActivity, the photo editor opened with a "Path" extra. One test
 * rotates the photo and sends it to the uCrop crop screen. It drags the frame's corner to the
 * image centre, feeds the crop result back, and expects the file overwritten at half its size. The
 * other adds two text stickers as if returned from TextActivity, checks which MediaEditor is in
 * edit mode as touches select, delete and deselect, then shares, and saves once the storage
 * permission is granted.
 */
package com.lanbetec.galleryapp.AllVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.TextActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.TestFiles;
import app.sticker.MediaEditor;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @Before
    public void resetFileProvider() throws Exception {
        TestFiles.resetFileProvider();
    }

    static EditActivity start(File photo) {
        Intent in = new Intent().putExtra("Path", photo.getAbsolutePath());
        return Robolectric.buildActivity(EditActivity.class, in).setup().get();
    }

    /**
     * Sends one MotionEvent at (x, y) in the view's own coordinates, with down time equal to event
     * time. Callers send DOWN, MOVE and UP as separate calls.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void rotatesAndCropsThroughUCrop() throws Exception {
        File photo = TestFiles.image(new File(Environment.getExternalStorageDirectory(), "Pictures"), "a.png", 200, 100);
        EditActivity a = start(photo);
        a.findViewById(R.id.img_album).performClick();
        // One click on img_album turns the shown image by 90 degrees.
        assertEquals(90f, a.imageView.getRotation(), 0f);

        a.cropButton.performClick();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Robolectric does not run started activities, so the crop screen is built by hand from
        // the captured intent.
        UCropActivity u = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // drag the bottom-right corner of the frame to the middle of the fitted image
        float s = Math.min(u.cropView.getWidth() / 200f, u.cropView.getHeight() / 100f);
        float ox = (u.cropView.getWidth() - 200 * s) / 2, oy = (u.cropView.getHeight() - 100 * s) / 2;
        touch(u.cropView, MotionEvent.ACTION_DOWN, ox + 200 * s, oy + 100 * s);
        touch(u.cropView, MotionEvent.ACTION_MOVE, ox + 100 * s, oy + 50 * s);
        touch(u.cropView, MotionEvent.ACTION_UP, ox + 100 * s, oy + 50 * s);
        u.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(u).getResultCode());
        Intent result = shadowOf(u).getResultIntent();
        assertEquals("file", ((Uri) result.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getScheme());

        // Delivering the crop result to the editor writes the cropped image back to the photo's
        // path, so reading its bounds gives 100x50.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, result);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, without decoding pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), o);
        assertEquals(100, o.outWidth);
        assertEquals(50, o.outHeight);
        assertEquals(a.getString(R.string.new_file_created), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsTextStickersDeselectsSavesAndShares() throws Exception {
        File photo = TestFiles.image(new File(Environment.getExternalStorageDirectory(), "Pictures"), "b.png", 60, 40);
        EditActivity a = start(photo);
        a.textEditButton.performClick();
        Intent text = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        // The sticker file goes in the app's files directory, and its path is returned under
        // "text_path" as the text screen's result.
        File sticker = TestFiles.image(a.getFilesDir(), "Nature_1.png", 40, 20);
        Intent back = new Intent().putExtra("text_path", sticker.getPath());
        shadowOf(a).receiveResult(text, Activity.RESULT_OK, back);
        // The same result is delivered twice to add two stickers. The newer one is in edit mode
        // and the older one leaves it.
        shadowOf(a).receiveResult(text, Activity.RESULT_OK, back);
        assertEquals(2, a.stickerViews.size());
        MediaEditor first = (MediaEditor) a.stickerViews.get(0), second = (MediaEditor) a.stickerViews.get(1);
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);

        // touching the first sticker selects it and brings it to the top
        float[] c = first.getCorners();
        touch(first, MotionEvent.ACTION_DOWN, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        touch(first, MotionEvent.ACTION_UP, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        assertSame(first, a.selectedSticker);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        // Selecting a sticker moves it to the end of stickerViews, the top of the stack.
        assertSame(first, a.stickerViews.get(1));

        // its delete handle removes it; touching the photo deselects the other
        touch(first, MotionEvent.ACTION_DOWN, c[0], c[1]);
        assertEquals(1, a.stickerViews.size());
        assertEquals(-1, a.screenLayout.indexOfChild(first));
        // setSelectedSticker returns the sticker, which is why setInEdit can be chained onto it.
        EditActivity.setSelectedSticker(a, second).setInEdit(true);
        touch(a.imageView, MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(second.inEdit);

        a.shareButton.performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("b.png"));

        // Saving first asks for storage with request code 1001. The file is written under
        // galleryDirectory only in the grant callback, and the activity then finishes.
        a.tickButton.performClick();
        assertEquals(1001, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(1001, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(EditActivity.savedFile.getPath().startsWith(EditActivity.galleryDirectory));
        assertNotNull(BitmapFactory.decodeFile(EditActivity.savedFile.getPath()));
        assertTrue(a.isFinishing());
    }
}
