package app.callback;

/**
 * Told when the viewer removes a media item, with the removed item's path.
 */
public interface ItemRemovalCallback {
    void onMediaRemoved(String path);
}
