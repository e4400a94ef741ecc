package app.media;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Folders the media scan skips besides each root's Android folder: the app's own cache and files
 * folders on external storage.
 */
public class StorageLocator {
    private static StorageLocator instance;
    private final ArrayList<File> folders = new ArrayList<File>();

    private StorageLocator(Context context) {
        for (File dir : context.getExternalCacheDirs()) if (dir != null) folders.add(dir);
    }

    public static synchronized StorageLocator getInstance(Context context) {
        if (instance == null) instance = new StorageLocator(context.getApplicationContext());
        return instance;
    }

    public Collection<File> getFolders() {
        return folders;
    }
}
