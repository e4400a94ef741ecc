/*
 * Orders FolderItem objects by displayName, ignoring case, descending from Z to A, by comparing
 * the second argument against the first.
 */
package app.media.listeners;

import app.model.FolderItem;

import java.util.Comparator;

public final class CaseInsensitiveNameReverseComparator<T> implements Comparator<T> {
    public static final CaseInsensitiveNameReverseComparator instance = new CaseInsensitiveNameReverseComparator();

    public int compare(Object o1, Object o2) {
        FolderItem m1 = (FolderItem) o1;
        FolderItem m2 = (FolderItem) o2;
        // The second item's name is checked first, so when both names are null the throw comes
        // from this branch. For example o1 "apple" and o2 "Banana" give a positive result, putting
        // "Banana" first.
        if (m2.displayName != null) {
            String t2 = m2.displayName;
            if (m1.displayName != null) {
                String t1 = m1.displayName;
                return t2.compareToIgnoreCase(t1);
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
