/*
 * Orders FileInfo objects by fileName, ignoring case, ascending, the same as MediaNameComparator;
 * the shared instance keeps no state.
 */
package app.media.listeners;

import app.model.FileInfo;

import java.util.Comparator;

public final class MediaTitleComparator<T> implements Comparator<T>
{
    public static final MediaTitleComparator instance = new MediaTitleComparator();

    /**
     * Reads fileName on both sides, checking o1 first, and a null name on either side throws. For
     * example "Zoo.mp4" vs "apple.mp4" gives a positive result.
     */
    public int compare(Object o1, Object o2)
    {
        FileInfo m1 = (FileInfo)o1;
        FileInfo m2 = (FileInfo)o2;
        if (m1.fileName != null)
        {
            String t1 = m1.fileName;
            if (m2.fileName != null)
            {
                String  t2 = m2.fileName;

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
