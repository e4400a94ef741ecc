package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import app.media.scan.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide list of albums, filled by MediaScanner. hidden picks the hidden/.nomedia albums
 * instead of the visible ones.
 */
public class AlbumCollection {

    public ArrayList<Album> albums = new ArrayList<>();
    public ArrayList<Album> albumsToDelete = new ArrayList<>();
    public boolean hidden = false;
    public Context context;
    private int currentIndex = 0;

    public AlbumCollection(Context context) {
        this.context = context;
    }

    public Album getCurrentAlbum() {
        return albums.get(currentIndex);
    }

    public void setCurrentAlbum(Album album) {
        int index = albums.indexOf(album);
        currentIndex = index < 0 ? 0 : index;
    }

    /** Rescans the storage for the visible albums, or only the hidden ones when hidden is set. */
    public void reload() {
        setAlbums(new MediaScanner(context).getAlbums(context, hidden));
    }

    /** Puts a fresh scan in place; the selection and the current album start over. */
    public void setAlbums(List<Album> found) {
        albumsToDelete.clear();
        albums.clear();
        albums.addAll(found);
        currentIndex = 0;
    }

    /**
     * After a good prefetch: asks the system media scanner to index the album folders, so the
     * MediaStore-based screens (videos) list what the gallery found.
     */
    public void refresh(Context context) {
        String[] paths = new String[albums.size()];
        for (int i = 0; i < paths.length; i++) paths[i] = albums.get(i).path;
        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    /** Drops the current album, which has just been emptied; the other albums stay listed. */
    public void clear() {
        if (currentIndex < albums.size()) albums.remove(currentIndex);
        currentIndex = 0;
    }

    /** Deletes the album's media files, then the folder itself if nothing else is left in it. */
    public boolean deleteAlbum(Album album, Context context) {
        album.reload();
        boolean ok = true;
        for (MediaItem item : new ArrayList<MediaItem>(album.items)) {
            if (album.deleteItem(context, item)) album.items.remove(item);
            else ok = false;
        }
        album.itemCount = album.items.size();
        File folder = new File(album.path);
        String[] left = folder.list();
        if (left != null && left.length == 0) folder.delete();
        return ok;
    }
}
