/*
 * Robolectric tests for GetAllVideoActivity, a grid of every video, read through a
 * MediaStoreProvider registered under the "media" authority. Setup writes three empty .mp4 files
 * whose modification times are a few minutes apart and scans them, so newest first is beach, talk,
 * party. Each test opens the activity with or without storage permissions, reads titles from the
 * laid-out grid rows, and checks refresh, cursor closing, the permission flow, search, tapping
 * into the player, the bottom tabs and back. folderItems and videoItems are static lists on the
 * activity, read after each load.
 */
package com.lanbetec.galleryapp.AllVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHelper;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_FolderListActivity;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetAllVideoActivityTest {
    /**
     * Both permissions are asked for together. The result arrays used below follow the same order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private File storage;
    private MediaStoreProvider provider;
    private GetAllVideoActivity activity;

    @Before
    public void videosOnTheDevice() throws IOException {
        storage = app.getExternalFilesDir(null);
        provider = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        clip("Camera/beach.mp4", 3);
        clip("Camera/party.mp4", 1);
        clip("Download/talk.mp4", 2);
    }

    /**
     * Creates an empty clip whose modification time is a fixed base plus the given minutes. For
     * example, beach at 3 minutes is base + 180,000 ms, the newest of the three. The whole folder
     * is rescanned each time, so earlier clips are scanned again, and the grid test expects each
     * to be listed once.
     */
    private void clip(String path, int minutes) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        file.setLastModified(1_700_000_000_000L + minutes * 60_000L);
        provider.scan(storage);
    }

    /**
     * Permissions are granted before the activity is built, so they are in place at create. Idling
     * then runs the load posted to the main looper.
     */
    private void open(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(STORAGE);
        }
        activity = Robolectric.buildActivity(GetAllVideoActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only child views already attached to the RecyclerView are read, so the result lists the rows
     * that were laid out, joined by spaces.
     */
    private String names() {
        RecyclerView grid = activity.recyclerView;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.txtTitle)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Clicks the row's view and returns the next started intent, which is null if nothing started.
     */
    private Intent tap(int row) {
        activity.recyclerView.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridListsEachVideoOnceNewestFirstAndRefreshes() throws IOException {
        open(true);
        assertEquals("beach.mp4 talk.mp4 party.mp4", names());
        assertEquals(3, GetAllVideoActivity.folderItems.size());

        // A clip at 4 minutes is newer than the rest, so after refresh it leads the grid.
        clip("Camera/new.mp4", 4);
        shadowOf(activity).clickMenuItem(R.id.listrefresh);
        idle();
        assertEquals("new.mp4 beach.mp4 talk.mp4 party.mp4", names());
        assertEquals(4, GetAllVideoActivity.folderItems.size());
        // Both static lists hold 4 after refresh, not 7, so a reload replaces their contents
        // rather than adding to them.
        assertEquals(4, GetAllVideoActivity.videoItems.size());
    }

    /** The media store, keeping each cursor it hands out. */
    public static class KeepingMediaStore extends MediaStoreProvider {
        final List<Cursor> cursors = new ArrayList<>();

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, args, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void everyLoadClosesItsCursor() {
        // This provider scans the same folder, so the activity's queries return the three clips.
        KeepingMediaStore store = Robolectric.setupContentProvider(KeepingMediaStore.class, "media");
        store.scan(storage);
        open(true);
        shadowOf(activity).clickMenuItem(R.id.listrefresh);
        idle();
        assertEquals("beach.mp4 talk.mp4 party.mp4", names());
        // Two cursors are expected: one for the first load and one for the refresh.
        assertEquals(2, store.cursors.size());
        for (Cursor cursor : store.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void asksForStorageAndLoadsOnlyWhenGranted() {
        open(false);
        assertEquals(0, activity.recyclerView.getChildCount());
        // The denied results line up with STORAGE, one entry for each permission.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, STORAGE, denied);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed"));
        // With the rationale flag set for both permissions, refresh makes a new permission request
        // rather than reusing the first.
        for (String permission : STORAGE) { // after a denial: refresh asks again
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        shadowOf(activity).clickMenuItem(R.id.listrefresh);
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());

        shadowOf(app).grantPermissions(STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The grant arrives with request code 100, and the load then fills the grid.
        activity.onRequestPermissionsResult(100, STORAGE, granted);
        idle();
        assertEquals("beach.mp4 talk.mp4 party.mp4", names());
        assertEquals(3, GetAllVideoActivity.folderItems.size());
    }

    @Test
    public void searchFiltersByNameAndPlaysTheTappedResult() {
        open(true);
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.listsearch1).getActionView();
        // The lower-case file name matches the upper-case query "PAR", so the filter ignores case.
        // Passing false sets the text without submitting it.
        search.setQuery("PAR", false);
        idle();
        assertEquals("party.mp4", names());
        Intent play = tap(0);
        // ITEM_POSITION is the index in the full folderItems list, 2, not the filtered row 0.
        assertEquals(2, play.getIntExtra("ITEM_POSITION", -1));
        assertEquals("party.mp4", GetAllVideoActivity.folderItems.get(2).fileName);
    }

    @Test
    public void tapPlaysTheVideoEveryTimeWithNoAd() {
        open(true);
        // Every tap starts the player with the "check" extra set to "Java", and
        // AdsHelper.shareTarget is set to the same value. Only after the third tap is the activity
        // finishing.
        for (int tap = 1; tap <= 3; tap++) {
            Intent play = tap(1);
            assertEquals(Max_Player_VideoViewActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(1, play.getIntExtra("ITEM_POSITION", -1));
            assertEquals("Java", play.getStringExtra("check"));
            assertEquals("Java", AdsHelper.shareTarget);
            assertEquals(tap == 3, activity.isFinishing()); // the third tap leaves the list
        }
    }

    @Test
    public void bottomTabsOpenGalleryAndAlbums() {
        open(true);
        activity.findViewById(R.id.img_all_click).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("All", all.getStringExtra("CheckGallary"));
        assertEquals("All", AdsHelper.shareTarget);
        assertTrue(activity.isFinishing());

        // Each tab finishes the activity or moves away from it, so a fresh one is opened before
        // the next tab is checked.
        open(true);
        activity.findViewById(R.id.img_gallery).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("Gallary", AdsHelper.shareTarget);

        open(true);
        activity.findViewById(R.id.img_album).performClick();
        Intent albums = shadowOf(activity).getNextStartedActivity();
        assertEquals(Max_Player_FolderListActivity.class.getName(), albums.getComponent().getClassName());
        assertEquals("video", albums.getStringExtra("MEDIA_TYPE"));
    }

    @Test
    public void backFinishes() {
        open(true);
        // Back finishes the list without starting any other screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
