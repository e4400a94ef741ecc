/*
 * Robolectric tests of the video list for a single folder. Setup writes three zero-filled files
 * under Movies, indexes them, and builds the FileInfo list passed as the FOLDER_ITEMS extra, as
 * the folder list sends it. Tests sort, search and play videos, and use the row and long-press
 * menus. They check titles, sizes, durations, dialogs, files on disk and the intent handed to the
 * video player.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.lanbetec.galleryapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.model.FileInfo;
import lib.folderpicker.FolderPicker;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class Max_Player_VideoListActivityTest {
    private File movies;
    /**
     * Filled by video(), read by start(). A test can append more entries before start() to change
     * what the activity receives.
     */
    private final ArrayList<FileInfo> videos = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        // Sizes are 10240, 9216 and 100 bytes and durations 65000, 5000 and 1000 ms. Size order is
        // therefore clip, small.mp4, big.mp4.
        video("big.mp4", 10 * 1024, 65000);
        video("small.mp4", 9 * 1024, 5000);
        // A name without an extension covers rename and display for files that have none.
        video("clip", 100, 1000);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media").scan(movies);
    }

    /** A file on disk and its entry as the folder list sends it. */
    private void video(String name, int size, int duration) throws Exception {
        File f = new File(movies, name);
        Files.write(f.toPath(), new byte[size]);
        FileInfo info = new FileInfo();
        info.fileName = name;
        info.filePath = f.getPath();
        info.folderPath = movies.getPath();
        // Title holds the folder's name, as in each entry the folder list sends.
        info.title = "Movies";
        info.size = size;
        info.duration = duration;
        videos.add(info);
    }

    private Max_Player_VideoListActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Max_Player_VideoListActivity.class)
                .putExtra("check", "Kotlin").putExtra("FOLDER_ITEMS", videos);
        Max_Player_VideoListActivity a = Robolectric.buildActivity(Max_Player_VideoListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private ListView list(Max_Player_VideoListActivity a) {
        return a.findViewById(R.id.PhoneVideoList);
    }

    private String text(Max_Player_VideoListActivity a, int row, int id) {
        // Renders the row from the adapter without recycling, so the text reflects the current
        // data.
        View v = list(a).getAdapter().getView(row, null, list(a));
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String titles(Max_Player_VideoListActivity a) {
        StringBuilder b = new StringBuilder();
        // Titles are joined with spaces and the trailing space is trimmed, so an empty list gives
        // "".
        for (int i = 0; i < list(a).getAdapter().getCount(); i++) b.append(text(a, i, R.id.txtTitle)).append(' ');
        return b.toString().trim();
    }

    /** Taps row i and returns the file name the player is asked to play. */
    private String play(Max_Player_VideoListActivity a, int i) {
        shadowOf(Looper.getMainLooper()).idle(); // lays out the rows of a new adapter
        // getChildAt needs the rows laid out by the idle above; position and id are both i.
        list(a).performItemClick(list(a).getChildAt(i), i, i);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Max_Player_VideoViewActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<FileInfo> items = (ArrayList<FileInfo>) next.getSerializableExtra("FOLDER_ITEMS");
        // The player gets the whole list plus ITEM_POSITION, and the tapped name is read back
        // through that index.
        return items.get(next.getIntExtra("ITEM_POSITION", -1)).fileName;
    }

    @Test
    public void listSortsSearchesAndPlaysTheTappedVideo() {
        Max_Player_VideoListActivity a = start();
        assertEquals("big.mp4 clip small.mp4", titles(a));
        // 10 * 1024 = 10240 bytes is shown as " Size: 10 KB", with the leading space.
        assertEquals(" Size: 10 KB", text(a, 0, R.id.txtSize));
        // 65000 ms is 65 s, shown as 01:05.
        assertEquals("01:05", text(a, 0, R.id.txtduration));
        assertEquals("clip", play(a, 1));

        shadowOf(a).clickMenuItem(R.id.menu_size);
        assertEquals("clip small.mp4 big.mp4", titles(a));
        assertEquals("big.mp4", play(a, 2));
        // After the size sort, desc gives big.mp4 small.mp4 clip, which is the size order
        // reversed.
        shadowOf(a).clickMenuItem(R.id.menu_desc);
        assertEquals("big.mp4 small.mp4 clip", titles(a));
        shadowOf(a).clickMenuItem(R.id.menu_asc);
        // Asc brings back the name order seen at load.
        assertEquals("big.mp4 clip small.mp4", titles(a));

        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.my_toolbar)).getMenu().findItem(R.id.listsearch1).getActionView();
        search.setQuery("sma", false);
        assertEquals("small.mp4", titles(a));
        assertEquals("small.mp4", play(a, 0));
        search.setQuery("nothing", false);
        assertEquals("", titles(a));
        // Refresh restores all three videos after a query that matched nothing.
        shadowOf(a).clickMenuItem(R.id.listrefresh);
        assertEquals(3, list(a).getAdapter().getCount());
    }

    private void rowMenu(Max_Player_VideoListActivity a, int row, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        // The row must be laid out, so the idle above runs first; menu_video opens that row's
        // PopupMenu.
        list(a).getChildAt(row).findViewById(R.id.menu_video).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void rowMenuShowsPropertiesRenamesAndDeletes() {
        // Only big.mp4 gets width and height metadata, which the Properties dialog reads for its
        // resolution line.
        ShadowMediaMetadataRetriever.addMetadata(videos.get(0).filePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(videos.get(0).filePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        Max_Player_VideoListActivity a = start();
        rowMenu(a, 0, R.id.property1);
        Dialog p = ShadowDialog.getLatestDialog();
        // The title drops the extension, while the location shows the full path.
        assertEquals("big", ((TextView) p.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(videos.get(0).filePath, ((TextView) p.findViewById(R.id.file_location)).getText().toString());
        assertEquals("01:05", ((TextView) p.findViewById(R.id.file_duration)).getText().toString());
        assertEquals("10 KB", ((TextView) p.findViewById(R.id.file_size)).getText().toString());
        assertEquals("640 x 360", ((TextView) p.findViewById(R.id.file_resolution)).getText().toString());

        rowMenu(a, 1, R.id.rename1);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.rename_file);
        // The rename field starts with the current name, here with no extension to strip.
        assertEquals("clip", name.getText().toString());
        name.setText("scene");
        rename.findViewById(R.id.rename).performClick();
        assertTrue(new File(movies, "scene").exists());
        // Row 1 shows the new name in place, without a reload.
        assertEquals("scene", text(a, 1, R.id.txtTitle));

        rowMenu(a, 2, R.id.delete1);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertFalse(new File(movies, "small.mp4").exists());
        // After small.mp4 is deleted, the remaining rows keep their order.
        assertEquals("big.mp4 scene", titles(a));
    }

    @Test
    public void renamedVideoPlaysFromItsNewPath() throws Exception {
        // The fourth entry is added after setup's scan and before start(). Its base name is the
        // same as the folder's name.
        video("Movies.mp4", 100, 1000);
        Max_Player_VideoListActivity a = start();
        assertEquals("big.mp4 clip Movies.mp4 small.mp4", titles(a));
        rowMenu(a, 2, R.id.rename1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.rename_file)).setText("coast");
        // Typing "coast" for Movies.mp4 must yield coast.mp4, so this rename keeps the extension.
        rename.findViewById(R.id.rename).performClick();

        // No idle is needed here: rowMenu already laid out the rows and the rename updates them in
        // place.
        list(a).performItemClick(list(a).getChildAt(2), 2, 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        FileInfo played = ((ArrayList<FileInfo>) next.getSerializableExtra("FOLDER_ITEMS")).get(next.getIntExtra("ITEM_POSITION", -1));
        // The player must get the renamed path, not the one the entry was loaded with.
        assertEquals(new File(movies, "coast.mp4").getPath(), played.filePath);
    }

    private void longPressMenu(Max_Player_VideoListActivity a, int row, int item) {
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the long-press listener directly with the laid-out row at that position.
        list(a).getOnItemLongClickListener().onItemLongClick(list(a), list(a).getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle(); // lays out the menu's rows
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(item));
    }

    @Test
    public void longPressMenuRenamesDeletesCopiesAndMoves() throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(videos.get(0).filePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        Max_Player_VideoListActivity a = start();
        longPressMenu(a, 0, 0);
        // Item 0 opens a dialog that shows the full file name, extension included.
        assertEquals("big.mp4", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.file_name)).getText().toString());

        longPressMenu(a, 0, 1);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("large");
        // Typing "large" for big.mp4 produces large.mp4 on disk and in the row.
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(new File(movies, "large.mp4").exists());
        assertEquals("large.mp4", text(a, 0, R.id.txtTitle));

        // Row 2 now holds small.mp4, since the order is large.mp4, clip, small.mp4.
        longPressMenu(a, 2, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting must not start an activity for a result; only the copy and move steps do.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertFalse(new File(movies, "small.mp4").exists());
        assertEquals("large.mp4 clip", titles(a));

        File dest = new File(Environment.getExternalStorageDirectory(), "Picked");
        dest.mkdirs();
        // Copy to (item 3, request 101) leaves the source in place and adds a copy in dest.
        pick(a, 0, 3, 101, dest);
        assertTrue(new File(movies, "large.mp4").exists());
        assertTrue(new File(dest, "large.mp4").exists());
        // Move to (item 4, request 102) removes clip from Movies and from the list.
        pick(a, 1, 4, 102, dest);
        assertFalse(new File(movies, "clip").exists());
        assertTrue(new File(dest, "clip").exists());
        assertEquals("large.mp4", titles(a));
    }

    /** Picks `item` (Copy to / Move to) on `row` and answers the folder picker with `dest`. */
    private void pick(Max_Player_VideoListActivity a, int row, int item, int requestCode, File dest) {
        longPressMenu(a, row, item);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FolderPicker.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(requestCode, picker.requestCode);
        // The folder picker's answer carries the chosen path in the "data" extra, matched to the
        // request by its intent.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("data", dest.getPath()));
    }
}
