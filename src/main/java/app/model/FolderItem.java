package app.model;

import d.b.b.b_2;

/**
 * name has no default and may stay null. The other strings start empty, and their setters reject
 * null.
 */
public final class FolderItem {

    public String name;
    public String displayName = "";
    public int sortOrder = 1;
    public String path = "";
    public long size = 0L;
    public int count = 0;

    public final void setDisplayName(String s) {
        if (s != null) {
            this.displayName = s;
        } else {
            b_2.a("displayName");
            throw null;
        }
    }

    public final void setPath(String s) {
        if (s != null) {
            this.path = s;
        } else {
            b_2.a("path");
            throw null;
        }
    }
}
