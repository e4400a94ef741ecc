/*
 * Robolectric tests for AllSwipeActivity, a photo pager that opens at the index in the "Poss"
 * extra and pages over MainActivity's static imagePaths list. Setup writes three JPEGs and refills
 * that shared list, which the activity reads and deletion shrinks. The tests drive the toolbar
 * menu and check the one-based "n of m" title, the share chooser and its content URI, the launch
 * of EditActivity with the current path, and deletion after the confirm dialog. The last test also
 * covers the permission callback.
 */
package com.lanbetec.galleryapp.AllVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;


import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.TestFiles;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class AllSwipeActivityTest {
    File folder;

    /** Writes n small JPEGs into a folder and puts their paths into MainActivity's pager list. */
    @Before
    public void photos() throws Exception {
        TestFiles.resetFileProvider();
        folder = new File(Environment.getExternalStorageDirectory(), "Pictures");
        // imagePaths is static and outlives each test, so it is emptied first. Otherwise earlier
        // paths would shift every index the tests check.
        MainActivity.imagePaths.clear();
        for (int i = 0; i < 3; i++) {
            MainActivity.imagePaths.add(TestFiles.image(folder, "p" + i + ".jpg", 20 + i, 10).getAbsolutePath());
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the toolbar and
     * pager are ready when it returns.
     */
    static AllSwipeActivity start(int poss) {
        Intent in = new Intent().putExtra("Poss", poss);
        return Robolectric.buildActivity(AllSwipeActivity.class, in).setup().get();
    }

    @Test
    public void pagesWithTitleThenSharesAndEditsCurrentPhoto() {
        AllSwipeActivity a = start(1);
        // The title is one-based: pager index 1 shows "2 of 3".
        assertEquals("2 of 3", a.toolbar.getTitle().toString());
        assertEquals(1, a.viewPager.getCurrentItem());

        // Passing false turns off smooth scrolling, so the page change and the title update happen
        // at once.
        a.viewPager.setCurrentItem(2, false);
        assertEquals("3 of 3", a.toolbar.getTitle().toString());

        a.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the app's FileProvider authority, not a file
        // path.
        assertEquals("com.lanbetec.galleryapp.my.package.name.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("p2.jpg"));

        a.toolbar.getMenu().performIdentifierAction(R.id.action_edits, 0);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(MainActivity.imagePaths.get(2), edit.getStringExtra("Path"));
    }

    @Test
    public void deleteAfterConfirmRemovesFileAndShowsNextPhoto() {
        // Deletion goes through the media store. The provider is registered under the "media"
        // authority and scans the folder before the activity starts.
        MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        store.scan(folder);
        AllSwipeActivity a = start(1);

        a.toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog's positive button before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(folder, "p1.jpg").exists());
        assertEquals(2, MainActivity.imagePaths.size());
        // After the middle photo is removed, the pager stays at index 1, which now holds p2.jpg,
        // and the title drops to "2 of 2".
        assertEquals(1, a.viewPager.getCurrentItem());
        assertTrue(MainActivity.imagePaths.get(a.position).endsWith("p2.jpg"));
        assertEquals("2 of 2", a.toolbar.getTitle().toString());
    }

    @Test
    public void optionsMenuDeleteRemovesOneFileOnceGrantedAndEditPassesPath() {
        AllSwipeActivity a = start(2);
        a.onOptionsItemSelected(a.toolbar.getMenu().findItem(R.id.action_edits));
        assertEquals(MainActivity.imagePaths.get(2), shadowOf(a).getNextStartedActivity().getStringExtra("Path"));

        a.onOptionsItemSelected(a.toolbar.getMenu().findItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the last photo needs the grant to arrive through this callback. The request
        // code 786 is passed as it stands. Only p2.jpg goes, and the title becomes "2 of 2".
        a.onRequestPermissionsResult(786, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertFalse(new File(folder, "p2.jpg").exists());
        assertTrue(new File(folder, "p1.jpg").exists());
        assertEquals(2, MainActivity.imagePaths.size());
        assertEquals("2 of 2", a.toolbar.getTitle().toString());
    }
}
