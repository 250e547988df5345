package model;

/**
 * One rendered video of the output folder; duration in milliseconds.
 */
public class VideoItem {
    /**
     * Album rows show this as mm:ss, and as hh:mm:ss once it reaches one hour.
     */
    public long duration;
    public String path;
    public String title;
}
