/*
 * Orders FolderItem objects by size, smallest first, and logs both sizes on every comparison.
 */
package app.media.listeners;

import android.util.Log;

import app.model.FolderItem;

import java.util.Comparator;

public final class FolderSizeComparator<T> implements Comparator<T>
{
    public static final FolderSizeComparator instance = new FolderSizeComparator();

    public int compare(Object o1, Object o2) {
        FolderItem m1 = (FolderItem) o1;
        FolderItem m2 = (FolderItem) o2;
        Log.e("foldersizee", String.valueOf(m1.size));
        Log.e("foldersizee1", String.valueOf(m2.size));
        // Returns -1, 0 or 1; sizes 10 and 20 give -1, so the 10 sorts first.
        return m1.size < m2.size ? -1 : (m1.size == m2.size ? 0 : 1);


    }
}
