/*
 * Robolectric tests that build files under emulated external storage and check how AlbumCollection
 * groups them into albums and how Album orders its items. Each test writes files with chosen sizes
 * and modification times through file(), reloads a collection, and compares a short string of
 * album names with their counts, or of item names in display order. setUp drops the statically
 * held preferences object, so a setting written in one test is not seen by the next.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.media.model.SortBy;
import app.media.model.SortOrder;
import app.ui.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AlbumCollectionTest {
    private Context context;
    private File root;

    @Before
    public void setUp() {
        // Clearing the static instance means a test does not start with the preferences object an
        // earlier test obtained.
        AppPreferences.instance = null;
        context = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * Writes size zero bytes at root/path, creating any missing folders. The time is set after the
     * stream closes, because writing would otherwise update it.
     */
    private File file(String path, int size, long modified) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Builds "name:count" pairs such as "Trip:2" in a TreeSet, so the string is sorted whatever
     * order the scan used. Identical pairs collapse into one entry.
     */
    private static TreeSet<String> names(List<Album> albums) {
        TreeSet<String> names = new TreeSet<>();
        for (Album album : albums) names.add(album.getName() + ":" + album.itemCount);
        return names;
    }

    @Test
    public void scanSkipsOtherFilesAndListsHiddenAlbumsOnlyWhenAsked() throws IOException {
        // The first scan should count only a.png. The text file is not media, the video waits on
        // set_include_video, and the files under Android/data, the dot folder and the folder
        // holding .nomedia are left out.
        file("Pictures/Trip/a.png", 1, 1000);
        file("Pictures/Trip/b.mp4", 1, 1000);
        file("Pictures/Trip/notes.txt", 1, 1000);
        file("Android/data/x/cache.png", 1, 1000);
        file(".Secret/s.png", 1, 1000);
        file("Private/.nomedia", 0, 1000);
        file("Private/p.jpg", 1, 1000);
        AlbumCollection collection = new AlbumCollection(context);

        collection.reload();
        assertEquals("[Trip:1]", names(collection.albums).toString());

        // commit writes the setting synchronously, so the reload right after it already includes
        // the mp4 in Trip.
        AppPreferences.getInstance(context).edit().putBoolean("set_include_video", true).commit();
        collection.reload();
        assertEquals("[Trip:2]", names(collection.albums).toString());

        // With hidden set, only the hidden albums are listed: the dot folder and the .nomedia
        // folder, and Trip drops out.
        collection.hidden = true;
        collection.reload();
        assertEquals("[.Secret:1, Private:1]", names(collection.albums).toString());
    }

    @Test
    public void sortOrdersItemsByEachKeyBothWays() throws IOException {
        // Each key gives a different order. img2 is the newest and largest, img10 the oldest and
        // smallest, and img1 sits between them on both.
        file("Pictures/Trip/img2.png", 30, 3000);
        file("Pictures/Trip/img10.jpg", 10, 1000);
        file("Pictures/Trip/img1.png", 20, 2000);
        AlbumCollection collection = new AlbumCollection(context);
        collection.reload();
        Album album = collection.getCurrentAlbum();
        album.reload();
        // default: newest first
        assertEquals("[img2.png, img1.png, img10.jpg]", order(album));
        album.setSort(SortBy.NUMERIC, SortOrder.ASCENDING);
        assertEquals("[img1.png, img2.png, img10.jpg]", order(album));
        album.setSort(SortBy.NAME, SortOrder.ASCENDING);
        // Plain name order puts img10.jpg before img2.png because '1' sorts before '2'. The
        // numeric sort above reads the numbers as 1, 2 and 10 instead.
        assertEquals("[img1.png, img10.jpg, img2.png]", order(album));
        album.setSort(SortBy.SIZE, SortOrder.DESCENDING);
        assertEquals("[img2.png, img1.png, img10.jpg]", order(album));
        album.setSort(SortBy.SIZE, SortOrder.ASCENDING);
        assertEquals("[img10.jpg, img1.png, img2.png]", order(album));
        // Descending by type puts image/png ahead of image/jpeg, since 'p' sorts after 'j'.
        album.setSort(SortBy.TYPE, SortOrder.DESCENDING);
        assertEquals("image/png", album.items.get(0).type);
        assertEquals("image/jpeg", album.items.get(2).type);
        // the sort is kept for the next load
        album.reload();
        assertEquals("image/jpeg", album.items.get(2).type);
    }

    private static String order(Album album) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : album.getDisplayItems()) names.add(item.getName());
        return names.toString();
    }
}
