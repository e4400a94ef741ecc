package app.media.model;

/** Which extension sets MediaFileFilter accepts; MediaFileFilter switches on the ordinal. */
public enum FilterMode {
    ALL, IMAGES, GIF, VIDEO, NO_VIDEO
}
