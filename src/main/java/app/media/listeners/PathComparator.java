package app.media.listeners;

import android.util.Log;

import app.model.FileInfo;
import app.menu.MediaMenuFactory;

import java.util.Comparator;

/**
 * Orders FileInfo entries by size in bytes, smallest first. Items that are not FileInfo throw
 * ClassCastException.
 */
public final class PathComparator<T> implements Comparator<T> {
    public static final PathComparator INSTANCE = new PathComparator();

    @Override
    public int compare(T o1, T o2) {
        FileInfo p1 = (FileInfo) o1;
        FileInfo p2 = (FileInfo) o2;

        String path1 = MediaMenuFactory.formatFileSize(p1.size);
        String path2 = MediaMenuFactory.formatFileSize(p2.size);
        Log.e("opath1", path1);
        Log.e("opath2", path2);

        return Long.compare(p1.size, p2.size);
    }
}
