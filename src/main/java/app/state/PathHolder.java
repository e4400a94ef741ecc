package app.state;

/**
 * Path of the video a player is showing.
 */
public class PathHolder {
    public String path;
}
