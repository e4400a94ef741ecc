/*
 * Orders FolderItem objects by displayName, ignoring case, ascending from A to Z; the shared
 * instance holds no state.
 */
package app.media.listeners;

import app.model.FolderItem;

import java.util.Comparator;

public final class CaseInsensitiveNameComparator<T> implements Comparator<T>
{
    public static final CaseInsensitiveNameComparator instance = new CaseInsensitiveNameComparator();

    /**
     * Casts both arguments to FolderItem, so any other type throws ClassCastException, and a null
     * displayName on either side throws. For example "apple" vs "Banana" gives a negative result,
     * and "Movies" vs "movies" gives 0.
     */
    public int compare(Object o1, Object o2)
    {
        FolderItem m1 = (FolderItem)o1;
        FolderItem m2 = (FolderItem)o2;

        if (m1.displayName != null) {

            String t1 = m1.displayName;
            if (m2.displayName != null) {

                String t2 = m2.displayName;

                return t1.compareToIgnoreCase(t2);
            }
            else
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
