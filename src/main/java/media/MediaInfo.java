package media;

/**
 * A chosen media file (kind 2: audio) with its path, name and duration in milliseconds.
 */
public class MediaInfo {
    public int kind;
    public Object path;
    public String name;
    public long duration;

    /**
     * Only the kind is set here; path and name start as null and duration as zero.
     */
    public MediaInfo(int kind) {
        this.kind = kind;
    }
}
