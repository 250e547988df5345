package model;

/**
 * One gallery image: its file path, the album (bucket) it belongs to and how often it is selected.
 */
public class MediaItem {
    public String path;
    public String bucketName;
    /**
     * A new item starts at zero; this class itself never changes the count.
     */
    public int selectedCount;
}
