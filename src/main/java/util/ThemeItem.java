/*
 * Holds one theme's data as plain public string fields, including the photo count and the size,
 * and has no behaviour of its own.
 */
package util;

/**
 * One theme entry of a feed.
 */
public class ThemeItem {
    public String showImage;
    public String filterZip;
    public String videoLink;
    public String photoNumber;
    public String size;
    public String song;
    public String artist;
    public String album;
    public String creditBy;
    public String uploadBy;
    public String description;
}
