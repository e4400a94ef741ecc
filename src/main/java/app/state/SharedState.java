package app.state;

/**
 * Process-wide state shared by the album video players (VideoShow, VideoShowTmp) and their
 * listeners. The starter sets currentAlbum and position before opening a player.
 */
public class SharedState {
    /** Text matched with LIKE %currentAlbum% against the video paths of the album. */
    public static String currentAlbum;
    /** 1 holds 500 px of the display height back from the video. */
    public static int position;
    /** 55 while the player is locked, 0 once unlocked. */
    public static int lockState;
    /** Which pair of bar animations the next tap plays (0 or 1). */
    public static int pageIndex;
    /** 1 after the user paused, so the progress updater does not restart playback; 0 playing. */
    public static int viewMode;
}
