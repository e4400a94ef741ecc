/*
 * Robolectric tests for SingleMediaActivity, run against a "Pics" folder of three small JPEGs.
 * Before each test the folder is scanned into a media-store provider, and a matching Album is
 * added to the shared app.mediaManager.albums list. Preferences are cleared after each test.
 * Helpers start the activity, trigger a toolbar menu item and return the dialog it opened, and
 * press a dialog button and then drain the main looper. The tests cover paging titles, renaming,
 * the map intent built from EXIF GPS data, password-guarded delete and closing a single-file view.
 */
package com.lanbetec.galleryapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import com.lanbetec.galleryapp.MyApplication;
import com.lanbetec.galleryapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.TestFiles;
import app.media.Album;
import app.ui.AppPreferences;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class SingleMediaActivityTest {
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * Sits in Robolectric's external storage and is shared by setup and the tests, which look
     * files up in it by name.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), "Pics");

    @Before
    public void album() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Creates p0.jpg, p1.jpg and p2.jpg at 8x8 pixels, so every "x of 3" title assertion
            // depends on this count.
            TestFiles.image(folder, "p" + i + ".jpg", 8, 8);
        }
        // Registers the provider under the authority "media" and asks it to scan the folder, so
        // the new files are known before the album is built.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media").scan(folder);
        Album album = new Album(app, folder.getPath(), 1, "Pics", 3);
        album.reload();
        // The album goes into application-wide state, and the activity is started only after this.
        app.mediaManager.albums.add(album);
    }

    @After
    public void clearPrefs() {
        // Runs after each test so the password settings written in deleteAsksPasswordFirst do not
        // leak into other tests; commit writes synchronously.
        AppPreferences.getInstance(app).edit().clear().commit();
    }

    static SingleMediaActivity start(Intent in) {
        // setup() runs the lifecycle through resume, so the toolbar, pager and menu exist when the
        // test gets the activity.
        return Robolectric.buildActivity(SingleMediaActivity.class, in).setup().get();
    }

    static AlertDialog menu(SingleMediaActivity a, int id) {
        a.toolbar.getMenu().performIdentifierAction(id, 0);
        // Assumes the menu action showed an AlertDialog; if it showed another kind of dialog, this
        // cast throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Runs the tasks the click posted to the main looper, so file changes and toasts are done
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first EditText under v, or null if none is found.
     */
    static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void pagesRenamesAndOpensMap() throws Exception {
        // Every file gets the same GPS tag, so the map action has a location whichever item is
        // showing.
        for (File f : folder.listFiles()) {
            ExifInterface exif = new ExifInterface(f.getPath());
            exif.setLatLong(48.5, 2.25);
            exif.saveAttributes();
        }
        // Position 1 is shown as "2 of 3", so the position is zero-based and the title is
        // one-based.
        SingleMediaActivity a = start(new Intent().putExtra(SingleMediaActivity.EXTRA_POSITION, 1));
        assertEquals("2 of 3", a.toolbar.getTitle().toString());
        // Passing false skips the animation, so index 2 becomes current at once and the title
        // reads "3 of 3".
        a.viewPager.setCurrentItem(2, false);
        assertEquals("3 of 3", a.toolbar.getTitle().toString());

        // Saved before renaming, because afterwards this path should no longer exist.
        File shown = new File(a.getCurrentItem().path);
        AlertDialog rename = menu(a, R.id.single_rename);
        editText(rename.getWindow().getDecorView()).setText("renamed");
        press(rename, DialogInterface.BUTTON_POSITIVE);
        // The new name is entered without an extension, yet "renamed.jpg" is expected, so ".jpg"
        // is kept.
        assertTrue(new File(folder, "renamed.jpg").exists());
        assertFalse(shown.exists());

        // Confirming without editing the field leaves the name unchanged and gives the
        // nothing_changed toast.
        press(menu(a, R.id.single_rename), DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.nothing_changed), ShadowToast.getTextOfLatestToast());

        // The map item starts an activity instead of showing a dialog, so it is triggered directly
        // rather than through menu().
        a.toolbar.getMenu().performIdentifierAction(R.id.single_map, 0);
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The coordinates 48.5 and 2.25 are formatted with six decimals, and a zoom of 17 is
        // added.
        assertEquals("geo:48.500000,2.250000?z=17", map.getDataString());
    }

    @Test
    public void deleteAsksPasswordFirst() {
        // Turns on the password, applies it to delete, and sets it to "1234".
        AppPreferences.getInstance(app).edit().putBoolean("preference_use_password", true)
                .putBoolean("preference_use_password_on_delete", true)
                .putString("preference_password_value", "1234").commit();
        SingleMediaActivity a = start(new Intent());
        File shown = new File(a.getCurrentItem().path);

        // With these settings, delete first shows a dialog holding password_edittxt.
        AlertDialog dialog = menu(a, R.id.single_delete);
        ((EditText) dialog.findViewById(R.id.password_edittxt)).setText("0000");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.gallery_wrong_password), ShadowToast.getTextOfLatestToast());
        // A wrong password shows a toast and leaves the file in place.
        assertTrue(shown.exists());

        dialog = menu(a, R.id.single_delete);
        ((EditText) dialog.findViewById(R.id.password_edittxt)).setText("1234");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(shown.exists());
        // After a successful delete the pager has 2 items and shows the first of them.
        assertEquals("1 of 2", a.toolbar.getTitle().toString());
        assertEquals(2, a.pagerAdapter.getCount());
    }

    @Test
    public void singleFileViewClosesWhenItsItemIsDeleted() {
        // A file uri with ACTION_VIEW shows only that file, hence "1 of 1".
        SingleMediaActivity a = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(folder, "p1.jpg"))));
        assertEquals("1 of 1", a.toolbar.getTitle().toString());
        // The preferences were cleared, so there is no password prompt and this dialog's positive
        // button deletes at once.
        press(menu(a, R.id.single_delete), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, "p1.jpg").exists());
        // Deleting the only item finishes the activity.
        assertTrue(a.isFinishing());
    }
}
