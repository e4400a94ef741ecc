package app.media;

import android.content.Context;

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
    protected void listItems() {
        for (Album album : collection.albums) {
            album.reload();
            items.addAll(album.items);
        }
    }
}
