package app.media;

import android.content.Context;

import java.util.Collections;

/**
 * The flat "Gallery" view: every item of every album of the collection, as one album.
 */
public class AllMediaAlbum extends Album {
    public final AlbumCollection collection;

    public AllMediaAlbum(Context context, AlbumCollection collection) {
        super(context, "", -1L, "Gallery", 0);
        this.collection = collection;
    }

    @Override
    public void reload() {
        clearSelection();
        items.clear();
        for (Album album : collection.albums) {
            album.reload();
            items.addAll(album.items);
        }
        Collections.sort(items, getComparator(getSortBy(), getSortOrder()));
        itemCount = items.size();
    }
}
