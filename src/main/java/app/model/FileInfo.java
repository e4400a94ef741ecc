/*
 * Serializable record of one media file: names, paths, size, duration, a resume position and an
 * optional thumbnail. The setters reject null, but the public fields can still be assigned
 * directly.
 */
package app.model;

import android.graphics.Bitmap;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfo implements Serializable {

    public String fileName = "";
    public String filePath = "";
    public String folderPath = "";
    public String title = "";
    public long size = 0L;
    public int duration = 0;
    public int resumePosition = 0;
    public Bitmap thumbnail = null;

    /**
     * Each setter throws on null, so the string fields keep their empty defaults until a real
     * value is given.
     */
    public final void setFileName(String s) {
        if (s != null) {
            this.fileName = s;
        } else {
            Intrinsics.throwNpe("fileName");
            throw null;
        }
    }

    public final void setPath(String s) {
        if (s != null) {
            this.filePath = s;
        } else {
            Intrinsics.throwNpe("path");
            throw null;
        }
    }

    public final void setFolderPath(String str) {
        if (str != null) {
            this.folderPath = str;
        } else {
            Intrinsics.throwNpe("folderPath");
            throw null;
        }
    }
}
