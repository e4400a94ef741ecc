/*
 * Mutable description of a folder entry with a name, display name, path, size, duration and sort
 * order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FolderItem {

    /**
     * Unlike the other strings, name has no default and stays null until assigned.
     */
    public String name;
    public String displayName = "";
    public int sortOrder = 1;
    public String path = "";
    public long size = 0L;
    public int duration = 0;

    public final void setDisplayName(String s) {
        if (s != null) {
            this.displayName = s;
        } else {
            Intrinsics.throwNpe("displayName");
            throw null;
        }
    }

    public final void setPath(String s) {
        if (s != null) {
            this.path = s;
        } else {
            Intrinsics.throwNpe("path");
            throw null;
        }
    }
}
