/*
 * Filename filter that accepts regular files whose lowercase name ends with one of a set of
 * extensions. The constructor builds the set once: the flag picks FilterMode.ALL or NO_VIDEO, and
 * initFormats fills the set by that mode's ordinal from the static image, video and gif lists.
 */
package app.media.model;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashSet;

public class MediaFileFilter implements FilenameFilter {
    public HashSet<String> acceptedExtensions;

    /**
     * Extensions carry no dot, so a name matches on its plain suffix.
     */
    public static String[] imageExtensions = {"jpg", "png", "jpe", "jpeg", "bmp", "webp"};
    public static String[] videoExtensions = {"mp4", "mkv", "webm", "avi"};
    public static String[] gifExtensions = {"gif"};

    public MediaFileFilter(boolean isGridView) {
        FilterMode mode = FilterMode.ALL;
        // With true the mode stays ALL; which lists NO_VIDEO adds depends on its position in
        // FilterMode.
        if (!isGridView)
            mode = FilterMode.NO_VIDEO;
        initFormats(mode);
    }

    private void initFormats(FilterMode mode) {
        acceptedExtensions = new HashSet<String>();
        // the position of the mode in FilterMode decides which extension sets are accepted
        switch (mode.ordinal()) {
            // Ordinals 1 to 4 choose images, gifs, videos, or images plus gifs. Any other ordinal,
            // including 0, falls to default and takes all three lists.
            case 1:
                acceptedExtensions.addAll(Arrays.asList(imageExtensions));
                break;
            case 2:
                acceptedExtensions.addAll(Arrays.asList(gifExtensions));
                break;
            case 3:
                acceptedExtensions.addAll(Arrays.asList(videoExtensions));
                break;
            case 4:
                acceptedExtensions.addAll(Arrays.asList(imageExtensions));
                acceptedExtensions.addAll(Arrays.asList(gifExtensions));
                break;
            default:
                acceptedExtensions.addAll(Arrays.asList(imageExtensions));
                acceptedExtensions.addAll(Arrays.asList(videoExtensions));
                acceptedExtensions.addAll(Arrays.asList(gifExtensions));
                break;
        }
    }

    @Override
    public boolean accept(File dir, String name) {
        boolean accepted = false;
        // The isFile check rejects a directory named like "x.jpg".
        if (new File(dir, name).isFile()) {
            for (String extension : acceptedExtensions) {
                // Lowercasing the name lets "CLIP.MP4" match "mp4", since every listed extension
                // is lowercase.
                if (name.toLowerCase().endsWith(extension)) {
                    accepted = true;
                    break;
                }
            }
        }
        return accepted;
    }
}
