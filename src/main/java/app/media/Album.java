package app.media;

/**
 * One folder of media items.
 */
public class Album {

    public static Album getDefault() {
        return new Album();
    }
}
