package app.media.listeners;

import android.util.Log;

import app.model.FileInfo;
import app.util.FileUtils;

import java.util.Comparator;

/**
 * Orders FileInfo entries by their formatted size text, compared as strings. Items that are not
 * FileInfo throw ClassCastException.
 */
public final class PathComparator<T> implements Comparator<T> {
    public static final PathComparator INSTANCE = new PathComparator();

    @Override
    public int compare(T o1, T o2) {
        FileInfo p1 = (FileInfo) o1;
        FileInfo p2 = (FileInfo) o2;

        String path1 = FileUtils.formatFileSize(p1.size);
        String path2 = FileUtils.formatFileSize(p2.size);
        Log.e("opath1", path1);
        Log.e("opath2", path2);

        return path1.compareTo(path2);
    }
}
