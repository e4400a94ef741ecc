/*
 * Holds five text tags for one media item, each null until assigned.
 */
package app.model;

public final class MediaDetails {

    public String title;
    public String artist;
    public String year;
    public String album;
    public String genre;
}
