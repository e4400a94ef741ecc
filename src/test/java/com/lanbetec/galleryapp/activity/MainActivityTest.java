/*
 * Exercises the gallery's main activity under Robolectric against media-store rows scanned from
 * real files: album grid, album contents, flat gallery, refresh, opening photos and clips,
 * selection, settings, password-protected delete, combining and SD-card access. setUp writes three
 * images in Pictures/Trip, one image plus a text file in DCIM/Cam, then scans storage through
 * MediaStoreProvider. The static helpers start the activity, lay out a RecyclerView to get its
 * cells, find an album cell by name and drive the Settings screen. Tests then click cells or menu
 * items and check intents, toolbar text, files on disk and cell counts.
 */
package com.lanbetec.galleryapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.galleryapp.AllVideo.AllSwipeActivity;
import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_check;
import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.TestFiles;
import app.ads.AdsHelper;
import app.state.SharedState;
import app.ui.AppPreferences;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Album directories, kept so tests can add files and check files on disk.
     */
    private File trip;
    private File cam;

    @Before
    public void setUp() throws IOException {
        // Clears the preferences singleton so each test starts without earlier settings.
        AppPreferences.instance = null;
        // AsyncTask work runs inline, so loads are done by the time the looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File root = Environment.getExternalStorageDirectory();
        trip = new File(root, "Pictures/Trip");
        cam = new File(root, "DCIM/Cam");
        photo(trip, "a1.png");
        photo(trip, "a2.png");
        photo(trip, "a3.jpg");
        photo(cam, "c1.jpg");
        // A non-media file, expected to be left out of Cam's count of 1 and to survive deleting
        // the album.
        new File(cam, "notes.txt").createNewFile();
        // Registers the files with the provider so the activity's queries return them.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media").scan(root);
    }

    /**
     * Writes a real 4 by 4 image through TestFiles.
     */
    static File photo(File dir, String name) throws IOException {
        return TestFiles.image(dir, name, 4, 4);
    }

    static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Lays the list out 1080 wide and 5000 tall, exactly, so it binds every row that fits; only
     * attached children are returned, so the count matches the item count only while all fit.
     */
    static List<View> cells(MainActivity activity, int recyclerId) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) cells.add(rv.getChildAt(i));
        return cells;
    }

    /**
     * Throws AssertionError when no visible cell carries the name.
     */
    static View albumCell(MainActivity activity, String name) {
        for (View cell : cells(activity, R.id.albums_recycler)) {
            if (((TextView) cell.findViewById(R.id.album_name)).getText().toString().equals(name)) return cell;
        }
        throw new AssertionError("no album " + name);
    }

    /**
     * Starts the gallery and opens the Trip album, idling so its items load.
     */
    static MainActivity openTrip() {
        MainActivity activity = start(new Intent());
        albumCell(activity, "Trip").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String subtitle(MainActivity activity) {
        return MainActivity.getToolbar(activity).getSubtitle().toString();
    }

    @Test
    public void albumGridShowsAlbumsAndOpensOne() {
        MainActivity activity = start(new Intent());
        assertEquals(2, cells(activity, R.id.albums_recycler).size());
        View trip = albumCell(activity, "Trip");
        assertEquals("3", ((TextView) trip.findViewById(R.id.album_count)).getText().toString());
        assertEquals("1", ((TextView) albumCell(activity, "Cam").findViewById(R.id.album_count)).getText().toString());

        trip.performClick();
        assertEquals(3, cells(activity, R.id.media_recycler).size());
        assertEquals("Trip", MainActivity.getToolbar(activity).getTitle().toString());
        assertEquals(View.GONE, activity.albumLayout.getVisibility());

        // the toolbar's back arrow returns to the albums
        androidx.appcompat.widget.Toolbar toolbar = MainActivity.getToolbar(activity);
        // The toolbar's navigation button is an ImageButton child, so clicking each such child
        // fires it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.showAlbums);
        assertEquals(View.VISIBLE, activity.albumLayout.getVisibility());

        // The bottom tabs start the all-videos screen and Max_Player_check.
        activity.findViewById(R.id.img_video).performClick();
        assertEquals(GetAllVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.img_album).performClick();
        assertEquals(Max_Player_check.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainButtonShowsHiddenAlbumsOrTheEmptyState() throws IOException {
        MainActivity activity = start(new Intent());
        TextView empty = activity.findViewById(R.id.empty_text);
        assertEquals(View.GONE, empty.getVisibility());
        // With no hidden album, the main button's reload shows the empty text.
        activity.findViewById(R.id.main_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.getVisibility());

        photo(new File(Environment.getExternalStorageDirectory(), ".Secret"), "s.png");
        // Clicking the empty text does not reload, so it stays visible.
        empty.performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Two more presses toggle the mode off and on again, and the reload now lists .Secret
        // first and hides the empty text.
        activity.findViewById(R.id.main_button).performClick();
        activity.findViewById(R.id.main_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".Secret", ((TextView) cells(activity, R.id.albums_recycler).get(0).findViewById(R.id.album_name)).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void galleryTabShowsEveryPhotoFlat() {
        // The gallery tab lists all four photos from both albums without grouping.
        MainActivity activity = start(new Intent());
        activity.findViewById(R.id.img_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gallery", MainActivity.getToolbar(activity).getTitle().toString());
        assertEquals(4, cells(activity, R.id.media_recycler).size());
        assertEquals("4 items", subtitle(activity));

        // shareTarget "Gallary" makes a fresh start open the flat gallery; it is static, so it is
        // reset right after starting.
        AdsHelper.shareTarget = "Gallary";
        activity = start(new Intent());
        AdsHelper.shareTarget = "All";
        assertFalse(activity.showAlbums);
        assertEquals(4, cells(activity, R.id.media_recycler).size());
    }

    @Test
    public void pullToRefreshFindsNewPhotos() throws Exception {
        MainActivity activity = openTrip();
        photo(trip, "a4.png");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout has no getter for its listener, so the private field is read and
        // onRefresh() run as a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(4, cells(activity, R.id.media_recycler).size());
        // The refresh indicator must be off once the reload is done.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void photoTapOpensPagerAndVideoTapOpensPlayer() throws IOException {
        // Turns on videos in albums so the clip appears among the photos.
        AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putBoolean("set_include_video", true).commit();
        File clip = new File(trip, "clip.mp4");
        clip.createNewFile();
        // A modification time just after the epoch places the clip after the three photos, at cell
        // 3.
        clip.setLastModified(1000);
        MainActivity activity = openTrip();
        List<View> cells = cells(activity, R.id.media_recycler);
        assertEquals(4, cells.size());
        View photo = cells.get(1);
        String path = ((app.media.MediaItem) photo.findViewById(R.id.photo_path).getTag()).path;
        photo.performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllSwipeActivity.class.getName(), pager.getComponent().getClassName());
        // imagePaths holds only the three images, while mediaPaths indexed by the Poss extra gives
        // the tapped photo's path.
        assertEquals(3, MainActivity.imagePaths.size());
        assertEquals(path, MainActivity.mediaPaths.get(pager.getIntExtra("Poss", -1)));

        cells.get(3).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShowTmp.class.getName(), player.getComponent().getClassName());
        assertEquals(clip.getPath(), player.getStringExtra("videofilename"));
        // The player gets index 0 and the current album path with a trailing slash.
        assertEquals(0, player.getIntExtra("songpostion", -1));
        assertEquals(trip.getPath() + "/", SharedState.currentAlbum);
    }

    @Test
    public void pagerOpenedFromGalleryShowsTheTappedPhoto() throws IOException {
        // A 9 by 3 image; the pager page whose left edge equals the scroll offset is the one on
        // screen.
        TestFiles.image(trip, "wide.png", 9, 3);
        MainActivity activity = openTrip();
        for (View cell : cells(activity, R.id.media_recycler)) {
            if (((app.media.MediaItem) cell.findViewById(R.id.photo_path).getTag()).path.endsWith("wide.png")) cell.performClick();
        }
        AllSwipeActivity pager = Robolectric.buildActivity(AllSwipeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (int i = 0; i < pager.viewPager.getChildCount(); i++) {
            if (pager.viewPager.getChildAt(i).getLeft() == pager.viewPager.getScrollX()) page = pager.viewPager.getChildAt(i);
        }
        android.widget.ImageView photo = page.findViewById(R.id.img_alll);
        assertTrue(photo.getHeight() > 0);
        // The page must be laid out and show the drawable at its full width of 9.
        assertEquals(9, photo.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void albumClipOpensAtItsOwnRowAmongItsAlbumsClips() throws IOException {
        // Three clips across two albums with times 1000, 2000 and 3000 ms; they are scanned again
        // so the provider knows them.
        AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putBoolean("set_include_video", true).commit();
        File root = Environment.getExternalStorageDirectory();
        String[] clips = {"DCIM/Holiday/clip0.mp4", "DCIM/Holiday/clip1.mp4", "DCIM/Holiday2/other.mp4"};
        for (int i = 0; i < clips.length; i++) {
            File clip = new File(root, clips[i]);
            clip.getParentFile().mkdirs();
            clip.createNewFile();
            clip.setLastModified(1000 + i * 1000);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media").scan(root);
        MainActivity activity = start(new Intent());
        albumCell(activity, "Holiday").performClick();
        for (View cell : cells(activity, R.id.media_recycler)) {
            if (((app.media.MediaItem) cell.findViewById(R.id.photo_path).getTag()).path.endsWith("clip1.mp4")) cell.performClick();
        }
        // Only created, not shown; its cursor must hold the two Holiday clips and sit on clip1.
        VideoShowTmp show = Robolectric.buildActivity(VideoShowTmp.class, shadowOf(activity).getNextStartedActivity()).create().get();
        assertEquals(new File(root, clips[1]).getPath(), show.videoCursor.getString(show.videoCursor.getColumnIndex("_data")));
        assertEquals(2, show.videoCursor.getCount());
    }

    @Test
    public void longPressSelectsPressedPhotoThenRange() {
        MainActivity activity = openTrip();
        List<View> cells = cells(activity, R.id.media_recycler);
        // A long press starts selection with that one item.
        cells.get(0).performLongClick();
        assertTrue(MainActivity.isSelectionMode(activity));
        assertEquals(1, activity.getAlbum().selectedItems.size());
        assertTrue(activity.getAlbum().items.get(0).selected);
        assertEquals("1 selected", subtitle(activity));

        // A long press on cell 2 selects the range 0 to 2, marking cell 1 too.
        cells(activity, R.id.media_recycler).get(2).performLongClick();
        assertEquals(3, activity.getAlbum().selectedItems.size());
        assertEquals("3 selected", subtitle(activity));
        assertEquals(View.VISIBLE, cells(activity, R.id.media_recycler).get(1).findViewById(R.id.photo_selected).getVisibility());

        // one selected item opens in the single-item viewer at its position
        cells(activity, R.id.media_recycler).get(0).performClick();
        cells(activity, R.id.media_recycler).get(2).performClick();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_open));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleMediaActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(SingleMediaActivity.EXTRA_POSITION, -1));
    }

    /** Opens Settings from the gallery's menu, ticks the rows, sets the password if given, and returns. */
    static void settings(MainActivity activity, String password, int... rows) {
        // Settings is started for result; the helper builds it from the recorded intent.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().get();
        // Clicking a row toggles that preference; row 4 opens the password editor.
        for (int row : rows) settings.getListView().performItemClick(null, row, row);
        if (password != null) {
            settings.getListView().performItemClick(null, 4, 4);
            ((EditTextPreference) settings.findPreference(activity.getString(R.string.preference_password_value)))
                    .getEditText().setText(password);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        settings.finish();
        // Delivers RESULT_CANCELED to the gallery so its result handling runs as after leaving
        // Settings.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingShowsVideosInAlbumsAndTheClipOpensThePlayer() throws IOException {
        File clip = new File(Environment.getExternalStorageDirectory(), "Clips/clip.mp4");
        clip.getParentFile().mkdirs();
        clip.createNewFile();
        MainActivity activity = start(new Intent());
        // Before the setting, the unscanned clip adds no album.
        assertEquals(2, cells(activity, R.id.albums_recycler).size());

        // Ticking row 0 makes a Clips album appear whose first cell opens the player with the clip
        // path.
        settings(activity, null, 0);
        albumCell(activity, "Clips").performClick();
        cells(activity, R.id.media_recycler).get(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShowTmp.class.getName(), player.getComponent().getClassName());
        assertEquals(clip.getPath(), player.getStringExtra("videofilename"));
    }

    @Test
    public void passwordSetInSettingsLocksDelete() {
        MainActivity activity = start(new Intent());
        // Rows 1 and 2 are ticked and the password set to "1234".
        settings(activity, "1234", 1, 2);
        albumCell(activity, "Trip").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cells(activity, R.id.media_recycler).get(0).performLongClick();
        String victim = activity.getAlbum().selectedItems.get(0).path;

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_edittxt)).setText("0000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong password shows a toast and the file stays.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(victim).exists());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_edittxt)).setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The right password deletes it, leaving two cells and ending selection.
        assertFalse(new File(victim).exists());
        assertEquals(2, cells(activity, R.id.media_recycler).size());
        assertFalse(MainActivity.isSelectionMode(activity));
    }

    @Test
    public void deleteSelectedAlbumsAfterConfirming() {
        MainActivity activity = start(new Intent());
        albumCell(activity, "Cam").performLongClick();
        assertEquals("1 selected", subtitle(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the album removes its image but not the text file, leaving one album.
        assertFalse(new File(cam, "c1.jpg").exists());
        assertTrue(new File(cam, "notes.txt").exists());
        assertEquals(1, cells(activity, R.id.albums_recycler).size());
    }

    @Test
    public void combineSelectedPhotosWritesOneImage() {
        MainActivity activity = openTrip();
        List<View> cells = cells(activity, R.id.media_recycler);
        cells.get(0).performLongClick();
        cells.get(1).performClick();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_affix_vertical));
        shadowOf(Looper.getMainLooper()).idle();
        // Combining two photos writes one new file, giving four files and four cells.
        assertEquals(4, trip.list().length);
        assertEquals(4, cells(activity, R.id.media_recycler).size());
        assertFalse(MainActivity.isSelectionMode(activity));
    }

    @Test
    public void sdCardAccessStoresTheGrantedTree() {
        MainActivity activity = start(new Intent());
        // The SD-card action asks first, then opens the document-tree picker.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_sd_card));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/1234-ABCD%3A");
        // The tree URI returned by the picker must be stored as sd_card_tree_uri.
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), AppPreferences.getInstance(activity).getString("sd_card_tree_uri", null));
    }
}
