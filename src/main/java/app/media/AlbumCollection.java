package app.media;

import android.content.Context;

import java.util.ArrayList;

/**
 * The app-wide list of albums.
 */
public class AlbumCollection {

    public ArrayList<Album> albums = new ArrayList<>();
    private int currentIndex = 0;

    public AlbumCollection(Context context) {
    }

    public Album getCurrentAlbum() {
        return albums.get(currentIndex);
    }
}
