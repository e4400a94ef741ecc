/*
 * Plain holder pairing a name with a path; neither field is set or checked here.
 */
package app.data;

public class FileEntry {
    public String name;
    public String path;
}
