/*
 * Robolectric tests of the Max Player folder grid. Each test writes zero-filled files under
 * external storage and indexes them through the media content provider. It then drives the
 * activity through menu clicks, search queries, long-press menus and row menus. It checks the
 * grid, the dialogs, the files on disk and the intent sent when a folder is tapped. The fixture
 * has two folders: Movies holds 3000 and 100 bytes, and Clips holds 10 bytes. Because positions
 * shift after sorting, searching, renaming and deleting, helpers find folders by name and read
 * rows by rendering them from the adapter.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.ads.AdsHelper;
import app.model.FileInfo;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class Max_Player_FolderListActivityTest {
    private File root;
    private MediaStoreProvider provider;

    @Before
    public void setUp() throws Exception {
        // Both storage permissions are granted before start(). The rename test shows that the
        // activity requests write access when it is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
        // Only file length matters here. Movies totals 3100 bytes against 10 for Clips, which
        // fixes the size order and the Properties size.
        video("Movies/big.mp4", 3000);
        video("Movies/small.mp4", 100);
        video("Clips/one.mp4", 10);
        // The provider is registered under the "media" authority so the activity's MediaStore
        // queries reach it. scan runs after the files are written so all three get indexed.
        provider = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        provider.scan(root);
    }

    /**
     * Writes size zero bytes at path under root, creating any missing parent folders first.
     */
    private void video(String path, int size) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
    }

    private Max_Player_FolderListActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Max_Player_FolderListActivity.class)
                .putExtra("MEDIA_TYPE", "video");
        Max_Player_FolderListActivity a = Robolectric.buildActivity(Max_Player_FolderListActivity.class, intent).setup().get();
        // Running everything setup posted to the main looper lets the grid settle before any test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private GridView grid(Max_Player_FolderListActivity a) {
        return a.findViewById(R.id.folderListView);
    }

    private View row(Max_Player_FolderListActivity a, int i) {
        // Renders row i from the adapter with no convertView, so the row can be read even if the
        // grid has not laid it out.
        return grid(a).getAdapter().getView(i, null, grid(a));
    }

    private String name(Max_Player_FolderListActivity a, int i) {
        return ((TextView) row(a, i).findViewById(R.id.folder_name)).getText().toString();
    }

    /** Taps the folder shown at position i and returns the names of the videos it opens. */
    private ArrayList<String> open(Max_Player_FolderListActivity a, int i) {
        // Fires the grid's item listener with both position and id set to i, the way a tap on that
        // cell would.
        grid(a).performItemClick(row(a, i), i, i);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Max_Player_VideoListActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> names = new ArrayList<>();
        // Each entry must point at a file that still exists, so a stale path left after a rename
        // fails with that path as the message.
        for (FileInfo f : (ArrayList<FileInfo>) next.getSerializableExtra("FOLDER_ITEMS")) {
            assertTrue(f.filePath, new File(f.filePath).exists());
            names.add(f.fileName);
        }
        // Names are sorted so the result does not depend on the order in which the activity packs
        // them.
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void gridShowsFoldersAndOpensTheTappedOne() {
        Max_Player_FolderListActivity a = start();
        assertEquals(2, grid(a).getAdapter().getCount());
        // The initial folder order is not fixed here, so the test locates the Movies row and takes
        // 1 - movies for the other one.
        int movies = name(a, 0).equals("Movies") ? 0 : 1;
        assertEquals("2 videos", ((TextView) row(a, movies).findViewById(R.id.no_of_videos)).getText().toString());
        assertEquals("1 video", ((TextView) row(a, 1 - movies).findViewById(R.id.no_of_videos)).getText().toString());
        assertEquals("[big.mp4, small.mp4]", open(a, movies).toString());
        assertEquals(View.GONE, a.findViewById(R.id.empty_message).getVisibility());
    }

    @Test
    public void emptyStorageShowsTheEmptyText() {
        // Removes every Movies entry from the video index by matching its _data column against the
        // file path.
        for (File f : new File(root, "Movies").listFiles()) {
            RuntimeEnvironment.getApplication().getContentResolver().delete(
                    android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{f.getPath()});
        }
        RuntimeEnvironment.getApplication().getContentResolver().delete(
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{new File(root, "Clips/one.mp4").getPath()});
        // With both folders' entries gone, the activity has no videos to group into folders.
        Max_Player_FolderListActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_message).getVisibility());
        assertEquals(View.GONE, grid(a).getVisibility());
    }

    @Test
    public void afterSortSearchAndRefreshTheTappedFolderIsTheOneShown() {
        Max_Player_FolderListActivity a = start();
        // Every open(a, 0) that follows a reorder checks that the tap resolves against the order
        // currently shown, not the order at load time.
        shadowOf(a).clickMenuItem(R.id.menu_name);
        assertEquals("Clips", name(a, 0));
        assertEquals("[one.mp4]", open(a, 0).toString());
        shadowOf(a).clickMenuItem(R.id.menu_desc);
        assertEquals("Movies", name(a, 0));
        assertEquals("[big.mp4, small.mp4]", open(a, 0).toString());
        shadowOf(a).clickMenuItem(R.id.menu_size);
        assertEquals("Clips", name(a, 0));

        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.my_toolbar)).getMenu().findItem(R.id.listsearch1).getActionView();
        // Typing "mov" keeps Movies, so the filter matches regardless of letter case.
        search.setQuery("mov", false);
        assertEquals(1, grid(a).getAdapter().getCount());
        assertEquals("[big.mp4, small.mp4]", open(a, 0).toString());
        search.setQuery("nothing", false);
        assertEquals(0, grid(a).getAdapter().getCount());

        // Refresh reloads both folders even though the last query matched nothing.
        shadowOf(a).clickMenuItem(R.id.listrefresh);
        assertEquals(2, grid(a).getAdapter().getCount());
    }

    @Test
    public void sortAfterASearchOrdersTheShownFolders() {
        Max_Player_FolderListActivity a = start();
        shadowOf(a).clickMenuItem(R.id.menu_desc);
        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.my_toolbar)).getMenu().findItem(R.id.listsearch1).getActionView();
        // The query is set and then cleared before any sort. The sorts below must then order the
        // list the search left, with both folders back.
        search.setQuery("mo", false);
        search.setQuery("", false);

        shadowOf(a).clickMenuItem(R.id.menu_name);
        assertEquals("Clips", name(a, 0));
        shadowOf(a).clickMenuItem(R.id.menu_desc);
        assertEquals("Movies", name(a, 0));
        shadowOf(a).clickMenuItem(R.id.menu_size);
        assertEquals("Clips", name(a, 0));
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Linear search by rendered folder name. It returns -1 when no row matches, which the
     * refresh-after-rename test depends on.
     */
    private int indexOf(Max_Player_FolderListActivity a, String folder) {
        for (int i = 0; i < grid(a).getAdapter().getCount(); i++) {
            if (name(a, i).equals(folder)) return i;
        }
        return -1;
    }

    /** Long-presses the folder and picks row `item` of its menu (0 Properties, 1 Rename, 2 Delete). */
    private void longPressMenu(Max_Player_FolderListActivity a, String folder, int item) {
        int i = indexOf(a, folder);
        // Calls the long-press listener directly with the laid-out child at that position.
        grid(a).getOnItemLongClickListener().onItemLongClick(grid(a), grid(a).getChildAt(i), i, i);
        // performItemClick returns false when the popup has no row at that index, so a wrong index
        // fails here.
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(item));
    }

    /** Opens the folder row's ⋮ menu and picks the item. */
    private void rowMenu(Max_Player_FolderListActivity a, String folder, int itemId) {
        // getChildAt takes a laid-out child, which lines up with the adapter position only while
        // every row is on screen from the top. Two folders keep that true.
        grid(a).getChildAt(indexOf(a, folder)).findViewById(R.id.folder_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the menu's click listener directly with the item looked up by id.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void longPressMenuShowsPropertiesRenamesAndDeletes() {
        Max_Player_FolderListActivity a = start();
        // Name order fixes the positions used below: Clips, then Movies.
        shadowOf(a).clickMenuItem(R.id.menu_name);

        longPressMenu(a, "Movies", 0);
        Dialog props = ShadowDialog.getLatestDialog();
        // getRootView climbs to the dialog's content root so the sibling fields can be found by
        // id.
        View p = props.findViewById(R.id.dialog_title).getRootView();
        assertEquals("Movies", text(p, R.id.dialog_title));
        // The location shown is the folder's parent, which here is the storage root.
        assertEquals(root.getPath(), text(p, R.id.file_location));
        // 3000 + 100 = 3100 bytes, which the dialog shows as "3 KB".
        assertEquals("3 KB", text(p, R.id.file_size));
        assertEquals("2", text(p, R.id.no_of_files));
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) props.getWindow().getDecorView().getBackground()).getColor());

        longPressMenu(a, "Movies", 1);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("Films");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(new File(root, "Films/big.mp4").exists());
        // Opening Films must list the same two videos, and open() checks that their new paths
        // exist on disk.
        assertEquals("[big.mp4, small.mp4]", open(a, indexOf(a, "Films")).toString());

        longPressMenu(a, "Clips", 2);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Work posted by the delete runs before the disk and the grid are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(root, "Clips/one.mp4").exists());
        assertEquals(1, grid(a).getAdapter().getCount());
        assertEquals("Films", name(a, 0));
    }

    @Test
    public void refreshAfterRenameListsTheNewNameOnly() {
        Max_Player_FolderListActivity a = start();
        longPressMenu(a, "Movies", 1);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("Films");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(a).clickMenuItem(R.id.listrefresh);
        // After a refresh, the old name must not come back from the index alongside the new one.
        assertEquals(-1, indexOf(a, "Movies"));
        assertEquals("[big.mp4, small.mp4]", open(a, indexOf(a, "Films")).toString());
    }

    @Test
    public void rowMenuShowsPropertiesRenamesAndDeletes() {
        Max_Player_FolderListActivity a = start();
        // Descending order puts Movies first and Clips second.
        shadowOf(a).clickMenuItem(R.id.menu_desc);

        rowMenu(a, "Clips", R.id.property);
        assertEquals("Clips", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title).getRootView(), R.id.dialog_title));

        rowMenu(a, "Clips", R.id.rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.rename_file)).setText("Shorts");
        rename.findViewById(R.id.rename).performClick();
        assertTrue(new File(root, "Shorts/one.mp4").exists());
        assertEquals("[one.mp4]", open(a, indexOf(a, "Shorts")).toString());

        rowMenu(a, "Movies", R.id.delete);
        // The delete dialog's confirm view has the id delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertFalse(new File(root, "Movies/big.mp4").exists());
        assertEquals(1, grid(a).getAdapter().getCount());
        assertEquals("Shorts", name(a, 0));
    }

    @Test
    public void renameWithoutWriteAccessAsksForIt() {
        // Write access is denied before start, while read access stays granted from setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Max_Player_FolderListActivity a = start();
        rowMenu(a, "Clips", R.id.rename);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void bottomTabs() {
        Max_Player_FolderListActivity a = start();
        a.findViewById(R.id.img_album).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.img_gallery).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Each tab that opens MainActivity records its own value in AdsHelper.shareTarget. Only
        // the gallery tab also finishes this activity.
        assertEquals("Gallary", AdsHelper.shareTarget);
        assertTrue(a.isFinishing());
        a.findViewById(R.id.img_all_click).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("All", AdsHelper.shareTarget);
        a.findViewById(R.id.img_video).performClick();
        assertEquals(GetAllVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
