/*
 * A FileFilter that keeps directories and drops plain files.
 */
package app.media.model;

import java.io.File;
import java.io.FileFilter;

/** Accepts folders only. */
public class DirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
